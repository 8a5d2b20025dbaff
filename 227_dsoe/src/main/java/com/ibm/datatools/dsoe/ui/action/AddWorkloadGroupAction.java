/*
 * Adds a named workload group to the application project selected in the navigator, after checking
 * that the project's database connection carries a suitable product license. selectionChanged
 * stores the model of a single selected project in projModel and enables the action only then. run
 * reads that same field, resolves a connection, checks the license, asks the user for a group name
 * and adds the group. getRefreshElement returns the project's resource. Any failure while getting
 * the connection or license is traced and shown in an error dialog through handleException, and
 * run then returns false.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Action to add group to application project 
 *
 */
public class AddWorkloadGroupAction extends RefreshAction implements
		IActionDelegate {
	
	/**
	 * Class name passed to the tracer as the source of logged exceptions.
	 */
	final static String className = AddWorkloadGroupAction.class.getName();
	
	/**
	 * Project model
	 */
	private IProjectModel projModel;
	/**
	 * Subsystem looked up in run by the project's connection profile name; when it has connection
	 * info, its shared connection is used for the license check.
	 */
	private Subsystem sub;
	/**
	 * License read in run; a null value makes both license flags false and blocks the action.
	 */
	private ProductLicense pl = null;
	
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection s = (IStructuredSelection)selection;

			// An empty or multi-element selection disables the action; exactly one element must be
			// chosen.
			if (s.size() != 1) {
				action.setEnabled(false);
				return;
			}

			if (s.getFirstElement() != null && s.getFirstElement() instanceof IProject) {
				IProject proj = (IProject) s.getFirstElement();
				projModel = ProjectManager.getProject(proj
						.getName());
				// Enabled only when ProjectManager knows the project and the isOQTProduct flag is
				// set; the model stays in projModel for run.
				if (null != projModel && com.ibm.datatools.dsoe.common.DSOEConstants.isOQTProduct) { 
					action.setEnabled(true);
					return;
				}
			}
		}
				
		action.setEnabled(false);
	}

	/**
	 * Add a group to application project
	 */
	@Override
	public boolean run() {
		if (null != projModel) {
			
			try {
				// Prefers the subsystem's connection info and otherwise falls back to connection
				// info built from the project's connection profile.
				sub = SubsystemAdaptor.getSubsystem(projModel.getConnectionProfile().getName());
				if(sub != null && sub.getConinfo() != null)
				{
					pl = LicenseManager.checkLicense(sub.getConinfo().getSharedConnection());
				}
				else if (projModel != null && projModel.getConnectionProfile() != null) {
					ConnectionInfo coninfo = ConnectionFactory.getConnInfo(projModel
							.getConnectionProfile());
					// Without connection info no license can be checked, so the user sees an error
					// and nothing is added.
					if (coninfo == null) {
						handleException("run", new Exception(OSCUIMessages.CONNECTION_INFO_NOT_AVAILABLE));
					    return false; 
					}
					pl = LicenseManager.checkLicense(ConnectionFactory.getConnInfo(projModel
							.getConnectionProfile()).getSharedConnection());
				}
			} catch (OSCSQLException e) {
				e.printStackTrace();
				handleException("run", e);
				return false; 
			} catch (ConnectionFailException e) {
				e.printStackTrace();
				handleException("run", e);
				return false; 
			}  catch (Exception e) {
				handleException("run", e);
				return false; 
			}

			// Only QWT or TRIAL license types may add groups; for example a null pl makes both
			// flags false and opens the license warning instead.
			boolean isQWT = pl != null && com.ibm.datatools.dsoe.common.da.ProductType.QWT.equals(pl.getType());
			boolean isTRIAL = pl != null && ProductType.TRIAL.equals(pl.getType());
			
			if (!isQWT && !isTRIAL) {
				LicenseWarningDialog.openWarning(COMPONENT.WCC);
				return false; 
			}
			// The dialog is seeded with the next free name from ProjectUtil using the workload
			// group prefix, and NodeNameValidator checks the typed name against the project.
			InputDialog dlg = new InputDialog(GUIUtil.getShell(), OSCUIMessages.ACTION_MESSAGE_WORKLOAD_GROUP_TITLE, OSCUIMessages.ACTION_MESSAGE_WORKLOAD_GROUP_NAME, ProjectUtil.getNextName(projModel, ProjectMessages.WORKLOAD_GROUP_PREFIX), new NodeNameValidator(projModel));
			if (dlg.open() != Dialog.OK) return false;
	 
			// The group is added under the typed name with 1 as the second argument; returning
			// true reports that the project changed.
			projModel.addGroup(dlg.getValue(), 1);
			return true;
		}
		
		return false;
	}

	@Override
	public Object getRefreshElement() {
		// Resource of the project chosen in selectionChanged; relies on projModel having been set
		// there.
		return projModel.getResource();
	}
	
	/**
	 * Traces the exception when tracing is on, then always shows it in a details dialog with the
	 * workload tuning title and launch error message.
	 */
	private void handleException(String methodName, Throwable e) {
		if (Tracer.isEnabled())
			Tracer.exception(0, className, methodName, e);				
		ExceptionDetailsDialog exceptionDdialog;
		exceptionDdialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
				OSCUIMessages.PROJ_TUNE_WORKLOAD_TITLE,
				OSCUIMessages.PROJ_TUNE_WORKLOAD_LAUNCH_ERROR, e);
		exceptionDdialog.open();
	}
}
