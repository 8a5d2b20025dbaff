/*
 * Base for context tabs that build content inside a parent composite given at construction;
 * subclasses create, refresh and dispose that content, sharing key names held as constants.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.swt.widgets.Composite;

public abstract class ContextTab {

	public static final String SCHEMA = "SCHEMA";

	public static final String SQLID = "SQLID";
	
	public static String QUERYNO = "QUERYNO";

	public static String QUERYNO_VALUE = "110";

	public static String GROUP_MEMBER = "GROUP_MEMBER";

	public ContextTab(Composite parent) {
		this.parent = parent;
	}

	protected Composite parent;

	public abstract Composite createContent();

	public abstract void update();

	public abstract void dispose();

	public abstract void setSchemaEnabled(boolean enable);
}
