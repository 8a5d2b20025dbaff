package com.ibm.datatools.cac.console.ui.services;

import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;

/*
 * console explorer content service interface : console explorer content providers should implement
 */
public interface IConsoleExplorerContentService {
	/**
	 * Adds element to the explorer tree. The two-argument form also names the node it belongs
	 * under.
	 */
	public void addNode(Object element);

	public void addNode(final Object element, final Object node);
	
	public void addKnownServer(final Object node);
	
	public IRootNode getRootNode();
	
	/**
	 * expand the entry that has been passed as parameter
	 * @param element
	 */
	public void expandNode(EObject element);
	
	/**
	 * expand the server tree node based on its name
	 * @param name
	 */
	public void expandNode(String name);
	
	/**
	 * Expands node down to the given number of tree levels.
	 */
	public void expandNode(Object node, int level);

	/**
	 * refresh the console explorer
	 */
	public void refreshServerExplorer();
	
	/**
	 * updates the selection
	 */
	public void updateSelection(final ISelection selection);

	/**
	 * refresh a single node
	 */
	public void refreshNode(Object node);
	
	/**
	 * collapse all the expanded entries
	 */
	public void collapseAll();
	
	/**
	 * Connected and disconnected servers are returned as separate arrays.
	 */
	public IOperatorNode[] getAllConnectedServers();

	public IOperatorNode[] getAllDisconnectedServers();
	
	/**
	 * Takes an array, so several selected servers can be handled in one call.
	 */
	public void disconnectServers(final IOperatorNode[] nodes);
	
	public void removeNode(final Object parent, final Object element);
	
	public void deleteServer(final IOperatorNode[] nodes);
	
	public void connectServer(Object node);
	
	public void selectAndReveal(final ISelection selection);
}
