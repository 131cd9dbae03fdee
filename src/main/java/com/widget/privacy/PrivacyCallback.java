/*
 * Notified when privacy consent is already stored or has just been stored.
 */
package com.widget.privacy;

/**
 * 隐私政策回调
 *
 */ 
public interface PrivacyCallback {
    void onAgree();
}
