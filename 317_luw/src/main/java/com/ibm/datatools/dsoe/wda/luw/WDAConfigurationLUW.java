package com.ibm.datatools.dsoe.wda.luw;

import java.util.Properties;

/**
 * The design advisor's settings for DB2 for LUW, kept as properties; the explain tables (where
 * the advisor's ADVISE_* tables stand) are under the schema EXPLAIN_TABLE_SCHEMA.
 */
public class WDAConfigurationLUW {

	public static final String EXPLAIN_TABLE_SCHEMA = "EXPLAIN_TABLE_SCHEMA";

	private final Properties props = new Properties();

	public WDAConfigurationLUW() {
	}

	public WDAConfigurationLUW(Properties p) {
		if (p != null)
			props.putAll(p);
	}

	public String getExplainTableSchema() {
		return props.getProperty(EXPLAIN_TABLE_SCHEMA);
	}

	public void setExplainTableSchema(String schema) {
		props.setProperty(EXPLAIN_TABLE_SCHEMA, schema);
	}

	public Properties getProperties() {
		return props;
	}
}
