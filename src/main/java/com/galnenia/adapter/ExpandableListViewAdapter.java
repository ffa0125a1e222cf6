/*
 * Backs a two-level complaint picker in which each group is a heading string and each child is a
 * CquesBean shown with a checkbox. Group i of list_father pairs with entry i of list_child, so the
 * two lists must be the same length. The chosen entries live in checkedList. updateCheck toggles
 * one entry, passes the list to the upBottomInterface callback and redraws, and getChildView ticks
 * each checkbox by whether its entry is in that list. Tapping a checkbox does not change the
 * selection; the caller has to call updateCheck, for example from a child click.
 */
package com.galnenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenia.bean.CquesBean;
import com.galnenia.bicyclerental2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 投诉内容适配器
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list_father;
    private List<List<CquesBean>> list_child;
    private upBottomInterface upBottomInterface;
    /**
     * Membership is tested with contains and remove, so it relies on CquesBean's equals.
     */
    private List<CquesBean> checkedList;//选中的内容bean

    public ExpandableListViewAdapter(Context context,
                                     List<String> list_father, List<List<CquesBean>> list_child,
                                     upBottomInterface upBottomInterface) {
        this.context = context;
        this.upBottomInterface = upBottomInterface;
        inflater = LayoutInflater.from(context);
        this.list_father = list_father;
        this.list_child = list_child;
        checkedList = new ArrayList<>();
    }


    @Override
    public int getGroupCount() {
        return list_father.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list_child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_father.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is just its position, so it is unique only within its own group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A new group row is inflated on every call and convertView is ignored. The arrow points
        // up when the group is expanded and down when it is collapsed.
        View view = inflater.inflate(R.layout.group, null);
        ImageView iv = (ImageView) view.findViewById(R.id.groupIcon);
        if (isExpanded) {
            iv.setImageResource(R.drawable.prob_up);
        } else {
            iv.setImageResource(R.drawable.prob_down);
        }
        TextView text = (TextView) view.findViewById(R.id.groupto);
        text.setText(list_father.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Because viewholder starts as null, the first branch always runs: every call inflates a
        // new child row, and the tag branch is never reached.
        ViewHoler viewholder = null;
        final CquesBean question = list_child.get(groupPosition).get(childPosition);
        if (null == viewholder) {
            viewholder = new ViewHoler();
            convertView = inflater.inflate(R.layout.child, null);
            viewholder.check = (CheckBox) convertView.findViewById(R.id.mycheck);
            viewholder.text = (TextView) convertView.findViewById(R.id.childto);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHoler) convertView.getTag();
        }
        viewholder.text.setText(question.getFaultContent());
        // The final tick state is set from checkedList just below.
        viewholder.check.setChecked(false);
        if (checkedList.contains(question)) {
            viewholder.check.setChecked(true);
        } else {
            viewholder.check.setChecked(false);
        }
        return convertView;
    }


    public class ViewHoler {
        public CheckBox check;
        public TextView text;
    }



    public interface upBottomInterface {
        /**
         * 传值选择的
         */
        void checkList(List<CquesBean> checkedList);

    }


    //增减checklist并刷新listview
    public void updateCheck(CquesBean question) {
        if (checkedList.contains(question)) {
            checkedList.remove(question);
        } else {
            checkedList.add(question);
        }
        // The callback receives the adapter's own list object, so any reference it keeps will
        // reflect later toggles.
        upBottomInterface.checkList(checkedList);
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for ExpandableListView to deliver child clicks, which is
        // where updateCheck can be triggered.
        return true;

    }
}
