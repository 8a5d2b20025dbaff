/*
 * Node contract exposing a routine's name, schema name and implicit-schema flag, plus get and set
 * access to the Routine model object behind the node.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import com.ibm.datatools.project.core.IAdaptableResource;
import com.ibm.datatools.project.dev.node.INodeObject;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

public interface IAllRoutineNode extends INodeObject, IAdaptableResource {

	public String getName();
    public String getSchemaName();
    public boolean isSchemaImplicit();
    
    public Routine getRoutine();
    public void setRoutine(Routine routine);
}
