// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy of the graphical
// modelling runtime (not served): keeps the child views of its host's view in step with the semantic
// children of the host's element (getSemanticChildrenList): on activation and on each change of the
// element, views of elements no longer there are deleted and views are made for elements that have none
// (of the kind and semantic hint of getViewDescriptor, by getCreateViewCommand), then the host refreshes.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public abstract class CanonicalEditPolicy extends AbstractEditPolicy {

	/** Hears the changes of the semantic element. */
	private final AdapterImpl listener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (!notification.isTouch()) {
				CanonicalEditPolicy.this.notifyChanged(notification);
			}
		}
	};

	private EObject listenedTo;

	private boolean enabled = true;

	private boolean active;

	/** The semantic children that should each have a view under the host's view. */
	protected abstract List getSemanticChildrenList();

	protected IGraphicalEditPart host() {
		return (IGraphicalEditPart) getHost();
	}

	protected EObject resolveSemanticElement() {
		return host().resolveSemanticElement();
	}

	/** The child views of the host's view. */
	protected List getViewChildren() {
		View view = host().getNotationView();
		return view == null ? new ArrayList() : new ArrayList(view.getChildren());
	}

	public void activate() {
		super.activate();
		active = true;
		listenedTo = resolveSemanticElement();
		if (listenedTo != null) {
			listenedTo.eAdapters().add(listener);
		}
		refreshOnActivate();
	}

	public void deactivate() {
		if (listenedTo != null) {
			listenedTo.eAdapters().remove(listener);
			listenedTo = null;
		}
		active = false;
		super.deactivate();
	}

	protected void refreshOnActivate() {
		refresh();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Hands a change of the semantic element on to handleNotificationEvent. */
	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	/** Refreshes when the semantic element changes. */
	protected void handleNotificationEvent(Notification notification) {
		if (shouldHandleNotificationEvent(notification)) {
			refresh();
		}
	}

	protected boolean shouldHandleNotificationEvent(Notification notification) {
		return notification.getNotifier() == listenedTo;
	}

	/** Deletes the orphaned views, makes the missing ones and refreshes the host. */
	public void refresh() {
		if (!isEnabled() || !active || resolveSemanticElement() == null) {
			return;
		}
		List semanticChildren = new ArrayList(getSemanticChildrenList());
		List viewChildren = getViewChildren();
		List orphaned = new ArrayList();
		Set represented = new HashSet();
		for (Iterator i = viewChildren.iterator(); i.hasNext();) {
			View view = (View) i.next();
			EObject element = view.getElement();
			if (isOrphaned(semanticChildren, view)) {
				orphaned.add(view);
			} else if (element != null) {
				represented.add(element);
			}
		}
		boolean changed = deleteViews(orphaned.iterator());
		semanticChildren.removeAll(represented);
		changed |= !createViews(semanticChildren).isEmpty();
		if (changed) {
			host().refresh();
		}
	}

	/** Whether a child view stands for no semantic child (and may be deleted). */
	protected boolean isOrphaned(Collection semanticChildren, View view) {
		EObject element = view.getElement();
		return shouldDeleteView(view) && (element == null ? ViewUtil.resolveSemanticElement(view) == null : !semanticChildren.contains(element));
	}

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	/** Deletes the views; whether any was deleted. */
	protected boolean deleteViews(Iterator views) {
		boolean deleted = false;
		while (views.hasNext()) {
			final View view = (View) views.next();
			ViewUtil.destroy(view);
			deleted = true;
		}
		return deleted;
	}

	/** Makes a view for each element; the descriptors of the views made. */
	protected List createViews(List eObjects) {
		if (eObjects.isEmpty()) {
			return Collections.EMPTY_LIST;
		}
		List descriptors = new ArrayList();
		int index = -1;
		for (Iterator i = eObjects.iterator(); i.hasNext();) {
			EObject element = (EObject) i.next();
			IAdaptable adapter = new EObjectAdapter(element);
			CreateViewRequest.ViewDescriptor descriptor = getViewDescriptor(adapter, Node.class,
					getFactoryHint(adapter), index);
			ICommand command = getCreateViewCommand(descriptor);
			try {
				if (command != null && command.canExecute()) {
					command.execute(new NullProgressMonitor(), null);
					if (descriptor.getAdapter(View.class) != null) {
						descriptors.add(descriptor);
					}
				}
			} catch (ExecutionException e) {
				// the element stays without a view
			}
		}
		return descriptors;
	}

	protected String getFactoryHint(IAdaptable elementAdapter) {
		return getFactoryHint(elementAdapter, null);
	}

	/** The semantic hint of the view made for an element; the hint given by default. */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		return defaultHint;
	}

	protected CreateViewRequest.ViewDescriptor getViewDescriptor(IAdaptable elementAdapter, Class viewKind,
			String hint, int index) {
		return new CreateViewRequest.ViewDescriptor(elementAdapter, viewKind, hint, index, true,
				host().getDiagramPreferencesHint());
	}

	protected ICommand getCreateViewCommand(CreateViewRequest.ViewDescriptor descriptor) {
		return new CreateCommand(host().getEditingDomain(), descriptor, host().getNotationView());
	}
}
