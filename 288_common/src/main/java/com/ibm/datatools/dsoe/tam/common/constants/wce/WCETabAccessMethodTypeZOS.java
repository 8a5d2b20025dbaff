package com.ibm.datatools.dsoe.tam.common.constants.wce;

/**
 * Access methods only reported for z/OS; like the base, constants are built with the parent
 * constructor.
 */
public class WCETabAccessMethodTypeZOS extends WCETabAccessMethodType
{
	/**
	 * multiple index scan, only apply for ZOS
	 */
	public static final WCETabAccessMethodType MULTIPLE_INDEX_SCAN = new WCETabAccessMethodType("MULTIPLE INDEX SCAN");

	/**
	 * inlist index scan, only apply fro ZOS
	 */
	public static final WCETabAccessMethodType INLIST_INDEX_SCAN = new WCETabAccessMethodType("IN-LIST INDEX SCAN");

	/**
	 * list prefetch, only apply for ZOS
	 */
	public static final WCETabAccessMethodType LIST_PREFETCH = new WCETabAccessMethodType("LIST PREFETCH");

	/**
	 * sequential prefetch, only apply for ZOS
	 */
	public static final WCETabAccessMethodType SEQUENTIAL_PREFETCH = new WCETabAccessMethodType("SEQUENTIAL PREFETCH");

	/**
	 * one fetch access, only apply for ZOS
	 */
	public static final WCETabAccessMethodType ONE_FETCH_ACCESS = new WCETabAccessMethodType("ONE FETCH ACCESS");
	
	/**
	 * hash access, only apply for ZOS
	 */
	public static final WCETabAccessMethodType HASH_ACCESS = new WCETabAccessMethodType("HASH ACCESS");
	
	/**
	 * parallelism access, only apply for ZOS
	 */
	public static final WCETabAccessMethodType PAROLISM_ACCESS = new WCETabAccessMethodType("PAROLISM ACCESS");

	/**
	 * Protected so only subclasses create z/OS instances; the constants above do not go through
	 * it.
	 */
	protected WCETabAccessMethodTypeZOS(String type)
	{
		super(type);
	}
}
