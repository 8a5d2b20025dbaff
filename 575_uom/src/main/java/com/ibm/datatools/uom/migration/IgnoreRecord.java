/*
 * Holds one Ignores setting as a mutable bean. The field is null, not UNDEFINED, until
 * setIgnoreField is called.
 */
package com.ibm.datatools.uom.migration;

public class IgnoreRecord {
	
	private Ignores ignore;
	
	public Ignores getIgnoreField(){
		return ignore;
	}
	
	public void setIgnoreField(Ignores maskProperty){
		this.ignore = maskProperty;
	} 
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}	
}
