// Stand-in for com.ibm.debug.spd.common.SPDCommonPlugin of the stored procedure debugger engine (served
// by no registry): the run-to-line object of the session that is suspended now (none when no session is
// suspended; the stand-in engine never suspends one).
package com.ibm.debug.spd.common;

public class SPDCommonPlugin {

	private static SPDRunToLineObject currentRunToLineObject;

	public static synchronized SPDRunToLineObject getCurrentRunToLineObject() {
		return currentRunToLineObject;
	}

	public static synchronized void setCurrentRunToLineObject(SPDRunToLineObject object) {
		currentRunToLineObject = object;
	}
}
