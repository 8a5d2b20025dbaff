/*
 * Maps a numeric kind to a ParameterInfo subtype: kind 3 gives SPParameterInfo, any other gives
 * null.
 */
package com.ibm.datatools.routines.core.parser;

public class ParameterInfoFactory { 
	public static ParameterInfo createParameterInfo(int type){
    		// 3 selects stored procedure parameters
    		if(type == 3){
    			return new SPParameterInfo();
    		}
    		return null;
    	}
}
