/*
 * Holds one game's detail data: names and text, share fields, download and package details, counts
 * and flags, plus nested popup, button and notice sections and several lists. Every field starts
 * null, false or 0 and only changes through its setter. No method derives one field from another.
 * toString is the only member that reads many fields at once. The nested PopupBean and Btn declare
 * package-private fields, so code in this package can read or write them without going through the
 * accessors.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewGameHomeBean {

    private String icon;
    private String app_id;
    private String game_name;
    private String plain_label;
    private String discount;
    /**
     * is_h5game and the other primitive booleans default to false, so a flag that was never set
     * cannot be told apart from an explicit false.
     */
    private boolean is_h5game;
    /**
     * download_url and apk_url are separate fields. Setting one never fills or changes the other.
     */
    private String download_url;
    private String share_title;
    private String share_content;
    private String share_url;
    private String share_img;
    /**
     * has_new_events and has_new_gift are independent flags, and neither depends on the notices or
     * pop_games lists.
     */
    private boolean has_new_events;
    private boolean has_new_gift;
    private String qq_group;
    private String qq_group_key;
    private String open_service;
    /**
     * is_show_pop and pop_notice are separate from popup.is_display. Changing one does not change
     * the other.
     */
    private boolean is_show_pop;
    private String pop_notice;
    private PopupBean popup;
    private Btn btn;
    /**
     * is_comment, is_download_comment and is_reg_comment are ints, while is_my_comment is a
     * boolean. The int ones accept any value without a check.
     */
    private int is_comment;
    private int status;
    private int comment_sum;
    private int welfare_sum;
    /**
     * The only boxed Boolean here, so it can be null as well as true or false. Code such as if
     * (bean.getIscoinpay()) throws NullPointerException while it is unset.
     */
    private Boolean iscoinpay;
    private int subscribe_sum;
    private String info;
    private String apk_package;
    private int is_download_comment;
    private String online_time;
    private String apk_url;
    private String video;
    private String img;
    private String vendor;
    private String desc;
    private String category;
    /**
     * size and online_time are kept as text and never parsed here.
     */
    private String size;
    /**
     * An int that defaults to 0, so an unset value reads as version 0.
     */
    private int versioncode;
    private boolean is_my_comment;
    private String my_comment;

    /**
     * The four lists stay null until their setters run, and their getters return the stored list
     * objects themselves.
     */
    private List<GamePrivilegeBean> privileges;
    private List<NoticesBean> notices;
    private List<GameTipBean> tips;
    private List<GameBean> pop_games;
    private int is_reg_comment;

    /**
     * Prints 34 of the 45 fields. It leaves out subscribe_sum, info, apk_package,
     * is_download_comment, online_time, apk_url, video, img, is_my_comment, my_comment and
     * is_reg_comment. Lists and nested objects are printed through their own toString. PopupBean
     * and Btn do not override it, so they print as the class name plus a hash, and a null prints
     * as null.
     */
    @Override
    public String toString() {
        return "NewGameHomeBean{" +
                "icon='" + icon + '\'' +
                ", app_id='" + app_id + '\'' +
                ", game_name='" + game_name + '\'' +
                ", vendor='" + vendor + '\'' +
                ", desc='" + desc + '\'' +
                ", category='" + category + '\'' +
                ", size='" + size + '\'' +
                ", plain_label='" + plain_label + '\'' +
                ", discount='" + discount + '\'' +
                ", is_h5game=" + is_h5game +
                ", download_url='" + download_url + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_content='" + share_content + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_img='" + share_img + '\'' +
                ", has_new_events=" + has_new_events +
                ", has_new_gift=" + has_new_gift +
                ", qq_group='" + qq_group + '\'' +
                ", qq_group_key='" + qq_group_key + '\'' +
                ", open_service='" + open_service + '\'' +
                ", is_show_pop=" + is_show_pop +
                ", pop_notice='" + pop_notice + '\'' +
                ", versioncode=" + versioncode +
                ", privileges=" + privileges +
                ", notices=" + notices +
                ", tips=" + tips +
                ", pop_games=" + pop_games +
                ", popup=" + popup +
                ", btn=" + btn +
                ", is_comment=" + is_comment +
                ", status=" + status +
                ", comment_sum=" + comment_sum +
                ", welfare_sum=" + welfare_sum +
                ", iscoinpay=" + iscoinpay +
                '}';
    }

    public String getMy_comment() {
        return my_comment;
    }

    public void setMy_comment(String my_comment) {
        this.my_comment = my_comment;
    }

    /**
     * Returns the boxed value unchanged, null included, so callers must null-check before
     * unboxing.
     */
    public Boolean getIscoinpay() {
        return iscoinpay;
    }

    public void setIscoinpay(Boolean iscoinpay) {
        this.iscoinpay = iscoinpay;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Defaults to 0 and is stored without any check for negative values.
     */
    public int getSubscribe_sum() {
        return subscribe_sum;
    }

    public void setSubscribe_sum(int subscribe_sum) {
        this.subscribe_sum = subscribe_sum;
    }

    public String getApk_package() {
        return apk_package;
    }

    public void setApk_package(String apk_package) {
        this.apk_package = apk_package;
    }

    public int getIs_download_comment() {
        return is_download_comment;
    }

    public void setIs_download_comment(int is_download_comment) {
        this.is_download_comment = is_download_comment;
    }

    /**
     * Uses the isIs_ prefix because the field is a primitive boolean, unlike the int flags beside
     * it that use getIs_.
     */
    public boolean isIs_my_comment() {
        return is_my_comment;
    }

    public void setIs_my_comment(boolean is_my_comment) {
        this.is_my_comment = is_my_comment;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * The setter comes before the getter here; their order in the class has no effect.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public int getIs_reg_comment() {
        return is_reg_comment;
    }

    public void setIs_reg_comment(int is_reg_comment) {
        this.is_reg_comment = is_reg_comment;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(int comment_sum) {
        this.comment_sum = comment_sum;
    }

    public int getWelfare_sum() {
        return welfare_sum;
    }

    public void setWelfare_sum(int welfare_sum) {
        this.welfare_sum = welfare_sum;
    }

    /**
     * Null until setPopup runs, so a caller must check it before reading isIs_display or the qq
     * and msg values.
     */
    public PopupBean getPopup() {
        return popup;
    }

    public void setPopup(PopupBean popup) {
        this.popup = popup;
    }

    /**
     * Null until setBtn runs. Btn's discount fields are separate from this class's own discount
     * field.
     */
    public Btn getBtn() {
        return btn;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    /**
     * Returns the stored int as is, with no comparison against any installed version.
     */
    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPlain_label() {
        return plain_label;
    }

    public void setPlain_label(String plain_label) {
        this.plain_label = plain_label;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isIs_h5game() {
        return is_h5game;
    }

    public void setIs_h5game(boolean is_h5game) {
        this.is_h5game = is_h5game;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public boolean isHas_new_events() {
        return has_new_events;
    }

    public void setHas_new_events(boolean has_new_events) {
        this.has_new_events = has_new_events;
    }

    public boolean isHas_new_gift() {
        return has_new_gift;
    }

    public void setHas_new_gift(boolean has_new_gift) {
        this.has_new_gift = has_new_gift;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getQq_group_key() {
        return qq_group_key;
    }

    public void setQq_group_key(String qq_group_key) {
        this.qq_group_key = qq_group_key;
    }

    public String getOpen_service() {
        return open_service;
    }

    public void setOpen_service(String open_service) {
        this.open_service = open_service;
    }

    public boolean isIs_show_pop() {
        return is_show_pop;
    }

    public void setIs_show_pop(boolean is_show_pop) {
        this.is_show_pop = is_show_pop;
    }

    public String getPop_notice() {
        return pop_notice;
    }

    public void setPop_notice(String pop_notice) {
        this.pop_notice = pop_notice;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<GamePrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }

    public void setTips(List<GameTipBean> tips) {
        this.tips = tips;
    }

    /**
     * Holds GameBean elements, the same base type that MineGamesBean.GamesBean extends.
     */
    public List<GameBean> getPop_games() {
        return pop_games;
    }

    public void setPop_games(List<GameBean> pop_games) {
        this.pop_games = pop_games;
    }


    /**
     * Its three fields have no access modifier, so code in this package can reach them directly,
     * bypassing the setters. is_display defaults to false.
     */
    public static class PopupBean {
        String msg;
        String qq;
        boolean is_display;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public boolean isIs_display() {
            return is_display;
        }

        public void setIs_display(boolean is_display) {
            this.is_display = is_display;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Holds discount strings, an is_discount flag, an int price_protect and share settings. No
     * relation between them is enforced, so is_discount can be false while discount still holds
     * text.
     */
    public static class Btn {
        String discount;
        String original_discount;
        boolean is_discount;
        /**
         * Stored as given, with no check that it is not negative.
         */
        int price_protect;
        /**
         * These share fields belong to Btn alone. Setting them never touches the outer bean's
         * share_url.
         */
        boolean discount_share;
        String share_url;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public boolean isDiscount_share() {
            return discount_share;
        }

        public void setDiscount_share(boolean discount_share) {
            this.discount_share = discount_share;
        }

        public int getPrice_protect() {
            return price_protect;
        }

        public void setPrice_protect(int price_protect) {
            this.price_protect = price_protect;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getOriginal_discount() {
            return original_discount;
        }

        public void setOriginal_discount(String original_discount) {
            this.original_discount = original_discount;
        }

        public boolean isIs_discount() {
            return is_discount;
        }

        public void setIs_discount(boolean is_discount) {
            this.is_discount = is_discount;
        }
    }

    /**
     * A notice title and url with an int is_preview. All three are private and reached only
     * through the accessors below.
     */
    public static class NoticesBean {
        private String title;
        private String url;
        private int is_preview;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns the raw int, which reads 0 until set. Any other value is passed through
         * unchecked.
         */
        public int getIs_preview() {
            return is_preview;
        }

        public void setIs_preview(int is_preview) {
            this.is_preview = is_preview;
        }
    }
}
