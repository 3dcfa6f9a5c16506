package com.core.app.common.state;

/** Whether the trial page is showing, and its state (0 gone, 1 shown). */
public final class BasePage {
    public static final BasePage INSTANCE = new BasePage();

    private boolean active;
    private int state;

    private BasePage() {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
