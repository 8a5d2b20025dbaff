package com.ibm.datatools.dsoe.wda.common;

/**
 * What the design advisor recommends doing with an object: create a new one, drop an unused one,
 * keep an existing one, or rebuild a table with a new organization or partitioning.
 */
public enum WDAAction {
	CREATE, DROP, KEEP, REBUILD
}
