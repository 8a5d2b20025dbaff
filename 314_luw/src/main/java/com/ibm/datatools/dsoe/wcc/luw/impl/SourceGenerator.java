package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;

public class SourceGenerator
{
    private static String className = "SourceGenerator";

    /**
     * generate a source according to the SourceType seperately.
     * @param filter
     * @param workload
     * @return
     */
    public final static SourceImpl generate(Filter filter, WorkloadLUWImpl workload)
        throws DataAccessException, DuplicateNameException
    {
        // The filter's type is passed through SourceType to choose the source class. Name and
        // description are taken from the filter.
        int type = SourceType.getSourceType(filter.getType()).toInt();
        SourceImpl s = SourceFactory.create(type);
        s.setAttributes(workload, filter.getName(), filter.getDescription(), filter);
        return s;
    }

    /**
     * generate a specific source, used by other calsses.
     * @param srcType
     * @param srcId
     * @param srcName
     * @param srcDesc
     * @param val
     * @param currWorkload
     * @return
     */
    public static SourceImpl generate(Integer srcType, Integer srcId, String srcName,
        String srcDesc, Filter val, WorkloadLUW currWorkload)
    {
        // Unlike the filter-based overload, type, ID, name and description are passed in directly,
        // together with the workload.
        SourceImpl s = SourceFactory.create(srcType);

        s.setAttributes(srcId, srcName, srcDesc, val, srcType, currWorkload);
        return s;
    }

}
