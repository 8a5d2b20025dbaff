/*
 * Builds the export wizard's one page: a checklist of every connection profile, all checked at
 * first, and a folder field filled from the preferences with a browse button. Each change to the
 * checks or the folder text reruns validate, which sets the error message and the page's
 * completeness. The wizard reads the checked profiles and the trimmed folder through the two
 * package-private getters once the user finishes.
 */
package com.ibm.datatools.dbdescriptor.ui.wizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.common.ui.util.AdministrativePreferences;

/** The profiles to export (all checked at first) and the folder (the descriptors' source folder of the preferences). */
public class DBDescriptorExportPage extends WizardPage {

	/**
	 * Each row's data is its profile, which getSelectedProfiles reads back.
	 */
	private Table profiles;
	private Text folder;

	public DBDescriptorExportPage() {
		super("DBDescriptorExportPage"); //$NON-NLS-1$
		setTitle(Messages.DBDescriptorExportPage_title);
		setDescription(Messages.DBDescriptorExportPage_description);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Three columns: label, text field and browse button on the folder row, while the label
		// and table above span all three.
		composite.setLayout(new GridLayout(3, false));

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.DBDescriptorExportPage_profiles);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		profiles = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		profiles.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			TableItem item = new TableItem(profiles, SWT.NONE);
			item.setText(profile.getName());
			item.setData(profile);
			item.setChecked(true);
		}
		// On a check table the Selection event also fires when a box is toggled, so the page's
		// completeness follows the checks.
		profiles.addListener(SWT.Selection, e -> validate());

		new Label(composite, SWT.NONE).setText(Messages.DBDescriptorExportPage_folder);
		folder = new Text(composite, SWT.BORDER);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		IPreferenceStore store = AdministrativePreferences.getPreferenceStore();
		// The defaults are filled in before the read, so a folder never set by the user still
		// shows a starting value.
		AdministrativePreferences.initializeDefaultPreferences(store);
		folder.setText(store.getString(AdministrativePreferences.SOURCE_DBDESCRIPTOR_DIR));
		// Added after the first setText, so only user edits and browse choices trigger validation.
		folder.addModifyListener(e -> validate());
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(Messages.DBDescriptorExportPage_browse);
		browse.addListener(SWT.Selection, e -> {
			DirectoryDialog dialog = new DirectoryDialog(getShell());
			// The dialog opens at the typed folder; a cancelled dialog returns null and the field
			// keeps its text.
			dialog.setFilterPath(folder.getText());
			String chosen = dialog.open();
			if (chosen != null) {
				folder.setText(chosen);
			}
		});
		setControl(composite);
		// The first check, run only after both the table and the folder field exist, since
		// validate reads both.
		validate();
	}

	private void validate() {
		String message = null;
		// Profiles are checked first, so with no profile and no folder only the missing profile is
		// reported.
		if (getSelectedProfiles().length == 0) {
			message = Messages.DBDescriptorExportPage_noProfile;
		} else if (folder.getText().trim().length() == 0) {
			message = Messages.DBDescriptorExportPage_noFolder;
		}
		setErrorMessage(message);
		// A null message clears the error and lets the wizard finish; any message blocks it.
		setPageComplete(message == null);
	}

	IConnectionProfile[] getSelectedProfiles() {
		List<IConnectionProfile> selected = new ArrayList<IConnectionProfile>();
		for (TableItem item : profiles.getItems()) {
			if (item.getChecked()) {
				selected.add((IConnectionProfile) item.getData());
			}
		}
		// Keeps table order; an array of length zero when nothing is checked.
		return selected.toArray(new IConnectionProfile[selected.size()]);
	}

	String getFolder() {
		return folder.getText().trim();
	}
}
