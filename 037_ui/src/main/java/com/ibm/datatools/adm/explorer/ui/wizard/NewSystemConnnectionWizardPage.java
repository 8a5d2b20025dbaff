package com.ibm.datatools.adm.explorer.ui.wizard;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileManager;
import org.eclipse.datatools.connectivity.internal.ui.ConnectionProfileManagerUI;
import org.eclipse.datatools.connectivity.internal.ui.DriverListCombo;
import org.eclipse.datatools.connectivity.internal.ui.wizards.DriverUIContributorComposite;
import org.eclipse.datatools.connectivity.internal.ui.wizards.ProfileWizardProvider;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.datatools.connectivity.ui.wizards.IProfileWizardProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * NewSystemConnnectionWizardPage defines the GUI for connection information to be entered for a connection
 * to a system
 */
public final class NewSystemConnnectionWizardPage extends WizardPage implements IDriverUIContributorInformation {

	private Label nameLabel;
	private Text nameText;
	private Button testConnectionButton;
	private List connectionProfileTypeList;
	private DriverListCombo driverCombo;
	private Button defaultNamingConventionButton;
	private DriverUIContributorComposite contributedUIComposite;
	private Properties properties = null;
	
	private Collator collator = Collator.getInstance(Locale.getDefault());
	private Hashtable<String, String> connectionProfileIDTable = null;
	boolean isConnectionPropertiesChanged = false;

	/**
	 * A List selection index is -1 or higher, so -2 never matches. The first
	 * handleConnectionProfileTypeSelection call therefore always refreshes the driver combo.
	 */
	private int previousSelection = -2;

	/**
	 * constructor used by the NewSystemConnectionWizard class
	 */
	protected NewSystemConnnectionWizardPage(String pageName) {
		super(pageName);
		setTitle(IAManager.NewSystemConnectionWizardPage_title);
		setDescription(IAManager.NewSystemConnectionWizardPage_description);
	}

