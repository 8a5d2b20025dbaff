/*
 * Handles clicks on the object list toolbar's back and forward items and on the history drop-down
 * they open. A plain click moves the shared OLENavigationCareTaker one step. A click on an item's
 * arrow fills a pop-up menu with the backward or forward entries, and picking one of those menu
 * items jumps to that entry. After any successful move, the active object list editor is pointed
 * at the entry's container and context, and the toolbar refreshes its buttons.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListToolBar;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Listener for Objectlist navigation buttons: back, forward.
 * 
 *
 */
public class OLENavigationListener implements SelectionListener {
	
	private ObjectListToolBar editor;
	
	private OLENavigationCareTaker oleHistory;
	
	private Menu navigationDropDownMenu;
	
	/**
	 * Most history items shown in the drop-down at once.
	 */
	private final static int DROP_DOWN_MENU_CAPACITY = 10;

	
	public OLENavigationListener(ObjectListToolBar objectListToolBar, Shell shell) {
		this.editor = objectListToolBar;
		this.oleHistory = objectListToolBar.getNavigationCareTaker();
		// One pop-up menu is reused for both directions; its items are rebuilt on each arrow click
		// and freed in dispose.
		this.navigationDropDownMenu = new Menu(shell, SWT.POP_UP);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}
	
	/**
	 * Check if the history list should be displayed from drop down menu.
	 * @param e
	 * @return
	 */
	private boolean shoudShowHistoryList(SelectionEvent e){
		// SWT reports a click on a drop-down tool item's arrow with detail set to SWT.ARROW.
		if(e.detail == SWT.ARROW)
			return true;
		
		return false;
	}
	
	/**
	 * Check if the button clicked was "backward history"
	 * @param e
	 * @return
	 */
	private boolean isBackwardNavigation(SelectionEvent e){
		Object source = e.getSource();
		if((ToolItem)source == editor.getBackwardNavToolItem())
			return true;
		
		return false;
	}
	
	/**
	 * Check if the button clicked was "forward history"
	 * @param e
	 * @return
	 */
	private boolean isForwardNavigation(SelectionEvent e){
		Object source = e.getSource();
		if((ToolItem)source == editor.getForwardNavToolItem())
			return true;
		
		return false;
	}
	
	/*
	 *	
	 * 
	 * navigate to the requested object list (or drop down history of this entry, whichever necessary).
	 *	(non-Javadoc) 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if(!(e.getSource() instanceof ToolItem))
			return;
		
		// The menu is placed at the item's lower-left corner, converted from toolbar to display
		// coordinates.
		if(shoudShowHistoryList(e)){
			Rectangle rect = ((ToolItem)e.getSource()).getBounds();
			org.eclipse.swt.graphics.Point pt = 
				new org.eclipse.swt.graphics.Point(rect.x, rect.y +(rect.height ));
						
			pt = ((ToolItem)e.getSource()).getParent().toDisplay(pt);
			navigationDropDownMenu.setLocation(pt.x, pt.y);
			navigationDropDownMenu.setVisible(true);
			// Both lists hold the nearest entry first, because the caretaker inserts new entries
			// at index 0.
			displayEntriesInSubMenu(isBackwardNavigation(e) ? oleHistory
					.getBackwardEntries() : oleHistory.getForwardEntries());
		}
		else{
			OLENavigationHistoryEntry entry = null;
			
			if(isForwardNavigation(e)){
				entry = oleHistory.getNextEntry();
			}
			else if(isBackwardNavigation(e)){
				entry = oleHistory.getPreviousEntry();
			}
			
			// A null entry means there was nothing to move to in that direction, so nothing is
			// updated.
			if(entry != null)
				processNavigationButtonSelection(entry);
		}
	}
	
	private SelectionListener historyItemListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e){
			MenuItem history = (MenuItem)e.getSource();
			OLENavigationHistoryEntry entry = (OLENavigationHistoryEntry)history.getData();
			foo(entry);
		}
	};
	
	private void foo(OLENavigationHistoryEntry entry) {

		// jumpToEntry steps next or previous until the current entry's index equals the chosen
		// one; it returns false only when the chosen or the current entry is null.
		boolean success = oleHistory.jumpToEntry(entry);
		if (success)
			processNavigationButtonSelection(entry);
	}
	
	private void displayEntriesInSubMenu(List<OLENavigationHistoryEntry> list){
		
		disposeStaleMenuItems();
		
		// Example: with 15 entries, count starts at 10. Each pass decrements first, so entries one
		// to ten bring it from 9 down to 0, and the eleventh gives -1 and stops the loop. Entries
		// with a null name are skipped but still use up a slot.
		int count = Math.min(list.size(), DROP_DOWN_MENU_CAPACITY);
		
		for(OLENavigationHistoryEntry entry : list){
			count --;
			if(count < 0) 
				break;
			
			String text = entry.getContainerName();
			if(text == null) 
				continue;
			
			MenuItem history = new MenuItem(navigationDropDownMenu, SWT.PUSH);
			history.setData(entry);
			history.setText(text);
			history.addSelectionListener(historyItemListener);
		}
	}
	
	public void dispose(){
		disposeStaleMenuItems();
		navigationDropDownMenu.dispose();
	}
	
	/**
	 * Disposing the old items first keeps entries from an earlier opening out of the menu.
	 */
	private void disposeStaleMenuItems(){
		for(MenuItem menuItem : navigationDropDownMenu.getItems()){
			menuItem.dispose();
		}
	}
	
	
	/**
	 * Moves back one entry in the history, as the back button does.
	 */
	public void gotoPreviousInHistory() {
		OLENavigationHistoryEntry entry = oleHistory.getPreviousEntry();
		if (entry != null)
			processNavigationButtonSelection(entry);
	}

	public void processNavigationButtonSelection(OLENavigationHistoryEntry entry)
	{
		//updates the selection source object list via the viewers
		ObjectListEditor ole = Utility.getActiveObjectListEditor();
		// The active editor is looked up rather than taken from the toolbar field, and a null
		// result skips the update; the buttons are refreshed either way.
		if (ole != null)
			ole.sourceSelectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(entry.getOLEContext().container), entry.getOLEContext());
		editor.updateNavButtons();
	}
}
