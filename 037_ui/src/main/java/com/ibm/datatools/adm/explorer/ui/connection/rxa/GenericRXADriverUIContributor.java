package com.ibm.datatools.adm.explorer.ui.connection.rxa;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * @see IDriverUIContributor
 */
public abstract class GenericRXADriverUIContributor implements IDriverUIContributor, Listener {

	// True if the UI should be in read-only mode.
	private boolean isReadOnly = false;

	// The control for driver properties specific to this contributed UI.
	private ScrolledComposite parentComposite;

	// The parent (or container) page for this UI.
	protected DialogPage parentPage;

	// The label for specifying the host.
	private Label hostLabel;
	
	// The text field for specifying the host.
	protected Text hostText;
	
	// The label for specifying the user name.
	private Label usernameLabel;
	
	// The text field for specifying the user name.
	private Text usernameText;

	// The label for specifying the password.
	private Label passwordLabel;
	
	// The text field for specifying the password.
	private Text passwordText;
	
	// The check box which indicates that the password for this connection should be saved.
	private Button savePasswordButton;

	// The configuration properties used to transfer information between this contributed UI and the parent page.
	protected Properties properties;
	
	// Provides details about the contributor in which this UI is used.
	private IDriverUIContributorInformation contributorInformation;
	
	/**
	 * Determines if this contributed UI is in a complete and consistent state.
	 * Sets the container page's error message if not complete and consistent.
	 *
	 * @return boolean true if this contributed UI is in a complete and consistent state
	 */
	public boolean determineContributorCompletion() {
		
		// Get the system name
		String hostString = properties.getProperty("com.ibm.datatools.adm.explorer.ui.systemName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Validate the system name
		if (hostString.length() < 1) {
			// Checks run in the order host, user name, password; the first empty value sets the
			// page error and stops, so only one message shows at a time.
			parentPage.setErrorMessage(IAManager.GenericRXA_SpecifySystemName);
			return false;
		}
		
		// Get the user name
		String userName = properties.getProperty("com.ibm.datatools.adm.explorer.ui.userName"); //$NON-NLS-1$
		
		// Validate the user name
		if (userName.length() < 1) {
			parentPage.setErrorMessage(IAManager.GenericRXA_SpecifyUserName);
			return false;
		}
		
		// Get the password
		String password = properties.getProperty("com.ibm.datatools.adm.explorer.ui.password"); //$NON-NLS-1$
		
		// Validate the password
		if (password.length() < 1) {
			// The host is trimmed before it is stored but the password is not, so a password of
			// only spaces passes this check while such a host fails.
			parentPage.setErrorMessage(IAManager.GenericRXA_SpecifyPassword);
			return false;
		}
		
		// Otherwise, the UI is complete
		parentPage.setErrorMessage(null);
		// Clearing the message here is what removes an error left by an earlier failed check.
		return true;
	}

	/**
	 * Returns the UI that is contributed for the selected JDBC driver.
	 *
	 * @param parent the parent Composite
	 * @param readOnly true if the provided Composite should not be modifiable
	 * @return Composite for the contributed UI
	 */
	public Composite getContributedDriverUI(Composite parent, boolean readOnly) {

		// If the contributed driver UI doesn't exist or it is no longer the appropriate type (modifiable or read-only)
		if (parentComposite == null || parentComposite.isDisposed() || isReadOnly != readOnly) {

			// Store the read-only flag
			isReadOnly = readOnly;

			// Declare a shared local variable for the combined style.
			int composedStyle;

			// If the provided Composite should not be modifiable (and initial contributor text boxes should be disabled)
			if (readOnly) {
				// Use the "read-only" ("disabled") flag to disable initial contributor text boxes.
				composedStyle = SWT.READ_ONLY;
			} else {
				// Use no flags so that initial contributor text boxes can be freely modified.
				composedStyle = SWT.NONE;
			}

			// Add a scolled composite to the tab container. 
			parentComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);		
			
			// Set the expand attribute of the scrolled composite so that it can expand to fit the space
			parentComposite.setExpandHorizontal(true);
			// Together with the minimum size set after the controls are built, this shows scroll
			// bars only when the area is smaller than the tab folder needs.
			parentComposite.setExpandVertical(true);
			
			// Supply a layout manager.
			parentComposite.setLayout(new GridLayout());
			
			// Add the tab folder
			TabFolder tabComposite = new TabFolder(parentComposite, SWT.TOP);
																					
			// Add a tab for the General contributed driver UI
			TabItem driverOptionsTab = new TabItem(tabComposite, SWT.NONE);
		  	driverOptionsTab.setText(IAManager.GenericRXA_GeneralUITabLabel);
			
			// Add a composite for the General tab
			Composite driverOptionsComposite = new Composite(tabComposite, SWT.NONE);
			
			// Set up a layout for the composite
			GridLayout layout = new GridLayout();
			// Three columns: each label takes one and its field spans the other two, while the
			// save-password check box spans all three. Controls added by
			// getAdditionalContributedDriverUI land between the password row and the check box and
			// must fit this grid.
			layout.numColumns = 3;
			driverOptionsComposite.setLayout(layout);
		
			// Set the control of the first tab
			driverOptionsTab.setControl(driverOptionsComposite);
			
			// Add a label for the host.
			hostLabel = new Label(driverOptionsComposite, SWT.NONE);
			hostLabel.setText(IAManager.GenericRXA_HostLabel);
			
			// Set the vertical alignment.
			GridData gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			hostLabel.setLayoutData(gd);
			
			// Add a text field for the host.
			hostText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | composedStyle);
												
			// Create the grid data object for the host text.
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			hostText.setLayoutData(gd);
				
			// Add a label for the user name
			usernameLabel = new Label(driverOptionsComposite, SWT.NONE);
			usernameLabel.setText(IAManager.GenericRXA_UserNameLabel);
			
			// Set the vertical alignment.
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			usernameLabel.setLayoutData(gd);
			
			// Add a text field for the user name
			usernameText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | composedStyle);
																	
