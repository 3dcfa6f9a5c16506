/*
 * Abstract base for resources stored by Room: each public field maps to a named column, with id as
 * the primary key, and subclasses add their own columns and table names. The id, category and
 * resource URL are set through the constructor and have no setters. The other descriptive fields
 * start at Java defaults (null, 0, false) until their setters run. Subclasses implement the
 * Parcelable methods and must write and read these fields themselves.
 */
package app.data.entity;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Also Serializable; no custom serialization methods are defined, so Java's default field-by-field
 * form is used.
 */
public abstract class Resource implements Parcelable, Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int resourceId;
    @ColumnInfo(name = "cat_id")
    public int categoryId;
    @ColumnInfo(name = "res_url")
    public String resUrl;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "size")
    public long size;
    /**
     * Stored as a boolean column; subclasses parcel it as the int 1 or 0.
     */
    @ColumnInfo(name = "is_top")
    public boolean isTop;
    @ColumnInfo(name = "lock_type")
    public int lockType;
    /**
     * A double, so prices carry floating-point rounding; for example, 0.1 + 0.2 is not exactly
     * 0.3.
     */
    @ColumnInfo(name = "price")
    public double price;
    @ColumnInfo(name = "author_id")
    public int authorId;
    @ColumnInfo(name = "author_nick")
    public String authorNick;
    @ColumnInfo(name = "author_portrait")
    public String authorPortrait;
    @ColumnInfo(name = "description")
    public String description;

    public Resource(int resourceId, int categoryId, String resUrl) {
        this.resourceId = resourceId;
        this.categoryId = categoryId;
        this.resUrl = resUrl;
    }

     /**
      * Keeps Object's default form of class name plus hash code; both subclasses delegate here.
      */
     public String toString() {
        return super.toString();
    }

    /**
     * The accessors are final, so subclasses cannot change how these fields are read or written.
     */
    public final int getCategoryId() {
        return categoryId;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final boolean isTop() {
        return this.isTop;
    }

    public final void setTop(boolean top) {
        this.isTop = top;
    }

    public final int getLockType() {
        return this.lockType;
    }

    public final void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final int getAuthorId() {
        return this.authorId;
    }

    public final void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public final String getAuthorNick() {
        return this.authorNick;
    }

    public final void setAuthorNick(String authorNick) {
        this.authorNick = authorNick;
    }

    public final String getAuthorPortrait() {
        return this.authorPortrait;
    }

    public final void setAuthorPortrait(String authorPortrait) {
        this.authorPortrait = authorPortrait;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
