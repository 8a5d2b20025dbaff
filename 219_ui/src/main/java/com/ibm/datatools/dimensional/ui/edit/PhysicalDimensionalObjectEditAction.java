package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectEditAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 *
 * Defines an action to copy and paste the SQLObject representation dimensional
 * objects to and from the clipboard.
 * 
 * From a UI perspective, it also needs to enable/disable copy/cut and paste
 * actions for the SQLObjects that should be able to pasted to a certain target.
 * 
 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.
 *      AbstractSQLObjectEditAction
 * 
 */
public class PhysicalDimensionalObjectEditAction extends
		AbstractSQLObjectEditAction {
	/**
	 * Return the specific copy action based on the model level (logical or
	 * physical).
	 * 
	 * @return An instance of "DimensionalObjectCopyAction".
	 **/
	protected AbstractSQLObjectCopyAction getCopyAction(
			AbstractSQLObjectPasteAction pasteAction) {
		return new DimensionalObjectCopyAction(pasteAction);
	}

	/**
	 * Return the specific paste action based on the model level (logical or
	 * physical)
	 * 
	 * @return An instance of "DimensionalObjectPasteAction"
	 **/
	protected AbstractSQLObjectPasteAction getPasteAction() {
		return new DimensionalObjectPasteAction();
	}

	/**
	 * Return the specific cut action based on the model level (logical or
	 * physical)
	 * 
	 * @return An instance of "DimensionalObjectCutAction".
	 **/
	protected AbstractSQLObjectCutAction getCutAction(
			AbstractSQLObjectPasteAction pasteAction) {
		return new DimensionalObjectCutAction(pasteAction);
	}

	/**
	 * Return true if this selection on the Data Tools Project Explorer is
	 * possible to be copied. It is used to enable or disable the copy/cut
	 * action
	 * 
	 * @return true for hierarchies, levels, tables, databases and schemas,
	 *         false otherwise.
	 * @param firstElement
	 *            The object that is selected
	 **/
	protected boolean validateSelection(Object firstElement) {
		// In the physical model, tables, databases and schemas are copyable as well as hierarchies
		// and levels.
		if (firstElement instanceof Hierarchy) {
			return true;
		}
		else if (firstElement instanceof Level) {
			return true;
		}
		else if (firstElement instanceof Table) {
			return true;
		}
		else if ((firstElement instanceof Database)
				|| (firstElement instanceof Schema)) {
			return true;
		}

		return false;
	}

	/**
	 * Return true if this target on the Data Tools Project Explorer is possible
	 * to be paste the selected model on it. It is used to enable or disable the
	 * paste action for the selected SQL Object based on the target.
	 * 
	 * @param target
	 *            The object that is selected to be pasted onto.
	 * @return boolean value accordingly based on the selection.
	 **/
	protected boolean validateTarget(Object target) {
		// The paste target uses the same type rules as the selection.
		return validateSelection(target);
	}

	protected boolean isRoot(Object target) {
		// In the physical model, the root is a Database.
		if (target instanceof Database)
			return true;
		return false;
	}

	protected boolean validateConsistency(Object source, Object target,
			boolean isCut) {
		// Shares its rules with the logical action through the singleton.
		return ValidateEditConsistency.INSTANCE.validateConsistency(source,
				target, isCut);
	}

	protected boolean shouldEnableCopyOnRoot() {
		// Copy stays enabled on the database root.
		return true;
	}
}
