/*
 * Switches acceleration on or off for a batch of deployed marts as a background job, then reports
 * back on the UI thread. run(IProgressMonitor) walks the marts in order and skips any that are
 * already in the requested state or may not change. For every other mart it opens a connection,
 * calls the accelerator stored procedure (or the virtual-accelerator manager for virtual marts),
 * and refreshes the mart. On the last mart the job posts itself to the display, so run() shows any
 * pending stored-procedure messages and, if mConfirm is still true, a success dialog. Call
 * setMultiple() before scheduling to get the multiple-mart wording.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualDeployedMart;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Enables or disables one or several deployedmarts
 *
 */
public class SetMartAccelerationJob extends Job implements Runnable {
	
	private final DeployedMart[] mMarts;
	private final IConnectionProfile mConnectionProfile;
	/**
	 * Holds the messages of the latest non-virtual mart that returned any. Earlier sets are shown
	 * as soon as a newer set replaces them, and the last set is shown by run().
	 */
	private MMessageOutput mMsgOut;
	private boolean mSwitchOn;
	/**
	 * Cleared when handling of an earlier message set returns false, which suppresses the final
	 * success dialog.
	 */
	private boolean mConfirm;
	private boolean isMultiple;
	/**
	 * Set only while the final mart is processed; it tells run(IProgressMonitor) to hand over to
	 * run() on the UI thread.
	 */
	private boolean isLast;
	
	public SetMartAccelerationJob(String name, DeployedMart[] marts, boolean on, boolean confirm) {
		super(name);
		mMarts = marts;
		// The profile of the first mart is used for every mart in the array, so the array needs at
		// least one element.
		mConnectionProfile = marts[0].getAccelerator().getParent().getProfile();
		mSwitchOn = on;
		mConfirm = confirm;
		setUser(false);
		setSystem(false);
	}
	

	/**
	 * Selects the generic multi-mart title and text for the confirmation dialog; it must be called
	 * before the job runs.
	 */
	public void setMultiple() {
		this.isMultiple = true;
	}

