/*
 * Shows the SQL editor's parsed statements as a tree in the workbench outline view and keeps that
 * tree and the editor selection in step. createControl builds the viewer, its content and label
 * providers, the type filters, the sorter, the toolbar toggles and a context menu made of editor
 * actions. refresh defers updateOutlineViewPage to the UI thread; the statement list is re-read
 * only when the parser manager's timestamp differs from the one cached with the last list. Picking
 * a tree node selects and reveals that statement's range in the source viewer, and setSelectedNode
 * maps an editor offset back to a statement and selects it in the tree.
 */
package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.actions.SQLXOutlineToolbarAction;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * This Class is the Controller for the Outline View inside the SQL Editor
 */
public class SQLXOutlinePage extends ContentOutlinePage implements ISelectionProvider {

    // input of the outline page
    protected Object fInput;

    // reference to document provide for this editor
    protected IDocumentProvider fDocumentProvider;

    // reference to SQLXEditor part that originally instantiated this
    // outline view
    protected SQLXEditor fQueryEditor;

    // reference to statement Info selected in the SQLX Editor that is
    // to be 'reveled' in the outline view
    protected StatementInfo fCurrentSelectedStmtInfo;

    // Content Provider of OutlineView
    private SQLXOutlineContentProvider fContentProvider;

    // Tree viewer of the outline page
    protected TreeViewer fViewer;
    
    /**
     * Added to the viewer while the DDL toggle is checked; its select answers false for DDL
     * statements, which hides them.
     */
    protected ViewerFilter fDdlStmtFilter; 

    protected ViewerFilter fDmlStmtFilter; 

    protected ViewerFilter fTclStmtFilter; 

    protected ViewerFilter fCmdStmtFilter;

    protected ViewerFilter fMiscStmtFilter;
    
    /**
     * Installed as the viewer's sorter while the sort toggle is checked, and replaced by null when
     * it is cleared.
     */
    protected ViewerSorter fStmtTypeSorter;

    // toolbar and menu actions
    protected SQLXOutlineToolbarAction fSortAction;

    /**
     * These toggles only carry state; updateFilter reads their checked flag to add or remove the
     * matching filter.
     */
    protected SQLXOutlineToolbarAction fDdlAction;

    protected SQLXOutlineToolbarAction fDmlAction;

    protected SQLXOutlineToolbarAction fTclAction;

    protected SQLXOutlineToolbarAction fMiscAction;

    protected SQLXOutlineToolbarAction fCmdAction;

    // cached statement list and the parser timestamp it was taken at, so modification can be detected
    private List<StatementInfo> fCachedStatmentInfoList = new ArrayList<StatementInfo>();

    /**
     * Stays null until the first load, so the first timestamp comparison fails and the list is
     * read.
     */
    private Long fStmtInfoListTimestamp;

    public SQLXOutlinePage(IDocumentProvider provider, SQLXEditor queryEditor) {
        super();
        this.fDocumentProvider = provider;
        fQueryEditor = queryEditor;

    }

    /**
     * Takes the document provider from the editor instead of receiving it as an argument.
     */
    public SQLXOutlinePage(SQLXEditor sqlEditor) {
        super();
        this.fQueryEditor = sqlEditor;
        this.fDocumentProvider = sqlEditor.getDocumentProvider();
    }

    /**
     * Creates the controls of the Outline Page
     * @param parent Composite - Containing Object
     */
    public void createControl(Composite parent) {
        // Must run first, since the superclass creates the tree viewer that getTreeViewer returns
        // below.
        super.createControl(parent);

        fViewer = getTreeViewer();

        // The content provider is given this page, so it can reach the page's input and statement
        // list.
        fContentProvider = new SQLXOutlineContentProvider(this);
        fViewer.setContentProvider(fContentProvider);

        // Standard Label Provider for viewer
        fViewer.setLabelProvider(new SQLXOutlineLabelProvider());
        
        // Listen for changes in selection
        fViewer.addSelectionChangedListener(this);
        
        // Populate viewer with selected object's contents 
        if (fInput != null) {
            // refresh only posts work to the display queue, so the tree is filled after
            // createControl returns, not here.
            refresh();
        }
        // Runs synchronously, so a stored current statement becomes the input at once; a refresh
        // queued above can later replace it with the full statement list once its timestamp check
        // passes.
        setInputToCurrentSelection();
        // Add DDL, DML, TCL, CMD, Misc & Sort Actions to Toolbar
        createFiltersAndSorters();
        // Follows createFiltersAndSorters because toggling an action calls updateFilter, which
        // expects the filter and sorter fields to be set.
        createToolbarActions();
        createContextMenu();

    }

