/*
 * Builds the connection-details panel of a new-connection wizard and keeps an
 * IServerConnectionInformation object in step with it. The panel is a grid of data source, host,
 * port, code page, driver class, driver location and URL fields, prefilled from stored dialog
 * settings. The host must call setServerConnectionInformation and setWizardPage before
 * getServerConnectionUI, because building the panel reads the connection information and posts
 * validation messages to the page. Each edit reaches handleEvent, which rebuilds the URL from the
 * fields through updateURL and then runs setConnectionInformation. That method validates the
 * fields and, only when they pass, saves them to the dialog settings section. loadProperties goes
 * the other way: it splits an existing URL with BuildURL and writes the parts back into the
 * fields.
 */
package com.ibm.datatools.db2.cac.internal.ui.connection.dialogs;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import java.io.File;
import java.nio.charset.spi.CharsetProvider;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.wst.rdb.connection.internal.ui.factories.RSCCoreUIWidgetFactory;
import org.eclipse.wst.rdb.connection.internal.ui.providers.IServerConnectionInformation;
import org.eclipse.wst.rdb.connection.internal.ui.providers.IServerConnectionUIProvider;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.NewConnectionWizard;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import sun.nio.cs.StandardCharsets;

public class DB2CACNewConnectionProvider implements
		IServerConnectionUIProvider, Listener {
	/**
	 * All labels, texts, the combo and the button are created through this shared factory rather
	 * than constructed directly.
	 */
	private static final RSCCoreUIWidgetFactory factory = RSCCoreUIWidgetFactory.INSTANCE;
	
	private static final String CUI_NEWCW_DATASOURCE_LBL_UI_ = Messages.CUI_NEWCW_DATASOURCE_LBL_UI_;  
	private static final String CUI_NEWCW_HOST_LBL_UI_ = Messages.CUI_NEWCW_HOST_LBL_UI_;  
	private static final String CUI_NEWCW_PORT_LBL_UI_ = Messages.CUI_NEWCW_PORT_LBL_UI_;  
	private static final String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_ = Messages.CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;  
	private static final String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_ = Messages.CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;  
	private static final String CUI_NEWCW_JARBROWSE_BTN_UI_ = Messages.CUI_NEWCW_JARBROWSE_BTN_UI_;  
	private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = Messages.CUI_NEWCW_CONNECTIONURL_LBL_UI_;  
	private static final String CUI_NEWCW_VALIDATE_DATASOURCE_REQ_UI_ = Messages.CUI_NEWCW_VALIDATE_DATASOURCE_REQ_UI_;
	private static final String CUI_NEWCW_CODEPAGE_LBL_UI_ = Messages.CUI_NEWCW_CODEPAGE_LBL_UI_;  
	
	/**
	 * Shown read-only in driverDisplay and written into the connection information;
	 * setConnectionInformation writes the same literal.
	 */
	private static final String DRIVER_CLASS_NAME = "com.ibm.cac.jdbc.Driver"; //$NON-NLS-1$
	/**
	 * Used only when a stored set exists (STORE_SET is true) but has no DATASOURCE entry.
	 */
	private static final String DEFAULT_DATASOURCE = "CACSAMP"; //$NON-NLS-1$
	
	/**
	 * Keys inside the "ConnectionWizard" settings section; initialize restores the field keys only
	 * when STORE_SET is true, and setConnectionInformation writes them all together.
	 */
	private static final String STORE_SET = "ConnectionWizard.STORE_SET"; //$NON-NLS-1$
	private static final String DATASOURCE = "ConnectionWizard.DATASOURCE"; //$NON-NLS-1$
	private static final String HOST = "ConnectionWizard.HOST"; //$NON-NLS-1$
	private static final String PORT = "ConnectionWizard.PORT"; //$NON-NLS-1$
	private static final String JDBCLOCATION = "ConnectionWizard.JDBC_LOCATION"; //$NON-NLS-1$
	private static final String CODEPAGE = "ConnectionWizard.CODEPAGE"; //$NON-NLS-1$
	
	/**
	 * These two are saved from the current URL but initialize never reads them back; updateURL
	 * instead carries them forward from the URL held in the connection information.
	 */
	private static final String TRACELEVEL = "ConnectionWizard.TRACELEVEL"; //$NON-NLS-1$
	private static final String RESPONSETIMEOUT = "ConnectionWizard.RESPONSETIMEOUT"; //$NON-NLS-1$

	/**
	 * Always offered in the code page list, even when the charset scan does not report it.
	 */
	private static final String CP5026 = "5026"; //$NON-NLS-1$
	
	/**
	 * Assigned in initialize, so it is null until the UI has been built; setConnectionInformation
	 * writes into it.
	 */
	private IDialogSettings section;

	private IServerConnectionInformation connectionInformation;

	private DatabaseDefinition definition;

	private Label datasourceLabel;
	private Text datasourceText;
	private Label hostLabel;
	private Text hostText;
	private Label portLabel;

	private Label driverLabel;
	private Text driverDisplay;

	private Label locationLabel;
	private Text locationText;
	private Button browseLocation;

	private Label urlLabel;
	private Text urlDisplay;
	private Text portText;

	/**
	 * Receives validation messages; it must be set before the UI is built, because initialize runs
	 * validation.
	 */
	private WizardPage parentPage;

	/**
	 * Cached so getServerConnectionUI rebuilds the controls only when they are missing or
	 * disposed.
	 */
	private Composite parentComposite;

	private Label codePageLabel;

	private Combo codePageCombo;

	public DB2CACNewConnectionProvider() {}

	/**
	 * @param parent
	 */
	private void createLayout(Composite parent) {
		// Three columns: a label, then a field spanning two columns, except the location row,
		// which fits its text and the browse button in those two columns.
		GridLayout l = new GridLayout();
		l.marginWidth = 0;
		l.marginHeight = 0;
		l.numColumns = 3;
		l.horizontalSpacing = 5;
		l.verticalSpacing = 5;

		parent.setLayout(l);
	}
	
	/**
	 * Besides returning the result, this posts the first failing field's message to the wizard
	 * page.
	 */
	public boolean determinePageCompletion() {
		return validateControl();
	}

	/**
	 * Update the server connection information when text modified
	 */
	private void setConnectionInformation() {
		connectionInformation.setDriverClassName("com.ibm.cac.jdbc.Driver");
		connectionInformation.setDatabaseName(datasourceText.getText());
		connectionInformation.setLoadingPath(locationText.getText());
		connectionInformation.setURL(urlDisplay.getText());
		
		// Settings are stored only once the fields pass validation, so an incomplete form never
		// overwrites the saved defaults. Information complete follows the current validation result.
		if (determinePageCompletion() ){
			connectionInformation.setInformationComplete(true);

			section.put(STORE_SET, true);
			section.put(DATASOURCE, datasourceText.getText());
			section.put(HOST, hostText.getText());
			section.put(PORT, portText.getText());
			section.put(JDBCLOCATION, locationText.getText());
			section.put(CODEPAGE, codePageCombo.getText());
			
			// Example: the URL "jdbc:cac:CACSAMP:tcp/h/5001:RESPONSETIMEOUT=30:TRACELEVEL=2"
			// stores "30" and "2"; when a key is absent from the URL the extractor returns null.
			section.put(RESPONSETIMEOUT, getResponseTimeout(urlDisplay.getText().trim()));
			section.put(TRACELEVEL, getTraceLevel(urlDisplay.getText().trim()));
		}
		else {
			connectionInformation.setInformationComplete(false);
		}
	}
	
	/**
	 * Takes the text from the first "TRACELEVEL" onward, cuts it at the next ':', then keeps what
	 * follows the first '='. For "...:TRACELEVEL=4" at the end of the URL there is no later ':',
	 * so "TRACELEVEL=4" becomes "4". When no '=' follows, indexOf gives -1, +1 gives 0, and the
	 * whole segment is returned. Returns null when the key is absent.
	 */
	private String getTraceLevel(String url) {
		if(url.indexOf("TRACELEVEL")>-1){
			String s = url;
			int i = url.indexOf("TRACELEVEL");
			s = s.substring(i);
			if(s.indexOf(":")>-1) {
				s = s.substring(0,s.indexOf(":"));
			}
			
			s = s.substring(s.indexOf("=")+1);
			return s;
		}
		return null;
	}

	/**
	 * Same extraction as getTraceLevel, keyed on "RESPONSETIMEOUT": for
	 * "...:RESPONSETIMEOUT=30:TRACELEVEL=2" the segment "RESPONSETIMEOUT=30" yields "30".
	 */
	private String getResponseTimeout(String url) {
		if(url.indexOf("RESPONSETIMEOUT")>-1){
			String s = url;
			int i = url.indexOf("RESPONSETIMEOUT");
			s = s.substring(i);
			if(s.indexOf(":")>-1) {
				s = s.substring(0,s.indexOf(":"));
			}
			
			s = s.substring(s.indexOf("=")+1);
			return s;
		}
		return null;
	}

	/**
	 * Validate the values in the controls
	 * 
	 */
	private boolean validateControl() {
		// Checks run in a fixed order and the first failure returns. Only this one uses
		// setMessage; the later checks use setErrorMessage.
		if (datasourceText.getText() == null || datasourceText.getText().equals("")) { //$NON-NLS-1$
			// Warn the user they have left the data source name blank
			parentPage.setMessage(CUI_NEWCW_VALIDATE_DATASOURCE_REQ_UI_);
			return false;
		}

		// Host and port are checked only when their widget exists and is enabled.
		if (hostText != null && hostText.isEnabled() && hostText.getText().length() < 1) {
		// Warn the user they have left the host name blank
		parentPage.setErrorMessage(NewConnectionWizard
				.getResourceString("CUI_NEWCW_VALIDATE_HOST_REQ_UI_"));
		return false;
	}

		if (portText != null && portText.isEnabled() && portText.getText().length() < 1) {
		// Warn the user they have left the port number blank
		parentPage.setErrorMessage(NewConnectionWizard
				.getResourceString("CUI_NEWCW_VALIDATE_PORT_REQ_UI_"));
		return false;
	}
		if (driverDisplay != null && driverDisplay.getEnabled() && driverDisplay.getText().trim().length() < 1) {
			// Warn the user they have left the driver class blank
			parentPage.setErrorMessage(NewConnectionWizard
					.getResourceString("CUI_NEWCW_VALIDATE_DRIVERCLASS_REQ_UI_"));
			return false;
		}

		// The location is required whether or not its field is enabled; surrounding whitespace
		// does not count.
		if (locationText != null && locationText.getText().trim().length() < 1) {
			// Warn the user they have left the driver location blank
			parentPage.setErrorMessage(NewConnectionWizard
					.getResourceString("CUI_NEWCW_VALIDATE_CLASSLOCATION_REQ_UI_"));
			return false;
		}

		if (urlDisplay != null && urlDisplay.getText().trim().length() == 0) {
			// Warn the user they have left the connection URL blank
			parentPage.setErrorMessage(NewConnectionWizard
					.getResourceString("CUI_NEWCW_VALIDATE_URL_REQ_UI_"));
			return false;
		}

		return true;
	}
	
	/**
	 * This object handles every event. removeListeners is the exact mirror, used so that
	 * programmatic setText calls do not re-enter handleEvent.
	 */
	private void addListeners(){
		locationText.addListener(SWT.Modify, this);
		browseLocation.addListener(SWT.Selection, this);
		datasourceText.addListener(SWT.Modify, this);
		hostText.addListener(SWT.Modify, this);
		portText.addListener(SWT.Modify, this);
		codePageCombo.addListener(SWT.Modify, this);
		urlDisplay.addListener(SWT.Modify, this);
	}
	
	/**
	 * Must run after every widget exists, because it sets their text. Listeners are attached only
	 * at the end, so prefilling fires no events, and updateURL is called explicitly instead.
	 */
	private void initialize(){
		IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
		
		// The section is created empty the first time, and the fields then keep their blank
		// defaults.
		section = settings.getSection("ConnectionWizard");
		
		if (section == null) {
			section = settings.addNewSection("ConnectionWizard");
		} else {
			if( section.getBoolean(STORE_SET) ) {
				if(section.get(DATASOURCE)!=null){
					datasourceText.setText(section.get(DATASOURCE));
				}else{
					datasourceText.setText(DEFAULT_DATASOURCE);
				}
				// These keys are read without a null check; they are written in the same step as
				// STORE_SET in setConnectionInformation.
				hostText.setText(section.get(HOST));
				portText.setText(section.get(PORT));
				locationText.setText(section.get(JDBCLOCATION));
				if(section.get(CODEPAGE)!=null){
					codePageCombo.setText(section.get(CODEPAGE));
				}
			}
		}
		
		// Falls back to the bundled jar path when the location is blank or names no existing file.
		if(locationText.getText().trim().length()==0||!new File(locationText.getText()).exists()){
			locationText.setText(ClassicConstants.getClassicJarPath());
		}
		driverDisplay.setText(DRIVER_CLASS_NAME);
		connectionInformation.setDriverClassName(DRIVER_CLASS_NAME);
		updateURL();
		addListeners();
		
		// Called for its side effect of posting a message for the initial field state; the result
		// is ignored.
		determinePageCompletion();
	}
	
	/**
	 * Example: data source "CACSAMP", host "h", port "5001", code page "Cp037", and a previous URL
	 * holding RESPONSETIMEOUT=30 give
	 * "jdbc:cac:CACSAMP:tcp/h/5001:CODEPAGE=Cp037:RESPONSETIMEOUT=30". Properties always follow
	 * the order CODEPAGE, RESPONSETIMEOUT, TRACELEVEL.
	 */
	private void updateURL(){
		StringBuffer url = new StringBuffer();;
		// jdbc:cac:cacName:tcp/host/port:CODEPAGE=...:RESPONSETIMEOUT=...:TRACELEVEL=...
		url.append(new StringBuffer("jdbc:cac:").append(datasourceText.getText().trim()).append(":tcp/").append(hostText.getText().trim()).append("/").append(portText.getText().trim()).toString());
		
		// An empty code page (the blank combo entry) leaves CODEPAGE out of the URL.
		if(codePageCombo.getText().trim().length()>0){
			url.append(new StringBuffer(":CODEPAGE=").append(codePageCombo.getText().trim()).toString());
		}
		
		//RESPONSETIMEOUT
		String sTimeout = getResponseTimeout(connectionInformation.getURL());
		
		if(sTimeout!=null&&sTimeout.length()>0) {
			url.append(new StringBuffer(":RESPONSETIMEOUT=").append(sTimeout).toString());
		}
		
		//TRACELEVEL
		String sTracelevel = getTraceLevel(connectionInformation.getURL());
		if(sTracelevel!=null&&sTracelevel.length()>0) {
			url.append(new StringBuffer(":TRACELEVEL=").append(sTracelevel).toString());
		}
		
		// With listeners attached, this setText fires a Modify event. handleEvent has no branch
		// for urlDisplay, so the event only reaches setConnectionInformation and does not loop
		// back here.
		urlDisplay.setText(url.toString());
		connectionInformation.setURL(url.toString());
	}

	
	private void removeListeners(){
		locationText.removeListener(SWT.Modify, this);
		browseLocation.removeListener(SWT.Selection, this);
		datasourceText.removeListener(SWT.Modify, this);
		hostText.removeListener(SWT.Modify, this);
		portText.removeListener(SWT.Modify, this);
		codePageCombo.removeListener(SWT.Modify, this);
		urlDisplay.removeListener(SWT.Modify, this);
	}

	/**
	 * Creates a composite that contains all graphical user interface controls
	 * for the server connection.
	 */
	private Composite createServerConnectionUI(Composite parent) {
		// Composite for the controls display
		parentComposite = factory.createComposite(parent, SWT.NONE);
		// The layout is set on the new composite before any child is added.
		createLayout(parentComposite);
		
		datasourceLabel = factory.createLabel(parentComposite, SWT.NONE);
		datasourceLabel.setText(CUI_NEWCW_DATASOURCE_LBL_UI_);
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		datasourceLabel.setLayoutData(gd);

		datasourceText = factory.createText(parentComposite, SWT.SINGLE
				| SWT.BORDER);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		datasourceText.setLayoutData(gd);

		hostLabel = factory.createLabel(parentComposite, SWT.NONE);
		hostLabel.setText(CUI_NEWCW_HOST_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		hostLabel.setLayoutData(gd);

		hostText = factory.createText(parentComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		hostText.setLayoutData(gd);

		portLabel = factory.createLabel(parentComposite, SWT.NONE);
		portLabel.setText(CUI_NEWCW_PORT_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		portLabel.setLayoutData(gd);

		portText = factory.createText(parentComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		portText.setLayoutData(gd);
		
		codePageLabel = factory.createLabel(parentComposite, SWT.NONE);
		codePageLabel.setText(CUI_NEWCW_CODEPAGE_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		codePageLabel.setLayoutData(gd);

		// Read-only, so only listed values can be chosen; the blank first item stands for "no code
		// page".
		codePageCombo = factory.createCombo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER); 
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		codePageCombo.setLayoutData(gd);
		codePageCombo.add("");
		
		// Must come after the blank item is added, so the code pages follow it in the list.
		initEBCDICConverterSupport();
		
		driverLabel = factory.createLabel(parentComposite, SWT.NONE);
		driverLabel.setText(CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		driverLabel.setLayoutData(gd);

		driverDisplay = factory.createText(parentComposite, SWT.SINGLE
				| SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		driverDisplay.setLayoutData(gd);

		locationLabel = factory.createLabel(parentComposite, SWT.NONE);
		locationLabel.setText(CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		locationLabel.setLayoutData(gd);

		locationText = factory.createText(parentComposite, SWT.SINGLE
				| SWT.BORDER);
		gd = new GridData();

		// A single column plus a width hint leaves the third column for the browse button.
		gd.widthHint = 200;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;
		locationText.setLayoutData(gd);

		browseLocation = factory.createButton(parentComposite, SWT.PUSH);
		browseLocation.setText(CUI_NEWCW_JARBROWSE_BTN_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;

		gd.horizontalSpan = 1;
		browseLocation.setLayoutData(gd);

		urlLabel = factory.createLabel(parentComposite, SWT.NONE);
		urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		urlLabel.setLayoutData(gd);

		urlDisplay = factory.createText(parentComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		urlDisplay.setLayoutData(gd);

		// Runs after all controls exist, since it fills them and attaches the listeners.
		initialize();
		ClassicConstants.setInfopopHelp(
				parent.getShell().getChildren(),
				"new_conn");
		
		return parentComposite;
	}
	
	/**
	 * EBCDIC converter supported by JRE
	 */
	private void initEBCDICConverterSupport(){
		// Collects charset names containing "IBM-" and strips the first "IBM-", so a name
		// "IBM-037" would become "037". Then, in ClassicConstants.CCSID order, it adds "Cp" plus
		// each CCSID found in that list. Any exception is logged, and the combo keeps whatever
		// items were added before the failure.
		try{
			Vector vCcsid = new Vector();
			String sCcsid=null;
			boolean isSupportedCp5026 = false;
			CharsetProvider standardProvider = new StandardCharsets();
			for (Iterator i = standardProvider.charsets(); i.hasNext();) {
				sCcsid = i.next().toString();
				if(sCcsid.indexOf("IBM-")>-1){
					sCcsid = sCcsid.replaceFirst("IBM-", "");
					vCcsid.add(sCcsid);
					if(sCcsid.equals(CP5026)){
						isSupportedCp5026 = true;
					}
				}
			}
			// Ensures 5026 can match a CCSID entry even when the scan did not report it.
			if(!isSupportedCp5026){
				vCcsid.add(CP5026);
			}
			
			if(vCcsid.size()>0){
				for (int p = 0; p < ClassicConstants.CCSID.length; p++) {
					if(vCcsid.indexOf(ClassicConstants.CCSID[p])>-1){
						codePageCombo.add(new StringBuffer("Cp").append(ClassicConstants.CCSID[p]).toString());
					}
				}
			}
		}catch (Exception ex) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
		}
	}

	/**
	 * @return the composite that contains all graphical user interface controls
	 *         for the server connection
	 */
	public Composite getServerConnectionUI(Composite parent) {
		// Reuses the cached composite; a new one is built only when none exists or the old one was
		// disposed.
		if (parentComposite == null || parentComposite.isDisposed()) {
			parentComposite = createServerConnectionUI(parent);
		}

		// Runs on every call, so the connection information and page message reflect the current
		// fields each time the UI is requested.
		setConnectionInformation();
		ClassicConstants.setInfopopHelp(
				parentComposite.getShell().getChildren(),
				"new_conn");
		
        return parentComposite;
	}

	public void setServerConnectionInformation(
			IServerConnectionInformation connectionInformation) {
		this.connectionInformation = connectionInformation;
	}

	public void setDatabaseDefinition(DatabaseDefinition definition) {
		this.definition = definition;
	}

	/**
	 * Keep back reference to the enclosing wizard page so the UI provider can
	 * set status messages.
	 * 
	 * @param page
	 */
	public void setWizardPage(WizardPage page) {
		this.parentPage = page;
	}

	/**
	 * Edits to data source, host, port and code page rebuild the URL. Edits to location and URL,
	 * and the browse button, rely on the final setConnectionInformation call, which copies their
	 * current text.
	 */
	public void handleEvent(Event event) {
		// Have a look at what changes have been made.
		Widget source = event.widget;
		// Data Source Text
		if (source == datasourceText) {
			updateURL();
		} else if (source == locationText) {
			// The location of the jar/classes has been updated
		} else if (source == hostText) {
			// The host text
			updateURL();
		} else if (source == portText) {
			// The port text
			updateURL();
		}else if (source == codePageCombo) {
			// codepage
			updateURL();
		} else if (source == browseLocation) {
			// The cast requires the page's wizard to be a Wizard.
			String file = NewConnectionWizard.getFile((Wizard) parentPage
					.getWizard(), NewConnectionWizard.fExtensions);
			// Only a non-empty path replaces the location.
			if (file != null && file.length() > 0) {
				// Set the location
				locationText.removeListener(SWT.Modify, this);
				// The Modify listener is detached so this setText raises no nested event; the
				// final setConnectionInformation still runs once.
				locationText.setText(file);
				locationText.addListener(SWT.Modify, this);
				connectionInformation.setLoadingPath(file);
			}
		}
		setConnectionInformation();
	}

	
	/**
	 * Loading properties into GUI
	 * 
	 */
	public void loadProperties() {
		
			// Listeners are removed so that each setText below does not rebuild the URL from
			// half-filled fields.
			removeListeners();
			
			// set dialog's look
			BuildURL url = new BuildURL(connectionInformation.getURL());
			locationText.setText(connectionInformation.getLoadingPath());
			hostText.setText(url.getHost());
			String sPort =  url.getPort();
			String sCodePage ="";
			
			// The port segment can carry the URL's trailing properties, e.g. "446:CODEPAGE=Cp037"
			// gives port "446" and code page "Cp037"; only the text after the first '=' is kept,
			// up to the next ':' when further properties follow.
			int index = sPort.indexOf(":");
			if(index>0){
				int iCodePage = sPort.indexOf("=");
				if(iCodePage>-1){
					sCodePage = sPort.substring(iCodePage+1,sPort.length());
					if(sCodePage.indexOf(":")>-1){
						sCodePage = sCodePage.substring(0,sCodePage.indexOf(":"));
					}
				}
				// Example: "446:CODEPAGE=Cp037" keeps "446" as the port; a port with no ':' is
				// used as-is and the code page stays "".
				sPort = sPort.substring(0,index);
			}
			portText.setText(sPort);
			codePageCombo.setText(sCodePage);
			datasourceText.setText(url.getDatasourceName());
			// Rebuilds the URL from the restored fields, carrying RESPONSETIMEOUT and TRACELEVEL
			// from the URL in the connection information.
			updateURL();
		
			addListeners();
			// Listeners are attached again before the final sync, so later user edits are tracked.
			setConnectionInformation();
	}
	
	/**
	 * BuildURL class for load database properties into GUI
	 */
	private class BuildURL {

		/**
		 * Every part starts as "", so after a parse that fails partway, the parts not yet reached
		 * stay empty.
		 */
		private String subprotocol = ""; //$NON-NLS-1$

		private String host = ""; //$NON-NLS-1$

		private String port = ""; //$NON-NLS-1$

		private String datasourceName = ""; //$NON-NLS-1$

		private String properties = ""; //$NON-NLS-1$

		/**
		 * Build a URL from the given connection URL
		 */
		public BuildURL(String url) {
			super();
			parseURL(url);
		}

		/**
		 * Getter for the datasource name
		 * 
		 * @return String containing the name of the datasource
		 */
		public String getDatasourceName() {
			return datasourceName;
		}

		/**
		 * Getter for the host section of the JDBC URL
		 * 
		 * @return String containing the name of the host section of the JDBC UR
		 */
		public String getHost() {
			return host;
		}

		/**
		 * Getter for the subprotocol
		 * 
		 * @return String containing the name of the subprotocol
		 */
		public String getSubprotocol() {
			return subprotocol;
		}

		/**
		 * Parse the URL and extract the subprotocol, host, port and properties
		 * from the URL
		 * 
		 * @param url
		 */
		private void parseURL(String url) {
			// Subprotocol
			try {
			String remainingURL = url;
			
			// Example "jdbc:cac:CACSAMP:tcp/h/5001:CODEPAGE=Cp037": dropping up to the first ':'
			// leaves "cac:CACSAMP:tcp/h/5001:CODEPAGE=Cp037". The subprotocol is "cac" and the
			// data source is "CACSAMP". Skipping past the first '/' leaves
			// "h/5001:CODEPAGE=Cp037", so the host is "h". The port then becomes
			// "5001:CODEPAGE=Cp037", which loadProperties splits further.
			remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 1);
			
			subprotocol = remainingURL.substring(0, remainingURL.indexOf(':'));
			remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 1);
			
			datasourceName = remainingURL.substring(0, remainingURL.indexOf(':'));
			// The transport text between the data source and the first '/' is skipped without
			// being stored.
			remainingURL = remainingURL.substring(remainingURL.indexOf('/') + 1);

			host = remainingURL.substring(0, remainingURL.indexOf('/'));
			remainingURL = remainingURL.substring(remainingURL.indexOf('/') + 1);

			
			// URLs built by updateURL join properties with ':', not spaces, so for them this
			// branch is not taken and everything after the host goes into the port.
			if (remainingURL.indexOf(' ') > -1) {
				port = remainingURL.substring(0, remainingURL.indexOf(' '));
				remainingURL = remainingURL.substring(remainingURL.indexOf(' ') + 1);
				
				properties = remainingURL;
			} else {
				port = remainingURL;
			}
			} catch (Exception ex) {
				// A missing delimiter makes indexOf return -1, and the resulting substring call
				// throws; the exception is logged and the remaining parts stay "".
				DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
			}
		}

		/**
		 * Getter for the port section of the JDBC URL
		 * 
		 * @return String containing the name of the port section of the JDBC URL
		 */
		public String getPort() {
			return port;
		}

		/**
		 * Getter for the properties of the JDBC URL
		 * 
		 * @return String containing the name of the properties section of the JDBC URL
		 */
		public String getProperties() {
			return properties;
		}
	}
}
