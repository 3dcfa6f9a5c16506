/*
 * Declares an empty checked exception type with no fields or behaviour of its own.
 */
package app.core.base.impl.camera.impl;

public class CameraException extends Exception {

}