    private void createContextMenu() {
        // create context menu manager
        MenuManager menuMgr = new MenuManager();
        // The menu is emptied before each display, so fillContextMenu rebuilds it every time
        // instead of adding the same items again.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager arg0) {
                fillContextMenu(arg0);
                // Runs after the items are added, so the format entry's enabled state reflects the
                // editor content at the moment the menu opens.
                updateActionState(arg0);
            }
        });
        // store context menu in context menu manager
        Menu menu = menuMgr.createContextMenu(fViewer.getControl());
        // attach menu to the viewer control
        fViewer.getControl().setMenu(menu);
        // register the menu with the site so it can be populated by other
        // contributors
        getSite().registerContextMenu("SQL", menuMgr, fViewer);

    }

    private void fillContextMenu(IMenuManager mgr) {
        // Each entry is the editor's own action object, so choosing it in the outline acts on the
        // editor, not on the tree.
        mgr.add(fQueryEditor.getAction(ITextEditorActionConstants.UNDO));
        mgr.add(fQueryEditor.getAction(ITextEditorActionConstants.REDO));
        mgr.add(new Separator());

        mgr.add(fQueryEditor.getAction(ITextEditorActionConstants.CUT));
        mgr.add(fQueryEditor.getAction(ITextEditorActionConstants.COPY));
        mgr.add(fQueryEditor.getAction(ITextEditorActionConstants.PASTE));
        mgr.add(new Separator());
        mgr.add(fQueryEditor.getAction("ContentFormat")); //$NON-NLS-1$
        mgr.add(fQueryEditor.getAction("SQLEditor.toggleCommentAction")); //$NON-NLS-1$
        mgr.add(new Separator());
        mgr.add(fQueryEditor.getAction("SQLEditor.runAction")); //$NON-NLS-1$
        mgr.add(new Separator());

    }

    protected void updateActionState(IMenuManager menu) {
        IAction formatAction = fQueryEditor.getAction("ContentFormat"); //$NON-NLS-1$
        if (formatAction != null) {
            // The format action is enabled only while the editor reports formattable content, and
            // is disabled otherwise.
            boolean formattableContent = fQueryEditor.hasFormattableContent();
            formatAction.setEnabled(formattableContent);
        }
    }

    /**
     * Creates the statement type filters and the type sorter
     */
    protected void createFiltersAndSorters() {

        fDdlStmtFilter = new DDLStatementFilter();

        fDmlStmtFilter = new DMLStatementFilter();

        fTclStmtFilter = new TCLStatementFilter();
         
        fCmdStmtFilter = new CMDStatementFilter();

        fMiscStmtFilter = new MiscStatementFilter();
        
        fStmtTypeSorter = new StatementInfoTypeSorter();
        
    }

   /**
    * Create Toolbar Actions and add to PageBookView
    */
    private void createToolbarActions() {
        // The sort toggle gets no second image, unlike the filter toggles, which each pass an on
        // and an off image.
        fSortAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.SORT_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarSort"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources.getImage("tb_sort")), //$NON-NLS-1$
                null);
        // Every toggle starts unchecked, matching a viewer that has no filter and no sorter yet.
        fSortAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fSortAction);

        fDdlAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.HIDE_DDL_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarHideDDL"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_on_DDLstate")), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_off_DDLstate"))); //$NON-NLS-1$
        fDdlAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fDdlAction);

        fDmlAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.HIDE_DML_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarHideDML"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_on_DMLstate")), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_off_DMLstate"))); //$NON-NLS-1$
        fDmlAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fDmlAction);

        fTclAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.HIDE_TCL_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarHideTCL"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_on_TCLstate")), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_off_TCLstate"))); //$NON-NLS-1$
        fTclAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fTclAction);

        fCmdAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.HIDE_CMD_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarHideCMD"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_on_Commands")), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_off_Commands"))); //$NON-NLS-1$
        fCmdAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fCmdAction);

        fMiscAction = new SQLXOutlineToolbarAction(this, SQLXOutlineToolbarAction.SQLXOutlineViewActions.HIDE_MISC_ACTION,
                SQLXEditorResources.getString("SQLXOutlinePage_OutlinePageToolBarHideMisc"), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_on_MiscState")), //$NON-NLS-1$
                ImageDescriptor.createFromImage(SQLXEditorResources
                        .getImage("tb_off_MiscState"))); //$NON-NLS-1$
        fMiscAction.setChecked(false);
        getSite().getActionBars().getToolBarManager().add(fMiscAction);
    }

    /**
     * Add or remove filter that are toggled via the tool bar.
     */
    public void updateFilter(Action action) {
        // The action is matched by identity against the six toolbar fields; any other action falls
        // through every branch and changes nothing.
        if (action == fDdlAction) {
            // Checked means hide: adding the filter makes the viewer drop the statements whose
            // type it rejects.
            if(action.isChecked())
            {
                fViewer.addFilter(fDdlStmtFilter); 
            }

            else
            {
                fViewer.removeFilter(fDdlStmtFilter);
            }


        } else if (action == fDmlAction) {
            if(action.isChecked())
            {
                fViewer.addFilter(fDmlStmtFilter);  
            }

            else
            {
                fViewer.removeFilter(fDmlStmtFilter);
            }
        
        } else if (action == fTclAction) {
            if(action.isChecked())
            {
                fViewer.addFilter(fTclStmtFilter);            }

            else
            {
                fViewer.removeFilter(fTclStmtFilter);
            }
        

        } else if (action == fCmdAction) {
            if(action.isChecked())
            {
                fViewer.addFilter(fCmdStmtFilter);            }

            else
            {
                fViewer.removeFilter(fCmdStmtFilter);
            }


        } else if (action == fMiscAction) {
            if(action.isChecked())
            {
                fViewer.addFilter(fMiscStmtFilter);  
            }

            else
            {
                fViewer.removeFilter(fMiscStmtFilter);
            }


        }
        else if (action == fSortAction) {
            if(action.isChecked())
            {
                fViewer.setSorter(fStmtTypeSorter);
            }
            else
            {
                // A null sorter restores the order in which the content provider supplies the
                // elements.
                fViewer.setSorter(null);
            }
        }
    }

    /**
     * Sets the currently selected statement info as input of the viewer, if
     * both exist.
     */
    private void setInputToCurrentSelection() {
        // Does nothing before createControl has assigned the viewer or while no statement was set
        // through setCurrentSelection.
        if(fViewer!=null && fCurrentSelectedStmtInfo != null)
            fViewer.setInput(fCurrentSelectedStmtInfo);
    }

    public IDocumentProvider getDocumentProvider() {
        return fDocumentProvider;
    }

    public Object getInput() {
        return fInput;
    }

    public SQLXEditor getQueryEditor() {
        return fQueryEditor;
    }

    /**
     * Together with addTreeViewerSelectionListener, lets a caller pause this page's reaction to
     * tree selection, for example while changing the tree selection itself.
     */
    public void removeTreeViewerSelectionListener() {
        TreeViewer viewer = getTreeViewer();
        if (viewer != null) {
            viewer.removeSelectionChangedListener(this);
        }
    }

    public void addTreeViewerSelectionListener() {
        TreeViewer viewer = getTreeViewer();
        if (viewer != null) {
            viewer.addSelectionChangedListener(this);
        }
    }

    /*
     * Listens to selection changed events
     */
    public void selectionChanged(SelectionChangedEvent event) {
        // The superclass call goes first so the page's own selection listeners hear the change
        // even when nothing is selected.
        super.selectionChanged(event);

        ISelection selection = event.getSelection();
        ISourceViewer viewer = fQueryEditor.getEditorSourceViewer();

        if (selection.isEmpty()) {
            return;
        } else {
            // get the first object in the collection of selected objects
            Object selObj = ((IStructuredSelection) selection).getFirstElement();
            
            // The cast assumes every tree element is a StatementInfo; the length passed on is end
            // minus start, so a statement at offset 10 ending at 25 selects 15 characters.
            StatementInfo sInfo = (StatementInfo) selObj;
            
            
            if (sInfo != null) {
                setSelectedRange(sInfo.getOffset(), sInfo.getEndOffset() - sInfo.getOffset(), viewer);
            }
        }
    }

    /**
     * Select the range in the editor.
     */
    private boolean setSelectedRange(int start, int length, ISourceViewer srcViewer) {
        // Returns false when the source viewer throws IllegalArgumentException for the range; the
        // outline flag below is set even in that case.
        boolean itemSelected = true;
        
        // set that the selection has come from the outline
        fQueryEditor.setOutlineSelected(true);
        
        try {
            // Revealing first scrolls the range into view before it becomes the editor selection.
            srcViewer.revealRange(start, length);
            srcViewer.setSelectedRange(start, length);
        } catch (IllegalArgumentException x) {
            itemSelected = false;
        }

        return itemSelected;
    }

    public void setDocumentProvider(IDocumentProvider docProvider) {
        this.fDocumentProvider = docProvider;
    }

    public void setInput(Object input) {
        fInput = input;
        // A null input only clears the field; the viewer keeps what it shows.
        if (input != null) refresh();
    }

    public void setSQLEditor(SQLXEditor sqlEditor) {
        this.fQueryEditor = sqlEditor;
    }

    /**
     * Sets the current statement list as input of the viewer when it has changed.
     */
    private void updateOutlineViewPage() {
        if (fViewer != null) {
        	Control control = fViewer.getControl();
            // Runs later than the refresh call that scheduled it, so the control may be gone by
            // then; it also skips work when the cached timestamp already matches the parser's.
            if (control != null && !control.isDisposed() && !isStatementListUpdated()) {
            	// Calling getStatementList here also stores the new timestamp, so the next queued
            	// run finds the list current and does nothing.
            	List<StatementInfo> nodes = getStatementList();
            	if (nodes != null) {
            		// Set statements in page viewer
            		fViewer.setInput(nodes);
            	}
            }
        }
    }

    /**
     * Only stores the statement; it becomes viewer input when setInputToCurrentSelection runs
     * during createControl.
     */
    public void setCurrentSelection(StatementInfo ast) {
        this.fCurrentSelectedStmtInfo = ast;
    }

    /**
     * Change the selection in the outline view to the statement found at the specified offset.
     * 
     * @param offset offset in the editor source
     */
    public void setSelectedNode(int offset) {
    	if (fViewer == null) {
    		return;
    	}
    	StatementInfo selectionStmtInfo = null;
    	// Reads the parser manager's list directly, not the cached list, so the lookup follows the
    	// latest parse even before the tree has refreshed.
    	List<StatementInfo> displayListOfStmts = fQueryEditor.getParserManager().getStatementInfoList();
    	for (StatementInfo stmt: displayListOfStmts) {
    		// Both bounds are inclusive and the first match wins: with statements at 0 to 10 and
    		// 10 to 20, offset 10 selects the first.
    		if (offset >=  stmt.getOffset() && offset <= stmt.getEndOffset()) {
    			selectionStmtInfo = stmt;
    			break;
    		}
    	}

        Control control = fViewer.getControl();
        // Nothing is selected when no statement contains the offset, for instance when it falls
        // between two statements.
        if (control != null && !control.isDisposed() && selectionStmtInfo != null) {
            // Make sure there are elements in the outline page
            // before updating the selection
            if (fViewer.getTree().getItemCount() != 0 && selectionStmtInfo!= null) {
            	fViewer.setSelection(new StructuredSelection(selectionStmtInfo));
            }
            else if (displayListOfStmts.size() > 0) {
        		// Reached only when a matching statement was found but the tree has no items yet;
        		// the first statement of the list is selected instead.
        		fViewer.setSelection(new StructuredSelection(displayListOfStmts.get(0)));
            }
        }
    }

    /**
     * Asynchronously refreshes this page.
     */
    public void refresh() {

        // asyncExec returns at once and runs the update on the UI thread, so this method may be
        // called from any thread; several calls queue several runs.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

            public void run() {
            	updateOutlineViewPage();
            }
        });
    }

    /**
     * Return true if the cached statement list matches the parser's current timestamp.
     */
    public boolean isStatementListUpdated() {
    	// Compares the parser's timestamp with the cached one; equals with a null argument gives
    	// false, so this is false until a list has been cached.
    	return fQueryEditor.getParserManager().getStmtInfoTimeStamp().equals(fStmtInfoListTimestamp);
    }

    public List<StatementInfo> getStatementList() {    
    	// With null source text the cache is left untouched and whatever it held is returned, an
    	// empty list before the first load.
    	String editorSource = fQueryEditor.getSourceText();
    	
		if (editorSource != null) {
			// The list is read again only when the parser's timestamp has moved, and the new
			// timestamp is stored with it, so later calls reuse the same list.
			if (!fQueryEditor.getParserManager().getStmtInfoTimeStamp().equals(fStmtInfoListTimestamp)) {
				// Keeps the list object the parser manager returned.
				fCachedStatmentInfoList = fQueryEditor.getParserManager().getStatementInfoList();
				fStmtInfoListTimestamp = fQueryEditor.getParserManager().getStmtInfoTimeStamp();
			}
		}
		
		return fCachedStatmentInfoList;
    }
    
    /**
     * Returns the cached list as it stands, without checking the parser's timestamp the way
     * getStatementList does.
     */
    public List<StatementInfo> getCachedStatmentInfoList() {
        return fCachedStatmentInfoList;
    }
    
