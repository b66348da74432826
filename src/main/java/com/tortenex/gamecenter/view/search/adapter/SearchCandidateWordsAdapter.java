/*
 * Shows at most ten search candidate words in a RecyclerView. setData copies a new list into the
 * adapter's own list and redraws everything. Each row's layout carries its position as a tag and
 * shares one clickListener given at construction. The listener reads the tag to find the chosen
 * word in the data the caller supplied.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCandidateWordsAdapter extends RecyclerView.Adapter{

    private List<GameTipBean> words;
    private Context context;
    private View.OnClickListener clickListener;

    public SearchCandidateWordsAdapter(Context context, View.OnClickListener clickListener){
        this.words = new ArrayList<>();
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the current words stay shown, while an empty list clears the
     * rows. The elements are copied, so later changes to the caller's list do not reach words.
     */
    public void setData(List<GameTipBean> datas){
        if (datas == null) return;
        words.clear();
        words.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_candidate_words_item, parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder wordsHolder = (ItemHolder)holder;
        GameTipBean tip = words.get(position);
        wordsHolder.tvTipName.setText(tip.getName());
        // The tag goes on the whole row layout, not the text, so the listener receives the row and
        // reads its position from it.
        wordsHolder.layoutContent.setTag(position);
        wordsHolder.layoutContent.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten. Example: 15 words show 10 rows, and words 10 to 14 are never
        // bound.
        return words.size()<=10? words.size() : 10;
    }

    static class ItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_tip_name)
        TextView tvTipName;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
