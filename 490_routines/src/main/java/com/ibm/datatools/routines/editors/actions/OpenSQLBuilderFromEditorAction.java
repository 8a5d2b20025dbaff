/*
 * Opens the SQL query builder dialog for the routine editor's connection profile, seeded with the
 * editor's selected text, and writes the SQL the dialog returns over the current selection. The
 * constructor registers the action as a selection listener on the editor. run() drives the flow:
 * it reads the editor's profile, asks that profile's UI configuration whether a DML dialog exists,
 * builds the dialog from getSQLStatements and getFile, and hands the result to insert. _sqlEditor
 * is the shared state, and run, getFile and getSQLStatements do nothing or return null while it is
 * unset.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.db.models.db2.DB2Routine;

import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.UIComponentService;
import org.eclipse.datatools.sqltools.editor.ui.core.SQLDevToolsUIConfiguration;
import org.eclipse.datatools.sqltools.editor.ui.core.SQLToolsUIFacade;
import org.eclipse.datatools.sqltools.sql.ui.dialogs.SQLPainterDlg;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;

/**
 * This class is an action that opens the SQL Query Builder from the routines editors.
 * Its main purpose is to provide a quick way to generate SQLs and insert them into
 * the editor.
 */
public class OpenSQLBuilderFromEditorAction extends Action implements ISelectionChangedListener {

    private DB2Routine routine;
    private RoutineEditor _sqlEditor;
    private ITextSelection _selection;
    private boolean _isSourcePage = true;
    /**
     * The same id serves as both the action id and the action definition id, so a key binding for
     * that command reaches this action.
     */
    private final String ACTIONID = "Open_SQL_Query_Builder";
    
	/**
	 * @param targetEditor
	 */
	public OpenSQLBuilderFromEditorAction(RoutineEditor targetEditor) {
		super();
        setText(RoutinesMessages.ACTION_SQLQUERYBUILDER);                        
        setToolTipText(RoutinesMessages.ACTION_SQLQUERYBUILDER);
        setActionDefinitionId(ACTIONID);
        setId(ACTIONID);
        //register myself to be the listener of the selection change event of the source viewer
        setActiveEditor(targetEditor);
        targetEditor.getSelectionProvider().addSelectionChangedListener(this);
        update();
	}
	
    /**
     * @param targetEditor
     */
    public void setActiveEditor(RoutineEditor targetEditor)
    {
    	// Both branches leave the field equal to targetEditor, so passing null detaches the action
    	// and makes run() return at once.
    	if (targetEditor == null)
    		this._sqlEditor = null;
    	else
    		this._sqlEditor = targetEditor;
    }
    
	public void run() {
		if(_sqlEditor == null)
		    return;
		
        // The routine and profile are read again on every run, so the action follows whatever the
        // editor currently holds.
        routine = _sqlEditor.getRoutine();
        IConnectionProfile profile = _sqlEditor.getConnectionProfile();
        String sqls = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
        
        ISelectionProvider selectionProvider = _sqlEditor.getSelectionProvider();
        ISelection selection = selectionProvider.getSelection();
        
        // When the selection is textual, its text replaces the default query, and SQLStatement
        // then keeps only its DML part through getDML.
        if (selection instanceof ITextSelection) {
        	sqls = ((TextSelection) selection)
					.getText();
        }
		SQLStatement stmt = new SQLStatement(sqls);
		sqls = stmt.getDML();
        
        // The profile name selects the SQL tools UI configuration; if its component service offers
        // no DML dialog, run ends without changing anything.
        SQLDevToolsUIConfiguration conf = SQLToolsUIFacade.getConfigurationByProfileName(profile.getName());
        UIComponentService componentService = conf.getUIComponentService();                                
                
        if (componentService.supportsDMLDialog()) 
        {
        	// The source file goes into the map under the key "file" only when the editor input is
        	// file based.
        	HashMap map = new HashMap();
        	if(this.getFile() != null)
        		map.put("file", this.getFile());
        	// The dialog is seeded from getSQLStatements, which is the selected text after
        	// preprocessing by the profile's DB helper.
        	SQLPainterDlg dlg = componentService.getDMLDialog(
        			_sqlEditor.getSite().getShell(), 
        			null, 
        			this.getSQLStatements(profile.getName()), 
        			profile.getName(),
        			null, 
        			null,
        			null, 
        			null,
        			map
        		);
        	// load returns the built statement, or null when nothing should be inserted.
        	String sql = dlg.load();
        	if (sql != null)
        	{
        		// A terminator is appended when missing, so "SELECT * FROM T" becomes "SELECT *
        		// FROM T;", while text already ending in ";" is kept as is.
        		if(!sql.endsWith(";"))
            		sql += ";";
        		insert(sql, _sqlEditor);
                
            }
        }
 
	}
	
