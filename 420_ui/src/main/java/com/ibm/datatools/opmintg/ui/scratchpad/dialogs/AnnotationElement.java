package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import java.util.List;
import java.util.Vector;

/**
 * 
 * An AnnotationElement is a row in the Annotation table. It shows the appropriate
 * table cell for the column based on the column selected.
 *  
 */
public class AnnotationElement {
	protected List<SQLAnnotation> SQLAnnotations;
	protected int row;
	protected Object aParm;
	protected String value = "";
	protected String typeName = "";
	protected Object parmValue;

	/*
	 * Constructor
	 */
	public AnnotationElement(Vector<SQLAnnotation> SQLAnnotations, int row) {
		this.SQLAnnotations = SQLAnnotations;
		this.row = row;
		// The row must be a valid index in SQLAnnotations, otherwise construction throws.
		value = SQLAnnotations.get(row).getAnnotation();

	}

	public void setValue(String newValue) {

		// This writes straight to the shared SQLAnnotation, so the change reaches the page's list.
		SQLAnnotations.get(row).setAnnotation(newValue);

	}

	/*
	 * Returns the row value.
	 */
	public int getRow() {
		return this.row;
	}

	/*
	 * Returns the SQL statement for column 0 and the annotation for columns 1 and 2.
	 */
	public String getColumnText(int columnIndex) {
		String returnValue;

		if (columnIndex == 0) {
			returnValue = SQLAnnotations.get(row).getSQLStatement();
			return returnValue;
		}
		
		if (columnIndex == 1) {
			// Column 1 turns a null annotation into "", but column 2 returns it unchanged.
			value = SQLAnnotations.get(row).getAnnotation();
			if (value == null) {
				value = "";
			}
			return value;
		}
		
		if (columnIndex == 2) {
			value = SQLAnnotations.get(row).getAnnotation();
			return value;
		}
		return "";

	}
}
