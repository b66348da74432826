// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner), written from the app's calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
