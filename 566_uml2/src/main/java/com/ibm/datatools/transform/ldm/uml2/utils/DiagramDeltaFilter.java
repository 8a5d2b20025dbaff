package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;
import com.ibm.xtools.comparemerge.emf.fuse.filters.AbstractDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Hides the deltas on the diagrams of the target model: the generated model has none, so its merge
 * would otherwise delete or change the diagrams drawn in the existing model.
 */
public class DiagramDeltaFilter extends AbstractDeltaFilter {

	public DiagramDeltaFilter(boolean isVisible, boolean isInitiallyEnabled) {
		super(LdmToUmlTransformMessages.DiagramDeltaFilter_label,
				LdmToUmlTransformMessages.DiagramDeltaFilter_label,
				isVisible, isInitiallyEnabled);
	}

	@Override
	public boolean filterDelta(DeltaInfo deltaInfo) {
		return !isDiagramContent(deltaInfo.getAffectedTargetEObject())
				&& !isDiagramContent(deltaInfo.getDeltaTargetObject())
				&& !isDiagramContent(deltaInfo.getDeltaSourceObject());
	}

	/**
	 * A view of a diagram, an element inside one, or an element holding diagrams (such as the
	 * annotation a model keeps its diagrams in).
	 */
	private boolean isDiagramContent(Object object) {
		if (!(object instanceof EObject)) {
			return false;
		}
		for (EObject o = (EObject) object; o != null; o = o.eContainer()) {
			if (o instanceof View) {
				return true;
			}
		}
		for (Iterator<EObject> it = ((EObject) object).eContents().iterator(); it.hasNext();) {
			if (it.next() instanceof View) {
				return true;
			}
		}
		return false;
	}
}
