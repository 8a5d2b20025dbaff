package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Specifies whether this row represents a physical or a logical partition
 */
public class PartitionKind extends ExplainDataType
{

	/**
	 * There are only two kinds, each with a one-letter code. The constructor is private.
	 */
	public static final PartitionKind LOGICAL = new PartitionKind("L");

	public static final PartitionKind PHYSICAL = new PartitionKind("P");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private PartitionKind(String type)
	{
		super(type);
	}

	/**
	 * Get the PartitionKind for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the PartitionKind, return null if typeDesc is null
	 * @return the PartitionKind
	 */
	public static PartitionKind getType(String typeDesc)
	{
		// Null gives null. An empty or blank string is not special here and ends up as a new
		// unknown instance.
		if (typeDesc == null)
			return null;
		// Matching trims but is case-sensitive: "l" is not LOGICAL.
		if (typeDesc.trim().equals("L"))
			return LOGICAL;
		else if (typeDesc.trim().equals("P"))
			return PHYSICAL;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(PartitionKind.class.getName(),
						"PartitionKind.getType()", "warning!!! new type:" + typeDesc);
			}
			// Any other value, including "", builds a new instance on each call.
			return new PartitionKind(typeDesc);
		}
	}

}
