/*
 * Holds a table reference of the existing access plan: its identifier, its table access
 * properties, and lists of the table's indexes and column names. The two lists are final and are
 * filled through their getters. The identifier and the properties container are replaced through
 * setters. The nested classes describe an index and its key columns in the same way.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * A table reference of the existing access plan, as the platform adaptors make it from the explain
 * information: identifier, access settings and the table's indexes.
 */
public class TableReferenceNodeInExistingAccessPlanImpl implements ITableReferenceNodeInExistingAccessPlan
{
	/**
	 * Null until setTableReferenceIdentifier is called.
	 */
	private ITableReferenceIdentifier identifier = null;

	/**
	 * Starts as an empty container; unlike the lists it is not final, so the setter can replace
	 * it, with null as well.
	 */
	private IPropertyContainer properties = new PropertyContainerImpl();

	/**
	 * Returned as is by getIndexes; indexes are added to this list, and it keeps the order they
	 * were added in.
	 */
	private final List<Index> indexes = new ArrayList<Index>();

	private final List<String> columnNames = new ArrayList<String>();

	public ITableReferenceIdentifier getTableReferenceIdentifier()
	{
		return identifier;
	}

	public void setTableReferenceIdentifier(ITableReferenceIdentifier identifier)
	{
		this.identifier = identifier;
	}

	public IPropertyContainer getTableAccessRelatedProperties()
	{
		return properties;
	}

	public void setTableAccessRelatedProperties(IPropertyContainer properties)
	{
		this.properties = properties;
	}

	public List<Index> getIndexes()
	{
		return indexes;
	}

	public List<String> getColumnNames()
	{
		return columnNames;
	}

	/**
	 * Holds an index's creator and name, both null until set, and its key columns, which are added
	 * through getKeyColumns.
	 */
	public static class IndexImpl implements Index
	{
		private String creator = null;

		private String name = null;

		private final List<IndexKeyColumn> keyColumns = new ArrayList<IndexKeyColumn>();

		public String getCreator()
		{
			return creator;
		}

		public void setCreator(String creator)
		{
			this.creator = creator;
		}

		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public List<IndexKeyColumn> getKeyColumns()
		{
			return keyColumns;
		}
	}

	public static class IndexKeyColumnImpl implements IndexKeyColumn
	{
		/**
		 * The key column's position, 0 until setSeq is called; the list in IndexImpl is not sorted
		 * by it here.
		 */
		private int seq = 0;

		private String name = null;

		private String type = null;

		/**
		 * Kept as the given string, with no check of its value.
		 */
		private String ordering = null;

		public int getSeq()
		{
			return seq;
		}

		public void setSeq(int seq)
		{
			this.seq = seq;
		}

		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public String getType()
		{
			return type;
		}

		public void setType(String type)
		{
			this.type = type;
		}

		public String getOrdering()
		{
			return ordering;
		}

		public void setOrdering(String ordering)
		{
			this.ordering = ordering;
		}
	}
}
