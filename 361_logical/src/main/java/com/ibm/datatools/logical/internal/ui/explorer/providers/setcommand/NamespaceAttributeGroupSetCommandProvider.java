/*
 * Reacts to a rename of an attribute group by composing a namespace migration that starts from
 * that group, and only does so when a root package is found for the group.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.internal.ui.util.NamespaceSupportHelper;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AttributeGroup;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class NamespaceAttributeGroupSetCommandProvider implements SetCommandProvider {

	public boolean supports(EStructuralFeature feature) {
		return ( feature == EcorePackage.eINSTANCE.getENamedElement_Name() );
	}
	
	public ICommand createPostSetCommand(
		String label,
		EObject context,
		EStructuralFeature feature,
		Object data ) {
		
		// A null context yields the shared no-op command rather than a composite.
		if( context == null ) {
			return EmptyCommand.INSTANCE;
		}
		final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		AttributeGroup parent = (AttributeGroup)context;
		final com.ibm.db.models.logical.Package rootPackage = NamespaceSupportHelper.getRootPackage(parent);
		// With no root package the composite stays empty, so EmptyCommand is returned at the end.
		if( rootPackage != null ) {
			// The new name is passed on as a String; data of any other type makes this cast throw.
			cmd.compose(LogicalCommandFactory.INSTANCE.createMigrateNamespaceFromParent(parent, (String)data));
		}
		return cmd.isEmpty() ? EmptyCommand.INSTANCE : cmd;
	}
}
