/*
 * Eclipse editor that shows the configuration parameters of a database or of its instance in a
 * sortable three-column table and saves edited values back. createPartControl builds the viewer
 * and attaches a ConfigParamsContentProvider, which loads the parameters. configureTable then adds
 * the columns with their editing support, and setInput hands the loaded list to the viewer. The
 * list is always reached through the content provider, so nothing that calls getConfigParamList
 * may run before the provider is set. doSave turns each dirty parameter into a command, runs the
 * script through ConfigParamsCommandHandler and clears the dirty state only when the whole script
 * succeeds.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class ConfigParamsEditor extends EditorPart {

	private final String NAME_COLUMN = "Name";
	private final String VALUE_COLUMN = "Value";
	private final String DEFERRED_COLUMN = "New Value";
	public static final int NAME_COLINDEX = 0;
	public static final int VALUE_COLINDEX = 1;
	public static final int DEFERRED_COLINDEX = 2;
	/**
	 * The column last clicked for sorting. Together with reverseSort it decides whether the next
	 * header click flips the direction or starts a normal sort on a new column.
	 */
	private int lastColumnChosen;
	private boolean reverseSort;
	private final String[] columnNames = {NAME_COLUMN, VALUE_COLUMN, DEFERRED_COLUMN};
	
	private Database m_database;
    private TableViewer tableViewer;
	private ConfigParamsEditorInput m_paramInput;
    private boolean isDirty = false;

	public void doSave(IProgressMonitor p_monitor) {
		
		Iterator<ConfigParameter> paramList = getConfigParamList().iterator();
		ConfigParameter curr = null;
		ConfigParameterCommandScript script = new ConfigParameterCommandScript();
		// An editor type of -1 puts the database name into the script; other types send their
		// commands without one.
		if (m_paramInput.getEditorType() == -1)
			script.setDb(m_database.getName());
		try {
			while (paramList.hasNext()) {
				curr = paramList.next();
				if (curr.isDirty()) {
					ConfigParameterCommand c = new ConfigParameterCommand(3);
					c.setParameter(curr);
					script.add(c);
				}
			}
			// With no dirty parameters nothing is sent, and the monitor is marked cancelled so the
			// caller can tell that no save happened.
			if (script.size() > 0) {
				Connection connection = ((ICatalogObject)m_database).getConnection();
				ConfigParamsCommandHandler.setConfigParams(connection, script);
				// Parameters are reset only after the script has run, so a failed save keeps them dirty.
				Iterator<ConfigParameter> sentList = getConfigParamList().iterator();
				while (sentList.hasNext()) {
					curr = sentList.next();
					if (curr.isDirty())
						curr.reset();
				}
				modified(false);
			}
			else {
				p_monitor.setCanceled(true);
			}
		} catch (ConfigParameterCommandException cce) {
			cce.printStackTrace();
			p_monitor.setCanceled(true);
		}	
	}

	public void doSaveAs() {}

	public void init(IEditorSite p_site, IEditorInput p_input) throws PartInitException {
        // Only this package's input type is accepted, because the editor reads its database,
        // editor type and instance name.
        if (!(p_input instanceof ConfigParamsEditorInput)) {
            throw new PartInitException("Invalid Input: Must be ConfigParamsEditorInput");
        }
        setSite(p_site);
        setInput(p_input);
        m_database = ((ConfigParamsEditorInput)p_input).getDatabase();
        m_paramInput = ((ConfigParamsEditorInput)p_input);
        // The tab title uses the database name for type -1 and the instance name otherwise,
        // matching the view the content provider reads.
        if (m_paramInput.getEditorType() == -1)
            this.setPartName(m_database.getName() + " DB Configuration");
        else
        	this.setPartName(m_paramInput.getDbmName() + " DBM Configuration");
	}

	public boolean isDirty() {		
		return isDirty;
	}
	
	/**
	 * Firing PROP_DIRTY makes the workbench ask isDirty again, which updates the tab's dirty
	 * marker and whether save is enabled.
	 */
	public void modified(boolean value) {
		isDirty = value;
		firePropertyChange(PROP_DIRTY);		
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void createPartControl(Composite p_parent) {

		tableViewer = new TableViewer(p_parent, SWT.FULL_SELECTION);
		// Hash lookup lets the viewer find a row's item directly when update, add or remove is
		// called with a parameter.
		tableViewer.setUseHashlookup(true);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		
		// Create content provider.
		Connection connection = ((ICatalogObject)m_database).getConnection();
		tableViewer.setContentProvider(new ConfigParamsContentProvider(this, connection, m_paramInput.getEditorType()));
		
		try {

			// Configure columns.
			configureTable();
			
			// Input for the viewer is an instance of class ConfigParameterList.
			tableViewer.setInput(getConfigParamList());
		} catch (Exception e) {
			// Exceptions from column setup or from setting the input are only printed, which can
			// leave the table partly built.
			e.printStackTrace();
		}
		
		// Create context menu.
		createContextMenu();

	}

	public void setFocus() {}
	
	public void createContextMenu() {
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and refilled by fillContextMenu, so its entries
		// are rebuilt every time it opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
		    public void menuAboutToShow(IMenuManager m) {
		        ConfigParamsEditor.this.fillContextMenu(m);
		    }
		});
		Table table = tableViewer.getTable();
		Menu menu = menuMgr.createContextMenu(table);
		table.setMenu(menu);
		// Registering with the site lets other plug-ins contribute entries to this menu for the
		// table's selection.
		getEditorSite().registerContextMenu(menuMgr, tableViewer);		
	}
	
	public void fillContextMenu(IMenuManager menuMgr) {
		// A new contributor is made for each showing, so the menu gets fresh action instances
		// every time it opens.
		ConfigParamsEditorActionBarContributor contributor = new ConfigParamsEditorActionBarContributor();
		menuMgr.add(contributor.revertAction);
		menuMgr.add(contributor.refreshAction);
		menuMgr.add(new Separator());
		menuMgr.add(contributor.editAction);
		menuMgr.add(contributor.defaultAction);
		menuMgr.add(contributor.automaticAction);
		menuMgr.add(contributor.manualAction);
		menuMgr.add(contributor.deferredAction);
		menuMgr.add(new Separator());
		menuMgr.add(contributor.saveAction);		
	}
	
	public void configureTable() {
        TableViewerColumn nameColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        nameColumn.getColumn().setWidth(130);
        nameColumn.getColumn().setText(NAME_COLUMN);
        nameColumn.setLabelProvider(new ConfigParamsColumnLabelProvider(NAME_COLINDEX));
        // The Name column also gets editing support, but it refuses every edit because canEdit
        // accepts only the two value columns.
        nameColumn.setEditingSupport(new ConfigParamsEditingSupport(tableViewer, NAME_COLINDEX, getConfigParamList()));
    	nameColumn.getColumn().addSelectionListener(new SelectionAdapter() {

    		@Override
    		public void widgetSelected(SelectionEvent e) {
    				// Clicking the column that is already sorted flips the direction, and clicking
    				// another column sorts it normally. Starting from the initial Name sort,
    				// clicks on Name, Name and Value give reversed Name, normal Name, then normal
    				// Value.
    				if (lastColumnChosen == ConfigParamsEditor.NAME_COLINDEX) {
    					reverseSort = !reverseSort;
    				}
    				else {
    					lastColumnChosen = ConfigParamsEditor.NAME_COLINDEX;
    					reverseSort = false;
    				}
    				tableViewer.setSorter(new ConfigParamsSorter(ConfigParamsEditor.NAME_COLINDEX, reverseSort));
    			}    		
    	});  		

        
        TableViewerColumn valueColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        valueColumn.getColumn().setWidth(120);
        valueColumn.getColumn().setText(VALUE_COLUMN);
        valueColumn.setLabelProvider(new ConfigParamsColumnLabelProvider(VALUE_COLINDEX));
        valueColumn.setEditingSupport(new ConfigParamsEditingSupport(tableViewer, VALUE_COLINDEX, getConfigParamList()));
    	valueColumn.getColumn().addSelectionListener(new SelectionAdapter() {

    		@Override
    		public void widgetSelected(SelectionEvent e) {
    				if (lastColumnChosen == ConfigParamsEditor.VALUE_COLINDEX) {
    					reverseSort = !reverseSort;
    				}
    				else {
    					lastColumnChosen = ConfigParamsEditor.VALUE_COLINDEX;
    					reverseSort = false;
    				}
    				tableViewer.setSorter(new ConfigParamsSorter(ConfigParamsEditor.VALUE_COLINDEX, reverseSort));
    			}    		
    	});  		

        
        TableViewerColumn deferredColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        deferredColumn.getColumn().setWidth(100);
        deferredColumn.getColumn().setText(DEFERRED_COLUMN);
        deferredColumn.setLabelProvider(new ConfigParamsColumnLabelProvider(DEFERRED_COLINDEX));
        deferredColumn.setEditingSupport(new ConfigParamsEditingSupport(tableViewer, DEFERRED_COLINDEX, getConfigParamList()));
    	deferredColumn.getColumn().addSelectionListener(new SelectionAdapter() {

    		@Override
    		public void widgetSelected(SelectionEvent e) {
    				if (lastColumnChosen == ConfigParamsEditor.DEFERRED_COLINDEX) {
    					reverseSort = !reverseSort;
    				}
    				else {
    					lastColumnChosen = ConfigParamsEditor.DEFERRED_COLINDEX;
    					reverseSort = false;
    				}
    				tableViewer.setSorter(new ConfigParamsSorter(ConfigParamsEditor.DEFERRED_COLINDEX, reverseSort));
    			}    		
    	});  		

    	// Column properties are the header names, in column index order.
    	tableViewer.setColumnProperties(columnNames);
    	// The initial state is a normal sort on Name, so the first click on Name reverses it.
    	reverseSort = false;
    	lastColumnChosen = ConfigParamsEditor.NAME_COLINDEX;
    	tableViewer.setSorter(new ConfigParamsSorter(ConfigParamsEditor.NAME_COLINDEX, reverseSort));
	}
   
    public TableViewer getTableViewer() {
        return tableViewer;
    }
	
    public List<String> getColumnNames() {
    	return Arrays.asList(columnNames);
    }

	public ConfigParameterList getConfigParamList() {
		// The cast holds because createPartControl installs a ConfigParamsContentProvider; before
		// that call tableViewer is null.
		return ((ConfigParamsContentProvider)tableViewer.getContentProvider()).getParamList();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
