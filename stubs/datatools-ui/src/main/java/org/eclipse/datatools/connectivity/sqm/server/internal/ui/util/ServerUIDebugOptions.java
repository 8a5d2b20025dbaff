// Stands in for the data tools ServerUIDebugOptions (connectivity.sqm.server.ui): the debug option names
// the server explorer logs under.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util;

public class ServerUIDebugOptions {
	public static final String SERVER_EXPLORER_LOG = "org.eclipse.datatools.connectivity.sqm.server.ui/serverExplorer/log"; //$NON-NLS-1$
}
