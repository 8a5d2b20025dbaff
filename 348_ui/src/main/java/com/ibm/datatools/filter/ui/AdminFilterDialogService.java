/*
 * Decides whether opening an administration explorer folder should first prompt the user to filter
 * its objects, and opens that filter wizard when it should. shouldOpenFilterWizardDialog has to
 * run first: it lazily builds the wizard and its dialog and records the object count that
 * openFilterWizardDialog later passes to the wizard. Opening the dialog stores a "dialog invoked"
 * flag in the connection profile's filter settings, and that flag suppresses later prompts. A
 * connection listener empties those settings when that profile's connection closes, so the prompt
 * can come back after reconnecting.
 */
package com.ibm.datatools.filter.ui;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Aliases;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Packages;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.AuxiliaryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Synonyms;
import com.ibm.datatools.uom.ui.IAdminFilterDialogService;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;
import com.ibm.datatools.filter.DependencyService;
import com.ibm.datatools.filter.ui.adapter.SQLObjectFolderAdaptable;
import com.ibm.datatools.filter.ui.wizard.FilterWizard;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AdminFilterDialogService implements IAdminFilterDialogService {
	/**
	 * Built once by createFilterWizard, for the first folder checked, and reused for every later
	 * folder.
	 */
	private FilterWizard filterWizard;
	private IConnectionProfile connectionProfile;
	private FilterConnectionListener filterConnectionListener;
	private WizardDialog filterWizardDialog;
	/**
	 * Set by isThresholdexceed and read when the dialog opens.
	 */
	private int totalNumberOfSQLObjects;
	private static final float DB2LUW_V97 = (float) 9.7;
	private static final String DB2LUW_VENDOR = "DB2 UDB";
	private static final float DB2Z_V9 = (float) 9.0;
	private static final String DB2Z_VENDOR = "DB2 UDB zSeries";
	
	public AdminFilterDialogService() {
		
	}
	/**
	 * Assumes shouldOpenFilterWizardDialog has already run, since filterWizard and
	 * filterWizardDialog are only created there.
	 */
	public Dialog openFilterWizardDialog(FlatFolder flatFolder, Shell shell) {
		filterWizard.setAutoInvokeFilterDialog(true);
		filterWizard.setSqlObjectCount(totalNumberOfSQLObjects);
		filterWizardDialog.create();
		filterWizardDialog.open();
		
		// Runs after open() returns and marks the dialog as invoked, so
		// isFilterWizardDialogInvoked reports true from now on.
		Properties properties = getFilterProperties();
		properties.setProperty(filterWizard.checkFilterDialogInvokeKey(), "true");
		connectionProfile = filterWizard.getConnectionProfile();
		connectionProfile.setProperties("com.ibm.datatools.filter.ui.adminexplorerfilterSettings", properties);

		// A new listener is created on every call, and connectionProfile is taken from the wizard
		// above.
		filterConnectionListener = new FilterConnectionListener();
		if(connectionProfile != null) {
			IManagedConnection managedConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			if (managedConn != null) {
				managedConn.removeConnectionListener(filterConnectionListener);
			}
		}
		// Registering the listener lets closed() reset the stored settings once this profile
		// disconnects.
		IManagedConnection managedConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (managedConn != null) {
			managedConn.addConnectionListener(filterConnectionListener);
		}
		return filterWizardDialog;
	}

	/**
	 * The nesting short-circuits in order. Folder types not in the list never build the wizard,
	 * and isThresholdexceed must run before the vendor and filter checks because those read
	 * filterWizard.
	 */
	public boolean shouldOpenFilterWizardDialog(FlatFolder flatFolder) {
		boolean isOpenFilterDialog = false;
		if(isSupportedFlatFolder(flatFolder)) {
			if(isThresholdexceed(flatFolder)) {
				if(isSupportedDBVendorVersion())
					if(!isFilterApplied(flatFolder))
						isOpenFilterDialog = true;
			}
		}
		return isOpenFilterDialog;
	}
	private boolean isSupportedFlatFolder(FlatFolder flatFolder) {
		boolean isSupportedFlatFolder = false;
		
		// Materialized query tables, aliases and packages appear twice, once for each DB2
		// platform's folder class.
		if(flatFolder instanceof Tables || flatFolder instanceof Views 
				|| flatFolder instanceof AuxiliaryTables
				|| flatFolder instanceof MaterializedQueryTables
				|| flatFolder instanceof com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.MaterializedQueryTables
				|| flatFolder instanceof Aliases 
				|| flatFolder instanceof com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Aliases
				|| flatFolder instanceof StoredProcedures
				|| flatFolder instanceof UserDefinedFunctions
				|| flatFolder instanceof Packages 
				|| flatFolder instanceof com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Packages
				|| flatFolder instanceof UserDefinedTypes
				|| flatFolder instanceof Sequences
				|| flatFolder instanceof Synonyms
		) {
			isSupportedFlatFolder = true;
		}
		return isSupportedFlatFolder;
	}
	private boolean isThresholdexceed(FlatFolder flatFolder) {
		boolean isThresholdexceed = false;
		createFilterWizard(flatFolder);
		// Counts the objects of the wizard's object type on its profile. With a threshold
		// preference of 500, a count of 501 opens the prompt but exactly 500 does not, because the
		// comparison below is strictly greater.
		totalNumberOfSQLObjects = DependencyService.getInstance().getCount(filterWizard.getConnectionProfile(), filterWizard.getObjectType());
		int thresholdValue = Activator.getDefault().getPluginPreferences().getInt("threshold_value");	
	
		if(totalNumberOfSQLObjects > thresholdValue) {
			isThresholdexceed = true;
		}
		return isThresholdexceed;
	}
	
	/**
	 * Returns false when no wizard exists. LUW needs "DB2 UDB" at version 9.7 or later. For
	 * zSeries, only the first three characters are parsed: a version "V10..." becomes "V10", then
	 * 10.0, which passes the 9.0 minimum.
	 */
	private boolean isSupportedDBVendorVersion() {
		boolean isSupported = false;
		if(filterWizard != null) {
			ConnectionInfo connInfo = filterWizard.getConnectionInfo();
			String vendor = connInfo.getDatabaseDefinition().getProduct();
			String version = connInfo.getDatabaseDefinition().getVersion();
			if(vendor != null && version != null &&
					((vendor.equals(DB2LUW_VENDOR) && getVersionAsFloat(version) >= DB2LUW_V97)
					|| (vendor.equals(DB2Z_VENDOR) && (getVersionAsFloat(version.substring(0, 3))) >= DB2Z_V9))) {
				isSupported = true;
			}
		}
		return isSupported;
	}
	
	/**
	 * An existing connection filter counts as applied even when the dialog was never opened.
	 */
	private boolean isFilterApplied(FlatFolder flatFolder) {
		boolean isFilterApplied = false;
		if (filterWizard.getConnectionFilter() != null) {
			isFilterApplied = true;
		} else if(isFilterWizardDialogInvoked()) {
			isFilterApplied = true;
		}
		return isFilterApplied;
	}
	/**
	 * Returns false when the wizard gives no key or the settings have no value for it. Any value
	 * other than "true", ignoring case, also gives false.
	 */
	private boolean isFilterWizardDialogInvoked() {
		boolean isFilterDialogInvoked = false;
		String predicate = null;
		String filterDialogInvokeKey = filterWizard.checkFilterDialogInvokeKey();
		if(filterDialogInvokeKey != null) {
			Properties props = getFilterProperties();
			predicate = props.getProperty(filterDialogInvokeKey);
			if(predicate != null) {
				isFilterDialogInvoked = Boolean.parseBoolean(predicate);
			}
		}
		return isFilterDialogInvoked;
	}

	/**
	 * The settings live on the profile under a fixed property set name, which the listener clears
	 * as well.
	 */
	private Properties getFilterProperties() {
		IConnectionProfile profile = filterWizard.getConnectionProfile();
		Properties props = profile.getProperties("com.ibm.datatools.filter.ui.adminexplorerfilterSettings");
		return props;
	}
	private void createFilterWizard(FlatFolder flatFolder) {
		// Later calls keep the existing wizard, so a new folder does not replace its element.
		if(filterWizard == null) {
			filterWizard = new FilterWizard();
			filterWizard.setElement(new SQLObjectFolderAdaptable(flatFolder));
			filterWizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), filterWizard);
		}
	}
	
	// Parses the version after its first character; falls back to 8.0 when unparsable.
	private  static float getVersionAsFloat(String versionString) {
		// The 8.0 fallback is below both minimum versions, so an unparsable version is treated as
		// unsupported.
		float version = 8.0f;
		try {
			version = Float.parseFloat(versionString.substring(1));	
		}catch(NumberFormatException e) {}
		return version;
	}
	/**
	 * Only closed() does any work. The other callbacks are empty, and okToClose never blocks a
	 * close.
	 */
	private class FilterConnectionListener implements IManagedConnectionListener {
	    public void opened(ConnectEvent event) {
		}
		public void modified(ConnectEvent event) {
		}
		public boolean okToClose(ConnectEvent event) {
			return true;
		}
		public void aboutToClose(ConnectEvent event) {
		}

		/**
		 * Does nothing unless a profile is recorded and the closing profile has the same name.
		 */
		public void closed(ConnectEvent event) {
			if(connectionProfile == null) {
	    		return;
	    	}
			
			IConnectionProfile currProfile = event.getConnectionProfile();
			if(currProfile == null) {
	    		return; 
	    	}
			
			if(currProfile.getName().equals(connectionProfile.getName())) {
				IManagedConnection managedConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				if (managedConn != null) {
					Properties properties = connectionProfile.getProperties("com.ibm.datatools.filter.ui.adminexplorerfilterSettings");
					// Clearing the settings removes the invoked flag, so the next check can prompt
					// again.
					properties.clear();
					connectionProfile.setProperties("com.ibm.datatools.filter.ui.adminexplorerfilterSettings", properties);
		    		managedConn.removeConnectionListener(this);
				}
				// Clearing the field makes later close events return early until the dialog is
				// opened again.
				connectionProfile = null;
			}
		}
	}
}
