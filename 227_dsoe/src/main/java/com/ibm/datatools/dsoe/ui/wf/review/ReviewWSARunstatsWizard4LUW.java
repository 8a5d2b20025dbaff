/*
 * Drives a two-page JFace wizard that lets the user pick RUNSTATS commands for LUW tables and then
 * runs them in a background job. The pages fill runstatsCommands and set actionSelected through
 * the public accessors. performFinish turns that list into an array and hands it to
 * RUNSTATSThread, which runs each command on the context connection and reports through a
 * Notification to its caller. A catalog cache refresh is queued behind that job.
 * getUserPrivilegedForRunstatsStatus queries the user's authorities and stores the answer in the
 * flag that canFinish reads; until it is called, that flag stays true.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.IRunStatsResultDisplayer;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Wizard for running RUNSTATS commands.
 */

public class ReviewWSARunstatsWizard4LUW extends Wizard {
	/**
	 * Fully qualified class name, used as the source name in privilege-check trace messages.
	 */
	private String className = ReviewWSARunstatsWizard4LUW.class.getName();

	private ReviewWSARunRunstatsPage runstatsPage;
	private ReviewWSASelectRunstatsPage selectPage;
	private IContext context;
	/**
	 * Action code read by performFinish and by the thread when it picks the success text; it
	 * starts at 1, and any value other than 0, 1 or 2 makes performFinish skip the run.
	 */
	private int actionSelected = 1;// run save
	/**
	 * Filled by the wizard pages through getRunstatsCommands; it is copied to an array only when
	 * run is called, so later edits do not reach a job that is already scheduled.
	 */
	private List<String> runstatsCommands = new ArrayList<String>();
	private List<WSATable> existTableList;
	/**
	 * Starts true and only getUserPrivilegedForRunstatsStatus changes it; canFinish blocks Finish
	 * while it is false.
	 */
	private boolean userPrivilegesForRUNSTATS = true;

	/**
	 * Both pages get the same table list reference that canFinish later checks for emptiness, so
	 * the list must not be null.
	 */
	public ReviewWSARunstatsWizard4LUW(IContext input, List<WSATable> existTableList) {
		this.context = input;
		this.existTableList = existTableList;
		this.selectPage = new ReviewWSASelectRunstatsPage(OSCUIMessages.WSA_LUW_WIZARD_TITLE,
				existTableList);
		this.runstatsPage = new ReviewWSARunRunstatsPage(OSCUIMessages.WSA_LUW_WIZARD_TITLE,
				existTableList);

	}

	/**
	 * Page order sets navigation: the selection page comes first and the run page second.
	 */
	public void addPages() {

		this.setWindowTitle(OSCUIMessages.WSA_LUW_WIZARD_TITLE);
		this.addPage(this.selectPage);
		this.addPage(this.runstatsPage);

	}

	/**
	 * In demo mode the user sees a restriction message and true is returned, which closes the
	 * wizard without running anything. Otherwise the commands run only for action codes 0 to 2.
	 * The job is asynchronous, so true comes back before any command finishes.
	 */
	public boolean performFinish() {

		if (this.context.isDemo()) {
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return true;
		}

		// we only run generated command if "Run Only" -> 0, "Run and Save" -> 1, "Save Only" -> 2
		if (this.actionSelected == 0 || this.actionSelected == 1 || this.actionSelected == 2) {
			run();
		}

		return true;
	}

	public boolean performCancel() {
		return true;
	}

	/**
	 * Finish is never offered on the selection page, and on any page it is blocked while the table
	 * list is empty or the privilege flag is false. Only the run page returns true outright; other
	 * pages use the JFace default.
	 */
	@Override
	public boolean canFinish() {
		IWizardPage page = this.getContainer().getCurrentPage();

		if (page instanceof ReviewWSASelectRunstatsPage) {
			return false;
		}

		if (this.existTableList.size() == 0 || !this.userPrivilegesForRUNSTATS) {
			return false;
		}

		if (page instanceof ReviewWSARunRunstatsPage) {
			return true;
		}

		return super.canFinish();
	}

	/**
	 * @return context
	 */
	public IContext getContext() {
		return this.context;
	}

