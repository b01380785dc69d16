// Stand-in for Realm Java (native core in its served AAR): the accessor interface Realm's annotation processor generates for DeviceBean.
package io.realm;

public interface com_lorvalin_mic_common_bean_DeviceBeanRealmProxyInterface {
    String realmGet$device();

    void realmSet$device(String value);

    String realmGet$deviceName();

    void realmSet$deviceName(String value);

    String realmGet$devicewifi();

    void realmSet$devicewifi(String value);

    boolean realmGet$isLink();

    void realmSet$isLink(boolean value);
}
