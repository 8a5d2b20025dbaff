package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.logical.internal.ui.explorer.decorators.LogicalModelDecoration;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This is a command that removes an attribute from the passed key.
 * The resulting commands are contained in the commands linked list.
 *
 */
public class RemoveEntityKeyAttributeCommand extends DataToolsCommand {

	private Key key;
	private Attribute attribute;
	/**
	 * The sub-commands are recorded in execution order. Undo replays them in reverse and redo
	 * replays them forward.
	 */
	private List commands = new LinkedList();
	/**
	 * This list is shared with the migration commands so each foreign key is handled once per
	 * removal.
	 */
	private List processedForeignKeys;
	private Resource resource;
	private IProgressMonitor monitor;
	private boolean removeKey;
	private boolean promptDialog;
	
	// Set this boolean to false to prevent the relationship types of the associated
	// foreign keys from being changed.  This is set to true by default.
	private boolean canChangeRelationshipTypeToggle = true;
	
	/**
	 * Constructs a new <code>RemoveEntityKeyAttributeCommand</code>.
	 * 
	 * @param label Label to accompany the action in the Command Stack.
	 * @param key Entity key to remove the attribute from.
	 * @param attribute Attribute to remove, of the entity's key.
	 * @param removeKey Should that key be of 0 attribute size, also deleted
	 * @param promptDialog Should a confirm and don't ask again prompt dialog pop up.
	 */
	public RemoveEntityKeyAttributeCommand(String label, Key key, Attribute attribute, boolean removeKey, boolean promptDialog) {
		super(label);
		this.key = key;
		this.attribute = attribute;
		this.removeKey = removeKey;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = new ArrayList();
	}	
	
	/**
	 * Constructs a new <code>RemoveEntityKeyAttributeCommand</code>.
	 * 
	 * @param label Label to accompany the action in the Command Stack.
	 * @param key Entity key to remove the attribute from.
	 * @param attribute Attribute to remove, of the entity's key.
	 * @param removeKey Should that key, if alternate key, be of 0 attribute size, will it be deleted
	 * @param promptDialog Should a confirm and don't ask again prompt dialog pop up.
	 * @param canChangeRelationshipTypeToggle A boolean to determine if relationship types should be changed (ie. non-identifying to identifying).
	 */
	public RemoveEntityKeyAttributeCommand(String label, Key key, Attribute attribute, boolean removeKey, boolean promptDialog, boolean canChangeRelationshipTypeToggle) {
		super(label);
		this.key = key;
		this.attribute = attribute;
		this.removeKey = removeKey;
		this.promptDialog = promptDialog;
		this.processedForeignKeys = new ArrayList();
		this.canChangeRelationshipTypeToggle = canChangeRelationshipTypeToggle; 
	}	
	
	/**
	 * Constructs a new <code>RemoveEntityKeyAttributeCommand</code>.
	 * 
	 * @param label Label to accompany the action in the Command Stack.
	 * @param key Entity key to remove the attribute from.
	 * @param attribute Attribute to remove, of the entity's key.
	 * @param removeKey Should that key be of 0 attribute size, also remove
	 * @param promptDialog Should a confirm and don't ask again prompt dialog pop up.
	 */
	public RemoveEntityKeyAttributeCommand(String label, Key key, Attribute attribute, boolean removeKey, boolean promptDialog, List processedForeignKeys) {
		super(label);
		this.key = key;
		this.attribute = attribute;
		this.removeKey = removeKey;
		this.promptDialog = promptDialog;
		// The caller's list is reused, so a nested removal sees the keys that earlier steps
		// already processed.
		this.processedForeignKeys = processedForeignKeys;
	}	

	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doExecuteWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		this.monitor = monitor;
		resource = key.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
				
		remove(key, commands, attribute, promptDialog, processedForeignKeys);
		addAffectedObject(key);
		
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		for(ListIterator i = commands.listIterator(commands.size()); i.hasPrevious();) {
			((ICommand)i.previous()).undo(monitor, info);
		}
		// The decoration is refreshed after the model changes back, so it shows the attribute's
		// restored key membership.
		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult(IProgressMonitor, IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		for(Iterator i = commands.listIterator(); i.hasNext();) {
			((ICommand)i.next()).redo(monitor, info);
		}
		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		return CommandResult.newOKCommandResult();
	}
	
	// Returns true when the attribute belongs to a foreign key of an identifying
	// relationship or of a generalization.  When this method returns true, the
	// attribute is not removed from the key.
	private boolean isSharedPrimaryKeyAttributeOfIdentifyingRelationships(Attribute attribute) {
		boolean isShared = false;
		Iterator it = attribute.getAssociatedForeignKeys().iterator();
		while (it.hasNext()) {
			ForeignKey fk = (ForeignKey)it.next();
			EList relationshipEnds = fk.getRelationshipEnds();

			// Only the first relationship end is checked. A foreign key with no ends can still
			// count as shared through its generalization.
			if(relationshipEnds !=null && relationshipEnds.size() > 0){
				RelationshipEnd end = (RelationshipEnd)relationshipEnds.get(0);
				Relationship rel = end.getRelationship();
				boolean isIdentifyingRelationship = rel.isIdentifying();
				
				if(isIdentifyingRelationship){
					isShared = true;
					break;
				}
			}
			// Foreign keys of generalizations always count as shared.
			if((fk.getGeneralization()!= null)){
				isShared = true;
				break;
			}
		}
		return isShared;
	}
	
