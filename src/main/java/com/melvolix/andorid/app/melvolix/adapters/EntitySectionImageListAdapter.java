/*
 * Shows a list of sections in an ExpandableListView. Each group is one section: its header shows
 * the heading, and its single child shows the section's HTML text with links that can be tapped.
 * getGroup and getChild both return the same section object, so each group always has exactly one
 * child. setListViewHeight adds up the measured heights of the rows to size the list view, so the
 * whole list can sit inside a scrolling parent.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.content.pojo.EntitySectionForImages;

import java.util.List;

public class EntitySectionImageListAdapter extends BaseExpandableListAdapter {

        private final Activity mActivity;
        private final List<EntitySectionForImages> mEntitySectionForImages;

    private boolean indictor;

    public EntitySectionImageListAdapter(Activity activity, List<EntitySectionForImages> entitySection) {
        this.mActivity = activity;
        this.mEntitySectionForImages = entitySection;
    }

    @Override
    public int getGroupCount() {
        return mEntitySectionForImages.size();
    }

    @Override
    public EntitySectionForImages getGroup(int groupPosition) {
        return mEntitySectionForImages.get(groupPosition);
    }

    /**
     * The child is the group's own section object, because the header and the body come from one
     * object and childPosition plays no part.
     */
    @Override
    public EntitySectionForImages getChild(int groupPosition, int childPosition) {
        return mEntitySectionForImages.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, the group position is unique enough to serve as the child id.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        EntitySectionForImages entitySection = getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater
                            .inflate(R.layout.entity_section_image_header_item, null);
            // Change the indicator
            ImageView img = (ImageView) convertView.findViewById(R.id.indicator);
            // The indicator image is set only when a new header is inflated; recycled headers keep
            // whatever image they already show.
            img.setImageResource(R.drawable.down_arrowhead);
        }

        TextView entityHeader= (TextView) convertView.findViewById(R.id.entity_header);
        String entityHeading = entitySection.getEntityHeading();
        entityHeader.setText(entityHeading);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Passing groupPosition twice does no harm, because getChild ignores the child index.
        EntitySectionForImages entitySectionForImages = getChild(groupPosition, groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater
                    .inflate(R.layout.entity_section_image_item, null);
        }

        TextView entityText = (TextView) convertView.findViewById(R.id.entity_text);
        // On API 24 and above the mode-taking overload is used; older versions have only the
        // single-argument form.
        if(Build.VERSION.SDK_INT >= 24) {
            entityText.setText(Html.fromHtml(entitySectionForImages.getEntityText(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            entityText.setText(Html.fromHtml(entitySectionForImages.getEntityText()));
        }
        // The movement method is what lets the links parsed from the HTML respond to taps.
        entityText.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Must stay at 1, since getChild and getChildView have only one body per section to show.
        return 1;
    }

        /** sizes the list to fit its group rows and the rows of expanded groups **/
    public void setListViewHeight(ExpandableListView listView,
                                  int group) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = 0;
        // A group of -1 means no group is being toggled, and the width is then measured as
        // unspecified. Any other value measures rows at exactly the list's current width.
        if (group == -1) {
            desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        }
        else {
            desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        }

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();
            // The height is counted for the state after a toggle. A group's child counts if the
            // group is expanded and is not the toggled one, or if it is collapsed and is the one
            // being toggled. For example, when group 2 is expanded and group is 2, its child is
            // left out, because it is about to collapse.
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || ((!listView.isGroupExpanded(i)) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null,
                            listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();

                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider between each pair of groups, so 3 groups with 2-pixel dividers add
        // 4 pixels.
        int height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A height under 10 is replaced with 200. This covers an empty list, where zero groups
        // make the divider term negative.
        if (height < 10)
            height = 200;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();

    }
}
