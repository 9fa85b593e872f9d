/*
 * Carries a category's numeric id and name between Android components as a Parcelable.
 * writeToParcel writes the id, then the name. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.soltara.a4kwallpapers.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryId implements Parcelable {
    public int categoryId;
    public String categoryName;

    public CategoryId(int id, String name) {
        categoryId = id;
        categoryName = name;
    }
    public CategoryId(Parcel in) {
        // The read order must match writeToParcel's write order, int before string, or each field
        // receives the other's data.
        categoryId = in.readInt();
        categoryName = in.readString();
    }
    //#GETTERS SETTERS
    private int getCategoryId() {
        return categoryId;
    }

    private void setCategoryId(int id) {
        categoryId = id;
    }

    private String getCategoryName() {
        return categoryName;
    }

    private void setCategoryName(String name) {
        categoryName = name;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }

    public static final Parcelable.Creator<CategoryId> CREATOR = new Parcelable.Creator<CategoryId>() {
        @Override
        public CategoryId createFromParcel(Parcel in) {
            return new CategoryId(in);
        }
        @Override
        public CategoryId[] newArray(int size) {
            return new CategoryId[size];
        }
    };
}
