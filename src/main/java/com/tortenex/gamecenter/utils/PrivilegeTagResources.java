/*
 * Parallel lookup tables indexed by a 0-based privilege type give a detail-page icon, a tag icon,
 * a tag label and a title. All four tables with getters hold 11 entries, so one index selects
 * matching items across them. Each getter maps an index below 0 or past the end to 0 instead of
 * throwing.
 */
package com.tortenex.gamecenter.utils;

import com.tortenex.gamecenter.R;

public class PrivilegeTagResources {

  /**
   * Position i here must stay aligned with position i in TAG_ICONS, TAG_LABELS and
   * PRIVILEGE_TITLES; reordering one table without the others mismatches icons and text.
   */
  private static final int[] PRIVILEGE_ICONS = {R.drawable.game_detail_privilege_discount,
      R.drawable.game_detail_privilege_service, R.drawable.game_detail_privilege_first_coupon,
      R.drawable.game_detail_privilege_first_account, R.drawable.game_detail_privilege_gift,
      R.drawable.game_detail_privilege_recharge, R.drawable.game_detail_privilege_recycle,
      R.drawable.game_detail_privilege_coupon, R.drawable.game_detail_privilege_subscribe,
      R.drawable.game_detail_privilege_task, R.drawable.game_detail_privilege_special_coupon};

  private static final int[] TAG_ICONS =
      {R.drawable.tag_discount, R.drawable.tag_custom, R.drawable.tag_first_coupon,
          R.drawable.tag_first_recharge, R.drawable.tag_game_gift, R.drawable.tag_rebate,
          R.drawable.tag_recycler, R.drawable.tag_coupon, R.drawable.tag_order,
          R.drawable.tag_task, R.drawable.tag_special_coupon};

  private static final String[] TAG_LABELS = {"", "", "", "", "", "", "", "",
      "", "", ""};

  private static final String[] PRIVILEGE_TITLES =
      {"如何享受折扣", "了解专属管家", "", "首充如何使用", "", "充值返利说明", "如何回收账号",
          "", "", "", "特价代金券说明"};

  private static final String[] PRIVILEGE_DESCRIPTIONS =
      {"", "", "", "", "", "", "",
          "", "", "", ""};

  public static int getPrivilegeIcon(int index) {
    // For example, index -1 or 11 returns the discount icon stored at position 0.
    if (index < 0 || index >= PRIVILEGE_ICONS.length) {
      index = 0;
    }
    return PRIVILEGE_ICONS[index];
  }

  public static int getTagIcon(int index) {
    if (index < 0 || index >= TAG_ICONS.length) {
      index = 0;
    }
    return TAG_ICONS[index];
  }

  public static String getTagLabel(int index) {
    if (index < 0 || index >= TAG_LABELS.length) {
      index = 0;
    }
    return TAG_LABELS[index];
  }

  public static String getPrivilegeTitle(int index) {
    if (index < 0 || index >= PRIVILEGE_TITLES.length) {
      index = 0;
    }
    // Out-of-range indices return the first title.
    return PRIVILEGE_TITLES[index];
  }
}
