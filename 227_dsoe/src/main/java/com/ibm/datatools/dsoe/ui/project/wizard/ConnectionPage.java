package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The connection a new query tuning project is bound to, as chosen on the existing connections
 * page: its profile name and database, shown for a last look before Finish.
 */
public class ConnectionPage extends WizardPage {

	private IConnectionProfile profile;

	private Label profileLabel;

	private Label databaseLabel;

	public ConnectionPage(String pageName) {
		super(pageName);
		setTitle(ProjectMessages.CONNECTION_INPUT_CONN_PROFILE_LABEL);
	}

	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(2, false));
		new Label(top, SWT.NONE).setText(ProjectMessages.CONNECTION_INPUT_CONN_PROFILE_LABEL);
		profileLabel = new Label(top, SWT.NONE);
		profileLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(top, SWT.NONE).setText(ProjectMessages.CONNECTION_INPUT_DATABASE_LABEL);
		databaseLabel = new Label(top, SWT.NONE);
		databaseLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(top);
		showProfile();
	}

	/**
	 * The profile chosen; the page shows it.
	 */
	public void setProfile(IConnectionProfile profile) {
		this.profile = profile;
		showProfile();
		setPageComplete(profile != null);
	}

	public IConnectionProfile getProfile() {
		return profile;
	}

	private void showProfile() {
		if (profileLabel == null || profileLabel.isDisposed())
			return;
		profileLabel.setText(profile == null ? "" : profile.getName()); //$NON-NLS-1$
		databaseLabel.setText(profile == null ? "" : ConnUtil.getConnectionParameter(profile)[2]); //$NON-NLS-1$
		profileLabel.getParent().layout();
	}
}
