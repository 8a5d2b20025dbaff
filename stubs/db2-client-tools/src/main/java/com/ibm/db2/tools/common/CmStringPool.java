// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.common;

/** The tools' texts by number; the stand-in has none of the client's texts, so it names the number. */
public class CmStringPool {

	public static String get(int id) {
		return "Client tools message " + id;
	}
}
