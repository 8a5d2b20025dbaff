package com.ibm.datatools.uom.migration;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.uom.UOMPlugin;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.dbtools.cme.changemgr.ChangeManager;
import com.ibm.dbtools.cme.changemgr.ChangeServices;
import com.ibm.dbtools.pkey.Activator;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 *
 * The context holds the connection data, change manager, services and model helper used by a migration.
 */

public class MigrationContext {

	
	/**
	 * This is cached by changeManager and replaced whenever the definition's product or version no
	 * longer matches it.
	 */
	private ChangeManager changemgr;
	
	/**
	 * The shared database of the connection
	 */
	private Database catalogDatabase;

	/**
	 * The lazily created ModelHelper object.
	 */
	private ModelHelper modelHelper;
	
	/**
	 * The database definition supplies the product and version used to select the change manager
	 */
	private DatabaseDefinition databaseDefinition;
	
	private ConnectionInfo connectionInfo;

	/**
	 * The selected connection profile facilitates selection of the active change plan
	 */
	private IConnectionProfile connectionProfile;
	
	/**
	 * Constructs a new MigrationContext and also populates the catalogDatabase field and retrieves the DatabaseDefinition
	 * from the connInfo object so they don't have to be continuously retrieved once the object is created.
	 * 
	 * @param connInfo
	 * @param connProfile
	 */
	public MigrationContext(ConnectionInfo connInfo, IConnectionProfile connProfile) {
		
		// The shared database and definition are read once here. A null connInfo throws at this
		// line.
		catalogDatabase = connInfo.getSharedDatabase();
		databaseDefinition = connInfo.getDatabaseDefinition();
		connectionInfo = connInfo;
		connectionProfile = connProfile;
	}
	

	/**
	 * This method calls the model helper on the database catalog.
	 * 
	 * @param copyDataTableMappings
	 */
	public void copyDataOnly(List<CopyDataPair> copyDataTableMappings) {


		// A fresh helper is built for each call instead of the cached one from getModelHelper.
		ModelHelper helper = new ModelHelper(this);
		
		helper.copyDataOnly(copyDataTableMappings);
	}


	/**
	 * Return the target database of the active change plan.
	 * 
	 * @return Database or null
	 */
	public Database getTargetDatabase() {
		// getActiveChangePlanByDefault can return null, in which case there is no target database.
		ChangePlan plan = getActiveChangePlanByDefault();
		return plan != null ? plan.getTargetDatabase() : null;
	}


	/**
	 * Return the root of the shared database.
	 * 
	 * @return Database or null
	 */
	public Database getCatalogDatabase() {
		return catalogDatabase;
	}


	/**
	 * Attempts to retrieve the Services object representing the migration mapper support, based on the change manager.
	 * 
	 * @return the Services object for the service engine if one exists, null otherwise.
	 */
	private Services services;
	
	/**
	 * Services is cached only once it is non-null. While there is no change manager, each call
	 * tries the lookup again. After caching, a later change to the product or version is not
	 * picked up here.
	 */
	public Services getServices() {
		
	if ( services == null ){
		
		
		ChangeManager cm = changeManager();  
		
		if(cm != null) { 
		
			services = UOMPlugin.getChangeManagementServices(cm.product(), cm.version());
		}
	}
	return services;
	}
	
	
	
	
	/**
	 * Attempts to retrieve the ChangeManager object, based on the database product and version. If either of those is null,
	 * then the change manager is also null.
	 * 
	 * @return the ChangeManager object representing the database product/and version if it exists, otherwise null.
	 */

	
	public ChangeManager changeManager() {
		
		String product = databaseDefinition.getProduct();
		String version = databaseDefinition.getVersion();

	
		
		// A missing product or version clears any cached manager, so callers get null.
		if(product == null || version == null) {
			
		changemgr = null;
			
		} else {
			// The manager is fetched again only when there is none cached, or when the product or
			// version has changed since it was cached.
			if (changemgr == null  || 
				!product.equals(changemgr.product()) ||
				!version.equals(changemgr.version())) {
				changemgr = ChangeServices.getChangeManager(product, version);
					}
			
			}
		return changemgr;
	}
	
	
	
	
	/**
	 * Return the active change plan for the connection profile.
	 * 
	 * @return the active ChangePlan if it exists, otherwise null.
	 */
	public ChangePlan getActiveChangePlanByDefault() {

		// The true flag is the only difference from getActiveChangePlan, which passes false. A
		// ChangePlanException is logged and gives null.
		try {
			// though connectionProfile could be null (shouldn't happen for migration), if so, don't reject the connection profile

			return ChangePlanService.getActiveChangePlan(connectionProfile != null ? connectionProfile.getInstanceID() : null, true);
		} catch (ChangePlanException e) {
			Activator.log(e);
		}
		return null;
	}
	
	
	public void updateTableViewerAfterMigrate() {
		getModelHelper().updateTableViewerAfterMigrate();
	}


	/**
	 * Despite its name, this returns the ConnectionInfo, not the IConnectionProfile.
	 */
	public ConnectionInfo getConnectionProfile() {
		return connectionInfo;
	}

	/**
	 * 
	 * @return the active ChangePlan if it exists, otherwise null
	 */
	public ChangePlan getActiveChangePlan() {

		ChangePlan activeChangePlan = null;
			// though connectionProfile could be null (shouldn't happen for migration), if so, don't reject the connection profile
		try {
			// On failure an error dialog is shown on the active workbench shell, so this must run
			// where that shell is reachable, and the method returns null.
			activeChangePlan = ChangePlanService.getActiveChangePlan(connectionProfile != null ? connectionProfile.getInstanceID() : null, false);
		}
		catch (final ChangePlanException e) {
			MessageDialog.openError(
				ObjectListUtility.getActiveWorkbenchWindow().getShell(),
				"",
				e.getLocalizedMessage());
		}
		return activeChangePlan;
	}

	/**
	 * Return the ModelHelper for this context, creating it on first use.
	 * 
	 * @return the ModelHelper object.
	 */
	public ModelHelper getModelHelper() {
		// The helper is created lazily and reused afterwards. There is no synchronization.
		if (modelHelper == null) {
			modelHelper = new ModelHelper(this);
		}		
		return modelHelper;
	}


	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
