/*
 * Callback for code that reacts when tooling service properties change.
 */
package com.ibm.datatools.dsws.tooling.listeners;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceProperties;

public interface DSWSPropertiesListener extends DSWSListener {
	public void propertiesChanged(ToolingServiceProperties changedProperties);
}
