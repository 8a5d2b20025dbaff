package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.FKColumnViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.MartViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.NonPKColumnViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.PKColumnViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.Reference2ViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.ReferenceViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.TableColumnItemCompartmentViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.TableNameViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.TablePKeyItemCompartmentViewFactory;
import com.ibm.datatools.aqt.martmodel.diagram.view.factories.TableViewFactory;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class MartViewProvider extends AbstractViewProvider {

	/**
	 * @generated
	 */
	protected Class getDiagramViewClass(IAdaptable semanticAdapter,
			String diagramKind) {
		EObject semanticElement = getSemanticElement(semanticAdapter);
		if ("Mart".equals(diagramKind)
				&& MartVisualIDRegistry.getDiagramVisualID(semanticElement) != -1) {
			return MartViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		if (containerView == null) {
			return null;
		}
		IElementType elementType = getSemanticElementType(semanticAdapter);
		EObject domainElement = getSemanticElement(semanticAdapter);
		int visualID;
		if (semanticHint == null) {
			// Semantic hint is not specified. Can be a result of call from CanonicalEditPolicy.
			// In this situation there should be NO elementType, visualID will be determined
			// by VisualIDRegistry.getNodeVisualID() for domainElement.
			if (elementType != null || domainElement == null) {
				return null;
			}
			visualID = MartVisualIDRegistry.getNodeVisualID(containerView,
					domainElement);
		} else {
			visualID = MartVisualIDRegistry.getVisualID(semanticHint);
			if (elementType != null) {
				// Semantic hint is specified together with element type.
				// Both parameters should describe exactly the same diagram element.
				// In addition we check that visualID returned by VisualIDRegistry.getNodeVisualID() for
				// domainElement (if specified) is the same as in element type.
				if (!MartElementTypes.isKnownElementType(elementType)
						|| (!(elementType instanceof IHintedType))) {
					return null; // foreign element type
				}
				String elementTypeHint = ((IHintedType) elementType)
						.getSemanticHint();
				if (!semanticHint.equals(elementTypeHint)) {
					return null; // if semantic hint is specified it should be the same as in element type
				}
				if (domainElement != null
						&& visualID != MartVisualIDRegistry
								.getNodeVisualID(containerView, domainElement)) {
					return null; // visual id for node EClass should match visual id from element type
				}
			} else {
				if (!"Mart".equals(MartVisualIDRegistry
						.getModelID(containerView))) {
					return null; // foreign diagram
				}
				switch (visualID) {
				case 1001: // table
				case 2001: // non-key column
				case 2002: // primary key column
				case 2003: // foreign key column
					if (domainElement == null
							|| visualID != MartVisualIDRegistry
									.getNodeVisualID(containerView,
											domainElement)) {
						return null; // visual id in semantic hint should match visual id for domain element
					}
					break;
				case 4001: // table name
				case 5001: // table column compartment
				case 5002: // table primary key compartment
					if (1001 != MartVisualIDRegistry
							.getVisualID(containerView)
							|| containerView.getElement() != domainElement) {
						return null; // wrong container
					}
					break;
				default:
					return null;
				}
			}
		}
		return getNodeViewClass(containerView, visualID);
	}

	/**
	 * @generated
	 */
	protected Class getNodeViewClass(View containerView, int visualID) {
		if (containerView == null
				|| !MartVisualIDRegistry.canCreateNode(containerView, visualID)) {
			return null;
		}
		switch (visualID) {
		case 1001:
			return TableViewFactory.class;
		case 2001:
			return NonPKColumnViewFactory.class;
		case 2002:
			return PKColumnViewFactory.class;
		case 2003:
			return FKColumnViewFactory.class;
		case 4001:
			return TableNameViewFactory.class;
		case 5001:
			return TableColumnItemCompartmentViewFactory.class;
		case 5002:
			return TablePKeyItemCompartmentViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (!MartElementTypes.isKnownElementType(elementType)
				|| (!(elementType instanceof IHintedType))) {
			return null; // foreign element type
		}
		String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
		if (elementTypeHint == null) {
			return null; // our hint is visual id and must be specified
		}
		if (semanticHint == null) {
			// Semantic hint is not specified. It can be a result of call from CanonicalEditPolicy. 
			// In this situation there should be NO elementType, visualID will be determined
			// by VisualIDRegistry.getLinkWithClassVisualID() for domainElement.
		} else if (!elementTypeHint.equals(semanticHint)) {
			return null; // if semantic hint is specified it should be the same as in element type
		}
		int visualID = MartVisualIDRegistry.getVisualID(elementTypeHint);
		EObject domainElement = getSemanticElement(semanticAdapter);
		if (domainElement != null
				&& visualID != MartVisualIDRegistry
						.getLinkWithClassVisualID(domainElement)) {
			return null; // visual id for link EClass should match visual id from element type
		}
		return getEdgeViewClass(visualID);
	}

	/**
	 * @generated
	 */
	protected Class getEdgeViewClass(int visualID) {
		switch (visualID) {
		case 3001:
			return ReferenceViewFactory.class;
		case 3002:
			return Reference2ViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private IElementType getSemanticElementType(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		return (IElementType) semanticAdapter.getAdapter(IElementType.class);
	}
}
