/*
 * Defines a node type that joins three parent interfaces and exposes a getter and setter pair for
 * a SQL model Routine.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import com.ibm.datatools.project.core.IAdaptableResource;
import com.ibm.datatools.project.dev.node.INodeObject;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

public interface IRoutineNode extends IAllRoutineNode, INodeObject, IAdaptableResource{

	public abstract Routine getRoutine();

	public abstract void setRoutine(Routine routine);

}
