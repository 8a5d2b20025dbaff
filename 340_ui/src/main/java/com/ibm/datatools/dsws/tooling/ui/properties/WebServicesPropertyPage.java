/*
 * Eclipse property page that edits a project's web service deployment settings, held in a
 * WebServicesPreferenceStore bound to that project. createContents sets the store, builds a web
 * service composite, a parameter group and three check boxes, and fills them from the store. It
 * then registers the page as listener on the server type and WTP combos and the server and WAR
 * buttons. Each event re-derives the register-database check box and reruns checkPage, which sets
 * page validity from both composites. performOk writes the widgets back and saves; performDefaults
 * restores defaults and rebuilds the metadata; a static helper fills metadata from the same store
 * without any UI.
 */
package com.ibm.datatools.dsws.tooling.ui.properties;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.composites.ParameterComposite;
import com.ibm.datatools.dsws.tooling.ui.composites.WebServiceComposite;
import com.ibm.datatools.dsws.tooling.ui.wizards.deploy.RegisterDatabaseConnectionHelper;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.ParameterRow;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * One instance serves as both selection and modify listener, so every handler tells sources apart
 * by comparing the event source with the widgets it registered on.
 */
public class WebServicesPropertyPage extends PropertyPage implements ModifyListener, SelectionListener {

	private WebServiceComposite webServiceComposite = null;
	private ParameterComposite parameterComposite = null;
	
	/**
	 * Handed to the parameter composite as its ignore list; the same key gets separate handling in
	 * initMetadataFromProperties.
	 */
	private final static String[] parameterIgnoreList = new String[] {J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT};
	
	private Button btnAutoDeploy;
	private Button btnRegisterDatabaseWithWebServer;
	private Button btnQualify;
	
	@Override
	protected Control createContents(Composite parent) {
		// Must come before addSection: createMetadataFromProperties and createAdditionalComposite
		// both read getPreferenceStore(), whose override casts this store.
		setPreferenceStore(new WebServicesPreferenceStore(getIProject()));
		Composite composite = new Composite(parent, SWT.NONE);
		DSWSToolingUI.getHelpSystem().setHelp(parent, "com.ibm.datatools.dsws.tooling.ui.property");

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());
		
		// Order matters: createParameterComposite links the new parameter composite into the web
		// service composite, so that composite has to exist first.
		addSection(composite);
		
		// init
		getWebServiceComposite().init(true);
		initAdditional();

		getWebServiceComposite().getCbWebServerType().addSelectionListener(this);
		getWebServiceComposite().getCbWebServerWtp().addSelectionListener(this);
		
		getWebServiceComposite().getBtnServer().addSelectionListener(this);
		getWebServiceComposite().getBtnWAR().addSelectionListener(this);
		
		getWebServiceComposite().getCbWebServerType().addModifyListener(this);
		getWebServiceComposite().getCbWebServerWtp().addModifyListener(this);

		// Sets the initial valid state and error message before the register-database box is
		// processed once for the loaded values.
		checkPage();
		processRegisterDatabaseWithWebServer();  

