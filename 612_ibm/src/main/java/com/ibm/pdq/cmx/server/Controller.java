// Written for 612_ibm: the controller server interface of the data access runtime's connection management, in no
// part; from ControllerServerImpl (its @Override methods) and ServerFactory.createControllerServer.
package com.ibm.pdq.cmx.server;

/** A controller server: tells connecting data sources their properties and the monitor to report to. */
public interface Controller extends Server {

	/** Every data source that looks up its properties is told to report to this monitor. */
	public void registerOverrideMonitor(String host, int port, boolean monitorEnabled, int level, int interval, int[] supportedKeyTypes);
}
