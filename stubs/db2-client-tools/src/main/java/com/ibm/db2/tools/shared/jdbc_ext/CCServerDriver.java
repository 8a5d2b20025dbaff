// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.shared.jdbc_ext;

/** The client's server driver (its JNI layer); the stand-in has none to load. */
public class CCServerDriver {

	public CCServerDriver() {
	}
}
