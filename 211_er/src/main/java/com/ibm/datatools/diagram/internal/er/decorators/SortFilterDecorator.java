/*
 * Shows an icon at the compartment's top right while the primary view of its edit part has
 * automatic sorting or automatic filtering. activate resolves that view and hangs one listener on
 * it and on its sorting and filtering styles; each notification reruns refresh. deactivate
 * detaches the listener from the same objects. refresh first removes the current decoration, then
 * adds a new one only when the part still sits in a viewer and isSortedOrFiltered holds, so
 * repeated refreshes never stack icons.
 */
package com.ibm.datatools.diagram.internal.er.decorators;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * Marks a column or key compartment whose table shows its items sorted or filtered: a filter icon
 * at the compartment's top right while the table's sorting or filtering is automatic.
 */
public class SortFilterDecorator extends AbstractDecorator {

	public static final String SORT_FILTER_DECORATOR_KEY = "SortFilterDecorator"; //$NON-NLS-1$

	/**
	 * One listener serves the view and both styles; any change on them, whatever the feature,
	 * reruns refresh.
	 */
	private final AdapterImpl styleListener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			refresh();
		}
	};

	/**
	 * Kept so that deactivate detaches from the view it attached to, not from whatever the target
	 * resolves later.
	 */
	private View listenedTo;

	public SortFilterDecorator(ERDecorationEditPolicy.ERDecoratorTarget decoratorTarget) {
		super(decoratorTarget);
	}

	private View tableView() {
		org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart part = (org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart) getDecoratorTarget()
				.getAdapter(org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart.class);
		// No part means no view: activate then attaches nothing and isSortedOrFiltered answers
		// false.
		return part == null ? null : part.getPrimaryView();
	}

	public void activate() {
		listenedTo = tableView();
		if (listenedTo != null) {
			listenedTo.eAdapters().add(styleListener);
			// Only styles present now get the listener; refresh attaches none to a style added
			// later.
			addTo(listenedTo.getStyle(NotationPackage.eINSTANCE.getSortingStyle()));
			addTo(listenedTo.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()));
		}
		refresh();
	}

	private void addTo(Object style) {
		// A missing style (null) is skipped.
		if (style instanceof org.eclipse.emf.ecore.EObject) {
			((org.eclipse.emf.ecore.EObject) style).eAdapters().add(styleListener);
		}
	}

	public void deactivate() {
		if (listenedTo != null) {
			listenedTo.eAdapters().remove(styleListener);
			Object sorting = listenedTo.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
			Object filtering = listenedTo.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
			if (sorting != null) {
				((org.eclipse.emf.ecore.EObject) sorting).eAdapters().remove(styleListener);
			}
			if (filtering != null) {
				((org.eclipse.emf.ecore.EObject) filtering).eAdapters().remove(styleListener);
			}
			// Cleared so that a second deactivate removes nothing.
			listenedTo = null;
		}
		super.deactivate();
	}

	/** Whether the table's compartments are sorted or filtered automatically. */
	protected boolean isSortedOrFiltered() {
		View view = tableView();
		if (view == null) {
			return false;
		}
		SortingStyle sorting = (SortingStyle) view.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
		FilteringStyle filtering = (FilteringStyle) view.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		// Either automatic setting is enough; a missing style counts as not automatic.
		return sorting != null && sorting.getSorting() == Sorting.AUTOMATIC_LITERAL
				|| filtering != null && filtering.getFiltering() == Filtering.AUTOMATIC_LITERAL;
	}

	public void refresh() {
		// Removing first keeps at most one icon, and clears it when the state no longer calls for
		// one.
		removeDecoration();
		GraphicalEditPart part = (GraphicalEditPart) getDecoratorTarget().getAdapter(GraphicalEditPart.class);
		// a part out of the viewer's tree (its parent gone) has no viewer to ask
		if (part == null || part.getParent() == null || part.getViewer() == null || !isSortedOrFiltered()) {
			return;
		}
		Image image = ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(
				RDBCoreUIPlugin.getDefault().getBundle(), "/icons/filter_decorate.gif"); //$NON-NLS-1$
		// If the icon isn't in the registry, no decoration is shown, and the old one is already
		// gone.
		if (image != null) {
			setDecoration(getDecoratorTarget().addShapeDecoration(image, IDecoratorTarget.Direction.NORTH_EAST, 0, true));
		}
	}
}
