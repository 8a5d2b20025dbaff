/*
 * Runs a report for the single data-model element selected in the workbench. selectionChanged
 * stores the selection in a static list, which getSelection also exposes. run checks that exactly
 * one element is selected. For a mapping (.msl) file or a naming model node, it swaps that list's
 * content for the model root loaded from the file. It then asks the publish driver for reports
 * that match the element's metamodel, and only then loads the report manifests and calls
 * launchRunReportDialog. While run is active, disableListening stops selection events from
 * overwriting the list it has rewritten.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublisherContext;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.internal.PublishDriver;
import com.ibm.ccl.erf.core.internal.ReportManifestInfo;
import com.ibm.ccl.erf.core.internal.utils.PublishUtil;
import com.ibm.ccl.erf.core.utils.Trace;
import com.ibm.ccl.erf.repository.internal.impl.ERFCategory;
import com.ibm.ccl.erf.repository.internal.impl.ERFReportDefinition;
import com.ibm.ccl.erf.ui.actions.AbstractRunReportAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.NamingModel;
import com.ibm.datatools.publish.core.DataModelPublishPlugin;
import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;
import com.ibm.db.models.naming.NamingStandard;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class DataModelReportActionDelegate
		extends AbstractRunReportAction
		implements IWorkbenchWindowActionDelegate {
			/**
	*
	* The constructor.
	*/
	public DataModelReportActionDelegate() {
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/**
	 * Set by init. displayMessage and displayDialog both use its shell, so init must be called
	 * before run.
	 */
	private IWorkbenchWindow window = null;

	/**
	 * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	private void displayMessage(String msg) {
		MessageDialog.openInformation(
			window.getShell(),
			PublishResourceManager.REPORT_DLG_TITLE,
			msg);
	}

	/**
	 * The action has been activated. The argument of the
	 * method represents the 'real' action sitting
	 * in the workbench UI.
	 * @see IWorkbenchWindowActionDelegate#run
	 */
	public void run(IAction action) {

		try {
			// The list is still null if no structured selection event has arrived yet. Both early
			// returns here happen before disableListening is set, so they need no reset.
			if (elementsToPublish == null || elementsToPublish.size() ==  0) {
				displayMessage(PublishResourceManager.NO_OBJECT_SELECTED);
				return;
			} else if (elementsToPublish.size() > 1){
				displayMessage(PublishResourceManager.MULTI_SELECT_NOTALLOWED);
				return;
			}
			
			Object pubObj = elementsToPublish.get(0);
			// Both setup methods can replace elementsToPublish with a one-element list holding the
			// loaded MSLMappingRoot or NamingStandard. Every later get(0) therefore sees the model
			// object, not the file or explorer node. A selection that matches neither check goes
			// on unchanged.
			if ( DataModelReportFilter.isAcceptableMSLSelection(pubObj)) {
				setupMappingRoot();
			}
			else if ( DataModelReportFilter.isAcceptableNDMSelection(pubObj)) {
				setupNamingModelRoot();
			}
			
			// Blocks selectionChanged from replacing the rewritten list while reports are looked
			// up and the dialog is handled.
			disableListening = true;
			
			Collection reportsInfo =
				getApplicableReports(elementsToPublish.get(0));

			if (reportsInfo == null || reportsInfo.size() == 0) {
				String msg = (PublishResourceManager.REPORT_NO_TEMPLATES_DEFINED);
				displayMessage(msg);
				// This early return skips the reset at the end of the method, so the flag is
				// cleared here as well.
				disableListening = false;
				return;
			}
			IPublisherContext context = new PublisherContext(null);
			displayDialog(context, elementsToPublish);

		} 
		catch (PublishRuntimeException exception) {
			// Failures are only traced, not shown to the user. Because every Exception is caught,
			// the reset after the try still runs.
			Trace.trace(
				PublishUIPlugin.getDefault(),
				exception.getMessage());
		} 
		catch (RuntimeException exception) {
			Trace.trace(
				PublishUIPlugin.getDefault(),
				exception.getMessage());
		}
		catch (Exception exception) {		
			Trace.trace(
				PublishUIPlugin.getDefault(),
				exception.getMessage());
		}
		disableListening = false;
	}
	
	/**
	 * Returns null unless the element is one of the kinds accepted by DataModelReportFilter.
	 * Otherwise it resolves the element to an EObject, derives the file extension, project natures
	 * and root metamodel URI from it, and returns whatever PublishDriver lists for that triple.
	 */
	private Collection getApplicableReports(Object elem) {
		 if(  !DataModelReportFilter.isAcceptableDBMSelection(elem)
		 	&& !DataModelReportFilter.isAcceptableLDMSelection(elem)
			&& !DataModelReportFilter.isAcceptableDDMSelection(elem)
			&& !DataModelReportFilter.isAcceptableMSLSelection(elem)
			&& !DataModelReportFilter.isAcceptableNDMSelection(elem)
			&& !DataModelReportFilter.isAcceptableDiagramSelection(elem)
			) {
 return null;
	}

		EObject target = null;
		
		if ( elem instanceof EObject) {
			target = (EObject) elem;
		}
		// This is tested after the plain EObject case, so for a diagram explorer node the target
		// is always the notation diagram it wraps.
		if (elem instanceof Diagram) {
			//publish the graphical model behind the explorer diagram node
			org.eclipse.gmf.runtime.notation.Diagram theDiagram = ((Diagram) elem).getDiagram();
			target = theDiagram;
		} else if (elem instanceof com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model) {
					com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model model = (com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model) elem;
					IResource modelRsc = model.getModel();
					if (modelRsc instanceof IFile) {
						final IFile file = (IFile) modelRsc;
						Resource resource =
							com.ibm.datatools.core.internal.ui.util.EMFUtilities.getEMFResource(file);
						// When the file has no loaded EMF resource, FileOpenAction runs
						// synchronously on the display thread. This lets the second getEMFResource
						// call below find the loaded resource. roots.get(0) assumes the file has
						// at least one root.
						if (resource == null) {
					Display.getDefault().syncExec(new Runnable() {

						public void run() {
							FileOpenAction fileOpenAct =
								new FileOpenAction(file);
							fileOpenAct.run();
						}

					});
					List roots =
						com
							.ibm
							.datatools
							.core
							.internal
							.ui
							.util
							.SQLObjectUtilities
							.getRoots(
							com
								.ibm
								.datatools
								.core
								.internal
								.ui
								.util
								.EMFUtilities
								.getEMFResource(file));
					target = (EObject) roots.get(0);
				} else {
  // When the resource is already loaded, the node's first child is used. A child that is not an
  // EObject leaves target null, and the method returns null below.
  Object child = model.getChildren().get(0);
					if (child instanceof EObject)
						target = (EObject) child;
				}
			}
		}
	
		if ( target == null)
			return null;			
				
					
					
		// A one-element array used as an out parameter: getNaturesAndExt writes the file extension
		// into slot 0.
		String[] fileExt = new String[1];
		String[] projectNatures = PublishUtil.getNaturesAndExt(target, fileExt);
		EPackage parentPackage = target.eClass().getEPackage();
		// Climbs to the outermost package. For a class in package B nested in A, B's super package
		// is A and A's is null, so A's namespace URI becomes the metamodel name.
		while (parentPackage.getESuperPackage() != null) {
			parentPackage = parentPackage.getESuperPackage();
		}
  String metamodel_name = parentPackage.getNsURI();
  return PublishDriver.getPublishDriver().getReportsInfo(fileExt[0], metamodel_name, projectNatures);

	}

	/**
	 * Builds the manifest folder path from the publish plugin's OS path plus /resources/reports.
	 * It reads every manifest found there into _reports, then calls launchRunReportDialog. Any
	 * exception is printed and shown in an error dialog, which falls back to toString when there
	 * is no localized message. The result is always the empty string.
	 */
	private String displayDialog(
		IPublisherContext context,
		List elementsToPublish) {

		try {

			/* Report manifests live in $plugin/resources/reports */
			IPath pathObj =
				(new Path(
					DataModelPublishPlugin.getPluginOSPath()
						+ "/resources/reports")); //$NON-NLS-1$

			File[] manifests =
				ReportManifestInfo.getManifestFiles(pathObj.toFile());

			// A new list is built on every call, so manifests from an earlier run are never
			// carried into this one.
			if (_reports != null) {
				_reports.clear();
				_reports = null;
			}

			// The capacity only presizes the list. Each file can add several manifests.
			_reports = new ArrayList(manifests.length);
			for (int i = 0; i < manifests.length; i++)
				_reports.addAll(ReportManifestInfo.getManifests(manifests[i]));

			launchRunReportDialog(window.getShell());

			return "";

		} catch (Exception e) {
			e.printStackTrace();
			String msg = e.getLocalizedMessage();
			MessageDialog.openError(
				window.getShell(),
				PublishResourceManager.REPORT_DLG_TITLE,
				msg != null ? msg : e.toString());
		}

		return "";
	}


	/**
	 * Selection in the workbench has been changed. We
	 * can change the state of the 'real' action here
	 * if we want, but this can only happen after
	 * the delegate has been created.
	 * @see IWorkbenchWindowActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// While run is active, events are ignored. A selection whose first element is a report
		// definition or category also leaves the stored list as it was, so picking in a report
		// tree does not replace the chosen model element.
		if ( disableListening)
			return;
		if (selection instanceof IStructuredSelection) {
			Object first =
				((IStructuredSelection) selection).getFirstElement();
			if (first instanceof ERFReportDefinition
				|| first instanceof ERFCategory)
				return;
			else {
				elementsToPublish =
					((IStructuredSelection) selection).toList();
			}
		}
	}

	/**
	 * Holds the name of the last .msl or naming-model file handled by the setup methods. It is
	 * null until one of them has run.
	 */
	public static String getFileName() {
		return fileName;
	}
	public static List getSelection() {
		return elementsToPublish;
	}
	
	/**
	 * For a workspace .msl file, this loads the mapping model into a new ResourceSet and derives
	 * the MSLMappingRoot from the specification at contents index 0. It adds that root to the
	 * resource and makes it the only element to publish. Any failure is logged and rethrown
	 * wrapped, and run then traces it.
	 */
	private void setupMappingRoot() {
		try {
		Object pubobj= elementsToPublish.get(0);
		String absolutePath = null;
		String fullpath=null;
		
		if ( pubobj instanceof org.eclipse.core.internal.resources.File) {
			org.eclipse.core.internal.resources.File mslFile = 
				(org.eclipse.core.internal.resources.File)pubobj;
				fileName = mslFile.getName();
				absolutePath = mslFile.getLocation().toString();
				if ( fileName!=null && absolutePath!= null) {
					URI resourceFileURI = URI.createFileURI( absolutePath);
					final ResourceSet rs = new ResourceSetImpl();
					Resource mappingResource = 
							MSLMappingModelHelper.INSTANCE.load(resourceFileURI, rs, null, true);
					
					// The list is emptied before the root is derived. If a later step throws, the
					// list stays empty until the next selection event.
					elementsToPublish = new ArrayList();
					MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot(
							(MSLMappingRootSpecification)mappingResource.getContents().get(0));
					// Adding the derived root to the resource's contents gives it a containing
					// resource, whose URI is then reset below.
					mappingResource.getContents().add(mapRoot);
					fullpath = mslFile.getFullPath().toString();
					try {
						// Turns the workspace path into URI form. For example, "/My Project/a.msl"
						// encodes to "%2FMy+Project%2Fa.msl". Restoring slashes gives
						// "/My+Project/a.msl", and the "+" swap gives "/My%20Project/a.msl". A
						// literal plus in the path was already encoded as %2B, so only spaces
						// become %20.
						fullpath = URLEncoder.encode(fullpath , "UTF-8").replace("%2F", "/").replace("+", "%20");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
						DataModelPublishPlugin.getDefault().log(
								PublishResourceManager.PUBLISH_MSL_ERROR_CANNOT_ENCODEPATH, IStatus.ERROR, e1);
						PublishRuntimeException.throwWrappedException(e1);
					}
					URI resourcePlatformURI = URI.createPlatformResourceURI( fullpath);
					// Swaps the absolute file URI for a platform resource URI, so the resource is
					// identified by its workspace path.
					mappingResource.setURI(resourcePlatformURI);
					
					elementsToPublish.add(mapRoot);
				}
		}
		}catch (Exception e) {
	        DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_MSL_ERROR_SETUPMAPPINGROOT, IStatus.ERROR, e); 
	        PublishRuntimeException.throwWrappedException(e);
    }

	}
	
	/**
	 * For a naming-model node backed by a workspace file, this loads the file as XMI. If the first
	 * content object is a NamingStandard, it sets the resource to its platform URI and publishes
	 * that object alone. An empty resource or any other first object leaves the list untouched. A
	 * NamingStandard or Glossary that is selected directly also passes through unchanged.
	 */
	private void setupNamingModelRoot() {
		try {
		Object pubobj= elementsToPublish.get(0);
		NamingModel nm ;
		if ( pubobj instanceof NamingModel) {
			nm = (NamingModel) pubobj;
			IResource model = nm.getModel();
			if ( model instanceof org.eclipse.core.internal.resources.File) {
				org.eclipse.core.internal.resources.File ndmFile = 
					(org.eclipse.core.internal.resources.File)model;
				fileName = ndmFile.getName();
				org.eclipse.emf.common.util.URI fileURI = 
					org.eclipse.emf.common.util.URI.createFileURI(ndmFile.getLocation().toFile().getAbsolutePath());
				
				ResourceSet resourceSet = new ResourceSetImpl();
				XMIResourceFactoryImpl xmiRF = new XMIResourceFactoryImpl();
				Resource ndmResource = xmiRF.createResource(fileURI);
				// The resource is registered in the set before loading, so references from it
				// resolve through that set.
				resourceSet.getResources().add(ndmResource);
				
	            ndmResource.load(java.util.Collections.EMPTY_MAP);
				
				EList ndmList = ndmResource.getContents();
				
				if (!ndmList.isEmpty()) {
					Object ndmObject = ndmList.get(0);
					if (ndmObject instanceof NamingStandard ) {
						NamingStandard namingStandard = (NamingStandard) ndmObject;
						elementsToPublish = new ArrayList();
						String fullpath = ndmFile.getFullPath().toString();
						try {
							fullpath = URLEncoder.encode(fullpath , "UTF-8").replace("%2F", "/").replace("+", "%20");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
							DataModelPublishPlugin.getDefault().log(
									PublishResourceManager.PUBLISH_MSL_ERROR_CANNOT_ENCODEPATH, IStatus.ERROR, e1);
							PublishRuntimeException.throwWrappedException(e1);
						}
						org.eclipse.emf.common.util.URI resourcePlatformURI = org.eclipse.emf.common.util.URI.createPlatformResourceURI( fullpath);
						
						ndmResource.setURI(resourcePlatformURI);
						
						elementsToPublish.add(namingStandard);
					}
				}
			}
		}
		}catch (Exception e) {
	        DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_NDM_ERROR_SETUPNAMINGSTANDARD, IStatus.ERROR, e); 
	        PublishRuntimeException.throwWrappedException(e);
        }
	}
	
	/**
	 * Called by displayDialog once _reports holds every manifest found.
	 */
	protected void launchRunReportDialog(Shell shell) {
	}
	
	/**
	 * Static, so it is shared by every instance of the delegate and readable through getSelection.
	 * run and the setup methods replace it, and selectionChanged sets it.
	 */
	private static List elementsToPublish = null;
	private boolean disableListening = false;
	private static String fileName = null;
	private String _categoryID;
	private Collection _reports;
}
