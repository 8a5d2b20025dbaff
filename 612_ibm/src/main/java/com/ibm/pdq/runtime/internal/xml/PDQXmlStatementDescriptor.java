/*
 * Holds what a statement file records of one statement and writes it as a statementDescriptor
 * element. getXml emits, in a fixed order, the SQL texts and type as text children, then the
 * nested attribute and metadata exporters two spaces deeper, then the handler class names and the
 * section number. The reader finds each child by name. Null values are left out, except the
 * section number, which is always written. The attribute object is linked back to this descriptor
 * when it is set.
 */
package com.ibm.pdq.runtime.internal.xml;

/**
 * What a statement file keeps of one statement: its SQL, kind, cursor attributes, parameter and
 * result set metadata, the names of its handler classes and its section number.
 */
public class PDQXmlStatementDescriptor implements XmlExporter {
	private String sql_;
	private String processedSql_;
	private String statementType_;
	/**
	 * Stays zero until set; it is still written, as sectionNumber 0, which the reader parses back
	 * to zero.
	 */
	private int sectionNumber_ = 0;
	private PDQXmlStatementAttributes statementAttributes_;
	private PDQXmlParameterMetaData parameterMetadata_;
	private PDQXmlResultSetMetaData resultSetMetaData_;
	private String parameterHandlerName_;
	private String callHandlerName_;
	private String resultHandlerName_;
	private String rowHandlerName_;

	public String getSql() {
		return sql_;
	}

	public void setSql(String sql) {
		sql_ = sql;
	}

	public String getProcessedSql() {
		return processedSql_;
	}

	public void setProcessedSql(String processedSql) {
		processedSql_ = processedSql;
	}

	public String getStatementType() {
		return statementType_;
	}

	public void setStatementType(String statementType) {
		statementType_ = statementType;
	}

	public int getSectionNumber() {
		return sectionNumber_;
	}

	public void setSectionNumber(int sectionNumber) {
		sectionNumber_ = sectionNumber;
	}

	public PDQXmlStatementAttributes getStatementAttributes() {
		return statementAttributes_;
	}

	/**
	 * Setting attributes also points their statementDesc_ back at this descriptor, so attributes
	 * shared by two descriptors end up linked to the last one they were set on.
	 */
	public void setStatementAttributes(PDQXmlStatementAttributes statementAttributes) {
		statementAttributes_ = statementAttributes;
		if (statementAttributes != null) {
			statementAttributes.statementDesc_ = this;
		}
	}

	public PDQXmlParameterMetaData getParameterMetadata() {
		return parameterMetadata_;
	}

	public void setParameterMetadata(PDQXmlParameterMetaData parameterMetadata) {
		parameterMetadata_ = parameterMetadata;
	}

	public PDQXmlResultSetMetaData getResultSetMetaData() {
		return resultSetMetaData_;
	}

	public void setResultSetMetaData(PDQXmlResultSetMetaData resultSetMetaData) {
		resultSetMetaData_ = resultSetMetaData;
	}

	public String getParameterHandlerName() {
		return parameterHandlerName_;
	}

	public void setParameterHandlerName(String name) {
		parameterHandlerName_ = name;
	}

	public String getCallHandlerName() {
		return callHandlerName_;
	}

	public void setCallHandlerName(String name) {
		callHandlerName_ = name;
	}

	public String getResultHandlerName() {
		return resultHandlerName_;
	}

	public void setResultHandlerName(String name) {
		resultHandlerName_ = name;
	}

	public String getRowHandlerName() {
		return rowHandlerName_;
	}

	public void setRowHandlerName(String name) {
		rowHandlerName_ = name;
	}

	/**
	 * Writes one text element on a new line at the given pad, escaping the string form of value; a
	 * null value writes nothing. For example, an sql_ of a < 1 gives <prepareSql>a &lt;
	 * 1</prepareSql>.
	 */
	private static void text(StringBuilder b, String pad, String element, Object value) {
		if (value != null) {
			b.append(XmlTags.CRLF).append(pad).append('<').append(element).append('>')
					.append(XmlTags.escape(value.toString())).append("</").append(element).append('>');
		}
	}

	public String getXml(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		// Text children sit at inner, two spaces deeper than the element's own tags, which is the
		// same indent passed to the nested exporters.
		String inner = PDQXmlOriginEnvironment.pad(indent + 2);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<statementDescriptor>");
		text(b, inner, "prepareSql", sql_);
		text(b, inner, "processedSql", processedSql_);
		text(b, inner, "statementType", statementType_);
		if (statementAttributes_ != null) {
			b.append(XmlTags.CRLF).append(statementAttributes_.getXml(indent + 2));
		}
		if (parameterMetadata_ != null) {
			b.append(XmlTags.CRLF).append(parameterMetadata_.getXml(indent + 2));
		}
		if (resultSetMetaData_ != null) {
			b.append(XmlTags.CRLF).append(resultSetMetaData_.getXml(indent + 2));
		}
		text(b, inner, "parameterHandler", parameterHandlerName_);
		text(b, inner, "callHandler", callHandlerName_);
		text(b, inner, "resultHandler", resultHandlerName_);
		text(b, inner, "rowHandler", rowHandlerName_);
		// Boxed, so it never fails the null check in text and is always written.
		text(b, inner, "sectionNumber", Integer.valueOf(sectionNumber_));
		b.append(XmlTags.CRLF).append(pad).append("</statementDescriptor>");
		return b.toString();
	}
}
