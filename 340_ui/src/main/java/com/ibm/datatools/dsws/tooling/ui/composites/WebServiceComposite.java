/*
 * An SWT composite that collects the web service's deployment settings and pushes them into a
 * ToolingServiceMetadata and a linked ParameterComposite. The settings are the application server
 * type, a concrete workspace server or a WAR-only build, the data handler, the service bindings,
 * and whether the database is registered with the server. The constructor only stores references.
 * createControl must run before any other method that touches widgets, because every combo and
 * button field stays null until then. Every selection event goes through widgetSelected, which
 * calls a process method and then checkPage, which enables or disables widgets, validates, and
 * reports validity to the parent page. processArtifactGeneratorChanged rebuilds the parameter rows
 * whenever the generator type, bindings, handler or data source choice changes.
 */
package com.ibm.datatools.dsws.tooling.ui.composites;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceProperties;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPropertyPage;
import com.ibm.datatools.dsws.tooling.ui.tasks.DeployActionTask;
import com.ibm.datatools.dsws.tooling.ui.wizards.deploy.RegisterDatabaseConnectionHelper;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.ParameterRow;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.ui.internal.wizard.NewServerWizard;

public class WebServiceComposite extends Composite implements SelectionListener
{
	/**
	 * Type list shown when the priced version has a DB2 or IMS connection profile; it adds the
	 * DataPower and WAS 8 entries that the other list lacks.
	 */
	private static final String[] SUPPORTED_WEBSERVERS_DB2 = { DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V5_5,
			DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V6_x,
			DSWSToolingUIMessages.APP_SERVER_DATAPOWER,
			DSWSToolingUIMessages.APP_SERVER_WAS_V6,
			DSWSToolingUIMessages.APP_SERVER_WAS_V7_x,
			DSWSToolingUIMessages.APP_SERVER_WAS_V8_x};

	/**
	 * Type list shown in every other case; it holds four entries.
	 */
	private static final String[] SUPPORTED_WEBSERVERS_OTHER = { DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V5_5,
		DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V6_x,
		DSWSToolingUIMessages.APP_SERVER_WAS_V6,
		DSWSToolingUIMessages.APP_SERVER_WAS_V7_x };


	//-------------------------------------------------------------------------
	// Variables
	//-------------------------------------------------------------------------

	private Combo cbWebServerType;
	/**
	 * Holds the workspace servers whose generator type matches the selected type, shown as the
	 * strings returned by DSWSServerUtil.getWebServerNameHost; it is rebuilt by
	 * populateWebServerWtpCombo.
	 */
	private Combo cbWebServerWtp;
	/**
	 * Display texts here are mapped to the integer handler type by getSelectedDataHandlerType, and
	 * back again by getDataHandlerAsText.
	 */
	private Combo cbDataHandler;
	
	private Button btnBindingREST;
	private Button btnBindingSOAPHTTP;
	private Button btnBindingSOAPJMS;
	private Button btnNewWebServer;
	/**
	 * btnServer and btnWAR form one radio pair; selectBtnServer(boolean) keeps exactly one of them
	 * selected whenever code sets them.
	 */
	private Button btnServer;
	private Button btnWAR;
	/**
	 * Checked and enabled means the service does not reference a global data source;
	 * isReferenceGlobalDataSource returns the inverse of this box.
	 */
	private Button btnRegisterDatabaseWithWebServer;

	/**
	 * Used both as the index of the server picked when no name is given and as the item-count
	 * threshold, so any non-empty server list yields its first entry.
	 */
	private final static int DEFAULT_WEBSERVER_COUNT = 0;

	/**
	 * Snapshot of the required properties from the previous processArtifactGeneratorChanged; the
	 * next call removes those rows and carries their typed values over to the new generator.
	 */
	private HashMap<String, String> oldRequiredProperties = new HashMap<String, String>();
	private ToolingServiceMetadata metadata = null;
	
	private IProject project = null;
	private DialogPage parentPage = null;
	
	//-------------------------------------------------------------------------
	// References
	//-------------------------------------------------------------------------
	private TestComposite testComposite = null;
	private ParameterComposite parameterComposite = null;
	/**
	 * Maps each formerly required property key to the generator type that was current when it was
	 * carried over; initFromProperties hands this map to the preference store.
	 */
	public HashMap<String, String> knownRequiredParameters = new HashMap<String, String>();
	
	// Reference to global data source
	private boolean referenceGlobalDataSourceState = false;
	
	private WebServicesPreferenceStore preferenceStore = null;
	/**
	 * While false, every process method rewrites the metadata unconditionally; once true, they
	 * write only when the widget value differs from what the metadata already holds.
	 */
	public boolean isDeployFinish = false;
	
	/** App server type of the metadata when the composite was created */
	private String originalAppServerType = null;
	
	// Set once checkPage has run at least once
	private boolean hasCheckedPage = false;
	
	//-------------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------------
	/**
	 * Creates the web service settings composite
	 */
	public WebServiceComposite(DialogPage parentPage, Composite parent, int style, IProject project, ToolingServiceMetadata metadata)
	{
		super(parent, style);
		setParentPage(parentPage);
		setIProject(project);
		setMetadata(metadata);
		// Built from the project, and needed before the next line, which uses the project default
		// as a fallback.
		preferenceStore = new WebServicesPreferenceStore(getIProject());
		
		// The metadata's tooling property wins and the project preference serves as fallback;
		// setMetadata must already have run because this setter also writes into the metadata.
		setReferenceGlobalDataSourceState(metadata.getToolingProperties().isReferneceGlobalDataSource(preferenceStore.isReferenceGlobalDataSource()));
		// Captured before any widget event can change the metadata's type, so isAppServerTypeSame
		// compares against the value at construction.
		originalAppServerType = metadata.getAppServerType();
	}

	//-------------------------------------------------------------------------
	// Methods
	//-------------------------------------------------------------------------
	public void createControl(Composite parent)
	{
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);

		// All three sections must exist before the calls below, because init writes to widgets in
		// every section.
		createWebServerSection(this);
		createHandlerSection(this);
		createTypeSection(this);
		
		// The server radio is selected before init, so any processArtifactGeneratorChanged that
		// init triggers sees server deployment; the final radio state is then chosen from the
		// metadata's server name.
		selectBtnServer();
		initFromMetadata();
		
