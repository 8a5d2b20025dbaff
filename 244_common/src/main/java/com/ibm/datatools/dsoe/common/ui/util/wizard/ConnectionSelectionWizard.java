/*
 * Runs a one-page JFace wizard where the user picks an existing JDBC connection profile, then
 * turns that profile into a live java.sql.Connection. addPages must run before canFinish or
 * performFinish, because both read the page it creates. performFinish stores the chosen profile
 * and connection in fields that callers read through getProfile and getConnection once the wizard
 * closes. If the profile is not connected, getActiveConnection tries to connect. On failure it
 * loops, showing the error and the profile's properties dialog, until a connection succeeds or the
 * user cancels that dialog.
 */
package com.ibm.datatools.dsoe.common.ui.util.wizard;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.CUResource;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

public class ConnectionSelectionWizard extends Wizard {

    /**
     * Created in addPages; it stays null until then, so canFinish and performFinish depend on
     * addPages having run.
     */
    private ExistingJDBCConnectionsWizardPage myExistingConnectionPage;

    private static final String EXISTING_CONNECTION_PAGE_NAME = "com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SelectExistingConnectionWizardPage"; //$NON-NLS-1$

    private static final String WIZARD_TITLE = CUResource.getText("DB_CONN_WIZARD_TITLE");

    /**
     * Set by performFinish from the page selection; it stays null when nothing was selected.
     */
    private IConnectionProfile connectionProfile = null;

    /**
     * Raw JDBC connection produced by getActiveConnection; null if the user cancelled the
     * properties dialog or no profile was chosen.
     */
    private Connection connection = null;

    /**
     * Source name passed to the tracer when performFinish catches an exception.
     */
    final String className = ConnectionSelectionWizard.class.getName();

    public ConnectionSelectionWizard() {

        this.setWindowTitle(WIZARD_TITLE);

    }

    public IConnectionProfile getProfile() {
        return connectionProfile;
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * Returning true closes the wizard and returning false keeps it open. Callers must still
     * null-check getConnection, because a missing profile selection also returns true.
     */
    public boolean performFinish() {

        try {
            connectionProfile = myExistingConnectionPage.getSelectedConnectionProfile();

            // With no profile selected the wizard finishes anyway, leaving both result fields
            // null.
            if (connectionProfile == null) {
                return true;
            }

            connection = getActiveConnection(connectionProfile);

            // A null result means the user cancelled the properties dialog in getActiveConnection,
            // so the wizard stays open for another choice.
            if (connection == null || connection.isClosed()) {
                return false;
            }
        }
        catch (Exception e) {
            // Any failure while selecting or connecting is traced when tracing is on and keeps the
            // wizard open.
            if (Tracer.isEnabled())
                Tracer.exception(0, className, "performFinish()", e);
            return false;
        }

        return true;

    }

    /**
     * The parameter and the local connection shadow the fields. The local holds the
     * IManagedConnection, while the field receives the raw java.sql.Connection.
     */
    private Connection getActiveConnection(IConnectionProfile connectionProfile) {
        Connection activeConnection = null;
        IManagedConnection connection = null;
        IStatus connectionStatus = null;

        // An already connected profile is reused as is, without reconnecting.
        if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
            //
            // Connection profile is already connected
            //
            activeConnection = (Connection) connectionProfile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection(); //$NON-NLS-1$
            return activeConnection;
        }
        // Attempt to connect without a  job
        connectionStatus = connectionProfile.connectWithoutJob();

        // See if we got connected
        if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
            // Get the connection information
            activeConnection = (Connection) connectionProfile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection(); //$NON-NLS-1$
            return activeConnection;
        }

        // Each pass reports the last connect status, lets the user edit the profile properties,
        // then retries connectWithoutJob. Leaving the loop requires a successful connect or a
        // cancelled dialog.
        while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
            // Display the connection status message in a popup
            String failureMessage = connectionStatus.getMessage();
            // When the first child status carries an exception, its localized message replaces the
            // top-level status message.
            IStatus[] statusChildren = connectionStatus.getChildren();
            if (statusChildren.length > 0 && statusChildren[0].getException() != null)
                failureMessage = statusChildren[0].getException().getLocalizedMessage();
            // run is called directly on the current thread rather than posted to the display, so
            // the dialog blocks until dismissed.
            new DisplayMessage(WIZARD_TITLE, failureMessage).run();

