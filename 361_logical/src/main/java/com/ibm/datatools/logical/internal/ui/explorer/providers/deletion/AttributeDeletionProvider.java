/*
 * Builds commands that delete a logical-model attribute and clean up the model elements that refer
 * to it. createDeleteCommand sends attributes whose reference resolves to a group attribute
 * through a Proceed/Cancel warning and then deletes every attribute of the entity taken from that
 * same group; other attributes go straight to createDeleteAttributeCommand. That method composes,
 * in order, an optional key-migration prompt, removal from alternate keys and of migrated child
 * foreign-key attributes, removal from foreign keys, generalization sets and inversion entries,
 * and finally the delete itself. Key-migration preferences decide whether migrated child
 * attributes are deleted as well as unlinked.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Attribute delete provider.
 * 
 */
public class AttributeDeletionProvider implements DeletionProvider {

	/**
	 * These dialog strings are looked up once, when the class is initialized.
	 */
	private static final String DELETE_ENTITY_ATTRIBUTE_WARNING_TITLE = ResourceLoader.getResourceLoader().queryString("DELETE_ENTITY_ATTRIBUTE_WARNING_TITLE"); //$NON-NLS-1$
	private static final String DELETE_ENTITY_ATTRIBUTE_WARNING_MESSAGE = ResourceLoader.getResourceLoader().queryString("DELETE_ENTITY_ATTRIBUTE_WARNING_MESSAGE"); //$NON-NLS-1$

	private static final String PROCEED_BUTTON = ResourceLoader.getResourceLoader().queryString("PROCEED_BUTTON"); //$NON-NLS-1$
	private static final String CANCEL_BUTTON = ResourceLoader.getResourceLoader().queryString("CANCEL_BUTTON"); //$NON-NLS-1$

	
	
	public AttributeDeletionProvider() {
		// default constructor
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject eObj) {
		Attribute attribute = (Attribute) eObj;
		
		if( attribute.getAttributeReference() != null ) {
			ICommand cmd = null;
			GroupAttribute groupAttribute = LogicalUIPlugin.getDefault().getGroupAttribute( attribute.getAttributeReference() );
			// Only this branch shows the warning; if the user does not press Proceed, cmd stays
			// null and null is returned.
			if( groupAttribute != null ) {
				// warning dialog
				if (showWarningDialog (DELETE_ENTITY_ATTRIBUTE_WARNING_TITLE, DELETE_ENTITY_ATTRIBUTE_WARNING_MESSAGE) == 0) {
					// Confirming removes the whole group's attributes from the entity, not only
					// the one selected.
					cmd = createDeleteEntityReferenceAttributeCommand( attribute.getEntity(), groupAttribute.getAttributeGroup(), label );
				}
			}
			else {
				cmd = createDeleteAttributeCommand( label, attribute );
			}
			return cmd;
		}
		return createDeleteAttributeCommand( label, attribute );		
	}

	
	/**
	 * Walks every attribute of the entity and adds a full delete command for each whose reference
	 * resolves to a group attribute of the given group, compared by identity. Example: attributes
	 * A1 and A2 from group G and A3 from group H give two delete commands when G is passed; an
	 * entity with no such attributes yields an empty composite.
	 */
	protected ICommand createDeleteEntityReferenceAttributeCommand( Entity entity, AttributeGroup attributeGroup, String label ) {
		
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		for (Iterator iter = entity.getAttributes().iterator(); iter.hasNext();) {
			Attribute attr = (Attribute) iter.next();
			if( attr.getAttributeReference() != null ) {
				GroupAttribute groupAttribute = LogicalUIPlugin.getDefault().getGroupAttribute( attr.getAttributeReference() );
				if( groupAttribute != null && attributeGroup == groupAttribute.getAttributeGroup() ) {
					cmd.add( createDeleteAttributeCommand(label, attr) );
				}
				
			}
		}
		return cmd;
	}
	
