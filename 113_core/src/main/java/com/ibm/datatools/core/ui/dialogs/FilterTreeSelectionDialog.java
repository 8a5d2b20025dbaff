/*
 * Shows a checkbox tree dialog whose returned selection is a separately kept list of checked
 * elements, not the viewer's own check state. A check listener on the viewer and the Select All /
 * Deselect All handling keep that list up to date. Checking a node that has children adds or
 * removes the node together with every descendant that passes the viewer's filters. getAllChildren
 * finds those descendants recursively through filterElements. The nested filter hides elements
 * that are not named EMF elements and, once setFilter gets a wildcard, those whose names do not
 * match it.
 */
package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;

public class FilterTreeSelectionDialog extends CheckedTreeSelectionDialog
{	
	public FilterTreeSelectionDialog (Shell parentShell, ITreeContentProvider contentProvider, ILabelProvider labelProvider) 
	{
		// Uses a filter with no pattern, so only the named-element check applies until setFilter
		// is called.
		this(parentShell, contentProvider, labelProvider, new TreeSelectionFilter());			    	
    }

    public FilterTreeSelectionDialog (Shell parentShell, ITreeContentProvider contentProvider, ILabelProvider labelProvider, TreeSelectionFilter filter) 
	{
		super(parentShell, labelProvider, contentProvider);
        addFilter(filter);	
		setMessage(ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_FILTERTREESELECTIONDIALOG_MESSAGE);  
		setTitle(ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_FILTERTREESELECTIONDIALOG_TITLE);
		setContainerMode(true);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.dialogs.CheckedTreeSelectionDialog#setInput(java.lang.Object)
     */
    public void setInput(Object input)
    {
    	super.setInput(input);
    	// Kept so Select All can walk the whole tree from the root; the viewer's input is not read
    	// back.
    	this.input = input;
	}

    /* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.CheckedTreeSelectionDialog#computeResult()
	 */
	protected void computeResult()
    {
	    // The result is the list built by the check listener and buttonPressed, in the order items
	    // were added, not the elements the viewer currently shows as checked.
	    this.setResult( checkedItems );	    
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.TreeSelectionDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		// Wraps the inherited area in a one-column grid that fills both directions, so the
		// inherited controls lay out inside it.
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);

		parentComposite.setLayout(gridLayout);

		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);

		super.createDialogArea(parentComposite);		
		
