package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SourceLocations;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides static utility methods that are specific to the nodes
 *
 */
public class NodeUtil {

	/**
	 * Returns a SourceInfo object whose source location matches the specified MethodCall
	 * 
	 * @param methodCall
	 *            the source information
	 * @param sqlInfo
	 *            the SQLInfo to get the SourceInfo from
	 * 
	 * @return the SourceInfo or null if there aren't any for this sql
	 * 
	 */
	public static SourceInfo getSQLInfoSourceInfoForMethodCall(MethodCall methodCall, SQLInfo sqlInfo) {
		// When both arguments are non-null but the call site matches no location, null is still
		// returned, the same as for null input.
		SourceInfo srcInfo = null;
		if (methodCall != null && sqlInfo != null) {
			// The SQLExecution use is preferred; another op type is taken only when the call does
			// not execute this SQL.
			Set<Constants.SourceOpType> sqlUse = methodCall.getSqlUseFor(sqlInfo);
			Constants.SourceOpType opType = Constants.SourceOpType.SQLExecution;
			// If the use set is empty, next() throws NoSuchElementException, so each method call
			// passed here must have at least one use for this SQL.
			if (sqlUse.contains(opType) == false) {
				// use the first value
				opType = sqlUse.iterator().next();
			}
			List<SourceLocation> slList = sqlInfo.getSourceLocations().getLocationsFor(opType);
			SourceInfo si = null;
			if (slList != null) {
				// Only the location entry equal to the call's own location is used, and only its
				// first SourceInfo is returned.
				int index = slList.indexOf(methodCall.getLocation());
				if (index >= 0)
					si = ((SourceLocation) slList.get(index)).get(0);
			}
			srcInfo = si;
		}
		return srcInfo;
	}

	/**
	 * Returns a List of SourceInfo objects for the specified SQLInfo 
	 * 
	 * @param sqlInfo
	 *            the SQLInfo
	 * 
	 * @return the List of SourceInfo 
	 * 
	 */
	public static List<SourceInfo> getSourceInfoList(SQLInfo sqlInfo) {
		// Takes just the first SourceInfo of each location, so locations with no entries add
		// nothing and the result never holds more items than there are locations.
		List<SourceInfo> sourceInfoList = new ArrayList<SourceInfo>();
		SourceLocations sourceLocations = sqlInfo.getSourceLocations();
		for (SourceLocation location : sourceLocations.getLocations()) {
			Iterator<SourceInfo> it = location.iterator();
			if (it.hasNext()) {
				sourceInfoList.add(it.next());
			}
		}
		return sourceInfoList;
	}

	
	/**
	 * Convenience method to return the topmost parent item of an item in the tree
	 * 
	 * @param parentItem
	 *            the item to find the topmost parent of
	 * 
	 * @return the topmost parent item
	 */
	public static TreeItem getTopmostParentItem(TreeItem parentItem) {

		// Walks up until an item has no parent; the argument must not be null, and a root item is
		// returned as is.
		while (parentItem.getParentItem() != null) {
			parentItem = parentItem.getParentItem();
		}
		return parentItem;
	}

	/**
	 * Returns the item selected from the tree (only one item should be selected at a time)
	 * 
	 * @return the item selected in the treeViewer
	 */
	public static TreeItem getItemSelected(TreeViewer treeViewer) {

		TreeItem itemSelected = null;
		// The itemSelected check is always true here, so only the null viewer matters.
		if ( (treeViewer != null) && (itemSelected == null) )
		{
			Tree t = treeViewer.getTree();
			if ( t == null ) {
				return null;
			}
			TreeItem[] treeItems = t.getSelection();
			if (treeItems == null) {
				return null;
			}
			if (treeItems.length <= 0) {
				return null; // no nodes are selected
			}
			// With multiple selection only the first selected item counts.
			itemSelected = treeItems[0];
		}
		return itemSelected;
	}
	
