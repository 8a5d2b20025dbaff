package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.widgets.Composite;

/**
 * This wizard class reuses and extends the ExistingJDBCConnectionsWizardPage.
 * A hooking capability is added to allow filtering by product/version. In addition, we add a filter to 
 * exclude any alias connections.
 */
public class ServerProfileExistingConnectionsWizardPage extends ExistingJDBCConnectionsWizardPage {

	protected boolean myFirstTime = true;
	protected String defaultExistingConnection = null;
	protected String requiredProductFilter;
	protected String requiredVersionFilter;
	
	public ServerProfileExistingConnectionsWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * Passing null for either filter turns that check off.
	 */
	public ServerProfileExistingConnectionsWizardPage(String pageName, String requiredProductFilter, String requiredVersionFilter) {
		this(pageName);
		this.requiredProductFilter = requiredProductFilter;
		this.requiredVersionFilter = requiredVersionFilter;
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
	}

	/**
	 * Runs the inherited filter first, then keeps only database-category profiles that
	 * ServerProfileUtil supports, that have no alias and that pass the product/version filters.
	 * Input order is kept, and an empty input gives an empty array.
	 */
	@Override
	protected IConnectionProfile[] filterProfiles(IConnectionProfile[] connProfiles) {

		IConnectionProfile[] profiles = super.filterProfiles(connProfiles);
		List<IConnectionProfile>filteredProfiles = new ArrayList<IConnectionProfile>();

		for (IConnectionProfile profile : profiles) {
			// Don't allow certain connection types to be a base connection
			if (!profile.getCategory().getId().equals("org.eclipse.datatools.connectivity.db.category")) continue;
			if (!ServerProfileUtil.getInstance().isSupportedConnectionProfile(profile)) continue;
			//Filter any alias connections from the tree
			if (ConnectionProfileUtility.getAlias(profile) != null) continue;
			//Filter anything not matching other criteria
			if (!passesVersionVendorFilters(profile)) continue;
			//Add into the filtered list
			filteredProfiles.add(profile);
		}
		return filteredProfiles.toArray(new IConnectionProfile[filteredProfiles.size()]);
	}

	/**
	 * A null product filter accepts every profile. The version is compared only after the product
	 * matches, so a version filter set without a product filter has no effect. Both comparisons
	 * are exact, case-sensitive string matches.
	 */
	protected boolean passesVersionVendorFilters(IConnectionProfile profile) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		if (requiredProductFilter!=null) {
			if (!requiredProductFilter.equals(dbDef.getProduct())) {
				return false;
			} else {
				if ((requiredVersionFilter != null)
					&& !requiredVersionFilter.equals(dbDef.getVersion())) return false;
			}
		}
		return true;
	}

	/**
	 * Completion depends only on whether an existing connection is selected, not on any state kept
	 * by the base page.
	 */
	@Override
	public boolean isPageComplete() {
		return isExistingConnectionSelected();
	}
}
