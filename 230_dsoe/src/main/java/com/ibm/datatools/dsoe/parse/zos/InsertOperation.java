/*
 * Insert action made of a column list and a row of values.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public interface InsertOperation extends SQLObject, Annotation {
	
	public FMColumns getColumns();

	public ValuesRow getValuesRow();

}
