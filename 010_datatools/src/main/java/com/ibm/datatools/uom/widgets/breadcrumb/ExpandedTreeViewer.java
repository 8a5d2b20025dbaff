/*
 * Fills a dropdown shell, supplied by the caller, with a single-selection tree that shows the
 * children of one breadcrumb item and lets the user pick one. Each constructor builds the tree,
 * sizes the shell, places it below the item's toolbar and shows it. It then installs mouse, key
 * and expansion listeners, selects and scrolls to the next crumb's element, and hooks focus and
 * move listeners that close the shell. A choice goes back to the breadcrumb viewer through
 * executeItem, fireElementDoubleClick or openItem. Disposing the shell removes the display filters
 * and collapses the expand item if it is still expanded.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.jface.util.OpenStrategy;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * The tree viewer which is embedded in the dropdown menu port of breadcrumb.
 */
public  class ExpandedTreeViewer {
	/**
	 * Upper bound in pixels on the shell height, read by both resize methods; it is 300 unless the
	 * four-argument constructor sets it.
	 */
	private int EXPAND_HIGHT = 300;
    /**
     * Upper bound in pixels on the shell width, 500 by default; resizeShellBounds also enforces a
     * lower bound of 250.
     */
    private int EXPAND_WIDTH = 500;
	/**
	 * The caller creates the dropdown shell; this class fills, sizes, shows and closes it.
	 */
	private Shell treeViewerShell;
	private TreeViewer expandTreeViewer;
	private Tree expandedTree;
	/**
	 * Breadcrumb item whose data element is the tree's input and whose parent viewer receives
	 * every choice.
	 */
	private AbstractBreadcrumbItem parentItem;
	
	/**
	 * Default constructor.
	 * @param parentBreadcrumbItem the parent breadcrumb item.
	 * @param parentShell the parent shell.
	 */
	public ExpandedTreeViewer(AbstractBreadcrumbItem parentBreadcrumbItem, Shell parentShell) {
		this.parentItem = parentBreadcrumbItem;
		this.treeViewerShell = parentShell;
		// Order matters: createContent creates the viewer and tree that the later steps use, and
		// showTopItem needs the input to be set already.
		createContent();
		installTreeViewerListener();
		showTopItem();
		installShellListener();
	}
	
	/**
	 * Specify the height and width for the dropdown 
	 * @param parentBreadcrumbItem the parent breadcrumb item.
	 * @param parentShell the parent shell.
	 */
	public ExpandedTreeViewer(AbstractBreadcrumbItem parentBreadcrumbItem, Shell parentShell, int height, int width) {
		// The limits are set before createContent because resizeShellBounds reads them while it
		// first sizes the shell.
		this.EXPAND_HIGHT=height;
		this.EXPAND_WIDTH=width;
		this.parentItem = parentBreadcrumbItem;
		this.treeViewerShell = parentShell;
		createContent();
		installTreeViewerListener();
		showTopItem();
		installShellListener();
	}	