/**
 * Filters that hide statements of a given type.
 *
 */
 
 
 private class DDLStatementFilter extends ViewerFilter
 {
     public boolean select(Viewer viewer, Object parentElement, Object element)
     {
         // Elements that are not StatementInfo are also rejected, so while any filter is active
         // only statements remain in the tree.
         if(element instanceof StatementInfo)
             return !StatementTypes.getInstance().isStatmentTypeDDL(((StatementInfo)element).getTypeId());
         
         return false;
     }   
    
 }
 
 private class DMLStatementFilter extends ViewerFilter
 {
     public boolean select(Viewer viewer, Object parentElement, Object element)
     {
         if(element instanceof StatementInfo)
            return !StatementTypes.getInstance().isStatmentTypeDML(((StatementInfo)element).getTypeId());
         
         return false;
     }     
 }
 
 private class MiscStatementFilter extends ViewerFilter
 {
     /**
      * Unlike the other filters, this one tests raw type ids rather than asking StatementTypes for
      * a category.
      */
     public boolean select(Viewer viewer, Object parentElement, Object element)
     {
         if(element instanceof StatementInfo){
             int id = ((StatementInfo)element).getTypeId();
             // Hides the statements with type id 0 or -1
             return (id != 0 && id != -1);
         }
         
         return false;
     }     
 }
 
 private class TCLStatementFilter extends ViewerFilter
 {
     public boolean select(Viewer viewer, Object parentElement, Object element)
     {
         if(element instanceof StatementInfo)
             return !StatementTypes.getInstance().isStatementTypeTCL(((StatementInfo)element).getTypeId());
         
         return false;
     }     
 }
 
 private class CMDStatementFilter extends ViewerFilter
 {
     public boolean select(Viewer viewer, Object parentElement, Object element)
     {
         if(element instanceof StatementInfo)
             return !StatementTypes.getInstance().isStatementTypeCMD(((StatementInfo)element).getTypeId());
         
         return false;
     }     
 }
 
 private class StatementInfoTypeSorter extends ViewerSorter
 {
        /**
        * Constructor
        */
       public StatementInfoTypeSorter()
       {
           super();
       }

       public int compare(Viewer viewer, Object object1, Object object2)
       {
           // Orders statements by the natural order of their getType values; the casts assume both
           // elements are StatementInfo.
           return ((StatementInfo)object1).getType().compareTo(((StatementInfo)object2).getType());
       }
 }

}
