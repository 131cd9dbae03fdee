/*
 * Builds what is displayed for one protocol type: obtain maps the type to its ProtocolInfo, reads
 * the HTML body from assets, and for the first page also lists the protocols that page links to.
 */
package com.widget.privacy;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One protocol: its name and HTML content, read from the asset named after its type (first.html,
 * user.html, policy.html, third.html). The policy falls back to PrivacyDefault.DEFAULT_PRIVACY.
 * The first page also lists the protocols its text links to.
 */
public class ProtocolResult {
    private final String name;
    private final String content;
    private final List<ProtocolInfo> protocolList = new ArrayList<>();

    private ProtocolResult(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public static ProtocolResult obtain(Context context, String type) {
        ProtocolInfo info;
        if (ProtocolInfo.TYPE_FIRST.equals(type)) {
            info = ProtocolInfo.obtainFirst();
        } else if (ProtocolInfo.TYPE_USER.equals(type)) {
            info = ProtocolInfo.obtainUser();
        } else if (ProtocolInfo.TYPE_POLICY.equals(type)) {
            info = ProtocolInfo.obtainPolicy();
        } else if (ProtocolInfo.TYPE_THIRD.equals(type)) {
            info = ProtocolInfo.obtainThirdSDK();
        } else {
            // An unknown type gives a result named by the type itself, with null content and an
            // empty list.
            return new ProtocolResult(type, null);
        }
        String content;
        try {
            content = AssetsResourceUtils.getAssetsToString(context, type + ".html");
        } catch (Exception e) {
            // A missing or unreadable asset leaves content null, except for the policy, which
            // keeps built-in text so it can still be shown.
            content = ProtocolInfo.TYPE_POLICY.equals(type) ? PrivacyDefault.DEFAULT_PRIVACY : null;
        }
        ProtocolResult result = new ProtocolResult(info.getName(), content);
        // Only the first page fills the list, in the order user, policy, third-party SDKs; every
        // other type keeps it empty.
        if (ProtocolInfo.TYPE_FIRST.equals(type)) {
            result.protocolList.add(ProtocolInfo.obtainUser());
            result.protocolList.add(ProtocolInfo.obtainPolicy());
            result.protocolList.add(ProtocolInfo.obtainThirdSDK());
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public List<ProtocolInfo> getProtocolList() {
        return protocolList;
    }
}
