package com.ibm.datatools.dsoe.wcc;

/**
 * The WSA type for statistics analysis, WIA for index analysis,
 * WQA for query analysis, WAPA for access path analysis.
 */
public class WorkloadInfoType {
	private final String type;

	private WorkloadInfoType(String type) {
		this.type = type;
	}

	/**
	 * Comparison is by identity, which works because the private constructor limits instances to
	 * the constants below. WIA and WHATIF share one class name. WAPA, UT and any other type return
	 * null.
	 */
	public String getOEClassName()
	{
		if(this == WSA)
		{
			return "com.ibm.db2zos.osc.dc.wsa.generate.WLStatisticsAnalysisInfoImpl";
		}
		else if(this == WIA || this == WHATIF)
		{
			return "com.ibm.db2zos.osc.dc.ia.impl.WorkloadIndexAnalysisInfoImpl";
		}
		else if(this == WQA)
		{
			return "com.ibm.db2zos.osc.dc.wqa.WorkloadQueryAnalysisInfoImpl";
		}
		else if(this == SW)
		{
			return "com.ibm.db2zos.osc.dc.sw.impl.ServiceWorkloadInfoImpl";
		}
		else if(this == WAQT)
		{
			return "com.ibm.datatools.dsoe.waqt.WorkloadAQTAnalysisInfo";
		}
		return null;
	}

	/**
	 * The text is the code that was passed to the constructor, for example "WSA".
	 */
	@Override
	public final String toString() {
		return type;
	}

	/**
	 * Statistics Analysis - Workload Statistics Analysis
	 * 
	 */
	public static final WorkloadInfoType WSA = new WorkloadInfoType("WSA");

	/**
	 * Index Analysis - Workload Index Analysis
	 * 
	 */
	public static final WorkloadInfoType WIA = new WorkloadInfoType("WIA");
	
	/**
	 * Advanced Query Transformation 
	 * 
	 */
	public static final WorkloadInfoType WAQT = new WorkloadInfoType("WAQT");
	
	/**
	 * Query Analysis - Workload Query Analysis
	 * 
	 */
	public static final WorkloadInfoType WQA = new WorkloadInfoType("WQA");

	/**
	 * There is no case for this type in getOEClassName, so it yields null there.
	 */
	public static final WorkloadInfoType WAPA = new WorkloadInfoType("WAPA");
	
	public static final WorkloadInfoType SW = new WorkloadInfoType("SW");

    public static final WorkloadInfoType WHATIF = new WorkloadInfoType("WHATIF");
    /** the result of testing candidate indexes */
    public static final WorkloadInfoType WTCI = new WorkloadInfoType("WTCI");
    public static final WorkloadInfoType UT = new WorkloadInfoType("UT");
    /** the statistical views advice of an LUW workload */
    public static final WorkloadInfoType WSVA = new WorkloadInfoType("WSVA");
    /** the table organisation advice of an LUW workload */
    public static final WorkloadInfoType WTSA = new WorkloadInfoType("WTSA");
    /** the test of candidate table organisations of an LUW workload */
    public static final WorkloadInfoType WTCTO = new WorkloadInfoType("WTCTO");

    /** the table acceleration advice of a z/OS workload */
    public static final WorkloadInfoType WTAA = new WorkloadInfoType("WTAA");
    /** the test of candidate accelerated tables of a z/OS workload */
    public static final WorkloadInfoType WTCTA = new WorkloadInfoType("WTCTA");
    /** the design advice (indexes, MQTs, MDC tables, partitionings) of an LUW workload */
    public static final WorkloadInfoType WDA = new WorkloadInfoType("WDA");

    private static final String[] CODES = { "WSA", "WIA", "WAQT", "WQA", "WAPA", "SW", "WHATIF", "WTCI", "UT", "WSVA", "WTSA", "WTCTO", "WTAA", "WTCTA", "WDA" };

    /**
     * The number of this type in the TYPE column of the LUW advisor info table: 1 for WSA, 2 for
     * WIA ... in the order the types are declared.
     */
    public final int toInt() {
        return java.util.Arrays.asList(CODES).indexOf(type) + 1;
    }
}