    /**
     * Enablement does not depend on the selection or on the active page; the action is enabled on
     * every call.
     */
    public void update() {
        this.setEnabled(true);
    }

    /**
     * @param sqlText
     * @param ed
     * This method insert the string into the specified SQL Editor.
     */
    public void insert(String sqlText, RoutineEditor ed)
    {
        // The text replaces the current selection, or is inserted at offset 0 when the selection
        // is empty.
        IDocument document = 
        	ed.getDocumentProvider().getDocument(ed.getEditorInput());

        int start = 0;
        int length = 0;
        
        ITextSelection selection = 
        	(ITextSelection) ed.getSelectionProvider().getSelection();
        if(!selection.isEmpty())
        {
            start = selection.getOffset();
            length = selection.getLength();
            // A backwards selection is normalised: offset 10 with length -4 becomes start 6 with
            // length 4, covering the same characters.
            if(length < 0)
            {
                length = -length;
                start = start - length;
            }
        }
        try
        {
            document.replace(start, length, sqlText);
        }
        catch(BadLocationException e)
        { 
            // A bad location is not thrown; its message goes to the status line, and it is
            // silently dropped if the site or action bars are missing.
            IEditorSite editorSite = ed.getEditorSite();
            if(editorSite != null)
            {
                IActionBars actionBars = editorSite.getActionBars();
                if(actionBars != null)
                {
                    IStatusLineManager statusLineMgr = actionBars.getStatusLineManager();
                    statusLineMgr.setErrorMessage(e.getLocalizedMessage());
                }
            }
        }
    }
    
	/**
	 * called every time the selection changes in the source viewer
	 */
    public void selectionChanged(SelectionChangedEvent event)
    {
        // Non-text selections are ignored; a text selection is stored and enablement is refreshed.
        if(event.getSelection() instanceof ITextSelection)
        {
            _selection = (ITextSelection) event.getSelection();
            update();
        }          
    }
    
    /**
     * Records whether the SQL editor page is active, then refreshes enablement.
     */
    public void update(boolean isSQLEditorPage)
    {
        _isSourcePage = isSQLEditorPage;
        update();       
    }
    
    /**
     * return the source file
     * @return
     */
    public IFile getFile() {
        IEditorInput input;
        IFile file = null;
        if (this._sqlEditor != null) {
            input = this._sqlEditor.getEditorInput();
            // Inputs that are not file based yield null.
            file = (input instanceof IFileEditorInput)?((IFileEditorInput)input).getFile():null;
        }
        return file;
    }
    
    /**
     *  
     * @return
     * return the selected text from the source viewer, preprocessed by the
     * database helper of the given profile
     */
    public String getSQLStatements(String profileName) {
        String ret = null;
        if (this._sqlEditor != null) {
            //get selected text
            ret = getSelectedText(this._sqlEditor);
            //let JDBC help to get the statements
            ret = SQLToolsFacade.getDBHelper(profileName).preprocessSQLScript(ret);
        }
        return ret;
    }    
    
    /**
     * 
     * @param ed
     * @return
     * return the selected text from the source viewer, or null if none is selected
     */
    public String getSelectedText(RoutineEditor ed) {
        String sql = null;
        if (ed.getSelectionProvider() == null)
            return null;
        
        ITextSelection selection = 
            (ITextSelection) ed.getSelectionProvider().getSelection();                
        // An empty selection, null text and empty text all leave sql as null.
        if(!selection.isEmpty() && selection.getText() != null && !selection.getText().equals("")) {
            sql = selection.getText();                                     
        }
        return sql;
    }    

}
