/*
 * Shows the existing connection profiles that belong to supported database types, and keeps the
 * chosen connection across showing and hiding the page. When the page is shown for the first time,
 * and after each tree event that leaves an existing connection selected, the selected profile is
 * passed to the wizard page "AddDataWizardPage1" if the wizard is an AddDataSupportWizard. Each
 * event from the embedded dialog page also recomputes page completion. A page marked as not
 * included always reports itself complete.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;

/**
 * <p>Existing connections page that filters the connection profiles
 * displayed on this page.
 * </p>
 */
public class DataExistingConnectionsWizardPage extends ExistingJDBCConnectionsWizardPage implements Listener {

    /**
     * True until the page is first shown. That first showing selects a default and passes it on
     * even when no existing connection was selected.
     */
    protected boolean myFirstTime = true;

    /**
     * Name of the connection to select when the page is shown again; it is set whenever the page
     * is hidden with an existing connection selected.
     */
    protected String defaultExistingConnection = null;

    protected boolean pageIncluded = true;

    public DataExistingConnectionsWizardPage(String pageName) {
        super(pageName);
    }

    public DataExistingConnectionsWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName);
        setTitle(title);
        setImageDescriptor(titleImage);

    }

    public void createControl(Composite parent) {
        super.createControl(parent);
        // Registers this page as a listener on the embedded dialog page, so handleEvent runs on
        // its events.
        dialogPage.addListener(this);
    }

    /*
     *  (non-Javadoc)
     * @see com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage#filterProfiles(org.eclipse.datatools.connectivity.IConnectionProfile[])
     * 
     * Filters out profiles based on the Db definition that is supported by our
     * product.
     */
    protected IConnectionProfile[] filterProfiles(IConnectionProfile[] connProfiles) {
        // The superclass filter runs first, and a profile is then kept only if its database
        // definition is supported; of 3 profiles with one unsupported database, 2 remain, in their
        // original order.
        IConnectionProfile[] profiles = super.filterProfiles(connProfiles);
        // filter profiles based on database definition
        List<IConnectionProfile> filteredProfiles = new ArrayList<IConnectionProfile>();
        for (IConnectionProfile profile : profiles) {
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            if (ModelHelper.isPureQuerySupportedDB(dbDef))
                filteredProfiles.add(profile);
        }
        // return the filtered profiles
        return filteredProfiles.toArray(new IConnectionProfile[filteredProfiles.size()]);
    }

    /*
     * Selects the remembered default connection, or the first displayed profile
     * if none has been remembered.
     */
    protected void setConnectionButton() {
        // With nothing remembered, the first displayed profile is selected and, through the
        // override below, remembered; an empty list leaves nothing selected.
        if (defaultExistingConnection == null) {
            IConnectionProfile profiles[] = getProfilesToDisplay();
            if (profiles.length > 0) {
                setDefaultConnection(profiles[0].getName());
            }
        } else {
            super.setDefaultConnection(defaultExistingConnection);
        }

    }

    public void setDefaultConnection(String connectionName) {
        defaultExistingConnection = connectionName;
        super.setDefaultConnection(connectionName);
    }

    public void setVisible(boolean visible) {

        // The selection state is read before the superclass shows or hides the page.
        boolean existingSelected = isExistingConnectionSelected();
        super.setVisible(visible);
        if (visible) {
            if (existingSelected || myFirstTime) {
                setConnectionButton();
                IConnectionProfile profile = getSelectedConnectionProfile();
                // Page 1 is filled only on the first showing and only when a profile was actually
                // selected.
                if (myFirstTime && profile != null && getWizard() instanceof AddDataSupportWizard) {
                    AddDataSupportWizard projDevWiz = (AddDataSupportWizard) getWizard();
                    DataWizardPage1 cspage = (DataWizardPage1) projDevWiz.getPage("AddDataWizardPage1");
                    if (cspage != null) {
                        cspage.setPageSelections(profile);
                    }
                }
                myFirstTime = false;
            }
        } else {
            // On hiding, the current selection is remembered so that it is restored when the user
            // comes back.
            if (isExistingConnectionSelected()) {
                setDefaultConnection(getSelectedConnectionProfile().getName());
            }
        }

    }

    public void handleEvent(Event event) {

        // Only tree events with an existing connection selected pass the profile on, but every
        // event updates completion and the buttons.
        if (event.widget instanceof Tree && isExistingConnectionSelected()) {
            IConnectionProfile profile = getSelectedConnectionProfile();
            if (getWizard() instanceof AddDataSupportWizard) {
                AddDataSupportWizard projDevWiz = (AddDataSupportWizard) getWizard();
                DataWizardPage1 cspage = (DataWizardPage1) projDevWiz.getPage("AddDataWizardPage1");
                if (cspage != null) {
                    cspage.setPageSelections(profile);
                }
            }

        }
        setPageComplete(isExistingConnectionSelected());
        super.updateButtons();
    }

    public boolean isPageIncluded() {
        return pageIncluded;
    }

    public void setPageIncluded(boolean pageIncluded) {
        this.pageIncluded = pageIncluded;
    }

    /**
     * An excluded page never blocks the wizard from finishing.
     */
    public boolean isPageComplete() {

        if (isPageIncluded())
            return super.isPageComplete();
        else
            return true;
    }

}
