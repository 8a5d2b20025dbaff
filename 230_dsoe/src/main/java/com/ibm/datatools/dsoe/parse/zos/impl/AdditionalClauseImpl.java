/*
 * Abstract base that inherits the annotation, text and line state of AnnotationImpl and requires
 * each concrete subclass to supply its distinct columns as FMColumns.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * The class AdditionalClauseImpl implements the abstract interface AdditionalClause
 * 
 * 
 */
public abstract class AdditionalClauseImpl extends AnnotationImpl implements
		AdditionalClause, BuildProcess, FormatInterface,
		SetAnnotationInterface {

	public abstract FMColumns getDistinctColumns();

}
