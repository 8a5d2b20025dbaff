/*
 * Keeps one shared registry that maps each Diagram to its DiagramVisibilityAdapter, so that a
 * diagram's adapter can be found and disposed when the diagram is unregistered.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.visibility;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.DiagramVisibilityAdapter;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * The manager for keeping the visibility of diagram's elements in sync
 *
 */
public class ERDiagramVisibilityManager {

	/** Singleton of manager */
	public static final ERDiagramVisibilityManager INSTANCE = new ERDiagramVisibilityManager();
	/**
	 * Raw map keyed by Diagram, holding exactly one adapter per diagram.
	 */
	private Map map;
	
	
	private ERDiagramVisibilityManager () {
		map = new HashMap();
	}
	
	public void registerDiagram (Diagram diag, DiagramVisibilityAdapter adapter) {
		// The first registration wins; a second adapter for the same diagram is ignored and left
		// undisposed.
		if (!map.containsKey(diag)) {
			map.put(diag, adapter);
		}
	}
	
	public void unregisterDiagram (Diagram diag) {
		// The adapter is disposed before its entry is dropped; unknown diagrams are ignored.
		if (map.containsKey(diag)) {
			((DiagramVisibilityAdapter)map.get(diag)).dispose();
			map.remove(diag);
		}
	}
}