	/**
	 * Convenience method to return all the project names for the list of specified SQLNode objects
	 * 
	 * @param colSqlNodes a collection of SQLNode objects.
	 * return a list of projects names
	 */
	private static List<String> getProjectNames(Collection<SQLNode> colSqlNodes) {
		List<String> projectNames = new ArrayList<String>();
		if (colSqlNodes != null) {
			// A null collection or a node with null projects adds nothing; an empty project set
			// falls back to the names recorded on the node's SQLInfo.
			Iterator<SQLNode> itSqlNodes = colSqlNodes.iterator(); // use iterator, could use for..each loop here
			while (itSqlNodes.hasNext()) {
				SQLNode sqlNode = itSqlNodes.next();
				Collection<ProjectNode> projects = sqlNode.getProjects();
				if (projects != null) {
					if (!projects.isEmpty()) {
						Iterator<ProjectNode> itProjects = projects.iterator();
						while (itProjects.hasNext()) {
							ProjectNode projectNode = itProjects.next(); // use iterator, could use for..each loop here
							// Names are not de-duplicated, so a project reached through several
							// SQL nodes appears several times.
							projectNames.add(projectNode.getProjectName());
						}
					} else {
						List<String> tempProjectNames = sqlNode.getSQLInfo().getProjectNames();
						if (tempProjectNames != null && !tempProjectNames.isEmpty()) {
							projectNames.addAll(tempProjectNames);
						}
					}
				}
			}
		}
		return projectNames;
	}

	/**
	 * Return all the project names for the node currently selected in the specified treeViewer
	 * 
	 * @param treeViewer
	 * 
	 * @return a list of project names
	 */
	public static List<String> getProjectNamesForNode(TreeViewer treeViewer) {
		List<String> projectNames = new ArrayList<String>();
		// get the item selected
		TreeItem selectedItem = getItemSelected(treeViewer);
		if (selectedItem == null) {
			return projectNames; //empty list
		}
			
		// get the root object to determine which viewer (table or package) first
		TreeItem rootItem = getTopmostParentItem(selectedItem);
		Object selectedObject;
	
		// if the root item is a project node get the project name
		if (rootItem != null && rootItem.getData() instanceof ProjectNode) {
			ProjectNode projNode = (ProjectNode)rootItem.getData();
			projectNames.add(projNode.getProjectName());
			return projectNames;
		} else { // the selected object is a project node but sql nodes don't hang under it
			selectedObject = selectedItem.getData();
			if (selectedObject != null && selectedObject instanceof ProjectNode) {
				projectNames.add(((ProjectNode)selectedObject).getProjectName());
				return projectNames;
			}	
		}
		
		List<TreeItem> sqlNodeItems = new ArrayList<TreeItem>();
		// Nothing in this method adds to this list, so the collapse loop below has nothing to undo
		// here.
		List<TreeItem> itemsExpanded = new ArrayList<TreeItem>();
		if (rootItem!= null && rootItem.getData() instanceof SchemaNode) { // root item is a schema root
			if (selectedObject != null) 
			{
				Collection<SQLNode> lstSQLNodes = new ArrayList<SQLNode>();
				if (selectedObject instanceof SchemaNode) {
					SchemaNode selectedSchema = (SchemaNode)selectedObject;
					// A schema without tables has no SQL nodes to collect, so an empty list is
					// returned early.
					if (selectedSchema.hasTables() == false) {
						return projectNames;
					}
					Collection<TableNode> tables = selectedSchema.getTables();
					Iterator<TableNode> itTables = tables.iterator(); // use iterator, could use for..each loop here
					while (itTables.hasNext()) { // get the table's sqlNodes
						TableNode tNode = itTables.next(); 
						Collection<SQLNode> colSqlNodes = tNode.getSQLNodes();
						Iterator<SQLNode> itSqlNodes = colSqlNodes.iterator(); // use iterator, could use for..each loop here
						while (itSqlNodes.hasNext()) {
							lstSQLNodes.add(itSqlNodes.next());
						}
					}
					projectNames = getProjectNames(lstSQLNodes);
				} else if (selectedObject instanceof SchemaChildNode) {
					SchemaChildNode node = (SchemaChildNode)selectedObject;
					Collection<SQLNode> colSqlNodes = node.getSQLNodes();
					Iterator<SQLNode> itSqlNodes = colSqlNodes.iterator(); // use iterator, could use for..each loop here
					while (itSqlNodes.hasNext()) {
						lstSQLNodes.add(itSqlNodes.next());
					}
					projectNames = getProjectNames(lstSQLNodes);
				} else if (selectedObject instanceof SQLNode) {
					sqlNodeItems.add(selectedItem);
				} else if (selectedObject instanceof ColumnNode) {
					// A column item hangs directly under its SQL node item in the schema view.
					TreeItem parentItem = selectedItem.getParentItem();
					sqlNodeItems.add(parentItem);
				} else if (selectedObject instanceof  SourceNode) {
					SourceNode srcNode = (SourceNode)selectedObject;
					projectNames.add(srcNode.getProjectName());
				}
			}
		} else if (rootItem != null && rootItem.getData() instanceof DBPackage && selectedObject != null) {
			if (selectedObject instanceof DBPackage) {
				DBPackage selectedDBPkg = (DBPackage)selectedObject;
				if (selectedDBPkg.isEmpty() == false) { // only make the request if the current item in the tree has some sqls
					Collection<SQLNode> colSqlNodes = selectedDBPkg.getSQLNodes();
					projectNames = getProjectNames(colSqlNodes);
				}
			} else if (selectedObject instanceof SQLNode) {
				sqlNodeItems.add(selectedItem);
			} else if (selectedObject instanceof SchemaNode) {
				// In the package view the order is package, SQL node, schema, table, column, so
				// the SQL node item is found by climbing to the schema's parent.
				TreeItem sqlNodeItem = selectedItem.getParentItem();
				sqlNodeItems.add(sqlNodeItem);
			} else if (selectedObject instanceof SchemaChildNode) {
				TreeItem schemaItem = selectedItem.getParentItem();
				// Climbs two levels from a table item to reach its SQL node item.
				sqlNodeItems.add(schemaItem.getParentItem());
			} else if (selectedObject instanceof ColumnNode) {
				TreeItem tableItem = selectedItem.getParentItem();
				TreeItem schemaItem = tableItem.getParentItem();
				// Climbs three levels from a column item to reach its SQL node item.
				sqlNodeItems.add(schemaItem.getParentItem());
			}
		}

		if (sqlNodeItems.size() > 0) {
			// Replaces any names found earlier, which is fine because only one branch above runs
			// for a selection.
			projectNames = getProjectsNamesUnderSQLNodes(treeViewer, sqlNodeItems, itemsExpanded);
		}

		// since the tree may auto-expand to nodes other than the first chid and that might affect performance,
		// so return the tree to the way it was before
		Iterator<TreeItem> itItemsExpanded = itemsExpanded.iterator(); // use iterator, could use for..each loop here
		while (itItemsExpanded.hasNext()) {
			TreeItem item = itItemsExpanded.next();
			treeViewer.collapseToLevel(item.getData(), 1);
		}

		return projectNames;
		
	}

