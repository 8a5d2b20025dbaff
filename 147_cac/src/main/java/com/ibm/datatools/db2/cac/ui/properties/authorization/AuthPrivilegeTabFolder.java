/*
 * Shows the privileges an authorization identifier has received as a tab folder, with one
 * AuthPrivilegeTable per privileged element class of the identifier's database definition. update
 * rebuilds the tabs only when the database product or version changes; otherwise it just empties
 * each tab's list. It then sorts every received privilege into the tab whose class is a supertype
 * of the privileged object's class, falling back to a generic SQLObject tab. Finally it pushes
 * each list into its table. All tab state lives in tabMap, with one TabInfo per EClass.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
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

/**
 * Tab folder class for Authorization Identifier Object Privileges.
 */
public class AuthPrivilegeTabFolder extends AbstractGUIElement implements IPropertyElement {

	private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
    private SQLObject sqlObject = null;
    /**
     * Product and version of the database definition the current tabs were built for; update
     * compares against them to choose between rebuilding and clearing.
     */
    private String product = ""; //$NON-NLS-1$
    private String version = ""; //$NON-NLS-1$
    private final CTabFolder pFolder;
    private final Composite parent;
    /**
     * Maps a tab's EClass to its TabInfo; being a HashMap, its iteration order is unrelated to the
     * displayed tab order.
     */
    private HashMap tabMap = new HashMap();
    private final TabbedPropertySheetWidgetFactory factory;
    private final Control attachedControl;
    /**
     * Chosen per product and version in update and handed to each newly created table, so it must
     * be set before the tabs are built.
     */
    private AccessControlUtilities utils;

    
    /**
     * @param composite
     * @param factory
     * @param attachedControl
     */
    public AuthPrivilegeTabFolder(Composite composite, TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {
        this.parent = composite;
        this.factory = factory;
        this.attachedControl = attachedControl;
        GridLayout compositeLayout = new GridLayout(1, false);
        composite.setLayout(compositeLayout);
        
        this.pFolder = new CTabFolder(composite, SWT.BORDER);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 550;
		data.heightHint = 350;
        this.pFolder.setLayoutData(data);       
    }
    
    /**
     * The class label is used for both text and tooltip; the icon is set only when a label service
     * exists and returns one.
     */
    private CTabItem createTabItem(EClass eClass, String classLabel){

        CTabItem item = new CTabItem(pFolder, SWT.NONE);
        item.setText(classLabel);
        item.setToolTipText(classLabel);

        ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(eClass);
        if (labelService != null) {
                
            if (labelService.getIcon() != null) {
                item.setImage(labelService.getIcon());
            }
        }
        
        return item;
    }
    
    /**
     * 
     * Load the authorization identifier's privileges (Received Privileges) from the catalog.
     * 
     * @param authId
     * @return The received privileges.
     */
    public static EList loadReceivedPrivileges(AuthorizationIdentifier authId) {
        // Catalog-backed identifiers read their privileges from the catalog; any other identifier
        // returns its model list.
        if (authId instanceof ICatalogAuthorizationIdentifier) {
            ICatalogAuthorizationIdentifier id = (ICatalogAuthorizationIdentifier) authId;
            return id.getCatalogReceivedPrivileges();
        }
        return authId.getReceivedPrivilege();
    }

    /**
     * Update object data and grid table.
     */
	public void update(SQLObject obj, boolean readOnly) {
	
		// The privilege load runs only when a different object arrives, so repeated updates for
		// the same object skip it.
		if (sqlObject != obj){
			sqlObject = obj;
			
            if (sqlObject instanceof AuthorizationIdentifier){
                // load privileges for an AuthorizationIdentifier object
                loadReceivedPrivileges((AuthorizationIdentifier) sqlObject);
            }
		}
		
		// Non-authorization objects return before super.update and before any tab changes, leaving
		// the tabs as they were.
		if (!(sqlObject instanceof AuthorizationIdentifier)) {
			return;
		}

		super.update(obj, readOnly);
		
		
        DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition
            (((AuthorizationIdentifier)obj).getDatabase());
        String thisVersion = dbDef.getVersion();
        String thisProduct = dbDef.getProduct();
        
        // For an unchanged product and version the tabs are reused, but their lists must be
        // emptied, or the loop below would append every privilege a second time.
        if (thisProduct.equals(product) && thisVersion.equals(version)){
            clearTabData();
        } else {
        	product = thisProduct;
        	version = thisVersion;
        	// utils is replaced before createTabMap because createTab passes it into each new
        	// table.
        	utils = AccessControlUtilitiesFactory.getAccessControlUtilities(product, version);
        	
        	// first determine applicable tabs based on product
            // and supported privileges found
        	createTabMap((SQLObject)obj, dbDef);
        }

        
        // Privileges without an object are skipped, and those for which getTab finds no tab are
        // dropped.
        Iterator i = ((AuthorizationIdentifier)obj).getReceivedPrivilege().iterator();
        while (i.hasNext()) {
            Privilege priv = (Privilege)i.next();
            
            SQLObject privSQLObject = priv.getObject();
            if (privSQLObject == null) continue;
            
            TabInfo tabInfo = getTab(privSQLObject.eClass());
            if (tabInfo != null) {
                tabInfo.getDataArray().add(priv);
            }
        }
        
        // Runs even when no privilege matched, so every table is refreshed with its possibly empty
        // list.
        updateTabData((SQLObject) obj, readOnly);
        
	}
    
    /*
     * Partial update the tab data with new master object
     */
    public void update(SQLObject obj, String[] properties) {
        // A partial update passes only the changed properties and leaves the privilege lists
        // untouched.
        updateTabData(obj, properties);
    }

	public EObject getObject() {
		return sqlObject;
	}
	
	/**
	 * Disposes every existing tab first, then creates tabs in label order, so tabs appear
	 * alphabetically by display type.
	 */
	private void createTabMap(SQLObject obj, DatabaseDefinition dbDef){
		disposeTabMap();
		List privClassList = dbDef.getPrivilegedElementClasses();
		
		// sort the privileged element classes by their display label
        
        TreeMap sortedList = new TreeMap();
        
        Iterator i = privClassList.iterator();
        while (i.hasNext()) {
            EClass curClass = (EClass)i.next();
            // Keyed by label, so two classes with the same label, for example both shown as
            // "Table", yield one tab for the class put last.
            sortedList.put(getClassLabel(curClass), curClass);
        }
        i = sortedList.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry treeMap = (Map.Entry)i.next(); 
            EClass curClass = (EClass)treeMap.getValue();
            String curName = (String)treeMap.getKey();
            
            createTab(curClass, curName);
        }
        
        pFolder.setSelection(0);
	}
    
