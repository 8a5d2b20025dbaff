/*
 * Saves the selected server profile as a named configuration in a configuration repository chosen
 * by the user. The action takes the first selected server profile, repeatedly shows a definition
 * dialog, turns the profile into a configuration, writes and commits it through a writer bound to
 * the chosen group's connection, and then records a data source reference in that group. Write
 * failures are sorted into permission, duplicate-name and generic cases, each shown in an
 * information dialog before the definition dialog reopens. The loop stops only when a save
 * succeeds or the user cancels the dialog.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.actions.popup.Messages;
import com.ibm.datatools.connection.repository.internal.ui.dialogs.CreateDefinitionDialog;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ConfigRepositoryUtil;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileWriter;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class AddToConfigurationRepositoryAction extends ServerProfileAction {

	public AddToConfigurationRepositoryAction(String title, ISelectionProvider provider) {
		super(title, provider);
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// perform action
		if (provider.getSelection() instanceof IStructuredSelection) {
			// Only the first element is used even when several are selected; updateSelection keeps
			// the action enabled for single selections only.
			if (((IStructuredSelection) provider.getSelection()).getFirstElement() instanceof IServerProfile) {
				IServerProfile profile = (IServerProfile) ((IStructuredSelection) provider.getSelection()).getFirstElement();

				// Controls the retry loop: it stays true until a save completes, so any failure
				// reopens the dialog for another attempt.
				boolean repeat = true;
				CreateDefinitionDialog dialog = new CreateDefinitionDialog(Display.getCurrent().getActiveShell());
				dialog.setHelpAvailable(false);
				// The same dialog object is reopened on each pass, and the loop exits as soon as
				// open returns anything other than OK, for example on cancel.
				while (repeat && dialog.open() == Window.OK) {

					Group selectedGroup = dialog.getSelectedGroup();
					if (selectedGroup != null) {
						// The writer uses the selected group's own connection, so the chosen
						// repository location decides where the configuration is stored.
						ServerProfileWriter writer = new ServerProfileWriter(selectedGroup.getConnection());
						ServerProfileConfiguration config = ConfigRepositoryUtil.createConfiguration(profile);

						// The configuration takes the definition name typed in the dialog rather
						// than the profile's own name.
						config.setName(dialog.getDefinitionName());

						try {
							// Write, commit, then create the data source reference, in that order;
							// repeat is cleared only after all three complete, so an exception at
							// any step keeps the loop going.
							writer.writeConfig(config);
							writer.commit();
							selectedGroup.createDataSourceReference(new DataSourceReference(dialog.getDefinitionName()));
							repeat = false;
						} catch (Exception e) {
							// SQL errors are classified from both the SQL state and the vendor
							// error code through RepositoryUtils, so the user sees a message
							// matching the cause.
							if (e instanceof SQLException) {
								SQLException sqle = (SQLException) e;
								String state = sqle.getSQLState();
								int code = sqle.getErrorCode();

								// A permission failure means the current connection may not write;
								// reopening the dialog lets the user pick a different repository
								// group.
								if (RepositoryUtils.isPermissionsError(state, code)) {

									// you don't have the authorization to write to the repository.
									// try using another connection
									new DisplayMessage(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, Messages.getString("CreateDefinitionAction.NoAuthorityMessageText")).run();

									repeat = true;

								} else if (RepositoryUtils.isUniqueNameError(state, code)) {

									// There is already a definition with this name in the location specified.
									new DisplayMessage(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, FrameworkResourceLoader.ConfigurationRepositoryActionProvider_NAME_MUST_BE_UNIQUE).run();

									repeat = true;

								} else {

									// The attempt to write to repository failed
									new DisplayMessage(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, Messages.getString("CreateDefinitionAction.GenericFailureMessageText")).run();
									repeat = true;
								}
							} else {
								// The attempt to write to repository failed
								new DisplayMessage(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, Messages.getString("CreateDefinitionAction.GenericFailureMessageText")).run();
							}
						}
					} else {
						// You must specify a repository location.
						new DisplayMessage(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, Messages.getString("CreateDefinitionAction.SpecifyLocationMessageText")).run();
						// Reached when the user presses OK without choosing a repository location;
						// the dialog is shown again.
						repeat = true;
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.server.profile.framework.ui.actions.ServerProfileAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		// Enabled for exactly one selected element and only when configuration repositories exist;
		// the element type is checked later in run rather than here.
		if (selection.size() == 1 && ServerProfileUtil.getInstance().configRepositoriesAvailable()) return true;
		return false;
	}

	/**
	 * Shows an information dialog with the given title and message
	 */
	private class DisplayMessage implements Runnable {

		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		/**
		 * Runs synchronously on the calling thread and uses Display.getCurrent, so it must be
		 * invoked from the UI thread, as run already is.
		 */
		public void run() {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					title,
					message);
		}
	}

}