	/**
	 * Get the list of projects names for the specified item in the given tree
	 * 
	 * @param treeViewer
	 * @param itemSelected the item being processed
	 * @return a List of the project names in string format
	 */
	public static List<String> getProjectNamesForNode(TreeViewer treeViewer, TreeItem itemSelected)
	{
		List<String> projectNames = new ArrayList<String>();
		List<TreeItem> itemsExpanded = new ArrayList<TreeItem>();
		if (treeViewer == null) {
			return projectNames;
		}
		if (itemSelected == null) {
			itemSelected = NodeUtil.getItemSelected(treeViewer);
		}
		if (itemSelected == null) {
			return projectNames;
		}
		// get the root object to determine which viewer (table or package) first
		TreeItem rootNode = NodeUtil.getTopmostParentItem(itemSelected);
		if (rootNode == null) {
			return projectNames;
		}
		// The root's type tells which view this is: project, schema or package.
		Object rootObject = rootNode.getData();
		if (rootObject instanceof ProjectNode) {
			ProjectNode projNode = (ProjectNode)rootObject;
			projectNames.add(projNode.getProjectName());
			return projectNames;
		} else if (rootObject instanceof SchemaNode && ((SchemaNode) rootObject).isSchemaRoot() && !((SchemaNode) rootObject).hasTables()) {
			return projectNames;  
		} else if (rootObject instanceof DBPackage && ((DBPackage)rootObject).isEmpty()) {
			return projectNames; // if the package is empty, return
		}

		List<TreeItem> lstSQLNodes = new ArrayList<TreeItem>();

		if (rootObject instanceof SchemaNode) {
			TreeItem[] tableNodes = new TreeItem[0];
			Object objectSelected = itemSelected.getData();
			if (objectSelected instanceof SchemaNode) 
				tableNodes = itemSelected.getItems();
			else if (objectSelected instanceof TableNode) {
				tableNodes = new TreeItem[1];
				tableNodes[0] = itemSelected;
			}
			
			// Table items must be expanded to level 1 so that their SQL node children exist as
			// TreeItems; each table expanded here is recorded so it can be collapsed again
			// afterwards.
			if (((objectSelected instanceof TableNode) || (objectSelected instanceof SchemaNode)) && tableNodes.length > 0) {
				for (TreeItem table : tableNodes) {
					if (table.getExpanded() == false) {
						treeViewer.expandToLevel(table.getData(), 1);
						itemsExpanded.add(table);
					}
					TreeItem[] itemsSQLNodes = table.getItems(); 
					if (itemsSQLNodes != null) {
						if (itemsSQLNodes.length > 0) {
							for (TreeItem itemSQLNode : itemsSQLNodes) {
								lstSQLNodes.add(itemSQLNode);
							}
						}
					}
				}
			}
			
			if (objectSelected instanceof ColumnNode) {
				TreeItem item = itemSelected.getParentItem();
				if (item != null)
					lstSQLNodes.add(item);
			}
		} else if (rootObject instanceof DBPackage) {
			Object objectSelected = itemSelected.getData();
			// This starts as a one-slot array holding null; a null slot is skipped later when the
			// names are collected.
			TreeItem[] sqlNodes = new TreeItem[1];			
			if (objectSelected instanceof DBPackage) {
				// For a package item its direct children are taken as the SQL node items.
				sqlNodes = itemSelected.getItems();
			} else if (objectSelected instanceof SchemaNode) {
				TreeItem item = itemSelected.getParentItem();
				if (item != null) {
					// In the package view a schema hangs directly under its SQL node.
					lstSQLNodes.add(item);
				}
			} else if (objectSelected instanceof TableNode) {
				TreeItem schemaItem = itemSelected.getParentItem();
				if (schemaItem != null) {
					TreeItem sqlNodeItem = schemaItem.getParentItem();
					if (sqlNodeItem != null) {
						sqlNodes[0] = sqlNodeItem;
					}
				}
			} else if (objectSelected instanceof ColumnNode) {
				TreeItem tableItem = itemSelected.getParentItem();
				if (tableItem != null) {
					TreeItem schemaItem = tableItem.getParentItem();
					if (schemaItem !=null) {
						TreeItem sqlNodeItem = schemaItem.getParentItem();
						if (sqlNodeItem != null) {
							sqlNodes[0] = sqlNodeItem;
						}
					}
				}
			}
				
			for (TreeItem sqlItem: sqlNodes) {
				lstSQLNodes.add(sqlItem);
			}
		}	
		
		// Non-SQL items in the list are ignored by the callee, so extra or null entries are
		// harmless.
		projectNames = getProjectsNamesUnderSQLNodes(treeViewer, lstSQLNodes, itemsExpanded);

		// since the tree may ended auto-expanded to nodes other than the first chidl, check if any item was expanded and collapse it
		Iterator<TreeItem> itItemsExpanded = itemsExpanded.iterator(); // use iterator, could use for..each loop here
		while (itItemsExpanded.hasNext()) {
			TreeItem item = itItemsExpanded.next();
			// Collapses only the items this method expanded, so the tree keeps the state the user
			// left it in.
			treeViewer.collapseToLevel(item.getData(), 1);
		}

		return projectNames;
	
	}

