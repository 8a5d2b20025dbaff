/*
 * Lets a user pick one database object and change which privileges the grantee of the parent
 * privilege table holds on it. The constructor builds one template row per privilege action that
 * the database definition lists for the object class. The dialog area holds a name field, a browse
 * button and a three-column checkbox table. A name is resolved either by the browse dialog or,
 * when the field loses focus after an edit, by splitting the typed text into schema and object and
 * searching the database's schemas. Each resolved object resets the rows to copies of the
 * templates and overlays the grantee's existing privileges on that object; cell edits come back
 * through update, which enables OK. okPressed turns every touched row into a grant, revoke or
 * grantable-flag command inside one composite command.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperActionCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperGrantCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Keeps two row lists: templates built once in the constructor and working copies rebuilt for each
 * resolved object; only the working copies are shown and read by okPressed.
 */
public class AuthAddPrivilegesDialog extends Dialog
{
    /**
     * Passed to setColumnProperties, so these strings are also the property names the cell
     * modifier receives; createColumn tests the third header by its literal text, so both places
     * must match.
     */
    private static final  String[] grantablePrivilegesColumnNames = { 
        ResourceLoader.PRIV_PRIVILEGE_TEXT,
        ResourceLoader.PRIV_GRANT_TEXT,
        "WITH GRANT OPTION"                  // Don't internationalize
    };

    private Table pTable;
    private TableViewer pTableViewer;
    private CommonTableCursor cursor;
    /**
     * Privilege table of the grantee; its getObject supplies the authorization identifier being
     * edited.
     */
    private AuthPrivilegeTable parent;
    /**
     * The grantee seen as an SQLObject; it is used to find the database and the connection user.
     */
    private SQLObject sqlObject;

    /**
     * Database that owns the grantee; it is searched for schemas and is itself the privileged
     * object when the class is the database class.
     */
    private Database database = null;
    private DatabaseDefinition dbDef = null;
    /**
     * Action names from the database definition for curEClass; each entry yields one template row.
     */
    private List privilegeActionList = null;
    /**
     * Set to the user type in the constructor and copied onto every working row.
     */
    private String currentGranteeType = null; // ie. user, group...

    /**
     * Template rows that are never shown directly; setPrivilegeTableEntriesToDefault copies them.
     */
    private ArrayList defaultPrivilegeTableEntries =
        new ArrayList();
    
    /**
     * The viewer input; it is cleared and refilled in place, so the viewer keeps the same list
     * object.
     */
    private ArrayList privilegeTableEntries = 
        new ArrayList();

    private AuthorizationIdentifier currentGrantee = null;
    /**
     * Compared without case against the connection user to lock the table for that user.
     */
    private String currentGranteeName = null;
    /**
     * Object name without its schema, set by the browse dialog or parsed from the typed text.
     */
    private String privObjectName;

    /**
     * validateTable first stores the whole typed text here, then only the part before the last
     * dot.
     */
    private String schemaName;

    /**
     * Cached result of resolving the object; any edit of the name field clears it, while a browse
     * selection or a fixed database object sets it.
     */
    private boolean validPrivObject;

    /**
     * Set by the modify listener so that focus loss validates only after real edits.
     */
    private boolean modifyingPrivObject;

    /**
     * Resolved object; existing privileges are matched to it by identity, not by name.
     */
    private SQLObject privObject;

    private TableLayout tableLayout;

    private String infopop = "com.ibm.datatools.database.accesscontrol.ui.authid_add_priv_dialog";  // Don't internationalize

    private Text privObjectText;

    /**
     * Removed around each programmatic setText so that filling in the field does not clear
     * validPrivObject.
     */
    private ModifyListener privModifyListener;

    private EClass curEClass;

    private String classLabel;

    private CheckboxCellEditor grantableEditor;

    /**
     * Created before the columns because the grant and grantable label providers take it.
     */
    private AuthAddPrivilegesDialogCellModifier cellModifier;

    /**
     * Shared with the row wrappers, the browse dialog and the cell modifier.
     */
    private AccessControlUtilities utils;

