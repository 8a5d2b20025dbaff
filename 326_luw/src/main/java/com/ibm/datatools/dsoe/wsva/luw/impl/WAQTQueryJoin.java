package com.ibm.datatools.dsoe.wsva.luw.impl;

/**
 * A join of the LUW statistical view and mart analysis: the accelerator advisor's query join (its tables, columns,
 * query blocks, 1:N sides and dependent joins).
 */
public class WAQTQueryJoin extends com.ibm.datatools.dsoe.waqt.impl.WAQTQueryJoin
{
}
