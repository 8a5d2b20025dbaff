package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.CreateReferencesWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Invocation action for the "Create references" wizard.
 * 
 * 
 */
public class CreateReferencesAction extends AccelEditorAction {

  /**
   * Initialize the text with the label, create an image descriptor,
   * and save the parent accelerator.
   * @param accel
   *          The parent accelerator.
   */
  public CreateReferencesAction(final AbstractAccelerator accel) {
    super(Messages.CreateReferenceAction);
    this.setImageDescriptor(ImageProvider.getImageDescriptor("AddColumn")); //$NON-NLS-1$
    this.mAccel = accel;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.actions.BaseSelectionListenerAction#run()
   */
  @Override
  public void run() {
    final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    CreateReferencesWizard crw = null;
    // The wizard is built only when the stored procedure interface supports federation.
    if (this.mAccel.getStoredProcInterfaceVersion().hasFederation()) {
      crw = new CreateReferencesWizard(this.mAccel);
    }
    // crw stays null if the accelerator does not support federation; then no dialog is opened.
    if (crw == null) {
      return;
    }

    final WizardDialog aDialog = new WizardDialog(window.getShell(), crw) {

      /* (non-Javadoc)
       * @see org.eclipse.jface.wizard.WizardDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
       */
      @Override
      protected void createButtonsForButtonBar(final Composite parent) {
        super.createButtonsForButtonBar(parent);
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.jface.wizard.WizardDialog#nextPressed()
       */
      @Override
      protected void nextPressed() {
        try {
          // The tray is closed before changing pages; an IllegalStateException raised while
          // closing it is ignored so that the page change still goes ahead.
          super.closeTray();
        } catch (final IllegalStateException e) {
          // NOP
        }
        super.nextPressed();
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.jface.wizard.WizardDialog#backPressed()
       */
      @Override
      protected void backPressed() {
        try {
          super.closeTray();
        } catch (final IllegalStateException e) {
          // NOP
        }
        super.backPressed();
      }
    };
    aDialog.create();
    final float fontFactor = LayoutUtilities.getFontHeight(window.getShell()) / 15f;
    // Uses the same font scaling as the archive wizard: size times font height over 15.
    aDialog.getShell().setSize((int) (1020 * fontFactor), (int) (628 * fontFactor));
    // The minimum is fixed in pixels and does not scale with the font.
    aDialog.getShell().setMinimumSize(600, 500);
    aDialog.open();
  }

  /** The parent accelerator. */
  final AbstractAccelerator mAccel;

}
