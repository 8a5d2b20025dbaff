package com.ibm.datatools.javatool.plus.ui.util;

/**
 * Profiler utility class 
 */
public class ProfileUtil {
	
}
