// Stand-in for com.ibm.debug.spd.common.SPDRunToLineObject of the stored procedure debugger engine
// (served by no registry): what a suspended debug session offers to run to a line of a routine.
package com.ibm.debug.spd.common;

public interface SPDRunToLineObject {

	/** True when the routine of the specific name is the one suspended. */
	boolean canRunToLine(String specificName);

	void runToLine(int line);
}
