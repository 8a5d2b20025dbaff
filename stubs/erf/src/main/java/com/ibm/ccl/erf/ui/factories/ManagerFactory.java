// Stands in for com.ibm.ccl.erf.ui.factories.ManagerFactory of another product's report framework (not served).
package com.ibm.ccl.erf.ui.factories;

public class ManagerFactory {

	private static final ManagerFactory INSTANCE = new ManagerFactory();

	public static ManagerFactory getInstance() {
		return INSTANCE;
	}

	public IRunReportManager createRunReportManager() {
		return new RunReportManager();
	}
}
