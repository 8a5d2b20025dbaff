// Stands in for com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition of another product's report framework
// (not served): a report known to the repository: its design's URL, name and client.
package com.ibm.ccl.erf.repository.interfaces;

import java.net.URL;

public interface IERFReportDefinition {

	URL getReportURL();

	String getName();

	/** The id of the client the report was added by. */
	String getClientID();
}
