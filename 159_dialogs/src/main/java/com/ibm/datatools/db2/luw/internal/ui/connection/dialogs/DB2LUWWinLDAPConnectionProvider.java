package com.ibm.datatools.db2.luw.internal.ui.connection.dialogs;

import com.ibm.datatools.core.internal.ui.tracing.IDB2UniversalDriverProvider;
import com.ibm.datatools.core.internal.ui.tracing.UniversalDriverTracingOptionsPane;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.externalservices.ClientUtil;

import java.text.MessageFormat;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Widget;
import org.eclipse.wst.rdb.connection.internal.ui.factories.RSCCoreUIWidgetFactory;
import org.eclipse.wst.rdb.connection.internal.ui.providers.IServerConnectionInformation;
import org.eclipse.wst.rdb.connection.internal.ui.providers.IServerConnectionUIProvider;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.NewConnectionWizard;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;

/**
 * Connection page for DB2 on Windows with LDAP lookup. It builds a Driver Options tab and a
 * Tracing Options tab and copies every edit into the shared IServerConnectionInformation. It
 * listens to its own widgets, so it must be registered only after all of them exist.
 */
public class DB2LUWWinLDAPConnectionProvider implements IServerConnectionUIProvider, Listener, IDB2UniversalDriverProvider {
  
  /**
	 * Widget Factory used to create the UI
	 */
  private static final RSCCoreUIWidgetFactory factory = RSCCoreUIWidgetFactory.INSTANCE;
  
  /**
	 * UI Control Labels
	 */
  
  protected String CUI_NEWCW_DATABASE_LBL_UI_ = ResourceLoader.CUI_NEWCW_DATABASE_LBL_UI_;
  
  private static final String CUI_NEWCW_HOST_LBL_UI_ = ResourceLoader.CUI_NEWCW_HOST_LBL_UI_;
  
  private static final String CUI_NEWCW_PORT_LBL_UI_ = ResourceLoader.CUI_NEWCW_PORT_LBL_UI_;

  private static final String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_ = ResourceLoader.CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;

  private static final String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_ = ResourceLoader.CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;

  private static final String CUI_NEWCW_JARBROWSE_BTN_UI_ = ResourceLoader.CUI_NEWCW_JARBROWSE_BTN_UI_;

  private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = ResourceLoader.CUI_NEWCW_CONNECTIONURL_LBL_UI_;
  
  private static final String CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_ = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_;
  
  private static final String CUI_NEWCW_TRACING_OPTIONS_TAB_UI_ = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.CUI_NEWCW_TRACING_OPTIONS_TAB_UI_;
  
  
  /**
   * The required driver class which gets loaded and prepared to make the JDBC
   * connection.
   */
  private static final String DRIVER_CLASS_NAME = "com.ibm.db2.jcc.DB2Driver";
  
  /**
   * Provides access to all of the connection information required for the underlying 
   * database driver
   */
  private IServerConnectionInformation connectionInformation;
  
  /**
   * The collection of tracing options to use in the connection url
   */
  private UniversalDriverTracingOptionsPane tracingOptionsComposite;
  
  /**
   * The UI
   */
  private Label databaseLabel;
  private Text databaseCombo;
  private Button baseDNCheckBox;
  private Label baseDNLabel;
  private Text baseDN;	
  private Label driverClassLabel;
  private Text driverClass;
  private Label driverLocationLabel;
  private Text driverLocation;
  private Button browseButton;
  private Label urlLabel;
  private Text urlText;
  
  private WizardPage parentPage;
  private Composite parentComposite;
  
  /**
   * Defines the default database name.
   */
  protected String DEFAULT_DATABASE_TEXT = ResourceLoader.CUI_NEWCW_DEFDBNAME_VAL_UI_;
  
  /**
   * Sets up a simple grid layout.
   * 
   * @param parentComposite
   *    <code>Composite</code> to configure
   */
  private void createLayout(Composite parentComposite)
  {
    GridLayout layout = new GridLayout();
    // Three columns: label, input and, on the driver location row, the Browse button. Wider inputs
    // span two columns.
    layout.numColumns = 3;
    parentComposite.setLayout(layout);
  }
  
  /**
   * Checks the current state of the controls validating them
   * against what would be considered acceptable input.
   */
  public boolean determinePageCompletion()
  {
	   return validateControl();
  }
  
