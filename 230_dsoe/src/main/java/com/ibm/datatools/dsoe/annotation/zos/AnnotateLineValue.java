package com.ibm.datatools.dsoe.annotation.zos;

import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;

/**
 * A line value of the annotated SQL text that also carries the predicate's ordinal number within
 * its query block.
 */
public interface AnnotateLineValue extends AnnotateLineValueCommon
{
	/**
	 * get the ordinal number of this predicate in the query block.
	 * 
	 * @return the ordinal number of this predicate
	 */
	public int getPredicateNo();

}
