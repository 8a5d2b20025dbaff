/*
 * Records where one parsed statement sits in the source: an offset and a length, plus start and
 * end line and column. The constructor sets all six, and each has its own setter. Name, parameters
 * and signature all return null at this level, for subclasses to override.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor.model;

import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;

import java.util.List;

/**
 * PLSQL statement super class
 * 
 */
public class PLSQLPKGExStatementInfo {

	private int fOffset;
	private int fLength;
	private int fStartLine;
	private int fStartCol;
	private int fEndLine;
	private int fEndCol;

	 
	public PLSQLPKGExStatementInfo(int offset, int length, int startLine, int startCol, int endLine, int endCol) {
		fOffset = offset;
		fLength = length;
		fStartLine = startLine;
		fStartCol = startCol;
		fEndLine  = endLine;
		fEndCol = endCol;
	}

	public String getStatementName() {
		return null;
	}
	
	public List<PLSQLParsedVariables> getParameters() {
		return null;
	}

	 
	public int getLength() {
		return fLength;
	}

	 
	public int getStartLine() {
		return fStartLine;
	}

	 
	public int getStartCol() {
		return fStartCol;
	}

	 
	public int getEndLine() {
		return fEndLine;
	}

	 
	public int getEndCol() {
		return fEndCol;
	}

	 
	public int getOffset() {
		return fOffset;
	}
	
	public void setOffset(int fOffset) {
		this.fOffset = fOffset;
	}

	public void setLength(int fLength) {
		this.fLength = fLength;
	}
	
	public void setStartLine(int fStartLine) {
		this.fStartLine = fStartLine;
	}

	public void setStartCol(int fStartCol) {
		this.fStartCol = fStartCol;
	}

	public void setEndLine(int fEndLine) {
		this.fEndLine = fEndLine;
	}

	public void setEndCol(int fEndCol) {
		this.fEndCol = fEndCol;
	}
		
	/**
	 * Function and procedure statements override this to give the name followed by the parameter
	 * types, such as f(NUMBER,VARCHAR2). A header statement keeps null.
	 */
	public String getStatementSignature() {
		return null;
	}
	
}
