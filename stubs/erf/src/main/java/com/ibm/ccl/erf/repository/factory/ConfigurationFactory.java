// Stands in for com.ibm.ccl.erf.repository.factory.ConfigurationFactory of another product's report framework
// (not served).
package com.ibm.ccl.erf.repository.factory;

import com.ibm.ccl.erf.ui.services.impl.RunReportConfiguration;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public class ConfigurationFactory {

	private static final ConfigurationFactory INSTANCE = new ConfigurationFactory();

	public static ConfigurationFactory getInstance() {
		return INSTANCE;
	}

	public IRunReportConfiguration createRunReportConfiguration() {
		return new RunReportConfiguration();
	}
}
