package com.ibm.datatools.core.internal.ui.modelexplorer.editing;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectNotFoundException;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.modelexplorer.services.IAdapterService;
import com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This class is used to enable the inline editing feature for object on the tree.
 */

public class InlineEditing implements IInlineEditingService, ISelectionListener {

    /**
     * Filled lazily by getRenamingCommandString(); read it through that method, since the field
     * stays null until the first call.
     */
    private static String RENAMING;
    private static final String BLANK = ""; //$NON-NLS-1$
    /**
     * A single adapter service shared by every instance, looked up once when the class loads.
     */
    private static IAdapterService adapter = IDataToolsUIServiceManager.INSTANCE.getAdapterService();

    // Listeners to enable inline editing
    private KeyListener keyListener = null;
    private MouseListener twoClickListener = null;
    private KeyListener f2Listener = null;
    private FocusListener focusListener = null;
    private Listener compositeListener = null;
    private TreeListener treeListener = null;
    private Listener editorModifyListener = null;
    private IPartListener partListener = null;
    private TraverseListener traverseListener = null;
    private ISelectionListener viewSelectionListener = null;
    /**
     * The data of the tree item clicked last. A second plain click on the same data starts an edit
     * (see matchTwoClick). It is reset to null whenever that sequence is broken.
     */
    private Object currentSelection = null;

    // Editor instances on the viewer
    private boolean editing;
    /**
     * Set by a double click so that the mouseUp arriving right after it is ignored and cannot
     * count as the second click of a slow two-click rename.
     */
    private boolean doubleClick = false;
    private Tree editingTree;

    /**
     * May be null. In that case startInlineEditing(EObject) edits the object directly instead of
     * looking up its tree counterpart.
     */
    private Map elementMap;
    private String viewPartId;
    private AbstractTreeViewer viewer;
    private TreeEditor currentEditor;
    private TreeItem currentItem;
    private Composite parentTextComposite;
    private Text currentText;
    private ENamedElement currentElement;

    /**
     * The constructor
     * 
     * @param viewer the parent viewer
     * @param tree the tree where this inline edit will occur
     * @param elementMap the hashmap to store the mapping between model element and its selected
     *        object on the tree
     * @param viewPartId the parent view part Id
     */
    public InlineEditing(AbstractTreeViewer viewer, Tree tree, Map elementMap, String viewPartId) {
        this.viewer = viewer;
        this.viewPartId = viewPartId;
        editingTree = tree;
        // Called before elementMap is assigned. The listeners it installs only read the map later,
        // when startInlineEditing(EObject) runs.
        initializeTreeListening();
        this.elementMap = elementMap;
    }

    public AbstractTreeViewer getViewer() {
        return viewer;
    }

    /**
     * Detaches the tree listeners, drops cached state and unregisters from the workbench selection
     * service. The instance should not be used afterwards, because editingTree may become null.
     */
    public void cleanUp() {
        // The three tree listeners are removed only if all were installed. Otherwise the tree
        // reference is kept.
        if (editingTree != null && twoClickListener != null && f2Listener != null
                && treeListener != null) {

            editingTree.removeMouseListener(twoClickListener);
            editingTree.removeKeyListener(f2Listener);
            editingTree.removeTreeListener(treeListener);
            editingTree = null;
        }
        currentElement = null;
        currentSelection = null;
        if (elementMap != null) {
            elementMap.clear();
            elementMap = null;
        }
        // remove selection listener
        ISelectionService ss = EclipseUtilities.getActiveWorkbenchWindow().getSelectionService();
        if (ss != null) {
            ss.removeSelectionListener(this);
        }
    }

