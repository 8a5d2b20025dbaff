package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for explain info status
 * 
 */
public class ExplainInfoStatus extends ExplainDataType
{
	/**
	 * All the explain tables data will be stored in the repository
	 */
	public static final ExplainInfoStatus FULL = new ExplainInfoStatus("FULL");
	/**
	 * Only store Explain Instance/statement information table data in repository, but there are
	 * several explains tables data existed in user defined schema
	 */
	public static final ExplainInfoStatus EXTERNAL_TABLES = new ExplainInfoStatus("EXTERNAL_TABLES");
	/**
	 * Only store Explain Instance/statement information table data in repository, only plan_table
	 * exists in user defined schema
	 */
	public static final ExplainInfoStatus PLAN_TABLE_ONLY = new ExplainInfoStatus(
			"PLAN_TABLE_ONLY");

	private ExplainInfoStatus(String status)
	{
		super(status);
	}

	/**
	 * Null defaults to FULL rather than null, unlike the getType methods of the other types. Names
	 * must match exactly after trimming. Anything else, blank included, is traced and wrapped
	 * untrimmed in a new instance.
	 */
	public static ExplainInfoStatus getStatus(String status)
	{
		if (status == null)
			return FULL;

		if (status.trim().equals("FULL"))
			return FULL;
		if (status.trim().equals("EXTERNAL_TABLES"))
			return EXTERNAL_TABLES;
		if (status.trim().equals("PLAN_TABLE_ONLY"))
			return PLAN_TABLE_ONLY;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ExplainInfoStatus.class.getName(),
					"ExplainInfoStatus.getStatus()", "warning!!! new type:" + status);

		return new ExplainInfoStatus(status);
	}
}
