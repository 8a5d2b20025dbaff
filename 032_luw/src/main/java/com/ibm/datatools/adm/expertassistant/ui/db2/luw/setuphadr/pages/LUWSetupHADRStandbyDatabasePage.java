package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUWSetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Standby database page of the Setup HADR assistant. It lists the connection profiles that can
 * serve as the standby, validates the chosen one against the primary instance, and writes standby
 * host, port, instance and initialization choice into the command model.
 */
public class LUWSetupHADRStandbyDatabasePage extends AbstractGUIElement implements SelectionListener, ModifyListener {
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$
				+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
				+ "Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
	}

	/**
	 * Command model that every edit on this page writes to; its attributes also hold the primary
	 * and standby connection profiles.
	 */
	private final LUWSetupHADRCommand setupHADRCommand;
	private Combo connectionProfileCombo;
	private Button addConnectionProfileButton;
	private Text standbyInstanceNameText;
	private Button useExistingDatabaseButton;
	private Button createNewDatabaseButton;
	private ControlDecoration connectionProfileErrorDecoration;

	/**
	 * Pixel indent for the profile combo and instance name text so both fields line up in the
	 * group's middle column.
	 */
	private final static int DEFAULT_HORIZONTAL_INDENT = 5;

	public LUWSetupHADRStandbyDatabasePage(Composite parent, TabbedPropertySheetWidgetFactory factory,
			LUWSetupHADRCommand command) {
		this.setupHADRCommand = command;
		this.fillBody(parent, factory);
	}

	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory factory) {
		final FormToolkit toolKit = new FormToolkit(composite.getDisplay());

		// Creates the parent (main Form)
		Form form = toolKit.createForm(composite);
		form.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolKit.dispose();
			}
		});

		// Set the form's title
		form.setText(IAManager.SETUP_HADR_STANDBYDB_STANDBYTITLE);

		// Sets the layout of the form
		Composite body = form.getBody();
		GridLayout formLayout = new GridLayout();
		formLayout.marginHeight = 7;
		formLayout.marginWidth = 7;
		body.setLayout(formLayout);
		GridData gData = new GridData();
		gData.horizontalAlignment = SWT.FILL;
		gData.grabExcessHorizontalSpace = true;
		gData.widthHint = 600;
		body.setLayoutData(gData);

		toolKit.paintBordersFor(body);
		toolKit.decorateFormHeading(form);

		// Standby database page description
		FormText formPageDescription = toolKit.createFormText(body, false);
		// The description is wrapped in form and p markup because setText is called with tag
		// parsing on; a message containing markup characters would be parsed as tags.
		String sPageDescription = "<form><p>" + IAManager.SETUP_HADR_STANDBYDB_PAGEDETAIL + "</p></form> "; //$NON-NLS-1$ //$NON-NLS-2$
		formPageDescription.setText(sPageDescription, true, true);

		GridData formPageDescriptionData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		formPageDescriptionData.widthHint = 600;
		formPageDescription.setLayoutData(formPageDescriptionData);

		Group standyDatabaseInformationGroup = new Group(body, SWT.NONE);
		GridLayout standbyDatabaseInformationGroupLayout = new GridLayout();
		standbyDatabaseInformationGroupLayout.numColumns = 3;
		standyDatabaseInformationGroup.setLayout(standbyDatabaseInformationGroupLayout);
		GridData standbyDatabaseInformationGroupData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		standbyDatabaseInformationGroupData.widthHint = 600;
		standyDatabaseInformationGroup.setLayoutData(standbyDatabaseInformationGroupData);
		standyDatabaseInformationGroup.setText(IAManager.SETUP_HADR_STANDBYDB_OPTIONGROUP);
		toolKit.adapt(standyDatabaseInformationGroup);

		Label standyConnectionProfileDescription = toolKit.createLabel(standyDatabaseInformationGroup,
				IAManager.SETUP_HADR_STANDBYDB_PROFILE_DESCRIPTION, SWT.WRAP);
		// The description label spans all three columns (label, combo, add button); a width hint
		// of 590 makes it wrap inside the 600-wide group.
		GridData standbyConnectionProfileDescriptionData = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		standbyConnectionProfileDescriptionData.widthHint = 590;
		standyConnectionProfileDescription.setLayoutData(standbyConnectionProfileDescriptionData);

		toolKit.createLabel(standyDatabaseInformationGroup, IAManager.SETUP_HADR_STANDBYDB_PROFILELABEL, SWT.NONE);
		this.connectionProfileCombo = new Combo(standyDatabaseInformationGroup, SWT.READ_ONLY);
		// SWTBot key that lets UI tests find this combo by id rather than by label text.
		this.connectionProfileCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWSetupHADRStandbyDatabasePage.profileCombo"); //$NON-NLS-1$
		toolKit.adapt(this.connectionProfileCombo, true, true);
		GridData connectionProfileComboData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		connectionProfileComboData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		this.connectionProfileCombo.setLayoutData(connectionProfileComboData);
		this.connectionProfileCombo.addSelectionListener(this);
		this.connectionProfileErrorDecoration = new ControlDecoration(this.connectionProfileCombo,
				SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		this.connectionProfileErrorDecoration.setImage(errorImage);
		this.connectionProfileErrorDecoration.setDescriptionText(IAManager.SETUP_HADR_STANDBYDB_PROFILE_ERROR);
		// Shown from the start and hidden only once a valid standby profile is loaded into the
		// model.
		this.connectionProfileErrorDecoration.show();

		this.addConnectionProfileButton = toolKit.createButton(standyDatabaseInformationGroup,
				IAManager.SETUP_HADR_STANDBYDB_ADDBUTTON, SWT.FLAT);

		this.addConnectionProfileButton.setToolTipText(IAManager.SETUP_HADR_STANDBYDB_ADDTOOLTIP);
		this.addConnectionProfileButton.addSelectionListener(this);

		toolKit.createLabel(standyDatabaseInformationGroup, IAManager.SETUP_HADR_STANDBYDB_INSTANCELABEL, SWT.NONE);
		this.standbyInstanceNameText = toolKit.createText(standyDatabaseInformationGroup, "", SWT.NONE); //$NON-NLS-1$
		this.standbyInstanceNameText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWSetupHADRStandbyDatabasePage.instanceNameText"); //$NON-NLS-1$
		// Spans two columns so the text box fills the combo and add-button columns of the row.
		GridData instanceNameTextData = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		instanceNameTextData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		this.standbyInstanceNameText.setLayoutData(instanceNameTextData);
		// This text is neither a Combo nor a Button, so widgetSelected ignores its events.
		this.standbyInstanceNameText.addSelectionListener(this);
		this.standbyInstanceNameText.addModifyListener(this);
		// Read-only for the user; the value always comes from the instance property of the chosen
		// profile.
		this.standbyInstanceNameText.setEnabled(false);

		Group standbyDatabaseInitializationGroup = new Group(body, SWT.NONE);
		standbyDatabaseInitializationGroup.setLayout(new GridLayout());
		standbyDatabaseInitializationGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		standbyDatabaseInitializationGroup.setText(IAManager.SETUP_HADR_STANDBYDB_INTIALISATION_OPTIONS);
		toolKit.adapt(standbyDatabaseInitializationGroup);

		this.useExistingDatabaseButton = toolKit.createButton(standbyDatabaseInitializationGroup,
				IAManager.SETUP_HADR_STANDBYDB_USE_EXISTING_DATABASE, SWT.RADIO);
		this.useExistingDatabaseButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.useExistingDatabaseButton.setSelection(true);
		this.useExistingDatabaseButton.addSelectionListener(this);

		this.createNewDatabaseButton = toolKit.createButton(standbyDatabaseInitializationGroup,
				IAManager.SETUP_HADR_STANDBYDB_CREATE_NEW_DATABASE, SWT.RADIO);
		// The net start state is "use existing database" selected and "create new" cleared;
		// updateUI may then override both from the model.
		this.createNewDatabaseButton.setSelection(true);
		this.createNewDatabaseButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		this.createNewDatabaseButton.setSelection(false);
		this.createNewDatabaseButton.addSelectionListener(this);

		updateUI();
	}

	/**
	 * Updates page's UI with information retrieved from the Setup HADR
	 * command's model
	 */
	private void updateUI() {
		// Update the list of connection profile available for selection
		ArrayList<String> connectionProfiles = retrieveConnectionProfiles();
		// Items are replaced, not appended, and hold only the names that pass the filter in
		// retrieveConnectionProfiles.
		this.connectionProfileCombo.setItems(connectionProfiles.toArray(new String[0]));

		// Fetch standby connection profile from the command attributes. If a
		// connection profile is found in the command model then set the page's
		// UI from standby database information retrieved from the model
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHADRCommandAttributes
				.getStandbyConnectionProfile();

		if (standbyConnectionProfile != null) {
			// Select existing connection profile from the drop down list
			int index = this.connectionProfileCombo.indexOf(standbyConnectionProfile.getName());
			this.connectionProfileCombo.select(index);
			this.connectionProfileErrorDecoration.hide();

			// Update the initialization options depending on the flag
			// indicating if standby database should be created or not
			if (this.setupHADRCommand.isCreateNewStandbyDatabase()) {
				this.createNewDatabaseButton.setSelection(true);
				this.useExistingDatabaseButton.setSelection(false);
			} else {
				this.useExistingDatabaseButton.setSelection(true);
				this.createNewDatabaseButton.setSelection(false);
			}

			// Update the standby instance name text box from the command model
			this.standbyInstanceNameText.setText(this.setupHADRCommand.getStandbyInstanceName());

		} else {
			// No standby profile in the model yet, so the initialization options stay disabled
			// until a valid profile is loaded.
			enabletandbyDatabaseInitializationGroup(false);

		}

	}

	private void enabletandbyDatabaseInitializationGroup(boolean enabled) {
		this.useExistingDatabaseButton.setEnabled(enabled);
		this.createNewDatabaseButton.setEnabled(enabled);

	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Not used
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Only the profile combo and the three buttons are handled; events from any other widget
		// fall through.
		Control control = (Control) selectionEvent.widget;
		if (control != null) {
			if (control instanceof Combo) {
				// Handle events from Combo
				Combo combo = (Combo) control;
				if (combo.equals(this.connectionProfileCombo)) {
					handleConnectionProfileComboSelection();
				}

			} else if (control instanceof Button) {
				// Handle Events from Button
				Button button = (Button) control;

				// The flag is set from the getSelection() state of the button that fired the
				// event.
				if (button.equals(this.createNewDatabaseButton)) {
					// Modify flag in the command model to indicate that a new
					// database should be created during the command's
					// execution
					AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand,
							LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase(),
							this.createNewDatabaseButton.getSelection());

				} else if (button.equals(this.useExistingDatabaseButton)) {
					// Modify flag in the command model to indicate that the
					// setup HADR command should use the existing standby
					// database for the HADR configuration
					AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand,
							LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase(),
							!this.useExistingDatabaseButton.getSelection());

				} else if (button.equals(this.addConnectionProfileButton)) {
					createNewConnectionProfile();
				}

			}

		}

	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Not Used
	}

	/**
	 * Opens DatabaseManagerWizard() to allow the user to create a new
	 * connection profile that will be used for the standby
	 * database(s)/instance(s).
	 */
	private void createNewConnectionProfile() {
		DatabaseManagerWizard wizard = new DatabaseManagerWizard(this.setupHADRCommand);
		wizard.setWindowTitle(IAManager.SETUP_HADR_STANDBYDB_CREATE_PROFILE_ACTION_TITLE);

		// The wizard does not need a progress monitor
		wizard.setNeedsProgressMonitor(false);
		// Display.getCurrent() is non-null only on the UI thread, so this must run from a UI event
		// such as the add button.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();

		// If dialog was cancelled then do nothing otherwise refresh the page
		// UI.
		if (dialog.open() != Window.CANCEL) {
			handleStandbyConnectionProfileCreation();
		}
	}

	/**
	 * Callback method for handling user's selection of a connection profile
	 * from the standby connection profile combo box. This method updates the
	 * setup HADR command model and page's UI with information retrieved from
	 * the selected connection profile.
	 */
	private void handleConnectionProfileComboSelection() {
		boolean isProfileValid = true;
		// An empty combo text means nothing is selected, so the model and decoration are left
		// unchanged.
		if (!this.connectionProfileCombo.getText().isEmpty()) {
			// Retrieve the connection profile from the profile manager
			IConnectionProfile standbyConnectionProfile = ProfileManager.getInstance()
					.getProfileByName(this.connectionProfileCombo.getText());

			// Validates the selected connection profile
			isProfileValid = validateConnectionProfile(standbyConnectionProfile);
			// The instance name is set before the model update because
			// updateModelWithStandbyDatabaseInformation reads it back from the text box.
			if (isProfileValid) {
				// Update UI from standby connection profile information
				this.standbyInstanceNameText
						.setText(standbyConnectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance")); //$NON-NLS-1$

				// Updates setup HADR command model from standby database
				// information retrieved from the connection profile
				updateModelWithStandbyDatabaseInformation(standbyConnectionProfile);

				// Hide error decoration next to the connect profile combo box
				this.connectionProfileErrorDecoration.hide();
			} else {
				// The text is cleared before removeInvalidStandbyDatabaseInformationFromModel
				// runs, because that method copies the text box into the model's standby instance
				// name, which therefore becomes empty.
				this.connectionProfileCombo.deselectAll();
				this.standbyInstanceNameText.setText(""); //$NON-NLS-1$

				// Update page UI by showing the error decoration next to the
				// connection profile combo box to inform user that the
				// connection profile is invalid
				removeInvalidStandbyDatabaseInformationFromModel();
				this.connectionProfileErrorDecoration.show();
			}
		}
	}

	/**
	 * Callback method for handling the creation of a new connection profile
	 * which will be used to connect to a new or existing database(s)/
	 * instance(s). Once the profile is created, the method refreshes the page
	 * UI and populates it with the details of the connection profile that was
	 * just created.
	 */
	private void handleStandbyConnectionProfileCreation() {
		// Load created standby connection profile from the command model
		// and if the setup HADR model does not have a standby connection
		// object then do nothing
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		// Reads the profile the wizard stored in the command attributes; if the wizard stored
		// none, the page is left as it was.
		IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHADRCommandAttributes
				.getStandbyConnectionProfile();

		if (standbyConnectionProfile != null) {
			// Verify if the connection profile be used to connect to the
			// standby database(s)/instance(s) can be valid otherwise do not
			// load the connection profile in the page UI.
			boolean isProfileValid = validateConnectionProfile(standbyConnectionProfile);
			if (isProfileValid) {
				// The new name is appended at the end, so the list is not re-sorted alphabetically
				// after a profile is created.
				int index = this.connectionProfileCombo.getItemCount();
				this.connectionProfileCombo.add(standbyConnectionProfile.getName(), index);
				this.connectionProfileCombo.select(index);

				// Set standby database instance name from the connection
				// profile information
				this.standbyInstanceNameText
						.setText(standbyConnectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance")); //$NON-NLS-1$

				// Updates setup HADR command model from the standby database
				// information retrieved from the standby connection profile
				updateModelWithStandbyDatabaseInformation(standbyConnectionProfile);

				// Hide the decoration next to the connection profile combo box
				// to indicate that a valid connection profile has been loaded
				// on the page UI
				this.connectionProfileErrorDecoration.hide();
			} else {
				// The UI and model are reset before the delete, so a failed delete only leaves the
				// profile in the profile manager and is logged.
				try {
					this.connectionProfileCombo.deselectAll();
					this.standbyInstanceNameText.setText(""); //$NON-NLS-1$

					// Update page UI by showing the error decoration next
					// to the connection profile combo box to inform
					// user that the selected connection profile is invalid
					removeInvalidStandbyDatabaseInformationFromModel();
					this.connectionProfileErrorDecoration.show();

					// Delete the profile since it is not valid.
					ProfileManager.getInstance().deleteProfile(standbyConnectionProfile);
				} catch (ConnectionProfileException e) {
					Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);

				}
			}
		}
	}

	/**
	 * This method updates the setup HADR command model and page UI with the
	 * information of the selected standby database(s)/instance(s).
	 * 
	 * @param standbyConnectionProfile
	 *            The selected standby connection profile that will be used for
	 *            the setup HADR command execution
	 */
	private void updateModelWithStandbyDatabaseInformation(IConnectionProfile standbyConnectionProfile) {
		// The port is taken from the profile's connection URL and the host from its canonical host
		// name.
		int standbyInstancePortNumber = ConnectionService.getPortNumberFromURL(standbyConnectionProfile);
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		String standbyInstanceHostName = ConnectionService.getCanonicalHostName(standbyConnectionProfile);

		// Update the Setup HADR command model with standby database information
		// extracted from the connection profile

		// Standby connection Profile
		AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommandAttributes,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_StandbyConnectionProfile(),
				standbyConnectionProfile);

		// Alternate primary hostname and port number
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand.getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber(),
				standbyInstancePortNumber);

		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand.getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryHostName(),
				standbyInstanceHostName);

		// Standby instance name and host name
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StandbyInstanceName(),
				this.standbyInstanceNameText.getText());

		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StandbyHostName(), standbyInstanceHostName);

		// The initialization options are enabled only here, that is, once a valid standby profile
		// is in the model.
		enabletandbyDatabaseInitializationGroup(true);
		LUWSetupHADRCommandModelHelper commandModelHelper = (LUWSetupHADRCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(this.setupHADRCommand);
		// The reset comes before the initialize so the file system service is rebuilt for the
		// newly chosen standby profile.
		commandModelHelper.resetStandbyFileSystemService();
		commandModelHelper.initializeStandbyFileSystemService();

	}

	/**
	 * Clears every standby value that updateModelWithStandbyDatabaseInformation sets: the profile
	 * becomes null, the port -1 and the host names empty.
	 */
	private void removeInvalidStandbyDatabaseInformationFromModel() {
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);

		// Standby connection Profile
		AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommandAttributes,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_StandbyConnectionProfile(), null);

		// Alternate primary hostname and port number
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand.getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber(), -1);

		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand.getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryHostName(), ""); //$NON-NLS-1$

		// Standby instance name and host name
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StandbyInstanceName(),
				this.standbyInstanceNameText.getText());

		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StandbyHostName(), ""); //$NON-NLS-1$

		// Reset the flag indicating whether a new database will be created
		// during the execution of the HADR config command
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.setupHADRCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase(), false);

		LUWSetupHADRCommandModelHelper commandModelHelper = (LUWSetupHADRCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(this.setupHADRCommand);
		// Only a reset here, since there is no standby profile left to initialize the file system
		// service from.
		commandModelHelper.resetStandbyFileSystemService();

	}

	/**
	 * Validates the selected connection profile by verifying the following: -
	 * The selected instance has the same bit architecture as the primary
	 * instance - The selected instance is running on the same operating system
	 * as the primary instance - The selected instance has a Db2 version that is
	 * equal to the version running on the primary instance
	 * 
	 * @param standbyConnectionProfile
	 *            The connection profile associated with the standby
	 *            database(s)/standby instance(s)
	 * @return true if the connection profile can be used for the standby
	 *         database(s)/instance(s)
	 */
	private boolean validateConnectionProfile(IConnectionProfile standbyConnectionProfile) {
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) setupHADRCommandAttributes
				.getPrimaryConnectionProfile();

		LUWSetupHADRInstanceBitSize standbyInstanceBitSize = null;
		String standbyInstanceOSName = null;
		String standbyInstanceVersion = null;

		// Boolean flag indicating if the selected instance satisfies the
		// required validations or not
		boolean isConnectionProfileValid = true;

		// Message Dialog
		String messageDialogTitle = null;
		String messageDialogDescription = null;

		// Save the current cursor so it can be restored after switching to a
		// busy cursor
		Cursor defaultCursor = null;
		Cursor busyCursor = null;
		// The cursor is taken from the add button's shell, the shell hosting this page, so the
		// busy cursor shows while the command runs.
		Shell activeShell = this.addConnectionProfileButton.getShell();
		if (activeShell != null) {
			// Get Current shell and change its cursor
			defaultCursor = activeShell.getCursor();
			busyCursor = new Cursor(activeShell.getDisplay(), SWT.CURSOR_APPSTARTING);
			activeShell.setCursor(busyCursor);
		}
		// Standby OS, bit size and version are read from this command's output on the standby
		// instance, not from profile properties.
		String executionOutputString = LUWSetupHADRCommandModelHelper.executeCLPCommand(this.setupHADRCommand,
				"!db2pd -v -osinfo", standbyConnectionProfile); //$NON-NLS-1$

		// Set the shell cursor back to the default cursor
		if (activeShell != null) {
			activeShell.setCursor(defaultCursor);
			busyCursor.dispose();
		}

		// Extract standby instance information by analysing the
		// CLP command output
		if (executionOutputString != null && !executionOutputString.isEmpty()) {
			BufferedReader bufferedReader = new BufferedReader(new StringReader(executionOutputString));
			try {
				// The loop stops at the first OSName line, so the Instance and Informational
				// tokens lines are used only if they come before it; otherwise those values stay
				// null and the instance error dialog is shown.
				String executionOutputLine = bufferedReader.readLine();

				while (executionOutputLine != null) {
					if (executionOutputLine.trim().equals("")) { //$NON-NLS-1$
						// Ignore empty line
						executionOutputLine = bufferedReader.readLine();
						continue;
					}

					// Line starting with Instance will tell us if the instance
					// is a 32 or 64 bit architecture
					if (executionOutputLine.startsWith("Instance")) { //$NON-NLS-1$
						// Split on runs of spaces. tokens[3] equal to "32" gives BIT32; any other
						// value gives BIT64.
						String[] tokens = executionOutputLine.split("[ ]+"); //$NON-NLS-1$

						// If instance is running on a 32 bit machine, the
						// fourth
						// token would be 32 otherwise it will be 64.
						if (tokens[3].trim().equalsIgnoreCase("32")) { //$NON-NLS-1$
							standbyInstanceBitSize = LUWSetupHADRInstanceBitSize.BIT32;
						} else {
							standbyInstanceBitSize = LUWSetupHADRInstanceBitSize.BIT64;
						}
					}
					// Line starting with Informational tokens will tell us the
					// version of Db2
					else if (executionOutputLine
							.startsWith("Informational tokens")) { //$NON-NLS-1$
						String[] tokens = executionOutputLine.split("[ ]+"); //$NON-NLS-1$
						tokens = tokens[4].split("[.]"); //$NON-NLS-1$
						standbyInstanceVersion = tokens[0].concat(".").concat(tokens[1]); //$NON-NLS-1$

					}
					// Line starting with OSName will tell us the operating
					// system of
					// the instance
					else if (executionOutputLine.startsWith("OSName:")) { //$NON-NLS-1$
						String[] tokens = executionOutputLine.split("[ ]+"); //$NON-NLS-1$
						// The second token after "OSName:" is compared case-insensitively with the
						// primary's data server OS.
						standbyInstanceOSName = tokens[1].trim();

						// We have retrieved all the information needed so we
						// can
						// break from the while loop
						break;
					}
					executionOutputLine = bufferedReader.readLine();

				}
			} catch (Exception ex) {
				DMToolsPlugin.log(IStatus.ERROR, 0, "Failed to populate setup HADR params due to: " + ex.getMessage(), //$NON-NLS-1$
						ex);
			}

			// Extract primary instance information from the primary connection
			// profile
			String primaryInstanceOSName = ConnectionService.getDataServerOS(primaryConnectionProfile);
			String primaryInstanceName = primaryConnectionProfile.getBaseProperties()
					.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
			String primaryInstanceVersion = primaryConnectionProfile.getBaseProperties()
					.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$

			// Extract standby instance information from the standby
			// connection profile
			String standbyInstanceName = standbyConnectionProfile.getBaseProperties()
					.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
			String standbyInstanceHostName = ConnectionService.getCanonicalHostName(standbyConnectionProfile);

			// All three standby values must have been parsed; otherwise the raw command output is
			// shown in the instance error dialog instead.
			if (standbyInstanceOSName != null && standbyInstanceBitSize != null && standbyInstanceVersion != null) {
				// Instance labels used in the messages have the form "(host-instance)", for
				// example "(hosta-inst1)".
				String primaryInstanceDetails = (new StringBuilder()).append("(") //$NON-NLS-1$
						.append(setupHADRCommand.getPrimaryHostName())
						.append("-").append(primaryInstanceName) //$NON-NLS-1$
						.append(")").toString(); //$NON-NLS-1$
				String standbyInstanceDetails = (new StringBuilder()).append("(") //$NON-NLS-1$
						.append(standbyInstanceHostName)
						.append("-").append(standbyInstanceName) //$NON-NLS-1$
						.append(")").toString(); //$NON-NLS-1$

				// Verify if instance can be used for standby database(s) by
				// comparing the primary and standby instance information
				if (!primaryInstanceOSName.equalsIgnoreCase(standbyInstanceOSName)) {
					// Primary and standby instances are running on different
					// operating systems
					messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_TITLE;

					String primaryOSDetails = primaryInstanceOSName.toUpperCase();
					String standbyOSDetails = standbyInstanceOSName.toUpperCase();

					messageDialogDescription = (new StringBuilder())
							.append(IAManager.SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_MESSAGE)
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON,
									primaryInstanceDetails, primaryOSDetails))
							.append("\n") //$NON-NLS-1$
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON,
									standbyInstanceDetails, standbyOSDetails))
							.toString();

					isConnectionProfileValid = false;
				} else if (!setupHADRCommandAttributes.getPrimaryInstanceBitSize().equals(standbyInstanceBitSize)) {
					messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_TITLE;

					// The leading space in " 32" and " 64" is part of the value bound into the
					// message.
					String primaryBitSize = setupHADRCommandAttributes.getPrimaryInstanceBitSize()
							.equals(LUWSetupHADRInstanceBitSize.BIT32) ? " 32" //$NON-NLS-1$
									: " 64"; //$NON-NLS-1$
					String standbyBitSize = standbyInstanceBitSize.equals(LUWSetupHADRInstanceBitSize.BIT32)
							? " 32" : " 64"; //$NON-NLS-1$ //$NON-NLS-2$
					messageDialogDescription = (new StringBuilder())
							.append(IAManager.SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_MESSAGE)
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_PRIMARY_USING_BIT_SIZE,
									primaryInstanceDetails, primaryBitSize))
							.append("\n") //$NON-NLS-1$
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_STANDBY_USING_BIT_SIZE, standbyInstanceDetails, standbyBitSize))
							.toString();

					isConnectionProfileValid = false;

				} else if (!primaryInstanceVersion.equalsIgnoreCase(standbyInstanceVersion)) {
					messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_TITLE;
					String primaryVersion = primaryInstanceVersion.toUpperCase();
					String standbyVersion = standbyInstanceVersion.toUpperCase();

					messageDialogDescription = (new StringBuilder())
							.append(IAManager.SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_MESSAGE)
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON_DB2,
									primaryInstanceDetails, primaryVersion))
							.append("\n") //$NON-NLS-1$
							.append(NLS.bind(IAManager.SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON_DB2,
									standbyInstanceDetails, standbyVersion))
							.toString();

					isConnectionProfileValid = false;
				}

			} else {
				openInstanceErrorDialog(executionOutputString);
				return false;
			}

			if (!isConnectionProfileValid) {
				openMessageDialog(messageDialogTitle, messageDialogDescription);
			}

		} else {
			// No usable output came back from the standby, so the raw output, even if empty or
			// null, is shown to the user.
			openInstanceErrorDialog(executionOutputString);
			isConnectionProfileValid = false;
		}

		return isConnectionProfileValid;
	}

	private void openInstanceErrorDialog(String messageDescription) {
		// Could not able to get the information about the standby
		// instance from the CLP command
		String messageDialogTitle = IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_TITLE;
		String messageDialogDescription = (new StringBuilder())
				.append(IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_DESCRIPTION).append("\n\n") //$NON-NLS-1$
				.append(IAManager.SETUP_HADR_STANDBYDB_INSTANCE_ERROR_EXPLANATION).append(messageDescription)
				.toString();
		openMessageDialog(messageDialogTitle, messageDialogDescription);
	}

	private void openMessageDialog(String messageTitle, String messageDescription) {
		// A warning with a single Close button at index 0, which is also the default button.
		MessageDialog messageDialog = new MessageDialog(Display.getDefault().getActiveShell(), messageTitle, null,
				messageDescription, MessageDialog.WARNING, new String[] { IDialogConstants.CLOSE_LABEL }, 0);
		int result = messageDialog.open();
		if (result == IDialogConstants.CANCEL_ID) {
			return;
		}
	}

	/**
	 * Retrieve the names of the connection profiles that can be used for the
	 * standby database.
	 * 
	 * @return {@link ArrayList} of connection profiles name
	 */
	private ArrayList<String> retrieveConnectionProfiles() {
		LUWSetupHADRCommandAttributes setupHadrCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) setupHadrCommandAttributes
				.getPrimaryConnectionProfile();
		ArrayList<String> connectionProfileList = new ArrayList<String>();

		// Collect some common properties of the primary connection profile from
		// the connection profile base properties
		String primaryInstanceOSName = ConnectionService.getDataServerOS(primaryConnectionProfile);
		// Only profiles whose database name exactly matches the primary database name
		// (case-sensitive) are offered.
		String primaryDatabaseName = this.setupHADRCommand.getPrimaryDatabaseName();
		// Loop over all the connection profiles and verify if they meet the
		// validation criteria imposed by the setup HADR command
		for (IConnectionProfile connectionProfile : ProfileManager.getInstance()
				.getProfilesByCategory("org.eclipse.datatools.connectivity.db.category")) { //$NON-NLS-1$
			String standbyInstanceOSName = ConnectionService.getDataServerOS(connectionProfile);
			String standbyInstanceVendor = connectionProfile.getBaseProperties()
					.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			String standbyDatabaseName = connectionProfile.getBaseProperties()
					.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

			// A profile qualifies when its vendor is "DB2 UDB", it is not the primary profile
			// (compared by name), its OS and database name are set, its OS is "UNKNOWN" or matches
			// the primary's OS ignoring case, and its database name equals the primary's. An
			// "UNKNOWN" OS is let through here and checked later by validateConnectionProfile once
			// the profile is selected.
			if (standbyInstanceVendor.equals("DB2 UDB") && // Ensure that //$NON-NLS-1$
																	// the
																	// standby
																	// instance
																	// is a DB2
					!connectionProfile.getName().equals(primaryConnectionProfile.getName()) && // Ensures
																								// that
																								// the
																								// connection
																								// does
																								// not
																								// match
																								// the
																								// primary
																								// connection
																								// profile
					standbyInstanceOSName != null && standbyDatabaseName != null && // Makes
																					// sure
																					// that
																					// the
																					// instance
																					// operating
																					// system
																					// and
																					// database
																					// are
																					// not
																					// null
					(standbyInstanceOSName.equalsIgnoreCase("UNKNOWN") || // Compare //$NON-NLS-1$
																									// the
																									// instance
																									// operating
																									// system
					standbyInstanceOSName.equalsIgnoreCase(primaryInstanceOSName)) && // With
																						// the
																						// primary
																						// instance
																						// operating
																						// system
					standbyDatabaseName.equals(primaryDatabaseName) // Verifies
																	// that the
																	// standby
																	// database
																	// matches
																	// the
																	// primary
																	// database
																	// name
			) {
				// If all the conditions have been satisfied then the connection
				// profile is a valid standby connection profile
				connectionProfileList.add(connectionProfile.getName());
			}
		}

		// Sort the connect list in alphabetical order
		Collections.sort(connectionProfileList, String.CASE_INSENSITIVE_ORDER);

		// Names are sorted case-insensitively, so "alpha" and "Beta" appear in that order.
		return connectionProfileList;
	}

}
