package com.ibm.pdq.runtime.internal.xml;

import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The columns of a query's result as the driver described them before it ran: label, SQL type and
 * its name, precision, scale and nullability of each.
 */
public class PDQXmlResultSetMetaData implements XmlExporter {
	private final ArrayList<Object[]> columns_ = new ArrayList<Object[]>();

	/** reads the result columns of the statement (none when the driver does not describe them) */
	public void init(PreparedStatement stmt) throws SQLException {
		columns_.clear();
		ResultSetMetaData md = stmt == null ? null : stmt.getMetaData();
		if (md == null) {
			return;
		}
		for (int i = 1, n = md.getColumnCount(); i <= n; i++) {
			columns_.add(new Object[] { md.getColumnLabel(i), Integer.valueOf(md.getColumnType(i)),
					md.getColumnTypeName(i), Integer.valueOf(md.getPrecision(i)), Integer.valueOf(md.getScale(i)),
					Integer.valueOf(md.isNullable(i)) });
		}
	}

	public int getColumnCount() {
		return columns_.size();
	}

	public String getXml(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<resultSetMetaData>");
		for (Object[] c : columns_) {
			XmlBuf buf = new XmlBuf(indent + 2);
			buf.startElement("column");
			buf.addAttrib("label", c[0]);
			buf.addAttrib("type", c[1]);
			buf.addAttrib("typeName", c[2]);
			buf.addAttrib("precision", c[3]);
			buf.addAttrib("scale", c[4]);
			buf.addAttrib("nullable", c[5]);
			buf.endElement();
			b.append(XmlTags.CRLF).append(buf);
		}
		b.append(XmlTags.CRLF).append(pad).append("</resultSetMetaData>");
		return b.toString();
	}
}
