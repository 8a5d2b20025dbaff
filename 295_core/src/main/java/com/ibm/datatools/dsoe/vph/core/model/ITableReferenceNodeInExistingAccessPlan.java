package com.ibm.datatools.dsoe.vph.core.model;

import java.util.List;

/**
 * A table reference of the access plan a statement has now, which a hint may name: its identifier,
 * the access settings the plan has for it, and the indexes on its table.
 */
public interface ITableReferenceNodeInExistingAccessPlan
{
	/**
	 * An index on the table (creator, name) with its key columns.
	 */
	public interface Index
	{
		public String getCreator();

		public void setCreator(String creator);

		public String getName();

		public void setName(String name);

		public List<IndexKeyColumn> getKeyColumns();
	}

	/**
	 * A key column of an index: its place in the key, name, data type and ordering.
	 */
	public interface IndexKeyColumn
	{
		public int getSeq();

		public void setSeq(int seq);

		public String getName();

		public void setName(String name);

		public String getType();

		public void setType(String type);

		public String getOrdering();

		public void setOrdering(String ordering);
	}

	public ITableReferenceIdentifier getTableReferenceIdentifier();

	public void setTableReferenceIdentifier(ITableReferenceIdentifier identifier);

	public IPropertyContainer getTableAccessRelatedProperties();

	public void setTableAccessRelatedProperties(IPropertyContainer properties);

	/**
	 * The indexes on the table (the live list).
	 */
	public List<Index> getIndexes();

	/**
	 * The names of the table's columns (the live list).
	 */
	public List<String> getColumnNames();
}
