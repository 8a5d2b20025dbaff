/*
 * Lets the user pick two SQL nodes in the profile view and see their statements side by side in a
 * compare editor. selectionChanged gathers SQLBaseNode objects from the selection, expanding a
 * JSourceNode into the SQL nodes of each of its expression nodes, and disables the action when a
 * gathered node has no query text. run acts only when exactly two nodes were gathered. It takes
 * the processed SQL of a ProcessedSQLNode and the query text of any other node, then passes both
 * strings to compareString along with the first node's first project. compareString reformats each
 * string by parsing it against the project's connection, writes the results to two files in that
 * project, and opens the compare editor on them.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.text.ResourceCompareInput;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class CompareSQLNodes implements IViewActionDelegate {
	
	protected IWorkbenchWindow window;
	/**
	 * Static, so the last ProfileView given to init on any instance is shared by all instances; a
	 * view of another type leaves the previous value in place.
	 */
	protected static ProfileView profileView;
	/**
	 * Rebuilt on every selectionChanged call and read by run.
	 */
	protected List<SQLBaseNode> selectedObjects;
	
	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}
		this.window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		// A JSourceNode can expand to many SQL nodes, so one selected source with three SQL nodes
		// gives a size of 3 and run does nothing.
		if (selectedObjects != null && selectedObjects.size() == 2) {
			Iterator<SQLBaseNode> itBaseNodes = selectedObjects.iterator();
			SQLBaseNode node1 = itBaseNodes.next();
			SQLBaseNode node2 = itBaseNodes.next();
			
			// May yield null (for example, a ProcessedSQLNode without processed SQL);
			// compareString then does nothing.
			String strSQL1 = node1 instanceof ProcessedSQLNode ? 
							 ((ProcessedSQLNode)node1).getProcessedSql() : node1.getQueryText();
			String strSQL2 = node2 instanceof ProcessedSQLNode ? 
							 ((ProcessedSQLNode)node2).getProcessedSql() : node2.getQueryText();
										
			// Only node1's project is used, so both compare files go into that project; the
			// project-name list must have at least one entry.
			String projectName = (String) node1.getSQLInfo().getProjectNames().get(0);
			IProject iProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
			
			compareString(strSQL1, strSQL2, iProject);
		}	
	}
	
	/**
	 * Returns the SQL regenerated from the parsed QueryStatement when parsing gives one; otherwise
	 * returns the input unchanged, so unparseable text is still compared as written.
	 */
	private static String formatSQLString(String strSQL, ConnectionInfo conInfo, ConnectionSettings conSettings) { 
		String formattedString = null;
		Object stmt1 = SQLHelper.getParsedStatement(strSQL, conInfo, conSettings);
		if (stmt1 != null && stmt1 instanceof QueryStatement) {
			formattedString = ((QueryStatement) stmt1).getSQL();
		} else {
			formattedString = strSQL;
		}
		return formattedString; 
	}
	
	/**
	 * Does nothing if either string or the project is null. Both strings go through the same
	 * parser settings, so the compare shows differences in the statements rather than in their
	 * layout.
	 */
	public static void compareString(String strSQL1, String strSQL2, IProject project) {
		if (strSQL1 != null && strSQL2 != null && project != null) {	
			IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
			ConnectionSettings conSettings = new ConnectionSettings();
			
			// The schema and path come from the project settings, so names in both statements are
			// parsed the same way the project would resolve them.
			conSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
			conSettings.setPath(ProjectHelper.getCurrentPath(project));
			
			ConnectionInfo conInfo =  Utils.reestablishConnection(conProfile, true, true);
			strSQL1 = formatSQLString(strSQL1, conInfo, conSettings);
			strSQL2 = formatSQLString(strSQL2, conInfo, conSettings);		
		
			// The file names are fixed, so each compare overwrites the pair written by the
			// previous one instead of adding new files at the project root.
			IFile file1 = project.getFile("compare1.sql");
			IFile file2 = project.getFile("compare2.sql");
			try {
				if (!file1.exists()) {
					// getBytes uses the platform default charset; create is called with force set
					// to true.
					file1.create(new ByteArrayInputStream(strSQL1.getBytes()), true, null);
				} else { //now override the original one with the new one
					file1.setContents(new ByteArrayInputStream(strSQL1.getBytes()), true, false, null);
				}				
				if (!file2.exists()) {
					file2.create(new ByteArrayInputStream(strSQL2.getBytes()), true, null);
				} else { //now override the original one with the new one
					file2.setContents(new ByteArrayInputStream(strSQL2.getBytes()), true, false, null);
				}
			} catch (CoreException e) {
				// On a write failure the error is logged and the compare editor is not opened.
				PlusUIPlugin.writeLog(4, 0, "###Error..CompareSQLNodes():compareString()", e);
				return;
	 		}
			
			CompareConfiguration config = new CompareConfiguration();
			// Sets the compare configuration's confirm-save property to false before the input is
			// built from it.
			config.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", Boolean.FALSE);
			ResourceCompareInput input = new ResourceCompareInput(config);
			StructuredSelection selection = new StructuredSelection(new Object[] {file1, file2});
			input.setSelection(selection);
			input.initializeCompareConfiguration();
			CompareUI.openCompareEditorOnPage(input, PlusUIPlugin.getActivePage());	
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// A new list each time, so an empty or non-structured selection leaves it empty and run
		// does nothing.
		this.selectedObjects = new ArrayList<SQLBaseNode>();
		if (selection != null && (selection instanceof IStructuredSelection)) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (@SuppressWarnings("rawtypes") Iterator i = es.iterator(); i.hasNext();) {
				Object selObject = i.next();
				if (selObject instanceof SQLBaseNode) {
					selectedObjects.add((SQLBaseNode)selObject);
				} else if (selObject instanceof JSourceNode) {
					JSourceNode sourceNode = (JSourceNode)selObject;
					Collection<JSQLExpressionNode> expressionNodes = sourceNode.getJSQLExpressionNodes();
					Iterator<JSQLExpressionNode> itExpressionNodes = expressionNodes.iterator();
					while (itExpressionNodes.hasNext()) {
						JSQLExpressionNode expressionNode = itExpressionNodes.next();
						// Expression nodes with a null or empty SQL node list add nothing.
						if (expressionNode.getSQLNodes() != null && !expressionNode.getSQLNodes().isEmpty()) {
							selectedObjects.addAll(expressionNode.getSQLNodes());
						}
					}	
				}
			}
		}
		//Disable it if any selected node has no query text
		if (selectedObjects != null && !selectedObjects.isEmpty()) {
			Iterator<SQLBaseNode> iteratorNode = selectedObjects.iterator();
			while (iteratorNode.hasNext()) {
				SQLBaseNode node = iteratorNode.next();
				// Stops at the first node with null query text and disables the action; this
				// method never enables the action itself.
				if (node.getQueryText() != null) continue;
				action.setEnabled(false);
				break;
			}
		} 
	}
	
	

}
