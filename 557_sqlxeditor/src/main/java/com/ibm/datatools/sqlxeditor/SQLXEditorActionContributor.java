/*
 * Wires the SQLX editor's actions into the workbench menus and toolbar, and rebinds them whenever
 * a different editor becomes active. The constructor builds four retargetable actions from the
 * resource bundle. contributeToMenu places them in the Edit menu, the Run menu and a script
 * submenu. setActiveEditor points each retarget at the matching action of the active text editor.
 * For a SQLXEditor it also hands the editor to its connect, disconnect, run, terminator,
 * error-marker and validation actions and subscribes it as a property listener, keeping each
 * registered listener in a field so it can be removed on the next switch.
 */
package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.actions.SQLXConnectAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXDisconnectAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXRunAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXSetStatementTerminatorAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXShowSourceErrorMarkersAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateStatementSyntaxAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateTableReferencesAction;

import java.util.ResourceBundle;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.editors.text.TextEditorActionContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.RetargetTextEditorAction;

/**
 * Contributes interesting actions to the desktop's window menu and toolbar.
 */
public class SQLXEditorActionContributor extends TextEditorActionContributor
{
	/************************ Member Variables *****************************/
	
	protected static final String RUN_MENU_ID                   = "org.eclipse.ui.run"; //$NON-NLS-1$
	/**
	 * Id of the Run menu item that the SQL run group is inserted in front of, when that item
	 * exists.
	 */
	protected static final String RUN_MENU_EXTERNAL_TOOLS_GROUP_ID   = "ExternalToolsGroup"; //$NON-NLS-1$
	protected static final String RUN_SQL_ACTION_GROUP   = "RulSQLActionGroup"; //$NON-NLS-1$	

	/**
	 * Retarget actions stay in the menus permanently while setActiveEditor swaps the handler they
	 * delegate to; with no handler they are disabled.
	 */
	protected RetargetTextEditorAction fContentAssistProposalAction;
	protected RetargetTextEditorAction fContentAssistTipAction;
	protected RetargetTextEditorAction fContentFormatAction;
	protected RetargetTextEditorAction fRunSQLAction;
	
	/**
	 * Listeners added during the previous setActiveEditor; each is removed from the action before
	 * the new one is added, so activating the same editor again does not register it twice.
	 */
	private IPropertyChangeListener fConnectActionListener;
	private IPropertyChangeListener fDisconnectActionListener;
	private IPropertyChangeListener fSetStatementTerminatorActionListener;
	/**
	 * Second listener on the terminator action, the editor itself, alongside its statement-support
	 * object held in the field above.
	 */
	private IPropertyChangeListener fSetStatementTerminatorActionListener2;
	private IPropertyChangeListener fShowSourceErrorMarkersActionListener;
	private IPropertyChangeListener fValidateStmtSyntaxActionListener;
	private IPropertyChangeListener fValidateTableRefsActionListener; 
	
	/************************ End of Member Variables **********************/
	
	/**
	 * Constructor
	 */
	public SQLXEditorActionContributor()
	{
		super();
		// Construct actions
		ResourceBundle bundle = SQLXEditorResources.getResourceBundle();
		// The string is a key prefix, so labels and tooltips come from bundle entries such as
		// "ContentAssistProposal.label".
		fContentAssistProposalAction = new RetargetTextEditorAction(bundle, "ContentAssistProposal."); //$NON-NLS-1$
		fContentAssistTipAction = new RetargetTextEditorAction(bundle, "ContentAssistTip."); //$NON-NLS-1$
		fContentFormatAction = new RetargetTextEditorAction(bundle, "ContentFormat."); //$NON-NLS-1$	
		fRunSQLAction = new RetargetTextEditorAction(bundle, "SQLEditor.runAction."); //$NON-NLS-1$		
	}

	/**
	 * @see IEditorActionBarContributor#contributeToToolBar(IToolBarManager)
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) 
	{
		// Two named, empty separators serve as group markers that other contributions can add
		// items into; this class adds nothing to them.
		toolBarManager.add(new Separator("query-settings")); //$NON-NLS-1$
		toolBarManager.add(new Separator("query-additions")); //$NON-NLS-1$

		}

	/**
	 * @see IEditorActionBarContributor#contributeToMenu(IMenuManager)
	 */

