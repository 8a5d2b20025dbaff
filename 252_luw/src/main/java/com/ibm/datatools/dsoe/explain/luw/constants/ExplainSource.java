package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Where an explained statement came from: the package cache, the catalog, this tool's own
 * explain tables (DSOE) or a captured workload (OSC).
 */
public class ExplainSource extends ExplainDataType {

	public static final ExplainSource CACHE = new ExplainSource("CACHE");

	public static final ExplainSource CATALOG = new ExplainSource("CATALOG");

	public static final ExplainSource DSOE = new ExplainSource("DSOE");

	public static final ExplainSource OSC = new ExplainSource("OSC");

	private ExplainSource(String type) {
		super(type);
	}

	public static ExplainSource getType(String typeDesc) {
		if (typeDesc == null)
			return null;
		String t = typeDesc.trim();
		if (t.equals("CACHE"))
			return CACHE;
		else if (t.equals("CATALOG"))
			return CATALOG;
		else if (t.equals("DSOE"))
			return DSOE;
		else if (t.equals("OSC"))
			return OSC;
		return new ExplainSource(t);
	}
}
