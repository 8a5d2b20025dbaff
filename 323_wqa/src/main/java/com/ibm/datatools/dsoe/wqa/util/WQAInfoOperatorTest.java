/*
 * Command-line check that prints how many SQL statements WQASQLs.getSqls returns, then each one
 * under a "No. i SQL:" heading.
 */
package com.ibm.datatools.dsoe.wqa.util;

import com.ibm.datatools.dsoe.common.da.WQASQLs;

/**
 * OSC-QA-Workload Query Advisor Component
 */
public class WQAInfoOperatorTest
{
	public static void main(String[] args)
	{
		String[] inputFiles1 = { "D://1", "D://0" };
		System.out.println(WQASQLs.getSqls().length);
		for(int i =0;i< WQASQLs.getSqls().length;i++){
			System.out.println("No. "+i+ " SQL:") ;
			System.out.println(WQASQLs.getSqls()[i]);
		}
	}
}
