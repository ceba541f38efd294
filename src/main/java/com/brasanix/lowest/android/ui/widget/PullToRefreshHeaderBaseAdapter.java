/*
 * Maps flat list positions onto sections. Each section takes one header position followed by its
 * rows. Every position-based override calls locate, then sends the position to the subclass's
 * section methods, or to the header method when the row is -1. Subclasses number their item view
 * types from 0 to getItemViewTypeCount()-1, and headers take the next number.
 */
package com.brasanix.lowest.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Sectioned adapter: the list shows each section's header followed by the section's rows.
 * Headers have a view type of their own after the item types.
 */
public abstract class PullToRefreshHeaderBaseAdapter extends BaseAdapter {

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract int getItemViewType(int section, int position);

    public abstract int getItemViewTypeCount();

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /** The section of a list position and the row in it; row -1 is the section's header. */
    private int[] locate(int position) {
        int section = 0;
        // Each pass skips a whole section, header included. With sections of 2 and 3 rows,
        // position 3 gives {1,-1}, the second header, and position 4 gives {1,0}.
        while (position > getCountForSection(section)) {
            position -= getCountForSection(section) + 1;
            section++;
        }
        // The header sits at offset 0 of its section, so subtracting one turns the offset into a
        // row index.
        return new int[] {section, position - 1};
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // Adds one for each section's header, even when the section has no rows. Sections of 2
            // and 3 rows give 7.
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
    }

    @Override
    public int getViewTypeCount() {
        // The extra type keeps header views and item views from being recycled into each other.
        return getItemViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // The header type number equals the item type count, which is just past the last item
        // type.
        return at[1] < 0 ? getItemViewTypeCount() : getItemViewType(at[0], at[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
                : getItemView(at[0], at[1], convertView, parent);
    }
}
