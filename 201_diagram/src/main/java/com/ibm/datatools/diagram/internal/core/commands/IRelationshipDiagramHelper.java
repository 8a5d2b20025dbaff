package com.ibm.datatools.diagram.internal.core.commands;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The purpose of this interface is to get relationship information without drilling
 * down the containment structure.
 * Implementations of this class should access the data store directly and not the
 * containment model it does not know about. 
 */
public interface IRelationshipDiagramHelper {
	
	/**
	 * Called per tree item so relationships of root are known without walking the containment
	 * tree.
	 */
	public void addRelationship(SQLObject root, TreeItem item);
	
	public void addRelationshipTarget(List elements, Object target);
	
	// Reference constraints are kept in their own folder, so the implementation is not
	// notified when a relationship is deleted; the removal has to be reported explicitly.
	public void removedRelationshipTarget(List elements, Object target);

}
