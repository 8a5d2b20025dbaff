package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * A popup menu shown at the pointer, built from menu item models (an object, shown through the
 * label provider, with its sub items). An item with sub items is a cascade whose first entry is
 * the item itself; a cascade shows at most its maximum of sub items, the rest in a "..." cascade.
 * show waits until the menu is closed; getResult gives the object of the chosen entry.
 */
public class PopupMenu
{

	/**
	 * An entry of the menu: its object and its sub items (null or empty for a plain entry).
	 */
	public static class MenuItemModel
	{
		private Object data = null;

		private List<MenuItemModel> children = null;

		private int maxSubMenuItemToShow = -1;

		public MenuItemModel(Object data, List<MenuItemModel> children)
		{
			this.data = data;
			this.children = children;
		}

		public Object getData()
		{
			return data;
		}

		public List<MenuItemModel> getChildren()
		{
			return children;
		}

		public int getMaxSubMenuItemToShow()
		{
			return maxSubMenuItemToShow;
		}

		/**
		 * At most this many sub items in the cascade itself (-1: all).
		 */
		public void setMaxSubMenuItemToShow(int max)
		{
			this.maxSubMenuItemToShow = max;
		}
	}

	private List<MenuItemModel> content = null;

	private ILabelProvider labelProvider = null;

	private Object result = null;

	public PopupMenu(List<MenuItemModel> content, ILabelProvider labelProvider)
	{
		this.content = content == null ? new ArrayList<MenuItemModel>() : content;
		this.labelProvider = labelProvider;
	}

	/**
	 * The object of the chosen entry, null when none was chosen.
	 */
	public Object getResult()
	{
		return result;
	}

	private void addItem(Menu menu, final Object data, String suffix)
	{
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(labelProvider.getText(data) + suffix);
		if (labelProvider.getImage(data) != null)
			item.setImage(labelProvider.getImage(data));
		item.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				result = data;
			}
		});
	}

	private void addItems(Menu menu, List<MenuItemModel> items, int max)
	{
		int count = items.size();
		for (int i = 0; i < count; i++)
		{
			if (max >= 0 && i == max)
			{
				// the rest goes to a "..." cascade
				MenuItem more = new MenuItem(menu, SWT.CASCADE);
				more.setText("..."); //$NON-NLS-1$
				Menu sub = new Menu(more);
				more.setMenu(sub);
				addItems(sub, items.subList(i, count), max);
				return;
			}
			MenuItemModel m = items.get(i);
			if (m.getChildren() == null || m.getChildren().isEmpty())
			{
				addItem(menu, m.getData(), ""); //$NON-NLS-1$
			}
			else
			{
				MenuItem cascade = new MenuItem(menu, SWT.CASCADE);
				cascade.setText(labelProvider.getText(m.getData()));
				if (labelProvider.getImage(m.getData()) != null)
					cascade.setImage(labelProvider.getImage(m.getData()));
				Menu sub = new Menu(cascade);
				cascade.setMenu(sub);
				addItem(sub, m.getData(), "..."); //$NON-NLS-1$
				new MenuItem(sub, SWT.SEPARATOR);
				addItems(sub, m.getChildren(), m.getMaxSubMenuItemToShow());
			}
		}
	}

	/**
	 * Builds the menu on the shell, shows it at the pointer and waits until it is closed.
	 * 
	 * @return true when an entry was chosen
	 */
	public boolean show(Shell shell)
	{
		result = null;
		Menu menu = new Menu(shell, SWT.POP_UP);
		addItems(menu, content, -1);
		Display display = shell.getDisplay();
		menu.setLocation(display.getCursorLocation());
		menu.setVisible(true);
		while (!menu.isDisposed() && menu.isVisible())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
		// the chosen entry's selection comes after the menu is hidden
		while (display.readAndDispatch())
		{
		}
		if (!menu.isDisposed())
			menu.dispose();
		return result != null;
	}
}
