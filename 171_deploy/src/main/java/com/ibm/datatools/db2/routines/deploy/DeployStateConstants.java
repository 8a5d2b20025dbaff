package com.ibm.datatools.db2.routines.deploy;

/**
 * The constants the deploy states share.
 */
public interface DeployStateConstants {
}
