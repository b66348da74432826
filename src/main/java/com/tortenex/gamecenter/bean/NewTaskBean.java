/*
 * Holds one task-list payload: two String totals plus two lists of task entries, each entry a
 * nested bean of String fields with plain getters and setters. Only the two nested entry types
 * implement Parcelable, so single entries can be written into an Android Parcel and rebuilt, while
 * the outer holder cannot. Each nested type writes its fields with writeString in declaration
 * order and restores them in that same order through its protected Parcel constructor, which its
 * static CREATOR calls. No method validates, parses or derives any value; every field is stored
 * and returned as given.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The outer holder is not Parcelable, so passing its contents through a Parcel means passing the
 * lists or totals separately. Its fields stay null until a setter or other population fills them.
 */
public class NewTaskBean {

    /**
     * Both totals are kept as Strings, so any arithmetic, such as comparing the got value with the
     * total, is left to callers, which must parse them and handle null or non-numeric text.
     */
    private String total_kfen;
    private String got_kfen;
    /**
     * Setters store the caller's list reference itself and getters hand back that same reference,
     * so changes made through either are seen by every holder of the list. A list stays null until
     * one is set.
     */
    private ArrayList<SingleTasksBean> single_tasks;
    private ArrayList<DailyTasksBean> daily_tasks;

    public String getTotal_kfen() {
        return total_kfen;
    }

    public void setTotal_kfen(String total_kfen) {
        this.total_kfen = total_kfen;
    }

    public String getGot_kfen() {
        return got_kfen;
    }

    public void setGot_kfen(String got_kfen) {
        this.got_kfen = got_kfen;
    }

    public ArrayList<SingleTasksBean> getSingle_tasks() {
        return single_tasks;
    }

    public void setSingle_tasks(ArrayList<SingleTasksBean> single_tasks) {
        this.single_tasks = single_tasks;
    }

    public ArrayList<DailyTasksBean> getDaily_tasks() {
        return daily_tasks;
    }

    public void setDaily_tasks(ArrayList<DailyTasksBean> daily_tasks) {
        this.daily_tasks = daily_tasks;
    }

    /**
     * Parcelable entry whose ten String fields are written and read as a fixed positional
     * sequence. The order in writeToParcel and in the Parcel constructor is the only thing that
     * ties each value to its field.
     */
    public static class SingleTasksBean implements Parcelable{

        private String task_id;
        private String task_type;
        private String task_name;
        private String rewards_times;
        private String task_rewards_value;
        private String task_rewards_fans;
        /**
         * Completion state and the two progress values are Strings like the rest, so comparing
         * complete_times against need_times numerically requires parsing both first.
         */
        private String has_completed;
        private String need_times;
        private String complete_times;
        private String get_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getRewards_times() {
            return rewards_times;
        }

        public void setRewards_times(String rewards_times) {
            this.rewards_times = rewards_times;
        }

        public String getTask_rewards_value() {
            return task_rewards_value;
        }

        public void setTask_rewards_value(String task_rewards_value) {
            this.task_rewards_value = task_rewards_value;
        }

        public String getTask_rewards_fans() {
            return task_rewards_fans;
        }

        public void setTask_rewards_fans(String task_rewards_fans) {
            this.task_rewards_fans = task_rewards_fans;
        }

        public String getHas_completed() {
            return has_completed;
        }

        public void setHas_completed(String has_completed) {
            this.has_completed = has_completed;
        }

        public String getNeed_times() {
            return need_times;
        }

        public void setNeed_times(String need_times) {
            this.need_times = need_times;
        }

        public String getComplete_times() {
            return complete_times;
        }

        public void setComplete_times(String complete_times) {
            this.complete_times = complete_times;
        }

        public String getGet_id() {
            return get_id;
        }

        public void setGet_id(String get_id) {
            this.get_id = get_id;
        }

        /**
         * Returns 0 because no field is a file descriptor, which is the only content kind this
         * flag marks.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten fields one after another and ignores flags. Parcel.writeString accepts
         * null, so unset fields round-trip as null. A field added here must be read at the same
         * position in the Parcel constructor, or every later field lands in the wrong slot; for
         * example, inserting a value before task_name would shift task_name's text into
         * rewards_times.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.task_id);
            dest.writeString(this.task_type);
            dest.writeString(this.task_name);
            dest.writeString(this.rewards_times);
            dest.writeString(this.task_rewards_value);
            dest.writeString(this.task_rewards_fans);
            dest.writeString(this.has_completed);
            dest.writeString(this.need_times);
            dest.writeString(this.complete_times);
            dest.writeString(this.get_id);
        }

        /**
         * This no-argument constructor leaves every field null, for code that fills the entry
         * through setters.
         */
        public SingleTasksBean() {
        }

