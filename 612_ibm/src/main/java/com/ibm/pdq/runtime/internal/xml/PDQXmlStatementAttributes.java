/*
 * Holds the cursor and parameter settings of one statement and serves them in two forms. getXml
 * writes a statementAttributes element whose attribute values are names looked up from the int
 * codes, and createStatementAttributesArray packs the same codes into an int array. getXml reads
 * the statement type from the parent descriptor in statementDesc_, which must be assigned before
 * export. The Integer accessors box and unbox the int fields.
 */
package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.internal.metadata.StatementAttributes;

public class PDQXmlStatementAttributes implements XmlExporter {
	/** the static values for parameter metadata access */
	static public final int SINGLE_ROW_PARAMETERS = 1;
	static public final int MULTI_ROW_PARAMETERS = 2;
	static public final int NO_PARAMETERS = 3;

	/** static values for result metadata access */
	static public final int SINGLE_ROW_RESULT = 4;
	static public final int MULTI_ROW_RESULT = 5;

	private int concurrency_ = 1007; // Default: java.sql.ResultSet.CONCUR_READ_ONLY
	private int holdability_ = 2; // Default: java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT
	private int type_ = 1003; // Default: java.sql.ResultSet.TYPE_FORWARD_ONLY

	/** the parameter type can be one of the static values defined above */
	private int parameterType_ = SINGLE_ROW_PARAMETERS;

	/** the result type can be one of the static values defined above */
	private int rowType_ = MULTI_ROW_RESULT;
	private String cursorName_;
	private String positionedCursorName_;
	private boolean isBindable_ = true;
	/**
	 * Null means never set: getXml then omits the attribute and isAllowStaticRowsetCursors reports
	 * false.
	 */
	private Boolean allowStaticRowsetCursors_ = null;
	private String prepareOptions_ = null;

	/** pointer to the parent of this statement attributes */
	PDQXmlStatementDescriptor statementDesc_;

	public Integer getConcurrency() {
		return concurrency_;
	}

	/**
	 * A null argument throws NullPointerException when unboxed into the int field; the same holds
	 * for the other Integer setters.
	 */
	public void setConcurrency(Integer concurrency) {
		this.concurrency_ = concurrency;
	}

	public Integer getHoldability() {
		return holdability_;
	}

	public void setHoldability(Integer holdability) {
		this.holdability_ = holdability;
	}

	public Integer getType() {
		return type_;
	}

	public void setType(Integer type) {
		this.type_ = type;
	}

	/* (non-Javadoc)
	* @see com.ibm.pdq.runtime.internal.xml.XmlExporter#getXml(int)
	*/
	public String getXml(int indent) {
		XmlBuf buf = new XmlBuf(indent);
		buf.startElement("statementAttributes");
		buf.addAttrib("cursorName", cursorName_);
		buf.addAttrib("resultSetConcurrency", XmlTags.getConcurrencyName(concurrency_));
		buf.addAttrib("resultSetHoldability", XmlTags.getHoldabilityName(holdability_));
		buf.addAttrib("resultSetType", XmlTags.getCursorTypeName(type_));
		// Any type containing QUERY gets rowType. A COMPOUND statement instead has isBindable_
		// cleared in the object itself, so isBindable() stays false after this export.
		if (statementDesc_.getStatementType().contains("QUERY")) {
			buf.addAttrib("rowType", XmlTags.getStatementAttributesRowTypeName(rowType_));
		} else if (statementDesc_.getStatementType().equals("COMPOUND")) {
			isBindable_ = false;
		}
		buf.addAttrib("positionedUpdateCursor", positionedCursorName_);
		buf.addAttrib("parameterType",
				XmlTags.getStatementAttributesParameterTypeName(parameterType_));
		buf.addAttrib("isBindable", String.valueOf(isBindable_));
		if (null != allowStaticRowsetCursors_) {
			buf.addAttrib("allowStaticRowsetCursors",
					allowStaticRowsetCursors_.toString());
		}

		buf.addAttrib("prepareOptions", prepareOptions_);

		buf.endElement();
		return buf.toString();
	}

	/**
	 * Starts from the default array and, only when attributes are given, overwrites slots 0 to 5
	 * with parameter type, row type, concurrency, holdability, cursor type and the static rowset
	 * flag. For a fresh object that yields 1, 5, 1007, 2, 1003 and whatever the helper returns for
	 * false.
	 */
	static int[] createStatementAttributesArray(PDQXmlStatementAttributes stmtAttrib) {
		int[] attributes = StatementAttributes.getStatementAttributesDefaultArray();
		if (stmtAttrib != null) {
			attributes[2] = stmtAttrib.concurrency_;
			attributes[3] = stmtAttrib.holdability_;
			attributes[4] = stmtAttrib.type_;
			attributes[0] = stmtAttrib.parameterType_;
			attributes[1] = stmtAttrib.rowType_;
			attributes[5] = StatementAttributes
					.getIntValueOfBooleanAllowStaticRowsetCursor(stmtAttrib.isAllowStaticRowsetCursors());
		}
		return attributes;
	}

	public Integer getParameterType() {
		return parameterType_;
	}

	public void setParameterType(Integer parameterType) {
		this.parameterType_ = parameterType;
	}

	public Integer getRowType() {
		return rowType_;
	}

	public void setRowType(Integer rowType) {
		this.rowType_ = rowType;
	}

	public String getCursorName() {
		return cursorName_;
	}

	public void setCursorName(String cursorName) {
		this.cursorName_ = cursorName;
	}

	public boolean isBindable() {
		return isBindable_;
	}

	public void setBindable(boolean isBindable) {
		this.isBindable_ = isBindable;
	}

	public String getPositionedCursorName() {
		return positionedCursorName_;
	}

	public void setPositionedCursorName(String positionedUpdateCursor) {
		this.positionedCursorName_ = positionedUpdateCursor;
	}

	public boolean isAllowStaticRowsetCursors() {
		if (null == allowStaticRowsetCursors_) {
			return false;
		} else {
			return allowStaticRowsetCursors_.booleanValue();
		}
	}

	/**
	 * Once set, the value can't go back to null, so getXml writes the attribute on every later
	 * export.
	 */
	public void setAllowStaticRowsetCursors(boolean allowStaticRowsetCursors) {
		allowStaticRowsetCursors_ = Boolean.valueOf(allowStaticRowsetCursors);
	}

	public String getPrepareOptions() {
		return prepareOptions_;
	}

	public void setPrepareOptions(String prepareOptions) {
		this.prepareOptions_ = prepareOptions;
	}
}
