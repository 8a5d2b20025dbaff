/*
 * Grants each package named in pkgNames to the authorization ID held by the grant page, as one
 * transaction on the subsystem's connection. If auto-commit is on, it is switched off first, and
 * setAutoCommit remembers that so rollback and resetAutoCommit can turn it back on afterwards.
 * Bound packages are granted. For each unbound package, the user sees a warning on the UI thread
 * and the loop moves on. A cancel, a DSOEException or a failed commit rolls back every grant made
 * so far. After a successful commit, the auth ID list of each bound package is read again into the
 * subsystem.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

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

/**
 * 
 * The action of this thread is to grant the bound packages to a user.
 *
 */
public class AddUserThread extends SubsystemThread {

	private static final String className = AddUserThread.class.getName();

	/**
	 * Package names to grant, walked in order. Each name is checked against the subsystem's bound
	 * state before it is granted.
	 */
	private String[] pkgNames;
	
	/**
	 * Constructor: AddUserThread 
	 * @param subsystem
	 * @param page
	 */
	public AddUserThread(Subsystem subsystem, ConfigWizardPage page) {
		super();
		this.setName("Add User Thread");
		this.subsystem = subsystem;
		this.page = page;
	}
	
	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");
		
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "Disable all the control in the page.");
		
		ConfigGrantPackagePage pp = (ConfigGrantPackagePage)page;
		
		// True only when this thread turned auto-commit off. A connection that was already in
		// manual-commit mode is left that way by rollback and resetAutoCommit.
		boolean setAutoCommit = false;
		try {
			
			try {
				if (this.subsystem.getConnection().getAutoCommit()) {
					this.subsystem.getConnection().setAutoCommit(false);
					setAutoCommit = true;
				}
			} catch(SQLException e) {		
			}
			
			for(int i=0; i<pkgNames.length; i++) {

				// Cancellation is checked before each package, so a cancel part way through undoes
				// the grants already issued in this transaction.
				if (isCanceled()) {
					rollback(setAutoCommit);
					return;
				}
				
				if (subsystem.isPkgBound(pkgNames[i])) {
					
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Begin to grant package " + pkgNames[i]);	
					
					// A DSOEException here jumps to the outer catch, which rolls back all earlier
					// grants in this run as well.
					PackageManager.grant(this.subsystem.getConnection(), pkgNames[i], pp.authid);
					
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant package " + pkgNames[i]);					

				} else {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Package " + pkgNames[i] + " is not bound.");
					if (isCanceled()) {
						rollback(setAutoCommit);
						return;
					}
					
					final String msg = DBCResource.getMessage("99010139", 
						new String[] {DBCFGUtil.getComponentName(pkgNames[i])});									
					
					// syncExec blocks this worker until the user dismisses the warning. The
					// progress bar is hidden while the dialog is open and shown again afterwards,
					// then the next package is processed.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							//stop the progress bar, it will be start again after dismissing the dialog box
							page.indicatorLabel.setText("");
							page.bar.setVisible(false);
							MessageDialog.openWarning(
									page.getShell(),
									DBCConstants.WARNING_DIALOG_TITLE,
									msg
									);
							page.bar.setVisible(true);
							page.indicatorLabel.setText(DBCConstants.ADDUSER_PROGRESS_LABEL);
						}						
					});						
				}
				
			}
			
			// A last cancel check before the commit, so a cancel that arrives after the final
			// grant still discards every grant.
			if(isCanceled()) {
				rollback(setAutoCommit);
				return;
			}
			
			// If the commit fails, the grants are rolled back, the error is shown on the UI
			// thread, and the method returns without refreshing auth IDs or writing exit trace.
			try {
				this.subsystem.getConnection().commit();
			} catch (SQLException e) {
				rollback(setAutoCommit);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Failed to commit the grants");
				final String err = e.getMessage();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openError(page.getShell(),
								DBCResource.getText("ADDUSER_PROGRESS_LABEL"), err);
					}
				});
				return;
			}

				
			//reset auto commit
			resetAutoCommit(setAutoCommit);
			
			//refresh package authids
			for(int i=0; i<pkgNames.length; i++) {					
				// Runs only after the commit, so the auth IDs read back include the new grants.
				// Unbound packages keep their previous lists.
				if (subsystem.isPkgBound(pkgNames[i])) {					
					subsystem.setPkgAuthIds(pkgNames[i], PackageManager.listAvailableAuthIDs(subsystem.getConnection(), pkgNames[i]));
				}
			}
			

			
		} catch (DSOEException e) {
			rollback(setAutoCommit);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to grant package");					
			error(e, DBCResource.getText("ADDUSER_PROGRESS_LABEL"));
		}

		
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "run");
	}
	
	/**
	 * Turns auto-commit back on only when this thread turned it off. A failure to do so is
	 * ignored.
	 */
	private void resetAutoCommit(boolean reset) {
		if (reset) {
			try {
				this.subsystem.getConnection().setAutoCommit(true);
			} catch (SQLException e) {		
			}			
		}
	}
	
	/**
	 * A failed rollback is ignored, and auto-commit is still restored afterwards.
	 */
	private void rollback(boolean reset) {
		try {
			this.subsystem.getConnection().rollback();
		} catch(SQLException e) {			
		}
		resetAutoCommit(reset);
	}
	
}
