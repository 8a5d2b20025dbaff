// Stands in for com.ibm.ccl.erf.repository.internal.impl.ERFReportDefinition of another product's report
// framework (not served).
package com.ibm.ccl.erf.repository.internal.impl;

import java.net.URL;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;

public class ERFReportDefinition implements IERFReportDefinition {

	private final URL reportURL;
	private final String name, clientID;

	public ERFReportDefinition(String clientID, String name, URL reportURL) {
		this.clientID = clientID;
		this.name = name;
		this.reportURL = reportURL;
	}

	public URL getReportURL() { return reportURL; }
	public String getName() { return name; }
	public String getClientID() { return clientID; }
}
