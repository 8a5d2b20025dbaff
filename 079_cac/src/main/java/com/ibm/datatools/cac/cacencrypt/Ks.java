/*
 * Holds a zero-filled six-byte array with package access.
 */
package com.ibm.datatools.cac.cacencrypt;

public class Ks {
	byte ki[] = new byte[6];
}
