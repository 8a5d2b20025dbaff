/*
 * Represents one parallel group row of DSN_PGROUP_TABLE. loadData fills the scalar fields from the
 * current ResultSet row. It turns coded columns into enum constants and, for page ranges, turns
 * hexadecimal page strings into longs. Bad values are reported as warnings on the ExplainInfoImpl
 * instead of stopping the load. Plans, parallel tasks and the first base TableRef are not read
 * here; they arrive through setPlans, setPTasks and setFirstbaseTable, while getFirstBaseTabNo
 * exposes the raw FIRSTBASE number. dispose releases these links, disposing each task before
 * dropping it through EPElementFactory.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ParallelGroup;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.GroupType;
import com.ibm.datatools.dsoe.explain.zos.constants.ParallelMode;
import com.ibm.datatools.dsoe.explain.zos.constants.ParallelStyle;
import com.ibm.datatools.dsoe.explain.zos.constants.PartitionKind;
import com.ibm.datatools.dsoe.explain.zos.constants.RangeKind;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelTasks;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ParallelTasksImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PlansImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ParallelGroupImpl extends ExplainTableElement implements ParallelGroup
{
	private static final String className = ParallelGroupImpl.class.getName();

	private int groupid;
	private int degree;
	private ParallelMode mode;
	private PartitionKind partkind;
	private GroupType grouptype;
	private RangeKind rangekind;

	private double bestTime;
	private int reason;
	private int localcpu;
	private int firstbase;
	private TableRef firstbaseTable;
	private ParallelStyle style;
	private int nkeycols;
	private String lowkey;
	private String highkey;
	private String firstpage;
	/**
	 * Decimal value of firstpage, set only when the range kind is PAGE and the string parses as
	 * hexadecimal; otherwise it keeps its prior value, which is 0 on a new object.
	 */
	private long firstpageInt;
	private String lastpage;
	private long lastpageInt;

	private PlanImpl[] plans;
	private ParallelTaskImpl[] pTasks;

	public ParallelGroupImpl()
	{

	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		degree = data.getInt("DEGREE");
		groupid = data.getInt("GROUPID");
		grouptype = GroupType.getType(data.getString("GROUPTYPE"));
		mode = ParallelMode.getType(data.getString("MODE"));
		partkind = PartitionKind.getType(data.getString("PARTKIND"));
		rangekind = RangeKind.getType(data.getString("RANGEKIND"));

		// BESTTIME is read as text, and a SQL NULL becomes "0.0" before parsing.
		bestTime = Double.parseDouble(data.getString("BESTTIME") != null ? data.getString("BESTTIME") : "0.0");
		reason = data.getInt("REASON");
		localcpu = data.getInt("LOCALCPU");
		firstbase = data.getInt("FIRSTBASE");
		style = ParallelStyle.getType(data.getString("STYLE"));
		// unknown style value: warn about the invalid explain table value
		if (style == null)
		{
			// The tokens name the column and the table in the warning, and loading goes on with
			// style left null.
			String[] tokens = new String[] { "STYLE", "DSN_PGROUP_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		nkeycols = data.getInt("NKEYCOLS");
		lowkey = data.getString("LOWKEY");
		highkey = data.getString("HIGHKEY");
		firstpage = data.getString("FIRSTPAGE");
		lastpage = data.getString("LASTPAGE");

		// Page numbers are converted only for PAGE ranges; other range kinds leave firstpageInt
		// and lastpageInt untouched.
		if (rangekind == RangeKind.PAGE)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "The range kind is Page and get the first page and last page.");
			// Each page is parsed in its own try block, so a bad FIRSTPAGE still lets LASTPAGE
			// load; for example "1A" in base 16 becomes 26. A null string also throws
			// NumberFormatException and lands in the warning branch.
			try
			{
				firstpageInt = Long.parseLong(firstpage, 16); //transform the original string or value to the decimal value
			}
			catch (NumberFormatException e)
			{
				String[] tokens = new String[] { "FIRSTPAGE", "DSN_PGROUP_TABLE" };
				OSCMessage msg = new OSCMessage("03010203", tokens);
				epInfo.addWarnings(msg);
				
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
			try
			{
				lastpageInt = Long.parseLong(lastpage, 16); //transform the original string or value to the decimal value
			}
			catch (NumberFormatException e)
			{
				String[] tokens = new String[] { "LASTPAGE", "DSN_PGROUP_TABLE" };
				OSCMessage msg = new OSCMessage("03010203", tokens);
				epInfo.addWarnings(msg);
				
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}
		// Always true, because invalid values produce warnings rather than a false result.
		return true;
	}

	@Override
	public int getID()
	{
		return groupid;
	}

	@Override
	public int getDegree()
	{
		return degree;
	}

	@Override
	public ParallelMode getMode()
	{
		return mode;
	}

	@Override
	public GroupType getType()
	{
		return grouptype;
	}

	@Override
	public PartitionKind getPartKind()
	{
		return partkind;
	}

	@Override
	public RangeKind getRangeKind()
	{
		return rangekind;
	}

	/**
	 * Wraps the stored array in a new PlansImpl on each call; the array itself comes only from
	 * setPlans.
	 */
	public Plans getPlans()
	{
		return new PlansImpl(plans);
	}

	@Override
	public double getBestTime()
	{
		return bestTime;
	}

	@Override
	public int getReason()
	{
		return reason;
	}

	@Override
	public int getLocalCPU()
	{
		return localcpu;
	}

	@Override
	public TableRef getFirstBase()
	{
		return firstbaseTable;
	}

	@Override
	public ParallelStyle getStyle()
	{
		return style;
	}

	@Override
	public int getKeyCols()
	{
		return nkeycols;
	}

	@Override
	public String getLowKey()
	{
		return lowkey;
	}

	@Override
	public String getHighKey()
	{
		return highkey;
	}

	@Override
	public long getFirstPage()
	{
		return firstpageInt;
	}

	@Override
	public long getLastPage()
	{
		return lastpageInt;
	}

	/**
	 * Like getPlans, this builds a new wrapper around the array supplied by setPTasks.
	 */
	@Override
	public ParallelTasks getTasks()
	{
		return new ParallelTasksImpl(pTasks);
	}

	void setPlans(PlanImpl[] plans)
	{
		this.plans = plans;
	}

	//for memory management
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		// Plans are only unlinked here, while each task is disposed and passed to
		// EPElementFactory.drop before its slot is cleared.
		plans = null;
		if (pTasks != null)
		{
			for (int i = 0; i < pTasks.length; i++)
			{
				pTasks[i].dispose();
				EPElementFactory.drop(pTasks[i]);
				pTasks[i] = null;
			}
			pTasks = null;
		}
		// Of the numeric fields, only firstbase is reset; the other numbers keep their loaded
		// values.
		firstbase = 0;
		firstbaseTable = null;
		mode = null;
		partkind = null;
		grouptype = null;
		rangekind = null;
		style = null;
		lowkey = null;
		highkey = null;
		firstpage = null;
		lastpage = null;
	}

	/**
	 * Returns the FIRSTBASE table number as read, whether or not a TableRef has been set.
	 */
	int getFirstBaseTabNo()
	{
		return firstbase;
	}

	void setFirstbaseTable(TableRef firstbaseTable)
	{
		this.firstbaseTable = firstbaseTable;
	}

	void setPTasks(ParallelTaskImpl[] tasks)
	{
		pTasks = tasks;
	}

}