	/**
	 * Get the project names for the list of specified SQLNode items in the specified treeViewer
	 * 
	 * @param treeViewer
	 * @param sqlNodesItem a list with the SQLNode items that under the ability to expand nodes
	 * @param itemsExpanded a list of nodes that the user will keep track to collapse them later on
	 * @return the list of project names for the specified SQLNodes
	 */
	private static List<String> getProjectsNamesUnderSQLNodes(TreeViewer treeViewer, List<TreeItem> sqlNodesItem, List<TreeItem> itemsExpanded)
	{
		List<String> lstProjects = new ArrayList<String>();
		Iterator<TreeItem> sqlNodes = sqlNodesItem.iterator();

		// The iterator is never null, so this check always passes.
		if (sqlNodes != null)
		{
			while (sqlNodes.hasNext()) {
				TreeItem sqlNode = sqlNodes.next();
				if (sqlNode != null) {
					if (sqlNode.getData() instanceof SQLNode) { // only process SQL nodes
						// Duplicates are kept; a project shared by several SQL nodes is listed
						// once per node.
						lstProjects.addAll(((SQLNode)sqlNode.getData()).getProjectNames());
					}
				}
			}
		}
		return lstProjects;
	}
	
	/**
	 * Determines the number of different database connections attached to the specified project names
	 * 
	 * @param projectNames collection of projects that might be linked to connections
	 * 
	 * @return number of different database connections attached to the specified project names
	 */
	public static int getNumberOfDifferentConnections(Collection<String> projectNames) {
		
		List<String> connectionNames = new ArrayList<String>();
		if (projectNames != null) {
			// cycle through the projects to see what connection they are
			Iterator<String> itProjects = projectNames.iterator(); // use iterator, could use for..each loop here
			while(itProjects.hasNext()) {
				String projectName = itProjects.next();
				// Null names and projects that are missing or closed add nothing to the count.
				if (projectName != null) {
					IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
					if (project.isAccessible()) {
						IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
						if (conProfile != null) {
							// Connections are counted by profile name, so two projects sharing a
							// profile count once; the result is 0 for null or empty input.
							if (!connectionNames.contains(conProfile.getName())) {
								connectionNames.add(conProfile.getName());
							}
						}
					} 
				
				}
			}
		}
		return connectionNames.size();
	}
	
