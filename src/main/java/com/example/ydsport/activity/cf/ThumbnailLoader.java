/*
 * Background worker for ImageGridAdapter. After each successful decode it posts what=3 to the
 * adapter activity's handler so the grid can redraw, and it posts a final what=3 when the count
 * reaches the list size.
 */
package com.example.ydsport.activity.cf;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.BitmapUtil;

/**
 * Decodes 100x100 thumbnails for CFSharedState.selectedImagePaths into CFSharedState.selectedItems. It
 * starts from the shared CFSharedState.processedCount, so paths already decoded are skipped.
 */
class ThumbnailLoader implements Runnable {
    final ImageGridAdapter adapter;

    ThumbnailLoader(final ImageGridAdapter gridAdapter) {
        adapter = gridAdapter;
    }

    public void run() {
        while (true) {
            // The loop ends only on exact equality, and the size is read again on every pass, so
            // paths added while it runs are decoded too.
            if (CFSharedState.processedCount == CFSharedState.selectedImagePaths.size()) {

                Message msg = new Message();
                msg.what = 3;
                adapter.activity.handler.sendMessage(msg);
                return;
            }

            String imageSrc;
            try {
                imageSrc = CFSharedState.selectedImagePaths.get(CFSharedState.processedCount);
                Log.e("image", "---发布页--path-------" + imageSrc);
                Bitmap bitmap = BitmapUtil.decodeBitmap(imageSrc, 100, 100);
                CFSharedState.selectedItems.add(bitmap);
                CFSharedState.processedCount++;
                Message msg = new Message();
                msg.what = 3;
                adapter.activity.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // 解不出的图跳过，不再重试
                CFSharedState.processedCount++;
            }
        }
    }
}