    /**
     * 
     * Collect the label class names which want to put into the tab 
     * 
     * @param eClass
     * @return class label
     */
    private String getClassLabel(EClass eClass) {
        String label;

        ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(eClass);
        // Falls back to the EClass name when there is no label service or it gives no display
        // type.
        if (labelService == null || labelService.getDisplayType() == null) {
            label = eClass.getName();
        } else {
           label = labelService.getDisplayType();
        }
       
        return label;
    }
	
	private void createTab(EClass eClass, String classLabel){	
        CTabItem tabItem = createTabItem(eClass,classLabel);

        
        Composite newComposite = factory.createComposite(pFolder, SWT.NONE);

     
        AuthPrivilegeTable privTable = 
        	new AuthPrivilegeTable(newComposite, factory, attachedControl, eClass, classLabel, utils);

        tabItem.setControl(newComposite);
        
        TabInfo tabInfo = new TabInfo(eClass, tabItem, newComposite, privTable);
        tabMap.put(eClass, tabInfo); 
    }
	
    /**
     * Returns the first tab, in map order, whose class is a supertype of the given class; if two
     * tab classes A and B with B extending A both match, which one wins depends on map order.
     */
    private TabInfo getTab(EClass eClass){
        TabInfo theTab = null;
        EClass eSuperClass;
        Iterator i = tabMap.keySet().iterator();
        TabInfo tabObj;
        
        while (i.hasNext()){
            tabObj = (TabInfo) tabMap.get(i.next());
            eSuperClass = (EClass)tabObj.getEClass();
            // The SQLObject tab is skipped here because it would match nearly every class; it is
            // used only as the fallback below.
            if (eSuperClass == SQLSchemaPackage.eINSTANCE.getSQLObject()){
                continue;
            }
           
            if (eSuperClass.isSuperTypeOf(eClass)){
                theTab = tabObj;
                break;
            }
        }

        if (theTab == null){
	        // Null when the definition has no SQLObject tab, in which case the caller drops the
	        // privilege.
	        theTab = (TabInfo)tabMap.get(SQLSchemaPackage.eINSTANCE.getSQLObject());
        }
        
        return theTab;
    }
    
