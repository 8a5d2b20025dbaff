/*
 * Registers the mapping category but never enables report generation: isGenerateReportEnabled
 * returns false for every selection.
 */
package com.ibm.datatools.publish.ui;

public class DataModelIntegratingMappingClient extends DataModelIntegratingClient {

	@Override
	public boolean isGenerateReportEnabled(Object selected) {

		boolean status = false;

		return status;
	}

	@Override
	public String getIntegratingClientCategoryID() {
		return "datatools.models.mapping";
	}
}
