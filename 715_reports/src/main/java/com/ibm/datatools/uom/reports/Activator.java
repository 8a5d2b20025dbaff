package com.ibm.datatools.uom.reports;

import com.ibm.datatools.uom.reports.provider.DeployHTMLReportProvider;

import org.eclipse.core.runtime.Plugin;

/**
 * The deployment reports plug-in: it gives the report provider of a database product and version.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.uom.reports"; //$NON-NLS-1$

	/** The provider of deployment reports; one HTML report serves every product and version. */
	public static DeployHTMLReportProvider getDeployReportProvider(String product, String version) {
		return new DeployHTMLReportProvider();
	}
}
