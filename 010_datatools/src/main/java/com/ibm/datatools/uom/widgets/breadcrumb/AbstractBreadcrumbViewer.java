package com.ibm.datatools.uom.widgets.breadcrumb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * Viewer that shows an element's parent chain as a row of items, one item per level. The root is
 * at index 0, and the last item holds the input.
 */
public abstract class AbstractBreadcrumbViewer extends StructuredViewer
{
	/**
	 * Main container of all items
	 */
	protected Composite container;
	
	/**
	 * All breadcrumb items, from the root to the last level
	 */
	protected List<AbstractBreadcrumbItem> breadcrumbItems = new ArrayList<AbstractBreadcrumbItem>();
	
	/**
	 * The selected item 
	 */
	private AbstractBreadcrumbItem selectedItem;
	
	/**
	 * Tool tip label provider
	 */
	protected ILabelProvider toolTipLabelProvider;

	/**
	 * Create the breadcrumb viewer and its container.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractBreadcrumbViewer(Composite parent, int style)
	{
		container = new Composite(parent, SWT.NONE);
		
		GridData layoutData = new GridData(SWT.FILL, SWT.TOP, true, false);
		container.setLayoutData(layoutData);
		
		container.addTraverseListener(new TraverseListener()
		{
			public void keyTraversed(TraverseEvent e)
			{
				// a fix for custom widgets and global traversing, we need to
				// make
				// sure the key events get to us
				e.doit = true;
			}
		});
		
		// Registers the viewer's dispose handling on the container.
		hookControl(container);
		
		// set up the layout
		int cols = 100;
		// With 100 columns, all items stay on one row of the grid.
		GridLayout gridLayout = new GridLayout(cols, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		container.setLayout(gridLayout);

		// Any resize of the container triggers a viewer refresh.
		container.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event event)
			{
				refresh();
			}
		});
	}
	
	/**
	 * Show expanded tree viewer.
	 *  
	 * @param treeViewer
	 * @param element
	 */
	protected abstract void setExpandedTreeViewer(TreeViewer treeViewer, Object element);
	
	/**
	 * Configure extension control
	 * 
	 * @param parent
	 */
	protected abstract void configureExtentionControl(Composite parent);

	/**
	 * Create a breadcrumb item
	 * 
	 * @param level
	 * 
	 * @return
	 */
	protected abstract AbstractBreadcrumbItem createItem(int level);
	
	/**
	 * Decide if the item supports single left-click listener.
	 * 
	 * @param obj the item that the breadcrumb presents.
	 * @return true if single left-click is supported
	 */
	protected abstract boolean canFireSingleClick(Object obj);
	
	/**
	 * Fire the double click event on the element.
	 * 
	 * @param element element to be doubleClicked
	 */
	protected abstract void fireElementDoubleClick(Object element);
	
