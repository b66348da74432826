/*
 * Holds membership state: an SVIP flag, a flag for today's sign-in, an expiry, three invite
 * counters as strings, one example coupon, a list of products and a list of sign gifts. Each
 * product has a name and a list of gifts given by name and num. Each sign gift has days, a name,
 * an image url and an int status. The invite counts and gift num are strings, so any arithmetic on
 * them needs a parse first. Nothing in these classes writes a field, so a null list means none was
 * set.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SuperMemberBean {
    /**
     * Because this is a primitive boolean, a missing value reads false, so a user reads as
     * non-SVIP by default.
     */
    private boolean is_SVIP;
    private boolean today_signed;
    private String expired_at;
    private String get_invite_reward_number;
    private String new_invite_number;
    private String invite_reward_days;
    /**
     * This is one object, not a list; it holds an id string and an int scope_type.
     */
    private CouponExampleBean coupon_example;
    private List<ProductsBean> products;
    private List<SignGiftsBean> sign_gifts;

    public boolean isIs_SVIP() {
        return is_SVIP;
    }

    public boolean isToday_signed() {
        return today_signed;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getGet_invite_reward_number() {
        return get_invite_reward_number;
    }

    public String getNew_invite_number() {
        return new_invite_number;
    }

    public String getInvite_reward_days() {
        return invite_reward_days;
    }

    public CouponExampleBean getCoupon_example() {
        return coupon_example;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<SignGiftsBean> getSign_gifts() {
        return sign_gifts;
    }

    public static class CouponExampleBean {
        private String id;
        private int scope_type;

        public String getId() {
            return id;
        }

        public int getScope_type() {
            return scope_type;
        }
    }

    public static class ProductsBean {
        private String product_name;
        private List<GiftsBean> gifts;

        public String getProduct_name() {
            return product_name;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public static class GiftsBean {
            private String gift_name;
            private String num;

            public String getGift_name() {
                return gift_name;
            }

            public String getNum() {
                return num;
            }
        }
    }

    public static class SignGiftsBean {
        private String days;
        private String gift_name;
        private String img_url;
        private int status;

        public String getDays() {
            return days;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getStatus() {
            return status;
        }
    }
}
