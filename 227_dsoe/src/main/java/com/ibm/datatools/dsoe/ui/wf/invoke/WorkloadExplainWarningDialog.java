/*
 * Warns that an EXPLAIN step reported problems and lets the user choose, with OK or Cancel,
 * whether to go on. JFace builds the window through configureShell, createDialogArea and
 * createButtonsForButtonBar, and createComposite lays out the message, a button that fetches and
 * lists the workload's unexplained statements, and a closing label with the continue message. The
 * fetch calls Workload.getStatementsNotExplained directly for every workload type, with a limit
 * read from preferences. Failures go to showErrorDialog overloads that work the same way as those
 * in WorkloadExplainStatusNoneDialog.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.SQLListDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * A simple dialog just to display the warning about the explain warning. User can stop continue the
 * task.
 * <p>
 *
 */
public class WorkloadExplainWarningDialog extends Dialog {

  /**
   * Fully qualified class name, used as the source name when a failed message lookup is traced.
   */
  public static final String CLASS_NAME = WorkloadExplainWarningDialog.class.getName();

  private String message;

  private WorkloadSubsystem subsystem;

  private Workload workload;

  private IContext context;

  /**
   * No connection is stored here; each button click asks subsystem for one.
   */
  public WorkloadExplainWarningDialog(Shell parentShell, String message,
      WorkloadSubsystem subsystem, Workload workload, IContext context) {
    super(parentShell);
    // Modal to the whole application and resizable, with a title bar and a close box.
    this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);

    this.message = message;

    this.subsystem = subsystem;
    this.workload = workload;
    this.context = context;

  }

  /**
   * @see Window#configureShell(Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_STATUS_TITLE);
    // Sets a starting size of 500 by 200. The message label has no width hint, so its wrapping
    // follows the width of the dialog.
    shell.setSize(500, 200);
  }

  /**
   * Creates the main dialog area. This implementation delegates to method {@link
   * #createComposite(Composite)} to create the composite.
   *
   * @param parent
   *          the parent composite
   * @return composite the composite
   */
  protected Control createDialogArea(Composite parent) {

    Composite container = (Composite) super.createDialogArea(parent);

    // Replaces the superclass layout so the one composite fills the dialog area.
    container.setLayout(new FillLayout());

    final Composite composite = createComposite(container);

    // Called after createComposite so every child control gets the dialog font.
    applyDialogFont(container);

    return composite;

  }


  /**
   * With OK and Cancel, open() returns OK_ID or CANCEL_ID, which tells whoever opened the dialog
   * what the user chose.
   */
  protected void createButtonsForButtonBar(Composite parent) {
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

  }

  protected void okPressed() {
    // Delegates unchanged, so OK only closes the dialog with the OK return code.
    super.okPressed();
  }

  private Composite createComposite(Composite parent) {
    Composite top = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    top.setLayout(layout);

    Label label = new Label(top, SWT.WRAP);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    label.setLayoutData(data);
    label.setText(message);

    GUIUtil.createSpacer(top);

    // display the statements that were not explained before
    Button btn = new Button(top, SWT.NONE);
    // This button is built directly rather than through GUIUtil.createButton, and it gets no
    // layout data.
    btn.setText(OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS);
    btn.setToolTipText(OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
    btn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        SQLCollection sqls;
        // Read from the MAXIMUM_ROW_NUMBER preference on each click and passed as the statement
        // count.
        int stmtnum =
            Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore()
                .getString("MAXIMUM_ROW_NUMBER"));
        try {
          // There is no runtime type check; the two-argument Workload method is used for every
          // workload, so no explain task ID is passed.
          sqls = workload.getStatementsNotExplained(subsystem.getConnection(), stmtnum);

        }
        catch (DSOEException e2) {
          if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.exceptionLogTrace(e2, getClass().getName(), "btn.addSelectionListener",
                "Failed to retrieve workload statements");
          // The DSOEException overload is chosen at compile time, so mapped OSC messages are used
          // when present.
          showErrorDialog(e2);
          return;
        }
        catch (Exception e1) {
          if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.exceptionLogTrace(e1, getClass().getName(), "btn.addSelectionListener",
                "Failed to retrieve workload statements.");
          showErrorDialog(e1);
          return;
        }
        SQLListDialog sqlListDlg =
            new SQLListDialog(GUIUtil.getShell(), context, subsystem, workload, sqls);
        // The list dialog is parented to GUIUtil's shell rather than this dialog's.
        sqlListDlg.open();
      }
    });

    GUIUtil.createSpacer(top);

    data = new GridData(GridData.FILL_HORIZONTAL);
    Label continueLabel = new Label(top, SWT.WRAP);
    continueLabel.setLayoutData(data);
    // Wraps across the full width under the button and tells the user about continuing, which OK
    // and Cancel then decide.
    continueLabel.setText(OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_CONTINUETOANALYZE);

    GUIUtil.createSpacer(top);

    return top;
  }

  /**
   * Show an error message dialog.
   *
   * @param ex
   */
  private void showErrorDialog(DSOEException ex) {
    Shell shell = this.getShell();
    // getShell is null after the dialog closes, and then no error dialog appears.
    if (shell == null)
      return;

    // A null OSC message falls back to the exception's raw message; otherwise MessageMapping
    // supplies the text.
    if (ex.getOSCMessage() == null) {
      ExceptionDetailsDialog dialog =
          new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
      dialog.open();
    } else {
      try {
        ExceptionDetailsDialog dialog =
            new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, MessageMapping
                .mapping(ex), ex);
        dialog.open();
      } catch (ResourceReaderException e) {
        // A failed lookup shows nothing to the user and is only traced, with the resource ID.
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
              "showErrorDialog(final DSOEException ex)",
              "Failed to load message for " + ex.getOSCMessage().getResourceID());
      }
    }
  }

  /**
   * Show an error message dialog.
   *
   * @param ex
   */
  private void showErrorDialog(Exception ex) {
    Shell shell = this.getShell();
    if (shell == null)
      return;

    // Any other exception shows its own message.
    ExceptionDetailsDialog dialog =
        new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
    dialog.open();
  }

}
