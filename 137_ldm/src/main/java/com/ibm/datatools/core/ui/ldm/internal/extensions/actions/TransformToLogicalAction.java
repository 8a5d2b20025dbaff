/*
 * Action that opens the wizard that turns physical data model content into a logical model.
 * updateAction recomputes enablement from the current selection, which must hold only physical
 * database models, or databases, schemas and persistent tables that are attached to an EMF
 * resource. Running it passes every selected object to the wizard inside a fixed-size dialog, and
 * any exception raised while building or showing the wizard is logged rather than thrown.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizard;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class TransformToLogicalAction extends AbstractAction implements
		IViewActionDelegate, IStartup {

	/**
	 * Empty constructor
	 */
	public TransformToLogicalAction() {
		super();
	}

	@Override
	public void init(IViewPart view) {
	}

	@Override
	protected boolean isSupported(SQLObject selectedObject) {
		// Narrower than the selection check: only persistent tables count here, not databases or
		// schemas.
		return selectedObject instanceof PersistentTable;
	}

	private boolean isPhysicalModel(Object current) {
		return current instanceof PhysicalDatabaseModel;
	}

	private boolean isPhysicalElement(Object current) {
		// Each accepted type must also belong to a resource; a detached table, for example, makes
		// the whole selection invalid.
		if (current instanceof Database) {
			if (((EObject) current).eResource() != null) {
				return true;
			}
			return false;
		} else if (current instanceof Schema) {
			if (((EObject) current).eResource() != null) {
				return true;
			}
			return false;
		} else if (current instanceof PersistentTable) {
			if (((EObject) current).eResource() != null) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Valid only for a non-empty selection of physical models or physical
	 * elements that belong to a resource
	 */
	private boolean isSelectionValid() {

		Object[] selected = getSelection();
		for (Object current : selected) {
			if (isPhysicalModel(current) || isPhysicalElement(current)) {
				continue;
			}
			return false;
		}
		// An empty array skips the loop, so zero selected objects still disable the action; a
		// model plus a stored schema enables it.
		return selected.length != 0;
	}   

	@Override
	protected void updateAction(IAction action) {
		action.setEnabled(isSelectionValid());
	}

	public void run(IAction action) {
		final Object[] selectedObjects = super.getSelection();
		if (selectedObjects.length >= 1) {
			try {

				// This block creates the transformation wizard
				final TransformToLogicalModelWizard m_wizard = new TransformToLogicalModelWizard(
						selectedObjects);
				// Display.getCurrent is null off the UI thread, so this must run on that thread.
				WizardDialog dialog = new WizardDialog(Display.getCurrent()
						.getActiveShell(), m_wizard);
				dialog.setPageSize(750, 500);
				dialog.create();
				dialog.open();

			} catch (Exception e) {
				Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
		}
	}

	@Override
	public void earlyStartup() {
	}
		
}
