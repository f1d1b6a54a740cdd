/*
 * Finds the activities that can take an image sent with ACTION_SEND and orders them so that those
 * whose package name is in a fixed list come first. getList queries the package manager, stores
 * the result in the list field and passes it to sortList, which uses isIn to move matches to the
 * front. Every getList call runs a new query, so the field only holds the latest result.
 */
package com.live.wea.widget.channel.pages.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareDataProvider {
    /**
     * isIn matches these by exact string equality, and sortList keeps the query's order, so the
     * order of this array has no effect on the result.
     */
    private static String[] platforms = new String[]{
            "jp.naver.line.android",
            "com.tencent.mobileqq",
            "com.twitter.android",
            "facebook",
            "com.keek",
            "com.tumblr",
            "com.google.android.apps.plus",
            "com.path",
            "com.dropbox.android",
            "com.google.android.gm",
            "com.whatsapp",
            "com.bbm",
            "com.snapchat.android",
            "com.tencent.mm",
            "com.evernote",
            "com.microsoft.skydrive",
            "com.sina.weibo",
            "com.joelapenna.foursquared",
            "com.instagram.android"};

    private Context context;
    private List<ResolveInfo> list;

    public ShareDataProvider(Context context) {
        this.context = context;
    }

    /**
     * @param list 原始List
     * @return 优先把已安装的platforms内的应用排在前面
     */
    private List<ResolveInfo> sortList(List<ResolveInfo> list) {
        // Matches keep their relative order, and so do the remaining entries appended after them.
        // For example, [a, P, b, Q] with P and Q listed gives [P, Q, a, b], and the matches are
        // removed from the list passed in.
        List<ResolveInfo> sortedList = new ArrayList<>();

        int i = 0;
        // Removing from list shifts the later entries down, so the i-- keeps the index on the
        // element that slid into the freed slot.
        while (i < list.size()) {
            if (isIn(list.get(i).activityInfo.packageName)) {
                sortedList.add(list.get(i));
                list.remove(i);
                i--;
            }
            i++;
        }
        sortedList.addAll(list);
        return sortedList;
    }

    /**
     * @return 可以分享的应用列表
     */
    public List<ResolveInfo> getList() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL asks the platform not to filter out any matching activities.
        list = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_ALL);
        return list = sortList(list);
    }

    boolean isIn(String packageName) {
        // A linear scan over the array, run once for each queried activity.
        for (String s : platforms) {
            if (s.equals(packageName))
                return true;
        }
        return false;
    }
}
