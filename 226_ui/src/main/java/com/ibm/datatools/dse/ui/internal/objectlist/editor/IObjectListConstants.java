package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.ui.IWorkbenchActionConstants;

/*
 * Constants related to OLE functionality
 */
class IObjectListConstants {

	/*
	 * These group constants stipulate the standards for the OLE widget
	 * ordering it also identifies missing group ids within the action
	 * contribution items of the viewer
	 */
	/*
	 * Constant identifying the Open Group.
	 */
	public static final String	GROUP_OPEN				= "open";

	/*
	 * Menu section for showing various container types Show.schemas
	 */
	public static final String	GROUP_SHOW_DATABASE		= "show.database";
	public static final String	GROUP_SHOW_SCHEMA		= "show.schema";
	public static final String	GROUP_SHOW_TABLES		= "show.tables";
	public static final String	GROUP_SHOW_CONSTRAINTS	= "show.constraints";
	public static final String	GROUP_SHOW_ROUTINES		= "show.routines";
	public static final String	GROUP_SHOW_PRIVILEGE	= "show.privilege";
	public static final String	GROUP_SHOW_STORAGE		= "show.storage";
	public static final String	GROUP_MORE_LISTS		= "show.more.lists";

	/*
	 * A group for Create actions
	 */
	public static final String	GROUP_CREATE			= "create";

	/*
	 * Specific set of object list operations
	 */
	public static final String	GROUP_DATA				= "data";
	public static final String	GROUP_CONTROL			= "control";
	public static final String	GROUP_MAINTAIN			= "maintain";
	public static final String	GROUP_MOVE				= "move";
	public static final String	GROUP_CHANGE			= "change";
	public static final String	GROUP_ETC				= "etc";

	public static final String	GROUP_SLOT1				= "slot1";
	public static final String	GROUP_SLOT2				= "slot2";
	public static final String	GROUP_SLOT3				= "slot3";
	public static final String	GROUP_SLOT4				= "slot4";
	public static final String	GROUP_REFRESH			= "refresh";
	public static final String	GROUP_PROPERTIES		= "properties";
	public static final String	GROUP_NEW				= "new";

	/**
	 * MB_ADDITIONS is included so contributions to the standard additions group count as known.
	 */
	public static final String	groupids[]				= { GROUP_NEW,
			GROUP_OPEN, GROUP_CREATE, GROUP_SHOW_DATABASE, GROUP_SHOW_SCHEMA,
			GROUP_SHOW_TABLES, GROUP_SHOW_CONSTRAINTS, GROUP_SHOW_ROUTINES,
			GROUP_SHOW_PRIVILEGE, GROUP_SHOW_STORAGE, GROUP_MORE_LISTS,
			GROUP_DATA, GROUP_CONTROL, GROUP_MAINTAIN, GROUP_MOVE,
			GROUP_CHANGE, GROUP_ETC, GROUP_SLOT1, GROUP_SLOT2, GROUP_SLOT3,
			GROUP_SLOT4, IWorkbenchActionConstants.MB_ADDITIONS,
			GROUP_REFRESH, GROUP_PROPERTIES

														};

	/**
	 * Built once when the class loads. Later changes to the public groupids array are not
	 * reflected here.
	 */
	private static final Set<String>	groupIDSet				= new HashSet<String>();

	/*
	 * Prepare groupIDSet
	 */
	static {
		// A new group constant is recognised only if it is also added to groupids.
		for (String gid : groupids) {
			groupIDSet.add(gid);
		}
	}

	/*
	 * Returns true if known group, false otherwise
	 * 
	 * Identifies groups that are known to the OLE Widget
	 */
	public static boolean isKnownGroupId(String gid) {
		// A null id is never a known group.
		if (gid != null && groupIDSet.contains(gid)) {
			return true;
		} else {
			return false;
		}

	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
