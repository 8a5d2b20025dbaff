/*
 * Collects per-property load timings in a static map of PropertyStats and prints a summary to
 * standard output. Each PropertyStats times one call between start and finished, and accumulates
 * the count, total, minimum, maximum and a rolling history of durations. reportStatistics lists
 * properties by total time, highest first; clearStatistics discards all entries. The map is static
 * state with no synchronization.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectListPropertiesManagerStatistics {
	public static boolean DEBUG_REPORT_STATS = false;
	
	public static class PropertyStats {
		public static final int HIST_SIZE = 1000;
		String propid;
		int count;
		int tottime;
		int mintime;
		int maxtime;
		/**
		 * Ring buffer of the last HIST_SIZE durations.
		 */
		int[] history = new int[HIST_SIZE];
		long starttime; // for calculating duration
		
		public PropertyStats(String propid)
		{
			this.propid = propid;
			count = 0;
			// -1 marks that there is no sample yet; the first finished call sets both limits to
			// its duration.
			maxtime = -1;
			mintime = -1;
		}
		
		public void start()
		{
			starttime = System.currentTimeMillis();
		}
		
		public void finished()
		{
			int time = (int)(System.currentTimeMillis()-starttime);
			// A negative duration (clock moved backwards) is recorded as zero.
			if(time<0)
				time = 0;
			count ++;
			tottime += time;
			if(maxtime<0||maxtime<time)
			{
				maxtime = time;
			}
			if(mintime<0||mintime>time)
			{
				mintime = time;
			}
			// Wraps around, so the 1001st sample gives idx 1000 % 1000 = 0 and overwrites the
			// first.
			int idx = (count-1)%HIST_SIZE;
			history[idx] = time;
		}
	}
	
	public static Map<String,PropertyStats> propStatMap = new HashMap<String,PropertyStats>();

	static int[] propertyCount;

	static int[] propertyTime;
	
	public static void reportStatistics()
	{
		// Sort contents in order of cost
		List<PropertyStats> stats = new ArrayList<PropertyStats>(propStatMap.values());
		Collections.sort(
			stats,
			new Comparator<PropertyStats>() {
				public int compare(PropertyStats s1, PropertyStats s2) {
					// Sorts in descending order of total time.
					return s2.tottime - s1.tottime;
				}
			}
			);
		
		for(PropertyStats ps:stats)
		{
			// Since the list is sorted in descending order, the first non-positive total means the
			// rest are too.
			if(ps.tottime<=0)
				break;
			
			System.out.println("Property: "+ps.propid);
			// Within the shown code a positive total requires at least one finished call, so count
			// is not zero here.
			System.out.println("  time="+ps.tottime+" max="+ps.maxtime+" avgtime="+(ps.tottime/ps.count)+" count="+ps.count);
		}
	}
	
	public static void clearStatistics()
	{
		propStatMap.clear();
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
