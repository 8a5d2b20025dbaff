package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;
import com.ibm.datatools.dsoe.explain.zos.impl.ZOSCatalogInfoCache;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Connection;

import org.eclipse.ui.part.ViewPart;

/**
 * Starts background work that cleans the catalog info cache.
 */
public class RefreshCatalogCacheJobFactory 
{
	/**
	 * Classname of current class
	 */
	public static String CLASSNAME = RefreshCatalogCacheJobFactory.class.getName();
	
	/**
	 * @param connectionProvider IConnectionProvider
	 * @param view ViewPart
	 * @param previousJob OSCJobHandler
	 * @param dbType DatabaseType
	 * @return always null; the work runs in a plain thread
	 */
	public static OSCJobHandler scheduleRefreshCatalogCacheJob(final IConnectionProvider connectionProvider, final ViewPart view,
			OSCJobHandler previousJob, final DatabaseType dbType)
	{
		OSCUserThread thread = new OSCUserThread()
		{
			public void run()
			{
				// The cache is cleaned only when connect succeeds. A failed connect does nothing,
				// and nothing reports it.
				if (connectionProvider.connect()) {
					RefreshCatalogCache(connectionProvider.getConnection(), dbType);
				}
			}				
		};

		thread.start();
		// view and previousJob are not used here, so callers have no job to wait on or chain
		// after.
		return null;
	}
	
	/**
	 * @param conn Connection
	 * @param dbType DatabaseType
	 */
	private static void RefreshCatalogCache(Connection conn, DatabaseType dbType)
	{
		// Any other database type leaves both caches untouched.
		if (DatabaseType.DB2ZOS.equals(dbType))
		{
			ZOSCatalogInfoCache.cleanCache(conn);
		}
		
		if (DatabaseType.DB2LUW.equals(dbType))
		{
			LUWCatalogInfoCache.cleanCache(conn);
		}
	}

	/**
	 * @param conn Connection
	 * @param previousJob OSCJobHandler
	 * @param dbType DatabaseType
	 * @return OSCJobHandler
	 */
	public static OSCJobHandler scheduleRefreshCatalogCacheJob(final Connection conn, 
			OSCJobHandler previousJob, final DatabaseType dbType)
	{
		OSCUserThread thread = new OSCUserThread()
		{
			public void run()
			{
				try
				{
					RefreshCatalogCache(conn, dbType);
				}
				catch (Throwable e)
				{
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "scheduleRefreshCatalogCacheJob", "Failed to clean catalog trace.");
				    // The finally block still runs after this return, so the caller is notified on
				    // failure too.
				    return;
				}
				finally
				{
				    // This runs on both success and failure, so the caller always gets a
				    // notification.
				    getCaller().notify(new Notification());
				}
			}		
		};		
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.SQLTAB_STMT_REFRESH, thread);
        job.setPreviousJob(previousJob);
        job.setCancelable(false);
        job.setUser(true);
		job.schedule();		
		return job;
	}
}
