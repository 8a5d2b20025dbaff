/*
 * Base for update sources that makes each subclass supply its own distinct columns.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateSource;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public abstract class UpdateSourceImpl extends AnnotationImpl implements UpdateSource, FormatInterface, SetAnnotationInterface {
	
	public abstract FMColumns getDistinctColumns();

}
