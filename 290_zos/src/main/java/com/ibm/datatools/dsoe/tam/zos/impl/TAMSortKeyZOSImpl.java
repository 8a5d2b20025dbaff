/*
 * Adds a data type, an expression type and an expression text to the common sort key; the setters
 * are package-private, so only this package fills them, and getExpText returns what setText
 * stored.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMSortKeyCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMSortKeyZOS;

public class TAMSortKeyZOSImpl extends TAMSortKeyCommon implements
		TAMSortKeyZOS {
	
	private String dataType;	

	private String expType;

	private String text;

	public String getDataType() {
		return this.dataType;
	}

	public String getExpType() {
		return this.expType;
	}

	public String getExpText() {
		return this.text;
	}

	void setDataType(String dataType) {
		this.dataType = dataType;
	}

	void setExpType(String expType) {
		this.expType = expType;
	}

	void setText(String text) {
		this.text = text;
	}

}
