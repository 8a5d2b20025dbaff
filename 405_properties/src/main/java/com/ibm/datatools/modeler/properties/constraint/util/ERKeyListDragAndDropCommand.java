package com.ibm.datatools.modeler.properties.constraint.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Designed to add primary key <br>
 * - Extend DragAndDropCommand
 */

public class ERKeyListDragAndDropCommand extends DragAndDropCommand {
	/**
	 * Constructor
	 * @param domain - EditingDomain
	 * @param owner - Object
	 * @param location - float
	 * @param operations - int
	 * @param operation - int
	 * @param collection - Collection
	 */
	public ERKeyListDragAndDropCommand(EditingDomain domain,
			Object owner, 
			float location, 
			int operations, 
			int operation, 
			Collection collection) {
		super(domain, owner, location, operation, operations, collection);
	}

	/**
	 *  @see org.eclipse.emf.edit.command.DragAndDropCommand#getParent(java.lang.Object)
	 */
	protected Object getParent(Object child) {
		// Only children of a BaseTable get a parent here, namely the table's primary key. Every
		// other child gets null.
		Object getParent = domain.getParent(child);
		if (getParent instanceof BaseTable) {
			return ((BaseTable) getParent).getPrimaryKey();
		}
		return null;
	}

	/**
	 *  @see org.eclipse.emf.edit.command.DragAndDropCommand#getChildren(java.lang.Object)
	 */
	protected Collection getChildren(Object owner) {
		// For a primary key the children are its member columns, so drops reorder or add key
		// members.
		if (owner instanceof PrimaryKey) {
			return ((PrimaryKey) owner).getMembers();
		} else return super.getChildren(owner);
	}
	
	/**
	 * Creates a command
	 * @param domain - EditingDomain
	 * @param owner - Object
	 * @param location - float
	 * @param operations - int
	 * @param operation - int
	 * @param collection - Collection
	 * @return Command
	 */
	public static Command create(EditingDomain domain, 
			Object owner, 
			float location, 
			int operations, 
			int operation, 
			Collection collection ) {
		return new ERKeyListDragAndDropCommand(domain, owner, location, operation, operations, collection);
	}

	/**
	 * Prepares a move-insert drop. Members already in the list are reordered
	 * with move commands on the reference constraint members; other objects
	 * are removed from their source and added at the given position.
	 */
	protected boolean prepareDropMoveInsert(Object parent, Collection additionalFeatureValues, int location) {
		// Dropping the owner onto itself is refused; the identity drag leaves the source
		// untouched.
		if (collection.contains(owner)) {
			dragCommand = IdentityCommand.INSTANCE;
			dropCommand = UnexecutableCommand.INSTANCE;
		} else if (additionalFeatureValues.containsAll(collection)) {
			dragCommand = IdentityCommand.INSTANCE;
			CompoundCommand compoundCommand = new CompoundCommand();
			List before = new ArrayList();
			List after = new ArrayList();
			int j = 0;
			for (Iterator i = additionalFeatureValues.iterator(); i.hasNext(); j++) {
				Object object = i.next();
				if (collection.contains(object)) {
					if (j < location) {
						before.add(object);
					}
					else if (j > location) {
						after.add(object);
					}	
				}
			}
			for (Iterator i = before.iterator(); i.hasNext(); ) {
				compoundCommand.append
					(MoveCommand.create(domain, parent, SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), i.next(), location - 1));
			}
			// The after list is walked last-first so each object lands in front of the previous
			// one. Example: members A,B,C,D with A and D dragged to 2: A moves to 1 giving
			// B,A,C,D, then D moves to 2 giving B,A,D,C.
			for (ListIterator i = after.listIterator(after.size()); i.hasPrevious(); ) {
				Object object = i.previous();
				compoundCommand.append
					(MoveCommand.create(domain, parent, SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), object, location));
			}
			// With no moves there is nothing to do, and the identity command keeps the drop
			// executable.
			dropCommand = compoundCommand.getCommandList().size() == 0 ? IdentityCommand.INSTANCE : compoundCommand;
		} else if (isCrossDomain()) {
			dragCommand = IdentityCommand.INSTANCE;
			dropCommand = UnexecutableCommand.INSTANCE;
		} else {
			dropCommand = AddCommand.create(domain, parent, null, collection, location);
			// An add into a non-containment feature is refused instead of also removing the
			// objects from their source.
			if (analyzeForNonContainment(dropCommand)) {
				dropCommand.dispose();
				dropCommand = UnexecutableCommand.INSTANCE;
				dragCommand = IdentityCommand.INSTANCE;
			} else {
				dragCommand = RemoveCommand.create(domain, collection);
			}
		
		}		
		
		// The drop is allowed only if both the drag half and the drop half can execute.
		boolean result = dragCommand.canExecute() && dropCommand.canExecute();
		return result;
	}
}
