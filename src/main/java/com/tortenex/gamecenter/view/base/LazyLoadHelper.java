package com.tortenex.gamecenter.view.base;

/**
 * @Desc: 懒加载工具类
 */
public abstract class LazyLoadHelper {

    // 指示是否已经对数据进行过加载, false表示尚未加载数据
    private boolean loaded = false;

    /**
     * 判断是否进行加载
     * @return true 表示已经准备加载了
     */
    public abstract boolean isReady();

    /**
     * 当符合加载条件时调用
     */
    public abstract void onLoad();

    /**
     * 设置加载状态, 当加载完成后需要调用
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 用于手动刷新
     */
    public void refresh() {
        // When not ready, refresh only marks the data stale, so the next loadIfNeeded(true) loads.
        if (isReady()) {
            onLoad();
            loaded = true;
        } else {
            loaded = false;
        }
    }

    /**
     * 这里抽象为条件，使用者去满足
     * @param readyCheck true表示可以加载了
     */
    public void loadIfNeeded(boolean readyCheck) {
        // Loads at most once until refresh or setLoaded(false) clears the flag.
        if (readyCheck && !loaded) {
            // 调用抽象方法, 加载数据
            onLoad();
            // 将加载状态设置为true
            loaded = true;
        }
    }

}
