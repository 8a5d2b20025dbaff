/*
 * The name, value and group strings of one label.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Label {
	public String getName();
	public String getValue();
	public String getGroup();
}