            // Display the connection properties dialog.

            PropertyDialogAction propertyDialogAction = new PropertyDialogAction(new SameShellProvider(this.getShell()), new WizardSelectionProvider(connectionProfile));
            // The action evaluates applicability and builds its dialog from this selection, so it
            // must be set before isApplicableForSelection.
            StructuredSelection selection = new StructuredSelection(connectionProfile);
            propertyDialogAction.selectionChanged(selection);

            // open the connection properties dialog if it applies to the selection
            if (propertyDialogAction.isApplicableForSelection())
            {
                PreferenceDialog dialog = propertyDialogAction.createDialog();
                // Casts the provider to ConnectionProfileProvider. When its persistence hook names
                // a connection properties page, that page is opened first.
                String initialPage = ((ConnectionProfileProvider) connectionProfile.getProvider()).getPropertiesPersistenceHook().getConnectionPropertiesPageID();
                if (initialPage != null)
                    ((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);

                // open returns 1 on cancel; activeConnection is still null at that point, so
                // performFinish returns false.
                int cancel = dialog.open();
                if (cancel == 1)
                    return activeConnection;
            }

            // Attempt to connect (without job) again
            connectionStatus = connectionProfile.connectWithoutJob();

            // Get the connection information
            connection = connectionProfile.getManagedConnection("java.sql.Connection");
        } //while

        // connection was refreshed right after the last successful connectWithoutJob inside the
        // loop, so it reflects the connected state.
        activeConnection = (Connection) connection.getConnection().getRawConnection();
        return activeConnection;
    }

    /**
     * A simple SelectionProvider to provide the dialog with
     * the connection profile as its selection.
     */
    private class WizardSelectionProvider implements ISelectionProvider {
        /**
         * The current selection.
         */
        private IStructuredSelection selection;

        /**
         * Holds a fixed selection containing only the profile; listener and setSelection calls are
         * ignored, because the properties dialog only reads it.
         */
        public WizardSelectionProvider(IConnectionProfile connectionProfile) {
            this.selection = new StructuredSelection(connectionProfile);
        }

        public void addSelectionChangedListener(ISelectionChangedListener listener) {
            // do nothing
        }

        public ISelection getSelection() {
            return selection;
        }

        public void removeSelectionChangedListener(ISelectionChangedListener listener) {
            // do nothing
        }

        public void setSelection(ISelection selection) {
            // do nothing
        }
    }

    /**
     * Creates the selection page and limits the connections it lists to these product and version
     * pairs, each given as product name then version.
     */
    public void addPages() {
        super.addPages();
        myExistingConnectionPage = new ExistingJDBCConnectionsWizardPage(EXISTING_CONNECTION_PAGE_NAME);
        ArrayList<String[]> dbProducts = new ArrayList<String[]>();
        dbProducts.add(new String[] { "DB2 UDB", "V9.1" });
        dbProducts.add(new String[] { "DB2 UDB", "V9.5" });
        dbProducts.add(new String[] { "DB2 UDB", "V9.7" });
        dbProducts.add(new String[] { "DB2 UDB", "V10.1" });
        dbProducts.add(new String[] { "DB2 UDB", "V10.5" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V8 (Compatibility Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V8 (Conversion Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V8 (New-Function Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V9 (Compatibility Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V9 (Conversion Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V9 (New-Function Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V10 (Compatibility Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V10 (Conversion Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V11 (Compatibility Mode)" });
        dbProducts.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" });
        myExistingConnectionPage.setAllowedProductVersions(dbProducts);
        this.addPage(myExistingConnectionPage);
    }

    /**
     * Finish is enabled only while the page reports a selected connection.
     */
    public boolean canFinish() {
        boolean canFinish = false;
        if (myExistingConnectionPage.getSelectedConnection() != null) canFinish = true;
        return canFinish;
    }

    /**
     * Shows an informational dialog with the given title and message, parented to the wizard's
     * shell.
     */
    public class DisplayMessage implements Runnable {
        String title;

        String message;

        public DisplayMessage(String t, String m) {
            this.title = t;
            this.message = m;
        }

        public void run() {
            MessageDialog.openInformation(ConnectionSelectionWizard.this.getShell(), title, message);
        }
    }

}
