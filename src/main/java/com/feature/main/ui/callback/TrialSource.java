package com.feature.main.ui.callback;

import java.io.Serializable;

/** Where the VIP page was opened from. */
public final class TrialSource implements Serializable {
    private final String name;
    private final boolean trial;

    public TrialSource(String name, boolean trial) {
        this.name = name;
        this.trial = trial;
    }

    /** Bit 2 of the mask leaves {@code trial} at its default, false. */
    public TrialSource(String name, boolean trial, int mask, Object marker) {
        this(name, (mask & 2) == 0 && trial);
    }

    public String getName() {
        return name;
    }

    public boolean isTrial() {
        return trial;
    }
}
