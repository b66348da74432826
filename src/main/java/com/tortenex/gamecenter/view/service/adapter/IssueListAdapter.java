/*
 * Lists question summaries, showing each row's title, time and a state label colored by q_state
 * and unread count. Tapping a row opens IssueDetailActivity for that question's qid. The adapter
 * itself is the single click listener for all rows. Each bind stores the row's position as the
 * view tag, which onClick reads back to look up the item.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.view.service.IssueDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class IssueListAdapter extends RecyclerView.Adapter<IssueListAdapter.ItemHolder> implements View.OnClickListener {

    /**
     * Not a copy. setItems keeps the caller's list by reference.
     */
    private List<IssueListBean.QuestionArrBean> items = new ArrayList<>();
    private final Context context;

    public IssueListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Later edits to the given list are shown after the next notify. A null list makes
     * getItemCount throw NullPointerException.
     */
    public void setItems(List<IssueListBean.QuestionArrBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    /**
     * Inflates from the parent's context. viewType is ignored because there is only one row
     * layout.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_list_item, parent, false);
        return new ItemHolder(itemView);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        IssueListBean.QuestionArrBean issueItem = items.get(position);
        holder.tvTitle.setText(issueItem.getQ_title());
        holder.tvTime.setText(issueItem.getQ_time());
        // The tag is reset on each bind, so a recycled row carries its current position.
        holder.issueItem.setTag(position);
        holder.issueItem.setOnClickListener(this);
        // State 0 shows a red unsolved label. State 1 shows red unread text when unread_num is
        // above zero, or a green solved label otherwise. State 2 shows fixed green text. Any other
        // value sets neither text nor color.
        switch (issueItem.getQ_state()) {
            case 0:
                holder.tvState.setText(R.string.text_question_state_unsol);
                holder.tvState.setTextColor(Color.parseColor("#FF5757"));
                break;
            case 1:
                if (issueItem.getUnread_num() > 0) {
                    // An unread count of 5 formats as "5" followed by the fixed suffix.
                    holder.tvState.setText(String.format("%1$s条未读消息", issueItem.getUnread_num()));
                    holder.tvState.setTextColor(Color.parseColor("#FF5757"));
                } else {
                    holder.tvState.setText(R.string.text_question_state_sol);
                    holder.tvState.setTextColor(Color.parseColor("#009206"));
                }
                break;
            case 2:
                holder.tvState.setText("已解决");
                holder.tvState.setTextColor(Color.parseColor("#009206"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer tag set in bindItemHolder, which is then used as an index
        // into items.
        int position = (int) v.getTag();
        IssueListBean.QuestionArrBean questionArrBean = items.get(position);
        context.startActivity(IssueDetailActivity.createIntent(context, questionArrBean.getQid()));
    }

    /**
     * The fields are package-private so the ViewBinder in this package can assign them.
     * ButterKnife.bind fills them in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.issue_item)
        View issueItem;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_state)
        TextView tvState;

        ItemHolder(View itemView) {
            super(itemView);
            // Fills all four fields from itemView. A missing id throws when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
