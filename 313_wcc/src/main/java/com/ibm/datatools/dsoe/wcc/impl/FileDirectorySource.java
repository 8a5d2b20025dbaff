package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type FILE DIRECTORY.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class FileDirectorySource extends SourceImpl
{
}
