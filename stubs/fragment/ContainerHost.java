// Stand-in for the fragment library's host of a container's children.
package fragment;

import android.view.ViewGroup;

import recycler.ChildHelper;

public final class ContainerHost {
    public final ChildHelper childHelper;

    public ContainerHost(ViewGroup container) {
        this.childHelper = new ChildHelper(container);
    }
}
