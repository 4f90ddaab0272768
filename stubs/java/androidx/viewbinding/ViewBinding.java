// Stand-in for androidx.databinding:viewbinding (not served by Maven Central): the one interface
// that the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
