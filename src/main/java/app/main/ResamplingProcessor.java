package app.main;

import A1.DataSpec;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import source.ProcessorContext;

/**
 * Asks the server for ICY metadata. When the response has icy-metaint, only the audio bytes are passed on and
 * recorded; each metadata block in between is read here and its StreamTitle becomes the stream title.
 */
public final class ResamplingProcessor extends PassthroughProcessor {
    private static final Pattern STREAM_TITLE = Pattern.compile("StreamTitle='(.*?)';", Pattern.DOTALL);

    /** icy-metaint: audio bytes between metadata blocks, 0 without metadata. */
    private int metadataInterval;
    private int audioBytesLeft;

    public ResamplingProcessor(String userAgent, int connectTimeoutMs, int readTimeoutMs,
            boolean allowCrossProtocolRedirects, ProcessorContext defaultRequestProperties) {
        super(userAgent, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects, defaultRequestProperties);
    }

    @Override
    Map<String, String> requestHeaders() {
        Map<String, String> headers = super.requestHeaders();
        headers.put("Icy-MetaData", "1");
        return headers;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long length = super.open(dataSpec);
        metadataInterval = connection.getHeaderFieldInt("icy-metaint", 0);
        audioBytesLeft = metadataInterval;
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (metadataInterval <= 0) {
            return super.read(buffer, offset, length);
        }
        if (audioBytesLeft == 0) {
            readMetadata();
            audioBytesLeft = metadataInterval;
        }
        int read = super.read(buffer, offset, Math.min(length, audioBytesLeft));
        if (read > 0) {
            audioBytesLeft -= read;
        }
        return read;
    }

    /** One block: a length byte counting 16-byte units, then text such as StreamTitle='Artist - Song';. */
    private void readMetadata() throws IOException {
        int units = stream.read();
        if (units <= 0) {
            return;
        }
        byte[] block = new byte[units * 16];
        new DataInputStream(stream).readFully(block);
        Matcher matcher = STREAM_TITLE.matcher(new String(block, StandardCharsets.UTF_8));
        if (matcher.find()) {
            MainActivity.pageHandler.setTitle(matcher.group(1));
        }
    }
}
