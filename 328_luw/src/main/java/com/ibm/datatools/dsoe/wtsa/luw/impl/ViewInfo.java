package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;

import java.util.LinkedList;

/**
 * View information used by the table store analysis
 *
 */

public class ViewInfo {
	/**
	 * Schema and name start empty rather than null, so getFullViewName can trim them without a
	 * null check unless a setter stores null.
	 */
	String schema = "";
	String name = "";
	boolean isStatsView = false;
	String viewType = "";
	WSATableImpl wsaTable = null;
	String runstatsStr = null;
	String qualifier = null;
	boolean isUserMaintained = false;
	/**
	 * Names of the tables the view depends on, kept in insertion order with no duplicates by
	 * setTabNames.
	 */
	LinkedList<String> tabNameList = new LinkedList<String>();
	String createText = null;
	
	public ViewInfo(String schema, String name, boolean isStatsView, boolean isUserMaintained, String viewTabType, String viewQualifier, String sqlText) {
		this.schema = schema;
		this.name = name;
		this.isStatsView = isStatsView;
		this.isUserMaintained = isUserMaintained;
		viewType = viewTabType;
		qualifier = viewQualifier;
		this.createText = sqlText;
	}
	
	
	public String getType() {
		return viewType;
	}

	public void setType(String viewTabType) {
		viewType = viewTabType;
	}
	
	
	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String viewQualifier) {
		qualifier = viewQualifier;
	}
	
	/**
	 * @return the schema
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * @param schema
	 *            the schema to set
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the isStatsView
	 */
	public boolean isStatsView() {
		return isStatsView;
	}

	/**
	 * @param isStatsView
	 *            the isStatsView to set
	 */
	public void setStatsView(boolean isStatsView) {
		this.isStatsView = isStatsView;
	}
	
	/**
	 * @return the isUserMaintained
	 */
	public boolean isUserMaintained() {
		return isUserMaintained;
	}

	/**
	 * @param isUserMaintained
	 *            the isUserMaintained to set
	 */
	public void setUserMaintained(boolean isUserMaintained) {
		this.isUserMaintained = isUserMaintained;
	}
	
	
	/**
	 * @return full view name
	 */
	public String getFullViewName() {
		// Quotes each part as a delimited identifier after trimming padding, for example schema
		// "S1  " and name "V" give "S1"."V".
		String name = new StringBuilder("\"").append(schema.trim()).append(
			"\"").append(".").append("\"").append(this.name.trim()).append(
			"\"").toString();

		return name;
	}
	
	  /**
	   * @return the WSATable
	   */

	public WSATableImpl getWSATable() {
		return wsaTable;
	}

	  /**
	   * @param wsaTableImp the wsaTableImp to set
	   */

	public void setWSATable(WSATableImpl wsaTableImp) {
		wsaTable = wsaTableImp;
	}
	
	  /**
	   * @return the runstatsStr
	   */
	public String getRunstats() {
		return runstatsStr;
	}

	  /**
	   * @param runstatsstr the runstatsStr to set
	   */
	  public void setRunstats(String runstatsstr) {
		  runstatsStr = runstatsstr;
	   }
	  
		/**
		   * @return the tabNameList
		   */
		public LinkedList<String> getTabNames() {
			return tabNameList;
		}

		  /**
		   * @param tabName the table name to add to tabNameList if not already present
		   */
		  public void setTabNames(String tabName) {
			  // Null names are ignored so the list holds only real table names.
			  if (tabName == null)
				  return;
			  // The contains check is a linear scan, which is fine for the few tables one view
			  // references.
			  if (!tabNameList.contains(tabName))
				  tabNameList.add(tabName);
		   }
	  
	  /**
	   * @return the sqlText
	   */
	  public String getCreateText() {
		  return createText;
	  }

	  /**
	   * @param sqlText the sqlText to set
	   */
	  public void setCreateText(String sqlText) {
		  createText = sqlText;
	   }
}
