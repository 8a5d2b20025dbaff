package com.ibm.datatools.routines.dbservices;

public class BuildActionEvent extends ActionEvent {
	protected String myNewSpecificName;
	protected String myNewSQLPackageName;
	protected boolean isRoutineExists = false;

	/**
	 * Returns the specificName.
	 * @return String
	 */
	public String getSpecificName() {
		return myNewSpecificName;
	}

	/**
	 * Returns the sqlpackageName.
	 * @return String
	 */
	public String getSQLPackageName() {
		return myNewSQLPackageName;
	}

	/**
	 * Sets the specificName.
	 * @param specificName The specificName to set
	 */
	public void setSpecificName(String specificName) {
		myNewSpecificName = specificName;
	}

	/**
	 * Sets the sqlpackageName.
	 * @param sqlpackageName The sqlpackageName to set
	 */
	public void setSQLPackageName(String sqlpackageName) {
		myNewSQLPackageName = sqlpackageName;
	}
	/**
	 * Returns whether the routine already exists on the server when building
	 * @return boolean
	 */
	public boolean isRoutineExists() {
		return isRoutineExists;
	}
	/**
	 * Sets on the event if the routine already exists
	 * @param isRoutineExists The boolean to set the routine as existing in the event
	 */
	public void setRoutineExists(boolean isRoutineExists) {
		this.isRoutineExists = isRoutineExists;
	}
}
