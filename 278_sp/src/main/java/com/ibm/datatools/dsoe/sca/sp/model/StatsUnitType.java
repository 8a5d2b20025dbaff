package com.ibm.datatools.dsoe.sca.sp.model;

/**
 * What a statistics recommendation is about: the table as a whole, one of its indexes, one column
 * or a group of columns.
 */
public enum StatsUnitType
{
	Table, Index, Column, ColumnGroup;
}
