/*
 * Builds and runs the right-click menu of the profile tree. The menu's items are thrown away and
 * rebuilt each time the menu is about to show, based on the kind of node data in the current
 * selection. When an item is chosen, its label text is matched against the resource strings to
 * pick an action on the selected node, and the SQL actions first resolve a connection profile. The
 * result viewer must be supplied through setResultTreeViewer before any item is chosen, because
 * every action path goes through it.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.AddConnectionAction;
import com.ibm.datatools.javatool.plus.ui.actions.ExportSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.ExportSQLEditorAction;
import com.ibm.datatools.javatool.plus.ui.actions.GenSQLCodeAction;
import com.ibm.datatools.javatool.plus.ui.actions.ProfileDoubleClick;
import com.ibm.datatools.javatool.plus.ui.actions.RunSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.ShowVisualExplainAction;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.TableNode;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Class ProfileAreaMenu.  Pop-up menu of the profile tree.
 * 
 * The menu items are rebuilt from the selected nodes each time the menu is shown.
 */
public class ProfileAreaMenu implements MenuListener, SelectionListener, Listener
{
    /**
     * Tree whose selection decides both which items the menu offers and which node an action works
     * on.
     */
    protected Tree myProfileTree;
    protected Menu myMenu;
    protected StyledText styledText;
    /**
     * Passed to setMenuItem as the item slot; each call builds a new item attached to myMenu, so
     * the added items are reached through myMenu.getItems().
     */
    protected MenuItem action, menuSeparator1;
    /**
     * Source of the tree viewer, the view and the default connection profile used by every action;
     * null until setResultTreeViewer is called.
     */
    protected ProfileTreeViewer myResultViewer;
   
    /**
     * Profile tree pop up menu
     */
    public ProfileAreaMenu(Tree aTree)
    {
        myProfileTree = aTree;
    	// The menu belongs to the tree widget, so its lifetime follows the tree's.
    	myMenu = new Menu(myProfileTree);

    	listenAll();
    }
    
    private void listenAll()
    {
        // rebuild the menu items whenever the menu is shown
        myMenu.addListener(SWT.Show, this);
        myMenu.addMenuListener(this);
    }

    /**
     * Appends one item to the end of myMenu, so the order of calls sets the order shown; text and
     * image are ignored for a separator, and other items get the selection listener so
     * widgetSelected can dispatch them.
     */
    private void setMenuItem(MenuItem mItem, String text, String image, int swtNum)
    {
   	   	if(SWT.SEPARATOR == swtNum)
    	{
    		mItem  = new MenuItem(myMenu, SWT.SEPARATOR);
    	}
        else
    	{
        	// SWT.None is the same value as SWT.NONE, giving a plain push item.
        	mItem = new MenuItem(myMenu, SWT.None);
        	mItem.setText(text);
        	if (!image.equals(new String("")))
        		mItem.setImage(PlusUIPlugin.getDefault().getImage(image));
        	mItem.addSelectionListener(this);
    	}
    }
    
	/**
	 * Gets the pop-up menu.
	 * 
	 * @return Menu
	 *            The menu.
	 */
	public Menu getMenu()
	{
		return myMenu;
	}
	
	public void setResultTreeViewer(ProfileTreeViewer viewer)
	{
	    this.myResultViewer = viewer;
	}
   
	public void menuHidden(MenuEvent anEvent)
	{
	
	}
	
	public void menuShown(MenuEvent anEvent)
	{
	    anEvent.getSource();
	}
	
	public void widgetDefaultSelected(SelectionEvent anEvent)
	{
  
	}
	