	/**
	 * @return existTableList
	 */
	public List<WSATable> getExistTableList() {
		return this.existTableList;
	}

	/**
	 * Snapshots the command list into an array and wraps a RUNSTATSThread with no result displayer
	 * in a user job that cannot be cancelled. The catalog refresh is scheduled with the job handle
	 * so it can follow that job. The handler is returned without waiting.
	 */
	private OSCJobHandler run() {
		OSCJobHandler job = null;
		String[] commandList = this.runstatsCommands.toArray(new String[this.runstatsCommands.size()]);
		OSCUserThread thread = new RUNSTATSThread(this.context.getConnection(), commandList, null);
		job = new OSCJobHandler(OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE, thread);

		job.setCancelable(false);
		job.setUser(true);

		job.schedule();

		// refresh the catalog cache after the job is done
		RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(this.context.getConnection(), job,
				this.context.getDatabaseType());

		return job;
	}

	public void setActionSelected(int actionSelected) {
		this.actionSelected = actionSelected;
	}

	public List<String> getRunstatsCommands() {
		return this.runstatsCommands;
	}

	/**
	 * Runs an array of RUNSTATS commands on one connection and reports the outcome to getCaller()
	 * as a Notification, either a message string or the thrown exception.
	 */
	public class RUNSTATSThread extends OSCUserThread {
		private Connection conn = null;
		private String[] cmds = null;
		private IRunStatsResultDisplayer resultDisplayer;
		private Lock lock = null;

		public RUNSTATSThread(Connection conn, String[] cmds, IRunStatsResultDisplayer resultDisplayer) {
			this.setName(OSCUIMessages.WSA_LUW_WIZARD_RUN_RUNSTATS_MSG);
			this.conn = conn;
			this.cmds = cmds;
			this.resultDisplayer = resultDisplayer;
			this.lock = new ReentrantLock();
		}

		public void run() {
			try {
				// let's run each command
				boolean isRunSuccessful = cmds.length > 0;
				int i = cmds.length;
				int loop = 0;
				String result = "";

				// run all commands under the lock
				this.lock.lock();
				// Walks the array from the last index down, so commands run in reverse list order;
				// with three commands the order is index 2, then 1, then 0.
				while (i-- > 0) {
					String runStats = cmds[i];
					/*
					 * when the parameter DSOEConstants.WSA_LUW_ERROR_RUNSTATS1 is set to true, it is
					 * just for testing : it will simulate the runstats error of the second statement
					 * in this running runstats job
					 */
					if (DSOEConstants.WSA_LUW_ERROR_RUNSTATS1) {
						// loop counts executed commands, so with the test flag on, extra text is
						// added to the command at index length minus 2, the second one run.
						if (loop == 1)// 0 refers to the 1st command executed, and 1 refers to the 2nd
									// command
							runStats += "\n INTENTIONAL_FAILURE";
						loop++;
					}
					// execute is called before the && so every command still runs after an earlier
					// one returned false.
					isRunSuccessful = ExecuteRunstatsSP.execute(this.conn, runStats) && isRunSuccessful;
				}
				this.lock.unlock();
				// When any command returned false, this code sends the notification without
				// setting its data. On success the text depends on actionSelected, and unknown
				// codes fall back to the run-only text.
				Notification notification = new Notification();

				// The flag stays true only if every executed command returned true.
				if (isRunSuccessful) {
					if (actionSelected == 0) {// Run Only
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS;

					} else if (actionSelected == 1) {// Run and Save
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS_RUN_SAVE;

					} else if (actionSelected == 2) {// Save only
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS_SAVE;

					} else {
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS;
					}

				}

				this.getCaller().notify(notification);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil
							.traceOnly(
									RUNSTATSThread.class.getName(),
									"run",
									"Succeeded to execute the RUNSTATS command, here is the returned result:\r\n"
											+ result);
				}

			} catch (DSOEException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e,
							RUNSTATSThread.class.getName(), "run",
							"Failed to execute the RUNSTATS command.");
				}

