/*
 * After an attribute's name, abbreviation or description is set, this code builds follow-up
 * commands that carry the change into each alternate key associated with the attribute. supports
 * admits those three features. createPostSetCommand branches on the changed feature's name, checks
 * the matching key-migration preference, and composes one factory command per AlternateKey. Other
 * key types are ignored.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class AttributeSetCommandProvider implements SetCommandProvider {

	public ICommand createPostSetCommand(String label, EObject owner,
			EStructuralFeature changedFeature, Object value) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Attribute attribute = (Attribute)owner;
		String featureName = changedFeature.getName();
		// The feature is matched by its name, ignoring case, not by identity.
		if ("abbreviation".equalsIgnoreCase(featureName)) { //$NON-NLS-1$
			// Abbreviation migration has its own preference; when it is off, nothing is composed
			// and the result is the empty command.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationAbbreviationOption()) {
				for (Iterator keyIterator = attribute.getAssociatedKeys().iterator(); keyIterator.hasNext();) {
					Key currentKey = (Key) keyIterator.next();
					if (currentKey instanceof AlternateKey)
						cmd.compose(LogicalCommandFactory.INSTANCE.createChangeAbbreviationKeyMigrationCommand(label, (AlternateKey)currentKey, attribute));
				}
			}
		} else if("description".equalsIgnoreCase(featureName)) {
			// Description changes are gated by the rename preference, the same one used for name
			// changes.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationRenameOption()) {
				for (Iterator keyIterator = attribute.getAssociatedKeys().iterator(); keyIterator.hasNext();) {
					Key currentKey = (Key) keyIterator.next();
					if (currentKey instanceof AlternateKey)
						/*
						 * It's not changing the EStructuralFeature but the command is just for migration.
						 * So we call the LogicalCommandFactory.INSTANCE.createRenameAttributeDocumentationKeyMigrationCommand here
						 * but not createRenameKeyDocumentationKeyMigrationCommand 
						 */ 
						cmd.compose(LogicalCommandFactory.INSTANCE.createRenameAttributeDocumentationKeyMigrationCommand(label, (AlternateKey)currentKey, attribute, changedFeature));
				}
			}
		} else {
			// Given supports, this branch handles the name feature.
			if (ICorePreferenceService.INSTANCE.getKeyMigrationRenameOption()) {
				for (Iterator keyIterator = attribute.getAssociatedKeys().iterator(); keyIterator.hasNext();) {
					Key currentKey = (Key) keyIterator.next();
					if (currentKey instanceof AlternateKey) {
						cmd.compose(LogicalCommandFactory.INSTANCE.createRenameAttributeKeyMigrationCommand(label, (AlternateKey)currentKey, attribute));
					}
				}
			}
		}
		// An empty composite is replaced by the shared EmptyCommand.INSTANCE no-op.
		return cmd.isEmpty()?EmptyCommand.INSTANCE:cmd;
	}

	public boolean supports(EStructuralFeature feature) {
		// Name is compared by identity with the Ecore named-element feature, while abbreviation is
		// compared by feature name, ignoring case.
		if(feature == EcorePackage.eINSTANCE.getENamedElement_Name() || feature.getName().equalsIgnoreCase("abbreviation")) //$NON-NLS-1$
			return true;
		if(feature == SQLSchemaPackage.eINSTANCE.getSQLObject_Description())
			return true;
		return false;
	}

}
