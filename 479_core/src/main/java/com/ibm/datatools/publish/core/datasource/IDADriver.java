/*
 * Hands out a new IDAConnection for every connection request; the data source id is not consulted.
 */
package com.ibm.datatools.publish.core.datasource;

import com.ibm.ccl.oda.emf.internal.datasource.EMFDriver;

import org.eclipse.datatools.connectivity.oda.IConnection;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class IDADriver extends EMFDriver {

	@Override
	public IConnection getConnection(String dataSourceId) throws OdaException {
		return new IDAConnection();
	}

	
}
