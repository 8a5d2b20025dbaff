package com.ibm.datatools.dsoe.wia;

/**
 * WIAStorageManager is the interface of the WIA StorageMgr tier
 *
 */
public interface WIAStorageManager
{
}
