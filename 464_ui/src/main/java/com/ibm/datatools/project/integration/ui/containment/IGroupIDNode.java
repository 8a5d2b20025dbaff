/*
 * Holds the group identifier string used for remote schema containment.
 */
package com.ibm.datatools.project.integration.ui.containment;

public interface IGroupIDNode {
	public static final String REMOTE_SCHEMAS = "com.ibm.datatools.project.integration.ui.containment.RemoteSchema"; //$NON-NLS-1$

}
