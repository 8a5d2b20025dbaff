/*
 * Declares a monitor server: a Server that also accepts an event handler and registrations of data
 * sources or locations to watch, each chosen by a regex with a suspend flag and a client level
 * range. The newest registrations also take event ID and event class filters; the two deprecated
 * overloads take none.
 */
package com.ibm.pdq.cmx.server;

public interface Monitor extends Server {
    public void registerEventHandler(EventHandler eventHandler);
    @Deprecated
    public void registerMonitoredDataSource(String dataSourceRegex, boolean suspend, int minClientLevel, int maxClientLevel);
    @Deprecated
    public void registerMonitoredDataSource(String locationRegex, int dataSourceType, String dataSourceRegex, boolean suspend, int minClientLevel, int maxClientLevel);
    public void registerMonitoredDataSource(String locationRegex, int dataSourceType, String dataSourceRegex, boolean suspend, int minClientLevel, int maxClientLevel, int[] eventIDs, String[] eventClasses);
    public void registerMonitoredDataSource(String dataSourceRegex, boolean suspend, int minClientLevel, int maxClientLevel, int[] eventIDs, String[] eventClasses);
    public void registerMonitoredLocation(String locationRegex, boolean suspend, int minClientLevel, int maxClientLevel, int[] eventIDs, String[] eventClasses);
}
