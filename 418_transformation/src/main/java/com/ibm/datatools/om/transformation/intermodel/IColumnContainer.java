/*
 * Implemented by intermediate objects that expose their columns as a list.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.util.List;

public interface IColumnContainer {

	public abstract List<ColumnProperties> getColumnsList();

}
