package com.ibm.datatools.routines.editors.outliner;

import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/***
 * Every outline page is roughly the same for the routine editor.
 */
public abstract class AbstractRoutineEditorContentOutlinePage extends ContentOutlinePage {
	
	AbstractMultiPageRoutineEditor fEditor = null;
	String ICONS_PATH = "icons/";   //$NON-NLS-1$
	ItemProvider fOverviewFolder;
	ItemProvider fParametersFolder;
	ItemProvider fOptionsFolder;
	ItemProvider fSourceFolder;
	ItemProvider root;

	public AbstractRoutineEditorContentOutlinePage() {}
	
	/***
	 * Disconnect from the editor.
	 */
	public void dispose() {
		// Only a page with an editor notifies it and disposes the superclass. Clearing fEditor
		// makes a second call return here.
		if (fEditor == null) 
			return;

		fEditor.outlinePageClosed();
		fEditor = null;
		super.dispose();
	}
	
	/***
	 * Overrode to avoid null pointer exceptions.
	 * @see org.eclipse.ui.views.contentoutline.ContentOutlinePage#getControl()
	 */
	public Control getControl() {
		// The tree viewer is null until createControl has run.
		if (getTreeViewer() == null)
			return null;
		return getTreeViewer().getControl();
	}

	public abstract void buildTree(TreeViewer treeViewer);
	
	/***
	 * The outline viewer is the standard treeViewer.
	 * Set the inputs and listeners.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		// Subclasses populate the viewer before the page starts listening for selections.
		buildTree(getTreeViewer());
		getTreeViewer().addSelectionChangedListener(this);
	}
	
	public abstract void selectionChanged(Object selectedObject);
	
	/***
	 * Event handler for selection changes in the tree.
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		// If the outline view is cleared out, don't try to grab it.
		if (selection.isEmpty()) 
			return;
		
		Object item = null;
		// Non-structured selections are ignored, and only the first selected element is passed on.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ssel = (IStructuredSelection)selection;
			item = ssel.getFirstElement();
			selectionChanged(item);
		}
	}

	/***
	 * Set the selected object, which will set the section to be viewed.
	 * @param aObj the object to select in the tree
	 */
	public void setSelected(Object aObj) {
		// Expand first so the element's tree item exists and can be selected and revealed.
		getTreeViewer().expandAll();
		getTreeViewer().setSelection(new StructuredSelection(new Object[] {aObj}), true);
	}

	public void setEditor(AbstractMultiPageRoutineEditor newEditor) {
		fEditor = newEditor;
	}
	
	public AbstractMultiPageRoutineEditor getEditor() {
		return fEditor;
	}

	public void refreshPage() {
	}

}
