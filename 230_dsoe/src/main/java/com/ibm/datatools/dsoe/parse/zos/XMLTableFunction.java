package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumns;

/**
 * XMLTableFunction => Function
 */
public interface XMLTableFunction extends TabRef {
	
	/**
	 * get FunctionParameters
	 * @return FunctionParameters
	 */
	public FunctionParameters getFunctionParameters();
	
	/**
	 * get XMLColumns
	 * @return XMLColumns
	 */
	public XMLColumns getColumns();

}
