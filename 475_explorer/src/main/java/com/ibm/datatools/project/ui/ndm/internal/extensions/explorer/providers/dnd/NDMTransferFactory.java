package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit.ValidateConsistency;
import com.ibm.db.models.naming.NamingModelFactory;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The transfers of naming model objects dropped or pasted on a naming model object: copies of
 * the objects' kinds and names, under the containers the target lacks.
 */
public class NDMTransferFactory extends TransferFactory {

	/**
	 * Naming model objects go into an existing naming model only: on a project or folder no
	 * model is made.
	 */
	protected SQLObject createDataModel(SQLObject[] sources, Object target) {
		return null;
	}

	protected boolean isTargetCompliant(SQLObject source, SQLObject target) {
		return true;
	}

	/** A naming model object of the child's own kind and name. */
	protected SQLObject getNewChild(SQLObject child) {
		SQLObject newChild = (SQLObject) NamingModelFactory.eINSTANCE.create(child.eClass());
		newChild.setName(child.getName());
		return newChild;
	}

	protected List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception {
		return ValidateConsistency.INSTANCE.shouldCreateHierarchy(source, target);
	}
}