	protected ICommand createDeleteAttributeCommand(String label, Attribute attribute) {
		
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity parentEntity = attribute.getEntity();
		
		boolean migrationOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteOption();
		boolean promptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		boolean popKeyMigDlg = false;
		
		// The prompt is raised in two cases: the attribute is in the primary key and the entity
		// has subtypes, or the entity has referencing relationships and one of the attribute's
		// alternate keys is referenced by at least one foreign key; the loop stops at the first
		// such key.
		if(migrationOption && promptOption && parentEntity != null){
			
			if(attribute.isPartOfPrimaryKey() && !parentEntity.getSpecializations().isEmpty()){
				popKeyMigDlg = true;
			}
			if(!popKeyMigDlg && attribute.isPartOfAlternateKey()){
				if(!parentEntity.getReferencingRelationships().isEmpty()){
					List keyList = attribute.getAssociatedKeys();
					Iterator<?> entryIter = keyList.iterator();
					while (entryIter.hasNext()) {
						Object obj = entryIter.next();
						if(obj instanceof AlternateKey){
							AlternateKey altKey = (AlternateKey)obj;
							List fkList = altKey.getReferencingForeignKeys();
							if(fkList.size() > 0){
								popKeyMigDlg = true;
								break;
							}
						}
					}
				}
			}
		}
		
		if(popKeyMigDlg){
			// parentEntity is non-null here because popKeyMigDlg is only set inside the
			// null-checked block above.
			final String parentEntityName =  parentEntity.getName();
			final String deletedAttributeName =  attribute.getName();
			
			Display.getDefault().syncExec(new Runnable(){

				public void run() {
					DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(DeleteKeyMigrationDialog.DeleteType.DELETE_ELEMENT, parentEntityName, "", deletedAttributeName);
					dialog.launch();
				}
				
			});
			
		}
		
		
		
		//Alternate key section
		List keyAttributesForDeletion = new ArrayList();
		
		// For each alternate key holding the attribute, its position in that key locates the
		// migrated attribute in every referencing foreign key. Example: the attribute at index 1
		// of the key maps to the attribute at index 1 of each child foreign key.
		if(parentEntity != null){
			for(Iterator iter = parentEntity.getAlternateKeys().iterator(); iter.hasNext(); ) {
				AlternateKey alternateKey = (AlternateKey) iter.next();
				if(alternateKey.getAttributes().contains(attribute)){
					int index = alternateKey.getAttributes().indexOf(attribute);
					Attribute childAttribute = null;				
							
					for(Iterator iter2 = alternateKey.getReferencingForeignKeys().iterator(); iter2.hasNext();) {
						ForeignKey foreignKey = (ForeignKey) iter2.next();	
						Entity childEntity = foreignKey.getEntity();
						keyAttributesForDeletion.clear();
						if(childEntity != null && foreignKey != null) {
							if (index >=0){
								childAttribute = (Attribute) foreignKey.getAttributes().get(index);
							}
							//process child entity keys where the deleted alternate key attribute is
							//involved in a child alternate key and that child alternate key is referenced by a child foreign
							//key
							List processedForeignKeys = new ArrayList();
							// With both the migration and cascade options on, the migrated child
							// attribute is also taken out of each child alternate key that
							// contains it, passing a one-element list holding the current foreign
							// key.
							boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
							if(migrationOption && (removeOption && childAttribute.isPartOfAlternateKey() && childEntity != null)
									) {
								for(Iterator iter3 = childEntity.getAlternateKeys().iterator(); iter3.hasNext();) {
									AlternateKey currentKey = (AlternateKey) iter3.next();
									if(currentKey.getAttributes().contains(childAttribute)) {
										processedForeignKeys.add(foreignKey);
										cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand("", currentKey, childAttribute, true, false, processedForeignKeys));
										processedForeignKeys.clear();
									}
								}
							}

							// A child attribute used by another foreign key of the same child
							// entity is kept, so it is neither unlinked nor deleted here.
							if(!isSharedForeignKeyAttribute(foreignKey, childAttribute)) {
								keyAttributesForDeletion.add(childAttribute);
							}
						}
						// The collected attributes are removed from this foreign key, and deleted
						// only when migration and cascade are both on. The list is cleared before
						// each referencing foreign key is visited.
						for(Iterator iter3 = keyAttributesForDeletion.iterator(); iter3.hasNext();) {
							Attribute keyAttributeForDeletion = (Attribute) iter3.next();
							if(foreignKey.getAttributes().contains(keyAttributeForDeletion))
							{
								cmd.compose(new RemoveCommand( "", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), keyAttributeForDeletion));
							}
							
							boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
							if(migrationOption && removeOption){
								cmd.compose(new DeleteCommand("", keyAttributeForDeletion));
							}
						}						
					}
					// The list is cleared again so the generalization pass below starts empty.
					keyAttributesForDeletion.clear();
					
					// Primary key attributes also migrate to subtypes, so the same child cleanup
					// is repeated for each specialization's foreign key in the subtype entity.
					if(alternateKey instanceof PrimaryKey) {
						for(Iterator iter2 = parentEntity.getSpecializations().iterator(); iter2.hasNext();) {
							Generalization currentSpecialization = (Generalization) iter2.next();
							ForeignKey foreignKey = currentSpecialization.getForeignKey();
							Entity childEntity = currentSpecialization.getSubtype();
							keyAttributesForDeletion.clear();
							if(childEntity != null && foreignKey != null) {
								if (index >=0){
									childAttribute = (Attribute) foreignKey.getAttributes().get(index);
								}
								//process child entity keys where the deleted alternate key attribute is
								//involved in a child alternate key and that child alternate key is referenced by a child foreign
								//key
								List processedForeignKeys = new ArrayList();
								boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
								if(migrationOption && (removeOption && childAttribute.isPartOfAlternateKey() && childEntity != null)
										) {
									for(Iterator iter3 = childEntity.getAlternateKeys().iterator(); iter3.hasNext();) {
										AlternateKey currentKey = (AlternateKey) iter3.next();
										if(currentKey.getAttributes().contains(childAttribute)) {
											processedForeignKeys.add(foreignKey);
											cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand("", currentKey, childAttribute, true, false, processedForeignKeys));
											processedForeignKeys.clear();
										}
									}
								}
								
								if(!isSharedForeignKeyAttribute(foreignKey, childAttribute)) {
									keyAttributesForDeletion.add(childAttribute);
								}
							}
							for(Iterator iter3 = keyAttributesForDeletion.iterator(); iter3.hasNext();) {
								Attribute keyAttributeForDeletion = (Attribute) iter3.next();
								if(foreignKey.getAttributes().contains(keyAttributeForDeletion))
								{
									cmd.compose(new RemoveCommand( "", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), keyAttributeForDeletion));
								}
								
								boolean removeOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
								if(migrationOption && removeOption){
									cmd.compose(new DeleteCommand("", keyAttributeForDeletion));
								}
							}					
						}				
					}
					
					
					// The attribute leaves the key first; the following command then deletes the
					// key only if no attributes remain when it runs. Example: a key of (A) is
					// deleted, while a key of (A, B) survives holding B.
					cmd.compose(new RemoveCommand( "", alternateKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute));
					cmd.compose(new AlternateKeyDeletionCommand(label, alternateKey));
				}
			}
		}


		// The attribute is also removed from every foreign key it is associated with.
		for(Iterator iter = attribute.getAssociatedForeignKeys().iterator();iter.hasNext();){
			Key alternateKey = (Key)iter.next();
			cmd.compose(new RemoveCommand("", alternateKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute));
		}
		
		if(parentEntity != null){
			Iterator gsIter = parentEntity.getGeneralizationSets().iterator();
			while (gsIter.hasNext()) {
				GeneralizationSet gs = (GeneralizationSet) gsIter.next();
				// A generalization set whose defining attribute is this attribute has that
				// reference removed.
				if(attribute == gs.getDefiningAttribute()) {
					cmd.compose(new RemoveCommand("", gs,
							LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_DefiningAttribute(), attribute));
				}
			}
			Iterator invEntryIter = parentEntity.getInversionEntries().iterator();
			while (invEntryIter.hasNext()) {
				InversionEntry invEntry = (InversionEntry) invEntryIter.next();
				List<InversionEntryMember> membersToRemove = new ArrayList<InversionEntryMember>();
				Iterator<?> aIter = invEntry.getMembers().iterator();
				while (aIter.hasNext()) {
					InversionEntryMember member = (InversionEntryMember) aIter.next();
					Attribute a = member.getAttribute();
					// Each member pointing at the attribute has its attribute cleared and is then
					// removed from the entry; a remove command is composed for every entry, even
					// when no member matched.
					if(a==attribute){
						cmd.compose(new SetCommand("", member,LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Attribute(),null));
						membersToRemove.add(member);
					}
				}
				cmd.compose(new RemoveCommand("", invEntry,LogicalDataModelPackage.eINSTANCE.getInversionEntry_Members(),membersToRemove));
			}
		}
		
		// The attribute itself is deleted only after every reference to it has been removed by the
		// commands composed above.
		cmd.compose(new DeleteCommand(label, attribute));
		
		return cmd;
	}
	
	/**
	 * Returns true when any other foreign key of the same entity contains the attribute; the key
	 * itself is excluded by identity, and an entity with one foreign key yields false.
	 */
	private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
		boolean isShared = false;
		for(Iterator fkitr = foreignKey.getEntity().getForeignKeys().iterator(); fkitr.hasNext();){
			ForeignKey fk = (ForeignKey)fkitr.next();
			if(fk != foreignKey && fk.getAttributes().contains(attribute)){
				isShared = true;
				break;
			}
		}
		return isShared;
	}

	
	/**
	 * Returns the index of the pressed button, 0 for Proceed and 1 for Cancel, with Cancel as the
	 * default button. The result goes through a final holder object because the anonymous Runnable
	 * cannot assign a local variable, and syncExec blocks until the dialog closes so the value is
	 * set before it is read.
	 */
	protected int showWarningDialog(final String title, final String message) {
		final DialogStatus status = new DialogStatus(IDialogConstants.CANCEL_ID);
		Runnable runnable = new Runnable() {
		   	public void run() {
		   		Dialog dialog = new MessageDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), title, null,
						message, MessageDialog.WARNING, new String[] {
								PROCEED_BUTTON, CANCEL_BUTTON }, 1);
				status.setValue(dialog.open());
		   	}
		};
		
		Display.getDefault().syncExec(runnable);
			
		return status.getValue();
	}
	
	/**
	 * Mutable int holder that carries the dialog result from the UI-thread runnable back to the
	 * caller.
	 */
	private class DialogStatus {
		private int value;
		
		public DialogStatus(int value) {
			this.value = value;
		}
	
		public int getValue() {
			return this.value;
		}
		
		public void setValue(int value) {
			this.value = value;
		}
	}	
	
	/**
	 * Delete command that removes the alternate key only when it has no attributes left at
	 * execution time; otherwise it reports success without changing anything.
	 */
	private class AlternateKeyDeletionCommand extends DeleteCommand {
		private AlternateKey alternateKey = null;

		public AlternateKeyDeletionCommand(String label, AlternateKey alternateKey) {
			super(label, alternateKey);
			this.alternateKey = alternateKey;
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor arg0,
				IAdaptable arg1) throws ExecutionException {
			// Checked during execution, so it sees the effect of the attribute removal composed
			// just before this command.
			if( alternateKey.getAttributes().isEmpty() ) {
				return super.doExecuteWithResult(arg0, arg1);
			}
			return CommandResult.newOKCommandResult();
		}
		
	}
}
