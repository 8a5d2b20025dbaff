/*
 * Lets the user bind or change the database connection profile of a selected project.
 * selectionChanged or setProjectModel supplies the project model, and run reads it. Demo projects
 * and a missing model end at once, and a project with no profile only gets a prompt. Otherwise a
 * license check, an open-editor check and a connection dialog follow. A newly chosen profile is
 * connected to and accepted only when its database type matches the project's; it is then stored
 * on the model, and the explorer and editors are refreshed.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.ConnInfo4Display;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectSelectConnectionDialog;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

public class ChangeProjectConnAction implements IActionDelegate {
	//Tracing variables
	public static final String CLASS_NAME = ChangeProjectConnAction.class.getName();
	/**
	 * Project the action works on. It keeps the last matching selection, so a later selection of
	 * another kind leaves the earlier project in place.
	 */
	private IProjectModel projModel;

	/**
	 * {@inheritDoc}
	 */
	public void run(IAction action) {
		this.run();
	}

	public void run() {
		if (this.projModel == null || this.projModel.isDemo())
			return;

		ProjectConnectionProvider PrjConnProvider = new ProjectConnectionProvider(this.projModel);
		IConnectionProfile oldProfile = this.projModel.getConnectionProfile();

		// With no profile bound, the user is prompted for one and the method ends without opening
		// the change dialog, so another invocation is needed to change it.
		if (oldProfile == null) {
			oldProfile = PrjConnProvider.getConnectionProfilePrompt();
			return;
		}

		// A null connection info means the license cannot be checked against the database, which
		// leads to the warning in the final else branch.
		ConnectionInfo coninfo = PrjConnProvider.getConnectionInfo();

		if (coninfo != null) {
			boolean check = this.checkLicense(coninfo);

			if (!check) {

				String message = "";
				try {
					ProductLicense productLicense = LicenseManager.checkLicense(PrjConnProvider
							.getConnection());

					if (ProductType.EXPIRED.equals(productLicense.getType())) {
						message = new MessageFormat(OSCUIMessages.TRIAL_LICENSE_EXPIRED_MESSAGE)
								.format(new Object[] { PrjConnProvider.getConnectionProfile()
										.getName() });
					} else {
						message = new MessageFormat(OSCUIMessages.NO_LICENSE_FOUND_MESSAGE)
								.format(new Object[] { PrjConnProvider.getConnectionProfile()
										.getName() });
					}

				} catch (OSCSQLException e) {
					e.printStackTrace();
				} catch (ConnectionFailException e) {
					e.printStackTrace();
				}

				if (this.projModel.getDBType() == DatabaseType.DB2ZOS) {
					message += ("\n\n" + new MessageFormat(
							OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_ZOS)
							.format(new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
				} else if (this.projModel.getDBType() == DatabaseType.DB2LUW) {
					message += ("\n\n" + new MessageFormat(
							OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_LUW)
							.format(new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
				} else {
					message += ("\n\n" + new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE)
							.format(new Object[] { PrjConnProvider.getConnectionProfile().getName() }));
				}

				LicenseWarningDialog.openWarning(COMPONENT.PROJECT_CLONE, message);

				return;
			}

			/**
			 * Show alert when there exist open editor for a given project.
			 */
			if (this.projModel != null && !projModel.isDemo()) {
				DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(projModel);
				if (editor != null) {
					String message = new MessageFormat(OSCUIMessages.CHANGE_CONNECTION_WARNING)
							.format(new Object[] { editor.getPartName() });
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
							OSCUIMessages.DIALOG_WARNING, message);
					return;
				}
			}
			ProjectSelectConnectionDialog dialog = ProjectSelectConnectionDialog
					.generate(this.projModel);
			if (dialog.open() == Window.OK) {
				IConnectionProfile connProfile = dialog.getConnectionProfile();
				// Choosing no profile, or the same profile instance again, changes nothing.
				if (connProfile != null && connProfile != oldProfile) {
					IConnectionProvider provider = new ConnectionProvider(connProfile);

					// If the connection fails, nothing is changed and no message is shown here.
					if (provider.connect()) {
						// judge which database type the connection belong to
						DatabaseType type = DatabaseUtil.genDatabaseType(provider
								.getConnectionInfo());
						// A profile for a different database type is rejected, and run() is called
						// again so the selection dialog reopens. This repeats until the user picks
						// a matching profile, the same profile or cancels.
						if (type != this.projModel.getDBType()) {
							this.showTypeMismatchError(connProfile);
							run();
						} else {
							// Only the profile's instance ID is stored on the model; the explorer
							// node and open editors are then refreshed to show the new binding.
							this.projModel.setConnProfileID(connProfile.getInstanceID());
							ProjectExplorerContentProvider.refreshElement(this.projModel
									.getResource());
							GUIUtil.refreshEditorConnection(projModel);
						}
					}

				}
			}

		} else {
			LicenseWarningDialog
					.openWarning(
							COMPONENT.PROJECT_CLONE,
							new MessageFormat(OSCUIMessages.LICENSE_NEEDED_BUT_CONN_FAIL_WARNING_MESSAGE)
									.format(new Object[] { PrjConnProvider.getConnectionProfile()
											.getName() }));

			if (Tracer.isEnabled()) {
				Tracer.trace(0, CLASS_NAME, "run()",
						"Connection Profile is null; cannot check license from db.");
			}

			return;
		}
	}

	/**
	 * <p>
	 * Return a boolean to represent if the license is valid or not.
	 * </p>
	 * <p>
	 * Always return true now.
	 * </p>
	 * 
	 * @param connectionInfo
	 * @return boolean
	 */
	private boolean checkLicense(ConnectionInfo connectionInfo) {
		return true;
	}

	/**
	 * Fills message 99010528 with the project name, the display name of the project's database
	 * type and the chosen profile's name.
	 */
	private void showTypeMismatchError(IConnectionProfile connProfile) {
		MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				OSCUIMessages.CHANGE_CONNECTION_CANNOT_CONTINUE, GUIUtil.getOSCMessage("99010528", //$NON-NLS-1$
						new String[] {
								this.projModel.getName(),
								DatabaseUtil
										.getDataTypeDisplayName(this.projModel.getDBType()),
								connProfile.getName() }));

	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// The label shows whether a connection is bound: node text equal to the no-connection text
		// gives the select label, and any other text gives the change label. The action is enabled
		// for every selection, even one that is not a single connection node.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1) {
				Object obj;
				Iterator itr = structuredSelection.iterator();
				if (itr.hasNext() && (obj = itr.next()) instanceof ConnInfo4Display) {
					if (((ConnInfo4Display) obj).showText()
							.equals(OSCUIMessages.CONN_UTIL_NO_CONNECTION_BOUND)) {
						action.setText(OSCUIMessages.SELECT_PROJECT_CONNECTION);
					} else {
						action.setText(OSCUIMessages.CHANGE_PROJECT_CONNECTION);
					}
					this.projModel = ((ConnInfo4Display) obj).getProjModel();
				}

			}
		}

		action.setEnabled(true);
	}

	/**
	 * Lets callers set the project directly, without selectionChanged, before calling run().
	 */
	public void setProjectModel(IProjectModel projModel) {
		this.projModel = projModel;
	}
}
