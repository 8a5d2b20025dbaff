package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * Pool of shared ControlDataSource objects.
 *
 */
public class ControlDataSourcePool 
{
	/**
	 * The map is synchronized per call. Lookups that must happen together with an insert take the
	 * map's own lock.
	 */
	Map<String, ControlDataSource> pool_;
	private DataLogger logger_ 				= Log.getGlobalLogger();
	private static ControlDataSourcePool instance_ = null;
	private Timer timer_;
	private Timer lookupTimer_;

	
	/*
	 * Create an empty shared ControlDataSource pool.
	 */
	private ControlDataSourcePool()
	{
		pool_ = Collections.synchronizedMap( new HashMap<String, ControlDataSource>() );
	}
		
	/*
	 * Returns the single instance of the shared ControlDataSource pool.
	 */
	public static synchronized ControlDataSourcePool getInstance()
	{
		if (instance_ == null ) instance_ = new ControlDataSourcePool();
		return instance_;
	}
	
	/*
	 * Instructs the ControlDataSourcePool to begin looking up properties. 
	 * This is called when the controller agent successfully connects to a controller.
	 */
	public static void startRefreshingFromController()
	{
		// Does nothing if getInstance has never been called.
		if (instance_ != null ) instance_.initializeLookupTask();
	}
	
	/**
	 * Runs at most once: after the timer exists, further calls return at once. The interval is in
	 * minutes and the property must be present and numeric. -1 turns refreshing off without a
	 * warning. Any other value that is not positive logs a warning. For example, 5 gives 300000
	 * ms, and the first sweep runs one full period after scheduling.
	 */
	public void initializeLookupTask()
	{
		if (timer_ != null) return;
		
		int dsLookupInterval = Integer.parseInt( DataProperties.getProperty( "pdq.cmx.dataSourceLookupInterval" ));
		if ( dsLookupInterval != -1 )
		{
			if ( dsLookupInterval > 0 )
			{
				// Daemon timer, so it does not keep the JVM running.
				timer_ = new Timer( "cdsrefresh:" + DataLogger.getShortName( this ), true );
				TimerTask dsLookupTask = new DataSourcePropertyLookup();
				
				long dsLookupPeriod = dsLookupInterval * 60 * 1000;
				timer_.schedule( dsLookupTask, dsLookupPeriod, dsLookupPeriod );
			}
			else
			{
				logger_.logConfigHighVis( this, "initializeLookupTask", "WARNGING: Invalid value: " + 
						dsLookupInterval + " for property " + "pdq.cmx.dataSourceLookupInterval" + 
						".  Controller properties will not be refreshed.");
			}
		}
	}
	
	/**
	 * Runs the lookup task on the pool's timer (a daemon) after the delay in milliseconds, once or every period.
	 */
	public synchronized void scheduleLookupTask( TimerTask task, int delay )
	{
		lookupTimer().schedule( task, delay );
	}

	public synchronized void scheduleLookupTask( TimerTask task, int delay, long period )
	{
		lookupTimer().schedule( task, delay, period );
	}

	private Timer lookupTimer()
	{
		if ( lookupTimer_ == null ) lookupTimer_ = new Timer( "cdslookup:" + DataLogger.getShortName( this ), true );
		return lookupTimer_;
	}

	private class DataSourcePropertyLookup extends java.util.TimerTask implements Runnable 
	{
		public void run()
		{
			refreshControlDataSourcePool();
		}	
	}

	/**
	 * Refreshes every pooled data source on each timer period.
	 */
	private void refreshControlDataSourcePool()
	{
		
		Set<String> poolKeys;
		synchronized( pool_ ) { poolKeys = new HashSet<String>( pool_.keySet() ); }
		for( String key : poolKeys )
		{
			ControlDataSource cds = pool_.get( key );
			cds.refresh();			
		}
		
	}
	
