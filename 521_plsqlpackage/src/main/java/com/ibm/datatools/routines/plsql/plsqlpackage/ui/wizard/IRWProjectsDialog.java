/*
 * Shows the PL/SQL packages found in the other data projects as a tree and lets the user pick
 * exactly one of them. createDialogArea builds two labels and the tree, then updateProvider walks
 * the data projects and builds a hierarchy of ItemProviders: a hidden root, then one node per
 * project, then one packages folder holding the package routines. Each tree selection goes through
 * widgetSelected to validatePage, which records the chosen OraclePackage in resultObject and
 * enables OK only for a single package. createButtonBar runs after the dialog area is built and
 * starts OK disabled, so getResultObject is read after the dialog closes.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.imports.IWPLSQLPackageProjectTreeLabelProvider;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.imports.IWProjectTreeContentProvider;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Registers itself as the tree's selection listener rather than using a separate listener object.
 */
public class IRWProjectsDialog extends Dialog implements SelectionListener {


  /** Instance of TreeViewer class. */
  protected TreeViewer treeViewer;
  /** Label field for #lblDesc. */
  protected Label lblDesc;
  /** Label field for #lblHeader. */
  protected Label lblHeader;
  
  /** Layout data fields for the tree viewer */
  protected GridData gdTreeViewer;

  /** The root item */
  protected ItemProvider root;

  /** Instance of Collection */
  private Collection projectList = null;
  /** Instances of local vars */
  private int folderType; 
  /**
   * The project with this name is left out of the tree by updateProvider.
   */
  private String projectName = null;
  /**
   * Holds the selected OraclePackage or null; validatePage resets it on every call, so it always
   * reflects the latest selection.
   */
  private Object resultObject = null;
  /**
   * Instance of {@link DB2Version}.
   */
  private DB2Version db2Version = null;
  
  /**
   * The Constructor.
   * @param parentShell An instance of Shell.
   * @param projectList An instance of Collection.
   * @param folderType The folderType value.
   * @param projectName The project name.
   * @param version The DB2 version.
   */
  public IRWProjectsDialog(Shell parentShell, Collection projectList, int folderType, String projectName, DB2Version version) {
    // Only stores the arguments; no widgets exist until the dialog is opened and createDialogArea
    // runs.
    super(parentShell);
    this.projectList = projectList;
    this.folderType = folderType;
    this.projectName = projectName;
    this.db2Version = version;
  }


