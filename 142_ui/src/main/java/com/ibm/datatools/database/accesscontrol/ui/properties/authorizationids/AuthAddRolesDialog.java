/*
 * Shows a dialog that lists the roles of the database holding a selected authorization identifier,
 * lets the user grant or revoke them and set their grantable flag, and then applies the result as
 * one transactional command. The constructor builds one wrapper for each role authorization
 * already received and one for each remaining role. createDialogArea builds the table viewer with
 * an AuthAddRolesDialogCellModifier and a label provider per column, and initializeBounds then
 * feeds the wrappers in as input. Edits reach the wrappers through the cell modifier, which calls
 * update to redraw the row and enable OK. okPressed turns the touched wrappers into add, revoke or
 * set-grantable commands.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleWrapperGrantCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleWrapperGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.RoleWrapperNameCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class AuthAddRolesDialog extends Dialog {


    //-----------------------------------
    // A. Constants and initializations
    //-----------------------------------

    // -------------------------
    // A.1 Fields and properties
    // -------------------------

    AuthRoleTable parent = null;
    /**
     * The authorization identifier whose roles are edited, taken from the parent table; it is cast
     * to AuthorizationIdentifier when wrappers and commands are built.
     */
    SQLObject m_object = null;
    /**
     * True when the edited identifier is itself a role; it keeps that role out of its own list and
     * is consulted by the cell modifier for grantable editing.
     */
    boolean m_objIsRole = false;
    Database dbase = null;
    /**
     * Map from role name to Role for the whole database, kept unfiltered so that a new grant can
     * look up its Role by the wrapper's name.
     */
    HashMap roles = null;
    /**
     * Table input with one wrapper per row, covering both existing authorizations and candidate
     * roles; okPressed walks this same list.
     */
    ArrayList roleAuthWrappers = null;

    // ---------------------------------------------------------
    // A.2 Table, table widgets, sub-dialogs, and sub-components
    // ---------------------------------------------------------

    private Table rTable;
    private  TableViewer rTableViewer;
    private TableLayout tableLayout;
    private CommonTableCursor cursor;
    private CheckboxCellEditor grantableEditor;
    private AuthAddRolesDialogCellModifier cellModifier;
    private AccessControlUtilities utils;

    // -----------------------------
    // A.3 Table column definitions
    // -----------------------------

    private static final String[] RoleColumnNames = new String[] {
        ResourceLoader.ROLE_COLUMN_TEXT,
        ResourceLoader.ROLE_GRANT_TEXT,
        "WITH GRANT OPTION"
    };

    // ------------------------
    // A.3 Infopop
    // ------------------------

    private String infopop = "com.ibm.datatools.database.accesscontrol.ui.authid_add_role_dialog";

    // ------------------------
    // A.4 Constructor
    // ------------------------

    public AuthAddRolesDialog(AuthRoleTable parent, Shell shell, AccessControlUtilities utils) {
        super(shell);
        this.parent = parent;
        // The parent must supply an SQLObject that is also an AuthorizationIdentifier, since
        // getInitialWrappers casts it.
        m_object = (SQLObject)parent.getObject();
        if (m_object instanceof Role) {
            m_objIsRole = true;
        }
        dbase = PropertyUtil.getDatabase(m_object);
        // Needs dbase and m_objIsRole set first, because the role lookup and the self-exclusion
        // depend on them.
        roleAuthWrappers = getInitialWrappers();
        this.utils = utils;
    }

    private ArrayList getInitialWrappers() {
        ArrayList wrappers = new ArrayList();
        HashMap roleMap = PrivilegeUtilities.getAuthorizationIds(dbase, SQLAccessControlPackage.eINSTANCE.getRole());
        // The clone keeps every role for later lookup while roleMap is trimmed below, so a role
        // already granted is not offered a second time as a new row.
        roles = (HashMap)roleMap.clone();
        List existingRoleAuths = ((AuthorizationIdentifier) m_object).getReceivedRoleAuthorization();
        // Roles already granted to this authorization id are taken out of the map
        Iterator it = existingRoleAuths.iterator();
        while (it.hasNext()) {
            AuthAddRolesDialogRoleAuthWrapper wrapper = new AuthAddRolesDialogRoleAuthWrapper((RoleAuthorization)it.next());
            wrappers.add(wrapper);
            roleMap.remove(wrapper.getName());
        }
        it = roleMap.entrySet().iterator();
        while (it.hasNext()) {
            String role = (String)((Map.Entry)it.next()).getKey();
            // Example: roles A, B and C exist, the object is role C and it already received B; the
            // rows are B as an existing authorization and A as a new one, and C is skipped because
            // a role is not offered to itself.
            if (m_objIsRole) {
                if (m_object.getName().equals(role))
                    continue;
            }
                wrappers.add(new AuthAddRolesDialogRoleAuthWrapper(role));
        }
        return wrappers;
    }

    public boolean isAuthIdRole() {
        return m_objIsRole;
    }

    protected Control createDialogArea(Composite parent) {
        getShell().setText(ResourceLoader.GRANT_ROLES_TEXT);
        getShell().setToolTipText(ResourceLoader.GRANT_ROLES_TEXT);
        Composite parentComposite = new Composite(parent,SWT.NONE);
        if (infopop != null) {
          PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, infopop);
        }

        //Layout
        GridLayout gridLayout = new GridLayout(1,true);
        GridData data = new GridData(GridData.FILL_BOTH);
        // Size hints of 525 by 300 pixels set the initial area, and FILL_BOTH lets it grow with
        // the shell.
        data.widthHint = 525; data.heightHint = 300;
        parentComposite.setLayoutData(data);
        parentComposite.setLayout(gridLayout);

        createRoleTable(parentComposite);

        return parentComposite;
    }

    private void createRoleTable(Composite parentComposite) {
        // No SWT.CHECK style is used; checkbox columns are edited through CheckboxCellEditor
        // instances, and FULL_SELECTION highlights the whole row.
        rTable = new Table(parentComposite, SWT.V_SCROLL|SWT.FULL_SELECTION|SWT.BORDER);
        rTable.setHeaderVisible(true);
        rTable.getAccessible().addAccessibleListener(new AccessibleAdapter(){
            public void getName(AccessibleEvent e) {
                e.result=ResourceLoader.ROLE_TABLE_TEXT;
            }
        });

        GridData gd=new GridData(GridData.FILL_VERTICAL);
        gd.horizontalSpan=1;
        rTable.setLayoutData(gd);
        rTable.setLinesVisible (true);

        tableLayout = new TableLayout();
        rTableViewer= new TableViewer(rTable);
        // Hash lookup maps each wrapper to its table item, which update relies on to redraw a
        // single row by its wrapper.
        rTableViewer.setUseHashlookup(true);
        cellModifier = new AuthAddRolesDialogCellModifier(this);
        // The modifier needs utils before any canModify call for the grantable column, so it is
        // set right after construction.
        cellModifier.setUtilities(utils);
        rTableViewer.setCellModifier(cellModifier);

        List editors  = new ArrayList();

        // Column properties come from RoleColumnNames, so the grantable column's property stays
        // WITH GRANT OPTION even when its header reads WITH ADMIN OPTION.
        rTableViewer.setColumnProperties(RoleColumnNames);

        for (int i = 0; i < RoleColumnNames.length; i++) {
            createColumn( i, RoleColumnNames, editors);
        }

        // Each known column name adds exactly one editor, in column order, so the array index
        // matches the column property index that the viewer uses to pick an editor.
        rTableViewer.setCellEditors( (CellEditor[])editors.toArray(new CellEditor[editors.size()]));
        rTableViewer.setContentProvider(new AuthAddRolesDialogContentProvider());
        rTableViewer.setCellModifier(cellModifier);
        ColumnViewerToolTipSupport.enableFor(rTableViewer, ToolTip.NO_RECREATE);
        // The cursor is created hidden; initialize hides it again after the input is set.
        cursor = new CommonTableCursor(rTableViewer);
        cursor.setVisible(false);
    }

    protected void createColumn(int index, String[] names, List  editors) {

        // Default weight for the role name column; the grant and grantable branches replace it
        // with 150.
        ColumnWeightData weightData = new ColumnWeightData(195,195,true);
        TableColumn tableColumn = new TableColumn(rTable, SWT.LEFT,index);
        boolean setAsDefaultSortColumn = false;
        TableViewerColumn tVC = new TableViewerColumn(rTableViewer, tableColumn);
        PrivilegeCellLabelProvider labelProvider = null;

        tableColumn.setText( names[index]);
        tableColumn.setToolTipText( names[index]);

        if (names[index].equals(ResourceLoader.ROLE_GRANT_TEXT)) {

            //Create CellEditors
            weightData = new ColumnWeightData(150,150,true);
            tableColumn.setWidth(150);
            editors.add(new CheckboxCellEditor(rTable));
            labelProvider = new RoleWrapperGrantCellLabelProvider(cellModifier);

        } else if (names[index].equals("WITH GRANT OPTION")) {
            String optionTitle = "WITH GRANT OPTION";
            // When utils reports that roles do not use grant option semantics, only the header and
            // tooltip change to WITH ADMIN OPTION; the same title is passed to the label provider.
            if (!utils.isRoleOptionGrant()) {
                optionTitle = "WITH ADMIN OPTION";
                tableColumn.setText(optionTitle);
                tableColumn.setToolTipText(optionTitle);
            }


            weightData = new ColumnWeightData(150,150,true);
            tableColumn.setWidth(150);
            grantableEditor = new CheckboxCellEditor(rTable);
            editors.add(grantableEditor);
            labelProvider = new RoleWrapperGrantableCellLabelProvider(cellModifier, optionTitle);

        } else if  (names[index].equals(ResourceLoader.ROLE_COLUMN_TEXT)) {

            tableColumn.setWidth(195);
            editors.add(new TextCellEditor(rTable));
            // setAsDefaultSortColumn is true only for the role name column, so the viewer starts
            // sorted by name.
            setAsDefaultSortColumn = true;
            labelProvider = new RoleWrapperNameCellLabelProvider();
        }

        tableLayout.addColumnData(weightData);
        tVC.setLabelProvider( labelProvider);

        // Add a sorter for each column
        PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(rTableViewer, tVC, labelProvider);
        if(setAsDefaultSortColumn)
            rTableViewer.setSorter(pSorter);

    }

    /** (non-Javadoc)
     * overwritten to set the OK button as disabled until a change has been made
     * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createButtonBar(Composite parent) {
        Control ret = super.createButtonBar(parent);
        super.getButton(IDialogConstants.OK_ID).setEnabled(false);
        return ret;
    }

    public void update(AuthAddRolesDialogRoleAuthWrapper role,String[] properties) {
        // Any call enables OK, whether or not the edited value differs from the stored one.
        rTableViewer.update(role, properties);
        // enable the OK button
        this.getButton(IDialogConstants.OK_ID).setEnabled(true);
    }

    @Override
    protected void initializeBounds() {
        super.initializeBounds();
        // The input is set here rather than in createDialogArea, because by now the button bar
        // exists and OK can be disabled again after the input is loaded.
        initialize();
    }

    private void initialize() {
        rTableViewer.setInput(roleAuthWrappers);
        rTableViewer.refresh(true);
        cursor.setVisible(false);
        rTable.setEnabled(true);
        getButton(IDialogConstants.OK_ID).setEnabled(false);
    }

    @Override
    protected void okPressed() {
        // All changes collect into one composite transactional command, so they run as a single
        // command through the command manager.
        IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.GRANT_ROLES_TEXT);
        for(Iterator iter = roleAuthWrappers.iterator();iter.hasNext();) {
            AuthAddRolesDialogRoleAuthWrapper row = (AuthAddRolesDialogRoleAuthWrapper) iter.next();
            // Only rows the user changed produce commands.
            if(row.isTouched()) {
                if(row.isNew()&&row.isGranted()) {
                    // A new grant carries the row's grantable flag into the added authorization.
                    cmd.compose(createNewRoleAuthCommand(row));
                } else if(!row.isNew()&&!row.isGranted()) {
                    cmd.compose(createRemoveRoleAuthCommand(ResourceLoader.PRIV_REVOKE_TEXT,row));
                } else if(!row.isNew()) {
                    // This covers existing rows that are still granted. New rows that are
                    // touched but not granted add no command.
                    cmd.compose(createModifiedRoleAuthCommand(row));
                }
            }
        }

        // The composite is executed even when no row contributed a command, and the dialog then
        // closes.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        close();
    }

    private IDataToolsCommand createNewRoleAuthCommand(AuthAddRolesDialogRoleAuthWrapper row) {
        // The Role comes from the unfiltered roles map by wrapper name; new wrappers are only
        // created for names taken from that map.
        return PrivilegeUtilities.createAddRoleAuthorizationCommand(
                ResourceLoader.GRANT_ROLES_TEXT,
                dbase,
                (AuthorizationIdentifier)m_object,
                (Role)roles.get(row.getName()),
                row.isGrantable());
    }

    private IDataToolsCommand createRemoveRoleAuthCommand(String label,AuthAddRolesDialogRoleAuthWrapper row) {
        return PrivilegeUtilities.createRemoveRoleAuthorizationCommand(label,row.getExistingRoleAuthorization());
    }

    private IDataToolsCommand createModifiedRoleAuthCommand(AuthAddRolesDialogRoleAuthWrapper row) {
        // Returns null when the grantable flag matches the existing authorization, for example
        // when a checkbox was toggled and then toggled back.
        if(row.isGrantable()!=row.getExistingRoleAuthorization().isGrantable()) {
            return PrivilegeUtilities.createSetGrantableCommand(Boolean.valueOf(row.isGrantable()),row.getExistingRoleAuthorization());
        }
        return null;
    }

    public TableViewer getTableViewer() {
        return rTableViewer;
    }

    public SQLObject getObject() {
        return m_object;
    }
}
