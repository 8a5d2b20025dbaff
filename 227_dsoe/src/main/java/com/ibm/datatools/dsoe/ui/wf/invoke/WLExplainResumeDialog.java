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

import java.sql.Connection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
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
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for the resuming of workload explain
 */
public class WLExplainResumeDialog extends TrayDialog
{
    public enum Action {continue2Explain, process2Analyze, reExplain}; // 1: continue explain
                                                                               // 2: continue
                                                                               // analyze 3: re-Exlain
    public static final String CLASS_NAME = WLExplainResumeDialog.class.getName();
    /**
     * Set only in okPressed, so it stays null when the dialog is cancelled.
     */
    public Action action;      // final user action
    // RadioButtons for user preference.
    Button explainFirst;
    Button continue2ExplainBtn;
    Button reexplainBtn;
    Button process2AnalyzeBtn;
    //label of the first message, specify the last task info

    String message;
    SQLCollection sqls = null;
    Connection conn = null;
    WorkloadSubsystem subsystem;
    Workload workload;
    IContext context;
    boolean isExplainingFailedAtPhase1 = true; // whether last explaining execution fails at
                                               // explaining phase or analyzing phase
    boolean continueToAnalyze = true;

    /**
     * create dialog box for display the Resume Dialog
     * @param parentShell Window parent shell
     * @param message specify the information for resume message
     * @param subsystem WorkloadSubsystem the subsystem needs to explain
     * @param workload Workload the workload need to explain
     */
    public WLExplainResumeDialog(Shell parentShell, String message, WorkloadSubsystem subsystem, Workload workload, IContext context, boolean isExplainingFailedAtPhase1)
    {
        super(parentShell);
        //set style flag so that dialog can be used as modal and resizable.
        this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
        this.message = message;
        this.subsystem = subsystem;
        // The connection is captured once here. The show-statements button asks the subsystem for
        // its connection again on each click.
        this.conn = subsystem.getConnection();
        this.subsystem = subsystem;
        this.workload = workload;
        this.context = context;
        this.isExplainingFailedAtPhase1 = isExplainingFailedAtPhase1;
    }

    /*  (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_TITLE_RESUME);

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

        this.setDialogHelpAvailable(true);
        // The help context id is the plugin prefix plus HELP_ID, e.g.
        // "com.ibm.datatools.dsoe.ui.db2zos_resume_exp". Renaming HELP_ID breaks the link to the
        // help topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

        // Must follow createComposite so that the font reaches every child created there.
        this.applyDialogFont(container);
        return composite;
    }

    protected static final String HELP_ID = "db2zos_resume_exp";

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void okPressed(){
    	
    	// continue2ExplainBtn always exists once the dialog area is built. process2AnalyzeBtn
    	// exists only in the analyze-phase case, hence the null check. Re-explain is the fallback
    	// when neither is selected.
    	if(continue2ExplainBtn.getSelection()){
    		action = Action.continue2Explain;
    	}else if (process2AnalyzeBtn != null && process2AnalyzeBtn.getSelection()){
    		action = Action.process2Analyze;
    	}else{
    		action = Action.reExplain;
    	}
    	// Closes the dialog with the OK return code, so action must be set before this call.
    	super.okPressed();
    }
    
    /**
     * create components for resume dialog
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
                    sqls = workload.getStatementsNotExplained(subsystem.getConnection(),stmtnum);
                      
                }
                catch (DSOEException e2) {
                    // DSOEException must stay before the general catch. Its handler can show a
                    // mapped message, while any other exception shows its plain message.
                    if (GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
                          GUIUtil.exceptionLogTrace(e2, this.getClass().getName(), "btn.addSelectionListener", "Failed to retrieve workload statements");
                    showErrorDialog(e2);
                    // On failure the statement list is not opened.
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

        //row for splitter
        GUIUtil.createSpacer(top);
        
        //form block for action buttons.
        Group btnGroup = new Group(top, 0);
        btnGroup.setText(OSCUIMessages.WORKLOAD_ACTION_GROUP_TITLE);
        data = new GridData(GridData.FILL_BOTH);
        btnGroup.setLayoutData(data);
        GridLayout layout1 = new GridLayout();
        btnGroup.setLayout(layout1);

        continue2ExplainBtn = new Button(btnGroup, SWT.RADIO);
        // A failure in the explaining phase offers to continue explaining; otherwise the same
        // button offers to continue processing.
        String btnLabel = isExplainingFailedAtPhase1 ? OSCUIMessages.WORKLOAD_EXPLAIN_BTN_LABEL_CONTINUEEXPLAIN : OSCUIMessages.WORKLOAD_EXPLAIN_BTN_LABEL_PROCESS; 
        continue2ExplainBtn.setText(btnLabel);
        // Preselected, so okPressed always finds one radio button selected.
        continue2ExplainBtn.setSelection(true);

        // Analyze is offered only when the failure was past the explaining phase and
        // continueToAnalyze is true. The flag is read here, when the dialog area is built.
        if(!isExplainingFailedAtPhase1 && continueToAnalyze){
        	process2AnalyzeBtn = new Button(btnGroup, SWT.RADIO);
        	process2AnalyzeBtn.setText(OSCUIMessages.WORKLOAD_EXPLAIN_BTN_LABEL_ANALYZE);
        }
        reexplainBtn = new Button(btnGroup, SWT.RADIO);
        reexplainBtn.setText(OSCUIMessages.WORKLOAD_EXPLAIN_BTN_LABEL_REEXPLAIN);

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
        // used. If mapping fails, the raw exception text is shown instead.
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

    public boolean isContinueToAnalyze()
	{
		return continueToAnalyze;
	}

    
	/**
	 * Takes effect only if called before the dialog area is created, because the radio buttons are
	 * built from it then.
	 */
	public void setContinueToAnalyze(boolean continueToAnalyze)
	{
		this.continueToAnalyze = continueToAnalyze;
	}
	
}
