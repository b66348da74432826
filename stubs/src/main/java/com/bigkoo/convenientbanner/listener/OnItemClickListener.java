// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner), written from the app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
