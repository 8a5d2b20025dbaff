/*
 * Shows a searchable, alphabetical list of the top-level folders of one database and, when the
 * user runs a choice, passes that folder to the administration explorer's selection listener, then
 * closes. Construction finds the database from the active object list editor's connection or,
 * failing that, from the root of the first selected SQL object, and builds a sorted array of
 * TreeContent wrappers. createDialogArea builds the FilteredTree and sets that array as input.
 * Selecting a node stores it in selected and enables Run, while Run or a double-click calls
 * runPressed, which acts only on a TreeContent selection.
 */
package com.ibm.datatools.dse.ui.internal.dialog.query;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.AllFlatFoldersContentProvider;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * This class is used to provide a dialog to present top level folders for the current selected object list table,
 * and the user can choose one folder to be shown in Admin explorer view.
 *
 */
public class CustomQueryDialog extends Dialog {
    /**
     * PatternFilter subclass that gives the FilteredTree its text matching on the labels.
     */
    class NamePatterFilter extends PatternFilter {
    }

    /**
     * This class is used to store Flatfolder and its ID in Tree.
     *
     */
    class TreeContent implements Comparable<TreeContent> {
        /**
         * Simple class name of the folder's runtime type, taken from getFolderId.
         */
        String id;

        FlatFolder folder;

        TreeContent subFolder;

        /**
         * Constructor
         * 
         * @param folder
         */
        public TreeContent(FlatFolder folder) {
            this.folder = folder;
            id = getFolderId(folder);
        }

        /**
         * Case-insensitive order on folder names, so "Indexes", "tables" and "Views" sort in that
         * order under Collections.sort.
         */
        public int compareTo(TreeContent other) {
	    return folder.getName().compareToIgnoreCase(other.folder.getName());
        }
    }

    /** The containment service */
    private static final ContainmentService containmentService = (ContainmentService) RDBCorePlugin
            .getDefault().getContainmentService();

    /**
     * Label returned for any element that is not a TreeContent.
     */
    private static final String EMPTY = ""; //$NON-NLS-1$

    /**
     * Object list editor active at construction time; its model context supplies the connection
     * info.
     */
    private ObjectListEditor editor;

    /** Selected data object */
    private List<SQLObject> selectedSqlObjects;

    /** Selected Folder Tree */
    private TreeContent[] treeNodes;

    /** Selected Item in Tree */
    private Object selected;

    /** Given database */
    private Database database;

    /** Tree to present folders */
    private FilteredTree tree;

    /**
     * Viewer inside the FilteredTree; it stays null until createFolderTree runs, so setInput must
     * come after that call.
     */
    private TreeViewer treeViewer;

    /**
     * Constructor
     * 
     */
    public CustomQueryDialog(Shell shell, List<SQLObject> selected, String vendor) {
    	// Both fields are set before initializeContent, which reads the editor and the selected
    	// objects.
    	super(shell);
        selectedSqlObjects = selected;
        // initializeInput dereferences this without a null check, so an active object list editor
        // is required when the dialog is built.
        editor = Utility.getActiveObjectListEditor();
        initializeContent();
    }

    /**
     * Initializes the content customization list.
     */
    private void initializeContent() {
        // Initialize the contents for the currently active object list.
        initializeInput();
        // Must run after initializeInput, because the fallback to the selection applies only while
        // database is still null.
        initializeContentFolders();
    }

    private void initializeInput() {
        ConnectionInfo connInfo = editor.model.context.getConnectionInfo();
        // With no connection info, database stays null and the selection-based fallback is used.
        if (connInfo == null) return;
        // Only a profile that is not disconnected yields the shared database; otherwise database
        // stays null.
        int state = connInfo.getConnectionProfile().getConnectionState();
        if (state != IConnectionProfile.DISCONNECTED_STATE)
            database = connInfo.getSharedDatabase();
    }

    /**
     * Initializes the content folder sections.
     */
    private void initializeContentFolders() {
        Database db = database;
        if (db == null) {
            // With no database and no selected objects, treeNodes stays null and the viewer
            // receives null as input.
            if (selectedSqlObjects == null || selectedSqlObjects.size() < 1) return;
            // The containment root of the first selected object is taken as its database; the cast
            // fails if that root is some other type.
            db = (Database) containmentService.getRootElement(selectedSqlObjects.get(0));
        }
        List<TreeContent> contents = new ArrayList<TreeContent>();
        AllFlatFoldersContentProvider flatFolderProvider = new AllFlatFoldersContentProvider();
        FlatFolder[] flatFolders = flatFolderProvider.getAllFolderChildren(db);

        for (FlatFolder folder : flatFolders) {
            contents.add(new TreeContent(folder));
        }

        Collections.sort(contents);
        // The sorted array becomes the viewer input in createDialogArea.
        treeNodes = contents.toArray(new TreeContent[contents.size()]);
    }

