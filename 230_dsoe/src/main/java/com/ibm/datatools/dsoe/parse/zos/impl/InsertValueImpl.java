/*
 * Abstract base for insert values that joins the build, format and annotation interfaces and
 * leaves getDistinctColumns to each subclass.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.InsertValue;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public abstract class InsertValueImpl extends AnnotationImpl implements InsertValue,
		BuildProcess,FormatInterface, SetAnnotationInterface{
	
	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.InsertValue#getDistinctColumns()
	 */
	public abstract FMColumns getDistinctColumns();
}
