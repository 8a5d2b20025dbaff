/*
 * Keeps the driver, database and connection that an origin records and writes them as one
 * originEnvironment element. Each part that is set goes on its own line two spaces deeper, in that
 * order. Its static pad also gives the other exporters of the package their indentation.
 */
package com.ibm.pdq.runtime.internal.xml;

/**
 * Where the statements of a statement file were captured: driver, database and connection.
 */
public class PDQXmlOriginEnvironment implements XmlExporter {
	private PDQXmlDriver driver_;
	private PDQXmlDatabase database_;
	private PDQXmlConnection connection_;

	public PDQXmlDriver getPDQXmlDriver() {
		return driver_;
	}

	public void setPDQXmlDriver(PDQXmlDriver driver) {
		driver_ = driver;
	}

	public PDQXmlDatabase getPDQXmlDatabase() {
		return database_;
	}

	public void setPDQXmlDatabase(PDQXmlDatabase database) {
		database_ = database;
	}

	public PDQXmlConnection getPDQXmlConnection() {
		return connection_;
	}

	public void setPDQXmlConnection(PDQXmlConnection connection) {
		connection_ = connection;
	}

	public String getXml(int indent) {
		StringBuilder b = new StringBuilder();
		// Starts with a line end, so PDQXmlOrigin can append it right after its own opening tag.
		b.append(XmlTags.CRLF).append(pad(indent)).append("<originEnvironment>");
		// Unset parts are skipped, so an environment with no parts writes only its open and close
		// tags, on two lines.
		for (XmlExporter e : new XmlExporter[] { driver_, database_, connection_ }) {
			if (e != null) {
				b.append(XmlTags.CRLF).append(e.getXml(indent + 2));
			}
		}
		b.append(XmlTags.CRLF).append(pad(indent)).append("</originEnvironment>");
		return b.toString();
	}

	/**
	 * Builds one space per unit of indent, for example 4 gives four spaces; zero or a negative
	 * indent gives no spaces.
	 */
	static String pad(int indent) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < indent; i++) {
			b.append(' ');
		}
		return b.toString();
	}
}
