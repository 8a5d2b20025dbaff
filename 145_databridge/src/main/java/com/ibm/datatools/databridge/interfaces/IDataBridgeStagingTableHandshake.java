package com.ibm.datatools.databridge.interfaces;

/**
 * A data bridge answering the staging table API's handshake: the caller's DDL and API versions and provider checked, the supported versions answered. It is contributed to the bridges extension point like any
 * other data bridge.
 */
public interface IDataBridgeStagingTableHandshake extends IDataBridge {
}
