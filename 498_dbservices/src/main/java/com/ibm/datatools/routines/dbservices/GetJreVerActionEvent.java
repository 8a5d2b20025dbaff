package com.ibm.datatools.routines.dbservices;

/**
 * Action Event of asking the server for the version of its Java runtime.
 */
public class GetJreVerActionEvent extends ActionEvent {
	protected String myJreVersion;

	public String getJreVersion() {
		return myJreVersion;
	}

	public void setJreVersion(String jreVersion) {
		myJreVersion = jreVersion;
	}
}
