package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;

import java.util.ArrayList;

/**
 * Util class for frequency calculation.
 */
public class FrequencyUtil {

	private static final String className = FrequencyUtil.class.getName();
	
	/**
	 * Not implemented; always returns -1.
	 * 
	 * @param colValues
	 * @param colGroup
	 * @return
	 */
	public static double getFrequency(ArrayList colValues, ColGroup colGroup) {
		// A negative result means no frequency is available.
		return -1;
		
	}
}