	/**
	 * Dispatches a chosen menu item by comparing its label with the same resource strings
	 * handleEvent used to build it, so a label change must be kept the same in both places.
	 */
	public void widgetSelected(SelectionEvent anEvent)
	{
	    Object source = anEvent.getSource();
	    if (!(source instanceof MenuItem)) return;
	    MenuItem mItem = (MenuItem) source;
	    // Only the first selected item decides the node branch; for a multi-selection of SQL or
	    // Java source nodes, the export actions still receive the whole selection.
	    TreeItem treeItem = myProfileTree.getSelection()[0];

	    Object selObject = treeItem.getData();
	    if ((selObject instanceof SQLNode) || (selObject instanceof JSQLNode))
	    {
		    String strSQL = (selObject instanceof SQLNode) ? ((SQLNode)selObject).getSQL() : ((JSQLNode)selObject).getSQL();
	        // This branch does not return, but the label can match only one of the checks below,
	        // so no second action runs.
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_Menu_ShowJavaFile))
	        {
	            ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	            evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	        }
	        
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_GenSQLCode))
	        {
		        // Connection-dependent actions (generate code, visual explain, run SQL, SQL
		        // editor) run only when determineConnection returns true; otherwise the click does
		        // nothing.
		        List<String> projectList = NodeUtil.getProjectNamesForNode(myResultViewer.getTreeViewer());
		        boolean connOK = determineConnection(projectList);
		        if (connOK)
		        {
		            GenSQLCodeAction gen = new GenSQLCodeAction();
		            gen.genSQLCode(strSQL);
		        }
	            return;
	        }
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_LaunchVisualExplain))
	        {
		        List<String> projectList = NodeUtil.getProjectNamesForNode(myResultViewer.getTreeViewer());
		        boolean connOK = determineConnection(projectList);
		        if (connOK)
		        {
		            ShowVisualExplainAction sve = new ShowVisualExplainAction();
		            sve.launchExplain(strSQL);
		        }
	            return;
	        }
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_ExportSQL))
	        {
	            // Export to file needs no connection, so it skips determineConnection.
	            ExportSQLAction exportAction = new ExportSQLAction();
	            exportAction.writeSQLToFile(myProfileTree.getSelection(), myResultViewer.getView());
	        }
	        else if (mItem.getText().equals(PlusResourceLoader.Profiler_RunSQL))
	        {
		        List<String> projectList = NodeUtil.getProjectNamesForNode(myResultViewer.getTreeViewer());
		        boolean connOK = determineConnection(projectList);
		        if (connOK)
		        {
		            RunSQLAction runAction = new RunSQLAction();
		            runAction.runSQL(strSQL, myResultViewer.getView());
		        }
	        }
	        else if (mItem.getText().equals(PlusResourceLoader.Profiler_Menu_ShowSQLEditor))
            {
		        List<String> projectList = NodeUtil.getProjectNamesForNode(myResultViewer.getTreeViewer());
		        boolean connOK = determineConnection(projectList);
		        if (connOK)
		        {
		            ExportSQLEditorAction exportAction = new ExportSQLEditorAction();
		            exportAction.exportSQL(myProfileTree.getSelection(), myResultViewer.getView());
		        }
            }
	    }
	    else if (selObject instanceof SourceNode)
	    {
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_Menu_ShowJavaFile))
	        {
	            ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	            evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	        }
	    }
	    else if (selObject instanceof JSourceNode)
	    {
	        if (mItem.getText().equals(PlusResourceLoader.Profiler_ExportSQL))
	        {
	            ExportSQLAction exportAction = new ExportSQLAction();
	            exportAction.writeSQLToFile(myProfileTree.getSelection(), myResultViewer.getView());
	        }
	        else if (mItem.getText().equals(PlusResourceLoader.Profiler_Menu_ShowSQLEditor))
	        {
		        List<String> projectList = NodeUtil.getProjectNamesForNode(myResultViewer.getTreeViewer());
		        boolean connOK = determineConnection(projectList);
		        if (connOK)
		        {
		            ExportSQLEditorAction exportAction = new ExportSQLEditorAction();
		            exportAction.exportSQL(myProfileTree.getSelection(), myResultViewer.getView());
		        }
	        }
 	    }
	    else if (selObject instanceof DBPackage)
	    {
	        // Database-side nodes offer only the database-explorer item, so any click here selects
	        // that node in the viewer's tree and reuses the double-click handling, which then
	        // reads that selection.
	        myResultViewer.getTreeViewer().getTree().setSelection(treeItem);
	        ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	        evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	    }
	    else if (selObject instanceof TableNode)
	    {
	        myResultViewer.getTreeViewer().getTree().setSelection(treeItem);
	        ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	        evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	    }
	    else if (selObject instanceof SchemaNode)
	    {
	        myResultViewer.getTreeViewer().getTree().setSelection(treeItem);
	        ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	        evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	    }
	    else if (selObject instanceof ColumnNode)
	    {
	        myResultViewer.getTreeViewer().getTree().setSelection(treeItem);
	        ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	        evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	    }
	    else if (selObject instanceof JPackage)
	    {
	        // Unlike the database nodes, the viewer's tree selection is not reset before the
	        // double-click handling here.
	        ProfileDoubleClick evt = new ProfileDoubleClick(myResultViewer);
	        evt.handleEvent(myResultViewer.getTreeViewer(), myResultViewer.getView());
	    }
	}
	
	/**
	 * Returns true only when a connection profile ends up set on the view: null names give false;
	 * a count of exactly one distinct connection takes the first project's profile; a count above
	 * one asks the user through AddConnectionAction; zero gives false.
	 */
	private boolean determineConnection(List<String> projectNames)
	{
	    boolean foundConnection = false;
	    if (projectNames != null) {
	        int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
	        if (diffCons == 1) {
	            // With one distinct connection, any listed project gives the same profile, so the
	            // first name is used.
	            String projectName = projectNames.get(0);
	            IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
	            // A closed or missing project, or one with no stored profile, leaves
	            // foundConnection false.
	            if (project.isAccessible()) {
	                IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
	                if (conProfile != null) {
	                    // The profile is stored on the view so that the action run afterwards
	                    // picks it up from there.
	                    myResultViewer.getView().setDefaultConnectionProfile(conProfile);
	                    foundConnection = true;
	                }
	            }
	        }
	        if (diffCons > 1) {
	            // The user's choice in the selection dialog decides the result, for example false
	            // if nothing is selected.
	            foundConnection = AddConnectionAction.selectConnection("", myResultViewer.getView());
	        }
	    }
	    
	    return foundConnection;
	}
	
	/**
	 * Runs on SWT.Show, just before the menu opens, so the items always reflect the selection at
	 * that moment.
	 */
	public void handleEvent(Event event)
	{
	    // --- Delete all mItems first
	    MenuItem[] menuItems = myMenu.getItems();
	    // Old items are disposed first; without this, items from earlier showings would pile up on
	    // the menu.
	    for (int i = 0; i < menuItems.length; i++)
	       menuItems[i].dispose();

	    TreeItem [] treeItems = myProfileTree.getSelection();
	    // An empty selection leaves the menu with no items.
	    if (treeItems.length == 0)
	        return;
	    
	    // --- Multi-selection
	    if (treeItems.length >= 2)
	    {
	        // Multi-selection, make sure they are all sql, java sql or java source
	        boolean setMenu = true;
	        for (TreeItem item : treeItems)
	        {
	            // One node of any other kind disables the menu: three SQLNodes give two items,
	            // while an SQLNode plus a TableNode give none.
	            if (!(item.getData() instanceof SQLNode) && !(item.getData() instanceof JSQLNode) && !(item.getData() instanceof JSourceNode)) {
	                setMenu = false;
	                break;
	            }
	        }
	        
	        if (setMenu)
	        {
		       // Only actions that accept the whole selection are offered for a multi-selection.
		       setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.None);
		       setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.None);
	        }
	        return;
	    }
	    
	    TreeItem item = treeItems[0];

	    Object selObject = item.getData();
	    // SQL nodes get the fullest menu: navigation, run, editor and export, then a separator
	    // before the explain and code-generation actions.
	    if ((selObject instanceof SQLNode) || (selObject instanceof JSQLNode))
	    {
	       setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowJavaFile, "icons/javafile.gif", SWT.None);
	       setMenuItem(action, PlusResourceLoader.Profiler_RunSQL, "icons/runSQL.gif", SWT.None);
	       setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.None);
	       setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.None);
	       setMenuItem(menuSeparator1, "", "", SWT.SEPARATOR);
	       setMenuItem(action, PlusResourceLoader.Profiler_LaunchVisualExplain, "icons/visualexplain.gif", SWT.None);
	       setMenuItem(action, PlusResourceLoader.Profiler_GenSQLCode, "icons/sql_bean.gif", SWT.None);
	    }
	    else if (item.getData() instanceof SourceNode)
	    {
	       setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowJavaFile, "icons/javafile.gif", SWT.None);
	    }
        else if (item.getData() instanceof DBPackage)
        {
           // Database package, table, column and schema nodes each get only the explorer item,
           // whose handling in widgetSelected is the double-click path.
           setMenuItem(action, PlusResourceLoader.Profiler_ShowDatabaseExplorer, "icons/show_explorer.gif", SWT.None);
        }
        else if (item.getData() instanceof TableNode)
        {
           setMenuItem(action, PlusResourceLoader.Profiler_ShowDatabaseExplorer, "icons/show_explorer.gif", SWT.None);
        }
        else if (item.getData() instanceof JSourceNode)
        {
           setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowSQLEditor, "icons/sql_editor.gif", SWT.None);
           setMenuItem(action, PlusResourceLoader.Profiler_ExportSQL, "icons/export_sql.gif", SWT.None);
        }
        else if (item.getData() instanceof ColumnNode)
        {
            setMenuItem(action, PlusResourceLoader.Profiler_ShowDatabaseExplorer, "icons/show_explorer.gif", SWT.None);
        }
		else if (item.getData() instanceof SchemaNode)
        {
           setMenuItem(action, PlusResourceLoader.Profiler_ShowDatabaseExplorer, "icons/show_explorer.gif", SWT.None);
        }
		else if (item.getData() instanceof JPackage) {
		    // Java package nodes reuse the show-Java-file label, which widgetSelected answers with
		    // the double-click path for that node.
		    setMenuItem(action, PlusResourceLoader.Profiler_Menu_ShowJavaFile, "icons/javafile.gif", SWT.None);
		}
   }
}
