/*
 * Writes an HTML report of each selected SQL management node's repository into a temporary file
 * and opens it. selectionChanged builds sqlMgmtArrayList from the selected management nodes. For
 * each node, run opens a connection, creates the temp file and schedules a user-visible background
 * Job. The Job generates the report and then shows it, on the UI thread when a display is
 * available. Errors while creating the file or scheduling the Job are shown immediately; errors
 * inside the Job are logged and returned as an error status.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.pdq.tools.internal.repository.HTMLReportGenerator;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class GenerateRepositoryReportAction extends AbstractNavigatorViewAction {
	
	/**
	 * selectionChanged must be called before run, since it creates this list.
	 */
	protected ArrayList<SQLManagementNode> sqlMgmtArrayList;

	@Override
	protected void initialize() {

		// Customize toolbar icon/description
		ImageDescriptor descriptor = RepMgmtPlugin.getImageDescriptor("icons/generateReport.gif");
		String text = ResourceLoader.GenerateRepositoryReportAction_GenerateReport;
		String toolTip = ResourceLoader.GenerateRepositoryReportAction_GenerateReportToolTip;
		initializeAction(descriptor, null, text, toolTip);

	}

	@Override
	public void selectionChanged(ISelection selection) {
		// Replaced on each selection change, so nodes from earlier selections never carry over.
		sqlMgmtArrayList = new ArrayList<SQLManagementNode>();
		
		Iterator<?> iterator = ((IStructuredSelection)selection).iterator();
		while(iterator.hasNext()) {
			Object selectedObject = iterator.next();
			
			if (!(selectedObject instanceof SQLManagementNode)) {
				// Nodes that are not SQL management nodes are skipped without changing enablement.
				continue;
			}

			//Since the report can not apply to OPM repositories, this action just disables.
			if(((SQLManagementNode)selectedObject).isOPMRepository())
			{
				// Nodes added before the OPM node remain in the list, but the action stays
				// disabled.
				setEnabled(false);
				break; //Exit.
			}
			else
			{
				setEnabled(true);
				sqlMgmtArrayList.add((SQLManagementNode) selectedObject);
			}			
		}
	}

	public void run() 
	{
		
		for (SQLManagementNode selectedSqlMgmt: sqlMgmtArrayList) 
		{
			Connection con = Helper.getConnectionToRepository(selectedSqlMgmt, false);
			// A missing connection skips this node; the loop continues with the next node.
			if(con==null){
				continue; //Abort
			}
			
			try
			{
				
				//Create temporary file that is deleted on-exit
				final File temp = File.createTempFile("repReport", ".html"); //$NON-NLS-1$ //$NON-NLS-2$
				// The file is removed only when the JVM exits, so it stays available for the
				// browser until then.
				temp.deleteOnExit();

				// Generate the report in a job because it takes some time to run.
				Job reportJob = new Job(ResourceLoader.GenerateRepositoryReportAction_GenerateReportJob)
				{
					protected IStatus run(IProgressMonitor monitor)
					{
				    	monitor.beginTask(ResourceLoader.GenerateRepositoryReportAction_GeneratingReport,IProgressMonitor.UNKNOWN);
						
				    	HTMLReportGenerator repGen = new HTMLReportGenerator();
						try 
						{
							// Runs on the Job's worker thread after run has returned, using the
							// connection opened for this node.
							repGen.generateReport(con,"IBMPDQ", temp.getAbsolutePath());
							// If the Job was cancelled, the report is still generated but not
							// shown, and the Job still returns OK.
							if(!monitor.isCanceled()) 
							{			
								Display display = PlatformUI.getWorkbench().getDisplay();
								if(display != null && !display.isDisposed()) 
								{
									// Opens the browser on the UI thread; exceptions from showHTML
									// there are only logged and never reach the Job's status.
									display.asyncExec(new Runnable() 
									{
										
										@Override
										public void run() 
										{
											//Open browser
											try 
											{
												Helper.showHTML(temp);
											} 
											catch (Exception e)
											{
												RepMgmtPlugin.writeLog(e);
											}
										}
									});
								}
								else //No usable display -- show directly
								{
									// Without a usable display, the report is shown from the
									// worker thread itself.
									Helper.showHTML(temp);
								}
							}
							
							monitor.done();
							return Status.OK_STATUS;
						} 
						catch (Exception e) 
						{
							RepMgmtPlugin.writeLog(e);
							
							String msg = e.getMessage();
							boolean conClosed = false; 
							try {
								// Checks whether the connection is closed in order to choose the
								// message; if isClosed throws, conClosed stays false and the raw
								// message is kept.
								conClosed = con.isClosed();
							} catch (SQLException e1) {
								//Ignore
							}		
							if(conClosed)
								msg = ResourceLoader.ConnectionClosed;
							
							// The Job framework, not this action, reports the returned error
							// status to the user.
							return new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 0, msg, e);											
						}
					}					
				};
				
				// Marks the Job as user-initiated so Eclipse shows its progress to the user.
				reportJob.setUser(true);
				reportJob.schedule();		 
			}
			catch (Exception e) 
			{
				RepMgmtPlugin.writeLog(e);
				
				String  msg = e.getMessage();
				// For an InvocationTargetException, the wrapped exception's message is shown
				// instead.
				if(e instanceof InvocationTargetException)
				{
					InvocationTargetException ite = (InvocationTargetException)e;
					msg = ite.getTargetException().getMessage();
				}
				// No break follows, so after an error here the loop continues with the next
				// selected node.
				Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);							
			}
		}		
	}

}
