package com.ibm.datatools.bigsql.containment;

/**
 * Group IDs designate a set of element types for containment services.
 *
 */
public interface BigSQLGroupID
{
    /** LUW Hadoop Table type */
    public static final String HADOOP_TABLE = "core.db2.luw.LUWBaseHadoopTable"; //$NON-NLS-1$

}