  /**
   * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
   */
  @Override
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);
    newShell.setText(RoutinesMessages.PROJECTS_DIALOG_TITLE);
  }

  /**
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // A one-column GridLayout stacks children in creation order, so the description label comes
    // first, then the header, then the tree.
    Composite composite = (Composite) super.createDialogArea(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    GridData gdLblDesc = new GridData();
    lblDesc = new Label(composite, SWT.NONE);
    GridData gdLblHeader = new GridData();
    lblHeader = new Label(composite, SWT.NONE);

    lblDesc.setText(PLSQLMessages.PROJECTS_DIALOG_DESC);
    lblHeader.setText(PLSQLMessages.PROJECTS_DIALOG_HEADER);

    lblDesc.setLayoutData(gdLblDesc);
    lblHeader.setLayoutData(gdLblHeader);

    composite.setLayout(gridLayout);

    // Create the TreeViewer.

    treeViewer = new TreeViewer(composite, SWT.BORDER);
    // FILL_BOTH lets the tree grow with the dialog, and the hints set its preferred size to 300 by
    // 400 pixels.
    gdTreeViewer = new GridData(GridData.FILL_BOTH);
    gdTreeViewer.widthHint = 300;
    gdTreeViewer.heightHint = 400;

    treeViewer.getTree().setLayoutData(gdTreeViewer);
    // Every selection change in the tree is routed to widgetSelected, which revalidates the OK
    // button.
    treeViewer.getTree().addSelectionListener(this);

    // Has to run after treeViewer is created, because it sets the viewer's providers and input.
    updateProvider();
    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.importwiz_routine");//$NON-NLS-1$

    return composite;
  }


  /**
   * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
   */
  public void widgetSelected(SelectionEvent e) {
    // Only events from the tree are handled; the selection is read from the viewer so it arrives
    // as model objects rather than TreeItems.
    if (e.getSource().equals(treeViewer.getTree())) {

      validatePage((IStructuredSelection) treeViewer.getSelection());

    }
  }

  /**
   * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
   */

  public void widgetDefaultSelected(SelectionEvent e) {}

  /**
   * Fills the tree with the PL/SQL packages of the other data projects.
   */
  protected void updateProvider() {
    // Collects one ItemProvider per project that has at least one package; these become the
    // top-level tree items.
    ArrayList treeItems = new ArrayList();

    // get the IProject list
    List projects = ProjectHelper.getDataProjects();
 
    //get Node Factory
    INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();
    // for each project in the list
    Iterator itDevProjects = projects.iterator();    
    while (itDevProjects.hasNext()) {
      Object oDevProject = itDevProjects.next();
      if (oDevProject instanceof IProject) {
        IProject iProject = (IProject) oDevProject;
        // Skips the dialog's own project so its packages are not offered.
        if (iProject.getName().equals(projectName)) {
          continue;
        }
        
        IDatabaseDevelopmentProject devProject = nodeFactory.makeDatabaseDevelopmentProjectNode(iProject);
        ItemProvider itemRoutines = null;
        IVirtual folder = null;
        ArrayList resources = null;
        ArrayList routines = new ArrayList();
        
        // The folder  for PLSQLPackages
        FolderDefinition fd = new FolderDefinition("IRWSPFolder", PLSQLMessages.PLSQLPACKAGE_FOLDER, PLSQLPackagesFolder.class);//$NON-NLS-1$
        // Both pkgsql and pkgxmi files map to PLSQLPackageNode. Both are registered under the sql
        // entry's model class, so the generic folder can build nodes from either file kind.
        SQLModelObject sql = new SQLModelObject(OraclePackage.class, "pkgsql", PLSQLPackageNode.class);//$NON-NLS-1$
        SQLModelObject xmi = new SQLModelObject(OraclePackage.class, "pkgxmi", PLSQLPackageNode.class);//$NON-NLS-1$
        List<SQLModelObject> modelList = new ArrayList<SQLModelObject>();
        modelList.add(sql);
        modelList.add(xmi);
        fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), modelList);
        
        
          // for PLSQL Packages folder
        IGenericFolder genericFolder = nodeFactory.makeGenericFolder(devProject, fd);
          // Each returned resource is turned into a node under the generic folder. Resources that
          // yield no node are dropped, and only the node's routine is kept for the tree.
          resources = PLSQLProjectHelper.getPLSQLPackages((IProject) oDevProject, OraclePackage.class);
          Iterator itResources = resources.iterator();
          while (itResources.hasNext()) {
            IAllRoutineNode node  = (IAllRoutineNode)nodeFactory.makeNode((IResource) itResources.next(), (INode)genericFolder);
            if(node!=null){
            Routine routine = node.getRoutine();
            routines.add(routine);
            }
          }
       
        //Add package nodes
        if (routines.size() != 0) { // only if there are packages, add this folder
          // The folder node is created only when routines were found; otherwise continue skips the
          // whole project, so empty projects never appear.
          String displayName = ((IVirtual) genericFolder).getDisplayName();
          itemRoutines = new ItemProvider(
          		displayName,
              RoutinesUIPlugin.getDefault().getImage("folder_open"),//$NON-NLS-1$
              treeViewer.getTree(),
              routines);
        } else continue;

        // add the packages folder
        List folderList = new LinkedList();
        folderList.add(itemRoutines);
        
        // Create the ItemProvider for this project
        ItemProvider itemProject = null;        
        // The project node has a single child, the packages folder, and is labelled with the
        // project name.
        itemProject = new ItemProvider(
            iProject.getName(), 
            RoutinesUIPlugin.getDefault().getImage("folder_open"),//$NON-NLS-1$
            treeViewer.getTree(),
            folderList);
                
        treeItems.add(itemProject);
      }
    }
    ItemProvider parent = null;
    // This root is the viewer input and is not shown itself; its children, the project nodes, are
    // the visible top-level items.
    parent = new ItemProvider("Parent", treeItems);//$NON-NLS-1$
    
    // Set the Content and the Label Providers for the tree
    treeViewer.setContentProvider(new IWProjectTreeContentProvider());
    treeViewer.setLabelProvider(new IWPLSQLPackageProjectTreeLabelProvider());

    // Set the input for the tree
    treeViewer.setInput(parent);
    // The whole tree is expanded so every package is visible. The first top-level item, a project
    // node, is then selected.
    treeViewer.expandAll();    
    // select the first element in the tree
    if (treeViewer.getTree().getItems().length > 0) {
      treeViewer.getTree().setSelection(new TreeItem[] {treeViewer.getTree().getItems()[0]});    
    }     
    // Called with null so OK stays disabled, because the preselected item is a project, not a
    // package. While createDialogArea is still running the OK button does not exist yet, so
    // validatePage finds no button and changes nothing.
    validatePage(null);
  }

  /**
   * Validate the selected object.
   *
   * @param selection
   */
  private void validatePage(IStructuredSelection selection) {

    // Starts from "not valid" and clears the previous result, so a failed check never leaves a
    // stale package behind.
    boolean result = false;
    resultObject = null;

    // if selected object is not null and there's not too many routines selected
    if (selection != null && selection.size() == 1) {
        Object selectedObject = selection.getFirstElement();
        // Project and folder nodes are ItemProviders, so only an actual package makes the
        // selection valid; selecting two items also fails.
        if (selectedObject instanceof OraclePackage) {
        result = true;
        resultObject = selectedObject;
      }
        else result = false;
    }
    else result = false;   

    //Enable or disable OK button
    Button btnOK = getButton(IDialogConstants.OK_ID);
    // The button is null before createButtonBar has run.
    if (btnOK != null) {
      btnOK.setEnabled(result);
    }
  }
  
  /**
   * @return Returns the resultObject.
   */
  public Object getResultObject() {
    // Null unless the last selection was a single package.
    return resultObject;
  }
  
  /**
   * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createButtonBar(Composite parent) {
      
    // JFace builds the button bar after the dialog area, so the OK button exists here and starts
    // disabled until a package is selected.
    Control control = super.createButtonBar(parent);

    Button btnOK = getButton(IDialogConstants.OK_ID);
    if (btnOK != null) {
      btnOK.setEnabled(false);
    }
    return control;
  }
}
