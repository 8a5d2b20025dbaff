/*
 * Common base for IN-list items: the column, expression and function item classes each implement
 * these two methods.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * 
 * The implementation of InItem
 *
 */

public abstract class InItemImpl extends AnnotationImpl implements InItem,
		BuildProcess, FormatInterface, SetAnnotationInterface {
	/**
	 * Each of the column, expression and function item classes returns false.
	 */
	public abstract boolean isParameterMarker();
	public abstract FMColumns getDistinctColumns();
}
