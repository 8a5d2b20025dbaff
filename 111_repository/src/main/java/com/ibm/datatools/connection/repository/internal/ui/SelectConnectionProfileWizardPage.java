/*
 * Wizard page that lists existing JDBC connection profiles for the user to pick from. The two
 * overridden hooks limit both the profile types offered for creating a new profile and the
 * profiles listed to the provider types that SupportedProviderIdMapping reports as supported, so
 * only copyable sources can be selected.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.connection.repository.internal.ui.util.SupportedProviderIdMapping;

import java.util.ArrayList;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Composite;

public class SelectConnectionProfileWizardPage extends ExistingJDBCConnectionsWizardPage {

    HashSet<String> filter = new HashSet<String>();

    public SelectConnectionProfileWizardPage(String pageName) {
        super(pageName);
    }

    public void createControl(Composite parent) {
        super.createControl(parent);
        this.setMessage(Messages.getString("SelectConnectionProfileWizardPage.Title.Message"));
    }

    protected String[] getNewProfileTypeFilters() {
        SupportedProviderIdMapping mapping = SupportedProviderIdMapping.getInstance();
        return mapping.getSupportedTypes();
    }

    /**
     * Keeps the profiles whose provider id the mapping supports, in their original order; an empty
     * input gives an empty array.
     */
    protected IConnectionProfile[] filterProfiles(IConnectionProfile[] profiles) {
        SupportedProviderIdMapping mapping = SupportedProviderIdMapping.getInstance();
        ArrayList<IConnectionProfile> chosen = new ArrayList<IConnectionProfile>();
        for (int i = 0; i < profiles.length; ++i) {
            IConnectionProfile profile = profiles[i];
            if (mapping.isSupported(profile.getProviderId())) {
                chosen.add(profiles[i]);
            }
        }

        return chosen.toArray(new IConnectionProfile[0]);
    }
}
