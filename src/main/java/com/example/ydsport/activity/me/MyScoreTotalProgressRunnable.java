/*
 * Animates the win-rate bar: it raises progress by one every 10 ms until it reaches totalDto's win
 * rate, passing each value to setProgressNotInUiThread. A rate of 40 starting from 0 takes 40
 * steps, at least 0.4 s.
 */
package com.example.ydsport.activity.me;

class MyScoreTotalProgressRunnable implements Runnable {
    final MeMyScoreTotalAct scoreTotalAct;

    MyScoreTotalProgressRunnable(MeMyScoreTotalAct scoreTotalAct) {
        this.scoreTotalAct = scoreTotalAct;
    }

    @Override
    public void run() {
        while (scoreTotalAct.progress < scoreTotalAct.totalDto.getWinRate()) {
            scoreTotalAct.progress++;
            scoreTotalAct.progressBar.setProgressNotInUiThread(scoreTotalAct.progress);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