				// A DSOEException from any command ends the loop, and the exception object itself
				// is sent as the notification data instead of a message string.
				Notification notification = new Notification();
				notification.data = e;
				this.getCaller().notify(notification);

			}
		}

	}

	
    /**
     * Checks whether the user has the authority to run RUNSTATS and stores the result in the privilege flag.
     */
    public boolean getUserPrivilegedForRunstatsStatus() {
        // Element 0 of the connection parameters is used as the authorization id in the query
        // below.
        String[] connParameters = ConnUtil.getConnectionParameter(this.context.getConnectionProfile());
        String userid = connParameters[0];     
        // escape single quotes for the SQL string literal
        String quotedUserid = userid == null ? null : userid.replace("'", "''");
        
        // Counts the user's matching authorities from any grant source: direct, group, public or
        // role. The id goes in as a literal with its quotes doubled, so a'b becomes 'a''b'.
        String sql = "SELECT count(*) FROM TABLE (SYSPROC.AUTH_LIST_AUTHORITIES_FOR_AUTHID ('"
                + quotedUserid
                + "', 'U') ) "
                + "AS T where AUTHORITY IN ('SYSADM', 'SYSCTRL', 'SYSMAINT', 'DBADM', 'SQLADM', 'CONTROL', 'LOAD') "
                + "AND (D_USER = 'Y' OR D_GROUP = 'Y' OR D_PUBLIC = 'Y' OR ROLE_USER = 'Y' OR ROLE_GROUP = 'Y' OR ROLE_PUBLIC = 'Y' OR D_ROLE = 'Y')  ";

        DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.context.getConnection());

        try {

            dynamicExecutor.setSQLStatement(sql);
            ResultSet rs = dynamicExecutor.executeQuery();
            int count = 0;
            // A missing row or a null first column leaves count at 0, which sets the flag false.
            if (rs.next() &&rs.getString(1)!=null) {
                count = rs.getInt(1);
            }
            
            if (count >= 1) {
                userPrivilegesForRUNSTATS = true; // valid auth
            } else {
                userPrivilegesForRUNSTATS = false;
            }
            if (com.ibm.datatools.dsoe.ui.util.GUIUtil.isTraceEnabled()) {
                String message = "Succeeded to check RUNSTATS privilege for user. The count(*) returned " + count;
                com.ibm.datatools.dsoe.ui.util.GUIUtil.infoLogTrace(
                    className, "checkLUWExplainPriv",
                    message);
            }
            
        } catch (ConnectionFailException e) {
            // A connection failure is treated as not having the privilege.
            userPrivilegesForRUNSTATS = false;
            GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "User has no RUNSTATS EXECUTE privilege.");

        } catch (OSCSQLException ose) {
            // For query errors whose message contains -551 or -440, a trial RUNSTATS on a catalog
            // table decides. Only a trial failure whose message contains -2311 clears the flag. A
            // successful trial, any other trial failure, or any other query error leaves the flag
            // at its earlier value.
            if (ose.getMessage().contains("-551") || ose.getMessage().contains("-440")) {
                try {  
                    
                    if (context.getConnection() != null) {
                        String testRunstatsSQL = "RUNSTATS on TABLE SYSIBM.SYSTABLES";
                        ExecuteRunstatsSP.execute(context.getConnection(), testRunstatsSQL);
                    }
                } catch (DSOEException e) {
                    if (e.getMessage().contains("-2311")) {
                        userPrivilegesForRUNSTATS = false;
                        GUIUtil.infoLogTrace(className, "checkLUWExplainPriv",
                            "User has no RUNSTATS EXECUTE privilege.");
                    }
                }
            }
        } catch (SQLException e) {
            userPrivilegesForRUNSTATS = false;
            GUIUtil.infoLogTrace(className, "checkLUWExplainPriv", "User has no RUNSTATS EXECUTE privilege.");
        } finally {
            // Releases the executor on every path, including after the trial RUNSTATS.
            SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
        }

        // The same value is stored in the field that canFinish and isUserPrivilegesForRUNSTATS
        // read.
        return userPrivilegesForRUNSTATS;
    }	
    
    public boolean isUserPrivilegesForRUNSTATS() {
        return this.userPrivilegesForRUNSTATS;
    }

}
