package com.ibm.datatools.routines.core.outline;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the DB2 LUW grammar actions that LUWActionHandler reads, for its trace: the rule an action
 * reduces, as the handler uses it; other actions by their number.
 */
public class LUWActionCodeLookup {

	private final Map<Integer, String> names = new HashMap<Integer, String>();

	public LUWActionCodeLookup() {
		name("identifier", 2324); //$NON-NLS-1$
		name("routine name", 2120); //$NON-NLS-1$
		name("data type", 561, 692, 693, 694, 695, 696, 697, 698, 699, 700, 701, 702, 703, 704, 705, 706, 707, 708, 709, 710, 711, //$NON-NLS-1$
				1448, 1451, 1452, 1453, 1454, 1455, 1456);
		name("data type with precision and scale", 1449, 1450, 1457); //$NON-NLS-1$
		name("length", 1810); //$NON-NLS-1$
		name("parameter", 2068); //$NON-NLS-1$
		name("local variables", 2266); //$NON-NLS-1$
		name("compound statement begin", 2151); //$NON-NLS-1$
		name("compound statement end", 2157); //$NON-NLS-1$
		name("statement start", 2160, 1088); //$NON-NLS-1$
		name("cursor query", 1081, 1087); //$NON-NLS-1$
		name("statement end", 2175, 2181); //$NON-NLS-1$
		name("INTO targets start", 2210); //$NON-NLS-1$
		name("INTO targets end", 2211); //$NON-NLS-1$
		name("FOR loop begin", 2199); //$NON-NLS-1$
		name("FOR loop end", 2198); //$NON-NLS-1$
		name("LOOP begin", 2220); //$NON-NLS-1$
		name("LOOP end", 2219); //$NON-NLS-1$
		name("REPEAT begin", 2237); //$NON-NLS-1$
		name("REPEAT end", 2236); //$NON-NLS-1$
	}

	private void name(String name, int... codes) {
		for (int code : codes) {
			names.put(Integer.valueOf(code), name);
		}
	}

	/** The name of an action, or "action N" for one the handler does not name. */
	public String getAction(int actionID) {
		String name = names.get(Integer.valueOf(actionID));
		return name != null ? name : "action " + actionID; //$NON-NLS-1$
	}
}
