package com.ibm.datatools.enterprise.deployment.util;

import com.ibm.datatools.enterprise.deployment.ui.internal.ExportInfo;

import java.io.File;

/**
 * One kind of configuration that the enterprise deployment exports (connections, preferences ...),
 * contributed at the extension point com.ibm.datatools.enterprise.deployment.ui.deploymentItems.
 */
public abstract class AbstractEnterpriseDeploymentItem {

	/**
	 * Writes this item's configuration into temporary files and returns them; null when the export
	 * options leave this item out.
	 */
	public abstract File[] exportToTempFile(ExportInfo info);

	/**
	 * Removes the temporary files of the last export.
	 */
	public abstract boolean cleanTempFile();
}
