// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.ve;

/** Told whether an access plan graph could be shown. */
public interface VEAccessPlanHandlerInterface {

	void processResult(boolean success);
}
