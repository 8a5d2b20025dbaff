/*
 * Annotatable SQL object giving access to a list of update assignments; Delete exposes one.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssigns;

public interface AssignClause extends SQLObject, Annotation {

	public UpdateAssigns getUpdateAssigns();
}
