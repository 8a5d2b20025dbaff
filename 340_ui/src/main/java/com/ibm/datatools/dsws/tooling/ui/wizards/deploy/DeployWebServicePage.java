/*
 * Builds the single page of the deploy wizard: a web service composite for choosing the server, a
 * group of advanced parameters, and check boxes and buttons for registering the database
 * connection, launching the Web Services Explorer, and saving the choices as project defaults. The
 * page listens to its own widgets and to the composite's server controls, and every handled event
 * ends in checkPage, which updates dependent button enablement and sets page completeness from
 * both composites. Initial values come from the wizard's metadata when the service was deployed
 * before, otherwise from properties. Reset reloads the metadata through the wizard, while Restore
 * Project Defaults rebuilds from project preferences. The wizard reads the final choices through
 * the public getters when Finish is pressed.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceProperties;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.composites.ParameterComposite;
import com.ibm.datatools.dsws.tooling.ui.composites.WebServiceComposite;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The page registers itself as selection and modify listener, so widgetSelected and modifyText
 * dispatch by comparing the event source against its own buttons and the composite's server
 * controls.
 */
public class DeployWebServicePage extends AbstractDSWSWizardPage implements ModifyListener, SelectionListener {
    private WebServiceComposite webServiceComposite = null;
    private ParameterComposite parameterComposite = null;
    private Button btnSetAsProjectDefaults;
    private Button btnReset;
    private Button btnRestoreDefaults;
    private Button btnRegisterDatabaseWithWebServer;
    private Button btnLaunchWebServicesExplorer;

    /**
     * Project-scoped preferences, read for the default of referencing the global data source and
     * for the auto-deploy flag.
     */
    private WebServicesPreferenceStore preferenceStore = null;

    public DeployWebServicePage(DeployWebServiceWizard wizard, String name) {
        super(wizard, name);

        setTitle(DSWSToolingUIMessages.DeployWebServicePage_TITLE);
        setDescription(DSWSToolingUIMessages.DeployWebServicePage_DESCRIPTION);

        // Created before any control exists so initAdditional and checkPage can read it; this
        // needs the wizard's folder to be set already, which the wizard's constructor does.
        preferenceStore = new WebServicesPreferenceStore(getWizard().getFolder().getIProject());
    }

    public void createControl(Composite parent) {
        Composite control = new Composite(parent, SWT.NONE);

        DSWSToolingUI.getHelpSystem().setHelp(control, "com.ibm.datatools.dsws.tooling.ui.wizards_deploy_pages_DeployWebServiceSelectionPage"); //$NON-NLS-1$
        setControl(control);

        GridLayout layout = new GridLayout();
        control.setLayout(layout);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        control.setLayoutData(data);
        control.setFont(parent.getFont());

        // The web service composite must exist before createParameterComposite, which hands the
        // new parameter composite to it.
        setWebServiceComposite(new WebServiceComposite(this, control, SWT.NONE, getWizard().getSelectedFolder().getIProject(), getWizard().getMetadata()));
        getWebServiceComposite().createControl(control);

        createParameterComposite(control);
        // Must run before init, because initAdditional and checkPage use the register and explorer
        // check boxes created here.
        createAdditionalComposite(control);

        // Add listeners
        getWebServiceComposite().getCbWebServerType().addSelectionListener(this);
        getWebServiceComposite().getCbWebServerWtp().addSelectionListener(this);
        getWebServiceComposite().getBtnServer().addSelectionListener(this);
        getWebServiceComposite().getBtnWAR().addSelectionListener(this);
        // Both the selection and the modify events of the two combos lead to
        // processWebServerTypeChanged, so a single change can recompute the register box more than
        // once.
        getWebServiceComposite().getCbWebServerType().addModifyListener(this);
        getWebServiceComposite().getCbWebServerWtp().addModifyListener(this);

        // Listeners are attached before init so the page is fully wired, and checkPage then sets
        // enablement and completeness for the initial values.
        init();
        checkPage();
    }

