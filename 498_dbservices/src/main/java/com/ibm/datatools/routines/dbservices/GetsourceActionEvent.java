package com.ibm.datatools.routines.dbservices;

/**
 * Action Event of getting a routine's source from the server: whether it is SQLJ and the DB2
 * package it belongs to.
 */
public class GetsourceActionEvent extends ActionEvent {
	protected boolean isSQLJ;
	protected String myDB2PackageName;

	public boolean isSQLJ() {
		return isSQLJ;
	}

	public void setSQLJ(boolean sqlj) {
		isSQLJ = sqlj;
	}

	public String getDB2PackageName() {
		return myDB2PackageName;
	}

	public void setDB2PackageName(String db2PackageName) {
		myDB2PackageName = db2PackageName;
	}
}
