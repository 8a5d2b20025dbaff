/*
 * Server-name placeholder and URL path prefixes. SERVER_ESCAPED is SERVER with regex-escaped
 * braces.
 */
package com.ibm.datatools.oslc.domain;

public interface IServerParameter {
	static final String SERVER_ESCAPED = "\\{SERVER_NAME\\}";
	static final String SERVER = "{SERVER_NAME}";
	static final String PREFIX = "/rep/tool";
	static final String PREFIX_UI = "/rep/tools";
	static final String INTERNAL = "/internal";
}
