/*
 * Builds and runs the SWT form for one standby database in a multiple-HADR setup. The form lets
 * the user pick a DB2 connection profile, shows the standby instance name, and offers a choice
 * between reusing an existing database and creating a new one. modelChanged stores the standby
 * model and calls updateUI, which refills the profile combo from retrieveConnectionProfiles and
 * copies the model's profile and create-new flag into the widgets, so createControls must have run
 * first. A profile chosen from the combo or created through the wizard passes through
 * validateConnectionProfile, which runs CLP commands against the standby and compares its results
 * with the primary before the profile is written through the command model helper and listeners
 * are notified.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRUtilities;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.database.manager.LUWDatabaseManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * UI group for an individual standby database.
 */
public class LUWSetupMultipleHADRStandbyDatabaseGroup extends
		LUWSetupMultipleHADRAbstractGroup<LUWSetupMultipleHADRStandbyDatabase>
		implements SelectionListener {

	/**
	 * Callback for code that must react once this group has stored a newly validated standby
	 * connection profile in the command model.
	 */
	public static interface ConnectionProfileChangedListener {
		public void onConnectionProfileChanged();
	}

	/**
	 * Composite inside the initialization group, kept hidden and nearly zero-height so it takes no
	 * visible room.
	 */
	protected Composite restoreComposite;
	protected Button useExistingDatabaseButton;
	protected Composite standbyDatabaseComposite;
	protected FormText standbyDatabaseDescriptionLabel;
	/**
	 * Read-only list of profile names built by retrieveConnectionProfiles; a selection is
	 * validated before it is written to the model.
	 */
	protected Combo connectionProfileCombo;
	/**
	 * Error marker beside the combo, shown while the standby has no connection profile and hidden
	 * by updateUI once one is set.
	 */
	protected ControlDecoration connectionProfileErrorDecoration;
	protected Button addConnectionProfileButton;
	/**
	 * Disabled text holding the standby instance name, filled from the model or from the instance
	 * property of a newly created profile.
	 */
	protected Text standbyInstanceNameText;
	protected Button createNewDatabaseButton;

	/**
	 * Indent in pixels given to the combo and the instance name text so both start at the same
	 * offset in the grid.
	 */
	protected static final int DEFAULT_HORIZONTAL_INDENT = 5;

	/**
	 * Standby database currently shown; set by modelChanged and read by every handler and by
	 * updateUI, which dereference it without a null check.
	 */
	protected LUWSetupMultipleHADRStandbyDatabase model;
	/**
	 * The command being assembled; its standby list order gives each standby's index in the
	 * attributes' standby profile list.
	 */
	protected LUWSetupMultipleHADRCommand setupHADRCommand;
	/**
	 * Holds the primary profile, the primary bit size and the per-standby profile list that
	 * filtering and validation read.
	 */
	protected LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes;
	/**
	 * All writes of a standby's profile and create-new flag go through this helper, and all reads
	 * of the current profile come from it.
	 */
	protected LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;

	/**
	 * Listeners called in registration order; nothing prevents duplicates.
	 */
	private List<LUWSetupMultipleHADRStandbyDatabaseGroup.ConnectionProfileChangedListener> listeners;

	public LUWSetupMultipleHADRStandbyDatabaseGroup(
			LUWSetupMultipleHADRDatabasesPage databasesPage,
			LUWSetupMultipleHADRCommand setupHADRCommand,
			FormToolkit widgetFactory) {
		super(widgetFactory);
		this.setupHADRCommand = setupHADRCommand;
		// Attributes and helper are looked up once from the command and cached for every later
		// profile read and write.
		this.setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(setupHADRCommand);
		this.setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) (Object) ExpertAssistantUtilities
				.getAdminCommandModelHelper(setupHADRCommand);
		// Starts with capacity for one listener and grows if more register.
		this.listeners = new ArrayList<LUWSetupMultipleHADRStandbyDatabaseGroup.ConnectionProfileChangedListener>(
				1);
	}

	public void addConnectionProfileChangedListener(
			LUWSetupMultipleHADRStandbyDatabaseGroup.ConnectionProfileChangedListener listener) {
		// No duplicate check, so adding the same listener twice makes it fire twice per change.
		this.listeners.add(listener);
	}

	public void removeConnectionProfileChangedListener(
			LUWSetupMultipleHADRStandbyDatabaseGroup.ConnectionProfileChangedListener listener) {
		// Removes only the first matching registration.
		this.listeners.remove(listener);
	}

	/**
	 * Called only after a profile has passed validation and been stored, from both the combo path
	 * and the wizard path; a rejected profile does not trigger it.
	 */
	private void notifyConnectionProfileChanged() {
		for (LUWSetupMultipleHADRStandbyDatabaseGroup.ConnectionProfileChangedListener listener : this.listeners) {
			listener.onConnectionProfileChanged();
		}
	}

	/**
	 * Create the controls for the group.
	 * 
	 * @param parent
	 *            <code>Composite</code>
	 */
	@Override
	public void createControls(Composite parent) {

		// Create the main composite
		this.standbyDatabaseComposite = this.widgetFactory
				.createComposite(parent);
		// FormLayout stacks three blocks: the description strip, the information group 7 pixels
		// below it, and the initialization group directly under that.
		this.standbyDatabaseComposite.setLayout(new FormLayout());

		/**
		 * Description of the standby database
		 */
		this.standbyDatabaseDescriptionLabel = ExpertAssistantUIUtilities
				.createFormText(this.widgetFactory,
						this.standbyDatabaseComposite,
						IAManager.SETUP_HADR_STANDBY_SYSTEM,
						SWT.WRAP);

		FormData standbyDatabaseDescriptionLabelData = new FormData();
		// Pinned 7 pixels from the top and stretched from the left edge (0%) to the right edge
		// (100%).
		standbyDatabaseDescriptionLabelData.top = new FormAttachment(0, 7);
		standbyDatabaseDescriptionLabelData.left = new FormAttachment(0, 0);
		standbyDatabaseDescriptionLabelData.right = new FormAttachment(100, 0);

		// Tinted background sets the title strip apart; modelChanged later rewrites its text with
		// host and instance.
		this.standbyDatabaseDescriptionLabel.setBackground(this.standbyDatabaseDescriptionLabel
				.getDisplay()
				.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
		this.standbyDatabaseDescriptionLabel
				.setLayoutData(standbyDatabaseDescriptionLabelData);

		/***********************************************************************
		 * Standby database configuration group
		 */
		// Standby Database configurations. Connection profile and
		// database existence
		Group standyDatabaseInformationGroup = new Group(
				this.standbyDatabaseComposite, SWT.NULL);
		GridLayout standbyDatabaseInformationGroupLayout = new GridLayout();
		// Three columns: label, control, and the add button, or a second cell for the instance
		// text.
		standbyDatabaseInformationGroupLayout.numColumns = 3;
		standyDatabaseInformationGroup
				.setLayout(standbyDatabaseInformationGroupLayout);
		FormData standyDatabaseInformationGroupData = new FormData();
		standyDatabaseInformationGroupData.top = new FormAttachment(
				this.standbyDatabaseDescriptionLabel, 7);
		standyDatabaseInformationGroupData.left = new FormAttachment(0, 0);
		standyDatabaseInformationGroupData.right = new FormAttachment(100, 0);
		standyDatabaseInformationGroup
				.setLayoutData(standyDatabaseInformationGroupData);
		standyDatabaseInformationGroup
				.setText(IAManager.SETUP_HADR_STANDBYDB_OPTIONGROUP);
		this.widgetFactory.adapt(standyDatabaseInformationGroup);

		// Standby database connection profile description
		Control standyConnectionProfileDescription = ExpertAssistantUIUtilities
				.createFormText(
						this.widgetFactory,
						standyDatabaseInformationGroup,
						IAManager.SETUP_HADR_STANDBYDB_PROFILE_DESCRIPTION,
						SWT.WRAP);
		// Spans all three columns; the 590-pixel width hint gives the wrapping text a fixed
		// preferred width so it wraps instead of sizing to one long line.
		GridData standbyConnectionProfileDescriptionData = new GridData(
				SWT.FILL, SWT.CENTER, true, false, 3, 1);
		standbyConnectionProfileDescriptionData.widthHint = 590;
		standyConnectionProfileDescription
				.setLayoutData(standbyConnectionProfileDescriptionData);

		// Connection profile dropdown
		Label connectionProfileLabel = this.widgetFactory.createLabel(
				standyDatabaseInformationGroup,
				IAManager.SETUP_HADR_STANDBYDB_PROFILELABEL, SWT.NONE);
		// READ_ONLY limits the combo to listed names, so the text read in widgetSelected comes
		// from the list or is empty.
		this.connectionProfileCombo = new Combo(standyDatabaseInformationGroup,
				SWT.READ_ONLY);
		this.widgetFactory.adapt(this.connectionProfileCombo, true, true);
		GridData connectionProfileComboData = new GridData(SWT.FILL,
				SWT.CENTER, true, false);
		connectionProfileComboData
				.horizontalIndent = LUWSetupMultipleHADRStandbyDatabaseGroup.DEFAULT_HORIZONTAL_INDENT;
		this.connectionProfileCombo.setLayoutData(connectionProfileComboData);
		// This group is its own listener; widgetSelected tells the sources apart by comparing
		// widget identity.
		this.connectionProfileCombo.addSelectionListener(this);
		AccessibilityUtils.associateLabelAndText(connectionProfileLabel,
				this.connectionProfileCombo);
		// Decorator to indicate a connection profile is required for HADR
		this.connectionProfileErrorDecoration = new ControlDecoration(
				this.connectionProfileCombo, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		this.connectionProfileErrorDecoration.setImage(errorImage);
		this.connectionProfileErrorDecoration
				.setDescriptionText(IAManager.SETUP_HADR_STANDBYDB_PROFILE_ERROR);
		this.connectionProfileErrorDecoration.show();

		// Button to create a new standby connection profile
		this.addConnectionProfileButton = this.widgetFactory.createButton(
				standyDatabaseInformationGroup,
				IAManager.SETUP_HADR_STANDBYDB_ADDBUTTON, SWT.FLAT);
		this.addConnectionProfileButton
				.setToolTipText(IAManager.SETUP_HADR_STANDBYDB_ADDTOOLTIP);
		// A click runs createNewConnectionProfile through widgetSelected.
		this.addConnectionProfileButton.addSelectionListener(this);


		// Standby instance name
		Label instanceNameLabel = this.widgetFactory.createLabel(
				standyDatabaseInformationGroup,
				IAManager.SETUP_HADR_STANDBYDB_INSTANCELABEL, SWT.NONE);
		this.standbyInstanceNameText = this.widgetFactory.createText(
				standyDatabaseInformationGroup, "", SWT.NONE); //$NON-NLS-1$
		// Spans two columns because the instance label takes the first, so the row fills the
		// three-column grid.
		GridData instanceNameTextData = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 2, 1);
		instanceNameTextData
				.horizontalIndent = LUWSetupMultipleHADRStandbyDatabaseGroup.DEFAULT_HORIZONTAL_INDENT;
		this.standbyInstanceNameText.setLayoutData(instanceNameTextData);
		this.standbyInstanceNameText.addSelectionListener(this);
		// The user does not type here; the value follows the model or the chosen profile.
		this.standbyInstanceNameText.setEnabled(false);
		
		AccessibilityUtils.associateLabelAndText(instanceNameLabel,
				this.standbyInstanceNameText);

		// Second group, attached directly under the information group, holds the existing-or-new
		// radio pair.
		Group standbyDatabaseInitializationGroup = new Group(
				this.standbyDatabaseComposite, SWT.NULL);
		FormData standbyDatabaseInitializationGroupData = new FormData();
		standbyDatabaseInitializationGroupData.top = new FormAttachment(
				standyDatabaseInformationGroup, 0);
		standbyDatabaseInitializationGroupData.left = new FormAttachment(0, 0);
		standbyDatabaseInitializationGroupData.right = new FormAttachment(100,
				0);
		standbyDatabaseInitializationGroup
				.setLayoutData(standbyDatabaseInitializationGroupData);
		standbyDatabaseInitializationGroup.setLayout(new GridLayout());
		standbyDatabaseInitializationGroup
				.setText(IAManager.SETUP_HADR_STANDBYDB_INTIALISATION_OPTIONS);
		this.widgetFactory.adapt(standbyDatabaseInitializationGroup);

		// Radio button used to indicate that the standby database exists
		this.useExistingDatabaseButton = this.widgetFactory.createButton(
				standbyDatabaseInitializationGroup,
				IAManager.SETUP_HADR_STANDBYDB_USE_EXISTING_DATABASE,
				SWT.RADIO);
		GridData standbyDatabaseExistingRadioButtonData = new GridData(
				SWT.FILL, SWT.CENTER, true, false);
		this.useExistingDatabaseButton
				.setLayoutData(standbyDatabaseExistingRadioButtonData);
		// Reusing an existing database is the starting choice; updateUI later sets both radios
		// from the model's create-new flag.
		this.useExistingDatabaseButton.setSelection(true);
		this.useExistingDatabaseButton.addSelectionListener(this);

		// Radio button used to indicate that the standby database does not
		// exist.
		this.createNewDatabaseButton = this.widgetFactory.createButton(
				standbyDatabaseInitializationGroup,
				IAManager.SETUP_HADR_STANDBYDB_CREATE_NEW_DATABASE, SWT.RADIO);
		this.createNewDatabaseButton.setSelection(true);
		GridData standbyDatabaseNewDatabaseRadioButtonData = new GridData(
				SWT.FILL, SWT.CENTER, true, false);
		this.createNewDatabaseButton
				.setLayoutData(standbyDatabaseNewDatabaseRadioButtonData);
		// Leaves the create-new radio cleared so exactly one radio starts selected.
		this.createNewDatabaseButton.setSelection(false);
		this.createNewDatabaseButton.addSelectionListener(this);

		this.restoreComposite = this.widgetFactory
				.createComposite(standbyDatabaseInitializationGroup);
		GridData restoreCompositeData = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		// A height hint of 1 together with setVisible(false) keeps this composite from taking
		// visible space in the group.
		restoreCompositeData.heightHint = 1;
		this.restoreComposite.setLayoutData(restoreCompositeData);
		this.restoreComposite.setLayout(new FillLayout());
		this.restoreComposite.setVisible(false);
	}

	/**
	 * Returns the DB2 profile names offered for this standby, sorted ignoring case. A profile
	 * qualifies when its vendor is "DB2 UDB" and its name is not used by the primary or another
	 * standby. It also needs a non-null OS and database name, an OS of "UNKNOWN" or equal to the
	 * primary's ignoring case, and a database name exactly equal to the primary's. Example: with a
	 * primary on Linux for database SAMPLE, a profile for SAMPLE with OS UNKNOWN qualifies and one
	 * for database TEST does not.
	 */
	private ArrayList<String> retrieveConnectionProfiles(
			LUWSetupMultipleHADRStandbyDatabase database) {
		// The primary profile must already be set in the attributes; its OS, name and database
		// name anchor every comparison below.
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) this.setupHADRCommandAttributes
				.getPrimaryConnectionProfile();
		ArrayList<String> connectionProfileList = new ArrayList<String>();

		String primaryInstanceOSName = ConnectionService
				.getDataServerOS(primaryConnectionProfile);
		String primaryConnectionName = primaryConnectionProfile.getName();
		String primaryDatabaseName = primaryConnectionProfile.getBaseProperties().getProperty(
				"org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

		// Some handling for making sure we don't have any double ups.
		Set<String> usedConnectionNames = new HashSet<String>();
		// Names that must not be offered: the primary's and every other standby's, so one profile
		// cannot fill two roles.
		List<String> usedConnectionProfileNames = new ArrayList<String>();
		usedConnectionProfileNames.add(primaryConnectionProfile.getName());

		// Determine the index of the current wizard page.
		int index = this.setupHADRCommand.getStandbyDatabases().indexOf(
				database);

		// Get the current connection profile of this wizard page
		IConnectionProfile currentStandbyProfile = this.setupHADRCommandModelHelper
				.getConnectionProfile(database);

		// Get the host name before we carry on
		String hostName = database.getHostName();		
		// Host filtering applies only while this standby has no profile and the model has a
		// non-empty host. For example, host "dbhost2" with no profile keeps only profiles whose
		// canonical host name is exactly "dbhost2"; once a profile is set, all hosts are offered.
		boolean shouldMatchHostName = (currentStandbyProfile == null && hostName != null && !hostName.isEmpty());

		// Collect the names of the connection profiles used by the other
		// standby databases in the model.
		for (int i = 0; i < this.setupHADRCommandAttributes
				.getStandbyConnectionProfiles().size(); i++) {
			// We don't want to check against ourself, otherwise we don't
			// get anything to display
			if (i != index) {
				// Get the connection profile
				IConnectionProfile standbyConnectionProfile = (IConnectionProfile) this.setupHADRCommandAttributes
						.getStandbyConnectionProfiles().get(i);
				// This standby's own slot is skipped above so its current profile stays
				// selectable; null slots belong to standbys without a profile and add nothing.
				if (standbyConnectionProfile != null)
					usedConnectionProfileNames
							.add(standbyConnectionProfile.getName());
			}
		}
		usedConnectionNames.add(primaryConnectionName);

		// Only profiles in the datatools database category are scanned.
		for (IConnectionProfile connectionProfile : ProfileManager.getInstance()
				.getProfilesByCategory(
						"org.eclipse.datatools.connectivity.db.category")) { //$NON-NLS-1$

			String standbyInstanceOSName = ConnectionService
					.getDataServerOS(connectionProfile);
			String standbyInstanceVendor = connectionProfile
					.getBaseProperties().getProperty(
							"org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			String standbyDatabaseName = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$
			String standbyHostname = ConnectionService.getCanonicalHostName(connectionProfile);

			// The OS test ignores case but the database name test does not; a profile whose OS or
			// database name is null is dropped before either comparison.
			if (("DB2 UDB".equals(standbyInstanceVendor)) //$NON-NLS-1$
					&& (!usedConnectionProfileNames.contains(connectionProfile
							.getName()))
					&& (standbyInstanceOSName != null)
					&& standbyDatabaseName != null
					&& (standbyInstanceOSName.equalsIgnoreCase("UNKNOWN") || standbyInstanceOSName.equalsIgnoreCase(primaryInstanceOSName))
					&& standbyDatabaseName.equals(primaryDatabaseName)) {
				if (shouldMatchHostName) {
					if (hostName.equals(standbyHostname)) {
						connectionProfileList.add(connectionProfile.getName());
					}
				} else {
					connectionProfileList.add(connectionProfile.getName());
				}
			}
		}
		// CASE_INSENSITIVE_ORDER gives "alpha", "Beta", "gamma" rather than the uppercase-first
		// "Beta", "alpha", "gamma".
		Collections.sort(connectionProfileList, String.CASE_INSENSITIVE_ORDER);
		
		
		return connectionProfileList;
	}

	/**
	 * Opens the database manager wizard so the user can define a new standby profile, then reads
	 * this standby's profile from the helper after the dialog closes. If that profile is valid, it
	 * is stored, appended to the combo and announced to listeners; if invalid, it is removed from
	 * the model and deleted from the profile manager. Cancel or a null profile changes nothing.
	 * The model is captured first so the same standby is used after the dialog returns.
	 */
	private void createNewConnectionProfile() {
		LUWSetupMultipleHADRDatabase selectedDatabase = this.model;
		// Launch the connection profile wizard
		DatabaseManagerWizard wizard = new DatabaseManagerWizard(
				this.setupHADRCommand) {
			// Prefills the LUW database manager with the standby's known instance and host names;
			// null or empty values are left for the user to enter.
			@Override
			protected void setDatabaseManager(
					final AbstractDatabaseManager databaseManager) {
				super.setDatabaseManager(databaseManager);
				if (databaseManager instanceof LUWDatabaseManager) {
					// Set the instance name
					if (LUWSetupMultipleHADRStandbyDatabaseGroup.this.model.getInstanceName() != null
							&& !LUWSetupMultipleHADRStandbyDatabaseGroup.this.model
									.getInstanceName().isEmpty()) {
						((LUWDatabaseManager) databaseManager).setInstanceName(
								LUWSetupMultipleHADRStandbyDatabaseGroup.this.safeString(LUWSetupMultipleHADRStandbyDatabaseGroup.this.model
										.getInstanceName()), true);
					}
					// Set the host name
					if (LUWSetupMultipleHADRStandbyDatabaseGroup.this.model
							.getHostName() != null
							&& !LUWSetupMultipleHADRStandbyDatabaseGroup.this.model
									.getHostName().isEmpty()) {
						((LUWDatabaseManager) databaseManager).setHostName(
								LUWSetupMultipleHADRStandbyDatabaseGroup.this.safeString(LUWSetupMultipleHADRStandbyDatabaseGroup.this.model
										.getHostName()));
					}
				}
			}
		};
		wizard.setWindowTitle(IAManager.SETUP_HADR_STANDBYDB_CREATE_PROFILE_ACTION_TITLE);
		wizard.setNeedsProgressMonitor(false);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
		// create builds the dialog's controls before open, which blocks until the user finishes or
		// cancels.
		dialog.create();

		// If cancel, don't create the profile.
		if (dialog.open() == Window.CANCEL) {
			return;
		}

		// Looked up for the standby captured before the dialog, not for whatever this.model holds
		// now.
		IConnectionProfile standbyConnectionProfile = this.setupHADRCommandModelHelper
				.getConnectionProfile(selectedDatabase);

		if (standbyConnectionProfile != null) {
			// Check if the command should be executed
			boolean isProfileValid = validateConnectionProfile(standbyConnectionProfile);

			// If everything is okay we can set the connection profile on the
			// model and notify the listeners
			if (isProfileValid) {
				// The name is appended at the end and selected even if filtering would not list
				// it; updateUI below then rebuilds the items from the model.
				int index = this.connectionProfileCombo.getItemCount();
				this.connectionProfileCombo.add(standbyConnectionProfile
						.getName(), index);
				this.connectionProfileCombo.select(index);
				// The instance text takes the new profile's instance property.
				this.standbyInstanceNameText
						.setText(standbyConnectionProfile
								.getBaseProperties()
								.getProperty(
										"com.ibm.dbtools.cme.db.instance")); //$NON-NLS-1$
				this.setupHADRCommandModelHelper
						.setStandbyConnectionProfile(
								(LUWSetupMultipleHADRStandbyDatabase) selectedDatabase,
								standbyConnectionProfile);
				// Listeners fire only after the model holds the new profile.
				notifyConnectionProfileChanged();
			} else {
				// The model entry is removed before the profile is deleted, so the model does not
				// keep a reference to a deleted profile; a failed delete is only logged.
				try {
					// Clear the values from the combo box and text box and
					// remove the connection profile from the model.
					this.connectionProfileCombo.deselectAll();
					this.standbyInstanceNameText.setText(""); //$NON-NLS-1$
					this.setupHADRCommandModelHelper
							.removeStandbyConnectionProfile(
									(LUWSetupMultipleHADRStandbyDatabase) selectedDatabase,
									standbyConnectionProfile);
					this.connectionProfileErrorDecoration.show();

					// Delete the invalid connection profile
					ProfileManager.getInstance().deleteProfile(
							standbyConnectionProfile);
					standbyConnectionProfile = null;
				} catch (ConnectionProfileException exception) {
					Activator.getDefault().log(IStatus.ERROR, 0,
							exception.getMessage(), exception);
				}
			}
			// Re-syncs the widgets with the model after either outcome.
			updateUI();
		}
	}

	/**
	 * Make sure that the connection profile is valid for use with setup HADR.
	 * 
	 * @param standbyConnectionProfile
	 *            <code>IConnectionProfile</code> as the connection profile of
	 *            standby database
	 * @return <code>true</code> if the connection profile is valid
	 */
	private boolean validateConnectionProfile(
			IConnectionProfile standbyConnectionProfile) {

		// Get the primary connection profile and make sure that everything
		// is okay
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) this.setupHADRCommandAttributes
				.getPrimaryConnectionProfile();
		// The three outputs are read back by position 0, 1 and 2 below, as OS and instance
		// details, partition layout and manager configuration, so the command order must stay
		// fixed.
		final String[] commands = new String[] {
				"!db2pd -v -osinfo", //$NON-NLS-1$
				"!db2pd - -alldbpartitionnums", //$NON-NLS-1$
				"get dbm cfg" }; //$NON-NLS-1$

		// These stay null until the osinfo output supplies them; any still null after parsing
		// makes the profile invalid.
		LUWSetupHADRInstanceBitSize standbyInstanceBitSize = null;
		String standbyInstanceOSName = null;
		String standbyInstanceVersion = null;
		// Starts true and is cleared by the first failed check, so only one check's message is
		// shown.
		boolean isConnectionProfileValid = true;
		String messageDialogTitle = null;
		String messageDialogDescription = null;
		Cursor defaultCursor = null;
		// The add button's shell shows a busy cursor while the commands run.
		Shell shell = this.addConnectionProfileButton.getShell();

		/*
		 * Change the cursor. This process might take a while
		 */
		if (shell != null) {
			defaultCursor = shell.getCursor();
			Cursor busyCursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_APPSTARTING);
			shell.setCursor(busyCursor);
		}
		IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE
				.getConnectionInformation(standbyConnectionProfile);
		GenericScriptExecutionPreferences executionPreferences = new GenericScriptExecutionPreferences();
		// Execution stops at the first failing command, which can leave fewer outputs than
		// commands.
		executionPreferences.setStopScriptExecutionOnFailure(true);
		executionPreferences.setCommitTransactionOnStatementSuccess(true);
		
		List<String> excutionOutputs = null;
		// An exception is logged and leaves the outputs null, which leads to the generic instance
		// error dialog below; the finally block restores the cursor in both cases.
		try {
			excutionOutputs = LUWGenericCommandModelHelper
					.executeCLPCommands(Arrays.asList(commands),
							connectionDescriptor, executionPreferences);
		} catch (Exception exception) {
			DMToolsPlugin
					.log(IStatus.ERROR,
							0,
							"Failed to execute HADR connection validate command: " + exception.getMessage(), exception); //$NON-NLS-1$
		} finally {

			/*
			 * Change cursor back to normal.
			 */
			if (shell != null) {
				shell.setCursor(defaultCursor);
			}
		}

		// All three outputs are needed; fewer rejects the profile with the generic instance error.
		if (excutionOutputs != null && excutionOutputs.size() >= 3) {
			String osinfoOutput = excutionOutputs.get(0);
			String partitionOutput = excutionOutputs.get(1);
			String dbmcfgOutput = excutionOutputs.get(2);

			// Process the results
			// Get some useful result from the result of the output.
			// Process
			if (osinfoOutput != null && !osinfoOutput.isEmpty()) {
				// Blank lines are skipped and the rest are matched by prefix.
				BufferedReader bufferedReader = new BufferedReader(
						new StringReader(osinfoOutput));
				try {
					String executionOutputLine = bufferedReader.readLine();
					while (executionOutputLine != null) {
						if (executionOutputLine.trim().equals("")) { //$NON-NLS-1$
							executionOutputLine = bufferedReader.readLine();
							continue;
						}
						if (executionOutputLine.startsWith("Instance")) { //$NON-NLS-1$
							// Instance Base Address: 0x00000200da000000
							// Instance Size: 32
							String[] tokens = executionOutputLine.split("[ ]+"); //$NON-NLS-1$
							// The fourth space-separated token of an "Instance" line decides the
							// bit size: "32" in any case gives 32-bit, anything else 64-bit; a
							// later Instance line overrides an earlier one.
							if (tokens[3].trim().equalsIgnoreCase("32")) { //$NON-NLS-1$
								standbyInstanceBitSize = LUWSetupHADRInstanceBitSize.BIT32;
							} else {
								standbyInstanceBitSize = LUWSetupHADRInstanceBitSize.BIT64;
							}
						} else if (executionOutputLine
								.startsWith("Informational tokens")) {
							// Informational tokens are: DB2 v9.7.0.6,
							// s110411, IP23231, Fix Pack 6."
							String[] tokens = executionOutputLine.split("[ ]+")[4]
									.split("[.]");
							standbyInstanceVersion = tokens[0].concat(".")
									.concat(tokens[1]);
						} else if (executionOutputLine.startsWith("OSName:")) {
							String[] tokens = executionOutputLine.split("[ ]+");
							standbyInstanceOSName = tokens[1].trim();
							// The scan ends at the OSName line, so Instance and Informational
							// tokens lines are seen only if they come before it.
							break;
						}
						executionOutputLine = bufferedReader.readLine();
					}
				} catch (Exception exception) {
					DMToolsPlugin
							.log(IStatus.ERROR,
									0,
									"Failed to populate setup HADR params due to: " + exception.getMessage(), exception); //$NON-NLS-1$
				}

				// The primary's OS, instance and version come from its profile, while the
				// standby's OS, bit size and version come from the live output above.
				String primaryInstanceOSName = ConnectionService
						.getDataServerOS(primaryConnectionProfile);

				String primaryInstanceName = primaryConnectionProfile
						.getBaseProperties().getProperty(
								"com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
				
				String primaryInstanceVersion = primaryConnectionProfile.getBaseProperties()
						.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
				
				String standbyInstanceName = standbyConnectionProfile
						.getBaseProperties().getProperty(
								"com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
				
				String standbyInstanceHostName = ConnectionService.getCanonicalHostName(standbyConnectionProfile);
						
				// Check for any errors
				if (standbyInstanceOSName != null
						&& standbyInstanceBitSize != null
						&& standbyInstanceVersion != null) {

					// Labels such as "(host1-inst1)" name each side in the mismatch messages.
					String primaryInstanceDetails = "(" 
							+ this.setupHADRCommand.getPrimaryDatabase().getHostName()
							+ "-" + primaryInstanceName
							+ ")";
					String standbyInstanceDetails = "("
							+ standbyInstanceHostName + "-"
							+ standbyInstanceName + ")";

					// Check if the OS differ
					if (!primaryInstanceOSName
							.equalsIgnoreCase(standbyInstanceOSName)) {
						messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_TITLE;

						String primaryOSDetails = primaryInstanceOSName
								.toUpperCase();
						String standbyOSDetails = standbyInstanceOSName
								.toUpperCase();

						messageDialogDescription = IAManager.SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_MESSAGE
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON,
										primaryInstanceDetails,
										primaryOSDetails)
								+ "\n"
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON,
										standbyInstanceDetails,
										standbyOSDetails);
						isConnectionProfileValid = false;
					}

					// Check the OS bit size
					else if (!this.setupHADRCommandAttributes
							.getPrimaryInstanceBitSize().equals(
									standbyInstanceBitSize)) {
						messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_TITLE;
						String primaryBitSize = this.setupHADRCommandAttributes
								.getPrimaryInstanceBitSize().equals(
										LUWSetupHADRInstanceBitSize.BIT32) ? " 32"
								: " 64";
						String standbyBitSize = standbyInstanceBitSize
								.equals(LUWSetupHADRInstanceBitSize.BIT32) ? " 32"
								: " 64";

						messageDialogDescription = IAManager.SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_MESSAGE
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_PRIMARY_USING_BIT_SIZE,
										primaryInstanceDetails, primaryBitSize)
								+ "\n"
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_STANDBY_USING_BIT_SIZE,
										standbyInstanceDetails, standbyBitSize);

						isConnectionProfileValid = false;
					}

					// Check if the DB2 versions match between the primary and
					// the standby database
					else if (!primaryInstanceVersion
							.equalsIgnoreCase(standbyInstanceVersion)) {
						messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_TITLE;
						String primaryVersion = primaryInstanceVersion.toUpperCase();
						String standbyVersion = standbyInstanceVersion.toUpperCase();

						messageDialogDescription = IAManager.SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_MESSAGE
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON_DB2,
										primaryInstanceDetails,
										primaryVersion)
								+ "\n"
								+ NLS.bind(
										IAManager.SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON_DB2,
										standbyInstanceDetails,
										standbyVersion);

						isConnectionProfileValid = false;
					}

					// DPF is not supported
					else if (LUWHADRUtilities
							.isDPFEnvironment(partitionOutput)) {
						messageDialogTitle = IAManager.SETUP_MULTIPLE_HADR_STANDBYDB_DB2_DPF_ERROR_TITLE;
						messageDialogDescription = IAManager.SETUP_MULTIPLE_HADR_STANDBYDB_DB2_DPF_ERROR_MESSAGE;
						isConnectionProfileValid = false;
					}

					// pureScale is not supported
					else if (LUWHADRUtilities
							.isPureScaleEnvironment(dbmcfgOutput)) {
						messageDialogTitle = IAManager.SETUP_MULTIPLE_HADR_STANDBYDB_DB2_PURESCALE_ERROR_TITLE;
						messageDialogDescription = IAManager.SETUP_MULTIPLE_HADR_STANDBYDB_DB2_PURESCALE_ERROR_MESSAGE;
						isConnectionProfileValid = false;
					}
				} else {
					// Something went wrong with finding the instance details.
					openInstanceErrorDialog(osinfoOutput);
					return false;
				}
				// One warning dialog for the first failed check.
				if (!isConnectionProfileValid) {
					// Something went wrong. Open a message dialog.
					openMessageDialog(messageDialogTitle,
							messageDialogDescription);
				}
			} else {
				// Something went wrong.
				openInstanceErrorDialog(osinfoOutput);
				isConnectionProfileValid = false;
			}
			return isConnectionProfileValid;
		} else {
			// Something went wrong.
			openMessageDialog(IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_TITLE,
					IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_DESCRIPTION);
			return false;
		}
	}

	/**
	 * Open an instance error dialog with the supplied reason.
	 * 
	 * @param messageDescription
	 *            <code>String</code> as the description of error.
	 * 
	 */
	private void openInstanceErrorDialog(String messageDescription) {
		// Something went wrong.
		String messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_TITLE;
		// The raw command output is appended after the explanation so the user sees what the
		// standby returned.
		String messageDialogDescription = IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_DESCRIPTION
				+ "\n\n"
				+ IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_EXPLANATION
				+ messageDescription;
		openMessageDialog(messageDialogTitle, messageDialogDescription);
	}

	/**
	 * Open a messages dialog.
	 */
	private void openMessageDialog(String messageTitle,
			String messageDescription) {
		// Modal warning on the current active shell with a single Close button; open blocks until
		// the dialog is dismissed.
		MessageDialog messageDialog = new MessageDialog(Display.getDefault()
				.getActiveShell(), messageTitle, null, messageDescription,
				MessageDialog.WARNING,
				new String[] { IDialogConstants.CLOSE_LABEL }, 0);
		int result = messageDialog.open();
		if (result == Window.CANCEL)
			return;
	}

	@Override
	public Composite getComposite() {
		// Root composite from createControls; null before that method runs.
		return this.standbyDatabaseComposite;
	}

	/**
	 * Model changed listener for the selected standby database.
	 * 
	 * @param model
	 *            <code>LUWSetupMultipleHADRStandbyDatabase</code> as the setup
	 *            HADR standby database model
	 */
	@Override
	public void modelChanged(LUWSetupMultipleHADRStandbyDatabase model) {		
		// The model is stored even when null, but the widgets are refreshed only for a non-null
		// model.
		this.model = model;
		
		if (model != null) {
			
			// Missing host or instance names are replaced by placeholder labels; host "hostA" with
			// no instance gives "<title> - hostA - <unknown instance label>".
			String hostName = this.model.getHostName();
			if(hostName==null || hostName.isEmpty()) {
				hostName = IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_HOSTNAME;
			} 
			String instanceName = this.model.getInstanceName();
			if(instanceName==null || instanceName.isEmpty()) {
				instanceName = IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_INSTANCE;
			}

			// The two false arguments tell FormText not to parse tags or expand URLs, so names are
			// shown as literal text.
			this.standbyDatabaseDescriptionLabel
					.setText(IAManager.SETUP_HADR_STANDBY_SYSTEM + " - " + hostName + " - " + instanceName
							, false, false); 
			updateUI();
		}
	}

	/**
	 * Copies the model into the widgets: instance text, rebuilt profile list, radio pair and
	 * enablement. It needs a non-null model and created controls.
	 */
	protected void updateUI() {
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = 
			(LUWSetupMultipleHADRStandbyDatabase) this.model;
		
		IConnectionProfile connectionProfile = 
			setupHADRCommandModelHelper.getConnectionProfile(standbyDatabase);
		
		this.standbyInstanceNameText.setText(safeString(standbyDatabase.getInstanceName()));
		
		ArrayList<String> connectionProfiles = retrieveConnectionProfiles(standbyDatabase);
		// setItems replaces every entry and drops the selection, which is why the current profile
		// name is set again below.
		this.connectionProfileCombo.setItems((String[]) connectionProfiles
				.toArray(new String[0]));
	
		// The radio pair follows the model's create-new flag, one selected and one cleared.
		if(standbyDatabase.isCreateNewDatabase()) {
			this.createNewDatabaseButton.setSelection(true);
			this.useExistingDatabaseButton.setSelection(false);
		} else {
			this.useExistingDatabaseButton.setSelection(true);
			this.createNewDatabaseButton.setSelection(false);
		}
			
		// With a profile, the combo shows its name and the radios are enabled; without one, the
		// radios stay disabled until a profile exists, while the combo and add button remain
		// enabled in both cases.
		if(connectionProfile!=null) {
			this.connectionProfileCombo.setText(connectionProfile.getName());
			this.connectionProfileCombo.setEnabled(true);
			this.addConnectionProfileButton.setEnabled(true);
			this.connectionProfileErrorDecoration.hide();
			this.createNewDatabaseButton.setEnabled(true);
			this.useExistingDatabaseButton.setEnabled(true);
		} else {
			this.connectionProfileCombo.setEnabled(true);
			this.connectionProfileCombo.deselectAll();
			this.connectionProfileErrorDecoration.show();
			this.addConnectionProfileButton.setEnabled(true);
			this.createNewDatabaseButton.setEnabled(false);
			this.useExistingDatabaseButton.setEnabled(false);
		}
	}
	
	/**
	 * Dispatches by source widget: the combo validates and stores a profile, the add button opens
	 * the wizard, and the radios write the create-new flag.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (this.connectionProfileCombo == event.widget) {
			// Check if a valid item was selected from the list
			String connectionName = this.connectionProfileCombo.getText();
			// An empty text means no item was chosen, so nothing changes.
			if (connectionName == null || connectionName.isEmpty()) {
				return;
			}
			// Check if the connection profile does exist
			IConnectionProfile connectionProfile = ConnectionService
					.getConnectionProfile(connectionName);
			// A name that no longer resolves to a profile is ignored and the model keeps its
			// current profile.
			if (connectionProfile == null) {
				return;
			}
			boolean isProfileValid = false;
			try {
				// Exceptions escaping validation are reported in an error dialog and treated as an
				// invalid profile.
				isProfileValid = validateConnectionProfile(connectionProfile);
			} catch (Exception exception) {
				isProfileValid = false;
				// Notify the user if we get an exception
				showErrorDialog(
						IAManager.SETUP_MULTIPLE_HADR_STANDBY_CONNECTION_VALIDATION_ERROR_TITLE,
						IAManager.SETUP_MULTIPLE_HADR_STANDBY_CONNECTION_VALIDATION_ERROR_MESSAGE,
						0, exception);
			}
			// If everything is okay we can set the connection profile on the
			// model and notify the listeners
			if (isProfileValid) {
				LUWSetupMultipleHADRDatabase standbyDatabase = 
					(LUWSetupMultipleHADRDatabase) this.model;
				// Only a standby model can hold a standby profile; any other model is left
				// untouched.
				if(!(standbyDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)) 
					return;
				
				this.setupHADRCommandModelHelper.setStandbyConnectionProfile(
						(LUWSetupMultipleHADRStandbyDatabase) standbyDatabase,
						connectionProfile);				
				
				// The UI is refreshed before listeners run, so they see widgets that already match
				// the model.
				updateUI();
				
				notifyConnectionProfileChanged();

			} else {
				// Restore the previous selection if an invalid connection
				// profile was selected.
				connectionProfile = this.setupHADRCommandModelHelper
						.getConnectionProfile(this.model);
				if (connectionProfile != null) {
					this.connectionProfileCombo.setText(safeString(connectionProfile
							.getName()));
				} else {
					this.connectionProfileCombo.deselectAll();
				}
			}
		} else if (this.addConnectionProfileButton == event.widget) {
			createNewConnectionProfile();
		} else if (this.useExistingDatabaseButton == event.widget
				&& this.useExistingDatabaseButton.getSelection()) {
			// SWT radio buttons also send a selection event when they are turned off; the
			// getSelection test lets only the newly selected radio write the flag.
			this.setupHADRCommandModelHelper.setStandbyCreateNewDatabase(this.model, false);
		} else if (this.createNewDatabaseButton == event.widget
				&& this.createNewDatabaseButton.getSelection()) {
			this.setupHADRCommandModelHelper.setStandbyCreateNewDatabase(this.model, true);
		}
	}

	/**
	 * Default selection events are ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	}
}
