package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import com.ibm.datatools.cloudscape.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Driver UI contributor for Cloudscape connection profiles
 */
public class CloudscapeDriverUIContributor implements IDriverUIContributor, Listener {

	private static final ResourceLoader resource = ResourceLoader.INSTANCE;
	private static final String CUI_NEWCW_DBLOCATION_LBL_UI_ = resource.queryString("CUI_NEWCW_DBLOCATION_LBL_UI_");
	private static final String CUI_NEWCW_DBBROWSE_BTN_UI_ = resource.queryString("CUI_NEWCW_DBBROWSE_BTN_UI_");
	private static final String CUI_NEWCW_CREATEDB_BTN_UI_ = resource.queryString("CUI_NEWCW_CREATEDB_BTN_UI_");
	private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = resource.queryString("CUI_NEWCW_CONNECTIONURL_LBL_UI_");
	
	private static final String CUI_NEWCW_DBLOCATION_CLOUDSCAPE_UI_ = resource.queryString("CUI_NEWCW_DBLOCATION_CLOUDSCAPE_UI_");

	
	/*--------------------------------
	 * RESOURCE KEYS
	 * 
	 * Loaded through ResourceLoader.
	 */
	private static final String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_ = resource.queryString("CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_");
	private static final String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_ = resource.queryString("CUI_NEWCW_URL_SUMMARY_DATA_TEXT_");

	/*-------------------------------
	 * MEMBER VARIABLES
	 * 
	 */
	// member variables required as part of the responsibilities of the 
	// UI contributor interface.
	private Label databaseLabel;
	private Text databaseText;

	//Browse button
	private Button browseDBLocation;

	//Create database checkbox
	private Button createCheck;
	
	//Connection URL information for user
	private Label urlLabel;
	private Text urlText;
	private static final String CREATE_EQUALS_TRUE_TEXT = "create=true";
	
	//SWT elements required
	private DialogPage parentPage;
	private ScrolledComposite parentComposite;
	
	//The Properties class is used to set and get properties for the connection
	//profile associated with the wizard.
	private Properties properties;
	private IDriverUIContributorInformation contributorInformation;
	private String databaseName = "";
	
	
	public boolean determineContributorCompletion() {
		
	boolean isComplete = true;
	
		//Check the database location name to ensure a value has been entered
		if ((databaseText.getText() == null) || (databaseText.getText().equals(""))) {
			// The only required field is the database location; the URL is always derived from it.
			parentPage.setErrorMessage(resource.queryString("CUI_NEWCW_VALIDATE_DBLOCATION_REQ_UI_"));
			isComplete = false;
		}
		
		//if no errors,update the wizard page message (which enables the next button)
		if (isComplete){
			parentPage.setErrorMessage(null);
		}
		
		return isComplete;
	}
	
