/*
 * Collects explain handles grouped by instance id, together with the explain table schema and the
 * earliest and latest explain times seen. Each addExplainHandle call both files the handle and
 * widens the time range, so startTime and endTime stay null until the first handle is added.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Info4CollectingExplainEXP
{
    String explainTableSchema;

    HashMap<Integer, List<ExplainHandle>> instanceExplainhandleMap;
    
    String startTime;
    
    String endTime;

    /**
     * Starts with an empty map, unlike the three-argument constructor, which stores whatever map
     * it is given, null included.
     */
    public Info4CollectingExplainEXP()
    {
        this.instanceExplainhandleMap = new HashMap<Integer, List<ExplainHandle>>();
    }

    public Info4CollectingExplainEXP(WorkloadLUW currentWorkload, String explainTableSchema,
        HashMap<Integer, List<ExplainHandle>> instanceExplainhandleMap)
    {
        this.explainTableSchema = explainTableSchema;
        this.instanceExplainhandleMap = instanceExplainhandleMap;
    }

    public void addExplainHandle(int instID, ExplainHandle expHandle)
    {
        if (instanceExplainhandleMap == null)
        {
            instanceExplainhandleMap = new HashMap<Integer, List<ExplainHandle>>();
        }
        // Handles for the same instance are appended in call order, and duplicates are kept.
        if (instanceExplainhandleMap.containsKey(new Integer(instID)))
        {
            instanceExplainhandleMap.get(new Integer(instID)).add(expHandle);
        }
        else
        {
            List<ExplainHandle> handleList = new ArrayList<ExplainHandle>();
            handleList.add(expHandle);
            instanceExplainhandleMap.put(new Integer(instID), handleList);
        }
        
        String currentExplainTime = expHandle.getExplain_time();
        // Times are compared as strings, so the minimum and maximum follow chronological order
        // only when every explain_time string has the same fixed-width, most-significant-first
        // format. For example, adding times that sort as T2 and then T1 leaves startTime at T1 and
        // endTime at T2.
        if(startTime == null){
        	startTime = currentExplainTime;
        }else if(startTime.compareTo(currentExplainTime) > 0){
        	startTime = currentExplainTime;
        }
        
        if(endTime == null){
        	endTime = currentExplainTime;
        }else if(endTime.compareTo(currentExplainTime) < 0){
        	endTime = currentExplainTime;
        }

    }
    
    public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getExplainTableSchema()
    {
        return explainTableSchema;
    }

    public void setExplainTableSchema(String explainTableSchema)
    {
        this.explainTableSchema = explainTableSchema;
    }

    public HashMap<Integer, List<ExplainHandle>> getInstanceExplainhandleMap()
    {
        return instanceExplainhandleMap;
    }

    public void setInstanceExplainhandleMap(HashMap<Integer, List<ExplainHandle>> instanceExplainhandleMap)
    {
        this.instanceExplainhandleMap = instanceExplainhandleMap;
    }
}
