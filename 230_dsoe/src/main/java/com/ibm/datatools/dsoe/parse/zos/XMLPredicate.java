package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;

/**
 *
 * <p>
 * <tt> XMLExists = XMLEXISTS( FunctionParameters )
 */
public interface XMLPredicate extends SQLObject, Annotation, FMPredicate {

	/**
	 * get FunctionParameters
	 * @return FunctionParameters
	 */
	public FunctionParameters getFunctionParameters();

}
