package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.db.models.db2.DB2Jar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * The Jar Options wizard page
 * Associated with Deploy Jars Wizard
 * Allows user to select location of Java classes
 * @see WizardPage
 */
public class DeployWizardJarOptionsPage
    extends WizardPage
    implements SelectionListener
{

	// Widgets
	// Main composite and the composite holding the Java path composite
	protected Composite compMain, compOptions;
	// Tree which shows the Jars
	protected TreeViewer treeViewer;
	// Tree item for Jars
	protected TreeItem tJars;
	// Grid data for the tree viewer
	protected GridData gdTreeViewer;
	// To store Jars to be deployed  
	private Collection selectedJars;
	// ConnectionInfo 
	private ConnectionInfo conInfo;
	// Version of database product
	private DB2Version db2Version;
	// name of platform DB2LUW or Z/OS
    private String platform = "";
	// For storing the jars
	protected ArrayList lJars;
	// Tree items currently selected
	private TreeItem[] selectedTreeItem;
	// Jar currently selected
	private DB2Jar selectedJar;
	// IDeployWizard
	private IDeployWizard deployWizard;
	private boolean isFolder;
	//Composite to add rows
	private JavaPathComposite jpc;


	//===========================================================================
	//  Constructors
	//===========================================================================    

	public DeployWizardJarOptionsPage(String pageName, 
			Collection selectedJNsToDeploy, 
			ConnectionInfo conInfo)
	{
		super(pageName);
		setTitle(NLS.bind(DeployUIPluginMessages.DEPLOY_JAR_JAVAPPATH_PAGE_TITLE, null));
		setDescription(NLS.bind(DeployUIPluginMessages.DEPLOY_JAR_JAVAPPATH_PAGE_DESC, null));

		lJars = new ArrayList();
		setSelectedJars(selectedJNsToDeploy);		
	}


	//===========================================================================
	//  Methods
	//===========================================================================    


	//---------------------------------------------------------------------------
	// Control is created 
	//---------------------------------------------------------------------------    
	public void createControl(Composite parent)
	{

		//Get the current wizard 
		deployWizard = (IDeployWizard)getWizard();

		compMain = new Composite (parent, SWT.NONE);
		GridLayout glComp = new GridLayout();
		glComp.numColumns = 2;
		compMain.setLayout(glComp);

		treeViewer = new TreeViewer(compMain, SWT.BORDER);
		gdTreeViewer = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				|GridData.VERTICAL_ALIGN_FILL
				|GridData.GRAB_HORIZONTAL
				|GridData.GRAB_VERTICAL);
		// The width hint keeps the tree narrow beside the 400-wide options panel; a height hint of
		// 1 lets the grab flags decide the height instead of the item count.
		gdTreeViewer.widthHint = 160;
		gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		treeViewer.getTree().addSelectionListener(this);
		tJars = new TreeItem(treeViewer.getTree(), SWT.NONE);

		GridData gdComp2 = new GridData(GridData.FILL_BOTH);

		gdComp2.widthHint = 400;

		// Panel to hold the Java path composite for the selected Jar
		compOptions = new Composite(compMain, SWT.NONE);
		compOptions.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 3;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		compOptions.setLayout(glComp2);

		IProject project = deployWizard.getProject();

		// The Java path composite is bound to the wizard's project, so createControl needs
		// getWizard() to return an IDeployWizard with a project.
		jpc = new JavaPathComposite(compOptions,SWT.NONE,0,project);
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		jpc.setLayoutData(gdJavaPathComposite);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(
						compMain,"com.ibm.datatools.db2.routines.deploy.ui.infopop.depjar_rout");
		setControl (compMain);
	}

	//---------------------------------------------------------------------------
	// Control is visible
	//---------------------------------------------------------------------------    
	public void setVisible(boolean visible)
	{
		if(visible){
			// The tree input is rebuilt on each showing, so it picks up jars set through
			// setSelectedJars since the last time.
			updateProvider();
			// This assumes the tree has a root folder with at least one jar under it; with no
			// jars, getItems()[0] throws ArrayIndexOutOfBoundsException.
			treeViewer.getTree().setSelection(new TreeItem[]{treeViewer.getTree().getItems()[0].getItems()[0]});

			Iterator it = ((IStructuredSelection)treeViewer.getSelection()).iterator();
			if (it.hasNext() == true){

				Object selectedObject = it.next();
				updateLocalVariablesBySelection(selectedObject);

				if(selectedObject instanceof DB2Jar){
					jpc.copyMultipleJarDataToPanel((DB2Jar)selectedObject);
				}
				else 
					jpc.copyMultipleJarDataToPanel(null);
			}


		}
		else{

			// On hiding, the panel's values are written back into the jar last shown, so edits are
			// kept when the user leaves the page.
			jpc.copyMultipleJarsToDB2Jar(selectedJar);

		}

		super.setVisible(visible);
	}

	/**
	 * create a parent item for the treeView's Input
	 */
	protected void updateProvider()
	{
		DB2DeployItemProvider itemsJars = null;
		DB2DeployItemProvider parent = null;
		ArrayList folder = new ArrayList();
		itemsJars = new DB2DeployItemProvider(NLS.bind(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JARS, (Object[])null), DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lJars);
		folder.add(itemsJars);
		// The tree input is an invisible parent whose one child is the Jars folder; that gives the
		// two-level path used in setVisible.
		parent = new DB2DeployItemProvider("Parent",folder);
		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		treeViewer.setLabelProvider(new DB2DeployAdapterFactoryLabelProvider());
		treeViewer.setInput(parent);
		// A ViewerSorter orders the jars by label, so display order can differ from the order in
		// lJars.
		treeViewer.setSorter(new ViewerSorter());
		treeViewer.expandAll();

	}

	/**
	 * currently does nothing
	 */
	public void updatePreviouslySelectedJar()
	{

	}
	/**
	 * get all selected jars to be deployed
	 */
	public Collection getSelectedJars()
	{
		return selectedJars;
	}

	/**
	 * set the jars to be deployed and update the list of jars
	 */
	public void setSelectedJars(Collection selectedJars)
	{
		this.selectedJars = selectedJars;
		updateLists(this.selectedJars);
	}

	/**
	 * set connection info
	 */
	public void setConInfo(ConnectionInfo conInfo)
	{
		this.conInfo = conInfo;
		if (conInfo != null)
		{
			db2Version = DB2Version.getSharedInstance(conInfo);

			// Remember the database product of the connection
			if (!platform.equalsIgnoreCase(conInfo.getDatabaseDefinition().getProduct())) 
			{
				platform = conInfo.getDatabaseDefinition().getProduct();
			}
		}
	}

	/**
	 * update the list of jars based on selections to be deployed
	 */
	protected void updateLists(Collection list)
	{
		// Anything in the collection that is not a DB2Jar is skipped, so lJars may hold fewer
		// items than selectedJars.
		lJars.clear();
		selectedJars = list;

		Iterator it = list.iterator();		
		while (it.hasNext())
		{
			Object element = it.next();

			if (element instanceof DB2Jar)
			{
				DB2Jar db2Jar = (DB2Jar)element;
				lJars.add(db2Jar);
			}			   
		}
	}

	/**
	 * @see SelectionListener#widgetSelected
	 */
	public void widgetSelected(SelectionEvent e)
	{
		if (e.getSource().equals(treeViewer.getTree()))
		{
			Tree tree = treeViewer.getTree();
			Iterator it = ((IStructuredSelection)treeViewer.getSelection()).iterator();
			if (it.hasNext() == true){
				Object selectedObject = it.next();
				// Update text field depending on selection

				if ( tree.getSelectionCount() == 1 && selectedObject instanceof DB2Jar)
				{
					String jarfilename = ((DB2Jar)selectedObject).getFileName();

					jpc.setSelectedJarFilename(jarfilename);			

				}

				// update previous selected(before change) jar with current panel data
				if(selectedJar != null)
					jpc.copyMultipleJarsToDB2Jar(selectedJar);

				updateLocalVariablesBySelection(selectedObject);
				// When a folder is chosen, selectedJar is null and the panel is cleared.
				jpc.copyMultipleJarDataToPanel(selectedJar);
			}
		}
	}

	/**
	 * set the new selected object: DB2DeployItemProvider or DB2Jar
	 * @param selectedObject
	 */
	private void updateLocalVariablesBySelection(Object selectedObject) {
		// Objects of any other type leave isFolder and selectedJar as they were.
		if(selectedObject instanceof DB2DeployItemProvider){
			isFolder = true;
			selectedJar = null;

		}
		else if(selectedObject instanceof DB2Jar){
			isFolder = false;
			selectedJar = (DB2Jar)selectedObject;

		}
	}
	/**
	 * @see SelectionListener#widgetDefaultSelected
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}
}
