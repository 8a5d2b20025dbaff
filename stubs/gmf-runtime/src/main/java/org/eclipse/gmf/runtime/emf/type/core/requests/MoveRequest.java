// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest of the graphical modelling runtime
// (not served): a request to move elements into a target container (each into the feature given, else the
// target's first containment feature that takes it).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class MoveRequest extends AbstractEditCommandRequest {

	private final EObject targetContainer;

	/** element to move -> containment feature (null: the first that takes it) */
	private final Map elementsToMove = new LinkedHashMap();

	public MoveRequest(TransactionalEditingDomain editingDomain, EObject targetContainer, EObject elementToMove) {
		super(editingDomain);
		this.targetContainer = targetContainer;
		elementsToMove.put(elementToMove, null);
	}

	public MoveRequest(EObject targetContainer, EObject elementToMove) {
		this(domainOf(targetContainer), targetContainer, elementToMove);
	}

	public MoveRequest(TransactionalEditingDomain editingDomain, EObject targetContainer, List elementsToMove) {
		super(editingDomain);
		this.targetContainer = targetContainer;
		for (Iterator i = elementsToMove.iterator(); i.hasNext();) {
			this.elementsToMove.put(i.next(), null);
		}
	}

	public EObject getTargetContainer() {
		return targetContainer;
	}

	public Map getElementsToMove() {
		return elementsToMove;
	}

	/** The feature of the target container the element goes in; null when none takes it. */
	public EReference getTargetFeature(EObject element) {
		EReference feature = (EReference) elementsToMove.get(element);
		if (feature == null) {
			for (Iterator i = targetContainer.eClass().getEAllContainments().iterator(); i.hasNext();) {
				EReference ref = (EReference) i.next();
				if (ref.getEReferenceType().isInstance(element)) {
					return ref;
				}
			}
		}
		return feature;
	}

	public Object getEditHelperContext() {
		return targetContainer;
	}
}
