/*
 * Asks for confirmation with a standard message dialog that has a checkbox added below the
 * message. Ticking the box stores false under the refresh-confirmation key in the plug-in's shared
 * preference store. The value is written as soon as the box is ticked, before any button is
 * pressed, and unticking the box writes nothing.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.repl.ui.util.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ConfirmDiagRefreshDialog extends MessageDialog {

  private Button dontAskCheckbox;
  /**
   * Static, so every instance shares the one store fetched from the plug-in when the class loads.
   */
  static IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
  
  public ConfirmDiagRefreshDialog(Shell parentShell, String dialogTitle,
      Image dialogTitleImage, String dialogMessage, int dialogImageType,
      String[] dialogButtonLabels, int defaultIndex) {
    super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
        dialogButtonLabels, defaultIndex);
  }
  
  /**
   * MessageDialog calls this hook to place extra controls below the message.
   */
  protected Control createCustomArea(Composite parent) {
    Composite container = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.verticalSpacing = 10;
    container.setLayout(layout);
    dontAskCheckbox = new Button(container, SWT.CHECK);
    dontAskCheckbox.setText(Messages.ConfirmDiagRefreshDialog0);
    GridData gd = new GridData();
    gd.horizontalSpan = 1;
    dontAskCheckbox.setLayoutData(gd);
    dontAskCheckbox.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Only the ticked state is written, so the key stays false even if the box is unticked
        // again in the same dialog.
        if (dontAskCheckbox.getSelection()) {
          perfStore.setValue("ServiceMetric.ConfirmRefresh", false);
        }
      }         
      });
    return container;
  }
  
}
