/*
 * Handles renames of an entity. supports accepts only the name feature, and createPostSetCommand
 * returns the shared EmptyCommand for a null context; otherwise it casts the context to Entity and
 * looks up its root package before returning either the composite or EmptyCommand, depending on
 * whether the composite is empty.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.setcommand;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.logical.internal.ui.util.NamespaceSupportHelper;
import com.ibm.db.models.logical.Entity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class NamespaceEntitySetCommandProvider implements SetCommandProvider {

	public boolean supports( EStructuralFeature feature ) {
		return feature == EcorePackage.eINSTANCE.getENamedElement_Name();
	}
	
	public ICommand createPostSetCommand(
		String label,
		EObject context,
		EStructuralFeature feature,
		Object data ) {
		if( context == null ) {
			return EmptyCommand.INSTANCE;
		}
		final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		// A context that is not an Entity makes this cast throw ClassCastException.
		Entity parent = (Entity)context;
		NamespaceSupportHelper.getRootPackage(parent);
		return cmd.isEmpty() ? EmptyCommand.INSTANCE : cmd;
	}
}
