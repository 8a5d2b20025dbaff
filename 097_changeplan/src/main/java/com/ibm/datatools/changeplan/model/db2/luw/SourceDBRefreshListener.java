/*
 * Listens for catalog object changes and passes any changed Database to the owning change plan's
 * refreshSourceDB, so the plan can react when the source database is refreshed.
 */
package com.ibm.datatools.changeplan.model.db2.luw;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SourceDBRefreshListener implements ICatalogObjectListener {

	/** LUW Change Plan **/
	private LUWChangePlan changePlan;
	
	public SourceDBRefreshListener(LUWChangePlan changePlan) {
		this.changePlan = changePlan;
	}
	
	@Override
	public void notifyChanged(ICatalogObject dmElement, int eventType) {
		// Non-database catalog elements are ignored, and the event type is not checked, so every
		// event on a Database triggers a refresh.
		if (dmElement instanceof Database) {
			this.changePlan.refreshSourceDB((Database)dmElement);
		}
	}
	
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
