/*
 * A contract for building a URL string and an optional-properties string from Properties, and for
 * parsing a URL back into Properties.
 */
package com.ibm.datatools.connection;

import java.util.Properties;

public interface IDatabaseConnectionURLGenerator {
	public String generateURL(Properties urlProperties);
	public String generateOptionalProperties(Properties urlProperties);
	public Properties parseURL(String url);
}
