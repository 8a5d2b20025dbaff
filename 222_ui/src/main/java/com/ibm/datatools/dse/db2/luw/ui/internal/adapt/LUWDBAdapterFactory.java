/*
 * Adapter factory for DB2 LUW connection profiles. It inherits everything from DBAdapterFactory
 * except the list of types it declares it can adapt to.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.adapt;

import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is an AdapterFactory for DB2 Connection Profiles
 */
public class LUWDBAdapterFactory extends DBAdapterFactory{
  	/**
 * @see com.ibm.datatools.uom.internal.adapt.DBAdapterFactory#getAdapterList()
 */
public Class[] getAdapterList() {
		// Declares exactly two adapter types, the connection profile and the LUW database model. A
		// new array is built on every call, so a caller that changes it does not affect later
		// calls.
		return new Class[] { IConnectionProfile.class,LUWDatabase.class};
	}
  	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
