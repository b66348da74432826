/*
 * RecyclerView adapter for a game's task list, choosing a row kind from each task's type: 0 is a
 * share row, 1 a login row with a button, and 2 and 3 a four-option question. getItemViewType maps
 * the type to a layout, onCreateViewHolder inflates the matching holder and onBindViewHolder fills
 * it. Binding also writes to the task beans: share tasks can be marked answered, and option taps
 * record the choice before the tap goes to the listener given to the constructor. The login
 * button's label comes from GameDownloadManager's install state for gameId and packageName.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.download.GameDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by reference in setTasks. The beans in it are changed while rows are bound and
     * tapped.
     */
    private List<TaskBean.TasksBean> tasks = new ArrayList<>();
    private Context context;
    /**
     * Receives login-button taps and every option tap, the latter only after the answer has been
     * stored in the bean.
     */
    private View.OnClickListener clickListener;
    /**
     * gameId and packageName are used only to query the install state when a login row is bound.
     */
    private String gameId;
    private String packageName;

    /**
     * When true, binding a share row whose answer is below 1 sets that answer to 1.
     */
    private boolean autoComplete = false;

    public TaskAdapter(Context context, View.OnClickListener clickListener,
                       String gameId, String packageName) {
        this.context = context;
        this.clickListener = clickListener;
        this.gameId = gameId;
        this.packageName = packageName;
    }

    public void setTasks(List<TaskBean.TasksBean> tasks, boolean autoComplete) {
        // A null list returns early, keeping the previous tasks and the previous autoComplete
        // value, and nothing is redrawn.
        if (tasks == null) {
            return;
        } else {
            this.tasks = tasks;
        }
        this.autoComplete = autoComplete;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder;
        // Inflation uses the constructor's context, not the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case 0:
                // Inflated with no parent, so layout params on the layout's root element are not
                // applied.
                view = inflater.inflate(R.layout.layout_task_share_item, null, false);
                itemHolder = new ShareItemHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.layout_task_login_item, null, false);
                itemHolder = new LoginItemHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.layout_task_options_item, null, false);
                itemHolder = new OptionItemHolder(view);
                break;
            // getItemViewType yields only 0, 1 or 2, so this branch covers no value it produces.
            default:
                view = inflater.inflate(R.layout.layout_task_share_item, null, false);
                itemHolder = new ShareItemHolder(view);
                break;
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder casts below depend on this switch matching getItemViewType's mapping: type 0
        // to ShareItemHolder, 1 to LoginItemHolder, and 2 and 3 to OptionItemHolder.
        final TaskBean.TasksBean task = tasks.get(position);
        switch (task.getTask_type()) {
            case 0:
                ShareItemHolder shareHolder = (ShareItemHolder) holder;
                // Rows are numbered from 1, so position 0 shows "1." followed by the task info.
                shareHolder.tvTaskInfo.setText((position + 1) + "." + task.getTask_info());
                // This changes only the bean, not the row, and only for rows that get bound. For
                // example, an answer of 0 with autoComplete true becomes 1.
                if (task.getTask_answer() < 1 && autoComplete) {
                    task.setTask_answer(1);
                }
                break;
            case 1:
                final LoginItemHolder loginHolder = (LoginItemHolder) holder;
                loginHolder.tvTaskInfo.setText((position + 1) + "." + task.getTask_info());
                // The position goes in the tag so the shared clickListener can tell which row's
                // button was tapped.
                loginHolder.tvLogin.setTag(position);
                // An answer above 0 shows the completed label on green and removes the listener,
                // because a recycled holder may still carry one from an earlier bind.
                if (task.getTask_answer() > 0) {
                    loginHolder.tvLogin.setText("已完成");
                    loginHolder.tvLogin.setBackgroundResource(R.drawable.rectangle_button_green_solid);
                    loginHolder.tvLogin.setOnClickListener(null);
                } else {
                    // The install state is queried on every bind, so the label follows the current
                    // state whenever the row is redrawn.
                    int state = GameDownloadManager.getInstance(context).getInstallState(gameId, packageName);
                    if (3841 == state) {
                        loginHolder.tvLogin.setText("打开");
                    } else {
                        loginHolder.tvLogin.setText("去下载");
                    }
                    // Both unfinished labels share the red background and the same listener, so
                    // clickListener has to tell them apart itself.
                    loginHolder.tvLogin.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                    loginHolder.tvLogin.setOnClickListener(clickListener);
                }
                break;
            case 2:
            case 3:
                final OptionItemHolder optionHolder = (OptionItemHolder) holder;
                optionHolder.tvTaskInfo.setText((position + 1) + "." + task.getTask_info());
                // getTask_options must be non-null for types 2 and 3.
                optionHolder.tvOption1.setText("A." + task.getTask_options().getA());
                optionHolder.tvOption2.setText("B." + task.getTask_options().getB());
                optionHolder.tvOption3.setText("C." + task.getTask_options().getC());
                optionHolder.tvOption4.setText("D." + task.getTask_options().getD());
                // All four colors are reset first because the holder may be recycled. Type 3 then
                // recolors correct_option 1 to 4, which stands for A to D. Any other value, and
                // every type-2 task, leaves all four grey.
                optionHolder.tvOption1.setTextColor(Color.parseColor("#999999"));
                optionHolder.tvOption2.setTextColor(Color.parseColor("#999999"));
                optionHolder.tvOption3.setTextColor(Color.parseColor("#999999"));
                optionHolder.tvOption4.setTextColor(Color.parseColor("#999999"));
                if (task.getTask_type() == 3) {
                    // 正确选项高亮显示
                    switch (task.getCorrect_option()) {
                        case 1:
                            optionHolder.tvOption1.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 2:
                            optionHolder.tvOption2.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 3:
                            optionHolder.tvOption3.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 4:
                            optionHolder.tvOption4.setTextColor(Color.parseColor("#319F43"));
                            break;
                    }
                }
                // The selected images reflect the bean's current answer, including one set by an
                // earlier tap on this row.
                updateOptionImages(optionHolder, task);
                // A new listener on each bind captures this row's task. A tap writes the answer to
                // the bean, redraws only this holder's images and passes the tap to clickListener.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The four row ids map to answers 1 to 4. Tapping rl_option3, for example,
                        // stores 3, and updateOptionImages then marks ivOption3 as selected.
                        switch (v.getId()) {
                            case R.id.rl_option1:
                                task.setTask_answer(1);
                                break;
                            case R.id.rl_option2:
                                task.setTask_answer(2);
                                break;
                            case R.id.rl_option3:
                                task.setTask_answer(3);
                                break;
                            case R.id.rl_option4:
                                task.setTask_answer(4);
                                break;
                        }
                        updateOptionImages(optionHolder, task);
                        // Called after the answer is stored, so the listener sees the new value.
                        clickListener.onClick(v);
                    }
                };
                optionHolder.rlOption1.setOnClickListener(listener);
                optionHolder.rlOption2.setOnClickListener(listener);
                optionHolder.rlOption3.setOnClickListener(listener);
                optionHolder.rlOption4.setOnClickListener(listener);
                break;
        }

    }

    /**
     * Resets all four images to unselected, then marks the one for an answer of 1 to 4. An answer
     * of 0 or any other value leaves none selected.
     */
    private void updateOptionImages(OptionItemHolder holder, TaskBean.TasksBean task) {
        holder.ivOption1.setImageResource(R.drawable.task_option_nol);
        holder.ivOption2.setImageResource(R.drawable.task_option_nol);
        holder.ivOption3.setImageResource(R.drawable.task_option_nol);
        holder.ivOption4.setImageResource(R.drawable.task_option_nol);
        switch (task.getTask_answer()) {
            case 1:
                holder.ivOption1.setImageResource(R.drawable.task_option_sel);
                break;
            case 2:
                holder.ivOption2.setImageResource(R.drawable.task_option_sel);
                break;
            case 3:
                holder.ivOption3.setImageResource(R.drawable.task_option_sel);
                break;
            case 4:
                holder.ivOption4.setImageResource(R.drawable.task_option_sel);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type outside 0 to 3 keeps this default, so it gets the share layout.
        int viewType = 0;
        switch (tasks.get(position).getTask_type()) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
            case 3:
                viewType = 2;
                break;
        }
        return viewType;
    }

    /**
     * The holders and their fields are package-private so the generated binders in this package
     * can assign the fields directly.
     */
    static class ShareItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;

        ShareItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LoginItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;
        @Bind(R.id.tv_login)
        TextView tvLogin;

        LoginItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OptionItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;
        @Bind(R.id.tv_option1)
        TextView tvOption1;
        @Bind(R.id.tv_option2)
        TextView tvOption2;
        @Bind(R.id.tv_option3)
        TextView tvOption3;
        @Bind(R.id.tv_option4)
        TextView tvOption4;
        @Bind(R.id.iv_option1)
        ImageView ivOption1;
        @Bind(R.id.iv_option2)
        ImageView ivOption2;
        @Bind(R.id.iv_option3)
        ImageView ivOption3;
        @Bind(R.id.iv_option4)
        ImageView ivOption4;
        @Bind(R.id.rl_option1)
        RelativeLayout rlOption1;
        @Bind(R.id.rl_option2)
        RelativeLayout rlOption2;
        @Bind(R.id.rl_option3)
        RelativeLayout rlOption3;
        @Bind(R.id.rl_option4)
        RelativeLayout rlOption4;

        OptionItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
