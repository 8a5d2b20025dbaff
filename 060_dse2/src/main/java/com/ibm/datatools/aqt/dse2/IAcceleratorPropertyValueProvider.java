package com.ibm.datatools.aqt.dse2;

/**
 * Supplies values for accelerator navigator nodes, looked up by one of the property name constants
 * below.
 */
public interface IAcceleratorPropertyValueProvider {
	/**
	 * Returns the value of the specified property
	 * @param node - navigator node
	 * @param prop - property name
	 * @return property value
	 */
	public Object getPropertyValue(Object node, String prop);
	
	/**
	 * These strings are lookup keys, not display text, so renaming one breaks every caller that
	 * passes the old literal.
	 */
	public static final String PROP_ICON="icon"; //$NON-NLS-1$
	public static final String PROP_NAME="name"; //$NON-NLS-1$
	public static final String PROP_SIZE="size"; //$NON-NLS-1$
	public static final String PROP_ACCELERATION="acceleration";   //$NON-NLS-1$
	public static final String PROP_STATUS="status";  //$NON-NLS-1$
	public static final String PROP_USED_SPACE="used_space";  //$NON-NLS-1$
	public static final String PROP_ACTIVE_REQUESTS="active_requests";  //$NON-NLS-1$
	public static final String PROP_REPLICATION="replication";  //$NON-NLS-1$

}
