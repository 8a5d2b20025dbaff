/*
 * Annotatable SQL object that exposes a group scope and a group definition as strings.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface AggreGroup extends SQLObject, Annotation {

	public String getGroupScope();

	public String getGroupDef();

}
