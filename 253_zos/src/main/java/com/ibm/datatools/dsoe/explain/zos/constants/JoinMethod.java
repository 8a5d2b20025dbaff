package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class JoinMethod extends ExplainDataType
{

	/**
	 * NONE is code "0". It is a real value returned for "0", unlike the null that getType gives
	 * for empty input.
	 */
	public static final JoinMethod NONE = new JoinMethod("0");

	public static final JoinMethod NLJ = new JoinMethod("1");

	public static final JoinMethod SMJ = new JoinMethod("2");

	public static final JoinMethod SORT = new JoinMethod("3");

	public static final JoinMethod HYJ = new JoinMethod("4");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private JoinMethod(String type)
	{
		super(type);
	}

	/**
	 * Get the join method for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the join method
	 */
	public static JoinMethod getType(String typeDesc)
	{
		// Empty and null both give null, so a missing join method differs from NONE.
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// Only the first character counts: "12" gives NLJ. There is no trimming.
		char tChar = typeDesc.charAt(0);
		switch (tChar) {
			case '0':
				return NONE;
			case '1':
				return NLJ;
			case '2':
				return SMJ;
			case '3':
				return SORT;
			case '4':
				return HYJ;
			default:
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(JoinMethod.class.getName(),
							"JoinMethod.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				// Each call with an unknown code makes a separate instance, so two such results
				// are not the same object.
				return new JoinMethod(typeDesc);
		}
	}
}