    public void contributeToMenu(IMenuManager mm) {

		// Add the actions to the edit menu.
        IMenuManager editMenu= mm.findMenuUsingPath(IWorkbenchActionConstants.M_EDIT);
		// findMenuUsingPath returns null when the window has no Edit menu, and then the
		// content-assist and format entries are not contributed.
		if (editMenu != null) {
			editMenu.add(new Separator());
			editMenu.add(fContentAssistProposalAction);
			editMenu.add(fContentFormatAction);
			editMenu.add(fContentAssistTipAction);
		}

		// Add the actions to the Run menu.
        IMenuManager runMenu= mm.findMenuUsingPath(RUN_MENU_ID);
        if (runMenu != null) {
            // If the Run menu has an external-tools group, the SQL group and run action go just
            // before it; otherwise both are appended at the end.
            IContributionItem externalToolsGroupSeperator =
                runMenu.findUsingPath(RUN_MENU_EXTERNAL_TOOLS_GROUP_ID);
            if (externalToolsGroupSeperator != null) {
                runMenu.insertBefore(
                    RUN_MENU_EXTERNAL_TOOLS_GROUP_ID,
                    new Separator(RUN_SQL_ACTION_GROUP));
                
                // Both inserts target the same id, so the separator comes first and the action
                // right after it, both above the external-tools group.
                runMenu.insertBefore(
                    RUN_MENU_EXTERNAL_TOOLS_GROUP_ID,
 	     		    fRunSQLAction);  
            } else {
                runMenu.add(new Separator(RUN_SQL_ACTION_GROUP));
                runMenu.add(fRunSQLAction);
            }
        }

		// Localized label of the script submenu created below.
		String scriptMenu = SQLXEditorResources.getString("SQLXEditorActionContributor.scriptMenu");
		
        IMenuManager submenuManager = new MenuManager(scriptMenu, "com.ibm.datatools.xquery.ui.queryMnuID");
        // insertAfter fails if the menu bar has no item with the id "additions".
        mm.insertAfter("additions", submenuManager);

        submenuManager.add(new Separator("ui-actions"));
 		// Refreshing every item each time the submenu opens keeps the run action's enablement
 		// current for the active editor.
 		submenuManager.addMenuListener(new IMenuListener() {            public void menuAboutToShow(IMenuManager menuManager) {                menuManager.updateAll(true);            }        });
        // Subclasses can override addGlobalActions to put more entries after the ui-actions
        // separator.
        addGlobalActions(submenuManager);
    }

