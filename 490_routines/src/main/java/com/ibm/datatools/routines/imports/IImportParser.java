package com.ibm.datatools.routines.imports;

/**
 * Interface for the external parser class
 * to be used as a wizard for importing stored procedure
 *
 */
public interface IImportParser {
	/**
	 * Returns true when the text was parsed into the assist.
	 */
	public boolean parseStoredProcedure(String text, ImportWizardAssist assist);
	public boolean parseUDF(String text, ImportWizardAssist assist);
}
