/*
 * Builds one composite command that deletes an alternate key together with the model links that
 * depend on it. When the key-migration delete prompt preference is on and the owning entity has
 * referencing relationships or specializations, a key-migration dialog is shown on the UI thread
 * before the command is built. The composite then removes each relationship whose end uses the
 * key, removes the owner's generalizations when the key is a primary key, refreshes the key's
 * attributes, and finally deletes the key itself.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.internal.ui.command.RefreshAttributesCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveGeneralizationCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveRelationshipCommand;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * Alternate key delete provider.
 * 
 */
public class AlternateKeyDeletionProvider implements DeletionProvider {
	
	public AlternateKeyDeletionProvider() {
		// default constructor
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject eObj) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		final AlternateKey alternateKey = (AlternateKey) eObj;
		final Entity owningEntity = alternateKey.getEntity();
		// The prompt preference is read once, while the command is being built, not when it later
		// executes.
		final boolean promptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		
		if(promptOption && owningEntity != null && (!owningEntity.getReferencingRelationships().isEmpty() || !owningEntity.getSpecializations().isEmpty())){
			final String owningEntityName =  owningEntity.getName();
			final String alternateKeyName =  alternateKey.getName();
			
			// syncExec runs the dialog on the SWT display thread and blocks until it closes; the
			// dialog's outcome is not read, so the command is built the same way afterwards.
			Display.getDefault().syncExec(new Runnable(){

				public void run() {
					
					DeleteKeyMigrationDialog dialog = new DeleteKeyMigrationDialog(DeleteKeyMigrationDialog.DeleteType.DELETE_ELEMENT, owningEntityName, "", alternateKeyName);
					dialog.launch();
					
				}
				
			});
			
		}
		
	
		Iterator relIter = alternateKey.getRelationshipEnds().iterator();
		while (relIter.hasNext()) {
			RelationshipEnd relationshipEnd = (RelationshipEnd) relIter.next();
			Relationship relationship = relationshipEnd.getRelationship();
			// Relationship ends without a relationship are skipped, so no remove command is
			// composed for them.
			if (relationship != null) {
				RemoveRelationshipCommand removeCmd = new RemoveRelationshipCommand("", relationship, false);
				cmd.compose(removeCmd);
			}
		}
	
		if (owningEntity != null && (alternateKey instanceof PrimaryKey)) {
			// The specializations are copied into a separate list, so the loop runs over a
			// snapshot rather than the entity's live list.
			List subtypes = new BasicEList(owningEntity.getSpecializations());
			for (Iterator iter = subtypes.iterator(); iter.hasNext();) {
				Generalization generalization = (Generalization) iter.next();
				RemoveGeneralizationCommand removeCmd = new RemoveGeneralizationCommand("", generalization, false);
				cmd.compose(removeCmd);
			}
		}
		
		RefreshAttributesCommand refreshcommand = new RefreshAttributesCommand("Refresh", alternateKey.getAttributes());
		cmd.compose(refreshcommand);
		
		// The key is deleted last, after every dependent relationship and generalization removal
		// composed above.
		cmd.compose(new DeleteCommand(label, alternateKey));
		
		return cmd;
	}

}
