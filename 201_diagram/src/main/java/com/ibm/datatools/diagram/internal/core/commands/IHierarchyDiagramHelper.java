package com.ibm.datatools.diagram.internal.core.commands;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Gives the tree of objects an overview diagram is chosen from (e.g. database, schemas, tables),
 * so the selection dialog and the commands need not walk the containment model themselves.
 */
public interface IHierarchyDiagramHelper {

	/** The children shown under the given object, in the order they are shown. */
	public List getChildren(SQLObject object);

	public boolean hasChildren(SQLObject object);

	/** True for the objects that are put on the diagram, which have no children in the tree. */
	public boolean isLeafObject(SQLObject object);
}
