// Stand-in for org.eclipse.gmf.runtime.diagram.core.util.ViewUtil of the graphical modelling runtime
// (not served): reading and changing notation views (served notation model): their semantic element,
// their (style) features, their identity in the resource, their removal with the edges they hold.
package org.eclipse.gmf.runtime.diagram.core.util;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.PackageUtil;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public final class ViewUtil {

	/** The index that appends a view to its container's children. */
	public static final int APPEND = -1;


	private ViewUtil() {
	}

	/** The view's semantic element, proxies resolved; null if none or it can't be resolved. */
	public static EObject resolveSemanticElement(View view) {
		if (view == null) {
			return null;
		}
		EObject element = view.getElement();
		if (element != null && element.eIsProxy()) {
			element = EcoreUtil.resolve(element, view);
			if (element.eIsProxy()) {
				return null;
			}
		}
		return element;
	}

	/**
	 * The view itself when its kind has the feature, else a node's layout constraint (location, size) when
	 * that has it, else the view's style of the feature's kind (may be null).
	 */
	private static EObject owner(View view, EStructuralFeature feature) {
		EClass featureOwner = feature.getEContainingClass();
		if (featureOwner.isSuperTypeOf(view.eClass())) {
			return view;
		}
		if (view instanceof Node) {
			LayoutConstraint constraint = ((Node) view).getLayoutConstraint();
			if (constraint != null && featureOwner.isSuperTypeOf(constraint.eClass())) {
				return constraint;
			}
		}
		return view.getStyle(featureOwner);
	}

	public static Object getStructuralFeatureValue(View view, EStructuralFeature feature) {
		EObject owner = view == null ? null : owner(view, feature);
		return owner == null ? null : owner.eGet(feature);
	}

	public static void setStructuralFeatureValue(View view, EStructuralFeature feature, Object value) {
		EObject owner = view == null ? null : owner(view, feature);
		if (owner != null) {
			owner.eSet(feature, value);
		}
	}

	/** The view's identity in its resource (its URI fragment); empty when it is in none. */
	public static String getIdStr(View view) {
		Resource resource = view.eResource();
		return resource == null ? "" : resource.getURIFragment(view); //$NON-NLS-1$
	}

	/** The child of the view whose identity is the one given; null if none. */
	public static View getChildByIdStr(View view, String idStr) {
		for (Iterator i = view.getChildren().iterator(); i.hasNext();) {
			View child = (View) i.next();
			if (getIdStr(child).equals(idStr)) {
				return child;
			}
		}
		return null;
	}

	/** The view that holds this view; null for the diagram. */
	public static View getContainerView(View view) {
		EObject container = view.eContainer();
		while (container != null && !(container instanceof View)) {
			container = container.eContainer();
		}
		return (View) container;
	}

	/** The identity of the kind of the view's semantic element ("package.Class"); null without one. */
	public static String getSemanticEClassName(View view) {
		EObject element = view.getElement();
		return element == null ? null : PackageUtil.getID(element.eClass());
	}

	/** Removes the view, its children and every edge that starts or ends at any of them. */
	public static void destroy(View view) {
		if (view == null) {
			return;
		}
		for (Iterator i = new ArrayList(view.getChildren()).iterator(); i.hasNext();) {
			destroy((View) i.next());
		}
		for (Iterator i = new ArrayList(view.getSourceEdges()).iterator(); i.hasNext();) {
			destroy((View) i.next());
		}
		for (Iterator i = new ArrayList(view.getTargetEdges()).iterator(); i.hasNext();) {
			destroy((View) i.next());
		}
		if (view instanceof Edge) {
			((Edge) view).setSource(null);
			((Edge) view).setTarget(null);
		}
		EcoreUtil.remove(view);
	}
}
