/*
 * Binds the home layout's views once and exposes each of them under several alias fields that all
 * point to the same object. inflate builds the view tree and passes it to bind, which looks up the
 * list and then the header by id and throws on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;

/**
 * View binding of the home layout (layout fragment_home): a pull-to-refresh list under the screen
 * header. The home, VOD board and other list screens read its views under several names.
 */
public final class FragmentHomeBinding implements ViewBinding, RootViewProvider {
    public final SwipeRefreshLayout root;
    /** The root, under the name the screens that stop its spinner read it by. */
    public final SwipeRefreshLayout refreshLayout;
    public final IncludedHeaderBinding header;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedHeaderBinding toolbar;
    public final DimensionRecyclerView list;
    public final DimensionRecyclerView recycler;
    public final DimensionRecyclerView contentList;

    /**
     * Every alias is set from the same three arguments, so e.g. list, recycler and contentList are
     * one view.
     */
    private FragmentHomeBinding(SwipeRefreshLayout root, IncludedHeaderBinding header, DimensionRecyclerView list) {
        this.root = root;
        this.refreshLayout = root;
        this.header = header;
        this.includedHeader = header;
        this.toolbar = header;
        this.list = list;
        this.recycler = list;
        this.contentList = list;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the caller adds the root to a parent itself; the parent,
     * which may be null, only supplies layout parameters.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // 2131558656 is layout fragment_home.
        return bind(inflater.inflate(2131558656, parent, false));
    }

    public static FragmentHomeBinding bind(View rootView) {
        // 2131362817 is id home_list, 2131362818 id included_header.
        int id = 2131362817;
        // Either failed lookup breaks out of this labelled block to the single throw; at that
        // moment id holds the id that was being looked up.
        missing:
        {
            DimensionRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missing;
            // Set before the header lookup so that a missing header is the id named in the
            // exception.
            id = 2131362818;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missing;
            // The root is cast without a check, so a root of another view class throws
            // ClassCastException.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, IncludedHeaderBinding.bind(headerView), list);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