    /**
     * Add listeners for inline editing on the tree
     */
    private void initializeTreeListening() {
        // Expanding or collapsing while an edit is open commits the current text, because the item
        // under the editor may move.
        editingTree.addTreeListener(treeListener = new TreeListener() {
            public void treeCollapsed(TreeEvent e) {
                if (editing) {
                    listenerInvoked();
                }
            }

            public void treeExpanded(TreeEvent e) {
                if (editing) {
                    listenerInvoked();
                }
            }
        });

        editingTree.addMouseListener(twoClickListener = new MouseListener() {

            // A double click never starts an edit; it commits any edit in progress and marks the
            // following mouseUp to be skipped.
            public void mouseDoubleClick(MouseEvent e) {
                if (editing) {
                    listenerInvoked();
                }
                doubleClick = true;
            }

            public void mouseDown(MouseEvent e) {

            }

            // mouseUp, not mouseDown, drives the logic so that the tree has already updated its
            // selection when shouldEnableEditing reads it.
            public void mouseUp(MouseEvent e) {
                if (doubleClick) {
                    doubleClick = false;
                    currentSelection = null;
                    return;
                }
                // if the click is not the left button of the mouse, reset the selection
                if (e.button != 1) {
                    currentSelection = null;
                } else {
                    // While editing, a left click that does not start a new edit commits the
                    // current one, unless it falls inside the item being edited.
                    if (!shouldEnableEditing(e, false) && editing) {
                        if (!isInsideRectangle(currentItem, e.x, e.y))
                            listenerInvoked();
                    }
                }
            }
        });

        editingTree.addKeyListener(f2Listener = new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            // F2 starts an edit on the single selected item, with no second click needed.
            public void keyReleased(KeyEvent e) {
                if (e.keyCode == SWT.F2) {
                    shouldEnableEditing(null, true);
                }
            }
        });