	private void remove(Key key, List commands, Attribute attribute, boolean promptDialog, List processedForeignKeys) {
		if (key instanceof AlternateKey) {
			// Remove all other foreign keys corresponding to removed attribute.
			ICommand cmd = LogicalCommandFactory.INSTANCE.createRemoveAttributeKeyMigrationCommand("", (AlternateKey)key, attribute, promptDialog, processedForeignKeys);
			if (cmd != null) {
				try {
					cmd.execute(monitor, null);
					commands.add(cmd);
				} catch (ExecutionException e) {}
			}
			
			// Remove the attribute from the alternate key.
			// With more than 1 foreign key association, only when it is not shared.
			if(attribute.getAssociatedForeignKeys().size() <=1){
				try {
					// only remove if it exists (ie. was not deleted through RemoveAttributeKeyMigrationCommand)
					if(key.getAttributes().contains(attribute)){
						cmd = new RemoveCommand("", key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute);
						cmd.execute(monitor, null);
						commands.add(cmd);
					}
				} catch (ExecutionException e) {}
			}
			else {
				boolean attributeShared = isSharedPrimaryKeyAttributeOfIdentifyingRelationships(attribute);
				try {
					// only remove if it exists (ie. was not deleted through RemoveAttributeKeyMigrationCommand)
					// AND only if it is not shared.
					if(key.getAttributes().contains(attribute) && !attributeShared){
						cmd = new RemoveCommand("", key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute);
						cmd.execute(monitor, null);
						commands.add(cmd);
					}
				} catch (ExecutionException e) {}
			}
			
			// Toggle the relationship types of the foreign keys associated with the attribute.
			if(attribute.isPartOfForeignKey() && key instanceof PrimaryKey && canChangeRelationshipTypeToggle){
				Iterator foreignKeyIterator = attribute.getAssociatedForeignKeys().iterator();
				while(foreignKeyIterator.hasNext()){
					ForeignKey currentForeignKey = (ForeignKey)foreignKeyIterator.next();
					
					// Determine how many primary key attributes exist
					// in this foreign key
					Iterator keyAttributeIterator = currentForeignKey.getAttributes().iterator();
					int pkCount = 0;
					while(keyAttributeIterator.hasNext()){
						Attribute currentAttribute = (Attribute)keyAttributeIterator.next();
						if(currentAttribute.isPartOfPrimaryKey()){
							pkCount++;
						}
					}
					
					Iterator relationshipEndIterator = currentForeignKey.getRelationshipEnds().iterator();
					while(relationshipEndIterator.hasNext()){
						RelationshipEnd relationshipEnd = (RelationshipEnd)relationshipEndIterator.next();
						
						// The count is taken after the removal above. The relationship becomes
						// identifying only when the primary key count equals the foreign
						// key's attribute count; otherwise it becomes non-identifying.
						if((pkCount == currentForeignKey.getAttributes().size())){
							try {
								cmd = LogicalCommandFactory.INSTANCE.createSetRelationshipTypeCommand("", relationshipEnd.getRelationship(), RelationshipType.IDENTIFYING_LITERAL);
								cmd.execute(monitor, null);
								commands.add(cmd);
							} catch (ExecutionException e) {}
						}else{
							try {
								cmd = LogicalCommandFactory.INSTANCE.createSetRelationshipTypeCommand("", relationshipEnd.getRelationship(), RelationshipType.NON_IDENTIFYING_LITERAL);
								cmd.execute(monitor, null);
								commands.add(cmd);
							} catch (ExecutionException e) {}
						}
					}
				}
			}
		} else {
			try {
				// A key that is not an alternate key drops the attribute directly, with no
				// migration to foreign keys.
				ICommand cmd = new RemoveCommand("", key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute);
				cmd.execute(monitor, null);
				commands.add(cmd);
			} catch (ExecutionException e) {}
		}
		
		// The decoration is refreshed before any key deletion, so it shows that the attribute has
		// left the key.
		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		
		// Remove key if it has no attributes.
		if (removeKey) {
			// Only alternate keys are deleted when empty, even if removeKey is set. The size is
			// read after all removals above.
			if (key instanceof AlternateKey && key.getAttributes().size() <= 0) {
				try {
					ICommand cmd = new DeleteCommand("", key);
					cmd.execute(monitor, null);
					commands.add(cmd);
				} catch (ExecutionException e) {}
			}
		}
	}
}
