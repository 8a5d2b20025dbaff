/*
 * Lets the user pick an existing JDBC connection profile as the first step of an import or export
 * wizard. The page embeds a connection-profile dialog page and shows only profiles whose provider
 * can create a java.sql.Connection. When allowedProducts is null or empty, any profile with a
 * recognized database is shown; otherwise a profile is shown only if its product matches an
 * allowed entry at or above that entry's minimum version. Each event in the embedded page
 * refreshes the wizard buttons, so Next is enabled once a connection is selected. When the page is
 * shown again, its completion state is reset.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;
import com.ibm.datatools.aqt.utilities.UnknownDatabaseIdentifier;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ExistingConnectionProfilesDialogPage;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class ImportExportWizardConnectionsPage extends WizardPage implements IPageChangedListener {

    /**
     * Read by getConnectionsToDisplay on each call, so it should be set before the embedded list
     * is filled.
     */
    protected DB2Version[] allowedProducts;
    /**
     * Because versions are compared with >=, an entry here is a minimum: a matching profile with a
     * higher version is also accepted.
     */
    public static final DB2Version ALLOWED_DB2_VERSION9 = new DB2Version("DB2 UDB zSeries", "9");
    public static final DB2Version ALLOWED_DB2_VERSION10 = new DB2Version("DB2 UDB zSeries", "10");

    protected ExistingJDBCConnectionProfilesDialogPage dialogPage;
    private WizardDialog wdContainer;

    public void updateButtons() {
        getContainer().updateButtons();
    }

    protected ImportExportWizardConnectionsPage(String pageName) {
        super(pageName);
        setTitle(Messages.ImportExportWizardConnectionsPage_TitleConnection);
    }

    public void createControl(Composite parent) {
        setTitle(Messages.ImportExportWizardConnectionsPage_Title_Database_Connection);
        setMessage(Messages.ImportExportWizardConnectionsPage_DefaultMessage);

        ScrolledComposite scrolled = new ScrolledComposite(parent, SWT.H_SCROLL |
            SWT.V_SCROLL);
        Composite content = new Composite(scrolled, SWT.NONE);
        content.setLayout(new CompositeLayout(1, 0, 0));

        // The arguments are filterActionsEnabled and disableClosedConnectionProfileAdvisor, both
        // true.
        dialogPage = new ExistingJDBCConnectionProfilesDialogPage(true,true);
        dialogPage.createControl(content);
        // resizable horizontally and vertically
        CompositeLayout.setResizable(dialogPage.getControl(), 3);

        scrolled.setContent(content);
        // The minimum size is the content's preferred size, so scrollbars appear instead of
        // clipping when the dialog is smaller than the profile list.
        scrolled.setMinSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
            content.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        scrolled.setExpandHorizontal(true);
        scrolled.setExpandVertical(true);
        setControl(scrolled);
        // The page starts incomplete; moving on depends on canFlipToNextPage, which is
        // re-evaluated when buttons update.
        setPageComplete(false);

        // The listener is registered only when the container is a WizardDialog; in any other
        // container pageChanged is never called.
        if (getContainer() != null) {
            if (getContainer() instanceof WizardDialog) {
                wdContainer = (WizardDialog) getContainer();
                wdContainer.addPageChangedListener(this);
            }
        }
    }

    public boolean isExistingConnectionSelected() {
        if (dialogPage.getSelectedConnection() != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean canFlipToNextPage() {
        // Next requires both a selected profile and a following page, so on the last page of a
        // wizard it stays disabled.
        if (isExistingConnectionSelected() && getNextPage() != null) {
            return true;
        } else {
            return false;
        }
    }

    public IConnectionProfile getSelectedConnectionProfile() {
        return dialogPage.getSelectedConnection();
    }

    public DB2Version[] getAllowedProductVersions() {
        return allowedProducts;
    }

    /**
     * Sets the allowed product versions (product and version number combinations) to the supplied
     * value. Each version number is a minimum; higher version numbers for the same product are
     * also allowed. If null or empty, every recognized database is allowed.
     *
     * @param allowedProducts
     *            -- the new allowedProducts to set
     */
    public void setAllowedProductVersions(DB2Version... allowedProducts) {
        this.allowedProducts = allowedProducts;
    }

    public boolean isAllowedProductVersion(DB2Version version) {
        // Returns true at the first allowed entry with the same product and a version at or above
        // it; for example, an allowed entry with version 9 accepts the same product at version 10
        // but rejects another product at version 10.
        for (DB2Version allowed : allowedProducts) {
            if (version.getProduct().equals(allowed.getProduct())
                && version.getVersion() >= allowed.getVersion()) {
                return true;
            }
        }
        return false;
    }

    public void pageChanged(PageChangedEvent event) {
        // Reset the completion state whenever this page is shown again.
        if (event.getSelectedPage() instanceof ImportExportWizardConnectionsPage) {
            setPageComplete(false);
        }
    }

    public class ExistingJDBCConnectionProfilesDialogPage extends ExistingConnectionProfilesDialogPage {

        public ExistingJDBCConnectionProfilesDialogPage(boolean filterActionsEnabled, boolean disableClosedConnectionProfileAdvisor) {
            super(filterActionsEnabled, disableClosedConnectionProfileAdvisor);
        }

        /**
         * The superclass handles the event first, so the selection is already updated when the
         * buttons are refreshed.
         */
        public void handleEvent(Event event) {
            super.handleEvent(event);
            ImportExportWizardConnectionsPage.this.updateButtons();
        }

        /**
         *
         * Gets the connections that are allowed to be displayed
         *
         * @return an array of connection profiles that are allowed to be displayed
         */
        protected IConnectionProfile[] getConnectionsToDisplay() {
            ArrayList displayable = new ArrayList();
            IConnectionProfile[] toDisplay = null;
            IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles(false);
            int size = profiles.length;
            if (size > 0) {
                for (int i=0; i<size; i++) {
                    Map connectionFactories = profiles[i].getProvider().getConnectionFactories();
                    // Profiles without a factory for java.sql.Connection are skipped, whatever
                    // their database type.
                    if (connectionFactories != null && connectionFactories.containsKey(Connection.class.getName())) {
                        if (allowedProducts == null || allowedProducts.length == 0)  {
                            // With no version restriction, only databases that the identifier
                            // registry recognizes are listed.
                            Object identifier = DatabaseIdentifierRegistry.identify(profiles[i]);
                            if (!(identifier instanceof UnknownDatabaseIdentifier)) {
                                displayable.add(profiles[i]);
                            }
                        } else {

                            // The product and version come from the profile's database definition
                            // and are checked against every allowed entry.
                            DB2Version version = new DB2Version(ConnectionProfileUtility.getDatabaseDefinition(profiles[i]));
                            if (isAllowedProductVersion(version)) {
                                displayable.add(profiles[i]);
                            }
                        }
                    }
                    // The result array is rebuilt after each profile, so after the loop it holds
                    // every accepted profile; when there are no profiles at all, the method
                    // returns null instead of an empty array.
                    toDisplay = new IConnectionProfile[displayable.size()];
                    displayable.toArray(toDisplay);
                }
            }

            return toDisplay;
        }
    }

}
