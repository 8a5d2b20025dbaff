// Stands in for the report repository and model of another product's report framework (com.ibm.ccl.erf.repository,
// not served): the reports that can be run, and the clients that added them, kept for the session.
package com.ibm.ccl.erf.repository.internal.impl;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;
import com.ibm.ccl.erf.repository.interfaces.IERFRepository;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFClient;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFClientManager;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFModel;

public class ERFRepository implements IERFRepository, IERFModel, IERFClientManager {

	private final Map<String, IERFReportDefinition> reports = new LinkedHashMap<String, IERFReportDefinition>();
	private final Map<String, IERFClient> clients = new LinkedHashMap<String, IERFClient>();

	public synchronized void addReport(IERFReportDefinition report) {
		reports.put(report.getReportURL().toString(), report);
	}

	public synchronized IERFReportDefinition getReport(String reportURL) {
		return reports.get(reportURL);
	}

	public IERFClientManager getClientManager() {
		return this;
	}

	public synchronized IERFClient getClient(final String id) {
		IERFClient client = clients.get(id);
		if (client == null) {
			client = new IERFClient() {
				private final Map<String, IERFReportDefinition> own = new LinkedHashMap<String, IERFReportDefinition>();

				public IERFReportDefinition getReport(URL reportURL) {
					return own.get(reportURL.toString());
				}

				public void addReport(String description, URL iconURL, String categoryID, String name, String reportID,
						URL reportURL, Map properties, boolean builtIn) {
					own.put(reportURL.toString(),
							new ERFReportDefinition(id, name, reportURL));
				}
			};
			clients.put(id, client);
		}
		return client;
	}
}
