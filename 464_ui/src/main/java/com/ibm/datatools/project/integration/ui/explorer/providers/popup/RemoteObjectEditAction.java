/*
 * Edit menu action for remote catalog objects. It pairs a remote copy action with a remote paste
 * action and offers no cut action. Only remote schemas and tables, or their subtypes, count as a
 * source. A target must be an object under a Database root that passes isCoreGroupID, a design
 * project or a model folder. Consistency checks go to the ValidateConsistency singleton.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.popup;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectEditAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class RemoteObjectEditAction extends AbstractSQLObjectEditAction {

	protected AbstractSQLObjectCopyAction getCopyAction(
			AbstractSQLObjectPasteAction pasteAction) {
		return new RemoteObjectCopyAction(pasteAction);
	}

	protected AbstractSQLObjectPasteAction getPasteAction() {
		return new RemoteObjectPasteAction();
	}
	
	
	protected AbstractSQLObjectCutAction getCutAction(
			AbstractSQLObjectPasteAction pasteAction) {
		// Returning null means no cut action exists for remote objects.
		return null;
	}
	
	protected boolean validateTargetSelection(Object firstElement) {
		if (firstElement instanceof SQLObject) {
			if ((SQLObjectUtilities.getRoot((SQLObject)firstElement) 
					instanceof Database)) {
				// Besides having a Database root, the object must pass the inherited core group
				// check.
				if (isCoreGroupID((SQLObject)firstElement)){
					return true;
				}
			}			
		}
		return false;
	}	

	protected boolean validateSelection(Object firstElement) {
		if (firstElement instanceof EObject) {
		    // isSuperTypeOf also holds when the class is the same, so the remote schema and table
		    // classes themselves pass.
		    if (ECatModelPackage.eINSTANCE.getECatRemoteSchema().isSuperTypeOf(((EObject)firstElement).eClass())
			    || ECatModelPackage.eINSTANCE.getECatRemoteTable().isSuperTypeOf(((EObject)firstElement).eClass())) {
				return true;
			}
		}
		return false;
	}	

	protected boolean validateTarget(Object target) {
		// A project or model folder is also accepted as a paste target.
		if (validateTargetSelection(target)
				|| target instanceof IDatabaseDesignProject
				|| target instanceof IModelFolder) {
			return true;
		}
		return false;
	}
	
	protected boolean isRoot(Object target){
		return target instanceof Database;		
	}

	protected boolean validateConsistency(Object source, Object target,
			boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}

	/**
	 * The singleton always returns false here.
	 */
	protected boolean shouldEnableCopyOnRoot() {
		return ValidateConsistency.INSTANCE.shouldEnableCopyOnRoot();
	}
}
