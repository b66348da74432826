/*
 * Lists privilege descriptions in a dialog. Each string is URL-decoded as UTF-8 and then rendered
 * as HTML, for example "%3Cb%3Enew%3C%2Fb%3E" becomes "<b>new</b>" and shows bold. setContents
 * copies a new list into the adapter's own list and redraws.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PrivilegeDialogAdapter extends RecyclerView.Adapter<PrivilegeDialogAdapter.ItemHolder> {

    private List<String> contents = new ArrayList<>();

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_privilege_dialog_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        try {
            String content = contents.get(position);
            // URL decoding also turns '+' into a space and throws IllegalArgumentException on a
            // broken percent escape.
            content = URLDecoder.decode(content, "UTF-8");
            holder.tvContent.setText(Html.fromHtml(content));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public void setContents(List<String> contents) {
        // A null list is ignored, so the rows already shown remain.
        if (contents == null) {
            return;
        }
        // The adapter keeps its own copy, so later changes to the argument list do not affect the
        // dialog.
        this.contents.clear();
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