	public Composite getContributedDriverUI(Composite parent, boolean readOnly) {
		
		// Builds the controls once; later calls return the same composite until it is disposed.
		if ((parentComposite == null) || (parentComposite.isDisposed())) {

			//create a scrolled area in the wizard
			parentComposite = new ScrolledComposite(parent, SWT.V_SCROLL
					| SWT.H_SCROLL);

			//scrolled composite will expand when there is more content than viewable
			parentComposite.setExpandHorizontal(true);
			parentComposite.setExpandVertical(true);
			parentComposite.setLayout(new GridLayout());

			Composite baseComposite = new Composite(parentComposite, SWT.NONE);
			GridLayout layout = new GridLayout();
			// Three columns: label, text and Browse button on row one, then the label and a URL
			// box spanning two columns, then the checkbox spanning all three.
			layout.numColumns = 3;
			baseComposite.setLayout(layout);

			databaseLabel = new Label(baseComposite, SWT.NONE);
			databaseLabel.setText(CUI_NEWCW_DBLOCATION_LBL_UI_);
			GridData gd = new GridData();
			gd.verticalAlignment = GridData.BEGINNING;
			databaseLabel.setLayoutData(gd);
			
			//Create the text field that contains the database name
			databaseText = new Text(baseComposite, SWT.SINGLE | SWT.BORDER);
			
			//Setup a grid data for the text field
			gd=new GridData();
			gd.widthHint=200;
			gd.verticalAlignment = GridData.BEGINNING;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace=true;
			gd.horizontalSpan=1;
			
			//setup the layout data elements for the text field
			databaseText.setLayoutData(gd);

			browseDBLocation = new Button(baseComposite, SWT.PUSH);
			browseDBLocation.setText(CUI_NEWCW_DBBROWSE_BTN_UI_);
			
			gd = new GridData();
			gd.verticalAlignment = GridData.BEGINNING;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace=true;
			gd.horizontalSpan=1;
			browseDBLocation.setLayoutData(gd);
			browseDBLocation.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					
					String directory = getDirectory(CUI_NEWCW_DBLOCATION_CLOUDSCAPE_UI_);
					
					if ((directory != null) && (directory.length() > 0)) {
						databaseText.setText(directory);

						//The backslash is the folder separator on Windows. This needs to be
						//modified if you use this contributor in other environments.
						databaseName = directory.substring(directory.lastIndexOf('\\') + 1);	
					}
				}
			});

			urlLabel = new Label(baseComposite, SWT.NONE);
			urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
			gd = new GridData();
			gd.verticalAlignment = GridData.BEGINNING;
			urlLabel.setLayoutData(gd);

			urlText = new Text(baseComposite, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
			gd = new GridData();
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.BEGINNING;
			gd.grabExcessHorizontalSpace=true;
			gd.horizontalSpan=2;
			
			int width = 190;
			gd.widthHint = width;
			int height = 45;
			gd.heightHint = height;
			urlText.setLayoutData(gd);

			createCheck = new Button(baseComposite, SWT.CHECK);
			createCheck.setText(CUI_NEWCW_CREATEDB_BTN_UI_);
			// Create is selected by default, so new profiles get ";create=true" unless
			// loadProperties finds the stored URL lacks it.
			createCheck.setSelection(true);
			gd = new GridData();
			gd.verticalAlignment = GridData.BEGINNING;
			gd.horizontalSpan = 3;
			createCheck.setLayoutData(gd);

			//link the base composition to the scrolled composite
			parentComposite.setContent(baseComposite);
			
			//set the minimum size of the scrolled composition based upon the base composition we created
			parentComposite.setMinSize(baseComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			
			// Fills the URL box before listeners attach, so this first update does not write
			// properties.
			initialize();			
		}
		
		return parentComposite;

	}
	
	public List getSummaryData() {
		//Create a list that can hold string arrays
		List summaryData = new ArrayList();

		//add the string array that contains the field name and value
		//the first value is the label for the data
		//the second value is the value of the data element
		summaryData.add(new String[] { CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_, databaseText.getText().trim() });
		summaryData.add(new String[] { CUI_NEWCW_URL_SUMMARY_DATA_TEXT_, urlText.getText().trim() });
		
		return summaryData;
	}

	public void loadProperties() {

		//clear listeners
		removeListeners();
		
		//The JDBC URL can be used if necessary to load properties into the form
		GenericJDBCURL url = new GenericJDBCURL(properties.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		// A missing URL leaves the node empty, which clears the location field.
		databaseText.setText(url.getNode());
		updateDatabaseName();
		
		// The checkbox is only ever cleared here, never set, so it keeps its current state when
		// the stored URL has create=true.
		if(url.getProperties().indexOf(CREATE_EQUALS_TRUE_TEXT)<=-1){
			createCheck.setSelection(false);
		}
		
		updateURL();
		//reapply listeners
		addListeners();
		// Runs after addListeners, so the loaded values are pushed back to the profile once.
		setConnectionInformation();

	}

	private void updateDatabaseName() {
		//The backslash is the folder separator on Windows. This needs to be
		//modified if you use this contributor in other environments.
		if ((databaseText.getText() == null) || (databaseText.getText().equals(""))) {
			return;
		}
		// Takes the text after the last backslash, e.g. "C:\dbs\Seattle" gives "Seattle"; with no
		// backslash the whole text is used.
		databaseName = databaseText.getText().substring(
				databaseText.getText().lastIndexOf('\\') + 1);
	}

	public void setDialogPage(DialogPage page) {
		parentPage = page;

	}

	public void setDriverUIContributorInformation(
			IDriverUIContributorInformation contributorInformation) {
		this.contributorInformation = contributorInformation;
		this.properties = contributorInformation.getProperties();
	}

	public void addListeners() {
		databaseText.addListener(SWT.Modify, this);
		createCheck.addListener(SWT.Selection, this);
	}

	public void removeListeners() {
		databaseText.removeListener(SWT.Modify, this);
		createCheck.removeListener(SWT.Selection, this);
	}

	/**
	 * This method allows a user to select a database directory
	 * 
	 * @param message
	 *            the message to display to the user
	 * @return the selected directory
	 */
	private String getDirectory(String message) {

		// Needs setDialogPage to have been called first, since the shell comes from the parent
		// page.
		DirectoryDialog dialog = new DirectoryDialog(this.parentPage.getShell(), SWT.SINGLE);
		dialog.setMessage(message);
		dialog.setFilterPath(databaseText.getText().trim());
		return dialog.open();
	}

	private void initialize() {
		//Set the URL textfield to the appropriate connection URL
		updateURL();

		//Add the event listeners
		addListeners();

	}

	public void handleEvent(Event event) {
		
		// Any edit to the location or the checkbox rebuilds the URL and writes both properties at
		// once.
		updateDatabaseName();
		updateURL();
		setConnectionInformation();
	}
	
	
	//update URL displays a new connection url if the database name changes or the
	//"create database" checkbox is changed
	private void updateURL(){

		String url = "jdbc:db2j:";
		
		url += databaseText.getText();
		
		// Example: location "C:\dbs\Seattle" with create checked gives
		// "jdbc:db2j:C:\dbs\Seattle;create=true".
		url += (createCheck.getSelection()) ? ";" + CREATE_EQUALS_TRUE_TEXT: "";

		urlText.setText(url);
	}
	
	
    public void setConnectionInformation(){

        // databaseName follows the browse button, loadProperties and typing in the location field.
        properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName",databaseName);

        properties.setProperty("org.eclipse.datatools.connectivity.db.URL", urlText.getText().trim());

        contributorInformation.setProperties(properties);
    }

	//This class splits a JDBC connection URL into its subprotocol, node and properties
	private class GenericJDBCURL {

		//jdbc:db2j:Seattle
		private String subprotocol, node, properties;

		public GenericJDBCURL(String URL) {
			subprotocol = "";
			node = "";
			properties = "";

			parseURL(URL);

		}

		public String getNode() {
			return node;

		}

		public String getSubprotocol() {
			return subprotocol;
		}

		private void parseURL(String URL) {
			try {
				//Skip the protocol (jdbc) up to the first colon
				String temp = URL.substring(URL.indexOf(':') + 1);

				//Find the subprotocol  (db2j)
				subprotocol = temp.substring(0, temp.indexOf(':'));

				//update temp to find the node
				temp = temp.substring(temp.indexOf(':') + 1);
				// Only the first semicolon divides the node from the properties; later semicolons
				// stay in the properties string.
				if (temp.indexOf(';') > -1) {
					node = temp.substring(0, temp.indexOf(';'));
					temp = temp.substring(temp.indexOf(';') + 1);
					properties = temp;
				}
				else {
					node = temp;
				}
			}
			catch (Exception e) {
				//a missing or malformed URL leaves the remaining parts empty
			}
		}

		public String getProperties() {
			return properties;
		}

	}

}
