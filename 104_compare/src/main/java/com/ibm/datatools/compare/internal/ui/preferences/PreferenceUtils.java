/*
 * Finds a compare preference page node in the workbench preference tree by walking three levels:
 * the data management root node, then the compare node under it, then the child whose id matches.
 * The ID constants fix the first two levels and name the pages that can be looked up at the third.
 * The method returns null if any level is missing.
 */
package com.ibm.datatools.compare.internal.ui.preferences;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Has only static members, and the private constructor means it cannot be instantiated.
 */
public class PreferenceUtils {

	/**
	 * Here are the fixed plugin IDs which will be used in our preference extensions
	 */
	public static final String DATA_MANAGEMENT_PREFERENCE_NODE_ID = "org.eclipse.datatools.connectivity.ui.preferences.dataNode";
	public static final String DATA_OBJECT_COMPARE_PREFERENCE_NODE_ID = "com.ibm.datatools.compare.preferences.CompareSyncPreferences";
	public static final String GENERAL_FILTER_COMPARE_PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.GeneralFilterPreferencePage";
	public static final String OBJECT_FILTER_COMPARE_PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.FilterObjectPreferencePage";
	public static final String CUSTOM_FILTER_COMPARE_PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.CustomFilterPreferencePage";

	private PreferenceUtils() {
	}
	
	/**
	 * nodeID must not be null, since equals is called on it. Only the data object compare node
	 * under the data management root is searched.
	 */
	public static IPreferenceNode getCompareAndSyncPreferenceNode(String nodeID){
		PreferenceManager mgr = WorkbenchPlugin.getDefault().getPreferenceManager();
		IPreferenceNode[] rootNodes = mgr.getRootSubNodes();
		for (int i = 0; i < rootNodes.length; i++) {
			IPreferenceNode node = rootNodes[i];
			if (DATA_MANAGEMENT_PREFERENCE_NODE_ID.equals(node.getId())) {
				IPreferenceNode[] subNodes = node.getSubNodes();
				for (IPreferenceNode subNode : subNodes) {
					if (DATA_OBJECT_COMPARE_PREFERENCE_NODE_ID.equals(subNode.getId())) {
						IPreferenceNode[] thirdLevelNodes = subNode.getSubNodes();
						for (IPreferenceNode thirdLevelNode : thirdLevelNodes) {
							// A third-level node whose page is still null is skipped even if its
							// id matches, so the method returns null until that page has been
							// created.
							if (thirdLevelNode.getPage() != null){
								if(nodeID.equals(thirdLevelNode.getId())){									
									return thirdLevelNode;
								}
							}
						}
					}
				}
			}
		}
		// Returned when the path is missing, the id does not match, or the matching page has not
		// been created.
		return null;
	}
}
