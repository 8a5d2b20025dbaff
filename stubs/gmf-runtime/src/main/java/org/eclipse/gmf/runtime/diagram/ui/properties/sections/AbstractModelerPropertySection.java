// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection of the
// graphical modelling runtime (not served): a tabbed Properties view section (served) of the model
// element of the selection (an edit part's or view's element, transformSelection), in its editing domain.
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

public abstract class AbstractModelerPropertySection extends AbstractPropertySection {

	private TransactionalEditingDomain editingDomain;

	private EObject eObject;

	private final List eObjectList = new ArrayList();

	private boolean disposed;

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		eObjectList.clear();
		eObject = null;
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object element = transformSelection(unwrap(it.next()));
				if (element instanceof EObject) {
					eObjectList.add(element);
				}
			}
		}
		if (!eObjectList.isEmpty()) {
			eObject = (EObject) eObjectList.get(0);
			if (editingDomain == null) {
				editingDomain = TransactionUtil.getEditingDomain(eObject);
			}
		}
	}

	private static Object unwrap(Object selected) {
		if (selected instanceof EditPart && ((EditPart) selected).getModel() instanceof View) {
			return ((View) ((EditPart) selected).getModel()).getElement();
		}
		if (selected instanceof View) {
			return ((View) selected).getElement();
		}
		if (selected instanceof IAdaptable) {
			View view = (View) ((IAdaptable) selected).getAdapter(View.class);
			if (view != null) {
				return view.getElement();
			}
			Object element = ((IAdaptable) selected).getAdapter(EObject.class);
			if (element != null) {
				return element;
			}
		}
		return selected;
	}

	/** The object shown for a selected one; the object itself by default. */
	protected Object transformSelection(Object selected) {
		return selected;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	protected void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/** The (first) element shown. */
	protected EObject getEObject() {
		return eObject;
	}

	protected void setEObject(EObject eObject) {
		this.eObject = eObject;
	}

	/** The elements shown. */
	protected List getEObjectList() {
		return eObjectList;
	}

	/** Whether the element shown can't be changed (its resource is read-only in its domain). */
	protected boolean isReadOnly() {
		return eObject != null && editingDomain != null && eObject.eResource() != null
				&& editingDomain.isReadOnly(eObject.eResource());
	}

	public void dispose() {
		disposed = true;
		super.dispose();
	}

	/** Whether the section was disposed. */
	protected boolean isDisposed() {
		return disposed;
	}
}
