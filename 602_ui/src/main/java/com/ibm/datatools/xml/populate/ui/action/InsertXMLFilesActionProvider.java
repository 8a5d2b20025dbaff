package com.ibm.datatools.xml.populate.ui.action;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.util.XMLEnablementActionFilterUtil;
import com.ibm.datatools.xml.populate.ui.Activator;
import com.ibm.datatools.xml.populate.ui.wizard.InsertXMLFilesWizardState.LaunchContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.ide.ResourceSelectionUtil;

/**
 * The provider class that will populate "Insert XML Documents" data menu item on popup menu. There may be an action to
 * right-click on a xml document registered with a project and one to be right-clicked on xml column in DB Explorer.
 */
public class InsertXMLFilesActionProvider extends CommonActionProvider {
	protected static final String ICONS_INSERT_XML_GIF = "/icons/insertXML.gif";
	protected InsertXMLFilesAction insertAction;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);		
		// Reads the workbench selection at creation time; the cast assumes the view site is a
		// common viewer workbench site. A selection that is not structured counts as empty.
		ISelection windowSelection =
				((ICommonViewerWorkbenchSite) aSite.getViewSite()).getWorkbenchWindow().getSelectionService().getSelection();
		IStructuredSelection initialSelection = windowSelection instanceof IStructuredSelection
				? (IStructuredSelection) windowSelection : StructuredSelection.EMPTY;
		
		// A single action instance is reused for every menu fill; its launch context and selection
		// are refreshed in fillContextMenu.
		insertAction = new InsertXMLFilesAction(determineLaunchContext(initialSelection));
		insertAction.setImageDescriptor(Activator.getImageDescriptor(ICONS_INSERT_XML_GIF));
	}

	/**
	 * Creates a launch context based on users selection.
	 */
	protected LaunchContext determineLaunchContext(IStructuredSelection aSelection) {
		// Stays null for an empty or null selection or a first element that is neither a node, a
		// file nor a column.
		LaunchContext launchContext = null;
		if (aSelection != null) {
				//what kind of object is it?
				Object firstElement = aSelection.getFirstElement();
				if (firstElement != null) {
					// Only the first element decides the context, so a mixed selection is
					// classified by whatever comes first.
					if (aSelection.getFirstElement() instanceof INode) { //xmlVirtualFolder					
						launchContext = LaunchContext.xmlVirtualFolder; 					
					} else if (aSelection.getFirstElement() instanceof IFile) { //xml file				
						launchContext = LaunchContext.xmlFile;
					} else if (aSelection.getFirstElement() instanceof Column) { //xmlColumn 					
						launchContext = LaunchContext.xmlColumn;
					}
				}
			}
		return launchContext;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		//add Populate Files into XML Column under data menu
		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();
		// Null means the action cannot apply; a non-null result is what the wizard will receive
		// instead of the raw selection.
		IStructuredSelection filteredSelectionForInsert = computeAppropriateSelection(originalSelection);
		if (originalSelection.getFirstElement() instanceof Column) {
			if (filteredSelectionForInsert != null) { //this is an xml column
				// Assumes the data menu already exists in the column context menu; a missing path
				// would give null here.
				IMenuManager dataMenu = aMenu.findMenuUsingPath("org.eclipse.datatools.connectivity.sqm.server.ui.data"); //$NON-NLS-1$
				
				dataMenu.add(insertAction);
				// Inserting into columns works on one column at a time, so a multi-column
				// selection shows the action disabled.
				if (originalSelection.size() == 1) {
					insertAction.setLaunchContext(determineLaunchContext(originalSelection));
					insertAction.selectionChanged(filteredSelectionForInsert);
					insertAction.setEnabled(true);
				}
				else {
					insertAction.setEnabled(false);
				}
			}
		} else {//no column selected, make the action always visible, but only enable when selection provided.
			// For any non-column selection the action is always added, and only its enablement
			// reflects whether the selection is usable.
			aMenu.appendToGroup("group.port", insertAction); //$NON-NLS-1$
			if (filteredSelectionForInsert != null) { 
				insertAction.setLaunchContext(determineLaunchContext(originalSelection));
				insertAction.selectionChanged(filteredSelectionForInsert);
				insertAction.setEnabled(true);
			}
			else {
				insertAction.setEnabled(false);
			}			
		}
	}

	
	/**
	 * Looks at the original structured selection and may compute an appropriate selection based on it.
	 * 
	 * Here to populate insert xml documents, the appropriate selection can be :
	 * 1. the xml documents of the project, or of the xml folder, selected in the project
	 * 2. the selected xml documents, if they all reside in one project
	 * 3. the selected xml columns, if their connection profile supports xml schemas
	 * 4. null otherwise
	 */
	protected IStructuredSelection computeAppropriateSelection(IStructuredSelection aSelection){
		IStructuredSelection newSelection = null;
		List<IResource> subElements = null; 	
		IProject projectForSelection = null;
		
		// Case 1 applies only to a single selected node; more than one node falls through to the
		// later cases.
		if (aSelection != null && aSelection.size() == 1 && aSelection.getFirstElement() instanceof INode ){ //case 1
			INode node = (INode) aSelection.getFirstElement(); //INode is an xml folder 
			
			IDatabaseDevelopmentProject project = null;
			if (node instanceof IXMLFolder) { //all xml documents present in the project are preselected as files to be inserted. The parent of INode is the project
			
				// The XML folder sits directly under the project node, while the typed subfolders
				// below sit one level deeper, hence getParent().getParent() in the other branch.
				project = (IDatabaseDevelopmentProject) node.getParent();
				projectForSelection = project.getProject();
				
				// Selecting the top XML folder gathers all four extensions across the whole
				// project.
				List<String> extensions = new ArrayList<String>();
				extensions.add("xsd"); //$NON-NLS-1$
				extensions.add("xml"); //$NON-NLS-1$
				extensions.add("wsdl"); //$NON-NLS-1$
				extensions.add("xsl"); //$NON-NLS-1$
				
				subElements = getFilesWithExtensions(project.getProject() , extensions);
				
			}
			else { //if any of the xml folders under project are selected, all xml documents present in those folders are preselected as files to be inserted
				
				project = (IDatabaseDevelopmentProject) node.getParent().getParent();
				projectForSelection = project.getProject();
				List<String> extensions = new ArrayList<String>();
				

				if (node instanceof IXMLDocumentsFolder) {//INode is xml folder
					extensions.add("xml"); //$NON-NLS-1$					
				}
				else if (node instanceof IXSDFolder) {
					extensions.add("xsd"); //$NON-NLS-1$
				}
				else if (node instanceof IWSDLFolder) {
					extensions.add("wsdl");		 //$NON-NLS-1$
				}
				else if (node instanceof IXSLTFolder) {
					extensions.add("xsl"); //$NON-NLS-1$
				}
				
				// An unrecognised node type leaves the list empty, so no files match and the
				// result is null.
				subElements = getFilesWithExtensions(project.getProject() , extensions);
			}
		}
		else if (aSelection != null && ResourceSelectionUtil.allResourcesAreOfType(aSelection, IResource.FILE)) { //case 2
			
			// An empty selection can satisfy allResourcesAreOfType, so subElements stays null and
			// the loop below does not run.
			if (!aSelection.isEmpty()) {
				//get project based on the first selection
				projectForSelection = ((IFile) aSelection.getFirstElement()).getProject();
				subElements = new ArrayList<IResource>();			
			}
			
			for (Iterator i = aSelection.iterator(); i.hasNext();) {
				IFile currentFile = (IFile) i.next();
				//reset if selection array spans multiple projects
				if ( !currentFile.getProject().equals(projectForSelection)) {
					subElements.clear();
					break;
				}
				String fileExtn = currentFile.getFileExtension();				
				// Files with other extensions are skipped silently rather than rejecting the whole
				// selection.
				if ( !"xsd".equals(fileExtn) && !"xml".equals(fileExtn) && !"wsdl".equals(fileExtn) && !"xsl".equals(fileExtn) ) {		 //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					continue;
				}
				subElements.add(currentFile);
			}		
		}
		else if (aSelection != null && aSelection.getFirstElement() instanceof Column) { //case 3
			//check if selection is from schema enabled connection profile
			for (Iterator i = aSelection.iterator(); i.hasNext();) {
				Object obj = i.next();
				// Every selected element must be an XML typed column; one other element makes the
				// whole selection unusable.
				if ( !(obj instanceof Column ) ) return null;
				Column selectedColumn = (Column) obj;
				DataType dataType = selectedColumn.getDataType();
				if ( ! (dataType instanceof XMLDataType)) return null;
			}
			// Only the first column's connection profile is checked; all columns are taken to
			// share it.
			String profileName = ConnectionUtil.getConnectionProfileName(((Column) aSelection.getFirstElement()));
			ProfileManager profileManager = ProfileManager.getInstance(); 
			IConnectionProfile connectionProfile = profileManager.getProfileByName(profileName);
			if (Utility.isXMLSchemaSupported(ConnectionProfileUtility.getConnectionInfo(connectionProfile))) {
				newSelection = (StructuredSelection)aSelection;
			}
		}
		
		// Applies to cases 1 and 2 only, since case 3 never sets a project.
		if (projectForSelection != null && ! projectPossiblySupportsInsertIntoXMLColumn(projectForSelection)) {
			subElements = null;
		}
		
		
		// An empty file list yields null instead of an empty selection, which keeps the action
		// disabled.
		if (subElements != null && ! subElements.isEmpty()) {
			newSelection = new StructuredSelection(subElements); 
		}
		
		return newSelection;
	}

	/**
	 * Gets files with specific extensions within aContainer. Sub containers are checked recursively.
	 * @param aContainer a container
	 * @param fileExtns a list containing file extn. 
	 * @return List<IResource> containing all ifiles matching specified extn within aContainer
	 */
	public static List<IResource> getFilesWithExtensions(IContainer aContainer, List<String> fileExtns){
		// Results are accumulated depth first, parents' files before later siblings' subtrees.
		List<IResource> subsetFiles = new ArrayList<IResource>(); 
		try {			
			IResource[] all = aContainer.members();	
			
			for (int i=0; i<all.length; i++) {
				if (all[i] instanceof IContainer ) {
					subsetFiles.addAll(getFilesWithExtensions((IContainer)all[i], fileExtns));
				}
				else {
					String ext = all[i].getFileExtension();
					// Files without an extension give null, which never matches the list.
					if (fileExtns.contains(ext)) {
						subsetFiles.add(all[i]);
					}
				}
			}
		} catch (CoreException e) {
			// container not accessible, keep the files found so far
		}
		
		return subsetFiles;
	}

	/**
	 * Indicates whether or not the connection profile of a given database development project possibly supports the insert of a document 
	 * into an xml data type column. The only way to truly determine support for this operation is to open up a connection to the database
	 * and run a query, but this function provides a high level check.
	 * @param aProject IProject
	 * @return <code>true</code> if the connection profile of aProject possibly supports the 
	 * insert of a document into an xml data type column and <code>false</code> otherwise.
	 */
	protected boolean projectPossiblySupportsInsertIntoXMLColumn(IProject aProject) { 
		// A null project is treated as having no support.
		final boolean result;
		if(aProject != null) {
			IConnectionProfile cp = ProjectHelper.getConnectionProfile(aProject);
			result = XMLEnablementActionFilterUtil.isXMLSchemaSupportPossible(cp);
		}
		else {
			result = false;
		}

		return result;
	}  

}
