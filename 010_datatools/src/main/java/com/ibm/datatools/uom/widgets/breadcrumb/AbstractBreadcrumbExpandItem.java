/*
 * Adds the small drop-down button that sits beside a breadcrumb item and opens a floating tree of
 * that item's contents. Pressing the button closes any popup shell the parent item has open, then
 * creates a tool shell that holds an ExpandedTreeViewer for the parent item and gives it focus.
 * Subclasses supply the button image and tooltip. The isExpanded flag stops a second shell from
 * being created. While it is false, the shell and selection-provider getters return null.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public abstract class AbstractBreadcrumbExpandItem {

	class ExpandAction extends Action {
		
		public ExpandAction(int style) {
			super(null, style);
			// The action is built from the constructor through createContent, so a subclass's
			// getImageDescriptor and getItemToolTip run before that subclass's own fields are set.
			setImageDescriptor(AbstractBreadcrumbExpandItem.this.getImageDescriptor());
			setToolTipText(getItemToolTip());
		}
		
		public void run() {
			// close opened expand menu item
			Shell expandShell = parentItem.getExpandedItemShell();
			if (expandShell != null)
				expandShell.close();
			expandShell = parentItem.getParentViewer().getExpandedItemShell();
			
			// expand selected item
			expandItem();
			treeViewerShell.setFocus();
		}
	}
	
	protected abstract ImageDescriptor getImageDescriptor();
	protected abstract String getItemToolTip();

	/**
	 * Store the container composite object for this breadcrumb
	 */
	private Composite parentComposite;
	private ExpandedTreeViewer expandedTreeViewer;
	/**
	 * Store the parent item 
	 */
	protected AbstractBreadcrumbItem parentItem;
	private Shell treeViewerShell;

	protected ToolBar toolBar;
	protected int itemLevel;
	protected boolean isExpanded;
	private boolean isEnabled;
	
	public AbstractBreadcrumbExpandItem(AbstractBreadcrumbItem parentItem, Composite parentComposite, int level) {
		this.parentItem = parentItem;
		itemLevel = level;
		this.parentComposite = parentComposite;
		isExpanded = false;
		isEnabled = true;
		createContent(parentComposite);
	}
	
	private void createContent(Composite parentComposite) {
		toolBar = new ToolBar(parentComposite, SWT.FLAT);
		GridData expandItemData = new GridData(SWT.END, SWT.CENTER, false, false);
		toolBar.setLayoutData(expandItemData);
		toolBar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			// Override - implementation to return the text of button
			public void getName(AccessibleEvent e) {
				// The tooltip doubles as the accessible name, so screen readers can announce this
				// button, which shows only an icon.
				e.result = getItemToolTip();
			}
		});
		ToolBarManager toolBarManager = new ToolBarManager(toolBar);
		ExpandAction action = new ExpandAction(SWT.FLAT);
		toolBarManager.add(action);
		toolBarManager.update(true);
	}
	
	public Composite getParentComposite() {
		return parentComposite;
	}
	
	public ToolBar getToolBar() {
		return toolBar;
	}
	
	public int getWidth() {
		// Minus one is SWT.DEFAULT for both hints, giving the preferred width;
		// AbstractBreadcrumbItem.getWidth adds this to the item width plus 2.
		return toolBar.computeSize(-1, -1).x;
	}
	
	/**
	 * Disabling hides the toolbar instead of greying it out, and the flag also makes expandItem
	 * return at once; AbstractBreadcrumbItem.refresh sets it from hasChildren.
	 */
	public void setEnabled(boolean enable){
		isEnabled = enable;
		toolBar.setVisible(enable);
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean expand) {
		isExpanded = expand;
	}

	public Shell getExpandedItemShell() {
		if (!isExpanded())
			return null;
		else
			return treeViewerShell;
	}

	public ISelectionProvider getExpandedSelectionProvider() {
		if (!isExpanded)
			return null;
		else
			return expandedTreeViewer.getExpandTreeViewer();
	}

	public void expandItem() {
		// Returns without a new shell when disabled or already expanded; isExpanded stays true
		// until setExpanded(false) is called.
		if (!isEnabled )
			return;
		if (isExpanded)
			return;
		isExpanded = true;
		// The popup shell is a child of the toolbar's shell, a resizable tool window kept on top.
		treeViewerShell = new Shell(toolBar.getShell(), SWT.TOOL | SWT.RESIZE | SWT.ON_TOP);
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		treeViewerShell.setLayout(layout);
		
		expandedTreeViewer = new ExpandedTreeViewer(parentItem, treeViewerShell);
	}
	
	/**
	 * Returns the copyright.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	}
}
