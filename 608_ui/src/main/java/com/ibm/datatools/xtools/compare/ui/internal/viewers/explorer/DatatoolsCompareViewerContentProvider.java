package com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.xtools.compare.ui.internal.DatatoolsCompareSupportPlugin;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * This is the main content provider used by the Data Tools side of the compare facilities.<BR>
 * <BR>
 * The children and parents of the tree are delegated to the explorer content provider
 * registered for the file extension of the compared resource.  A mapping of children
 * to parents is kept here, as well as the SQL Statement objects seen in the tree.
 *
 */
public class DatatoolsCompareViewerContentProvider implements ITreeContentProvider
{

	/**
	 * An empty element array.
	 */
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[]{};

	/**
	 * This is the content provider from the project explorer part of the Data Tools plug-in.
	 */
	private ExplorerContentProvider projectExplorer = null;
	
	/**
	 * This label provider is used to decide whether an element can be displayed in the tree.
	 */
	private LabelProvider labelProvider = new ProjectExplorerLabelProvider();
	
	/**
	 * This field stores the folder that hold SQL Statements objects
	 */
	private Object sqlStatementFolder;
	
	/**
	 * This field stores mappings between names and SQL Statement objects.
	 */
	private Map sqlStatementNameMap = new HashMap();
	
	/**
	 * This is a mapping of children to parents defined by the tree
	 */
	private Map childToParentMap = new HashMap();
	
	/**
	 * This is the resource (model for use by the Compare facility)
	 */
	private Resource emfResource;
	
	/**
	 * Used for computing containment relationships between EObject elements
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	/**
	 * This is a list of all providers registered for the call-back of getting children and
	 * getting parents.  It is keyed by "fileExtension"
	 */
	private static Hashtable providers = new Hashtable();
	
