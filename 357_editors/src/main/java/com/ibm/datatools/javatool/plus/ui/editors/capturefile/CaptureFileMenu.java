package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.actions.CompareSQLNodes;
import com.ibm.datatools.javatool.plus.ui.actions.ExportSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.ExportSQLEditorAction;
import com.ibm.datatools.javatool.plus.ui.actions.GenSQLCodeAction;
import com.ibm.datatools.javatool.plus.ui.actions.RunSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.ShowVisualExplainAction;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.actions.MergeIntoPureQueryXMLAction;
import com.ibm.datatools.javatool.plus.ui.editors.actions.OpenBindPropsAction;
import com.ibm.datatools.javatool.plus.ui.editors.actions.OpenGenPropsAction;
import com.ibm.datatools.javatool.plus.ui.editors.actions.RestoreCaptureFileToLastVersion;
import com.ibm.datatools.javatool.plus.ui.editors.actions.TuneSQLAction;
import com.ibm.datatools.javatool.plus.ui.editors.actions.TuneSQLReportAction;
import com.ibm.datatools.javatool.plus.ui.editors.dialogs.CaptureTreeFilterDialog;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CaptureFileMenu implements 
									SelectionListener,
									Listener  {
	
	protected Menu myMenu;
	protected MenuItem action;
	private CaptureTreeViewer captureViewer;
	
	boolean isPureQueryProject;
	
	/**
	 * Constructor for CaptureFileMenu
	 */
	public CaptureFileMenu(CaptureTreeViewer cViewer) {
		super();
		captureViewer = cViewer;
		myMenu = new Menu(getTree());
		listenAll();
	}
	
	private IProject getProject()
	{
		return captureViewer.getProject();
	}
	
	private Tree getTree()
	{
		return captureViewer.getTree();
	}

	private TreeViewer getViewer()
	{
		return captureViewer.getTreeViewer();
	}
	/**
	 * Listen for some Events that the menu should react to
	 * For Example: if user opened menu then give options that
	 * are appropriate for the selected item
	 */
	private void listenAll()
	{
		myMenu.addListener(SWT.Show, this);
	}
	
	public Menu getMenu()
	{
		return myMenu;
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		
		if (!(source instanceof MenuItem))
			return;
		
		MenuItem mItem = (MenuItem)source;
		
		if(mItem.getText().equals(
				PQEditorResourceLoader.Clear_Pkg_Name_Menu)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
			
				TreeItem selectedItem = selectedItems[0];
				if(clearPackageName(selectedItem)) {
					captureViewer.getTreeViewer().update(selectedItem.getData(), null); 
					captureViewer.setDirty(true);
				}
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Create_New_Pkg_Menu)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
			
				TreeItem selectedItem = selectedItems[0];
				if(createNewPackageTreeItem(selectedItem)) {
					captureViewer.getTreeViewer().refresh();
					captureViewer.setDirty(true);
				}
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.DeletePackage_Menu_Item)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				if(deletePackage(selectedItem)) {
					captureViewer.getTreeViewer().refresh();
					captureViewer.setDirty(true);
				}
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Open_bindProps_Item)) {
			OpenBindPropsAction.openFile(getProject());						
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Open_genProps_Item)) {
			OpenGenPropsAction.openFile(getProject());
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.DeleteStatement_Menu_Item)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				
				//Remove the selected node (SQL statement)
				TreeItem selectedItem = selectedItems[0];
				Element stmtElem = captureViewer.getStatementElement(selectedItem);
				String statementID = stmtElem.getAttribute("id");
				
				TreeItem packageItem = selectedItem.getParentItem();
				//make sure its not a folder TreeItem (folder name/ group name)
				TreeItem folderNode = null;
				if (packageItem.getData() instanceof CaptureContentProvider.FolderGroupNode) {
					folderNode = packageItem;//This TreeItem is a folder name (or group name)
					// A statement under a folder/group node sits two levels below its package, so
					// climb past the folder item and its parent to reach the package item.
					packageItem = packageItem.getParentItem().getParentItem();
				}
				// Read the package element before removeElement detaches the statement, since the
				// tree items may be rebuilt afterwards.
				Element packageElement = (Element)packageItem.getData();				
				
				//Remove node from tree and XML tree and underlying DOM
				removeElement(selectedItem);
				
				//if statement is in an error list then remove
				captureViewer.removeFromErrorList(statementID);
				
				//if statement is in an warning list then remove. Warnings do not have related processed 
				//sql node to identify if they are processed. Normally warnings are not for processed sql though,
				//unless a processed sql was added to the file; So they sql being edited should have errors still
				captureViewer.removeFromWarningList(statementID);
				
				//Clear error lbl message if it applies to this
				captureViewer.showError(null, null);
				
				if ("SQLInsight".equals(
						captureViewer.getXMLOriginType())){
					// For SQLInsight files, removing a statement marks the owning statement set as
					// needing configuration again.
					captureViewer.getModifier().changeConfigureStatus(packageElement, "REQUIRED");
				}
				
				//Ensure Node value is updated in GUI
				getViewer().refresh(packageItem.getData());
				
				//need to refresh the folder name too if one exists (to show count of statements left)
				if (folderNode != null && !folderNode.isDisposed()) {
					// The folder item may already be disposed if the refresh removed its last
					// statement, so it is re-expanded only while still alive.
					getViewer().expandToLevel(folderNode.getData(), 2);
				}
				
				//Set File dirty
				captureViewer.setDirty(true);
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Undo_Menu_Item)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				
				TreeItem selectedItem = selectedItems[0];
				captureViewer.getTreeViewer().expandToLevel(selectedItem.getData(), 1);
				Element stmtElem = captureViewer.getStatementElement(selectedItem);
				String statementID = stmtElem.getAttribute("id");
				
				//Get old processed SQL (if available)
				String strOriginalProcessedStmt = captureViewer.getOriginalProcessedSql(
						stmtElem.getAttribute("id"));
				//Get Error msg before decoration (if existed and if there are decorations)
				String strOriginalWarningMsg = captureViewer.getOriginalWarnings(
						stmtElem.getAttribute("id"));
				
				//if there is some sql stmt then replace, otherwise remove element
				if (strOriginalProcessedStmt != null) {
					Element processedElem = captureViewer.getProcessedElement(stmtElem);
					// Restores the previous processed text in place; assumes the processed element
					// still has a text child to overwrite.
					processedElem.getFirstChild().setNodeValue(strOriginalProcessedStmt);
				}
				else
					removeProcessedElementTextNode(selectedItem);				 
				
				//if statement is in an error list then remove
				captureViewer.removeFromErrorList(statementID);
				
				//if statement is in an warning list then replace value; or remove from list
				if (strOriginalWarningMsg != null)
					captureViewer.enterLblText(strOriginalWarningMsg);
				else
					captureViewer.removeFromWarningList(statementID);
				
				getViewer().refresh(selectedItem.getData());
				//Set File dirty
				captureViewer.setDirty(true);
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.RevertToOriginal_Menu_Item)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				
				TreeItem selectedItem = selectedItems[0];
				// Expanding first creates the child TreeItems so that getItem(0) in
				// removeProcessedElementTextNode finds the processed node.
				captureViewer.getTreeViewer().expandToLevel(selectedItem.getData(), 1);
				if ( captureViewer.hasProcessedStatement(selectedItem) ) {		
					Element stmtElem = captureViewer.getStatementElement(selectedItem);
					String strID = stmtElem.getAttribute("id");

					if (removeProcessedElementTextNode(selectedItem)) {
						captureViewer.removeFromErrorList(strID);
						captureViewer.removeFromWarningList(strID);
						captureViewer.clearLblText();
						
						getViewer().refresh(selectedItem.getData());
						//Set File dirty
						captureViewer.setDirty(true);
					}
				}
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Copy_Menu_Item)) {
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				//only sql statements and processed statements can be copied
				//copy
				String strSQL = getElementSQLString(selectedItem);
				
				if (strSQL != null && !strSQL.trim().isEmpty()) {
					// Create the clipboard and put the text on it.
					Display disp = PQEditorPlugin.getShell().getDisplay();
					// A new Clipboard is created on each copy and disposed once the text is set.
					Clipboard cb = new Clipboard(disp);
					TextTransfer textTransfer = TextTransfer.getInstance();
					cb.setContents(new Object [] {strSQL}, new Transfer [] {textTransfer});
					cb.dispose();
				}
			}
		}		
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Edit_Menu_Item)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				editStatement(selectedItem);
			}
		}
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_RunSQL)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];

				IProject project = getProject();
				if(project.isAccessible() ) {												
					ConnectionInfo conInfo = captureViewer.getEditor().establishConnection();
					String strSQL = getElementSQLString(selectedItem);
					
					// Nothing runs if no connection could be established or the item has no SQL
					// text.
					if (conInfo != null && strSQL != null) {
						ConnectionSettings conSettings = captureViewer.getEditor().getCurrentConnectionSettings();
						RunSQLAction runAction = new RunSQLAction();
						runAction.runSQLStatement(strSQL, conInfo.getConnectionProfile(), conSettings);
					}
				}
			}
		}
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_CompareSQL)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			// Compare needs at least two selected items; only the first two are used, extra
			// selections are ignored.
			if(selectedItems.length > 1) { 
				TreeItem item1 = selectedItems[0];
				TreeItem item2 = selectedItems[1];

				IProject project = getProject();
				if(project.isAccessible() ) {
					String strSQL1 = getElementSQLString(item1);
					String strSQL2 = getElementSQLString(item2);
					CompareSQLNodes.compareString(strSQL1, strSQL2, project);					
				}
			}
		}
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_OpenVisualExplain)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				IConnectionProfile conProfile = captureViewer.getEditor().getConnectionProfile();
				String strSQL = getElementSQLString(selectedItem);
				
				if (conProfile != null && strSQL != null) {
					//launch visual explain
					ConnectionSettings conSettings = captureViewer.getEditor().getCurrentConnectionSettings();
					ShowVisualExplainAction.launchVE(conProfile, strSQL, conSettings);
				}
			}
		}
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_Menu_ShowSQLEditor)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			//can be one or more items
			if(selectedItems.length > 0) { 
				IConnectionProfile conProfile = captureViewer.getEditor().getConnectionProfile();
				List<String> lstStrSQL = new ArrayList<String>();
				
				for (TreeItem treeItem : selectedItems) {
					String strSQL = getElementSQLString(treeItem);
					if (strSQL != null) {
						lstStrSQL.add(strSQL);
					}
				}
				
				//launch SQL Editor
				if (conProfile != null) {
					ExportSQLEditorAction.exportToSQLEditor(conProfile, lstStrSQL);
				}
				// Returns right after launching so no later branch is evaluated for this item
				// text.
				return;
			}
		}		
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_ExportSQL)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			//can be one or more items
			if(selectedItems.length > 0) { 
				List<String> lstStrSQL = new ArrayList<String>();
				
				for (TreeItem treeItem : selectedItems) {
					String strSQL = getElementSQLString(treeItem);
					if (strSQL != null) {
						lstStrSQL.add(strSQL);
					}
				}
				ExportSQLAction.exportSQL(lstStrSQL);
				return;
			}
		}
		else if(mItem.getText().equals(
				PlusResourceLoader.Profiler_GenSQLCode)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(getProject());
				String strSQL = getElementSQLString(selectedItem);
				
				if (conProfile != null && strSQL != null) {
					//generate Java Source
					IProject project = getProject();
					ConnectionSettings conSettings = new ConnectionSettings();
					conSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
					conSettings.setPath(ProjectHelper.getCurrentPath(project));
					
					GenSQLCodeAction.generateFromSQL(conProfile, strSQL, conSettings, project);
				}
			}
		}
		else if(mItem.getText().equals(
				PQEditorResourceLoader.Tune_SQL_Menu_Item)
				|| mItem.getText().equals(
						PQEditorResourceLoader.Tune_SQL_Report_Menu_Item)) {	
			TreeItem [] selectedItems = getTree().getSelection();
			if(selectedItems.length > 0) { 
				TreeItem selectedItem = selectedItems[0];
				
				//only sql statements and processed statements can be tuned
				IConnectionProfile conProfile = captureViewer.getEditor().getConnectionProfile();
					String strSQL = getElementSQLString(selectedItem);
					Element statementElem = (Element)selectedItem.getData();
					
				if (conProfile != null && strSQL != null) {
				// The node name compared here is "processedSQL" ignoring case, so it also matches
				// the "processedSql" elements used elsewhere; the tune key then comes from the
				// owning statement.
				if (statementElem.getNodeName().equalsIgnoreCase("processedSQL")) 
						statementElem = captureViewer.getStatementElement(statementElem);
					
					// The tuning key has the form "sectionNumber:id", for example section 3 and id
					// 17 give "3:17".
					String strID = statementElem.getAttribute("id");
					String strSectionNumber = statementElem.getAttribute("sectionNumber");
					
					if (mItem.getText().equals(PQEditorResourceLoader.Tune_SQL_Menu_Item))
						TuneSQLAction.tuneSQL(strSQL, getProject(), 
								captureViewer.getEditor().getCurrentSchema(),
								captureViewer.getXmlFile().getName(),
								strSectionNumber + ":" + strID);
					else
						TuneSQLReportAction.tuneSQL(conProfile, strSQL, getProject(),
								captureViewer.getEditor().getCurrentSchema(),
								captureViewer.getXmlFile().getName(),
								strSectionNumber + ":" + strID,
								captureViewer.parent.getDisplay());						
				}
			}
		}
		else if(mItem.getText().equals(
						PQEditorResourceLoader.MergeWith_Menu_Item)){
			MergeIntoPureQueryXMLAction merge = 
				new MergeIntoPureQueryXMLAction(captureViewer.getXmlFile());
			merge.run();
		}
		else if(mItem.getText().equals(
						PQEditorResourceLoader.Restore_To_Last_Version_Menu_Item)){
			RestoreCaptureFileToLastVersion restore = 
				new RestoreCaptureFileToLastVersion(captureViewer.getXmlFile());
			boolean versionFound = restore.run();
			// Only a restored version makes the editor clean; if none was found the dirty flag is
			// left as it was.
			if(versionFound)
				captureViewer.setDirty(false);
		}
		else if(mItem.getText().equals(
						PQEditorResourceLoader.Filter_Menu_Item)){
			CaptureTreeFilterDialog diag = 
					new CaptureTreeFilterDialog(PQEditorPlugin.getShell());
			if( diag.open() == Window.OK ) {
				TreeViewer treeViewer = captureViewer.getTreeViewer();
				ViewerFilter[] filters = treeViewer.getFilters();
				if (filters != null) {
					// Only earlier text filters are removed, so other viewer filters added
					// elsewhere stay in place.
					for (ViewerFilter filter : filters) {
						if (filter instanceof CaptureTreeTextFilter)
							treeViewer.removeFilter(filter);
					}
				}
				
				if (diag.isTextFilterActive()) {
					CaptureTreeTextFilter textFilter = 
						new CaptureTreeTextFilter(diag.getTextFilters(), 
							diag.isExclusionTextFilter(), diag.isCaseSensitive());
					// A text filter with no value is not installed and the editor is marked
					// unfiltered.
					if (textFilter != null && textFilter.hasValue()) {
						treeViewer.addFilter(textFilter);
						captureViewer.setEditorFiltered(true);
						treeViewer.refresh();
					}
					else {
						captureViewer.setEditorFiltered(false);
					}
				}
				else {
					captureViewer.setEditorFiltered(false);
				}
			}
		}
	}
	
	/**
	 * Starts inline editing of a statement's processed SQL, creating the processed element or its
	 * text node when missing.
	 */
	public void editStatement(TreeItem selectedItem) {
		//Rest of method Only applies to statements/processed nodes
		if (selectedItem == null) return;
		
		//if selectedItem is a processed stmt then just edit
		//the parent item
		if (((Element)selectedItem.getData()).getNodeName().equals("processedSql")) {
			selectedItem = selectedItem.getParentItem(); 
			if (selectedItem != null && selectedItem.getData() instanceof Element) {
				Element selectedElement = (Element)selectedItem.getData();
				//Don't edit auto generated keys (they are readonly)
				boolean isAutoGenStatement = returnsAutoGenKey(selectedElement);
				//is statement final?
				boolean isStatementSetFinal = isStatementSetFinal(selectedItem);
				if (isAutoGenStatement || (!hasStatementDescriptorElement(selectedItem))
						//the below case should not really happen, but put a failsafe
						|| isStatementSetFinal)
				return;
			}
		}
		
		CaptureTreeSQLValidator sqlValidator = captureViewer.getEditor().getSqlValidator();
		SQLViewer sqlViewer = captureViewer.getEditor().getSqlViewer();
		Connection con = null;
		
		//Make sure there is a connection
		try {			
			// Editing needs an editor connection; without one the method quietly does nothing.
			if (captureViewer.getEditor().establishConnection() == null) {
				return;
			}
			//Oracle databases do not need a validator connection
			if(!captureViewer.isOracleDatabase()) {
				con = sqlValidator.getConnection();
			
				if(con ==  null)
					return;
			}
			
			TreeItem editableChild = null;  
				        					
			try {
				
				if (sqlValidator.validateSQL(null, false)) {
				
					if ( !captureViewer.hasProcessedStatement(selectedItem) ) {		
						// The processed element or its text node is created first so that the
						// refresh below produces an editable child item.
						captureViewer.createProcessedSQLElementWithEmptyTextNode(selectedItem);
					}
					else if (!captureViewer.processedStatementHasTextNode(selectedItem)) {
						captureViewer.addTextNodeToProcessSqlElement(selectedItem);
					}
				
					getViewer().refresh(selectedItem.getData());
					getViewer().expandToLevel(selectedItem.getData(), 1);
					// After refresh and expansion the processed SQL node is expected to be the
					// first child of the statement item.
					editableChild = selectedItem.getItem(0);	
								
					//must set the editable item before calling getTree().setSelection()
					captureViewer.setElementToEdit(editableChild);//SelectionListener will do rest 
					getTree().setSelection(editableChild);							
						
						
					sqlViewer.setEditable(true);
				}
		     
			}//end try 
			catch (NumberFormatException nfe) {
				//Handle gracefully if the conversion was not able to be done
				captureViewer.showError(nfe.getMessage(), selectedItem);
				// The validator connection is closed only on failure; on success it stays open for
				// the edit session.
				sqlValidator.closeConnection(con);
				PQEditorPlugin.writeLog(nfe);
			}
			
		} 
		catch(Exception ex){
			captureViewer.showError(ex.getMessage(), null);
			PQEditorPlugin.writeLog(Status.ERROR, 0, ex.getMessage(), ex);
			sqlValidator.closeConnection(con);				
		}
	}
	
	private boolean isStatementNode(TreeItem treeItem)
	{
		boolean isStatement = false;
		if (treeItem != null && treeItem.getData() instanceof Element) {
			Element elem = (Element)treeItem.getData();
			
			if (elem.getNodeName().equals("statement")) {
				isStatement = true;
			}
		}	
		return isStatement;
	}
	
	private boolean isProcessedSqlNode(TreeItem treeItem)
	{
		boolean isProcessedNode = false;
		if (treeItem != null && treeItem.getData() instanceof Element) {
			Element elem = (Element)treeItem.getData();
			
			if (elem.getNodeName().equals("processedSql"))
				isProcessedNode = true;
		}
		return isProcessedNode;
	}
	
	private String getElementSQLString(TreeItem item)
	{
		String strSQL = null;
		
		// Prefers the prepared SQL; falls back to processed SQL when the prepared text is null or
		// empty, so the result may still be null.
		Element elem = (Element)item.getData();
		strSQL = captureViewer.getPreparedSql(elem);
		if (strSQL == null || strSQL.equals(""))
			strSQL = captureViewer.getProcessedSql(elem);
		
		return strSQL;
	}
	
	/**
	 * Deletes the whole statement set that owns the package, not just the package element; returns
	 * false if the set has no parent.
	 */
	private boolean deletePackage(TreeItem selectedItem) {
		boolean succeed = false;
		if(selectedItem != null) {
			
			//Get Appropriate package element
			Element pkgElement = (Element)selectedItem.getData();
			//Remove the statement set (package node's parent) from the document
			Element statementSet = (Element)pkgElement.getParentNode(); 
			Node statementSetParent = statementSet.getParentNode();
			if(statementSetParent != null){
				Node wasNodeRemoved = statementSetParent.removeChild(statementSet);
				if(wasNodeRemoved != null)
					succeed = true;
			}
		}
		return succeed;
	}
	
	/**
	 * Remove the element from XMl & decorated tree
	 */
	public void removeElement(TreeItem selectedItem)
	{
		//Remove any TreeItems from tree this way			
		if(selectedItem.getItemCount() > 0) {
		
			// Expanding all levels first creates the child TreeItems that the recursion below
			// walks.
			getViewer().expandToLevel(selectedItem.getData(), TreeViewer.ALL_LEVELS);
			
			//First remove all children from parent tree item
			TreeItem[] children = selectedItem.getItems();
			// Folder/group nodes have no DOM element, so only their children are removed.
			for (TreeItem treeItem : children) {
				if (treeItem.getData() instanceof Element) {
					removeElement(treeItem);
				}
				//this item is the folder name (or group name) that groups statements
				else if (treeItem.getData() instanceof CaptureContentProvider.FolderGroupNode) {
					//remove children of folder item
					TreeItem[] tmpchildren = treeItem.getItems();
					for (TreeItem childItem : tmpchildren) {
						removeElement(childItem);
					}
				}
			}
		}
	
		//Remove node from XML, works for statement elements (not folder group names)
		if (selectedItem.getData() instanceof Element) {			
			Element treeElemToDelete = (Element)selectedItem.getData();
				
			// Only statement elements are detached from the DOM; package and other elements stay
			// in the document.
			if(treeElemToDelete.getNodeName().equals("statement")) {
				Node parentOfElemToRemove = treeElemToDelete.getParentNode();
				parentOfElemToRemove.removeChild(treeElemToDelete);
			}
		}
	}
	/**
	 * Restore statement to original sql text
	 */
	public boolean removeProcessedElementTextNode(TreeItem selectedItem)
	{	
		boolean succeed = false;
		//Selected item is the statement item, pulls out node and removes child which is processed sql
		TreeItem processedItem = selectedItem.getItem(0);
		Element treeElemToDelete = (Element)processedItem.getData();
		
		if(treeElemToDelete.getNodeName().equals(
				"processedSql")) {
			Node textNode = treeElemToDelete.getFirstChild();			
			// Only the text node is removed, leaving an empty processedSql element behind.
			treeElemToDelete.removeChild(textNode);
			succeed = true;
		}
		return succeed;
	}

	/**
	 * Create a menu item with the given text and image, or a separator. Also, attach listener
	 */
	private void setMenuItem(MenuItem mItem, String text, String image, int swtNum, boolean enable)
	{
		// The passed MenuItem is only a slot that is overwritten; the new item is added to myMenu
		// in call order, so call order sets menu order.
		if(SWT.SEPARATOR == swtNum) {
			mItem = new MenuItem(myMenu, SWT.SEPARATOR);
		} else {
			mItem = new MenuItem(myMenu, SWT.NONE);
			mItem.setText(text);
			mItem.setEnabled(enable);
			// An empty image path means no icon; a null image would throw here.
			if(!image.equals("")) {
				mItem.setImage(PQEditorPlugin.getDefault().getImage(image));
			}
			mItem.addSelectionListener(this);
		}
	}
	
	/**
	 * Change menu options on File Menu dependent upon its 
	 * selection and state. Event tells which tell menu was selected.
	 * Menu will then be torn down and replaced with appropriate
	 * choices.
	 */
	public void handleEvent(Event event) 
	{
		// Runs on every SWT.Show: the menu is rebuilt from the current selection each time it
		// opens.
		isPureQueryProject = ProjectHelper.projectHasDataNature(getProject());
		
		String originType = captureViewer.getXMLOriginType();
		// DWS files return before teardown, so the previous menu contents are left as they were.
		if (originType != null && originType.equals("DWS")) {
			return;
		}
		
		MenuItem[] menuItems = myMenu.getItems();
		for(int i = 0; i < menuItems.length; i++) {
			//tear down Menu
			menuItems[i].dispose();
		}
		
		//regenerate Menu for tree node selected for viewer
		TreeItem [] treeItems = getTree().getSelection();
		
		//could be multiple treeItems in which case only multi-statement actions are available
		if (treeItems.length > 1) {
			//we should not have scenario when this is > 1 and one of them is NOT a statement
			boolean isStatement = true;
			for (TreeItem treeItem : treeItems) {					
				// Multi-selection actions appear only when every selected item is a statement or
				// processed SQL node.
				if (!isStatementNode(treeItem) && !isProcessedSqlNode(treeItem))
				{
					isStatement = false;
					break;
				}
			}
			//if all selected node are all statements or processed sql, then show right click menu too
			if (isStatement) {
				setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.NONE, true);
				setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.NONE, true);
				// Compare is shown for any multi-selection but enabled only when exactly two items
				// are selected.
				setMenuItem(action, PlusResourceLoader.Profiler_CompareSQL, "", SWT.NONE, (treeItems.length == 2));
				setMenuItem(action, "", "", SWT.SEPARATOR, true);
			}
		}
		//else if only a single treeItem is selected
		else if (treeItems.length == 1) {
			TreeItem item = treeItems[0];
			/**
			 * Ignore if the the current selection is a group/folder name.
			 */
			if (item.getData() instanceof CaptureContentProvider.FolderGroupNode)
				return;
			
			TreeItem itemParent = item.getParentItem();					
			if (itemParent == null) {
				Element rootElem = (Element)item.getData();
				//if rootElem is capture files root, then go from here
				if (rootElem.getNodeName().equals("package")) {
					// originType is assumed non-null here; package edits are offered only for
					// editable SQLInsight files on static-SQL databases.
					if (captureViewer.getEditor().isEditable() && originType.endsWith("SQLInsight") && 
							captureViewer.isStaticSQLSupportedDB()) {
						//don't allow configure status of FINAL
						boolean isStatementSetFinal = isStatementSetFinal(item);
						
						setMenuItem(action, PQEditorResourceLoader.Clear_Pkg_Name_Menu,
									"", SWT.NONE, !isStatementSetFinal);
						setMenuItem(action, PQEditorResourceLoader.Create_New_Pkg_Menu,
								"", SWT.NONE, true);
						setMenuItem(action, PQEditorResourceLoader.DeletePackage_Menu_Item,
								"icons/delete.gif", SWT.NONE, true);
						setMenuItem(action, "", "", SWT.SEPARATOR, true);
					}
				}
			}
			else {
				//else root has parent so this is a child
				Object parentObject = itemParent.getData();
				Element selElement = (Element)item.getData();
				
				//Applies for processed SQL selected
				if (selElement.getNodeName().equals("processedSql")) {
					//don't allow configure status of FINAL
					boolean isStatementSetFinal = isStatementSetFinal(item);
					//Don't edit auto generated keys (they are readonly)
					boolean isAutoGenStatement = returnsAutoGenKey(selElement);
					
					setMenuItem(action, PQEditorResourceLoader.Copy_Menu_Item, 
							"", SWT.NONE, true);
					if (!isAutoGenStatement && captureViewer.getEditor().isEditable()) {
						setMenuItem(action, PQEditorResourceLoader.Edit_Menu_Item, 
								"icons/edit_statement.gif", SWT.NONE, !isStatementSetFinal);
						
					}
					setMenuItem(action, "", "", SWT.SEPARATOR, true);
					
					boolean conAvailable = true;
					//If no project is set then we can't run through SQL editor
					if (getProject() == null) {
						conAvailable = false;
					}
					setMenuItem(action, PlusResourceLoader.Profiler_RunSQL, "icons/runSQL.gif", SWT.NONE, conAvailable);
					setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.NONE, conAvailable);
					setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.NONE, conAvailable);
					if (isPureQueryProject) {
						setMenuItem(action, PlusResourceLoader.Profiler_GenSQLCode, "icons/sql_bean.gif", SWT.NONE, conAvailable);
					}
					setMenuItem(action, PlusResourceLoader.Profiler_OpenVisualExplain, "icons/visualexplain.gif", SWT.NONE, conAvailable);
					
					if (captureViewer.isStaticSQLSupportedDB() && isPureQueryProject) {
						setMenuItem(action, PQEditorResourceLoader.Tune_SQL_Report_Menu_Item, "icons/qtSummaryReport.gif", SWT.NONE, conAvailable);
						setMenuItem(action, PQEditorResourceLoader.Tune_SQL_Menu_Item, "icons/advisor.gif", SWT.NONE, conAvailable);
					}
					setMenuItem(action, "", "", SWT.SEPARATOR, true);
				}
				else if(selElement.getNodeName().equals(
						"statement")) {
					
					//don't allow configure status of FINAL
					boolean isStatementSetFinal = isStatementSetFinal(item);
					if(captureViewer.getEditor().isEditable()) {					
					
						//DDL statements only offer delete
						if(captureViewer.getModifier().isDDL(selElement)) {
							setMenuItem(action, PQEditorResourceLoader.DeleteStatement_Menu_Item, 
									"icons/delete.gif", SWT.NONE, !isStatementSetFinal);
							//If delete, it is last menu item, so return
							return;
						}
						
						//Undo addition of processed element if warning or error present
						if (captureViewer.hasError(item) && item.getItemCount() > 0) {
							setMenuItem(action, PQEditorResourceLoader.Undo_Menu_Item, 
									"", SWT.NONE, !isStatementSetFinal);
						}
					}
					//Not perform copy operation on Group/folder nodes 
					//Do not enable for statements returning auto generated keys
					//if no statement descriptor was available to make PrepareSQL then also don't enable
					boolean isAutoGenStatement = returnsAutoGenKey(selElement);
					if(!(parentObject instanceof CaptureContentProvider.FolderGroupNode) && !isAutoGenStatement
							&& (hasStatementDescriptorElement(item))){
						setMenuItem(action, PQEditorResourceLoader.Copy_Menu_Item, 
								"", SWT.NONE, true);
						if (captureViewer.getEditor().isEditable()) {
							setMenuItem(action, PQEditorResourceLoader.Edit_Menu_Item, 
									"icons/edit_statement.gif", SWT.NONE, !isStatementSetFinal);
							//only enable Revert if this statements processed element has a text node
							if(captureViewer.processedStatementHasTextNode(item))
								setMenuItem(action, PQEditorResourceLoader.RevertToOriginal_Menu_Item, 
									"icons/undo.gif", SWT.NONE, !isStatementSetFinal);
						}
					}
					if (captureViewer.getEditor().isEditable()) {
						//SQL Statements can always be deleted
						setMenuItem(action, PQEditorResourceLoader.DeleteStatement_Menu_Item, 
								"icons/delete.gif", SWT.NONE, !isStatementSetFinal);
					}
					setMenuItem(action, "", "", SWT.SEPARATOR, true);
					
					boolean conAvailable = true;
					//If no project is set then we can't run through SQL editor
					if(getProject() == null) {
						conAvailable = false;
					}
					setMenuItem(action, PlusResourceLoader.Profiler_RunSQL, "icons/runSQL.gif", SWT.NONE, conAvailable);
					setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.NONE, conAvailable);
					setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.NONE, conAvailable);
					if (isPureQueryProject) {
						setMenuItem(action, PlusResourceLoader.Profiler_GenSQLCode, "icons/sql_bean.gif", SWT.NONE, conAvailable);
					}
					setMenuItem(action, PlusResourceLoader.Profiler_OpenVisualExplain, "icons/visualexplain.gif", SWT.NONE, conAvailable);
					
					if (captureViewer.isStaticSQLSupportedDB() && isPureQueryProject) {
						setMenuItem(action, PQEditorResourceLoader.Tune_SQL_Report_Menu_Item, "icons/qtSummaryReport.gif", SWT.NONE, conAvailable);
						setMenuItem(action, PQEditorResourceLoader.Tune_SQL_Menu_Item, "icons/advisor.gif", SWT.NONE, conAvailable);
					}
					setMenuItem(action, "", "", SWT.SEPARATOR, true);					
				}
			}
			
		}
		
		//Global Menu Items are added to menu
		addGlobalMenuItems(originType);
	}
	
	
	/**
	 * Global menu items are added to menu and these items always 
	 * are available at the bottom of the pop up menu
	 * 
	 */
	private void addGlobalMenuItems(String originType)
	{
		setMenuItem(action, PQEditorResourceLoader.Filter_Menu_Item, 
				"icons/filter.gif", SWT.NONE, true);
		
		if (captureViewer.getEditor().isEditable()) {
			//Global Separator
			setMenuItem(action, "", "", SWT.SEPARATOR, true);
			
			// originType must be non-null when the editor is editable, since endsWith is called on
			// it.
			if (isPureQueryProject && captureViewer.isStaticSQLSupportedDB() && 
					(originType.endsWith("SQLInsight") || originType.equals("OpenJPA"))) {
				//Global MergeWith menu item is available only for Capture file
				setMenuItem(action, PQEditorResourceLoader.MergeWith_Menu_Item, 
						"", SWT.NONE, true);
			}
			setMenuItem(action, PQEditorResourceLoader.Restore_To_Last_Version_Menu_Item, 
					"", SWT.NONE, true);
			
			if (isPureQueryProject && captureViewer.isStaticSQLSupportedDB()) {
				setMenuItem(action, "", "", SWT.SEPARATOR, true);
				
				//Open Bind props and Open Gen Props should always appear at end of the menu    
				setMenuItem(action, PQEditorResourceLoader.Open_bindProps_Item, 
						"icons/defaultbindProps.gif", SWT.NONE, true);
				
				setMenuItem(action, PQEditorResourceLoader.Open_genProps_Item, 
						"icons/defaultgenProps.gif", SWT.NONE, true);
			}
		}	
	}

	/**
	 * Helper method that returns if SQL returns autoGenerated keys
	 * XML element parameter accepts the processedSql element. It
	 * then uses parents to find the statement descriptor element
	 * to determine if it has autoGenerated keys
	 */
	public boolean returnsAutoGenKey(Element statement)
	{
		boolean returnsAutoGenKey = false;
		
		if (statement != null) {
		
			if (statement.getNodeName().equals("processedSql")){
				//go back up twice to get statement element that has the statementDescriptors
				statement = (Element)statement.getParentNode().getParentNode();
			}
			if (statement.getNodeName().equals("statement")) {
				// Only the first statementDescriptor is inspected, and descendants at any depth
				// are searched.
				NodeList statementDesc = statement.getElementsByTagName("statementDescriptor");
				if(statementDesc.getLength() > 0) {
				
					NodeList childNodes = statementDesc.item(0).getChildNodes();
					for (int i = 0; i < childNodes.getLength(); i++) {
						Node node = childNodes.item(i);
						if(node.getNodeType() == Node.ELEMENT_NODE) {
							Element elem = (Element)node;
							if(elem.getNodeName().equals(
									"autoGeneratedColumnNames")){
								returnsAutoGenKey = true;
								break;
							} else if(elem.getNodeName().equals(
										"autoGeneratedcolumnIndicator")||
									  elem.getNodeName().equals(
										"autoGeneratedColumnIndexes")) {

								String nodeValue = null;
								Node firstChild = elem.getFirstChild();
								if (firstChild != null)
									nodeValue = firstChild.getNodeValue();
								
								try {
									if (nodeValue != null) {
										int intValue = Integer.valueOf(
												elem.getFirstChild().getNodeValue()
												).intValue();
										
										// An indicator or index value above zero means keys are
										// returned; zero, negatives, empty or non-numeric text
										// count as none.
										if(intValue > 0){
											returnsAutoGenKey = true;
											break;
										}
									}
								} catch(NumberFormatException nfe) {}
							}
						}
					}
				} 
			}
		}
		return returnsAutoGenKey;
	}



	public boolean hasStatementDescriptorElement(TreeItem treeItem)
	{
		boolean hasStatementDescriptor = false;
		
		if (treeItem != null) {
			Element elemStatement = captureViewer.getStatementElement(treeItem);
			if (elemStatement != null) {
				NodeList nl = elemStatement.getElementsByTagName(
						"statementDescriptor");
				if(nl.getLength() > 0) {
					hasStatementDescriptor = true;
				}
			}
		}
		return hasStatementDescriptor;
	}
	
	private boolean clearPackageName(TreeItem item)
	{
		boolean succeed = false;
		if(item != null) {
			Element pkgElement = (Element)item.getData();
			// The package name is set to an empty string rather than removed.
			pkgElement.setAttribute("name", "");
			succeed = true;
		}
		return succeed;
	}
	
	/**
	 * Helper method to determine if treeItem represents a package or statement
	 * whose statement set has no configure status or a REQUIRED one
	 */
	private boolean canDelete(TreeItem treeItem)
	{
		boolean canDelete = false;
		
		if (treeItem != null && treeItem.getData() instanceof Element) {
			Element elem = (Element)treeItem.getData();		
			Element statementSet = null;
			/**
			 * The treeItem data can be package(super node) or a statement so accordingly
			 * we see the XML structure and get the statement set
			 */
			if (elem.getNodeName().equals("package")) {
				statementSet = (Element)elem.getParentNode();
			}
			else if (elem.getNodeName().equals("statement")) {
					Element statements = (Element)elem.getParentNode();
					if (statements != null) {
						statementSet = (Element)statements.getParentNode();
					}
			}
			
			if (statementSet != null) {
				String attConfigureStatus = statementSet.getAttribute(
						"configureStatus");
				
				// getAttribute returns an empty string for a missing attribute, so a missing
				// status counts like REQUIRED and allows deletion.
				if (attConfigureStatus == null || attConfigureStatus.isEmpty() ||
						attConfigureStatus.equals("REQUIRED")) {
					canDelete = true;
				}
			}
		}
		return canDelete;
	}
	/**
	 * Helper method to determine if treeItem represent statement
	 * in final configured statement set.
	 */
	public boolean isStatementSetFinal(TreeItem treeItem)
	{
		boolean isFinal = false;
		if (treeItem != null && treeItem.getData() instanceof Element) {
			Element elem = (Element)treeItem.getData();		
			isFinal = isStatementSetFinal(elem);
		}	
		return isFinal;
	}
	
	/**
	 * Helper method to determine if element for statement
	 * is the statement set that is final.
	 */
	public boolean isStatementSetFinal(Element element)
	{
		boolean isFinal = false;
		//can edit everything if no element is being sent
		if (element != null) {
			Element statementSet = null;
			/**
			 * The treeItem data can be package(super node), statement, or processed SQL
			 * so accordingly we see the XML structure and get the statement set
			 */
			if (element.getNodeName().equals("package")) {
				statementSet = (Element)element.getParentNode();
			}
			//Processed SQL element selected
			if (element.getNodeName().equals("processedSql")) {
				//we need to go back up to get statement element before going to statement sets
				element = (Element)element.getParentNode().getParentNode();
			}
			//Children of tree item having statement element selected; 
			if (element.getNodeName().equals("statement")) {
				Element statements = (Element)element.getParentNode();
				if (statements != null) {
					statementSet = (Element)statements.getParentNode();
				}
			}
			
			if (statementSet != null) {
				String attConfigureStatus = statementSet.getAttribute(
						"configureStatus");
				
				// Only the exact value FINAL marks the set as final; any other status allows
				// edits.
				if (attConfigureStatus != null && attConfigureStatus.equals("FINAL")) {
					isFinal = true;
				}
			}
		}	
		return isFinal;
	}
	/**
	 * Create new XML Element package tree item and its parent 
	 * statement set tree item/element
	 * @param selected treeItem
	 * @return success
	 */
	private boolean createNewPackageTreeItem(TreeItem item)
	{
		boolean success = false;
		
		if(item != null) {
			//Get document from capture viewer
			Document doc = captureViewer.getXMLDocument();
			if (doc != null) {
				//Get Appropriate package element
				Element pkgElement = (Element)item.getData();
				
				Element newPackage = doc.createElement("package");
				// The new package starts bindable, non-DDL, with an empty name and token and the
				// NULLID collection.
				newPackage.setAttribute("collection", "NULLID");
				newPackage.setAttribute("consistencyToken", "");
				newPackage.setAttribute("isBindable", "true");
				newPackage.setAttribute("isDDLPackage", "false");
				newPackage.setAttribute("name", "");
				
				//Append new package to new statement set
				Element newStatementSet = doc.createElement("statementSet");
				newStatementSet.setAttribute("configureStatus", "");
				newStatementSet.appendChild(newPackage);
				
				Element statementsElem = doc.createElement("statements");
				newStatementSet.appendChild(statementsElem);
				
				//Should be a statement set element
				Element statementSet = (Element)pkgElement.getParentNode();
				//Get statement set's parent to add this statement set as sibling
				Node wasNodeAdded = statementSet.getParentNode().appendChild(newStatementSet);
				if (wasNodeAdded != null)
					success = true;
			}
		}
		return success;
	}

}
