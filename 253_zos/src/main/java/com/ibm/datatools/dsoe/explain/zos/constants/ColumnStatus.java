/*
 * Maps the column-status code to COMPLETE or INCOMPLETE after trimming, so blank or
 * whitespace-only input counts as COMPLETE while null returns null. Any other code is traced when
 * tracing is enabled and wrapped, untrimmed, in a new ColumnStatus.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for column status
 * 
 */
public class ColumnStatus extends ExplainDataType
{
	public static final ColumnStatus COMPLETE = new ColumnStatus("");
	public static final ColumnStatus INCOMPLETE = new ColumnStatus("I");

	private ColumnStatus(String status)
	{
		super(status);
	}

	public static ColumnStatus getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;

		if (typeDesc == null)
			return null;

		if (typeDesc.trim().equals("I"))
			return INCOMPLETE;
		if (typeDesc.trim().equals(""))
			return COMPLETE;

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ColumnStatus.class.getName(), "ColumnStatus.getType()",
					"warning!!! new type:" + typeDesc);

		return new ColumnStatus(typeDesc);
	}
}
