/*
 * Action in a MERGE branch, with one accessor for an insert and one for an update.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ModifyOperation extends SQLObject, Annotation {
	
	public Insert getInsert();

	public Update getUpdate();

}
