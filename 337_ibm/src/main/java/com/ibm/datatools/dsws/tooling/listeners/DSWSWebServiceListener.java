/*
 * Callback told when a project's deployment state on a named web server changes.
 */
package com.ibm.datatools.dsws.tooling.listeners;

public interface DSWSWebServiceListener extends DSWSListener {
    public void serviceStateChanged(int newState, String projectName, String webServerName);
}