  /**
   * Since the information put in through the UI is linked to the <code>IServerConnectionInformation</code>
   * object, the <code>IServerConnectionInformation</code> object is updated here.
   */
  public void setConnectionInformation()
  {
	connectionInformation.setDriverClassName(DRIVER_CLASS_NAME);
    connectionInformation.setDatabaseName(databaseCombo.getText().trim());
    connectionInformation.setLoadingPath(driverLocation.getText());
    connectionInformation.setURL(urlText.getText());
    // This marker is written on every save, whatever the checkbox state, identifying the
    // connection as using WinLDAP.
    connectionInformation.setCustomProperty("LDAP_USE_WINLDAP", "TRUE");
    if(baseDNCheckBox.getSelection())
    {
    	connectionInformation.setCustomProperty("LDAP_BASE_DN", baseDN.getText().trim());
    }
    else
    {
    	// An empty string is stored rather than leaving the old value, so unchecking the box
    	// clears a previously saved base DN.
    	connectionInformation.setCustomProperty("LDAP_BASE_DN", "");
    }

        
    
    // Completion follows the current validation result. An invalid page clears the flag
    // and shows its error message through validateControl.
    if (determinePageCompletion())
    {
      connectionInformation.setInformationComplete(true);
    }    
    else
    {
      connectionInformation.setInformationComplete(false);
    }
    
  }
  
  private boolean validateControl ()
  {
	if(databaseCombo.getText() != null && databaseCombo.getText().trim().length() < 1) {
		parentPage.setErrorMessage( 
            MessageFormat.format(NewConnectionWizard.getResourceString("CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_"), 
					             NewConnectionWizard.getResourceString("CUI_NEWCW_DEFDBNAME_VAL_UI_"))); 
        return false;
	}
	else if(driverClass != null && driverClass.getText().trim().length() < 1) {
		parentPage.setErrorMessage(NewConnectionWizard.getResourceString("CUI_NEWCW_VALIDATE_DRIVERCLASS_REQ_UI_"));
        return false;
	}
	else if(driverLocation != null && driverLocation.getText().trim().length() < 1) {
		parentPage.setErrorMessage(NewConnectionWizard.getResourceString("CUI_NEWCW_VALIDATE_CLASSLOCATION_REQ_UI_"));
        return false;
	}
	else if(urlText != null && driverLocation.getText().trim().length() < 1) {
		parentPage.setErrorMessage(NewConnectionWizard.getResourceString("CUI_NEWCW_VALIDATE_URL_REQ_UI_"));
        return false;
	}
	else if (baseDN.getEnabled() && (baseDN.getText() == null || baseDN.getText().trim().equals("")))
	{
		parentPage.setErrorMessage(ResourceLoader.CUI_NEWCW_ENTER_BASE_DN_MESSAGE_UI_);
		return false;
	}
	else if(!tracingOptionsComposite.validateControl(parentPage))
	{
		return false;
	}
	else 
		return true;
  }
  
  /**
   * Listeners added to all of the UI fields that form the connection dialog in order to
   * evaluate the completeness of the UI and user input.
   */
  private void addListeners()
  {
    driverLocation.addListener(SWT.Modify, this);
    browseButton.addListener(SWT.Selection, this);
    databaseCombo.addListener(SWT.Modify, this);
    urlText.addListener(SWT.Modify, this);
    this.baseDNCheckBox.addListener(SWT.Selection, this);
    this.baseDN.addListener(SWT.Modify, this);
  }
  
  /**
   * The driver class is initialized to the class used to make the underlying
   * JDBC connection, <code>connectionInformation</code> is set accordingly, the 
   * default database and the driver location are set. Finally, the url is
   * initialized and <code>determinePageCompletion()</code> is called for the first time.
   */
  private void initialize()
  {
    // initial value
    driverClass.setText(DRIVER_CLASS_NAME);
    // Stored here as well as in setConnectionInformation, so the class name is present even before
    // the first save.
    connectionInformation.setDriverClassName(DRIVER_CLASS_NAME);
    
    // initial value
    databaseCombo.setText(this.DEFAULT_DATABASE_TEXT);
    
    driverLocation.setText(getDriverJarLocation());
    updateURL();
    // Listeners are added after the initial setText calls so the defaults do not fire Modify
    // events.
    addListeners();
    determinePageCompletion();
  }
  
    
  /**
   * Overridable source of the default driver jar path shown in the location field.
   */
  protected String getDriverJarLocation() {
    return ClientUtil.getDB2UniversalDriverClientJarsPath();
  }
  
