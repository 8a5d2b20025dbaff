/*
 * Plain holder for two public int fields, both starting at zero.
 */
package com.ibm.cac.cacapi;

public class TagSID {
	public int iPHSID = 0;
	public int iSHSID = 0;

}
