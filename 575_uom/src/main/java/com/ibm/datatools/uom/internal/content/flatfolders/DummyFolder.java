/*
 * Holds only a static method that returns a fixed notice string and declares no other state or
 * behavior.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

public class DummyFolder {
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
