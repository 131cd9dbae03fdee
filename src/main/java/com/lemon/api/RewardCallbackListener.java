/*
 * Reward listener that, on a reward or a failed show, reflectively calls the no-argument
 * OnRewardEnd or OnRewardFail on the class named by caller; all other ad events are ignored.
 */
package com.lemon.api;

import com.lemon.utils.Reflection;

import raltelio.sdk.m.listener.IRewardProxyListener;

class RewardCallbackListener implements IRewardProxyListener {
    /**
     * Class name fixed at construction; both callbacks resolve their target by this name.
     */
    final String caller;

    RewardCallbackListener(String caller) {
        this.caller = caller;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdReward() {
        Reflection.invokeMethod(caller, "OnRewardEnd", null, null, new Class[0]);
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        Reflection.invokeMethod(caller, "OnRewardFail", null, null, new Class[0]);
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClickSkip() {

    }

    @Override
    public void onAdClose() {

    }
}
