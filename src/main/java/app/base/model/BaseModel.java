package app.base.model;

/**
 * An item of the editor's panels.
 */
public class BaseModel {
}
