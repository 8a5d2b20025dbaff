package com.ibm.datatools.diagram.internal.core.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;

/**
 * The dependencies of an object dropped on a dependency diagram: the object the analysis started
 * from, and each relationship the analysis found from a source object to a target object.
 */
public class DiagramDependency {

	/** One relationship of the analysis: its source depends on its target. */
	public static class DependencyRelationships {
		private final EObject source;
		private final EObject target;

		public DependencyRelationships(EObject source, EObject target) {
			this.source = source;
			this.target = target;
		}

		public EObject getSource() {
			return source;
		}

		public EObject getTarget() {
			return target;
		}
	}

	private final EObject source;
	private final DependencyRelationships[] dependencies;

	public DiagramDependency(DependencyImpactDescription[] descriptions, EObject source) {
		this.source = source;
		List relationships = new ArrayList();
		for (int i = 0; descriptions != null && i < descriptions.length; i++) {
			EObject[] sources = descriptions[i].getSource();
			for (int j = 0; sources != null && j < sources.length; j++) {
				relationships.add(new DependencyRelationships(sources[j], descriptions[i].getTarget()));
			}
		}
		this.dependencies = (DependencyRelationships[]) relationships.toArray(new DependencyRelationships[relationships.size()]);
	}

	/** The object the analysis started from. */
	public EObject getSource() {
		return source;
	}

	public DependencyRelationships[] getDependencies() {
		return dependencies;
	}
}
