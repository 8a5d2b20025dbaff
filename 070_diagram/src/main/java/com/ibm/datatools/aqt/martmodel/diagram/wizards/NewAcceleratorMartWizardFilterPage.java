/*
 * Shows the schemata and tables of the database picked on the wizard's connection page as a
 * checked, filterable tree, and reports which of them the user kept. Loading happens in
 * handlePageActivation, which runs when the wizard dialog switches to this page or when the
 * Connect button is pressed. It reads the profile from NewAcceleratorMartWizardSecondPage and
 * fills the tree from DatabaseCache. It then switches the widgets to the connected layout through
 * setState and, if setResource stored a resource, preselects the matching entries. Each check
 * change, Select all and Deselect all refreshes the selected-table count and the wizard buttons,
 * so isPageComplete can hold the wizard back while nothing is checked.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.DBObjTreeFilterUtilities;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.statushandlers.StatusManager;

public class NewAcceleratorMartWizardFilterPage extends WizardPage 
{
    /**
     * Starts DISCONNECTED, so the first successful load in handlePageActivation goes through
     * setState's CONNECTED branch and reveals the tree.
     */
    private State mState = State.DISCONNECTED;
    private EventHandler mEventHandler = new EventHandler();
    /**
     * Profile whose schemata are in the tree; it is assigned only after a load succeeds, so the
     * early return in handlePageActivation matches only a profile that actually filled the tree.
     */
    private IConnectionProfile mDBConnectionProfile;
    private TreeViewerTextFilter mFilterPane;
    private TextFilterContainerCheckedTreeViewer mTreeViewer;
    private Text mTabelsSelectedText;
    private Label mTabelsSelectedLabel;
    private Button mConnectButton;
    private IResource mRes;
    /**
     * Set on the first activation and never cleared; until then isPageComplete and
     * getUseAllSchemas answer as if nothing had been filtered.
     */
    private boolean wasActivated;

    private enum State
    {
        CONNECTED, DISCONNECTED
    };
    public NewAcceleratorMartWizardFilterPage(String pageName) {
        super(pageName);
    }
    /**
     * Returns false only once the page has been shown and the viewer's getBackupLeafCount is zero
     * or less. A wizard that never visits this page can still finish, while a visited page with no
     * table checked blocks it.
     */
    public boolean isPageComplete()
    {
        if (wasActivated && mTreeViewer.getBackupLeafCount() <=0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    public void createControl(Composite parent) {
        this.setTitle(AqtWizardMessages.PRESELECT_TABLES_AND_SCHEMATA);
        this.setMessage(AqtWizardMessages.PRESELECT_TABLES_AND_SCHEMATA_MSG);

        ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

        Composite scrolledContentsComp = new Composite(sc,SWT.NONE);

        GridLayout mainLayout = new GridLayout();
        scrolledContentsComp.setLayout(mainLayout);

        mFilterPane = new TreeViewerTextFilter(scrolledContentsComp,SWT.NONE, true);
        // The filter pane, the tree and the count label start hidden and are revealed by setState
        // once a schema list has loaded.
        mFilterPane.setVisible(false);
        GridData filterPaneData = new GridData(GridData.FILL, 
                GridData.FILL, 
                true, 
                false);
        mFilterPane.setLayoutData(filterPaneData);
        // Schema objects are the roots and BaseTable objects the leaves that TreeContentProvider
        // returns for this viewer.
        mTreeViewer = new TextFilterContainerCheckedTreeViewer(
                scrolledContentsComp,
                mFilterPane,
                Schema.class,
                BaseTable.class);
        mTreeViewer.setContentProvider(new TreeContentProvider());
        mTreeViewer.setLabelProvider(new TreeLabelProvider());
        mTreeViewer.getTree().setVisible(false);
        GridData testData = new GridData(GridData.FILL, GridData.FILL, true,true);
        mTreeViewer.getTree().setLayoutData(testData);
        mTreeViewer.addCheckStateListener(new ICheckStateListener(){

            // Copies a check on a top-level schema item onto each of its direct table items. Only
            // root items are compared, by identity with the event element, so checking a single
            // table changes no other item here; the count is refreshed in either case.
            public void checkStateChanged(CheckStateChangedEvent event) 
            {
                for (TreeItem item : mTreeViewer.getTree().getItems())
                {
                    if (item.getData() == event.getElement())
                    {
                        for (TreeItem item2 : item.getItems())
                        {
                            item2.setChecked(event.getChecked());
                        }
                    }
                }
                updateTablesSelectedLabel();
            }

        });
        // Select all and Deselect all each refresh the count and the wizard buttons once pressed;
        // default and normal selection are handled the same way.
        mFilterPane.getSelectAllButtonFilter().addSelectionListener(new SelectionListener()
        {

            public void widgetDefaultSelected(SelectionEvent arg0) {
                updateTablesSelectedLabel();
            }

            public void widgetSelected(SelectionEvent arg0) {
                updateTablesSelectedLabel();
            } 
        }); 
        mFilterPane.getDeselectAllButtonFilter().addSelectionListener(new SelectionListener()
        {

            public void widgetDefaultSelected(SelectionEvent arg0) {
                updateTablesSelectedLabel();
            }

            public void widgetSelected(SelectionEvent arg0) {
                updateTablesSelectedLabel();

            }

        }); 


        mFilterPane.setTreeViewer(mTreeViewer);
        Composite comp = new Composite(scrolledContentsComp,SWT.NONE);
        GridLayout labelLayout = new GridLayout(2,false);
        comp.setLayout(labelLayout);
        mTabelsSelectedLabel = new Label(comp,SWT.NONE);
        mTabelsSelectedLabel.setText(AqtWizardMessages.NUMBER_OF_SELECTED_TABLES);
        mTabelsSelectedText = new Text(comp,SWT.READ_ONLY);
        mTabelsSelectedText.setBackground(scrolledContentsComp.getBackground());
        mTabelsSelectedLabel.setVisible(false);
        mTabelsSelectedLabel.setText(NLS.bind(AqtWizardMessages.NUMBER_OF_SELECTED_TABLES, new Integer(0)));
        GridData labelData = new GridData(GridData.FILL, 
                GridData.FILL,
                true,
                false);
        mTabelsSelectedLabel.setLayoutData(labelData);
        mConnectButton = new Button(scrolledContentsComp,SWT.PUSH);
        mConnectButton.setText(AqtWizardMessages.CONNECTPPP);
        mConnectButton.addSelectionListener(mEventHandler);

        // The page-change listener is attached only when the container is a WizardDialog at the
        // time the control is created; in any other container the tree loads only through the
        // Connect button.
        IWizard wizard = this.getWizard();
        if (wizard!= null)
        {
            IWizardContainer container = wizard.getContainer();
            if (container instanceof WizardDialog)
            {
                WizardDialog dialog = (WizardDialog) container;
                dialog.addPageChangedListener(mEventHandler);

            }
        }

        // Put the page contents into the scrollable pane
        sc.setContent(scrolledContentsComp);
        // The minimum size is taken from the contents' preferred size at creation. Below it scroll
        // bars appear, and above it the contents stretch to fill the pane.
        sc.setMinSize(scrolledContentsComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, scrolledContentsComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        // The scrollable pane is the top control of this page
        setControl(sc);


    }
    /**
     * Writes the viewer's getBackupLeafCount into the read-only count field, then asks the
     * container to re-evaluate its buttons, which queries isPageComplete again. The page must
     * belong to a wizard that has a container, because both are dereferenced.
     */
    public void updateTablesSelectedLabel()
    {
        mTabelsSelectedText.setText(String.valueOf(mTreeViewer.getBackupLeafCount()));
        getWizard().getContainer().updateButtons();
    }

    /**
     * Delegates to isAllChecked only once the page has been shown, since before that the tree may
     * never have received any input.
     */
    public boolean getUseAllSchemas() {
        if (wasActivated)
        {
            return mTreeViewer.isAllChecked(); 
        }
        else
        {
            return true; // Page was never shown, so nothing was filtered.
        }
    }

    public String[] getUsedSchemaPlusTableNames() {
        return mTreeViewer.getUsedRootPlusleafNames();
    }
    /**
     * Builds the tree: the input is a Schema array whose sorted entries become the roots, and each
     * schema's children come from DatabaseCache.
     */
    private static class TreeContentProvider implements ITreeContentProvider
    {

        /**
         * For a Schema, get all existing tables.
         */
        public Object[] getChildren(Object parentElement)
        {
            // Non-schema elements, and schemata whose cached table list is null or empty, fall
            // through to a new empty array, so the viewer never receives null.
            Object[] children = (Object[]) null;
            if (parentElement instanceof Schema)
            {
                BaseTable[] tablesAsArray = DatabaseCache.getTableList((Schema)parentElement);
                if (tablesAsArray != null &&
                        tablesAsArray.length > 0)
                {
                    // Sorts tables in place by case-insensitive name, e.g. ORDERS, customers and
                    // Items come out as customers, Items, ORDERS.
                    Arrays.sort(tablesAsArray, ENamedElementComparator.SINGLETON);
                    children = tablesAsArray;
                }
            }
            if (children == null) {
                children = new Object[] {};
            }
            return children;
        }

        public Object[] getElements(Object inputElement) {
            // The input must be a Schema array or null, since anything else fails the cast. Null
            // yields an empty tree; otherwise the array itself is sorted in place and returned.
            Schema[] schemaAsArray = (Schema[]) inputElement;
            if (schemaAsArray == null)
            {
                schemaAsArray = new Schema[] {};
            }
            else
            {
                Arrays.sort(schemaAsArray, ENamedElementComparator.SINGLETON);
            }
            return schemaAsArray;
        }

        public Object getParent(Object element) 
        {
            // No parent links are tracked, so the viewer cannot walk upward from a table to its
            // schema through this provider.
            return null;
        }

        /**
         * Answers from the schema model's getTables list rather than from DatabaseCache as
         * getChildren does; only schemata with a non-null, non-empty list report children.
         */
        public boolean hasChildren(Object element) 
        {
            boolean ret = false;

            if (element instanceof Schema)
            {
                Schema schema = (Schema) element;
                EList<BaseTable> tables = schema.getTables();
                if (tables != null && !tables.isEmpty())
                {
                    ret = true;
                }
            }
            return ret;
        }
        public void dispose() {
        }
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

    }
    void handlePageActivation()
    {
        wasActivated = true;
        IConnectionProfile selConProf  = getSelectedConnectionProfile();

        // Activation needs a profile selected on the connection page; without one an unchecked
        // exception escapes to whichever event triggered the call.
        if (selConProf == null)
            throw new RuntimeException("selConProf is null");
        if (selConProf == mDBConnectionProfile && State.CONNECTED == mState)
        {
            // Already connected to the same profile
            return;
        }

        DatabaseCache dbCache = DatabaseCache.getInstance(selConProf);

        // While the cache for the profile reports that it is not initialized, the page keeps its
        // current state. In the DISCONNECTED state the Connect button stays visible, so pressing
        // it runs this method again.
        if (dbCache.isInitialized(true,true) == false)
        {
            return; // Nothing to show until the cache is initialized.
        }
        Schema[] schemaList = dbCache.getSchemaList();
        // The count is refreshed right after the new input is set, so it reflects the new database
        // rather than the previous one.
        mTreeViewer.setInput(schemaList);
        updateTablesSelectedLabel();

        setState(State.CONNECTED);
        mDBConnectionProfile = selConProf; // Now we are connected to a new database

        if (mRes != null)
        {
            // Preselect the schemata and tables of the stored resource.
            try
            {
                // Runs on the already filled viewer and repeats on every reload for a new profile.
                // A CoreException is reported through the status manager and does not undo the
                // load.
                DBObjTreeFilterUtilities.selectSchemataAndTable(mRes, selConProf,mTreeViewer);
                updateTablesSelectedLabel();
            }
            catch (CoreException e)
            {
                StatusManager.getManager().handle(e.getStatus());
            }
        }

    }

    /**
     * We store a resource which we can inspect and handle after we are presented
     * with tables names and schemas.
     * @param resource
     */
    void setResource(IResource resource) {
        mRes = resource;

    }

    /**
     * One listener serves both the wizard's page changes and the Connect button, and both lead
     * into handlePageActivation.
     */
    private class EventHandler implements IPageChangedListener, SelectionListener
    {
        public EventHandler()
        {
        }

        public void pageChanged(PageChangedEvent event) 
        {
            Object obj = event.getSelectedPage();
            // Only a switch to this page loads data; switches to any other page are ignored.
            if (obj == NewAcceleratorMartWizardFilterPage.this)
            {
                handlePageActivation();
            }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
            //Ignore
        }

        public void widgetSelected(SelectionEvent e) {
            handlePageActivation();
        }
    }

    /**
     * Takes the first NewAcceleratorMartWizardSecondPage among the wizard's pages and returns its
     * selection. Returns null when there is no wizard, when the wizard has no such page, or when
     * that page itself returns null.
     */
    private IConnectionProfile getSelectedConnectionProfile()
    {
        IConnectionProfile ret = null;
        IWizard wizard = getWizard();
        if (wizard!= null)
        {
            for (IWizardPage page: wizard.getPages())
            {
                if (page instanceof NewAcceleratorMartWizardSecondPage)
                {
                    NewAcceleratorMartWizardSecondPage secondPage = (NewAcceleratorMartWizardSecondPage)page;
                    ret = secondPage.getSelectedConnectionProfile();
                    break;
                }
            }
        }
        return ret;
    }

    private void setState(State state)
    {
        // A call with the current state does nothing, so repeated activations do not touch the
        // widgets.
        if (state == mState)
        {
            return;
        }
        switch(state)
        {
        case CONNECTED:
            // The connected layout hides the Connect button and shows the filter pane, the tree,
            // the count label and the count field.
            mConnectButton.setVisible(false);
            mFilterPane.setVisible(true);
            mTreeViewer.getTree().setVisible(true);
            mTabelsSelectedLabel.setVisible(true);
            mTabelsSelectedText.setVisible(true);
            break;
        case DISCONNECTED:
            mConnectButton.setVisible(true);
            mTreeViewer.getTree().setVisible(false);
            mFilterPane.setVisible(false);
            mTabelsSelectedText.setVisible(false);
            mTabelsSelectedText.setVisible(false);
            break;
        }
        mState = state;
    }

    private static class ENamedElementComparator implements Comparator<ENamedElement>
    {
        public final static ENamedElementComparator SINGLETON = new ENamedElementComparator();
        @Override
        public int compare(ENamedElement arg0, ENamedElement arg1) 
        {
            // Case-insensitive name order, so "abc" sorts before "Bcd"; both names must be
            // non-null because compareToIgnoreCase throws on null.
            return arg0.getName().compareToIgnoreCase(arg1.getName());
        }
    };
    private static class TreeLabelProvider extends LabelProvider
    {
        @Override
        public Image getImage(Object element) 
        {
            // Icons come from the Data Tools image service for whatever element is passed, schema
            // or table.
            return IDataToolsUIServiceManager.INSTANCE.getImageService(element);
        }

        @Override
        public String getText(Object element) 
        {
            if (element instanceof Schema)
            {
                return ((Schema) element).getName();
            }
            else if (element instanceof BaseTable)
            {
                BaseTable table = (BaseTable) element;
                // Tables carry their schema as a prefix, e.g. table ORDERS in schema SALES shows
                // as SALES.ORDERS; the table's getSchema must not return null.
                return table.getSchema().getName() + "." + table.getName();
            }
            else
            {
                return "";
            }
        }
    }


}
