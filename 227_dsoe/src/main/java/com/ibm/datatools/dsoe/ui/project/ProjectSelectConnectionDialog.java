package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Asks which connection profile a tuning project works with, among the profiles of the Data
 * Source Explorer.
 */
public class ProjectSelectConnectionDialog extends ElementListSelectionDialog
{
	private ProjectSelectConnectionDialog(Shell shell)
	{
		super(shell, new LabelProvider()
		{
			public String getText(Object element)
			{
				return ((IConnectionProfile) element).getName();
			}
		});
	}

	/**
	 * The dialog for the project: its name in the message, every connection profile to choose
	 * one from.
	 */
	public static ProjectSelectConnectionDialog generate(IProjectModel project)
	{
		ProjectSelectConnectionDialog dialog = new ProjectSelectConnectionDialog(GUIUtil.getShell());
		dialog.setTitle(OSCUIMessages.CAPTURE_SQL_LABEL_SELECT_CONNECTION_PROFILE);
		dialog.setMessage(project.getName());
		dialog.setMultipleSelection(false);
		dialog.setElements(ProfileManager.getInstance().getProfiles());
		return dialog;
	}

	/**
	 * The profile chosen, or null.
	 */
	public IConnectionProfile getConnectionProfile()
	{
		return (IConnectionProfile) getFirstResult();
	}
}
