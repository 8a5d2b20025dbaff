/*
 * Cut, copy and paste support for naming-standard model objects in the explorer. The three factory
 * methods supply copy, cut and paste actions, and copy and cut are built around the paste action
 * instance passed in. An object may be edited only when it is an SQLObject whose root is a
 * NamingStandard and it passes the inherited isCoreGroupID check. Paste targets also accept
 * projects and model folders. Consistency between an object and its target is delegated to the
 * shared ValidateConsistency singleton.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectEditAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.db.models.naming.NamingStandard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class NDMSQLObjectEditAction extends AbstractSQLObjectEditAction {
	protected AbstractSQLObjectCopyAction getCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		return new SQLObjectCopyAction(pasteAction);
	}
	protected AbstractSQLObjectPasteAction getPasteAction() {
		return new SQLObjectPasteAction();
	}
	protected AbstractSQLObjectCutAction getCutAction(AbstractSQLObjectPasteAction pasteAction) {
		return new SQLObjectCutAction(pasteAction);
	}
	/**
	 * Both conditions must hold: an SQLObject under a NamingStandard root that fails isCoreGroupID
	 * is rejected, as is any object that is not an SQLObject.
	 */
	protected boolean validateSelection(Object obj) {
		if (obj instanceof SQLObject) {
			Object root = SQLObjectUtilities.getRoot((SQLObject)obj);
			if(root instanceof NamingStandard && isCoreGroupID((SQLObject)obj)) {
				return true;
			}
		}
		return false;
	}
	
	protected boolean validateTarget(Object target) {
		return validateSelection(target) || 
		       target instanceof IDatabaseDesignProject ||
		       target instanceof IModelFolder;
	}
	protected boolean isRoot(Object obj) {
		return obj instanceof NamingStandard;
	}
	protected boolean validateConsistency(Object object, Object target, boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency( object,  target, isCut);
	}
	
	/**
	 * Answers true, so the inherited logic may enable copy on the NamingStandard root that isRoot
	 * identifies.
	 */
	protected boolean shouldEnableCopyOnRoot() {
		return true;
	}
}
