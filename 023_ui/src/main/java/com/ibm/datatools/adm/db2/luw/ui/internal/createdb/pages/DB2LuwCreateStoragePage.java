/*
 * Builds the storage page of a create-database task assistant and writes the user's storage
 * choices into a shared CreateTAInput. The constructor builds every widget through fillBody. The
 * first tab holds the automatic/manual storage radio buttons, the database-path check box and a
 * storage path list with add, change and remove buttons; the other three tabs come from storage UI
 * objects for user, catalog and temporary tablespaces. Clicks reach widgetSelected, which edits
 * the list, copies the matching setting into the input and re-runs validateInput to show or hide
 * an error decoration on the list. The update methods rebuild unit combos only when the input
 * reports a page size change, then clear that flag.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util.AbstractStorageUI;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util.CatalogTablespaceStorageUI;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util.TempTablespaceStorageUI;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util.UserTablespaceStorageUI;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTAGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;

import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own selection listener: each button built in createAutoStorageGroup registers
 * this instance, so every click is routed through widgetSelected.
 */
public class DB2LuwCreateStoragePage extends AbstractTAGUIElement implements SelectionListener, ModifyListener {

	public static String copyright(){
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	}
	
    public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    public static final int tabPosition = 2;
    public static final int fileNameLengthLimit = 255;
    
	/**
	 * Width in pixels given to the storage path list in its FormData.
	 */
	private static final int TableWidth = 250;
	/**
	 * Shared task input that receives every storage setting; the constructor casts the
	 * TaskAssistantInput argument to it, so any other input type throws ClassCastException there.
	 */
	private CreateTAInput input;
    
    /**
     * red is the system red colour; normal is the form body background, captured in fillBody after
     * the toolkit has adapted the widgets. Both stay null when the V8.2 branch returns early.
     */
    private Color red, normal;

    // Storage group
    private Button dbPathButton;
    private List storageList;
    private Button addButton;
    private Button changeButton;
    private Button removeButton;
    private Group manualStorageGroup;
    private Label autoStorageDetail;
    /**
     * Error marker beside the storage list, shown or hidden by validateInput.
     */
    private ControlDecoration storageListDec;
    private AbstractStorageUI tempTablespaceStoragePathUI;
    private AbstractStorageUI catalogTablespaceStoragePathUI;
    private AbstractStorageUI userTablespaceStoragePathUI;
    private Button autoStorageDBButton;
    private Button manualStorageButton;
	
