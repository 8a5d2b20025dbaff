/*
 * Static registry of tuning component IDs. It gives their display names and descriptions, the
 * service-center and design-center groupings, and the package and table-group lists chosen by mode
 * and subsystem version. It also holds a single-parent dependency tree that can be walked upward
 * or downward. All state is static and filled once in the static initializer, and the list getters
 * return the shared static arrays, so a caller that writes into one changes later results.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OSCUtil {

	/**
	 * SC and DC are grouping IDs expanded by getSubComponents; they have names but no
	 * descriptions.
	 */
	public static final String COMPONENT_SERVICE_CENTER = "SC"; //$NON-NLS-1$

	public static final String COMPONENT_DESIGN_CENTER = "DC"; //$NON-NLS-1$

	public static final String COMPONENT_BASIC = "BASIC"; //$NON-NLS-1$

	public static final String COMPONENT_QUERY_ANNOTATION = "QF"; //$NON-NLS-1$

	public static final String COMPONENT_QUERY_ADVISOR = "QA"; //$NON-NLS-1$

	public static final String COMPONENT_WCC = "WCC"; //$NON-NLS-1$
	
	public static final String COMPONENT_WCC_SP = "WCC_SP";
	
	public static final String COMPONENT_WSA = "WSA"; //$NON-NLS-1$

	public static final String COMPONENT_WIA = "WIA"; //$NON-NLS-1$

	public static final String COMPONENT_MONITOR = "MONITOR";

	public static final String COMPONENT_SERVICE_SQL = "SS";

	public static final String COMPONENT_VISUAL_PLAN_HINT = "VPH";

	public static final String COMPONENT_QUER_INDEX_ADVISOR = "QIA";

	public static final String COMPONENT_WQA = "WQA"; //$NON-NLS-1$

	public static final String DOLLAR = "$";

	/**
	 * Each V9 array holds the same IDs as its non-V9 counterpart, so the version checks currently
	 * yield identical contents; change them together.
	 */
	private static String[] OSC_SC_PACKAGE_IDS = { COMPONENT_BASIC,
			COMPONENT_QUERY_ANNOTATION };

	private static String[] OSC_DC_PACKAGE_IDS = { COMPONENT_WCC,
			COMPONENT_WSA, COMPONENT_WCC_SP };

	private static String[] OSCPRO_SC_PACKAGE_IDS = { COMPONENT_BASIC,
			COMPONENT_QUERY_ANNOTATION, COMPONENT_QUERY_ADVISOR,
			COMPONENT_QUER_INDEX_ADVISOR };

	private static String[] OSCPRO_SC_PACKAGE_IDS_V9 = { COMPONENT_BASIC,
		COMPONENT_QUERY_ANNOTATION, COMPONENT_QUERY_ADVISOR,
		COMPONENT_QUER_INDEX_ADVISOR };
	
	private static String[] OSCPRO_DC_PACKAGE_IDS = { COMPONENT_WCC,
			COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA,
			COMPONENT_WCC_SP };

	private static String[] OSCPRO_DC_PACKAGE_IDS_V9 = { COMPONENT_WCC,
		COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA,
		COMPONENT_WCC_SP };
	
	private static String[] OSC_PACKAGE_IDS = { COMPONENT_BASIC,
			COMPONENT_QUERY_ANNOTATION, COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WCC_SP };

	private static String[] OSCPRO_PACKAGE_IDS = { COMPONENT_BASIC,
			COMPONENT_QUERY_ANNOTATION, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WCC,
			COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP };
	
	private static String[] OSCPRO_PACKAGE_IDS_V9 = { COMPONENT_BASIC,
			COMPONENT_QUERY_ANNOTATION, COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WCC,
			COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA, COMPONENT_WCC_SP };	

	private static String[] OSC_TABLE_GROUPS = { COMPONENT_WCC, COMPONENT_WSA };

	private static String[] OSCPRO_TABLE_GROUPS = { COMPONENT_WCC,
			COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA };
	
	private static String[] OSCPRO_TABLE_GROUPS_V9 = { COMPONENT_WCC,
		COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA };
	
	/**
	 * Only MODE_OSC versus any other value is tested, so everything other than MODE_OSC behaves as
	 * pro mode.
	 */
	public static final int MODE_OSC = 0;

	public static final int MODE_OSCPRO = 1;

	/**
	 * Nothing shown changes this, so pro-mode arrays are chosen and isOSC returns false.
	 */
	private static int mode = MODE_OSCPRO;

	private static HashMap nameMap = new HashMap();

	private static HashMap descMap = new HashMap();

	/**
	 * Maps each component to its single parent. BASIC has no entry and is the root: QF hangs under
	 * BASIC; QA, QIA and WCC under QF; WSA, WIA, WQA and WCC_SP under WCC.
	 */
	private static HashMap dependency = new HashMap();

	static {
		nameMap.put(COMPONENT_BASIC, OSCUIMessages.PACKAGE_NAME_BASIC);
		nameMap.put(COMPONENT_QUERY_ADVISOR,
				OSCUIMessages.PACKAGE_NAME_QUERY_ADVISOR);
		nameMap.put(COMPONENT_QUERY_ANNOTATION,
				OSCUIMessages.PACKAGE_NAME_QUERY_ANNOTATION);
		nameMap.put(COMPONENT_QUER_INDEX_ADVISOR, OSCUIMessages.PACKAGE_NAME_QIA);
		nameMap.put(COMPONENT_WCC, OSCUIMessages.PACKAGE_NAME_WCC);
		nameMap.put(COMPONENT_WSA, OSCUIMessages.PACKAGE_NAME_WSA);
		nameMap.put(COMPONENT_WIA, OSCUIMessages.PACKAGE_NAME_WIA);
		nameMap.put(COMPONENT_WQA, OSCUIMessages.PACKAGE_NAME_WQA);
		nameMap.put(COMPONENT_WCC_SP, OSCUIMessages.WCC_SP_NAME);

		nameMap.put(COMPONENT_SERVICE_CENTER,
				OSCUIMessages.COMPONENT_NAME_SERVICE_CENTER);
		nameMap.put(COMPONENT_DESIGN_CENTER,
				OSCUIMessages.COMPONENT_NAME_DESIGN_CENTER);

		descMap.put(COMPONENT_BASIC, OSCUIMessages.PACKAGE_DESC_BASIC);
		descMap.put(COMPONENT_QUERY_ADVISOR,
				OSCUIMessages.PACKAGE_DESC_QUERY_ADVISOR);
		descMap.put(COMPONENT_QUERY_ANNOTATION,
				OSCUIMessages.PACKAGE_DESC_QUERY_ANNOTATION);
		descMap.put(COMPONENT_QUER_INDEX_ADVISOR, OSCUIMessages.PACKAGE_DESC_QIA);
		descMap.put(COMPONENT_WCC, OSCUIMessages.PACKAGE_DESC_WCC);
		descMap.put(COMPONENT_WSA, OSCUIMessages.PACKAGE_DESC_WSA);
		descMap.put(COMPONENT_WIA, OSCUIMessages.PACKAGE_DESC_WIA);
		descMap.put(COMPONENT_WQA, OSCUIMessages.PACKAGE_DESC_WQA);
		descMap.put(COMPONENT_WCC_SP, OSCUIMessages.PACKAGE_DESC_WCC_SP);

		dependency.put(COMPONENT_QUERY_ANNOTATION, COMPONENT_BASIC);
		dependency.put(COMPONENT_QUERY_ADVISOR, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_WCC, COMPONENT_QUERY_ANNOTATION);
		dependency.put(COMPONENT_WSA, COMPONENT_WCC);
		dependency.put(COMPONENT_WIA, COMPONENT_WCC);
		dependency.put(COMPONENT_WQA, COMPONENT_WCC);
		dependency.put(COMPONENT_WCC_SP, COMPONENT_WCC);
	}

	/**
	 * An unknown ID yields an empty string rather than null.
	 */
	public static String getComponentName(String id) {
		String name = (String) nameMap.get(id);
		return name == null ? "" : name;
	}

	/**
	 * SC and DC have no description entry, so they yield an empty string too.
	 */
	public static String getPackageDescription(String id) {
		String desc = (String) descMap.get(id);
		return desc == null ? "" : desc;
	}

	/**
	 * The subsystem is only dereferenced for SC or DC in pro mode; a version of 9 or higher picks
	 * the V9 array. Any other ID gets a new empty array.
	 */
	public static String[] getSubComponents(String id, Subsystem subsystem) {
		if (COMPONENT_SERVICE_CENTER.equals(id)) {
			if (mode == MODE_OSCPRO)
				if (subsystem.getVersion() >= 9)
					return OSCPRO_SC_PACKAGE_IDS_V9;
				else
					return OSCPRO_SC_PACKAGE_IDS;
			else
				return OSC_SC_PACKAGE_IDS;
		} else if (COMPONENT_DESIGN_CENTER.equals(id)) {
			if (mode == MODE_OSCPRO)
				if (subsystem.getVersion() >= 9)
					return OSCPRO_DC_PACKAGE_IDS_V9;
				else
					return OSCPRO_DC_PACKAGE_IDS;

				else
				return OSC_DC_PACKAGE_IDS;
		} else {
			return new String[0];
		}
	}

	/**
	 * Get all the package IDs in current OSC or OSCPRO mode.
	 * 
	 * @return the package IDs
	 */
	public static String[] getPackageList(Subsystem subsystem) {
		// Pro mode splits on subsystem version 9 or higher; OSC mode ignores the subsystem.
		if (mode == MODE_OSCPRO)
		{
			if (subsystem.getVersion() >= 9)
			{
				return OSCPRO_PACKAGE_IDS_V9;
			}
			else
			{
				return OSCPRO_PACKAGE_IDS;
			}
		}
		else
		{
			return OSC_PACKAGE_IDS;
		}
	}

	/**
	 * Get all the applicable table group list
	 * 
	 * @return the table groups
	 */
	public static String[] getTableGroups(Subsystem subsystem) {
		// Same mode and version split as getPackageList, applied to the table groups.
		if (mode == MODE_OSCPRO)
		{
			if (subsystem.getVersion() >= 9)
			{
				return OSCPRO_TABLE_GROUPS_V9;
			}
			else
			{
				return OSCPRO_TABLE_GROUPS;
			}
		}
		else {
			return OSC_TABLE_GROUPS;
		}
	}

	/**
	 * Follows parent links until no entry exists: WSA gives [WCC, QF, BASIC], nearest first. BASIC
	 * or an unknown ID gives an empty array. The loop ends because the links form no cycle.
	 */
	public static String[] getDependency(String id) {
		List list = new ArrayList();
		String parent = (String) dependency.get(id);
		for (; parent != null; parent = (String) dependency.get(parent)) {
			list.add(parent);
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Lists the direct children, then each child's descendants recursively. For QF that is QA, QIA
	 * and WCC, followed by WSA, WIA, WQA and WCC_SP. Sibling order follows HashMap iteration, not
	 * insertion order. Each ID appears once because every component has a single parent.
	 */
	public static String[] getReverseDependency(String id) {
		List list = new ArrayList();
		List children = getChildren(id);
		list.addAll(children);
		for (int i = 0; i < children.size(); i++) {
			String child = (String) children.get(i);
			String[] rd = getReverseDependency(child);
			for (int j = 0; j < rd.length; j++) {
				list.add(rd[j]);
			}
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Scans every entry for ones whose parent equals id; values are never null because every put
	 * stores a constant.
	 */
	private static List getChildren(String id) {
		List list = new ArrayList();
		Iterator iter = dependency.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			String value = (String) dependency.get(key);
			if (value.equals(id)) {
				list.add(key);
			}
		}
		return list;
	}

	/**
	 * True only when mode is MODE_OSC.
	 */
	public static boolean isOSC() {
		if (mode == MODE_OSC) {
			return true;
		}
		return false;
	}
}
