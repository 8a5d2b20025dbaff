/*
 * Shows which workload statements have not been explained and asks whether to explain them first
 * or go straight on, storing the answer in the explain field. createComposite builds the message,
 * the button that lists statements, and an action group whose contents depend on the database
 * type: two radio buttons for DB2ZOS, or a confirm label for DB2LUW. okPressed reads the choice
 * back under the same database type checks before the widgets are disposed. Cancel skips
 * okPressed, so explain keeps the false value set in the constructor.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class WorkloadReExplainConfirmDialog extends Dialog {

  public static final String CLASS_NAME = WorkloadReExplainConfirmDialog.class.getName();

  /**
   * Created only for DB2ZOS; okPressed reads it only under that same type check, so it is not read
   * while null.
   */
  Button explainFirst;

  /**
   * Starts as the selected choice in the DB2ZOS group; this class never reads it back, because
   * explain depends only on explainFirst.
   */
  Button runAdviosr;

  Button continue2ExplainBtn;

  Button reexplainBtn;

  Button continue2ProcessBtn;

  String message;

  /**
   * Result of the dialog: true means explain first. The constructor sets it to false and only
   * okPressed changes it.
   */
  boolean explain;

  SQLCollection sqls = null;

  Connection conn = null;

  WorkloadSubsystem subsystem;

  Workload workload;

  IContext context;

  /**
   * Protected, so only this package and subclasses can create the dialog; subsystem must not be
   * null because its connection is read here.
   */
  protected WorkloadReExplainConfirmDialog(Shell parentShell, String message,
      WorkloadSubsystem subsystem, Workload workload, IContext context) {
    super(parentShell);
    this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);

    this.message = message;
    explain = false;
    this.subsystem = subsystem;
    this.conn = subsystem.getConnection();
    this.subsystem = subsystem;
    this.workload = workload;
    this.context = context;
  }

  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_STATUS_TITLE);
  }

  protected Control createDialogArea(Composite parent) {

    Composite container = (Composite) super.createDialogArea(parent);

    container.setLayout(new FillLayout());

    Composite composite = createComposite(container);

    applyDialogFont(container);

    return composite;
  }

  protected void createButtonsForButtonBar(Composite parent) {
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
  }

  /**
   * Must run before super.okPressed, because that call closes the dialog and disposes the radio
   * buttons whose state is read here.
   */
  protected void okPressed() {
    DatabaseType dbType = subsystem.getDatabaseType();
    if (dbType == DatabaseType.DB2ZOS) {
      // With the default selection, runAdviosr is on and explainFirst is off, so explain ends up
      // false; picking the explain radio makes it true.
      if (explainFirst.getSelection()) {
        explain = true;
      } else {
        explain = false;
      }
    }

    if (dbType == DatabaseType.DB2LUW) {
      // explain becomes true only when reexplainBtn exists and is selected, and false otherwise;
      // the null test keeps a missing button from throwing.
      if (reexplainBtn != null && reexplainBtn.getSelection()) {
        explain = true;
      } else {
        explain = false;
      }
    }
    // For a database type other than DB2ZOS or DB2LUW neither branch runs, so explain keeps its
    // earlier value.
    super.okPressed();
  }

  private Composite createComposite(Composite parent) {
    Composite top = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    top.setLayout(layout);

    // alert the missing EXPLAIN
    Label label = new Label(top, SWT.WRAP);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    // A wider hint than in the sibling dialogs; it lets the wrapping message break at about 600
    // pixels.
    data.widthHint = 600;
    label.setLayoutData(data);
    label.setText(message);

    GUIUtil.createSpacer(top);

    // display the statements that were not explained before
    Button btn =
        GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
            OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
    data = new GridData(GridData.GRAB_HORIZONTAL);
    btn.setLayoutData(data);

    btn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        SQLCollection sqls;
        // Read from the MAXIMUM_ROW_NUMBER preference on each click and passed as the statement
        // count.
        int stmtnum =
            Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore()
                .getString("MAXIMUM_ROW_NUMBER"));
        try {
          // Uses the two-argument Workload method for every workload type, with a connection taken
          // fresh from subsystem.
          sqls = workload.getStatementsNotExplained(subsystem.getConnection(), stmtnum);
        }

        catch (DSOEException e2) {
          if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.exceptionLogTrace(e2, getClass().getName(), "btn.addSelectionListener",
                "Failed to retrieve workload statements");
          // The DSOEException overload can turn an OSC message into display text.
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
        // Opened on GUIUtil's shell; on return the user is back in this dialog to make the choice.
        sqlListDlg.open();
      }
    });

    GUIUtil.createSpacer(top);

    Group btnGroup = new Group(top, SWT.NONE);
    btnGroup.setText(OSCUIMessages.WORKLOAD_ACTION_GROUP_TITLE);
    // Fills both directions so the action group takes up the space left in the dialog.
    data = new GridData(GridData.FILL_BOTH);
    btnGroup.setLayoutData(data);
    GridLayout groupLayout = new GridLayout();
    btnGroup.setLayout(groupLayout);

    DatabaseType dbType = subsystem.getDatabaseType();
    if (dbType == DatabaseType.DB2ZOS) {

      // Radio buttons that share btnGroup as parent exclude each other in SWT, so exactly one of
      // the two is selected, starting with this one.
      runAdviosr = new Button(btnGroup, SWT.RADIO);
      runAdviosr.setText(OSCUIMessages.WORKLOAD_ANALYSE);
      runAdviosr.setSelection(true);

      explainFirst = new Button(btnGroup, SWT.RADIO);
      explainFirst.setText(OSCUIMessages.WORKLOAD_EXPLAIN);
    }
    if (dbType == DatabaseType.DB2LUW) {
      // This label goes into top, below the group, so the group stays empty for DB2LUW; the label
      // gets no layout data.
      Label confirmLabel = new Label(top, SWT.WRAP);
      confirmLabel.setText(OSCUIMessages.WORKLOAD_EXPLAIN_CONTINUE_ANALYZE);
    }

    return top;

  }

  /**
   * Show an error message dialog.
   *
   * @param ex
   */
  private void showErrorDialog(DSOEException ex) {
    Shell shell = this.getShell();
    // getShell is null after the dialog closes, and then the error is silently dropped.
    if (shell == null)
      return;

    // With no OSC message the raw exception text is shown; otherwise MessageMapping supplies the
    // text.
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
        // A failed lookup shows no dialog and is only traced, with the resource ID.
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
