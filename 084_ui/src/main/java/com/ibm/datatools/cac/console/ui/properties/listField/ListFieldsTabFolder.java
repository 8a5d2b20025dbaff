/*
 * Shows one tab per list field of a service record's configuration schema, each tab holding its
 * own ListFieldTable. On update(obj, readOnly) it stores the record, disposes every existing tab
 * and builds new ones. Opaque fields with no values are skipped, the same rule ListFilter uses,
 * and the remaining tabs are ordered by field name. It then clears each tab's data array and
 * pushes the record into every table. The tabMap of SchemaField to TabInfo is the state all
 * helpers walk, so the tabs must be built before data is pushed.
 */
package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.console.ui.properties.AbstractGUIElement;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shows the table in the general GUI for the Configuration information
 * 
 */
public class ListFieldsTabFolder extends AbstractGUIElement implements IPropertyElement {
	
	// Service record currently shown
	private OperServiceRecord currentServRec = null;
	private final CTabFolder pFolder;
	private final Composite parent;
	/**
	 * Filled only by createTab and emptied only by disposeTabMap; as a HashMap, its iteration
	 * order is not the tab order.
	 */
	private HashMap tabMap = new HashMap(); 
	private final TabbedPropertySheetWidgetFactory factory;
	
	//reference to the control attached to the view
	private final Control attachedControl; 
	
  /**
   * Keeps the widgets of one tab together so they are disposed and updated as a unit.
   */
  private class TabInfo {
    
    private SchemaField listField;
    private CTabItem tabItem;
    private Composite tabComposite;
    private ListFieldTable tabTable;
    private ArrayList dataArray = new ArrayList();

    protected TabInfo(SchemaField listField, CTabItem tabItem, Composite tabComposite, ListFieldTable tabTable) {
      this.listField = listField;
      this.tabItem = tabItem;
      this.tabComposite = tabComposite;
      this.tabTable = tabTable;
    }

    protected SchemaField getSchemaClass() {
      return listField;
    }

    protected CTabItem getTabItem() {
      return tabItem;
    }

    protected Composite getTabComposite() {
      return tabComposite;
    }

    protected ListFieldTable getTabTable() {
      return tabTable;
    }

    protected ArrayList getDataArray() {
      return dataArray;
    }

    protected void updateTab(CACObject obj, boolean readOnly) {
      tabTable.update(obj, readOnly);
    }
    
    protected void updateTab(CACObject obj, String[] properties) {
      tabTable.update(obj, properties);
    }

    protected void clearArray(){
      dataArray.clear();
    }
  }
	
	public ListFieldsTabFolder(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		this.parent = composite;
		this.factory = factory;
		this.attachedControl = attachedControl;
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);

		pFolder = new CTabFolder(composite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Preferred size of 550 by 350 pixels inside the grid layout.
		data.widthHint = 550;
		data.heightHint = 350;
		pFolder.setLayoutData(data);
	}

	private CTabItem createTabItem(String classLabel) {
		CTabItem item = new CTabItem(pFolder, 0);
		item.setText(classLabel);
    // The label is the field name, so the description is looked up by field name.
    item.setToolTipText(DefinitionLookupUtil.getDescription(classLabel));
		return item;
	}

	/**
	 * Returns the current configuration object for the property sheet
	 */
	public EObject getObject() {
		return (EObject) currentServRec;
	}

	/**
	 * Rebuilds the tabs for the given service record and updates their tables.
	 */
	public void update(CACObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Any CACObject that is not an OperServiceRecord throws ClassCastException here.
		OperServiceRecord serviceRec = (OperServiceRecord) obj;
    
    currentServRec = serviceRec;
    
    // Tabs are rebuilt on every update, so tables made for an earlier record are thrown away.
    createTabMap(serviceRec);
    
    clearTabData();
    updateTabData(serviceRec, readOnly);

	}

