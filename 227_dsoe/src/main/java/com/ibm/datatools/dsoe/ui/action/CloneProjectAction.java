/*
 * Clones a non-demo project into a new project, optionally with its result folders, and binds the
 * copy to a chosen connection profile. selectionChanged resolves the selected workspace project to
 * a model and enables the action only when DSOEConstants.isOQTProduct is set. run then makes sure
 * the source has a profile, checks authority over the source connection, shows the clone dialog
 * and validates the chosen profile's database type. cloneProject does the work inside a progress
 * dialog: it creates a blank project, copies the source directory tree into it, refreshes and
 * reloads the target, and stores the profile ID on it.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.CloneProjectDialog;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

public class CloneProjectAction implements IActionDelegate {
	//Tracing variables
	public static final String CLASS_NAME = CloneProjectAction.class.getName();
	/**
	 * Source project, resolved by name in selectionChanged. It is null when the selected project
	 * is not known to ProjectManager.
	 */
	private IProjectModel projModel;

	/**
	 * {@inheritDoc}
	 */
	public void run(IAction action) {
		this.run();
	}

	public void run() {
		if (this.projModel == null || this.projModel.isDemo()) {
			return;
		}

		IConnectionProfile oldProfile = this.projModel.getConnectionProfile();
		// Without a bound profile, the user is prompted. If a profile is obtained, run restarts
		// from the top so the license check uses it; otherwise the action ends.
		if (oldProfile == null) {
			ProjectConnectionProvider connProvider = new ProjectConnectionProvider(this.projModel);
			oldProfile = connProvider.getConnectionProfilePrompt();
			if (oldProfile != null) {
				this.run();
			}
			
			return;
		}
		
		ProjectConnectionProvider PrjConnProvider = new ProjectConnectionProvider(this.projModel);
		
		// Authority is checked for the ANNOTATION component using the source project's connection
		// info.
		boolean check = this.checkLicense(PrjConnProvider.getConnectionInfo());
		
		if (!check){
			// The message starts empty. If reading the license fails, only the database-specific
			// text appended below is shown, after a leading blank line.
			String message = "";
			try {
				ProductLicense productLicense = LicenseManager.checkLicense(PrjConnProvider.getConnection());
				
				if (ProductType.EXPIRED.equals(productLicense.getType())) {
					message =
						new MessageFormat(OSCUIMessages.TRIAL_LICENSE_EXPIRED_MESSAGE).format(
			    				new Object[] { PrjConnProvider.getConnectionProfile().getName() });
				} else {
					message =
						new MessageFormat(OSCUIMessages.NO_LICENSE_FOUND_MESSAGE).format(
			    				new Object[] { PrjConnProvider.getConnectionProfile().getName() });
				}
				
			} catch (OSCSQLException e) {
				e.printStackTrace();
			} catch (ConnectionFailException e) {
				e.printStackTrace();
			}
			
	    	// The second paragraph depends on the project's database type: z/OS, LUW, or a generic
	    	// text for any other type.
	    	if (this.projModel.getDBType() == DatabaseType.DB2ZOS) {
	    		message += ("\n\n" +
	    			    new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_ZOS).format(
	    			    		new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
	    	} else if (this.projModel.getDBType() == DatabaseType.DB2LUW) {
	    		message += ("\n\n" +
	    			    new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_LUW).format(
	    			    		new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
	    	} else {
	    		 message += ("\n\n" +
	    			    new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE).format(
	    			    		new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
	    	}
			
			LicenseWarningDialog.openWarning(COMPONENT.PROJECT_CLONE, message);
			return;
		}		

		CloneProjectDialog dialog =
				new CloneProjectDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						this.projModel);
		// validate runs only after OK, so a cancelled dialog never connects; a failed validation
		// ends the action without cloning.
		if (dialog.open() == Window.OK && this.validate(dialog.getProfile())) {
			cloneProject(dialog.getTargerProjectName(), dialog.getProfile(), dialog
					.isCopyResult());
		}

	}

	/**
	 * <p> Return a boolean to represent if the license is valid or not.</p>
	 * 
	 * @param connectionInfo
	 * @return boolean
	 */
	private boolean checkLicense(ConnectionInfo connectionInfo) {
		ConnectionWrapper wrapper = new ConnectionWrapper(connectionInfo);
		return wrapper.checkAuthority(COMPONENT.ANNOTATION);
	}

	private void cloneProject(final String targerProjectName, final IConnectionProfile profile, final boolean copyResult) {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());

		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {

				// Total work is UNKNOWN, so the monitor shows no percentage, and the subTask texts
				// mark each stage instead.
				monitor.beginTask(
						OSCUIMessages.CLONE_PROJECT_ACTION_TASK_NAME,
						IProgressMonitor.UNKNOWN);

				monitor.worked(1);
				monitor
						.subTask(OSCUIMessages.CLONE_PROJECT_ACTION_COPY_PROJECT_CONTENT);

				// The blank target is created before copying. If the copy fails, the target
				// remains and the method returns after the error dialog, leaving the target
				// without a profile ID.
				IProjectModel targetModel = ProjectManager.createBlankProject(targerProjectName);
				
				try {
					copyProject(targetModel, projModel, copyResult);
				} catch (IOException e1) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "cloneProject", "Failed to copy " + targetModel.getName());
					}

					monitor.done();
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.CLONE_PROJECT_ACTION_FAIL, 
							OSCUIMessages.CLONE_PROJECT_ACTION_FAIL_MESSAGE);
					return;
				}

				monitor.subTask(OSCUIMessages.CLONE_PROJECT_ACTION_REFRESHING);
				try {
					// Refreshing lets the workspace see the files that copy wrote directly to
					// disk. A failure is only logged, and reload and the profile assignment still
					// run.
					targetModel.getResource().refreshLocal(IResource.DEPTH_INFINITE, 
							new NullProgressMonitor()); 
				} catch (CoreException e1) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "cloneProject", "Failed to refresh " + targetModel.getName());
					}
				}

				targetModel.reload();

				monitor
						.subTask(OSCUIMessages.CLONE_PROJECT_ACTION_SETTING_CONN);
				targetModel.setConnProfileID(profile.getInstanceID());

				monitor.subTask(OSCUIMessages.CLONE_PROJECT_ACTION_REFRESHING);
				ProjectExplorerContentProvider.refreshElement(projModel
						.getResource());

				monitor.done();
			}
		};

		try {
			// fork is true, so op runs in a separate thread, and cancelable is false. Any
			// exception from launching or from op, which arrives wrapped in
			// InvocationTargetException, is only logged.
			dialog.run(true, false, op);
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "cloneProject", "Failed to launch clone project UI");
			}
		}
	}

	private void copyProject(IProjectModel targetModel,IProjectModel projModel, boolean copyResult)
			throws IOException {
		// copy takes the destination first, so the target path precedes the source path here.
		this.copy(targetModel.getAbsolutePath(), projModel.getAbsolutePath(), copyResult);
	}

	/**
	 * Recursively copies from into to, creating to and its parents first. Plain files are copied
	 * byte for byte through a 5 KB buffer, except .project, so the source's project description
	 * never replaces the target's. Each subdirectory is recursed into unless the current folder
	 * holds SQL.XML and copyResult is false. For example, with copyResult false, a folder holding
	 * SQL.XML and a subfolder R has its files copied but not R.
	 */
	private void copy(String to, String from, boolean copyResult) throws IOException {
		File srcFile = new File(from);
		File destFile = new File(to);
		destFile.mkdirs();

		File[] file = srcFile.listFiles();
		for (int i = 0; i < file.length; i++) {
			if (file[i].isFile() && !file[i].getName().equals(".project")) {
				FileInputStream input = new FileInputStream(file[i]);
				FileOutputStream output = new FileOutputStream(to + File.separator
						+ file[i].getName());
				byte[] b = new byte[1024 * 5];
				int len;
				while ((len = input.read(b)) != -1) {
					output.write(b, 0, len);
				}
				output.flush();
				output.close();
				input.close();
			}

			if (file[i].isDirectory()) {
				// subdirectories of a folder holding SQL.XML are only copied when results are wanted
				File sqlFile = new File(srcFile.getAbsolutePath() + File.separator + "SQL.XML");
				if (!sqlFile.exists() || 
						(sqlFile.exists() && copyResult)){
					this.copy(to + File.separator + file[i].getName(),
							from + File.separator + file[i].getName(), copyResult);
				}
			}
		}
	}

	/**
	 * Accepts the profile already bound to the source without connecting. Otherwise it connects
	 * and rejects a profile whose database type differs from the source's, showing message
	 * 99010528. When the connection fails, the types cannot be compared and the profile is
	 * accepted.
	 */
	private boolean validate(IConnectionProfile profile) {
		// judge if the new profile is the same as the old one
		if (profile == this.projModel.getConnectionProfile())
			return true;

		IConnectionProvider provider = new ConnectionProvider(profile);
		if (provider.connect()) {	
        	// judge which database type the connection belong to
			DatabaseType type = DatabaseUtil.genDatabaseType(provider.getConnectionInfo());
			if (type != this.projModel.getDBType()) {
				MessageDialog.openError(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						OSCUIMessages.CHANGE_CONNECTION_CANNOT_CONTINUE, 
						GUIUtil.getOSCMessage("99010528", //$NON-NLS-1$
                        			            new String[] { this.projModel.getName(), DatabaseUtil.getDataTypeDisplayName(this.projModel.getDBType()), profile.getName() }));
				return false;
			}	
		} 

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Starts disabled and is enabled only for a single selected IProject that maps to a
		// non-demo model while isOQTProduct is set. projModel is updated on each single-project
		// selection, even when the action stays disabled.
		action.setEnabled(false);
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1) {
				Object obj;
				Iterator itr = structuredSelection.iterator();
				if (itr.hasNext() && (obj = itr.next()) instanceof IProject) {
					projModel = ProjectManager.getProject(((IProject) obj).getName());
					if (this.projModel != null && !this.projModel.isDemo()) {
						if (DSOEConstants.isOQTProduct) {
							action.setEnabled(true);
						}
					}
				}
			}
		}
	}
}
