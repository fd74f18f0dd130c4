/*
 * Turns a captured JPEG into the cropped photo. It decodes the data, rotates it a quarter turn,
 * stretches it to the screen size and cuts out the on-screen frame rectangle before handing the
 * result to savePicture. Preview is restarted at the end so another shot can be taken.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;

class JpegPictureCallback implements Camera.PictureCallback {
    final RectPhoto owner;
    JpegPictureCallback(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.i("log", "myJpegCallback:onPictureTaken...");
        // Null data means there is no image, so preview restarts and nothing is saved.
        if (null != data) {
            owner.photoBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);// data是字节数据，将其解析成位图
            owner.camera.stopPreview();
            owner.previewStarted = false;
        } else {
            owner.camera.startPreview();
            owner.previewStarted = true;
            return;
        }
        Bitmap rotaBitmap;

        Matrix matrix = new Matrix();
        // A 90° turn swaps width and height, so a 1920x1080 capture becomes 1080x1920 and matches
        // a portrait screen.
        matrix.postRotate(90.0F);
        // Rotate the Bitmap
        rotaBitmap = Bitmap.createBitmap(owner.photoBitmap, 0, 0,
                owner.photoBitmap.getWidth(), owner.photoBitmap.getHeight(),
                matrix, false);
        // The unrotated bitmap is not needed once the rotated copy exists, so its memory is freed
        // right away.
        owner.photoBitmap.recycle();
        Bitmap rotatedScaledCapturedImage = null;

        // Scaling to the screen makes frameMargin and frameTop usable as screen pixel offsets. The
        // crop rectangle must fit inside screenWidth x screenHeight, or createBitmap throws.
        Bitmap bm = Bitmap.createScaledBitmap(rotaBitmap, owner.screenWidth,
                owner.screenHeight, true);
        if (owner.previewSizeMatched) {
            rotatedScaledCapturedImage = Bitmap.createBitmap(bm,
                    owner.frameMargin, owner.frameTop, owner.frameWidth, owner.frameHeight);
        } else {
            rotatedScaledCapturedImage = Bitmap.createBitmap(bm,
                    owner.frameMargin, owner.frameTop, owner.frameWidth, owner.frameHeight);
        }

        if (rotatedScaledCapturedImage != null) {
            owner.savePicture(rotatedScaledCapturedImage);
        }
        owner.camera.startPreview();
        owner.previewStarted = true;
    }
}