        // add selection listener
        ISelectionService ss = EclipseUtilities.getActiveWorkbenchWindow().getSelectionService();
        if (ss != null) {
            ss.addSelectionListener(this);
        }

    }

    // deal with selection changes
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        // Only an empty or null selection clears state. A non-empty selection leaves the two-click
        // tracking alone.
        if (selection == null || StructuredSelection.EMPTY == selection) {
            currentSelection = null;
            currentItem = null;
            currentElement = null;
        }
    }

    /**
     * This method checks whether editing is enabled. If current selection on the tree viewer is
     * legal for the inline editing feature, return true. false will be returned if conditions break
     * from above.
     * 
     * @param e
     * @param f2Key
     * @return
     */
    private boolean shouldEnableEditing(MouseEvent e, boolean f2Key) {
        if (editingTree.getSelectionCount() == 1) {
            TreeItem selection = editingTree.getSelection()[0];
            Object eObject = matchSQLObject(selection);
            if (eObject != null) {
                if (f2Key || matchTwoClick(selection, e.x, e.y)) {
                    currentSelection = null;
                    editing = true;
                    currentItem = selection;
                    currentElement = (ENamedElement) eObject;
                    // A column whose owning table has the "temporalTable" feature set is not
                    // renamed inline. Note that editing and currentItem are already set when this
                    // returns false.
                    if (currentElement instanceof Column) {
                        Column col = (Column) currentElement;
                        if (col.getTable() instanceof Table) {
                            Table table = (Table) col.getTable();
                            EStructuralFeature historyTableFeature = table.eClass()
                                    .getEStructuralFeature("temporalTable"); //$NON-NLS-1$
                            if (historyTableFeature != null && table.eIsSet(historyTableFeature)) {

                                return false;
                            }
                        }
                    }
                    // The element is adapted before the editor opens, so that getName() in
                    // initializeTextEditor sees populated data.
                    shouldAdaptEObject((EObject) eObject);
                    startInlineEditing();
                    return true;
                }
            }
            else {
                // if eObject == null, means it is not a SQLObject, reset the
                // currentSelection info
                currentSelection = null;
            }
        }
        return false;
    }

    /**
     * If this method is called, the eObject will be adapted(populated).
     * 
     * @param eObject
     */
    private void shouldAdaptEObject(EObject eObject) {
        adapter.adapt(eObject);
    }

    /**
     * This method checks whether or not the mouse event should be seen as double click. If
     * selection is located inside the tree item's rectangle, and the selected object is the same
     * as the previous one, return true; otherwise, false will be returned.
     * 
     * @param selectedObject the current selected object
     * @param x the x cordinate point of the mouse event
     * @param y the y cordinate point of the mouse event
     * @return
     */
    private boolean matchTwoClick(TreeItem selectedObject, int x, int y) {
        // Need to utilize the current tree rectangle in order to see if this double click is valid
        // for the current selection.
        if (!isInsideRectangle(selectedObject, x, y)) {
            currentSelection = null;
            editingTree.redraw();
        }
        else {
            // The first click on a given item only records its data, so the next click on it
            // matches.
            if (selectedObject.getData().equals(currentSelection)) {
                return true;
            }
            else {
                currentSelection = selectedObject.getData();
            }
        }
        return false;

    }

    /**
     * If current selection is a type of ENamedElement, return it; otherwise return null.
     * 
     * @param item the current selected TreeItem object
     * @return null or selected ENamedElement object
     */
    private Object matchSQLObject(TreeItem item) {
        Object object = item.getData();
        // Anything that is not an ENamedElement (folders and other nodes) cannot be renamed.
        return (object instanceof ENamedElement) ? object : null;
    }

    /**
     * If current mouse location is inside of the rectangle, return true.
     * 
     * @param treeItem current selected TreeItem instance
     * @param x the x cordinate
     * @param y the y cordinate
     * @return true or false
     */
    private boolean isInsideRectangle(TreeItem treeItem, int x, int y) {
        if (treeItem != null) {
            Rectangle rectangle = treeItem.getBounds();
            int x2 = rectangle.x;
            int y2 = rectangle.y;
            return (x >= x2 && x <= (x2 + rectangle.width) && y >= y2 && y <= (y2 + rectangle.height));
        }
        return false;
    }

    /**
     * External entry function to start the edit.
     */
    public void startInlineEditing(EObject object) throws EObjectNotFoundException {
        // Without a map, the object itself is searched for in the tree. With a map, only mapped
        // objects are edited, through the tree object they map to. Objects that are not mapped are
        // ignored.
        if (elementMap == null) {
            edit(object);
        }
        else if (elementMap.containsKey(object)) {
            edit((IAdaptable) elementMap.get(object));
        }
    }

    /**
     * This method will be called to find the tree item to start the inline editing from explorer.
     * 
     * @param adaptable
     */
    public void edit(Object adaptable) {

        currentItem = findElement(editingTree.getItems(), adaptable);
        if (currentItem != null
                && ((currentElement = (ENamedElement) matchSQLObject(currentItem)) != null)) {

            currentSelection = null;
            editing = true;
            startInlineEditing();
        }
        else if (adaptable instanceof ENamedElement) {
            currentElement = (ENamedElement) adaptable;
            currentSelection = null;
            editing = true;
            startInlineEditing();
        }
    }

    /**
     * This method will initialize the text editor composite, and draw the rectangle whenever need
     * to be.
     */
    private void initializeTextEditor() {
        parentTextComposite = new Composite(editingTree, SWT.NONE);
        parentTextComposite.addListener(SWT.Paint, compositeListener = new Listener() {
            public void handleEvent(Event e) {
                if (currentText != null) {
                    Point textSize = currentText.getSize();
                    Point parentSize = parentTextComposite.getSize();
                    // Draws a border one pixel around the text: 4 is added to the text width (2 on
                    // each side), and the width is capped at parentSize.x - 1 so the right edge
                    // stays visible.
                    e.gc.drawRectangle(0, 0, Math.min(textSize.x + 4, parentSize.x - 1),
                            parentSize.y - 1);
                }
            }
        });
        parentTextComposite.setBackground(editingTree.getBackground());

        currentText = new Text(parentTextComposite, SWT.NONE);
        // The colour is disposed together with the text because SWT colours hold native resources.
        final Color color = new Color(Display.getCurrent(), new RGB(0, 64, 128));
        // A null name is shown as an empty field.
        currentText.setText(currentElement.getName() == null ? BLANK : currentElement.getName());
        currentText.setForeground(color);
        currentText.addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event e) {
                color.dispose();
            }
        });
    }

    /**
     * Computes the current text editor's size and adjusts its bounds inside the parent
     * composite.
     */
    private void adjustTextEditorBounds() {
        Point textSize = currentText.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Adds the line height to the width as extra room for the next typed character. For
        // example, a 60x15 text gets width 75.
        textSize.x = textSize.x + textSize.y;

        Point parentSize = parentTextComposite.getSize();
        // Need to adjust the size
        currentText.setBounds(2, 1, Math.min(textSize.x, parentSize.x - 4), parentSize.y - 2);
        parentTextComposite.redraw();
    }

    /**
     * This method starts the inline editing feature
     */
    private void startInlineEditing() {

        // Initialization of the instance variables
        currentEditor = new TreeEditor(editingTree);
        initializeTextEditor();
        currentEditor.horizontalAlignment = SWT.LEFT;
        currentEditor.grabHorizontal = true;
        // With grabHorizontal, the editor fills the item's row but is never narrower than 50
        // pixels.
        currentEditor.minimumWidth = 50;
        currentEditor.setEditor(parentTextComposite, currentItem);
        adjustTextEditorBounds();
        parentTextComposite.redraw();
        currentText.selectAll();
        // Listeners are added after focus is set, so that the focus change caused by starting the
        // edit does not immediately commit it.
        currentText.setFocus();
        parentTextComposite.setVisible(true);
        addEditorListeners();

    }

    /**
     * This method disposes the current text editor, tree editor as well as the parent text editor
     * composite
     */
    private void disposeEditor() {
        if (currentEditor != null) {
            Control textEditor = currentEditor.getEditor();
            // The tree editor's control is the parent composite. Disposing it also disposes the
            // text, so the check below protects against a second dispose.
            if (textEditor != null && !textEditor.isDisposed()) {
                textEditor.dispose();
            }
        }

        if (currentText != null && !currentText.isDisposed()) {
            currentText.dispose();
        }
        if (currentEditor != null) {
            currentEditor.dispose();
        }
        // Clears every field of the edit session and turns editing off, ready for the next start.
        currentItem = null;
        currentText = null;
        currentEditor = null;
        parentTextComposite = null;
        editing = false;
        currentElement = null;
    }

    /**
     * If the data input in the text editor was validate, the data modification on the tree and EMF
     * will be conducted in this method, otherwise, will not modification will be conducted.
     */
    private void replaceText() {

        if (currentText != null && !currentText.isDisposed()) {
            String newText = currentText.getText();
            if (newText != null && !newText.equals(BLANK) && currentElement != null
                    && !newText.equals(currentElement.getName())
                    && (currentItem == null || currentItem != null && !currentItem.isDisposed())) {

                DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                        getRenamingCommandString());
                // Renaming a column of a table that has a history table also renames the
                // same-named column in the history table, within the same composite command, so
                // the two stay matched.
                if (currentElement instanceof Column) {
                    Column col = (Column) currentElement;
                    if (col.getTable() instanceof Table) {
                        Table table = (Table) col.getTable();
                        EStructuralFeature temporalTableFeature = table.eClass()
                                .getEStructuralFeature("historyTable"); //$NON-NLS-1$
                        if (temporalTableFeature != null && table.eIsSet(temporalTableFeature)) {
                            Table historyTable = (Table) table.eGet(temporalTableFeature);
                            List columns = historyTable.getColumns();
                            Iterator columnsIterator = columns.iterator();
                            while (columnsIterator.hasNext()) {
                                Column hisCol = (Column) columnsIterator.next();
                                if (col.getName().equals(hisCol.getName())) {
                                    cmd.add(CommandFactory.INSTANCE.createSetCommand(
                                            getRenamingCommandString(), hisCol,
                                            EcorePackage.eINSTANCE.getENamedElement_Name(), newText));
                                }
                            }
                        }
                    }
                }
                EStructuralFeature nameAttribute = null;
                // Uses the shared ENamedElement name feature when the element's class exposes it.
                // Otherwise it uses the class's own "name" feature.
                if (EcorePackage.eINSTANCE.getENamedElement_Name().equals(
                        currentElement.eClass().getEStructuralFeature("name"))) { //$NON-NLS-1$
                    nameAttribute = EcorePackage.eINSTANCE.getENamedElement_Name();
                }
                else {
                    nameAttribute = currentElement.eClass().getEStructuralFeature(
                            "name"); //$NON-NLS-1$
                }

                cmd.add(CommandFactory.INSTANCE.createSetCommand(RENAMING, currentElement,
                        nameAttribute, newText));
                // Run through the plugin's command manager as one transactional command, so the
                // renames are applied together.
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }

        }
        disposeEditor();
    }

    /**
     * This method will be executed when the listener is triggered, and the main responsibility will
     * be to remove all the listeners from the tree location, and make the text data modification
     * on the tree tree item and EMF.
     */
    synchronized private void listenerInvoked() {
        removeEditorListening();
        replaceText();
    }

    /**
     * This method is used to cancel and give up the data modification, so it wil remove all the
     * listening, then dispose the text editor.
     */
    private void cancelEdit() {
        removeEditorListening();
        disposeEditor();
    }

    /**
     * Remove any active listeners in use for the inline editing feature.
     */
    private void removeEditorListening() {
        // Each listener is removed only if it was installed, so this is safe to call when no edit
        // is open. All are nulled so that a second call does nothing.
        if (partListener != null)
            EclipseUtilities.getActivePage().removePartListener(partListener);
        if (viewSelectionListener != null)
            EclipseUtilities.getActivePage().removeSelectionListener(viewPartId,
                    viewSelectionListener);
        if (keyListener != null)
            currentText.removeKeyListener(keyListener);
        if (focusListener != null)
            currentText.removeFocusListener(focusListener);
        if (editorModifyListener != null)
            currentText.removeListener(SWT.Modify, editorModifyListener);
        if (traverseListener != null)
            currentText.removeTraverseListener(traverseListener);
        if (compositeListener != null)
            parentTextComposite.removeListener(SWT.Paint, compositeListener);

        keyListener = null;
        focusListener = null;
        editorModifyListener = null;
        compositeListener = null;
        partListener = null;
        traverseListener = null;
        viewSelectionListener = null;
        editing = false;
    }

    /**
     * Add editor listeners
     */
    private void addEditorListeners() {

        /*
         * Keyboard listener on the Text widget.
         */
        currentText.addKeyListener(keyListener = new KeyListener() {
            public void keyPressed(KeyEvent e) {
                // Return commits and Escape cancels. Other keys go to the text as normal.
                if (e.keyCode == '\r') { // Return
                    listenerInvoked();
                }
                else if (e.keyCode == SWT.ESC) { // Escape
                    cancelEdit();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        /*
         * Focus listener to receive focus events when the editing text loses focus.
         */
        currentText.addFocusListener(focusListener = new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            // Any loss of focus commits the edit rather than discarding it.
            public void focusLost(FocusEvent e) {
                listenerInvoked();
            }
        });

        /*
         * Modify listener on the text control to adjust the editor bounds.
         */
        currentText.addListener(SWT.Modify, editorModifyListener = new Listener() {
            public void handleEvent(Event e) {
                adjustTextEditorBounds();
            }
        });

        /*
         * Traverse listener to receive traversal events.
         */
        currentText.addTraverseListener(traverseListener = new TraverseListener() {
            public void keyTraversed(TraverseEvent e) {
            }
        });

        /**
         * add selection listener in the current viewer
         */
        EclipseUtilities.getActivePage().addSelectionListener(viewPartId,
                viewSelectionListener = new ISelectionListener() {
            public void selectionChanged(IWorkbenchPart part, ISelection selection) {
                if (editing) {
                    listenerInvoked();
                }
            }
        });

        EclipseUtilities.getActivePage().addPartListener(partListener = new IPartListener() {
            public void partOpened(IWorkbenchPart part) {

            }

            public void partDeactivated(IWorkbenchPart part) {
                // Only deactivation of this view commits the edit. Other parts are ignored.
                if (viewPartId.equals(part.getSite().getId()) && editing) {
                    listenerInvoked();
                }
            }

            public void partClosed(IWorkbenchPart part) {
            }

            public void partBroughtToTop(IWorkbenchPart part) {

            }

            public void partActivated(IWorkbenchPart part) {
            }
        });
    }

    /**
     * Recursively find the tree item that maps to the model element.
     */
    private TreeItem findElement(TreeItem[] items, Object element) {
        TreeItem result = null;
        for (int i = 0, n = items.length; i < n; i++) {
            TreeItem treeItem = items[i];
            Object data = treeItem.getData();
            if (data != null && data.equals(element)) {
                return treeItem;
            }
            else {
                result = findElement(treeItem.getItems(), element);
                if (result != null) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * @return the RENAMING
     */
    private static String getRenamingCommandString() {
        if (RENAMING == null) {
            RENAMING = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RENAMING;
        }
        return RENAMING;
    }

}