		// An empty server name in the metadata means a WAR-only build; the metadata's server name
		// must not be null here.
		if (getMetadata().getServerName().equals("")){
			//no server name set, do not use server
			selectBtnWAR();
		}else{
			selectBtnServer();
		}
	}

	private void init(boolean bindingREST, boolean bindingSOAPHTTP, boolean bindingSOAPJMS, String webServerType, String webServerWtpName, int dataHandler, boolean isPureQueryBind, boolean isRestoreProjectDefaults)
	{
		btnBindingREST.setSelection(bindingREST);
		btnBindingSOAPHTTP.setSelection(bindingSOAPHTTP);
		btnBindingSOAPJMS.setSelection(bindingSOAPJMS);
	
		// The type text must be set before the server combo is filled, because
		// populateWebServerWtpCombo filters servers by getArtifactGeneratorType, which reads this
		// combo.
		setWebServerType(webServerType);
		populateWebServerWtpCombo(false, false);
		// For the literal undefined type no server entry is selected and the combo stays as
		// populated.
		if (!"APP_SERVER_UNDEFINED".equals(webServerType))
		{
			setSelectedWebServerWtp(webServerWtpName);
		}
		// For example, type 2 with isPureQueryBind false selects the static no-bind entry.
		cbDataHandler.setText(getDataHandlerAsText(dataHandler, isPureQueryBind));
		
		// Runs after bindings and type are set, because the register-database step can call
		// processArtifactGeneratorChanged, which creates the generator from those widgets.
		initAdditional(isRestoreProjectDefaults);		
		
		if (getMetadata().getServerName().equals("")){
			//no server name set, do not use server
			selectBtnWAR();
		}else{
			selectBtnServer();
		}
	}
	
	private void initAdditional(boolean isRestoreProjectDefaults){
		boolean isReferenceGlobalDataSource = preferenceStore.isReferenceGlobalDataSource();
	
		// When restoring project defaults the preference store value is used directly; otherwise
		// the metadata's tooling property overrides it, using the store value only as its
		// fallback.
		if (!isRestoreProjectDefaults){
			ToolingServiceProperties serviceProperties = metadata.getToolingProperties();
			isReferenceGlobalDataSource = serviceProperties.isReferneceGlobalDataSource(isReferenceGlobalDataSource);
		}
		
		// The checkbox is the inverse of referencing a global data source;
		// setRegisterDatabaseWithWebServer also propagates the change through
		// processRegisterDatabaseWithWebServer.
		setRegisterDatabaseWithWebServer(!isReferenceGlobalDataSource);
		processRegisterDatabaseWithWebServer();
	}
	
	private void setSelectedWebServerWtp(String wtpName)
	{
		// Support no server type selected
		if (wtpName == null || wtpName.equals(""))
		{
			if (cbWebServerWtp.getItemCount() > DEFAULT_WEBSERVER_COUNT)
			{
				wtpName = cbWebServerWtp.getItem(DEFAULT_WEBSERVER_COUNT);
			}
			else
			{
				wtpName = "";
			}
		}

		cbWebServerWtp.setText(wtpName);
	}
	
	public void init(boolean isRestoreProjectDefaults)
	{
		// True reloads the project defaults from the preference store; false reloads from the
		// metadata the composite was built with.
		if (isRestoreProjectDefaults)
		{
			initFromProperties();
		}
		else
		{
			initFromMetadata();
		}
	}

	public void initFromMetadata()
	{
		// With no metadata nothing is initialised and the widgets keep their current state.
		if (getMetadata() != null)
		{
			init(	getMetadata().isServiceBindingREST(),
					getMetadata().isServiceBindingSOAP_HTTP(),
					getMetadata().isServiceBindingSOAP_JMS(),
					getMetadata().getAppServerType(),
					getMetadata().getServerName(),
					getMetadata().getDataHandler(),
					getMetadata().isPureQueryBind(),
					false);
			
			if (getParameterComposite() != null)
			{
				// The parameter table is rebuilt from the metadata before its app server type is
				// set, so type-dependent cell editors apply to the new rows.
				getParameterComposite().init(getMetadata(), (String[])null);
				getParameterComposite().setAppServerType(getMetadata().getAppServerType());
			}
		}
	}

	public void initFromProperties()
	{
		// A fresh store is read on each call, so values saved since construction are picked up.
		WebServicesPreferenceStore properties = new WebServicesPreferenceStore(getIProject());
		init(properties.isBindingTypeREST(),
				properties.isBindingTypeSOAPHTTP(),
				properties.isBindingTypeSOAPJMS(),
				properties.getWebServerType(),
				properties.getWebServerWtp(),
				Integer.parseInt(properties.getDataHandler()),
				properties.isPureQueryBind(),
				true);

		if (getParameterComposite() != null)
		{
			// Fills the parameter list from the store using knownRequiredParameters, then redraws
			// the table and copies the rows into the metadata.
			properties.initParameterList(getParameterComposite().getParameterList(), knownRequiredParameters);
			getParameterComposite().refreshTable();
			getParameterComposite().setMetadataProperties(getMetadata());
		}
	}

	private void createTypeSection(Composite parent)
	{
		// Three checkboxes in three equal-width columns; each registers this composite as
		// listener, so toggles reach widgetSelected.
		Group grpOptions = new Group(parent, SWT.NONE);
		grpOptions.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_TYPE);

		GridData gdOptions = new GridData();
		gdOptions.horizontalSpan = 2;
		gdOptions.horizontalAlignment = GridData.FILL;
		gdOptions.grabExcessHorizontalSpace = true;
		grpOptions.setLayoutData(gdOptions);

		GridLayout glOptions = new GridLayout();
		glOptions.numColumns = 3;
		glOptions.makeColumnsEqualWidth = true;
		grpOptions.setLayout(glOptions);

		// Create REST
		btnBindingREST = new Button(grpOptions, SWT.CHECK);
		btnBindingREST.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_WEBACCESS);
		GridData gdRest = new GridData(GridData.FILL_HORIZONTAL);
		btnBindingREST.setLayoutData(gdRest);
		btnBindingREST.addSelectionListener(this);

		// Create SOAP
		btnBindingSOAPHTTP = new Button(grpOptions, SWT.CHECK);
		btnBindingSOAPHTTP.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_WEBSERVICE);
		GridData gdSoap = new GridData(GridData.FILL_HORIZONTAL);
		btnBindingSOAPHTTP.setLayoutData(gdSoap);
		btnBindingSOAPHTTP.addSelectionListener(this);

		// Create SOAP/JMS
		btnBindingSOAPJMS = new Button(grpOptions, SWT.CHECK);
		btnBindingSOAPJMS.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_SOAP_JMS);
		GridData gdSoapJMS = new GridData(GridData.FILL_HORIZONTAL);
		btnBindingSOAPJMS.setLayoutData(gdSoapJMS);
		btnBindingSOAPJMS.addSelectionListener(this);
	}

	//-------------------------------------------------------------------------
	// Web Servers section
	//-------------------------------------------------------------------------
	private void createWebServerSection(Composite parent)
	{
		// Three-column grid: a label in the first column and a two-column composite beside it for
		// the type combo, then the server controls.
		Group grpWebServer = new Group(parent, SWT.NONE);
		grpWebServer.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_WEBSERVER_SUPPORT);

		GridData gdGrpWebServer = new GridData();
		gdGrpWebServer.horizontalSpan = 3;
		gdGrpWebServer.horizontalAlignment = GridData.FILL;
		gdGrpWebServer.grabExcessHorizontalSpace = false;
		gdGrpWebServer.verticalSpan = 1;
		gdGrpWebServer.verticalAlignment = GridData.FILL;
		grpWebServer.setLayoutData(gdGrpWebServer);

		GridLayout glGrpWebServer = new GridLayout();
		glGrpWebServer.numColumns = 3;
		grpWebServer.setLayout(glGrpWebServer);

		// WebServer Type
		GridData gdTypeLabel = new GridData();
		gdTypeLabel.horizontalSpan = 1;
		Label lblWebServerType = new Label(grpWebServer, SWT.NONE);
		lblWebServerType.setAlignment(SWT.LEFT);
		lblWebServerType.setLayoutData(gdTypeLabel);
		lblWebServerType.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_WEBSERVER_TYPE);
		lblWebServerType.pack();

		// Composite to contain the type combo
		GridData gdTypeComp = new GridData(GridData.FILL_BOTH);
		gdTypeComp.horizontalSpan = 2;
		Composite compType = new Composite(grpWebServer, SWT.NONE);
		compType.setLayoutData(gdTypeComp);

		GridLayout glTypeComp = new GridLayout();
		glTypeComp.numColumns = 1;
		glTypeComp.marginHeight = 0;
		glTypeComp.marginWidth = 0;
		compType.setLayout(glTypeComp);

		// AppServer type
		cbWebServerType = new Combo(compType, SWT.READ_ONLY);
		GridData gd1WebServer = new GridData(GridData.FILL_HORIZONTAL);
		cbWebServerType.setLayoutData(gd1WebServer);

		// Starts from the four-entry list and switches to the longer list only when both
		// conditions below hold.
		String[] supported = SUPPORTED_WEBSERVERS_OTHER;
		
		//Only show DataPower and WAS 8 appServers for the priced version with a DB2 or IMS connection
		if (DSWSToolingUI.getDefault().isPricedVersion() && (
				DSWSToolingUI.isDB2(DSWSToolingUI.getConnectionProfile(getIProject())) || DSWSToolingUI.isIMS(DSWSToolingUI.getConnectionProfile(getIProject()))
				))
		{
			
			supported = SUPPORTED_WEBSERVERS_DB2;
		}
		
		for (int i = 0; i < supported.length; i++)
		{
			cbWebServerType.add(supported[i]);
		}
		cbWebServerType.addSelectionListener(this);
		cbWebServerType.setEnabled(true);

		// Server
		GridData gdServerLabel = new GridData();
		gdServerLabel.horizontalSpan = 1;
		gdServerLabel.verticalIndent = 3;
		gdServerLabel.grabExcessHorizontalSpace = false;
		gdServerLabel.verticalSpan = 2;
		gdServerLabel.verticalAlignment = SWT.BEGINNING;

		// Create composite to contain the server radio, combo and button
		GridData gdServerComp = new GridData(GridData.FILL_BOTH);
		gdServerComp.horizontalSpan = 2;
		Composite compServer = new Composite(grpWebServer, SWT.NONE);
		compServer.setLayoutData(gdServerComp);

		GridLayout glServerComp = new GridLayout();
		glServerComp.numColumns = 3;
		glServerComp.marginHeight = 0;
		glServerComp.marginWidth = 0;
		compServer.setLayout(glServerComp);
		
		//Server button
		btnServer = new Button(compServer, SWT.RADIO);
		btnServer.setText(DSWSToolingUIMessages.SERVER_LABEL);
		btnServer.addSelectionListener(this);
		btnServer.setSelection(false);
		
		//WTP Server selection

		cbWebServerWtp = new Combo(compServer, SWT.READ_ONLY);
		gd1WebServer = new GridData(GridData.FILL_HORIZONTAL);
		cbWebServerWtp.setLayoutData(gd1WebServer);
		cbWebServerWtp.addSelectionListener(this);

		// New server
		
		GridData gdSelectNewWebServer = new GridData();
		btnNewWebServer = new Button(compServer, SWT.PUSH);
		btnNewWebServer.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_WEBSERVER_NEW);
		btnNewWebServer.setLayoutData(gdSelectNewWebServer);
		btnNewWebServer.addSelectionListener(this);
		
		//WAR button
		
		GridData gd = new GridData();
		// The WAR radio spans all three columns, putting it alone on the next row.
		gd.horizontalSpan = 3;
		
		// Both radios share compServer as parent, which makes SWT treat them as one radio group
		// for user clicks.
		btnWAR = new Button(compServer, SWT.RADIO  );
		btnWAR.setText(DSWSToolingUIMessages.DEFAULT_WTP_WEB_SERVER_LABEL);
		btnWAR.setLayoutData(gd);
		btnWAR.addSelectionListener(this);


	}

	//-------------------------------------------------------------------------
	// Data handler section
	//-------------------------------------------------------------------------
	private void createHandlerSection(Composite parent)
	{
		Group grpHandler = new Group(parent, SWT.NONE);
		grpHandler.setText(DSWSToolingUIMessages.DATA_HANDLER_GROUPBOX);

		GridData gdHandler = new GridData();
		gdHandler.horizontalSpan = 2;
		gdHandler.horizontalAlignment = GridData.FILL;
		gdHandler.grabExcessHorizontalSpace = false;
		gdHandler.verticalSpan = 1;
		gdHandler.verticalAlignment = GridData.FILL;
		grpHandler.setLayoutData(gdHandler);

		GridLayout glGrpHandler = new GridLayout();
		glGrpHandler.numColumns = 2;
		grpHandler.setLayout(glGrpHandler);

		// Data handler label
		GridData gdTypeLabel = new GridData();
		gdTypeLabel.horizontalSpan = 1;
		Label lblWebServerType = new Label(grpHandler, SWT.NONE);
		lblWebServerType.setAlignment(SWT.LEFT);
		lblWebServerType.setLayoutData(gdTypeLabel);
		lblWebServerType.setText(DSWSToolingUIMessages.HANDLER_LABEL);
		lblWebServerType.pack();

		// Composite to contain the handler combo
		GridData gdTypeComp = new GridData(GridData.FILL_BOTH);
		gdTypeComp.horizontalSpan = 1;
		Composite compType = new Composite(grpHandler, SWT.NONE);
		compType.setLayoutData(gdTypeComp);

		GridLayout glTypeComp = new GridLayout();
		glTypeComp.numColumns = 1;
		glTypeComp.marginHeight = 0;
		glTypeComp.marginWidth = 0;
		compType.setLayout(glTypeComp);

		// Data handler type
		cbDataHandler = new Combo(compType, SWT.READ_ONLY);
		GridData gd1WebServer = new GridData(GridData.FILL_HORIZONTAL);
		cbDataHandler.setLayoutData(gd1WebServer);
		
		
		// JDBC is always the first item, so checkPage's select(0) always falls back to JDBC.
		cbDataHandler.add(DSWSToolingUIMessages.HANDLER_JDBC);
		cbDataHandler.addSelectionListener(this);
	
		// The two static PureQuery entries are added only for the priced version with a DB2 LUW 9+
		// or DB2 z/OS 8+ profile.
		if (DSWSToolingUI.getDefault().isPricedVersion())
		{
			ConnectionProfile connectionProfile = DSWSToolingUI.getConnectionProfile(getIProject());
			if (DSWSToolingUI.isDB2LUW9Plus(connectionProfile) || DSWSToolingUI.isDB2ZOS8Plus(connectionProfile))
			{
				cbDataHandler.add(DSWSToolingUIMessages.HANDLER_PQ_STATIC_BIND);
				cbDataHandler.add(DSWSToolingUIMessages.HANDLER_PQ_STATIC_NOBIND);
			}
		}
		
		
		// Initial text comes from the metadata; init overwrites it again later from the chosen
		// source.
		cbDataHandler.setText(getDataHandlerTextFromMetadata());
	
		// Spans both grid columns so the checkbox sits on its own row below the handler combo.
		btnRegisterDatabaseWithWebServer = new Button(grpHandler, SWT.CHECK);
		btnRegisterDatabaseWithWebServer.setText(DSWSToolingUIMessages.DeployWebServicePage_REGISTER_DATABASE_CONNECTION_LABEL);
		btnRegisterDatabaseWithWebServer.addSelectionListener(this);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		btnRegisterDatabaseWithWebServer.setLayoutData(data);
		
	}
	
	public static String getDataHandlerAsText(int type, boolean isPureQueryBind)
	{
		// Type 1 gives the dynamic entry, type 2 gives static bind or no-bind according to the
		// flag, and any other value, including 0 and negatives, gives JDBC.
		switch (type)
		{
			case 1:
				return DSWSToolingUIMessages.HANDLER_PQ_DYNAMIC;
			case 2:
				if (isPureQueryBind)
				{
					return DSWSToolingUIMessages.HANDLER_PQ_STATIC_BIND;
				}
				else
				{
					return DSWSToolingUIMessages.HANDLER_PQ_STATIC_NOBIND;
				}
			default:
				return DSWSToolingUIMessages.HANDLER_JDBC;
		}
	}
	
	private String getDataHandlerTextFromMetadata()
	{
		return getDataHandlerAsText(getMetadata().getDataHandler(), getMetadata().isPureQueryBind()); 
	}
	
	private int getSelectedDataHandlerType()
	{
		// Both static entries map to 2, so the bind choice is lost here and tracked separately by
		// isSelectedDataHandlerPQBind.
		if (cbDataHandler.getText().equals(DSWSToolingUIMessages.HANDLER_PQ_DYNAMIC))
		{
			return 1;
		}
		else if (cbDataHandler.getText().equals(DSWSToolingUIMessages.HANDLER_PQ_STATIC_BIND)
				|| cbDataHandler.getText().equals(DSWSToolingUIMessages.HANDLER_PQ_STATIC_NOBIND))
		{
			return 2;
		}
		else
		{
			return 0;
		}
	}
	
	private void processDataHandlerChanged()
	{
		// After isDeployFinish is set, only a change of the integer type triggers the update;
		// switching between the two static entries keeps type 2 and so triggers nothing.
		if (!isDeployFinish || getMetadata().getDataHandler() != getSelectedDataHandlerType())
		{
			applyDataHandler(getMetadata());
			processArtifactGeneratorChanged();
		}
	}
	
	/**
	 * Default selection, such as pressing Enter in a combo, is not acted on.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {}

	public void widgetSelected(SelectionEvent e)
	{
		if (e.getSource().equals(btnNewWebServer))
		{
			// Launch new WTP Wizard
			WizardDialog dialog = new WizardDialog(getShell(), new NewServerWizard());
			dialog.open();

			// Refills the server combo, restores the previous choice, then selects the one server
			// name that was not listed before.
			populateWebServerWtpCombo(true, true);
			processNewServerSelected();
			checkPage();
		}
		else if (e.getSource().equals(cbWebServerType))
		{
			processWebServerTypeChanged();
		}
		else if (e.getSource().equals(btnBindingREST) || e.getSource().equals(btnBindingSOAPHTTP) || e.getSource().equals(btnBindingSOAPJMS))
		{
			// Binding fix-up runs first, so processBindingTypeChanged always sees at least one
			// selected binding.
			processBtnBindingChanged((Button) e.getSource());
			processBindingTypeChanged();
		}
		else if (e.getSource().equals(btnServer) || e.getSource().equals(btnWAR))
		{
			// SWT has already toggled the radios when this fires; the register checkbox is
			// recomputed from the new state, and the select call then sets both radios explicitly.
			validateBtnRegisterDatabaseWithWebServer();
			
			if(btnServer.getSelection())
			{
				selectBtnServer();
			}
			else
			{
				selectBtnWAR();
			}
			
		}
		else if (e.getSource().equals(cbDataHandler))
		{
			processDataHandlerChanged();
		}
		else if (e.getSource().equals(btnRegisterDatabaseWithWebServer))
		{
			processRegisterDatabaseWithWebServer();
		}
		else if (e.getSource().equals(cbWebServerWtp))
		{		
			validateBtnRegisterDatabaseWithWebServer();	
		}
		
		// Runs after every event, including the new-server branch, which has already called
		// checkPage itself.
		checkPage();
	}
	

	/**
	 * Validates the register datasource check box
	 */
	private void validateBtnRegisterDatabaseWithWebServer() {
		//Update Register data source button
		boolean canRegister = RegisterDatabaseConnectionHelper.isSupportedWebServer(getArtifactGeneratorType()) &&
								RegisterDatabaseConnectionHelper.isSupportedDatasource(DSWSToolingUI.getConnectionProfile(getIProject())) &&
								!getWebServerWtpName().equals("");
		
		btnRegisterDatabaseWithWebServer.setSelection(canRegister);
	}
	
	private boolean isBindingTypeSelected()
	{
		// The isBindingType methods require the box to be enabled, so a checked but disabled
		// binding does not count.
		if (isBindingTypeREST() || isBindingTypeSOAPHTTP() || isBindingTypeSOAPJMS())
		{
			return true;
		}

		return false;
	}

	// Always select a binding
	private void processBtnBindingChanged(Button selectedButton)
	{
		// Clearing the last binding re-checks others: clearing REST turns on SOAP/HTTP, clearing
		// SOAP/HTTP turns on REST, and clearing SOAP/JMS turns on both REST and SOAP/HTTP, while
		// the clicked box stays cleared.
		if (!isBindingTypeSelected())
		{
			if (selectedButton == btnBindingREST)
			{
				btnBindingSOAPHTTP.setSelection(true);
			}
			else if (selectedButton == btnBindingSOAPHTTP)
			{
				btnBindingREST.setSelection(true);
			}
			else // JMS
			{
				btnBindingREST.setSelection(true);
				btnBindingSOAPHTTP.setSelection(true);
			}
		}
	}
	
	private void processBindingTypeChanged()
	{
		// getServiceBindings combines the three enabled checkboxes into one integer, so comparing
		// it detects any binding change.
		if (!isDeployFinish || getMetadata().getServiceBindings() != getServiceBindings())
		{
			getMetadata().setServiceBindings(getServiceBindings());
			processArtifactGeneratorChanged();
		}
	}

	public void processArtifactGeneratorChanged()
	{
		// Create a new generator and a new properties list, then restore
		// required properties that were already set in the table
		createArtifactGenerator(getMetadata());
		// Carried values below are written into the map that the new generator's getProperties
		// returned.
		HashMap<String,String> requiredProperties = getMetadata().getArtifactGenerator().getProperties();
		
		// For each key required by the previous generator, the table's current value is kept when
		// the key is still required and the value is non-empty; for example a typed dataSource of
		// SAMPLE survives a switch between servers that both require it. The parameter composite
		// must already be set whenever this map has entries, because the loop reads its rows.
		Iterator<String> itor = oldRequiredProperties.keySet().iterator();
		while (itor.hasNext())
		{
			String key = itor.next();
			// Every old key is recorded with the new generator type, even when the new generator
			// no longer requires it.
			knownRequiredParameters.put(key, getMetadata().getArtifactGenerator().getType());

			ParameterRow row = getParameterComposite().getParameterList().getRow(key);
			String value = "";
			if (row != null)
			{
				value = row.getValue();
			}
	
			if (requiredProperties.containsKey(key))
			{ // only if required property
				if (!value.equals(""))
				{
					requiredProperties.put(key, value);
				}
			}
		}

		// If called at wrong time, exit
		if (getParameterComposite() == null)
		{
			return;
		}

		// Clear out old required props
		getParameterComposite().forceRemoval(oldRequiredProperties);
		// Add just new required props
		getParameterComposite().addRow(getMetadata(), requiredProperties, true, 1);

		// Handle PureQuery
		// ========================================
		if (getMetadata().isPureQuery())
		{
			// PureQuery statement set properties are added as required rows, after which the
			// binder options row is made optional.
			getParameterComposite().addRow(getMetadata().getPDQStatementSet().getProperties(), true, 3);

			// The binder options row may not exist
			try
			{
				// Any exception here, including a null row, is ignored, leaving the table
				// unchanged.
				getParameterComposite().getParameterList().getRow("artifact.pureQuery.binder.options").setRequired(false);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			// Without PureQuery every binder row is removed by its key prefix.
			getParameterComposite().getParameterList().removeRowsLike("artifact.pureQuery.binder.");
		}
		// ========================================

		// artifact.dataSourceJNDIName is required for websphere when deploying to a server
		if (getMetadata().isTypeWAS() && 
			(btnServer.getSelection()) )
		{
			HashMap<String, String> wasProperties = new HashMap<String, String>();
			wasProperties.put("artifact.dataSourceJNDIName", 
				getMetadata().getArtifactGenerator().getProperty("artifact.dataSourceJNDIName"));

			getParameterComposite().addRow(wasProperties	, true, 1);
		}
		else
		{
			getParameterComposite().getParameterList().removeRowsLike("artifact.dataSourceJNDIName");
		}

		// Show previously set optional properties
		getParameterComposite().addRow(getMetadata().getProperties(), false, 0);

		// Update the parameter types if necessary
		getParameterComposite().setAppServerType(getArtifactGeneratorType());
		
		// Backup the required properties
		oldRequiredProperties = new HashMap<String, String>();
		// Each required key and value is copied into a new map, which the next generator change
		// uses to remove these rows.
		itor = requiredProperties.keySet().iterator();
		while (itor.hasNext())
		{
			String key = itor.next();
			oldRequiredProperties.put(key, requiredProperties.get(key));
		}

		// Data source and context root defaults are filled only after all rows exist, because both
		// look rows up by key.
		initDataSourceParameter();
		
		initContextRootParameter(false);
		
		if (getParentPage() instanceof WebServicesPropertyPage)
		{	// for property page to load new values immediately
			((WebServicesPropertyPage)getParentPage()).getParameterComposite().apply(getMetadata());
		}
		
		// With false the current SOAP engine value is kept, but the combo items and validation are
		// refreshed for the new type; the directory row is then added or removed to match the
		// bindings.
		initSOAPEngine(false);
		initSOAPEngineDirectory(false);
		
		// Remove ADDITIONAL parameters
		removeKnownParameters();
		// Redraws once after all row additions and removals above.
		getParameterComposite().refreshTable();
	}

	private void initDataSourceParameter()
	{
		// Updating these parameters only if no value has been specified by the user
		if (getIProject() == null)
		{
			return;
		}

		Database database = DSWSToolingUI.getDatabase(getIProject());
		String databaseName = "";
		// With no database, or a database without a name, every data source row below is set to an
		// empty string.
		if (database != null && database.getName() != null) databaseName = database.getName();
		
		// datasource artifact id
		ParameterRow row = getParameterComposite().getParameterList().getRow("artifact.dataSourceArtifactId");
		if (row != null) 
		{
			// A row counts as untouched when it holds its default, is empty, or equals the service
			// name; only then is it replaced by the database name.
			if (row.isDefaultPropertyValue() || row.getValue().equals("") || row.getValue().equals(getMetadata().getServiceName()))
				row.setValue(databaseName);
		}
		
		// datasource
		row = getParameterComposite().getParameterList().getRow("artifact.dataSource");
		if (row != null) 
		{
			if (row.isDefaultPropertyValue() || row.getValue().equals("") || row.getValue().equals(getMetadata().getServiceName()))
				row.setValue(databaseName);
		}
		
		// global data source name
		row = getParameterComposite().getParameterList().getRow("artifact.dataSourceGlobalName");
		if (row != null) 
		{
			// If value not specified by user
			String value = row.getValue();
			// && binds tighter than ||, so the last clause needs both the placeholder initial
			// value and a value of "jdbc/" plus the service name.
			if (row.isDefaultPropertyValue() || value.equals("") || value.equals("jdbc/") || row.getInitialValue().equals("$defaultValue$") && value.equals("jdbc/"+getMetadata().getServiceName()))
			{
				// The prefix is added only to a non-empty name; for database SAMPLE the row
				// becomes jdbc/SAMPLE, and with no database it becomes empty instead of "jdbc/".
				if (!databaseName.equals("")) databaseName = "jdbc/"+databaseName;
				row.setValue(databaseName);
			}
		}	
	}
	
	// Sets or removes the context root parameter depending on the server type
	private void initContextRootParameter(boolean force)
	{
		if (getIProject() == null)
		{
			return;
		}
		ParameterRow row = getParameterComposite().getParameterList().getRow(
				"artifact.contextRoot");
		if (row != null)
		{
			// An untouched placeholder still equal to the service name is treated like a forced
			// reset.
			if (!force && row.getInitialValue().equals("$defaultValue$")
							&& row.getValue().equals(metadata.getServiceName()))
			{
				force = true;
			}
			
			// The row is removed for DataPower and Tomcat, kept for a J2EE generator producing EAR
			// artifacts, kept for WAS with server deployment, and removed in all other cases, such
			// as WAS with a WAR-only build and no EAR.
			boolean remove = true;
			if ((metadata.isTypeDataPower()) || metadata.isTypeTomcat())
			{
				remove = true;
			}
			else if (metadata.isArtifactGeneratorJ2EEInstance() && ((J2EEArtifactGenerator)metadata.getArtifactGenerator()).generateEARArtifacts())
			{
				remove = false;
			}
			else if (!isBuildResourcesOnly() && metadata.isTypeWAS())
			{
				remove = false;
			}
			
			if (remove)
			{
				getParameterComposite().removeRow(row);
			}
			else
			{
				// Reset to default when forced or when no valid value was specified  
				if (force || row.isDefaultPropertyValue() || row.getValue().equals(""))
				{
					row.setValue(ToolingServiceMetadata.getDefaultContextRoot(getIProject().getName(), getMetadata().getServiceName()));
				}
			}
		}
	}

	//Set the default SOAP Engine based on server Selection.
	//Not handled for data power
	private void initSOAPEngine(boolean forceToDefault)
	{
		if (getParameterComposite() == null)
		{
			return;
		}
		
		// DataPower types never get a SOAP engine row, and neither does a table without an
		// artifact.soapEngine row.
		if (DSWSTooling.isTypeDataPower(getArtifactGeneratorType()))
		{
			return;
		}

		String key = "artifact.soapEngine";
		ParameterRow row = getParameterComposite().getParameterList().getRow(key);

		if (row == null)
		{
			return;
		}
		
		// Made required before its value is set, so checkPage validates it as mandatory.
		row.setRequired(true);
		
		String value = row.getValue();
		String type = getArtifactGeneratorType();

		//Force field to be combo box with possible values 
		String[] soapEngines = SOAPEngineArtifactGenerator.getSupportedSOAPEngines(getArtifactGeneratorType());
		// The cell editor offers only the engines that SOAPEngineArtifactGenerator supports for
		// the current type.
		getParameterComposite().setComboBoxCellEditorItems(soapEngines);
		
		//reset to default for new servers
		if (forceToDefault)
		{
			// Forced resets use the app server's default engine; otherwise the current value is
			// written back unchanged.
			value = J2EEArtifactGenerator.getDefaultSOAPEngineForAppServer(getArtifactGeneratorType());
		}
		
		row.setValue(value);
		// Validate the SOAP engine for the selected type
		getParameterComposite().validateSOAPEngine(type);

		if (forceToDefault)
		{
			initSOAPEngineDirectory(true);			
		}
	}

	// None of these parameters are required for tooling
	private void removeKnownParameters()
	{
	
		// For DataPower the three rows below are left in place.
		if (getParameterComposite() == null || isSelectedTypeDataPower())
		{
			return;
		}

		ParameterRow row = getParameterComposite().getParameterList().getRow(
				"artifact.addTestClient");
		
		if (row != null)
		{
			getParameterComposite().removeRow(row);
		}

		row = getParameterComposite().getParameterList().getRow(
				"artifact.httpServerName");
		if (row != null)
		{
			getParameterComposite().removeRow(row);
		}

		row = getParameterComposite().getParameterList().getRow(
				"artifact.httpServerPort");
		if (row != null)
		{
			getParameterComposite().removeRow(row);
		}
		
	}

	// SOAPEngine directory must be required for SOAP binding and server type not data power
	private void initSOAPEngineDirectory(boolean resetToDefault)
	{
		if (getIProject() == null)
		{
			return;
		}
		String key = "artifact.soapEngineDirectory";
		ParameterRow row = getParameterComposite().getParameterList().getRow(key);

		// Show SOAPEngine directory if SOAP bindings selected
		// Always remove for data power
		if (isSelectedTypeDataPower() || getWebServerType().equals(DSWSToolingUIMessages.APP_SERVER_DATAPOWER))
		{
			getParameterComposite().removeRow(row);
			return;
		}

		// Either SOAP binding keeps the row, creating it from the tooling properties with the
		// project preference as fallback when absent.
		if (isBindingTypeSOAPHTTP() || isBindingTypeSOAPJMS())
		{
			if (row == null)
			{
				String defaultDirectory = new WebServicesPreferenceStore(getIProject()).getSOAPEngineDirectory();
				String value = metadata.getToolingProperties().getSOAPEngineDirectory(defaultDirectory);
				
				row = new ParameterRow(key,value , true, 2);
				getParameterComposite().getParameterList().addRow(row);
			}
			row.setRequired(true);
			row.setType(2);
			// An empty value, or a forced reset, is replaced by the default directory message
			// text, overriding a value just read from the properties.
			if (row.getValue() == null || row.getValue().equals("") || resetToDefault)
			{
				row.setValue(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY);
			}
		}
		// Remove from table if not needed(Only remove if it exists)
		else
		{
			// With only REST selected the row is removed, but only when it exists.
			if (row != null)
			{
				getParameterComposite().removeRow(row);
			}
		}
	}

	//-------------------------------------------------------------------------
	// Helper Methods
	//-------------------------------------------------------------------------

	private void populateWebServerWtpCombo(boolean restoreLastSelection, boolean selectNewServer)
	{
		// Read before removeAll, because getWebServerWtpName reads the combo text that removeAll
		// clears.
		String lastSelection = getWebServerWtpName();
		List<String> oldServers = Arrays.asList(cbWebServerWtp.getItems());
		cbWebServerWtp.removeAll();

		String selectedType = getArtifactGeneratorType();
		
		IServer[] servers = ServerCore.getServers();
		for (int i = 0; i < servers.length; i++)
		{
			IServer server = servers[i];
			// find corresponding one AND if it is defined.
			if (DSWSTooling.getArtifactGeneratorType(server) == selectedType && !"APP_SERVER_UNDEFINED".equals(selectedType))
			{
				cbWebServerWtp.add(DSWSServerUtil.getWebServerNameHost(server));
			}
		}

		// An empty list disables the combo; checkPage then sets enablement again from the server
		// radio.
		cbWebServerWtp.setEnabled(cbWebServerWtp.getItemCount() > 0);
		
		if (restoreLastSelection)
		{
			setSelectedWebServerWtp(lastSelection);
		}
		if (selectNewServer)
		{
			List<String> newServers = Arrays.asList(cbWebServerWtp.getItems());
			// If the lists differ in size, select the newly added server
			if (newServers.size() != oldServers.size())
			{
				String newServer = null;
				for (int i = 0; i < newServers.size(); i++)
				{
					String serverName = newServers.get(i);
					if (!oldServers.contains(serverName))
					{
						newServer = serverName;
						break;
					}
				}
				if (newServer != null)
				{
					setSelectedWebServerWtp(newServer);
				}
			}
		}
	}

	//-------------------------------------------------------------------------
	// Get/Set Methods
	//-------------------------------------------------------------------------
	// Set type as shown in combo
	private void setWebServerType(String type)
	{
		// Converts an internal type string into its display text, so the value must be an internal
		// type, as the metadata and preference store hold.
		cbWebServerType.setText(DSWSToolingUI.getWebServerTypeMessagesString(type));
	}

	public String getWebServerType()
	{
		return cbWebServerType.getText();
	}

	public String getArtifactGeneratorType()
	{
		// The generator type depends on both the displayed type and whether SOAP/JMS is checked
		// and enabled, so toggling JMS can change the generator.
		return DSWSToolingUI.getArtifactGeneratorType(cbWebServerType.getText(),
				btnBindingSOAPJMS.getSelection() && btnBindingSOAPJMS.isEnabled());
	}

	//-------------------------------------------------------------------------
	// Check Methods
	//-------------------------------------------------------------------------
	public boolean checkPage()
	{
		boolean valid = true;
		String errorMessage = null;

		// Clears any earlier error first so a now-valid page shows none.
		getParentPage().setErrorMessage(null);

		// An unchecked JMS box is always disabled here and re-enabled further down only when every
		// earlier check passed.
		if (!btnBindingSOAPJMS.getSelection())
		{
			btnBindingSOAPJMS.setEnabled(false);
		}

		// The handler combo is disabled for DataPower or without the priced PureQuery version, and
		// is then reset to JDBC.
		cbDataHandler.setEnabled(!isSelectedTypeDataPower() && DSWSToolingUI.getDefault().isPricedPQVersion());
		if (isSelectedTypeDataPower() || !DSWSToolingUI.getDefault().isPricedPQVersion())
		{
			cbDataHandler.select(0);
		}
		
		if (valid)
		{
			if (getIProject() == null)
			{
				errorMessage = DSWSToolingUIMessages.INVALID_PROJECT_SPECIFIED;
				valid = false;
			}
		}

		// Tomcat always allows server deployment; WAS without SOAP/JMS allows it only when the AST
		// plugin is found.
		if (isSelectedTypeTomcat())
		{
			btnServer.setEnabled(true);
		}
		
		if (isSelectedTypeWAS() && !isBindingTypeSOAPJMS() )
		{
			btnServer.setEnabled(DSWSToolingUI.getDefault().isASTPluginFound());
		}
		
		// The server combo and the new-server button follow the server radio's current selection.
		cbWebServerWtp.setEnabled(btnServer.getSelection());
		btnNewWebServer.setEnabled(btnServer.getSelection());

		if (valid && btnServer.getSelection() && getWebServerWtpName().equals(""))
		{
			// With at least one server listed and none chosen, the first entry is picked; the
			// error is raised only if the selection is still empty.
			if (cbWebServerWtp.getItemCount() > 0 && getWebServerWtpName().equals(""))
			{
				cbWebServerWtp.select(0);
			}
			
			if (cbWebServerWtp.getItemCount() <= 0 || getWebServerWtpName().equals(""))
			{
				// The error names the displayed server type for which no server is available.
				errorMessage = new MessageFormat(
						DSWSToolingUIMessages.ERROR_NO_SERVERS_OF_TYPE)
						.format(new String[]{cbWebServerType.getText() });
				valid = false;
			}
		}

		DSWSToolingUI.getConnectionProfile(getIProject());

		if (valid)
		{
			// SOAP/JMS is offered only for WAS, in the priced version, with a WAR build.
			btnBindingSOAPJMS.setEnabled(isSelectedTypeWAS() && DSWSToolingUI.getDefault().isPricedVersion() && !btnServer.getSelection());

			getServiceBindings();
			if (!isBindingTypeSelected())
			{
				errorMessage = DSWSToolingUIMessages.INVALID_SERVICE_BINDING_TYPE;
				valid = false;
			}
		}
	
		// Reached only when valid so far; the error lists the engines supported for the current
		// type.
		if (valid && getParameterComposite() != null && 
				!getParameterComposite().validateSOAPEngine(getArtifactGeneratorType()))
		{		
			errorMessage = NLS.bind(DSWSToolingUIMessages.ParameterComposite_UNSUPPORTED_SOAP_ENGINE, new String[]{getWebServerType(),
					DSWSToolingUI.toString(SOAPEngineArtifactGenerator.getSupportedSOAPEngines(getArtifactGeneratorType()))});
			valid = false;
		}

		if (isSelectedTypeDataPower() || isBindingTypeSOAPJMS()){
			//Don't allow server if SOAP/JMS is selected or server is type DataPower
			selectBtnWAR();
			btnServer.setEnabled(false);
		}
		
		// Recomputing the checkbox's enablement can flip the data source choice and rebuild the
		// parameter rows.
		checkBtnRegisterDatabaseWithWebServer();

		if (valid)
		{
			// The parameter composite must be set before checkPage runs, because it is also used
			// unconditionally two statements below.
			valid = getParameterComposite().checkPage();
		}

		if (getTestComposite() != null)
		{
			getTestComposite().checkPage();
		}
		getParameterComposite().setAppServerType(getArtifactGeneratorType());
		
		// A checked box that was disabled above is cleared so its selection cannot persist into a
		// later enabled state.
		if (!btnBindingSOAPJMS.isEnabled() && btnBindingSOAPJMS.getSelection())
		{
			btnBindingSOAPJMS.setSelection(false);
		}
		// Validity goes to whichever page type hosts this composite; other DialogPage kinds get
		// only the messages.
		if (getParentPage() instanceof PropertyPage)
		{
			((PropertyPage) getParentPage()).setValid(valid);
		}
		else if (getParentPage() instanceof WizardPage)
		{
			((WizardPage) getParentPage()).setPageComplete(valid);
		}
		
		// Only show error message if not valid
		if (errorMessage != null)
		{
			getParentPage().setErrorMessage(errorMessage);
		}
		else if ( hasCheckedPage &&               // Don't display on page init
				  isSelectedTypeTomcat() && 
				  btnBindingSOAPHTTP.getSelection() && 
				  !DSWSToolingUI.getDefault().getUserSetting("axisRequired", "0").equals("1") &&
				  getParameterComposite().isUsingDefaultSOAPEngineDirectory())
		{
			if (DeployActionTask.displayApacheTomcatAxisMessage(
					metadata, isSelectedTypeTomcat(), isBindingTypeSOAPHTTP(), !btnWAR.getSelection() ? cbWebServerWtp.getText() : null))
			{
				getParentPage().setMessage(DSWSToolingUIMessages.AXIS_REQUIRED_INFO_MESSAGE, IMessageProvider.INFORMATION);
			}
		}
		else
		{
			
			// Clear old message
			getParentPage().setMessage(null);
		}
		

		// A disabled server radio always ends in WAR mode, even if the radio was selected earlier.
		if (!btnServer.isEnabled()){
			//server button is disabled, default to WAR
			applyWARBtnDefault();
		}
		
		hasCheckedPage = true;
		
		return valid;
	}
	
	
	public String getWebServerWtpName()
	{
		// Returns an empty string for a WAR build or the default server entry; callers treat an
		// empty string as no concrete server.
		if (btnWAR.getSelection())
		{
			return "";
		}
		String wtpName = cbWebServerWtp.getText();
		if (wtpName.equals(DSWSToolingUIMessages.DEFAULT_WTP_WEB_SERVER))
		{
			return "";
		}

		return wtpName;
	}

	/**
	 * Calculates service bindings from settings.
	 * 
	 * @return bindings
	 */
	public int getServiceBindings()
	{
		return WebServicesPreferenceStore.getServiceBindings(isBindingTypeREST(), isBindingTypeSOAPHTTP(), isBindingTypeSOAPJMS());
	}

	/**
	 * These type checks all derive from getArtifactGeneratorType, so they reflect the type combo
	 * and the SOAP/JMS checkbox together.
	 */
	public boolean isSelectedTypeDataPower()
	{
		return DSWSTooling.isTypeDataPower(getArtifactGeneratorType());
	}

	public boolean isSelectedTypeWAS()
	{
		return DSWSTooling.isTypeWAS(getArtifactGeneratorType());
	}

	public boolean isSelectedTypeTomcat()
	{
		return DSWSTooling.isTypeTomcat(getArtifactGeneratorType());
	}

	public boolean isSelectedTypeJ2EE()
	{
		return DSWSTooling.isTypeJ2EE(getArtifactGeneratorType());
	}

	public ToolingServiceMetadata getMetadata()
	{
		return metadata;
	}

	public void setMetadata(ToolingServiceMetadata metadata)
	{
		this.metadata = metadata;
	}

	private IProject getIProject()
	{
		return project;
	}

	private void setIProject(IProject project)
	{
		this.project = project;
	}

	public boolean isBindingTypeREST()
	{
		// A binding counts only when its checkbox is both checked and enabled; the two methods
		// below follow the same rule.
		if (btnBindingREST.getSelection() && btnBindingREST.isEnabled())
		{
			return true;
		}
		return false;
	}
	
	public boolean isBindingTypeSOAPHTTP()
	{
		if (btnBindingSOAPHTTP.getSelection() && btnBindingSOAPHTTP.isEnabled())
		{
			return true;
		}
		return false;
	}
	
	public boolean isBindingTypeSOAPJMS()
	{
		if (btnBindingSOAPJMS.getSelection() && btnBindingSOAPJMS.isEnabled())
		{
			return true;
		}
		return false;
	}

	private DialogPage getParentPage()
	{
		return parentPage;
	}

	private void setParentPage(DialogPage parentPage)
	{
		this.parentPage = parentPage;
	}

	private ParameterComposite getParameterComposite()
	{
		return parameterComposite;
	}

	public void setParameterComposite(ParameterComposite parameterComposite)
	{
		this.parameterComposite = parameterComposite;
	}

	private TestComposite getTestComposite()
	{
		return testComposite;
	}

	public void setTestComposite(TestComposite testComposite)
	{
		this.testComposite = testComposite;
	}

	public void createArtifactGenerator(ToolingServiceMetadata metadata)
	{
		// DataPower always references the global data source; other types take the composite's
		// current state.
		if (metadata.isTypeDataPower())
		{
			metadata.setReferenceGlobalDataSource(true);
		}
		else
		{
			metadata.setReferenceGlobalDataSource(getReferenceGlobalDataSourceState());
		}
		
		// Recreate the generator only when none exists or the type has changed
		if (metadata.getArtifactGenerator() == null
				|| !metadata.getArtifactGenerator().getType().equals(getArtifactGeneratorType()))
		{
			try
			{
				// A failure is not rethrown; it is reported through handleException with a message
				// naming the service.
				metadata.createArtifactGenerator(getArtifactGeneratorType());
			}
			catch (DSWSException exc)
			{
				String msg = NLS.bind(DSWSToolingUIMessages.WebServiceNamePage_CREATE_ARTIFACTGENERATOR_FAILED, new Object[]{ metadata.getServiceName(), exc.toString() });
				DSWSToolingUI.getDefault().handleException(msg, exc, true);
			}
		}
	}

	public void apply(ToolingServiceMetadata metadata)
	{
		// The generator is created before the other fields are copied, so it matches the current
		// type and JMS choice.
		createArtifactGenerator(metadata);
		metadata.setServerName(getWebServerWtpName());
		metadata.setServiceBindings(getServiceBindings());
		applyDataHandler(metadata);
	}

	/**
	 * True only for the static bind entry; the static no-bind and dynamic entries give false.
	 */
	private boolean isSelectedDataHandlerPQBind()
	{
		return cbDataHandler.getText().equals(DSWSToolingUIMessages.HANDLER_PQ_STATIC_BIND);
	}
	
	public void applyDataHandler(ToolingServiceMetadata metadata)
	{
		metadata.setDataHandler(getSelectedDataHandlerType());
		// The bind flag is written only when the metadata reports PureQuery after the handler type
		// is set.
		if (metadata.isPureQuery())
		{
			metadata.getPDQStatementSet().setCallStaticBinder(isSelectedDataHandlerPQBind());
		}
	}

	public void setPreferenceStoreProperties(WebServicesPreferenceStore properties)
	{
		properties.setBindingTypeREST(isBindingTypeREST());
		properties.setBindingTypeSOAPHTTP(isBindingTypeSOAPHTTP());
		properties.setBindingTypeSOAPJMS(isBindingTypeSOAPJMS());
		// Stores the internal generator type rather than the display text; init converts it back
		// through setWebServerType.
		properties.setWebServerType(getArtifactGeneratorType());
		properties.setWebServerWtp(getWebServerWtpName());
		// Saved as a decimal string, which initFromProperties reads back with Integer.parseInt.
		properties.setDataHandler(""+getSelectedDataHandlerType());
		properties.setPureQueryBind(isSelectedDataHandlerPQBind());
	}

	public void clearOldRequiredProperties()
	{
		// After clearing, the next processArtifactGeneratorChanged neither removes nor carries
		// over the previous required rows.
		oldRequiredProperties.clear();
	}

	
	public Combo getCbWebServerType()
	{
		return cbWebServerType;
	}
	
	public Combo getCbWebServerWtp()
	{
		return cbWebServerWtp;
	}	
	
	public boolean supportsCreateDatabasePool()
	{
		// True only for Tomcat with a concrete server chosen; a WAR build returns false.
		if (isSelectedTypeTomcat() && !getWebServerWtpName().equals(""))
		{
			return true;
		}
		return false;
	}

	public boolean getReferenceGlobalDataSourceState()
	{
		return referenceGlobalDataSourceState;
	}

	public void setReferenceGlobalDataSourceState(boolean referenceGlobalDataSource)
	{
		this.referenceGlobalDataSourceState = referenceGlobalDataSource;
		// The metadata is updated too when present, so the constructor's call reaches the metadata
		// it has just stored.
		if (getMetadata() != null){
			getMetadata().setReferenceGlobalDataSource(referenceGlobalDataSource);
		}
	}
	
	public void applyWARBtnDefault(){
		selectBtnWAR();
	}
	
	private void selectBtnWAR(){
		//Set default to build WAR
		selectBtnServer(false);
	}
	
	private void selectBtnServer(){
		//Set default to use Server
		selectBtnServer(true);
	}
	
	private void selectBtnServer(boolean server){
		// Both radios are set explicitly, because SWT does not deselect sibling radios when
		// setSelection is called from code.
		btnServer.setSelection(server);
		btnWAR.setSelection(!server);
	}
	
	public Button getBtnServer(){
		return this.btnServer;
	}
	
	public Button getBtnWAR(){
		return this.btnWAR;
	}
	
	private void processWebServerTypeChanged(){
		// Refills servers keeping the last choice, then forces the SOAP engine and its directory
		// back to defaults for the new type.
		populateWebServerWtpCombo(true,false);
		initSOAPEngine(true);
		
		//Update Register data source button
		validateBtnRegisterDatabaseWithWebServer();
		boolean canRegister = RegisterDatabaseConnectionHelper.isSupportedWebServer(getArtifactGeneratorType()) &&
								RegisterDatabaseConnectionHelper.isSupportedDatasource(DSWSToolingUI.getConnectionProfile(getIProject())) &&
								!getWebServerWtpName().equals("");
		btnRegisterDatabaseWithWebServer.setSelection(canRegister);
	}
	
	public boolean isReferenceGlobalDataSource(){
		// Before createControl the checkbox is null and a global data source is assumed.
		if (btnRegisterDatabaseWithWebServer == null){
			return true;
		}
		if (btnRegisterDatabaseWithWebServer.isEnabled() && btnRegisterDatabaseWithWebServer.getSelection())
		{
			// When tooling asks, we actually need the opposite of the check-box selection
			return false;
		}
		
		return true;
	}
	
	public void processNewServerSelected(){
		// checkPage runs first so radio and JMS enablement is settled before the type change is
		// processed; the last call validates the result.
		checkPage();
		//something changed or user may have added a new server, reprocess
		processWebServerTypeChanged();
		checkBtnRegisterDatabaseWithWebServer();
		processRegisterDatabaseWithWebServer();
		
		checkPage();
	}

	
	public void processRegisterDatabaseWithWebServer(){
		// Pushes the inverse of the checkbox into the state and the metadata, then rebuilds the
		// parameters for the new data source choice.
		if (!isDeployFinish || getReferenceGlobalDataSourceState() != isReferenceGlobalDataSource())
		{
			setReferenceGlobalDataSourceState(isReferenceGlobalDataSource());
			processArtifactGeneratorChanged();
		}
	}

	private boolean checkBtnRegisterDatabaseWithWebServer(){
		
		// Enabled only for Tomcat with a concrete server and a supported data source; disabling
		// makes isReferenceGlobalDataSource return true, which the call below propagates.
		boolean valid = supportsCreateDatabasePool() &&
						 RegisterDatabaseConnectionHelper.isSupportedDatasource(DSWSToolingUI.getConnectionProfile(getIProject()));
		
		btnRegisterDatabaseWithWebServer.setEnabled(valid);
		processRegisterDatabaseWithWebServer();
		return valid;
	}
	
	private void setRegisterDatabaseWithWebServer(boolean register)
	{
		btnRegisterDatabaseWithWebServer.setSelection(register);
		processRegisterDatabaseWithWebServer();
	}
	
	private boolean isBuildResourcesOnly()
	{
		// A selected WAR radio means the artifacts are only built and not deployed to a server.
		return getBtnWAR().getSelection();
	}
	
	public boolean isAppServerTypeSame()
	{
		// With no original type recorded the type counts as unchanged; otherwise, for example,
		// switching from a Tomcat type to a WAS type returns false.
		if(originalAppServerType == null)
		{
			return true;	
		}
		return getArtifactGeneratorType().equals(originalAppServerType);
	}
	
	public String getOriginalAppServerType()
	{
		return originalAppServerType;
	}
}
