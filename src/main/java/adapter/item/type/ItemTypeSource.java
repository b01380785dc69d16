/*
 * Extends ItemTypeProvider without adding members. BaseItemType implements it.
 */
package adapter.item.type;

public interface ItemTypeSource extends ItemTypeProvider {
}
