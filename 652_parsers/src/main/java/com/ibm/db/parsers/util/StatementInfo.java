package com.ibm.db.parsers.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One statement of a script: its text (without the terminator and the comments before it), its
 * type, and where it stands in the script (offset and length in characters; lines and columns
 * counted from 1).
 */
public class StatementInfo {

	private String text;
	private String type;
	private int typeId;
	private int offset;
	private int length;
	private int line;
	private int column;
	private int endLine;
	private int endColumn;
	private String statementTerminator = ""; //$NON-NLS-1$
	private final List<StatementInfo> nestedStatementInfoList = new ArrayList<StatementInfo>();

	public StatementInfo(String text, String type, int typeId, int offset, int line, int column, int endLine, int endColumn) {
		this.text = text;
		this.type = type;
		this.typeId = typeId;
		this.offset = offset;
		this.length = text.length();
		this.line = line;
		this.column = column;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	/** The statements nested in this one (the outline shows them under it); none unless added. */
	public List<StatementInfo> getNestedStatementInfoList() {
		return nestedStatementInfoList;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	/** The offset just past the statement's last character. */
	public int getEndOffset() {
		return offset + length;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public int getEndLine() {
		return endLine;
	}

	public int getEndColumn() {
		return endColumn;
	}

	/** The terminator that ends the statement in the script; blank for a last statement without one. */
	public String getStatementTerminator() {
		return statementTerminator;
	}

	public void setStatementTerminator(String statementTerminator) {
		this.statementTerminator = statementTerminator;
	}

	public String toString() {
		return type + " [" + line + "," + column + "]: " + text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
