package com.ibm.datatools.changecmd.core.deploy;

/**
 * What a deployment keeps in its command log of one command that ran.
 */
public interface ICommandLogData {
}
