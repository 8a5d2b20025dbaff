package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.integration.ui.dialog.TargetXMLSchemaDialog;
import com.ibm.datatools.project.integration.ui.icons.ImageDescription;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.datatools.project.integration.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;


/**
 * Action to popup a dialog that allow user to choose the tables to be converted into XML schema.
 */
public class CreateXMLSchemaAction extends CommonActionProvider implements
		IViewActionDelegate {

	private ISelection selection;

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return selection;
	}

	private final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	public CreateXMLSchemaAction() {
		super();
	}
	

	/**
	 * Invoked when this action is selected
	 */
	public void run(IAction action) {
		IProject project = null;
		List dbmFiles = new ArrayList();
		// collect the selected resources, which must all belong to the same project
		Iterator iterator = ((IStructuredSelection) getSelection()).iterator();

		while (iterator.hasNext()) {
			Object selectedObject = iterator.next();
			IResource resource = null;
			// Every selected object must resolve to an IResource; one that does not aborts the
			// action with a RuntimeException.
			if (selectedObject instanceof IResource) {
				resource = (IResource) selectedObject;
			} else if (selectedObject instanceof IAdaptable) {
				resource = (IResource) ((IAdaptable) selectedObject)
						.getAdapter(IResource.class);
			}
			
			if (resource == null) {
				throw new RuntimeException(
						"Couldn't find IResource in selected object: "
								+ selectedObject);
			} else {
				// All selected files must share one project because the schema file is written
				// there; a second project stops the action after a message.
				if (project != null && !project.equals(resource.getProject())) {
					MessageDialog
							.openInformation(
									Display.getCurrent().getActiveShell(),
									IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_WARNING_MSG,
									IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_AMBIGOUS_PROJECT_MSG);
					return;
				}
				project = resource.getProject();
				dbmFiles.add(resource);
			}
			
		}

		// bring up the dialog, let user choose tables
		TargetXMLSchemaDialog dialog = new TargetXMLSchemaDialog(Display
				.getCurrent().getActiveShell(),
				new TargetXMLSchemaContentProvider(),
				new TargetXMLSchemaLabelProvider(), project);

		// Only files whose database has at least one schema are offered; none left means the
		// databases-closed message is shown instead.
		Database[] databases = getDatabases(dbmFiles);
		if (databases.length > 0) {
			dialog.setInput(databases);

			dialog.create();
			
			// Disable the OK button at first
			dialog.getOkButton().setEnabled(false);
			int returnCode = dialog.open();
			if (returnCode == Window.OK) {
				// gather up all selected tables; the dialog tree also holds
				// Database and Schema nodes, which are skipped
				Object[] result = dialog.getFinalResult();
				Collection tableList=new ArrayList();
				// Database and Schema nodes in the result are skipped, so only tables reach the
				// transform.
				for(int i=0; i<result.length; i++){
					if (result[i] instanceof Database || result[i] instanceof Schema)
						continue;
					else
						tableList.add(result[i]);
				}
				String xmlFileName = dialog.getXMLSchemaFileName();
				EObject[] selectedTables = (EObject[])tableList.toArray(new EObject[tableList.size()]); 
				

			    
				// call out to the MMEL API to do the processing
				ModelManager mm = ModelMgrFactory.eINSTANCE
						.createModelManager();
				
				//pass the options to MMEL
				HashMap optionsMap = new HashMap();				
				//get the value of generateElementName checkbox
				optionsMap.put("GUI Option Generate Element Name",
						dialog.generateNewElementName()?"Y":"N");
				
				//get the value of rootElementName Text
				optionsMap.put("GUI Option Root Element Name",
						dialog.getRootElementName());
				
				// call out to MMEL Api to do the generation
				try {

					// A null schema from the transform means nothing is written and no message is
					// shown; errors are logged and reported to the user.
					XSDSchema targetSchema = mm.transformAndCombine(
							selectedTables, optionsMap);
					// 
					// Now write the model to the xml schema generated
					//
					if (targetSchema != null) {
						try {

							// The target path is the project's file-system location plus the file
							// name from the dialog, so the file lands at the project root.
							StringBuffer schemaURL = new StringBuffer(project
									.getLocation().toOSString());

							schemaURL
									.append(
											System.getProperty("file.separator")).append(
											xmlFileName);

							// Use the absolute path name for the file for URI
							URI xmlSchemaFileURI = URI.createFileURI(schemaURL
									.toString());

							// Create a resource Set.
							ResourceSet resourceSet = new ResourceSetImpl();							

							// Create a resource for this file. And add the new
							// schema to this resource(serializer ).
							Resource resource = new XSDResourceImpl(
									xmlSchemaFileURI);
							resource.getContents().add(targetSchema);
							// Registering the resource in a fresh set keeps it out of the shared
							// model resource set.
							resourceSet.getResources().add(resource);

							resource.save(Collections.EMPTY_MAP);

							//refreshLocal for the new created File
							String xmlFile=dialog.getXMLSchemaFileName();
							// The workspace is refreshed for the new file only; without it the
							// file would not appear until a manual refresh.
							if(xmlFile!=null&&xmlFile.length()>0){
								IFile aFile=project.getFile(xmlFile);
								if(aFile!=null)
									aFile.refreshLocal(IResource.DEPTH_ZERO,null);
							}
							
						} catch (Exception e) {
							IIProjectUiPlugin.getDefault().log(e.getMessage(), e);
							MessageDialog.openError(Display.getCurrent().getActiveShell(),
									IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_WARNING_MSG,
									e.getMessage());
						}

					}

				} catch (Exception e) {
					IIProjectUiPlugin.getDefault().log(e.getMessage(), e);
					MessageDialog.openError(Display.getCurrent().getActiveShell(),
							IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_WARNING_MSG,
							e.getMessage());
				}
			}
		} else {
			MessageDialog
					.openInformation(
							Display.getCurrent().getActiveShell(),
							IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_WARNING_MSG,
							IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_DATABASES_CLOSED_MSG);
		}
	}

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
	}

	public void init(IAction action) {
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection sel) {
		selection = sel;
	}

	public void dispose() {
		// do nothing
	}

	public void runWithEvent(IAction action, Event event) {
		run(action);
	}

	class TargetXMLSchemaLabelProvider extends LabelProvider implements
			ILabelProvider {

		/**
		 * constructor
		 */
		TargetXMLSchemaLabelProvider() {
			super();
		}

		private Image databaseImage;
		private Image schemaImage;
		private Image tableImage;

		public void dispose() {
			if (databaseImage != null)
				databaseImage.dispose();
			if (schemaImage != null)
				schemaImage.dispose();
			if (tableImage != null)
				tableImage.dispose();
			databaseImage = null;
			schemaImage = null;
			tableImage = null;
			super.dispose();
		}

		public String getText(Object element) {
			if (element instanceof ENamedElement) {
				return ((ENamedElement) element).getName();
			}
			return super.getText(element);
		}

		public Image getImage(Object element) {
			if (element instanceof Database) {
				if (databaseImage == null)
					databaseImage = ImageDescription.getDatabaseDescriptor()
						.createImage();
				return databaseImage;
			} else if (element instanceof Schema) {
				if (schemaImage == null)
					schemaImage = ImageDescription.getSchemaDescriptor()
						.createImage();
				return schemaImage;
			} else if (element instanceof Table) {
				if (tableImage == null)
					tableImage = ImageDescription.getTableDescriptor().createImage();
				return tableImage;
			}
			return null;
		}
	};

	class TargetXMLSchemaContentProvider implements
			ITreeContentProvider {
		/**
		 * constructor
		 */
		TargetXMLSchemaContentProvider() {
			super();
		}

		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Database) {
				return ModelHelper.getSchemas((Database) inputElement).toArray();
			} else if (inputElement instanceof Schema) {
				return ((Schema) inputElement).getTables().toArray(
						new Object[((Schema) inputElement).getTables().size()]);
			}
			return new Object[0];
		}

		/* (non-Javadoc)
		 * @see ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		public boolean hasChildren(Object inputElement) {
			if (inputElement instanceof Database
					|| inputElement instanceof Schema) {
				return true;
			}
			return false;
		}

		/* (non-Javadoc)
		 * @see ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(Object inputElement) {
			if (inputElement instanceof Schema) {
				return ((Schema) inputElement).getDatabase();
			} else if (inputElement instanceof Table) {
				return ((Table) inputElement).getSchema();
			} else {
				return null;
			}
		}

		/* (non-Javadoc)
		 * @see IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// this viewer wont refresh
		}

		/* (non-Javadoc)
		 * @see IContentProvider#dispose()
		 */
		public void dispose() {
			// Do nothing
		}

	};

	/**
	 * Loads the databases of the given files, keeping only those that have schemas.
	 */
	public Database[] getDatabases(List resources) {

		ArrayList result = new ArrayList();

			Iterator iter = resources.iterator();

			while (iter.hasNext()) {
				IResource iresource = (IResource) iter.next();

				if (iresource instanceof IFile) {

					// Open the file, then add the database to ArrayList
					Resource resource = openFile((IFile) iresource);
					// Assumes the first content of each model file is a Database; a file that
					// cannot be opened or loads empty is skipped.
					if (resource == null || resource.getContents().isEmpty()) {
						continue;
					}
					Database database = (Database) resource.getContents().get(0);
					if ((database != null) && !ModelHelper.getSchemas(database).isEmpty()) {
						result.add(database);
					}
				}
			}

		return (Database[])result.toArray(new Database[result.size()]);
	}

	private Resource openFile(IFile file) {
		Resource resource = null;
		// Check if the model is loaded or not
		resource = EMFUtilities.getEMFResource(file);
		// A model already loaded is reused; otherwise a resource is created in the shared plugin
		// resource set and loaded only if not already open.
		if (resource == null) {
			ResourceSet set = com.ibm.datatools.core.DataToolsPlugin
					.getDefault().getResourceSet();

			URI resourceURI = URI.createPlatformResourceURI(convertPath(file
					.getFullPath().toOSString()));
			resource = set.createResource(resourceURI);
		}
		try {
			IResourceListener listener = ResourceAdapterManager.getManager().adapt(resource);
			if (listener != null && !listener.isAlreadyOpen()) {
				listener.load();
			}			
		} catch (ResourceAdapterManager.NullResourceException e) {
			return null;
		}
		
		return resource;
	}

	/**
	 * Turns a backslash path into a slash path without a leading separator, e.g. "\proj\a.dbm"
	 * becomes "proj/a.dbm"; an input with no tokens returns null.
	 */
	private String convertPath(String filePath) {

		filePath = filePath.startsWith("\\") ? filePath.substring(1) : filePath; //$NON-NLS-1$

		StringTokenizer t = new StringTokenizer(filePath, "\\"); //$NON-NLS-1$
		filePath = null;
		while (t.hasMoreElements()) {
			filePath = (filePath == null) ? t.nextToken() : filePath + "/" //$NON-NLS-1$
					+ t.nextToken();
		}
		return filePath;
	}

}