        /**
         * Reads the ten Strings in exactly the order writeToParcel wrote them. Being protected, it
         * is reachable only from this package and subclasses; other code rebuilds entries through
         * CREATOR.
         */
        protected SingleTasksBean(Parcel in) {
            this.task_id = in.readString();
            this.task_type = in.readString();
            this.task_name = in.readString();
            this.rewards_times = in.readString();
            this.task_rewards_value = in.readString();
            this.task_rewards_fans = in.readString();
            this.has_completed = in.readString();
            this.need_times = in.readString();
            this.complete_times = in.readString();
            this.get_id = in.readString();
        }

        /**
         * Android's Parcel machinery looks up a static field named exactly CREATOR to unparcel
         * this type. Its createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<SingleTasksBean> CREATOR = new Parcelable.Creator<SingleTasksBean>() {
            @Override
            public SingleTasksBean createFromParcel(Parcel source) {
                return new SingleTasksBean(source);
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // for typed array unparceling expects.
            @Override
            public SingleTasksBean[] newArray(int size) {
                return new SingleTasksBean[size];
            }
        };
    }

    /**
     * Has the same first ten fields in the same order as SingleTasksBean, plus five more appended,
     * so its Parcel layout is fifteen Strings. A parcel written by one entry type cannot be read
     * back as the other without the field positions drifting.
     */
    public static class DailyTasksBean implements Parcelable {

        private String task_id;
        private String task_type;
        private String task_name;
        private String rewards_times;
        private String task_rewards_value;
        private String task_rewards_fans;
        private String has_completed;
        private String need_times;
        private String complete_times;
        private String get_id;
        /**
         * The five extra fields, game_id and the four share values, come after get_id in both
         * writeToParcel and the Parcel constructor. Keeping them at the tail leaves the first ten
         * positions matching SingleTasksBean's layout.
         */
        private String game_id;
        private String share_url;
        private String share_icon;
        private String share_content;
        private String share_title;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getRewards_times() {
            return rewards_times;
        }

        public void setRewards_times(String rewards_times) {
            this.rewards_times = rewards_times;
        }

        public String getTask_rewards_value() {
            return task_rewards_value;
        }

        public void setTask_rewards_value(String task_rewards_value) {
            this.task_rewards_value = task_rewards_value;
        }

        public String getTask_rewards_fans() {
            return task_rewards_fans;
        }

        public void setTask_rewards_fans(String task_rewards_fans) {
            this.task_rewards_fans = task_rewards_fans;
        }

        public String getHas_completed() {
            return has_completed;
        }

        public void setHas_completed(String has_completed) {
            this.has_completed = has_completed;
        }

        public String getNeed_times() {
            return need_times;
        }

        public void setNeed_times(String need_times) {
            this.need_times = need_times;
        }

        public String getComplete_times() {
            return complete_times;
        }

        public void setComplete_times(String complete_times) {
            this.complete_times = complete_times;
        }

        public String getGet_id() {
            return get_id;
        }

        public void setGet_id(String get_id) {
            this.get_id = get_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen Strings and ignores flags. Nulls are written as null markers, which
         * readString turns back into null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.task_id);
            dest.writeString(this.task_type);
            dest.writeString(this.task_name);
            dest.writeString(this.rewards_times);
            dest.writeString(this.task_rewards_value);
            dest.writeString(this.task_rewards_fans);
            dest.writeString(this.has_completed);
            dest.writeString(this.need_times);
            dest.writeString(this.complete_times);
            dest.writeString(this.get_id);
            dest.writeString(this.game_id);
            dest.writeString(this.share_url);
            dest.writeString(this.share_icon);
            dest.writeString(this.share_content);
            dest.writeString(this.share_title);
        }

        public DailyTasksBean() {
        }

        /**
         * Mirrors writeToParcel with fifteen reads in the same order, each taking the next String
         * from the Parcel's current position.
         */
        protected DailyTasksBean(Parcel in) {
            this.task_id = in.readString();
            this.task_type = in.readString();
            this.task_name = in.readString();
            this.rewards_times = in.readString();
            this.task_rewards_value = in.readString();
            this.task_rewards_fans = in.readString();
            this.has_completed = in.readString();
            this.need_times = in.readString();
            this.complete_times = in.readString();
            this.get_id = in.readString();
            this.game_id = in.readString();
            this.share_url = in.readString();
            this.share_icon = in.readString();
            this.share_content = in.readString();
            this.share_title = in.readString();
        }

        /**
         * Parcel readers look up this Creator for this type; its newArray again yields all-null
         * slots.
         */
        public static final Parcelable.Creator<DailyTasksBean> CREATOR = new Parcelable.Creator<DailyTasksBean>() {
            @Override
            public DailyTasksBean createFromParcel(Parcel source) {
                return new DailyTasksBean(source);
            }

            @Override
            public DailyTasksBean[] newArray(int size) {
                return new DailyTasksBean[size];
            }
        };
    }
}
