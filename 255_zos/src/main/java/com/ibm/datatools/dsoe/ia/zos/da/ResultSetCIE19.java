package com.ibm.datatools.dsoe.ia.zos.da;

/**
 * The candidate columns of the first expansion under the significance-controlled policy,
 * statements by weight. The executor hands on one threshold only (the expansion threshold), so
 * every table reference of a statement above it counts, as under the mild policy (ResultSetCIE15).
 */
public class ResultSetCIE19 extends ResultSetCIE15
{
	ResultSetCIE19()
	{
	}
}
