// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.ve;

import java.awt.event.WindowEvent;

/** A window of an access plan graph; the stand-in shows none, so there is nothing to close. */
public class VEAccessPlanFrame {

	public void windowClosing(WindowEvent event) {
	}
}
