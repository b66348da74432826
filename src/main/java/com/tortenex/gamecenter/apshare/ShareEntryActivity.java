/*
 * Subclass adding nothing, so it behaves exactly as AliShareActivity does.
 */
package com.tortenex.gamecenter.apshare;

import com.tortenex.gamecenter.share.AliShareActivity;

public class ShareEntryActivity extends AliShareActivity {
}
