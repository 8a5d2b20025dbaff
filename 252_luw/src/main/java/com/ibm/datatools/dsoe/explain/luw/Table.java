/*
 * Getter-only description of a table from the catalog, with its statistics: type, status,
 * timestamps, cardinality, pages, average row size, compression figures, code page and encoding.
 * It links to the table's columns, column groups, indexes including a primary index, constraints,
 * tablespace, and its data partitions with their partition keys. The flag methods at the end
 * report table properties and whether the statement was explained with inter-partition
 * parallelism.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.EncodingSchema;
import com.ibm.datatools.dsoe.explain.luw.constants.TableStatus;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroups;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.Constraints;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

import java.sql.Timestamp;

public interface Table {
	public String getName();

	public ColGroups getColGroups();

	public String getSchema();

	public String getOwner();

	public TableType getType();

	public Timestamp getCreateTime();

	public Timestamp getStatsTime();

	public int getOverFlow();

	public int getColCount();

	public Tablespace getTablespace();

	public TableStatus getStatus();

	public int getCodePage();

	public int getKeyColumns();

	public int getPctPagesSaved();

	public int getAvgRowSize();

	public EncodingSchema getEncodingSchema();

	public double getPctCompressRows();

	public Constraints getConstraints();

	/**
	 * Returns the raw property flags as a char array. The flag methods at the end of this
	 * interface are documented as reading single positions of the catalog property string.
	 */
	public char[] getProperty();

	public double getCardinality();

	public Columns getColumns();

	public Column getColumn(String colName);

	public boolean getVolatile();

	public Indexes getIndexes();

	public Index getPrimaryIndex();

	public int getParents();

	public int getChildren();

	public double getPages();

	public boolean isPartionedByRange();

	public DataPartitions getDataPartitions();

	public Keys getPartKeys();

	/**
	 * getBaseTabSchema and getBaseTabName name a base table only as a pair, since a schema without
	 * a name, or a name without a schema, does not identify a table.
	 */
	public String getBaseTabSchema();

	public String getBaseTabName();

	/**
	 * A column-organized table (position 20 of SYSCAT.TABLES.PROPERTY is Y).
	 */
	public boolean isColumnOrganized();

	/**
	 * The statement of this table was explained with inter-partition parallelism (a partitioned
	 * database).
	 */
	public boolean isDPF();

	/**
	 * A statistical view the database made for an index with expression-based keys (position 21 of
	 * SYSCAT.TABLES.PROPERTY is Y).
	 */
	public boolean isIndexOnExpressionStatsView();
}