	private void setLast() {
		this.isLast = true;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		SubMonitor subMonitor=SubMonitor.convert(monitor, getName(), 100);
		Connection con = null;
		// Progress is split evenly in integer units. With 3 marts each gets 33 of 100, of which
		// 10% (3) covers setup, 70% (23) the switch, and 10% each goes to the refresh child
		// monitor and a final tick.
		int workperMart = 100 / mMarts.length;

		for (int m=0; m<mMarts.length; m++){
		
			if (m == mMarts.length - 1){
				this.setLast();
			}
			// A mart is switched only when it is not already in the target state and its
			// canBeEnabled/canBeDisabled check allows it; other marts just use up their progress
			// share.
			boolean startJob = false;
			
			if (mSwitchOn) 
				 { if (!mMarts[m].isEnabled() && mMarts[m].canBeEnabled()){
					 startJob=true;
				 }
			 }
			else {
				if (mMarts[m].isEnabled() && mMarts[m].canBeDisabled()) {
					startJob=true;
				}
			}
			 
		 if (startJob){
		
			if (mSwitchOn){
				monitor.setTaskName(NLS.bind(DSEMessages.EnableMartAction_logInfo, mMarts[m].getName()));
			}else{
				monitor.setTaskName(NLS.bind(DSEMessages.DisableMartAction_logInfo, mMarts[m].getName()));
			}
			try {
				try {
					// A new connection is created for every switched mart and closed in the
					// finally block below.
					DatabaseUtilityFactory ADUF = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(mConnectionProfile);
					con = ADUF.getConnectionManager().createSQLConnection(mConnectionProfile);
				} catch (CoreException e) {
					// A connection failure ends the whole job at this mart; the remaining marts
					// are not processed and no UI callback is posted.
					subMonitor.setCanceled(true);
					return e.getStatus();
				}
				DeployedMart mart = mMarts[m];
				ErrorHandler.logInfo(NLS.bind(DSEMessages.SetMartAccelerationJob_logInfo,
						new Object[]{mart.getName(), mart.getParent().getName(), mConnectionProfile.getName(),
						mSwitchOn?"ON":"OFF"}));
	
				subMonitor.worked((int)(0.1 * workperMart));
				
				if  ( !(mart instanceof VirtualDeployedMart) ) 
				{
					// Not virtual mart, do enable/disable 
						MMessageOutput msgOut  = ((SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(mConnectionProfile)).getStoredProcUtilities().callAccelSetMartAccelerationSP(con, mConnectionProfile.getName(), mart.getAccelerator().getName(), mart.getName(), mSwitchOn, null);
						// The earlier message set is displayed synchronously on the UI thread only
						// when both an earlier and a new set exist, so no set is lost when it is
						// overwritten. A null result keeps the previous set.
						if (mMsgOut != null && msgOut != null) {
							// Report the messages of the previous mart before keeping the newer ones
							final MMessageOutput earlier = mMsgOut;
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									if (!AbstractStoredProcUtilities.handleMsgOut(earlier, "com.ibm.datatools.aqt.dse"))
										mConfirm = false;
								}
							});
						}
						if (msgOut != null) mMsgOut = msgOut;
				}
				else // virtual mart
				{
					// Virtual marts are switched through the virtual accelerators manager
					((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(mConnectionProfile)).getVirtualAcceleratorsManager(con)
						.enableVirtualMart(mart.getAccelerator().getName(), mart.getName(), mSwitchOn);
					
				}
				subMonitor.worked((int)(0.7 * workperMart));
				
				
				 // Reloads the mart's state over the same connection before that connection is
				 // closed.
				 Refresher.getInstance(mart).refreshMart(mart, con, mConnectionProfile.getName(), subMonitor.newChild((int)(0.1 * workperMart)));
				 subMonitor.worked((int)(0.1 * workperMart));
				 // The UI callback is posted only after the last mart, so messages and the
				 // confirmation appear once for the whole batch.
				 if (this.isLast){
					 PlatformUI.getWorkbench().getDisplay().asyncExec(this);
				 }
			} catch (Exception e){
				// Any failure stops the loop and returns an error status carrying the exception;
				// marts after this one are left untouched.
				monitor.setCanceled(true);
				return new Status(IStatus.ERROR,"com.ibm.datatools.aqt.dse",e.getLocalizedMessage(),e);
			} finally {
				if (con!=null) try{con.close();}catch (SQLException e){}
			}
		}else{
			// Skipped marts still get their full progress share and, if last, still trigger the
			// final UI callback.
			subMonitor.worked(workperMart);
			if (this.isLast){
				IWorkbench workbench = PlatformUI.getWorkbench();
				Display display = workbench.getDisplay();
				display.asyncExec(this);
			}
		}
	 }
		monitor.done();
		return Status.OK_STATUS;
	}
	
	
	/**
	 * Runs on the UI thread after the last mart. It shows the last kept message set and stops if
	 * its handling returns false; otherwise it shows the confirmation when mConfirm is set.
	 */
	public void run(){
		
		if (mMsgOut != null){
			SPUtilityFactory SUF = (SPUtilityFactory) SPUtilityFactory.FACTORY.getInstance(mConnectionProfile);
			AbstractStoredProcUtilities utilities = SUF.getStoredProcUtilities();
			if (!AbstractStoredProcUtilities.handleMsgOut(mMsgOut, "com.ibm.datatools.aqt.dse"))
			return;
		}
		
		if (mConfirm){
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageBox messageBox = new MessageBox(shell);
			// The single-mart texts name the first mart in the array.
			DeployedMart mart = mMarts[0];
			
			// showing Confirmation dialogs according to the following rules
			// Marts enable, disable Single Mart  -> Title & name of Mart
			// Marts enable, disable multiple Marts-> Title & no specific Mart
		
			if (mSwitchOn){
				if (!isMultiple){
					messageBox.setText(NLS.bind(DSEMessages.EnableMartAction_logInfo, mart.getName()));
					messageBox.setMessage(NLS.bind(DSEMessages.SetMartAccelerationJob_enableSuccess, mart.getName()));
					messageBox.open();
				}else{
					messageBox.setText(DSEMessages.EnableMartAction_EnableMultipleMarts);
					messageBox.setMessage(DSEMessages.SetMartAccelerationJob_MartsEnabled);
					messageBox.open();
				}
			}else{
				if (!isMultiple){
					messageBox.setText(NLS.bind(DSEMessages.DisableMartAction_logInfo, mart.getName()));
					messageBox.setMessage(NLS.bind(DSEMessages.SetMartAccelerationJob_disableSuccess, mart.getName()));
					messageBox.open();
				}else{
					messageBox.setText(DSEMessages.DisableMartAction_DisableMultipleMarts);
					messageBox.setMessage(DSEMessages.SetMartAccelerationJob_MartsDisabled);
					messageBox.open();
				}
			}			
			
		}
	}
	
	@Override
	 protected void canceling()
	{
		// A failed run cancels the monitor from the job's own thread, where there is no
		// workbench window to show the notice in.
		if (Display.getCurrent() == null) {
			super.canceling();
			return;
		}
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		MessageBox messageBox = new MessageBox(shell, SWT.ICON_INFORMATION);
		messageBox.setText(getName());
		messageBox.setMessage(DSEMessages.AddAcceleratorJob_CancelLongRunningTaskMsg);
		messageBox.open();
		super.canceling();
	}
}