	/**
	 * Set the tool tip label provider.
	 */
	public void setToolTipLabelProvider(ILabelProvider provider)
	{
		toolTipLabelProvider = provider;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.Viewer#getControl()
	 */
	public Control getControl()
	{
		return container;
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#getRoot()
	 */
	@Override
	protected Object getRoot()
	{
		// The root is the first item's data, or null when there are no items.
		if(breadcrumbItems != null && breadcrumbItems.size() >= 1)
		{
			AbstractBreadcrumbItem item = breadcrumbItems.get(0);
			return item.getData();
		}
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#reveal(java.lang.Object)
	 */
	public void reveal(Object element)
	{
		// At the time it is not need to implement reveal method
		// But we still have a place holder method here.
	}
	
	/**
	 * Set focus on breadcrumb viewer.
	 */
	public void setFocus()
	{
		// Focus goes to the selected item first. Otherwise it goes to the last item, or to the one
		// before it when the last holds no data.
		container.setFocus();
		
		// The first chance, the focus should fall back to the selected item.
		if (selectedItem != null)
		{
			selectedItem.setFocus(true);
		}
		// This is the second chance,
		// the focus should fall back to the current last item.
		else if (breadcrumbItems.size() == 0)
		{
			return;
		}
		else
		{
			AbstractBreadcrumbItem item = breadcrumbItems.get(breadcrumbItems.size() - 1);
			
			// If the last item has no data, focus the item before it
			if (item.getData() == null)
			{
				if (breadcrumbItems.size() < 2)
				{
					return;
				}
				else
				{
					item = breadcrumbItems.get(breadcrumbItems.size() - 2);
				}
			}

			item.setFocus(true);
		}
	}

	/**
	 * Create the breadcrumb item recursively
	 * 
	 * @param element
	 */
	private int createItemChain(Object element)
	{
		// Recursion return condition,
		// it will return when the element is null
		if (element == null)
		{
			return 0;
		}

		// Check if the level exists.
		ITreeContentProvider contentProvider = (ITreeContentProvider) getContentProvider();
		Object parent = contentProvider.getParent(element);
		// Recursing first lays out the root before its descendants, so each element's index equals
		// its depth.
		int index = createItemChain(parent);

		// The algorithm here will reuse the existing breadcrumb item
		// instead of remove them.
		AbstractBreadcrumbItem item = null;
		// Existing items are reused by position and only the missing levels are created. Their old
		// element mappings are released before new data is assigned.
		if (index < breadcrumbItems.size())
		{
			item = breadcrumbItems.get(index);
			if (item != null && item.getData() != null)
			{
				// Release the old element mapping.
				unmapElement(item.getData());
			}
		}
		else
		{
			item = createItem(index);
			breadcrumbItems.add(item);
		}
		
		if(item != null)
		{
   			// If the new input is the same as the old input.
   			// We wouldn't update the style and label description for the button.
   			if (equals(element, item.getData()))
   			{
   				update(element, null);
   			}
   			else
   			{
   				// Update item data
   				item.setData(element);
   				item.refresh();
   			}
   		
   			// The root item should not show any element information 
   			if(parent == null)
   			{
   				item.setInformationVisible(false);
   			}
   		
   			// Create a binding relationship between the breadcrumb item and the object.
   			mapElement(element, item);

   			// If createItem returned null, the index is not advanced, and the next level takes the
   			// same position.
   			index = index + 1;
		}
		return index;
	}
	
	/**
	 * Select a breadcrumb item.
	 * @param item
	 */
	public void selectItem(AbstractBreadcrumbItem item)
	{
		if (selectedItem != null)
		{
			selectedItem.setSelected(false);
		}

		selectedItem = item;
		// getSelection reads the new selectedItem, so this marks that item as selected. Passing
		// null leads to an empty selection being fired.
		this.setSelectionToWidget(getSelection(), false);

		if (item != null)
		{
			this.setFocus();
		}

		fireSelectionChanged(new SelectionChangedEvent(this, getSelection()));
	}

	/**
	 * Retrieve the expanded item's peek view.
	 * @return
	 */
	public Shell getExpandedItemShell()
	{
		Iterator iterator = breadcrumbItems.iterator();
		AbstractBreadcrumbItem item = null;
		// Returns the shell of the first expanded item only.
		while (iterator.hasNext())
		{
			item = (AbstractBreadcrumbItem) iterator.next();
			if (item.isExpanded())
			{
				return item.getExpandedItemShell();
			}
		}
		return null;		
	}
	
	/**
	 * Get item count
	 * @return
	 */
	public int getItemCount()
	{
		return breadcrumbItems.size();
	}
	
	/**
	 * Get item at the specific position.
	 * @param index
	 * @return
	 */
	public AbstractBreadcrumbItem getItem(int index)
	{
		return breadcrumbItems.get(index);
	}
	
	/**
	 * Get the position of specified item in the breadcrumb.
	 * @param itemSource
	 * @return
	 */
	public int getItemIndex(AbstractBreadcrumbItem itemSource)
	{
		int size = breadcrumbItems.size();
		for (int i = 0; i < size; i++)
		{
			AbstractBreadcrumbItem item = breadcrumbItems
					.get(i);
			// Compared by identity. Returns -1 when the item is absent.
			if (item == itemSource)
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Fire an open event for the current selection.
	 */
	public void openItem()
	{
		fireOpen(new OpenEvent(this, getSelection()));
	}
	
	/**
	 * Fire an open event for the element selected in the expanded item viewer.
	 * 
	 * @param element the selected element
	 */
	public void triggerExpandedItemSelection(Object element)
	{
		// Fires an open for the given element without changing the breadcrumb selection.
		fireOpen(new OpenEvent(this,new StructuredSelection(element)));
	}
	
	/**
	 * Expand selector through keyboard traverse
	 * 
	 * @param isNext
	 */
	public void itemKeyTraverse(boolean isNext)
	{
		if (selectedItem == null)
		{
			return;
		}
		
		int index = breadcrumbItems.indexOf(selectedItem);
		if (isNext)
		{
			if (index == (breadcrumbItems.size() - 1))
			{
				AbstractBreadcrumbItem current = breadcrumbItems
						.get(index);
				ITreeContentProvider contentProvider = (ITreeContentProvider) getContentProvider();
				// Moving forward from the last item opens its drop-down only when its element has
				// children.
				if (!contentProvider.hasChildren(current.getData()))
				{
					return;
				}				
				current.expandItem();
				current.getExpandedItemShell().setFocus();
			}
			else
			{
				AbstractBreadcrumbItem nextItem = breadcrumbItems.get(index + 1);
				this.selectItem(nextItem);
			}
		}
		else
		{
			// Moving back from index 1 opens the root's drop-down instead of selecting the root.
			if (index == 1)
			{
				AbstractBreadcrumbItem root = breadcrumbItems
						.get(0);
				root.expandItem();
				root.getExpandedItemShell().setFocus();
			}
			else
			{
				this.selectItem(breadcrumbItems.get(index - 1));
			}
		}
	}
	
	/**
	 * Get selected item
	 * @return
	 */
	public AbstractBreadcrumbItem getSelectedItem()
	{
		return selectedItem;
	}
	
	/**
	 * get the list of breadcrumb items
	 * @return
	 */
	public List<AbstractBreadcrumbItem> getBreadcrumbItems()
	{
		// Returns the live list, not a copy.
		return breadcrumbItems;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#inputChanged(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected void inputChanged(Object fInput, Object oldInput)
	{
		// The last item in the breadcrumb is marked as the last item.
		// TreeContentProvider.getParent(Object element) extracts the
		// parent chain for the given data element; items beyond that
		// chain are removed.
		container.setRedraw(false);

		// The finally block restores redraw even if rebuilding the items throws.
		try
		{
			int itemCount = breadcrumbItems.size();
			if(itemCount > 0)
			{
				// The last-item flag is cleared before the chain is rebuilt, because the new last
				// item may sit at a different index.
				AbstractBreadcrumbItem item = (AbstractBreadcrumbItem)breadcrumbItems.get(itemCount - 1);
				// reset the last item flag first, it is set again on the new last item after createItemChain(fInput)
				item.setIsLastItem(false); 
			}

			// return the last level + 1
			int lastLevel = createItemChain(fInput);
			if(lastLevel > 0)
			{
				AbstractBreadcrumbItem item = breadcrumbItems.get(lastLevel -1);
				item.setIsLastItem(true);
			}

			// Remove extra buttons
			while (lastLevel < breadcrumbItems.size())
			{
				AbstractBreadcrumbItem item = breadcrumbItems.remove(breadcrumbItems.size() - 1);
				if (item == this.selectedItem)
				{
					this.selectItem(null);
				}
				if (item.getData() != null)
				{
					this.unmapElement(item.getData());
				}
				item.dispose();
			}

			// ///////One Time Geometry computation///////
			/* Change the style and text of the button as it truncates. */
			int containerWidth = container.getClientArea().width;
			int allItemsWidth = 0;
			Iterator<AbstractBreadcrumbItem> iterator = breadcrumbItems.iterator();
			while(iterator.hasNext())
			{
				allItemsWidth += ((AbstractBreadcrumbItem)iterator.next()).getWidth();
			}

			if(allItemsWidth != containerWidth)
			{
				if(allItemsWidth > containerWidth)
				{
					// bits not visible so start from the first item and remove text
					for(int i=0; i<breadcrumbItems.size()-1; i++)
					{
						AbstractBreadcrumbItem item = breadcrumbItems.get(i);
						if(item.isShowText())
						{
							item.showText(false);
							allItemsWidth = 0;
							Iterator<AbstractBreadcrumbItem> itemTmpIterator = breadcrumbItems.iterator();
							while(itemTmpIterator.hasNext())
							{
								AbstractBreadcrumbItem itemTmp = itemTmpIterator.next();
								allItemsWidth += itemTmp.getWidth();
							}
							if(allItemsWidth <= containerWidth)
							{
								// everything fits again
								break;
							}
						}
					}
				}
				else
				{
					// space available so start from the last item and add text back
					for(int i=breadcrumbItems.size()-1; i>=0; i--)
					{
						AbstractBreadcrumbItem item = breadcrumbItems.get(i);
						if(!item.isShowText())
						{
							item.showText(true);
							allItemsWidth = 0;
							Iterator<AbstractBreadcrumbItem> itemTmpIterator = breadcrumbItems.iterator();
							while(itemTmpIterator.hasNext())
							{
								AbstractBreadcrumbItem itemTmp = itemTmpIterator.next();
								allItemsWidth += itemTmp.getWidth();
							}
							if(allItemsWidth > containerWidth)
							{
								item.showText(false);
							}
						}
					}
				}
			}

			container.layout(true, true); 
		}
		finally
		{
			container.setRedraw(true);
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#doFindInputItem(java.lang.Object)
	 */
	protected Widget doFindInputItem(Object element)
	{
		if (element == null)
			return null;
		
		// Only the current input is looked up. Any other element yields null.
		if (element == getInput() || element.equals(getInput()))
			return doFindItem(element);
		
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#doFindItem(java.lang.Object)
	 */
	public Widget doFindItem(Object element)
	{
		if (element != null)
		{
			Iterator iterator = breadcrumbItems.iterator();
			while (iterator.hasNext())
			{
				AbstractBreadcrumbItem item = (AbstractBreadcrumbItem) iterator.next();
				// Matches by identity or equals, and returns the first match.
				if (item.getData() == element || element.equals(item.getData()))
				{
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#doUpdateItem(org.eclipse.swt.widgets.Widget, java.lang.Object, boolean)
	 */
	protected void doUpdateItem(Widget widget, Object element, boolean fullMap)
	{
		if (widget instanceof AbstractBreadcrumbItem)
		{
			AbstractBreadcrumbItem item = (AbstractBreadcrumbItem) widget;
			
			// Update internal mapping
			if (fullMap)
				associate(element, item);
			else
			{
				Object data = item.getData();
				if (data != null)
					unmapElement(data, item);

				item.setData(element);
				mapElement(element, item);
			}

			// Invoke the label provider to get breadcrumb item's text
			BreadcrumbViewerRow row = new BreadcrumbViewerRow(this, item);
			ViewerCell cell = row.getCell(0);

			if (getLabelProvider() instanceof ILabelProvider)
				item.setText(((ILabelProvider)getLabelProvider()).getText(item.getData()));
			
			// The tool tip provider takes precedence, and the cell text is used when none is set.
			if (toolTipLabelProvider != null)
			{			
				item.setToolTip(toolTipLabelProvider.getText(item.getData()));
			}
			else
			{
				item.setToolTip(cell.getText());
			}
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#getSelectionFromWidget()
	 */
	protected List<Object> getSelectionFromWidget()
	{
		if (selectedItem != null && selectedItem.getData() != null)
		{
			List<Object> selection = new ArrayList<Object>();
			selection.add(selectedItem.getData());
			return selection;
		}
		else
		{
			// The selection holds at most one element. It is empty when nothing is selected or the
			// selected item has no data.
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#internalRefresh(java.lang.Object)
	 */
	protected void internalRefresh(Object element)
	{
	// Do nothing
	}
	
	/**
	 * @see org.eclipse.jface.viewers.StructuredViewer#setSelectionToWidget(java.util.List, boolean)
	 */
	protected void setSelectionToWidget(List l, boolean reveal)
	{
		// Clear selection first
		AbstractBreadcrumbItem focusedItem = null;
		Iterator iterator = breadcrumbItems.iterator();
		while (iterator.hasNext())
		{
			// Every item is deselected first, and the focused one is remembered so focus can be
			// restored on it.
			AbstractBreadcrumbItem item = (AbstractBreadcrumbItem) iterator.next();
			item.setSelected(false);
			if (item.hasFocus())
			{
				focusedItem = item;
			}
		}
		
		// An empty selection clears the selected item, unless that item has no data and so is
		// never part of the selection.
		if ((l == null || l.isEmpty()) && selectedItem != null && selectedItem.getData() != null)
		{
			selectedItem = null;
		}
		
		if (l != null)
		{
			iterator = l.iterator();
			while (iterator.hasNext())
			{
				Object element = iterator.next();
				AbstractBreadcrumbItem item = (AbstractBreadcrumbItem)doFindItem(element);
				if (item != null)
				{
					item.setSelected(true);
					// If several elements match, the last one becomes selectedItem. If none match,
					// selectedItem keeps its previous value.
					selectedItem = item;
					
					// Preselection and focus synchronization is necessary.
					// No need to fire selection.
					if (item == focusedItem)
					{
						item.setFocus(true);
					}
				}
			}
		}
	}

	/**
	 * get copyright notice
	 * @return
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
