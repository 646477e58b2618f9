// Stand-in for androidx FileProvider.SimplePathStrategy: a provider's authority and its named root folders (canonical).
package provider;

import java.io.File;
import java.util.HashMap;

public class FileRootStrategy {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public FileRootStrategy(String authority) {
        this.authority = authority;
    }
}
