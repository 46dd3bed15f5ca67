/*
 * Declares a getter and setter for each of seven swipe data fields, with date_time held as a
 * string.
 */
package io.realm;

public interface NoodleSwipeDataRealmProxyInterface {

    /**
     * event_id is a primitive int here, unlike the boxed Long ids beside it, so it cannot be null.
     */
    int realmGet$event_id();
    Long realmGet$data_id();
    Long realmGet$swipe_id();
    String realmGet$type();
    String realmGet$data();
    Boolean realmGet$sent();
    String realmGet$date_time();

    public void realmSet$event_id(int value);
    public void realmSet$data_id(Long value);
    public void realmSet$swipe_id(Long value);
    public void realmSet$type(String value);
    public void realmSet$data(String value);
    public void realmSet$sent(Boolean value);
    public void realmSet$date_time(String value);

}
