/*
 * Creates logical imports from the edited model to other model files picked by the user. run shows
 * a busy cursor and runs its work through the plugin's command manager. That work takes the first
 * Package among the resource's root elements as the importing parent. If there is one, it loads
 * each selected file's root package and links it to the parent through the import helper. After
 * each import, the parent's explorer node is updated and both resources are saved through the
 * editor service. The selection used is the one given to the constructor, not the triggering
 * event's.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

public class CreateLogicalImport extends AbstractLogicalImport {

	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	private static final LogicalImportHelper helper = new LogicalImportHelper();

	private final static IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm"); //$NON-NLS-1$

	public CreateLogicalImport(Resource resource, IStructuredSelection selection) {
		this.resource = resource;
		this.selection = selection;
	}

	public void initialize() {

	}

	@Override
	protected Object[] getSelections() {
		return this.selection.toArray();
	}

	public void run()  {
		BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {

			public void run() {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(
						new Runnable() {

							public void run() {
								try {
									com.ibm.db.models.logical.Package parent = null;

									// Only the first root Package is used and any later root
									// packages are ignored. A resource with none ends the run with
									// no import and no message.
									final EObject[] rootElements = ResourceUtil.getRootElements(CreateLogicalImport.this.resource);
									for(final EObject eObj : rootElements){
										if(eObj instanceof Package){
											parent = (Package)eObj;
											break;
										}
									}


									if(parent == null){
										return;
									}

									final Object [] children = getSelections();
									
										for (int i = 0; i < children.length; i++) {
											// Every selected element is cast to IFile. Any other
											// element raises an exception that the catch below
											// handles, which also skips all remaining files.
											IFile file = (IFile) children[i];
											new FileOpenAction(file).run();
											final String fullPath = file.getFullPath().toString();
											// Returns null when the file is empty or fails to
											// load, and such a file is skipped.
											final Package child = getRootPackageFromExistingFile(fullPath);
											if (child == null) {
												continue;
											}
											helper.createImport(parent, child);

											adapter.updateNode(parent);

											editor.saveEditor(child.eResource());
											editor.saveEditor(parent.eResource());

										}
									
								} catch (final Exception e) {
									// A failure is only printed. Files handled before it keep
									// their imports and saves.
									e.printStackTrace();
								}						
							}

						});
			}

		});
	}

	protected IProject getProject(final Package thePackage){
		return EMFUtilities.getIFile(thePackage.eResource()).getProject();
	}

	protected IProject[] getProjects(){
		final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		return root.getProjects();
	}


	//Filler implementation
	@Override
	protected String getMessage(Object[] packages) {
		return "";
	}

	//Filler implementation
	@Override
	protected String getTitle() {
		return "";
	}

	/**
	 * Loads the resource at a platform resource path from the plugin's shared resource set,
	 * loading on demand, and casts its first content object to Package. A null or empty path
	 * returns null without loading anything. Any failure, such as a resource with no contents or a
	 * root that is not a Package, is printed and also gives null.
	 */
	private Package getRootPackageFromExistingFile(final String pathName){
		Package rootPackage = null;
		final ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = null;
		try{
			if(pathName!= null && pathName.length() > 0 ){
				r = rs.getResource(URI.createPlatformResourceURI(pathName), true);
				rootPackage = (Package)r.getContents().get(0);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		return rootPackage;
	}

}
