/*
 * Offers two fail safe check boxes: one for generating undo commands and one for preserving data
 * of dropped tables. Each box starts from the plan's current option and, when toggled, reports its
 * DDLOptions id through createButton. refresh sets both boxes again from the options and enables
 * them only while the plan is open.
 */
package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.widgets.deploy.DDLOptions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is to define the actions for Fail safe group.
 * 
 */
public class FailSafeOptionPage extends CPAbstractDMDetailsSection {

	private Button undoButton;
	private Button dropButton;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		// A one-column grid stacks the two boxes vertically.
		Composite partentCP = factory.createComposite(parent, SWT.NONE);
		partentCP.setLayout(new GridLayout(1, false));

		// Generate undo action
		undoButton = createButton(partentCP, IAManager.FailSafeOptionPage_Generate_Undo_Command, enableUndoAction(),
				DDLOptions.UNDO);
		undoButton.setToolTipText(IAManager.FailSafeOptionPage_Undo_Button_Tooltip);
		undoButton.setLayoutData(new GridData());

		// generate scripts for dropped table and preserved data
		dropButton = createButton(partentCP, IAManager.FailSafeOptionPage_Preserved_For_Drop,
				enableDropAction(), DDLOptions.PRESERVED_FOR_DROP);
		dropButton.setLayoutData(new GridData());
	}

	@Override
	public void refresh() {
		// Both boxes are reset from the options on every refresh, so changes made elsewhere to the
		// plan show up here.
		updateButtonState(undoButton, enableUndoAction());
		updateButtonState(dropButton, enableDropAction());
	}

	/**
	 * With no plan or no options the box shows unchecked.
	 */
	private boolean enableUndoAction() {
		if (getChangePlanOptions() != null) {
			return getChangePlanOptions().isEnableUNDO();
		}
		return false;
	}

	private boolean enableDropAction() {
		ChangePlanOptions cp = getChangePlanOptions();
		if (cp != null) {
			return cp.isEnableDataPreservation();
		}
		return false;
	}

}
