/*
 * Worker thread that loads the workload's statements not yet explained, capped by the
 * MAXIMUM_ROW_NUMBER preference. It then notifies its caller and shows the statements in a list
 * dialog on the UI thread. If the lookup throws DSOEException, the caller receives a notification
 * whose data is the exception, and no dialog opens.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.SQLListDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Thread class to retrieve the unexplained statements of workload.
 */
public class UnexplainedStmtThread extends OSCUserThread
{
    private WorkloadSubsystem subsystem;
    private Shell shell;
    private Workload workload;
    
    /**
     * Instantiates a new unexplained statement thread.
     *   
     * @param subsystem the subsystem 
     * @param shell the shell
     * @param workload the workload
     */
    public UnexplainedStmtThread(WorkloadSubsystem subsystem, Shell shell, Workload workload)
    {
        this.subsystem = subsystem;
        this.shell = shell;
        this.workload = workload;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        try
        {
            // parseInt throws NumberFormatException for an empty or non-numeric preference value,
            // and this method does not catch it.
            int stmtnum = Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore().getString("MAXIMUM_ROW_NUMBER"));
            final SQLCollection sqls = workload.getStatementsNotExplained(subsystem.getConnection(),stmtnum);
            // A notification with no data tells the caller that the fetch succeeded; this happens
            // before the dialog is shown.
            getCaller().notify(new Notification());
            
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
            {
                public void run()
                {
                    if (DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.traceOnly(UnexplainedStmtThread.class.getSimpleName(), "run()", "Open the SQL Dialog with Unexplained statements");
                    }
                    // The shell given to the constructor becomes the parent of the statement list
                    // dialog.
                    SQLListDialog sqllistdialog = new SQLListDialog(shell, sqls);
                    sqllistdialog.open();
                }
            });
        }
        catch (DSOEException e)
        {
            Notification n = new Notification();
            // The exception travels as the notification's data, so the caller can tell failure
            // from the empty success notification.
            n.data = e;
            getCaller().notify(n);
        }
    }
}
