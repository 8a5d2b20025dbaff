/*
 * Records how one column is used within a table access: its access type, the IDs of predicates
 * that touch it, and the sorts that use it as a key. Setters fill these in one at a time, and the
 * predicate and sort lists are created on first add. print turns them into an indented text report
 * that flags conflicts between the access type and what was collected. dispose also disposes the
 * column, the access type, every sort and the table access, so it treats these objects as owned by
 * this access.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;

import java.util.ArrayList;

public abstract class TAMColumnAccessCommon implements TAMColumnAccess
{
	protected TAMColumnAccessType columnAccessType;

	protected TAMColumn column;

	protected TAMTableAccess tableAccess;

	protected ArrayList<Integer> predicates;

	protected ArrayList<TAMSort> sorts;

	protected boolean alreadyDisposed = false;

	/**
	 * Requires columnAccessType to be set, since it is printed and queried with no null check.
	 * Predicate IDs go on one line: IDs 4, 7 and 9 give indent + "Predicate ID : 4, 7, 9".
	 */
	public String print(String indent)
	{
		String indent2 = "    " + indent;

		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		if (column != null)
		{
			sb.append(indent + "Column Name: " + column.getName());
			sb.append(lineSeparator);
		}
		else
		{
			sb.append(indent + "No name column, Attention!!!");
			sb.append(lineSeparator);
		}

		sb.append(columnAccessType.print(indent));

		if (predicates != null && predicates.size() > 0)
		{
			sb.append(indent + "Predicate Access this column: " + predicates.size());
			sb.append(lineSeparator);
			for (int j = 0; j < predicates.size(); j++)
			{
				if (j > 0)
					sb.append(", " + predicates.get(j));
				else
					sb.append(indent + "Predicate ID : " + predicates.get(j));
			}
			sb.append(lineSeparator);
		}
		else if (columnAccessType.isJoin() || columnAccessType.isLocal())
		{
			sb.append(indent + "No predicate but column is referenced in predicate, Attention!!!");
			sb.append(lineSeparator);
		}
		if (sorts != null && sorts.size() > 0)
		{
			sb.append(lineSeparator);
			sb.append(indent + sorts.size() + " SORTs contain this column as a sort key : ");
			sb.append(lineSeparator);
			for (int i = 0; i < sorts.size(); i++)
			{
				TAMSort sortSpec = sorts.get(i);
				// Sorts are numbered from 1, and each sort's details are printed four spaces
				// deeper than its heading.
				sb.append(indent + "Sort Specification " + (i + 1));
				sb.append(lineSeparator);
				sb.append(sortSpec.print(indent2));
			}
		}
		else if (columnAccessType.isReferencedInSORT())
		{
			sb.append(indent + "Sort Specification referenced the column but no sort inforamtion, Attention!!!");
			sb.append(lineSeparator);
		}
		return sb.toString();
	}

	public void setColumnAccessType(TAMColumnAccessType columnAccessType)
	{
		this.columnAccessType = columnAccessType;
	}

	/**
	 * Delegates to the current access type object, so setColumnAccessType must be called first.
	 */
	public void updateColumnAccessType(int newAccessType)
	{
		this.columnAccessType.updateAccessType(newAccessType);
	}

	public ArrayList<Integer> getTAMPredicates()
	{
		return this.predicates;
	}

	/**
	 * Keeps only predicate.getID(), not the predicate itself; repeated calls add repeated IDs.
	 */
	public void setPredicate(TAMPredicate predicate)
	{
		if (this.predicates == null)
			this.predicates = new ArrayList<Integer>();
		this.predicates.add(predicate.getID());
	}

	public void setColumn(TAMColumn column)
	{
		this.column = column;
	}

	public void setTableAccess(TAMTableAccess tableAccess)
	{
		this.tableAccess = tableAccess;
	}

	public void addTAMSort(TAMSort tamSort)
	{
		if (this.sorts == null)
			this.sorts = new ArrayList<TAMSort>();
		this.sorts.add(tamSort);
	}

	/**
	 * The flag makes any second call return at once. Disposing the column and tableAccess affects
	 * every other holder of those same objects.
	 */
	public void dispose()
	{
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		if (column != null)
		{
			column.dispose();
			column = null;
		}
		if (this.columnAccessType != null)
		{
			this.columnAccessType.dispose();
			this.columnAccessType = null;
		}

		if (this.predicates != null)
		{
			this.predicates.clear();
			this.predicates = null;
		}
		if (this.sorts != null)
		{
			for (int i = 0; i < sorts.size(); i++)
			{
				TAMSort sort = sorts.get(i);
				sort.dispose();
				sort = null;
			}
			this.sorts.clear();
			this.sorts = null;
		}
		if (this.tableAccess != null)
		{
			this.tableAccess.dispose();
			this.tableAccess = null;
		}
	}

	public TAMTableAccess getTAMTableAccess()
	{
		return this.tableAccess;
	}

	public TAMColumn getTAMColumn()
	{
		return this.column;
	}

	public TAMColumnAccessType getColumnAccessType()
	{
		return this.columnAccessType;
	}

	/**
	 * Returns a new array, empty rather than null when no sort was added; getTAMPredicates, by
	 * contrast, returns the live list, or null before any setPredicate.
	 */
	public TAMSort[] getTAMSorts()
	{
		if (this.sorts == null)
			return new TAMSort[0];
		return this.sorts.toArray(new TAMSort[this.sorts.size()]);
	}
}
