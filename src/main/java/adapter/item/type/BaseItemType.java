/*
 * Gives adapter rows a view type from their header flag.
 */
package adapter.item.type;

import app.device.model.AdapterRow;

public abstract class BaseItemType implements ItemTypeSource {
    /**
     * The instance is cast to AdapterRow, so a subclass that is not an AdapterRow throws
     * ClassCastException here.
     */
    @Override
    public int getItemType() {
        // Header rows report -99, all other rows -100
        if (((AdapterRow) this).isHeader) {
            return -99;
        }
        return -100;
    }
}
