package app.ads.dismiss;

/**
 * A media item of the image server's list.
 */
public class MediaItem2 {
}
