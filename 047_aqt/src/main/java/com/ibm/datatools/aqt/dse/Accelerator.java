package com.ibm.datatools.aqt.dse;

/**
 * An accelerator attached to a database: a real one (not virtual), with the status and
 * information that its stored procedures give.
 */
public class Accelerator extends AbstractAccelerator {

	public Accelerator(String name, AcceleratorCategory category) {
		super(name, category, false);
	}
}
