package app.device.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned media list: a day header (data is its text) or a media item (data is the
 * MediaItem2).
 */
public class AdapterRow implements SectionEntity {
    public final boolean isHeader;
    public final Object data;

    public AdapterRow(boolean isHeader, Object data) {
        this.isHeader = isHeader;
        this.data = data;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        return isHeader ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE;
    }
}
