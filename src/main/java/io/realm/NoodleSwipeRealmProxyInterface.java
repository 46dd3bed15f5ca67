/*
 * Declares a getter and setter for each of five swipe fields; the ids and the sent flag are boxed
 * types, so each may hold null.
 */
package io.realm;

public interface NoodleSwipeRealmProxyInterface {
    Long realmGet$event_id();
    Long realmGet$swipe_id();
    String realmGet$tag_id();
    Boolean realmGet$sent();
    String realmGet$date_time();

    public void realmSet$event_id(Long value);
    public void realmSet$swipe_id(Long value);
    public void realmSet$tag_id(String value);
    public void realmSet$sent(Boolean value);
    public void realmSet$date_time(String value);

}