    /**
     * Creates the dialog area.
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        getShell().setText(IAManager.CustomQueryDialog_ShowInObjectListDialogTitle);
        Composite container = parent;

        Composite _dialogArea = new Composite(parent, SWT.NONE);
        GridLayout glayout = new GridLayout(1, true);

        _dialogArea.setLayout(glayout);
        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
        _dialogArea.setLayoutData(gd);

        createFolderTree(_dialogArea);
        // Relies on createFolderTree having just created treeViewer; the content provider's
        // getElements unwraps this array.
        treeViewer.setInput(treeNodes);
        return container;
    }

    /**
     * Create Folder Tree composite
     * 
     * @param container
     */
    private void createFolderTree(Composite container) {
        Group folderTypeGroup = new Group(container, SWT.NONE);
        GridLayout glayout = new GridLayout(1, false);
        glayout.marginHeight = 10;
        glayout.marginWidth = 10;
        folderTypeGroup.setLayout(glayout);
        GridData gd = new GridData(GridData.BEGINNING, GridData.FILL, false, true);
        folderTypeGroup.setLayoutData(gd);

        folderTypeGroup.setText(IAManager.CustomQueryDialog_ChooseListGroup);
        // SWT.SINGLE limits selection to one folder, matching the selection listener, which keeps
        // only the first selected object.
        tree = new FilteredTree(folderTypeGroup, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER, new NamePatterFilter());
        tree.setInitialText(IAManager.CustomQueryDialog_InitialSearchInstructions);
        treeViewer = tree.getViewer();

        treeViewer.setContentProvider(new ITreeContentProvider() {

            public Object[] getElements(Object inputElement) {
                // Only the root array yields elements, and hasChildren is false for every node, so
                // the tree shows a flat list.
                return (inputElement instanceof TreeContent[]) ? (TreeContent[]) inputElement : null;
            }

            public Object[] getChildren(Object parentElement) {
                // Not reached for TreeContent nodes, because hasChildren always returns false.
                return getElements(parentElement);
            }

            public Object getParent(Object element) {
                return null;
            }

            public boolean hasChildren(Object element) {
                return false;
            }

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
        });

        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent e) {
                // The choice is kept in a field so that both the Run button and a double-click can
                // use it; Run is enabled only while something is selected.
                Object selobj = ObjectListUtility.getFirstSelectedObject(e.getSelection());
                selected = selobj;
                setRunEnablement(selobj != null);
            }
        });

        ILabelProvider labelProvider = new LabelProvider() {
            public String getText(Object element) {
                return (element instanceof TreeContent) ? ((TreeContent) element).folder.getName() : EMPTY;
            }

            public Image getImage(Object element) {
                return IconManager.getImage("platform:/plugin/com.ibm.datatools.dse.ui/icons/closedFolder.gif"); //$NON-NLS-1$
            }
        };

        treeViewer.setLabelProvider(labelProvider);

        treeViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                // A double-click acts as Run; if no TreeContent is selected, runPressed returns
                // and the dialog stays open.
                runPressed();
            }
        });
    }

    /**
     * Creates the buttons for the button bar.
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {

        // Create a "Run" button instead of an "OK" button.
        createButton(parent, IDialogConstants.OK_ID, IAManager.CustomQueryDialog_RunAction, true);

        // Disable the run button until a selection is made
        setRunEnablement(false);

        // The Close button uses CLOSE_ID, which buttonPressed routes to closePressed instead of
        // the default cancel handling.
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
    }

    /**
     * Closes the dialog on button pressed.
     * 
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {
    	switch(buttonId){
    	case IDialogConstants.OK_ID:
    		runPressed();
    		break;
    	case IDialogConstants.CANCEL_ID:
    		cancelPressed();
    		break;
    	case IDialogConstants.CLOSE_ID:
    		closePressed();
    		break;
    	default:
    		// Any other button ID keeps Dialog's default handling.
    		super.buttonPressed(buttonId);
    		break;
    	}
    }

    /**
     * Shows the selected folder in the Admin explorer view and closes the dialog.
     */
    private void runPressed() {
        // Presses with nothing selected, or with a node that is not a folder wrapper, are ignored.
        if (!(selected instanceof TreeContent))
            return;
        Object selobj = ((TreeContent) selected).folder;

        AdminExplorerSelectionListener  selListener= AdministratorUIPlugin.getDefault().getDseSelectionListener();
        // The folder itself, not its wrapper, is sent as a one-element selection, as if it had
        // been picked in the explorer view.
        selListener.selectionChanged(ObjectListUtility.getAdminExplorerView(), new StructuredSelection(selobj));
        close();
    }

    /**
     * Closes the dialog.
     */
    private void closePressed() {
        // Sets CLOSE_ID as the return code so a caller of open() can tell this close apart.
        setReturnCode(IDialogConstants.CLOSE_ID);
        close();
    }

    /**
     * Enables or disables the button that runs a query based on the selection state of the the dialog.
     */
    protected void setRunEnablement(boolean enabled) {
        // getButton returns the OK button only after createButtonsForButtonBar has created it;
        // that method calls this right after creating it.
        getButton(IDialogConstants.OK_ID).setEnabled(enabled);
    }

    /**
     * Get folder id, and classname
     * 
     * @param f
     *            (FlatFolder)
     * @return String
     */
    public String getFolderId(FlatFolder f) {
        // For example, a folder of class com.x.Foo yields "Foo"; a class name with no dot gives
        // lastIndexOf -1, so the whole name is kept.
        String id = f.getClass().getName();
        int dot = id.lastIndexOf('.');
        return id.substring(dot + 1);

    }

    /**
     * @return String
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
