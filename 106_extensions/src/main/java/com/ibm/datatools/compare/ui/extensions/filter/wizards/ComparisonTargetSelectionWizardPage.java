/*
 * Wizard page that shows a tree rooted at the object passed to setSelectedObject, from which the
 * user picks a second object to compare with it. Each tree selection is tested with CompareTester,
 * and the page becomes complete only when the picked item and the given object are both SQLObjects
 * and comparable; otherwise an error message explains why. A default selection of a comparable
 * item also moves to the next page, and a double click opens or closes an item by one level.
 * setSelectedObject must be called before createControl, because the tree input is set there.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionLabelProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ComparisonTargetSelectionWizardPage extends WizardPage implements SelectionListener {

	/**
	 * The object compared against, which also serves as the tree's input; createControl reads it
	 * once.
	 */
	private Object selectedObject;
	private TreeViewer viewer;
	/**
	 * Error shown when the picked item or the given object is not a SQLObject.
	 */
	private final String status1 = CompareUIPlugin.getResourceString("chooseObjectMessage");
	/**
	 * Error shown when both are SQLObjects but CompareTester finds them not comparable.
	 */
	private final String status2 = CompareUIPlugin.getResourceString("notComparableMessage");
	/**
	 * Error shown when the tree has no items right after its input is set.
	 */
	private final String emptyListMessage = CompareUIPlugin.getResourceString("emptyListMessage");
	private final String TARGET_SELECTION_PAGE_TITLE = NLSMessage.TARGET_SELECTION_PAGE_TITLE;
	private final String TARGET_SELECTION_FLAG_TITLE = NLSMessage.TARGET_SELECTION_FLAG_TITLE;
	
	protected ComparisonTargetSelectionWizardPage(String pageName) {
		super(pageName);
	}
	
	public void setSelectedObject(Object input) {
		selectedObject = input;
	}
	
	/**
	 * Gives callers access to the tree and its selection; it returns null before createControl.
	 */
	public TreeViewer getViewer() {
		return viewer;
	}
	
	@Override
	public void createControl(Composite parent) {
		// The flag title text goes into the title, and the page title text into the message line.
		setTitle(TARGET_SELECTION_FLAG_TITLE);
		setMessage(TARGET_SELECTION_PAGE_TITLE);
		
		//top composite: wrap the entire content
		Composite topComposite = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		GridData gridData = new GridData();
		topComposite.setLayoutData(gridData);
		topComposite.setLayout(gridLayout);	
		
		//Composition containing the viewer
		Composite parentComposite = new Composite(topComposite, SWT.NONE);
		parentComposite.setLayout(new FillLayout());
		gridData = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(gridData);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridLayout = new GridLayout(); 
		scrolledComposite.setLayout(gridLayout);
				
		Composite targetSelectionComposite = new Composite(scrolledComposite, SWT.NONE);
	 	gridLayout = new GridLayout();
		gridData = new GridData();
		targetSelectionComposite.setLayoutData(gridData);
		targetSelectionComposite.setLayout(gridLayout);
		
		targetSelectionComposite.layout();
		
		viewer = new TreeViewer(targetSelectionComposite, SWT.NONE);
		gridData = new GridData(GridData.FILL_BOTH);
		// Fixed 440 by 350 hint for the tree, and the scrolled composite adds bars when its
		// content is larger.
		gridData.heightHint = 350;
		gridData.widthHint = 440;
		viewer.getTree().setLayoutData(gridData);
		// Content provider from this package, which limits expansion to one model class; labels
		// come from the shared provider.
		viewer.setContentProvider(new ObjectSelectionContentProvider());
		viewer.setLabelProvider(new ObjectSelectionLabelProvider());
		viewer.setInput(selectedObject);

		// The page listens on the SWT tree itself, so plain and default selections reach
		// widgetSelected and widgetDefaultSelected below.
		viewer.getTree().addSelectionListener(this);
		
    	scrolledComposite.setContent(targetSelectionComposite); 
    	scrolledComposite.setExpandVertical(true);
    	scrolledComposite.setExpandHorizontal(true);
    	
    	scrolledComposite.setMinSize(targetSelectionComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));    
    	scrolledComposite.layout();
		//a double click expands or collapses the item by one level
    	
    	viewer.addDoubleClickListener(new IDoubleClickListener(){
    		public void doubleClick(DoubleClickEvent event){
    			ISelection ISelect = event.getSelection();
    			if (ISelect instanceof IStructuredSelection){
    				Object currentObject = ((IStructuredSelection)ISelect).getFirstElement();
    				// collapseToLevel with 1 hides the item's children, and expandToLevel with 1
    				// shows only its direct children.
    				if (viewer.getExpandedState(currentObject)){
    					viewer.collapseToLevel(currentObject, 1);
    				}
    				else{
    					viewer.expandToLevel(currentObject, 1);
    				}
    			}
    		}
    	});
    	    	
		// Checked right after setInput: an empty tree shows the error, and since nothing can be
		// selected the page cannot complete.
		if (viewer.getTree().getItemCount() == 0){
			setErrorMessage(emptyListMessage);
		}
		
		// Every build starts incomplete, so the Next and Finish buttons stay disabled until a
		// comparable item is picked.
		setPageComplete(false);
		setControl(topComposite);
	}
	
	/* A default selection on a comparable object moves on to the next page.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
			
		// e.item is the activated tree item, and the viewer keeps its model element as the item's
		// data.
		Object obj = e.item.getData();
		
		if ((obj instanceof SQLObject) && (selectedObject instanceof SQLObject)){
			if (CompareTester.INSTANCE.isComparable((SQLObject)obj, (SQLObject)selectedObject)){
				// Marks the page complete before moving on, so the container's buttons match the
				// new state; getNextPage follows the wizard's page order.
				setPageCompleteStatus();
				getContainer().showPage(getNextPage());
			}
			else{
				setPageErrorStatus(status2);
			}
		}
		else{
			setPageErrorStatus(status1);
		}
	
	}

	/* A plain selection only updates the page status.
	 * 
	 */
	public void widgetSelected(SelectionEvent e) {

		Object obj = e.item.getData();
		
		if ((obj instanceof SQLObject) && (selectedObject instanceof SQLObject)){
			if (CompareTester.INSTANCE.isComparable((SQLObject)obj, (SQLObject)selectedObject)){
				// A plain selection never changes pages; it only sets the completion flag.
				setPageCompleteStatus();
			}
			else{
				setPageErrorStatus(status2);
			}
		}
		else{
			setPageErrorStatus(status1);
		}
		
	}
	
	/**
	 * Clears any error, marks the page complete, then refreshes the container's buttons and
	 * message line.
	 */
	private void setPageCompleteStatus(){
		setErrorMessage(null);
		setPageComplete(true);
		getContainer().updateButtons();
		getContainer().updateMessage();
	}
	
	private void setPageErrorStatus(String errMsg){
		/*The selection is not a SQLObject 
		 * or is not comparable 
		 */
		setErrorMessage(errMsg);
		// An unusable pick withdraws completion, so a Next button enabled earlier is disabled
		// again.
		setPageComplete(false);
		getContainer().updateButtons();
		getContainer().updateMessage();
	}
}
