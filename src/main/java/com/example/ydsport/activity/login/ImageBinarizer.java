/*
 * Turns a bitmap into a black-and-white bitmap in a fixed sequence. binarize loads the pixels into
 * static fields, converts them to opaque gray in place, finds their range, iterates a threshold
 * from the middle of that range, and then rewrites each pixel as black or white against that
 * threshold. Every step reads and writes the same static width, height and pixel array, so the
 * steps only work in this order and only one binarize call may run at a time.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageBinarizer {

    private static int width;
    private static int height;
    private static Bitmap source;
    /**
     * Row-major ARGB values of the image being processed, indexed as y*width+x; each step
     * overwrites it in place.
     */
    private static int[] pixels;

    /**
     * 迭代法求阈值：按当前阈值把像素分成小于和大于阈值的两类，
     * 取两类平均值的中值作为新阈值，直到阈值不再变化。
     *
     * @param lowerValue
     * @param upperValue
     * @return
     */
    private static int otsuThreshold(int lowerValue, int upperValue) {
        int threshold;
        // 试探性阈值
        int cur = (upperValue + lowerValue) / 2;
        // The range bounds only seed this first guess; later rounds depend on the pixels alone.
        int preCur = cur;
        do {
            double loSum = 0, hiSum = 0;
            double loCount = 0, hiCount = 0;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int coordinator = y * width + x;
                    int argb = pixels[coordinator];
                    // Comparisons use the whole packed ARGB int, not one channel, and a pixel
                    // exactly equal to preCur joins neither class.
                    if (argb < preCur) {
                        loSum += argb;
                        loCount++;
                    }
                    if (argb > preCur) {
                        hiSum += argb;
                        hiCount++;
                    }
                }
            }
            // The cast applies to the sum of the two class means before the integer halving: means
            // 10.0 and 21.0 give (int)31.0 = 31, then 31 / 2 = 15.
            threshold = (int) (loSum / loCount + hiSum / hiCount) / 2;
            // 满足条件则退出
            if (preCur == threshold) {
                break;
            }
            preCur = threshold;
        } while (true);
        return threshold;
    }

    /**
     * 灰度化函数-对图像进行灰度化处理
     *
     * @return
     */
    private static Bitmap toGrayscale() {

        // 灰度化(权重算法)
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int coordinator = y * width + x;
                int argb = pixels[coordinator];
                int r = (argb & 0xFF0000) >> 16;
                int g = (argb & 0x00FF00) >> 8;
                int b = (argb & 0x0000FF);
                // Weighted gray value truncated to int: r=200, g=100, b=50 gives 60.0 + 59.0 + 5.5
                // = 124.5, stored as 124 in all three channels with alpha 0xFF.
                int pixel = (int) (g * 0.59 + r * 0.3 + b * 0.11);
                argb = (0xFF << 24) | (pixel << 16) | (pixel << 8) | pixel;
                pixels[coordinator] = argb;
            }
        }

        Bitmap grayscale = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        grayscale.setPixels(pixels, 0, width, 0, 0, width, height);
        return grayscale;
    }

    /**
     * 最终的二值化操作，根据上一步的阈值完成对原图像像素点黑白化操作。
     *
     * @param T
     * @return
     */
    private static Bitmap applyThreshold(int T) {
        int r = 0;
        System.out.println("-----T--------" + T);
        // 二值化（阈值下调 2000000）
        T = T - 2000000;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int coordinator = y * width + x;
                r = pixels[coordinator];
                // Pixels below the lowered T become opaque black and all others opaque white,
                // replacing the gray values in pixels.
                if(r<T){
                    pixels[coordinator]=Color.rgb(0,0,0);
                }
                else
                    pixels[coordinator]=Color.rgb(255,255,255);
            }
        }
        Bitmap grayscale = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);

        grayscale.setPixels(pixels, 0, width, 0, 0, width, height);
        return grayscale;
    }

    public static Bitmap binarize(Bitmap bm) {

        loadPixels(bm);

        toGrayscale();

        int[] pixelRange = new int[2];
        findPixelRange(pixelRange);

        // Grayscale must rewrite pixels before the range and threshold are taken, and
        // applyThreshold must come last because it overwrites the gray values.
        return applyThreshold(otsuThreshold(pixelRange[0], pixelRange[1]));
    }

    /**
     * 查找像素值范围。
     *
     * @param bound
     * @return
     */
    private static void findPixelRange(int[] bound) {

        int argb;
        int max = Integer.MIN_VALUE;
        // min starts at 255 and max at Integer.MIN_VALUE, so bound[0] is at most 255 whatever the
        // pixels hold.
        int min = 255;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                argb = pixels[y * width + x];
                max = argb > max ? argb : max;
                min = argb < min ? argb : min;
            }
        }
        bound[0] = min;
        bound[1] = max;
    }

    private static void loadPixels(Bitmap src) {

        source = src;

        width = source.getWidth();
        height = source.getHeight();
        // A fresh array is made on each call, and getPixels copies with stride width, so the index
        // of (x, y) is y*width+x.
        pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
    }
}
