/*
 * A tool bar button with a drop-down arrow that pops up a menu of its items. The menu is built on
 * the first click from the fixed item array and reused after that. Choosing an entry calls
 * itemSelected, which records the index and puts the entry's text on the button. getText then
 * reports that entry instead of the label.
 */
package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * A tool bar drop-down button with a menu of items (texts, or actions shown by their text).
 * Choosing an item shows its text on the button and calls itemSelected(index).
 */
public class DropDownAction extends ContributionItem {

	private final String label;

	/**
	 * Never null: a null array becomes an empty one, which gives an empty menu.
	 */
	private final Object[] items;

	private ToolItem toolItem;

	private Menu menu;

	/**
	 * Index of the last chosen item; -1 means getText still answers the label.
	 */
	private int selected = -1;

	public DropDownAction(String id, String label, Object[] items) {
		super(id);
		this.label = label;
		this.items = items == null ? new Object[0] : items;
	}

	public void fill(ToolBar parent, int index) {
		// A negative index appends the tool item at the end of the tool bar.
		toolItem = index >= 0 ? new ToolItem(parent, SWT.DROP_DOWN, index) : new ToolItem(parent, SWT.DROP_DOWN);
		toolItem.setText(label == null ? "" : label); //$NON-NLS-1$
		toolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Built lazily and reused; a new menu is made only when the old one has been
				// disposed.
				if (menu == null || menu.isDisposed())
					menu = createMenu(toolItem.getParent());
				Rectangle rect = toolItem.getBounds();
				// Converts the button's bottom-left corner to display coordinates, so the menu
				// opens just below the button.
				Point pt = toolItem.getParent().toDisplay(new Point(rect.x, rect.y + rect.height));
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});
	}

	private Menu createMenu(ToolBar parent) {
		Menu result = new Menu(parent.getShell(), SWT.POP_UP);
		for (int i = 0; i < items.length; i++) {
			// Copied into a final local so each menu item's listener reports its own position.
			final int index = i;
			MenuItem item = new MenuItem(result, SWT.PUSH);
			item.setText(getItemText(i));
			item.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					itemSelected(index);
				}
			});
		}
		return result;
	}

	/**
	 * An action shows its text, and a nested drop-down shows its current getText. Anything else
	 * shows String.valueOf, so a null text or item reads "null".
	 */
	private String getItemText(int index) {
		Object item = items[index];
		if (item instanceof IAction)
			return String.valueOf(((IAction) item).getText());
		if (item instanceof DropDownAction)
			return String.valueOf(((DropDownAction) item).getText());
		return String.valueOf(item);
	}

	/** Shows the chosen item's text on the button. */
	protected void itemSelected(int index) {
		// A subclass that overrides this without calling super leaves the index and the button
		// text unchanged.
		selected = index;
		if (toolItem != null && !toolItem.isDisposed())
			toolItem.setText(getItemText(index));
	}

	/** The index of the item chosen last, -1 before any. */
	public int getSelectedIndex() {
		return selected;
	}

	public String getText() {
		return selected >= 0 ? getItemText(selected) : label;
	}

	/**
	 * Does nothing before fill has created the tool item.
	 */
	public void setEnabled(boolean enabled) {
		if (toolItem != null && !toolItem.isDisposed())
			toolItem.setEnabled(enabled);
	}
}
