package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class is breadcrumb viewer implement, it provide method to create breadcrumb viewer, setInput data for
 * breadcrumb viewer and install double click and open event listeners.
 * The actual breadcrumb look are controlled by breadcrumb viewer and breadcrumb SWT callback object
 */
public abstract class AbstractBreadcrumb extends Composite {

	/**
	 * Called once from createContent with this composite as parent; the result must be non-null,
	 * since the listeners are installed on it straight away.
	 */
	protected abstract AbstractBreadcrumbViewer createBreadcrumbViewer(Composite container);
	
	/**
	 * Receives the selection of an open event, and is only called when it is a
	 * StructuredSelection.
	 */
	protected abstract void triggerItem(ISelection selection);
	
	/**
	 * Container composite object to place breadcrumb viewer object
	 */
	private Composite containerComposite;
	
	/**
	 * Breadcrumb viewer object
	 */
	private AbstractBreadcrumbViewer breadcrumbViewer;
	
	/**
	 * When true, the next setInput call replaces the input even if it equals the current one; that
	 * call resets the flag.
	 */
	private boolean needForceRefresh = false;
	
	/**
	 * Breadcrumb constructor
	 * @param container - parent Composite object to place breadcrumb composite object
	 * @param style - style for breadcrumb composite object
	 */
	public AbstractBreadcrumb(Composite container, int style) {
		super(container, style);
	}
	
	/**
	 * Create the composite contains breadcrumb and its double click/open listeners
	 * @param parent - parent Composite object to place breadcrumb
	 * @return Control
	 */
	public Control createContent(Composite parent) {
		// set parent composite layout
		GridLayout parentLayout = new GridLayout(1, false);
		parentLayout.marginWidth = 0;
		parentLayout.marginHeight = 0;
		parentLayout.verticalSpacing = 0;
		parentLayout.horizontalSpacing = 0;
		parent.setLayout(parentLayout);
		
		// The breadcrumb composite itself is the container, so the viewer is created inside this
		// widget and returned to the caller.
		containerComposite = this;
		// Fill the width but keep the natural height at the top, so the breadcrumb row does not
		// stretch vertically.
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		containerComposite.setLayoutData(data);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		containerComposite.setLayout(gridLayout);
		
		// Must run before installListener, which dereferences breadcrumbViewer.
		breadcrumbViewer = createBreadcrumbViewer(containerComposite);
		// install listeners
		installListener();
		
		return containerComposite;
	}
	
	/**
	 * Install double click and open listener
	 */
	private void installListener() {
		breadcrumbViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// The cast assumes the viewer always reports structured selections; any other
				// selection type throws ClassCastException.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object selectedElement = selection.getFirstElement();
				if(selectedElement == null)
					return;
				
				AbstractBreadcrumbItem breadcrumbItem = (AbstractBreadcrumbItem) breadcrumbViewer.doFindItem(selectedElement);
				if (breadcrumbItem != null) {
					int itemIndex = breadcrumbViewer.getItemIndex(breadcrumbItem);
					// expand the item in front of the double-clicked one
					AbstractBreadcrumbItem parentItem = breadcrumbViewer.getItem(itemIndex - 1);
					if(parentItem != null) {
						parentItem.expandItem();
					}
				}
			}
		});
		breadcrumbViewer.addOpenListener(new IOpenListener() {
			public void open(OpenEvent event) {
				ISelection selection = event.getSelection();
				if (selection instanceof StructuredSelection) {
					StructuredSelection sts = (StructuredSelection) selection;
					triggerItem(sts);
				}
				
			}
		});
	}

	
	/**
	 * Null input is ignored, and the current input is kept.
	 */
	public void setInput(Object input){
		if(input == null)
			return;
		// Identity is tested before equals so the same object skips the call; equals is called on
		// the new input, which is known to be non-null.
		Object oldInput = breadcrumbViewer.getInput();
		// skip the same input unless a forced refresh was requested (needForceRefresh flag)
		if(!needForceRefresh && (oldInput == input || input.equals(oldInput)))
			return;
		
		// Cleared before setInput so a forced refresh applies to one call only.
		needForceRefresh = false;
		
		breadcrumbViewer.setInput(input);
	}

	public boolean isNeedForceRefresh() {
		return needForceRefresh;
	}

	public void setNeedForceRefresh(boolean needForceRefresh) {
		this.needForceRefresh = needForceRefresh;
	}
	
	/**
	 * Returns the copyright.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	}
}
