package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.model.DeleteHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.InsertHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.UpdateHelper;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.provider.SQLWizardSchemaItemProviderAdapterFactory;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import com.ibm.datatools.sqlwizard.views.SWTreeViewer;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import com.ibm.db.models.sql.query.provider.SQLQueryItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/*
 * This class implements a one table From clause selection composite
 * 
 * The table selection is displayed by a tree viewer that provides access to SQL storage models.
 * 
 * From clause selection can be done through this notebook page in a one table selection manner.
 */
public class SQLWizardNBOneTable extends Composite implements Observer {

    // Tree Viewer for SQL storage models
    TreeViewer treeViewer;

    // EMF generated facilities for building viewers
    AdapterFactoryContentProvider contentProvider;

    // EMF generated facilities for building viewers
    AdapterFactoryLabelProvider labelProvider;

    // Button for adding selected table to From Clause
    Button addTablePB;

    // Button for removing selected table from From Clause
    Button removeTablePB;

    // SQL Storage model adapter factory
    SQLWizardSchemaItemProviderAdapterFactory adapterFactory;

    // notebook page that own this box, needed for getting the From Clause model
    SQLWizardEmbeddedNotebookPage notebookPage;

    // widget for showing the From Clause selection
    Text fromTable;

    // keep the current type of statement
    //	2 -> INSERT
    //	3 -> UPDATE
    //	4 -> DELETE
    int statementType;

