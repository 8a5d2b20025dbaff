/*
 * Exports SQL statements selected in the profile view into an SQL editor bound to a database
 * connection. Each selection change rebuilds selectedObjects, keeping only nodes whose query text
 * type is 'S' and expanding Java source nodes into their SQL nodes, and it enables the action when
 * one of them carries text. run then gathers the nodes' project names, resolves one connection
 * profile from them, and passes the non-blank statement texts to the static exportToSQLEditor,
 * which other actions also call directly. init must have received a ProfileView, because
 * connection handling writes that view's default profile.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.util.WorkbenchUtility;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportSQLEditorAction implements IViewActionDelegate {
	
	protected IWorkbenchWindow window;
	protected ProfileView profileView;
	
	/**
	 * Rebuilt on every selection change and read by run, so selectionChanged must have run before
	 * run.
	 */
	protected List<SQLBaseNode> selectedObjects;	
	/**
	 * Fallback terminator, used only when the editor preference yields null.
	 */
	protected static String SQLDelimiter = ";";
	
	public ExportSQLEditorAction() {
		super();
	}
	
	public void init(IViewPart view) {
	    
		if(view instanceof ProfileView) {
	    	profileView = (ProfileView)view;
	    }
	    
	    window = view.getSite().getWorkbenchWindow();		
	}
	
	/**
	 * Returns true only when a profile was set as the profile view's default or the user picked
	 * one. If all projects share one connection, the first project's profile is used. If they use
	 * more than one distinct connection, the user is asked to choose. Zero connections, an
	 * inaccessible project or a project without a profile give false.
	 */
	private boolean determineConnection(Collection<String> projectNames) {
		boolean foundConnection = false;
		
		if(projectNames != null && !projectNames.isEmpty()) {
			int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
			
			if(diffCons == 1) {
				String projectName = projectNames.iterator().next();
				
				IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				
				if(project.isAccessible()) {
					IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
					
					if(conProfile != null) {
						profileView.setDefaultConnectionProfile(conProfile);
						foundConnection = true;
					}
				}
			}
			
			if(diffCons > 1) {
				foundConnection = AddConnectionAction.selectConnection("", profileView);
			}
		}
		
		return foundConnection;
	}
	
	// We are in the profile view so run as if mulitple projects around.
	@Override
	public void run(IAction action) {
		Collection<String> projectNames = getProjectNames();
		
		if(determineConnection(projectNames)) {
			// The profile chosen by determineConnection is read back from the view's default, so
			// the two calls must stay in this order.
			exportToSQLEditor(profileView.getDefaultConnectionProfile(), getContent(selectedObjects.toArray()));
		}		
	}
	
	@SuppressWarnings("restriction")
	public static void exportToSQLEditor(IConnectionProfile conProfile, List<String> lstStrSQL) {
		// A null or empty list opens nothing, and so does a connection that cannot be
		// reestablished.
		if(lstStrSQL != null && !lstStrSQL.isEmpty()) {
			// get connection info
			ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
			
			if(conInfo == null) return;
			
			String statementTerminator = SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString("statement_terminator"); 
			if (statementTerminator == null){ 
				statementTerminator = SQLDelimiter; 
			} 
			
			// Each statement gets the terminator and the platform line separator, so ["SELECT 1",
			// "SELECT 2"] with ";" becomes "SELECT 1;" and "SELECT 2;" on their own lines.
			StringBuffer strSQLStmts = new StringBuffer();
			
			Iterator<String> itSQLStmts = lstStrSQL.iterator();
			while(itSQLStmts.hasNext()) {
				String tmpStrSQL = itSQLStmts.next();
				strSQLStmts.append(tmpStrSQL).append(statementTerminator);
				strSQLStmts.append(System.getProperty("line.separator"));
			}
			
			// The script is wrapped in an editor input tied to the connection, and the editor is
			// then chosen from the backing file's name.
			IEditorInput editorInput = SQLXUtility.getEditorInput(strSQLStmts.toString(),"SQLScript",conInfo);
			
			if(editorInput != null) { 
				IFile sqlFile = SQLXUtility.getFileFromEditorInput(editorInput);
				IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(sqlFile.getName());
				
				WorkbenchUtility.openEditor(editorInput, editorDescriptor.getId());
			}
		}	
	}
	
	// stores the selection
	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		// The list is replaced rather than cleared, so the list run reads always reflects the
		// latest selection.
		selectedObjects = new ArrayList<SQLBaseNode>();
		
		if(selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection)selection;
			Iterator<?> i = es.iterator();		
			while(i.hasNext()) {
				Object selObject = i.next();
				
				// Only nodes whose query text type is 'S' are kept for export.
				if(selObject instanceof SQLBaseNode) {
					SQLBaseNode node = (SQLBaseNode)selObject;
					
					if(node.getQueryTextType() == 'S') 
						selectedObjects.add((SQLBaseNode)selObject);
				}
				else if(selObject instanceof JSourceNode) {
					// A Java source node stands for all of its SQL nodes. Every 'S'-type JSQLNode
					// under each expression node is added, and expression nodes without SQL nodes
					// are skipped.
					JSourceNode sourceNode = (JSourceNode)selObject;
					
					Collection<JSQLExpressionNode> expressionNodes = sourceNode.getJSQLExpressionNodes();
					
					Iterator<JSQLExpressionNode> itExpressionNodes = expressionNodes.iterator();
					while(itExpressionNodes.hasNext()) {
						JSQLExpressionNode expressionNode = itExpressionNodes.next();
						
						if(expressionNode.getSQLNodes() == null || expressionNode.getSQLNodes().isEmpty())
							continue;
						
						Iterator<JSQLNode> itNodes = expressionNode.getSQLNodes().iterator();
						while(itNodes.hasNext()) {
							JSQLNode node = itNodes.next();
							
							if(node.getQueryTextType() == 'S')
								selectedObjects.add(node);
						}					
					}			
				}
			}
		}
		
		// The action is enabled if at least one kept node has query text, or is a ProcessedSQLNode
		// with processed SQL. For example, two nodes where only the second has text still enable
		// it. An empty result disables it.
		if(selectedObjects != null && !selectedObjects.isEmpty()) {
			boolean hasSQLStmtNodes = false;	

			if(selectedObjects != null && !selectedObjects.isEmpty()) {
				Iterator<SQLBaseNode> iteratorNode = selectedObjects.iterator();
				while(iteratorNode.hasNext()) {
					SQLBaseNode node = iteratorNode.next();
										
					if(node.getQueryText() != null || (node instanceof ProcessedSQLNode && node.getProcessedSql() != null)) {
						hasSQLStmtNodes = true;
						break;
					}
				}			
				
				action.setEnabled(hasSQLStmtNodes);
			}
			else {
				return;
			}			
		}
		else {
			action.setEnabled(false);
		}
	}
	
	// gather the projects from the selected nodes
	private Collection<String> getProjectNames() {
		// Names from SQLNode and JSQLNode entries are added only if not already present. SQLRow
		// entries add their single project name directly, and any other node is read as a
		// ProcessedSQLNode.
		Collection<String> projectNames = new ArrayList<String>();
		
		Iterator<SQLBaseNode> itSQLBaseNodes = selectedObjects.iterator();
		while(itSQLBaseNodes.hasNext()) {
			SQLBaseNode baseNode = itSQLBaseNodes.next();
			
			if(baseNode instanceof SQLNode) {
				SQLNode sqlNode = (SQLNode)baseNode;
				
				Collection<String> tmpProjNames = sqlNode.getProjectNames();
				Iterator<String> itProjectNames = tmpProjNames.iterator();
				while(itProjectNames.hasNext()) {
					String tmpProjName = itProjectNames.next();
					
					if(!projectNames.contains(tmpProjName)) {
						projectNames.add(tmpProjName);
					}
				}				
			}
			else if(baseNode instanceof JSQLNode) {
				JSQLNode sqlNode = (JSQLNode)baseNode;
				
				if(!projectNames.contains(sqlNode.getProjectName())) {
					projectNames.add(sqlNode.getProjectName());
				}				
			}
			else if(baseNode instanceof SQLRow) {
				projectNames.add(((SQLRow)baseNode).getProjectName());
			}
			else if(baseNode instanceof SQLBaseNode) {
				projectNames.add(((ProcessedSQLNode)baseNode).getProjectName());
			}
		}		
		
		return projectNames;
	}
	
	/**
	 * A ProcessedSQLNode contributes its processed SQL and any other node its query text; null or
	 * whitespace-only texts are dropped, so ["SELECT 1", "  "] yields ["SELECT 1"]. Every element
	 * must be an SQLBaseNode.
	 */
	private List<String> getContent(Object[] selectedItems) {
		List<String> lstSQLStmts = new ArrayList<String>();
					
		for(Object item : selectedItems) {
			SQLBaseNode node = (SQLBaseNode)item;
			
			String strSQL = (node instanceof ProcessedSQLNode) ? ((ProcessedSQLNode)node).getProcessedSql() : node.getQueryText();
			
			if(strSQL != null && !strSQL.trim().isEmpty()) {
				lstSQLStmts.add(strSQL);		
			}
		}		
		
		return lstSQLStmts;
	}	
}
