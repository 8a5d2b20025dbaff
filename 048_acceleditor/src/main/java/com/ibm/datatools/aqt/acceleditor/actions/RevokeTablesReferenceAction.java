/*
 * Opens a wizard that revokes table references on an accelerator, but only when the accelerator's
 * stored-procedure interface version supports federation; otherwise run returns without any
 * dialog. The wizard dialog closes its tray before every page change and sizes itself in
 * proportion to the workbench font.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.RevokeTablesReferenceWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class RevokeTablesReferenceAction extends AccelEditorAction {
	final AbstractAccelerator mAccel;

	public RevokeTablesReferenceAction(AbstractAccelerator accel) {
		super(Messages.RevokeTablesReferenceAction);
		this.setImageDescriptor(ImageProvider.getImageDescriptor("locked"));
		this.mAccel = accel;
	}

	@Override
	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		RevokeTablesReferenceWizard wizard = null;
		// The wizard is created only when the stored-procedure interface supports federation;
		// otherwise no dialog is opened.
		if (mAccel.getStoredProcInterfaceVersion().hasFederation()) {
			wizard = new RevokeTablesReferenceWizard(mAccel);
		}
		if (wizard == null) {
			return;
		}

		final WizardDialog dlg = new WizardDialog(window.getShell(), wizard) {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.wizard.WizardDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
			 */
			@Override
			protected void createButtonsForButtonBar(Composite parent) {
				super.createButtonsForButtonBar(parent);
			}

			protected void nextPressed() {
				// Closes the tray before moving to another page. An IllegalStateException from a
				// tray the user has already closed is ignored, so navigation still goes ahead.
				try {
					super.closeTray();
				} catch (IllegalStateException ie) {
					// invalid state when tray closed directly
				}
				super.nextPressed();
			}

			protected void backPressed() {
				try {
					super.closeTray();
				} catch (IllegalStateException ie) {
					// invalid state when tray closed directly
				}
				super.backPressed();
			}
		};
		dlg.create();
		// scale the dialog size with the font height
		float fontSize = LayoutUtilities.getFontHeight(window.getShell());
		// Sizes are designed for a font height of 15. At 15 the dialog is 710 by 628; at 20 the
		// factor is about 1.333, which gives 946 by 837 after truncation.
		float widthFactor = fontSize / 15.0f;
		int width = (int) (710 * widthFactor);
		int height = (int) (628 * widthFactor);
	    
		dlg.getShell().setSize(width, height);
		// The minimum size keeps the dialog usable even when a small font shrinks the computed
		// size.
		dlg.getShell().setMinimumSize(600, 500);
		dlg.open();
	}
}