			// Create the grid data object for the user name text.
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			usernameText.setLayoutData(gd);
						
			// Add a label for the password
			passwordLabel = new Label(driverOptionsComposite, SWT.NONE);
			passwordLabel.setText(IAManager.GenericRXA_PasswordLabel);

			// Set the vertical alignment.
			gd = new GridData();
			gd.verticalAlignment = SWT.BEGINNING;
			passwordLabel.setLayoutData(gd);
		
			// Add a password field for the password.
			passwordText = new Text(driverOptionsComposite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD | composedStyle);
																						
			// Create the grid data object for the password text.
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			passwordText.setLayoutData(gd);
															
			// Add UI controls specific to the implementer subclass.
			getAdditionalContributedDriverUI(driverOptionsComposite, readOnly);
			
			// Add the check box which indicates that the password for this connection should be saved.
			savePasswordButton = new Button(driverOptionsComposite, SWT.CHECK);
			savePasswordButton.setText(IAManager.GenericRXA_SavePasswordButtonLabel);
																						
			// Create the grid data object for the save password button.
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.verticalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 3;
			gd.grabExcessHorizontalSpace = true;
			savePasswordButton.setLayoutData(gd);
		
			// Populate the scrolled composite with the tab folder
			parentComposite.setContent(tabComposite);
			
			// Set the minimum size of the scrolled composite	
			parentComposite.setMinSize(tabComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
													
			// Listeners are added only after every control, including the subclass ones and the
			// check box, exists, since addListeners dereferences each field.
			initialize();
		}
		// Later calls return the same composite unless it was disposed or the read-only mode
		// changed; only then are new controls built and listeners attached to them.
		return parentComposite;
	}
	
		/**
	 * Add listeners.
	 *
	 */
	private void initialize() {
		
		addListeners();
	}

	/**
	 * Adds the listeners for the specified controls. 
	 */
	protected void addListeners() {
			
		// Each change in these fields calls handleEvent, which rewrites all three properties; an
		// override of addListeners that skips super leaves them unsaved.
		hostText.addListener(SWT.Modify, this);
		usernameText.addListener(SWT.Modify, this);
		passwordText.addListener(SWT.Modify, this);
		savePasswordButton.addListener(SWT.Selection, this);
	}

	/**
	 * Handle an event that occurred on the contributed driver UI.
	 *
	 * @param event describes the event
	 */
	public void handleEvent(Event event) {

		// In read-only mode nothing is written to properties. The check box is created without the
		// read-only style, so a click is undone here by flipping its state back.
		if (isReadOnly) {
			if (event.widget == savePasswordButton) {
	
				// Undo the change to the save password button.
				this.savePasswordButton.setSelection(!this.savePasswordButton.getSelection());
			}
		}
		else {
			// Store the entered connection information
			setConnectionInformation();
		}
	}
	
	/**
	 * Sets the properties used to define the connection profile based on the selections made in this wizard page.
	 *
	 */
	protected void setConnectionInformation() {
			
		// Set the properties
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", hostText.getText().trim()); //$NON-NLS-1$
		// Only the host is trimmed; user name and password are stored exactly as typed.
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.userName", usernameText.getText()); //$NON-NLS-1$
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.password", passwordText.getText()); //$NON-NLS-1$
		
		// Set the contributor information, which is used by profile property pages.
		contributorInformation.setProperties(properties);
	}

	/**
	 * Returns a list of the current contributed properties, which can be used by the parent page as the basis for a summary or confirmation UI
	 * 
	 * @return List null -- this data is not used today
	 */
	public List getSummaryData() {

		return null;
	}
	
	/**
	 * Load the Properties object, in order to populate the UI when it is shown.
	 */
	public void loadProperties()
	{
		// Read the stored values first, since each setText stores all fields into the properties
		String host = properties.getProperty("com.ibm.datatools.adm.explorer.ui.systemName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String userName = properties.getProperty("com.ibm.datatools.adm.explorer.ui.userName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String password = properties.getProperty("com.ibm.datatools.adm.explorer.ui.password", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Set the host name, user name and password
		hostText.setText(host);
		usernameText.setText(userName);
		passwordText.setText(password);
	}
	
	/**
	 * Called after the contributed driver UI is created but before it shows, to allow the implementer to cache the containing wizard page.
	 *
	 * @param parentPage the containing wizard page
	 */
	public void setDialogPage(DialogPage parentPage) {
	
		// Must be set before determineContributorCompletion runs, since every outcome writes the
		// page's error message.
		this.parentPage = parentPage;
	}
	
	/**
	 * Called after the contributed driver UI is created but before it shows, to allow the implementer to retain the provided contributor information for later use.
	 *
	 * @param contributorInformation provides details about the contributor in which this UI is used
	 */
	public void setDriverUIContributorInformation(IDriverUIContributorInformation contributorInformation) {

		this.contributorInformation = contributorInformation;
		// Must be called before any field is edited: setConnectionInformation and
		// determineContributorCompletion both use properties and contributorInformation.
		this.properties = this.contributorInformation.getProperties();
	}
	
	/**
	 * Allows the implementer to create UI controls specific to the subclass.
	 *
	 * @param parent the parent Composite
	 * @param readOnly true if the provided Composite should not be modifiable
	 */
	protected abstract void getAdditionalContributedDriverUI(Composite parent, boolean readOnly);
}
