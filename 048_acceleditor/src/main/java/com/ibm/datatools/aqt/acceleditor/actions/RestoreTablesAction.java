/*
 * Opens a wizard to restore archived tables selected in the accelerator editor. run stops at once
 * when ArchiveTablesAction reports replication in progress for the selection. It then collects
 * each selected table, and each unfiltered child of each selected schema, that supports the
 * restore action, and wraps each one as a RestoreWizardPage.TableToBeRestored entry. If there is
 * at least one entry, it passes the set to the static openRestoreTablesWizard, which callers can
 * also use directly; otherwise it shows an information message.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.wizards.RestoreWizard;
import com.ibm.datatools.aqt.acceleditor.wizards.RestoreWizardPage;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Restore an archived table
 */
public class RestoreTablesAction extends AccelEditorAction {

	final AbstractAccelerator mAccel;

	public RestoreTablesAction(final AbstractAccelerator accel) {
		super(Messages.RestoreTablesAction_MenuText);
		this.setImageDescriptor(ImageProvider
				.getImageDescriptor("oss_restore_to_db2_16_v3"));
		this.mAccel = accel;
	}

	@Override
	public void run() {

		if (ArchiveTablesAction.isReplicationInProgress(mAccel, getStructuredSelection(),
				Messages.ArchiveTablesAction_One_or_more2)) {
			return;
		}

		Set<RestoreWizardPage.TableToBeRestored> restorables = new HashSet<RestoreWizardPage.TableToBeRestored>();

		for (Iterator<?> i = getStructuredSelection().iterator(); i.hasNext();) {
			Object param = i.next();
			if (param instanceof AcceleratedTable) {
				AcceleratedTable tab = (AcceleratedTable) param;
				if (SupportedTableAction.RESTORE_TABLE.isSupported(tab)) {
					restorables.add(new RestoreWizardPage.TableToBeRestored(tab));
				}
			} else if (param instanceof AcceleratedSchema) {
				// A selected schema contributes its eligible tables taken from
				// getUnfilteredChildren, so the user does not have to pick them one by one.
				for (AcceleratedTable tab : ((AcceleratedSchema) param).getUnfilteredChildren()) {
					if (SupportedTableAction.RESTORE_TABLE.isSupported(tab)) {
						restorables.add(new RestoreWizardPage.TableToBeRestored(tab));
					}
				}
			}
		}

		if (restorables.size() > 0) {
			openRestoreTablesWizard(mAccel, restorables);
		} else {
			MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), Messages.RestoreTablesAction_CannotRestoreTitle,
					Messages.RestoreTablesAction_CannotRestoreMessage);
		}
	}

	public static void openRestoreTablesWizard(final AbstractAccelerator accel,
			Set<RestoreWizardPage.TableToBeRestored> tobeRestoreds) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		RestoreWizard wizard = new RestoreWizard(accel, tobeRestoreds);
		final WizardDialog dlg = new WizardDialog(window.getShell(), wizard) {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.wizard.WizardDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
			 */
			@Override
			protected void createButtonsForButtonBar(Composite parent) {
				super.createButtonsForButtonBar(parent);

				// The Finish button is relabelled OK, and setButtonLayoutData runs again
				// afterwards so the button's width is computed from the new label.
				Button okButton = getButton(IDialogConstants.FINISH_ID);
				okButton.setText(IDialogConstants.OK_LABEL);
				setButtonLayoutData(okButton);

			}
		};
		// create must come first, because the shell that setSize resizes exists only after it.
		dlg.create();
		dlg.getShell().setSize(900, 700);
		dlg.open();
	}
}
