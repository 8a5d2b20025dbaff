/*
 * Creates a repository connection profile by copying an existing JDBC profile that the user picks
 * on the wizard's single page. On finish it looks for a driver definition of the repository driver
 * template with the same jar list, or creates one named after the new profile if none matches. It
 * then points the copied properties at that driver, drops two keys and runs a profile-create
 * change in the workspace. Both the profile name and the new driver id are made unique by
 * appending a counter in parentheses.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.DriverMgmtMessages;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;
import org.eclipse.datatools.connectivity.internal.ui.dialogs.ExceptionHandler;
import org.eclipse.datatools.connectivity.internal.ui.refactoring.ConnectionProfileCreateChange;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.osgi.util.NLS;

public class SelectConnectionProfileWizard extends Wizard {

    private SelectConnectionProfileWizardPage connectionsPage = null;
    /**
     * Serves both as the definition-type value in the driver search and as the template that new
     * driver instances are created from.
     */
    private static String DRIVER_TEMPLATE = "com.ibm.datatools.connection.repository.other.driverTemplate";
    private static String PROVIDER_ID = "com.ibm.datatools.connection.repository.connectionProfile";

    public SelectConnectionProfileWizard() {
        String title = Messages.getString("SelectConnectionProfileWizardPage.CreateRepository.Title");
        this.setWindowTitle(title);
    }

    public void addPages() {
        connectionsPage = new SelectConnectionProfileWizardPage("com.ibm.datatools.connection.repository.internal.ui.CreateConnection.ExistingJDBCConnections");
        super.addPage(connectionsPage);
    }

    /**
     * Finish is enabled only while the page has a selection, so performFinish reads the selected
     * profile without a null check.
     */
    public boolean canFinish() {
        if (connectionsPage.getSelectedConnectionProfile() != null) {
            return true;
        }

        return false;
    }

    public boolean performFinish() {
        IConnectionProfile selectedProfile = connectionsPage.getSelectedConnectionProfile();
        Properties props = selectedProfile.getBaseProperties();
        String name = getProfileName(selectedProfile);
        String driverID = props.getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
        DriverInstance driver = DriverManager.getInstance().getDriverInstanceByID(driverID);
        // The jar list of the source profile's driver is the key used to find a repository driver
        // that can be reused.
        String jarList = driver.getJarList();
        Properties searchProperties = new Properties();
        searchProperties.put("org.eclipse.datatools.connectivity.drivers.defnType", DRIVER_TEMPLATE);
        searchProperties.put("jarList", jarList);
        DriverInstance di = getDriverInstanceForProperty(searchProperties);
        DriverManager driverManager = DriverManager.getInstance();
        // When nothing matches, a driver is built from the template and given the new profile's
        // name, a unique id, the source jar list and the source driver class.
        if (di == null) {
            IPropertySet pset = driverManager.createDefaultInstance(DRIVER_TEMPLATE);
            pset.setName(name);
            String prefix = DriverMgmtMessages.getString("NewDriverDialog.text.id_prefix");
            // The id is prefix + template + "." + name; if that id is taken, getId tries it with
            // (1), then (2), and so on.
            String id = getId(prefix + DRIVER_TEMPLATE + "." + name);
            pset.setID(id);
            Properties newProps = pset.getBaseProperties();
            newProps.setProperty("jarList", jarList);
            newProps.setProperty("org.eclipse.datatools.connectivity.db.driverClass", driver.getProperty("org.eclipse.datatools.connectivity.db.driverClass"));
            driverManager.addDriverInstance(pset);
            // Read back through the manager by the id just assigned, so that di refers to the
            // registered instance.
            di = driverManager.getDriverInstanceByID(pset.getID());
        }

        // Repoints the copied properties at the repository driver, so the new profile does not use
        // the source profile's driver definition.
        props.put("org.eclipse.datatools.connectivity.drivers.defnType", DRIVER_TEMPLATE);
        props.put("org.eclipse.datatools.connectivity.driverDefinitionID", di.getId());

        // These two entries of the source profile are removed so they are not carried into the new
        // profile.
        if (props.containsKey("com.ibm.datatools.db2.ui.alias.aliasName")) {
            props.remove("com.ibm.datatools.db2.ui.alias.aliasName");
        }

        if (props.containsKey("com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration")) {
            props.remove("com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration");
        }

        // Passes the unique name, an empty string, the repository provider id, the rewritten
        // properties and the source profile's auto-connect flag to the create change.
        PerformChangeOperation operation = new PerformChangeOperation(new ConnectionProfileCreateChange(name, "", PROVIDER_ID, props, null, selectedProfile.isAutoConnect(), getShell(), true));
        try {
            ResourcesPlugin.getWorkspace().run(operation, null);
        }
        catch (CoreException e) {
            // The failure is shown in an error dialog, and returning false keeps the wizard open.
            ExceptionHandler.showException(getShell(), Messages.getString("SelectConnectionProfileWizardPage.CannotCreateConnection"), e.getLocalizedMessage(), e);
            return false;
        }

        return true;
    }

    /**
     * Binds the source profile's name into the localized pattern, then appends (1), (2) and so on
     * until no profile has that name; for example, if X and X(1) exist, the result is X(2).
     */
    private String getProfileName(IConnectionProfile profile) {
        String name = NLS.bind(Messages.getString("SelectConnectionProfileWizardPage.RepositoryName"), profile.getName());
        int index = 0;
        ProfileManager manager = ProfileManager.getInstance();
        String newName = name;

        while (manager.getProfileByName(newName) != null) {
            ++index;
            newName = name + "(" + index + ")";
        }

        return newName;
    }

    /**
     * Returns the first driver instance whose base properties agree with every search property
     * they define. A property the driver lacks is not counted as a mismatch, so a driver that
     * defines neither key also matches. Returns null when there are no drivers or none match.
     */
    private DriverInstance getDriverInstanceForProperty(Properties properties) {
        DriverInstance di = null;
        DriverInstance[] driverList = DriverManager.getInstance().getAllDriverInstances();
        Set<Object> keys = properties.keySet();

        for (int i = 0; i < driverList.length; i++) {
            Properties props = driverList[i].getPropertySet().getBaseProperties();
            Iterator<Object> keyIterator = keys.iterator();
            boolean match = true;

            while (keyIterator.hasNext()) {
                String name = (String) keyIterator.next();
                String driverPropValue = props.getProperty(name);

                if (driverPropValue != null) {
                    if (!properties.get(name).equals(driverPropValue)) {
                        match = false;
                        break;
                    }
                }
            }

            if (match == true) {
                di = driverList[i];
                break;
            }
        }

        return di;
    }

    /**
     * Tries the bare id first, then id(1), id(2) and so on, until no driver instance has that id.
     */
    private String getId(String id) {
        String newId = id;
        int index = 1;

        while (DriverManager.getInstance().getDriverInstanceByID(newId) != null) {
            newId = id + "(" + (index++) + ")";
        }

        return newId;
    }

}
