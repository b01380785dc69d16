/*
 * Contract for objects that report an integer view type to an adapter.
 */
package adapter.item.type;

public interface ItemTypeProvider {
    int getItemType();
}