    /*
     * Constructor
     * 
     * Create the UI box
     * 
     * @param parent This composite parent
     * @param notebook This composite owner
     * 
     */
    public SQLWizardNBOneTable(Composite parent, SQLWizardEmbeddedNotebookPage notebook) {
        super(parent, SWT.NONE);

        notebookPage = notebook;

        GridLayout l = new GridLayout();
        l.verticalSpacing = 10;

        this.setLayout(l);

        // The composite uses a plain GridData with no fill, so its size comes from its children,
        // including the 300-pixel width hint of the description label.
        this.setLayoutData(new GridData());

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        // Description
        Label descriptionText = new Label(this, SWT.WRAP);
        descriptionText.setText(Messages.datatools_sqlwizard_NBOneTable_description);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 300;
        descriptionText.setLayoutData(data);

        // Assist Composite
        Composite assistComposite = new Composite(this, SWT.NONE);
        l = new GridLayout();
        l.numColumns = 3;

        assistComposite.setLayout(l);

        data = new GridData();
        assistComposite.setLayoutData(ViewUtility.createFill());

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(assistComposite, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        // Composite containing the Tree viewer for SQL storage model
        Composite container = new Composite(assistComposite, SWT.NONE);

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        l = new GridLayout();
        l.horizontalSpacing = 0;
        l.verticalSpacing = 5;
        l.marginWidth = 0;
        l.marginHeight = 0;
        container.setLayout(l);
        container.setLayoutData(ViewUtility.createFill());

        Label label = new Label(container, SWT.NONE);
        label.setText(Messages.datatools_sqlwizard_NBTables_available);
        Tree treeWidget = new Tree(container, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.widthHint = 50;
        gd.heightHint = 50;
        treeWidget.setLayoutData(gd);
        // The tree is created SWT.SINGLE, so at most one item can be selected; addSelectedTables
        // still reads only the first entry of the selection array.
        treeViewer = new SWTreeViewer(treeWidget);
        ArrayList adapterFactoryList = new ArrayList();
        // Tree expansion events go to TreeExpansionEventHandler, separate from the selection
        // listener below that refreshes the button state.
        treeWidget.addTreeListener(new TreeExpansionEventHandler());

        // The schema adapter factory wraps the query item provider factory, and both the label and
        // content providers are built on it, so tree text and children come from the same factory.
        adapterFactoryList.add(new SQLQueryItemProviderAdapterFactory());
        adapterFactory = new SQLWizardSchemaItemProviderAdapterFactory(adapterFactoryList);

        labelProvider = new AdapterFactoryLabelProvider(adapterFactory);
        treeViewer.setLabelProvider(labelProvider);

        contentProvider = new AdapterFactoryContentProvider(adapterFactory);
        treeViewer.setContentProvider(contentProvider);

        treeViewer.getTree().addSelectionListener(new SelectionAdapter() {

            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
             * .swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                // Each selection change re-evaluates Add, because only Table nodes may be added.
                enableDisablePushButtons();
            }
        });

        // Composite containing the ADD and DELETE pushbuttons
        Composite buttonsContainer = new Composite(assistComposite, SWT.NONE);
        l = new GridLayout();
        l.verticalSpacing = 10;
        buttonsContainer.setLayout(l);

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(buttonsContainer, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        addTablePB = new Button(buttonsContainer, SWT.PUSH);
        addTablePB.setText("   >   "); //$NON-NLS-1$
        addTablePB.setToolTipText(Messages.datatools_sqlwizatd_NBOneTable_addone_tooltip);
        addTablePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
        addTablePB.addSelectionListener(new SelectionAdapter() {

            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
             * .swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                addSelectedTables();
            }

        });

        // Register help for this button
        PlatformUI.getWorkbench().getHelpSystem().setHelp(addTablePB, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        Composite removeButtonContainer = new Composite(buttonsContainer, SWT.NONE);
        removeButtonContainer.setLayout(new GridLayout());

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(removeButtonContainer, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        removeTablePB = new Button(removeButtonContainer, SWT.PUSH);
        removeTablePB.setText("   <   "); //$NON-NLS-1$
        removeTablePB.setToolTipText(Messages.datatools_sqlwizard_NBOneTable_removeone_tooltip);
        removeTablePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
        removeTablePB.addSelectionListener(new SelectionAdapter() {

            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
             * .swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                removeSelectedTables();
            }

        });

        // Register help for this button
        PlatformUI.getWorkbench().getHelpSystem().setHelp(removeTablePB, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        // Composite containing the already selected tables

        Composite containerList = new Composite(assistComposite, SWT.NONE);
        l = new GridLayout();
        l.horizontalSpacing = 0;
        l.verticalSpacing = 5;
        l.marginWidth = 0;
        l.marginHeight = 0;
        containerList.setLayout(l);
        containerList.setLayoutData(ViewUtility.createFill());

        // Register help for this composite
        PlatformUI.getWorkbench().getHelpSystem().setHelp(containerList, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        label = new Label(containerList, SWT.NONE);
        label.setText(Messages.datatools_sqlwizard_NBOneTable_selectedone);
        // The field is read-only, so it changes only through the Add and Remove buttons and always
        // shows the table last added.
        fromTable = ViewUtility.createTextField(containerList, 50);
        fromTable.setEditable(false);

        // Register help for this text field
        PlatformUI.getWorkbench().getHelpSystem().setHelp(fromTable, "com.ibm.datatools.sqlwizard.sqlz0505"); //$NON-NLS-1$

        // update buttons status
        enableDisablePushButtons();
    }

    /*
     * addSelectedTables
     * 
     * Honor the first user selected table and add it to the underneath SQL model
     */
    void addSelectedTables() {
        // get the tables selected in the tree dialog
        TreeItem[] tableSelected = treeViewer.getTree().getSelection();
        TreeItem item = null;

        QueryInsertStatement iEm;
        QueryUpdateStatement uEm;
        QueryDeleteStatement dEm;

        // statementType is only set in initialize(); before that call it stays 0, so the default
        // branch runs and no table is added to the model.
        switch (statementType) {

        case 2:

            iEm = (QueryInsertStatement) notebookPage.getSQLModel();

            // An empty tree selection leaves the model and the text field unchanged; only the
            // first selected item counts, and only when it wraps a Table.
            if (tableSelected.length > 0) {
                item = tableSelected[0];
                SWItemProvider itemProvider = (SWItemProvider) item.getData();
                if (itemProvider.getMyObject() instanceof Table) {
                    String tableName = itemProvider.getText();
                    // The text field is filled before the model is updated, so
                    // enableDisablePushButtons at the end sees a table as chosen and swaps Add off
                    // and Remove on.
                    fromTable.setText(tableName);
                    // call helper to set build the policy objects for the model
                    SQLWizardPagesAssist.getInstance().addTableToStatement(iEm,
                            (Table) itemProvider.getMyObject());
                }
            }
            break;

        case 3:

            uEm = (QueryUpdateStatement) notebookPage.getSQLModel();

            if (tableSelected.length > 0) {
                item = tableSelected[0];
                SWItemProvider itemProvider = (SWItemProvider) item.getData();
                if (itemProvider.getMyObject() instanceof Table) {
                    String tableName = itemProvider.getText();
                    fromTable.setText(tableName);
                    // call helper to set build the policy objects for the model
                    SQLWizardPagesAssist.getInstance().addTableToStatement(uEm,
                            (Table) itemProvider.getMyObject());
                }
            }
            break;

        case 4:

            dEm = (QueryDeleteStatement) notebookPage.getSQLModel();

            if (tableSelected.length > 0) {
                item = tableSelected[0];
                SWItemProvider itemProvider = (SWItemProvider) item.getData();
                if (itemProvider.getMyObject() instanceof Table) {
                    String tableName = itemProvider.getText();
                    fromTable.setText(tableName);
                    // call helper to set build the policy objects for the model
                    SQLWizardPagesAssist.getInstance().addTableToStatement(dEm,
                            (Table) itemProvider.getMyObject());
                }
            }
            break;
        default:
            break;
        }

        // The page is marked complete here only for DELETE; for INSERT and UPDATE, picking a table
        // does not complete the page from this composite.
        if (notebookPage.getSQLModel() instanceof QueryDeleteStatement) {
            notebookPage.setPageComplete(true);
        }
        // Enable/Disable pushbuttons
        enableDisablePushButtons();
    }

    /*
     * enableDisablePushButtons
     * 
     * Activate push buttons depending on the pages state
     */
    void enableDisablePushButtons() {

        // The Remove button and the Add button are driven by this one flag: an empty text field
        // means no table is chosen yet, so only Add can be enabled; any text means a table is
        // held, so only Remove can be enabled. The empty check runs before the null check, so a
        // null text would fail on compareTo before the null test is reached.
        boolean allDisabled = ((fromTable.getText().compareTo("") == 0) || (fromTable.getText() == null));

        // REMOVE pushbutton
        removeTablePB.setEnabled(!allDisabled);

        // ADD pushbutton
        boolean tableSelected = false;

        TreeItem[] tableSelForClause = treeViewer.getTree().getSelection();
        for (int i = 0; i < tableSelForClause.length; i++) {
            SWItemProvider itemProvider = (SWItemProvider) tableSelForClause[i].getData();
            if (itemProvider.getMyObject() instanceof Table) {
                tableSelected = true;
                break;
            }
        }

        // there is a table selected in the tree
        addTablePB.setEnabled(allDisabled && tableSelected);
    }

    /*
     * initialize()
     * 
     * Initialize this box turning to be the observer for the SQL model and initializing the treeViewer
     */
    public void initialize() {
        // Get the dynamic database item provider
        SWItemProvider itemProvider = SQLWizardPagesAssist.getInstance()
                .getRDBDatabaseItemProvider();

        // Set the invisible root
        treeViewer.setInput(itemProvider);

        // From here on this composite receives update() calls from the shared assist object, which
        // it uses to expand tree nodes.
        SQLWizardPagesAssist.getInstance().addObserver(this);

        // get the type of statement the user has selected
        statementType = ((SQLWizardEmbeddedPages) notebookPage.getWizard())
                .getMethodPage().getStatementType();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object param) {
        // Only notifications carrying a TreeItem are handled; any other parameter from the
        // observed assist object is ignored.
        if (param instanceof TreeItem) {
            SWItemProvider itemProvider = (SWItemProvider) ((TreeItem) param)
                    .getData();
            // Column nodes are leaves in the storage model, so expanding them is skipped; any
            // other node is expanded through all levels (-1) and the viewer refreshed so new
            // children show up.
            if (!(itemProvider.getMyObject() instanceof Column)) {
                treeViewer.expandToLevel(itemProvider, -1);
                treeViewer.refresh();
            }
        }
    }

    /*
     * removeSelectedTables
     * 
     * Removes the table from the statement and clears the selection box
     */
    void removeSelectedTables() {
        // remove string from the FROM text box
        fromTable.setText("");

        QueryInsertStatement iEm;
        QueryUpdateStatement uEm;
        QueryDeleteStatement dEm;

        switch (statementType) {

        case 2:

            // get the insert EModel from the composite
            iEm = (QueryInsertStatement) notebookPage.getSQLModel();

            // For INSERT the target table is cleared on the statement itself before the helper
            // runs; UPDATE and DELETE leave the whole removal to their helpers.
            iEm.setTargetTable(null);

            InsertHelper.removeTableFromStatement(iEm);
            break;

        case 3:

            // get the update EModel from the composite
            uEm = (QueryUpdateStatement) notebookPage.getSQLModel();

            UpdateHelper.removeTableFromStatement(uEm);

            break;

        case 4:

            // get the delete EModel from the composite
            dEm = (QueryDeleteStatement) notebookPage.getSQLModel();

            DeleteHelper.removeTableFromStatement(dEm);

            break;
        default:
            break;
        }

        // Enabled / Disable pushbuttons
        enableDisablePushButtons();
    }

    /*
     * tableSelected
     * 
     * returns true if the a table has been set already
     * 
     * @return boolean
     */
    boolean tableSelected() {
        // Like the button logic, an empty text field means no table has been chosen; this reads
        // the widget, not the SQL model.
        if ((fromTable.getText() == null) || fromTable.getText().equals("")) //$NON-NLS-1$
            return false;

        return true;
    }
}
