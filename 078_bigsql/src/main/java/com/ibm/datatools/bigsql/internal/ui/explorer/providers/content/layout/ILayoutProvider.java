package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout;

/**
 * A layout of the Big SQL explorer nodes: the children shown under a parent node.
 */
public interface ILayoutProvider {

	public Object[] getChildren(Object parent);

}
