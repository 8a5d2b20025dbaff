/*
 * A wizard page that shows a tree viewer and lets the user pick elements from it. The content and
 * label providers come through the constructor. The sorter, filters, input and checkbox flag are
 * only stored by their setters and are applied when createControl builds the viewer, so they must
 * be set before the page control is created. A selection listener keeps the latest non-empty
 * selection and marks the page complete only when the first selected element is a DB2Table or
 * DB2View. In checkbox mode, getSelection ignores that stored selection and instead walks the tree
 * to gather the data of every checked item.
 */
package com.ibm.datatools.project.dev.trigger.wizard;

import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Wizard page containing a selection tree viewer
 * 
 * @see org.eclipse.jface.dialogs.DialogPage
 */
public class ElementTreeSelectionPage
	extends WizardPage
{
	private TreeViewer m_viewer;
	private ITreeContentProvider m_contentProvider;
	private ILabelProvider m_labelProvider;
	private ViewerSorter m_sorter;	
	private List m_filters;
	private Object m_input;
    private IStructuredSelection m_selection;
    private boolean m_isMultiSelection;
    private boolean m_showCheckBoxes = false;
	
	/**
	 * Creates a tree selection wizard page
	 *
	 * @param p_pageName name of the page
	 * @param p_labelProvider ILabelProvider to use when displaying the tree
	 * @param p_treeContentProvider ITreeContentProvider to use when displaying the tree
	 * @param p_selection Object to use as input
	 * @param p_isMultiSelection whether several elements can be selected
	 */
	public ElementTreeSelectionPage(String p_pageName, ILabelProvider p_labelProvider,
			ITreeContentProvider p_treeContentProvider, Object p_selection,
            boolean p_isMultiSelection)
	{
		super(p_pageName); 
		m_contentProvider = p_treeContentProvider;
		m_labelProvider = p_labelProvider;
        // A null argument leaves the input unset, so the viewer starts with no input unless
        // setInput is called before createControl.
        if(p_selection != null) {
            m_input = p_selection;            
        }         
        m_isMultiSelection = p_isMultiSelection;        
	}
	
	/**
	 * Reimplemented to create all controls.
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#createControl(Composite)
	 */
	public void createControl(Composite p_parent)
	{
		Composite composite = new Composite(p_parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The style is fixed when the Tree is created, so setShowCheckboxes has no effect once the
		// control exists.
		int style = SWT.BORDER | (m_isMultiSelection ? SWT.MULTI : SWT.SINGLE);
        style = m_showCheckBoxes ? SWT.CHECK | style : style;
		m_viewer = new TreeViewer(new Tree(composite, style));
		m_viewer.setContentProvider(m_contentProvider);
		m_viewer.setLabelProvider(m_labelProvider);
		m_viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			/**
			 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
			 */
			public void selectionChanged(SelectionChangedEvent p_event)
			{
                // An empty selection is not stored, so clearing the tree leaves the previous
                // non-empty selection in m_selection.
                if(p_event != null) {
                    IStructuredSelection selection = (IStructuredSelection) p_event.getSelection();
                    if (selection != null && selection.size() > 0) {
                    	m_selection = selection;
                    }
                }
                // This reads back through getSelection, so in checkbox mode completeness depends
                // on the checked items rather than the highlighted ones.
                IStructuredSelection selection = getSelection();
                Object selectObject = selection != null ? selection.getFirstElement() : null;
                // Only the first element is tested. For example, selecting a table followed by
                // some other node still completes the page, because the table comes first.
                setPageComplete((selection != null && selection.size() > 0 && (selectObject instanceof DB2Table || selectObject instanceof DB2View)));
			}
		});
		
		// The sorter may still be null here if setSorter was never called.
		m_viewer.setSorter(m_sorter);
		
		if(m_filters != null)
			for(int i = 0; i != m_filters.size(); i++)
				m_viewer.addFilter((ViewerFilter)m_filters.get(i));
		
		m_viewer.setInput(m_input);
		m_viewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(composite);
		// The page starts incomplete until the listener sees a table or view selected.
		setPageComplete(false);
	}
	
	/**
	 * Set the input of the viewer
	 * 
	 * @param p_input Object
	 */
	public void setInput(Object p_input)
	{
		// The value is only stored and is passed to the viewer in createControl, so calling this
		// afterwards does not refresh an existing tree.
		m_input = p_input;									// for future inits
	}
    
	/**
	 * Sets the sorter for the viewer's content
	 * 
	 * @param sorter ViewerSorter
	 */
	public void setSorter(ViewerSorter sorter)
	{
		m_sorter = sorter;
	}
	
    /**
     * Adds a view filter to the viewer
     * 
     * @param filter ViewerFilter to add
     */
	public void addFilter(ViewerFilter filter)
	{
		// The list is created only when the first filter is added, so createControl checks it for
		// null.
		if(m_filters == null) 
			m_filters = new ArrayList(4);
		m_filters.add(filter);
	}
	
    /**
     * @return IStructuredSelection
     */
    public IStructuredSelection getSelection() {
        IStructuredSelection selection;
        if(!m_showCheckBoxes) {
            selection = m_selection;
        }
        else {
            // In checkbox mode a new selection is built on every call from the current check
            // states.
            selection = new StructuredSelection(getChecked());
        }
        return selection;
    }
    
    private Object[] getChecked() {
        ArrayList list = new ArrayList();
        TreeItem[] items = getTreeViewer().getTree().getItems();
        collectCheckedItems(items,list);
        return list.toArray();
    }

    /**
     * The walk is depth-first and visits children whether or not their parent is checked, so
     * checked descendants of unchecked items are included, in tree order.
     */
    private void collectCheckedItems(TreeItem[] items, List list) {
        for(int x=0;x<items.length;x++) {
            if(items[x].getChecked()) {
                list.add(items[x].getData());
            }
            collectCheckedItems(items[x].getItems(),list);
        }
        
    }

    protected TreeViewer getTreeViewer(){
        return m_viewer;
    }

    public void setShowCheckboxes(boolean checkBoxes) {
        m_showCheckBoxes = checkBoxes;
    }

    public static String copyright() {
		return "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd0\ufffd8 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
	}
}