    /**
     * Creates a dialog for granting privileges on a database object
     * to the authorization identifier shown in the parent table.
     * 
     * @param parent privilege table of the current grantee
     * @param shell
     * @param curEClass class of the privileged object
     * @param classLabel label of the privileged object class
     * @param utils
     */
    public AuthAddPrivilegesDialog(AuthPrivilegeTable parent, 
            Shell shell, EClass curEClass, 
            String classLabel,
            AccessControlUtilities utils) {
        super(shell);
        this.parent = parent;
        this.curEClass = curEClass;
        this.classLabel = classLabel;
        // The parent's object must be an AuthorizationIdentifier, since the next line casts it
        // without a check.
        this.sqlObject = (SQLObject)parent.getObject();
        
        this.currentGrantee = (AuthorizationIdentifier)sqlObject;
        this.currentGranteeName = currentGrantee.getName();
        this.database = PropertyUtil.getDatabase(sqlObject);

        this.utils = utils;
        currentGranteeType = 
            ResourceLoader.AUTH_ID_TYPE_USER_TEXT; 
        
        // The definition is looked up once for the grantee's database and supplies the action
        // list.
        dbDef = DataToolsPlugin.getDefault()
        .getDatabaseDefinitionRegistry().getDefinition(database);
        privilegeActionList = dbDef.getPrivilegeActions(curEClass);
        
        // One template per action; for example, if the definition returns SELECT and UPDATE for
        // tables, the table has two rows.
        Iterator iter = privilegeActionList.iterator();
        while(iter.hasNext()) {
            defaultPrivilegeTableEntries.add(
                    new DbObjectDialogPrivilegeWrapper((String)iter.next(), utils, curEClass));
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        
        // Title and tooltip share the same resource text.
        getShell().setText(ResourceLoader.GRANT_NEW_PRIVILEGES_TEXT);
        getShell().setToolTipText(ResourceLoader.GRANT_NEW_PRIVILEGES_TEXT);
        
        Composite parentComposite = new Composite(parent, SWT.NONE);
        if (infopop != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(
                    parentComposite, infopop);
        
        GridLayout gridLayout = new GridLayout();
        // Three columns hold the class label, the name field and the browse button.
        gridLayout.numColumns = 3;
        parentComposite.setLayout(gridLayout);
        // Create label for the object class
        Label label = new Label(parentComposite, SWT.NONE);
        label.setText(classLabel + ":"); // Don't internationalize
                                            // colon
        GridData gd = new GridData();
        label.setLayoutData(gd);
        // Create the name text field
        privObjectText = new Text(parentComposite, SWT.SINGLE
                | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        privObjectText.setLayoutData(gd);
        // Names longer than 256 characters cannot be typed.
        privObjectText.setTextLimit(256);
        privModifyListener =  new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                modifyingPrivObject = true;
                validPrivObject = false;
            }
        };
        privObjectText.addModifyListener(privModifyListener);
        // Only validate contents once when leaving this field.
        privObjectText.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
                // do nothing.
            }
            public void focusLost(FocusEvent e) {
                // Tabbing through the field without editing leaves the cached result and the OK
                // state as they were.
                if (modifyingPrivObject) {
                    modifyingPrivObject = false;
                    dialogChanged();
                }
            }
        });
        Button button = new Button(parentComposite, SWT.PUSH);
        button.setText(ResourceLoader.BROWSE_BUTTON_TEXT);
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });
        button.setLayoutData(new GridData(
                GridData.HORIZONTAL_ALIGN_END));

        // Database object specifics
       if (curEClass.isSuperTypeOf(database.eClass())) {
            button.setEnabled(false);
            validPrivObject = true;
            privObject = database;
            privObjectName = database.getName().trim();
            // The listener is removed around setText so the fixed name does not clear
            // validPrivObject.
            privObjectText.removeModifyListener(privModifyListener);
            privObjectText.setText(privObjectName);
            privObjectText.addModifyListener(privModifyListener);
            privObjectText.setEnabled(false);
        }

        createPrivilegeTable(parentComposite);
        return parentComposite;
    }
    
    private void createPrivilegeTable(Composite parentComposite) {
    	pTable = new Table(parentComposite,
    			SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
    	// Headers show the column names used as cell-modifier properties.
    	pTable.setHeaderVisible(true);
        pTable.getAccessible().addAccessibleListener(new AccessibleAdapter() {
            public void getName(AccessibleEvent e) {
                e.result = ResourceLoader.PRIV_TABLE_TEXT;
            }
        });
        GridData gd = new GridData(GridData.FILL_VERTICAL);
        gd.horizontalSpan = 4;
        pTable.setLayoutData(gd);
        pTable.setLinesVisible(true);
        tableLayout = new TableLayout();
        
        pTableViewer = new TableViewer(pTable);
        // Hash lookup lets update find a row wrapper quickly when one checkbox changes.
        pTableViewer.setUseHashlookup(true);
        cellModifier = new AuthAddPrivilegesDialogCellModifier(
                this);
        pTableViewer.setCellModifier(cellModifier);

        List editors = new ArrayList();
        String[] columnNames = (String[]) null;
        columnNames = grantablePrivilegesColumnNames;
        pTableViewer.setColumnProperties(columnNames);
        // Columns and editors are created in the same order, so editor i belongs to column i as
        // setCellEditors requires.
        for (int i = 0; i < columnNames.length; i++) {
            createColumn(i, columnNames, editors);
        }
        
        pTableViewer.setCellEditors((CellEditor[])editors.toArray(new CellEditor[editors.size()]));
        pTableViewer.setContentProvider(new AuthAddPrivilegesDialogContentProvider());
        cellModifier.setUtilities(utils);
        // NO_RECREATE keeps one tooltip window while the pointer moves between cells.
        ColumnViewerToolTipSupport.enableFor(pTableViewer,
        ToolTip.NO_RECREATE);
        // Add support for cell selection.
        cursor = new CommonTableCursor(pTableViewer);
        cursor.setVisible(false);      
        // Disabled until an object is resolved; handleBrowse or reloadPrivilegeTable enables it.
        pTable.setEnabled(false);
        
    }
    
    protected void createColumn(int index, String[] names,List editors) {
        boolean setAsDefaultSortColumn = false;
        // The weight of 195 applies to the privilege column; the two checkbox columns replace it
        // with 150.
        ColumnWeightData weightData = new ColumnWeightData(195,195, true);        
        TableColumn tableColumn = new TableColumn(pTable, SWT.LEFT, index);  
        TableViewerColumn tVC = new TableViewerColumn(pTableViewer, tableColumn);
        PrivilegeCellLabelProvider labelProvider = null;  
        tableColumn.setText(names[index]);
        tableColumn.setToolTipText(names[index]);

        // The column kind is chosen by its header text, so each header must be one of the three
        // names in grantablePrivilegesColumnNames.
        if (names[index].equals(ResourceLoader.PRIV_GRANT_TEXT)) {
        	weightData = new ColumnWeightData(150,150, true);
            tableColumn.setWidth(150);
            editors.add(new CheckboxCellEditor(pTable));
            labelProvider = new PrivilegeWrapperGrantCellLabelProvider(cellModifier);
        }  else if (names[index].equals("WITH GRANT OPTION")) { // Don't internationalize
        	weightData = new ColumnWeightData(150,150, true);
            tableColumn.setWidth(150);
            grantableEditor = new CheckboxCellEditor(pTable);
            editors.add(grantableEditor);
           labelProvider = new PrivilegeWrapperGrantableCellLabelProvider(cellModifier);
        }
                else if (names[index].equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) { 
        	tableColumn.setWidth(195);
            editors.add(new TextCellEditor(pTable));
            // Only the privilege column's sorter is installed, so rows start ordered by action
            // name.
            setAsDefaultSortColumn = true;
            labelProvider = new PrivilegeWrapperActionCellLabelProvider();
        }
        tableLayout.addColumnData(weightData);
        tVC.setLabelProvider(labelProvider);
        // A sorter is built for every column but installed on the viewer only for the default
        // column.
        PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(pTableViewer, tVC,labelProvider);
        if (setAsDefaultSortColumn) {	
        	pTableViewer.setSorter(pSorter);
        }
    }
    
    private void handleBrowse() {
        SelectSQLObjectDialog dialog = new SelectSQLObjectDialog(getShell(),
                database, curEClass, classLabel, utils);
        dialog.create();
        // open blocks until the dialog closes; a result other than OK leaves every field
        // unchanged.
        int value = dialog.open();
        if (value == Dialog.OK) {
            validPrivObject = true;
            modifyingPrivObject = false;
            privObject = dialog.getSelectedObject();
            privObjectName = privObject.getName().trim();
            String name = privObjectName;
            // Without a selected schema the field shows only the object name; with schema "HR" and
            // table "EMP" it shows "HR.EMP", which validateTable can split again.
            if (dialog.getSelectedSchema() != null) {
                schemaName = dialog.getSelectedSchema().getName().trim();
                name = schemaName + "." + privObjectName; // Don't internationalize
            }
            // When user selects a new database object, we'll reset the dialog buttons
            // to verify privileges.
            privObjectText.removeModifyListener(privModifyListener);
            privObjectText.setText(name);
            privObjectText.addModifyListener(privModifyListener);
            // An empty name keeps the table disabled; any other name enables it.
            if (name == null || name.equals("")) { // Don't internationalize
                pTable.setEnabled(false);
                  
            } else {
                pTable.setEnabled(true);
                
            }
            // Rebuilding disables OK, and dialogChanged then enables it again because
            // validPrivObject is already true.
            preloadPrivilegeTable();
            dialogChanged();            
        }
    }
    
    private void dialogChanged() {
        // Fails only when the cached flag is false and the text cannot be resolved. For typed
        // "HR.EMP", validateTable splits it, finds the table, preloads the rows and returns true,
        // so OK ends up enabled.
        if (!validPrivObject && !validateTable()) {
            pTable.setEnabled(false);
            getButton(IDialogConstants.OK_ID).setEnabled(false);            
            return;
        }        
        getButton(IDialogConstants.OK_ID).setEnabled(true);
    }

    /**
     * When the database contents are known or verified to be valid
     * then this method will determine that the set of privileges
     * should be validated for selection.
     * @return true if the entered object is valid
     */
    private boolean validateTable() {
        // The whole trimmed text is stored first; an empty field fails at once.
        schemaName = privObjectText.getText().trim();
        if (schemaName.length() == 0) {
            return false;
        }
        // The last dot splits the text, so "A.B.C" gives schema "A.B" and object "C".
        int dotLoc = schemaName.lastIndexOf('.');
        if (dotLoc != -1) {
            privObjectName = schemaName.substring(dotLoc + 1);
            schemaName = schemaName.substring(0, dotLoc);
        } else if (!SQLSchemaPackage.eINSTANCE.getDatabase()
                .isSuperTypeOf(curEClass)) {
            return false;
        }
        return isvalidPrivObject();
    }
    
    /**
     * A cached true result skips the check; the check asks whether the class is supported for the
     * database and resolves the named object into privObject.
     */
    private boolean isvalidPrivObject() {
        if (validPrivObject) {
            return true;
        }
        // The schema search runs only when the class is supported for this database; the flag is
        // stored before preloading, so the validateTable call inside reloadPrivilegeTable returns
        // from the cache instead of searching again.
        validPrivObject = PrivilegeUtilities.isSupportedPrivilegedDbObject(database,
                curEClass) && isValidSchemaObject();
        if (validPrivObject) {
            preloadPrivilegeTable();
        }
        return validPrivObject;
    }

  
    @SuppressWarnings("unused")
    private boolean isValidSchemaObject() {
        // Schema and object names are trimmed and compared without case, so "hr" matches "HR ".
        Iterator i = database.getSchemas().iterator();
        while (i.hasNext()) {
            Schema schema = (Schema) i.next();
            if (schema.getName().trim().equalsIgnoreCase(schemaName)) {
                // When the class is the schema class, the matching schema is the privileged object
                // and the object name is not checked.
                if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(
                        curEClass)) {
                    privObject = schema;
                    return true;
                }
                // The table search covers both persistent and derived tables, but each table's own
                // class must also be a subtype of curEClass, so a view is not returned when only
                // persistent tables are asked for.
                if (SQLTablesPackage.eINSTANCE.getPersistentTable()
                        .isSuperTypeOf(curEClass)
                        || SQLTablesPackage.eINSTANCE.getDerivedTable()
                                .isSuperTypeOf(curEClass)) {
                    Iterator j = schema.getTables().iterator();
                    while (j.hasNext()) {
                        org.eclipse.datatools.modelbase.sql.tables.Table table =
                                (org.eclipse.datatools.modelbase.sql.tables.Table) j.next();
                        if (curEClass.isSuperTypeOf(table.eClass())
                                && table.getName().trim().equalsIgnoreCase(
                                        privObjectName)) {
                            privObject = table;
                            return true;
                        }
                    }
                }
                // The function, procedure, sequence and index tests form one if-else chain, so at
                // most one of these lists is searched per schema.
                if (SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()
                    .isSuperTypeOf(curEClass)) {
                Iterator j = schema.getUDFs().iterator();
                while (j.hasNext()) {
                    UserDefinedFunction obj = (UserDefinedFunction) j
                            .next();
                    if (obj.getName().trim().equalsIgnoreCase(
                            privObjectName)) {
                        privObject = obj;
                        return true;
                    }
                }
            } else if (SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(
                    curEClass)) {
                Iterator j = schema.getProcedures().iterator();
                while (j.hasNext()) {
                    Procedure obj = (Procedure) j.next();
                    if (obj.getName().trim().equalsIgnoreCase(
                            privObjectName)) {
                        privObject = obj;
                        return true;
                    }
                }
            } else if (SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(
                    curEClass)) {
                Iterator j = schema.getSequences().iterator();
                while (j.hasNext()) {
                    Sequence obj = (Sequence) j.next();
                    if (obj.getName().trim().equalsIgnoreCase(
                            privObjectName)) {
                        privObject = obj;
                        return true;
                    }
                }
            } else if (SQLConstraintsPackage.eINSTANCE.getIndex().isSuperTypeOf(
                    curEClass)) {
                Iterator j = schema.getIndices().iterator();
                while (j.hasNext()) {
                    Index obj = (Index) j.next();
                    if (obj.getName().trim().equalsIgnoreCase(
                            privObjectName)) {
                        privObject = obj;
                        return true;
                    }
                }
            }
            }
        }
        // Reached when no schema matches or no object of the class has the name; later schemas
        // with the same name are still searched before this.
        return false;
    }
    

    
    /**
     * Returns the same list the database definition supplied in the constructor.
     */
    public List getPrivilegeActionList() {
        return privilegeActionList;
    }

    private void preloadPrivilegeTable() {
        // Rows are rebuilt before the viewer reloads so it shows the new list contents; OK is then
        // disabled until a cell changes or dialogChanged enables it.
        generatePrivilegeTableEntries();
        reloadPrivilegeTable();
        getButton(IDialogConstants.OK_ID).setEnabled(false);
    }
    
    // Called by the cell modifier when notification is received 
    // that the state of a checkbox has changed. This method immediately
    // updates the table to reflect the change.
    public void update(DbObjectDialogPrivilegeWrapper row, String[] properties) {
        // Only the named properties of that row are refreshed, and any such change makes OK
        // available.
        pTableViewer.update(row, properties);
        getButton(IDialogConstants.OK_ID).setEnabled(true);
    }

    private void generatePrivilegeTableEntries() {

        // Resetting first drops rows from an object chosen earlier.
        setPrivilegeTableEntriesToDefault();
        // With nothing resolved yet, as when createButtonBar preloads, the rows stay as the
        // templates.
        if (privObject == null) {
            return;
        }
        Iterator iter = currentGrantee.getReceivedPrivilege().iterator();
        while (iter.hasNext()) {
            Privilege priv = (Privilege) iter.next();
            // Identity comparison: only privileges on this exact model object count.
            if (priv.getObject() == privObject) {
                DbObjectDialogPrivilegeWrapper row = new DbObjectDialogPrivilegeWrapper(
                        priv, utils);
                // Compare to default list and replace associated entry
                for (int i = 0; i < privilegeTableEntries.size(); i++) {
                    if (((DbObjectDialogPrivilegeWrapper) privilegeTableEntries
                            .get(i)).getAction().equals(priv.getAction())) {
                        privilegeTableEntries.set(i, row);
                        break;
                    }

                }
            }
        }
    }

    private void setPrivilegeTableEntriesToDefault() {
        privilegeTableEntries.clear();
        Iterator iter = defaultPrivilegeTableEntries.iterator();
        while (iter.hasNext()) {
        	DbObjectDialogPrivilegeWrapper element = (DbObjectDialogPrivilegeWrapper) iter.next();
        	// Each row is a new wrapper made from its template, so cell edits do not change the
        	// templates.
        	DbObjectDialogPrivilegeWrapper newElement = new DbObjectDialogPrivilegeWrapper(
                    element);
            newElement.setGranteeType(currentGranteeType);
            privilegeTableEntries.add(newElement);
        }
    }

    private void reloadPrivilegeTable() {
        // The same list object is set again each time; refresh(true) also updates labels of rows
        // the viewer already knows.
        pTableViewer.setInput(privilegeTableEntries);
        pTableViewer.refresh(true);
        // A null connection user never matches, because equalsIgnoreCase returns false for null.
        if (currentGranteeName.equalsIgnoreCase(PrivilegeUtilities.getConnectionUser(sqlObject))){
        	// do not set user privileges for connection user
        	pTable.setEnabled(false);
        } else {
	        // On failure the table is left in its current enabled state.
	        if (validateTable()) {
	            pTable.setEnabled(true);
            
	        }
        }
        cursor.setVisible(false);
    }

    
    /**
     * Grants, revokes or updates the touched privileges in one command.
     */
    protected void okPressed() {

        // All grants, revokes and flag changes go into one composite command, so they are executed
        // together.
        IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(
                ResourceLoader.PRIV_CREATE_PRIVILEGES);
        Iterator iter = privilegeTableEntries.iterator();
        while (iter.hasNext()) {
            DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper) iter.next();
            // Rows the user never changed produce no command, even when they hold existing
            // privileges.
            if (row.isTouched() == false) {
                continue;
            }
            // New and granted means grant; existing and ungranted means revoke; existing and
            // granted means check the grantable flag; new and ungranted needs no command.
            if (row.isNew() && row.isGranted()) {
                // Add the ones which are granted, to the database.
                cmd.compose(createNewPrivilegeCommand(row));
            } else if (!row.isNew() && !row.isGranted()) {
                // Un-grant the ones which were previously granted
                // to the database.
                cmd.compose(createRemovePrivilegeCommand(ResourceLoader.PRIV_REVOKE_TEXT, row));
            } else if (!row.isNew()) {
                //check for updates to row
                cmd.compose(createModifiedPrivilegeCommand(row));
            }
        }
        // The composite command is executed even when no row was touched, and the dialog then
        // closes.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        close();

    }

    private IDataToolsCommand createNewPrivilegeCommand(DbObjectDialogPrivilegeWrapper row) {
       
            // The grantable flag comes from the row's checkbox at the moment OK was pressed.
            return PrivilegeUtilities.createGrantPrivilegeCommand(privObject,
                    currentGrantee, row.getAction(), new ArrayList(), row.isGrantable());      
    }

    private IDataToolsCommand createRemovePrivilegeCommand(String label, DbObjectDialogPrivilegeWrapper row) {
       
            // The revoke acts on the privilege the row was built from, not on a newly built one.
            return PrivilegeUtilities.createRemovePrivilegeCommand(label,
                    row.getExistingPrivilege());
        
    }
    
    private IDataToolsCommand createModifiedPrivilegeCommand(
            DbObjectDialogPrivilegeWrapper row) {
        //check to see if Grantable was modified
        if (row.isGrantable() != row.getExistingPrivilege().isGrantable()){
            return PrivilegeUtilities.createSetGrantableCommand(row.isGrantable(), row.getExistingPrivilege());
        }
        return null;
    }

    protected Control createButtonBar(Composite parent)
    {
        // JFace builds the dialog area before the button bar, so the viewer already exists here
        // and the OK button exists once super returns, which preloadPrivilegeTable needs.
        Control ret = super.createButtonBar(parent);
        super.getButton(IDialogConstants.OK_ID).setEnabled(false);
        preloadPrivilegeTable();
        return ret;
    }

	/**
	 * @return Returns the currentGrantee.
	 */
	public AuthorizationIdentifier getCurrentGrantee() {
		// Returns the grantee set in the constructor; this class never reassigns it.
		return currentGrantee;
	}
	/**
	 * @return Returns the pTableViewer.
	 */
	public TableViewer getTableViewer() {
		// Returns null until createDialogArea has built the table.
		return pTableViewer;
	}
     
}
