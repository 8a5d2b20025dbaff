/*
 * Builds monitor and controller servers through static methods, each of which first traces its
 * entry and arguments on the global DataLogger when one is set. Monitor overloads pass their
 * arguments straight to MonitorServerImpl. The controller's port can be replaced by a port read
 * from the pdq.cmx.controllerURL property.
 */
package com.ibm.pdq.cmx.server;

import com.ibm.pdq.cmx.internal.controller.ControllerServerImpl;
import com.ibm.pdq.cmx.internal.monitor.MonitorServerImpl;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

public abstract class ServerFactory {
    @Deprecated
    public static Monitor createMonitorServer(int port, boolean useDaemonThreads) {
        DataLogger l = Log.getGlobalLogger();
        if (l != null)
            l.enter(ServerFactory.class.getSimpleName(), "createMonitorServer", port, useDaemonThreads);
        // Defaults for the short form: client versions 1 through 3, latest configuration not
        // required.
        MonitorServerImpl ms = new MonitorServerImpl(port, useDaemonThreads, 1, 3, false);
        return ms;
    }
    
    @Deprecated
    public static Monitor createMonitorServer(int port, boolean useDaemonThreads, int minClientVersion, int maxClientVersion, boolean requireLatestConfig) {
        DataLogger l = Log.getGlobalLogger();
        if (l != null)
            l.enter(ServerFactory.class.getSimpleName(), "createMonitorServer", port, useDaemonThreads, minClientVersion, maxClientVersion, requireLatestConfig);
        MonitorServerImpl ms = new MonitorServerImpl(port, useDaemonThreads, minClientVersion, maxClientVersion, requireLatestConfig);
        return ms;
    }
    
    public static Monitor createMonitorServer(int port, boolean useDaemonThreads, int minClientVersion, int maxClientVersion) {
        DataLogger l = Log.getGlobalLogger();
        if (l != null)
            l.enter(ServerFactory.class.getSimpleName(), "createMonitorServer", port, useDaemonThreads, minClientVersion, maxClientVersion);
        // Uses the four-argument constructor, so no requireLatestConfig value is passed here.
        MonitorServerImpl ms = new MonitorServerImpl(port, useDaemonThreads, minClientVersion, maxClientVersion);
        return ms;
    }

    public static Controller createControllerServer(int port, boolean useDaemonThreads) {
        DataLogger l = Log.getGlobalLogger();
        if (l != null)
            l.enter(ServerFactory.class.getSimpleName(), "createControllerServer", port, useDaemonThreads);
        // -1 marks "no usable port from properties", which makes the port argument win below.
        int portFromPropertiesFile_ = -1;
        String controllerURL = DataProperties.getProperty("pdq.cmx.controllerURL");
        if(controllerURL != null) {
            // The port is taken after the last colon, so "host:9999" gives index 4 and substring
            // "9999"; a colon only at position 0 (index 0) is not used.
            int index = controllerURL.lastIndexOf(':');
            if(index > 0) {
                try {
                    // Surrounding spaces are trimmed, but any other trailing text such as
                    // "host:9999/db" fails to parse and leaves -1.
                    portFromPropertiesFile_ = Integer.valueOf(controllerURL.substring(index+1).trim());
                } catch (NumberFormatException e) {
                    portFromPropertiesFile_ = -1;
                }
            }
        }
        // A property port of 0 or more wins, 0 included; a parsed negative value such as from
        // "host:-5" falls back to the port argument.
        ControllerServerImpl cs = new ControllerServerImpl(portFromPropertiesFile_ >=0 ? portFromPropertiesFile_ : port, useDaemonThreads);
        return cs;
    }   
}
