package com.ibm.datatools.appmgmt.profiler.finder;

/**
 * String keys used in EPD profile records and OPM dump properties; readers compare against these
 * exact values, so changing a value breaks matching with files already written.
 */
public interface EPDConstants
{
	/** Method is externally generated. */
	public static final String ExternallyGeneratedKey = "ExternallyGenerated";
	
	/** Performance data is contained in the invocation of this method*/
	public static final String SQLPackageNameMethodKey = "sqlPackageName";

	/** Performance data is contained in the invocation of this method*/
	public static final String SQLHashMethodKey = "sqlHash";
	
	/** Query Text is obtained by invoking this method */
	public static final String SQLTextMethodKey = "sql";
	
	/**
	 * Key naming the method that maps a hash value to its query text.
	 */
	public static final String HashValueToSQLTextMethodKey = "sqlHashToSqlText";
	
	/** All performance data is contained in the parameters of this method. */
	public static final String MetadataMethodKey = "metadata";	

	/** OPM download method keys */
	/** The URL used to download data from OPM */
	public static final String OPMServerURLKey = "OPMServerURL";

	/** The name of the monitored server whose data was dumped */
	public static final String OPMMonitoredServerNameKey = "OPMMonitoredServerName";

	/** The port of the monitored server whose data was dumped */
	public static final String OPMMonitoredServerPortKey = "OPMMonitoredServerPort";

	/** The name of the monitored database whose data was dumped */
	public static final String OPMMonitoredDBNameKey = "OPMMonitoredDBName";		
		
	/** The type of the monitored database whose data was dumped */
	public static final String OPMMonitoredDBTypeKey = "OPMMonitoredDBType";
	
	/** The name of the connection used to obtain the dumped data */
	public static final String OPMMonitoredDBConnectionNameKey = "OPMMonitoredDBConnectionName";
	
	/** The value of time at which data was downloaded */
	public static final String OPMExtractTimeKey= "OPMExtractTime";
	
	/** Level is the human readable value which identifies the aggregation by which data was downloaded (day etc)*/
	public static final String OPMExtractAggLevelKey = "OPMExtractAggLevelName";	
	
	/** Interval is the human readable value which identifies the data collection period at which data was downloaded (hourly etc) */	
	public static final String OPMExtractIntervalKey = "OPMExtractIntervalName";
	
	/** Boolean value indicating whether the data dump was done using database time zone settings*/
	public static final String OPMTimeZoneSelection = "OPMTimeZoneSelected";
	
	/** The actual time Zone selected*/
	public static final String OPMTimeZone = "OPMTimeZone";
	
	/** The starting period of the data dump */
	public static final String OPMStartTimeKey = "OPMStartTime";
	
	/** The ending period of the data dump */
	public static final String OPMEndTimeKey = "OPMEndTime";
	
	/** Represents the time zone selection based on user browser local*/
	public static final String LOCAL_TIMEZONE = "local";
	
	/** Represents the DB time zone selection setting*/
	public static final String DATABASE_TIMEZONE = "database";	
}
