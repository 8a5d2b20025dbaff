package com.ibm.datatools.dsoe.sca.sp.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One statistics recommendation of a table: on the table itself, an index, a column or a column
 * group, with the kind of statistics to collect (CollectType). It keeps the feedback row it was
 * made from (column name to value), read by getFeedbackRecord.
 *
 * Made from a feedback row (TBCREATOR, TBNAME, IXCREATOR, IXNAME, COLNAME, COLNO, NUMCOLUMNS,
 * COLGROUPCOLNO, TYPE, REASON, DBNAME, TSNAME, PROFILE_ACTION), it is classified as buildUpSCAtable
 * does: TYPE T is the table, a non-blank IXCREATOR an index, more than one column (NUMCOLUMNS) a
 * column group, a column name a column, otherwise a column group when COLGROUPCOLNO is set.
 */
public class SCATableStatsUnit extends CheckableObject implements IStatsOption
{
	private Map<String, ValuePare> feedback;
	private int id = -1;
	private String name;
	private String qualifier;
	private String reason;
	private Object data;
	private CollectType collectType;
	private StatsUnitType unitType;
	private IStatsOption parent;

	public SCATableStatsUnit()
	{
		this.feedback = new HashMap<String, ValuePare>();
	}

	public SCATableStatsUnit(Map<String, ValuePare> record)
	{
		this.feedback = record == null ? new HashMap<String, ValuePare>() : record;
		String type = value("TYPE");
		int recType = type == null ? 0 : typeCode(type.trim());
		if (recType > 0)
			collectType = CollectType.values()[recType - 1];
		reason = value("REASON");
		String tbCreator = trim(value("TBCREATOR"));
		String tbName = trim(value("TBNAME"));
		String ixCreator = trim(value("IXCREATOR"));
		String ixName = trim(value("IXNAME"));
		String colName = trim(value("COLNAME"));
		String colgrp = trim(value("COLGROUPCOLNO"));
		int numCols = toInt(value("NUMCOLUMNS"), -1);

		if (collectType == CollectType.Table)
		{
			unitType = StatsUnitType.Table;
			name = tbCreator + "." + tbName;
			qualifier = tbCreator;
		}
		else if (!isEmpty(ixCreator))
		{
			unitType = StatsUnitType.Index;
			name = ixName;
			qualifier = ixCreator;
			if (!isEmpty(colgrp))
				data = colgrp;
		}
		else if (numCols > 1 || (isEmpty(colName) && !isEmpty(colgrp)))
		{
			unitType = StatsUnitType.ColumnGroup;
			name = colName;
			qualifier = tbCreator;
			data = colgrp;
		}
		else
		{
			unitType = StatsUnitType.Column;
			name = colName;
			qualifier = tbCreator;
		}
	}

	static int typeCode(String type)
	{
		if (type == null || type.length() == 0)
			return 0;
		for (CollectType t : CollectType.values())
			if (t.getCollecTypeChar().equalsIgnoreCase(type.substring(0, 1)))
				return t.ordinal() + 1;
		return 0;
	}

	private String value(String key)
	{
		ValuePare v = feedback.get(key);
		return v == null ? null : v.getValue();
	}

	private static String trim(String s)
	{
		return s == null ? null : s.trim();
	}

	private static boolean isEmpty(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	private static int toInt(String s, int dflt)
	{
		if (isEmpty(s))
			return dflt;
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e)
		{
			return dflt;
		}
	}

	/** the value of the feedback row's column, null when the row has no such column */
	public ValuePare getFeedbackRecord(String column)
	{
		return feedback.get(column);
	}

	public int getID()
	{
		return id;
	}

	public void setID(int id)
	{
		this.id = id;
	}

	/** for an index its qualified name (qualifier.name), otherwise the name as set */
	public String getName()
	{
		if (unitType == StatsUnitType.Index && qualifier != null && name != null && !name.startsWith(qualifier + "."))
			return qualifier + "." + name;
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** an index's name without its qualifier */
	public String getIndexNameOnly()
	{
		if (name != null && qualifier != null && name.startsWith(qualifier + "."))
			return name.substring(qualifier.length() + 1);
		return name;
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public void setQualifier(String qualifier)
	{
		this.qualifier = qualifier;
	}

	public CollectType getType()
	{
		return collectType;
	}

	public CollectType getCollectType()
	{
		return collectType;
	}

	public void setCollectType(CollectType collectType)
	{
		this.collectType = collectType;
	}

	public StatsUnitType getUnitType()
	{
		return unitType;
	}

	public void setUnitType(StatsUnitType unitType)
	{
		this.unitType = unitType;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	/** the feedback row's PROFILE_ACTION is U: the table has a statistics profile */
	public boolean hasProfile()
	{
		String action = value("PROFILE_ACTION");
		if (action == null && parent != null)
			return parent.hasProfile();
		return action != null && action.trim().equalsIgnoreCase("U");
	}

	/** for a column group (or an index's column group) the column numbers, as hex of 2 bytes each */
	public Object getData()
	{
		return data;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public void addChild(IStatsOption option)
	{
	}

	public void removeChild(IStatsOption option)
	{
	}

	public List<IStatsOption> getChildren()
	{
		return null;
	}

	public IStatsOption getParent()
	{
		return parent;
	}

	public void setParent(IStatsOption option)
	{
		this.parent = option;
	}

	public String toString()
	{
		return unitType + " " + getName() + " (" + collectType + ")";
	}
}
