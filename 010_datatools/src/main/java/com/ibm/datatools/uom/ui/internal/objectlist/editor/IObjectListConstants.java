/*
 * Defines the string IDs of the object list editor's context menu groups and answers whether a
 * given ID is one of them. The groupids array lists the IDs in menu order, with the standard
 * workbench additions group placed between the change plan groups and refresh. A static
 * initializer copies that array into a hash set once, when the class loads, and isKnownGroupId
 * checks membership against that set.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * <!-- begin-user-doc --> Defines constants.
 * <!-- end-user-doc --> 
 */
class IObjectListConstants 
{
    /* context menu groups values */
	public static final String GROUP_OPEN = "open"; //$NON-NLS-1$

	/**
	 * GROUP_SHOW_IN heads a block in groupids: the show.* IDs below it, up to GROUP_MORE_LISTS,
	 * follow it directly in the array, right after GROUP_CREATE.
	 */
	public static final String GROUP_SHOW_IN = "show.in"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_DATABASE = "show.database"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_SCHEMA = "show.schema"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_TABLES = "show.tables"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_CONSTRAINTS = "show.constraints"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_ROUTINES = "show.routines"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_PRIVILEGE = "show.privilege"; //$NON-NLS-1$
	
	public static final String GROUP_SHOW_STORAGE = "show.storage"; //$NON-NLS-1$

	/**
	 * Its value begins with "show." like the IDs above it, and groupids places it last in the show
	 * block.
	 */
	public static final String GROUP_MORE_LISTS = "show.more.lists"; //$NON-NLS-1$
	
	public static final String GROUP_CREATE = "create"; //$NON-NLS-1$

	public static final String GROUP_DATA = "data"; //$NON-NLS-1$

	public static final String GROUP_CONTROL = "control"; //$NON-NLS-1$

	public static final String GROUP_MAINTAIN = "maintain"; //$NON-NLS-1$

	public static final String GROUP_MOVE = "move"; //$NON-NLS-1$

	public static final String GROUP_CHANGE = "change"; //$NON-NLS-1$

	public static final String GROUP_ETC = "etc"; //$NON-NLS-1$

	public static final String GROUP_SLOT1 = "slot1"; //$NON-NLS-1$

	public static final String GROUP_SLOT2 = "slot2"; //$NON-NLS-1$
	
	public static final String GROUP_SLOT3 = "slot3"; //$NON-NLS-1$

	public static final String GROUP_SLOT4 = "slot4"; //$NON-NLS-1$
	
	public static final String GROUP_REFRESH = "refresh"; //$NON-NLS-1$
    
    public static final String GROUP_PROPERTIES = "properties"; //$NON-NLS-1$
    
	/**
	 * The two change plan groups come just before the workbench additions group in groupids.
	 */
	public static final String GROUP_CHANGE_PLAN_SHOW = "change.plan.show"; //$NON-NLS-1$

	public static final String GROUP_CHANGE_PLAN_PREVIEW = "change.plan.preview"; //$NON-NLS-1$
    
    /**
     * GROUP_NEW is declared last but placed first in groupids, so declaration order here says
     * nothing about menu order.
     */
    public static final String GROUP_NEW = "new"; //$NON-NLS-1$
    /**
     * Iteration-safe list of registered group IDs.
     */
    public static final String[] groupids = {
        GROUP_NEW,
    	GROUP_OPEN,
    	GROUP_CREATE,
        GROUP_SHOW_IN,
    		GROUP_SHOW_DATABASE,
    		GROUP_SHOW_SCHEMA,
    		GROUP_SHOW_TABLES,
    		GROUP_SHOW_CONSTRAINTS,
    		GROUP_SHOW_ROUTINES,
    		GROUP_SHOW_PRIVILEGE,
    		GROUP_SHOW_STORAGE,
    		GROUP_MORE_LISTS,
    	GROUP_DATA,
    	GROUP_CONTROL,
    	GROUP_MAINTAIN,
    	GROUP_MOVE,
    	GROUP_CHANGE,
    	GROUP_ETC,
    	GROUP_SLOT1,
    	GROUP_SLOT2,
    	GROUP_SLOT3,	
    	GROUP_SLOT4,
    	GROUP_CHANGE_PLAN_SHOW,
    	GROUP_CHANGE_PLAN_PREVIEW,
    	IWorkbenchActionConstants.MB_ADDITIONS,
        GROUP_REFRESH,
        GROUP_PROPERTIES
    };

    /**
     * A Set of known group IDs.
     * @see #isKnownGroupId
     */
    private static final Set<String> groupIDSet = new HashSet<String>();
    static {
        // The set is filled from groupids once, during class initialization, so an ID added to the
        // array is known without any other change. A HashSet keeps no order, so groupids stays the
        // only source of menu order, and an ID listed twice would be stored once.
        for (String gid : groupids) {
            groupIDSet.add(gid);
        }
    }

    /**
     * Answer the truth of whether the proposed ID is a known group id.
     */
    public static boolean isKnownGroupId (String gid) {
        // A null ID answers false without a lookup. The match is exact string equality: "slot3" is
        // known, while "slot" or "SLOT3" are not.
        if (gid != null && groupIDSet.contains( gid ))
            return true;
        return false;
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
