/*
 * Maps short component IDs to display names, descriptions and a single-parent dependency chain,
 * and picks which ID list applies for a mode, a subsystem version or a license. All state is
 * static. The arrays and the three maps are filled once in the static initializer. The mode flag
 * is private and never reassigned in this class, so every mode check currently selects the OSCPRO
 * arrays. getDependency walks the dependency map upward and getReverseDependency walks it downward
 * recursively; getGrantingComponents filters the license list by the packages bound on the
 * subsystem. getDBRelStrings parses a database version string into a short and a formatted release
 * label.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DBCFGUtil
{
	public static final String className = DBCFGUtil.class.getName();

	public static final String COMPONENT_SERVICE_CENTER = "SC";//$NON-NLS-1$

	public static final String COMPONENT_DESIGN_CENTER = "DC";//$NON-NLS-1$
	
	public static final String COMPONENT_WORKLOAD_TABLE_GROUPS = "WTG";//$NON-NLS-1$

	public static final String COMPONENT_BASIC = "BASIC";//$NON-NLS-1$

	public static final String COMPONENT_QUERY_ANNOTATION = "QF";//$NON-NLS-1$

	public static final String COMPONENT_QUERY_ADVISOR = "QA";//$NON-NLS-1$
	
	public static final String COMPONENT_WCC = "WCC";//$NON-NLS-1$

	
	public static final String COMPONENT_WCC_SP = "WCC_SP";//$NON-NLS-1$

	public static final String COMPONENT_WSA = "WSA";//$NON-NLS-1$

	public static final String COMPONENT_WIA = "WIA";//$NON-NLS-1$

	public static final String COMPONENT_MONITOR = "MONITOR";//$NON-NLS-1$
	
	public static final String COMPONENT_SERVICE_SQL = "SS";//$NON-NLS-1$

	public static final String COMPONENT_VISUAL_PLAN_HINT = "VPH";//$NON-NLS-1$

	public static final String COMPONENT_QUER_INDEX_ADVISOR = "QIA";
	public static final String COMPONENT_WQA = "WQA"; //$NON-NLS-1$

	public static final String DOLLAR = "$";//$NON-NLS-1$
	
	public static final String COMPONENT_APC = "APC";//$NON-NLS-1$

	public static final String COMPONENT_SA = "SA";//$NON-NLS-1$

	/**
	 * Fallback list for getQTSubComponents when the license is none of QWT, TRIAL or QT.
	 */
	private static String[] QT_BASE = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION, COMPONENT_SA };

	private static String[] QT_PACKAGES = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION, COMPONENT_SA,
			COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WIA, COMPONENT_APC };
	
	private static String[] QWT_PACKAGES = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION, COMPONENT_SA,
		COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_APC, COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, 
		COMPONENT_WCC_SP };
	
	
	/**
	 * QWT_TABLES, QT_TABLES and QT_BASE_TABLES are chosen by license in getSubTableGroups(String,
	 * Subsystem), mirroring the package lists above them.
	 */
	private static String[] QWT_TABLES = new String[] { COMPONENT_SA, COMPONENT_APC, COMPONENT_WCC, COMPONENT_WSA,
		COMPONENT_WIA, COMPONENT_WQA };
	
	private static String[] QT_TABLES = new String[] { COMPONENT_SA, COMPONENT_APC,
			COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WIA };
	
	private static String[] QT_BASE_TABLES = new String[] { COMPONENT_SA };

	// Packages
	private static String[] OSC_SC_PACKAGE_IDS = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
			COMPONENT_SA, COMPONENT_APC };

	private static String[] OSC_DC_PACKAGE_IDS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WCC_SP};
	
	private static String[] OSCPRO_SC_PACKAGE_IDS = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
			COMPONENT_SA, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_APC };
	/**
	 * The V9 arrays hold the same IDs in the same order as their non-V9 counterparts; the getters
	 * still choose between them with a version check of 9 or more.
	 */
	private static String[] OSCPRO_SC_PACKAGE_IDS_V9 = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
			COMPONENT_SA, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_APC  };

	private static String[] OSCPRO_DC_PACKAGE_IDS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP};
	private static String[] OSCPRO_DC_PACKAGE_IDS_V9 = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP};

	private static String[] OSC_PACKAGE_IDS = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
			COMPONENT_SA, COMPONENT_APC, COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WCC_SP};

	private static String[] OSCPRO_PACKAGE_IDS = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
		COMPONENT_SA, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_APC,
		COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP };
	private static String[] OSCPRO_PACKAGE_IDS_V9 = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
		COMPONENT_SA, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_APC,
		COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP};

	// Table groups
	private static String[] OSC_TABLE_GROUPS = new String[] { COMPONENT_WCC, COMPONENT_WSA };
	private static String[] OSCPRO_TABLE_GROUPS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA };
	private static String[] OSCPRO_TABLE_GROUPS_V9 = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA };

	public static final int MODE_OSC = 0;

	public static final int MODE_OSCPRO = 1;

	/**
	 * Read by every mode-dependent getter and by isOSC; OSC branches run only if this holds
	 * MODE_OSC.
	 */
	private static int mode = MODE_OSCPRO; // by default, turn on the OSCPRO

	/**
	 * Covers the package IDs and also the three grouping IDs SC, DC and WTG, which descMap does
	 * not have, so getPackageDescription returns an empty string for those.
	 */
	private static HashMap<String, String> nameMap;

	private static HashMap<String, String> descMap;
	
	// dependency info
	private static HashMap<String, String> dependency;

	static
	{
		nameMap = new HashMap<String, String>();
		nameMap.put(COMPONENT_BASIC, DBCConstants.PACKAGE_NAME_BASIC);
		nameMap.put(COMPONENT_QUERY_ADVISOR, DBCConstants.PACKAGE_NAME_QUERY_ADVISOR);
		nameMap.put(COMPONENT_QUERY_ANNOTATION, DBCConstants.PACKAGE_NAME_QUERY_ANNOTATION);
		nameMap.put(COMPONENT_SA, DBCConstants.PACKAGE_NAME_STATISTICS_ADVISOR);
		nameMap.put(COMPONENT_QUER_INDEX_ADVISOR, DBCConstants.PACKAGE_NAME_QIA);
		nameMap.put(COMPONENT_APC, DBCConstants.PACKAGE_NAME_APG_COST_COMPARISON);
		nameMap.put(COMPONENT_WCC, DBCConstants.PACKAGE_NAME_WCC);
		nameMap.put(COMPONENT_WSA, DBCConstants.PACKAGE_NAME_WSA);
		nameMap.put(COMPONENT_WIA, DBCConstants.PACKAGE_NAME_WIA);
		nameMap.put(COMPONENT_WQA, DBCConstants.PACKAGE_NAME_WQA);
		
		nameMap.put(COMPONENT_WCC_SP, DBCConstants.WCC_SP_NAME);

		nameMap.put(COMPONENT_SERVICE_CENTER, DBCConstants.COMPONENT_NAME_SERVICE_CENTER);
		nameMap.put(COMPONENT_DESIGN_CENTER, DBCConstants.COMPONENT_NAME_WORKLOAD_CENTER);
		nameMap.put(COMPONENT_WORKLOAD_TABLE_GROUPS, DBCConstants.COMPONENT_WORKLOAD_TABLE_GROUPS);

		descMap = new HashMap<String, String>();
		descMap.put(COMPONENT_BASIC, DBCConstants.PACKAGE_DESC_BASIC);
		descMap.put(COMPONENT_QUERY_ADVISOR, DBCConstants.PACKAGE_DESC_QUERY_ADVISOR);
		descMap.put(COMPONENT_QUERY_ANNOTATION, DBCConstants.PACKAGE_DESC_QUERY_ANNOTATION);
		descMap.put(COMPONENT_SA, DBCConstants.PACKAGE_DESC_STATISTICS_ADVISOR);
		descMap.put(COMPONENT_QUER_INDEX_ADVISOR, DBCConstants.PACKAGE_DESC_QIA);
		descMap.put(COMPONENT_APC, DBCConstants.PACKAGE_DESC_APG_COST_COMPARISON);
		descMap.put(COMPONENT_WCC, DBCConstants.PACKAGE_DESC_WCC);
		descMap.put(COMPONENT_WSA, DBCConstants.PACKAGE_DESC_WSA);
		descMap.put(COMPONENT_WIA, DBCConstants.PACKAGE_DESC_WIA);
		descMap.put(COMPONENT_WQA, DBCConstants.PACKAGE_DESC_WQA);
		descMap.put(COMPONENT_WCC_SP, DBCConstants.PACKAGE_DESC_WCC_SP);
		
		// Each key maps to exactly one parent, and BASIC has no entry, so every chain ends at
		// BASIC; for example WSA leads to WCC, then QF, then BASIC. The map must stay free of
		// cycles, or getDependency never terminates.
		dependency = new HashMap<String,String>();
		dependency.put(COMPONENT_QUERY_ANNOTATION, COMPONENT_BASIC);
		dependency.put(COMPONENT_SA, COMPONENT_BASIC);
		dependency.put(COMPONENT_QUERY_ADVISOR, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_APC, COMPONENT_BASIC);
		dependency.put(COMPONENT_WCC, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_WSA, COMPONENT_WCC);
		dependency.put(COMPONENT_WIA, COMPONENT_WCC);
		dependency.put(COMPONENT_WQA, COMPONENT_WCC);
		dependency.put(COMPONENT_WCC_SP, COMPONENT_WCC);
	}

	/**
	 * @param id
	 * @return
	 */
	public static String getComponentName(String id)
	{
		// Any ID without an entry, including null, which HashMap accepts as a key, gives an empty
		// string rather than null.
		String name = nameMap.get(id);
		return (name == null) ? "" : name;//$NON-NLS-1$
	}

	/**
	 * @param id
	 * @return
	 */
	public static String getPackageDescription(String id)
	{
		String desc = descMap.get(id);
		return (desc == null) ? "" : desc;//$NON-NLS-1$
	}

	/**
	 * @param parentID
	 * @param subsystem
	 * @return
	 */
	public static String[] getSubComponents(String parentID, Subsystem subsystem)
	{
		// The returned arrays are the shared static ones, so a caller that writes into them
		// changes them for every later caller. subsystem is dereferenced only in OSCPRO mode, and
		// any parentID other than SC or DC, including null, gets a fresh empty array.
		if (COMPONENT_SERVICE_CENTER.equals(parentID))
		{
			if (MODE_OSCPRO == mode)
			{
				if (subsystem.getVersion() >= 9)
				{
					return OSCPRO_SC_PACKAGE_IDS_V9;
				}
				return OSCPRO_SC_PACKAGE_IDS;
			}
			else
			{
				return OSC_SC_PACKAGE_IDS;
			}
		}
		else if (COMPONENT_DESIGN_CENTER.equals(parentID))
		{
			if (MODE_OSCPRO == mode)
			{
				if (subsystem.getVersion() >= 9)
				{
					return OSCPRO_DC_PACKAGE_IDS_V9;
				}
				return OSCPRO_DC_PACKAGE_IDS;
			}
			else
			{
				return OSC_DC_PACKAGE_IDS;
			}
		}
		else
		{
			// return empty package
			return new String[0];
		}
	}

	/**
	 * Get package list
	 * 
	 * @return
	 */
	public static String[] getPackageList(Subsystem subsystem)
	{
		// The same mode and version choice as getSubComponents, but over the combined service and
		// design lists.
		if (MODE_OSCPRO == mode)
		{if (subsystem.getVersion() >= 9)
		{
			return OSCPRO_PACKAGE_IDS_V9;
		}return OSCPRO_PACKAGE_IDS;
		}
		else
		{
			return OSC_PACKAGE_IDS;
		}
	}

	/**
	 * Get table groups
	 * 
	 * @return
	 */
	public static String[] getTableGroups(Subsystem subsystem)
	{
		if (MODE_OSCPRO == mode)
		{
			if (subsystem.getVersion() >= 9)
			{
				return OSCPRO_TABLE_GROUPS_V9;
			}
			return OSCPRO_TABLE_GROUPS;
		}
		else
		{
			return OSC_TABLE_GROUPS;
		}
	}
	
	/**
	 * Get table groups
	 * 
	 * @return
	 */
	public static String[] getTableGroups(int version)
	{
		if (MODE_OSCPRO == mode)
		{if (version >= 9)
		{
			return OSCPRO_TABLE_GROUPS_V9;
		}return OSCPRO_TABLE_GROUPS;
		}
		else
		{
			return OSC_TABLE_GROUPS;
		}
	}

	/**
	 * Get sub table groups
	 * 
	 * @param subsystem
	 * @return
	 */
	public static String[] getSubTableGroups(Subsystem subsystem)
	{
		if (MODE_OSCPRO == mode)
		{
			if (subsystem.getVersion() >= 9)
			{
				return OSCPRO_TABLE_GROUPS_V9;
			}
			return OSCPRO_TABLE_GROUPS;
		}
		else
		{
			return OSCPRO_TABLE_GROUPS;
		}
	}
	
	/**
	 * Get sub table groups
	 * 
	 * @param version
	 * @return
	 */
	public static String[] getSubTableGroups(int version)
	{
		if (MODE_OSCPRO == mode)
		{
			if (version >= 9)
			{
				return OSCPRO_TABLE_GROUPS_V9;
			}
			return OSCPRO_TABLE_GROUPS;
		}
		else
		{
			return OSC_TABLE_GROUPS;
		}
	}
	/**
	 * 
	 * @param cid
	 * @return
	 */
	public static String[] getDependency(String cid)
	{
		// Follows parent links nearest-first: WSA gives [WCC, QF, BASIC], QA gives [QF, BASIC],
		// and BASIC or an unknown ID gives an empty array.
		List<String> list = new ArrayList<String>();
		String parent = dependency.get(cid);
		while(parent!=null)
		{
			list.add(parent);
			parent = dependency.get(parent);
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Get the reverse dependent packages
	 * 
	 * @param id
	 * @return
	 */
	public static String[] getReverseDependency(String id)
	{
		// Collects all direct children first, then appends each child's descendants in turn.
		// Because each key has one parent, no ID repeats. Order follows HashMap iteration, so it
		// is not fixed: WCC yields WSA, WIA, WQA and WCC_SP in some order, and QF yields QA, QIA
		// and WCC followed by WCC's four children.
		List<String> list = new ArrayList<String>();
		List<String> children = getChildren(id);
		list.addAll(children);
		
		for(int i=0; i<children.size(); i++)
		{
			String child = children.get(i);
			String[] rd = getReverseDependency(child);
			for(int j=0; j<rd.length; j++)
			{
				list.add(rd[j]);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Scans every entry, because the map is keyed by child. Values are never null, so the equals
	 * call is safe, and a null id matches nothing.
	 */
	private static List<String> getChildren(String id)
	{
		List<String> list = new ArrayList<String>();
		Iterator<String> iter = dependency.keySet().iterator();
		while(iter.hasNext())
		{
			String key = iter.next();
			String value = dependency.get(key);
			if(value.equals(id))
			{
				list.add(key);
			}
		}
		return list;
	}
	

	
	/**
	 * Whether this is in OSC or OSCPRO mode
	 * 
	 * @return
	 */
	public static boolean isOSC()
	{
		if (MODE_OSC == mode)
		{
			return true;
		}
		return false;
	}
		
	/**
	 * The components of the query tuning packages.
	 */
	public static String[] getQTComponents()
	{
		return QT_PACKAGES;
	}

	/**
	 * The components whose packages may be granted to users on the subsystem: those of its
	 * license (getQTSubComponents) with their package bound there.
	 */
	public static String[] getGrantingComponents(Subsystem subsystem)
	{
		// Keeps the order of the license list and drops the IDs whose package isSubsystem reports
		// as unbound, so the result may be empty.
		String[] components = getQTSubComponents(subsystem);
		ArrayList<String> bound = new ArrayList<String>();
		for (int i = 0; i < components.length; i++)
		{
			if (subsystem.isPkgBound(components[i]))
				bound.add(components[i]);
		}
		return bound.toArray(new String[bound.size()]);
	}

	/**
	 * Retrieve all sub components for QT according to the license
	 * @param subsystem
	 * @return
	 */
	public static String[] getQTSubComponents(Subsystem subsystem)
	{
		// The license comes from the static Subsystem.getDblicense, not from the argument, and
		// must be non-null because equals is called on it. QWT and TRIAL share the fullest list,
		// QT gets the middle one, and any other value gets QT_BASE.
		String license = Subsystem.getDblicense();
		if (license.equals("QWT")|| license.equals("TRIAL"))
		{
			return QWT_PACKAGES;
		} else if(license.equals("QT"))
		{
			return QT_PACKAGES;
		}else
		{
			return QT_BASE;
		}
	}
	
	/**
	 * Retrieve all sub table groups for QT according to the license
	 * @param license
	 * @param subsystem
	 * @return
	 */
	public static String[] getSubTableGroups(String license, Subsystem subsystem)
	{				
		// The same three-way license choice as getQTSubComponents, but on the passed license,
		// which must be non-null.
		if (license.equals("QWT")|| license.equals("TRIAL"))
		{
			return QWT_TABLES;
		} else if(license.equals("QT"))
		{
			return QT_TABLES;
		}else
		{
			return QT_BASE_TABLES;
		}
	}
	
	
	/**
	 * Returns {short, formatted}. Both strings stay empty when coninfo is null, when the version
	 * string is null or empty, or when its prefix is neither SQL nor DSN.
	 */
	public static String[] getDBRelStrings(ConnectionInfo coninfo) {
	
		String cmSuffix = "";
		String dbrel = "";
		String dbrel_formatted = "";
		if (coninfo != null) {
			try {
				// The string is read as a three-character prefix, two digits of version, two of
				// release, and the rest as mode. For example, DSN10015 gives version 10, release 1
				// and mode 5, which produces "v10nfm" and "V10.1 NFM". A string shorter than seven
				// characters or holding non-digits throws an unchecked exception that the
				// DSOEException catch does not handle.
				String dbvvrrm = DBConUtil.getDatabaseVersion(coninfo);
				if (dbvvrrm != null && !dbvvrrm.equals("")) {
						boolean isLUW = dbvvrrm.startsWith("SQL");
						boolean isZOS = dbvvrrm.startsWith("DSN");
								
						int dbversion = (new Integer(dbvvrrm.substring(3,5))).intValue();
						int dbrelease = (new Integer(dbvvrrm.substring(5,7))).intValue();
						int dbmode = (new Integer(dbvvrrm.substring(7))).intValue();
										
						// Built before the platform is known, but it is used only by the z/OS
						// version 10 check.
						Connection con = ConnectionFactory.buildConnection(coninfo);
		
						if (isZOS) {
						
							// For version 10, need to differentiate between CM8 and CM9
							boolean isV10CM8 = false;
							boolean isV10CM9 = false;
							// Only version 10 with a live connection sets a suffix. With mode
							// below 5 and CM8, the result is "v10cm8" and "V10.1 CM-8"; with no
							// suffix, it is "v10cm" and "V10.1 CM", because the dash is added only
							// before a non-empty suffix.
							if (dbversion == 10 && con != null) {
								isV10CM8 = ConnectionFactory.isV10CM8(con);
								isV10CM9 = ConnectionFactory.isV10CM9(con);
								
								if (isV10CM8) {
									cmSuffix = "8";
								} else if (isV10CM9){
									cmSuffix = "9";
								} 								
							} 
							
							dbrel = "v"+(new Integer(dbversion).toString())+
								(dbmode >= 5?"nfm":("cm"+cmSuffix));
							dbrel_formatted = "V"+(new Integer(dbversion).toString())+
								"."+(new Integer(dbrelease).toString())+
								(dbmode >= 5?" NFM":(" CM"+(cmSuffix!= null && cmSuffix.length() > 0? "-":"")+cmSuffix));
						} else if (isLUW) {
							// For SQL09070 the short form is "9.7" and the formatted form is
							// "V9.7.0", since the leading zeros are dropped by the integer parse.
							dbrel = (new Integer(dbversion).toString())+"."+(new Integer(dbrelease).toString());
							dbrel_formatted = "V"+(new Integer(dbversion).toString())+"."+
							(new Integer(dbrelease).toString())+"."+(new Integer(dbmode).toString());
						}
												
				}
			} catch (DSOEException e) {
				// When the version lookup fails, both strings fall back to the product version
				// reported by coninfo, and the exception is traced only if tracing is on.
				dbrel = coninfo.getDatabaseProductVersion();
				dbrel_formatted = dbrel;
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "getDBRelStrings( ConnectionInfo )", e);  //$NON-NLS-1$				
			}
		}
		return new String[]{dbrel,dbrel_formatted};
	}
}
