/*
 * Declares a realmGet$/realmSet$ accessor pair for each of eight event fields, and each setter
 * takes its getter's type.
 */
package io.realm;

public interface NoodleEventRealmProxyInterface {
    long realmGet$event_id();
    String realmGet$local_path();
    String realmGet$load_page();
    String realmGet$zip_url();
    /**
     * This is a boxed Boolean, so callers testing current must handle null before unboxing.
     */
    Boolean realmGet$current();
    String realmGet$fileDataHash();
    long realmGet$virtual_reader_id();
    String realmGet$eventConfig();

    void realmSet$event_id(long value);
    void realmSet$local_path(String value);
    void realmSet$load_page(String value);
    void realmSet$current(Boolean value);
    void realmSet$zip_url(String value);
    void realmSet$virtual_reader_id(long value);
    void realmSet$fileDataHash(String value);
    void realmSet$eventConfig(String eventConfig);
}
