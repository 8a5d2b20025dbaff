package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

/**
 * Base class for zSeries storage flat folders.
 */
public abstract class StorageFlatFolder {
}
