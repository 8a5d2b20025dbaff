/*
 * Builds and drives the containers page of a DB2 restore task editor. On this page the user can
 * turn on redirection of table space containers, pick a backup image, pick a table space and then
 * add, change or remove its container paths. The constructor resolves the database model, builds
 * the widgets with fillBody, then listens for property changes from the RestoreTAInput that it
 * shares with the other pages. Every widget selection goes through widgetSelected, which updates
 * the widgets, writes the chosen flags and container paths back into that input, and re-runs
 * validateInput. The per-table-space container lists are kept as TbContainer arrays in the table
 * space combo's keyed data, and the backup list is kept as a DbBackup array in the image combo's
 * data.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.TbContainer;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the SelectionListener for every button, combo and the tree, and as an
 * IPropertyChangeListener on the restore input, so every change of widget state passes through
 * widgetSelected or propertyChange.
 */
public class DB2LuwRestoreContainersPage extends AbstractGUIElement implements SelectionListener, IPropertyChangeListener {

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

    /* Logic Handler */
    private RestoreTAInput input;

    /**
     * Database model used to list table spaces and to reach a catalog connection for the SQL
     * queries. It stays null when it can't be resolved, and that keeps the enable box disabled.
     */
    private Database db;
    private Form l_Form;

    /* Redirection Buttons */
    private Button enable;
    /**
     * Enabled only while the enable box is checked; its selection is mirrored into input as the
     * container creation flag.
     */
    private Button allow;

    /* Image Widgets */
    private Label imageLabel;
    private Combo imageCombo;
    private Label tablespaceLabel;
    private Combo tablespaceCombo;

    /* Tablespace Widgets */
    private Tree tsTree;
    private Button addButton;
    private Button changeButton;
    private Button removeButton;

    /* Field Decorators */
    private ControlDecoration imageDec;
    /**
     * Error decorations. While redirection is on, validateInput shows each one whose widget has no
     * value; while it is off, it hides all three.
     */
    private ControlDecoration tbspDec;
    private ControlDecoration tsTreeDec;

