/*
 * Keeps the URL and user name of the connection a statement file was made on, filled by init from
 * the connection's metadata or through the setters, and written out as a single connection
 * element.
 */
package com.ibm.pdq.runtime.internal.xml;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The connection a statement file was made on: its URL and user.
 */
public class PDQXmlConnection implements XmlExporter {
	private String url_;
	private String userName_;

	/**
	 * If getUserName throws, url_ already holds its new value.
	 */
	public void init(DatabaseMetaData md) throws SQLException {
		url_ = md.getURL();
		userName_ = md.getUserName();
	}

	public String getUrl() {
		return url_;
	}

	public void setUrl(String url) {
		url_ = url;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String userName) {
		userName_ = userName;
	}

	public String getXml(int indent) {
		XmlBuf buf = new XmlBuf(indent);
		buf.startElement("connection");
		buf.addAttrib("url", url_);
		buf.addAttrib("userName", userName_);
		buf.endElement();
		return buf.toString();
	}
}
