package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;

/**
 * When a database object of a connection is refreshed in the explorer, the licence the tuning
 * read for that connection is forgotten: the next tuning step checks the licence on the server
 * again (a licence installed or removed meanwhile takes effect; nothing passes the check).
 */
public class RefreshLicenseListener implements ICatalogObjectListener {

	private static final String CLASS_NAME = RefreshLicenseListener.class.getName();

	public void notifyChanged(ICatalogObject dmElement, int eventType) {
		if (dmElement == null)
			return;
		try {
			Connection conn = dmElement.getConnection();
			if (conn == null)
				return;
			LicenseManager.forceCheckLicense(conn);
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "notifyChanged", //$NON-NLS-1$
						"Failed to reset the licence of the connection."); //$NON-NLS-1$
		}
	}
}
