package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class GroupType extends ExplainDataType
{

	/**
	 * Codes are matched after trimming. The constructor is public, so instances other than these
	 * constants can exist.
	 */
	public static final GroupType TABACCESS = new GroupType("A");

	public static final GroupType TABACCESS_JOIN = new GroupType("AJ");

	public static final GroupType TABACCESS_JOIN_SORT = new GroupType("AJS");

	public static final GroupType TABACCESS_SORT = new GroupType("AS");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public GroupType(String type)
	{
		super(type);
	}

	/**
	 * Get the group type for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is null
	 * @return the group type
	 */
	public static GroupType getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;
		// Matching is exact and case-sensitive after trimming. "aj" is not TABACCESS_JOIN.
		if (typeDesc.trim().equals("A"))
			return TABACCESS;
		else if (typeDesc.trim().equals("AJ"))
			return TABACCESS_JOIN;
		else if (typeDesc.trim().equals("AJS"))
			return TABACCESS_JOIN_SORT;
		else if (typeDesc.trim().equals("AS"))
			return TABACCESS_SORT;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(GroupType.class.getName(), "GroupType.getType()",
						"warning!!! new type:" + typeDesc);
			}
			// An unrecognized code gets a fresh instance on every call, and the trace warning
			// appears only when tracing is on.
			return new GroupType(typeDesc);
		}
	}

}
