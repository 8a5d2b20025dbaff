package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.db.models.db2.luw.impl.LUWModuleDistinctTypeImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class LUWCatalogModuleDistinctType extends LUWModuleDistinctTypeImpl implements ICatalogObject
{
	public void refresh()
	{
		RefreshManager.getInstance().referesh(this);
	}

	public void refresh(int refreshType) 
	{
	}

	public boolean isSystemObject()
	{
		return false;
	}

	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		return ((ICatalogObject)database).getConnection();
	}

	public Database getCatalogDatabase() 
	{
		return getModule().getOwningSchema().getDatabase();
	}	
}
