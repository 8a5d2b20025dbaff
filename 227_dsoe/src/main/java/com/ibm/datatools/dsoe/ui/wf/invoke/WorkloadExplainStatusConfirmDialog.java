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
 * Dialog for the confirmation of explain
 */
public class WorkloadExplainStatusConfirmDialog extends Dialog
{
    
    public static final String CLASS_NAME = WorkloadExplainStatusConfirmDialog.class.getName();

    //label of the first message, specify the last task info

    String message;
    SQLCollection sqls = null;
    Connection conn = null;
    WorkloadSubsystem subsystem;
    Workload workload;
    IContext context;
    /**
     * Narrows the unexplained statements to those of this explain task.
     */
    private Integer lastExplainTaskID;

    /**
     * create dialog box for display the explain status confirm dialog
     * @param parentShell Window parent shell
     * @param message specify the information for the confirm message
     * @param subsystem WorkloadSubsystem the subsystem needs to explain
     * @param workload Workload the workload need to explain
     * @param lastExplainTaskID the last explain task id when doing explain at this round
     */
    public WorkloadExplainStatusConfirmDialog(Shell parentShell, String message, WorkloadSubsystem subsystem, Workload workload, IContext context, Integer lastExplainTaskID)
    {
        super(parentShell);
        //set style flag so that dialog can be used as modal and resizable.
        this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
        this.message = message;
        this.subsystem = subsystem;
        // The connection is captured once here. The show-statements button asks the subsystem for
        // its connection again on each click.
        this.conn = subsystem.getConnection();
        this.workload = workload;
        this.context = context;
        this.lastExplainTaskID = lastExplainTaskID;
    }

    /*  (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_STATUS_TITLE);

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new FillLayout());
        Composite composite = createComposite(container);
        this.applyDialogFont(container);
        return composite;
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Yes maps to OK_ID and No to CANCEL_ID, so a caller reads an OK return code as Yes.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false);
    }

    /**
     * create components for Confirm dialog
     * @param parent Composite top composite
     * @return top
     */
    private Composite createComposite(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        top.setLayout(layout);

        //Dialog description message
        Label label = new Label(top, SWT.WRAP);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // Caps the wrap width so a long message wraps instead of widening the dialog.
        data.widthHint = 600;
        label.setLayoutData(data);
        label.setText(message);

        
        //row for Show unexplained Statement
        GUIUtil.createSpacer(top);
        Button btn = GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
                                          OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
        data = new GridData(GridData.GRAB_HORIZONTAL);
        btn.setLayoutData(data);
        btn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Button event handling for 'Show unexplained statements'.
                int stmtnum = Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore().getString("MAXIMUM_ROW_NUMBER"));

                
                SQLCollection sqls = null;
                try
                {
                    // The workload must be a WorkloadLUWImpl. Any other type throws
                    // ClassCastException, which the general catch below shows as an error dialog.
                    sqls = ((WorkloadLUWImpl)workload).getStatementsNotExplained(subsystem.getConnection(),lastExplainTaskID,stmtnum);
                      
                }
                catch (DSOEException e2) {
                    // DSOEException must stay before the general catch so its own handler, with
                    // message mapping, is used.
                    if (GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
                          GUIUtil.exceptionLogTrace(e2, this.getClass().getName(), "btn.addSelectionListener", "Failed to retrieve workload statements");
                    showErrorDialog(e2);
                    return;
                }
                catch (Exception e1)
                {
                    if (GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
                          GUIUtil.exceptionLogTrace(e1, this.getClass().getName(), "btn.addSelectionListener", "Failed to retrieve workload statements.");
                    showErrorDialog(e1);
                    return;
                }
               
                // The list dialog is parented on the workbench shell, not on this dialog's shell.
                SQLListDialog sqlListDlg = new SQLListDialog(GUIUtil.getShell(), context, subsystem, workload, sqls);
                sqlListDlg.open();
            }
        });

        // Added after the button so the Yes/No question sits directly above the button bar.
        Label confirmLabel = new Label(top, SWT.WRAP);
        confirmLabel.setText(OSCUIMessages.WORKLOAD_EXPLAIN_CONTINUE_ANALYZE);
        return top;

    }

    /**
     * Show the error dialog for the dsoe error with change the title of error dialog to OSCUIMessages.DIALOG_ERROR
     * @param ex a DSOEExcaption object
     */
    private void showErrorDialog(DSOEException ex)
    {
        Shell shell = this.getShell();
        if (shell == null) // the error dialog has been disposed. This means the user clicks "OK"
            // or presses Enter before this message box really
            // pops up. In this case, we don't list the error.
            return;

        ExceptionDetailsDialog dialog;
        // Without an OSC message the raw exception text is shown; otherwise the mapped message is
        // used. If mapping fails, the failure is traced and the raw exception text is shown.
        if (ex.getOSCMessage() == null)
        {
            dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
            dialog.open();
        }
        else
        {
            try
            {
                dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, MessageMapping.mapping(ex), ex);
                dialog.open();
            }
            catch (ResourceReaderException e)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showErrorDialog(final DSOEException ex)", "Failed to load message for " + ex.getOSCMessage().getResourceID());
                }
                dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
                dialog.open();
            }
        }
    }

    /**
     * Show the error dialog for the Java error
     * @param ex an Exception object
     */
    private void showErrorDialog(Exception ex)
    {
        Shell shell = this.getShell();
        if (shell == null) // the error dialog has been disposed. This means the user clicks "OK"
            // or presses Enter before this message box really
            // pops up. In this case, we don't list the error.
            return;

        ExceptionDetailsDialog dialog;
        dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
        dialog.open();
    }

}
