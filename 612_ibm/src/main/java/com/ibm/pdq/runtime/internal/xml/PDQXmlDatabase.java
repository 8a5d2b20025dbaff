/*
 * Keeps the product name and version of the database a statement file was made on;
 * PDQXml.initOrigin fills it with init and puts it in the origin environment, and getXml writes it
 * as a database element.
 */
package com.ibm.pdq.runtime.internal.xml;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The database a statement file was made on: its product name and version.
 */
public class PDQXmlDatabase implements XmlExporter {
	private String productName_;
	private String productVersion_;

	/**
	 * If the version lookup throws, productName_ already holds its new value.
	 */
	public void init(DatabaseMetaData md) throws SQLException {
		productName_ = md.getDatabaseProductName();
		productVersion_ = md.getDatabaseProductVersion();
	}

	public String getProductName() {
		return productName_;
	}

	public void setProductName(String productName) {
		productName_ = productName;
	}

	public String getProductVersion() {
		return productVersion_;
	}

	public void setProductVersion(String productVersion) {
		productVersion_ = productVersion;
	}

	public String getXml(int indent) {
		XmlBuf buf = new XmlBuf(indent);
		buf.startElement("database");
		buf.addAttrib("productName", productName_);
		buf.addAttrib("productVersion", productVersion_);
		buf.endElement();
		return buf.toString();
	}
}
