/*
 * Shows a project's database connection details and its current schema and path settings, and
 * saves them when OK is pressed. createContents builds the connection rows first, then the schema
 * and path composites. Data development projects get read-only text for the connection; other
 * projects get a combo whose selection runs widgetSelected, which refreshes conProfile through
 * setConnDescription and repopulates the composites. performOk compares the connection, schema,
 * path and omit-schema flag on the page with the values stored in the project, asks whether to
 * rebuild when they differ, and then writes them back through ProjectHelper. conProfile is shared
 * state: it stays null until a shown name resolves to a profile, and performOk will not save while
 * it is null.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.common.ui.diagnoser.handler.DiagnosisPropertyPage;
import com.ibm.datatools.common.ui.diagnoser.handler.PropertyPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ModelHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.sqlbuilder.util.OmitSchemaChangedNotifier;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The page is the combo's selection listener, so picking a profile calls widgetSelected.
 */
public class CommonProjectConnectionPropertyPage extends DiagnosisPropertyPage
		implements SelectionListener {

	private static final String PROPERTY_PAGE_CONTEXT_ID = "com.ibm.datatools.project.dev.dialogs_CommonProjectConnectionPropertyPage_contextId"; //$NON-NLS-1$
	protected IProject project;
	/**
	 * Set only by setConnDescription from the name shown in the combo or text; stays null when
	 * that name matches no profile.
	 */
	protected IConnectionProfile conProfile;
	/**
	 * Name of the project's profile when the page opened, or empty if it had none; performOk
	 * compares it with conProfile's name to detect a connection change.
	 */
	protected String initialConInfoName = ""; //$NON-NLS-1$
	/**
	 * Only one of connCombo and connText is created, chosen by whether the project has the data
	 * development nature.
	 */
	protected Combo connCombo;
	protected Text connText;
	protected Text conNameValueText;
	protected Text dbNameValueText;
	protected Text dbProductValueText;
	protected Text dbVersionValueText;
	protected Text dbUserValueText;
	protected Text urlValueText;
	protected Text driverClassNameValueText;
	protected Text classpathValueText;
	private CurrentSchemaComposite csc;
	private CurrentPathComposite cpc;
	/**
	 * Both composites report to this handler, which ties their diagnostics to this page.
	 */
	private DiagnosisHandler diagHandler;

	/**
	 * Told of the stored schema and omit flag each time performOk saves schema settings.
	 */
	private OmitSchemaChangedNotifier schemaChangedNotifier = OmitSchemaChangedNotifier.getInstance();

	public CommonProjectConnectionPropertyPage() {
		super();
		diagHandler = new PropertyPageDiagnosisHandler(this);
	}

	@Override
	protected Control createContents(Composite parent) {
		// project must be set first because every builder reads it, and the connection rows come
		// before the special registers so that setConnDescription has set conProfile before its
		// default schema and path support is checked.
		project = getProject();
		Composite contentComposite = createDefaultComposite(parent);
		contentComposite.setFont(parent.getFont());
		createConnectionComposite(contentComposite);
		createSpecialRegisterWidgets(contentComposite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, PROPERTY_PAGE_CONTEXT_ID);
		return contentComposite;
	}

	private void createSpecialRegisterWidgets(Composite contentComposite) {
		//
		// -- CurrentSchemaComposite
		addCurrentSchemaComposite(contentComposite);
		//
		// -- CurrentPathComposite
		addCurrentPathComposite(contentComposite);
		// Both composites always exist; unsupported ones are only hidden, so widgetSelected can
		// show them again and later calls on csc and cpc still have an object.
		if (!Utility.isDatabaseSupportsDefaultSchema(conProfile))
			csc.setVisible(false);
		if (!Utility.isDatabaseSupportsDefaultPath(conProfile))
			cpc.setVisible(false);
		updateApplyButton();
		getContainer().updateButtons();
	}

	private void addCurrentSchemaComposite(Composite composite) {
		// Reads the profile stored for the project, not the conProfile field.
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		csc = new CurrentSchemaComposite(composite, SWT.NONE);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = SWT.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		csc.setLayoutData(gdCSC);
		csc.populateFromConnection(profile);
		// IDS databases use the connection owner rather than a schema.
		csc.ownerVSschema(DB2Version.getSharedInstance(profile).isIDS());
		
		String currentSchema = ProjectHelper.getCurrentSchema(project);
		String generateSchemaTextValue = ProjectHelper.getPropertyValue(project, "generateSchema"); //$NON-NLS-1$
		// The stored selection is restored only when both the schema and the generateSchema
		// property exist; generateSchema equal to "false" means the omit-schema option is
		// selected, and any other value leaves it unselected.
		if (currentSchema != null && generateSchemaTextValue != null) {
			boolean omitSchema = generateSchemaTextValue.equals("false"); //$NON-NLS-1$
			csc.setSelectionValues(currentSchema, omitSchema);
		}
		csc.addDiagnosisListener(diagHandler);
	}

	private void addCurrentPathComposite(Composite composite) {
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		cpc = new CurrentPathComposite(composite, SWT.NONE);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = SWT.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		cpc.setLayoutData(gdCSC);
		String currentPath = ProjectHelper.getCurrentPath(project);
		// Defaults come from the profile first and the stored path is applied after; swapping
		// these two calls would overwrite the stored path.
		cpc.performDefaults(profile);
		cpc.setCurrentPath(currentPath);
		cpc.addDiagnosisListener(diagHandler);
	}

	private void createConnectionComposite(Composite parent) {
		if (project != null) {
			IConnectionProfile conProfile = ProjectHelper
					.getConnectionProfile(project);
			if (ProjectHelper.projectHasDataDevelopmentNature(project) && ProjectHelper.projectHasDataNature(project)) {
				// Add the information to the property page.
				Label info = new Label(parent, SWT.NONE);
				GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalSpan = 2;
				info.setLayoutData(gd);
				info.setText(ResourceLoader.CommonProjectConnectionPropertyPage_ConnCantChange);
			}

			// ConName
			Label conNameLabel = new Label(parent, SWT.NONE);
			conNameLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CON_NAME);

			// Data development projects get a read-only text, so the connection cannot be picked
			// here; other projects get a read-only combo of profiles.
			if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
				// Create text widget if Data Development
				connText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
				connText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
			} else {
				// Create combo widget
				connCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
				connCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				connCombo.addSelectionListener(this);
			}

			// DbName
			Label dbNameLabel = new Label(parent, SWT.NONE);
			dbNameLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_NAME);
			dbNameValueText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
			dbNameValueText
					.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// DbProduct
			Label dbProductLabel = new Label(parent, SWT.NONE);
			dbProductLabel
					.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_PROD);
			dbProductValueText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
			dbProductValueText.setLayoutData(new GridData(
					GridData.FILL_HORIZONTAL));

			// DbVersion
			Label dbVersionLabel = new Label(parent, SWT.NONE);
			dbVersionLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_VER);
			dbVersionValueText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
			dbVersionValueText.setLayoutData(new GridData(
					GridData.FILL_HORIZONTAL));

			// DbUser
			Label dbUserLabel = new Label(parent, SWT.NONE);
			dbUserLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_USERID);
			dbUserValueText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
			dbUserValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// Url
			Label urlLabel = new Label(parent, SWT.NONE);
			urlLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CON_URL);
			urlValueText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
			urlValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// Driver Class Name
			Label driverClassNameLabel = new Label(parent, SWT.NONE);
			driverClassNameLabel
					.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DRIVER_NAME);
			driverClassNameValueText = new Text(parent,
					SWT.READ_ONLY | SWT.WRAP);
			driverClassNameValueText.setLayoutData(new GridData(
					GridData.FILL_HORIZONTAL));
							
			// Java Classpath
			Label classpathLabel = new Label(parent, SWT.NONE);
			classpathLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CLASSPATH);
			// MULTI lets the line breaks that breakSemis inserts into the classpath show.
			classpathValueText = new Text(parent, SWT.READ_ONLY 
					| SWT.WRAP | SWT.MULTI);
			classpathValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// populate the con combo and select if we can
			initializeConCombo();
			if (conProfile != null) {
				initialConInfoName = conProfile.getName();
				if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
					connText.setText(initialConInfoName);	
				} else {
					connCombo.setText(initialConInfoName);
				}
				// Resolves conProfile from the name just shown and fills the detail rows.
				setConnDescription();
			}
		}
	}

	/**
	 * Null values are shown as an empty string, since SWT's Text.setText rejects null.
	 */
	protected void setText(Text aText, String aValue) {
        aText.setText(aValue == null ? "" : aValue); //$NON-NLS-1$
    }

	protected Composite createDefaultComposite(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        GridData data = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(data);
        
        updateApplyButton();
        return composite;
    }
	
	/**
	 * Lists only profiles that ModelHelper.isPureQuerySupportedDB accepts; data development
	 * projects have no combo, so nothing is filled for them.
	 */
	protected void initializeConCombo() {
		if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
			// Do Nothing
		} else {
			IConnectionProfile[] conProfiles = getConnectionsToDisplay();
			
			ArrayList conNames = new ArrayList();
			for (int i = 0; i < conProfiles.length; i++) {
				if (ModelHelper.isPureQuerySupportedDB(conProfiles[i])) {
					conNames.add(conProfiles[i].getName());
				}
			}
			connCombo.setItems((String[]) conNames.toArray(new String[conNames
					.size()]));
		}
	}

	/**
	 * Keeps, in ProfileManager order, each profile that returns a managed connection of the
	 * ConnectionInfo type.
	 */
	protected IConnectionProfile[] getConnectionsToDisplay() {
		Vector<IConnectionProfile> filteredInfosCollection = new Vector<IConnectionProfile>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
			if (managedConnection != null) {
				filteredInfosCollection.add(profile);
			}
		}
		return filteredInfosCollection
				.toArray(new IConnectionProfile[filteredInfosCollection.size()]);
	}

	/**
	 * Gets the name from whichever widget exists and looks the profile up by name; an unknown name
	 * leaves conProfile null and returns before the error message is cleared or any row changes.
	 */
	protected void setConnDescription() {
		String conName = null;
		if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
			conName = connText.getText();
		} else {
			conName = connCombo.getText();
		}
		this.conProfile = ProfileManager.getInstance().getProfileByName(
				conName);
		
		if (conProfile == null)
			return;
		setErrorMessage(null);
		if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
			connText.setText(conProfile.getName());
		} else {
			connCombo.setText(conProfile.getName());
		}
		setText(dbNameValueText, ConnectionProfileUtility.getDatabaseName(conProfile));
		setText(dbProductValueText, ConnectionProfileUtility.getDatabaseDefinition(conProfile).getProductDisplayString());
		setText(dbVersionValueText, ConnectionProfileUtility.getDatabaseDefinition(conProfile).getVersionDisplayString());
		setText(dbUserValueText, ConnectionProfileUtility.getUID(conProfile));
		String curl = ConnectionProfileUtility.getURL(conProfile);
		String[] urlElements = ConnectionProfileUtility.parseURL(curl);
		StringBuffer url = new StringBuffer(curl);
		// If there are elements that follow the database
		// name, put them on a separate line.
		if (urlElements[5].length() > 0) {
			// Element 5 of parseURL holds what follows the database name; a line break goes before
			// its first occurrence and after each semicolon, so if element 5 is "a=1;b=2;" the
			// text ends "DB:" then "a=1;" and "b=2;" on their own lines.
			int props = curl
					.indexOf(urlElements[5]);
			url.insert(props, '\n');
			breakSemis(url);
		}
		setText(urlValueText, url.toString());
		setText(driverClassNameValueText, ConnectionProfileUtility.getDriverClass(conProfile));						
		StringBuffer driverPath = new StringBuffer(ConnectionProfileUtility.getDriverPath(conProfile));						
		breakSemis(driverPath);				
		setText(classpathValueText, driverPath.toString());
		// The width is capped and the parent laid out again so that the new hint and the wrapped
		// classpath take effect.
		limitTextWidth(classpathValueText);								
		classpathValueText.getParent().layout(true);
	}

	/**
	 * Walks semicolons from last to first, so each insertion lies after the positions still to
	 * visit: "a;b;c" gives "a;b;\nc", then the search from index 2 finds index 1 and gives
	 * "a;\nb;\nc".
	 */
	protected void breakSemis(StringBuffer buffer) {
		for (int semi = buffer.lastIndexOf(";") //$NON-NLS-1$
		; semi > -1
		; semi = buffer.lastIndexOf(";" //$NON-NLS-1$
		, --semi)) {
			buffer.insert(semi + 1, '\n');
		}		
	}
	
	protected void limitTextWidth(Text textControl) {
		String value = textControl.getText();
		if (value != null) {
			// The GC holds a native resource, so it is disposed in finally even if measuring
			// fails.
			GC gc = new GC(textControl);
			try {
				Point extent = gc.textExtent(value);
				int prefLength = extent.x;
				GridData gd = new GridData();
				// The hint is the text's pixel width capped at 500, so an 820-pixel classpath gets
				// 500 and wraps. This new GridData replaces the FILL_HORIZONTAL data the control
				// was given.
				gd.widthHint = Math.min(prefLength, 500);						
				textControl.setLayoutData(gd);
			} finally {
				gc.dispose();
			}
		}
	}

	@Override
	public boolean performOk() {
		try {
			if (conProfile == null) {
				setErrorMessage(ResourceLoader.CommonProjectConnectionPropertyPage_NoConnection);				
				return false;
			}
			boolean doBuild = false;
			if (ProjectHelper.projectHasDataNature(project)) {
				// Check for change of connection
				if (!initialConInfoName.equals(conProfile.getName())) {

					// The buttons are Yes (0), No (1) and Cancel (2), with Cancel as the default;
					// any result other than Yes or No rejects the OK and nothing is saved.
					MessageDialog dialog = new MessageDialog(
							getShell(),
							ResourceLoader.CommonProjectConnectionPropertyPage_ConnectionChangedTitle,
							null, ResourceLoader.CommonProjectConnectionPropertyPage_RebuildProjectMsg,
							MessageDialog.QUESTION, new String[] {
									IDialogConstants.YES_LABEL,
									IDialogConstants.NO_LABEL,
									IDialogConstants.CANCEL_LABEL },
							2);
					int res = dialog.open();
					if (res == 0) {
						doBuild = true;
					} else if (res != 1) {
						return false;
					}
					// On Yes or No the old connection support is removed and the new profile name
					// is stored; only Yes schedules the rebuild.
					removeOldConnectionSupport(project);
					ProjectHelper.setConnectionKey(project, conProfile.getName());
					ProjectHelper.setConnectionKey(project, conProfile.getName());

				}
			}

			// Values currently entered on the page.
			String currentDefaultSchemaValue = !Utility.isDatabaseSupportsDefaultSchema(conProfile) ? null : csc.getCurrentSchema();
			String currentDefaultPathValue = !Utility.isDatabaseSupportsDefaultPath(conProfile) ? null : cpc.getCurrentPath();
			boolean currentOmitDefaultSchemaValue =  !Utility.isDatabaseSupportsDefaultSchema(conProfile) ? true : csc.getOmitSelection();
			
			// This is skipped once a rebuild is already chosen, so accepting the connection-change
			// prompt avoids a second prompt.
			if (ProjectHelper.projectHasDataNature(project) && !doBuild) {
				String initialDefaultSchemaValue = !Utility.isDatabaseSupportsDefaultSchema(conProfile) ? null : ProjectHelper.getCurrentSchemaInCatalogFormat(project);
				String initialDefaultPathValue = !Utility.isDatabaseSupportsDefaultPath(conProfile)  ? null : ProjectHelper.getCurrentPath(project);
				boolean initialOmitDefaultSchemaValue =  !ProjectHelper.isGenerateSchema(project);

				// The schema is compared in catalog format because the stored value is read in
				// that format; a null stored schema or path never counts as a change, but any
				// difference in the omit flag does.
				if (
						((initialDefaultSchemaValue != null) && (!initialDefaultSchemaValue.equals(SQLIdentifier.toCatalogFormat(currentDefaultSchemaValue,
								ConnectionProfileUtility.getDatabaseDefinition(conProfile))))) 
						|| ((initialDefaultPathValue != null) && (!initialDefaultPathValue.equals(currentDefaultPathValue)))
						|| (initialOmitDefaultSchemaValue != currentOmitDefaultSchemaValue))
				{
					MessageDialog dialog = new MessageDialog(
							getShell(),
							ResourceLoader.CommonProjectConnectionPropertyPage_SchemaOrPathChangedTitle,
							null, ResourceLoader.CommonProjectConnectionPropertyPage_SchemaOrPathChangedRebuildProjectMsg,
							MessageDialog.QUESTION, new String[] {
									IDialogConstants.YES_LABEL,
									IDialogConstants.NO_LABEL,
									IDialogConstants.CANCEL_LABEL },
									2);
					int res = dialog.open();
					if (res == 0) {
						doBuild = true;
					} else if (res != 1) {
						return false;
					}
				}
			}

			if (Utility.isDatabaseSupportsDefaultSchema(conProfile))
			{
				// Store the schema settings and notify listeners of the change.
				ProjectHelper.setCurrentSchemaToUserID(project, false);
				ProjectHelper.setCurrentSchema(project, currentDefaultSchemaValue);
				ProjectHelper.setGenerateSchema(project, !currentOmitDefaultSchemaValue);
				// Listeners get the schema read back in catalog format, not the raw entry.
				String schema=ProjectHelper.getCurrentSchemaInCatalogFormat(project);
				schemaChangedNotifier.schemaChanged(schema,csc.getOmitSelection());
			}

			if (Utility.isDatabaseSupportsDefaultPath(conProfile)){
				ProjectHelper.setCurrentPath(project, currentDefaultPathValue);
			}

			// doBuild is empty in this class, so a rebuild happens only where a subclass overrides
			// it.
			if (doBuild) { 
				doBuild();
			}
			return true;
		} catch (CoreException ex) {
			// The failure is logged and false rejects the OK, so the page stays open.
			DevPlugin.writeLog(IStatus.ERROR, IStatus.ERROR, ex.getMessage(), ex);
			return false;
		}
	}
	
	protected void doBuild() {
	}

	/* 
	 * @see IPreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Populate the owner field with the default value.
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile))
			csc.populateFromConnection(this.conProfile);
		
		// Defaults are reloaded from the current conProfile only for settings the database
		// supports; hidden composites keep their values.
		if (Utility.isDatabaseSupportsDefaultPath(conProfile))
			cpc.performDefaults(this.conProfile);
		super.performDefaults();
		getContainer().updateButtons();
	}
	
	/**
	 * performOk calls this before storing a new connection key; as a static method it cannot be
	 * overridden, only hidden.
	 */
	public static void removeOldConnectionSupport(IProject project)	throws CoreException {
	}

	protected IProject getProject() {
		// getAdapter returns null when the element does not adapt to IProject, and
		// createConnectionComposite then builds no connection rows.
		IProject proj = (IProject) getElement().getAdapter(IProject.class);
		return proj;
	}

	@Override
	public boolean isValid() {
		boolean valid = true; // default valid
		// Before createContents both composites are null, so the page counts as valid until they
		// exist.
		if (cpc != null && !cpc.isSelectionValid())
			return false;
		if (csc != null && !csc.isSelectionValid())
			return false;
		return valid;
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// This runs first so conProfile matches the new selection before schema and path support
		// is checked.
		setConnDescription();
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			csc.setVisible(true);
			// The entered schema and omit flag are read before populateFromConnection overwrites
			// them. For IDS the schema is replaced by the profile's user ID in SQL format, and it
			// is restored only when it is not empty.
			String currentSchemaValue = csc.getCurrentSchema();
			boolean currentOmitValue = csc.getOmitSelection();
			csc.populateFromConnection(this.conProfile);
			boolean isIDS = DB2Version.getSharedInstance(this.conProfile).isIDS();
			if (isIDS) {
				currentSchemaValue = SQLIdentifier.toSQLFormat(ConnectionProfileUtility.getUID(conProfile), ConnectionProfileUtility.getDatabaseDefinition(this.conProfile));
			}
			csc.ownerVSschema(isIDS);
			// Restore the previously entered value.
			if (currentSchemaValue.length() > 0) {
				csc.setSelectionValues(currentSchemaValue, currentOmitValue);
			}
		} else {
			csc.setVisible(false);
		}
		if (Utility.isDatabaseSupportsDefaultPath(conProfile)){
			cpc.setVisible(true);
			cpc.setConnnectionProfile(conProfile);
		} else {
			cpc.setVisible(false);
		}
		//Refresh Composite to fit new sizes
		Point minSize = getShell().computeSize(-1, -1);
		Point currentSize = getShell().getSize();
		if (minSize.x > currentSize.x || minSize.y > currentSize.y)
			getShell().setMinimumSize(Math.max(minSize.x, currentSize.x),
					Math.max(minSize.y, currentSize.y));
	}
	
	/**
	 * Simulates updatePageButtons of WizardPage
	 * <p>OVERRIDE IF NEEDED!</p>
	 */
	public void updatePageButtons() {
		// Only refreshes the Apply button.
		updateApplyButton();
	}
}
