package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Wizard that saves a query statement as a .sql file in an existing project. Finish needs a
 * project; a connection mismatch only shows a warning.
 */
public class SaveSEStatementWizard extends Wizard implements SelectionListener
{
    // Pages
    protected SQLWizardDDPExistingProjectPage existingProjectPage;
    protected SQLWizardProjectPropertiesPage projectPropertiesPage;

    // Classes
    protected Database myDatabase;
    protected QueryStatement myStatement;
    
    protected IFile xmiResource;
 
    // Variables for pages
    protected String projectPageDescription;

    // Constructor
    public SaveSEStatementWizard (Database database, QueryStatement statement)
    {
    	super();
    	myDatabase = database;
	    myStatement = statement;
    }

    // Add pages to this Wizard
    public void addPages ()
    {
	existingProjectPage = new SQLWizardDDPExistingProjectPage ("existingProject");
	addPage (existingProjectPage);
    }

    /**
     * canFinish calls this on every button update. Removing before adding keeps a single
     * registration of this listener on the combo.
     */
    protected void listenToExistingProjectsList ()
    {
	Combo combo = existingProjectPage.getProjectCombo ();
	if (combo != null)
	{
	    combo.removeSelectionListener (this);
	    combo.addSelectionListener (this);
	}
    }

    /*
     * Handles selection changes in the existing project combo box on the page
     */
    public void widgetSelected (SelectionEvent e)
    {
	// A new project choice re-runs canFinish, which refreshes the connection-mismatch warning.
	existingProjectPage.updateButtons ();
    }

    public void widgetDefaultSelected (SelectionEvent e)
    {	
    }

    // Check if the Finish button can be enabled in the Wizard or not
    public boolean canFinish ()
    {
	// Hooked here, not in addPages, because the page's combo exists only after its controls are
	// created.
	listenToExistingProjectsList ();
	// a project on no connection, or none chosen, has no connection name
	ConnectionInfo projectConnectionInfo = ProjectHelper.getConnectionInfo (existingProjectPage.getSelectedProject ());
	String projectConnectionName = projectConnectionInfo == null ? null : projectConnectionInfo.getName ();
	ConnectionInfo queryConnectionInfo = DatabaseResolver.determineConnectionInfo (myDatabase);
	// Connection names are compared ignoring case. A null name on either side counts as a
	// mismatch.
	if ((projectConnectionName != null) && (queryConnectionInfo != null) && projectConnectionName.equalsIgnoreCase (queryConnectionInfo.getName ()))
	    existingProjectPage.setMessage (null);
	else
	    existingProjectPage.setMessage (Messages.datatools_sqlwizard_projectPage_connectionmismatch, DialogPage.WARNING);
	// Finish stays enabled even when the connections differ, once a project is chosen to save in.
	return existingProjectPage.getSelectedProject () != null;
    }

    // Perform Finish button
    public boolean performFinish ()
    {
    	try
    	{
    	    // Any failure while saving is logged and shown. The wizard stays open, and xmiResource
    	    // may stay null.
    	    saveDocument ();
    	}
    	catch (Exception ex)
    	{
            SQLBuilderPlugin.getPlugin().getLogger().writeLog(new StringBuffer("Exception encountered while saving the document. \n\n").append(ex).toString());
            MessageDialog.openError(getShell(), getWindowTitle(), new StringBuffer("Exception encountered while saving the document. \n\n").append(ex).toString());
            return false;
    	}
    	
	    // Returning true closes the wizard once the save worked.
	    return true;
    }

    // Get the project name
    public String getProjectName ()
    {
	return existingProjectPage.getProjectName ();
    }
    
    public IFile getXmiResource()
    {
        return xmiResource;
    }

    /**
	 * Saves the statement's SQL as a .sql file in the selected project
     */
    protected void saveDocument () throws Exception
    {
        // Build the workspace path of the .sql file
        StringBuffer path = new StringBuffer((String.valueOf(File.separatorChar))); 
        // Example: project "Proj" and statement "Stmt1" give "/Proj/Stmt1.sql", a
        // workspace-relative path.
        path.append (getProjectName());
        path.append (File.separatorChar);
        path.append (myStatement.getName());
        path.append (".sql");  //$NON-NLS-1$


        // getFile returns a handle even when no file exists yet.
        IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile (new Path(path.toString()));
        // An existing workspace file is overwritten with force set and no local history kept.
        if (file.exists())
        {
            StringBuffer sb = new StringBuffer();
            sb.append(myStatement.getSQL());
            // getBytes uses the platform default charset.
            file.setContents(new ByteArrayInputStream(sb.toString().getBytes()), true, false, null);
        }
        else
        {
            // A file that is on disk but not known to the workspace is left untouched, and nothing
            // is written.
            if(! file.getLocation().toFile().exists()) {
                StringBuffer sb = new StringBuffer();
                sb.append(myStatement.getSQL());
                file.create(new ByteArrayInputStream(sb.toString().getBytes()), false, null);
            }
        }
        
        // Set in every branch, so it also names a file that was not written.
        xmiResource = file;
        // The statement's profile kept on the file, so that the script opens on it again.
        ConnectionInfo queryConnectionInfo = DatabaseResolver.determineConnectionInfo (myDatabase);
        if (queryConnectionInfo != null)
            SQLXFilePersistentPropertySupportUtility.setConnectionProfileProperty (file, queryConnectionInfo.getConnectionProfile ().getName ());

        // Runs after the file is stored so the new query node can be found in the project tree.
        expandProjectTree();
    }
    
    
    /**
     * Selects and expands the saved query's node in the explorer. Does nothing if that node is not
     * among the project's query folder children.
     */
    protected void expandProjectTree() {
        IDatabaseDevelopmentProject project = ProjectHelper.getProjectNode(getProjectName());
        // A project the explorer shows as plain resources has no project node: nothing to expand.
        if (project == null) return;
        StructuredSelection s = new StructuredSelection(project);
        
        StructuredSelection node = null;
        
        List queries;
        
        IQuery b = null;
        // The queries come from the project's query folder, matched by the saved file resource.
        queries = ProjectHelper.getFolder(getProjectName(), IQueryFolder.class).getChildren();
        if ((queries != null))
        {
        	// Scans from the end, so the most recently added child is checked first.
        	for (int i = queries.size()-1; i >= 0 ; i--)
        	{
        		b = (IQuery) queries.get(i);
        		if (xmiResource.equals(b.getResource())) {
        			node = new StructuredSelection(b);
        			break;
        		}
        	}
        }
        
        // No matching node means nothing to expand.
        if(node==null) return;

        while (Display.getCurrent().readAndDispatch());
        
        // The preceding loop drains pending UI events so the explorer has caught up before
        // expanding. It must run on the UI thread, because Display.getCurrent() is null elsewhere.
        IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(xmiResource.getFileExtension()).expandNode(node);
    }
    
    
    /**
     * Asks the content provider for the node's children so they are loaded. The returned array is
     * ignored.
     */
    protected void expandProjectNode(Object rootNode) {
        
        ProjectExplorerContentProvider.getInstance().getChildren(rootNode);
        
    }
    
}
