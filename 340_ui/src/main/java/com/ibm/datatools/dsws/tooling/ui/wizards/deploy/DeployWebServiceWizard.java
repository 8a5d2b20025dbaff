/*
 * Runs the deployment of a web service folder, holding a working copy of the folder's metadata and
 * showing one DeployWebServicePage. performFinish validates the page, copies its choices into the
 * metadata, writes the generator configuration, updates the folder, optionally saves project
 * defaults, and copies JDBC drivers for the chosen server. doDeploy becomes true only when
 * performFinish reaches its end; cancelling or a failed validation or configuration write leaves
 * it false. It is exposed, together with the restart flag from the driver copy, through getters.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;

public class DeployWebServiceWizard extends AbstractDSWSWizard {
    private WebServiceFolder folder = null;
    private DeployWebServicePage deployPage = null;
    /**
     * Set only at the end of a successful performFinish and reset by cancel and at the start of
     * each finish attempt.
     */
    private boolean doDeploy = false;
    private boolean forceWebServerRestart = false;

    public DeployWebServiceWizard(WebServiceFolder folder) {
        setFolder(folder);

        setWindowTitle(DSWSToolingUIMessages.DeployWebServiceWizardSelectionPage_TITLE);
        setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("deploy_wizard"));

        // Runs before addPages, so there is no page yet: it only loads the metadata copy, and
        // checkPage returns true. It relies on setFolder having run first.
        processReset();

        DSWSToolingUI.fixConnection(folder.getIProject());
    }

    public void addPages() {
        this.setDeployPage(new DeployWebServicePage(this, "DeployWebServicePage")); //$NON-NLS-1$
        addPage(getDeployPage());
    }

    @Override
    public boolean performCancel() {
        doDeploy = false;
        return true;
    }

    private boolean checkPage() {
        if (getDeployPage() != null) {
            return getDeployPage().checkPage();
        }

        return true;
    }

    @Override
    public boolean performFinish() {
        // Returning false keeps the wizard open while the page is invalid.
        if (!checkPage()) {
            return false;
        }

        DSWSToolingUI.forceDisplayServersView();

        // Update the metadata from the wizard pages
        doDeploy = false;
        ToolingServiceMetadata metadata = getMetadata();
        // Marking the metadata deployed makes the page start from this metadata the next time the
        // wizard opens.
        metadata.setDeployed(true);
        getDeployPage().getWebServiceComposite().apply(metadata);
        getDeployPage().getParameterComposite().apply(metadata);
        metadata.setReferenceGlobalDataSource(getDeployPage().isReferenceGlobalDataSource());
        metadata.getToolingProperties().setLaunchWebServicesExplorer(getDeployPage().isLaunchWebServicesExplorer());

        // If the configuration cannot be written, the wizard stays open, the folder is not updated
        // and doDeploy stays false.
        boolean writeSuccessful = DSWSMetadataUtil.writeGeneratorConfig(metadata);
        if (!writeSuccessful) {
            return false;
        }

        getFolder().updateFolder(metadata, true);

        // Save over the existing preference store values, if the user checked the Set As Defaults box
        if (getDeployPage().isSetAsProjectDefaults()) {
            processSetAsProjectDefaults();
        }

        // Copy JDBC driver jar file(s) for the selected web server
        CopyJdbcDriversHelper helper = new CopyJdbcDriversHelper(getFolder().getIProject(),
                DSWSServerUtil.getWebServer(getDeployPage().getWebServiceComposite().getWebServerWtpName()));
        // The helper's result is kept on the wizard for isForceWebServerRestart and also stored in
        // the tooling properties written next.
        forceWebServerRestart = helper.process();
        metadata.getToolingProperties().setForceWebServerRestart(forceWebServerRestart);
        try {
            metadata.getToolingProperties().writeProperties();
        } catch (Exception e) {
        }

        doDeploy = true;
        return true;
    }

    public WebServiceFolder getFolder() {
        return folder;
    }

    private void setFolder(WebServiceFolder folder) {
        this.folder = folder;
    }

    private DeployWebServicePage getDeployPage() {
        return deployPage;
    }

    private void setDeployPage(DeployWebServicePage deployPage) {
        this.deployPage = deployPage;
    }

    private void processSetAsProjectDefaults() {
        // A fresh store for the project receives the composites' values and the data source
        // choice, then is saved.
        WebServicesPreferenceStore properties = new WebServicesPreferenceStore(getFolder().getIProject());
        getDeployPage().getWebServiceComposite().setPreferenceStoreProperties(properties);
        getDeployPage().getParameterComposite().setPreferenceStoreProperties(properties);
        properties.setReferenceGlobalDataSource(getDeployPage().isReferenceGlobalDataSource());
        properties.save();
    }

    public boolean isDoDeploy() {
        return doDeploy;
    }

    public boolean isForceWebServerRestart() {
        return forceWebServerRestart;
    }

    @Override
    public ToolingServiceMetadata getMetadata() {
        return (ToolingServiceMetadata)super.getMetadata();
    }

    public void processReset() {
        try {
            // A clone keeps edits away from the folder's metadata until Finish; if cloning throws,
            // the folder's own object is used and edits apply to it directly.
            setMetadata(getFolder().getMetadata().cloneIt());
        } catch (Exception e) {
            setMetadata(getFolder().getMetadata());
        }
        // The page exists only after addPages, so on the constructor's call this step is skipped.
        if (getDeployPage() != null) {
            getDeployPage().getWebServiceComposite().setMetadata(getMetadata());
        }
        checkPage();
    }
}
