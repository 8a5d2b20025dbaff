package com.ibm.datatools.appmgmt.common.all.api;

/**
 * Manages file information associated with a process (or the runId)
*/

public interface MDFileInfo
{
    /**
     * Entries returned by AppManager.listFilesFor can be passed to AppManager.getFile.
     */
    String getSourceName();
    long getImportTime();
}
