package com.ibm.datatools.dsoe.wia.luw;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkCandidateIndex;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The settings of one LUW workload index analysis (the job's parameters, as the review shows them:
 * SPACE_LIMIT, TIME_LIMIT, PERFORMANCE_GAIN_THRESHOLD) and what the analysis learns of the
 * database on its way (columns and MCFK candidates, in its DatabaseInfo).
 */
public class WIAConfiguration
{
	private static final String CLASS_NAME = WIAConfiguration.class.getName();

	/** disk space for the new indexes in MB; -1 is no limit */
	private int spaceLimit = -1;

	/** minutes; 0 is no limit */
	private int timeLimit = 0;

	/** the least gain in percent the indexes must bring the workload */
	private double performanceGainThreshold = 0;

	private int maxKeyPerIndex = 64;

	/** the schema of the new indexes; null names them in their table's schema */
	private String newObjectSchema;

	private QueryWeightPolicy queryWeightPolicy = QueryWeightPolicy.ESTIMATED_COST;

	private String explainTableSchema;

	private String workloadSchema;

	private final DatabaseInfo databaseInfo = new DatabaseInfo();

	/**
	 * Takes the settings given; a value out of range or not a number is left at its default with
	 * a warning (24010204: the value and its key).
	 */
	public LinkedList<OSCMessage> validateConfig(Properties parameters)
	{
		LinkedList<OSCMessage> warnings = new LinkedList<OSCMessage>();
		Integer value = readInt(parameters, "SPACE_LIMIT", -1, Integer.MAX_VALUE, warnings);
		if (value != null)
			spaceLimit = value.intValue() == 0 ? -1 : value.intValue();
		value = readInt(parameters, "TIME_LIMIT", 0, Integer.MAX_VALUE, warnings);
		if (value != null)
			timeLimit = value.intValue();
		value = readInt(parameters, "MAX_KEY_PER_IX", -1, 64, warnings);
		if (value != null)
			maxKeyPerIndex = value.intValue() <= 0 ? 64 : value.intValue();
		String text = parameters.getProperty("PERFORMANCE_GAIN_THRESHOLD");
		if (text != null && text.trim().length() > 0)
		{
			try
			{
				double d = Double.parseDouble(text.trim());
				if (d >= 0 && d <= 100)
					performanceGainThreshold = d;
				else
					warnings.add(invalid(text, "PERFORMANCE_GAIN_THRESHOLD"));
			}
			catch (NumberFormatException e)
			{
				warnings.add(invalid(text, "PERFORMANCE_GAIN_THRESHOLD"));
			}
		}
		value = readInt(parameters, "QW_POLICY", 1, Integer.MAX_VALUE, warnings);
		if (value != null)
		{
			QueryWeightPolicy policy = QueryWeightPolicy.valueOf(value.intValue());
			if (policy != null)
				queryWeightPolicy = policy;
		}
		text = parameters.getProperty("INDEX_CREATOR");
		if (text != null && text.trim().length() > 0)
			newObjectSchema = text.trim();
		return warnings;
	}

	private Integer readInt(Properties parameters, String key, int min, int max, List<OSCMessage> warnings)
	{
		String text = parameters.getProperty(key);
		if (text == null || text.trim().length() == 0)
			return null;
		try
		{
			int i = Integer.parseInt(text.trim());
			if (i >= min && i <= max)
				return Integer.valueOf(i);
		}
		catch (NumberFormatException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, "validateConfig", key + " is not a number: " + text);
		}
		warnings.add(invalid(text, key));
		return null;
	}

	private static OSCMessage invalid(String value, String key)
	{
		return new OSCMessage("24010204", new String[] { value, key });
	}

	public int getSpaceLimit()
	{
		return spaceLimit;
	}

	public void setSpaceLimit(int spaceLimit)
	{
		this.spaceLimit = spaceLimit;
	}

	public int getTimeLimit()
	{
		return timeLimit;
	}

	public void setTimeLimit(int timeLimit)
	{
		this.timeLimit = timeLimit;
	}

	public double getPerformanceGainThreshold()
	{
		return performanceGainThreshold;
	}

	public int getMaxKeyPerIndex()
	{
		return maxKeyPerIndex;
	}

	/** Whether the new indexes are named in their table's schema (no INDEX_CREATOR given). */
	public boolean isUseTableSchema()
	{
		return newObjectSchema == null;
	}

	public String getNewObjectSchema()
	{
		return newObjectSchema;
	}

	public QueryWeightPolicy getQueryWeightPolicy()
	{
		return queryWeightPolicy;
	}

	public void setExplainTableSchema(String explainTableSchema)
	{
		this.explainTableSchema = explainTableSchema;
	}

	public String getWorkloadSchema()
	{
		return workloadSchema;
	}

	public void setWorkloadSchema(String workloadSchema)
	{
		this.workloadSchema = workloadSchema;
	}

	public DatabaseInfo getDatabaseInfo()
	{
		return databaseInfo;
	}

	/**
	 * The columns of the workload's tables (their lengths size the MCFK candidates) and the MCFK
	 * candidate indexes by fact table.
	 */
	public static class DatabaseInfo
	{
		private final Map<String, Integer> columnLengths = new HashMap<String, Integer>();

		private final Map<WIATable, List<McfkCandidateIndex>> mcfkIndexMap = new LinkedHashMap<WIATable, List<McfkCandidateIndex>>();

		public void addColumn(TAMColumn column, TAMTable table)
		{
			columnLengths.put(key(table.getSchema(), table.getName(), column.getName()), Integer.valueOf(column.getLength()));
		}

		/** The column's length; 0 for a column not added. */
		public int getColumnLength(WIATable table, String column)
		{
			Integer length = columnLengths.get(key(table.getCreator(), table.getName(), column));
			return length == null ? 0 : length.intValue();
		}

		public void addMcfkIndex(McfkCandidateIndex index)
		{
			List<McfkCandidateIndex> list = mcfkIndexMap.get(index.getTable());
			if (list == null)
			{
				list = new ArrayList<McfkCandidateIndex>();
				mcfkIndexMap.put(index.getTable(), list);
			}
			list.add(index);
		}

		public Map<WIATable, List<McfkCandidateIndex>> getMcfkIndexMap()
		{
			return mcfkIndexMap;
		}

		private static String key(String schema, String table, String column)
		{
			return schema + "." + table + "." + column;
		}
	}
}
