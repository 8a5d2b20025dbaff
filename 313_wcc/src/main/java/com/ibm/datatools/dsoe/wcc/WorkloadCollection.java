package com.ibm.datatools.dsoe.wcc;

/**
 * The Workload collection is a special collection of workloads.
 * 
 * 
 */
public interface WorkloadCollection
{
    /**
     * Iterate through the collection to look for workloads
     * 
     * @return iterator
     */

    WorkloadIterator iterator();

    /**
     * return the size of the workload collection
     * 
     * @return size
     */
    int size();
}
