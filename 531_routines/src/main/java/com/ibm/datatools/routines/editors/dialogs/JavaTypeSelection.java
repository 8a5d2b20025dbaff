package com.ibm.datatools.routines.editors.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

/**
 * Selection nodes to select the valid method choices for an external 
 * routine of type "JAVA".
 * 
 *
 */
public class JavaTypeSelection extends SelectionStatusDialog  {
	// The preferred height of this tree when being displayed
	private final static int SIZING_SELECTION_WIDGET_HEIGHT = 250;
	// The preferred width of this tree when being displayed
	private final static int SIZING_SELECTION_WIDGET_WIDTH = 300;
	
	// The tree viewer that will be used in this dialog
	private TreeViewer treeViewer;
	
	// The project which contains this stored procedure
	private IProject owningProject;
	
	// The label provider for this dialog
	private ILabelProvider labelProvider = new JavaTypeLabelProvider();

	/**
	 * The default constructor for the selection of a 
	 * Java type within a Java project.
	 * @param owningProject The owning project for this dialog used
	 * to view the java elements
	 */
	public JavaTypeSelection(IProject owningProject) {
		// The parent is the active shell of the default display, which may be null when no shell
		// is active.
		super(Display.getDefault().getActiveShell());
		
		setTitle(RoutinesMessages.JAVA_STORED_PROCEDURE_BIND_TITLE);
		setMessage(RoutinesMessages.JAVA_STORED_PROCEDURE_BIND_DESC);
		
		this.owningProject = owningProject;
		
		int shellStyle = getShellStyle();
        // MAX and RESIZE must be added before the shell is created for them to take effect.
        setShellStyle(shellStyle | SWT.MAX | SWT.RESIZE);
	}
	
	/**
	 * Set up the layout and widgets according to the project and 
	 * controls supported.
	 * @param The parent composite for this dialog
	 * @return The composite created for this dialog
	 */
	protected Control createDialogArea(Composite parent) {
		// create the composite for which the tree viewer and message
		// should be placed on
		Composite composite = (Composite)super.createDialogArea(parent);
		
		Font font = parent.getFont();
		composite.setFont(font);
		// add the message label
		createMessageArea(composite);
		
		// create the tree viewer
		treeViewer = new TreeViewer(composite, SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		
		// rendering of the tree in the dialog of a single selection change
		treeViewer.addSelectionChangedListener(
				new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event){
						// The tree uses SINGLE selection, so normally zero or one element arrives
						// here.
						doSelectionChanged(((IStructuredSelection)event.getSelection()).toArray());
					}
				});
		
        // double-click tree viewer
		treeViewer.addDoubleClickListener(
				new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent event) {
						// A double-click confirms only when it lands on a method; on a package or
						// unit it just updates the OK button.
						if (doSelectionChanged(((IStructuredSelection)event.getSelection()).toArray()))
							okPressed();
					}
				});
		
		// nodes class, package, method, node and leaf sorted in alphabetical order
		treeViewer.setSorter(new ViewerSorter() {
			// Nodes are sorted by their label text with the collator; if either label is null
			// their order is left unchanged.
			public int compare(Viewer viewer, Object e1, Object e2) {
				int result = 0;
				String text1 = labelProvider.getText(e1);
				String text2 = labelProvider.getText(e2);
				
				if(text1 != null && text2 != null)
					result = collator.compare(text1, text2);
				return result;
			}
		});
		
		// set up the layout o the display
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These are only preferred sizes; the fill and grab flags let the tree grow when the
		// dialog is resized.
		data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		data.widthHint  = SIZING_SELECTION_WIDGET_WIDTH;
		treeViewer.getTree().setLayoutData(data);
		
		// label provider
		treeViewer.setLabelProvider(labelProvider);
		
		// content provider
		treeViewer.setContentProvider(new JavaTypeContentProvider());
		
		// set the font and the input
		treeViewer.getControl().setFont(font);
		// The input is set after both providers, because setInput makes the content provider scan
		// this project.
		treeViewer.setInput(owningProject);
		
		// set the layout data of the tree composite
		Tree treeWidget = treeViewer.getTree();
		treeWidget.setLayoutData(data);
		treeWidget.setFont(parent.getFont());
		// The dialog font is applied after all widgets exist, so it reaches every child control.
		Dialog.applyDialogFont(composite);
		return composite;
	}
	
	/**
     * Updates the OKstatus button enablement.
     * @param selection the set of selected IJavaElements objects
     * @return true the selection is valid
     */
    private boolean doSelectionChanged(Object[] selection) {
        // A single IMethod object should be selected if the internal OK button is to be enabled
    	if (selection.length != 1) {
            // no or multiple selection
    		setSelectionResult(null);
        } else {
            // single selection
            setSelectionResult(selection);
            
            // Only a method enables OK. A selected package or unit is still stored as the
            // selection result, but OK stays disabled.
            if(selection[0] instanceof IMethod) {
            	// the OK button of the button bar
                Button okButton = getOkButton();
                okButton.setEnabled(true);
                return true;
            }
        }

        // either a nullo or multip selection or a selection that isn't an IMethod
        Button okButton = getOkButton();
        okButton.setEnabled(false);
        
        // invalid method selection without OK activity
        return false;	            
    }

	protected void computeResult() {
        // The result is read again from the tree's current selection, not from the value stored in
        // doSelectionChanged.
        setResult(((IStructuredSelection) treeViewer.getSelection()).toList());      
    }

}
