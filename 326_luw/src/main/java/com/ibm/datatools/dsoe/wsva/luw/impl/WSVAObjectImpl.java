/*
 * Holds one column, column group or expression of a statistical view, with its new and old
 * statistics and two flags set by callers. It also decides when two such objects stand for the
 * same thing: by type first, then by workload column, by expression text or by the set of group
 * columns.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsva.luw.WSVAMultiColumnObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;

import java.util.ArrayList;

/**
 * A column, column group or expression of a statistical view. A column is known by its workload column, a column
 * group and an expression by their multi-column object (the group's columns, the expression's text).
 */
public class WSVAObjectImpl implements WSVAObject
{
	/**
	 * Type codes stored in type; setMultiColObject and setType take them boxed.
	 */
	public static final Integer COLUMN = Integer.valueOf(1);
	public static final Integer COLGROUP = Integer.valueOf(2);
	public static final Integer EXPRESSION = Integer.valueOf(3);

	/**
	 * Starts as COLUMN, so a group or expression needs COLGROUP or EXPRESSION passed to
	 * setMultiColObject; otherwise objEquals compares it as a column.
	 */
	private int type = COLUMN.intValue();
	private String objName;
	private WorkloadTabColumn column;
	private WSVAMultiColumnObject multiColObject;
	private WSAColumn colStat;
	private WSAColumn oldColStat;
	private WSAColgroup colgrpStat;
	private WSAColgroup oldColgrpStat;
	/**
	 * Set and read by callers; this class never changes keep or statsChanged on its own.
	 */
	private boolean keep = false;
	private boolean statsChanged = false;

	public int getType()
	{
		return type;
	}

	public void setType(Integer type)
	{
		// Unboxes the value, so a null type throws NullPointerException.
		this.type = type.intValue();
	}

	public String getObjName()
	{
		return objName;
	}

	public void setObjName(String objName)
	{
		this.objName = objName;
	}

	public WorkloadTabColumn getColumn()
	{
		return column;
	}

	public void setColumn(WorkloadTabColumn column)
	{
		this.column = column;
	}

	public WSVAMultiColumnObject getMultiColObject()
	{
		return multiColObject;
	}

	public void setMultiColObject(WSVAMultiColumnObject multiColObject, Integer type)
	{
		this.multiColObject = multiColObject;
		setType(type);
	}

	public WSAColumn getColStat()
	{
		return colStat;
	}

	public void setColStats(WSAColumn colStat)
	{
		this.colStat = colStat;
	}

	public WSAColumn getOldColStat()
	{
		return oldColStat;
	}

	public void setOldColStats(WSAColumn oldColStat)
	{
		this.oldColStat = oldColStat;
	}

	public WSAColgroup getColgrpStat()
	{
		return colgrpStat;
	}

	public void setColgrpStat(WSAColgroup colgrpStat)
	{
		this.colgrpStat = colgrpStat;
	}

	public WSAColgroup getOldColgrpStat()
	{
		return oldColgrpStat;
	}

	public void setOldColgrpStat(WSAColgroup oldColgrpStat)
	{
		this.oldColgrpStat = oldColgrpStat;
	}

	public boolean getKeep()
	{
		return keep;
	}

	public void setKeep(boolean keep)
	{
		this.keep = keep;
	}

	public boolean isStatsChanged()
	{
		return statsChanged;
	}

	public void setStatsChanged(boolean statsChanged)
	{
		this.statsChanged = statsChanged;
	}

	/**
	 * Columns are the same by their workload column; expressions by their text; column groups by their columns,
	 * in any order.
	 */
	public boolean objEquals(WSVAObject other)
	{
		// Objects of different types never match, even when they hold the same columns.
		if (other == null || other.getType() != type)
			return false;
		if (type == COLUMN.intValue())
			return column != null && column.equals(other.getColumn());
		WSVAMultiColumnObject otherMco = other.getMultiColObject();
		if (multiColObject == null || otherMco == null)
			return false;
		if (type == EXPRESSION.intValue())
			return multiColObject.getDefiner() != null && multiColObject.getDefiner().equals(otherMco.getDefiner());
		ArrayList<WorkloadTabColumn> cols = multiColObject.getColList();
		ArrayList<WorkloadTabColumn> otherCols = otherMco.getColList();
		// Order is ignored: groups (A, B) and (B, A) match, while (A, B) and (A, C) do not,
		// because C is missing.
		return cols != null && otherCols != null && cols.size() == otherCols.size() && cols.containsAll(otherCols);
	}
}
