/*
 * Combo contribution that, when built from an IBaseAction array, fills its drop-down menu from
 * those actions. On selection it shows the chosen action's text in the combo and, for a
 * BaseAction, sends its command ID through the Context's event dispatcher together with the
 * Context's model. createMenuItem numbers leaf menu items depth-first and findAction walks the
 * array in the same order, so a menu item's ID maps back to its action. The string-based
 * constructor keeps labels, command IDs and status arrays instead, and getMenu then returns null.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.widget.ComboContribution;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class BaseComboAction extends ComboContribution implements IBaseAction {
	
	static final String className = BaseComboAction.class.getName();
	private String[] commandIDs;
	private String[] itemLabels;
	private int[][] status;
	
	// context of the action
	private Context context;
	// action array for ensemble
	private IBaseAction[] actions;
	// index given to the next created menu item
	private int itemCount = 0;

	/*
	 * Used to ensemble actions
	 */
	public BaseComboAction(String id, String label, IBaseAction[] items) {
		// Only this constructor sets actions, which getMenu, getItems and itemSelected test to
		// choose the action-based path.
		super(id, label);

		this.actions = items;
	}
	
	public BaseComboAction(String id, String label, String[] items, String[] ids, int[][] status) {
		super(id, label, items);
		
		this.commandIDs = ids;
        itemLabels = items;

		this.status = status;
	}

	public void setContext(Context context) {
		this.context = context;
	}
    
    public Context getContext() {
        return this.context;
    }
	
    public String[] getCommandID() {
        return this.commandIDs;
    }
    
    public void setCommandID(String[] commandID) {
        this.commandIDs = commandID;
    }
    
    public boolean isStatusSupported(int value) {
		if( status == null ) return false;
		
		return false;
	}
	
	public void setCurrentStatus(int currentStatus) {
		setEnabled(isStatusSupported(currentStatus));
	}
	
	public void setEnabled(boolean enabled) {
	}
	
	/**
	 * index is the ID createMenuItem gave a leaf item, and findAction resolves it back to the
	 * action.
	 */
	protected void itemSelected(int index) {
		
		if( actions != null ) {
			
			// The single-element array is a counter shared across findAction's recursion.
			IBaseAction act = findAction(actions, new int[] { index });
			
			super.setText(act.getText()); // set the combobox'text to item label
				
			if( act instanceof BaseAction ) {
				String commend = ((BaseAction) act).getCommandID();
				
				UIContextHelper.getEventDispatcher(getContext())
				.sendEvent(commend, UIContextHelper.getModel(getContext()), getContext());
			}
				
					
			return;
		}

		if( commandIDs[index] == null ) {
			return;
		}
        
	}
	
	// Walks the items in the same order createMenuItem numbers them.
	private IBaseAction findAction(IBaseAction[] items, int[] remaining) {
		for (IBaseAction item : items) {
			if (item == BaseAction.SEPARATOR) continue;
			if (item instanceof BaseGroupAction) {
				IBaseAction found = findAction(((BaseGroupAction) item).getActions(), remaining);
				// A group returns early only when the match is inside it; otherwise counting
				// carries on past the group's leaves.
				if (found != null) return found;
			} else if (remaining[0]-- == 0) {
				return item;
			}
		}
		return null;
	}

	protected void run() {
		
	}
	
	@Override
	public String getText() {
		return null;
	}
	
	protected Menu getMenu() {
		if( actions == null ) return null;
		return createMenu();
	}

	private Menu createMenu() {
		// IDs must restart at 0 on each build because findAction always starts counting at the
		// given index from the first action.
		Menu menu = super.getMenu();
		itemCount = 0;
		Integer i = 0;
		for (IBaseAction item : actions) {
			createMenuItem(menu, item, i);
		}
		return menu;
	}
	
	private void createMenuItem(Menu menu, IBaseAction item, Integer i) {
		// Separators and group cascade items get no ID; only push items are numbered.
		if( item == BaseAction.SEPARATOR ) {
			new MenuItem(menu,SWT.SEPARATOR);
		} else {
			if( item instanceof BaseGroupAction ) { // group
				BaseGroupAction group = (BaseGroupAction) item;
				IBaseAction[] subItems = group.getActions();
				
				MenuItem subMenuItem = new MenuItem (menu, SWT.CASCADE);
				// Each group's sub-menu is a drop-down menu on the shell, attached to the cascade
				// item. Its leaves continue the same running itemCount.
				Menu temp = new Menu(menu.getParent().getShell(), SWT.DROP_DOWN);
				subMenuItem.setMenu(temp);
				for (IBaseAction suItem : subItems ) {
					createMenuItem(temp, suItem, i);
				}  
				return;
			}
			MenuItem restartMenuItem = new MenuItem(menu, SWT.PUSH);
			// Leaf items must be BaseActions with an image descriptor.
			restartMenuItem.setText(((BaseAction)item).getText());
			final Image image = ((BaseAction) item).getImageDescriptor().createImage();
			restartMenuItem.setImage(image);
			// Each menu item creates its own image, so disposing the image with the item frees its
			// OS resource.
			restartMenuItem.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					image.dispose();
				}
			});
			// itemCount rises across nested items and is reset at each menu build.
			restartMenuItem.setData(itemCount); // update the data
			restartMenuItem.setID(itemCount);
			itemCount++;
			
			restartMenuItem.addSelectionListener(new SelectionAdapter () {
				public void widgetSelected(SelectionEvent e) {
					 MenuItem ee = (MenuItem ) e.widget;
					 
					 // getID returns the number set above, which itemSelected maps back to the
					 // action.
					 itemSelected(ee.getID());
				}
			});
		}
	}
	
	// returns the longest action text as the only item
    protected String[] getItems() {
		// Keeps the longest text: "Save" followed by "Save As" gives {"Save As"}, and without
		// actions the single item is "".
		int m = 0;
		String result = "";
		
		if( this.actions != null ) {
			for (IBaseAction item : actions) {
				String txt = item.getText();
				if (txt != null) {
					result = item.getText().length() > m ? item.getText() : result;
					m = result.length();
				}
			}
		} else if( this.actions != null ) {
			for (IBaseAction item : actions) {
				if(item.getText() != null)
					result = item.getText().length() > m ? item.getText() : result;
			}
		}
		return new String[]{result};
        
    }
	
	public void setEnableControled(boolean b) {
	}

	public boolean isEnableControled() {
		return false;
	}

	/**
	 * Define whether this action needs the license to enable it.
	 */
	public boolean isChargeable() {
		return false;
	}
}
