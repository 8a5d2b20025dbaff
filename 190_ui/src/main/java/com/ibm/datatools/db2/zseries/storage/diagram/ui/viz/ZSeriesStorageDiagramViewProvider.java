/*
 * Picks notation view classes for nodes and edges, but only in diagrams that carry one of two
 * storage diagram annotation sources; in any other diagram both methods return null and supply no
 * view class.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.views.AttributeCompartmentView;
import com.ibm.datatools.viz.sqlmodel.ui.internal.views.DependencyView;
import com.ibm.datatools.viz.sqlmodel.ui.internal.views.NameCompartmentOnlyView;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;

public class ZSeriesStorageDiagramViewProvider extends AbstractViewProvider {

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {

		// Only requests with no (null or empty) semantic hint are handled, so requests carrying an
		// explicit hint fall through.
		if ((semanticHint == null || semanticHint.equals("")) && isZSeriesStorageDiagram(containerView.getDiagram())) { //$NON-NLS-1$
 
			// A semantic element that is not a UML Element fails this cast.
			Element element = (Element) getSemanticElement(semanticAdapter);

			if (element != null) {

				// Table space and storage group elements get attribute compartments, while a
				// database instance does so only when it is a Component; for example, a database
				// instance stereotype on a non-Component element falls to the name-only view.
				if (element.isStereotypeApplied(ZSeriesStorageProfile.TABLESPACE) ||
					( element.isStereotypeApplied(ZSeriesStorageProfile.DATABASEINSTANCE) && (element instanceof Component) ) ||
					element.isStereotypeApplied(ZSeriesStorageProfile.STORAGEGROUP)) {

					return AttributeCompartmentView.class;
				}
				else {

					return NameCompartmentOnlyView.class;
				}
			}
		}

		return null;
	}

	private boolean isZSeriesStorageDiagram(Diagram diagram) {

		EList<?> list = diagram.getEAnnotations();
		Iterator<?> iterator = list.iterator();

		while (iterator.hasNext()) {
			EAnnotation annotation = (EAnnotation) iterator.next();
			// Returns on the first matching annotation, so a diagram with no annotations is never
			// treated as a storage diagram.
			if (annotation.getSource().equals("ZSeriesStorageDiagram") || //$NON-NLS-1$
				annotation.getSource().equals("ZSeriesStorageOverviewDiagram")) { //$NON-NLS-1$

				return true;
			}
		}

		return false;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
	
		if (isZSeriesStorageDiagram(containerView.getDiagram())) {

			// Every connection in a storage diagram is drawn as a dependency, whatever its
			// semantic element or hint.
			return DependencyView.class;
		}

		return null;
	}
}
