/*
 * Handles double-clicks in the profile trees. Source-related nodes go through selectedNode, which
 * uses getFirstChildNode to walk down the tree to a child of a wanted class and passes the node it
 * ends on to the inherited getSourceLocationInfo. Database nodes first need a connection. Project
 * names taken from the item's topmost parent decide the view's default connection profile, and the
 * user is asked to choose when the projects' connection names differ. Only when a connection is
 * settled does showAction open the matching database explorer. The view used comes from the
 * two-argument constructor or from a non-null view passed to handleEvent.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.plus.ui.nodes.RoutineNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceTypeNode;
import com.ibm.datatools.javatool.plus.ui.nodes.StackTraceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.TableNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PartInitException;

public class ProfileTreeDoubleClick extends ProfileDoubleClick
{

    private ProfileTreeViewer profileViewer;

    /**
     * The view this instance acts on.
     */
    private ProfileView viewPart;
    
    /**
     * These two fields are overwritten on each handleEvent call that has a selection. clickedObj
     * holds the data of the first selected item.
     */
    private List<String> lstProjNames;
    
    private Object clickedObj;

    /**
     * Allow a double selection of a root SQL_STATEMENT node to go to the root
     * SOURCE node and perform double clicking again.
     * 
     * @param treeViewer
     * @param childNodeType
     * @return
     */
    private Object getFirstChildNode(TreeViewer treeViewer, String childNodeType)
    {
        // The walk starts from the first selected item. With an empty selection this index throws,
        // and selectedNode's catch logs the exception.
        TreeItem treeItem = treeViewer.getTree().getSelection()[0];

        Object clickedObj = treeItem.getData();

        Object tmpSrcNode = null;

        boolean childFound = false;

        // Each pass expands the current item one level so its children exist, then looks for a
        // child whose class name equals childNodeType exactly, so subclasses do not match. If no
        // child matches, the walk moves down to the first child, or to the second child when the
        // first is a ProcessedSQLNode. The loop stops at a match or at an item with no children,
        // and returns the match or the data of the last item visited.
        while (treeItem.getItemCount() > 0 && childFound == false)
        {
            boolean wasExpanded = treeItem.getExpanded();

            // clickedObj always holds the current item's data, because it is updated together with
            // treeItem further down.
            treeViewer.expandToLevel(clickedObj, 1);

            TreeItem childrenItems[] = treeItem.getItems();

            for (TreeItem childItem : childrenItems)
            {
                if (childItem.getData().getClass().getName().equals(childNodeType))
                {
                    tmpSrcNode = childItem.getData();
                    childFound = true;
                    break;
                }
            }

            // The item is collapsed again only if it was collapsed before, so the walk leaves the
            // tree's expansion as the user had it.
            if (wasExpanded == false)
            {
                treeViewer.collapseToLevel(clickedObj, 1);
            }

            if (tmpSrcNode != null)
            {
                clickedObj = tmpSrcNode;
            }

            // The loop condition guarantees at least one child here, so index 0 exists. The second
            // child is used only when it exists.
            if (childFound == false)
            {
                // try to locate a source node from a processed SQL node
                if (childrenItems[0].getData() instanceof ProcessedSQLNode
                        && childrenItems.length > 1)
                {
                    treeItem = childrenItems[1];
                    clickedObj = childrenItems[1].getData();
                }
                else
                {
                    treeItem = childrenItems[0];
                    clickedObj = childrenItems[0].getData();
                }
            }
        }

        return clickedObj;
    }

    /**
     * Perform a view of the selected Source Node
     * 
     * @param treeViewer
     * @param viewPart
     */
    private void selectedNode(TreeViewer treeViewer, ProfileView viewPart)
    {

        try
        {
            // Each node type is mapped to the class of child to search for. A ProjectNode searches
            // for ProjectNode children. SourceNode, JSQLNode, JSQLExpressionNode and
            // SourceTypeNode fall through unchanged to getSourceLocationInfo.
            TreeItem treeItem = treeViewer.getTree().getSelection()[0];

            Object clickedObj = treeItem.getData();
            
            if (clickedObj instanceof SQLNode)
            {
                clickedObj = getFirstChildNode(treeViewer,
                		SourceNode.class.getName());
            }
            else if (clickedObj instanceof JSourceNode)
            {
                clickedObj = getFirstChildNode(treeViewer,
                        JSQLNode.class.getName());
            }
            else if (clickedObj instanceof JPackage)
            {
                clickedObj = getFirstChildNode(treeViewer, JSQLNode.class.getName());
            }
            else if (clickedObj instanceof StackTraceNode)
            {
                clickedObj = getFirstChildNode(treeViewer, SourceNode.class.getName());
            }
            else if (clickedObj instanceof ProjectNode)
            {
                clickedObj = getFirstChildNode(treeViewer, ProjectNode.class.getName());
            }
            else if (clickedObj instanceof ProcessedSQLNode)
            {
                TreeItem parentItem = treeItem.getParentItem();

                if (parentItem != null)
                {
                    // getFirstChildNode starts from the tree's selection, so the selection is
                    // moved to the parent first. A JSQLNode parent is then used directly, and any
                    // other parent type leaves the ProcessedSQLNode itself as the result.
                    treeViewer.getTree().setSelection(parentItem);

                    if (parentItem.getData() instanceof SQLNode)
                    {
                        clickedObj = getFirstChildNode(treeViewer,
                        		SourceNode.class.getName());
                    }
                    else if (parentItem.getData() instanceof JSQLNode)
                    {
                        clickedObj = parentItem.getData();
                    }
                }
            }

            getSourceLocationInfo(clickedObj);
        }
        catch (Exception ex)
        {
            // Failures from the tree walk and from getSourceLocationInfo are only logged; the user
            // gets no dialog.
            PlusUIPlugin.writeLog(IStatus.ERROR, 0,
            		"###Error..ProfileTreeDoubleClick()..Exception..", ex);
        }
    }

    public ProfileTreeDoubleClick(ProfileTreeViewer viewer, ProfileView viewPrt)
    {
        // Only this constructor sets the view and registers the listener; the other one
        // relies on handleEvent receiving a view.
        viewPart = viewPrt;
        profileViewer = viewer;
        viewer.addDoubleClickListener(this);
    }

    /**
     * This constructor leaves viewPart null and registers no listener. The connection handling and
     * showAction need a view, so callers must pass one to handleEvent.
     */
    public ProfileTreeDoubleClick(ProfileTreeViewer viewer)
    {
        profileViewer = viewer;
    }

    @Override
    public void doubleClick(DoubleClickEvent event)
    {
        Viewer viewer = event.getViewer();

        if (viewer instanceof TreeViewer)
        {
            // Only tree viewers are handled. The stored view is passed on, so handleEvent keeps
            // it.
            handleEvent((TreeViewer) viewer, viewPart);
        }
    }

    public void handleEvent(TreeViewer treeViewer, ProfileView viewPrt)
    {
    	
        // The view passed in is used when given; otherwise the existing one is kept.
        if (viewPrt != null)
            viewPart = viewPrt;
        TreeItem[] treeItems = treeViewer.getTree().getSelection();
        
        // An empty selection does nothing.
        if (treeItems.length > 0)
        {
            TreeItem item = treeItems[0];
            TreeItem newItem = null;
            clickedObj = item.getData();
            // A root ProjectNode is excluded here and falls to the database branch below, together
            // with tables, routines, packages, columns and schemas.
            if ((clickedObj instanceof SourceNode)
                    || (clickedObj instanceof JSQLNode)
                    || (clickedObj instanceof SQLNode)
                    || (clickedObj instanceof JSQLExpressionNode)
                    || (clickedObj instanceof JSourceNode)
                    || (clickedObj instanceof JPackage)
                    || (clickedObj instanceof SourceTypeNode)
                    || (clickedObj instanceof ProcessedSQLNode)
                    || (clickedObj instanceof StackTraceNode)
                    || ((clickedObj instanceof ProjectNode)
                    		&& (((ProjectNode)clickedObj).isRootNode()==false)))
            {
                selectedNode(treeViewer, viewPart);
            }
            else
            {
                // this row does not have a source node so open up editor
                lstProjNames = null;

                newItem = NodeUtil.getItemSelected(treeViewer);

                lstProjNames = getProjectNames(treeViewer, newItem);

                boolean ableToGetConn = false;

                if (lstProjNames != null)
                {
                    // With exactly one project, that project's connection profile becomes the
                    // default, even if it is null, and the action goes ahead. An empty list goes
                    // to determineConnectionFromProjects, which returns false, so nothing is
                    // shown.
                    if (lstProjNames.size() == 1)
                    {
                        String projectName = lstProjNames.get(0);

                        IProject project = PlusUIPlugin.getWorkspace().getRoot()
                                .getProject(projectName);

                        IConnectionProfile conProfile = ProjectHelper
                                .getConnectionProfile(project);

                        viewPart.setDefaultConnectionProfile(conProfile);

                        ableToGetConn = true;
                    }
                    else
                    {
                        ableToGetConn = determineConnectionFromProjects(lstProjNames);
                    }
                }

                if (ableToGetConn)
                {
                    showAction(clickedObj, viewPart);
                }
            }
        }
    }

	private void showAction(Object clickedObj, ProfileView viewPart) {
		// The TableNode check stands alone, while the other node types are tested in one if/else
		// chain. In every case a PartInitException is logged and the method returns normally.
		if (clickedObj instanceof TableNode) {
			ShowDBExplorerAction action = new ShowDBExplorerAction();
			try {
				action.showTableExplorer((TableNode) clickedObj,
						viewPart);
			} catch (PartInitException e) {
				PlusUIPlugin
						.writeLog(
								IStatus.ERROR,
								0,
								"###Error..ProfileDoubleTreeClick:doubleClick()..PartInitException..",
								e);
			}

		}
		if (clickedObj instanceof RoutineNode) {
			ShowDBExplorerAction action = new ShowDBExplorerAction();
			try {

				action.showProcedureExplorer((RoutineNode) clickedObj,
						viewPart);

			} catch (PartInitException e) {
				PlusUIPlugin
						.writeLog(
								IStatus.ERROR,
								0,
								"###Error..ProfileDoubleTreeClick:doubleClick()..PartInitException..",
								e);
			}
		} else if (clickedObj instanceof DBPackage) {
			ShowDBExplorerAction action = new ShowDBExplorerAction();
			try {
				action.showPackageInExplorer((DBPackage) clickedObj,
						viewPart);
			} catch (PartInitException e) {
				PlusUIPlugin
						.writeLog(
								IStatus.ERROR,
								0,
								"###Error..ProfileTreeDoubleClick:doubleClick()..PartInitException..",
								e);
			}

		} else if (clickedObj instanceof ColumnNode) {

			ShowDBExplorerAction action = new ShowDBExplorerAction();

			try {

				action.showColumnExplorer(
						(ColumnNode) clickedObj, viewPart);

			} catch (PartInitException e) {
				PlusUIPlugin
						.writeLog(
								IStatus.ERROR,
								0,
								"###Error..ProfileTreeDoubleClick:doubleClick()..PartInitException..",
								e);
			}

		} else if (clickedObj instanceof SchemaNode) {

			ShowDBExplorerAction action = new ShowDBExplorerAction();

			try {

				action.showSchemaExplorer(
						(SchemaNode) clickedObj, viewPart);

			} catch (PartInitException e) {
				PlusUIPlugin
						.writeLog(
								IStatus.ERROR,
								0,
								"###Error..ProfileTreeDoubleClick:doubleClick()..PartInitException..",
								e);
			}

		}
	}

    private List<String> getProjectNames(TreeViewer treeViewer,
            TreeItem itemSelected)
    {
        // A ProjectNode at the top gives exactly its own name. Any other top node leaves the
        // lookup to NodeUtil. With no top item the list stays empty.
        TreeItem rootNode = NodeUtil.getTopmostParentItem(itemSelected);

        List<String> projectNames = new ArrayList<String>();

        if (rootNode != null)
        {
            Object rootObject = rootNode.getData();

            if (rootObject instanceof ProjectNode)
            {
                ProjectNode projNode = (ProjectNode) rootObject;

                projectNames.add(projNode.getProjectName());
            }
            else
            {
                projectNames = NodeUtil.getProjectNamesForNode(treeViewer);
            }
        }
        
        return projectNames;
    }

    private boolean determineConnectionFromProjects(List<String> projectNames)
    {

        // The connection profile name of the first project is compared with that of each later
        // project. Empty project names are skipped, and a project without a profile counts as the
        // name "". For example, names DB1 and DB1 give true with no question asked. Names DB1 and
        // DB2 stop at the second project, set its profile as the default, and ask the user.
        boolean ableToConnect = false;

        if (projectNames != null)
        {

            boolean onlyOneConnection = true;

            Iterator<String> itProjects = projectNames.iterator();

            String proj1ConnName = "";
            
            IConnectionProfile conProfile = null;

            if (itProjects.hasNext())
            {
                String proj1Name = itProjects.next();

                // An empty first name leaves proj1ConnName as "", so any later project that has a
                // named profile makes the connections count as different.
                if (proj1Name.equals("") == false)
                {
                    IProject project = PlusUIPlugin.getWorkspace().getRoot()
                            .getProject(proj1Name);

                    conProfile = ProjectHelper
                            .getConnectionProfile(project);

                    if (conProfile != null)
                    {
                        proj1ConnName = conProfile.getName();
                    }
                }

                while (itProjects.hasNext())
                {
                    String projectName = itProjects.next();

                    String tmpConnName = "";

                    if (projectName.equals(""))
                    {
                        continue;
                    }

                    IProject project = PlusUIPlugin.getWorkspace().getRoot()
                            .getProject(projectName);

                    conProfile = ProjectHelper
                            .getConnectionProfile(project);

                    if (conProfile != null)
                    {
                        tmpConnName = conProfile.getName();
                    }

                    if (tmpConnName.equals(proj1ConnName) == false)
                    {
                        onlyOneConnection = false;
                        break;
                    }
                }

                if (onlyOneConnection == false)
                {
                    /*
                     * if there is more than one distinct connection string then
                     * ask the user which to use.
                     */
                    viewPart.setDefaultConnectionProfile(conProfile);

                    ableToConnect = AddConnectionAction.selectConnection(
                            "", viewPart);

                    return ableToConnect;
                }
                else
                {
                    // conProfile is the profile of the last non-empty project looked up. For a
                    // one-entry list, that is the first project's profile.
                    viewPart.setDefaultConnectionProfile(conProfile);
                    ableToConnect = true;
                    return ableToConnect;
                }
            }
            else
            {
                // no projects
                return false;
            }
        }

        // This point is reached only when projectNames is null, and the result is false.
        return ableToConnect;
    }
}
