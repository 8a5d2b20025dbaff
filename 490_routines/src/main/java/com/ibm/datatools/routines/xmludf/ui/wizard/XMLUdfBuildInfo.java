package com.ibm.datatools.routines.xmludf.ui.wizard;

import java.sql.Connection;
import java.util.Vector;

/**
 * What the XML table function is built from, gathered from the wizard's pages by its assist
 * (XMLUdfCreateWizardAssist.buildXMLUdfInfo) and read by XMLUdfMgr to write the function's query, run
 * its sample and save its column definitions: the document and style sheet parameter types (1 VARCHAR,
 * 2 CLOB), the table and row XPaths, the result columns (RoutineParameters with their relative paths),
 * the sample document, the connection. Written from its callers; it was in no part.
 */
public class XMLUdfBuildInfo {

	private Connection connection;
	private int xmlDocType;
	private int xslDocType;
	private boolean xslTransformation;
	private boolean externalAction;
	private String xmlDocFilename;
	private String tableXpath;
	private String rowXpath;
	private Vector returnTable = new Vector();

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public int getXmlDocType() {
		return xmlDocType;
	}

	public void setXmlDocType(int xmlDocType) {
		this.xmlDocType = xmlDocType;
	}

	public void setXslDocType(int xslDocType) {
		this.xslDocType = xslDocType;
	}

	public boolean isXslTransformation() {
		return xslTransformation;
	}

	public void setXslTransformation(boolean xslTransformation) {
		this.xslTransformation = xslTransformation;
	}

	public void setExternalAction(boolean externalAction) {
		this.externalAction = externalAction;
	}

	public String getXMLDocFilename() {
		return xmlDocFilename;
	}

	public void setXMLDocFilename(String xmlDocFilename) {
		this.xmlDocFilename = xmlDocFilename;
	}

	public String getTableXpath() {
		return tableXpath;
	}

	public void setTableXpath(String tableXpath) {
		this.tableXpath = tableXpath;
	}

	public String getRowXpath() {
		return rowXpath;
	}

	public void setRowXpath(String rowXpath) {
		this.rowXpath = rowXpath;
	}

	public Vector getReturnTable() {
		return returnTable;
	}

	public void setReturnTable(Vector returnTable) {
		this.returnTable = returnTable;
	}
}
