/*
 * Opens the schema-synchronization wizard for the accelerator. It gathers two sets of tables that
 * support SYNCHRONIZE_SCHEMA: those from the current selection, where selected tables count
 * directly and selected schemas contribute their unfiltered children, and all such tables under
 * the accelerator's schemas. The wizard receives both sets and opens only for a Netezza interface
 * with a non-empty accelerator-wide set; in every other case run does nothing.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.acceleditor.wizards.SyncSchemaForTablesWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SynchronizeTablesAction extends AccelEditorAction {
	private final AbstractAccelerator mAccel;

	public SynchronizeTablesAction (AbstractAccelerator accel){
		super(Messages.SynchronizeTablesAction_SyncTablesActionLabel);
		this.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
		mAccel = accel;
	}

	@Override
	public void run() {
		// A HashSet collapses duplicates, for example when a table and its schema are both
		// selected.
		Set<AcceleratedTable> accelTablesOfAction = new HashSet<AcceleratedTable>();

		@SuppressWarnings("rawtypes")
		Iterator iter;
		for (iter = this.getStructuredSelection().iterator(); iter.hasNext();) {
			Object current = iter.next();
			if (current instanceof AcceleratedTable) {
				AcceleratedTable curTable = (AcceleratedTable)current;
				if(SupportedTableAction.SYNCHRONIZE_SCHEMA.isSupported(curTable)){
					accelTablesOfAction.add(curTable);
				}
			}else if (current instanceof AcceleratedSchema) {
				AcceleratedSchema curSchema = (AcceleratedSchema)current; 
				// Schemas in the selection use getUnfilteredChildren, whereas the accelerator-wide
				// set below uses getChildren.
				for(AcceleratedTable curTable :curSchema.getUnfilteredChildren()){
					if(SupportedTableAction.SYNCHRONIZE_SCHEMA.isSupported(curTable)){
						accelTablesOfAction.add(curTable);
					}
				}				
			}
		}

		//Get all table objects of the accelerator that support schema synchronization.
		Set<AcceleratedTable> accelTables = new HashSet<AcceleratedTable>();
		for (AcceleratedSchema curSchema : mAccel.getChildren()){
			for (AcceleratedTable curTable :curSchema.getChildren()){
				if(SupportedTableAction.SYNCHRONIZE_SCHEMA.isSupported(curTable)){
					accelTables.add(curTable);
				}			
			}
		}
		// The selection set may be empty here; the wizard still opens if the accelerator itself
		// has supporting tables.
		if ((mAccel.getStoredProcInterfaceVersion().isNetezza()) && !accelTables.isEmpty()){
			//Open Wizard
			IWorkbenchWindow fParentWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			SyncSchemaForTablesWizard wizard = new SyncSchemaForTablesWizard(mAccel, accelTablesOfAction, accelTables);
			WizardDialog wizardDialog = new WizardDialog(fParentWindow.getShell(),wizard){

				/*-
				 * Overridden to label the finish button as OK.
				 */
				@Override
				protected void createButtonsForButtonBar(Composite parent) {
					// super must run first so that the Finish button exists for getButton.
					// setButtonLayoutData then resizes it for the new label.
					super.createButtonsForButtonBar(parent);
					final Button okButton = this.getButton(IDialogConstants.FINISH_ID);
					okButton.setText(IDialogConstants.OK_LABEL);
					setButtonLayoutData(okButton);
				}
			};
			wizardDialog.create();
			wizardDialog.open();
		}
	}
}
