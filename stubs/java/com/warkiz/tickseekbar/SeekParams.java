// Stand-in for TickSeekBar (com.warkiz.tickseekbar): the state passed to OnSeekChangeListener.onSeeking.
package com.warkiz.tickseekbar;

public class SeekParams {
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
