package com.ibm.datatools.routines.core.ui.sqlviewer;

import org.eclipse.jface.text.source.Annotation;

/**
 * The Class SQLXExternalAnnotation.
 */
public class SQLXExternalAnnotation extends Annotation {

	/** The start line number. */
	protected int startLineNumber;

	/**
	 * Instantiates a new SQLX external annotation.
	 * 
	 * @param text
	 *            the text
	 * @param startLine
	 *            the start line
	 */
	public SQLXExternalAnnotation(String text, int startLine ) {
		// The type is SQL_PARSE_ERROR_TYPE, so the ruler column and painter set up in SQLViewer
		// pick up these annotations.
		super(SQLExternalReconcilingSourceViewer.SQL_PARSE_ERROR_TYPE, false, text);
		// Start line is 1-based; the hover compares it with the 0-based ruler line plus one.
		this.setStartLineNumber(startLine);
	}

	/**
	 * Gets the start line number.
	 * 
	 * @return the start line number
	 */
	public int getStartLineNumber() {
		return startLineNumber;
	}

	/**
	 * Sets the start line number.
	 * 
	 * @param startLineNumber
	 *            the new start line number
	 */
	public void setStartLineNumber(int startLineNumber) {
		this.startLineNumber = startLineNumber;
	}

}
