package com.ibm.cac.cacapi;

/**
 * Group task identifier of a bind: the node and the task number.
 */
public class TagGTID {
	public int iNode = 0;
	public int iTaskNumber = 0;
}
