package com.ibm.cac.cacapi;

/**
 * Group task identifier of a bind: the node and the task number.
 */
public class TagGTID {
	int iNode = 0;
	int iTaskNumber = 0;
}