	/**
	 * Refreshes only the data sources whose version is still 0. Discovery calls this after each
	 * attempt.
	 */
	public void refreshUninitialized()
	{		
		Set<String> poolKeys;
		synchronized( pool_ ) { poolKeys = new HashSet<String>( pool_.keySet() ); }
		for( String key : poolKeys )
		{
			ControlDataSource cds = pool_.get( key );
			if (cds.getVersion() == 0)  cds.refresh();			
		}
	}
	
	
	/*
	 * Return the specified ControlDataSource.  If the ControlDataSource has not 
	 * yet been created in the ControlDataSourcePool then create it and return it.
	 * 
	 * The pool key is built from the logical name when one is given, otherwise
	 * from the server, port and database.
	 * 
	 * @param logicalName logical name of the data source
	 * @param server name of the database host machine
	 * @param port port that the database server listens on 
	 * @param database name of the database
	 */
	public ControlDataSource getPooledInstanceOrCreateCDS( String logicalName, String server, String port, String database) 
	{
		if ( logger_ != null ) logger_.enter( this, "getPooledInstanceOrCreateCDS", logicalName, server, port, database );
		
		String key;
		// A logical name takes precedence; server, port and database then play no part in the pool
		// key.
		if ( logicalName != null) 
			key = ControlDataSourcePool.createKey(logicalName);
		else 
			key = ControlDataSourcePool.createKey( server, port, database );
		
		ControlDataSource cds = null;
		// Holding the map lock makes the lookup and insert one step, so concurrent callers with
		// the same key share one instance.
		synchronized( pool_ )
		{
			Object obj = pool_.get( key );
			if ( obj != null )
			{
				cds = (ControlDataSource)obj;
			}
			else
			{
				cds = new ControlDataSource( logicalName, server, port, database, false, null );
				pool_.put( key, cds );
			}
		}
		
		if ( logger_ != null )
		{
			// Log the ControlDataSource
			if ( null != cds )
			{
				logger_.logControlDataSource( this, "getPooledInstanceOrCreateCDS", cds );
			}			
			logger_.exit( this, "getPooledInstanceOrCreateCDS", cds );
		}
		return cds;		
	}
	
		
	/**
	 * Creates a standard cache lookup key from the data source identifiers.
	 * Missing parts are replaced by "<unspecified>".
	 * 
	 * @param logicalName the logical name of the data source.
	 * @param databaseServerName the database server name.
	 * @param databaseServerPort the database server port.
	 * @param databaseName the database name.
	 * @param locationName the location name, added to the key where given.
	 * @return cache key
	 */
	public static String createKey( String logicalName, String databaseServerName, String databaseServerPort, String databaseName, String locationName )
	{
		if ( logicalName == null)
		{
			logicalName = "<unspecified>";
		}
				
		if ( databaseServerName == null)
		{
			databaseServerName = "<unspecified>";
		}
		else
		{
			// resolve the server name to an ip address so that different
			// names for the same server share one key
			try
			{
				// May perform a DNS lookup and block. If resolution fails, the name as given is
				// kept in the key.
				InetAddress address = InetAddress.getByName(databaseServerName);
				// convert loopback to the real machine address
				if (address.isLoopbackAddress())
				{
					databaseServerName = Configuration.localHostAddress_;
				}
				else
				{
					databaseServerName = address.getHostAddress();
				}
			}
			catch (Exception ex)
			{
				DataLogger logger = Log.getGlobalLogger();
				if ( logger != null )
				{
					logger.logTrappedMonitoringException( null, "createKey", ex, "failed to convert servername: " + databaseServerName + " to ip address, using server name for key" );
				}
			}
		}
		
		if ( databaseServerPort == null)
		{
			databaseServerPort = "<unspecified>";

		}
		
		if ( databaseName == null)
		{
			databaseName = "<unspecified>";

		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(logicalName);
		sb.append(':');
		sb.append(databaseServerName);
		sb.append(':');
		sb.append(databaseServerPort);
		sb.append(':');
		sb.append(databaseName.toUpperCase());
		if ( locationName != null )
		{
			sb.append(':');
			sb.append(locationName.toUpperCase());
		}
		
		String key = sb.toString();
		
		return key;
	}	
	
	public static String createKey( String databaseServerName, String databaseServerPort, String databaseName, String locationName )
	{
		return createKey( null, databaseServerName, databaseServerPort, databaseName, locationName );
	}	
	
	public static String createKey( String databaseServerName, String databaseServerPort, String databaseName )
	{
		return createKey( null, databaseServerName, databaseServerPort, databaseName, null );
	}	
	
	public static String createKey( String logicalName )
	{
		return createKey( logicalName, null, null, null, null );
	}	
}
