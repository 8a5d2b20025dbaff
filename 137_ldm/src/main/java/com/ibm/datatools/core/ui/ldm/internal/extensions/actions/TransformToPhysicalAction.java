/*
 * Action that opens the wizard that turns logical data model content into a physical model.
 * Enablement follows the selection: every element must be a logical database model, a logical
 * package or an entity, and the selection cannot be empty. On run, both the selected objects and
 * the raw selection go to the wizard, which is shown in a fixed-size dialog, and any exception is
 * logged.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.TransformToPhysicalModelWizard;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class TransformToPhysicalAction extends AbstractAction implements
		IViewActionDelegate, IStartup {

	/**
	 * Empty Constructor
	 */
	public TransformToPhysicalAction() {
		super();
	}
	
	@Override
	public void init(IViewPart view) {
	}


	@Override
	protected boolean isSupported(SQLObject selectedObject) {
		return (Object) selectedObject instanceof Entity;
	}

	private boolean isLogicalModel(Object current) {
		return (current instanceof LogicalDatabaseModel);
	}
	
	private boolean isLogicalElement(Object current) {
		// Unlike the physical check, no EMF resource membership is required here.
		if (current instanceof com.ibm.db.models.logical.Package || current instanceof Entity)
			return true;
		return false;
	}	    
	    
	private boolean isSelectionValid() {
		Object[] selected = getSelection();
		for (Object current : selected) {
			if (isLogicalModel(current) || isLogicalElement(current))
				continue;
			return false;
		}
		// For an empty selection the loop never runs and this returns false, which disables the
		// action.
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
				final TransformToPhysicalModelWizard m_wizard = new TransformToPhysicalModelWizard(
						selectedObjects);
                ((TransformToPhysicalModelWizard) m_wizard).setSelection(selection);
				WizardDialog dialog = new WizardDialog(Display.getCurrent()
						.getActiveShell(), m_wizard);
				// Same fixed 750 by 500 page size as the logical transform, set ahead of create.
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
