// Stand-in for chauthai's ViewBinderHelper: remembers the open state of each item id across recycled
// SwipeRevealLayouts and can keep only one item open.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Sets no per-item drag lock on the layout, unlike chauthai's bind, which locks swiping on
     * layouts whose ids were passed to its lockSwipe.
     */
    public void bind(SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.stateListener = null;
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
        layout.stateListener = new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout view, boolean opened) {
                if (!opened) {
                    openIds.remove(id);
                    return;
                }
                if (openOnlyOne) {
                    for (String other : openIds.toArray(new String[0])) {
                        openIds.remove(other);
                        SwipeRevealLayout l = layouts.get(other);
                        if (l != null && l != view) l.close(true);
                    }
                }
                openIds.add(id);
            }
        };
    }
}
