// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.ve;

import java.awt.event.WindowEvent;

/** A window of an access plan graph. */
public class VEAccessPlanFrame {

	private boolean open = true;

	public void windowClosing(WindowEvent event) {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}
}
