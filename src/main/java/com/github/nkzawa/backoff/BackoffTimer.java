/*
 * Produces retry delays that grow as min × factor^attempts. Each call to duration advances the
 * attempt count. The result is capped at max, with optional random jitter applied before the cap.
 * The with methods configure it in chained form, and reset restarts the sequence from min.
 */
package com.github.nkzawa.backoff;

/**
 * Computes exponentially growing delays with optional jitter.
 */
public class BackoffTimer {

    private long ms = 100;
    private long max = 10000;
    private int factor = 2;
    private double jitter = 0.0;
    private int attempts = 0;

    public BackoffTimer() {
    }

    public long duration() {
        // With min 100 and factor 2, the first four calls return 100, 200, 400 and 800, since
        // attempts increments after it is read.
        long ms = this.ms * (long)Math.pow(this.factor, this.attempts++);
        // a value below the minimum means the multiplication overflowed
        if (ms < this.ms) ms = this.max;
        if (this.jitter != 0.0) {
            double rand = Math.random();
            // Example: jitter 0.5, ms 800, rand 0.3 gives deviation 120. floor(3) is odd, so the
            // result is 920. An even digit subtracts instead.
            int deviation = (int)Math.floor(rand * this.jitter * ms);
            ms = (((int)Math.floor(rand * 10)) & 1) == 0 ? ms - deviation : ms + deviation;
        }
        // The cap is applied after jitter, so an upward deviation never exceeds max.
        return Math.min(ms, this.max);
    }

    public BackoffTimer withJitter(double jitter) {
        this.jitter = jitter;
        return this;
    }

    public BackoffTimer withMin(long min) {
        this.ms = min;
        return this;
    }

    public BackoffTimer withMax(long max) {
        this.max = max;
        return this;
    }

    public void reset() {
        // Only the attempt count is cleared; min, max and jitter settings remain.
        this.attempts = 0;
    }

    public int getAttempts() {
        return this.attempts;
    }
}
