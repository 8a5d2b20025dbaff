/*
 * Defines the group IDs that split the object list context menu into sections, and a lookup of
 * which IDs are known. The menu manager walks groupids in array order to lay out its sections, and
 * sends any menu item whose group fails isKnownGroupId into "additions". The static block builds
 * the lookup set from the array once, so the set and the array always hold the same IDs.
 */
package com.ibm.datatools.dse.ui.internal.listview;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class contains the constants used to group menu items
 * on the Object List tree/table viewer.
 *
 * 
 */
class IObjectListConstants 
{
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    public static final String GROUP_OPEN = "open";
    public static final String GROUP_CREATE = "create";
    public static final String GROUP_DATA = "data";
    public static final String GROUP_CONTROL = "control";
    public static final String GROUP_MAINTAIN = "maintain";
    public static final String GROUP_MOVE = "move";
    public static final String GROUP_CHANGE = "change";
    public static final String GROUP_ETC = "etc";
    public static final String GROUP_SLOT1 = "slot1";
    public static final String GROUP_SLOT2 = "slot2";
    public static final String GROUP_SLOT3 = "slot3";
    public static final String GROUP_REFRESH = "refresh";

    /**
     * The array order is the menu section order, so "additions" items always appear just above the
     * refresh group.
     */
    public static final String[] groupids = new String[] { 
	    IObjectListConstants.GROUP_OPEN, IObjectListConstants.GROUP_CREATE,
	    IObjectListConstants.GROUP_DATA,
	    IObjectListConstants.GROUP_CONTROL,
	    IObjectListConstants.GROUP_MAINTAIN,
	    IObjectListConstants.GROUP_MOVE,
	    IObjectListConstants.GROUP_CHANGE,
	    IObjectListConstants.GROUP_ETC,
	    IObjectListConstants.GROUP_SLOT1,
	    IObjectListConstants.GROUP_SLOT2,
	    IObjectListConstants.GROUP_SLOT3,
	    "additions", 
	    IObjectListConstants.GROUP_REFRESH };

    /**
     * Lookup copy of groupids, filled once at class load by the static block below.
     */
    private static final Set<String> groupIDSet = new HashSet<String>();
    static {
	for (String gid : groupids)
	    groupIDSet.add(gid);
    }

    /**
     * Returns false for null and for any ID not in groupids; matching is exact and case-sensitive,
     * so "Open" fails while "open" passes.
     */
    public static boolean isKnownGroupId(String gid) {
	if ((gid != null) && groupIDSet.contains(gid))
	    return true;
	return false;
    }
}