    private void init() {
        // isDeployed is set to true by the wizard's performFinish, so a second deploy starts from
        // the saved choices rather than from properties.
        if (getWizard().getMetadata().isDeployed()) {
            // Initialize from previously saved metadata
            getWebServiceComposite().setMetadata(getWizard().getMetadata());
            initAdditional(false);
            getWebServiceComposite().initFromMetadata();
        } else {
            // Initialize from properties
            getWebServiceComposite().initFromProperties();
            initAdditional(false);
        }
    }

    /**
     * With isRestoreProjectDefaults true, only the project preference decides the data source
     * choice and the explorer box is cleared; with false, the service properties and metadata take
     * precedence.
     */
    private void initAdditional(boolean isRestoreProjectDefaults) {
        // Start from the project preference; unless restoring project defaults, the service properties may override it
        boolean isReferenceGlobalDataSource = preferenceStore.isReferenceGlobalDataSource();

        if (!isRestoreProjectDefaults) {
            ToolingServiceProperties serviceProperties = getWizard().getMetadata().getToolingProperties();
            // The project preference value is passed as the fallback for the service property
            // lookup.
            isReferenceGlobalDataSource = serviceProperties.isReferneceGlobalDataSource(isReferenceGlobalDataSource);
        }
        // The register box is the inverse of referencing the global data source: a true global
        // reference leaves the box unchecked.
        RegisterDatabaseConnectionHelper.setRegisterDatabaseWithWebServer(getWebServiceComposite(), btnRegisterDatabaseWithWebServer, !isReferenceGlobalDataSource);
        // Applies the new box state to the web service composite through the helper.
        processRegisterDatabaseWithWebServer();

        if (isRestoreProjectDefaults) {
            btnLaunchWebServicesExplorer.setSelection(false);
        } else {
            btnLaunchWebServicesExplorer.setSelection(getWizard().getMetadata().isLaunchWebServicesExplorer());
        }
        checkPage();
    }

