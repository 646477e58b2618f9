// Stand-in for androidx Fragment: a page whose view comes from onCreateView(..).
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean J_3;
    public View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B() {
    }
}