	/**
	 * Get the specified project file path 
	 * 
	 * @param javaFilename the name of the file
	 * @param javaPkgName the package of the file
	 * @param projectName the project where the file is added
	 * @return a string with the file path.
	 * @throws JavaModelException
	 */
	public static String getFileRelativePath(String javaFilename, String javaPkgName, String projectName) throws JavaModelException, CoreException { 	
			
		String relativePath = null;
		boolean fileExists = false;
		if (projectName == null) {
			return null;
		}
		IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
		if (project.isAccessible() == false) {
			return null;
		}
		// relative path for all writing should be from the root directory of the project (for all filenames)
		String javaFilePath = javaFilename;
		// Each source folder is tried in order and the first folder holding the file wins, e.g.
		// "src" plus separator plus "a/B.java".
		String[] sourceFolders = PlusUIPlugin.getJavaProjectSourceDirectories(project);
		for (String srcFolder : sourceFolders) {
			relativePath = srcFolder + File.separator + javaFilePath;
			IFile file = project.getFile(relativePath);
			if (file.exists()) {
				fileExists = true;
				break;
			}
		}
		// Falls back to a path from the project root; null is returned when neither form exists.
		if (!fileExists) {
			relativePath = javaFilePath;
			IFile file = project.getFile(relativePath);
			if (file.exists()) {
				return relativePath;
			}
		}
		
		return (fileExists==true ? relativePath : null);
		
	}
	
	/**
	 * Remove extra blank spaces. If two or more blank space characters are one
	 * after another, only one is left.
	 */
	public static String removeExtraBlanks(String sqlStatement) {

		StringBuffer modifiedStatementBuffer = new StringBuffer();

		// Null or all-blank input gives "", not null.
		if (sqlStatement != null && !sqlStatement.trim().isEmpty()) {
			sqlStatement = sqlStatement.trim();
			int sqlStatementLength = sqlStatement.length();
			for (int i = 0; i < sqlStatementLength; i++) {

				// get the current character
				char currentChar = sqlStatement.charAt(i);

				// if we are in a quoted string then jump to the another
				// quotation mark (the end of the quoted string)
				if (currentChar == '"' || currentChar == '\'') {
					// A quoted literal is copied unchanged up to its closing quote, so spaces
					// inside it are kept; an unclosed quote copies the rest of the string.
					do {
						modifiedStatementBuffer.append(sqlStatement.charAt(i));
					} while (++i < sqlStatementLength && sqlStatement.charAt(i) != currentChar);
					// don't lose the '" or '''
					if (i < sqlStatementLength) {
						modifiedStatementBuffer.append(sqlStatement.charAt(i));
					}
				} 
				// not in quoted string, so remove extra blank spaces
				else if ((currentChar == ' '
						|| (currentChar == '\t') // the tab character
						|| (currentChar == '\n') // new line characters
						|| (currentChar == '\r'))
						&& i < sqlStatementLength - 1 && " \t\n\r".indexOf(sqlStatement.charAt(i + 1)) >= 0) {
					// do nothing
				} else if (currentChar == '\t' || currentChar == '\n' || currentChar == '\r') {
					modifiedStatementBuffer.append(' ');
				} else {
					// everything else just append
					modifiedStatementBuffer.append(
							sqlStatement.charAt(i));
				}
			}
		} // Otherwise it returns empty string
		return modifiedStatementBuffer.toString();
	}

}
