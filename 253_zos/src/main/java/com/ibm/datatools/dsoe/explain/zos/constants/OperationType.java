/*
 * A fixed set of fifteen operation kinds of a z/OS access plan, each built once with its name.
 * They serve as the keys of the operation counts that Query.getOperationCounts returns.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

/**
 * Operations of an access plan that are counted for the statement (table scans, index scans,
 * joins, sorts ...).
 */
public class OperationType extends ExplainDataType
{
	public static final OperationType TBSCAN = new OperationType("TBSCAN");
	public static final OperationType IXSCAN = new OperationType("IXSCAN");
	public static final OperationType MIXSCAN = new OperationType("MIXSCAN");
	public static final OperationType I1SCAN = new OperationType("I1SCAN");
	public static final OperationType IXNLIST = new OperationType("IXNLIST");
	public static final OperationType NLJN = new OperationType("NLJN");
	public static final OperationType SMJN = new OperationType("SMJN");
	public static final OperationType HBRDJN = new OperationType("HBRDJN");
	public static final OperationType SORT = new OperationType("SORT");
	public static final OperationType LOJN = new OperationType("LOJN");
	public static final OperationType FOJN = new OperationType("FOJN");
	public static final OperationType STARJN = new OperationType("STARJN");
	public static final OperationType LSTPRFTCH = new OperationType("LSTPRFTCH");
	public static final OperationType INDEXONLY = new OperationType("INDEXONLY");
	public static final OperationType WORKFILE = new OperationType("WORKFILE");

	/**
	 * The constructor is private, so the constants above are the only instances and two references
	 * to the same kind are the same object, whatever equality ExplainDataType defines.
	 */
	private OperationType(String type)
	{
		super(type);
	}
}
