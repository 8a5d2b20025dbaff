// Stand-in for com.ibm.debug.spd.internal.core.RoutineService of the stored procedure debugger engine
// (served by no registry): the routine languages the debugger takes.
package com.ibm.debug.spd.internal.core;

import java.util.List;

public class RoutineService {

	private static final RoutineService INSTANCE = new RoutineService();

	public static RoutineService getInstance() {
		return INSTANCE;
	}

	/** Adds the languages of the routines that can be debugged to the list. */
	public void getRoutineLanguage(List<String> languages) {
		languages.add("SQL"); //$NON-NLS-1$
		languages.add("PL/SQL"); //$NON-NLS-1$
		languages.add("JAVA"); //$NON-NLS-1$
	}
}
