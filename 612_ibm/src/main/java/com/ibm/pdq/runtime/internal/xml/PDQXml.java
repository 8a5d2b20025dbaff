package com.ibm.pdq.runtime.internal.xml;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A statement file: its origin and its statement sets. It is written in pieces by
 * {@link PDQXmlWriter} (start, the sets, end) and read back by {@link PDQXmlReader}.
 */
public class PDQXml {
	/** capture counters written into the file's captureRecord when it is ended */
	public static int lastCursorIndex__ = 0;
	public static int lastSqlIndex__ = 0;
	public static int nonParameterizedSqlCount__ = 0;
	/** the origin type of the file being written, and whether its database is DB2 for z/OS */
	public static String currentOriginType__ = null;
	public static boolean isDB2forZOS__ = false;

	private PDQXmlOrigin origin_;
	private final ArrayList<PDQXmlStatementSet> statementSets_ = new ArrayList<PDQXmlStatementSet>();

	public PDQXmlOrigin getOrigin() {
		return origin_;
	}

	public void setOrigin(PDQXmlOrigin origin) {
		origin_ = origin;
		currentOriginType__ = origin == null ? null : origin.getOriginType();
	}

	/**
	 * Sets the origin of the given type, its environment read from the connection (none without
	 * one).
	 */
	public void initOrigin(Connection con, String originType) throws SQLException {
		PDQXmlOrigin origin = new PDQXmlOrigin();
		origin.setOriginType(originType);
		isDB2forZOS__ = false;
		if (con != null) {
			DatabaseMetaData md = con.getMetaData();
			PDQXmlDriver driver = new PDQXmlDriver();
			driver.init(md);
			PDQXmlDatabase db = new PDQXmlDatabase();
			db.init(md);
			PDQXmlConnection conn = new PDQXmlConnection();
			conn.init(md);
			PDQXmlOriginEnvironment env = new PDQXmlOriginEnvironment();
			env.setPDQXmlDriver(driver);
			env.setPDQXmlDatabase(db);
			env.setPDQXmlConnection(conn);
			origin.setPDQXmlOriginEnvironment(env);
			String product = md.getDatabaseProductName();
			isDB2forZOS__ = product != null && product.startsWith("DB2") && product.indexOf("z/OS") >= 0;
		}
		setOrigin(origin);
	}

	public ArrayList<PDQXmlStatementSet> getStatementSets() {
		return statementSets_;
	}

	public void addStatementSet(PDQXmlStatementSet set) {
		statementSets_.add(set);
	}

	/** the root element's start, the origin and the capture record placeholder */
	public String getXmlStart(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<root version=\"1.0\">");
		if (origin_ != null) {
			b.append(XmlTags.CRLF).append(origin_.getXml(indent + 2));
		}
		b.append(XmlTags.CRLF).append(PDQXmlOriginEnvironment.pad(indent + 2)).append(
				"<captureRecord lastCursorIndex=\"0\" lastSqlIndex=\"0\" nonParameterizedSqlCount=\"0\"/>");
		return b.toString();
	}

	public String getXmlEnd(int indent) {
		return PDQXmlOriginEnvironment.pad(indent) + "</root>";
	}
}