	/**
	 * Updates the list table for each of the children Table objects within the TabFolder
	 */
	public void update(OperServiceRecord obj, String[] properties) {
    // Forwards to the existing tabs without rebuilding them, so the tabs stay those of the last
    // update(obj, readOnly).
    updateTabData(obj, properties);
	}
  
  private void createTabMap(OperServiceRecord obj) {
    boolean shouldCreateTab;
    // Remove the existing tabs
    
    disposeTabMap();
    
    // Assumes the record's configuration schema is an OperSchemaRecord.
    List listFields = ((OperSchemaRecord) obj.getConfigSchema()).getListFields();
    
    TreeMap sortedList = new TreeMap();
    
    Iterator i = listFields.iterator();
    
    while (i.hasNext()) {
      SchemaField listField = (SchemaField)i.next();
      
      OperListField operListField = obj.getOperListField(listField.getField());
      
      // show opaque list if there are values
      shouldCreateTab = true;
      // For example, an opaque field with zero values gets no tab, while a non-opaque field with
      // zero values still gets an empty one.
      if (listField.isOpaque() && operListField.getListValues().isEmpty()) {
        shouldCreateTab = false;
      }
  
      // Keys are field names in natural String order, so tabs appear alphabetically; a repeated
      // name keeps only the last SchemaField.
      if (shouldCreateTab) {
        // create a Tree Map sorted on the field name
        sortedList.put(listField.getField(), listField);
      }
    }
    
    // create the tab information for each table
    i = sortedList.entrySet().iterator();
    while (i.hasNext()) {
      Map.Entry treeMap = (Map.Entry)i.next();
      SchemaField listField = (SchemaField)treeMap.getValue();
      String curName = (String)treeMap.getKey();
      // Tabs are appended in ascending key order, which fixes their left-to-right order.
      createTab(listField, curName);
    }

    // Selects the alphabetically first field's tab.
    pFolder.setSelection(0);

  }
  
  private void createTab(SchemaField listField, String classLabel) {
    CTabItem tabItem = createTabItem(classLabel);
    // The factory composite becomes the tab's control and the parent of its table.
    Composite newComposite = factory.createComposite(pFolder, SWT.NULL);
    ListFieldTable listTable = new ListFieldTable(newComposite, factory, attachedControl, classLabel);
    tabItem.setControl(newComposite);
    TabInfo tabInfo = new TabInfo(listField, tabItem, newComposite, listTable);
    // Keyed by the SchemaField instance rather than by its name.
    tabMap.put(listField, tabInfo);
  }

  private void updateTabData(OperServiceRecord obj, boolean readOnly) {
    Iterator i = tabMap.keySet().iterator();
    while (i.hasNext()) {
      TabInfo tabInfo = (TabInfo)tabMap.get(i.next());
      tabInfo.updateTab(obj, readOnly);
    }
    
  }

  private void updateTabData(OperServiceRecord obj, String[] properties) {
    Iterator i = tabMap.keySet().iterator();
    while (i.hasNext()) {
      TabInfo tabInfo = (TabInfo)tabMap.get(i.next());
      tabInfo.updateTab(obj, properties);
    }
    
  }

  /**
   * Right after createTabMap these arrays are new and empty; clearing matters only for TabInfo
   * objects that outlive a rebuild.
   */
  private void clearTabData() {
    Iterator i = tabMap.keySet().iterator();
    while (i.hasNext()) {
      TabInfo tabObj = (TabInfo)tabMap.get(i.next());
      tabObj.clearArray();
    }
  }

  private void disposeTabMap() {
    Iterator i = tabMap.keySet().iterator();
    while (i.hasNext()) {
      TabInfo tabObj = (TabInfo)tabMap.get(i.next());
      // dispose the widgets
      tabObj.getTabComposite().dispose();
      tabObj.getTabItem().dispose();
    }
    
    // Cleared after the loop so that no TabInfo holding disposed widgets stays reachable.
    tabMap.clear();
    
  }
}
