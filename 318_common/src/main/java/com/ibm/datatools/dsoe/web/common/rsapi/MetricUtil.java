/*
 * Turns a managed database into a table of metric names read from a classpath properties file. It
 * picks the LUW file, or one of two z/OS files by major version. loadMetricMap is the entry point:
 * it maps the repository's database type and version string to this module's type and an int, then
 * loads the matching Properties. It then copies them into a String map, inverted if asked. Each
 * file's Properties is cached in a static field after its first load and shared by later calls.
 */
package com.ibm.datatools.dsoe.web.common.rsapi;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.web.common.util.OPMIntgUtil;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class MetricUtil {
	private final static String className = MetricUtil.class.getName();
	private final static String METRIC_MAPPING_FILE_LUW = "MetricMappingLUW.properties";
	private final static String METRIC_MAPPING_FILE_ZOS = "MetricMappingzos.properties";
	private final static String METRIC_MAPPING_FILE_ZOS_v10 = "MetricMappingzos_v10.properties";
	/**
	 * Lazily filled caches, one per mapping file, where null means the file has not been loaded
	 * yet.
	 */
	public static Properties metricMappingPropLUW = null;
	private static Properties metricMappingPropzos = null;
	private static Properties metricMappingPropzos_v10 = null;
	
	/**
	 * z/OS version 9 or lower uses the base z/OS file, and anything higher uses the v10 file, so
	 * version 10 gives the v10 table. Any type other than z/OS or LUW gives null.
	 */
	private static Properties loadMetricMapping(DatabaseType type, int version) {
		final String methodName = "Properties loadMetricMapping(DatabaseType type, int version)";
		switch (type) {
		case DB2ZOS:
			if (version <= 9) {
				if(metricMappingPropzos == null) {
					metricMappingPropzos = loadPropertiesFile(METRIC_MAPPING_FILE_ZOS);
				}

				if (OPMIntgUtil.isTraceEnabled())
					OPMIntgUtil.exitTraceOnly(className, methodName, "The metric is loaded successfully: " + metricMappingPropzos.toString());
				return metricMappingPropzos;
			}
			else {
				if(metricMappingPropzos_v10 == null) {
					metricMappingPropzos_v10 = loadPropertiesFile(METRIC_MAPPING_FILE_ZOS_v10);
				}
				if (OPMIntgUtil.isTraceEnabled())
					OPMIntgUtil.exitTraceOnly(className, methodName, "The metric is loaded successfully: " + metricMappingPropzos_v10.toString());
				return metricMappingPropzos_v10;
			}
		case DB2LUW:			 
			if(metricMappingPropLUW == null)
				metricMappingPropLUW = loadPropertiesFile(METRIC_MAPPING_FILE_LUW);
			
			if (OPMIntgUtil.isTraceEnabled())
				OPMIntgUtil.exitTraceOnly(className, methodName, "The metric is loaded successfully: " + metricMappingPropLUW.toString());
			return metricMappingPropLUW;
			default:
				return null;
		}			
	}
	
	/**
	 * map2QTDBType only ever returns DB2LUW or DB2ZOS, so this path never reaches the null
	 * default.
	 */
	private static Properties loadMetricMapping(IManagedDatabase db) {		
		return loadMetricMapping(map2QTDBType(db.getDatabaseType()), getDatabaseMajorVersion(db.getDatabaseVersion()));
	}
	private static Properties loadPropertiesFile(String fileName) {
		Properties prop = new Properties();
		// Tries the name relative to this class's package first. If loading throws IOException, it
		// retries from the class loader root; a second IOException is printed and the Properties
		// is still returned.
		InputStream is = MetricUtil.class.getResourceAsStream(fileName);
		try {
			prop.load(is);
		} catch (IOException e) {
			is = MetricUtil.class.getClassLoader().getResourceAsStream(fileName);
			try {
				prop.load(is);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}finally{
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return prop;
	}
	
	/**
	 * Every OPM type other than z/OS, including unlisted ones, is treated as LUW.
	 */
	public static DatabaseType map2QTDBType(com.ibm.datatools.perf.repository.profile.DatabaseType opmType) {
		switch (opmType) {
		case DB2_LUW:
			return DatabaseType.DB2LUW;
		case DB2_zOS:
			return DatabaseType.DB2ZOS;
		default:
			return DatabaseType.DB2LUW;
		}
	}
	
	/**
	 * Takes the text before the first dot, so "10.011.200" gives 10 and "09.100.002" gives 9. If
	 * that text is not a number the default 9 is kept, which selects the pre-v10 z/OS file.
	 */
	public static int getDatabaseMajorVersion(String mdbVersion) {
		int majorVersion = 9;
		try {
			StringTokenizer st = new StringTokenizer(mdbVersion,".");
			String majorVerStr = st.nextToken();
			majorVersion = Integer.parseInt(majorVerStr);
		} catch (NumberFormatException e) { 
			e.printStackTrace();
		}
		return majorVersion;
	}
	
	public static Map<String, String> loadMetricMap(IManagedDatabase mdb, boolean wccColumnAsKey){
		Properties prop = loadMetricMapping(mdb);
		Map<String, String> metricMap = new HashMap<String, String>();
		Iterator<Map.Entry<Object, Object>> it = prop.entrySet().iterator();
		while(it.hasNext()){
			java.util.Map.Entry<Object, Object> entry = it.next();
			// With wccColumnAsKey true the map is inverted. If two keys share a value only one
			// survives, and which one depends on iteration order.
			if(!wccColumnAsKey)
				metricMap.put(entry.getKey().toString(), entry.getValue().toString());
			else
				metricMap.put(entry.getValue().toString(), entry.getKey().toString());
		}
		return metricMap;
	}
	
	public static Attribute[] createAttributes(){

		return null;
	}

	/**
	 * Prints the parsed major version for two sample strings.
	 */
	public static void main(String[] args) {
		String mdbVersion = "09.100.002";
		mdbVersion = "10.011.200";
		System.out.println("the major version is :\t" + getDatabaseMajorVersion(mdbVersion));
		mdbVersion = "09.100.002";
		System.out.println("the major version is :\t" + getDatabaseMajorVersion(mdbVersion));
	}

}
