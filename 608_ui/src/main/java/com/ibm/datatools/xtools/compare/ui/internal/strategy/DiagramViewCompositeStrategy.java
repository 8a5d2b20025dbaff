/*
 * Builds a single diagram-view group. generateComposites creates nothing here. analyzeComposites
 * discards the composites it is given and replaces them with one composite that wraps the
 * composite delta of every container found in the shared "DiagramDeltaContainerMap". When that map
 * is absent or holds no containers, the list is left empty.
 */
package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.diagram.notation.strategy.DiagramDeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.AbstractHierarchicalCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiagramViewCompositeStrategy extends
		AbstractHierarchicalCompositeStrategy {
	protected void generateComposites(List deltas, Matcher matcher,
			CompositeCreator creator) {
		// noop.
	}

	@Override
	public void analyzeComposites(List composites, Matcher matcher,
			CompositeCreator creator) {
		// Cleared first so that, with no diagram map or no containers, the caller ends up with no
		// composites at all.
		composites.clear();
		Map diagramsMap = (Map) getExtendedContainer("DiagramDeltaContainerMap"); //$NON-NLS-1$
		if (diagramsMap != null) {
			List diagramComposites = new ArrayList();

			Iterator iter = diagramsMap.values().iterator();
			while (iter.hasNext()) {
				DiagramDeltaContainer diagramDeltaContainer = (DiagramDeltaContainer) iter
						.next();
				diagramComposites.add(diagramDeltaContainer.getCompositeDelta());
			}

			// No empty group is created. With two diagram containers, the result is one composite
			// holding two child composites.
			if (diagramComposites.size() > 0)
			{
				String name = Messages.getString("DiagramViewCompositeStrategy.DiagramViewName"); //$NON-NLS-1$
				String description = Messages.getString("DiagramViewCompositeStrategy.DiagramViewDescription"); //$NON-NLS-1$
				CompositeDelta composite = creator.createComposite(diagramComposites,
						false, false, name, description);
				composites.add(composite);
			}
		}
	}
}
