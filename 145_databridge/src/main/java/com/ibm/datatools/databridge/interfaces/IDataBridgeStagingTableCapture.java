package com.ibm.datatools.databridge.interfaces;

/**
 * A data bridge answering the staging table API's capture request: the statements a monitor put in a staging table captured into a new query tuning workload. It is contributed to the bridges extension point like any
 * other data bridge.
 */
public interface IDataBridgeStagingTableCapture extends IDataBridge {
}
