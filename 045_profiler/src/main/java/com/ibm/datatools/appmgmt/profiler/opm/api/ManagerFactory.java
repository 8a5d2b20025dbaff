/*
 * Builds the two repository manager implementations: one from an open JDBC Connection and one from
 * an Eclipse connection profile, which can throw MetadataException.
 */
package com.ibm.datatools.appmgmt.profiler.opm.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.profiler.opm.OPMAPIRepositoryManagerImpl;
import com.ibm.datatools.appmgmt.profiler.opm.OPMRepositoryManagerImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ManagerFactory 
{
	public static OPMRepositoryManager getOPMRepositoryManager(Connection connection)
	{
		return new OPMRepositoryManagerImpl(connection);
	}
	
	public static OPMAPIRepositoryManager getOPMAPIRepositoryManager(IConnectionProfile conProfile) throws MetadataException
	{
		return new OPMAPIRepositoryManagerImpl(conProfile);
	}
}
