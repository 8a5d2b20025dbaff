/*
 * Node contract giving get and set access to the DB2Jar model object behind a JAR node.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.db.models.db2.DB2Jar;

/**
 * JAR Node Settings
 */
public interface IJar extends IGenericNode {

	public DB2Jar getJar();		
	public void setJar(DB2Jar jar);
		
}
