/*
 * Keeps the name and version of the JDBC driver a statement file was made with, read by init from
 * the connection's metadata or set directly, and writes them as a driver element.
 */
package com.ibm.pdq.runtime.internal.xml;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The JDBC driver a statement file was made with: its name and version.
 */
public class PDQXmlDriver implements XmlExporter {
	private String name_;
	private String version_;

	/**
	 * The values are read once here; after that, only the setters change them.
	 */
	public void init(DatabaseMetaData md) throws SQLException {
		name_ = md.getDriverName();
		version_ = md.getDriverVersion();
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getVersion() {
		return version_;
	}

	public void setVersion(String version) {
		version_ = version;
	}

	public String getXml(int indent) {
		XmlBuf buf = new XmlBuf(indent);
		buf.startElement("driver");
		buf.addAttrib("name", name_);
		buf.addAttrib("version", version_);
		buf.endElement();
		return buf.toString();
	}
}
