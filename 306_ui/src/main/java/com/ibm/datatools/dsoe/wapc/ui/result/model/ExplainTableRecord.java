/*
 * Holds one PLAN_TABLE row belonging to either the old or the new access plan. Values are appended
 * in column order through addValue, and a separate column-name map set through setMap allows
 * lookup by key.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.model;

import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A PLAN_TABLE record. Its type tells whether it belongs to the old or the new access plan.
 *
 */
public class ExplainTableRecord implements IAnnotation
{

	public static enum Type
	{
		OLD, NEW
	};

	public static String[] ATTRIBUTE_NAMES = PlanStep.PLAN_TABLE_COLUMNS;

	public static String[] ATTRIBUTE_NAMES_V11 = PlanStep.PLAN_TABLE_COLUMNS_V11;

	private int planNumber;

	private Type type;

	private List<String> values = new ArrayList<String>();

	private Map<String, String> map;

	private boolean annotated;

	public int getPlanNumber()
	{
		return this.planNumber;
	}

	public Type getType()
	{
		return this.type;
	}

	public List<String> getValueList()
	{
		return this.values;
	}

	/**
	 * Returns a fresh array copy, so changing it leaves the stored list alone, unlike
	 * getValueList, which hands out the live list.
	 */
	public String[] getValues()
	{
		return this.values.toArray(new String[0]);
	}

	/**
	 * Lookup by column name works only after setMap has been called; until then, and for any key
	 * the map lacks, the result is null.
	 */
	public String getValue(String key)
	{
		if (map != null)
			return map.get(key);
		else
			return null;

	}

	public boolean isAnnotated()
	{
		return annotated;
	}

	public void setPlanNumber(int planNumber)
	{
		this.planNumber = planNumber;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	public void setAnnotated(boolean annotated)
	{
		this.annotated = annotated;
	}

	public void setMap(Map<String, String> map)
	{
		this.map = map;
	}

	public void addValue(String value)
	{
		this.values.add(value);
	}

}
