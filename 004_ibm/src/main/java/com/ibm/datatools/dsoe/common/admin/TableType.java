/*
 * Defines a fixed set of table-type constants, each built by passing an XML file name to the
 * EnumDataType constructor, and maps short type names back to those constants. Callers share the
 * static instances, so code can compare a lookup result against a constant such as WCC or CACHE.
 */
package com.ibm.datatools.dsoe.common.admin;

public class TableType extends EnumDataType {

	public static final TableType EXPLAIN = new TableType("EXPLAIN.xml");

	public static final TableType LUWEXPLAIN = new TableType("LUWEXPLAIN.xml");

	public static final TableType VPH = new TableType("VPH.xml");

	public static final TableType WCC = new TableType("WCC.xml");

	public static final TableType LUWWCC = new TableType("LUWWCC.xml");

	public static final TableType LUWWAPC = new TableType("LUWWAPC.xml");

	public static final TableType CACHE = new TableType("CACHE.xml");

	public static final TableType MONITOR = new TableType("MONITOR.xml");

	public static final TableType SA = new TableType("SA.xml");

	public static final TableType WIA = new TableType("WIA.xml");

	public static final TableType WQA = new TableType("WQA.xml");

	public static final TableType WSA = new TableType("WSA.xml");

	public static final TableType PLANCOMP = new TableType("PLANCOMP.xml");

	public static final TableType WAPC = new TableType("WAPC.xml");

	public static final TableType SCA = new TableType("SCA.xml");

	/**
	 * Package-private, so code outside this package cannot create instances beyond the constants
	 * declared here.
	 */
	TableType(String type) {
		super(type);
	}

	/**
	 * Matching is exact and case-sensitive: "wcc" returns null, and any unrecognized name also
	 * returns null. A null name throws NullPointerException at the first equals call.
	 */
	public static TableType getTableTypeByName(String name) {
		if (name.equals("WCC")) {
			return WCC;
		} else if (name.equals("WSA")) {
			return WSA;
		} else if (name.equals("WIA")) {
			return WIA;
		} else if (name.equals("WQA")) {
			return WQA;
		} else if (name.equals("PLANCOMP")) {
			return PLANCOMP;
		} else if (name.equals("SA")) {
			return SA;
		} else if (name.equals("CACHE")) {
			return CACHE;
		} else if (name.equals("MONITOR")) {
			return MONITOR;
		} else if (name.equals("EXPLAIN")) {
			return EXPLAIN;
		} else if (name.equals("WAPC")) {
			return WAPC;
		} else if (name.equals("VPH")) {
			return VPH;
		} else if (name.equals("LUWEXPLAIN")) {
			return LUWEXPLAIN;
		} else if (name.equals("LUWWCC")) {
			return LUWWCC;
		} else if (name.equals("LUWWAPC")) {
			return LUWWAPC;
		} else if (name.equals("SCA_SP")) {
			return SCA;
		}
		return null;
	}

}
