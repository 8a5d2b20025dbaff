package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class IndexType extends ExplainDataType
{

	/**
	 * The public constructor allows other IndexType instances. Only these four are returned by
	 * getType for known codes.
	 */
	public static final IndexType TYPE_2 = new IndexType("2");

	public static final IndexType TYPE_1 = new IndexType("1");

	public static final IndexType DATA_PARTITIONED_SECONDARY = new IndexType("D");

	public static final IndexType PARTITIONING = new IndexType("P");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public IndexType(String type)
	{
		super(type);
	}

	/**
	 * Get the index type for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the index type
	 */
	public static IndexType getType(String typeDesc)
	{
		// Null or empty input gives null before charAt, which would otherwise throw on an empty
		// string.
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// Only the first character decides the result: "2X" gives TYPE_2, and " 2" falls to the
		// default because no trimming is done.
		char tChar = typeDesc.charAt(0);
		switch (tChar) {
			case '1':
				return TYPE_1;
			case '2':
				return TYPE_2;
			case 'D':
				return DATA_PARTITIONED_SECONDARY;
			case 'P':
				return PARTITIONING;
			default:
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(IndexType.class.getName(), "IndexType.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				// Unknown input keeps its full text in a new instance on each call.
				return new IndexType(typeDesc);
		}
	}
}
