/*
 * Wraps one entry of a sectioned list so that the adapter can tell day headers from media rows
 * through isHeader().
 */
package app.device.model;

import adapter.item.type.BaseItemType;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned media list: a day header (data is its text) or a media item (data is the
 * MediaItem2); BaseItemType gives its item type.
 */
public class AdapterRow extends BaseItemType implements SectionEntity {
    public final boolean isHeader;
    public final Object data;

    public AdapterRow(boolean isHeader, Object data) {
        this.isHeader = isHeader;
        this.data = data;
    }

    /**
     * The adapter reads this to pick a header row or a media row; it returns the flag fixed at
     * construction.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
