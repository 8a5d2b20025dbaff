/*
 * Provides the view-selection bar shown above a data table: a read-only combo of saved views
 * (filter, sort and column layout) for the current view type, plus drop-down menus to create,
 * save, save as, delete and customize views. Views are cached in viewMap and their unsaved state
 * in dirtyMap, both keyed by type string, the VIEWTYPE_PREFIX character and view name; a TRUE
 * dirty flag means edits exist only in memory. The code treats the combo's last entry as the
 * new-view entry and inserts views just before it. createViewFrame must run first, because the
 * menus are built from the tool items' shell. Subclasses supply the view type, subsystem and data
 * retrieval.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.NewViewWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public abstract class ViewPanel implements IViewChecker
{
	/**
	 * Used only as the class name in log and trace calls.
	 */
	private static final String CLASS_NAME = ViewPanel.class.getName();

	/**
	 * Separator between type and name in map keys: for a type whose toString is T and a view V1,
	 * the key is T, this character, then V1; checkExist and queryTypeChanged split keys at its
	 * first occurrence.
	 */
	public static final String VIEWTYPE_PREFIX = Character.valueOf((char) 1).toString();

	protected Composite theParent;

	/*
	 * view frame
	 */
	protected Composite viewFrame;
	/*
	 * view list name
	 */
	protected Composite viewListStack;

	/**
	 * Row holding the label, combo, dirty marker and both toolbars.
	 */
	protected Composite viewListFrame;
	
	/**
	 * Items are view names followed by the new-view entry; its text shows a placeholder when
	 * nothing is selected.
	 */
	protected CCombo viewList;

	/**
	 * Shows "*" while the selected view has unsaved changes.
	 */
	protected Label dirtyLabel;
	/*
	 * view tool item
	 */
	protected ToolItem viewToolItem;
	
	/*
	 * refresh tool item
	 */
	protected ToolItem refreshToolItem;
	
	/*
	 * customize tool item
	 */
	protected ToolItem customizeToolItem;

	/*
	 * view menu list
	 */
	protected Menu viewMenu;

	protected MenuItem newViewMenuItem;

	protected MenuItem saveViewMenuItem;
	
	protected MenuItem saveAsViewMenuItem;

	protected MenuItem deleteViewMenuItem;

	/*
	 * customize menu list
	 */
	protected Menu customizeMenu;

	protected MenuItem filterMenuItem;

	protected MenuItem sortMenuItem;

	protected MenuItem customizeColumnsMenuItem;
	
	/*
	 * Key1: Sql query view type
	 * Key2: view name
	 * 
	 * the key map of view and dirty info
	 */
	protected HashMap viewMap = new HashMap();

	/**
	 * Values are Boolean flags; updateViewMenuItem unboxes the entry for the selected view without
	 * a null check, so one must exist by then (getView puts FALSE when it loads a clean view).
	 */
	protected HashMap dirtyMap = new HashMap();

	// record the last selection index of the view list
	protected int last;
	
	/*
	 * the table to show the data
	 */
	protected Table table;
	
	/**
	 * Optional second selector; when non-null the label gets a fixed width and the view menu stays
	 * disabled until it has a selection.
	 */
	public CCombo sourceType;
	
	/**
	 * False only while customizeTableColumns is applying widths and order, then set back to true.
	 */
	protected boolean doSyncViewColumn = true;
	
	/**
	 * Lays out a five-column grid row: label, combo, dirty marker, view/customize toolbar and
	 * refresh toolbar. Set sourceType before calling, since it decides the label's width.
	 */
	public void createViewFrame(Composite parent)
	{
		theParent = parent;
		viewListFrame = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		layout.marginWidth = 0;
		viewListFrame.setLayout(layout);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		viewListFrame.setLayoutData(data);

		Label label = new Label(viewListFrame, SWT.LEFT);
		
		if(sourceType != null)
		{
			label.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEW_NAME);
			data = new GridData();
			data.widthHint = 140;
			label.setLayoutData(data);
		}else{
			label.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEW_NAME + "  ");
		}

		viewList = new CCombo(viewListFrame, SWT.BORDER | SWT.READ_ONLY | SWT.H_SCROLL);
		data = new GridData();
		// About 40 average characters wide, converted to pixels with the parent's font.
		data.widthHint = GUIUtil.convertWidthInCharsToPixels(40, parent);
		viewList.setLayoutData(data);
		viewList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				viewListChanged();
			}
		});
		viewList.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Selectaview_tooltip);


		dirtyLabel = new Label(viewListFrame, SWT.LEFT);
		data = new GridData();
		// Ten pixels is enough for the single "*" marker.
		data.widthHint = 10;
		dirtyLabel.setLayoutData(data);

		ToolBar bar = new ToolBar(viewListFrame, SWT.FLAT | SWT.RIGHT);
		bar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(bar));
		viewToolItem = new ToolItem(bar, SWT.DROP_DOWN);
		viewToolItem.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEW_TOOLITEM);
		viewToolItem.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_VIEW_TOOLITEM_TOOLTIP);
		viewToolItem.setImage(ImageEntry.createImage("view.gif"));
		viewToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				doViewOperation(e);
			}
		});
		// Must follow creation of viewToolItem, whose parent shell owns the menu.
		createViewMenu();

		customizeToolItem = new ToolItem(bar, SWT.DROP_DOWN);
		customizeToolItem.setText(OSCUIMessages.VIEWQUERY_VIEW_CUSTOMIZE_TOOLITEM);
		customizeToolItem.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_CUSTOMIZE_TOOLITEM_TOOLTIP);
		customizeToolItem.setImage(ImageEntry.createImage("customize.gif"));
		customizeToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				doViewOperation(e);
			}
		});
		createCustomizeMenu();

		ToolBar bar2 = new ToolBar(viewListFrame, SWT.FLAT | SWT.RIGHT);
		bar2.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(bar2));
		refreshToolItem = new ToolItem(bar2, SWT.PUSH);
		refreshToolItem.setText(OSCUIMessages.VIEWQUERY_VIEW_REFRESH_TOOLITEM);
		refreshToolItem.setImage(ImageEntry.createImage("refresh.gif"));
		refreshToolItem.setDisabledImage(ImageEntry.createImage("refresh_disabled.gif"));
		refreshToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				// Refresh reuses the selection handler, so the selected view is retrieved again
				// under the same rules.
				viewListChanged();
			}
		});
	}
	
	/**
	 * Both drop-down tool items route here; the matching menu pops up directly under the item by
	 * converting its top-left corner to display coordinates and adding its height, e.g. an item at
	 * display y 40 with height 22 opens its menu at y 62.
	 */
	protected void doViewOperation(SelectionEvent e)
	{
		if (e.getSource().equals(viewToolItem))
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			viewMenu.setLocation(pt.x, pt.y + rect.height);
			viewMenu.setVisible(true);
		}
		else if (e.getSource().equals(customizeToolItem))
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			customizeMenu.setLocation(pt.x, pt.y + rect.height);
			customizeMenu.setVisible(true);
		}
	}

	protected void createViewMenu()
	{
		viewMenu = new Menu(viewToolItem.getParent().getShell());
		// new menu item
		newViewMenuItem = new MenuItem(viewMenu, SWT.NONE);
		newViewMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_NEWVIEW_MENUITEM);
		newViewMenuItem.setImage(ImageEntry.createImage("new_view.gif"));
		newViewMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				// Builds a default view for the current type and opens the wizard at its first
				// page.
				showViewWizard(createView(), 0);
			}
		});

		// save menu item
		saveViewMenuItem = new MenuItem(viewMenu, SWT.NONE);
		saveViewMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		saveViewMenuItem.setImage(ImageEntry.createImage("save_view.gif"));
		saveViewMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				//update current view column settings before save
				syncViewColumns();
				
				try {
					// For a dirty view getView returns the in-memory copy from viewMap, so unsaved
					// edits are what gets written; on failure the method returns and the dirty
					// flag is kept.
					ViewManager.saveView(getView());
				}catch(OSCIOException e)
				{
					OSCMessageDialog.showErrorDialog(e);
					return;
				}
				ViewType type = getViewType();
				String name = viewList.getText();
				String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;
				// Marking it clean makes the next getView reload the stored copy instead of the
				// cached one.
				dirtyMap.put(key, Boolean.FALSE);
				updateViewMenuItem();
			}
		});

		// save as menu item
		saveAsViewMenuItem = new MenuItem(viewMenu, SWT.NONE);
		saveAsViewMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_MENUITEM);
		saveAsViewMenuItem.setImage(ImageEntry.createImage("save_as_view.gif"));
		saveAsViewMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				saveAsView();
			}
		});

		// delete menu item
		deleteViewMenuItem = new MenuItem(viewMenu, SWT.NONE);
		deleteViewMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_DELETE_MENUITEM);
		deleteViewMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));
		deleteViewMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				// Removes the view from the store, the combo and both maps, then clears the
				// selection so viewListChanged takes its no-selection path and disposes the table
				// content.
				ViewType type = getViewType();
				String name = viewList.getText();

				String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;

				// delete the view
				ViewManager.deleteView(type, name);

				viewList.remove(name);

				viewMap.remove(key);
				dirtyMap.remove(key);

				viewList.select(-1);
				viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);
				viewListChanged();
			}
		});
	}

	/**
	 * The three items open the wizard on the current view at pages 0, 1 and 2 respectively.
	 */
	protected void createCustomizeMenu()
	{
		customizeMenu = new Menu(customizeToolItem.getParent().getShell());

		filterMenuItem = new MenuItem(customizeMenu, SWT.NONE);
		filterMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_FILTER_MENUITEM);
		filterMenuItem.setImage(ImageEntry.createImage("filter.gif"));
		filterMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				showViewWizard(getView(), 0);
			}
		});

		sortMenuItem = new MenuItem(customizeMenu, SWT.NONE);
		sortMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_SORT_MENUITEM);
		sortMenuItem.setImage(ImageEntry.createImage("sort.gif"));
		sortMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				showViewWizard(getView(), 1);
			}
		});

		customizeColumnsMenuItem = new MenuItem(customizeMenu, SWT.NONE);
		customizeColumnsMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_COLUMN_MENUITEM);
		customizeColumnsMenuItem.setImage(ImageEntry.createImage("customize_cols.gif"));
		customizeColumnsMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event)
			{
				showViewWizard(getView(), 2);
			}
		});
	}
	
	/**
	 * Plan, statement and function tables start with no filter elements and take the subsystem
	 * qualifier; other types get one blank "=" condition per condition the type defines. The name
	 * is the default base plus "_" and the smallest number from 1 that checkExist rejects, e.g.
	 * with _1 and _2 taken it becomes _3.
	 */
	protected View createView()
	{
		ViewType type = getViewType();
		String[] viewColumns = type.getDefaultViewColumns();
		View view = null;
		if (type == ViewType.PLANTABLE || type == ViewType.STMTTABLE || type == ViewType.FUNCTABLE)
		{
			view = new View(type, new PlanTableFilterElement[0], new SortColumn[0], viewColumns);
			// getSubsystem must return non-null for these three types.
			view.qualifier = this.getSubsystem().getQualifier();
		}
		else
		{
			Condition[] cons = type.getCondtions();
			Condition[] conditions = new Condition[cons.length];
			for (int i = 0; i < conditions.length; i++)
			{
				conditions[i] = new Condition(cons[i].getLhs(), "=", "");
			}
			view = new View(type, conditions, new SortColumn[0], viewColumns);
		}

		int i = 1;
		String defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
		while (checkExist(type, defViewName))
		{
			i++;
			defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
		}
		view.name = defViewName;

		// newCreated makes syncViewColumns leave this view alone until the wizard finishes.
		view.newCreated = true;
		return view;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.wcc.IViewChecker#checkExist(com.ibm.datatools.dsoe.ui.wf.capture.ViewType,
	 *      java.lang.String)
	 */
	public boolean checkExist(ViewType type, String name)
	{
		// A name counts as taken if it matches, ignoring case, a stored view of this type or an
		// unsaved (dirty) view of this type still only in memory.
		String[] names = ViewManager.listViewNames(type);
		boolean exist = false;
		for (int i = 0; i < names.length; i++)
		{
			if (name.equalsIgnoreCase(names[i]))
			{
				exist = true;
				break;
			}
		}
		
		if (!exist)
		{
			// Local alias of the same map as the field.
			HashMap dirtyMap = this.dirtyMap;
			Iterator iter = dirtyMap.keySet().iterator();
			String typeName = type.toString();
			while(iter.hasNext())
			{
				String key = (String) iter.next();
				String keyType = key.substring(0, key.indexOf(ViewPanel.VIEWTYPE_PREFIX));
				// This class only stores the Boolean.TRUE and Boolean.FALSE constants, so the
				// identity test matches dirty entries; clean entries are already covered by the
				// stored-name list.
				if (keyType.equals(typeName) && dirtyMap.get(key) == Boolean.TRUE)
				{
					String str = key.substring(key.indexOf(ViewPanel.VIEWTYPE_PREFIX) + 1);
					if (name.equalsIgnoreCase(str))
					{
						exist = true;
						break;
					}
				}
			}
		}
		return exist;
	}
	
	/**
	 * Returns null when nothing or the new-view entry is selected, or the type is null. A clean or
	 * unknown view is reloaded from ViewManager on each call and cached with a FALSE flag; a dirty
	 * view comes from viewMap so unsaved edits are kept.
	 */
	public View getView()
	{
		int index = viewList.getSelectionIndex();
		ViewType type = this.getViewType();
		if (index != -1 && index != viewList.getItemCount() - 1 && type != null)
		{
			String name = viewList.getText();
			String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;
			Object dir = this.dirtyMap.get(key);
			boolean dirty = false;
			if (dir instanceof Boolean)
			{
				dirty = ((Boolean) dir).booleanValue();
			}

			if (!dirty)
			{
				View view = ViewManager.loadView(type, name);
				if (view != null)
				{
					viewMap.put(key, view);
					dirtyMap.put(key, Boolean.FALSE);
				}
				// May be null if the store has no such view, in which case neither map changes.
				return view;
			}
			else
			{
				Object obj = viewMap.get(key);
				if (obj instanceof View)
				{
					return (View) obj;
				}
			}
		}
		return null;
	}
	
	/**
	 * Rebuilds the combo for the current type: stored names, then dirty names of that type not
	 * already listed, then the new-view entry. With a null type the combo stays empty. It then
	 * shows the placeholder, disposes the table content and runs viewListChanged, which finds no
	 * selection.
	 */
	public void queryTypeChanged()
	{
		viewList.removeAll();
		ViewType type = this.getViewType();
		if(type != null)
		{
			viewList.setItems(ViewManager.listViewNames(type));
			
			Iterator iter = dirtyMap.keySet().iterator();
			String typeName = type.toString();
			while(iter.hasNext())
			{
				String key = (String) iter.next();
				boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
				if (dirty)
				{
					String keyType = key.substring(0, key.indexOf(ViewPanel.VIEWTYPE_PREFIX));
					if (keyType.equals(typeName))
					{
						String name = key.substring(key.indexOf(ViewPanel.VIEWTYPE_PREFIX) + 1);
						if(viewList.indexOf(name) == -1)
						{
							viewList.add(name);
						}
					}
				}
			}
			viewList.add(OSCUIMessages.VIEWQUERY_VIEW_NEWVIEW_LABEL);
		}

		// E.g. three stored views plus the new-view entry give four items, so last becomes 3; with
		// a null type it becomes -1.
		this.last = viewList.getItemCount() - 1;

		viewList.setText(OSCUIMessages.VIEWQUERY_VIEW_VIEWLIST_DESC);

		this.dispose();

		this.viewListChanged();
	}
	
	/**
	 * Handles combo selection and refresh. Choosing a real view records its index in last and
	 * retrieves data; choosing the new-view entry opens the wizard on a fresh view; no selection
	 * disposes the content. Menu state is updated first and the table-selection hook runs last in
	 * every case.
	 */
	public void viewListChanged()
	{
		updateViewMenuItem();

		int index = viewList.getSelectionIndex();
		if (index != -1)
		{
			if (index != viewList.getItemCount() - 1)
			{
				// new view is not selected
				last = index;
				
				ViewType type = this.getViewType();
				Subsystem sub = this.getSubsystem();
				boolean isDemo = sub != null && sub.isTutorial();
				// Tutorial subsystems retrieve only cache, catalog and workload statement views;
				// the check mirrors the refresh enablement in updateViewMenuItem.
				if (!isDemo || type == ViewType.CACHE || type == ViewType.CATALOG || type == ViewType.WORKLOAD_STMT)
				{
					// the cache view is not retrieved on V8 CM subsystems
					if(type != ViewType.CACHE || sub == null || !sub.isV8CM())
						this.retrieve();
				}
			}
			else
			{
				// new view is selected, create a new view based on the current type
				this.showViewWizard(createView(), 0);
			}
		}
		else
		{
			this.dispose();
		}
		
		this.tableSelectionChanged();
	}
	
	/**
	 * Hook for subclasses to clear displayed data; it does nothing here.
	 */
	protected void dispose()
	{
	}
	
	/**
	 * Column layout is synced first so the wizard sees what is on screen. On OK the view is cached
	 * under its possibly new name, marked dirty if modified, and added to the combo if new; a view
	 * flagged for refresh is retrieved again, while a modified one only has its columns re-laid
	 * out. On cancel the combo goes back to the last selected index.
	 */
	protected void showViewWizard(View view, int initPage)
	{
		syncViewColumns(); //update current view column settings
		NewViewWizard wizard = new NewViewWizard(view, initPage, this);
		WizardDialog dlg = new OSCWizardDialog(theParent.getShell(), wizard);
		int result = dlg.open();
		if (result == Window.OK)
		{
			String name = view.name;
			view.newCreated = false;
			ViewType type = this.getViewType();
			String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;
			viewMap.put(key, view);
			if (view.modified)
			{
				dirtyMap.put(key, Boolean.TRUE);
			}

			if (viewList.indexOf(name) == -1)
			{
				// Inserting at count minus one keeps the new-view entry last: items A, B, New give
				// index 2, so the list becomes A, B, name, New with the new name selected.
				int index = viewList.getItemCount() - 1;
				viewList.add(name, index);
				viewList.select(index);
			}
			if (view.refresh)
			{
				this.viewListChanged();
			}
			else if (view.modified && table != null && !table.isDisposed())
			{
				customizeTableColumns(view);
				updateViewMenuItem();
				tableSelectionChanged();
			}
		}
		else
		{
			// user cancels the wizard, should direct reselect current view 
			if (last >= 0 && last < viewList.getItemCount())
			{
				viewList.select(last);
			}
			if (table != null && !table.isDisposed())
			{
				table.setFocus();
			}
			updateViewMenuItem();
		}
	}
	
	/**
	 * Does nothing when no real view is selected. The validator rejects blank names and names
	 * checkExist reports, ignoring case and surrounding spaces.
	 */
	protected void saveAsView()
	{
		syncViewColumns(); //update current view column settings before saveas
		
		final View view = this.getView();
		if (view == null)
		{
			return;
		}
		IInputValidator validator = new IInputValidator() {
			public String isValid(String text)
			{
				// if it is null, return message error
				if (text == null || "".equals(text.trim()))
				{
					// Any non-null return, even this empty string when the message cannot be
					// loaded, keeps the dialog's OK button disabled.
					String msg = "";
					OSCMessage message = new OSCMessage("99010203");
					try
					{
						msg = ResourceReader.getResource(message);
					}
					catch (ResourceReaderException e)
					{
						//log failed
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveAsView", "Failed to load message for 99010203");
					}
					return msg;
				}
				else
				{
					text = text.trim();
					// if view already exists, return error msg
					if (checkExist(view.type, text))
					{
						String msg = "";
						OSCMessage message = new OSCMessage("99010204", new String[] { text });
						try
						{
							msg = ResourceReader.getResource(message);
						}
						catch (ResourceReaderException e)
						{
							//log failed
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveAsView", "Failed to load message for 99010204");
						}
						return msg;
					}

					return null;
				}
			}
		};
		InputDialog dialog = new InputDialog(viewMenu.getShell(), OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_TITLE, OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_MSG, null, validator);
		int result = dialog.open();
		if (result == Window.OK)
		{
			// Trimmed the same way the validator checked it.
			String name = dialog.getValue().trim();
			View viewCopied = null;
			try
			{
				viewCopied = ViewManager.saveAsView(view, name);
			}
			catch (OSCIOException e)
			{
				OSCMessageDialog.showErrorDialog(e);
				return;
			}

			// The copy is already stored, so it is added before the new-view entry, selected, and
			// marked clean.
			int index = viewList.getItemCount() - 1;
			viewList.add(name, index);
			viewList.select(index);

			ViewType type = this.getViewType();

			String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;

			viewMap.put(key, viewCopied);
			dirtyMap.put(key, Boolean.FALSE);
			updateViewMenuItem();
		}
	}
	
	/**
	 * Walks the table's visual column order and keeps the data ids of columns wider than zero,
	 * since hidden columns have width 0. E.g. order 2, 0, 1 with column 0 at width 0 gives ids of
	 * columns 2 and 1. Views still being created and disposed tables are skipped.
	 */
	protected void syncViewColumns()
	{
		View view = this.getView();
		if (view != null && !view.newCreated && table != null && !table.isDisposed())
		{
			//sync the view column settings if user already reorder/hide the columns
			int[] orders = table.getColumnOrder();
			List list = new ArrayList();
			for (int i = 0; i < orders.length; i++)
			{
				if (table.getColumn(orders[i]).getWidth() > 0)
					list.add(table.getColumn(orders[i]).getData());
			}

			view.viewColumns = (String[]) list.toArray(new String[list.size()]);
		}
	}
	
	/**
	 * b1 is whether the bar is usable at all; b2 also requires a source type selection when that
	 * selector exists. Every view-specific action is disabled unless a real view is selected.
	 */
	protected void updateViewMenuItem()
	{
		updateActionMenu();
		boolean b1;
		if(sourceType == null)
			b1 = viewList.isEnabled();
		else
			b1 = sourceType.isEnabled() && viewList.isEnabled();
		boolean b2 = b1 && (sourceType == null || sourceType.getSelectionIndex() != -1);
		newViewMenuItem.setEnabled(b2);
		viewToolItem.setEnabled(b2);
		dirtyLabel.setEnabled(b1);
		int index = viewList.getSelectionIndex();
		// && binds tighter than ||, so the first test is sourceType being present and disabled.
		if (sourceType != null && !sourceType.isEnabled() || !viewList.isEnabled() || index == -1 || index == viewList.getItemCount() - 1)
		{
			dirtyLabel.setText("");
			saveViewMenuItem.setEnabled(false);
			saveAsViewMenuItem.setEnabled(false);
			deleteViewMenuItem.setEnabled(false);
			filterMenuItem.setEnabled(false);
			sortMenuItem.setEnabled(false);
			customizeColumnsMenuItem.setEnabled(false);
			customizeToolItem.setEnabled(false);
			refreshToolItem.setEnabled(false);
		}
		else
		{
			ViewType type = this.getViewType();
			// The checks above guarantee a real view is selected here, so getView is expected to
			// return non-null.
			View view = this.getView();
			String name = view.name;
			String key = type.toString() + ViewPanel.VIEWTYPE_PREFIX + name;
			boolean dirty = ((Boolean) dirtyMap.get(key)).booleanValue();
			saveViewMenuItem.setEnabled(dirty);
			if (dirty)
			{
				dirtyLabel.setText("*");
			}
			else
			{
				dirtyLabel.setText("");
			}
			saveAsViewMenuItem.setEnabled(true);
			// Predefined views can be saved as copies but not deleted.
			deleteViewMenuItem.setEnabled(!view.predefined);
			filterMenuItem.setEnabled(true);
			sortMenuItem.setEnabled(true);
			customizeColumnsMenuItem.setEnabled(true);
			customizeToolItem.setEnabled(true);
			Subsystem sub = this.getSubsystem();
			boolean isDemo = sub != null && sub.isTutorial();
			if(isDemo && type != ViewType.CACHE && type != ViewType.CATALOG && type != ViewType.WORKLOAD_STMT)
			{
				refreshToolItem.setEnabled(false);
			}else if(type == ViewType.CACHE && sub != null && sub.isV8CM()){
				// refresh is disabled for the cache view on V8 CM subsystems
				refreshToolItem.setEnabled(false);
			}
			else
				refreshToolItem.setEnabled(true);

		}
	}
	
	/**
	 * Hook called after each view change; it does nothing here.
	 */
	protected void tableSelectionChanged()
	{
	}
	
	/**
	 * Columns are matched by the string in each column's data. View columns come first in view
	 * order, each sized from the view, else from the table's default widths, else packed, and that
	 * width is written back to the view. Other columns get width 0 and follow, e.g. table a, b, c
	 * with view c, a gives order 2, 0, 1 and b hidden. Each view column must exist in the table,
	 * or its index is -1.
	 */
	public void customizeTableColumns(View view)
	{
		if (view == null)
			return;
		
		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASS_NAME, "customizeTableColumns", "Customize columns to show");
		
		doSyncViewColumn = false;
		
		TableColumn[] cols = table.getColumns();
		List columns = new ArrayList();
		String[] viewItems = view.viewColumns;
		List viewColumns = Arrays.asList(viewItems);
		List hideColumns = new ArrayList();
		for (int i = 0; i < cols.length; i++)
		{
			String name = (String) cols[i].getData();
			columns.add(name);
			if (!viewColumns.contains(name))
			{
				hideColumns.add(name);
			}
		}
		int[] orders = new int[cols.length];
		// Optional default widths indexed by column position; null means columns are packed
		// instead.
		int[] lens = (int[]) table.getData();
		for (int i = 0; i < viewItems.length; i++)
		{
			int index = columns.indexOf(viewItems[i]);
			int value = view.getColumnWidth(viewItems[i]);
			if(value>0)
			{
				cols[index].setWidth(value);
			}else{
				if (lens == null)
				{
					cols[index].pack(); //default size
					view.setColumnWidth(viewItems[i], cols[index].getWidth());
				}
				else
				{
					cols[index].setWidth(lens[index]);
					view.setColumnWidth(viewItems[i], lens[index]);
				}
			}

			orders[i] = index;
		}
		int length = viewItems.length;
		for (int i = 0; i < hideColumns.size(); i++)
		{
			int index = columns.indexOf(hideColumns.get(i));
			cols[index].setWidth(0);
			orders[length + i] = index;
		}
		// orders holds every column index exactly once, as setColumnOrder needs a full
		// permutation.
		table.setColumnOrder(orders);
		table.setFocus();
		
		doSyncViewColumn = true;
	}

	/**
	 * Hook run at the start of updateViewMenuItem; it does nothing here.
	 */
	protected void updateActionMenu()
	{
	}

	/**
	 * May return null; the methods above check for that before building keys or listing views.
	 */
	protected abstract ViewType getViewType();

	/**
	 * May return null; callers treat null as a non-tutorial, non-V8CM subsystem.
	 */
	protected abstract Subsystem getSubsystem();

	/**
	 * Called by viewListChanged to load data for the selected view when the subsystem and type
	 * allow it.
	 */
	protected abstract void retrieve();

}
