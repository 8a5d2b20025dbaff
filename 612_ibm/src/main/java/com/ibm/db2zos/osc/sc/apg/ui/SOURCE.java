package com.ibm.db2zos.osc.sc.apg.ui;

/**
 * The advisor a recommendation shown on the access plan graph comes from.
 */
public enum SOURCE
{
	IA,
	/** the statistics advisor */
	SA,
	/** the access path advisor */
	APA
}
