package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.EncodingScheme;
import com.ibm.datatools.dsoe.explain.zos.constants.TableStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.Constraints;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;

import java.sql.Timestamp;

/**
 * Provide methods which are to get the information for the table in a catalog.
 * <p></p>
 * 
 * @see Tablespace
 * @see TableRef
 * @see Query
 * @see Predicate
 * @see Plan
 * @see PageRange
 * @see Statistics
 */
public interface Table
{

	/**
	 * Get the name of a table.
	 * @return
	 * The name of a table.
	 */
	String getName();

	/**
	 * Get the creator of a table.
	 * @return
	 * The creator of a table.
	 */
	String getCreator();

	/**
	 * Get the type of a table.
	 * @return
	 * The type of a table.
	 * @see TableType
	 */
	TableType getType();

	/**
	 * Get the tablespace for a table.
	 * @return
	 * The tablespace for a table.
	 */
	Tablespace getTablespace();

	/**
	 * Get the record length of a table as reported by RUNSTATS, -1 means it is unknown.
	 * @return
	 * The record length of a table.
	 */
	int getRecordLength();

	/**
	 * Get the number of total pages in a table.
	 * @return
	 * The number of total pages in a table.
	 */
	double getNPagesf();

	/**
	 * Get the cardinality of a table.
	 * @return
	 * The cardinality of a table.
	 */
	double getCardinality();

	/**
	 * Get the timestamp of the table statistics.
	 * @return
	 * The timestamp of the table statistics.
	 */
	Timestamp getStatsTime();

	/**
	 * Get the list of indexes on a table.
	 * @return
	 * The indexes on a table.
	 */
	Indexes getIndexes();

	/**
	 * Get the virtual indexes of the table (DSN_VIRTUAL_INDEXES): indexes to create or drop
	 * for a what-if explain.
	 */
	Indexes getVirtualIndexes();

	/**
	 * Get the list of columns in a table.
	 * @return
	 * The columns in a table.
	 */
	Columns getColumns();

	/**
	 * Get the indicator if this table is partitioned by INDEX.
	 * @return
	 * The indicator if the table is partitioned by INDEX.
	 */
	boolean isPartitionedByIndex();

	/**
	 * Get the indicator if this table is partitioned by TABLE.
	 * @return
	 * The indicator if the table is partitioned by TABLE.
	 */
	boolean isPartitionedByTable();

	/**
	 * Get the list of key columns of the table.
	 * @return
	 * The list of key columns of the table.
	 */
	Keys getPartKeys();

	/**
	 * Get the list of column groups on a table.
	 * @return
	 * The column groups on a table.
	 */
	ColGroups getColGroups();

	/**
	 * Get the indicator if the table is volatile.
	 * @return
	 * The indicator if the table is volatile.
	 */
	boolean getVolatile();

	/**
	 * Get the edit procedure of a table.
	 * @return
	 * The edit procedure of a table.
	 */
	String getEditProc();

	/**
	 * Get the percent of pages in a table which has been used for active data.
	 * @return
	 * The percent of pages in a table which has been used for active data.
	 */
	int getPctPages();

	/**
	 * Get the primary index of a table.
	 * @return
	 * The primary index of a table.
	 */
	Index getPrimaryIndex();

	/**
	 * Get the status of the table.
	 * @return
	 * The status of the table.
	 * @see TableStatus
	 */
	TableStatus getStatus();

	/**
	 * Gets the average percent of reduction achieved for the the rows compressed in the table.
	 * @return
	 * the average percent of reduction achieved for the the rows compressed in the table.
	 */
	int getPctCompressRows();

	/**
	 * Get the encoding scheme of the table.
	 * @return
	 * The encoding scheme of the table.
	 * @see EncodingScheme
	 */
	EncodingScheme getEncodingScheme();

	/**
	 * Get the total pages for a table 
	 * @return
	 * The total pages for a table 
	 */
	double getSpace();

	/**
	 * Get the average length for a column in a LIKE predicate being compared against
	 * @return
	 * The average length for a column in a LIKE predicate being compared against
	 */
	double getAvgLength();

	/**
	 * Get the number of the materialized query table on a table.
	 * @return
	 * The number of the materialized query table on a table.
	 */
	int getMQTs();

	/**
	 * Get the number of the dependent parent tables on a table.
	 * @return
	 * The number of the dependent parent tables on a table.
	 */
	int getParents();

	/**
	 * Get the number of the dependent child tables on a table.
	 * @return
	 * The number of the dependent child tables on a table.
	 */
	int getChildren();

	/**
	 * Get the routine ID of a table.
	 * @return
	 * The routine ID of a table.
	 */
	int getRoutineID();

	/**
	 * Get the routine schema of a table.
	 * @return
	 * The routine schema of a table.
	 */
	String getRoutineSchema();

	/**
	 * Get the routine specific name of a table.
	 * @return
	 * The routine specific name of a table.
	 */
	String getRoutineSpecificName();

	/**
	 * Get the partition index of a table.
	 * @return
	 * The partition index of a table.
	 */
	Index getPartitionIndex();

	/**
	 * Get the number of columns participated in PART KEY for a table
	 * @return
	 * The number of columns participated in PART KEY for a table
	 */
	int getPartKeyColNum();

	/**
	 * Get the indicator if this table is partitioned by growth.
	 * @return
	 * The indicator if the table is partitioned by growth.
	 */
	boolean isPartitionedByGrowth();

	/**
	 * Get the indicator if this table is implicitly clustered (i.e. append mode)
	 * @return
	 * The indicator if this table is implicitly clustered (i.e. append mode)
	 */
	boolean isAppended();

	/**
	 * Get the number of columns participated in index column for a table
	 * @return
	 * The number of columns participated in index column for a table
	 */
	int getKeyColumns();

	/**
	 * Get the column count of a table.
	 * @return
	 * The column count of a table.
	 */
	int getColCount();

	/**
	 * Constraints defined on this table, such as keys and checks, returned as a list.
	 */
	Constraints getConstraints();

	/**
	 * The user who created the table (SYSTABLES.CREATEDBY)
	 */
	String getCreatedBy();

	/**
	 * Whether the table is in a range-partitioned table space
	 */
	boolean isPartitionedByRange();

	/**
	 * When the table was last altered (SYSTABLES.ALTEREDTS)
	 */
	Timestamp getAlteredTs();
}
