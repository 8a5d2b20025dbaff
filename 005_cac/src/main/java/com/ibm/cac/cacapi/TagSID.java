package com.ibm.cac.cacapi;

/**
 * Holds two int identifiers, both starting at zero.
 */
public class TagSID {
	int iPHSID = 0;
	int iSHSID = 0;

}
