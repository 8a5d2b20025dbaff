// Stands in for com.ibm.ccl.erf.repository.internal.impl.ERFReportDefinition of another product's report
// framework (not served).
package com.ibm.ccl.erf.repository.internal.impl;

import java.net.URL;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;

public class ERFReportDefinition implements IERFReportDefinition {

	private final URL reportURL;
	private final String name, id, categoryID, description, clientID;

	public ERFReportDefinition(String clientID, String categoryID, String name, String id, URL reportURL,
			String description) {
		this.clientID = clientID;
		this.categoryID = categoryID;
		this.name = name;
		this.id = id;
		this.reportURL = reportURL;
		this.description = description;
	}

	public URL getReportURL() { return reportURL; }
	public String getName() { return name; }
	public String getID() { return id; }
	public String getCategoryID() { return categoryID; }
	public String getDescription() { return description; }
	public String getClientID() { return clientID; }
}
