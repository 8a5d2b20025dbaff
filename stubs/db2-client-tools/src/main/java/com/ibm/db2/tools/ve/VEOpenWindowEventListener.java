// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.ve;

/** Told how many access plan windows are open. */
public interface VEOpenWindowEventListener {

	void openWindowCountChanged(int count);
}