  /** 
   * This method gets called when there is a meaningful update of the UI. This method
   * causes the url to be updated accordingly based on the users interaction with the
   * UI.
   */
  public void updateURL()
  {
	String url;
	url = new StringBuilder("jdbc:db2://{host}:{port}/").append(databaseCombo.getText().trim())
	.append(":retrieveMessagesFromServerOnGetMessage=true;")
    .append(tracingOptionsComposite.getTracingURLProperties()).toString();
    // Writing urlText fires its Modify listener once listeners are attached, which leads to
    // setConnectionInformation.
    urlText.setText(url);
    connectionInformation.setURL(url);
  }
  
  /**
   * Removes the listeners on the UI that were created in 
   * <code>addListeners()</code>
   */
  private void removeListeners()
  {
    driverLocation.removeListener(SWT.Modify, this);
    browseButton.removeListener(SWT.Selection, this);
    databaseCombo.removeListener(SWT.Modify, this);
    urlText.removeListener(SWT.Modify, this);
    this.baseDNCheckBox.removeListener(SWT.Selection, this);
    this.baseDN.removeListener(SWT.Modify, this);
  }
  
  
  /** 
   * This method defines the actual UI.
   * 
   * @param parent
   *     Composite that the UI will be placed on
   *     
   * @return
   *      A <code>Composite</code> containing the UI
   */
  @SuppressWarnings("restriction")
protected Composite createServerConnectionUI(Composite parent) {
	TabFolder parentComposite = new TabFolder(parent, SWT.TOP);
	TabItem driverOptionsTab = new TabItem(parentComposite, SWT.NONE);
	driverOptionsTab.setText(CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_);
	TabItem tracingOptionsTab = new TabItem(parentComposite, SWT.NONE);
	tracingOptionsTab.setText(CUI_NEWCW_TRACING_OPTIONS_TAB_UI_);
	Composite driverOptionsComposite = factory.createComposite(parentComposite, SWT.NONE);
	createLayout(driverOptionsComposite);
	driverOptionsTab.setControl(driverOptionsComposite);
	// The tracing pane must exist before initialize(), because updateURL reads its properties.
	tracingOptionsComposite = new UniversalDriverTracingOptionsPane(parentComposite, SWT.NONE, this);
	tracingOptionsTab.setControl(tracingOptionsComposite);
	 
    // Create and configure the "Database" label
    this.databaseLabel = factory.createLabel(driverOptionsComposite, SWT.NONE);
    this.databaseLabel.setText(CUI_NEWCW_DATABASE_LBL_UI_);

    GridData gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    this.databaseLabel.setLayoutData(gd);
    
    // Create and configure the "Database" text input field
    this.databaseCombo = factory.createText(driverOptionsComposite, SWT.BORDER | SWT.SINGLE);
      gd = new GridData();
      gd.verticalAlignment = GridData.BEGINNING;
      gd.horizontalAlignment = GridData.FILL;
      gd.horizontalSpan = 2;
    this.databaseCombo.setLayoutData(gd);
      
    // Create and configure the "Driver Class" label
    this.driverClassLabel = factory.createLabel(driverOptionsComposite, SWT.NONE);
    this.driverClassLabel.setText(CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = GridData.BEGINNING;
      gd.horizontalSpan = 1;
    this.driverClassLabel.setLayoutData(gd);
    
    // Create and configure the "Driver Class" text Input field  
    this.driverClass = factory.createText(driverOptionsComposite, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
      gd = new GridData();
      gd.horizontalAlignment = GridData.FILL;
      gd.verticalAlignment = GridData.BEGINNING;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
    this.driverClass.setLayoutData(gd);
     
    // Create and configure the "Driver Location" label
    this.driverLocationLabel = factory.createLabel(driverOptionsComposite, SWT.NONE);
    this.driverLocationLabel.setText(CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = GridData.BEGINNING;
      gd.horizontalSpan = 1;
    this.driverLocationLabel.setLayoutData(gd);
    
    // Create and configure the "Driver Location" text Input field  
    this.driverLocation = factory.createText(driverOptionsComposite, SWT.BORDER | SWT.SINGLE);
      gd = new GridData();
      gd.widthHint = 180;
      gd.horizontalAlignment = GridData.FILL;
      gd.verticalAlignment = GridData.BEGINNING;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 1;
    this.driverLocation.setLayoutData(gd);
 
    // Create and configure the "Browse" button  
    this.browseButton = factory.createButton(driverOptionsComposite, SWT.PUSH);
    this.browseButton.setText(CUI_NEWCW_JARBROWSE_BTN_UI_);
      gd = new GridData();
      gd.verticalAlignment = GridData.BEGINNING;
      gd.horizontalAlignment = GridData.FILL;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 1;    
    this.browseButton.setLayoutData(gd);

    // Create and configure the "Connection URL" label
    this.urlLabel = factory.createLabel(driverOptionsComposite, SWT.NONE);
    this.urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = GridData.BEGINNING;
      gd.horizontalSpan = 1;
    this.urlLabel.setLayoutData(gd);
    
    // Create and configure the "Connection URL" Text Input field 
    this.urlText = factory.createText(driverOptionsComposite, SWT.READ_ONLY | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.WRAP );
    gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalSpan = 2;
    gd.widthHint = 190;
    gd.heightHint = 45;
    this.urlText.setLayoutData( gd );
    
    Composite ldapComposite = factory.createComposite(driverOptionsComposite, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    ldapComposite.setLayout(layout);
    
    gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalSpan = 3;
    ldapComposite.setLayoutData(gd);
    
    this.baseDNCheckBox = factory.createButton(ldapComposite, SWT.CHECK);
    this.baseDNCheckBox.setText(ResourceLoader.CUI_NEWCW_USE_BASE_DN_BTN_UI_);
    gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.verticalAlignment = GridData.BEGINNING;
    gd.horizontalSpan = 3;
    gd.grabExcessHorizontalSpace = true;
    this.baseDNCheckBox.setLayoutData(gd);
    
    this.baseDNLabel = factory.createLabel(ldapComposite, SWT.NONE);
    this.baseDNLabel.setText(ResourceLoader.CUI_NEWCW_BASE_DN_LBL_UI_);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    gd.horizontalIndent = 20; 
    this.baseDNLabel.setLayoutData(gd);
    
    // The label and field start disabled to match the initially unchecked checkbox. handleEvent
    // and loadProperties keep them in step afterwards.
    this.baseDNLabel.setEnabled(false);
    
    this.baseDN = factory.createText(ldapComposite, SWT.BORDER | SWT.SINGLE);
    gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalSpan = 2;
    this.baseDN.setLayoutData(gd);
    this.baseDN.setEnabled(false);
    
	  // Must run last, since it fills, wires and validates widgets that are created above.
	  initialize();
	  return parentComposite;
  }
  
  /** 
   * This method makes sure the UI has been created and if it hasnt, <code>createServerConnectionUI</code> is invoked.
   * 
   * @param parent
   *      The <code>Composite<code> that the UI will exist on.
   *      
   * @return
   *    A <code>Composite</code> containing the UI
   */
  public Composite getServerConnectionUI(Composite parent)
  {
	// The UI is built once and reused, and rebuilt only if the earlier composite was disposed.
	// Every call still saves the current widget values.
	if(parentComposite == null || parentComposite.isDisposed()){
	  parentComposite = createServerConnectionUI( parent );
	}
	setConnectionInformation();
	return parentComposite;
  }
  
  /**
   * @param connectionInformation
   *      is the destination that will hold all of the connection 
   *      information collected through the connection dialogs.
   */
  public void setServerConnectionInformation(IServerConnectionInformation connectionInformation)
  {
    this.connectionInformation = connectionInformation;
  }

  /**
   * The database definition is not used by this page.
   */
  public void setDatabaseDefinition(DatabaseDefinition definition) {

  }

  /** 
   * @param wizardPage 
   *    The <code>WizardPage</code> that is being used in the identification
   *    and construction of the connection dialogs. 
   */
  public void setWizardPage(WizardPage wizardPage)
  {
    this.parentPage = wizardPage;

  }
  
  /**
   * All of the UI input event handling is controlled through this method. This method
   * calls <code>updateUrl()</code> or <code>setConnectionInformation()</code>
   * based on the source of the incoming event
   * 
   * @param event
   *      The incoming event supplied as a <code>SWT Listener</code>
   */
  public void handleEvent(Event event)
  {
	Widget source = event.widget;
	
    // Only a database name change alters the URL. Any other event just falls through to the save
    // at the end.
    if((source == this.databaseCombo))
    {
    	updateURL();
    }
    else if(source == this.driverLocation)
    {
    	
    }
    else if(source == this.browseButton)
    {
      String selectedFileLocation = NewConnectionWizard.getFile((Wizard) parentPage.getWizard(), NewConnectionWizard.fExtensions);
      if (selectedFileLocation != null && selectedFileLocation.length() > 0)
      {
        // The listener is detached around setText so the programmatic change does not raise a
        // Modify event back into handleEvent. The loading path is then stored directly.
        driverLocation.removeListener(SWT.Modify, this);
        driverLocation.setText(selectedFileLocation);
        driverLocation.addListener(SWT.Modify, this);
        connectionInformation.setLoadingPath(selectedFileLocation);
      }
    }
    else if(source == this.baseDNCheckBox)
    {
    	// The label and field enablement follows the checkbox. The field's enabled state then
    	// drives the base DN validation.
    	if(this.baseDNCheckBox.getSelection() == true)
    	{
    		this.baseDNLabel.setEnabled(true);
    		this.baseDN.setEnabled(true);
    	}
    	else
    	{
    		this.baseDNLabel.setEnabled(false);
    		this.baseDN.setEnabled(false);
    	}
    }
    // Every handled event ends by saving all widget values and re-running validation.
    setConnectionInformation();
  }

  /**
   * When the connection dialogs are reloaded with existing connections, this
   * method is invoked. This method loads the user provided driver 
   * classpath location, the database name, the tracing options and
   * the base DN, and updates the URL accordingly.
   */
  public void loadProperties()
  {
    // Listeners are detached while saved values are pushed into the widgets. Otherwise each
    // setText would trigger URL rebuilding and saving on a half-loaded state.
    removeListeners();
   
    /* From the URL, parse the database that the user wishes to
     * connect to and the tracing properties. We then
     * propagate these changes into the UI.
     */
     DB2JDBCURL url = new DB2JDBCURL(connectionInformation.getURL());
     driverLocation.setText(connectionInformation.getLoadingPath());
     databaseCombo.setText(url.getDatabaseName());
     tracingOptionsComposite.loadProperties(url.getProperties());
     // Rebuilt only after the tracing pane has loaded its properties, so the regenerated URL
     // carries the restored tracing options.
     updateURL();
     String baseDNPropertyValue = connectionInformation.getCustomProperty("LDAP_BASE_DN");
     // An empty stored base DN means the checkbox was off, which matches what
     // setConnectionInformation writes when it is cleared.
     if(baseDNPropertyValue.trim().equals(""))
     {
    	 baseDNCheckBox.setSelection(false);    	 
     }
     else
     {    	 
    	 baseDNCheckBox.setSelection(true);
    	 baseDNLabel.setEnabled(true);
    	 baseDN.setEnabled(true);
    	 baseDN.setText(baseDNPropertyValue);
     }     
     // Listeners are re-attached before the single final save, so later user edits are tracked
     // again.
     addListeners();
     setConnectionInformation();   
  }
  
  /**
   * This class takes the current connection url and parses out 
   * the subprotocol, host, port, database name and the
   * remaining properties.
   * 
   */
  private class DB2JDBCURL {

    private String subprotocol = "";
    
    private String node = "";
    
    private String port = "";
    
    private String databaseName = "";
    
    private String properties = "";

    public DB2JDBCURL(String url) {
      super();
      parseURL(url);
    }
 
    public String getDatabaseName() {
      return this.databaseName;
    }

    public String getNode() {
      return this.node;
    }

    public String getSubprotocol() {
      return this.subprotocol;
    }

    private void parseURL(String url) {

      try { 
        // remove colon from the jdbc url prefix
        String urlString = url.substring(url.indexOf(':') + 1);
      
        // Get the subprotocol from the url (db2/ids)
        this.subprotocol = urlString.substring(0, urlString.indexOf(':'));
        // The +3 skips the ':' after the subprotocol and the following "//", leaving
        // "h:50000/SAMPLE:...".
        urlString = urlString.substring(urlString.indexOf(':') + 3);

        // Find the location information and extract the host and port
        this.node = urlString.substring(0, urlString.indexOf('/'));
        // The port is split off only when the node contains ':'. Otherwise the port stays "" and
        // the whole segment is the host.
        if (node.indexOf(':') > -1) {
          this.port = this.node.substring(this.node.indexOf(':') + 1);
          this.node = this.node.substring(0, this.node.indexOf(':'));
        }        
        
        // Extract the database
        urlString = urlString.substring(urlString.indexOf('/') + 1);
        // Without a ':' after the database name, the rest of the URL is taken as the name and the
        // properties stay "".
        if ( urlString.indexOf(':') > -1 ){
          this.databaseName = urlString.substring(0, urlString.indexOf(':'));
          urlString = urlString.substring(urlString.indexOf(':') + 1);
          this.properties = urlString;
        }
        else {                    
          this.databaseName = urlString;
        }
      }
      catch (Exception e ){
        
      }
    }

    public String getPort() {
      return this.port;
    }

    public String getProperties() {
      return this.properties;
    }
  }  
}
