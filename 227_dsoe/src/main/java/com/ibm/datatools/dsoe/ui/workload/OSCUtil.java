/*
 * Static lookup tables for a fixed set of short component ids: their localized names and
 * descriptions, a child-to-parent dependency map, and id arrays chosen by mode and by subsystem
 * version. getSubComponents, getPackageList and getTableGroups first check the shared mode field,
 * then whether subsystem.getVersion() is at least 9, and return one of the static arrays itself,
 * so a caller that writes into a returned array changes it for every later call. getDependency
 * climbs parent links toward the root, and getReverseDependency descends through getChildren
 * recursively to collect every descendant.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OSCUtil {
  /**
   * Define the osc component ids
   */
  public static final String COMPONENT_SERVICE_CENTER = "SC";
  /**
   * SC and DC act only as group ids for getSubComponents; they have names but no descriptions or
   * dependency entries, so getPackageDescription returns an empty string for them.
   */
  public static final String COMPONENT_DESIGN_CENTER = "DC";

  public static final String COMPONENT_BASIC = "BASIC";
  public static final String COMPONENT_QUERY_ANNOTATION = "QF";
  public static final String COMPONENT_QUERY_ADVISOR = "QA";

  public static final String COMPONENT_WCC = "WCC";
  public static final String COMPONENT_WCC_SP = "WCC_SP";
  public static final String COMPONENT_WSA = "WSA";
  public static final String COMPONENT_WIA = "WIA";
  /**
   * MONITOR, SS and VPH have no entries in any map, so they get empty names and descriptions and
   * no dependencies.
   */
  public static final String COMPONENT_MONITOR = "MONITOR";

  public static final String COMPONENT_SERVICE_SQL = "SS";
  public static final String COMPONENT_VISUAL_PLAN_HINT = "VPH";

  public static final String COMPONENT_QUER_INDEX_ADVISOR = "QIA";
  public static final String COMPONENT_WQA = "WQA";

  /**
   * The character '$'
   */
  public static final String DOLLAR = "$"; //$NON-NLS-1$

  /**
   * Define the osc components structure
   */
  private static String[] OSC_SC_PACKAGE_IDS = new String[] { COMPONENT_BASIC,
      COMPONENT_QUERY_ANNOTATION

  },
  OSC_DC_PACKAGE_IDS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WCC_SP }, OSCPRO_SC_PACKAGE_IDS =
      new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION, COMPONENT_QUERY_ADVISOR,
          COMPONENT_QUER_INDEX_ADVISOR
      },
      OSCPRO_SC_PACKAGE_IDS_V9 = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
          COMPONENT_QUERY_ADVISOR, COMPONENT_QUER_INDEX_ADVISOR },
      OSCPRO_DC_PACKAGE_IDS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA,
          COMPONENT_WQA, COMPONENT_WCC_SP },
      OSCPRO_DC_PACKAGE_IDS_V9 = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA,
          COMPONENT_WQA, COMPONENT_WCC_SP
      };

  /**
   * Each full list is the matching service-center array followed by the design-center array; the
   * V9 and non-V9 arrays hold the same ids in the same order but are separate instances.
   */
  private static String[] OSC_PACKAGE_IDS = new String[] { COMPONENT_BASIC,
      COMPONENT_QUERY_ANNOTATION,
      COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WCC_SP
  },
  OSCPRO_PACKAGE_IDS = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
      COMPONENT_QUERY_ADVISOR,
      COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA,
      COMPONENT_WCC_SP },
      OSCPRO_PACKAGE_IDS_V9 = new String[] { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
          COMPONENT_QUERY_ADVISOR,
          COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA, COMPONENT_WQA,
          COMPONENT_WCC_SP };

  /**
   * Table groups are the design-center ids without WCC_SP.
   */
  private static String[] OSC_TABLE_GROUPS = new String[] { COMPONENT_WCC, COMPONENT_WSA },
      OSCPRO_TABLE_GROUPS = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA,
          COMPONENT_WQA },
      OSCPRO_TABLE_GROUPS_V9 = new String[] { COMPONENT_WCC, COMPONENT_WSA, COMPONENT_WIA,
          COMPONENT_WQA };

  /**
   * Define version mode, OSC or OSC PRO
   */
  public static final int MODE_OSC = 0;
  public static final int MODE_OSCPRO = 1;

  /**
   * Shared by every method; nothing in this class assigns it after initialization, so each mode
   * check here takes the PRO branch.
   */
  private static int mode = MODE_OSCPRO;

  /**
   * Define the OSC components names, descriptions and dependency.
   */
  private static HashMap nameMap = new HashMap(), descMap = new HashMap(), dependency =
      new HashMap();
  static {
    nameMap.put(COMPONENT_BASIC, OSCUIMessages.PACKAGE_NAME_BASIC);
    nameMap.put(COMPONENT_QUERY_ADVISOR, OSCUIMessages.PACKAGE_NAME_QUERY_ADVISOR);
    nameMap.put(COMPONENT_QUERY_ANNOTATION, OSCUIMessages.PACKAGE_NAME_QUERY_ANNOTATION);
    nameMap.put(COMPONENT_QUER_INDEX_ADVISOR, OSCUIMessages.PACKAGE_NAME_QIA);
    nameMap.put(COMPONENT_WCC, OSCUIMessages.PACKAGE_NAME_WCC);
    nameMap.put(COMPONENT_WSA, OSCUIMessages.PACKAGE_NAME_WSA);
    nameMap.put(COMPONENT_WIA, OSCUIMessages.PACKAGE_NAME_WIA);
    nameMap.put(COMPONENT_WQA, OSCUIMessages.PACKAGE_NAME_WQA);
    nameMap.put(COMPONENT_WCC_SP, OSCUIMessages.WCC_SP_NAME);
    nameMap.put(COMPONENT_SERVICE_CENTER, OSCUIMessages.COMPONENT_NAME_SERVICE_CENTER);
    nameMap.put(COMPONENT_DESIGN_CENTER, OSCUIMessages.COMPONENT_NAME_DESIGN_CENTER);
    descMap.put(COMPONENT_BASIC, OSCUIMessages.PACKAGE_DESC_BASIC);
    descMap.put(COMPONENT_QUERY_ADVISOR, OSCUIMessages.PACKAGE_DESC_QUERY_ADVISOR);
    descMap.put(COMPONENT_QUERY_ANNOTATION, OSCUIMessages.PACKAGE_DESC_QUERY_ANNOTATION);
    descMap.put(COMPONENT_QUER_INDEX_ADVISOR, OSCUIMessages.PACKAGE_DESC_QIA);
    descMap.put(COMPONENT_WCC, OSCUIMessages.PACKAGE_DESC_WCC);
    descMap.put(COMPONENT_WSA, OSCUIMessages.PACKAGE_DESC_WSA);
    descMap.put(COMPONENT_WIA, OSCUIMessages.PACKAGE_DESC_WIA);
    descMap.put(COMPONENT_WQA, OSCUIMessages.PACKAGE_DESC_WQA);
    descMap.put(COMPONENT_WCC_SP, OSCUIMessages.PACKAGE_DESC_WCC_SP);
    // Each child has exactly one parent, and BASIC has no entry, so the links form a tree rooted
    // at BASIC, e.g. WSA to WCC to QF to BASIC; the walks below rely on there being no cycle.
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
   * Get the OSC component name.
   */
  public static String getComponentName(String id) {
    // An unknown id, or null, misses the map and yields an empty string rather than null.
    String name = (String) nameMap.get(id);
    return name == null ? "" : name;
  }

  /**
   * Get the OSC component description.
   */
  public static String getPackageDescription(String id) {
    String desc = (String) descMap.get(id);
    return desc == null ? "" : desc;
  }

  /**
   * Get the sub components id array of a specified OSC component.
   */
  public static String[] getSubComponents(String id, Subsystem subsystem) {
    // The constant is the receiver of equals, so a null id falls through to the empty array;
    // subsystem is dereferenced only in the PRO branches, where a null subsystem throws.
    if (COMPONENT_SERVICE_CENTER.equals(id)) {
      if (mode == MODE_OSCPRO) {
        if (subsystem.getVersion() >= 9)
          return OSCPRO_SC_PACKAGE_IDS_V9;
        return OSCPRO_SC_PACKAGE_IDS;
      }
      return OSC_SC_PACKAGE_IDS;
    } else if (COMPONENT_DESIGN_CENTER.equals(id)) {
      if (mode == MODE_OSCPRO) {
        if (subsystem.getVersion() >= 9)
          return OSCPRO_DC_PACKAGE_IDS_V9;
        return OSCPRO_DC_PACKAGE_IDS;
      } else
        return OSC_DC_PACKAGE_IDS;
    }
    // Each unrecognized id gets a fresh empty array.
    return new String[0];
  }

  /**
   * Get all components id array.
   */
  public static String[] getPackageList(Subsystem subsystem) {
    // In PRO mode subsystem must be non-null because its version picks the array.
    if (mode == MODE_OSCPRO) {
      if (subsystem.getVersion() >= 9)
        return OSCPRO_PACKAGE_IDS_V9;
      return OSCPRO_PACKAGE_IDS;
    }
    return OSC_PACKAGE_IDS;
  }

  /**
   * Get all table groups.
   */
  public static String[] getTableGroups(Subsystem subsystem) {
    if (mode == MODE_OSCPRO) {
      if (subsystem.getVersion() >= 9)
        return OSCPRO_TABLE_GROUPS_V9;
      return OSCPRO_TABLE_GROUPS;
    }
    return OSC_TABLE_GROUPS;
  }

  /**
   * Get OSC dependency, from child to root (i.e WCC -> QF -> BASIC).
   */
  public static String[] getDependency(String id) {
    List list = new ArrayList();
    // The id itself is excluded; for WSA the loop adds WCC, then QF, then BASIC, and stops when
    // BASIC has no parent, giving [WCC, QF, BASIC]; a root or unknown id gives an empty array.
    String parent = (String) dependency.get(id);
    while (parent != null) {
      list.add(parent);
      parent = (String) dependency.get(parent);
    }

    return (String[]) list.toArray(new String[list.size()]);
  }

  /**
   * Returns all descendants of id: its direct children first, then each child's own descendants
   * appended in turn. For WCC that is WSA, WIA, WQA and WCC_SP, none of which has children; for QF
   * the children QA, QIA and WCC come first, followed by WCC's four. Because the map is a tree, no
   * id is listed twice.
   */
  public static String[] getReverseDependency(String id) {
    List list = new ArrayList();
    List children = getChildren(id);
    list.addAll(children);
    String child;
    for (int i = 0; i < children.size(); i++) {
      child = (String) children.get(i);
      String[] rd = getReverseDependency(child);
      for (int j = 0; j < rd.length; j++) {
        list.add(rd[j]);
      }
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  /**
   * Finds direct children by scanning every entry, since the map only stores child-to-parent
   * links.
   */
  private static List getChildren(String id) {
    List list = new ArrayList();
    // HashMap iteration order is unspecified, so the order of children, and thus of
    // getReverseDependency results, is not fixed.
    Iterator iter = dependency.keySet().iterator();
    while (iter.hasNext()) {
      String key = (String) iter.next();
      String value = (String) dependency.get(key);
      // Every stored value is a non-null constant, so this call cannot fail; a null id matches
      // nothing and yields an empty list.
      if (value.equals(id))
        list.add(key);
    }
    return list;
  }

  public static boolean isOSC() {
    if (mode == MODE_OSC)
      return true;
    return false;
  }
}
