// Stands in for com.ibm.ccl.erf.core.internal.ReportManifestInfo of another product's report framework (not
// served): one report of a report manifest, its properties by name (the kinds of file it applies to ...).
package com.ibm.ccl.erf.core.internal;

import java.util.Properties;

public class ReportManifestInfo {

	private final Properties properties;

	public ReportManifestInfo(Properties properties) {
		this.properties = properties;
	}

	/** A property of the report, or null where the manifest does not set it. */
	public String getPropertyValue(String name) {
		return properties.getProperty(name);
	}
}
