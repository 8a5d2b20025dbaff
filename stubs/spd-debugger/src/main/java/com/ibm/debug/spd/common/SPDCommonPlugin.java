// Stand-in for com.ibm.debug.spd.common.SPDCommonPlugin of the stored procedure debugger engine (served
// by no registry): the run-to-line object of the session that is suspended now (none when no session is
// suspended; the stand-in engine never suspends one).
package com.ibm.debug.spd.common;

public class SPDCommonPlugin {

	public static synchronized SPDRunToLineObject getCurrentRunToLineObject() {
		return null;
	}
}
