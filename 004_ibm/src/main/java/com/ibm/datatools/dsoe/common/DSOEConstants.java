/*
 * Holds process-wide settings in static fields: fixed plugin names and version strings, a table
 * that ranks those versions, and mutable working paths and feature flags. The path fields stay
 * null until initialize runs, so it must be called before any of them is read. initialize takes
 * the workspace root and related entries from the given Properties and derives each working
 * directory from that root. It creates most of those directories on disk, replaces
 * factoryCapacities with an empty set, and raises the flags named in EnvUtils.userRuntimeOptions.
 * getFactoryCapacity reads factoryCapacities and falls back to 10 for any name it cannot resolve.
 */
package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.EnvUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class DSOEConstants
{
   /**
    * Every directory path below is null until initialize assigns it; the subfolder paths derived
    * there end with File.separator, so a file name can be appended directly.
    */
   public static String INSTALL_PATH;
   public static String INPUT_PATH;
   public static String INPUT_PATH_READONLY;
   public static String CONFIG_PATH;
   public static String LOG_PATH;
   public static String TEMP_PATH;
   public static String DEMO_PATH;
   public static String DEMO_WORKLOAD_PATH;
   public static String SUBSYSTEM_PATH;
   public static String ACTIVITYMONITOR_PATH;
   public static String CATALOG_SIMULATION_SCHEMA_PATH;
   public static String WIA_GROUPSIZE_PATH;
   public static String TUNING_SERVICE_PATH;
   public static String WIA_GROUPSIZE_FILE = "WIA_group_size.in";
   
   /**
    * initialize never touches these three switches, so they stay false unless assigned directly.
    */
   public static boolean VPH_PARTIALHINT = false;
   public static boolean OSC_EXTERNAL = false;
   public static boolean SA_AGGRESSIVE_FREQ_AND_HIS_COLLECTING = false;
   
	public static boolean SP  = false;
      
      /**
       * Null until initialize puts an empty Properties here; getFactoryCapacity treats both the
       * null and the empty state as a capacity of 10 for every name.
       */
      public static Properties factoryCapacities;

   public static final String UI_PLUGIN = "com.ibm.datatools.dsoe.resource";

   public static final String TUTORIAL_PLUGIN = "com.ibm.datatools.dsoe.tutorial.ui";
   public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.dbconfig.ui";

   //Product Versions
   public static final String PRODUCT_VERSION_V22 = "2.2";
   public static final String PRODUCT_VERSION_V2201 = "2.2.0.1";
   public static final String PRODUCT_VERSION_V2202 = "2.2.0.2";
   public static final String PRODUCT_VERSION_V221 = "2.2.1";
   public static final String PRODUCT_VERSION_V2011_1Q = "2.2.1.1";
   public static final String PRODUCT_VERSION_V2011_4Q = "3.1";
   public static final String PRODUCT_VERSION_V2012_1H = "3.1.1";
   public static final String PRODUCT_VERSION_V2012_2H = "3.2";
   public static final String PRODUCT_VERSION_V2013_2Q = "4.1";
   public static final String PRODUCT_VERSION_V2013_2H = "4.1.0.1";
   public static final String PRODUCT_VERSION_V2014_2Q = "4.1.1";
   public static final String PRODUCT_VERSION_V2015_1H = "4.1.2";
   public static final String PRODUCT_VERSION_NOMATCH = "NM";
   /**
    * Points at the newest constant above, which holds rank 12, the highest rank in
    * productVersions.
    */
   public static final String PRODUCT_VERSION = PRODUCT_VERSION_V2015_1H; 
   
   /**
    * Ranks version strings with ascending integers so that two versions compare by number: "3.1"
    * maps to 6 and "2.2.1" to 4, so the first is the later one. A string missing from the table,
    * PRODUCT_VERSION_NOMATCH included, gives null from get, so callers must check before unboxing.
    * The map is public and mutable and is filled once by the static block below.
    */
   public static HashMap<String, Integer> productVersions = new  HashMap<String, Integer>();
   
   static{
      productVersions.put(PRODUCT_VERSION_V22, 1);
      productVersions.put(PRODUCT_VERSION_V2201, 2);
      productVersions.put(PRODUCT_VERSION_V2202, 3);
      productVersions.put(PRODUCT_VERSION_V221, 4);
      productVersions.put(PRODUCT_VERSION_V2011_1Q, 5);
      // A second, non-numeric key shares rank 5 here and rank 6 two entries below, so either
      // spelling of those two versions yields the same rank.
      productVersions.put("2011-1Q", 5);
      productVersions.put(PRODUCT_VERSION_V2011_4Q, 6);
      productVersions.put("2011-4Q", 6);
      productVersions.put(PRODUCT_VERSION_V2012_1H, 7);
      productVersions.put(PRODUCT_VERSION_V2012_2H, 8);
      productVersions.put(PRODUCT_VERSION_V2013_2Q, 9);
      productVersions.put(PRODUCT_VERSION_V2013_2H, 10); 
      productVersions.put(PRODUCT_VERSION_V2014_2Q, 11);
      productVersions.put(PRODUCT_VERSION_V2015_1H, 12);
   }
   
   public static final String featuresLink = "http://docs.example/featuresbyproduct.html";

   public static final int CALLDB2ADVIS_MAJOR_VERSION = 2;
   public static final int CALLDB2ADVIS_MINOR_VERSION = 1;

   public static final String VERSION_ID = "version_id";

   // System Property to indicate if the code is running in web server
   public static boolean RUN_IN_WEB_SERVER = false;
   
   // System Property to indicate if this is OTS Beta
   public static boolean OTS_BETA = false;
   public static boolean isOTS = false;

   //DB2 IA Special version string
   public static final String DB2_LUW_IA_SP_VERSION = "2.1";
   public static final int WCC_EXPLAIN_SP_MAJOR_VERSION = 2;
   public static final int WCC_EXPLAIN_SP_MINOR_VERSION = 0;
   
   //DB2 EX Special version string
   public static final String DB2_LUW_EX_SP_VERSION = "2.0";

   //OPM tuning config file location
   public static String WORKSPACE_PATH;
   public static String OPMOQWTCONFIG_PATH;
   public static String CONFIG_PATH_READONLY;
   public static final String WINDOWS_PERF_FILE = "C:\\temp\\oqtperf.log";
      
   public static boolean ENABLE_SWTICH_SQLID = true;

   public static final String PKEY_LOGTRACE_EXPLAIN_CONTENT = "LOGTRACE_EXPLAIN_CONTENT";
   public static final String PKEY_LOGTRACE_EXPLAIN_PRIVILEGE = "LOGTRACE_EXPLAIN_PRIVILEGE";

   public static boolean isOQTProduct = false;
   
   public static final int ERROR_4498 = -4498;
   
   // Global schema for OQT LUW
   public static String OQT_LUW_GLOBAL_SCHEMA = "SYSTOOLS";
   // Global schema for OQT LUW Index Advisor SP
   public static String OQT_LUW_IA_SP_SCHEMA = "DB2OE";
   // Global schema for OQT LUW EX stored proc
   public static String OQT_LUW_EX_SP_SCHEMA = "OQT";
   // Global schema for OQT LUW VPH stored proc
   public static String OQT_LUW_VPH_SP_SCHEMA = "SYSPROC";
   
   // Event Monitor Name and Logical Groups
   public static String evmActivityLogicalGroup = "ACTIVITY";
   public static String evmName = "EVENT_MONITOR_NAME";
   public static String evmActivitystmtLogicalGroup = "ACTIVITYSTMT";
   public static String evmActivityMetricsLogicalGroup = "ACTIVITYMETRICS";
   	
   public static String QUERY_SUMMARY_REPORT_EYECATCHER = "IBM Query Tuner Report";
   public static String DB_CONFIGURATION_REPORT_EYECATCHER = "Database Configuration Report";
   public static String APG_TABLE_REPORT_EYECATCHER = "Table Report";
   public static String APG_INDEX_REPORT_EYECATCHER = "Index Report";
   public static String APG_PREDICATE_REPORT_EYECATCHER = "Predicate Report";
   public static String WORKLOAD_TABLE_REPORT_EYECATCHER = "Workload Table Report";
   public static String WORKLOAD_SUMMARY_REPORT_EYECATCHER = "IBM Query Tuner Workload Summary Report";
   
   public static boolean WCEPrototype = false;
   
   //System property to turn on/off the man made error in query mod interface
   public static boolean QmIntManMadeError1 = false;
   public static boolean QmIntManMadeError2 = false;
   public static boolean SA_LUW_ERROR_RUNSTATS1 = false;
   public static boolean SA_LUW_ERROR_RUNSTATS2 = false;
   public static boolean WSA_LUW_ERROR_RUNSTATS1 = false;
   public static boolean WSA_LUW_ERROR_RUNSTATS2 = false;
   public static boolean SA_AUTO_FREQUENT_QUANTILE_PROTOTYPE = false;
   public static boolean WTAA_SPECIAL_KNOB1 = false;
   public static boolean WTAA_SPECIAL_KNOB2 = false;
   public static boolean WTAA_SPECIAL_KNOB3 = false;
   public static boolean WTAA_PROTOTYPE_1 = false;
   public static boolean WTAA_PROTOTYPE_2 = false;
   
   //Switches between double and single quote escaping
   public static boolean SWITCH_DOUBLE_SINGE_QUOTE = false;
   
   //the flag for automating the conversion of user inputed string case (isToUppercase = true will automatically upper case the user inputed string)
   public static boolean isToUppercase = true;
   
   /**
    * Not final: the static block below assigns it when the class loads, and any code may reassign
    * it later.
    */
   public static String DB2_CLIENT_PROGRAM_ID;

   static
   {
	       DB2_CLIENT_PROGRAM_ID = "IBMDBTOOL";
   }

   /**
    * Requires a non-null parameter; every lookup uses get and a String cast, so a non-String value
    * under one of these keys throws ClassCastException. Calling it again recomputes all paths and
    * empties factoryCapacities, but never lowers a flag that an earlier call raised.
    */
   public static void initialize(Properties parameter)
   {
	   WORKSPACE_PATH = (String) parameter.get("WORKSPACE_PATH"); 
	   OPMOQWTCONFIG_PATH = (String) parameter.get("OPMOQWTCONFIG_PATH");
      
      // Fall back to the workspace location when no path is given outside Windows
      if(WORKSPACE_PATH == null && !System.getProperty("os.name").startsWith("Windows")){
    	
	      // This fallback root is used only when no WORKSPACE_PATH entry exists and os.name does
	      // not start with "Windows". It is the Eclipse Platform workspace location plus
	      // .metadata, .plugins and a folder named like UI_PLUGIN, with a trailing separator.
	      File eclipseInstallPath = Platform.getLocation().toFile();

	      // The trailing separator matters because the subfolder paths below are built by plain
	      // concatenation; a supplied WORKSPACE_PATH must end with one too, or root "ws" plus
	      // "configure" gives "wsconfigure" rather than "ws/configure/".
	      WORKSPACE_PATH = eclipseInstallPath.getAbsolutePath() + 
	      File.separator + ".metadata" + File.separator + ".plugins" + 
	      File.separator + "com.ibm.datatools.dsoe.resource" + File.separator;
      }

      // This read-only root is used only to build INPUT_PATH_READONLY, which follows the same
      // concatenation rule.
      CONFIG_PATH_READONLY = (String) parameter.get("CONFIG_PATH_READONLY");
            
      // INSTALL_PATH is the same string as the workspace root.
      INSTALL_PATH =  WORKSPACE_PATH ;
      CONFIG_PATH = WORKSPACE_PATH + "configure" + File.separator;
      INPUT_PATH = WORKSPACE_PATH + "Input" + File.separator;
      INPUT_PATH_READONLY = CONFIG_PATH_READONLY + "Input" + File.separator;
      SUBSYSTEM_PATH = WORKSPACE_PATH + "subsystem" + File.separator;
      ACTIVITYMONITOR_PATH = WORKSPACE_PATH + "ActivityMonitor" + File.separator;
      CATALOG_SIMULATION_SCHEMA_PATH = WORKSPACE_PATH + "CatalogSimulation" + File.separator;
      WIA_GROUPSIZE_PATH = WORKSPACE_PATH + "WIAInput" + File.separator;
      TEMP_PATH = WORKSPACE_PATH + "temp" + File.separator;
      LOG_PATH = WORKSPACE_PATH + "log"+ File.separator;
      TUNING_SERVICE_PATH = WORKSPACE_PATH + "tuning_service" + File.separator;

      // Creates each derived folder that does not yet exist; mkdirs also creates missing parents,
      // including the root itself. LOG_PATH, INPUT_PATH_READONLY and the demo paths are only
      // computed and are not created here.
      File file = new File(CONFIG_PATH);
      if (!file.exists())
         file.mkdirs();

      file = new File(INPUT_PATH);
      if (!file.exists())
         file.mkdirs();

      file = new File(SUBSYSTEM_PATH);
      if (!file.exists())
         file.mkdirs();
      
      file = new File(ACTIVITYMONITOR_PATH);
      if (!file.exists())
         file.mkdirs();
      
      file = new File(CATALOG_SIMULATION_SCHEMA_PATH);
      if (!file.exists())
         file.mkdirs();
      
      file = new File(WIA_GROUPSIZE_PATH);
      if (!file.exists())
         file.mkdirs();
      
      file = new File(TEMP_PATH);
      if (!file.exists())
         file.mkdirs();
      
      file = new File(TUNING_SERVICE_PATH);
      if (!file.exists())
         file.mkdirs();

      // Appends "demo" straight onto the DEMO_PATH entry, so that entry needs a trailing
      // separator; the workload folder then nests the lower-cased text of
      // DatabaseType.TUTORIAL_ZOS and "workload" beneath it.
      DEMO_PATH = (String) parameter.get("DEMO_PATH") + "demo" + File.separator;
      DEMO_WORKLOAD_PATH = DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString().toLowerCase() + File.separator + "workload" + File.separator;
      // Builds a fresh empty set on every call and drops any capacities stored before, so
      // getFactoryCapacity returns 10 for every name until entries are put in.
      factoryCapacities = new Properties();
      
      // Skipped entirely when no runtime options are loaded, which leaves every flag at its
      // current value.
      if(EnvUtils.userRuntimeOptions != null)
      {
    	  // Each option raises its flag only when its value is exactly "YES"; equals is
    	  // case-sensitive, so "yes" is ignored. The null test comes first because get returns
    	  // null for an absent option, and calling equals on that would throw. No branch here sets
    	  // a flag back to false.
    	  if(EnvUtils.userRuntimeOptions.get("WCE_PROTOTYPE") != null && EnvUtils.userRuntimeOptions.get("WCE_PROTOTYPE").equals("YES"))
    		  DSOEConstants.WCEPrototype = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("QM_INT_MANMADEERROR1") != null && EnvUtils.userRuntimeOptions.get("QM_INT_MANMADEERROR1").equals("YES"))
    		  DSOEConstants.QmIntManMadeError1 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("QM_INT_MANMADEERROR2") != null && EnvUtils.userRuntimeOptions.get("QM_INT_MANMADEERROR2").equals("YES"))
    		  DSOEConstants.QmIntManMadeError2 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("SA_LUW_ERROR_RUNSTATS1") != null && EnvUtils.userRuntimeOptions.get("SA_LUW_ERROR_RUNSTATS1").equals("YES"))
    		  DSOEConstants.SA_LUW_ERROR_RUNSTATS1 = true; 
    	  
    	  if(EnvUtils.userRuntimeOptions.get("SA_LUW_ERROR_RUNSTATS2") != null && EnvUtils.userRuntimeOptions.get("SA_LUW_ERROR_RUNSTATS2").equals("YES"))
    		  DSOEConstants.SA_LUW_ERROR_RUNSTATS2 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WSA_LUW_ERROR_RUNSTATS1") != null && EnvUtils.userRuntimeOptions.get("WSA_LUW_ERROR_RUNSTATS1").equals("YES"))
    		  DSOEConstants.WSA_LUW_ERROR_RUNSTATS1 = true; 
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WSA_LUW_ERROR_RUNSTATS2") != null && EnvUtils.userRuntimeOptions.get("WSA_LUW_ERROR_RUNSTATS2").equals("YES"))
    		  DSOEConstants.WSA_LUW_ERROR_RUNSTATS2 = true;  

    	  if(EnvUtils.userRuntimeOptions.get("SA_AUTO_FREQUENT_QUANTILE_PROTOTYPE") != null && EnvUtils.userRuntimeOptions.get("SA_AUTO_FREQUENT_QUANTILE_PROTOTYPE").equals("YES"))
    		  DSOEConstants.SA_AUTO_FREQUENT_QUANTILE_PROTOTYPE = true;
    	  
    	  // The three knob flags and two prototype flags follow the same exact-"YES" rule as the
    	  // flags above.
    	  if(EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB1") != null && EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB1").equals("YES"))
    		  DSOEConstants.WTAA_SPECIAL_KNOB1 = true;        
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB2") != null && EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB2").equals("YES"))
    		  DSOEConstants.WTAA_SPECIAL_KNOB2 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB3") != null && EnvUtils.userRuntimeOptions.get("WTAA_SPECIAL_KNOB3").equals("YES"))
    		  DSOEConstants.WTAA_SPECIAL_KNOB3 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WTAA_PROTOTYPE_1") != null && EnvUtils.userRuntimeOptions.get("WTAA_PROTOTYPE_1").equals("YES"))
    		  DSOEConstants.WTAA_PROTOTYPE_1 = true;
    	  
    	  if(EnvUtils.userRuntimeOptions.get("WTAA_PROTOTYPE_2") != null && EnvUtils.userRuntimeOptions.get("WTAA_PROTOTYPE_2").equals("YES"))
    		  DSOEConstants.WTAA_PROTOTYPE_2 = true;
      }

   }

   /**
    * Returns the connection pool capacity of the given factory, 10 by default.
    */
   public static int getFactoryCapacity(String factoryName)
   {
      // Before initialize the set is null; the same default of 10 covers a name that has no entry.
      if (factoryCapacities == null)
         return 10;
      Object obj = factoryCapacities.get(factoryName);
      if (obj == null)
         return 10;
      // Values written through setProperty are Strings; a value of another type stored with put
      // throws ClassCastException at this cast, and that exception is not caught.
      String value = (String) obj;
      try
      {
         // Integer.valueOf parses plain decimal text and the result is unboxed: "25" gives 25 and
         // "-5" gives -5. " 25" with a space, or "2.5", throws NumberFormatException, which is
         // traced and answered with 10.
         return Integer.valueOf(value);
      }
      catch (NumberFormatException e)
      {
         com.ibm.datatools.dsoe.common.trace.Tracer.exception(
               17, DSOEConstants.class.getName(), "getFactoryCapacity", e);
         return 10;
      }

   }

}
