package com.ibm.datatools.om.ui.dnd;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.lib.CleanupManager;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DSENavigatorDropAdapter extends CommonDropAdapterAssistant {
	
	private ConnectionInfo   sourceConnectionInfo               = null;
	private ConnectionInfo   targetConnectionInfo               = null;
	private IStructuredSelection srcStructSelection             = null;
	private SQLObject[] usrSelectedObjects                      = null;
	private OMOptions omOptions;
	private OMOptionsInfo omOptionsInfo;
	static final SQLObject[] EMPTY_OBJECTS                      = new SQLObject[] {};
	private OMController omControllerFactory;
	private HashMap<Object, Object> dataTypeMappingInfo         = null;
	private SQLObject[] targetSQLObjects;
	private List<String[]> ddlStmts;
	private String jobName;
	private boolean deployStatus = true;
	
	/**
	 * The setTargetConnectionInfo method sets the target connection info.
	 * @param ConnectionInfo trgtConInfo
	 */
	private void setTargetConnectionInfo(ConnectionInfo trgtConInfo) {
		this.targetConnectionInfo = trgtConInfo;
	}
	
	/**
	 * The setSourceConnectionInfo method sets the source connection info.
	 * @param ConnectionInfo srcConInfo
	 */
	private void setSourceConnectionInfo(ConnectionInfo srcConInfo) {
		this.sourceConnectionInfo = srcConInfo;
	}
	
	/**
	 * Method handleDrop
	 * @param CommonDropAdapter dropAdapter
	 * @param DropTargetEvent dropTargetEvent
	 * @param Object target
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter, DropTargetEvent, Object)
	 */
	public IStatus handleDrop(final CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, final Object target) {
		// srcStructSelection is the selection recorded by validateDrop for this drag; handleDrop
		// itself does not read the drop event.
		setUsrSelectedObjects(srcStructSelection);
		
		if (srcStructSelection != null) {
			Object sourceObj = OMConnectionUtil.getSchema(srcStructSelection);
			omOptionsInfo = new OMOptionsInfo((Schema) sourceObj, (SQLObject)target);
			omOptions = omOptionsInfo.getOmOptions();
			omOptions.setUsrSelObjects(this.usrSelectedObjects);
			MessageLogger.initialize();
		}
		
		/**
		 * Start the job and show the progress bar dialog
		 */
		jobName = NLS.bind(OMMessages.COPYING_OBJECTS_DATA,
									omOptionsInfo.getSrcVendor(),
									omOptionsInfo.getTrgtVendor());
		// All of the object migration runs in this job; handleDrop returns OK as soon as it is
		// scheduled, whatever the job later does.
		final Job dseDropJob = new Job(jobName) {
			public IStatus run(IProgressMonitor monitor)  {
				try {
					deployStatus = true;
					int ticks = 100;
					int numOfStages = 6;
					// Six stages of 100 ticks each, 600 in total; each stage reports one share of
					// 100 with worked(1*ticks).
					monitor.beginTask(jobName, numOfStages * ticks);
					monitor.worked(1*ticks);
					
					/*
					 * Cleanup all the observers and un-register them if any
					 */
					CleanupManager.getInstance().notifyObservers();
					// Observers left from an earlier run are notified and unregistered first, so
					// none of them react to the objects of this one.
					CleanupManager.getInstance().unRegisterAll();
					// Cancellation is checked between stages; it throws
					// OperationCanceledException, which the catch below drops silently, and the
					// job still ends with OK_STATUS.
					OMUtil.handleCanceledMonitor(monitor);
					omControllerFactory = OMController.getInstance();
					OMUtil.handleCanceledMonitor(monitor);
					/*
					 * Map source and target data types
					 */
					dataTypeMappingInfo = (HashMap<Object, Object>)omControllerFactory.getDataTypeMappingInstance().createDataTypeMapping(omOptionsInfo);
							// This must follow createDataTypeMapping, since it reads the map just
							// assigned to dataTypeMappingInfo.
							addUIOptionsInfo();
					// An empty array from a mixed selection is not null and still passes through
					// every stage; only a null selection skips them.
					if (usrSelectedObjects != null) {
						/*
						 * Update Data type mapping
						 */
						omControllerFactory.getDataTypeMappingInstance().updateDataTypeMapping(omOptionsInfo);
						monitor.worked(1*ticks);
						OMUtil.handleCanceledMonitor(monitor);
						monitor.setTaskName(IAManager.Generate_Dependent_Objects + "...");
						
						/*
						 * Getting Dependent Objects 
						 */
						SQLObjectTree sqlObjectTree = omControllerFactory.getExtractDependentObjInstance().extractDependentObjects(omOptionsInfo, usrSelectedObjects, monitor);
						monitor.worked(1*ticks);
						omOptionsInfo.setSrcSQLObjectTree(sqlObjectTree);
						OMUtil.handleCanceledMonitor(monitor);
						monitor.setTaskName(OMMessages.TRANSFORM_OBJECTS + "...");
						
						/*
						 * Transforming objects to the target platform
						 */
						SQLObject[] results = omControllerFactory.getTransformationInstance().transformSQLObjects(omOptionsInfo, sqlObjectTree.getSQLObjects(), monitor);
						// A null transform result leaves targetSQLObjects null, so nothing from an
						// earlier drop on this same instance is reused.
						if (results != null){
							targetSQLObjects = results;
						} else {
							targetSQLObjects = null;
						}
						monitor.worked(1*ticks);
						OMUtil.handleCanceledMonitor(monitor);
						monitor.setTaskName(IAManager.Generate_DDL_stmts + "...");
						
						/*
						 * Generating DDL statements
						 */
						ddlStmts = (List<String[]>)omControllerFactory.getGenerateDDLInstance().generateDDLStmts(omOptionsInfo, targetSQLObjects, monitor);
						monitor.worked(1*ticks);
						OMUtil.handleCanceledMonitor(monitor);
						monitor.setTaskName(OMMessages.DEPLOY_Objects + "...");
						
						/*
						 * Deploying objects and copying data
						 */
						deployStatus = omControllerFactory.getDeploymentInstance().ddlAndDataDeployment(omOptionsInfo, targetSQLObjects, ddlStmts, monitor, false);
						monitor.worked(1*ticks);
						// Errors logged by any stage through MessageLogger, which is reset in
						// handleDrop, open the Problems view once at the end.
						if (MessageLogger.getErrorCount() > 0){
							MessageLogger.showProblemsView();
						}
					}
				} catch (OperationCanceledException e) {
					// catches cancel events.
				} catch (PartInitException pie) {
					MessageLogger.writeToLog(4, 0, pie.getMessage(), pie, Activator.getDefault());
				} catch (Exception e) {
					MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
				} finally {
					monitor.done();
				}
				// OK is returned even after a cancel or a logged exception, so the listener tells
				// outcomes apart only through deployStatus.
				return Status.OK_STATUS;
			}
		};
		
		dseDropJob.addJobChangeListener(new JobChangeAdapter() {
			 
		    public void done(IJobChangeEvent event) {
		        // Only a job that ran to completion with a failed deployment gets here; the job
		        // always returns OK_STATUS, and deployStatus is reset at the start of each run, so
		        // a cancel or an exception alone does not open the DDL editor.
		        if (event.getResult().isOK() && deployStatus == false) {
		        	// Listener callbacks arrive on a worker thread, so writing the DDL file and
		        	// opening it in an editor is posted to the UI thread.
		        	PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
		        		public void run(){
						    try {
								// ddlStmts is assigned only when the job reaches DDL generation,
								// so this runs only after a deployment attempt that reported
								// failure; an empty list opens nothing.
								if (ddlStmts.size() >= 1) {
									String defaultTerminator = SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString(
									"statement_terminator");
									StringWriter writer = OMUtil.generateDDLText(ddlStmts, defaultTerminator);
									omOptions.setDDLGenWriter(writer);
									omOptions.setDDLGenTerminator(defaultTerminator);
									// The DDL file is created in this project under a name
									// generated for it, and the resource path is made from both.
									String prjName = ".sqlxeditor_project";
									String fileName = "";
									omOptions.setDDLGenProjectName(prjName);
									fileName = OMUtil.generateDefaultFileName(prjName);
									omOptions.setDDLGenFileName(fileName);
									omOptions.setDDLGenResourcePath(OMUtil.generateResourcePath(prjName, fileName));
									
									omControllerFactory.getIQEFileInstance().genDSE_IQEFile(omOptionsInfo, targetSQLObjects, new NullProgressMonitor(), false);
									
									omControllerFactory.getIQEFileInstance().openDDLFileIntoEditor(omOptionsInfo);
								}
						    } catch (Exception es) {
								MessageLogger.writeToLog(4, 0, es.getMessage(), es, Activator.getDefault());
							}
		        		}
					});
		        }
		    }
		});
		
		dseDropJob.setUser(true);
		dseDropJob.schedule();

		return Status.OK_STATUS;
	}
	
	/**
	* This method adds the data type mapping information to the options.
	*/
	public void addUIOptionsInfo() {
		omOptions.setDataTypePair((HashMap<String, String>)dataTypeMappingInfo.get(OMOptionsKeys.DataTypePair));
		omOptions.setSrcDataTypeList((String[])dataTypeMappingInfo.get(OMOptionsKeys.SrcDataTypeList));
	}
	
	/**
	 * The setUsrSelectedObjects method sets the selected objects, or an empty array
	 * if the selection holds anything that is not an SQLObject.
	 */
	public void setUsrSelectedObjects(IStructuredSelection srcStructSelection){
		if ( srcStructSelection != null ) {
			// Every element must be an SQLObject; one other element yields EMPTY_OBJECTS instead
			// of a partial list.
			Iterator<?> iter = srcStructSelection.iterator();
			
			while (iter.hasNext()) {
				if (!(iter.next() instanceof SQLObject)) {
					this.setUsrSelectedObjects(EMPTY_OBJECTS);
					return;
				}
			}
			// The array is sized exactly to the selection, so toArray fills it in selection order.
			this.setUsrSelectedObjects((SQLObject[]) srcStructSelection.toList().toArray(new SQLObject[srcStructSelection.size()]));
		}
	}
	
	/**
	 * The setUsrSelectedObjects method sets the objects to paste (into the data server Target).
	 * @param SQLObject[] srcObjectsToPaste
	 */
	private void setUsrSelectedObjects(SQLObject[] srcObjectsToPaste) {
		this.usrSelectedObjects = srcObjectsToPaste;
	}
	
	/**
	 * @return
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object,
	 *      int, org.eclipse.swt.dnd.TransferData) The source selected object come in from the drag operation.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		Object srcSQLObjects = transfer.getSelection();
		// A selection of another type clears the selection from any earlier drag.
		if ((srcSQLObjects instanceof IStructuredSelection)) {
			srcStructSelection=(IStructuredSelection)srcSQLObjects;
		} else {
			srcStructSelection = null;
		}
				
		this.setSourceConnectionInfo(OMConnectionUtil.getConnectionInfoFromSelection(srcStructSelection));
		this.setTargetConnectionInfo(OMConnectionUtil.getConnectionInfoFromSQLObject((SQLObject)target));
		if ((this.sourceConnectionInfo != null) && (this.targetConnectionInfo != null)){
			OMConnectionUtil.setSourceVendorAndVersionInfo(this.sourceConnectionInfo);
			OMConnectionUtil.setTargetVendorAndVersionInfo(this.targetConnectionInfo);
			if (OMConnectionUtil.isValid(srcStructSelection, (SQLObject)target)) {
				omControllerFactory = OMController.getInstance();
				// A drop is refused while a group deploy job is running, so that two deployments
				// never run at once.
				boolean checkJobStatus = omControllerFactory.getDeploymentInstance().checkGroupDeployJobStatus();
				if (checkJobStatus) {
					return Status.CANCEL_STATUS;
				} else {
					return Status.OK_STATUS;
				}
			}
		}
		// A drop is also refused when either connection cannot be resolved or the pairing is not
		// valid.
		return Status.CANCEL_STATUS;
	}
}