	/**
	 * Create the content in the dropdown menu.
	 */
	private void createContent() {
		Composite compMain = new Composite(treeViewerShell, SWT.NONE);
		compMain.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout(1, false);
		// Zero margins let the tree fill the shell from edge to edge.
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		compMain.setLayout(gl);
		
		expandTreeViewer = new TreeViewer(compMain, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		// Hash lookup speeds up the mapping from elements to tree items, which setSelection by
		// element in showTopItem uses.
		expandTreeViewer.setUseHashlookup(true);
		expandedTree = (Tree)expandTreeViewer.getControl();
		expandedTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Object elementParent = parentItem.getData();
		// The viewer and the parent element are handed to the breadcrumb viewer before setInput,
		// so the tree is first filled only after that registration.
		parentItem.getParentViewer().setExpandedTreeViewer(expandTreeViewer, elementParent);
		
		expandTreeViewer.setInput(elementParent);
		
		// Sizing runs after setInput so that pack measures the real top-level items.
		resizeShellBounds(treeViewerShell);

		treeViewerShell.setVisible(true);
	}

	/**
	 * Install the listeners to the viewer.
	 */
	private void installTreeViewerListener() {
		// Handle double click on the item
		expandTreeViewer.addOpenListener(new IOpenListener() {
			// Open events follow the platform OpenStrategy, so this fires on a single or a double
			// click depending on the user's setting.
			public void open(OpenEvent event) {
				ISelection selection= event.getSelection();
				if (selection instanceof IStructuredSelection) {
					Object target = ((IStructuredSelection)selection).getFirstElement();
					// Only a non-null element is passed on to be executed.
					if (target != null) {
						executeItem(target);
					}
				}
			}
		});
		
		expandedTree.addMouseListener(new MouseListener() {

			public void mouseUp(MouseEvent e) {
				// Only the left button selects.
				if (e.button != 1)
					return;
				
				// With single-click opening, the open listener already handles this click, so
				// returning here keeps the item from being executed twice.
				if ((OpenStrategy.getOpenMethod() & OpenStrategy.SINGLE_CLICK) != 0)
					return;
				
				// getItem returns null when the click lands below the last item or in empty space.
				TreeItem item = (TreeItem)expandedTree.getItem(new Point(e.x, e.y));
				if (item == null) {
					return;
				}
								
				Object data = item.getData();
			
				executeItem(data);
			}
			
			public void mouseDown(MouseEvent e) {
			}
		 
			public void mouseDoubleClick(MouseEvent e) {
				TreeItem item = (TreeItem)expandedTree.getItem(new Point(e.x, e.y));
				if (item == null) {
					return;
				}
				Object data = item.getData();
				// A double click is reported to the breadcrumb viewer as its own event, apart from
				// executeItem.
				fireElementDoubleClick(data);
			}
		});
		
		
		// Hover tracking: the item under the pointer becomes the selection, and staying near the
		// top or bottom edge of the tree moves the selection one step, which scrolls the tree.
		expandedTree.addMouseMoveListener(new MouseMoveListener() {
			// Remembers the item the pointer last selected, so that further moves over it fall
			// through to the edge checks.
			TreeItem lastItem = null;
			
			public void mouseMove(MouseEvent e) {
				if (!expandedTree.equals(e.getSource()))
					return;
				
				TreeItem currItem = expandedTree.getItem(new Point(e.x, e.y));
				if(currItem == null)
					return;
				
				// Moving onto a new item only selects it; the edge scrolling below applies only
				// while the pointer stays on the same item.
				if (!currItem.equals(lastItem)) {
					lastItem = currItem;
					expandedTree.setSelection(new TreeItem[] { lastItem });
				}

				else if (e.y < expandedTree.getItemHeight() / 4) {
					// Scroll up
					if (currItem.getParentItem() == null) {
						// Top-level items are stepped by index: with an item height of 20, a
						// pointer within 5 pixels of the tree's top selects the previous sibling,
						// and index 0 has none.
						int currItemIndex = expandedTree.indexOf(currItem);
						if (currItemIndex < 1)
							return;
						lastItem = expandedTree.getItem(currItemIndex - 1);
						expandedTree.setSelection(new TreeItem[] { lastItem });
					}else{
						// Nested items can't be stepped by top-level index, so the viewer's
						// scrollUp is called with display coordinates and the item it returns, if
						// any, is selected.
						Point location = expandedTree.toDisplay(e.x, e.y);
				    	Item item = expandTreeViewer.scrollUp(location.x, location.y);
				    	
				    	if (item instanceof TreeItem) {
				    		lastItem = (TreeItem) item;
				    		expandedTree.setSelection(new TreeItem[] {lastItem});
				    	}
					}
				} else if (e.y > expandedTree.getBounds().height - expandedTree.getItemHeight() / 4) {
					// Scroll down
					if (currItem.getParentItem() == null) {
						// The last top-level index has no next sibling, so the selection stays
						// where it is.
						int currItemIndex = expandedTree.indexOf(currItem);
						if (currItemIndex >= (expandedTree.getItemCount() - 1))
							return;
						lastItem = expandedTree.getItem(currItemIndex + 1);
						expandedTree.setSelection(new TreeItem[] { lastItem });
					}else{
						// As with scrolling up, nested items leave the step to the viewer's
						// scrollDown at the pointer's display position.
						Point location = expandedTree.toDisplay(e.x, e.y);
						Item item = expandTreeViewer.scrollDown(location.x, location.y);
	
						if (item instanceof TreeItem) {
							lastItem = (TreeItem) item;
							expandedTree.setSelection(new TreeItem[] {lastItem});
						}
					}
				}

			}
		});
		
		
		expandedTree.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.ARROW_UP){
					// With an empty selection there is no item to check.
					TreeItem[] selection = expandedTree.getSelection();
					// Pressing up on the first top-level item closes the dropdown; indexOf gives
					// -1 for nested items, so they never close it.
					if(selection.length > 0 && expandedTree.indexOf(selection[0]) == 0){
						treeViewerShell.close();
					}
				}
				
				if(e.keyCode == SWT.CR){
					// Enter opens through the breadcrumb viewer rather than through executeItem.
					parentItem.getParentViewer().openItem();
				}
			}
			public void keyReleased(KeyEvent e) {}
		});
		

        expandTreeViewer.addTreeListener(new ITreeViewerListener(){
            public void treeCollapsed(TreeExpansionEvent event) {
            } 
            public void treeExpanded(TreeExpansionEvent event) {
                // Redraw is turned off at once and the resize is deferred with asyncExec, so it
                // runs after the expansion has added the child items and the shell grows to fit
                // them without flicker.
                expandedTree.setRedraw(false);
                treeViewerShell.getDisplay().asyncExec(new Runnable(){
                    public void run(){
                        // The shell may have closed before the runnable runs.
                        if (treeViewerShell.isDisposed()) return;
                
                        try{
                            // The finally block turns redraw back on even if resizing throws;
                            // otherwise the tree would stay frozen.
                            resizeShell(treeViewerShell);
                        }finally{
                           // re-enable redraw of the tree
                           if (expandedTree != null){
                        	   expandedTree.setRedraw(true);
                           }                           
                        }    
                    }
                });
            }     
        });
	}
	
	/**
	 * Show the top item of the expand tree viewer.
	 */
	private void showTopItem() {
		// Selects, reveals and scrolls to the top the element of the crumb after parentItem: with
		// crumbs A, B and C and B at index 1 of 3, C's element is selected. For the last crumb
		// nothing is selected.
		AbstractBreadcrumbViewer viewer = parentItem.getParentViewer();
		if (viewer != null) {
			int index = viewer.getItemIndex(parentItem);
			int count = viewer.getItemCount();
			if (index < count - 1) {
				AbstractBreadcrumbItem childItem = viewer.getItem(index + 1);
				expandTreeViewer.setSelection(new StructuredSelection(childItem.getData()), true);
				TreeItem[] result = expandedTree.getSelection();
				// The selection is empty when the next crumb's element is not among the tree's
				// items.
				if (result.length > 0) {
					expandedTree.setTopItem(result[0]);
				}
			}
		}
	}	
	
	/**
	 * Get the tree viewer.
	 * @return the tree viewer.
	 */
	public TreeViewer getExpandTreeViewer() {
		return expandTreeViewer;
	}

	/**
	 * Runs a choice: the breadcrumb viewer can veto it through canFireSingleClick, and otherwise
	 * triggerExpandedItemSelection passes the element on.
	 */
	private void executeItem(Object item) {
		// Don't execute if target is null
		if (item == null){
			return;
		}
		
		//confirm to execute target
		if (!parentItem.getParentViewer().canFireSingleClick(item)){
			return;
		}
		
		parentItem.getParentViewer().triggerExpandedItemSelection(item);
	}

	/*******************************************
	 ****** Shell listener for tree view *******
	 *******************************************/
	private void installShellListener() {
		
		// Installed as a display filter, so it sees focus changes in every widget of the display,
		// not only in this shell.
		Listener focusListener = new Listener(){
			public void handleEvent(Event event) {
				Widget focusElement = event.widget;
				// Focus counts as inside when it is on the dropdown shell or on a tree that
				// belongs to that shell.
				boolean isFocusOnTreeviewer = focusElement == treeViewerShell 
					|| focusElement instanceof Tree && ((Tree)focusElement).getShell() == treeViewerShell;
				switch (event.type) {
				case SWT.FocusIn:
					// Close tree viewer only when the focus is no longer
					// on treeviewer
					if (!isFocusOnTreeviewer) {
						treeViewerShell.close();
					}
					break;
				case SWT.FocusOut:
					// No active shell after focus leaves means the whole application lost focus,
					// so the dropdown closes.
					if (event.display.getActiveShell() == null) {
						treeViewerShell.close();
					}
					break;
				}
			}
		};
		
		Display display = treeViewerShell.getDisplay();
		// Display filters outlive the shell, so the dispose listener below has to remove them.
		display.addFilter(SWT.FocusIn, focusListener);
		display.addFilter(SWT.FocusOut, focusListener);
		
		/*
		 * If window moves, close the dropdown window
		 */
		ControlListener controlListener = new ControlListener(){
			public void controlMoved(ControlEvent e) {
				// The position was computed once from the toolbar's place, so after a move the
				// dropdown would float detached; closing it avoids that.
				treeViewerShell.close();
			}
			public void controlResized(ControlEvent e) {
			}			
		};
		parentItem.getExpandItem().getToolBar().getShell().addControlListener(controlListener);
		
		treeViewerShell.addDisposeListener(new DisposeListener(){

			public void widgetDisposed(DisposeEvent e) {
				// Removing the filters here keeps later focus events from reaching a closed shell.
				display.removeFilter(SWT.FocusIn, focusListener);
				display.removeFilter(SWT.FocusOut, focusListener);
				
				if (!parentItem.getExpandItem().getToolBar().isDisposed()){
					// The listener is removed from the toolbar's shell, the same shell it was
					// added to above.
					parentItem.getExpandItem().getToolBar().getShell().removeControlListener(controlListener);
				}
				
				// Collapsing the expand item keeps its state in step with the closed dropdown; if
				// it is already collapsed, the listener stops here.
				if(!parentItem.getExpandItem().isExpanded())
					return;
				parentItem.getExpandItem().setExpanded(false);
				expandTreeViewer = null;
			}
		});
	}

	
    /**
     * Notify the listener that the item has been double clicked
     * @param element     The double clicked element
     */
	private void fireElementDoubleClick(Object element) {
        if (element == null)
            return;
        
        parentItem.getParentViewer().fireElementDoubleClick(element);
    }
		
	
	/**
	 * Resize the shell bounds - need to call it once after shell is created
	 */
	private void resizeShellBounds(Shell shell){
		// cBounds gives the row below which the shell hangs, and toolBounds gives the horizontal
		// anchor just right of the expand item's toolbar.
		Rectangle cBounds = parentItem.getExpandItem().getParentComposite().getBounds();
		Rectangle toolBounds = parentItem.getExpandItem().getToolBar().getBounds();

		shell.pack();
		Point size = shell.getSize();
		// Height is capped at EXPAND_HIGHT and width is kept between 250 and EXPAND_WIDTH: a
		// packed size of 180 by 420 becomes 250 by 300.
		int height = Math.min(size.y, EXPAND_HIGHT);
        
		size.y = height;
        int width = Math.min(size.x, EXPAND_WIDTH);
        size.x = Math.max(width, 250); // keep a minimum width for the shell
        
        int negativeImageX = 0;
        
		if (expandTreeViewer.getTree().getItemCount() > 0) {
			TreeItem item = expandTreeViewer.getTree().getItem(0);
			// The first item's image offset is subtracted so the tree's images line up under the
			// toolbar; an empty tree uses 0.
			negativeImageX = item.getImageBounds(0).x;		
		}

		Rectangle result = treeViewerShell.computeTrim(0, 0, size.x, size.y);
		// computeTrim's x is the negative left trim, so adding it moves the shell left by its
		// border width.
		int xPosition = toolBounds.x + toolBounds.width + 2 + result.x- negativeImageX;
		
		Point pt = new Point(xPosition, cBounds.y + cBounds.height);
		pt = parentItem.getExpandItem().getParentComposite().toDisplay(pt);
        
        Rectangle crBounds = shell.getDisplay().getPrimaryMonitor().getClientArea();
        
		int rightSide = pt.x + size.x;
		int monitorSide = crBounds.x + crBounds.width;
		
		// A shell that would run past the primary monitor's right edge is shifted left: a left
		// edge of 1800, a width of 250 and a monitor right edge of 1920 give an overrun of 130 and
		// a new left edge of 1670.
		if (rightSide - monitorSide > 0){
			pt.x -= (rightSide - monitorSide);
		}
		
		// The left clamp runs last, so on a monitor narrower than the shell the left edge wins.
		if (pt.x < crBounds.x){
			pt.x = crBounds.x;
		}
		
		shell.setLocation(pt);
		shell.setSize(size.x, size.y);
	}
	
	
	private void resizeShell(Shell shell){
		// Grows the shell toward its preferred size after an expansion but never shrinks it or
		// passes the limits: an old size of 250 by 120, a preferred size of 400 by 360 and limits
		// of 500 by 300 give 400 by 300.
		Point oldSize = shell.getSize();
        
        // At both limits nothing can grow.
        if (oldSize.y >= EXPAND_HIGHT && oldSize.x >= EXPAND_WIDTH) {
            return;
        }
        
        Point preferred = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        int height = oldSize.y >= EXPAND_HIGHT ? oldSize.y
                                     : Math.min(Math.max(preferred.y, oldSize.y), EXPAND_HIGHT);
        int width = oldSize.x >= EXPAND_WIDTH ? oldSize.x
                                    : Math.min(Math.max(preferred.x, oldSize.x), EXPAND_WIDTH);
        if (height != oldSize.y || width != oldSize.x) {
            // Redraw is paused during setSize and restored in finally.
            shell.setRedraw(false);
            try{
                shell.setSize(width, height);
            }finally{
                shell.setRedraw(true); 
            }
        }	    
	}
	
    /**
     * @return the copyright statement.
     */
	public static String copyright(){
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }
}
