/*
 * One shake in progress: its start and latest strong-reading timestamps, in nanoseconds.
 */
package com.example.ydsport.shake;

class ShakeRecord{
    long startTime;
    long endTime;
    final ShakeDetector owner;
    ShakeRecord(ShakeDetector owner){
        this.owner = owner;
    }
}
