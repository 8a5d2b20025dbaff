package com.ibm.datatools.databridge.interfaces;

/**
 * A data bridge answering the staging table API's status request: the state of a capture into a workload, named by the unique token the capture answered. It is contributed to the bridges extension point like any
 * other data bridge.
 */
public interface IDataBridgeStagingTableCheckStatus extends IDataBridge {
}
