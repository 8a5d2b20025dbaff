/*
 * Builds and validates an input page for NewRuntimeGroupVersionWizard. Its wizardType selects the
 * mode: a new group, a new version of an existing group, or replacing an existing version's data.
 * createControl lays out labeled fields in a three-column grid, fills in the name, version and
 * contact from the wizard, and locks the fields that the mode does not let the user change. Edits
 * to the name or version rerun validate, which sets the error message and whether the page is
 * complete. The getters read the widgets directly, so they work only after createControl has run.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of NewRuntimeGroupVersionWizard: the runtime group's name (for a new group), the version (not for a version
 * whose data is replaced), its contact, the version a new one starts from, and the capture file, generator, bind and
 * runtime properties files to upload with it. The name of a new group and a new version must not be in the tree yet.
 */
public class NewRuntimeGroupVersionInputDataPage extends WizardPage {

	/**
	 * Fixed at construction. It is compared with the wizard's NEW_RUNTIMEGROUP,
	 * NEW_RUNTIMEGROUPVERSION and UPDATE_NEWRUNTIMEGROUPVERSION constants to choose the title, the
	 * editable fields and the checks.
	 */
	protected final int wizardType;

	protected Text nameText;
	protected Text versionText;
	protected Text contactText;
	/**
	 * Created only for a new version and null in every other mode; getBaseVersion checks for null
	 * before reading it.
	 */
	protected Combo baseVersionCombo;
	protected Text pureQueryXMLText;
	protected Text genPropsText;
	protected Text bindPropsText;
	protected Text pdqPropsText;

	public NewRuntimeGroupVersionInputDataPage(String pageName, int wizardType) {
		super(pageName);
		this.wizardType = wizardType;
		// A replacement gets its own title; the other modes share one title and differ only in the
		// description.
		if (wizardType == NewRuntimeGroupVersionWizard.UPDATE_NEWRUNTIMEGROUPVERSION) {
			setTitle(ResourceLoader.NewRuntimeGroupVersionInputDataPage_ReplaceDataTitle);
			setDescription(ResourceLoader.NewRuntimeGroupVersionInputDataPage_ReplaceDataDesc);
		} else {
			setTitle(ResourceLoader.NewRuntimeGroupVersionInputDataPage_RuntimeGroupDataTitle);
			setDescription(wizardType == NewRuntimeGroupVersionWizard.NEW_RUNTIMEGROUP
					? ResourceLoader.NewRuntimeGroupVersionInputDataPage_NewRuntimeGroupDesc
					: ResourceLoader.NewRuntimeGroupVersionInputDataPage_NewRuntimeGroupVersionDesc);
		}
	}

