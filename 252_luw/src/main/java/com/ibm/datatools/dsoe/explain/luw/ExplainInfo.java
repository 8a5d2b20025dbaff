package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

/**
 * Class to store DB environment information that related to an explain
 * 
 */
public interface ExplainInfo extends IExplainInfo {
	public String getDBProductName();

	public String getDBProductVersion();

	public int getDBMajorVersion();

	public int getDBMinorVersion();

	public String getDBURL();

	public String getSchema();

	/**
	 * Special register values in effect for the explain, kept as strings.
	 */
	public String getQueryOpt();

	public String getDegree();

	public String getIsolation();

	public String getRefreshAge();

	public String getPath();

	public String getOptProfile();

	public String getMaintainedTabTypes();

	public List getWarnings();

	public ExplainStatement getExplainStatement();

	public String getAPGXMLFileName();

	public boolean isAPGXMLFileInTempPath();

	public int getQueryNo();

	/**
	 * Fix pack level of the database server, alongside its major and minor versions.
	 */
	public int getDBFixedPackID();

	public String getProductVersion();

	public ProductLicense getProductLicense();

	/**
	 * @return boolean to indicate whether the explain information is loaded from a file
	 */

	public boolean isLoadedFromFile();
	
	
	/**
	 * Indicate if the explain information gets from EXPLAIN with DETAIL mode
	 * @return true if it is explain with detail mode, otherwise, false
	 */
	public boolean isExplainedWithDetailMode();

}