    /**
     * The Containers page of the Restore Task Assist Editor
     * 
     * @param p_composite - The composite the page lives in
     * @param p_attachedControl - The Control used as a base for the location (uppermost widget)
     */
    public DB2LuwRestoreContainersPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
            SQLObject p_sel, TaskAssistantInput input) {

        // The cast requires a RestoreTAInput; any other TaskAssistantInput fails here with a
        // ClassCastException.
        this.input = (RestoreTAInput) input;

        /* Save the sent in Database Object to the local field */
        if (p_sel instanceof Database) {
            // A Database selection is used directly, and a table space selection is mapped to its
            // root element through the intro page's containment service.
            db = (Database) p_sel;
        } else if (p_sel instanceof LUWTableSpace) {
            db = (Database) DB2LuwRestoreIntroPage.containmentService.getRootElement(p_sel);
        } else {
            // For any other selection the database comes from the profile's shared model. That
            // happens only when the profile is connected and a ConnectionInfo managed connection
            // exists; otherwise db stays null.
            IConnectionProfile profile = this.input.getCp();
            if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                IManagedConnection managedConnection = profile
                        .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
                if (managedConnection != null) {
                    ConnectionInfo connInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
                    db = (Database) connInfo.getSharedDatabase();
                }
            }
        }

        // The widgets are built before the listeners are registered, because propertyChange reads
        // and changes the enable button and the container widgets.
        this.fillBody(p_composite);

        // Registered for both kinds of events from the input; propertyChange then filters them by
        // property name.
        this.input.addCheckBoxPropertyChangeListener(this);
        this.input.addPropertyChangeListener(this);

    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {
        // Only Database objects are forwarded, and always as read only, whatever readOnly was
        // passed; anything else is ignored.
        if (obj != null && obj instanceof Database) {
            super.update(obj, true);
        }
    }

    /**
     * Builds the widgets of this page on the given composite.
     * 
     * @param p_composite
     */
    public void fillBody(Composite p_composite) {

        /* SELF Position Variables */
        int spacing = 5;

        // The toolkit is disposed through the form's dispose listener below, so its resources last
        // exactly as long as the page.
        final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());

        /* Build Base Page */
        l_Form = toolkit.createForm(p_composite);
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.DB_RESTORE_CONTAINERS_TITLE);
        toolkit.decorateFormHeading(l_Form);

        /* Information Label */
        Composite body = l_Form.getBody();
        Label detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_CONTAINERS_DETAILS, SWT.WRAP);

        // On a partitioned database the label's tooltip gives the restriction, and the enable box
        // below is disabled for the same reason.
        if (input.isPartitioned()) {
            detail1.setToolTipText(IAManager.DB_RESTORE_CONTAINERS_DPF_RESTRICTION);
        }

        FormData detail1Data = new FormData();
        detail1Data.width = 400;
        detail1Data.top = new FormAttachment(0, spacing);
        detail1.setLayoutData(detail1Data);

        /* Enable Container Redirection Button */
        enable = toolkit.createButton(body, IAManager.DB_RESTORE_CONTAINERS_ENABLE, SWT.CHECK);

        FormData enableData = new FormData();
        enableData.top = new FormAttachment(detail1, spacing * 2, SWT.BOTTOM);
        enableData.left = new FormAttachment(0, 0);
        enable.setLayoutData(enableData);
        enable.addSelectionListener(this);

        /*
         * Redirection is only available for a non-partitioned database with at least one backup image selected and
         * system managed storage.
         */

        if (!input.isPartitioned() && input.getNumberOfBackupImagesSelected() >= 1 && db != null && input.isSystemManagedStorage()) {
            // Same test as in propertyChange: not partitioned, at least one backup image selected,
            // a resolved database and system managed storage. For example, two selected images on
            // a non-partitioned SMS database with a known db enable the box.
            enable.setEnabled(true);
        } else {
            enable.setEnabled(false);
        }

        /* Allow Container Creation */
        allow = toolkit.createButton(body, IAManager.DB_RESTORE_CONTAINERS_ALLOW, SWT.CHECK);

        FormData allowData = new FormData();
        allowData.top = new FormAttachment(enable, spacing, SWT.BOTTOM);
        allowData.left = new FormAttachment(enable, spacing * 4, SWT.LEFT);
        allow.setLayoutData(allowData);
        allow.addSelectionListener(this);

        // Container creation can only be switched on later, through enableContainerWidgets, once
        // redirection is checked.
        allow.setEnabled(false);

        /* Image */
        imageLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_CONTAINERS_IMAGE);

        FormData imageLabelData = new FormData();
        imageLabelData.top = new FormAttachment(allow, spacing * 4, SWT.BOTTOM);
        imageLabelData.left = new FormAttachment(0, 0);
        imageLabel.setLayoutData(imageLabelData);

        imageLabel.setEnabled(false);

        // Read only, so the selection index always matches an entry of the DbBackup array stored
        // as this combo's data when redirection is toggled.
        imageCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);

        FormData imageComboData = new FormData();
        imageComboData.top = new FormAttachment(imageLabel, 0, SWT.TOP);
        imageComboData.left = new FormAttachment(imageLabel, spacing * 4, SWT.RIGHT);
        imageCombo.setLayoutData(imageComboData);
        imageCombo.setEnabled(false);

        imageCombo.addSelectionListener(this);

        toolkit.adapt(imageCombo);

        imageDec = new ControlDecoration(imageCombo, SWT.LEFT);

        /* use the image from the platform directory ERROR image */
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");

        imageDec.setImage(image);
        imageDec.setDescriptionText(IAManager.DB_RESTORE_CONTAINERS_IMAGE_ERROR);
        // All three decorations start visible; the validateInput call at the end of fillBody hides
        // them again, because the enable box is not yet selected.
        imageDec.show();

        /* Tablespace */
        tablespaceLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_CONTAINERS_TABLE_SPACE);

        FormData tableSpaceLableData = new FormData();
        tableSpaceLableData.top = new FormAttachment(imageLabel, spacing * 2, SWT.BOTTOM);
        tableSpaceLableData.left = new FormAttachment(imageLabel, 0, SWT.LEFT);
        tablespaceLabel.setLayoutData(tableSpaceLableData);

        tablespaceLabel.setEnabled(false);

        // Each item text is a table space name, and the combo keeps that table space's TbContainer
        // array as keyed data under the same name.
        tablespaceCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);

        FormData tsComboData = new FormData();
        tsComboData.top = new FormAttachment(tablespaceLabel, 0, SWT.TOP);
        tsComboData.left = new FormAttachment(imageCombo, 0, SWT.LEFT);
        tablespaceCombo.setLayoutData(tsComboData);
        tablespaceCombo.setEnabled(false);

        tablespaceCombo.addSelectionListener(this);

        toolkit.adapt(tablespaceCombo);

        tbspDec = new ControlDecoration(tablespaceCombo, SWT.LEFT);
        tbspDec.setImage(image);
        tbspDec.setDescriptionText(IAManager.DB_RESTORE_CONTAINERS_TABLE_SPACE_ERROR);
        tbspDec.show();

        /* Container Tree */
        tsTree = new Tree(body, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
        tsTree.setHeaderVisible(true);

        FormData tsTreeData = new FormData();
        tsTreeData.left = new FormAttachment(0, 0);
        tsTreeData.top = new FormAttachment(tablespaceCombo, spacing, SWT.BOTTOM);
        tsTreeData.right = new FormAttachment(tablespaceCombo, 0, SWT.RIGHT);
        tsTreeData.height = 250;
        tsTree.setLayoutData(tsTreeData);

        tsTree.addSelectionListener(this);

        /* Placeholder rows */
        for (int i = 0; i < 10; i++) {
            // Ten blank rows give the empty tree its look. Their data is the string elFako rather
            // than a TbContainer, so the remove action skips them, and the first table space
            // selection disposes them.
            TreeItem elFako = new TreeItem(tsTree, SWT.NONE);
            elFako.setText("     ");
            elFako.setData("elFako");
        }

        // Column 0 holds the container path, which getPaths reads back; column 1 holds the pending
        // state text.
        TreeColumn nameColumn = new TreeColumn(tsTree, SWT.NONE);
        nameColumn.setText(IAManager.DB_RESTORE_CONTAINERS_CONT_NAME);
        nameColumn.setWidth(150);

        TreeColumn stateColumn = new TreeColumn(tsTree, SWT.NONE);
        stateColumn.setText(IAManager.DB_RESTORE_CONTAINERS_STATE);
        stateColumn.setWidth(150);

        tsTree.setEnabled(false);

        tsTreeDec = new ControlDecoration(tsTree, SWT.LEFT);
        tsTreeDec.setImage(image);
        tsTreeDec.setDescriptionText(IAManager.DB_RESTORE_CONTAINERS_CONT_LIST_ERROR);
        tsTreeDec.show();

        /* Add Button */
        addButton = toolkit.createButton(body, IAManager.DB_RESTORE_CONTAINERS_ADD, SWT.PUSH);

        FormData addData = new FormData();
        addData.top = new FormAttachment(tsTree, 0, SWT.TOP);
        addData.left = new FormAttachment(tsTree, spacing, SWT.RIGHT);
        // The buttons stretch from the tree's right edge to 90 percent of the body width, minus
        // the spacing.
        addData.right = new FormAttachment(90, -spacing);
        addButton.setLayoutData(addData);
        addButton.addSelectionListener(this);
        addButton.setEnabled(false);

        /* Change Button */
        changeButton = toolkit.createButton(body, IAManager.DB_RESTORE_CONTAINERS_CHANGE, SWT.PUSH);

        FormData changeData = new FormData();
        changeData.top = new FormAttachment(addButton, spacing, SWT.BOTTOM);
        changeData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        changeData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        changeButton.setLayoutData(changeData);
        changeButton.addSelectionListener(this);
        changeButton.setEnabled(false);

        /* Remove Button */
        removeButton = toolkit.createButton(body, IAManager.DB_RESTORE_CONTAINERS_REMOVE, SWT.PUSH);

        FormData removeData = new FormData();
        removeData.top = new FormAttachment(changeButton, spacing, SWT.BOTTOM);
        removeData.left = new FormAttachment(changeButton, 0, SWT.LEFT);
        removeData.right = new FormAttachment(changeButton, 0, SWT.RIGHT);
        removeButton.setLayoutData(removeData);
        removeButton.addSelectionListener(this);
        removeButton.setEnabled(false);

        // Runs once every decoration exists, and hides them all while redirection is off.
        validateInput();
    }

    /**
     * Enables or disables the containers configuration widgets depending on the state of the enable button: if selected, the user can
     * specify whether containers may be created and configure containers
     */
    protected void enableContainerWidgets(boolean shouldEnable) {
        // The allow box, both labels, both combos, the tree and all three buttons follow the flag
        // together. Handlers that need a narrower button state, such as the table space combo
        // handler, set the buttons again afterwards.
        allow.setEnabled(shouldEnable);

        imageLabel.setEnabled(shouldEnable);
        imageCombo.setEnabled(shouldEnable);
        tablespaceLabel.setEnabled(shouldEnable);
        tablespaceCombo.setEnabled(shouldEnable);

        tsTree.setEnabled(shouldEnable);

        enableContainerButtons(shouldEnable);
    }

    /**
     * Without validation, this enables the add, change and remove container buttons.
     * 
     * @param shouldEnable - TRUE or FALSE
     */

    protected void enableContainerButtons(boolean shouldEnable) {
        // Used by the image combo handler to switch the buttons off when the chosen image has no
        // qualifying table space.
        addButton.setEnabled(shouldEnable);
        changeButton.setEnabled(shouldEnable);
        removeButton.setEnabled(shouldEnable);
    }

    /**
     * Default selection events, such as Enter or a double click, need no extra handling here.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    public void widgetSelected(SelectionEvent e) {
        // Each widget registered with this listener is a Button, a Combo or a Tree, so exactly one
        // of b, com1 and tree is set, and only its block below runs.
        Control c = (Control) e.widget;
        Button b = null;
        Combo com1 = null;
        Tree tree = null;

        /* Determine Button Pushed and Take Proper Action */
        if (c instanceof Button) {
            b = (Button) c;
        } else if (c instanceof Combo) {
            com1 = (Combo) c;
        } else if (c instanceof Tree) {
            tree = (Tree) c;
        }

        if (b != null) {
            if (b.equals(enable)) {
                // The image list is rebuilt on every toggle, unchecking included.
                enableContainerWidgets(b.getSelection());
                input.setTbspContRedirect(b.getSelection());

                // With backups from the input, each one becomes a combo item showing its end time,
                // and the array is kept as combo data so that item i maps to backups[i]. With
                // none, a single backup from input.buildABackup fills the list.
                if (input.getBackups() != null && input.getBackups().length > 0) {
                    DbBackup[] backups = input.getBackups();
                    String[] imageDates = new String[backups.length];

                    for (int i = 0; i < backups.length; i++) {
                        imageDates[i] = backups[i].getEndTimeFullFormatted();
                    }

                    imageCombo.setItems(imageDates);
                    imageCombo.setData(backups);
                } else {
                    DbBackup backup = input.buildABackup();
                    imageCombo.setItems(new String[] { backup.getEndTimeFullFormatted() });
                    imageCombo.setData(new DbBackup[] { backup });
                }

            } else if (b.equals(allow)) {
                input.setAllowContCreation(b.getSelection());

            } else if (b.equals(addButton)) {

                // Containers of the chosen table space. This is null when no table space is
                // chosen, and then nothing is added.
                TbContainer[] containers = (TbContainer[]) tablespaceCombo.getData(tablespaceCombo.getText());
                String newCont = null;
                try {
                    // A failure while opening the dialog is logged and leaves newCont null, which
                    // skips the add.
                    DirectoryDialog browse = new DirectoryDialog(l_Form.getShell(), input.getCp());
                    newCont = browse.open();
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                }

                if (newCont != null && containers != null) {

                    // The new container takes the table space number that the last table space
                    // selection stored in input, with no type, zero size and no state.
                    TbContainer container = new TbContainer(newCont, null, 0L, null, input.getTbspNum());

                    // The array is copied into one a slot longer and the new entry goes last. For
                    // example, with 2 containers newConts has 3 slots and the loop leaves i at 2
                    // for the new one.
                    TbContainer[] newConts = new TbContainer[containers.length + 1];
                    int i = 0;
                    for (i = 0; i < containers.length; i++) {
                        newConts[i] = containers[i];

                    }
                    newConts[i] = container;

                    /* Show the new container in the tree */
                    TreeItem newItem = new TreeItem(tsTree, SWT.NONE);
                    newItem.setText(new String[] { newCont, IAManager.DB_RESTORE_CONTAINERS_STATE_ADD_PENDING });
                    newItem.setData(container);

                    // The grown array replaces the stored one under the table space name. The
                    // paths of all tree rows, the new one included, are then pushed to input.
                    tablespaceCombo.setData(tablespaceCombo.getText(), newConts);
                    this.input.setContPaths(getPaths(tsTree.getItems()));
                }

            } else if (b.equals(changeButton)) {
                // Nothing happens unless a tree row is selected; the first selected row is the one
                // renamed.
                if (tsTree.getSelectionCount() > 0) {
                    TreeItem item = tsTree.getSelection()[0];
                    String oldCont = item.getText(0);
                    String oldMode = item.getText(1);

                    String newCont = null;
                    try {
                        DirectoryDialog browse = new DirectoryDialog(l_Form.getShell(), input.getCp());
                        newCont = browse.open();
                    } catch (Exception ex) {
                        Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                    }

                    if (newCont != null) {

                        TbContainer[] containers = (TbContainer[]) tablespaceCombo.getData(tablespaceCombo.getText());
                        // Each stored container whose name equals the old path is renamed. These
                        // TbContainer objects are the ones held in the combo data, so they change
                        // in place and no new array is stored.
                        for (int i = 0; i < containers.length; i++) {
                            if (containers[i].getContName().equals(oldCont)) {
                                containers[i].setContName(newCont);
                                item.setData(containers[i]);
                            }
                        }

                        // Reset Value of Table Data to Show Changed Container
                        item.setText(new String[] { newCont, oldMode });
                        // The state column keeps its previous text, and the updated list of paths
                        // is pushed to input.
                        this.input.setContPaths(getPaths(tsTree.getItems()));
                    }
                }

            } else if (b.equals(removeButton)) {
                // Only rows backed by a TbContainer can be removed, so the placeholder rows are
                // left alone.
                if (tsTree.getSelectionCount() > 0 && tsTree.getSelection()[0].getData() instanceof TbContainer) {

                    TreeItem item = tsTree.getSelection()[0];
                    TbContainer removeContainer = (TbContainer) item.getData();
                    item.dispose();

                    TbContainer[] containersList = (TbContainer[]) tablespaceCombo.getData(tablespaceCombo.getText());
                    // The new array is one entry shorter and takes every entry not equal to the
                    // removed container. For example, removing the second of three places entries
                    // 0 and 2 into slots 0 and 1.
                    TbContainer[] newContainerList = new TbContainer[containersList.length - 1];

                    int count = 0;
                    for (int i = 0; i < containersList.length; i++) {
                        if (!removeContainer.equals(containersList[i])) {
                            newContainerList[count] = containersList[i];
                            count++;
                        }
                    }

                    tablespaceCombo.setData(tablespaceCombo.getText(), newContainerList);

                    this.input.setContPaths(getPaths(tsTree.getItems()));

                    // Once the last row is gone there is nothing left to change or remove.
                    if (tsTree.getItems().length == 0) {
                        changeButton.setEnabled(false);
                        removeButton.setEnabled(false);
                    }
                }

            }

        }

        if (com1 != null) {
            if (com1.equals(imageCombo)) {
                // The DbBackup array stored when redirection was toggled, in the same order as the
                // combo items.
                DbBackup[] backups = (DbBackup[]) com1.getData();

                DbBackup backup = backups[com1.getSelectionIndex()];
                // make list of table spaces for selected image
                String[] tablespaceNamesInBackup = new String[0];
                // Reads the table space name list recorded in the database history for this
                // backup's entry id; getValues splits that list into single names.
                String query = "SELECT NUM_TBSPS, TBSPNAMES FROM SYSIBMADM.DB_HISTORY WHERE OPERATION IN ('B', 'M') AND EID="
                        + backup.getHistoryEntryId();

                // Prefix of the per-table-space id query; the escaped name and the closing quote
                // are appended for each table space below.
                String tbspInfoQuery = "SELECT TBSP_ID FROM SYSIBMADM.SNAPCONTAINER WHERE TBSP_NAME = '";

                try {
                    // Without a database no query runs and the name list stays empty, so no table
                    // space qualifies.
                    if (db != null)
                        tablespaceNamesInBackup = getValues(((ICatalogObject) db).getConnection(), query);
                } catch (SQLException ex) {
                    Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                }
                List<String> tablespaceNamesInBackupList = Arrays.asList(tablespaceNamesInBackup);

                // create array list of applicable tablespaces
                // build two arrays because we want to keep list of names for the combo but we need
                // to keep index synched up to corresponding LUWTableSpace objects

                ArrayList<LUWTableSpace> applicableTablespaces = new ArrayList<LUWTableSpace>(0);
                ArrayList<String> applicableTablespaceNames = new ArrayList<String>(0);

                // An empty selection from input means all table spaces of the database. toArray on
                // that empty array returns a new array sized to the list.
                LUWTableSpace[] selectedTableSpaces = input.getTableSpaces();
                if (selectedTableSpaces.length == 0 && db != null) // no tablespaces selected: use all of them
                {
                    EList<LUWTableSpace> allTablespaces = ((LUWDatabase) db).getTablespaces();
                    selectedTableSpaces = allTablespaces.toArray(selectedTableSpaces);
                }

                for (LUWTableSpace currentSelectedTablespace : selectedTableSpaces) {
                    ManagementType manageMentType = currentSelectedTablespace.getManagementType();
                    // A table space qualifies only when it is system managed, its name does not
                    // start with SYS, and the backup's history names it. For example, USERSPACE1
                    // listed in the backup qualifies, but SYSCATSPACE never does.
                    if (manageMentType.equals(ManagementType.SYSTEM_MANAGED_LITERAL)
                            && !currentSelectedTablespace.getName().startsWith("SYS")//$NON-NLS-1$
                            && tablespaceNamesInBackupList.contains(currentSelectedTablespace.getName())) {
                        applicableTablespaces.add(currentSelectedTablespace);
                        applicableTablespaceNames.add(currentSelectedTablespace.getName());
                    }
                }

                // disable containers buttons in case there are no applicable tablespaces
                if (applicableTablespaces.size() > 0)
                    enableContainerButtons(true);
                else
                    enableContainerButtons(false);

                // These names become the combo items in order, and applicableTablespaceArray below
                // follows the same order.
                String[] applicableTablespaceNamesArray = new String[applicableTablespaceNames.size()];
                applicableTablespaceNamesArray = applicableTablespaceNames.toArray(applicableTablespaceNamesArray);
                tablespaceCombo.setItems(applicableTablespaceNamesArray);

                LUWTableSpace[] applicableTablespaceArray = applicableTablespaces.toArray(new LUWTableSpace[applicableTablespaces
                        .size()]);

                // for each applicable tablespace, put the container list into combo item data for later use
                for (int i = 0; i < applicableTablespaceArray.length; i++) {
                    LUWTableSpace currTbsp = applicableTablespaceArray[i];
                    String name = currTbsp.getName();
                    String type = null;
                    String state = null;

                    LUWDatabaseContainer[] tabs = (LUWDatabaseContainer[]) currTbsp.getContainers().toArray();
                    TbContainer[] containers = new TbContainer[tabs.length];

                    // tbspId starts as the loop index, but getValue returns 0 when the query finds
                    // no row, so the index survives only when the query throws.
                    int tbspId = i;
                    // Single quotes in the name are doubled so the SQL literal stays intact; for
                    // example, A'B becomes 'A''B'.
                    String tbspIdQuery = tbspInfoQuery + name.replace("'", "''") + "'";
                    try {
                        tbspId = this.getValue(((ICatalogObject) db).getConnection(), tbspIdQuery);
                    } catch (SQLException ex) {
                        Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                    }

                    for (int j = 0; j < tabs.length; j++) {
                        String path = tabs[j].getName();
                        type = tabs[j].getContainerType().getName();

                        // Size by unit: with K, 2048 becomes 2 and anything below 1024 becomes 0;
                        // with M the value is kept; with G, 3 becomes 3072; any other unit leaves
                        // 0.
                        long size = 0L;
                        int contSize = tabs[j].getSizeInPages();
                        UnitType ut = tabs[j].getSizeUnits();
                        if (ut.equals(UnitType.K_LITERAL))
                            size = (long) (contSize / 1024);
                        else if (ut.equals(UnitType.M_LITERAL))
                            size = (long) contSize;
                        else if (ut.equals(UnitType.G_LITERAL))
                            size = (long) (contSize * 1024);

                        // state is not assigned in this loop, so each container built here has a
                        // null state, and all containers of this table space share one tbspId.
                        containers[j] = new TbContainer(path, type, size, state, tbspId);
                    }

                    if (applicableTablespaceNamesArray != null) {
                        // The containers are stored under the combo item whose text equals this
                        // table space's name, which is the key the other handlers read back with
                        // getText.
                        for (int k = 0; k < applicableTablespaceNamesArray.length; k++) {
                            if (applicableTablespaceNamesArray[k].equals(name)) {
                                tablespaceCombo.setData(applicableTablespaceNamesArray[k], containers);
                            }
                        }
                    } else {
                        tablespaceCombo.setEnabled(false);
                        enableContainerButtons(false);
                        tsTree.setEnabled(false);
                    }

                }
            } else if (com1.equals(tablespaceCombo)) {
                // Choosing a table space allows adding at once, but change and remove wait until a
                // tree row is selected.
                tsTree.setEnabled(true);
                addButton.setEnabled(true);
                changeButton.setEnabled(false);
                removeButton.setEnabled(false);

                // The array stored by the image combo handler under this name.
                TbContainer[] containers = (TbContainer[]) com1.getData(com1.getText());

                /* Clear Current Tree Values */
                TreeItem[] currItems = tsTree.getItems();
                // Disposing every row, placeholder rows included, empties the tree before it is
                // rebuilt from the stored containers.
                for (int j = 0; j < currItems.length; j++) {
                    currItems[j].dispose();
                }

                /* Rebuild Tree Values */
                currItems = tsTree.getItems();
                String[] currPaths = new String[currItems.length];

                for (int i = 0; i < containers.length; i++) {
                    TreeItem container = new TreeItem(tsTree, SWT.NONE);
                    container.setText(new String[] { containers[i].getContName(),
                            IAManager.DB_RESTORE_CONTAINERS_STATE_ALTER_PENDING });
                    container.setData(containers[i]);
                    // Each call overwrites the table space number, so input ends up with the id
                    // shared by this table space's containers. With no containers, the previous
                    // number stays.
                    input.setTbspNum(containers[i].getTbspId());
                }

                // Paths are read back from the rebuilt tree in row order and sent to input.
                currItems = tsTree.getItems();
                currPaths = new String[currItems.length];
                for (int i = 0; i < currItems.length; i++) {
                    currPaths[i] = currItems[i].getText(0);
                }

                input.setContPaths(currPaths);

            }

        }

        /* Change and Remove Button Selectivity */
        if (tree != null) {
            // Change and remove are available only while a row is selected.
            if (tree.equals(tsTree)) {
                if (tree.getSelectionCount() == 0) {
                    changeButton.setEnabled(false);
                    removeButton.setEnabled(false);
                } else {
                    changeButton.setEnabled(true);
                    removeButton.setEnabled(true);
                }
            }
        }

        // After any selection the decorations are checked again, and the form is repacked to fit
        // changed combo contents.
        validateInput();
        l_Form.pack(true);

    }

    /**
     * Validates the input and shows or hides the error decorations accordingly.
     */
    public void validateInput() {

        /* Grab those field values */
        if (enable.getSelection()) {
            // Checks run only while redirection is on; a combo's text is its selected item, or
            // empty when nothing is selected.
            String imageText = imageCombo.getText();
            String tbText = tablespaceCombo.getText();

            /* Check Individual Values and show decorations if not present */
            if (imageText == null || imageText.equals("")) {
                // showHoverText shows the description at once instead of waiting for the mouse to
                // hover.
                imageDec.show();
                imageDec.showHoverText(imageDec.getDescriptionText());

            } else {
                imageDec.hide();
            }

            if (tbText == null || tbText.equals("")) {
                tbspDec.show();
                tbspDec.showHoverText(tbspDec.getDescriptionText());
            } else {
                tbspDec.hide();
            }

            /* Only if the image and tbText have values do we get to here */
            if (imageText != null && tbText != null && !imageText.equals("") && !tbText.equals(""))
            {
                // The tree is checked only when both combos have a value; otherwise its decoration
                // keeps its earlier state. Placeholder rows count as items here.
                TreeItem[] items = tsTree.getItems();
                if (items == null || items.length == 0) {
                    tsTreeDec.show();
                    tsTreeDec.showHoverText(tsTreeDec.getDescriptionText());
                } else {
                    tsTreeDec.hide();
                }
            }
        } else {
            /* Also Hide Decorations for those widgets part of the grouping if not Activated */
            imageDec.hide();
            tbspDec.hide();
            tsTreeDec.hide();

        }
    }

    /**
     * Helper method to get the tablespace id number associated with a given tablespace name.
     * 
     * @param conn
     *            Connection context run on
     * @param query
     *            Query that's being run
     * @return int The tablespace number desired
     * @throws SQLException
     */
    public int getValue(Connection conn, String query) throws SQLException {
        // Returns the first column of the last row, or 0 when there are no rows. The statement
        // from exec is closed in the finally block even when reading fails.
        ResultSet rsDbm = exec(conn, query);
        int tbspid = 0;
        try {
            while (rsDbm.next())
                tbspid = rsDbm.getInt(1);
        } finally {
            rsDbm.getStatement().close();
        }

        return tbspid;
    }

    /**
     * Reads column 2 of each row as a comma-separated list, trims each token, drops its first and
     * last character and keeps each name once, in order of first appearance. For example, 'TS1',
     * 'TS2' followed by 'TS2' gives TS1 and TS2.
     */
    public String[] getValues(Connection conn, String query) throws SQLException {
        ResultSet rsDbm = exec(conn, query);
        List<String> masterList = new ArrayList<String>();
        try {
            while (rsDbm.next()) {
                String tbsp = rsDbm.getString(2);
                StringTokenizer st = new StringTokenizer(tbsp, ",", false);
                while (st.hasMoreTokens()) {
                    String currentTableSpace = st.nextToken().trim();
                    // Each trimmed token needs at least two characters, since substring(1, length
                    // - 1) throws on anything shorter.
                    String currentWithoutSingleQuotes = currentTableSpace.substring(1, currentTableSpace.length() - 1);
                    if (!masterList.contains(currentWithoutSingleQuotes))
                        masterList.add(currentWithoutSingleQuotes);
                }

            }
        } finally {
            rsDbm.getStatement().close();
        }

        return masterList.toArray(new String[masterList.size()]);
    }

    /**
     * The statement is not closed here; the caller closes it once it has read the result
     * set.
     */
    public ResultSet exec(Connection conn, String command) throws SQLException {
        // The command text is run as given, on a plain Statement created from the supplied
        // connection.
        Statement stmt = conn.createStatement();
        ResultSet result = stmt.executeQuery(command);
        return result;
    }

    /**
     * Returns column 0 of each item in the given order; the array is empty when there are no
     * items.
     */
    public String[] getPaths(TreeItem[] items) {
        String[] paths = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            paths[i] = items[i].getText(0);
        }
        return paths;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {

        // Only selection and table space changes in the input are handled; other property names
        // are ignored.
        if (event.getProperty().equals("SELECTION_CHANGE")
                || event.getProperty().equals("TABLESPACE_CHANGE")) {
            if (!input.isPartitioned() && input.getNumberOfBackupImagesSelected() >= 1 && db != null
                    && input.isSystemManagedStorage()) {
                enable.setEnabled(true);
            } else {
                // When the conditions fail, the container widgets are disabled, the box is cleared
                // and the redirect flag in input is reset, so no redirection outlives a change of
                // images or table spaces. When they hold, the box is only enabled, and its
                // selection is kept.
                enableContainerWidgets(false);
                enable.setEnabled(false);
                enable.setSelection(false);
                input.setTbspContRedirect(false);
            }

            validateInput();
        }

    }

}