	protected NewRuntimeGroupVersionWizard getRuntimeGroupWizard() {
		return (NewRuntimeGroupVersionWizard) getWizard();
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		NewRuntimeGroupVersionWizard wizard = getRuntimeGroupWizard();

		nameText = createText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_RuntimeGroupName);
		nameText.setText(wizard.getStartingRuntimeGroupName());
		// The name can be edited only for a new group; for a new version or a replacement it keeps
		// the wizard's starting name.
		nameText.setEditable(wizardType == NewRuntimeGroupVersionWizard.NEW_RUNTIMEGROUP);
		versionText = createText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_Version);
		versionText.setText(wizard.getStartingRuntimeGroupVersion());
		// The version is locked only when an existing version's data is replaced.
		versionText.setEditable(wizardType != NewRuntimeGroupVersionWizard.UPDATE_NEWRUNTIMEGROUPVERSION);
		contactText = createText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_Contact);
		// The contact is filled in from the wizard's version node when that node exists and has a
		// contact; otherwise the field starts empty.
		RuntimeGroupVersionNode replaced = wizard.getRuntimeGroupVersionNode();
		if (replaced != null && replaced.getContact() != null)
			contactText.setText(replaced.getContact());

		if (wizardType == NewRuntimeGroupVersionWizard.NEW_RUNTIMEGROUPVERSION) {
			new Label(composite, SWT.NONE).setText(ResourceLoader.NewRuntimeGroupVersionInputDataPage_BaseVersion);
			baseVersionCombo = new Combo(composite, SWT.READ_ONLY);
			baseVersionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			// The leading blank entry is selected by default and means no base version;
			// getBaseVersion then returns an empty string.
			baseVersionCombo.add(""); //$NON-NLS-1$
			for (RuntimeGroupVersionNode version : wizard.getRuntimeGroupNode().getRuntimeGroupVersions())
				baseVersionCombo.add(version.getVersion());
			baseVersionCombo.select(0);
		}

		Label initial = new Label(composite, SWT.NONE);
		initial.setText(ResourceLoader.NewRuntimeGroupVersionInputDataPage_InitialDataDesc);
		// Spans all three grid columns, so the description sits on a row of its own.
		initial.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		// The first filter shows both .pdqxml and .xml files in one entry, and *.* is the fallback
		// that shows any file.
		pureQueryXMLText = createFileText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_PureQueryXML,
				ResourceLoader.NewRuntimeGroupVersionInputDataPage_pureQueryXMLTitle, new String[] { "*.pdqxml;*.xml", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		genPropsText = createFileText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_ConfigProps,
				ResourceLoader.NewRuntimeGroupVersionInputDataPage_ConfigPropsTitle, new String[] { "*.genProps", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		bindPropsText = createFileText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_BindProps,
				ResourceLoader.NewRuntimeGroupVersionInputDataPage_BindPropsTitle, new String[] { "*.bindProps", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		pdqPropsText = createFileText(composite, ResourceLoader.NewRuntimeGroupVersionInputDataPage_pdqProps,
				ResourceLoader.NewRuntimeGroupVersionInputDataPage_pdqPropsTitle, new String[] { "*.properties", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$

		// Only the name and version trigger validation; the contact, base version and file fields
		// never affect whether the page is complete.
		nameText.addModifyListener(e -> validate());
		versionText.addModifyListener(e -> validate());
		setControl(composite);
		// Runs once after the fields are filled in, so the error message and page completion
		// reflect the starting values before the user types.
		validate();
	}

	protected Text createText(Composite composite, String label) {
		new Label(composite, SWT.NONE).setText(label);
		Text text = new Text(composite, SWT.BORDER);
		// The label takes the first column and the text spans the other two, which keeps every row
		// three cells wide.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return text;
	}

	protected Text createFileText(Composite composite, String label, final String title, final String[] extensions) {
		new Label(composite, SWT.NONE).setText(label);
		final Text text = new Text(composite, SWT.BORDER);
		// A file row gives the text one column so that the Browse button fills the third.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(ResourceLoader.NewRuntimeGroupVersionInputDataPage_Browse);
		browse.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			dialog.setText(title);
			dialog.setFilterExtensions(extensions);
			String file = dialog.open();
			// A cancelled dialog returns null, and the current text is then left unchanged.
			if (file != null)
				text.setText(file);
		});
		return text;
	}

	/** The page is complete with a name and version, a new group's name and a new version not in the tree yet. */
	protected void validate() {
		String message = null;
		// The wizard's sqlMgmt field is read directly; for a new group it must not be null,
		// because the name lookup calls it.
		SQLManagementNode sqlMgmt = getRuntimeGroupWizard().sqlMgmt;
		String name = getRuntimeGroupName();
		String version = getRuntimeGroupVersion();
		// The checks run in order and stop at the first failure: empty name, a new group's name
		// already among the repository's groups, empty version, then a new version that the group
		// already has. Example: for a new version 2 of a group holding versions 1 and 2, the name
		// passes and version 2 gives VersionExists. A replacement needs only a non-empty name and
		// version.
		if (name.length() == 0)
			message = ResourceLoader.NewRuntimeGroupVersionInputDataPage_NameEmpty;
		else if (wizardType == NewRuntimeGroupVersionWizard.NEW_RUNTIMEGROUP
				&& sqlMgmt.findRuntimeGroup(name, sqlMgmt.getRuntimeGroups()) != null)
			message = ResourceLoader.NewRuntimeGroupVersionInputDataPage_NameExists;
		else if (version.length() == 0)
			message = ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionEmpty;
		else if (wizardType == NewRuntimeGroupVersionWizard.NEW_RUNTIMEGROUPVERSION) {
			RuntimeGroupNode group = getRuntimeGroupWizard().getRuntimeGroupNode();
			if (group.findVersion(version) != null)
				message = ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionExists;
		}
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public String getRuntimeGroupName() {
		// The value is trimmed, so a name made only of spaces counts as empty in validate.
		return nameText.getText().trim();
	}

	public String getRuntimeGroupVersion() {
		return versionText.getText().trim();
	}

	public String getContact() {
		// Unlike the other text getters, this one returns the contact untrimmed.
		return contactText.getText();
	}

	/** The version a new version is copied from; empty for an empty new version. */
	public String getBaseVersion() {
		return baseVersionCombo == null ? "" : baseVersionCombo.getText(); //$NON-NLS-1$
	}

	public String getPureQueryXML() {
		// Empty when no file was chosen; this page does not check whether the path exists.
		return pureQueryXMLText.getText().trim();
	}

	public String getGenProps() {
		return genPropsText.getText().trim();
	}

	public String getBindProps() {
		return bindPropsText.getText().trim();
	}

	public String getPDQProps() {
		return pdqPropsText.getText().trim();
	}
}