		return composite;
	}

	private void addSection(Composite parent) {
		createWebServiceComposite(parent);
		createParameterComposite(parent);
		createAdditionalComposite(parent);
	}

	private void createWebServiceComposite(Composite parent) {
		// The metadata is built before setWebServiceComposite runs, so getWebServiceComposite()
		// still returns null at that point (see isReferenceGlobalDataSource).
		setWebServiceComposite(new WebServiceComposite(this, parent, SWT.NONE, getIProject(), createMetadataFromProperties()));
		getWebServiceComposite().createControl(parent);
	}

	private void createParameterComposite(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS);

		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;

		group.setLayoutData(gd);
		
		GridLayout gl = new GridLayout();
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.numColumns = 1;
		group.setLayout(gl);

		setParameterComposite(new ParameterComposite(this, group, SWT.NONE));
		getParameterComposite().setIgnoreList(parameterIgnoreList);

		// Lets the web service composite reach the parameter table it drives.
		getWebServiceComposite().setParameterComposite(getParameterComposite());
	}

	private void createAdditionalComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
	    composite.setLayout(layout);
		
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		
		btnRegisterDatabaseWithWebServer = new Button(composite, SWT.CHECK);
		btnRegisterDatabaseWithWebServer.setText(DSWSToolingUIMessages.DeployWebServicePage_REGISTER_DATABASE_CONNECTION_LABEL);
		// Only this one of the three check boxes notifies the page; changes to the other two are
		// read only when performOk runs.
		btnRegisterDatabaseWithWebServer.addSelectionListener(this);
		
		btnAutoDeploy = new Button(composite, SWT.CHECK);
		btnAutoDeploy.setText(DSWSToolingUIMessages.ProjectPropertyPage_AUTO_DEPLOY);
		
		btnQualify = new Button(composite, SWT.CHECK);
		btnQualify.setText(DSWSToolingUIMessages.QUALIFY_STORED_PROCEDURES_WITH_SCHEMA);
		// Also set again from the store by initAdditional, which performDefaults reuses.
		btnQualify.setSelection(getPreferenceStore().isQualifyStoredProcedureWithSchema());
		btnQualify.setVisible(true);   
	}

	/*
	 * SelectionListener
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Register box events re-evaluate registration; combo and server/WAR button events recompute
	 * its selection; checkPage then runs for every event.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(btnRegisterDatabaseWithWebServer)) {
			processRegisterDatabaseWithWebServer();
		} else if (e.getSource().equals(getWebServiceComposite().getCbWebServerType()) ||
				   e.getSource().equals(getWebServiceComposite().getCbWebServerWtp()) ||
				   e.getSource().equals(getWebServiceComposite().getBtnServer()) ||
				   e.getSource().equals(getWebServiceComposite().getBtnWAR())) {
			processWebServerTypeChanged();
		}
		
		checkPage();
	}	

	/*
	 * ModifyListener
	 */
	public void modifyText(ModifyEvent e) {
		// The page registers for modify events only on these two combos, so shown registrations
		// always take this branch.
		if (e.getSource().equals(getWebServiceComposite().getCbWebServerType()) ||
			e.getSource().equals(getWebServiceComposite().getCbWebServerWtp())) {
			processWebServerTypeChanged();
		}
		
		checkPage();
	}

	private void processRegisterDatabaseWithWebServer() {
		RegisterDatabaseConnectionHelper.processRegisterDatabaseWithWebServer(getWebServiceComposite(), btnRegisterDatabaseWithWebServer);
	}

	private void processWebServerTypeChanged() {
		// True only when all three hold. For example, a supported server type and data source with
		// a WTP name of "" still give false, which clears the box.
		boolean sw= RegisterDatabaseConnectionHelper.isSupportedWebServer(getWebServiceComposite().getArtifactGeneratorType()) && 
        RegisterDatabaseConnectionHelper.isSupportedDatasource(DSWSToolingUI.getConnectionProfile(getIProject()))
        && !getWebServiceComposite().getWebServerWtpName().equals("");
		btnRegisterDatabaseWithWebServer.setSelection(sw);
	}

	private boolean checkPage() {
		// Cleared first so messages set by the composites' checks in this pass are the only ones
		// left; it is cleared again when everything is valid.
		setErrorMessage(null);
		
		RegisterDatabaseConnectionHelper.checkBtnRegisterDatabaseWithWebServer(getWebServiceComposite(), 
																			   btnRegisterDatabaseWithWebServer,
                                                                               DSWSToolingUI.getConnectionProfile(getIProject()));
		
		// Both checks are evaluated into separate variables before combining, so the parameter
		// check runs even when the web service check fails.
		boolean checkWebService = getWebServiceComposite().checkPage();
		boolean checkParameter = getParameterComposite().checkPage();
		boolean allValid = checkWebService && checkParameter;
		if (allValid) {
			setErrorMessage(null);
		}
		setValid(allValid);
		
		return allValid;
	}

	private void initAdditional() {
		btnAutoDeploy.setSelection(getPreferenceStore().isAutoDeploy());
		btnQualify.setSelection(getPreferenceStore().isQualifyStoredProcedureWithSchema());
		
		boolean isReferenceGlobalDataSource = getPreferenceStore().isReferenceGlobalDataSource();
		// The register box is passed the inverse of the stored global data source flag.
		RegisterDatabaseConnectionHelper.setRegisterDatabaseWithWebServer(getWebServiceComposite(), btnRegisterDatabaseWithWebServer,!isReferenceGlobalDataSource);
	}
	
	public boolean performOk() {
		// Returning false leaves the dialog open with nothing written to the store.
		if (!checkPage()) {
			return false;
		}
		
		getWebServiceComposite().setPreferenceStoreProperties(getPreferenceStore());
		getParameterComposite().setPreferenceStoreProperties(getPreferenceStore());
		
		getPreferenceStore().setAutoDeploy(isAutoDeploy());
		// isReferenceGlobalDataSource also pushes the derived state into the web service
		// composite.
		getPreferenceStore().setReferenceGlobalDataSource(isReferenceGlobalDataSource());
		getPreferenceStore().setQualifyStoredProcedureWithSchema(isQualifyStoredProcedureWithSchema());
		// Persist only after every setter above has run.
		getPreferenceStore().save();
		
		return super.performOk();
	}
	
	@Override
	public void performDefaults() {
		super.performDefaults();
		
		// Restore the store before initAdditional so the check boxes read default values, not the
		// saved ones.
		getPreferenceStore().restoreDefaults();
		
		initAdditional();
		getWebServiceComposite().clearOldRequiredProperties();
		getWebServiceComposite().applyWARBtnDefault(); 
		
		getParameterComposite().removeAllRows();

		// Defaults carry an empty parameter map; init(false) reloads the composite from this fresh
		// metadata.
		ToolingServiceMetadata metadata = createMetadataFromDefaults();
		getWebServiceComposite().setMetadata(metadata);
		getWebServiceComposite().init(false);
		
		checkPage();
		
		DSWSToolingUI.getDefault().resetEclipsePreferenceUserSettings();
		
		// The row may be absent, in which case the SOAP engine directory is left as it is.
		ParameterRow row = getParameterComposite().getParameterList().getRow(WebServicesPreferenceStore.KEY_SOAP_ENGINE_DIRECTORY);
		if (row != null) {
			row.setValue(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY);
		}	
		
		// Redraw the table after the row value changed.
		getParameterComposite().refreshTable();
	}

	private WebServiceComposite getWebServiceComposite() {
		return webServiceComposite;
	}

	private void setWebServiceComposite(WebServiceComposite webServiceComposite) {
		this.webServiceComposite = webServiceComposite;
	}

	private IProject getIProject() {
		// The page is opened on a project or on a node that adapts to one (the Data Project Explorer's project).
		return org.eclipse.core.runtime.Adapters.adapt(getElement(), IProject.class);
	}

	private ToolingServiceMetadata createMetadataFromProperties() {
		return createMetadata(getPreferenceStore().getWebServerWtp(), 
							  getPreferenceStore().getWebServerType(), 
							  getPreferenceStore().isBindingTypeREST(), 
							  getPreferenceStore().isBindingTypeSOAPHTTP(), 
							  getPreferenceStore().getParameters());
	}

	private ToolingServiceMetadata createMetadataFromDefaults() {
		return createMetadata(getPreferenceStore().getDefaultWebServerWtp(), 
							  getPreferenceStore().getDefaultWebServerType(), 
							  getPreferenceStore().getDefaultBindingTypeREST(), 
							  getPreferenceStore().getDefaultBindingTypeSOAPHTTP(), 
				  			  new HashMap<String, String>());
	}
	
	/**
	 * Builds a new store for the project and copies its settings into metadata, including the
	 * SOAP/JMS binding flag that createMetadata always passes as false.
	 */
	public static void initMetadataFromProperties(IProject project, ToolingServiceMetadata metadata) throws DSWSException {
		WebServicesPreferenceStore preferenceStore = new WebServicesPreferenceStore(project);
		metadata.setProjectName(project.getName());
		metadata.setServerName(preferenceStore.getWebServerWtp());
		metadata.setServiceBindings(WebServicesPreferenceStore.getServiceBindings(preferenceStore.isBindingTypeREST(), preferenceStore.isBindingTypeSOAPHTTP(), preferenceStore.isBindingTypeSOAPJMS()));
		// The generator is created from the stored server type; the context root step below checks
		// its type.
		metadata.createArtifactGenerator(preferenceStore.getWebServerType());
		metadata.setReferenceGlobalDataSource(preferenceStore.isReferenceGlobalDataSource());
		
		// init
		metadata.initParameters(preferenceStore.getParameters(), WebServicesPreferenceStore.SPECIAL_TOOLING_PROPERTY_KEYS);

		// special handling of context root
		J2EEArtifactGenerator ag = metadata.isArtifactGeneratorJ2EEInstance() ? (J2EEArtifactGenerator)metadata.getArtifactGenerator() : null;
		// The context root is replaced only if a Java EE generator already has that key.
		if (ag != null && ag.getProperties().containsKey(J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT)) {
			// Runs after initParameters, so a stored context root is replaced by the metadata's
			// default.
			ag.setProperty(J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT, metadata.getDefaultContextRoot());   
		}
		
		// Marks the filled metadata as changed.
		metadata.setDirty(true);
	}	
	
	private ToolingServiceMetadata createMetadata(String wtpServer, String serverType, boolean isREST, boolean isSOAP, HashMap<String, String> parameters) {
		ToolingServiceMetadata metadata = null;
		try {
			// Bindings come from the REST and SOAP/HTTP flags; SOAP/JMS is always off here.
			metadata = new ToolingServiceMetadata(getIProject().getName(), "", wtpServer, serverType, WebServicesPreferenceStore.getServiceBindings(isREST, isSOAP, false), "");
			// Reads the register check box. During createContents that button has not been created
			// yet, because the additional composite is built last.
			metadata.setReferenceGlobalDataSource(isReferenceGlobalDataSource());
			metadata.initParameters(parameters, WebServicesPreferenceStore.SPECIAL_TOOLING_PROPERTY_KEYS);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
		return metadata;
	}

	private boolean isAutoDeploy() {
		return btnAutoDeploy.getSelection();
	}

	public ParameterComposite getParameterComposite() {
		return parameterComposite;
	}

	private void setParameterComposite(ParameterComposite parameterComposite) {
		this.parameterComposite = parameterComposite;
	}

	/**
	 * Valid only after createContents has set a WebServicesPreferenceStore; otherwise the cast
	 * fails or the result is null.
	 */
	@Override
	public WebServicesPreferenceStore getPreferenceStore() {
		return (WebServicesPreferenceStore)super.getPreferenceStore();
	}
	
	public  boolean isQualifyStoredProcedureWithSchema(){
		return btnQualify.getSelection();
	}
	
	public boolean isReferenceGlobalDataSource() {
		boolean sw = RegisterDatabaseConnectionHelper.isReferenceGlobalDataSource(btnRegisterDatabaseWithWebServer);
		// Guards the call made while the web service composite is still being constructed, when
		// this field is still null.
		if (getWebServiceComposite()!=null) {
		  getWebServiceComposite().setReferenceGlobalDataSourceState(sw);		
		}
		return sw;
	}
}
