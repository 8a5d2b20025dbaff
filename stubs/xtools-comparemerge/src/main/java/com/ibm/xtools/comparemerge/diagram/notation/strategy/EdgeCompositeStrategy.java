// Stand-in for com.ibm.xtools.comparemerge.diagram.notation.strategy.EdgeCompositeStrategy of the compare-merge
// framework (another product, not served): the deltas of a diagram edge (its addition or deletion with the additions
// and deletions of references to it, such as its ends' edge lists) as one composite, named after the edge.
package com.ibm.xtools.comparemerge.diagram.notation.strategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.Edge;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public class EdgeCompositeStrategy implements CompositeDeltaStrategy {

	public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {
		for (Iterator it = new ArrayList(deltaContainer.getDeltas()).iterator(); it.hasNext();) {
			Delta delta = (Delta) it.next();
			if (!(delta instanceof ListDelta) || !(((ListDelta) delta).getObject() instanceof Edge) || delta.getParent() != null) {
				continue;
			}
			Edge edge = (Edge) ((ListDelta) delta).getObject();
			List members = new ArrayList();
			members.add(delta);
			String edgeId = ((ListDelta) delta).getObjectMatchingId();
			for (Iterator o = deltaContainer.getDeltas().iterator(); o.hasNext();) {
				Delta other = (Delta) o.next();
				if (other != delta && other.getParent() == null && other instanceof ListDelta
						&& edgeId.equals(((ListDelta) other).getObjectMatchingId())) {
					members.add(other);
				}
			}
			if (members.size() > 1) {
				String name = getShortDescription(edge);
				deltaContainer.addDelta(DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
						deltaContainer.getContributor(), members, true, name, name));
			}
		}
	}

	protected String getShortDescription(Edge edge) {
		return getObjectName(edge.getElement() == null ? edge : edge.getElement());
	}

	/** An element's name, else its kind. */
	protected String getObjectName(EObject object) {
		EStructuralFeature name = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = name == null ? null : object.eGet(name);
		return value instanceof String ? (String) value : object.eClass().getName();
	}
}
