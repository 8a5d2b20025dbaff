package com.ibm.datatools.dsoe.report.zos.common;

import java.util.Comparator;

/**
 * This object represents the MCARDF for a group of columns
 * 
 *
 */
public class ColGroupMcard implements Comparator<Object>{

	private String colGroupName = "";
	
	private String mcardf = "";
	
	public ColGroupMcard(String colGroupName, String mcardf){
		this.colGroupName = colGroupName;
		this.mcardf = mcardf;		
	}
	
	public String getColGroupName() {
		return colGroupName;
	}

	public String getMcardf() {
		return mcardf;
	}
	
	/**
	 * Orders groups by the number of comma-separated column names, then by name ignoring case, so
	 * "A,B" is greater than "Z".
	 */
	boolean greaterThan(ColGroupMcard anotherCgm){
		int size = colGroupName.split(",").length;
		int anotherSize = anotherCgm.colGroupName.split(",").length;
		if(size>anotherSize)
			return true;
		else if(size<anotherSize)
			return false;
		else{
			if(colGroupName.compareToIgnoreCase(anotherCgm.colGroupName)>0)
				return true;
			else
				return false;
		}
	}
	
	/**
	 * Same ordering as greaterThan. Groups with equal column count and names equal ignoring case
	 * return 0.
	 */
	public int compare(Object o1, Object o2){
		int size = ((ColGroupMcard) o1).colGroupName.split(",").length;
		int anotherSize = ((ColGroupMcard) o2).colGroupName.split(",").length;
		if(size>anotherSize)
			return 1;
		else if(size<anotherSize)
			return -1;
		else{
			return ((ColGroupMcard) o1).colGroupName.compareToIgnoreCase(((ColGroupMcard) o2).colGroupName);
		}
		
	}

	/**
	 * Sets the colGroupName
	 * 
	 * @param colGroupName colGroupName
	*/
	public void setColGroupName(String colGroupName) {
		this.colGroupName = colGroupName;
	}

	/**
	 * Sets the mcardf
	 * 
	 * @param mcardf mcardf
	*/
	public void setMcardf(String mcardf) {
		this.mcardf = mcardf;
	}
}
