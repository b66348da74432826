/*
 * Shows gift records in a list, one row per record, with the game name, the redeem key and the
 * description after their label prefixes, plus a copy button. getView reuses recycled rows through
 * a ViewHolder stored in each row's tag, and tags the copy view with the row position. One
 * listener, shared by all rows, reads that position back at click time, looks up the record,
 * copies its key to the clipboard and shows a toast.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.ToastUtils;

import java.util.List;

public final class GiftRecordAdapter extends ArrayAdapter<GiftRecord> {

    private final LayoutInflater inflater;

    /**
     * Shared by every row. It relies on getView having set the copy view's tag to an Integer
     * position, so the unboxing cast throws if the tag is missing or is another type.
     */
    private final View.OnClickListener copyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();
            GiftRecord giftRecord = getItem(position);
            ClipboardUtils.copyText(giftRecord.getGrab_key(), v.getContext());
            ToastUtils.showToast(v.getContext(), "已复制到剪切板");
        }
    };

    public GiftRecordAdapter(Context context, List<GiftRecord> recordList) {
        super(context, R.layout.item_gift_record, recordList);
        this.inflater = LayoutInflater.from(getContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated without
        // being attached (the list attaches it) and its holder is stored in the tag. Otherwise the
        // tag already holds the holder from that earlier inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftRecord giftRecord = getItem(position);
        holder.mGameNameTextView.setText(giftRecord.getGrab_name());
        holder.mGameKeyTextView.setText("兑换码:" + giftRecord.getGrab_key());
        holder.mGameDescTextView.setText("内容:" + giftRecord.getGrab_desc());
        // Re-tagged on each bind because a recycled row may have shown a different record; the
        // listener reads this value when clicked.
        holder.mCopyTextView.setTag(position);
        holder.mCopyTextView.setOnClickListener(copyClickListener);
        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.game_name_text_view)
        TextView mGameNameTextView;

        @Bind(R.id.game_key_text_view)
        TextView mGameKeyTextView;

        @Bind(R.id.game_desc_text_view)
        TextView mGameDescTextView;

        @Bind(R.id.copy_text_view)
        TextView mCopyTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
