package com.ibm.datatools.aqt.compatibility;

/**
 * Features that an accelerator may have beyond its base functions, as its information tells them.
 */
public enum ProductFeature {
	/** Incremental update of accelerated tables by replication */
	REPLICATION
}