	/**
	 * createControl sets up the GUI for the wizard page
	 */
	public void createControl(Composite parent) {
		Composite baseComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		// With equal columns, the profile type list gets one third of the width and the driver
		// area, spanning two, gets two thirds.
		layout.makeColumnsEqualWidth = true;
		baseComposite.setLayout(layout);
		baseComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		/** Composite holds group box controls for connection naming */
		Composite nameComposite = new Composite(baseComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		nameComposite.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 3;
		nameComposite.setLayoutData(gridData);

		/** Composite holds the list of connection profiles */
		Composite typeComposite = new Composite(baseComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		typeComposite.setLayout(layout);
		gridData = new GridData(GridData.FILL_BOTH);
		typeComposite.setLayoutData(gridData);

		/** Composite holds the Driver Selection List and the Driver UI Composite */
		Composite driverComposite = new Composite(baseComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		driverComposite.setLayout(layout);
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		driverComposite.setLayoutData(gridData);

		/** Composite holds the driver definition combo */
		Composite driverComboComposite = new Composite(driverComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		driverComboComposite.setLayout(layout);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		driverComboComposite.setLayoutData(gridData);
		
		/** GroupBox for connection naming */
		Group nameGroup = new Group(nameComposite, SWT.NONE);
		nameGroup.setText(IAManager.NewSystemConnectionWizardPage_connectionIdentificationGroupLabel);
		nameGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 2;
		nameGroup.setLayout(layout);

		defaultNamingConventionButton = new Button(nameGroup, SWT.CHECK);
		defaultNamingConventionButton.setText(IAManager.NewSystemConnectionWizardPage_defaultNamingConventionCheckboxLabel);
		// Checked by default, so the name is generated from the system name and the text field
		// starts disabled.
		defaultNamingConventionButton.setSelection(true); // default checked
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		defaultNamingConventionButton.setLayoutData(gridData);
		defaultNamingConventionButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				handleDefaultNamingConventionSelection();
			}
		});

		nameLabel = new Label(nameGroup, SWT.None);
		nameLabel.setLayoutData(new GridData());
		nameLabel.setText(IAManager.NewSystemConnectionWizardPage_connectionNameLabel);

		nameText = new Text(nameGroup, SWT.BORDER);
		nameText.setEnabled(false);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		nameText.setLayoutData(gridData);
		nameText.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				// determinePageCompletion sets page completion and the error message itself; its
				// return value is not needed here.
				determinePageCompletion();
			}
		});
		
		/** The label for the list of connection profiles */
		Label connectionProfileTypeLabel = new Label(typeComposite, SWT.None);
		connectionProfileTypeLabel.setLayoutData(new GridData());
		connectionProfileTypeLabel.setText(IAManager.NewSystemConnectionWizardPage_connectionTypeLabel);
		
		/** The list of connection profiles, e.g. JDBC */
		connectionProfileTypeList = new List(typeComposite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		gridData = new GridData(GridData.FILL_BOTH);
		connectionProfileTypeList.setLayoutData(gridData);
		connectionProfileTypeList.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				handleConnectionProfileTypeSelection();
			}
		});

		/** provides a means of testing the connection */
		testConnectionButton = new Button(typeComposite, SWT.NONE);
		testConnectionButton.setText(IAManager.NewSystemConnectionWizardPage_testConnectionButtonLabel);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.BEGINNING;
		testConnectionButton.setLayoutData(gridData);
		testConnectionButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				handleTestConnection(true);
			}
		});
		
		// use a DriverListCombo for the driver selection
		driverCombo = new DriverListCombo();
		driverCombo.setShowEditButton(false);
		driverCombo.setShowNewDriverButton(false);
		driverCombo.setShowGenericDriverButton(false);
		driverCombo.setLabelText(IAManager.NewSystemConnectionWizardPage_driverListCombo);
		driverCombo.setNullDriverIsValid(true);
		
		//limit the list shown to drivers for a specified category
		driverCombo.setCategory("com.ibm.datatools.adm.explorer.ui.systems");
		
		//create the combo
		driverCombo.createContents(driverComboComposite);
		driverCombo.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				handleDriverComboSelection(e);
			}
		});

		//create the UI Composite
		contributedUIComposite = new DriverUIContributorComposite(driverComposite, this, this, false);
		
		// field-level help for connection parameters Wizard page of RDB connection wizard
		PlatformUI.getWorkbench().getHelpSystem().setHelp(baseComposite, "com.ibm.datatools.connection.ui.rdbconn_wiz_connparam");
		
		setControl(baseComposite);
		// Must follow creation of every control, because selecting the first profile type
		// refreshes the driver combo.
		initialize();
	}
	
	private void handleDefaultNamingConventionSelection() {
		if (defaultNamingConventionButton.getSelection()) {
			nameText.setEnabled(false);
			updateConnectionName();
		}
		else {
			nameText.setEnabled(true);
		}		
	}

	private void handleDriverComboSelection(ChangeEvent e) {
		if (driverCombo.getErrorMessage() != null) {
			// The error is only set here, not cleared. determinePageCompletion clears it once the
			// page is complete.
			this.setErrorMessage(driverCombo.getErrorMessage());
		}

		// copy the driver's properties if a driver is selected
		if (driverCombo.getSelectedDriverInstance() != null) {
			// The driver's base properties are copied, so values set on this page do not change
			// the driver instance's own set. With no driver selected, the previous properties
			// stay.
			properties = copyProperties(driverCombo.getSelectedDriverInstance().getPropertySet().getBaseProperties());
			properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverCombo.getSelectedDriverID());
		}
		
		//update the driver selection for the contributed UI composite
		this.contributedUIComposite.setDriverTemplateID(driverCombo.getSelectedDriverID());
	}

	/**
	 * handleConnectionProfileTypeSelection registers a change to the selected profile type by updating
	 * the driver combo and its UI
	 */
	private void handleConnectionProfileTypeSelection(){
		int currentSelection = connectionProfileTypeList.getSelectionIndex();
		// Reselecting the same type does nothing. Every type uses the same category, so each gets
		// the same driver list, with the first entry preselected.
		if(currentSelection != previousSelection){
			// pick first driver
			driverCombo.setCategory("com.ibm.datatools.adm.explorer.ui.systems");
			driverCombo.refreshCombo();
			if (driverCombo.getCombo().getItemCount() > 0) {
				driverCombo.getCombo().select(0);
			}
			previousSelection = currentSelection;
		}
	}
	
	/**
	 * initialize() updates the GUI with the connection profile types of the systems category
	 */
	public void initialize(){
		connectionProfileIDTable = new Hashtable<String, String>();
		ConnectionProfileManagerUI profileManager = ConnectionProfileManagerUI.getInstance();
		Map wizards = profileManager.getNewWizards();
		Set wizardKeyset = wizards.keySet();
		Iterator wizardKeys = wizardKeyset.iterator();
		ArrayList connectionProfiles = new ArrayList();
		while(wizardKeys.hasNext()){
			IProfileWizardProvider wizard = (IProfileWizardProvider)wizards.get(wizardKeys.next());
			// Only ProfileWizardProvider entries expose a profile ID; other wizards are not
			// listed.
			if(wizard instanceof ProfileWizardProvider){
				String profileID = ((ProfileWizardProvider)wizard).getProfile();
				String category = ConnectionProfileManager.getInstance().getProvider(profileID).getCategory().getId();
				if(category.equals("com.ibm.datatools.adm.explorer.ui.systems")){
					connectionProfiles.add(wizard.getName());
					// Display names are keys. If two wizards share a name, the table keeps only
					// the last profile ID while the list shows the name twice.
					connectionProfileIDTable.put(wizard.getName(), profileID);
				}
			}
		}
		//sort the connectionProfiles by name
		Collections.sort(connectionProfiles, new Comparator(){
			public int compare(Object string1, Object string2) {
				// Locale-aware ordering through the default-locale Collator rather than plain
				// String order.
				return collator.getCollationKey((String)string1).compareTo(collator.getCollationKey((String)string2));
			}
		});
		
		Iterator connectionProfilesIterator = connectionProfiles.iterator();
		while(connectionProfilesIterator.hasNext()){
			connectionProfileTypeList.add((String)connectionProfilesIterator.next());
		}
		
		// With no matching profile types, nothing is selected and the driver combo is not
		// refreshed.
		if(connectionProfileTypeList.getItemCount() > 0)
		{
			connectionProfileTypeList.select(0);
			handleConnectionProfileTypeSelection();
		}
	}
	
	public Properties getProperties() {
		return this.properties;
	}
	
	public void setProperties(Properties props) {
		properties = props;
		// The name is regenerated only while default naming is checked; a name the user typed is
		// kept.
		if(defaultNamingConventionButton.getSelection()){
			updateConnectionName();
		}
		setPageComplete(determinePageCompletion());
		// Reset each time the page becomes visible, so it reports only changes made since it was
		// last shown.
		this.isConnectionPropertiesChanged = true;
		notifyPropertiesChanged();
	}
	
	protected void notifyPropertiesChanged() {
		((NewSystemConnectionWizard)getWizard()).notifyConnectionPropertiesChanged();
	}
	
	private void updateConnectionName(){
		// Requires properties to be set. Without a system name property, the name field is left
		// unchanged.
		String database = properties.getProperty("com.ibm.datatools.adm.explorer.ui.systemName");
		if(database != null){
			nameText.setText(createUniqueConnectionName(database));
		}
	}

	private Properties copyProperties(Properties properties){	  
		Properties copy = new Properties();
		Enumeration propertyKeys = properties.keys();
		while(propertyKeys.hasMoreElements()){
			Object key = propertyKeys.nextElement();
			copy.put(key, properties.get(key));
		}
		return copy;	
	}
	
	/**
	 * determinePageCompletion validates the input values and completes the page if:
	 * - the user provided connection profile is OK
	 * - the user provided connection name is not null and unique to existing connections
	 * @return the completion status of the page
	 */
	public boolean determinePageCompletion() {
		
		boolean isComplete = true;
		
		if(!contributedUIComposite.determineContributorCompletion()) {
			isComplete = false;
		}
		else {
			/* verify text is not null and is valid connection name */
			if (nameText.getText().trim().length() < 1 || (ProfileManager.getInstance().getProfileByName(nameText.getText().trim()) != null)) {
				this.setErrorMessage(IAManager.NewSystemConnectionWizardPage_uniquenameValidationMessage);
				isComplete = false;
			}			
		}
		
		if(isComplete) {
			this.setErrorMessage(null);
		}
		
		// Testing is only offered once the page is complete.
		testConnectionButton.setEnabled(isComplete);
		
		setPageComplete(isComplete);
		return isComplete;
	}

	/**
	 * getConnectionProfileID returns the profile ID for the selected profile
	 * @return the profile ID
	 */
	public String getConnectionProfileID(){
		String profileID = "";
		// Maps the selected display name back to its profile ID, so a type must be selected.
		profileID = connectionProfileIDTable.get(connectionProfileTypeList.getItem(connectionProfileTypeList.getSelectionIndex()));
		return profileID;
	}
	
	/**
	 * getConnectionName returns the trimmed connection name entered on the page
	 * @return the connection name
	 */
	public String getConnectionName(){
		return nameText.getText().trim();
	}
	
	/**
	 * handleTestConnection tests the connection validity to the user specified system using the 
	 * user specified connection profile parameters.
	 * @param isShowConnectSuccessMessage when set to false, suppresses the test connection success message
	 * @return true if the connection was valid, else return false
	 */
	private boolean handleTestConnection(boolean isShowConnectSuccessMessage) {
		
		boolean isTestSucceeded = false;
		ConnectionProfile connection = null;

		// A throwaway profile built from the current name, type and properties; only its ping
		// connection is used.
		connection = new ConnectionProfile(getConnectionName(),"",getConnectionProfileID(),null,false);
		connection.setBaseProperties(getProperties());
		
		//Test the connection
		if (connection != null) {
			IConnection testConnection = connection.createConnection("org.eclipse.datatools.connectivity.connectionFactory.pingFactory");
			if (testConnection != null) {
				if (testConnection.getConnectException() != null) {
					Throwable exception = testConnection.getConnectException();
					if(exception instanceof ClassNotFoundException){
						DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionAction_newSystemConnectionWizardTitleLabel, IAManager.NewSystemConnectionWizardPage_ClassNotFoundMessage);
						dm.run();
					}else if (exception instanceof NumberFormatException) {						
						// A NumberFormatException message gets the generic unable-to-connect text
						// put in front of it.
						DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionAction_newSystemConnectionWizardTitleLabel, IAManager.NewSystemConnectionWizardPage_unableToConnectMessage + exception.getLocalizedMessage());
						dm.run();
					}else{
						DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionAction_newSystemConnectionWizardTitleLabel, exception.getLocalizedMessage());
						dm.run();
					}
					// The test connection is closed on both failure and success.
					testConnection.close();
				} else {
					if(isShowConnectSuccessMessage) {
						DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionAction_newSystemConnectionWizardTitleLabel, IAManager.NewSystemConnectionWizardPage_testConnectionSucceededMessage);
						dm.run();
					}
					testConnection.close();
					isTestSucceeded = true;
				}
			}
		}
		
		return isTestSucceeded;
	}

	/**
	 * run method to popup information message
	 */
	private class DisplayMessage implements Runnable {
		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			MessageDialog.openInformation(getShell(), title, message);
		}
	}
	
	/**
	 * createUniqueConnectionName is a private method that generates a unique name for the connection
	 * @param baseName is the prefix string of text to be used in forming the unique connection name
	 * @return the new unique connection name
	 */
	private String createUniqueConnectionName(String baseName){
		
		String uniqueName = baseName;
		String appendName = "";
		int i = 0;
		// The base name is tried first, then numbered suffixes starting at 1. Example: if "SYS"
		// and "SYS1" exist, the result is "SYS2".
		while(ProfileManager.getInstance().getProfileByName(uniqueName) != null){
			i++;
			appendName = String.valueOf(i);
			uniqueName = baseName + appendName;
		}
		return uniqueName;
		
	}
	
	public IWizardPage getNextPage(){
		IWizardPage nextPage = null;
		// Moving on connects silently first. On failure the error dialog is shown and null keeps
		// the user on this page.
		if(handleTestConnection(false)){
				nextPage = super.getNextPage();
		}
		return nextPage;
	}		

	/**
	 * The inherited WizardPage version also calls getNextPage, which would open a test connection
	 * on every button update. Completion alone decides here.
	 */
	public boolean canFlipToNextPage(){
		return isPageComplete();
	}
	
	/**
	 * @return whether the connection properties have changed
	 */
	public boolean isConnectionPropertiesChanged() {
		return isConnectionPropertiesChanged;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Cleared on each show, so isConnectionPropertiesChanged reflects only edits made
			// during this visit.
			this.isConnectionPropertiesChanged = false;
		}
	}
}
