package com.b.generated.callback;

import android.view.View;

/**
 * 通用点击事件回调
 * 通过接口回调(ClickHandler)将点击事件传递给实现类
 */
public final class ClickCallback implements View.OnClickListener {
    /**
     * 点击事件处理接口
     * 实现该接口的类会处理具体的点击逻辑
     */
    public interface ClickHandler {
        /**
         * 处理点击事件的核心方法
         * @param viewId 构造时传入的标识，可用于区分不同的点击来源
         */
        void onItemClick(int viewId);
    }

    // 标记：点击来源的标识
    public final int viewId;
    // 标记：点击事件的实际处理者
    public final ClickHandler handler;

    /**
     * 构造方法：初始化点击事件处理者和标识
     * @param handler 点击事件处理者（需实现ClickHandler接口）
     * @param viewId 点击来源的标识
     */
    public ClickCallback(ClickHandler handler,int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(View view) {
        // 将标识传递给处理者，由其执行具体逻辑
        handler.onItemClick(viewId);
    }
}
