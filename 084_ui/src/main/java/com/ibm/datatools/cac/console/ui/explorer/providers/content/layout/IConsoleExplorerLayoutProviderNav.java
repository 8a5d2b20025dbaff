package com.ibm.datatools.cac.console.ui.explorer.providers.content.layout;

/**
 * How the console explorer lays out its elements: the children of an element, the known
 * (saved) connections read in at start, and the children of a connected server.
 */
public interface IConsoleExplorerLayoutProviderNav {

	public Object[] getChildren(Object parentElement);

	public void initializeKnownServers(Object parent);

	public void initializeDiscoveredServers(Object parent);

	public Object[] displayServerChildren(Object server);

	public Object organizeChildren(Object oldParent);
}
