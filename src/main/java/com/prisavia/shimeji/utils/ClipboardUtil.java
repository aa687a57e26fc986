/*
 * Puts text on the system clipboard as a plain-text clip with the fixed label "label", replacing
 * the current primary clip.
 */
package com.prisavia.shimeji.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil
{
    public static void copyToClipboard(Context context, String text)
    {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建剪贴板数据对象
        ClipData clip = ClipData.newPlainText("label", text);
        // 设置剪贴板内容
        clipboard.setPrimaryClip(clip);
    }
}