    private void updateTabData(SQLObject obj, boolean readOnly){        
        Iterator i = tabMap.keySet().iterator();

        while (i.hasNext()){
        	((TabInfo) tabMap.get(i.next())).updateTab((SQLObject)obj, readOnly);
        }
    }
    /*
     * version of update for node-table specific properties
     */
    private void updateTabData(SQLObject obj, String[] properties){        
        Iterator i = tabMap.keySet().iterator();

        while (i.hasNext()){
        	((TabInfo) tabMap.get(i.next())).updateTab(obj, properties);
        }
    }
    
    private void clearTabData(){
        Iterator i = tabMap.keySet().iterator();
        
        while (i.hasNext()){
            ((TabInfo) tabMap.get(i.next())).clearArray();
        }
    }
    
    private void disposeTabMap(){
        Iterator i = tabMap.keySet().iterator();
        TabInfo tabObj;
        while (i.hasNext()){
            tabObj = (TabInfo) tabMap.get(i.next());
            // The composite is disposed along with its item so each tab's table widgets go too;
            // the map is cleared afterwards so getTab cannot return disposed tabs.
            tabObj.getTabComposite().dispose();
            tabObj.getTabItem().dispose();
        }
        tabMap.clear();
    }
    
    /**
     * Bundles one tab's widgets, its table and the list of privileges collected for it during
     * update.
     */
    private class TabInfo {
        
        private EClass tabEClass;
        private CTabItem tabItem;
        private Composite tabComposite;
        private AuthPrivilegeTable tabTable;
        private ArrayList dataArray = new ArrayList();
        
        protected TabInfo(EClass tabEClass, CTabItem tabItem, Composite tabComposite, 
        		AuthPrivilegeTable tabTable){
            this.tabEClass = tabEClass;
            this.tabItem = tabItem;
            this.tabComposite = tabComposite;
            this.tabTable = tabTable;
        }
        
        protected EClass getEClass() {
            return tabEClass;
        }
        
        protected CTabItem getTabItem() {
            return tabItem;
        }
        
        protected Composite getTabComposite() {
            return tabComposite;
        }
        
        protected AuthPrivilegeTable getTabTable(){
            return tabTable;
        }
        
        protected ArrayList getDataArray() {
            return dataArray;
        }

        protected void updateTab(SQLObject obj, boolean readOnly){
            // Passes the live list, so the table sees the contents filled in by update's loop and
            // later emptied by clearArray.
            tabTable.update((SQLObject) obj, readOnly, dataArray);    
        }
        
        protected void updateTab(SQLObject obj, String[] properties){
            tabTable.update((SQLObject) obj, properties);
        }
        
        
        protected void clearArray(){
            // Empties the list in place, keeping the same list object that was already handed to
            // the table.
            dataArray.clear();
        }
    }

}
