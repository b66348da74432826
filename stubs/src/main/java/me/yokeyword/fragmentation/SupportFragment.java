// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), written from the app's calls: a plain support Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
