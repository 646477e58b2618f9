// Stand-in for androidx SearchView: a query field that reports text changes and submits to its query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final EditText queryText;
    private OnQueryTextListener queryListener;
    private String oldQueryText = "";

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(queryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                if (queryListener != null && !TextUtils.equals(newText, oldQueryText)) {
                    queryListener.onQueryTextChange(newText);
                }
                oldQueryText = newText;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((view, actionId, event) -> {
            submitQuery();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    private void submitQuery() {
        CharSequence query = queryText.getText();
        // The listener's result is ignored. When no listener is set or it returns false, the
        // library hides the keyboard and may launch a search.
        if (query != null && TextUtils.getTrimmedLength(query) > 0 && queryListener != null) {
            queryListener.onQueryTextSubmit(query.toString());
        }
    }
}
