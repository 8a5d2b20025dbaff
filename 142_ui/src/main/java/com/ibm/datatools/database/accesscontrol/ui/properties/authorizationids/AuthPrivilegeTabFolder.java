/*
 * Shows the privileges an authorization identifier has received in a folder of tabs, one tab for
 * each kind of privileged object. update loads the identifier's received privileges when a new
 * object is passed in. It rebuilds the tabs and the shared AccessControlUtilities only when the
 * database product, version or grantee class changes; otherwise it just empties each tab's list.
 * It then sorts every privilege into the tab whose class is a supertype of the privileged object's
 * class, and hands each list to that tab's AuthPrivilegeTable. TabInfo ties a tab's EClass to its
 * item, composite, table and privilege list.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

public class AuthPrivilegeTabFolder extends AbstractGUIElement implements IPropertyElement {
	
	private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
	
	private SQLObject sqlObject = null;
	/**
	 * product, version and granteeClass record what the current tabs were built for; update
	 * compares them with the current database definition and grantee class to decide whether to
	 * rebuild.
	 */
	private String product = "";
	private String version = "";
	private EClass granteeClass = null;
	
	final private CTabFolder pFolder;
	final private Composite parent;
	/**
	 * Maps each tab's EClass to its TabInfo. Being a HashMap, iteration order here is not the
	 * order the tabs appear in.
	 */
	private HashMap tabMap = new HashMap();
	
	private final TabbedPropertySheetWidgetFactory factory;
	private final Control attachedControl;
	/**
	 * Replaced on every rebuild and passed to every AuthPrivilegeTable created afterwards, so
	 * tables in one folder share one instance.
	 */
	private AccessControlUtilities utils;
	
	/**
	 * Gives the composite a one-column grid and lets the folder fill it, asking for about 550 by
	 * 350 pixels.
	 */
	public AuthPrivilegeTabFolder(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		parent = composite;
		this.factory = factory;
		this.attachedControl = attachedControl;
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		
		pFolder = new CTabFolder(composite, SWT.BORDER);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 550;
		data.heightHint = 350;
		pFolder.setLayoutData(data);
	}
	
	/**
	 * The label is used for both text and tooltip; an icon is set only if the label service for
	 * the class supplies one.
	 */
	private CTabItem createTabItem(EClass eClass, String classLabel) {
		CTabItem item = new CTabItem(pFolder, SWT.NULL);
		item.setText(classLabel);
		item.setToolTipText(classLabel);

		ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(eClass);
		if(labelService != null && labelService.getIcon() != null) {
			item.setImage(labelService.getIcon());
		}
		return item;
	}

	/**
	 * Received privileges are reloaded only when a different object arrives, so repeated calls
	 * with the same identifier reuse what is already loaded.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (sqlObject != obj) {
			sqlObject = obj;
			if (sqlObject instanceof AuthorizationIdentifier) {
				PrivilegeUtilities.loadReceivedPrivileges((AuthorizationIdentifier)sqlObject);
			}
		}

		// Any object that is not an authorization identifier leaves the tabs exactly as they were.
		if (!(sqlObject instanceof AuthorizationIdentifier)) return;

		super.update(obj, readOnly);
		
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(((AuthorizationIdentifier)obj).getDatabase());
		String thisVersion = dbDef.getVersion();
		String thisProduct = dbDef.getProduct();
		
		// Tabs depend only on product, version and grantee kind, so the same database type and
		// grantee kind keep their tabs and only their privilege lists are emptied; otherwise the
		// tabs and the utilities they share are rebuilt.
		if(thisProduct.equals(product) && thisVersion.equals(version) && obj.eClass() == granteeClass) {
			clearTabData();
		} 
		else {
			product = thisProduct;
			version = thisVersion;
			granteeClass = obj.eClass();
			
			// Must be set before createTabMap, which uses it to filter grantee and object pairs
			// and passes it to each new table.
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(product, version);
			
			createTabMap(sqlObject, dbDef);
		}

		// Iterate over all the received privileges and sort them into the
		// tabs matching the class of the privileged object
		Iterator iterator = ((AuthorizationIdentifier)obj).getReceivedPrivilege().iterator();
		while (iterator.hasNext()) {
			Privilege priv = (Privilege)iterator.next();
			SQLObject privSQLObject = priv.getObject();
			// Privileges with no object cannot be placed in a tab and are skipped.
			if (privSQLObject == null) continue;
			
			// If there is no matching tab and no generic SQLObject tab, this returns null
			TabInfo tabInfo = getTab(privSQLObject.eClass());
			// A privilege whose class matches no tab, with no generic SQLObject tab present, is
			// not shown at all.
			if (tabInfo != null) tabInfo.getDataArray().add(priv);
		}
		// Pushes every tab's freshly filled list, plus the read-only flag, to its table.
		updateTabData(obj, readOnly);
	}
	
	/**
	 * Forwards property changes to the tables without re-sorting privileges into tabs.
	 */
	public void update(SQLObject obj, String[] properties) {
		updateTabData(obj, properties);
	}
	
	public EObject getObject() {
		return sqlObject;
	}
	
	/**
	 *  Create the privileged object tabs that are supported for
	 *  the given grantee object, sorted by their labels
	 * 
	 */
	private void createTabMap(SQLObject obj, DatabaseDefinition dbDef) {
		disposeTabMap();
		
		List privClasses = dbDef.getPrivilegedElementClasses();
		
		// Keyed by label, so tabs are created in alphabetical label order; two classes with the
		// same label keep only the one put last.
		TreeMap sortedList = new TreeMap();
		Iterator iterator = privClasses.iterator();
		while(iterator.hasNext()) {
			EClass curClass = (EClass)iterator.next();
			
			// Routine is split into separate Procedure and User Defined Function tabs. These two
			// are not checked with isValidGranteePrivilegedObjectPair. The generic Routine tab is
			// added only when neither is supported and the Routine pair is valid. For example,
			// procedures supported but functions not gives only a Procedure tab.
			if(curClass == SQLRoutinesPackage.eINSTANCE.getRoutine()) {
				if(PrivilegeUtilities.isSupportedPrivilegedDbObject(obj, SQLRoutinesPackage.eINSTANCE.getProcedure())) {
					sortedList.put(getClassLabel(SQLRoutinesPackage.eINSTANCE.getProcedure()), SQLRoutinesPackage.eINSTANCE.getProcedure());
				}
				if(PrivilegeUtilities.isSupportedPrivilegedDbObject(obj, SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction())) {
					sortedList.put(getClassLabel(SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()), SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction());
				} else if(!PrivilegeUtilities.isSupportedPrivilegedDbObject(obj, SQLRoutinesPackage.eINSTANCE.getProcedure()) && PrivilegeUtilities.isSupportedPrivilegedDbObject(obj, curClass) && utils.isValidGranteePrivilegedObjectPair(obj.eClass(), curClass)) {
					sortedList.put(getClassLabel(curClass), curClass);
				}
			} else {
				
				if(PrivilegeUtilities.isSupportedPrivilegedDbObject(obj, curClass) && utils.isValidGranteePrivilegedObjectPair(obj.eClass(), curClass)) {
					sortedList.put(getClassLabel(curClass), curClass);
				}
			}
		}
		
		iterator = sortedList.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			EClass curClass = (EClass)entry.getValue();
			String curName = (String)entry.getKey();
			
			createTab(curClass, curName);
		}
		
		// Selects the first tab, which is the alphabetically first label.
		pFolder.setSelection(0);
	}
	
	/**
	 * Prefers the label service's display type and falls back to the EClass name when there is
	 * none.
	 */
	private String getClassLabel(EClass eClass) {
  		ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(eClass);
  		if (labelService != null && labelService.getDisplayType() != null)
  			return labelService.getDisplayType();
  		else
  		    return eClass.getName();
	}
	
	/**
	 * The table lives in a factory-made composite that becomes the tab's control. Registering
	 * under the class lets getTab and the update loops find it later.
	 */
	private void createTab(EClass eClass, String classLabel) {
		CTabItem tabItem = createTabItem(eClass, classLabel);
		
		Composite newComposite = factory.createComposite(pFolder, SWT.NULL);
		AuthPrivilegeTable privTable = new AuthPrivilegeTable(newComposite, factory, attachedControl, eClass, classLabel, utils);
		tabItem.setControl(newComposite);
		
		TabInfo tabInfo = new TabInfo(eClass, tabItem, newComposite, privTable);
		tabMap.put(eClass, tabInfo);
	}
	
	/**
	 * Returns the first tab whose class is a supertype of eClass, or equal to it. The generic
	 * SQLObject tab is skipped in the loop because it would match every object. Since tabMap is a
	 * HashMap, if two tab classes both match, which one wins is not defined.
	 */
	private TabInfo getTab(EClass eClass) {
		Iterator iterator = tabMap.keySet().iterator();
		while (iterator.hasNext()) {
			TabInfo tabObj = (TabInfo) tabMap.get(iterator.next());
			EClass eSuperClass = tabObj.getEClass(); // can be SQLObject
			if ((eSuperClass != SQLSchemaPackage.eINSTANCE.getSQLObject()) && (eSuperClass.isSuperTypeOf(eClass)))
				return tabObj;
		}
		// fall back to the generic SQLObject tab for objects without a tab of their own
		return (TabInfo) tabMap.get(SQLSchemaPackage.eINSTANCE.getSQLObject());
	}
	
	private void updateTabData(SQLObject obj, boolean readOnly) {
		Iterator iterator = tabMap.keySet().iterator();
		while (iterator.hasNext()) {
			TabInfo tabObj = (TabInfo) tabMap.get(iterator.next());
			tabObj.updateTab(obj, readOnly);
		}
	}
	
	private void updateTabData(SQLObject obj, String[] properties) {
		Iterator iterator = tabMap.keySet().iterator();
		while (iterator.hasNext()) {
			TabInfo tabObj = (TabInfo) tabMap.get(iterator.next());
			tabObj.updateTab(obj, properties);
		}
	}
	
	/**
	 * Needed before re-sorting privileges into kept tabs, or the lists would carry the previous
	 * object's privileges plus duplicates.
	 */
	private void clearTabData() {
		Iterator iterator = tabMap.keySet().iterator();
		while (iterator.hasNext()) {
			TabInfo tabObj = (TabInfo) tabMap.get(iterator.next());
			tabObj.clearArray();
		}
	}
	
	/**
	 * Disposes each tab's composite and then its item. Clearing the map afterwards keeps getTab
	 * and the update loops from reaching disposed widgets.
	 */
	private void disposeTabMap() {
		Iterator iterator = tabMap.keySet().iterator();
		while (iterator.hasNext()) {
			TabInfo tabObj = (TabInfo) tabMap.get(iterator.next());
			tabObj.getTabComposite().dispose();
			tabObj.getTabItem().dispose();
		}
		tabMap.clear();
	}
	
	// Used internally to keep track of tabMap data for easy updating and changing
	private class TabInfo {
		private EClass tabEClass;
		private CTabItem tabItem;
		private Composite tabComposite;
		private AuthPrivilegeTable tabTable;
		/**
		 * Filled by update, emptied by clearArray, and handed to the table as the same list object
		 * rather than a copy.
		 */
		private ArrayList dataArray = new ArrayList();
		
		protected TabInfo(EClass tabEClass, CTabItem tabItem, Composite tabComposite, AuthPrivilegeTable tabTable) {
			this.tabEClass = tabEClass;
			this.tabItem = tabItem;
			this.tabComposite = tabComposite;
			this.tabTable = tabTable;
		}
		
		protected EClass getEClass() { return tabEClass; }
		protected CTabItem getTabItem() { return tabItem; }
		protected Composite getTabComposite() { return tabComposite; }
		protected AuthPrivilegeTable getTabTable() { return tabTable; }
		protected ArrayList getDataArray() { return dataArray; }
		
		protected void updateTab(SQLObject obj, boolean readOnly) {
			tabTable.update(obj, readOnly, dataArray);
			
		}
		
		protected void updateTab(SQLObject obj, String[] properties) {
			tabTable.update(obj, properties);
		}
		
		protected void clearArray() {
			dataArray.clear();
		}
		
	}
}
