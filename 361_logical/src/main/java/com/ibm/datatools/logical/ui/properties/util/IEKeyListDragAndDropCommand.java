/*
 * Reorders the attributes of a primary key by drag and drop, on top of EMF's DragAndDropCommand.
 * getParent and getChildren redirect the drop from an entity to its primary key's attribute list.
 * prepareDropMoveInsert then picks a pair of commands: move commands when every dragged item is
 * already in that list, an unexecutable pair for self-drops or cross-domain drags, and add plus
 * remove otherwise. create is the factory that IEKeyListDropAdapter calls.
 */
package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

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
 * Drag and drop command that reorders the attributes of a primary key.
 */
public class IEKeyListDragAndDropCommand extends DragAndDropCommand {


	
	/**
	 * @param domain
	 * @param owner
	 * @param location
	 * @param operations
	 * @param operation
	 * @param collection
	 */
	public IEKeyListDragAndDropCommand(EditingDomain domain, Object owner,
			float location, int operations, int operation, Collection collection) {
		super(domain, owner, location, operations, operation, collection);
	}

	/**
	 * Maps a dropped-on row to the primary key of its owning entity, so drops act on the key
	 * rather than on the entity.
	 */
	protected Object getParent(Object object)
	{
		Object parent = domain.getParent(object);
		if (parent instanceof Entity)
		{
			return ((Entity) parent).getPrimaryKey();
		}
		// A parent that is not an entity gives no drop parent.
		return null;
	}
	/**
	 * Lets the base class see a primary key's attribute list as its children.
	 */
	protected Collection getChildren(Object object) {
		if (object instanceof PrimaryKey) {
			return ((PrimaryKey)object).getAttributes();
		}
		return super.getChildren(object);
	}

	public static Command create(EditingDomain domain, Object owner,
			float location, int operations, int operation, Collection collection) {
		return new IEKeyListDragAndDropCommand(domain, owner, location,
				operations, operation, collection);
	}
	
	protected boolean prepareDropMoveInsert(Object parent, Collection children, int index)
	{
		// Drop _ON_ target row?
		//
		if (collection.contains(owner))
		{
			// Dropping a selection onto one of its own rows does nothing and makes the whole
			// operation unexecutable.
			dragCommand = IdentityCommand.INSTANCE;
			dropCommand = UnexecutableCommand.INSTANCE;
		}

		// Drag from a contiguous selection?
		//
		else if (children.containsAll(collection))
		{
			// With respect to the drain command:
			//
			dragCommand = IdentityCommand.INSTANCE;
	
			// Reorganize the selection.
			//
			CompoundCommand compoundCommand = new CompoundCommand();
			// Splits the dragged items by position relative to the drop index; an item sitting
			// exactly at index goes in neither list and is not moved.
			List before = new ArrayList();
			List after = new ArrayList();
			int j = 0;
			for (Iterator iter = children.iterator(); iter.hasNext();)
			{
				Object object = iter.next();
				if (collection.contains(object))
				{
					if (j < index)
					{
						before.add(object);
					}
					else if (j > index)
					{
						after.add(object);
					}
				}
				++j;
			}
	
			// Items above the drop point each move to index - 1, taken in order, so their relative
			// order is kept.
			for (Iterator iter = before.iterator(); iter.hasNext();)
			{
				compoundCommand.append
					(MoveCommand.create
						(domain,
						 parent,
						 LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
						 iter.next(),
						 index - 1));
			}
			// Items below the drop point all move to index, taken in reverse. Example: children
			// [A,B,C,D], dragging {A,D}, index 2: A goes to 1 giving [B,A,C,D], then D goes to 2
			// giving [B,A,D,C].
			for (ListIterator objects = after.listIterator(after.size()); objects.hasPrevious(); )
			{
				Object object = objects.previous();
				compoundCommand.append
					(MoveCommand.create
						(domain,
						 parent,
						 LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
						 object,
						 index));
			}
	
			// With nothing to move, an identity command keeps the drop executable as a no-op.
			dropCommand = compoundCommand.getCommandList().size() == 0 ?
				IdentityCommand.INSTANCE :
				compoundCommand;
		}
	
		// Drag from a non-contiguous selection with "cross domain" object?
		//
		else if (isCrossDomain())
		{
			// No command for either part.
			//
			dragCommand = IdentityCommand.INSTANCE;
			dropCommand = UnexecutableCommand.INSTANCE;
		}
		
		// Regular operation
		//
		else
		{
			// A null feature leaves the choice of feature to AddCommand.
			dropCommand = AddCommand.create(domain, parent, null, collection, index);
			
			// Constraint check all that we are adding.
			//
			if (analyzeForNonContainment(dropCommand))
			{
				// Do nothing, the cause is non-ending recursive containment.
				//
				dropCommand.dispose();
				// Adding would contain an object within itself, so the drop is refused.
				dropCommand = UnexecutableCommand.INSTANCE;
				dragCommand = IdentityCommand.INSTANCE;
			}
			else
			{
				// With respect to the drain command:
				//
				dragCommand = RemoveCommand.create(domain, collection);
			}
		}
	
		// The drop is allowed only if both the drag and drop halves can execute.
		boolean result =
			dragCommand.canExecute() &&
			dropCommand.canExecute();
	
		return result;
	}

}
