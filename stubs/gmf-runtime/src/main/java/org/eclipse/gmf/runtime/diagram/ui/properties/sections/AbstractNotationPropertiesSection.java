// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractNotationPropertiesSection of
// the graphical modelling runtime (not served): a tabbed Properties view section of the notation views of
// the selection (the selected edit parts' views, not their model elements), refreshed when a change that
// its filter matches is committed in their editing domain, unless the change deleted what it shows.
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class AbstractNotationPropertiesSection extends AbstractModelerPropertySection {

	/** The section's own composite, made by initializeControls. */
	protected Composite composite;

	private DemultiplexingListener listener;

	private TransactionalEditingDomain listened;

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		initializeControls(parent);
	}

	/** Makes the section's composite (a flat form composite); sections add their groups to it. */
	protected void initializeControls(Composite parent) {
		composite = getWidgetFactory().createFlatFormComposite(parent);
	}

	/** Shows the notation views of the selection: an edit part's view, a view, or what adapts to one. */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		getEObjectList().clear();
		setEObject(null);
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object selected = it.next();
				Object view = selected instanceof EditPart ? ((EditPart) selected).getModel()
						: selected instanceof IAdaptable && !(selected instanceof View)
								? ((IAdaptable) selected).getAdapter(View.class) : selected;
				if (view instanceof View) {
					getEObjectList().add(view);
				}
			}
		}
		if (!getEObjectList().isEmpty()) {
			setEObject((EObject) getEObjectList().get(0));
			TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(getEObject());
			if (domain != null) {
				setEditingDomain(domain);
			}
		}
		listen();
	}

	private void listen() {
		TransactionalEditingDomain domain = getEditingDomain();
		if (domain == listened) {
			return;
		}
		stopListening();
		if (domain != null) {
			listener = new DemultiplexingListener(getFilter()) {
				protected void handleNotification(TransactionalEditingDomain d, Notification notification) {
					update(notification);
				}
			};
			domain.addResourceSetListener(listener);
			listened = domain;
		}
	}

	private void stopListening() {
		if (listened != null && listener != null) {
			listened.removeResourceSetListener(listener);
		}
		listened = null;
		listener = null;
	}

	/** Refreshes the section after a matching change, unless the change deleted what it shows. */
	protected void update(final Notification notification) {
		if (isNotifierDeleted(notification)) {
			return;
		}
		Display display = composite != null && !composite.isDisposed() ? composite.getDisplay() : null;
		if (display == null) {
			return;
		}
		display.asyncExec(new Runnable() {
			public void run() {
				if (!isDisposed() && composite != null && !composite.isDisposed()) {
					refresh();
				}
			}
		});
	}

	/** The changes the section listens to: any but touches. */
	public NotificationFilter getFilter() {
		return NotificationFilter.NOT_TOUCH;
	}

	/** Whether the change took the changed object out of its resource. */
	protected boolean isNotifierDeleted(Notification notification) {
		Object notifier = notification.getNotifier();
		return notifier instanceof EObject && ((EObject) notifier).eResource() == null
				&& getEObject() != null && getEObject().eResource() != null;
	}

	public void dispose() {
		stopListening();
		super.dispose();
	}
}
