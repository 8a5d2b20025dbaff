/*
 * Gives source and target version objects a shared view of a description and a version string, and
 * a comparator that orders them by their version numbers.
 */
package com.ibm.datatools.aqt.martmodel;

import java.io.Serializable;
import java.util.Comparator;

public interface SourceOrTargetVersion {

	CDescription getDescription();

	String getVersion();

	/**
	 * Orders objects numerically by version string, with null objects and null versions sorting
	 * first.
	 */
	public class SourceOrTragetVersionComparator implements Comparator<SourceOrTargetVersion>, Serializable{
		private static final long serialVersionUID = 3444994066416841201L;

		@Override
		public int compare(SourceOrTargetVersion first, SourceOrTargetVersion second) {
			if(first == second){
				return 0;
			}
			if(first == null){
				return -1;
			}
			if(second == null){
				return 1;
			}
			
			String firstVersion = first.getVersion();
			String secondVersion = second.getVersion();
			
			// This is an identity check, so only the same String object returns 0 here; equal but
			// distinct strings go on to the numeric comparison.
			if(firstVersion == secondVersion){
				return 0;
			}
			if(firstVersion == null){
				return -1;
			}
			if(secondVersion == null){
				return 1;
			}
			
			return compareVerionStrings(firstVersion, secondVersion);
		}
		
		private static int compareVerionStrings(String firstString, String secondString){
			int[] firstVersionNumberIntArray = getIntArrayFromVersionNumber(firstString);
			int[] secondVersionNumberIntArray = getIntArrayFromVersionNumber(secondString);
			// Compares part by part, so "1.10" against "1.9" gives [1,10] against [1,9] and
			// returns 1, unlike plain string order.
			int size = Math.min(firstVersionNumberIntArray.length, secondVersionNumberIntArray.length);
			for(int i = 0; i < size; i++){
				int first = firstVersionNumberIntArray[i];
				int second = secondVersionNumberIntArray[i];
				if(first > second){
					return 1;
				}else if(first < second){
					return -1;
				}
			}
			// When all shared parts are equal, the shorter version is smaller, so "1.0" sorts
			// before "1.0.0".
			if(firstVersionNumberIntArray.length < secondVersionNumberIntArray.length){
				return -1;
			}
			if(firstVersionNumberIntArray.length == secondVersionNumberIntArray.length){
				return 0;
			}
			return 1;
		}
		
		private static int[] getIntArrayFromVersionNumber(String version){
			// The regex is a character class, so it splits at every dot or apostrophe.
			String[] firstVersionNumberStringArray = version.split("['.']"); //$NON-NLS-1$
			int[] firstVersionNumberIntArray = new int[firstVersionNumberStringArray.length];
			for(int i = 0; i < firstVersionNumberIntArray.length; i++){
				try{
					firstVersionNumberIntArray[i] = Integer.parseInt(firstVersionNumberStringArray[i]);
				}catch(Exception e){
					firstVersionNumberIntArray[i] = 0;
				}
			}
			return firstVersionNumberIntArray;
		}

	}
}
