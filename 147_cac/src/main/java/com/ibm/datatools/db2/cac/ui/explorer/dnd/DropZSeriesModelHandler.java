/*
 * Handles drag-and-drop of z/Series DB2 catalog objects onto targets in the common navigator.
 * handleDrop asks the user for a DB2 plan and subsystem id through a dialog. run then wraps the
 * selection, the target, those two values and the drop operation in a background TransferJob. The
 * job gets a transfer from TransferFactory and executes it. If that fails with a
 * ConcurrentModificationException, it removes the tables recorded for the failed attempt and tries
 * again. A job listener calls postExecute on the last transfer once the job is done.
 */
package com.ibm.datatools.db2.cac.ui.explorer.dnd;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.db2.cac.ui.dialogs.Db2PlanDialog;
import com.ibm.datatools.db2.cac.ui.explorer.dnd.transfer.ITransfer;
import com.ibm.datatools.db2.cac.ui.explorer.dnd.transfer.TransferFactory;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogAlias;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogMaterializedQueryTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogView;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class DropZSeriesModelHandler extends CommonDropAdapterAssistant {

	/**
	 * Serves both as the visible job name and as the job family tested in belongsTo.
	 */
	private final static String JOB_NAME = Messages.DropZSeriesModelHandler_0;
	/**
	 * Scheduling rule that conflicts with and contains only itself, so the platform never runs two
	 * transfer jobs holding it at the same time; they queue instead.
	 */
	private static final ISchedulingRule MUTEX = new ISchedulingRule () {
		public boolean isConflicting (ISchedulingRule rule) {
			if (rule == this) return true;
			return false;
		}
		public boolean contains (ISchedulingRule rule) {
			if (rule == this) return true;
			return false;
		}
	};
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	public IStatus validateDrop(Object aTarget, int aOperation,
			TransferData aTransferType) {

		// Reads the dragged selection from the local selection transfer rather than from
		// aTransferType; only its first element decides the result.
		IStructuredSelection oSel = (IStructuredSelection) LocalSelectionTransfer.getTransfer().getSelection();
		Object source = oSel.getFirstElement();

		// A catalog schema dropped onto a CAC schema is refused; any other pairing is accepted
		// here.
		if (source instanceof ZSeriesCatalogSchema && aTarget instanceof CACSchema) {
			return Status.CANCEL_STATUS;
		}
		return Status.OK_STATUS;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#doInit()
	 */
	protected void doInit() {
	}

	/**
	 * Returns as soon as the job is scheduled, so OK only means the transfer was started, not that
	 * it succeeded; a source that is not a structured selection is cancelled without scheduling
	 * anything.
	 */
	public IStatus run(Object aSource, Object aTarget, Vector vDb2Params, int operation) {

		if (aSource instanceof IStructuredSelection) {
			// Empty vector handed through the job to the transfer factory.
			Vector vUnsupportedDataTypes = new Vector();
			Job j = new TransferJob((IStructuredSelection) aSource, aTarget, vDb2Params, operation, vUnsupportedDataTypes);
			// Marks the job as user-initiated, so the platform shows its progress to the user.
			j.setUser(true);
			j.addJobChangeListener(new IJobChangeListener() {
				public void aboutToRun(IJobChangeEvent event) {}
				public void awake(IJobChangeEvent event) {}
				// Runs after the job ends by any path, whether success, error or cancel; transfer
				// is null if the factory returned none or no attempt reached it.
				public void done(IJobChangeEvent event) {
					ITransfer jobTransfer = ((TransferJob) event.getJob()).transfer;
					if (jobTransfer != null)
						jobTransfer.postExecute();
				}
				public void running(IJobChangeEvent event) {}
				public void scheduled(IJobChangeEvent event) {}
				public void sleeping(IJobChangeEvent event) {}
			});
			j.schedule();
			return Status.OK_STATUS;
		}
		return Status.CANCEL_STATUS;
	}
	
	/**
	 * Get db2 plan information from db2 plan dialog.
	 *
	 */
	public IStatus handleDrop(CommonDropAdapter aDropAdapter,
			DropTargetEvent aDropTargetEvent, Object aTarget) {

		Object oSourceObject = aDropTargetEvent.data;
		// getDb2Params returns null when the dialog is cancelled and an empty vector when no
		// catalog object is selected; both cancel the drop before any job is created.
		if (oSourceObject instanceof IStructuredSelection) {
			Vector db2Params = getDb2Params(oSourceObject);
			if (db2Params == null || db2Params.isEmpty()){
				return Status.CANCEL_STATUS;
			}
			return run(oSourceObject, aTarget, db2Params, aDropAdapter.getCurrentOperation());
		}
		return Status.CANCEL_STATUS;
	}
	
	/**
	 * Returns a two-element vector holding the plan and then the subsystem id, in the order
	 * TransferJob's constructor reads them. It returns an empty vector when the selection has no
	 * z/Series catalog object, and null if the user cancels the dialog.
	 */
	private Vector getDb2Params (Object theSource) {
		
		String sPlan = ""; //$NON-NLS-1$
		String sSubsystemId = ""; //$NON-NLS-1$
		Vector vDb2Params = new Vector();
		
		Object o = null;

		if (theSource instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)theSource).iterator();
			boolean bFound = false;
		
			while (it.hasNext()) {
				o = it.next();
				// Stops at the first catalog object, so o is that object and later selected
				// objects do not affect the default subsystem id.
				if (o instanceof ZSeriesCatalogSchema || o instanceof ZSeriesCatalogTable
						|| o instanceof ZSeriesCatalogView || o instanceof ZSeriesCatalogAlias 
						|| o instanceof ZSeriesCatalogMaterializedQueryTable) {
					bFound = true;
					break;
				}
			}
			
			// No DB2 catalog object selected: nothing to ask for
			if (!bFound) {
				return vDb2Params;
			}
			
			// The default subsystem id is the name of the object's catalog database; for a schema
			// no branch matches and it stays empty. Example: a table in catalog database D1 opens
			// the dialog prefilled with D1.
			if (o instanceof ZSeriesCatalogTable) {
				sSubsystemId = ((ZSeriesCatalogTable)o).getCatalogDatabase().getName();
			}
			else if (o instanceof ZSeriesCatalogView) {
				sSubsystemId = ((ZSeriesCatalogView)o).getCatalogDatabase().getName();
			}
			else if (o instanceof ZSeriesCatalogAlias) {
				sSubsystemId = ((ZSeriesCatalogAlias)o).getCatalogDatabase().getName();
			}
			else if (o instanceof ZSeriesCatalogMaterializedQueryTable) {
				sSubsystemId = ((ZSeriesCatalogMaterializedQueryTable)o).getCatalogDatabase().getName();
			}
			// Get db2 params from Db2PlanDialog
			String title = Messages.DropZSeriesModelHandler_1;
			// The dialog uses the navigator's shell; the plan and subsystem id read back from it
			// replace the defaults, so the user may change the id.
			Db2PlanDialog plan = new Db2PlanDialog (getShell(), title, sSubsystemId);
			plan.open ();
			if (plan.getReturnCode() == Window.CANCEL) {
				vDb2Params = null;
				return vDb2Params;
			}
			sPlan = plan.getDb2Plan();
			sSubsystemId = plan.getSubsystemId();
			vDb2Params.addElement(sPlan);
			vDb2Params.addElement(sSubsystemId);
		}
		
		return vDb2Params;
	}

	/**
	 * Background job that performs one drop; each attempt creates a fresh transfer, and the
	 * transfer field keeps the last one for the done listener.
	 */
	private class TransferJob extends Job {
		private IStructuredSelection selection;
		private Object target;
		private String sPlan;
		private String sSubsystemId;
		private int operation;
		private Vector unsupportedDataTypes = null;
		private ITransfer transfer;
		
		public TransferJob(IStructuredSelection aSelection, Object aTarget, Vector db2Params, int operation, Vector unsupportedDataTypes) {
			super(DropZSeriesModelHandler.JOB_NAME);
			// The shared MUTEX rule serializes this job with every other transfer job.
			setRule(DropZSeriesModelHandler.MUTEX);
			this.selection= aSelection;
			this.target= aTarget;
			// db2Params must hold at least two String elements: the plan at index 0 and the
			// subsystem id at index 1.
			this.sPlan = (String) db2Params.get(0);
			this.sSubsystemId = (String) db2Params.get(1);
			this.operation = operation;
			this.unsupportedDataTypes = unsupportedDataTypes;
		}
		
		public boolean belongsTo(Object family) {
			// Families are compared by reference, so only the JOB_NAME constant itself matches,
			// not an equal string.
			if (family == DropZSeriesModelHandler.JOB_NAME) return true;
			return false;
		}
		
		public IStatus run (IProgressMonitor monitor) {
			boolean isExecuted = true;
			IStatus result = Status.OK_STATUS;
			do {
				// A new vector for each attempt, so a retry's cleanup only removes tables recorded
				// during the failed attempt.
				Vector vTables = new Vector();
				try {
					monitor.beginTask(getName(), 100);

					transfer = TransferFactory.getTransfer(selection, target, sPlan,sSubsystemId,unsupportedDataTypes, vTables);
					// A null transfer is skipped and still counts as executed.
					if (transfer != null)
						transfer.execute(operation, monitor);
					isExecuted = true;					
				} 
				catch (Exception ex) {
					// Only a ConcurrentModificationException triggers a retry, after undoing its
					// tables; other errors are logged and end the job with an error status.
					if(ex.toString().indexOf("ConcurrentModificationException") > -1){ //$NON-NLS-1$
						isExecuted = false;
						resetTable(vTables);
					}
					else{
						LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
						result = new Status(IStatus.ERROR, DataToolsPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, ex.toString(), ex);
					}
				}
				finally {
					// Runs after every attempt; a cancelled monitor ends the job with CANCEL at
					// once, even if a retry was due, and this return replaces result.
					monitor.done();
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
				}
			} while (!isExecuted);
			return result;
		}
		
		/**
		 * Removes each CACDB2Table in vTables from its schema's tables feature with one composite
		 * command of RemoveCommands; other elements are skipped and a null vector does nothing.
		 */
		private void resetTable(Vector vTables){
			CACDB2Table cacDb2table = null;
			if(vTables != null){
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
				for(int i = 0; i < vTables.size(); i++){
				
					Object obj = vTables.get(i);
					if(obj instanceof CACDB2Table){
						cacDb2table =  (CACDB2Table)vTables.get(i);
						CACSchema schema = (CACSchema) cacDb2table.getSchema();
						cmd.compose(new RemoveCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), cacDb2table));			
					}
				}
				if(cmd != null){
					final DataToolsCompositeTransactionalCommand runCmd = cmd;
					// The command manager is invoked on the UI thread, and syncExec blocks the job
					// thread until the removal finishes, so the retry starts only after it.
					Display.getDefault().syncExec( new Runnable(){
	
						public void run() {
							
							DataToolsPlugin.getDefault().getCommandManager().execute(runCmd);
						}
						
					});
				}
			}
		}
	}
}