	/**
	 * @see IEditorActionBarContributor#setActiveEditor(IEditorPart)
	 */
	public void setActiveEditor(IEditorPart targetEditor) 
	{
		// The base class binds its own retargets first; this method then binds the ones it
		// created.
		super.setActiveEditor(targetEditor);

		// A non-text editor leaves this null, and getAction(null, id) returns null, which leaves
		// each retarget below without a handler.
		ITextEditor textEditor= null;
		if (targetEditor instanceof ITextEditor)
			textEditor= (ITextEditor) targetEditor;

		fContentAssistProposalAction.setAction(getAction(textEditor, "ContentAssistProposal")); //$NON-NLS-1$
		fContentAssistTipAction.setAction(getAction(textEditor, "ContentAssistTip")); //$NON-NLS-1$
		fContentFormatAction.setAction(getAction(textEditor, "ContentFormat")); //$NON-NLS-1$
		fRunSQLAction.setAction(getAction(textEditor, "SQLEditor.runAction"));	 //$NON-NLS-1$

		// The casts expect the editor to register these ids with the SQLX action classes; any
		// other class under the same id throws ClassCastException here.
		SQLXConnectAction connectAction = (SQLXConnectAction)
			getAction(textEditor, "SQLEditor.connectAction"); //$NON-NLS-1$
		SQLXDisconnectAction disconnectAction = (SQLXDisconnectAction)
			getAction(textEditor, "SQLEditor.disconnectAction"); //$NON-NLS-1$
		SQLXRunAction runAction = (SQLXRunAction)
			getAction(textEditor, "SQLEditor.runAction"); //$NON-NLS-1$
		SQLXSetStatementTerminatorAction setStatementTerminatorAction = (SQLXSetStatementTerminatorAction)
			getAction(textEditor, "SQLEditor.setStatementTerminatorAction"); //$NON-NLS-1$
		SQLXShowSourceErrorMarkersAction showSourceErrorMarkersAction = (SQLXShowSourceErrorMarkersAction)
			getAction(textEditor, "SQLEditor.showSourceErrorMarkersAction"); //$NON-NLS-1$			
		// Showing and hiding markers use the same action class, told apart only by the id.
		SQLXShowSourceErrorMarkersAction hideSourceErrorMarkersAction = (SQLXShowSourceErrorMarkersAction)
			getAction(textEditor, "SQLEditor.hideSourceErrorMarkersAction"); //$NON-NLS-1$				
		SQLXValidateStatementSyntaxAction validateStmtSyntaxAction = (SQLXValidateStatementSyntaxAction)
			getAction(textEditor, "SQLEditor.validateStatementSyntaxAction"); //$NON-NLS-1$
		SQLXValidateTableReferencesAction validateTableRefsAction = (SQLXValidateTableReferencesAction)
			getAction(textEditor, "SQLEditor.validateTableReferencesAction"); //$NON-NLS-1$
					
		// Only a SQLXEditor gets the editor reference and listeners; any other editor keeps just
		// the retargets bound above.
		if (targetEditor instanceof SQLXEditor) 
		{
			SQLXEditor sqlEditor = (SQLXEditor) targetEditor;
			
			if (connectAction != null)
			{
				connectAction.setSQLEditor(sqlEditor);
				if (fConnectActionListener != null)
					connectAction.removePropertyChangeListener(fConnectActionListener);
				// The cast requires SQLXEditor to implement IPropertyChangeListener, so property
				// changes fired by the action reach the editor.
				fConnectActionListener = (IPropertyChangeListener)sqlEditor;
				connectAction.addPropertyChangeListener(fConnectActionListener);
			}

			if (disconnectAction != null)
			{
				disconnectAction.setSQLEditor(sqlEditor);
				if (fDisconnectActionListener != null)
					disconnectAction.removePropertyChangeListener(fDisconnectActionListener);
				fDisconnectActionListener = (IPropertyChangeListener)sqlEditor;
				disconnectAction.addPropertyChangeListener(fDisconnectActionListener);
			}
			
			if (runAction != null)
			{
				runAction.setSQLEditor(sqlEditor);
			}
			
			if (setStatementTerminatorAction != null)
			{
				setStatementTerminatorAction.setSQLEditor(sqlEditor);

				if (fSetStatementTerminatorActionListener != null)
					setStatementTerminatorAction.removePropertyChangeListener(fSetStatementTerminatorActionListener);
				// The terminator action notifies two listeners, the statement support and the
				// editor, each in its own field so each can be removed separately.
				fSetStatementTerminatorActionListener = sqlEditor.getSQLStatementSupport();
				setStatementTerminatorAction.addPropertyChangeListener(fSetStatementTerminatorActionListener);

				if (fSetStatementTerminatorActionListener2 != null)
					setStatementTerminatorAction.removePropertyChangeListener(fSetStatementTerminatorActionListener2);
				fSetStatementTerminatorActionListener2 = (IPropertyChangeListener)sqlEditor;
				setStatementTerminatorAction.addPropertyChangeListener(fSetStatementTerminatorActionListener2);

			}
		
			// Both marker actions must exist; they share one listener field, so the listener is
			// removed from and added to both together.
			if ( (showSourceErrorMarkersAction != null) &&
				 (hideSourceErrorMarkersAction != null) )
			{
				showSourceErrorMarkersAction.setSQLEditor(sqlEditor);
				hideSourceErrorMarkersAction.setSQLEditor(sqlEditor);
				
				if (fShowSourceErrorMarkersActionListener != null)
				{
					showSourceErrorMarkersAction.removePropertyChangeListener(fShowSourceErrorMarkersActionListener);
					hideSourceErrorMarkersAction.removePropertyChangeListener(fShowSourceErrorMarkersActionListener);
				}
				fShowSourceErrorMarkersActionListener = (IPropertyChangeListener)sqlEditor;
				showSourceErrorMarkersAction.addPropertyChangeListener(fShowSourceErrorMarkersActionListener);
				hideSourceErrorMarkersAction.addPropertyChangeListener(fShowSourceErrorMarkersActionListener);		    
			}
    
			if (validateStmtSyntaxAction != null)
			{
				validateStmtSyntaxAction.setSQLEditor(sqlEditor);
				
				if (fValidateStmtSyntaxActionListener != null)
					validateStmtSyntaxAction.removePropertyChangeListener(fValidateStmtSyntaxActionListener);
				fValidateStmtSyntaxActionListener = (IPropertyChangeListener)sqlEditor;
				validateStmtSyntaxAction.addPropertyChangeListener(fValidateStmtSyntaxActionListener);
			}

			if (validateTableRefsAction != null)
			{
				validateTableRefsAction.setSQLEditor(sqlEditor);
				
				if (fValidateTableRefsActionListener != null)
					validateTableRefsAction.removePropertyChangeListener(fValidateTableRefsActionListener);
				fValidateTableRefsActionListener = (IPropertyChangeListener)sqlEditor;
				validateTableRefsAction.addPropertyChangeListener(fValidateTableRefsActionListener);  
			}				
		}
	}

	/**
	 * Add global actions to the specified menu manager
	 * @param menuManager The menu manager
	 */
	protected void addGlobalActions(IMenuManager menuManager) 
	{
		// The run retarget therefore appears both in the Run menu and in the script submenu.
		menuManager.add(fRunSQLAction);	
	}
}
