// Stands in for com.ibm.ccl.erf.repository.internal.interfaces.IERFClient of another product's report framework
// (not served): a client of the repository and the reports it added.
package com.ibm.ccl.erf.repository.internal.interfaces;

import java.net.URL;
import java.util.Map;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;

public interface IERFClient {

	/** The client's report of a design URL, or null. */
	IERFReportDefinition getReport(URL reportURL);

	/** Adds a report of the client in a category (its description and icon optional). */
	void addReport(String description, URL iconURL, String categoryID, String name, String id, URL reportURL,
			Map properties, boolean builtIn);
}
