/*
 * Declares onItemsLoaded, a single callback receiving a list of ImageItem objects.
 */
package com.soltara.a4kwallpapers.events;

import com.soltara.a4kwallpapers.model.ImageItem;

import java.util.List;

public interface ItemsListener {
    void onItemsLoaded(List<ImageItem> items);
}