	/**
	 * Runs once when the class loads, so providers added to the extension registry later are never
	 * seen by this class.
	 */
	static
	{
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.xtools.compare.ui","explorerContentProvider");

		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++)
		{
			IExtension extension = extensions[i];
			IConfigurationElement[] configElements = extension.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++)
			{
				// Only "provider" elements are read; any other element under the extension is
				// skipped.
				final String providerElement = "provider";
				if(configElements[j].getName().equals(providerElement))
				{
					String fileExtension = configElements[j].getAttribute("fileExtension");
					ExplorerContentProvider provider = null;
					try
					{
						provider = (ExplorerContentProvider) configElements[j].createExecutableExtension("class");
					}
					catch (CoreException e)
					{
						// put the error into the log
						IStatus status = new Status(IStatus.ERROR,DatatoolsCompareSupportPlugin.getDefault().getBundle().getSymbolicName(),IStatus.ERROR,"The error was detected when creating the explorer content provider for file extension " + fileExtension,e);
						DatatoolsCompareSupportPlugin.getDefault().getLog().log(status);
						// A provider that fails to instantiate is logged and left out of the map,
						// so its file extension has no explorer provider.
						continue;
					}
					// A later provider with the same file extension replaces an earlier one in the
					// map.
					providers.put(fileExtension,provider);
				}
			}
		}
	}
	
	/**
	 * Finds the tree node that shows the given model element.  Notation views are
	 * shown by their diagram; other elements by the nearest displayable element
	 * in the tree, by the project explorer, or by the SQL statement they belong to.
	 * 
	 * @param eModelElement the model element
	 * @return an entry in the emf model, the diagram, or null if none is found
	 */
	public Object findCorrespondingTreeNode(EObject eModelElement)
	{
		if(eModelElement == null)
		{
			return null;
		}
		else
		{
			if(eModelElement instanceof View)
			{
				if( eModelElement instanceof Diagram )
				{
					return eModelElement;
				}
				else
				{
					// a node that lives on a diagram, lets find the corresponding diagram
					Object viewObject = eModelElement;
					// Walks up the containers until a Diagram is found; if the top is reached
					// first, null is returned.
					while(!(viewObject instanceof Diagram))
					{
						viewObject = ((EObject)viewObject).eContainer();
						if(viewObject == null)
						{
							break;
						}
					}
					return viewObject;
				}
			}
			EObject eObject = null;
			EObject resultObject = eModelElement;
			// this walks up the known parents to get to a node that can be displayed
			while(resultObject != null && !this.isDisplayableEObject(resultObject))
			{
				Object parentObject = this.childToParentMap.get(resultObject);
				resultObject = parentObject instanceof EObject ? (EObject) parentObject : null;
			}
			eObject = resultObject;
			Object result = eObject;

			if(result == null)
			{
				// trying the actual project explorer content provider
				result = this.projectExplorer.findCorrespondingTreeNode(eModelElement,this.childToParentMap);
			}

			if(result == null)
			{
				// SQL statements kept in an annotation are matched by the name stored under the
				// annotation's details key, not by identity.
				if(eModelElement.eContainer() instanceof EAnnotation)
				{
					// this is for an SQL statement that is held inside of an EAnnotation
					final String sqlStatementNameKey = "SQL_Statement_NAME";
					final String sqlStatementURI = "SQL_Statement_URI";
					EAnnotation annotation = (EAnnotation)eModelElement.eContainer();
					if(sqlStatementURI.equals(annotation.getSource()))
					{
						Object nameObject = annotation.getDetails().get(sqlStatementNameKey);
						if(nameObject != null)
						{
							result = this.sqlStatementNameMap.get(nameObject);
							if(result == null)
							{
								// we can't find the right sql statement (name has changed, perhaps) so point to the sql statement folder instead
								result = this.sqlStatementFolder;
							}
						}
					}
				}
			}
			if(result == null)
			{
				result = null;
			}
			return result;
		}
	}
	
	/**
	 * An element is displayable if the label provider gives it both an image and a text.
	 * 
	 * @param modelElement the element to check
	 * @return true if the element can be displayed, false otherwise
	 */
	private boolean isDisplayableEObject(EObject modelElement)
	{
		// An element counts as displayable only when it has both an image and a text; an empty
		// text still counts.
		if(this.labelProvider.getImage(modelElement) == null)
		{
			return false;
		}
		else
		{
			String text = labelProvider.getText(modelElement);
			if (text == null)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}
	
	/**
	 * Obtain the direct children of this model element.
	 */
	protected List getDisplayableChildren(final Object modelElement)
	{
		List result = new ArrayList();
		// Compared by identity with the current input resource.
		if(modelElement == this.emfResource)
		{
			// CASE 1
			// the resource shows its first root only
			Iterator iter = this.emfResource.getContents().iterator();
			// Any roots after the first are not shown; an empty resource gives no children.
			if(iter.hasNext())
			{
				Object r = iter.next();
				result.add(r);
			}
		}
		else
		{
			// CASE 2
			// project explorer will supply this
			Object[] rootElements = this.projectExplorer.getChildren(modelElement);
			if(rootElements != null)
			{
				for (int i = 0; i<rootElements.length; i++)
				{
					if(rootElements[i] instanceof SQLStatement)
					{
						// The folder is recorded only when an SQL statement is the first child, so
						// a folder whose first child is something else is not taken as the SQL
						// statement folder.
						if(i == 0)
						{
							this.sqlStatementFolder = modelElement;
						}
						SQLStatement sqlStatement = (SQLStatement)rootElements[i];
						// Statements with the same name overwrite each other, so the last one seen
						// wins.
						sqlStatementNameMap.put(sqlStatement.getName(),rootElements[i]);
					}
					result.add(rootElements[i]);
				}
			}
		}
		
		// this is to map children to parents
		// this mapping is used by getParent and findCorrespondingTreeNode.
		Iterator it = result.iterator();
		// Every fetched child is mapped to this parent, and a child reached from two parents keeps
		// the last one asked.
		while (it.hasNext())
		{
			this.childToParentMap.put(it.next(),modelElement);
		}
		return result;
	}
	
	public Object[] getChildren(Object modelElement)
	{
		return this.getDisplayableChildren(modelElement).toArray();
	}

	public Object getParent(Object modelElement)
	{
		if(modelElement instanceof EObject)
		{
			EObject eModelElement = (EObject) modelElement;
			// Lookup order is project explorer, then the recorded tree parent, then the EMF
			// container.
			Object parent = this.projectExplorer.getParent(modelElement);
			if(parent == null)
			{
				parent = this.childToParentMap.get(eModelElement);
			}
			if(parent == null)
			{
				parent = eModelElement.eContainer();
			}
			// An annotation is never shown as a tree node, so its owner stands in as the parent.
			if(parent instanceof EAnnotation)
			{
				parent = ((EAnnotation) parent).eContainer();
			}
			return parent;
		}
		return null;
	}

	public boolean hasChildren(Object modelElement)
	{
		// Fetching children here also fills the child-to-parent and SQL statement maps as a side
		// effect.
		if(this.getDisplayableChildren(modelElement).size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public Object[] getElements(Object inputElement)
	{
		// the top level elements are the displayable children of the input
		return this.getDisplayableChildren(inputElement).toArray();
	}

	public void dispose()
	{
		if(this.projectExplorer != null)
		{
			this.projectExplorer.dispose();
		}
		// Both fields are nulled after disposal, so the provider cannot be used again.
		this.projectExplorer = null;
		
		if(labelProvider != null)
		{
			this.labelProvider.dispose();
		}
		this.labelProvider = null;
		
		this.emfResource = null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    	this.childToParentMap.clear();
    	this.sqlStatementNameMap.clear();
    	this.sqlStatementFolder = null;
    	if(newInput instanceof Resource)
    	{
    		this.emfResource = (Resource) newInput;
    		String extension = this.emfResource.getURI().fileExtension();
    		if(extension != null)
    		{
    			// With no registered provider for the extension this leaves null, and the
    			// setViewer call below is then skipped.
    			this.projectExplorer = (ExplorerContentProvider)providers.get(extension);
    		}
    		
    	}
    	else
    	{
    		// just a precautionary measure
    		this.emfResource = null;
    	}
		// Runs for every input while a provider is set, and the viewer must be a TreeViewer.
		if(this.projectExplorer != null)
		{
			this.projectExplorer.setViewer((TreeViewer) viewer);
		}
    }

	/**
	 * This will obtain the SQL Statement folder
	 * @return an object that is the folder of Sql statements
	 */
	public Object getSqlStatementFolder()
	{
		return this.sqlStatementFolder;
	}

}
