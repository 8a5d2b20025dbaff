/*
 * Lists existing database connection profiles of one vendor and lets the user check which ones to
 * import as operator connections. createControl builds a check-box table and Select All and
 * Deselect All buttons. populateConnectionsList then scans the profile manager and turns each
 * qualifying profile into a five-element Vector through getConnectionInfo. It skips profiles whose
 * name, address and port already match an operator in the wizard's shared OperatorManager. The
 * page is complete only while at least one row is checked, which the wizard's canFinish relies on,
 * and the wizard later reads the checked Vectors by position.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The first wizard page
 */
public class ImportConnectionPage extends WizardPage 
{
    /**
     * Check-box table showing connectionsList; its checked elements are the Vectors the wizard
     * imports.
     */
    private CheckboxTableViewer listViewer;

    private IStructuredContentProvider contentProvider;

    private Button selectAllButton = null;

    private Button deselectAllButton = null;
    
    /**
     * Raw list of Vectors holding name, address, port, user and password at positions 0 to 4;
     * filled by populateConnectionsList and used directly as the viewer input.
     */
    private ArrayList connectionsList = new ArrayList();
    
    
    
    /**
     * The preferred table height.
     */
    private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;

    /**
     * The preferred table width.
     */
    private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;

    /**
     * A profile is offered only when its vendor property equals VENDOR and its version property
     * differs from VERSION, both compared ignoring case.
     */
    private static final String VENDOR="DB2 Classic Integration";
     private static final String VERSION="V9";

    /**
     * Constructor
     */
    public ImportConnectionPage(ImportConnectionWizard wizard) 
    {
        // Basic page settings
        super("NewConnectionPage"); //$NON-NLS-1$

        setTitle(Messages.ImportConnectionPage_1); 
        setDescription(Messages.ImportConnectionPage_2); 
    }

