/*
 * Splits each selected logical package that has a container out of its parent into a model
 * resource of its own, called a partition. selectionChanged enables the action only while every
 * selected element is such a package. run works inside a busy indicator and the command manager.
 * After confirmation it processes each package in turn: it detaches the package, gives it a
 * namespace if it has none, creates the new model resource and rewrites attribute references
 * across the loaded resources. It then records the partition, refreshes the parent node and saves
 * both editors. For parents whose file extension contains "ddm", a project dialog can also record
 * the new resource as a domain reference in chosen projects.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.services.CreateLogicalModelService;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;

public class CreateLogicalPartition extends AbstractLogicalPartition {

	/**
	 * Gives the parent of each selected package, both for enablement and for run. These static
	 * services and the helper are shared by every instance.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();
	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	/**
	 * Explorer adapter for "ldm" nodes; run uses it to refresh the parent's tree node after a
	 * partition is made.
	 */
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm");

	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_PARTITION_LOGICALMODEL;
	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_CREATE_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_CREATE_MESSAGE;

	public CreateLogicalPartition() {
	}

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getLoadedOwnedLinkDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * The new submodel is created in the project that owns the parent's file.
	 */
	private IProject getProject(com.ibm.db.models.logical.Package thePackage) {
		return EMFUtilities.getIFile(thePackage.eResource()).getProject();
	}

	/**
	 * The action stays enabled only if every selection is a package whose container is non-null.
	 * With an empty selection the loop never runs, so enable stays true.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		Object allSelected[] = getSelections();
		boolean enable = true;
		for (int i = 0; i < allSelected.length; i++) {
			Object aSelected = allSelected[i];
			enable = ((aSelected instanceof com.ibm.db.models.logical.Package) &&
				(containmentService.getContainer((com.ibm.db.models.logical.Package)aSelected) != null));
			if (!enable)
				break;
		}
		setEnabled(enable);
	}

	public void run() {
		BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
			@Override
			public void run() {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
								@Override
								public void run() {
									// Snapshot of the shared resource set taken before any change.
									// The parent and each new submodel resource are added later,
									// and the list becomes the search space when group attribute
									// references are resolved.
									List<Resource> allResources = new ArrayList<Resource>(5);
									allResources.addAll(DataToolsPlugin.getDefault().getResourceSet().getResources());
									
									// These track the package being moved so the catch block can
									// put it back. movingChild is cleared once its partition is
									// recorded.
									com.ibm.db.models.logical.Package movingChild = null;
									com.ibm.db.models.logical.Package movingParent = null;
									try {
										Object children[] = getSelections();
										if (confirmAction(children)) {
											for (int i = 0; i < children.length; i++) {
												com.ibm.db.models.logical.Package child = (com.ibm.db.models.logical.Package)children[i];
												// The cast relies on the container being a package.
												// Any other container type throws here and is
												// reported by the catch block.
												com.ibm.db.models.logical.Package parent =
													(com.ibm.db.models.logical.Package)containmentService.getContainer(child);
												Resource parentResource = parent.eResource();
												URI parentURI = parentResource.getURI();
												// The parent's extension is reused for the namespace
												// and for the new file. For example, child "Sales"
												// under parent "model.ldm" gets namespace
												// "Sales.ldm".
												String parentResourceExtension = parentURI.fileExtension();
												movingParent = parent;
												movingChild = child;
												// The child is removed from both the parent's
												// children and the resource's root contents, so it
												// is fully detached before its own resource is
												// created.
												parent.getChildren().remove(child);
												parent.eResource().getContents().remove(child);
												// An existing non-empty namespace is kept; only a
												// null or empty one is replaced and migrated.
												if (child.getTargetNamespace() == null || child.getTargetNamespace().equals("")) {
													String newNS = new StringBuilder(String.valueOf(child.getName())).append(".").append(parentResourceExtension) //$NON-NLS-1$
															.toString();
													child.setTargetNamespace(newNS);
													DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$
													cmd.compose(LogicalCommandFactory.INSTANCE
															.createMigrateNamespaceFromRootPackage(child, newNS));
													execute(cmd);
												}
												// Creates the submodel resource from the child,
												// named after it, in the parent's project and with
												// the parent's extension.
												Resource subModelResource =
													new CreateLogicalModelService().createLogicalOrDomainDataModel("", child.getName(), child, //$NON-NLS-1$
														getProject(parent), child.getName(), parentResourceExtension, new NullProgressMonitor(), false);
												// The parent and the new resource are added only if
												// absent, so the reference scan sees each resource
												// once, including one created after the snapshot.
												if (!allResources.contains(parentResource))
													allResources.add(parentResource);
												if (!allResources.contains(subModelResource))
													allResources.add(subModelResource);
												CloneUtil.reResource(child);
												// Runs after the child sits in its new resource, so
												// each fragment lookup finds a group attribute in
												// whichever resource now owns it.
												resolveGroupAttributesReferenceURI(parentResource, subModelResource, allResources);
												// Once the partition is recorded, movingChild
												// becomes null, so a later failure no longer
												// reattaches the child.
												helper.createPartition(parent, child);
												movingChild = null;
												
												adapter.updateNode(parent);
												editorService.saveEditor(child.eResource());
												editorService.saveEditor(parent.eResource());
												List<com.ibm.db.models.logical.Package> excludes =
													new ArrayList<com.ibm.db.models.logical.Package>();
												excludes.add(child);
												// Every other subpackage of the parent goes to
												// reSourceSubPackage, but the package just
												// partitioned is excluded.
												helper.reSourceSubPackage(parent, excludes);
												// Only data models whose extension contains "ddm"
												// offer the dialog. Cancel returns null and adds no
												// references.
												if (parentResourceExtension.contains("ddm")) {
													Object[] projObjs = displayAddToProjectDialog(parentURI.toPlatformString(true));
													if (projObjs != null) {
														for (Object projObj : projObjs)
															addReferenceToProject(projObj, subModelResource);
													}
												}
											}
										}
									} catch (Exception e) {
										// A package not yet partitioned is put back under its
										// parent and the failure is reported; steps already
										// done for earlier packages are not undone.
										if (movingChild != null && movingChild.eContainer() == null)
											movingParent.getChildren().add(movingChild);
										// String.valueOf turns a null message into the text "null"
										// instead of failing inside the error dialog.
										e.printStackTrace();
										MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
											TITLE, String.valueOf(e.getLocalizedMessage()));
									}
								}

								// Lists every workspace project and pre-checks those that already
								// reference the parent's path. Returns the checked elements, or
								// null if the dialog is not confirmed with OK.
								private Object[] displayAddToProjectDialog(String parentURIStr) {
									CheckedTreeSelectionDialog dlg = new CheckedTreeSelectionDialog(DMPlugin.getDefault()
										.getWorkbench().getActiveWorkbenchWindow().getShell(),
										new ProjectLabelProvider(),
										new ProjectContentProvider());
									dlg.setTitle("Select projects");
									dlg.setMessage("Select projects to add the submodel as domain model to");
									dlg.setInput(getProjects());
									dlg.setInitialSelections(getReferencingProjects(parentURIStr));
									if (dlg.open() == dlg.OK) {
										final Object[] rsts = (Object[])dlg.getResult();
										return rsts;
									}
									return null;
								}
							
								// Appends the submodel's platform path and a ";" to the project's
								// domain references property. For example, "a.ddm;" becomes
								// "a.ddm;/P/Sales.ddm;", and a missing property becomes
								// "/P/Sales.ddm;". Null arguments and non-project objects are
								// ignored.
								private void addReferenceToProject(Object projObj, Resource subPkg) {
									if (subPkg != null && projObj != null && projObj instanceof IProject) {
										String subPkgStr = subPkg.getURI().toPlatformString(true);
										IProject proj = (IProject)projObj;
										String value =
											PreferenceUtil.getProjProperty(proj).getProperty(PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
										String newRef = new StringBuilder(String.valueOf(subPkgStr)).append(";").toString(); //$NON-NLS-1$
										if (value == null) {
											value = newRef;
										} else {
											value = new StringBuilder(value).append(newRef).toString();
										}
										PreferenceUtil.setProjProperty(proj, PreferenceUtil.DOMAIN_REFERENCES_KEY.toString(), value);
									}
								}
								
								// Every resource in the list is scanned, and each one is searched
								// against all the others.
								private void resolveGroupAttributesReferenceURI(Resource parentResource, Resource subModelResource, List<Resource> allResources) {
									Iterator<Resource> resourceIterator = allResources.iterator();				
									while (resourceIterator.hasNext()) {
										Resource resourceToProcess = resourceIterator.next();
										processResourcesToResolveGroupAttributeReferenceURI(resourceToProcess, allResources);
									}
								}
								
								// For each AttributeReference that has a reference URI, it looks
								// in another resource for an object at the same fragment. If that
								// object is a GroupAttribute, the reference is rewritten to the
								// group's URI.
								private void processResourcesToResolveGroupAttributeReferenceURI(Resource resourceToProcess, List<Resource> allResources) {
									TreeIterator<EObject> allObjectsIterator = resourceToProcess.getAllContents();
									Resource attributeGroupOwningResource = null;
									String groupURI = null;
									
									while (allObjectsIterator.hasNext()) {
										EObject content = allObjectsIterator.next();
										
										if (content instanceof AttributeReference) {
											AttributeReference contentAttributeReference = (AttributeReference)content;
											groupURI = getFragmentedUriString(contentAttributeReference);
											
											if (groupURI != null) {
												attributeGroupOwningResource =
														findAttributeGroupOwningResource(resourceToProcess, allResources, groupURI);
												
												if (attributeGroupOwningResource != null && attributeGroupOwningResource.getEObject(groupURI.toString()) instanceof GroupAttribute) {
													GroupAttribute groupAttribute = (GroupAttribute)attributeGroupOwningResource.getEObject(groupURI.toString());
													contentAttributeReference.setReferenceURI(groupAttribute.getURI());
												}
											}
										}
										
										// The lookup state is reset for each content object, so
										// one object's result never carries over to the next.
										groupURI = null;
										attributeGroupOwningResource = null;
									}
								}

								// Returns the first resource in list order, other than the one
								// being scanned, that resolves the fragment, or null if none does.
								private Resource findAttributeGroupOwningResource(Resource resourceToProcess, List<Resource> allResources, String groupURI) {
									Resource attributeGroupOwningResource = null;
									Iterator<Resource> groupAttributeResourceIterator = allResources.iterator();
									
									while (groupAttributeResourceIterator.hasNext()) {
										Resource groupAttributeResource = groupAttributeResourceIterator.next();
										
										// Skipping the resource being scanned means only
										// references that point into a different resource get
										// rewritten.
										if (groupAttributeResource != resourceToProcess) {
										
											if (groupAttributeResource.getEObject(groupURI.toString()) != null) {
												attributeGroupOwningResource = groupAttributeResource;
												break;
											}
										}
									}
									return attributeGroupOwningResource;
								}
								
								// A reference with an absolute path yields only its fragment; for
								// example "platform:/resource/P/m.ldm#abc" gives "abc". Any other
								// value is used whole as a fragment, and a null reference gives
								// null.
								private String getFragmentedUriString(AttributeReference contentAttributeReference) {
									if (contentAttributeReference.getReferenceURI() == null) {
										return null;
									} else {
										URI groupAttrbURI = URI.createURI(contentAttributeReference.getReferenceURI());

										if (groupAttrbURI.hasAbsolutePath()) {
											return groupAttrbURI.fragment();
										} else {
											return groupAttrbURI.toString();
										}
									}
								}
							});
			}
		});
	}

	/**
	 * Builds a newline before and after each name; packages A and B give "\nA\nB\n", which fills
	 * argument 0 of the confirmation message.
	 */
	protected String getMessage(Object[] packages) {
		String parStr = new String("\n"); //$NON-NLS-1$
		for (int i = 0; i < packages.length; i++) {
			parStr = new StringBuilder(parStr)
				.append(((com.ibm.db.models.logical.Package)packages[i]).getName()).toString();
			parStr = new StringBuilder(parStr).append("\n").toString(); //$NON-NLS-1$
		}
		return MessageFormat.format(MESSAGE, new Object[] {parStr});
	}

	protected String getTitle() {
		return TITLE;
	}
	
	/**
	 * A project is returned when any of its domain reference strings is a suffix of the parent's
	 * path. A project with several matching references is added once per match.
	 */
	protected Object[] getReferencingProjects(String parentURIStr) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		ArrayList<IProject> refProjects = new ArrayList<IProject>();
		for (IProject project : root.getProjects()) {
			Object[] references = PreferenceUtil.getDomainModelStrings(project);
			if (references != null) {
				for (Object aRef : references) {
					if (parentURIStr.endsWith((String)aRef)) {
						refProjects.add(project);
					}
				}
			}
		}
		return refProjects.toArray();
	}

	protected IProject[] getProjects() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		return root.getProjects();
	}

	/**
	 * Shows each project by name; every element is expected to be an IProject.
	 */
	class ProjectLabelProvider extends LabelProvider {
		public String getText (Object element) {
			return ((IProject)element).getName();
		}
	}

	/**
	 * A flat tree: the workspace projects are the roots whatever the input is, and none has
	 * children or a parent.
	 */
	class ProjectContentProvider implements ITreeContentProvider {
		public Object[] getChildren (Object parentElement) {return null;}
		public Object[] getElements (Object inputElement) {return getProjects();}
		public boolean hasChildren (Object element) {return false;}
		public Object getParent (Object element) {return null;}
		public void dispose() {}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	}
}
