// Stand-in for org.eclipse.gmf.runtime.emf.ui.dialogs.AbstractSelectElementDialog of the graphical modelling
// runtime (not served): a dialog choosing model elements from a tree of the filter root's contents (those the
// subclass finds displayable, and the elements holding such), labelled by their names; OK is enabled while the
// subclass finds the selection valid, and the elements chosen are kept (getSelectedElements).
package org.eclipse.gmf.runtime.emf.ui.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractSelectElementDialog extends Dialog {

	private List selectedElements = new ArrayList();

	public AbstractSelectElementDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/** Whether the elements selected may be chosen (OK enabled). */
	protected abstract boolean isValidSelection(List currentSelectedElements);

	/** Whether the element is shown in the tree (all by default). */
	protected boolean isDisplayable(Object element) {
		return true;
	}

	/** The element whose contents the tree shows. */
	protected EObject getFilterRoot() {
		return null;
	}

	public boolean isMultiSelectable() {
		return true;
	}

	/** The elements chosen. */
	public List getSelectedElements() {
		return selectedElements;
	}

	/** The criteria (element types, classes) the elements shown are to meet; kept by subclasses. */
	protected void setFilterCriteria(List filterCriteria) {
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		TreeViewer tree = new TreeViewer(area, (isMultiSelectable() ? SWT.MULTI : SWT.SINGLE) | SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		data.heightHint = 300;
		tree.getControl().setLayoutData(data);
		tree.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return getChildren(input);
			}

			public Object[] getChildren(Object element) {
				return shown(element).toArray();
			}

			public Object getParent(Object element) {
				return element instanceof EObject ? ((EObject) element).eContainer() : null;
			}

			public boolean hasChildren(Object element) {
				return !shown(element).isEmpty();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
		tree.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				EObject object = (EObject) element;
				EStructuralFeature name = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				Object value = name == null ? null : object.eGet(name);
				return value != null ? value.toString() : object.eClass().getName();
			}
		});
		tree.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				selectedElements = new ArrayList(((IStructuredSelection) event.getSelection()).toList());
				Button ok = getButton(IDialogConstants.OK_ID);
				if (ok != null) {
					ok.setEnabled(isValidSelection(selectedElements));
				}
			}
		});
		tree.setInput(getFilterRoot());
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/** The contents of the element shown: displayable, or holding displayable elements. */
	private List shown(Object element) {
		List result = new ArrayList();
		if (element instanceof EObject) {
			for (Iterator it = ((EObject) element).eContents().iterator(); it.hasNext();) {
				EObject child = (EObject) it.next();
				if (isDisplayable(child) || !shown(child).isEmpty()) {
					result.add(child);
				}
			}
		}
		return result;
	}
}