		return parentComposite;
	}

	/* (non-Javadoc)
     * @see org.eclipse.ui.dialogs.CheckedTreeSelectionDialog#createTreeViewer(org.eclipse.swt.widgets.Composite)
     */
    protected CheckboxTreeViewer createTreeViewer(Composite parent)
    {
        CheckboxTreeViewer treeViewer = super.createTreeViewer(parent);
        
        treeViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event)
            {
                // Reads the new check state back from the viewer, so the list follows each user
                // click, one leaf or one whole subtree at a time.
                setCheckedState(getTreeViewer(), event.getElement());
            }
        });
        
        return treeViewer;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId)
    {  
    	if (buttonId == IDialogConstants.DESELECT_ALL_ID)
        {
            // Removes only what the viewer reports as checked at this point; entries in the list
            // that the viewer does not show as checked are kept.
            checkedItems.removeAll(Arrays.asList(getTreeViewer().getCheckedElements()));
        }
        else if (buttonId == IDialogConstants.SELECT_ALL_ID)
        {
            // Collects every element reachable from the saved input through filtered children,
            // descendants before their parent, and adds each one not yet listed, so nothing is
            // added twice.
            Iterator allItemsIterator = getAllChildren(input, (ITreeContentProvider)getTreeViewer().getContentProvider(), getTreeViewer().getFilters()).iterator();
            
            while (allItemsIterator.hasNext())
            {
                Object item = allItemsIterator.next();
                
                if (!checkedItems.contains(item))
                {
                  checkedItems.add(item);
                }             
            }
        }
        
    	// The inherited handling runs only after the list has been updated.
    	super.buttonPressed(buttonId);
    }
    
    private void setCheckedState(CheckboxTreeViewer treeViewer, Object element)
    {
        ITreeContentProvider contentProvider = (ITreeContentProvider)treeViewer.getContentProvider();
        
        // For a parent, each descendant's membership is set from the parent's check state, the
        // parent included. A child that was already in the list stays there once.
        if (contentProvider.hasChildren(element))
        {
            // The walk includes the element itself, so a checked parent is listed along with its
            // whole filtered subtree.
            Iterator childrenIterator = getAllChildren(element, contentProvider, treeViewer.getFilters()).iterator();
            
            while (childrenIterator.hasNext())
            {
                Object child = childrenIterator.next();
                
                // Every node in the subtree takes the parent's state; for example, unchecking B
                // removes B and each of its listed descendants.
                if (treeViewer.getChecked(element))
                {
                    if (!checkedItems.contains(child))
                    {
                        checkedItems.add(child);
                    }
                }
                else
                {
                	checkedItems.remove(child);
                }
            }
        }
        else
        {
        	if (treeViewer.getChecked(element))
        	{
            	checkedItems.add(element);
        	}
        	else
        	{
        		checkedItems.remove(element);        		
        	}
        }
    }
    
    /**
     * Returns the element's filtered descendants depth first, each subtree ahead of its own root,
     * then the element itself; a leaf yields only itself. For root R with leaf A and child B
     * holding leaf C, the result is [A, C, B, R]. A child removed by a filter takes its whole
     * subtree out with it.
     */
    private List getAllChildren(Object element, ITreeContentProvider contentProvider, ViewerFilter[] filters)
    {
        if (contentProvider.hasChildren(element))
        {
            Object children[] = filterElements(contentProvider.getChildren(element), element, filters);            
            List childrenList = new ArrayList(children.length);
            
            for (int i = 0; i < children.length; i++)
            {
                childrenList.addAll(getAllChildren(children[i], contentProvider, filters));
            }
            
            // Keeps the element from appearing twice if a descendant equals it.
            if (!childrenList.contains(element))
            {
                childrenList.add(element);
            }
            
            return childrenList;
        }
        else
        {
            // Fixed-size list; callers only iterate it or copy it with addAll.
            return Collections.singletonList(element);
        }     
    }
    
    /**
     * Applies the filters in order, each receiving the previous output and the same parent; an
     * empty filter array returns the input array itself.
     */
    private Object[] filterElements(Object[] elements, Object parent, ViewerFilter[] filters)
    {
        Object filteredElements[] = elements;
        
        for (int i = 0; i < filters.length; i++)
        {
            filteredElements = filters[i].filter(getTreeViewer(), parent, filteredElements);
        }
        
        return filteredElements;
    }
    
    /**
     * Viewer filter that hides anything not an ENamedElement and, when a pattern is set, any named
     * element whose whole name does not match it, ignoring case.
     */
    public static class TreeSelectionFilter extends ViewerFilter
    {
    	private Pattern filter = null;
    	
    	/**
    	 * Determines whether the given element is subject to filtering.
    	 * Elements that are not filterable are always selected.
    	 */
		public boolean isElementFilterable(Viewer viewer, Object parentElement, Object element)
    	{
    		// The default sends every element through the name test; subclasses can return false
    		// to keep some elements always shown.
    		return true;
    	}
    	
    	/* (non-Javadoc)
    	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
    	 */
    	public final boolean select(Viewer viewer, Object parentElement, Object element)
    	{
    		if (!isElementFilterable(viewer, parentElement, element))
    		{
    			return true;    			
    		}
    		
    		// Hides non-named elements, and with them their descendants, because neither the
    		// viewer nor getAllChildren goes below a rejected child.
    		if (!(element instanceof ENamedElement))
    		{
    			return false;
    		}
    		    		    		
    		// matches() needs the whole name to match, so the pattern from 'T*' keeps 'TAB', but
    		// the pattern from 'AB' does not.
    		if ( (filter != null) && !filter.matcher(((ENamedElement)element).getName()).matches())
    		{
    			return false;
    		}
    		    		    		
    		return true;
    	}
    	
    	/**
    	 * Sets the name filter from a wildcard string ('?' and '*').
    	 * 
    	 * @param filterString
    	 */
    	void setFilter(String filterString)
    	{   
       		// Null or empty clears the pattern, so every named element passes.
       		if (filterString == null || filterString.equals(""))
    		{
       			this.filter = null;
    		}
    		else
    		{
    			// Backslashes are doubled first, and dots are escaped before '?' becomes '.', so
    			// no escape is applied twice. Example: 'T?B*.x' becomes 'T.B.*\.x', which matches
    			// 'tab1.x' case-insensitively.
    			String filterPattern = filterString.replaceAll("\\\\","\\\\\\\\");
       			filterPattern = filterPattern.replaceAll("\\.","\\\\.");
       			filterPattern = filterPattern.replaceAll("\\?",".");
       			filterPattern = filterPattern.replaceAll("\\*",".*");
       			this.filter = Pattern.compile(filterPattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);       			       			    		    				
    		}    		    		    	   		  
    	}
    }
    
    /**
     * Shared by the check listener, buttonPressed and computeResult; holds the result elements in
     * insertion order.
     */
    private List checkedItems = new ArrayList();
    /**
     * Root passed to setInput; it stays null until setInput is called.
     */
    private Object input;
}
