/*
 * Builds per-SQL timing statistics from tree nodes into one ProfileStatistics object. setChildren
 * takes each SQLBaseNode child whose hash code is new, and addRecords turns each of its SQLInfo
 * entries with performance data into a Record stored under that hash code. shouldRedraw then says
 * whether that call changed anything.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ProfileStatisticsHandler{
	
	private String viewStyle ;
	private ProfileStatistics profileStatistics ; 
	/**
	 * Hash codes of nodes already recorded, so repeated setChildren calls skip them; a different
	 * node with an equal hash code is also skipped.
	 */
	private HashSet<Integer> objectsSeen = new HashSet<Integer>();
	private boolean shouldRedraw = false;
	
	public ProfileStatisticsHandler(String viewStyle)
	{
		this.viewStyle = viewStyle;
		profileStatistics = new ProfileStatistics();
	}
	
	public void setChildren( Object element, Object children[])
	{
		shouldRedraw = false;
		for (int i = 0 ; i < children.length; i ++)
		{
			Object obj = children[i];
			if (obj instanceof SQLBaseNode)
			{
				int key = obj.hashCode();
				if (objectsSeen.contains(key) == false)
				{				
					addRecords( key, ((SQLBaseNode)obj).getSQLInfoList() );
					objectsSeen.add(key);
				}
			}
		}
	}
	
	public ProfileStatistics.Record getRecord(int key){
		return profileStatistics.getRecord(key);
	}
	
	public ProfileStatistics getProfileStatistics()
	{
		return profileStatistics;
	}

	private void addRecords( int key, Collection<SQLInfo> sqlInfoList)
	{				
		// Reset once per setChildren call and raised by any record added in that call that changes
		// the statistics, across all its nodes and SQLInfo entries.
		Iterator<SQLInfo> iterator = sqlInfoList.iterator();
		while (iterator.hasNext())
		{			
			SQLInfo sqlInfo = iterator.next();
			List<PerformanceInfo> performanceData = sqlInfo.getPerformanceInfo();						
			if (performanceData!=null)
			{
				int executionCount = performanceData.size();
				// minTime starts at Double.MAX_VALUE so the first run always replaces it; for run
				// times 2, 5, 3 the Record gets average 10/3, max 5, min 2, count 3, total 10.
				double time = 0, maxTime = 0, minTime = Double.MAX_VALUE;
				Iterator<PerformanceInfo> performanceDataIterator = performanceData.iterator();
				
				while (performanceDataIterator.hasNext())
				{
					PerformanceInfo performanceInfo = performanceDataIterator.next();
					// A run's time is its exit value minus its entry value.
					double execTime = performanceInfo.getExit() - performanceInfo.getEntry();
							time += execTime;
							
							if (maxTime < execTime)
								maxTime = execTime;
							
							if (minTime > execTime)
								minTime = execTime;							
				}		
				shouldRedraw |= profileStatistics.addRecord(key, new ProfileStatistics.Record(time / executionCount, maxTime, minTime, executionCount, time));
			}						
		}	
		
	}
	
	/**
	 * Only meaningful after setChildren, which resets and then sets it.
	 */
	public boolean shouldRedraw(){
		return shouldRedraw;
	}

}
