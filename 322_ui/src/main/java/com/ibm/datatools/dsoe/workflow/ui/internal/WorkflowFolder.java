package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * The palette of the workflow editor: a strip of vertical tabs (WorkflowTabItem, one per folder tab
 * of the navigation model) beside the menu of the selected tab. Each tab's menu is a palette
 * container viewer in its own panel; the panels are stacked in {@link #control}. The folder tells
 * its listeners when a tab is selected and passes on the palette events of every menu.
 */
public class WorkflowFolder extends Composite {

	/** Width of a tab (the selected one is wider by WorkflowTabItem.SELECTED_PROFIX_SPACE). */
	int tabWidth = 24;

	Color selectionForeground;

	Color selectionBackground;

	/** The panels of the tabs' menus, in tab order. */
	final MenuPanels control;

	private final List<WorkflowTabItem> items = new ArrayList<WorkflowTabItem>();

	private final List<FolderTab> tabs = new ArrayList<FolderTab>();

	private final Map<String, Boolean> enabled = new HashMap<String, Boolean>();

	private final List<FolderTabListener> listeners = new ArrayList<FolderTabListener>();

	private int selectedIndex = -1;

	private int hoverIndex = -1;

	/** Passes the palette events of every tab's menu on to the folder's listeners. */
	private final PaletteListener paletteListener = new PaletteListener() {
		public void activeMenuItemChanged(PaletteContainerViewer viewer, MenuItem activeMenuItem) {
			for (FolderTabListener l : new ArrayList<FolderTabListener>(listeners))
				l.activeMenuItemChanged(viewer, activeMenuItem);
		}

		public void closeMenuItem(PaletteContainerViewer viewer, MenuItem activeMenuItem) {
			for (FolderTabListener l : new ArrayList<FolderTabListener>(listeners))
				l.closeMenuItem(viewer, activeMenuItem);
		}

		public void closeSubmenu(PaletteContainerViewer viewer, Submenu targetMenu) {
			for (FolderTabListener l : new ArrayList<FolderTabListener>(listeners))
				l.closeSubmenu(viewer, targetMenu);
		}
	};

	public WorkflowFolder(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		selectionForeground = getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		selectionBackground = getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
		control = new MenuPanels(this);
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				switch (e.type) {
				case SWT.Paint:
					onPaint(e.gc);
					break;
				case SWT.Resize:
					layoutContent();
					break;
				case SWT.MouseDown:
					int index = indexAt(e.x, e.y);
					if (index >= 0 && isEnabled(items.get(index)))
						selectFolderTab(index, true);
					break;
				case SWT.MouseMove:
					setHover(indexAt(e.x, e.y));
					break;
				case SWT.MouseExit:
					setHover(-1);
					break;
				case SWT.FocusIn:
				case SWT.FocusOut:
					redrawTabs();
					break;
				case SWT.Traverse:
					e.doit = true;
					break;
				case SWT.KeyDown:
					if (e.keyCode == SWT.ARROW_UP || e.keyCode == SWT.ARROW_DOWN)
						selectNextEnabled(e.keyCode == SWT.ARROW_DOWN ? 1 : -1);
					break;
				}
			}
		};
		int[] types = { SWT.Paint, SWT.Resize, SWT.MouseDown, SWT.MouseMove, SWT.MouseExit, SWT.FocusIn,
				SWT.FocusOut, SWT.Traverse, SWT.KeyDown };
		for (int type : types)
			addListener(type, listener);
	}

	// ---- the tab items (called by WorkflowTabItem)

	void createItem(WorkflowTabItem item, int index, FolderTab model) {
		items.add(index, item);
		tabs.add(index, model);
		enabled.put(model.getId(), Boolean.TRUE);
		if (selectedIndex < 0)
			selectedIndex = 0;
	}

	void destroyItem(WorkflowTabItem item) {
		int index = items.indexOf(item);
		if (index < 0)
			return;
		items.remove(index);
		tabs.remove(index);
		if (index < control.panels.size())
			control.panels.remove(index);
		if (selectedIndex >= items.size())
			selectedIndex = items.size() - 1;
		if (!isDisposed()) {
			updateItems();
			redrawTabs();
		}
	}

	public int getItemCount() {
		return items.size();
	}

	boolean isSelected(WorkflowTabItem item) {
		return selectedIndex >= 0 && items.indexOf(item) == selectedIndex;
	}

	boolean isEnabled(WorkflowTabItem item) {
		int index = items.indexOf(item);
		return index >= 0 && !Boolean.FALSE.equals(enabled.get(tabs.get(index).getId()));
	}

	/**
	 * Lays the tabs out top down in the strip, each as high as its text needs.
	 */
	void updateItems() {
		GC gc = new GC(this);
		try {
			int y = 0;
			for (int i = 0; i < items.size(); i++) {
				WorkflowTabItem item = items.get(i);
				boolean selected = i == selectedIndex;
				item.x = 0;
				item.y = y;
				item.width = item.preferredWidth(gc, selected);
				item.height = item.preferredHeight(gc, selected);
				y += item.height;
			}
		} finally {
			gc.dispose();
		}
		layoutContent();
	}

	void redrawTabs() {
		Rectangle area = getClientArea();
		redraw(0, 0, getStripWidth(), area.height, false);
	}

	private int getStripWidth() {
		return tabWidth + WorkflowTabItem.SELECTED_PROFIX_SPACE;
	}

	private void layoutContent() {
		Rectangle area = getClientArea();
		int strip = getStripWidth();
		control.setBounds(area.x + strip, area.y, Math.max(0, area.width - strip), area.height);
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		Point size = control.computeSize(wHint == SWT.DEFAULT ? SWT.DEFAULT : Math.max(0, wHint
				- getStripWidth()), hHint, changed);
		int tabsHeight = 0;
		for (WorkflowTabItem item : items)
			tabsHeight += item.height;
		return new Point(size.x + getStripWidth(), Math.max(size.y, tabsHeight));
	}

	private void onPaint(GC gc) {
		for (int i = 0; i < items.size(); i++)
			items.get(i).onPaint(gc, i == selectedIndex);
	}

	private int indexAt(int x, int y) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getBounds().contains(x, y))
				return i;
		}
		return -1;
	}

	private void setHover(int index) {
		if (index == hoverIndex)
			return;
		if (hoverIndex >= 0 && hoverIndex < items.size())
			items.get(hoverIndex).setPreSelected(false);
		hoverIndex = index;
		if (index >= 0) {
			items.get(index).setPreSelected(true);
			setToolTipText(items.get(index).getToolTipText());
		} else {
			setToolTipText(null);
		}
		redrawTabs();
	}

	private void selectNextEnabled(int step) {
		for (int i = selectedIndex + step; i >= 0 && i < items.size(); i += step) {
			if (isEnabled(items.get(i))) {
				selectFolderTab(i, true);
				return;
			}
		}
	}

	// ---- the menus of the tabs

	/**
	 * Puts the menu of the given folder tab into the panel at its index.
	 */
	public void setMenuContent(FolderTab tab, int index) {
		MenuPanel panel = control.createPanel(index);
		panel.getViewer().setContents(tab);
		panel.getViewer().addPaletteListener(paletteListener);
		if (index == selectedIndex)
			control.show(index);
	}

	public void addFolderTabListener(FolderTabListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeFolderTabListener(FolderTabListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Selects the tab at the index and shows its menu; the listeners are told when asked.
	 */
	private void selectFolderTab(int index, boolean notify) {
		if (index < 0 || index >= items.size())
			return;
		if (index != selectedIndex) {
			if (hoverIndex == index)
				items.get(index).setPreSelected(false);
			selectedIndex = index;
			updateItems();
			redrawTabs();
		}
		control.show(index);
		if (notify) {
			FolderTab tab = tabs.get(index);
			for (FolderTabListener l : new ArrayList<FolderTabListener>(listeners))
				l.folderTabSelected(tab);
		}
	}

	public void selectFolderTabByID(String id) {
		int index = indexOfTab(id);
		if (index >= 0)
			selectFolderTab(index, true);
	}

	private int indexOfTab(String id) {
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i).getId().equalsIgnoreCase(id))
				return i;
		}
		return -1;
	}

	public boolean isFolderTabEnabled(String id) {
		int index = indexOfTab(id);
		return index >= 0 && isEnabled(items.get(index));
	}

	public void setFolderTabEnabledStatus(String id, boolean enable) {
		int index = indexOfTab(id);
		if (index < 0)
			return;
		enabled.put(tabs.get(index).getId(), Boolean.valueOf(enable));
		redrawTabs();
	}

	public int getSelectedFolderTabIndex() {
		return selectedIndex;
	}

	/**
	 * The active menu item of the selected tab's menu.
	 */
	public MenuItem getSelectedMenuItem() {
		MenuPanel panel = control.getPanelAtIndex(selectedIndex);
		return panel == null ? null : panel.getViewer().getSelectedMenuItem();
	}

	/**
	 * The selected normal (not project) menu item of the selected tab's menu.
	 */
	public MenuItem getSelectedNormalMenuItem() {
		MenuPanel panel = control.getPanelAtIndex(selectedIndex);
		return panel == null ? null : panel.getViewer().getSelectedNormalMenuItem();
	}

	/**
	 * Selects the menu item of the given ID, showing the tab that holds it; when dummy, the
	 * listeners are not told of the new active item.
	 */
	public void selectMenuItem(String id, boolean dummy) {
		for (int i = 0; i < tabs.size(); i++) {
			MenuItem item = tabs.get(i).getMenuItemByID(id);
			if (item != null) {
				selectFolderTab(i, false);
				MenuPanel panel = control.getPanelAtIndex(i);
				if (panel != null)
					panel.getViewer().setSelectedMenuItem(item, dummy);
				return;
			}
		}
	}

	/**
	 * Asks the menu that holds the item to close it (its listeners remove it).
	 */
	public void closeMenuItem(MenuItem item) {
		MenuPanel panel = panelHolding(item.getId());
		if (panel != null)
			panel.getViewer().closeSelectedMenuItem(item);
	}

	public void closeSubmenu(Submenu item) {
		MenuPanel panel = panelHolding(item.getId());
		if (panel != null)
			panel.getViewer().closeSelectedSubmenu(item);
	}

	private MenuPanel panelHolding(String id) {
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i).findItemById(id) != null)
				return control.getPanelAtIndex(i);
		}
		return null;
	}

	/**
	 * The panels of the tabs' menus, one shown at a time.
	 */
	static class MenuPanels extends Composite {

		private final StackLayout layout = new StackLayout();

		private final List<MenuPanel> panels = new ArrayList<MenuPanel>();

		MenuPanels(Composite parent) {
			super(parent, SWT.NONE);
			setLayout(layout);
		}

		MenuPanel createPanel(int index) {
			MenuPanel panel = new MenuPanel(this);
			while (panels.size() <= index)
				panels.add(null);
			panels.set(index, panel);
			return panel;
		}

		public MenuPanel getPanelAtIndex(int index) {
			return index >= 0 && index < panels.size() ? panels.get(index) : null;
		}

		void show(int index) {
			MenuPanel panel = getPanelAtIndex(index);
			if (panel != null && layout.topControl != panel.getViewer().getControl()) {
				layout.topControl = panel.getViewer().getControl();
				layout(true);
			}
		}
	}

	/**
	 * The menu of one tab: a palette container viewer.
	 */
	static class MenuPanel {

		private final PaletteContainerViewer viewer = new PaletteContainerViewer();

		MenuPanel(Composite parent) {
			viewer.createControl(parent);
		}

		public PaletteContainerViewer getViewer() {
			return viewer;
		}
	}
}
