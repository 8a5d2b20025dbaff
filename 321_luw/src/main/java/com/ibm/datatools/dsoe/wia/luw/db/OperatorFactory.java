package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;

import java.sql.Timestamp;

/**
 * Makes the operators the LUW workload index advisor runs its SQL through, on one executor.
 */
public class OperatorFactory
{
	public static DB2advisOperator newDB2advisOperator(DynamicSQLExecutor dExec, WIAConfiguration config)
	{
		return new DB2advisOperator(dExec);
	}

	public static CatalogOperator newCatalogOperator(DynamicSQLExecutor dExec)
	{
		return new CatalogOperator(dExec);
	}

	public static WhatifOperator newWhatifOperator(DynamicSQLExecutor dExec, Timestamp runId, WIAConfiguration config)
	{
		return new WhatifOperatorImpl(dExec, runId, config);
	}
}
