package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Why an interesting order is needed: an ORDER BY or a GROUP BY.
 */
public class SortReasonType extends ExplainDataType {

	public static final SortReasonType SORT_BY_ORDERBY = new SortReasonType("ORDERBY");

	public static final SortReasonType SORT_BY_GROUPBY = new SortReasonType("GROUPBY");

	private SortReasonType(String type) {
		super(type);
	}

	public static SortReasonType getType(String typeDesc) {
		if (typeDesc == null)
			return null;
		String t = typeDesc.trim();
		if (t.equals("ORDERBY"))
			return SORT_BY_ORDERBY;
		if (t.equals("GROUPBY"))
			return SORT_BY_GROUPBY;
		return null;
	}
}
