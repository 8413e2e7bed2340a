/*
 * Usable wherever a () -> Unit is expected; repeated calls just keep loadingState false.
 */
package com.app.ui

/**
 * 将加载状态重置为 false
 */
class DetailFlagResetter(
    private val activity: ADetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.loadingState.value = false
    }
}
