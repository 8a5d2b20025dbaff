/*
 * Holds what is gathered while collecting explain data from activity event monitors: the workload,
 * the explain table schema, and ActivityKeys grouped by instance id. addActivityKey builds the
 * grouping, and the getters hand out the same map without copying it.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;

import java.util.ArrayList;
import java.util.HashMap;

public class Info4CollectingExplainEVM
{

    WorkloadLUW currentWorkload;

    String explainTableSchema;

    HashMap<Integer, ArrayList<ActivityKey>> instanceActivityMap;

    /**
     * Leaves every field null; the map is created on the first addActivityKey call.
     */
    public Info4CollectingExplainEVM()
    {

    }

    public Info4CollectingExplainEVM(WorkloadLUW currentWorkload, String explainTableSchema,
        HashMap<Integer, ArrayList<ActivityKey>> instanceActivityMap)
    {
        this.currentWorkload = currentWorkload;
        this.explainTableSchema = explainTableSchema;
        this.instanceActivityMap = instanceActivityMap;
    }

    /**
     * Appends actKey to the list for instID, creating the map and the list when they are absent.
     * Duplicates are kept: adding the same key twice for instance 3 gives a list of two entries.
     */
    public void addActivityKey(int instID, ActivityKey actKey)
    {
        if (instanceActivityMap == null)
        {
            instanceActivityMap = new HashMap<Integer, ArrayList<ActivityKey>>();
        }
        if (instanceActivityMap.get(new Integer(instID)) != null)
        {
            instanceActivityMap.get(new Integer(instID)).add(actKey);
        }
        else
        {
            ArrayList<ActivityKey> list = new ArrayList<ActivityKey>();
            list.add(actKey);
            instanceActivityMap.put(new Integer(instID), list);
        }
    }

    public WorkloadLUW getCurrentWorkload()
    {
        return currentWorkload;
    }

    public void setCurrentWorkload(WorkloadLUW currentWorkload)
    {
        this.currentWorkload = currentWorkload;
    }

    public String getExplainTableSchema()
    {
        return explainTableSchema;
    }

    public void setExplainTableSchema(String explainTableSchema)
    {
        this.explainTableSchema = explainTableSchema;
    }

    public HashMap<Integer, ArrayList<ActivityKey>> getInstanceActivityMap()
    {
        return instanceActivityMap;
    }

    public void setInstanceActivityMap(HashMap<Integer, ArrayList<ActivityKey>> instanceActivityMap)
    {
        this.instanceActivityMap = instanceActivityMap;
    }

}
