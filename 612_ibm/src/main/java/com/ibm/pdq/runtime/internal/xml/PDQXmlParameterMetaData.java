package com.ibm.pdq.runtime.internal.xml;

import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The parameters of a statement as the driver described them: mode, SQL type and its name,
 * precision, scale and nullability of each.
 */
public class PDQXmlParameterMetaData implements XmlExporter {
	private final ArrayList<Object[]> parameters_ = new ArrayList<Object[]>();

	/** reads the parameters of the statement (none for a null statement) */
	public void init(PreparedStatement stmt) throws SQLException {
		init(stmt == null ? null : stmt.getParameterMetaData());
	}

	/** reads the parameters of the metadata (none for null) */
	public void init(ParameterMetaData pmd) throws SQLException {
		parameters_.clear();
		if (pmd == null) {
			return;
		}
		for (int i = 1, n = pmd.getParameterCount(); i <= n; i++) {
			parameters_.add(new Object[] { Integer.valueOf(pmd.getParameterMode(i)),
					Integer.valueOf(pmd.getParameterType(i)), pmd.getParameterTypeName(i),
					Integer.valueOf(pmd.getPrecision(i)), Integer.valueOf(pmd.getScale(i)),
					Integer.valueOf(pmd.isNullable(i)) });
		}
	}

	public int getParameterCount() {
		return parameters_.size();
	}

	public String getXml(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<parameterMetaData>");
		for (Object[] p : parameters_) {
			XmlBuf buf = new XmlBuf(indent + 2);
			buf.startElement("parameter");
			buf.addAttrib("mode", p[0]);
			buf.addAttrib("type", p[1]);
			buf.addAttrib("typeName", p[2]);
			buf.addAttrib("precision", p[3]);
			buf.addAttrib("scale", p[4]);
			buf.addAttrib("nullable", p[5]);
			buf.endElement();
			b.append(XmlTags.CRLF).append(buf);
		}
		b.append(XmlTags.CRLF).append(pad).append("</parameterMetaData>");
		return b.toString();
	}
}
