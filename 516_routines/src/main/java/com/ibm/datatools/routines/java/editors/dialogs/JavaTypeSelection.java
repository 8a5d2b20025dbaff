/*
 * Shows a single-selection tree of the Java elements that JavaTypeContentProvider derives from a
 * project, and lets the user pick one method. Selection and double-click events both go through
 * doSelectionChanged, which enables OK only for one selected IMethod. A double-click on such a
 * method also confirms the dialog. The label provider drives both the tree text and the sort
 * order, and computeResult returns the viewer's current selection.
 */
package com.ibm.datatools.routines.java.editors.dialogs;

import com.ibm.datatools.routines.editors.dialogs.JavaTypeContentProvider;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

public class JavaTypeSelection extends SelectionStatusDialog {
	/**
	 * Shared by the viewer and the sorter, so the displayed text and the ordering come from the
	 * same labels.
	 */
	private ILabelProvider labelProvider= new JavaTypeLabelProvider();
	private final static int SIZING_SELECTION_WIDGET_HEIGHT= 250;
	private final static int SIZING_SELECTION_WIDGET_WIDTH= 300;
	private TreeViewer fViewer;
	private IProject owningProject;
	
	public JavaTypeSelection(IProject project) {
		super(Display.getDefault().getActiveShell());
		setTitle(RoutinesMessages.JAVA_STORED_PROCEDURE_BIND_TITLE);	
		setMessage(RoutinesMessages.JAVA_STORED_PROCEDURE_BIND_DESC);
		owningProject = project;
		int shellStyle= getShellStyle();
		// Adds maximize and resize to the inherited shell style so the tree can be enlarged.
		setShellStyle(shellStyle | SWT.MAX | SWT.RESIZE);
	}
	
	/*
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Font font = parent.getFont();
		composite.setFont(font);
		createMessageArea(composite);
		// SWT.SINGLE limits the tree to one selected element, which doSelectionChanged also
		// requires.
		fViewer = new TreeViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		fViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				doSelectionChanged(((IStructuredSelection)event.getSelection()).toArray());
			}
		});
		fViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// Confirms only when the clicked element is a method; double-clicking any other
				// node just updates the selection and leaves OK disabled.
				if(doSelectionChanged(((IStructuredSelection)event.getSelection()).toArray()))
					okPressed();
			}
		});
		fViewer.setSorter(new ViewerSorter() {
			public int compare(Viewer viewer, Object e1, Object e2){
		        int result = 0;
		        String a = labelProvider.getText(e1);
		        String b = labelProvider.getText(e2);
		        
		        // Uses the collator inherited from ViewerSorter; if either label is null, the pair
		        // compares as 0.
		        if (a != null && b != null) {
		            result = collator.compare(a, b);
		        }
		        return result;
			}
		});
		GridData data= new GridData(GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH);
		data.heightHint= SIZING_SELECTION_WIDGET_HEIGHT;
		data.widthHint= SIZING_SELECTION_WIDGET_WIDTH;			
		fViewer.getTree().setLayoutData(data);
		fViewer.setLabelProvider(labelProvider);
		fViewer.setContentProvider(new JavaTypeContentProvider());

		fViewer.getControl().setFont(font);
		// The project becomes the tree input and the content provider works out the children from
		// it, so the project must be given to the constructor.
		fViewer.setInput(owningProject);
				
		Tree t = fViewer.getTree();
		t.setLayoutData(data);
		t.setFont(parent.getFont());
		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Returns true only for exactly one selected IMethod. Any other single element is still stored
	 * as the selection result but disables OK; zero or several elements clear the result.
	 */
	private boolean  doSelectionChanged(Object[] fSelected) {
		if (fSelected.length != 1) {
			setSelectionResult(null);
		} else {
			setSelectionResult(fSelected);
			if (fSelected[0] instanceof IMethod) {
				getOkButton().setEnabled(true);
				return true;
			}
		}
		getOkButton().setEnabled(false);
		return false;
	}
	
	/*
	 * @see org.eclipse.ui.dialogs.SelectionStatusDialog#computeResult()
	 */
	protected void computeResult() {
		// Reads the viewer again rather than the stored selection result, so the result is a list
		// of whatever is selected when OK is pressed.
		setResult(((IStructuredSelection)fViewer.getSelection()).toList());
	}

}