    private void createParameterComposite(Composite parent) {
        Group group = new Group(parent, SWT.NONE);
        group.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS);
        // FILL_BOTH lets the parameter group take the remaining space of the page.
        GridData gd = new GridData(GridData.FILL_BOTH);
        group.setLayoutData(gd);
        GridLayout gl = new GridLayout();
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        gl.numColumns = 1;
        group.setLayout(gl);
        setParameterComposite(new ParameterComposite(this, group, SWT.NONE));
        getWebServiceComposite().setParameterComposite(getParameterComposite());
    }

    private void createAdditionalComposite(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Each check box spans both columns, so they stack one per row; the button row below also
        // spans both and is right-aligned, holding Restore Project Defaults and Reset side by side
        // in its own two-column grid.
        layout.numColumns = 2;
        composite.setLayout(layout);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        composite.setLayoutData(data);

        // RegisterDatabaseWithWebServer Button
        btnRegisterDatabaseWithWebServer = new Button(composite, SWT.CHECK);
        btnRegisterDatabaseWithWebServer.setText(DSWSToolingUIMessages.DeployWebServicePage_REGISTER_DATABASE_CONNECTION_LABEL);
        btnRegisterDatabaseWithWebServer.addSelectionListener(this);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        btnRegisterDatabaseWithWebServer.setLayoutData(data);

        // LaunchWebServicesExplorer Button
        btnLaunchWebServicesExplorer = new Button(composite, SWT.CHECK);
        btnLaunchWebServicesExplorer.setText(DSWSToolingUIMessages.DeployWebServicePage_LAUNCH_WEBSERVICES_EXPLORER);
        btnLaunchWebServicesExplorer.addSelectionListener(this);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        btnLaunchWebServicesExplorer.setLayoutData(data);

        // SetAsDefault Button
        btnSetAsProjectDefaults = new Button(composite, SWT.CHECK);
        btnSetAsProjectDefaults.setText(DSWSToolingUIMessages.DeployWebServicePage_SET_AS_DEFAULT);
        btnSetAsProjectDefaults.addSelectionListener(this);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        btnSetAsProjectDefaults.setLayoutData(data);

        Composite cmpButton = new Composite(composite, SWT.NONE);
        GridData gdcmpButton = new GridData();
        gdcmpButton.horizontalSpan = 2;
        gdcmpButton.grabExcessHorizontalSpace = true;
        gdcmpButton.horizontalAlignment = SWT.RIGHT;
        gdcmpButton.verticalAlignment = SWT.TOP;
        cmpButton.setLayoutData(gdcmpButton);
        GridLayout glcmpButton = new GridLayout(2, false);
        cmpButton.setLayout(glcmpButton);

        // RestoreDefaults Button
        btnRestoreDefaults = new Button(cmpButton, SWT.PUSH);
        btnRestoreDefaults.setText(DSWSToolingUIMessages.DeployWebServicePage_RESTORE_PROJECT_DEFAULTS);
        btnRestoreDefaults.addSelectionListener(this);
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = SWT.LEFT;
        data.verticalAlignment = SWT.TOP;
        btnRestoreDefaults.setLayoutData(data);

        // Reset Button
        btnReset = new Button(cmpButton, SWT.PUSH);
        btnReset.setText(DSWSToolingUIMessages.DeployWebServicePage_RESET);
        btnReset.addSelectionListener(this);
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = SWT.LEFT;
        data.verticalAlignment = SWT.TOP;
        btnReset.setLayoutData(data);
    }

    /**
     * Default selection such as double-click or Enter needs no handling here.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // Reset and Restore act on the whole page, the register box only reapplies its state, and
        // any server control change recomputes the register box; checkPage runs afterwards
        // whatever the source.
        if (e.getSource().equals(btnReset)) {
            processReset();
        } else if (e.getSource().equals(btnRestoreDefaults)) {
            processRestoreDefaults();
        } else if (e.getSource().equals(btnRegisterDatabaseWithWebServer)) {
            processRegisterDatabaseWithWebServer();
        } else if (e.getSource().equals(getWebServiceComposite().getCbWebServerType()) ||
                   e.getSource().equals(getWebServiceComposite().getCbWebServerWtp())   ||
                   e.getSource().equals(getWebServiceComposite().getBtnServer())        ||
                   e.getSource().equals(getWebServiceComposite().getBtnWAR())) {
            processWebServerTypeChanged();
        }
        checkPage();
        super.widgetSelected(e);
    }

    public void modifyText(ModifyEvent e) {
        if (e.getSource().equals(getWebServiceComposite().getCbWebServerType()) ||
            e.getSource().equals(getWebServiceComposite().getCbWebServerWtp())   ||
            e.getSource().equals(getWebServiceComposite().getBtnServer())        ||
            e.getSource().equals(getWebServiceComposite().getBtnWAR())) {
             processWebServerTypeChanged();
        }
        checkPage();
    }

    /**
     * Handle changes to values in the web server selection page that can affect the state of the "register database" checkbox
     */
    private void processWebServerTypeChanged() {
        // True only when all three hold: the generator type is a supported web server, the
        // folder's connection profile is a supported data source, and a server name is chosen. For
        // example, an empty server name gives false whatever the other two say; the result
        // overwrites any manual choice in the box.
        boolean sw =
                RegisterDatabaseConnectionHelper.isSupportedWebServer(getWebServiceComposite().getArtifactGeneratorType()) &&
                RegisterDatabaseConnectionHelper.isSupportedDatasource(getWizard().getFolder().getConnectionProfile()) &&
                !getWebServiceComposite().getWebServerWtpName().equals(""); //$NON-NLS-1$
        btnRegisterDatabaseWithWebServer.setSelection(sw);
    }

    public void processRegisterDatabaseWithWebServer() {
        RegisterDatabaseConnectionHelper.processRegisterDatabaseWithWebServer(getWebServiceComposite(), btnRegisterDatabaseWithWebServer);
    }

    /**
     * Handle changes to values in any component in the wizard that can cause the page to become valid or invalid
     */
    public boolean checkPage() {
        // Clears any earlier message first; the composites' checks below may set a new one.
        setErrorMessage(null);

        // The wizard can call this before createControl has run, so a missing composite counts as
        // valid.
        if (getWebServiceComposite() == null) {
            // The controls are not created yet.
            return true;
        }

        // Enabled only when a server is chosen and auto-deploy is off; for example, an empty
        // server name disables it even if auto-deploy is off.
        btnLaunchWebServicesExplorer.setEnabled(!getWebServiceComposite().getWebServerWtpName().equals("") && !preferenceStore.isAutoDeploy()); //$NON-NLS-1$

        checkBtnRegisterDatabaseWithWebServer();

        // Both checks are evaluated into separate variables, so the parameter composite is still
        // checked when the web service composite fails.
        boolean checkWebService = getWebServiceComposite().checkPage();
        boolean checkParameter = getParameterComposite().checkPage();

        boolean allValid = checkWebService && checkParameter;
        // Page completeness decides whether Finish is enabled.
        setPageComplete(allValid);
        if (allValid) {
            setErrorMessage(null);
        }

        return allValid;
    }

    /**
     * Determines if the "RegisterDatabaseWithWebServer" button should be enabled
     */
    private void checkBtnRegisterDatabaseWithWebServer() {
        RegisterDatabaseConnectionHelper
            .checkBtnRegisterDatabaseWithWebServer(getWebServiceComposite(), btnRegisterDatabaseWithWebServer, getWizard().getFolder().getConnectionProfile());
    }

    /**
     * The "Reset" button was pressed
     */
    private void processReset() {
        // Removing the rows and clearing their map keeps stale parameters from surviving the
        // re-initialisation below.
        getParameterComposite().getParameterList().removeAllRows();
        getParameterComposite().getParameterList().getAllRowsMap().clear();

        // The wizard replaces its metadata with a fresh copy of the folder's metadata and points
        // the composite at it, so init reads the saved state again.
        getWizard().processReset();
        init();
        processRegisterDatabaseWithWebServer();
        checkPage();
    }

    /**
     * The "Restore Project Defaults" button was pressed
     */
    private void processRestoreDefaults() {
        getParameterComposite().getParameterList().removeAllRows();
        getParameterComposite().getParameterList().getAllRowsMap().clear();

        // Empties the working metadata properties and the known required parameters before the
        // composite reinitialises from properties.
        getWebServiceComposite().getMetadata().getProperties().clear();
        getWebServiceComposite().knownRequiredParameters.clear();
        getWebServiceComposite().initFromProperties();

        // true makes the data source choice come from the project preference only and unchecks the
        // explorer box.
        initAdditional(true);
        processRegisterDatabaseWithWebServer();
        checkPage();
    }

    public WebServiceComposite getWebServiceComposite() {
        return webServiceComposite;
    }

    private void setWebServiceComposite(WebServiceComposite webServiceComposite) {
        this.webServiceComposite = webServiceComposite;
    }

    public ParameterComposite getParameterComposite() {
        return parameterComposite;
    }

    private void setParameterComposite(ParameterComposite parameterComposite) {
        this.parameterComposite = parameterComposite;
    }

    public boolean isSetAsProjectDefaults() {
        return btnSetAsProjectDefaults.getSelection();
    }

    @Override
    public DeployWebServiceWizard getWizard() {
        // The cast holds because the constructor accepts only a DeployWebServiceWizard.
        return (DeployWebServiceWizard) super.getWizard();
    }

    public boolean isReferenceGlobalDataSource() {
        return RegisterDatabaseConnectionHelper.isReferenceGlobalDataSource(btnRegisterDatabaseWithWebServer);
    }

    public boolean isRegisterDatabaseWithWebServer() {
        return btnRegisterDatabaseWithWebServer.getSelection();
    }

    public Button getBtnRegisterDatabaseWithWebServer() {
        return btnRegisterDatabaseWithWebServer;
    }

    /**
     * A checked box that is disabled, because no server is chosen or auto-deploy is on, reports
     * false.
     */
    public boolean isLaunchWebServicesExplorer() {
        if (btnLaunchWebServicesExplorer.isEnabled() && btnLaunchWebServicesExplorer.getSelection()) {
            return true;
        }
        return false;
    }

    /**
     * Updates register box enablement, recomputes its selection for the new server, applies it to
     * the composite, then revalidates the page.
     */
    public void processNewServerSelected() {
        checkBtnRegisterDatabaseWithWebServer();
        processWebServerTypeChanged();
        processRegisterDatabaseWithWebServer();
        checkPage();
    }
}
