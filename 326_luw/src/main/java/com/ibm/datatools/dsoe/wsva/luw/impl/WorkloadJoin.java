package com.ibm.datatools.dsoe.wsva.luw.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A join of the workload as the statistical views and table organisation advisors see it: the query join (its
 * tables, column numbers, query blocks, predicates, 1:N sides and dependent joins) with the qualified names of its
 * columns, whether a referential constraint backs it or should be recommended (and the foreign key columns to
 * name), and the data skew measures of its columns.
 */
public class WorkloadJoin extends WAQTQueryJoin
{
	private HashMap<Integer, String> leftColumnNames = new HashMap<Integer, String>();
	private HashMap<Integer, String> rightColumnNames = new HashMap<Integer, String>();
	private boolean riFlag = false;
	private boolean riNeeded = false;
	private ArrayList<String[]> recommendRIColumns = new ArrayList<String[]>();
	private boolean numNull10Percent = false;
	private double skewFactor = 0;
	private double factCardToDimCardRatio = 0;
	private double topFreqToAvgFreqRatio = 0;

	public void setLeftColumnName(int colNo, String name)
	{
		leftColumnNames.put(colNo, name);
	}

	public void setRightColumnName(int colNo, String name)
	{
		rightColumnNames.put(colNo, name);
	}

	public void setLeftColumnNames(HashMap<Integer, String> names)
	{
		leftColumnNames = names == null ? new HashMap<Integer, String>() : names;
	}

	public void setRightColumnNames(HashMap<Integer, String> names)
	{
		rightColumnNames = names == null ? new HashMap<Integer, String>() : names;
	}

	/**
	 * @return the names of the left columns, in the order of the left column numbers
	 */
	public List<String> getLeftColumnNames()
	{
		return names(leftColumnNames, getLeftColumnId());
	}

	/**
	 * @return the names of the right columns, in the order of the right column numbers
	 */
	public List<String> getRightColumnNames()
	{
		return names(rightColumnNames, getRightColumnId());
	}

	private static List<String> names(HashMap<Integer, String> names, ArrayList<Integer> colIds)
	{
		List<String> list = new ArrayList<String>();
		for (Integer colId : colIds)
			if (names.containsKey(colId))
				list.add(names.get(colId));
		for (Integer colId : names.keySet())
			if (!colIds.contains(colId))
				list.add(names.get(colId));
		return list;
	}

	/** whether a referential constraint between the two tables exists */
	public boolean getRIFlag()
	{
		return riFlag;
	}

	public void setRIFlag(boolean riFlag)
	{
		this.riFlag = riFlag;
	}

	/** whether a referential constraint is to be recommended for the join */
	public boolean getRINeeded()
	{
		return riNeeded;
	}

	public void setRINeeded(boolean riNeeded)
	{
		this.riNeeded = riNeeded;
	}

	/**
	 * Adds a foreign key column of the recommended constraint as { schema, table, column }, once.
	 */
	public void addRecommendRIColumns(String schema, String table, String column)
	{
		for (String[] c : recommendRIColumns)
			if (c[0].equals(schema) && c[1].equals(table) && c[2].equals(column))
				return;
		recommendRIColumns.add(new String[] { schema, table, column });
	}

	public ArrayList<String[]> getRecommendRIColumns()
	{
		return recommendRIColumns;
	}

	/** whether more than 10 percent of the foreign key values are null */
	public boolean getNumNull10Percent()
	{
		return numNull10Percent;
	}

	public void setNumNULL10Percent(boolean numNull10Percent)
	{
		this.numNull10Percent = numNull10Percent;
	}

	public void setSkewFactor(double skewFactor)
	{
		this.skewFactor = skewFactor;
	}

	public double getFactCardToDimCardRatio()
	{
		return factCardToDimCardRatio;
	}

	public void setFactCardToDimCardRatio(double ratio)
	{
		this.factCardToDimCardRatio = ratio;
	}

	public double getTopFreqToAvgFreqRatio()
	{
		return topFreqToAvgFreqRatio;
	}

	public void setTopFreqToAvgFreqRatio(double ratio)
	{
		this.topFreqToAvgFreqRatio = ratio;
	}
}
