/*
 * Builds an SWT property panel that lets the user give a DB2 system-temporal table a new history
 * table or an existing one, or remove versioning, and keeps the model and the widgets in step. The
 * constructor lays out the option radio buttons and then the history table fields. Mode 0 gives
 * new, existing and no-versioning radios plus a select button; mode 1 gives has-versioning and
 * no-versioning radios with a hidden select button. Each event handler detaches its own listener,
 * changes the model through TemporalUtility or a command run by the command manager, reattaches
 * the listener, then calls update to redraw. prepareTemporalTable records in the add flags which
 * system temporal columns it had to add, so cleanupTemporalTable can remove only those. The
 * handlers read m_temporalTable, m_database and m_isReadOnly, which must be set before any event
 * arrives.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.Arrays;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class AbstractHistoryTableUI extends AbstractGUIElement
{   
    /**
     * Created only in mode 1, so it stays null in mode 0 and only mode 1 can call
     * updateHasVersioningButton.
     */
    protected Button hasVersioningButton;       //Property page
    protected Listener hasVersioningButtonHandler;
    
    /**
     * This and useExistingButton are created only in mode 0, so updateOptionButtons works only in
     * that mode.
     */
    protected Button newHistoryButton;
    protected Button useExistingButton;         //Dialog
    protected Button noVersioningButton;
    /**
     * Created in both modes, but hidden in mode 1; enabled by updateOptionButtons only while the
     * existing-table radio is selected.
     */
    protected Button selectTableButton;
    
    
    protected ShowPropertiesButton tableLink;
    protected ShowPropertiesButton databaseLink;
    protected Label databaseLabel;
    /**
     * Created only for zSeries; whether it is null decides where the tablespace combo is placed.
     */
    protected CCombo databaseCombo;
    protected ShowPropertiesButton tableSpaceLink;
    protected Label tableSpaceLabel;
    protected CCombo tablespaceCombo;
    protected CCombo tableSchemaCombo;
    protected Label tableSchemaLabel;
    
    protected  Text tableNameText;  
    protected  Label tableNameLabel; 
    
    protected Button restrictOnDropButton;
    
    private Label separatorLabel;
    private FormText optionLabel;
    
    //Structured in which things are stored
    protected  DB2Table m_temporalTable = null;  //original table we attached temporal to
    /**
     * Passed to addNewHistoryTable and then replaced by the temporal table's resulting history
     * table, so picking the new option again after another option hands the same table back.
     */
    protected  DB2Table m_newHistoryTable = null;  //If user first choose to create a new history table and then we go around any don't go in next case
    /**
     * Whether this is an ICatalogObject separates a table chosen from the catalog (existing
     * option, read-only fields) from a modeled new one (new option, editable fields).
     */
    protected  DB2Table m_historyTable = null;   //what is the current history table
    protected  boolean m_isReadOnly;
    protected  Database m_database = null;
    
    //Listener
    protected Listener m_tablespaceComboChangedHandler;
    protected Listener m_databaseComboChangedHandler;
    protected Listener m_tableSchemaComboChangedHandler;
    protected Listener m_tableNameTextChangedHandler;
    protected Listener m_restrictOnDropButtonHandler;
    protected Listener newHistoryButtonHandler;
    protected Listener noVersioningButtonHandler;
    protected Listener useExistingButtonHandler;
    protected Listener selectTableButtonHandler;
    
    /**
     * Set to true by prepareTemporalTable when the matching column or period setting was missing,
     * and reset to false only by cleanupTemporalTable after it removes that item.
     */
    protected boolean addRowBegin = false;
    protected boolean addRowEnd = false;
    protected boolean addTransStartID = false;
    
    protected boolean addSysPeriodBegin = false;
    protected boolean addSysPeriodEnd = false;
    
    protected Composite  composite = null;
    protected TabbedPropertySheetWidgetFactory  factory = null;
    
    /**
     * 0 builds the new/existing/no-versioning radios and 1 builds the has-versioning/no-versioning
     * radios; createOptionsButtons branches on no other value.
     */
    protected int mode;
    protected boolean isZSeries;
    
    /**
     * The persistent-table class handed to SelectHistoryTableWizard each time it is opened.
     */
    protected static EClass eclass = SQLTablesPackage.eINSTANCE.getPersistentTable();
    //This shows FormText UI for generic History Table
    public AbstractHistoryTableUI(Composite composite, TabbedPropertySheetWidgetFactory factory, Control above, int mode, boolean isZSeries)
    {
        // These fields must be assigned before the two create calls, which read composite,
        // factory, mode and isZSeries.
        this.composite = composite;
        this.factory = factory;
        this.isZSeries = isZSeries;
        this.mode = mode;
        createOptionsButtons();
        
        // Must come after createOptionsButtons, because the history table heading is attached
        // below separatorLabel, which that method creates.
        createHistoryTableElements();
    }


    /**
     * Each handler calls this after changing the model so the widgets are redrawn from it; here it
     * only forwards to the superclass.
     */
    public void update(SQLObject sqlObject, boolean isReadOnly) 
    {
        super.update(sqlObject, isReadOnly);
    }
    
    /*Changes in this event:
     * It adds a new history table if the temporal table has none yet
     */
    public void onHasVersioningButtonSelectionChanged(Event event)
    {
        // Acts only when the radio turns on and no history table exists yet, so a repeated
        // selection does nothing.
        if (hasVersioningButton.getSelection() && m_temporalTable.getHistoryTable() == null )
        {
            // The listener is off while the model changes, so that selection events raised
            // meanwhile do not run this handler again.
            hasVersioningButton.removeListener(SWT.Selection, hasVersioningButtonHandler);
            boolean good = prepareTemporalTable();
            if (good)
            {
                // The guard makes getHistoryTable null here, so addNewHistoryTable receives null
                // as its second argument.
                TemporalUtility.addNewHistoryTable(m_temporalTable, m_temporalTable.getHistoryTable());
            }

            hasVersioningButton.addListener(SWT.Selection, hasVersioningButtonHandler);
            // Runs even when validation failed, so the radios are reset to match the unchanged
            // model.
            update(m_temporalTable, m_isReadOnly);
        }
    }
    
    public void onNewHistoryTableSelectionChanged(Event event)
    {
        // Acts when the new option is picked and there is no history table or only a catalog one;
        // a modeled table means the new option is already in effect.
        if (newHistoryButton.getSelection() && 
                (m_historyTable == null || m_historyTable instanceof ICatalogObject))
        {
            newHistoryButton.removeListener(SWT.Selection, newHistoryButtonHandler);
            boolean good = prepareTemporalTable();
            if (good)
            {
                // Hands back any table created by an earlier new choice, then stores the table the
                // temporal table now points to for the next time.
                TemporalUtility.addNewHistoryTable(m_temporalTable, m_newHistoryTable);
                m_newHistoryTable = m_temporalTable.getHistoryTable();     
            }
            newHistoryButton.addListener(SWT.Selection, newHistoryButtonHandler);
            update(m_temporalTable, m_isReadOnly);
        }
    }
    
    public void onUseExistingTableSelectionChanged(Event event)
    {
        // Acts when there is no history table or only a modeled new one, that is, when switching
        // to an existing catalog table.
        if (useExistingButton.getSelection() &&
                (m_historyTable == null || !(m_historyTable instanceof ICatalogObject)))
        {
            // The source table is validated and given its system temporal columns before the
            // wizard opens; cancelling undoes this below.
            boolean good = prepareTemporalTable();
            if (good)
            {
                String wizardTitle;
                // Create the wizard.
    			SelectHistoryTableWizard wizard = new SelectHistoryTableWizard(m_temporalTable, m_database, eclass);
    			wizard.setNeedsProgressMonitor(false);

                // Create the wizard dialog with the proper size &
                // title
                WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                wizardTitle = ResourceLoader.SELECT_HISTORY_TABLE_TEXT;

                dialog.create();
                // The dialog must be created before its shell can be sized and titled; the shell
                // is fixed at 600 by 700.
                dialog.getShell().setSize(600, 700);
                dialog.getShell().setText(wizardTitle);
                
                wizard.setWindowTitle(wizardTitle);
                
                int value = dialog.open();

                if (value == Window.OK) {
					// The starting page is cast to SelectHistoryTableWizardPage and its selection
					// to DB2Table, so the wizard must supply both types.
					SelectHistoryTableWizardPage selectHistoryTablePage = (SelectHistoryTableWizardPage)wizard.getStartingPage();
					m_historyTable = (DB2Table)selectHistoryTablePage.getSelectedObject();
					useExistingButton.removeListener(SWT.Selection, useExistingButtonHandler);
					TemporalUtility.setHistoryTable(m_temporalTable,m_historyTable);
					useExistingButton.addListener(SWT.Selection,useExistingButtonHandler);
                }
                else 
                {
                    useExistingButton.removeListener(SWT.Selection,useExistingButtonHandler);
                    //The user do not want to use the history table so lets clean up the column added in the source table
                    if (m_historyTable == null)
                        cleanupTemporalTable();
                    useExistingButton.addListener(SWT.Selection,useExistingButtonHandler);
                }
            }
            
            // Runs whether or not validation passed or the wizard was confirmed, so the radios
            // always match the model afterwards.
            update(m_temporalTable, m_isReadOnly);
        }
    }
    
    public void onNoVersioningSelectionChanged(Event event)
    {
        // Acts only when a history table exists; choosing no versioning with none attached changes
        // nothing.
        if (noVersioningButton.getSelection() && m_historyTable != null)
        {
            noVersioningButton.removeListener(SWT.Selection, noVersioningButtonHandler);
            // The temporal table is detached from its history table before that table may be
            // deleted below.
            TemporalUtility.setHistoryTable(m_temporalTable,null);
            
            // Only a history table held in a resource set is deleted, through a delete command run
            // by the command manager; one that is not is only detached.
            if (EMFUtilities.hasResourceInResourceSet(m_historyTable))
                //That history table is attached to database, first delete that
            {
                // get the feature
                SQLSchemaPackage sqlSchemaPackage = SQLSchemaPackage.eINSTANCE;
                EStructuralFeature feature = sqlSchemaPackage.getSchema_Tables();
                
            	    ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVETABLE_CHANGE, m_historyTable);
            		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
            
            // Removes only the columns and period settings that prepareTemporalTable recorded as
            // added.
            cleanupTemporalTable();
            
            noVersioningButton.addListener(SWT.Selection, noVersioningButtonHandler);
            update(m_temporalTable, m_isReadOnly);
        } 
    }
    
    /**
     * Unlike the existing-table radio, this opens the wizard without validating or preparing the
     * source table, and a cancel changes nothing in the model.
     */
    public void onClickSelectTableButton(Event event)
    {
        
        // Create the wizard.
		SelectHistoryTableWizard wizard = new SelectHistoryTableWizard(
				m_temporalTable, m_database, eclass);
		wizard.setNeedsProgressMonitor(false);

        // Create the wizard dialog with the proper size &
        // title
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
        
        String wizardTitle = ResourceLoader.SELECT_HISTORY_TABLE_TEXT;

        dialog.create();
        dialog.getShell().setSize(600, 700);
        dialog.getShell().setText(wizardTitle);
        

        wizard.setWindowTitle(wizardTitle);
        

        int value = dialog.open();

        if (value == Window.OK) {
        	SelectHistoryTableWizardPage selectHistoryTablePage = (SelectHistoryTableWizardPage)wizard.getStartingPage();
        	m_historyTable = (DB2Table)selectHistoryTablePage.getSelectedObject(); 
        	// The chosen table replaces the current history table directly; the old one is not
        	// deleted.
        	TemporalUtility.setHistoryTable(m_temporalTable,m_historyTable);
        }
        
        // Runs after cancel as well, which redraws the unchanged state.
        update(m_temporalTable, m_isReadOnly);
    }
    
    public void onTableSchemaComboSelectionChanged(Event event)  
    {
        String displayVal = tableSchemaCombo.getText();
        // The schema combo is enabled only while a history table exists (see updateSchemaInfo), so
        // m_historyTable is set when this runs.
        Schema schema = m_historyTable.getSchema();

        // If the user picks the schema the table already has, nothing changes in the model.
        if( displayVal.equals(schema.getName()) )
            return;

        EList schemas = m_database.getSchemas();
        // The combo is read-only and filled from these same database schemas by
        // resetSchemaComboItems; the loop stops at the first schema whose name equals the text.
        for ( int i = 0; i < schemas.size(); i++ )
        {
            schema = (Schema) schemas.get(i);
            if ( displayVal.equals(schema.getName()) )
                break;
        }

        tableSchemaCombo.removeListener(SWT.FocusOut, m_tableSchemaComboChangedHandler);
        tableSchemaCombo.removeListener(SWT.DefaultSelection, m_tableSchemaComboChangedHandler);
        
        TemporalUtility.setHistoryTable(m_temporalTable, m_historyTable);
        EStructuralFeature feature =
            SQLTablesPackage.eINSTANCE.getTable_Schema();
        	// The schema is set through a command executed by the command manager, not by a direct
        	// call on the table.
        	ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SCHEMA_CHANGE, 
            	m_historyTable, feature, schema);
        	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        tableSchemaCombo.addListener(SWT.FocusOut, m_tableSchemaComboChangedHandler);
        tableSchemaCombo.addListener(SWT.DefaultSelection, m_tableSchemaComboChangedHandler);
        
        update(m_temporalTable, m_isReadOnly);
    }
    
    public void onTableNameTextLeave(Event event)
    {
        String displayVal = tableNameText.getText();
        // Returns when there is no history table to rename.
        if (m_historyTable == null)
            return;
        String oldName = m_historyTable.getName();
        
        // Both focus-out and Enter route here; for example, pressing Enter on T_HIST renames the
        // table, and the focus-out that follows sees the same name and returns.
        if( displayVal.equals(oldName) )
            return ;
        
        // before set the name, remove the focus-out and default selection listeners
        tableNameText.removeListener(SWT.FocusOut, 
                m_tableNameTextChangedHandler);
        tableNameText.removeListener(SWT.DefaultSelection, 
                m_tableNameTextChangedHandler);

        TemporalUtility.setHistoryTable(m_temporalTable,m_historyTable);
        // The rename goes through TemporalUtility, not through a command.
        TemporalUtility.setSQLObjectName(m_historyTable, displayVal);
        
        // after set the name, add the focus-out and default selection listeners
        tableNameText.addListener(SWT.FocusOut, 
                m_tableNameTextChangedHandler);
        tableNameText.addListener(SWT.DefaultSelection, 
                m_tableNameTextChangedHandler);
        
        update(m_temporalTable, m_isReadOnly);
    }
    
    public void onRestrictOnDropChanged(Event event)
    {
        boolean oldCheckStatus = false;
        EStructuralFeature feature = null;
        // Only zSeries and LUW tables carry the restrict-on-drop flag, and each has its own EMF
        // feature; any other table type returns without changes.
        if (m_historyTable instanceof ZSeriesTable){
        oldCheckStatus = ((ZSeriesTable) m_historyTable).isRestrictOnDrop() ;
        feature = ZSeriesPackage.eINSTANCE.getZSeriesTable_RestrictOnDrop();
        }
        else if (m_historyTable instanceof LUWTable)
        {
            oldCheckStatus = ((LUWTable) m_historyTable).isRestrictOnDrop() ;
            feature = LUWPackage.eINSTANCE.getLUWTable_RestrictOnDrop();
        }
        else
            return;
        boolean checkStatus = (restrictOnDropButton.getSelection());
        //nothing to do if the state did not change
        if (checkStatus == oldCheckStatus)
            return;
        restrictOnDropButton.removeListener(SWT.Selection , m_restrictOnDropButtonHandler);
         
            // The new value is written as a Boolean through a set command executed by the command
            // manager.
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RESTRICT_ON_DROP_CHANGE, 
                    m_historyTable, feature, Boolean.valueOf(checkStatus));
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    		TemporalUtility.setHistoryTable(m_temporalTable,m_historyTable);
    		restrictOnDropButton.addListener(SWT.Selection, m_restrictOnDropButtonHandler);
            update(m_temporalTable, m_isReadOnly); 
    }
    
    /**
     * Disposes of resources that will not otherwise be disposed
     */
    public void dispose()
    {
    	// Only clears references so the widgets, model objects and listeners can be
    	// garbage-collected; no widget is disposed and no listener is removed here.
    	hasVersioningButton = null;	
    	hasVersioningButtonHandler = null;
        newHistoryButton = null;      
        useExistingButton = null;   
        noVersioningButton = null;
        selectTableButton = null;
        tableLink = null;
        databaseLink = null;  
        databaseLabel = null; 
        databaseCombo = null; 
        tableSpaceLink = null; 
        tableSpaceLabel = null;
        tablespaceCombo = null;  
        tableSchemaCombo = null; 
        tableSchemaLabel = null; 
        tableNameText = null; 
        tableNameLabel = null;    
        restrictOnDropButton = null; 
        separatorLabel = null;  
        optionLabel = null; 
        m_temporalTable = null; 
        m_newHistoryTable = null;  
        m_historyTable = null;
        m_database = null;
        m_tablespaceComboChangedHandler = null;
        m_databaseComboChangedHandler = null;
        m_tableSchemaComboChangedHandler = null;
        m_tableNameTextChangedHandler = null;
        m_restrictOnDropButtonHandler = null;
        newHistoryButtonHandler = null;
        noVersioningButtonHandler = null;
        useExistingButtonHandler = null;
        selectTableButtonHandler = null;	
    }
    
    public void updateHasVersioningButton()
    {
        // The radio mirrors whether the temporal table has any history table; it is disabled in
        // read-only mode.
        if (m_temporalTable.getHistoryTable() != null)
        {
            hasVersioningButton.setSelection(true);
        }
        else
            hasVersioningButton.setSelection(false);
        hasVersioningButton.setEnabled(!m_isReadOnly);
    }
    
    public void updateOptionButtons()
    {
        // With a history table, a catalog one selects the existing option and a modeled one
        // selects the new option; with none, no versioning is selected.
        if (m_temporalTable.getHistoryTable() != null)
        {
            if (m_historyTable instanceof ICatalogObject)
            {
                useExistingButton.setSelection(true);
                newHistoryButton.setSelection(false);
                noVersioningButton.setSelection(false);
            }
            else
            {
                useExistingButton.setSelection(false);
                newHistoryButton.setSelection(true);
                noVersioningButton.setSelection(false);
            }
        }
        else
        {
            //both not selected
            useExistingButton.setSelection(false);
            newHistoryButton.setSelection(false);
            noVersioningButton.setSelection(true);
        }
        useExistingButton.setEnabled(!m_isReadOnly);
        newHistoryButton.setEnabled(!m_isReadOnly);
        noVersioningButton.setEnabled(!m_isReadOnly);
        // The select button is usable only when the panel is editable and the existing option is
        // selected.
        selectTableButton.setEnabled(!m_isReadOnly && useExistingButton.getSelection());
    }
    
    
    public void updateSchemaInfo()
    {
        // Treats m_historyTable as the current history table whenever the temporal table has one.
        if (m_temporalTable.getHistoryTable() != null)
        {
            resetSchemaComboItems();
            tableSchemaCombo.setText(m_historyTable.getSchema().getName());
            
            // A table from the catalog cannot be moved to another schema, so the combo is disabled
            // for it.
            if (m_historyTable instanceof ICatalogObject)
                tableSchemaCombo.setEnabled(false);
            else
                tableSchemaCombo.setEnabled(true);
        }
        else
        {
                // With no history table, the combo is cleared and disabled, so no schema change
                // can be made.
                tableSchemaCombo.setText("");
                tableSchemaCombo.setEnabled(false);
        }
    }
    
    //fills the schema combo with the sorted schema names of the database
    public void resetSchemaComboItems() 
    {
        // Builds one name per schema, sorts them and replaces the combo items; for example,
        // schemas named B and A become the items A then B.
        EList schemas = m_database.getSchemas();
        String[] allSchemaNames = new String[schemas.size()];
        for (int i = 0; i < schemas.size(); i++)
        	allSchemaNames[i] = ((Schema)schemas.get(i)).getName();
        Arrays.sort(allSchemaNames);
        tableSchemaCombo.setItems(allSchemaNames);
    }
    
    public void updateNameInfo()
    {
        if (m_temporalTable.getHistoryTable() != null)
        {	
            tableNameText.setText(m_historyTable.getName());
            // Points the properties link at the history table so it opens that table's properties;
            // with no history table the link gets a null target.
            tableLink.setTargetObject(m_historyTable);
            // Catalog tables keep their name, so the text is read-only for them and editable for a
            // modeled table.
            if (m_historyTable instanceof ICatalogObject)
                tableNameText.setEditable(false);
            else
                tableNameText.setEditable(true);
        }
        else
        {
            tableNameText.setText("");
            tableNameText.setEditable(true);
            tableLink.setTargetObject(null);
        }
    }
    
    public void updateRestrictOnDropInfo()
    {
        if (m_temporalTable.getHistoryTable() != null)
        {	
            // For a history table that is neither zSeries nor LUW, the checkbox keeps whatever
            // selection it had before.
            if (m_historyTable instanceof ZSeriesTable)
                restrictOnDropButton.setSelection(((ZSeriesTable)m_historyTable).isRestrictOnDrop());
            else if (m_historyTable instanceof LUWTable)
                restrictOnDropButton.setSelection(((LUWTable)m_historyTable).isRestrictOnDrop());
            
            restrictOnDropButton.setVisible(true);
            
            if (m_historyTable instanceof ICatalogObject)
                restrictOnDropButton.setEnabled(false);
            else
                restrictOnDropButton.setEnabled(true);
        }
        else
        {
            // With no history table the checkbox is hidden as well as disabled.
            restrictOnDropButton.setEnabled(false);
            restrictOnDropButton.setVisible(false);
        }
    }
    
    /** 
     * Validate temporal table for applying data change history
     * */
    public boolean validateTemporalTable()
    {
        String message = null;
        // A null message means the table can be made system-temporal; a table that is neither
        // zSeries nor LUW leaves message null and so passes.
        if (m_temporalTable instanceof ZSeriesTable)
            message =  TemporalUtility.canTableBeSystemTemporal((ZSeriesTable)m_temporalTable);
        else if (m_temporalTable instanceof LUWTable)
            message = TemporalUtility.canTableBeSystemTemporal((LUWTable)m_temporalTable);
        
        if (message != null)
        {
            // The error dialog shows TemporalUtility's reason, and the caller then skips its model
            // change.
            MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
                    ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, message);
            return false;
        }
        
        return true;
    }
    
    /** 
     * Prepare the source table for applying data change history:
     *   validate it, remember which system temporal columns are missing
     *   and add the system temporal attributes to the source table.
     * */    
    public boolean prepareTemporalTable()
    {  
        // Stops before any flag is set or column added when validation fails.
        boolean good = validateTemporalTable();
        if (!good)
            return false;
        
        // Each flag is set only while its item is still missing, so the checks must come before
        // addSysTemporalAttributes, or every item would be found and nothing would be undone
        // later. A flag that is already true stays true here.
        if (TemporalUtility.getRowBeginColumn(m_temporalTable) == null)
            addRowBegin = true;
        
        if (TemporalUtility.getRowEndColumn(m_temporalTable) == null)
            addRowEnd = true;
        
        if (TemporalUtility.getTransStartIDColumn(m_temporalTable) == null)
            addTransStartID = true;
        //add period sys time
        if (TemporalUtility.getSysPeriodBeginColumn(m_temporalTable) == null)
            addSysPeriodBegin = true;
        
        if (TemporalUtility.getSysPeriodEndColumn(m_temporalTable) == null)
            addSysPeriodEnd = true;
        
        // Adds the system temporal attributes; the flags above now show which ones came from this
        // call.
        TemporalUtility.addSysTemporalAttributes(m_temporalTable);
        return true;
    }
    
    /*Removes the system temporal settings and columns added by prepareTemporalTable*/
    public void cleanupTemporalTable()
    {
        // Each block runs only if its flag is set and then clears it, so a second call in a row
        // does nothing.
        if (addSysPeriodBegin)
        {
            TemporalUtility.clearSysPeriodBegin(m_temporalTable);
            addSysPeriodBegin = false;
        }
         
        if (addSysPeriodEnd)
        {
            TemporalUtility.clearSysPeriodEnd(m_temporalTable);
            addSysPeriodEnd = false;
        }
         
        // Each column is looked up again by its role right before removal.
        if (addRowBegin)
        {    
             TemporalUtility.removeColumn(m_temporalTable, 
                       TemporalUtility.getRowBeginColumn(m_temporalTable));
             addRowBegin = false;
         }
          
         if (addRowEnd)
         {
             TemporalUtility.removeColumn(m_temporalTable, 
                       TemporalUtility.getRowEndColumn(m_temporalTable));
             addRowEnd = false;
         }
          
         if (addTransStartID)
         {
             TemporalUtility.removeColumn(m_temporalTable, 
                    TemporalUtility.getTransStartIDColumn(m_temporalTable));
             addTransStartID = false;
         }
    }
    
    /**
     * Subclasses handle the database combo, which exists only for zSeries, and the tablespace
     * combo.
     */
    protected abstract void onDatabaseComboSelectionChanged(Event event);    
    
    protected abstract void onTablespaceComboSelectionChanged(Event event);
    
    /** Create History Table Options radio buttons
     * 
     */
    private void createOptionsButtons()
    {
        // The heading sits 5 pixels below the top edge of the FormLayout; each radio is placed 5
        // pixels below the one before it and left-aligned with it.
        optionLabel = factory.createFormText(composite, true);
        optionLabel.setText(ResourceLoader.HISTORY_TABLE_OPTIONS_TEXT, false, false);
        FormData data = new FormData();
        data.left = new FormAttachment(0,0);
        data.top = new FormAttachment(0,5);
        optionLabel.setLayoutData(data);
        
        // Mode 0 builds three radios: new table, existing table and no versioning.
        if (mode == 0)
        {
            //use new one
            newHistoryButton = factory.createButton(composite, ResourceLoader.NEW_HISTORY_TABLE_BUTTON_TEXT, SWT.RADIO);
            newHistoryButton.setToolTipText(ResourceLoader.NEW_HISTORY_TABLE_BUTTON_TEXT);
            data = new FormData();
            data.left = new FormAttachment(0,0);
            data.top = new FormAttachment(optionLabel,5, SWT.BOTTOM);
            newHistoryButton.setLayoutData(data);
            newHistoryButtonHandler = new Listener(){
                public void handleEvent(Event event)
                {
                    onNewHistoryTableSelectionChanged(event);
                }
            };
            newHistoryButton.addListener(SWT.Selection, newHistoryButtonHandler);
            
            //Use existing one
            useExistingButton = factory.createButton(composite, ResourceLoader.USE_EXISTING_HISTORY_TABLE_BUTTON_TEXT, SWT.RADIO);
            useExistingButton.setToolTipText(ResourceLoader.USE_EXISTING_HISTORY_TABLE_BUTTON_TEXT);
            data = new FormData();
            data.left = new FormAttachment(newHistoryButton,0,SWT.LEFT);
            data.top = new FormAttachment(newHistoryButton,5, SWT.BOTTOM);
            useExistingButton.setLayoutData(data);
            useExistingButtonHandler = new Listener(){
                public void handleEvent(Event event)
                {
                    onUseExistingTableSelectionChanged(event);
                }
            };
            useExistingButton.addListener(SWT.Selection, useExistingButtonHandler);
            
            //No Versioning Button
            noVersioningButton = factory.createButton(composite, ResourceLoader.NO_VERSIONING_BUTTON_TEXT, SWT.RADIO);
            noVersioningButton.setToolTipText(ResourceLoader.NO_VERSIONING_BUTTON_TEXT);
            data = new FormData();
            data.left = new FormAttachment(useExistingButton,0,SWT.LEFT);
            data.top = new FormAttachment(useExistingButton,5, SWT.BOTTOM);
            noVersioningButton.setLayoutData(data);
            noVersioningButtonHandler = new Listener(){
                public void handleEvent(Event event)
                {
                    onNoVersioningSelectionChanged(event);
                }
            };
            noVersioningButton.addListener(SWT.Selection, noVersioningButtonHandler);
            
            // select Table Button
            selectTableButton = factory.createButton(composite, ResourceLoader.SELECT_HISTORY_TABLE_TEXT, SWT.PUSH | SWT.FLAT);
            selectTableButton.setToolTipText(ResourceLoader.SELECT_HISTORY_TABLE_TEXT);
            data = new FormData();
            data.left = new FormAttachment(useExistingButton, 5,SWT.RIGHT);
            data.top = new FormAttachment(useExistingButton,-1, SWT.TOP);
            data.bottom = new FormAttachment(useExistingButton, 1, SWT.BOTTOM);
            selectTableButton.setLayoutData(data);
            selectTableButtonHandler = new Listener(){
            	public void handleEvent(Event event)
            	{
            		onClickSelectTableButton(event);
            	}
            };
            selectTableButton.addListener(SWT.Selection, selectTableButtonHandler);
            
        }
        else if (mode == 1)
        {
            // Mode 1 builds a single has-versioning radio in place of the new and existing radios.
            hasVersioningButton = factory.createButton(composite, ResourceLoader.USE_HISTORY_TABLE_BUTTON_TEXT, SWT.RADIO);
            hasVersioningButton.setToolTipText(ResourceLoader.USE_HISTORY_TABLE_BUTTON_TEXT);
            data = new FormData();
            data.left = new FormAttachment(0,0);
            data.top = new FormAttachment(optionLabel,5, SWT.BOTTOM);
            hasVersioningButton.setLayoutData(data);
            hasVersioningButtonHandler = new Listener(){
                public void handleEvent(Event event)
                {
                    onHasVersioningButtonSelectionChanged(event);
                }
            };
            hasVersioningButton.addListener(SWT.Selection, hasVersioningButtonHandler);
            //No Versioning Button
            noVersioningButton = factory.createButton(composite, ResourceLoader.NO_VERSIONING_BUTTON_TEXT, SWT.RADIO);
            noVersioningButton.setToolTipText(ResourceLoader.NO_VERSIONING_BUTTON_TEXT);
            data = new FormData();
            data.left = new FormAttachment(hasVersioningButton,0,SWT.LEFT);
            data.top = new FormAttachment(hasVersioningButton,5, SWT.BOTTOM);
            noVersioningButton.setLayoutData(data);
            noVersioningButtonHandler = new Listener(){
                public void handleEvent(Event event)
                {
                    onNoVersioningSelectionChanged(event);
                }
            };
            noVersioningButton.addListener(SWT.Selection, noVersioningButtonHandler);
            
            // Select Table Button
            selectTableButton = factory.createButton(composite, ResourceLoader.SELECT_HISTORY_TABLE_TEXT, SWT.PUSH | SWT.FLAT);
            selectTableButton.setToolTipText(ResourceLoader.SELECT_HISTORY_TABLE_TEXT);
            data = new FormData();
            data.left = new FormAttachment(hasVersioningButton, 5,SWT.RIGHT);
            data.top = new FormAttachment(hasVersioningButton,-1, SWT.TOP);
            data.bottom = new FormAttachment(hasVersioningButton, 1, SWT.BOTTOM);
            selectTableButton.setLayoutData(data);
            selectTableButtonHandler = new Listener(){
            	public void handleEvent(Event event)
            	{
            		onClickSelectTableButton(event);
            	}
            };
            selectTableButton.addListener(SWT.Selection, selectTableButtonHandler);
            // In mode 1 the select button is created and wired but starts hidden.
            selectTableButton.setVisible(false);
        }
        
        //Separator Label
        separatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        
        data = new FormData();
        data.left = new FormAttachment(0,0);
        // Both modes end with noVersioningButton, so the separator hangs below it and stops 50
        // pixels short of the right edge.
        data.top = new FormAttachment(noVersioningButton,5, SWT.BOTTOM);
        data.right = new FormAttachment(100,-50);
        separatorLabel.setLayoutData(data);
    }
    
    /*Creates UI for the labels and fields related to existing history table
     * 
     */
    private void createHistoryTableElements()
    {
        // The fields form a column starting 105 pixels from the left edge; each label spans from
        // the left edge to 5 pixels before its field, is centered on it vertically, and rows are
        // 10 pixels apart.
        FormText historyTableLabel = factory.createFormText(composite, true);
        historyTableLabel.setText(ResourceLoader.HISTORY_TABLE_TEXT, false, false);
        FormData data = new FormData();
        data.left = new FormAttachment(0,0);
        data.top = new FormAttachment(separatorLabel,10, SWT.BOTTOM);
        data.right = new FormAttachment(100, -50);
        historyTableLabel.setLayoutData(data);
        
        // Only zSeries history tables get a database row, placed directly under the heading.
        if (isZSeries)
        {
            //Create Zseries DATABASE Label and Combo Box, database is for ZSeries only.
            //create databaseCombo for system temporal history table
            databaseCombo = 
                factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
            data = new FormData();
            data.left = new FormAttachment(0,105);
            data.right = new FormAttachment(100, -50);
            data.top = new FormAttachment(historyTableLabel,5, SWT.BOTTOM);
            databaseCombo.setLayoutData(data);
            databaseCombo.setText("");
            m_databaseComboChangedHandler = new Listener(){
                public void handleEvent(Event event)
                {
                	onDatabaseComboSelectionChanged(event);
                }
            };
            // Both a selection and a default selection call the subclass database handler.
            databaseCombo.addListener(SWT.Selection, m_databaseComboChangedHandler);
            databaseCombo.addListener(SWT.DefaultSelection, m_databaseComboChangedHandler);
    
            databaseLink = new ShowPropertiesButton(composite, factory);
            data = new FormData();
            data.left = new FormAttachment(databaseCombo, 10, SWT.RIGHT);
            data.top = new FormAttachment(databaseCombo, 0, SWT.TOP);
            databaseLink.setLayoutData(data);
    
    		databaseLabel = factory.createLabel(composite, ResourceLoader.DATABASE_LABEL_TEXT);
    		data = new FormData();
    		data.left = new FormAttachment(0, 0);
    		data.right = new FormAttachment(databaseCombo, -5, SWT.LEFT);
    		data.top = new FormAttachment(databaseCombo, 0, SWT.CENTER);
    		databaseLabel.setLayoutData(data);
        }
        //Create Table Space Label and Combo Box
		tableSpaceLabel = factory.createLabel(composite, ResourceLoader.TABLESPACE_LABEL_TEXT);
		tablespaceCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY
				| SWT.DROP_DOWN);	
		
        data = new FormData();
        // On zSeries the tablespace combo sits below and aligned with the database combo;
        // otherwise it takes the database combo's place under the heading.
        if (databaseCombo != null)
        {
            data.left = new FormAttachment(databaseCombo, 0, SWT.LEFT);
            data.right = new FormAttachment(databaseCombo, 0, SWT.RIGHT);
            data.top = new FormAttachment(databaseCombo, 10, SWT.BOTTOM);
        }
        else
        {
    		data.left = new FormAttachment(0, 105);
    		data.right = new FormAttachment(100, -50);
    		data.top = new FormAttachment(historyTableLabel, 5, SWT.BOTTOM);	
        }
		tablespaceCombo.setLayoutData(data);	
		tablespaceCombo.setText("");
		// Both a selection and a default selection call the subclass tablespace handler.
		m_tablespaceComboChangedHandler = new Listener() {
			public void handleEvent(Event event) {
				onTablespaceComboSelectionChanged(event);
			}
		};
		tablespaceCombo.addListener(SWT.Selection,
				m_tablespaceComboChangedHandler);
		tablespaceCombo.addListener(SWT.DefaultSelection,
				m_tablespaceComboChangedHandler);

        tableSpaceLink = new ShowPropertiesButton(composite, factory);
        data = new FormData();
        data.left = new FormAttachment(tablespaceCombo, 10, SWT.RIGHT);
        data.top = new FormAttachment(tablespaceCombo, 0, SWT.TOP);
        tableSpaceLink.setLayoutData(data);
        
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(tablespaceCombo, -5, SWT.LEFT);
		data.top = new FormAttachment(tablespaceCombo, 0, SWT.CENTER);
		tableSpaceLabel.setLayoutData(data);
		
		//Create Table Schema Label and Combo Box
		tableSchemaLabel = factory.createLabel(composite, ResourceLoader.SCHEMA_LABEL_TEXT);
		tableSchemaCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY
				| SWT.DROP_DOWN);
		data = new FormData();
		// The schema, name and link rows copy the tablespace combo's left and right edges, so the
		// whole column moves with it.
		data.left = new FormAttachment(tablespaceCombo, 0, SWT.LEFT);
		data.right = new FormAttachment(tablespaceCombo, 0, SWT.RIGHT);
		data.top = new FormAttachment(tablespaceCombo, 10, SWT.BOTTOM);
		tableSchemaCombo.setLayoutData(data);
        tableSchemaCombo.setText("");
		m_tableSchemaComboChangedHandler = new Listener() {
			public void handleEvent(Event event) {
				onTableSchemaComboSelectionChanged(event);
			}
		};
		// Both a selection and a default selection go to onTableSchemaComboSelectionChanged.
		tableSchemaCombo.addListener(SWT.Selection, m_tableSchemaComboChangedHandler);
		tableSchemaCombo.addListener(SWT.DefaultSelection, m_tableSchemaComboChangedHandler);

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(tableSchemaCombo, -5);
		data.top = new FormAttachment(tableSchemaCombo, 0, SWT.CENTER);
		tableSchemaLabel.setLayoutData(data);
		
		//Create Table Name Label and Text
		tableNameText = factory.createText(composite, "");
		data = new FormData();
		data.left = new FormAttachment(tableSchemaCombo, 0, SWT.LEFT);
		data.right = new FormAttachment(tableSchemaCombo, 0, SWT.RIGHT);
		data.top = new FormAttachment(tableSchemaCombo, 10, SWT.BOTTOM);
		tableNameText.setLayoutData(data);
        tableNameText.setText("");
		m_tableNameTextChangedHandler = new Listener() {
			public void handleEvent(Event event) {
				onTableNameTextLeave(event);
			}
		};
		// Leaving the text or pressing Enter both commit the name through onTableNameTextLeave.
		tableNameText.addListener(SWT.FocusOut,
				m_tableNameTextChangedHandler);
		tableNameText.addListener(SWT.DefaultSelection,
				m_tableNameTextChangedHandler);

		
		tableNameLabel = factory.createLabel(composite, ResourceLoader.NAME_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(tableNameText, -5);
		data.top = new FormAttachment(tableNameText, 0, SWT.CENTER);
		tableNameLabel.setLayoutData(data);
		// Links the label to the text so accessibility tools announce the name label for this
		// field.
		AccessibilityUtils.associateLabelAndText(tableNameLabel, tableNameText);
		
        tableLink = new ShowPropertiesButton(composite, factory);
        data = new FormData();
        // The table link takes its horizontal edges from the tablespace link, so the link buttons
        // line up in one column.
        data.left = new FormAttachment(tableSpaceLink, 0, SWT.LEFT);
        data.right = new FormAttachment(tableSpaceLink, 0, SWT.RIGHT);
        data.top = new FormAttachment(tableNameText, 0, SWT.TOP);
        tableLink.setLayoutData(data);

        //Restrict on Drop
        restrictOnDropButton = factory.createButton(composite, ResourceLoader.RESTRICT_ON_DROP_LABEL, SWT.CHECK);
        data = new FormData();
        data.left = new FormAttachment(tableNameLabel, 0, SWT.LEFT);
        data.top = new FormAttachment(tableNameLabel, 10, SWT.BOTTOM);
        restrictOnDropButton.setLayoutData(data);
        m_restrictOnDropButtonHandler = new Listener(){ 
            public void handleEvent(Event e) { 
                onRestrictOnDropChanged(e); 
            } 
        };
        restrictOnDropButton.addListener(SWT.Selection, m_restrictOnDropButtonHandler);
    }
}
