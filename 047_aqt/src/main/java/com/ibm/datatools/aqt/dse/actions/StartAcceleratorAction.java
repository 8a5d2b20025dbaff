/*
 * Starts a selected accelerator after the user confirms. updateSelection enables the action only
 * when the accelerator's database supports start and stop and the status, or the per-member status
 * for several members, allows a start; getAction offers the action only when it is enabled. run
 * marks the accelerator as starting and schedules StartAcceleratorJob. The job calls startDWA and
 * then refreshes the accelerator so its shown state catches up.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;

public class StartAcceleratorAction extends ObjectListActionProvider {
	/**
	 * Decides whether the scheduled job is a user job; the constructor sets it to true.
	 */
	private boolean showProgressDialog;
    final static private String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5697-DA7\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2010, 2017."+ //$NON-NLS-1$
            "\nUS Government Users Restricted Rights -\n" + //$NON-NLS-1$
            "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
            "Contract with Example Vendor\n" + //$NON-NLS-1$
            "*************************************************************"; //$NON-NLS-1$

    public StartAcceleratorAction(String title) {
        super(title);
        setImageDescriptor(ImageProvider.getImageDescriptor("StartAcceleration-16")); //$NON-NLS-1$
        setEnabled(false);
		setShowProgressDialog(true);
    }

    public StartAcceleratorAction() {
        this(DSEMessages.SHARED_ACCELERATOR_START);
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
		this.showProgressDialog = showProgressDialog;
	}
    
    @Override
    protected boolean updateSelection(IStructuredSelection selection) {
        // The result begins from the single-element check; later steps may turn it off, or turn it
        // back on in the multi-member case.
        boolean enabled = super.updateSelection(selection) && selection.size() == 1;
        Object el = selection.getFirstElement();
        if (enabled && el instanceof AbstractAccelerator) {
            final AbstractAccelerator acc = (AbstractAccelerator) el;

            final AcceleratorCategory accelCat = acc.getParent();
            // Without a category or database, the accelerator cannot be located, so the action is
            // disabled immediately.
            if (accelCat == null)
                return false;
            Database db = accelCat.getParent();
            if (db == null)
                return false;
            
            // If the database's DWA info reports that it cannot start and stop, the status is not
            // looked at.
            DWAInfoUtility dwai = DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(db);
            if (!dwai.isStartableAndStoppable())
                return false;
            
            // A status that blocks starting only lowers enabled; the member block below can
            // override this.
            if (!canStart(acc.getStatus()))
                enabled = false;
            DWAInfoUtility.AccelInfo info = acc.getAccelInfo();
            // Applies only with more than one member where not every member reported a status.
            // ZPARM_ACCEL_NO members count as reported: with 4 members, 2 statuses and 2
            // ZPARM_ACCEL_NO, 2+2 == 4 disables the action. With 1 ZPARM_ACCEL_NO, 3 != 4 enables
            // it even if canStart was false.
            if (info != null && info.numMembers > 1 && info.numMembers != info.numDWAStatus) {
            	int numNoAccel = 0;
            	for (DWAInfoUtility.MemberStatus status : info.memberStatus.values())
            		if (status.status == DWAStatus.ZPARM_ACCEL_NO)
            			++numNoAccel;
                if (info.numDWAStatus + numNoAccel == info.numMembers)
                    enabled = false;
                else
                	// Some members report no status: allow starting
                    enabled = true;
            }
        }
        return enabled;
    }

    /**
     * STARTING, STARTED, STOPPING, STOPPEND, STARTEXP and ZPARM_ACCEL_NO return false; STOPPED,
     * STOPERR, UNKNOWN and any other value return true.
     */
    public static boolean canStart(DWAStatus status)
    {
        switch (status)
        {
        case STARTING:
        case STARTED:
        case STOPPING:
        case STOPPEND:
        case STARTEXP:
        case ZPARM_ACCEL_NO:
            return false;
        case STOPPED:
        case STOPERR:
        case UNKNOWN:
        default:
            return true;
        }
    }

    public void run() {
        IStructuredSelection selection = getStructuredSelection();
        if (selection.isEmpty())
            return;

        Object obj = selection.getFirstElement();
        if (obj instanceof AbstractAccelerator) {
            // Only a true answer from the confirmation box, which is tied to the
            // skipConfirmStartAccel key, starts the accelerator.
            if (MessageBoxWithNeverAskAgain.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    DSEMessages.StartAcceleratorAction_ConfirmStartAccelTitle, DSEMessages.StartAcceleratorAction_ConfirmStartAccelMsg,
                    "skipConfirmStartAccel")) { //$NON-NLS-1$
                final AbstractAccelerator acc = (AbstractAccelerator) obj;
                // From the user point of view, the accelerator is now starting.
                acc.setStatusStarting();
                // Proceed DWA start
                StartAcceleratorJob job = new StartAcceleratorJob(getText(), acc, false);
                // showProgressDialog controls whether the platform shows the job as a user job.
                job.setUser(showProgressDialog);
                job.schedule();
            }
        }
    }

    @Override
    public Action getAction(ISelection selection) {
        // Returns the superclass's action only if it is enabled, so a start entry that cannot be
        // used is not offered.
        Action act = super.getAction(selection);
        if (act != null && act.isEnabled())
            return act;
        return null;
    }

    /**
     * Holds the accelerator and a maintenance flag that is passed straight to startDWA; run always
     * creates it with false.
     */
    private static class StartAcceleratorJob extends UncancelableJob {
        private final AbstractAccelerator mAccel;
        private final boolean mMaint;

        public StartAcceleratorJob(String title, AbstractAccelerator accel, boolean maint) {
            super(title);
            mAccel = accel;
            mMaint = maint;
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // Uses 20 ticks: 10 for the start call and 10 for the refresh child monitor.
            SubMonitor progress = SubMonitor.convert(monitor, getName(), 20);
            // Reaches the database through the accelerator's category, the same route
            // updateSelection uses.
            Database db = mAccel.getParent().getParent();
            DWAInfoUtility dwai = DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(db);
            try {
                dwai.startDWA(mAccel, mMaint, null);
                progress.worked(10);
                // Refresh accelerator state
                mAccel.setReportPingError(true);
                // The refresh runs only after startDWA returns normally, so a failed start skips
                // it.
                Refresher.refreshAccelerator(mAccel, null, null, false, progress.newChild(10));
            } catch (Exception e) {
                // Any exception from the start or the refresh becomes an ERROR DwaStatus carrying
                // the plugin id and the exception message; the finally block still marks the
                // monitor done.
                return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
            } finally {
                monitor.done();
            }
            return Status.OK_STATUS;
        }
    }

}
