package com.ibm.datatools.routines.ui.imports;

/**
 * interface to be implemented by routine source code parser
 */
public interface IImportParser 
{
	/**
	 * method to parse a stored procedure
	 * @param sourceName
	 * @param p_IWA
	 * @return true if the stored procedure parsed successfully
	 */
	public boolean parseStoredProcedure(String sourceName, ImportWizardAssist p_IWA);
	/**
	 * method to parse a UDF
	 * @param sourceName
	 * @param p_IWA
	 * @return true if the UDF parsed successfully
	 */
	public boolean parseUDF(String sourceName, ImportWizardAssist p_IWA);
}
