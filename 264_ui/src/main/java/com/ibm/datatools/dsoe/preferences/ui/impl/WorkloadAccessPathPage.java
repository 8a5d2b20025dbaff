/*
 * A query access-path preference page switched into workload mode.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

public class WorkloadAccessPathPage extends QueryAccessPathPage {

	public WorkloadAccessPathPage() {
		super();
		setWorkload(true);
	}
}