	/**
	 * Only the composite and the input are used; the factory, attached control and selection
	 * arguments are accepted but ignored, and all widgets exist once the constructor returns.
	 */
	public DB2LuwCreateStoragePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
            SQLObject p_sel, TaskAssistantInput input) {
		super();
		this.input = (CreateTAInput)input;
		fillBody(p_composite);
	}

	/**
	 * Rebuilds the unit combos only if the input's page-size flag is set, then clears the flag, so
	 * later updates leave the user's selections alone until the page size changes again.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if(input.isPageSizeChanged()){
			changeStorageUnitCombosIfPageSizeChanges();
			input.setPageSizeChanged(false);
		}
	}
	
	/**
	 * Same logic as the SQLObject overload, for callers that pass a plain Object.
	 */
	public void update(Object obj, boolean readOnly) {
		if(input.isPageSizeChanged()){
			changeStorageUnitCombosIfPageSizeChanges();
			input.setPageSizeChanged(false);
		}
	}
	
	/**
	 * For each tablespace UI, reloads both unit combos from input.getStorageUnits and resets the
	 * size default. The null check on the user UI covers the V8.2 page, where none of the three
	 * UIs is created.
	 */
	private void changeStorageUnitCombosIfPageSizeChanges(){
		if(userTablespaceStoragePathUI == null){
			return;
		}
		
		int index=0;
		int unitIndex;
			
		// change the storage unit combo for user tablespace.
			
		index = userTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().getSelectionIndex();
		// setItems clears the combo's selection, so the index read just above is reapplied
		// afterwards; SWT's select ignores an index outside the new item range.
		userTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().setItems(input.getStorageUnits());
		userTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().select(index);
	
		// The per-extent unit combo is restored the same way, but the size default below can
		// override it.
		unitIndex = userTablespaceStoragePathUI.hpStorageUnitCombo.getSelectionIndex();
		userTablespaceStoragePathUI.hpStorageUnitCombo.setItems(input.getStorageUnits());
		userTablespaceStoragePathUI.hpStorageUnitCombo.select(unitIndex);

		// The default follows the total-allocated unit index. At index 0 the size becomes 5120
		// with unit 0; at index 1 it becomes 20 with unit 1. Any other index, including -1 for no
		// selection, keeps the current size and unit.
		if(index==0) {
			userTablespaceStoragePathUI.hpSizeText.setText("5120"); //$NON-NLS-1$
			userTablespaceStoragePathUI.hpStorageUnitCombo.select(0); // MB
		}else if(index==1){ // GB
			userTablespaceStoragePathUI.hpSizeText.setText("20"); //$NON-NLS-1$
			userTablespaceStoragePathUI.hpStorageUnitCombo.select(1); // GB
		}
		
		//change the storage unit combo for catalog tablespace.
		
		index = catalogTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().getSelectionIndex();
		catalogTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().setItems(input.getStorageUnits());
		catalogTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().select(index);
	
		unitIndex = catalogTablespaceStoragePathUI.hpStorageUnitCombo.getSelectionIndex();
		catalogTablespaceStoragePathUI.hpStorageUnitCombo.setItems(input.getStorageUnits());
		catalogTablespaceStoragePathUI.hpStorageUnitCombo.select(unitIndex);

		if(index==0){
			catalogTablespaceStoragePathUI.hpSizeText.setText("5120"); //$NON-NLS-1$
			catalogTablespaceStoragePathUI.hpStorageUnitCombo.select(0); // MB
		}else if(index==1){ // GB
			catalogTablespaceStoragePathUI.hpSizeText.setText("20"); //$NON-NLS-1$
			catalogTablespaceStoragePathUI.hpStorageUnitCombo.select(1); // GB
		}
	
		//change the storage unit combo for temporary tablespace.
		
		index = tempTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().getSelectionIndex();
		tempTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().setItems(input.getStorageUnits());
		tempTablespaceStoragePathUI.getHpTotalAllocatedStorageUnitCombo().select(index);
	
		unitIndex = tempTablespaceStoragePathUI.hpStorageUnitCombo.getSelectionIndex();
		tempTablespaceStoragePathUI.hpStorageUnitCombo.setItems(input.getStorageUnits());
		tempTablespaceStoragePathUI.hpStorageUnitCombo.select(unitIndex);

		if(index==0){
			tempTablespaceStoragePathUI.hpSizeText.setText("5120"); //$NON-NLS-1$
			tempTablespaceStoragePathUI.hpStorageUnitCombo.select(0); // MB
		}else if(index==1){ // GB
			tempTablespaceStoragePathUI.hpSizeText.setText("20"); //$NON-NLS-1$
			tempTablespaceStoragePathUI.hpStorageUnitCombo.select(1); // GB
		}

	}
	
	
    /**
     * Builds the whole page: a form with either the V8.2 notice or the tab folder, then the first
     * validation, then the cluster-property lockout.
     */
    public void fillBody(Composite p_composite) {
        final int spacing = 5;

        // This toolkit is separate from the one createAutoStorageGroup makes for the first tab.
        final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
        Form l_Form = toolkit.createForm(p_composite);
        // The toolkit owns resources, so it is disposed together with the form that uses it.
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.DB_CREATE_STORAGE_TITLE);
        Composite  l_body = (Composite) l_Form.getBody();

        // A system colour, so the page must not dispose it.
        red    = l_Form.getDisplay().getSystemColor(SWT.COLOR_RED);
        toolkit.decorateFormHeading(l_Form);
		// Reads the server version from the connection profile to choose between the notice and
		// the full page.
		ModelHelper mh = new ModelHelper(input.getCp());
		
		// For V8.2 the page shows only a notice and returns early, so none of the storage fields
		// are created. Any method that touches them, such as validateInput, would then hit null
		// fields; the update methods skip the unit combo rebuild in that case.
		if(mh.versionEqual("V8.2")){
			
			// Storage settings are not available for V8.2.
			Label notValid = toolkit.createLabel(l_body, IAManager.DB_CREATE_STORAGE_INVALID, SWT.WRAP );
			FormData detail1Data = new FormData();			
			detail1Data.top = new FormAttachment(5, spacing*3);			
			notValid.setLayoutData(detail1Data);
			return;
		}
		
        // Storage manual panel
        manualStorageGroup = new Group(l_Form.getBody(),SWT.SHADOW_IN);
        FormData manualStorageFormData = new FormData();
        manualStorageFormData.top = new FormAttachment(0, 0);
        manualStorageFormData.left = new FormAttachment(0, 0);
        manualStorageFormData.right = new FormAttachment(100, 0);
        manualStorageFormData.width = 500;
        FormLayout manualStorageLayout = new FormLayout();
        manualStorageGroup.setLayout(manualStorageLayout);
        manualStorageGroup.setLayoutData(manualStorageFormData);
        
        // Storage tabs.
        final TabFolder storageTabs = new TabFolder(manualStorageGroup, SWT.NONE);
        FormData storageTabsFormData = new FormData();
   	    storageTabsFormData.top = new FormAttachment(manualStorageGroup, spacing, SWT.TOP);
   	    storageTabsFormData.left = new FormAttachment(0, 0);
   	    storageTabsFormData.right = new FormAttachment(100, 0);
        FormLayout storageTabsLayout = new FormLayout();
        storageTabs.setLayout(storageTabsLayout);
        storageTabs.setLayoutData(storageTabsFormData);
       
        TabItem autoStorageTabitem = new TabItem(storageTabs, SWT.NONE);
        autoStorageTabitem.setText(IAManager.DB2LuwCreateStoragePage_Auto_Storage);
        autoStorageTabitem.setControl(createAutoStorageGroup(storageTabs));
        
        TabItem userTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
        userTablespaceTabitem.setText(IAManager.DB2LuwCreateStoragePage_User_Tablespace);
        userTablespaceStoragePathUI = new UserTablespaceStorageUI(storageTabs, SWT.NONE, input);
        userTablespaceTabitem.setControl(userTablespaceStoragePathUI.fillbody()); 
        
        TabItem catalogTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
        catalogTablespaceTabitem.setText(IAManager.DB2LuwCreateStoragePage_Catalog_Tablespace);
        catalogTablespaceStoragePathUI = new CatalogTablespaceStorageUI(storageTabs, SWT.NONE, input); 
        catalogTablespaceTabitem.setControl(catalogTablespaceStoragePathUI.fillbody());

        TabItem tempTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
        tempTablespaceTabitem.setText(IAManager.DB2LuwCreateStoragePage_Temporary_Tablespace);
        tempTablespaceStoragePathUI = new TempTablespaceStorageUI(storageTabs, SWT.NONE, input); 
        tempTablespaceTabitem.setControl(tempTablespaceStoragePathUI.fillbody());
        storageTabs.pack();    
        
        // Adapt within toolkit:
        toolkit.adapt((Composite) autoStorageTabitem.getControl());
        toolkit.adapt((Composite) userTablespaceTabitem.getControl());
        toolkit.adapt((Composite) catalogTablespaceTabitem.getControl());
        toolkit.adapt((Composite) tempTablespaceTabitem.getControl());
        toolkit.adapt(storageTabs);
        toolkit.adapt(manualStorageGroup);
        toolkit.adapt(l_body);

        
        // Read after adapt, so it holds the toolkit background rather than the default widget
        // colour.
        normal = l_Form.getBody().getBackground();
        // Runs after createAutoStorageGroup has set every field it reads. The database-path box
        // starts checked, so the decoration starts hidden.
        validateInput(red,normal);
        
        // A value longer than one character for this profile property locks the page: both radio
        // buttons are disabled, and each tablespace UI disables its user-managed storage choices.
        // A missing or one-character value leaves everything enabled.
        if (input != null && input.getCp() != null) {
		    Properties properties = input.getCp().getProperties(input.getCp().getProviderId());
		    if(properties != null){
				String sdClusterProperty = properties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation");
				if (sdClusterProperty != null && sdClusterProperty.length() > 1) {
				    autoStorageDBButton.setEnabled(false);
		            manualStorageButton.setEnabled(false);
					userTablespaceStoragePathUI.disableUserManagedStorageChoices();
					catalogTablespaceStoragePathUI.disableUserManagedStorageChoices();
					tempTablespaceStoragePathUI.disableUserManagedStorageChoices();
				}
		    }
        }        
    }
    
	/**
	 * Builds the first tab in its own composite and form. It assigns the fields read later by
	 * widgetSelected, enableAutoStorageOptions and validateInput, so it must run before any of
	 * them.
	 */
	private Control createAutoStorageGroup(Composite parent) {
		
		final int spacing = 5;
		
		Composite autoStorageComposite = new Composite(parent, SWT.NONE);
		autoStorageComposite.setLayout(new FormLayout());

		final FormToolkit toolkit = new FormToolkit(autoStorageComposite.getDisplay());
        Form l_Form = toolkit.createForm(autoStorageComposite);
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        Composite  l_body = (Composite) l_Form.getBody();
        toolkit.decorateFormHeading(l_Form);
		
	// Auto storage panel.
        autoStorageDetail = toolkit.createLabel(l_body, 
        										IAManager.DB_CREATE_STORAGE_DETAILS, SWT.WRAP);
        FormData storageDetailData = new FormData();
        storageDetailData.width = 400;
        storageDetailData.top = new FormAttachment(0,0);
        autoStorageDetail.setLayoutData(storageDetailData);

        Group storageTypeGroup = new Group(l_body, SWT.NONE);
        FormData storageGData = new FormData();
        // The radio group sits below the wrapped description label, 15 pixels down (spacing times
        // 3).
        storageGData.top = new FormAttachment(autoStorageDetail, spacing*3, SWT.BOTTOM);
        storageGData.left = new FormAttachment(0, 0);
        storageGData.width = 350;
        storageTypeGroup.setLayoutData(storageGData);
        storageTypeGroup.setLayout(new FormLayout());
        
        autoStorageDBButton = toolkit.createButton(storageTypeGroup, 
										   IAManager.DB_CREATE_NAME_AUTOSTORAGE, 
										   SWT.RADIO);
        FormData autoStorageDBData = new FormData();
        autoStorageDBData.top = new FormAttachment(storageTypeGroup, spacing, SWT.BOTTOM);
        autoStorageDBData.left = new FormAttachment(0, 0);
        autoStorageDBButton.setLayoutData(autoStorageDBData);
        // Automatic storage starts selected. The two radios share storageTypeGroup, so SWT keeps
        // just one of them selected.
        autoStorageDBButton.setSelection(true);
        autoStorageDBButton.addSelectionListener(this);

        manualStorageButton = toolkit.createButton(storageTypeGroup, 
												   IAManager.DB_CREATE_NAME_MANUALSTORAGE, 
												   SWT.RADIO);
        FormData manualStorageDBData = new FormData();
        manualStorageDBData.top = new FormAttachment(autoStorageDBButton, spacing, SWT.BOTTOM);
        manualStorageDBData.left = new FormAttachment(0, 0);
        manualStorageButton.setLayoutData(manualStorageDBData);
        
        manualStorageButton.addSelectionListener(this);
        manualStorageButton.setEnabled(true);
        
		toolkit.adapt(storageTypeGroup);
		
		// Display option buttons
		dbPathButton = toolkit.createButton(l_body, IAManager.DB_CREATE_STORAGE_DBPATH_STORAGEPATH, SWT.CHECK);
		FormData dbPathBData = new FormData();
		// Placed below the radio group; it starts checked, which keeps the error hidden while the
		// list is empty.
		dbPathBData.top = new FormAttachment(storageTypeGroup, spacing, SWT.BOTTOM);	
		dbPathBData.left = new FormAttachment(0, 0);
		dbPathButton.setLayoutData(dbPathBData);
		dbPathButton.setSelection(true);
		dbPathButton.addSelectionListener(this);
        
        // Single selection, so change and remove always work on one index.
        storageList = new List(l_body, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        FormData storageLData = new FormData();
        storageLData.top = new FormAttachment(dbPathButton, spacing, SWT.BOTTOM);
        storageLData.left = new FormAttachment(dbPathButton, spacing*2,SWT.LEFT);
        storageLData.width    = TableWidth;
        storageLData.height   = 150;
        storageList.setLayoutData(storageLData);
                
		addButton = toolkit.createButton(l_body, IAManager.DB_CREATE_STORAGE_ADD, SWT.PUSH);
		FormData addBData = new FormData();
		// The three push buttons stack down the right side of the list, each 75 pixels wide.
		addBData.top = new FormAttachment(storageList, 0, SWT.TOP);
		addBData.left = new FormAttachment(storageList, spacing, SWT.RIGHT);		
		addBData.width = 75;
		addButton.setLayoutData(addBData);
		addButton.addSelectionListener(this);
		
		// Decorates the list's left side with the error icon; the description text doubles as the
		// hover text validateInput shows.
		storageListDec = new ControlDecoration(storageList, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        storageListDec.setImage(image);
        storageListDec.setDescriptionText(IAManager.DB_CREATE_STORAGE_STORAGE_PATH_ERROR);
    
        // The list was just created and has no items, so this branch hides the decoration at
        // construction time.
        if ( storageList.getItemCount() > 0 ) {
        	storageListDec.show();
        } else {
        	storageListDec.hide();
        }
		
		changeButton = toolkit.createButton(l_body, IAManager.DB_CREATE_STORAGE_CHANGE, SWT.PUSH);
		FormData changeBData = new FormData();
		changeBData.top = new FormAttachment(addButton, spacing, SWT.BOTTOM);
		changeBData.left = new FormAttachment(storageList, spacing, SWT.RIGHT);	
		changeBData.width = 75;
		changeButton.setLayoutData(changeBData);
		changeButton.addSelectionListener(this);
		
		removeButton = toolkit.createButton(l_body, IAManager.DB_CREATE_STORAGE_REMOVE, SWT.PUSH);
		FormData removeBData = new FormData();
		removeBData.top = new FormAttachment(changeButton, spacing, SWT.BOTTOM);		
		removeBData.left = new FormAttachment(storageList, spacing, SWT.RIGHT);		
		removeBData.width = 75;
		removeButton.setLayoutData(removeBData);
		removeButton.addSelectionListener(this);
		

		toolkit.adapt(l_body);

        
		return autoStorageComposite;

	}
    
    /**
     * Default selection, such as Enter in a widget, is ignored.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    	// Do nothing.
    }

    /**
     * Two chains run one after the other. The first performs the button's action; the second
     * chooses which input setting to update. Validation runs for any event, including from
     * non-button widgets.
     */
    public void widgetSelected(SelectionEvent e) {
        Control c    = (Control) e.widget;
        Button button = null;
        if(c instanceof Button) {
            button = (Button)c;
        }
        if(button!=null){

            if(button.equals(addButton)){            	
                try {
                                        
                    // The dialog browses directories through the connection profile and returns
                    // null on cancel; any failure is logged at ERROR level instead of being
                    // rethrown.
                    final DirectoryDialog browse = new DirectoryDialog(c.getShell(),input.getCp());
                    String newLog = browse.open();
                    // The chosen path is trimmed before the duplicate check, so choosing " /db1 "
                    // when "/db1" is listed adds nothing. The match is exact and case-sensitive.
                    if (newLog != null) {
                        newLog = newLog.trim();
                        boolean hasItem = false;
                        String items[] = storageList.getItems();
                        for (String item : items) {
                            if (item.equals(newLog)) {
                                hasItem = true;
                                break;
                            }
                        }
                        if(!hasItem){
                            storageList.add(newLog);
                        }
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(Status.ERROR,0,ex.getMessage(),ex);
                }
            }else if(button.equals(changeButton)){
                // Works only when exactly one item is selected. The edited path replaces the item
                // in place at the same index, with no duplicate check, unlike add.
                String[] logDirs = storageList.getSelection();
                int pos = storageList.getSelectionIndex();
                if(logDirs.length==1){
                    try {
                    	final DirectoryDialog browse = new DirectoryDialog(c.getShell(),input.getCp());
                        browse.setPreSelection(logDirs[0]);
                        String newLog = browse.open();
                        if(newLog!=null){
                            newLog = newLog.trim();
                            storageList.setItem(pos, newLog);
                        }
                    } catch (Exception ex) {
                        Activator.getDefault().writeLog(Status.ERROR,0,ex.getMessage(),ex);
                    }
                }
            }else if(button.equals(autoStorageDBButton)){
                // SWT sends a selection event to a radio button both when it becomes selected and
                // when it loses selection, so this receives true or false. The tablespace UIs
                // re-read their management option after the input changes.
                input.setAutoStorage(autoStorageDBButton.getSelection());
                userTablespaceStoragePathUI.setTablespaceManagementOption();
                catalogTablespaceStoragePathUI.setTablespaceManagementOption();
                tempTablespaceStoragePathUI.setTablespaceManagementOption();
                enableAutoStorageOptions(autoStorageDBButton.getSelection());
            }else if(button.equals(removeButton)){
                // getSelectionIndex returns -1 when nothing is selected, so remove is skipped.
                int selected = storageList.getSelectionIndex();
                if(selected >= 0){
                    storageList.remove(selected);
                }
            }
            
			// The database-path box and the manual radio update their own flags. Every other
			// button, including add, change, remove and the automatic radio, copies the whole list
			// into the input, even when the list did not change.
			if(button.equals(dbPathButton)){
				input.setUseDbPathAsStorage(dbPathButton.getSelection());
			}else if(button.equals(manualStorageButton)) {
			    input.setManualStorage(manualStorageButton.getSelection());
			} else {
			    input.setStoragePaths(storageList.getItems());
			}
        } //end of button != null
        validateInput(red,normal);
    }

    /**
     * Enables the path controls only while automatic storage is selected and greys them out under
     * manual storage.
     */
    private void enableAutoStorageOptions(boolean sel) {
		addButton.setEnabled(sel);
        changeButton.setEnabled(sel);
        removeButton.setEnabled(sel);
        dbPathButton.setEnabled(sel);
        storageList.setEnabled(sel);
    }

	/**
	 * Any text change re-runs the same validation as a click.
	 */
	public void modifyText(ModifyEvent e) {
        validateInput(red,normal);
    }
    
    /**
     * Shows the error only for automatic storage with the database path unchecked and no path
     * listed. Example: unchecking the box while the list is empty shows the icon and its hover
     * text; adding one path hides it. The method reads widget fields, so it requires the full
     * page, not the V8.2 notice.
     */
    public void validateInput(Color highlight, Color normal) {

        if (!dbPathButton.getSelection() && !manualStorageButton.getSelection() && storageList.getItemCount() <= 0 ) {
        	storageListDec.show();
        	storageListDec.showHoverText(storageListDec.getDescriptionText());
        } else { 
        	storageListDec.hide();
        }
    }
    
	/**
	 * Makes each tablespace UI re-read its management option from the input, the same three calls
	 * the automatic-storage radio branch makes.
	 */
	private void initStorageTab(){
	
		userTablespaceStoragePathUI.setTablespaceManagementOption();
		catalogTablespaceStoragePathUI.setTablespaceManagementOption(); 
        tempTablespaceStoragePathUI.setTablespaceManagementOption();
	}
}