    /**
     * Create the page's UI content.
     * 
     */
    public void createControl(org.eclipse.swt.widgets.Composite parent) 
    {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout layout = LayoutUtilities.getDefaultPanelGridLayout();
        container.setLayout(layout);
        container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // newCheckList puts a check box on each row; checked rows, not selected ones, decide what
        // gets imported.
        listViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
        data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
        listViewer.getTable().setLayoutData(data);
        listViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
            public void selectionChanged(SelectionChangedEvent event) {
                // Completion is recomputed from the checked count, so Finish is enabled only while
                // at least one connection is checked.
                setPageComplete(listViewer.getCheckedElements().length != 0);
            }
        });
        listViewer.setLabelProvider(new ListLabelProvider());

        contentProvider = new ListContentProvider();
        listViewer.setContentProvider(contentProvider);

        Font font = parent.getFont();
        container.setFont(font);
        listViewer.getControl().setFont(font);
        // ViewerSorter orders rows by the text from ListLabelProvider, so the table is sorted by
        // connection name first.
        listViewer.setSorter(new ViewerSorter());
        
        // The buttons must exist before initializeViewer, which disables them when no connection
        // qualifies; in the reverse order the button fields would still be null there.
        addSelectionButtons(container);
        
        initializeViewer();

        setControl(container);
    }

    /**
     * Set a message. No error message is set.
     * 
     * @param message
     */
    private void updateMessage(String message) {
        setMessage(message);
        setErrorMessage(null);
        // Any non-null message marks the page incomplete, whatever is checked; only a null message
        // marks it complete.
        setPageComplete(message == null);
    }

    /**
     * Set a warning message. No error message is set.
     * 
     * @param message
     */
    private void updateWarning(String message) {
        setMessage(message, WizardPage.WARNING);
        setErrorMessage(null);
        // As in updateMessage, a warning leaves the page incomplete; initializeViewer uses this
        // for the empty list.
        setPageComplete(message == null);
    }

    private class ListLabelProvider extends LabelProvider implements ILabelProvider
    {

        public String getText(Object element) 
        {
            String s = ""; //$NON-NLS-1$
            // Elements are the Vectors from getConnectionInfo; for example name conn1, address
            // host1 and port 5001 give "conn1 [host1/5001]". Any other element gets an empty
            // label.
            if (element instanceof Vector)
            {
                StringBuffer sConInfo = new StringBuffer();
                sConInfo.append((String)((Vector)element).get(0));
                sConInfo.append(" ["); //$NON-NLS-1$
                sConInfo.append((String)((Vector)element).get(1));
                sConInfo.append("/"); //$NON-NLS-1$
                sConInfo.append((String)((Vector)element).get(2));
                sConInfo.append("]"); //$NON-NLS-1$
                return sConInfo.toString(); 
            }
            return s;
        }
    }

    private class ListContentProvider implements IStructuredContentProvider 
    {
        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
         */
        public Object[] getElements(Object inputElement) 
        {
            // The input is connectionsList, so this branch is the one taken and each Vector
            // becomes one row; any other input yields null.
            if (inputElement instanceof ArrayList)
            {
                ArrayList list = (ArrayList) inputElement;
                return list.toArray();
            }
            return null;
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
        {
        }
    }

    
    /**
     * Adds the Select All and Deselect All buttons to the dialog.
     * 
     * @param composite The parent composite to contain the buttons
     */
    private void addSelectionButtons(Composite composite) 
    {
        // Two-column row without margins that holds both buttons at the right end of the panel.
        Composite buttonComposite = new Composite(composite, SWT.RIGHT);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = 2;
        buttonComposite.setLayout(layout);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END
                | GridData.GRAB_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        // The grid data is set as layout data on the button row so the buttons are right-aligned.
        buttonComposite.setLayoutData(data);

        selectAllButton = new Button(buttonComposite, SWT.PUSH);
        selectAllButton.setText(Messages.ImportConnectionPage_3); 
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                listViewer.setAllChecked(true);
                // Completion is recomputed directly here; after checking every row it is true
                // whenever the list has any row.
                setPageComplete(listViewer.getCheckedElements().length != 0);
            }
        });
        GridData selectAllButtonGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
        selectAllButtonGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(selectAllButton);
        selectAllButton.setLayoutData(selectAllButtonGridData);
        deselectAllButton = new Button(buttonComposite, SWT.PUSH);
        deselectAllButton.setText(Messages.ImportConnectionPage_4); 
        deselectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                listViewer.setAllChecked(false);
                // With every row unchecked the checked count is zero, so the page becomes
                // incomplete.
                setPageComplete(listViewer.getCheckedElements().length != 0);
            }
        });
        GridData deselectAllButtonGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
        deselectAllButtonGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(deselectAllButton);
        deselectAllButton.setLayoutData(deselectAllButtonGridData);
    }    
    
    private void initializeViewer() 
    {
        // The list is filled before setInput so the first display shows every qualifying
        // connection.
        populateConnectionsList();
        listViewer.setInput(connectionsList);
        // With no candidates a warning is shown and both buttons are disabled, since there is
        // nothing to check.
        if (connectionsList.size()==0)
        {
            updateWarning(Messages.ImportConnectionPage_5); 
            selectAllButton.setEnabled(false); 
            deselectAllButton.setEnabled(false);
        }
        // Newly set input has no checked rows, so the page stays incomplete until the user checks
        // one.
        setPageComplete(listViewer.getCheckedElements().length != 0);
    }
    
    
    private void populateConnectionsList()
    {
        IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
        int totalProfiles = profiles.length;
        for (int profileCount = 0; profileCount < totalProfiles; profileCount++)
        {
            IConnectionProfile profile = profiles[profileCount];
            // Profiles without a managed connection of this type are skipped before their
            // properties are read.
            IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
            if (managedConnection != null)
            {
                Properties properties = profile.getBaseProperties();
                String vendor = (String)properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
                String version = (String)properties.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
                if (vendor.equalsIgnoreCase(VENDOR) && ! version.equalsIgnoreCase(VERSION)) 
                {
                    ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
                    
                    
                    Vector vConInfo = getConnectionInfo(connectionInfo, properties, profile.getName());
                    // A profile whose name, address and port already match an existing operator is
                    // left out of the list.
                    if (operConnIsNotExist(connectionInfo, vConInfo))
                        connectionsList.add(vConInfo);
                }
            }
        }
    }
    
    
    
    private boolean operConnIsNotExist(ConnectionInfo info, Vector vConInfo)
    {
        // getWizard returns the wizard that added this page; when it is null no duplicate check is
        // made and the connection counts as new.
        ImportConnectionWizard wizard = (ImportConnectionWizard)getWizard();
        if (wizard != null)
        {
            OperatorManager operatorManager = ImportConnectionWizard.getOperatorManager();
            // Lookup is by name only; exclusion then needs the same address and port too, so a
            // same-named operator elsewhere does not hide the profile.
            OperatorInfo operInfo = operatorManager.getOperatorInfo((String)vConInfo.get(0));
            if ((operInfo != null)
                    && (operInfo.getName().equals((String)vConInfo.get(0)))
                    && (operInfo.getAddress().equals((String)vConInfo.get(1)))
                    && (operInfo.getPort().equals((String)vConInfo.get(2))))
                return false;
        }
        return true;
    }


    protected CheckboxTableViewer getListViewer() {
        return listViewer;
    }


    protected void setListViewer(CheckboxTableViewer listViewer) {
        this.listViewer = listViewer;
    }


    /**
     * Fills the Vector in fixed order: 0 name, 1 address, 2 port, 3 user, 4 password. For example,
     * URL x:tcp/host1/5001:opt becomes host1/5001:opt after tcp/, then host1/5001 before the
     * colon, then host1 and 5001 split at the slash.
     */
    protected Vector getConnectionInfo(ConnectionInfo info, Properties properties, String name)
    {
        Vector vConInfo = new Vector();
        String url = (String)properties.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
        String user = (String)properties.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
        String password = (String)properties.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
        vConInfo.addElement(name);
        
        // Extract the address and port that follow "tcp/"
        int i = url.indexOf("tcp/"); //$NON-NLS-1$
        if (i > -1)
        {
            // i+4 skips the four characters of "tcp/".
            url = url.substring(i+4, url.length());
        }
        // Without "tcp/" this search runs on the whole URL, so everything from its first colon on
        // is dropped.
        i = url.indexOf(":"); //$NON-NLS-1$
        if (i > -1)
        {
            url = url.substring(0, i);
        }
        // Without a "/" an empty address and port are added, so user and password stay at positions
        // 3 and 4 for the positional reads in the wizard.
        i = url.indexOf("/"); //$NON-NLS-1$
        if (i > -1)
        {
            // Only the first slash splits; any further slash stays in the port text.
            vConInfo.addElement(url.substring(0, i));
            vConInfo.addElement(url.substring(i+1, url.length()));
        }
        else
        {
            vConInfo.addElement(""); //$NON-NLS-1$
            vConInfo.addElement(""); //$NON-NLS-1$
        }
        // User and password are stored as read and may be null; the wizard tests position 4 for
        // null.
        vConInfo.addElement(user);
        vConInfo.addElement(password);
        return vConInfo;
    }
}
