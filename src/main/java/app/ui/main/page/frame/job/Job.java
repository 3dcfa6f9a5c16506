package app.ui.main.page.frame.job;

import velvolor.FrameMenuView;

/**
 * The work of the frame panel, done by its host: {@link #start} when the panel shows (the host gives the panel
 * its frames), {@link #handleFrame} for a tapped frame, {@link #close} to keep the frame and close, {@link #cancel}
 * to drop it.
 */
public interface Job {
    void start();

    void handleFrame(FrameMenuView.Frame frame);

    void close();

    void cancel();
}
