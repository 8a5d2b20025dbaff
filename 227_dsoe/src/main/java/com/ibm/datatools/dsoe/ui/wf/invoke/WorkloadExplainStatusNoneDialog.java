/*
 * Shows a modal warning that statements in a workload have no EXPLAIN data, with a button that
 * fetches those statements and lists them in a SQLListDialog. JFace calls configureShell,
 * createDialogArea and createButtonsForButtonBar while it builds the window, and createComposite
 * lays out the message label, the button and a closing hint label. The button handler picks the
 * fetch call by the workload's runtime class and passes the saved lastExplainTaskID only on the
 * WorkloadLUWImpl path. Any failure goes to one of two showErrorDialog overloads. The forAdvisor
 * flag stays true unless the second constructor sets it, and it only changes the labels of the
 * list dialog.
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
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;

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
 * A simple dialog just to display the warning about the none EXPLAIN status.
 * <p>
 * 
 */
public class WorkloadExplainStatusNoneDialog extends Dialog {

  /**
   * Fully qualified class name, used as the source name when a failed message lookup in
   * showErrorDialog is traced.
   */
  public static final String CLASS_NAME = WorkloadExplainStatusNoneDialog.class.getName();

  /**
   * Shown as is in the top label.
   */
  String message;

  SQLCollection sqls = null;

  Connection conn = null;

  WorkloadSubsystem subsystem;

  Workload workload;

  IContext context;
  /**
   * Passed only to the WorkloadLUWImpl fetch call; the WorkloadImpl path does not use it.
   */
  private Integer lastExplainTaskID;

  /**
   * When false, the list dialog opened by the button gets a single empty label in place of its own
   * labels.
   */
  private boolean forAdvisor = true;// to indicate whether it is used for the advisor

  /**
   * Reads the connection from subsystem at once, so subsystem must not be null; forAdvisor keeps
   * its default of true.
   */
  public WorkloadExplainStatusNoneDialog(Shell parentShell, String message,
      WorkloadSubsystem subsystem, Workload workload, IContext context, Integer lastExplainTaskID) {
    super(parentShell);
    // Modal to the whole application and resizable, with a title bar and a close box.
    this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);

    this.message = message;
    this.subsystem = subsystem;
    this.conn = subsystem.getConnection();
    this.workload = workload;
    this.context = context;
    this.lastExplainTaskID = lastExplainTaskID;
  }


  /**
   * Same as the first constructor, but it also sets forAdvisor.
   */
  public WorkloadExplainStatusNoneDialog(Shell parentShell, String message,
      WorkloadSubsystem subsystem, Workload workload, IContext context, Integer lastExplainTaskID,
      boolean forAdvisor) {
    super(parentShell);
    this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);

    this.message = message;
    this.subsystem = subsystem;
    this.conn = subsystem.getConnection();
    this.workload = workload;
    this.context = context;
    this.lastExplainTaskID = lastExplainTaskID;
    this.forAdvisor = forAdvisor;
  }

  /**
   * @see Window#configureShell(Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.WARNING_DIALOG_TITLE);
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

    // Replaces the layout that the superclass put on the container, so the single composite below
    // fills it.
    container.setLayout(new FillLayout());

    final Composite composite = createComposite(container);

    // Runs after the children exist, so the dialog font reaches every control made in
    // createComposite.
    this.applyDialogFont(container);

    return composite;

  }

  /**
   * Only an OK button is added, so the dialog gives information and offers no choice.
   */
  protected void createButtonsForButtonBar(Composite parent) {
    this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
  }

  private Composite createComposite(Composite parent) {
    Composite top = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    top.setLayout(layout);

    // alert the missing EXPLAIN
    Label label = new Label(top, SWT.WRAP);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    // The width hint lets the SWT.WRAP label wrap a long message at about 500 pixels instead of
    // asking for the width of one line.
    data.widthHint = 500;
    label.setLayoutData(data);
    label.setText(message);

    GUIUtil.createSpacer(top);

    // display the statements that were not explained before
    Button btn = GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
        OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
    data = new GridData(GridData.GRAB_HORIZONTAL);
    btn.setLayoutData(data);

    btn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        SQLCollection sqls;
        // The limit is read from the MAXIMUM_ROW_NUMBER preference on each click and passed to the
        // fetch call as the statement count.
        int stmtnum =
            Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore()
                .getString("MAXIMUM_ROW_NUMBER"));
        try {
          // The LUW class is tested first, so it wins for an object that is an instance of both
          // classes.
          if (workload instanceof WorkloadLUWImpl) {
            sqls =
                ((WorkloadLUWImpl) workload).getStatementsNotExplained(subsystem.getConnection(),
                    lastExplainTaskID, stmtnum);

          } else if (workload instanceof WorkloadImpl) {
            sqls =
                ((WorkloadImpl) workload).getStatementsNotExplained(subsystem.getConnection(),
                    stmtnum);
          } else {
            // For any other workload type sqls stays null, and the list dialog below is still
            // opened with that null.
            sqls = null;
            if (GUIUtil.isTraceEnabled())
              GUIUtil.traceOnly(getClass().getName(), "",
                  "incorrect workload obj, can not get any unexlained statement");
          }
        }
        catch (DSOEException e2) {
          // DSOEException is caught on its own so the overload that maps its OSC message to
          // display text handles it.
          if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.exceptionLogTrace(e2, getClass().getName(), "btn.addSelectionListener",
                "Failed to retrieve workload statements");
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
        if (!forAdvisor)
          sqlListDlg.setLabels(new String[] {""});
        // The list dialog is parented to GUIUtil's shell, not to this dialog's shell.
        sqlListDlg.open();
      }
    });

    Label fixLabel = new Label(top, SWT.WRAP);
    GridData fixData = new GridData(GridData.FILL_HORIZONTAL);
    fixData.widthHint = 500;
    fixLabel.setLayoutData(fixData);
    // A second wrapping label under the button, with the same 500-pixel hint as the message.
    fixLabel.setText(OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_FIXERROR);

    return top;
  }

  /**
   * Show an error message dialog.
   * 
   * @param ex
   */
  private void showErrorDialog(DSOEException ex) {
    Shell shell = this.getShell();
    // getShell returns null once the dialog has closed, and then the error is dropped without
    // showing anything.
    if (shell == null)
      return;

    // Without an OSC message the raw exception text is shown; otherwise MessageMapping turns the
    // exception into display text.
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
        // If the mapped text cannot be loaded, the user sees nothing; the failure is only traced,
        // along with the resource ID.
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

    // Other failures always show the exception's own message.
    ExceptionDetailsDialog dialog =
        new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
    dialog.open();
  }

}
