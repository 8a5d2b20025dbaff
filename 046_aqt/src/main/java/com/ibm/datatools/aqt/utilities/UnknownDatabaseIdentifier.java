/*
 * Both belongsTo overloads return false for any argument, null included, without reading it. As a
 * result, no connection profile and no database model is ever claimed by this identifier.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Database identifier that matches no database. 
 */
public class UnknownDatabaseIdentifier implements DatabaseIdentifier
{
	private static final String COPYRIGHT =
        "*************************************************************\n"
        + "Licensed Materials - Property of Acme\n"
        + "5697-DA6\n"
        + "(C) Copyright Acme Ltd. 2010, 2016.\n"
        + "US Government Users Restricted Rights -\n"
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
        + "Contract with Acme Ltd.\n"
        + "*************************************************************";
	
	@Override
	public boolean belongsTo(IConnectionProfile cP) 
	{
		return false;
	}

	@Override
	public boolean belongsTo(Database dBase) 
	{
		// This gives the same constant answer for a database model as for a profile, so the two
		// overloads always agree.
		return false;
	}

}
