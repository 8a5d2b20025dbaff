package com.ibm.datatools.routines.visitors.iseries;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the DB2 for i grammar actions that DB2ForIActionHandler reads, for its trace: the rule an
 * action reduces, as the handler uses it; other actions by their number.
 */
public class DB2ForIActionCodeLookup {

	private final Map<Integer, String> names = new HashMap<Integer, String>();

	public DB2ForIActionCodeLookup() {
		name("identifier", 10); //$NON-NLS-1$
		name("parameter style", 374, 375, 376, 377, 378, 379, 380, 381, 382); //$NON-NLS-1$
		name("routine body", 590, 1254); //$NON-NLS-1$
		name("data type continued", 692); //$NON-NLS-1$
		name("character set clause", 693, 694, 695); //$NON-NLS-1$
		name("function", 1217); //$NON-NLS-1$
		name("debug mode", 1225); //$NON-NLS-1$
		name("end of parameter", 1244, 1245, 1861, 1862, 1868); //$NON-NLS-1$
		name("table function", 1250); //$NON-NLS-1$
		name("parameter mode", 1468, 1469, 1470); //$NON-NLS-1$
		name("language", 1627, 1628, 1629, 1630, 1631); //$NON-NLS-1$
		name("create", 1847, 1848); //$NON-NLS-1$
		name("parameter name", 1863, 1864, 1865); //$NON-NLS-1$
		name("external name", 1934); //$NON-NLS-1$
		name("routine name", 2015); //$NON-NLS-1$
		name("qualified routine name", 2016, 2017, 2018, 2019); //$NON-NLS-1$
		name("parameter list", 2721); //$NON-NLS-1$
		name("data type", 2841, 2848, 2855, 2862, 2863, 2865, 2870, 2875, 2886, 2892); //$NON-NLS-1$
	}

	private void name(String name, int... codes) {
		for (int code : codes) {
			names.put(Integer.valueOf(code), name);
		}
	}

	/** The name of an action, or "action N" for one the handler does not read. */
	public String getAction(int actionID) {
		String name = names.get(Integer.valueOf(actionID));
		return name != null ? name : "action " + actionID; //$NON-NLS-1$
	}
}
