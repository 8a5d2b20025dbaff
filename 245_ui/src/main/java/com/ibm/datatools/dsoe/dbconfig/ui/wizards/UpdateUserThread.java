/*
 * Grants and revokes package privileges for the user page's authid on a background thread. run
 * turns off auto-commit on the subsystem connection, grants each bound package in added, warns in
 * the UI thread for each unbound one, revokes each package in removed, then commits all of them as
 * one unit. Cancellation is checked before each package and before the commit. A cancel, a commit
 * failure or a DSOEException rolls back and turns auto-commit back on if run turned it off. After
 * a successful commit the subsystem's stored authid lists are reloaded for every package touched.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class UpdateUserThread extends SubsystemThread {
	private static final String className = UpdateUserThread.class.getName();

	private String[] added;
	private String[] removed;
		
	/**
	 * Constructor of UpdateUserThread
	 * 
	 * @param subsystem
	 * @param page
	 * @param added
	 * @param removed
	 */
	public UpdateUserThread(Subsystem subsystem, UserPage page, String[] added, String[] removed)
	{
		this.setName("Update User Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.added = added;
		this.removed = removed;
	}

	/**
	 *  run
	 */
	public void run()
	{	
		// Records whether run turned auto-commit off, so only that case turns it back on; a
		// connection already in manual mode is left as found.
		boolean setAutoCommit = false;
		
		if(DBCUIUtil.isTraceEnabled()) 
		{
			DBCUIUtil.simpleEntry(className, "run");
		}
		
		if(DBCUIUtil.isTraceEnabled()) 
		{
			DBCUIUtil.traceOnly(className, "run", "Disable all the control in the page, show progress bar");
		}

		UserPage pp = (UserPage) page;
		this.showProgressBar(DBCConstants.UPDATE_USER_PROGRESS_LABEL);

		try
		{
			// A failure to read or change auto-commit is ignored, and the work goes on in whatever
			// mode the connection is in.
			try{
				if (subsystem.getConnection().getAutoCommit()) {
					subsystem.getConnection().setAutoCommit(false);
					setAutoCommit = true;
				}
			}
			catch(SQLException e)
			{//auto ignore
				
			}

			for (int i = 0; i < added.length; i++ ) {
				if (isCanceled()) {
					this.rollback(setAutoCommit);
					return;
				}
				// Only bound packages are granted; an unbound one gets a warning and is skipped,
				// and the loop moves on to the next package.
				if (subsystem.isPkgBound(added[i]) ) {
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.infoLogTrace(className, "run", "Begin to grant package "+added[i]);
					}
					PackageManager.grant(subsystem.getConnection(), added[i], pp.authid);
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant package "+added[i]);
					}
					if ("WCC".equals(added[i]))
					{

					}
				}
				else {
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.infoLogTrace(className, "run", "Package "+added[i]+" is not bound.");
					}
					if (isCanceled()) {
						this.rollback(setAutoCommit);
						return;
					}
					//just give a warning, and ignore it!
					
					final String msg = DBCResource.getMessage("99010139", new String[] {DBCFGUtil.getComponentName(added[i]) } );
	
					//message box need to be run in UI thread
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						// Runs in the UI thread and blocks this worker until the warning is
						// closed; the progress label and bar are hidden while the dialog is open
						// and shown again afterwards.
						public void run() {
							page.indicatorLabel.setText("");
							page.bar.setVisible(false);
							
							MessageDialog.openWarning(page.getShell(), DBCConstants.WARNING_DIALOG_TITLE, msg);
							
							page.bar.setVisible(true);
							page.indicatorLabel.setText(DBCConstants.UPDATE_USER_PROGRESS_LABEL);	
							
						}
					});
				}
			}

			// Revokes run after all grants and are sent for every package in removed, with no
			// bound check.
			for (int i = 0; i < removed.length; i++) {
				if (isCanceled()) {
					this.rollback(setAutoCommit);
					return;
				}
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke executive privilege on package "+removed[i]+" from "+pp.authid);
				}	
				PackageManager.revoke(subsystem.getConnection(), removed[i], pp.authid);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke executive privilege on package "+removed[i]+" from "+pp.authid);
				}
			}
			
			// The last cancel check before the commit, so a cancel during the final revoke still
			// rolls back the whole batch.
			if (isCanceled()) {
				rollback(setAutoCommit);
				return;
			}

			// The commit applies all grants and revokes together; on failure they are rolled back
			// and the driver's message is shown in an error dialog in the UI thread.
			try {
				subsystem.getConnection().commit();
			}catch(SQLException e)
			{
				rollback(setAutoCommit);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					DBCUIUtil.infoLogTrace(className, "run", "Failed to commit grant/revoke package");
				}
				this.stopProgressBar();
				final String commitMsg = e.getMessage();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openError(page.getShell(), DBCConstants.WARNING_DIALOG_TITLE, commitMsg);
					}
				});
				return;
			}
			// Auto-commit is turned back on here only after a successful commit; the cancel and
			// failure paths do this inside rollback.
			resetAutoCommit(setAutoCommit);
			
			// Reloads each touched package's authid list from the database into the subsystem so
			// the page can show the new state; unbound added packages are skipped, as in the grant
			// loop.
			for (int i = 0; i < added.length; i++ ) {
				
				if (subsystem.isPkgBound(added[i]) ) {
					subsystem.setPkgAuthIds(added[i], PackageManager.listAvailableAuthIDs(subsystem.getConnection(), added[i]));

				}
			}
			
			for (int i = 0; i < removed.length; i++) {

				subsystem.setPkgAuthIds(removed[i], PackageManager.listAvailableAuthIDs(subsystem.getConnection(), removed[i]));
			}
			
			this.stopProgressBar();
		}
		catch(DSOEException e)
		{
			// A DSOEException from a grant, a revoke or a later authid listing rolls back any
			// uncommitted work and is passed to the inherited error handling.
			rollback(setAutoCommit);
			if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			{
				DBCUIUtil.infoLogTrace(className, "run", "Failed to grant/revoke package");
			}	
			this.error(e);
		}
		
		if(DBCUIUtil.isTraceEnabled()) 
		{
			DBCUIUtil.simpleExit(className, "run");
		}
		

	}
	
    /**
     * Turns auto-commit back on only when reset is true; a failure here is ignored.
     */
    private void resetAutoCommit(boolean reset)
    {
        if(reset)
        {
            try
            {
                subsystem.getConnection().setAutoCommit(true);
            }
            catch(SQLException e)
            {
                // ignore
            }
        }
    }

    /**
     * Rollback errors are ignored so that auto-commit is still restored afterwards.
     */
    private void rollback(boolean reset)
    {
        // rollback
        try
        {
            subsystem.getConnection().rollback();
        }
        catch(SQLException e)
        {
            // ignored
        }
        this.resetAutoCommit(reset);
    }	
	
}
