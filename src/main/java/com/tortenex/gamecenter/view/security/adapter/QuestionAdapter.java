/*
 * Adapts a list of security questions for a Spinner. The closed spinner and its drop-down share
 * one bind helper that differs only in the platform layout it inflates, and each row shows the
 * question's getType text.
 */
package com.tortenex.gamecenter.view.security.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.bean.SecurityListBean;

import java.util.List;

/**
 * Spinner adapter over the security questions; each row shows the question's type, which is its text.
 */
public class QuestionAdapter extends BaseAdapter {
    /**
     * Kept as given; a null list makes getCount throw, so callers must pass a list, which may be
     * empty.
     */
    private final List<SecurityListBean.ListBean> questions;

    public QuestionAdapter(List<SecurityListBean.ListBean> questions) {
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public SecurityListBean.ListBean getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Inflates the given layout only when there is no view to reuse, then casts the root to
     * TextView. The cast holds because both platform spinner layouts used here are a single
     * TextView.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(questions.get(position).getType());
        return convertView;
    }
}
