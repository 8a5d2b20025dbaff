package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * One assignment of an update: the target columns on the left and the value source on the right.
 */
public interface UpdateAssign extends SQLObject, Annotation{
 	/**
 	 * Get the left side of the assign
 	 * @return
 	 */
	 FMColumns getColumns();
	/**
	 * @return the updateSource
	 */
	UpdateSource getUpdateSource();

}
