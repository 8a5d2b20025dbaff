/*
 * Publishes the one selected model element as web output from a workbench action. The workbench
 * calls selectionChanged, which keeps the structured selection in elementsToPublish. When run is
 * called, it checks that exactly one element is selected and turns an accepted MSL file selection
 * into its mapping root. It then builds a fresh publisher context with default values and shows
 * the publish dialog to get an output folder. Last, it hands the element list and the context to
 * DataModelPublishUIDelegate.doPublish in WEB mode. The window from init, the selection and the
 * context are all shared between these calls.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishDetailLevel;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.PublisherContext;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.utils.Trace;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.publish.core.DataModelPublishPlugin;
import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * This class is an implementation of <code>IWorkbenchWindowActionDelegate</code>.
 * 
 */
public class DataModelPublishActionDelegate implements
   IWorkbenchWindowActionDelegate
{
  /**
   * Set by init; run uses its shell for the message boxes, so init must come before run.
   */
  private IWorkbenchWindow window = null;

  /**
     * Default Constructor
     */
  public DataModelPublishActionDelegate()
  {
  }
  /* (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
   */
  public void init(IWorkbenchWindow window)
  {
    this.window = window;
  }
  /* (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
   */
  public void dispose()
  {
  }
  /**
   * Display the Publish dialog.
   * @param context The context, in-progress.
   * @return The directory name, or null if cancelled.
   */
  private String displayDialog(IPublisherContext context, List elementsToPublish)
  {
    // The dialog is parented on DMPlugin's active workbench window, not on the stored window
    // field.
    DataModelPublishDialog dialog = new DataModelPublishDialog(
        DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
        context, elementsToPublish);
    dialog.create();
    // Only the CANCEL code stops publishing; any other code reads the dialog's directory.
    int result = dialog.open();
    // Cancelling gives null, which run takes as the signal to publish nothing.
    if (result == Window.CANCEL){
      return null;
    }
    return dialog.getDirectoryPath();
  }
  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action)
  {
    try {
      // Null also covers a run before any structured selection has arrived.
      if (elementsToPublish == null || elementsToPublish.size() == 0) {
        MessageDialog.openInformation(window.getShell(),
            PublishResourceManager.PUB_DLG_TITLE,
            PublishResourceManager.NO_OBJECT_SELECTED);
        return;
      } else if (elementsToPublish.size() > 1) {
        MessageDialog.openInformation(window.getShell(),
            PublishResourceManager.PUB_DLG_TITLE,
            PublishResourceManager.MULTI_SELECT_NOTALLOWED);
        return;
      }

      //if the selected object is a MSL file, we will setup the root and publish it
      if (DataModelReportFilter.isAcceptableMSLSelection(elementsToPublish.get(0)))
        setupMappingRoot();
      
      // A new context on each run keeps values from an earlier run from leaking into this one.
      context = new PublisherContext(ImageFileFormat.getDefaultImageFormat());
      // The dialog starts from these values (DataModelPublishDialog.setDefaultSettings).
      context.setPropertyValue("DETAIL_LEVEL", PublishDetailLevel.FULL); //$NON-NLS-1$
      context.setPropertyValue("USING_ICONS", Boolean.TRUE); //$NON-NLS-1$
      context.setPropertyValue("PREVIEW_OUTPUT", Boolean.FALSE); //$NON-NLS-1$
      context.setPropertyValue("EXTRACTING_DIAGRAMS", Boolean.TRUE); //$NON-NLS-1$
      
      // The dialog may change these defaults in the context; a null path means the user cancelled.
      String outputPath = displayDialog(context, elementsToPublish);
      if (outputPath == null) {
        return;
      }
      // mkdir creates only the last folder of the path, not any missing parents.
      File outDir = new File(outputPath);
      if (! outDir.exists()) {
        outDir.mkdir();
      }
      // Passing a null monitor makes doPublish run the work under its own progress dialog.
      context.setPropertyValue("contentDir", "content/");
      //not in a job - monitor null
      DataModelPublishUIDelegate.doPublish(PublishMode.WEB ,
          elementsToPublish, context, null);

      
    } catch (PublishRuntimeException exception) {
      // Trace this message
      Trace.trace(PublishUIPlugin.getDefault(), exception.getMessage());
    } catch (RuntimeException exception) {
      // Other unchecked exceptions are printed to standard error instead of going to the trace.
      exception.printStackTrace();
    } catch (Exception exception) {
      // Trace this message
      Trace.trace(PublishUIPlugin.getDefault(), exception.getMessage());
    }
  }
  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    // A selection that is not structured leaves the previous list in place.
    if (selection instanceof IStructuredSelection) {
      // setupMappingRoot later assigns a new list to this field instead of changing this one.
      elementsToPublish = ((IStructuredSelection)selection).toList();
    }
  }
 
  /**
   * Loads the selected MSL workspace file into a new ResourceSet and gets the MSLMappingRoot from
   * its first root specification. It then publishes that root in place of the file. Any failure is
   * logged and rethrown wrapped, so it reaches run's catch clauses.
   */
  private void setupMappingRoot(){
	  try {
		  Object pubobj =  elementsToPublish.get(0);
		  String absolutePath = null;
		  if(pubobj instanceof org.eclipse.core.internal.resources.File){
			  // MSLFileName is static, so it keeps a name from an earlier run; absolutePath stays
			  // null for a non-File element, and that alone skips the load.
			  MSLFileName = ((org.eclipse.core.internal.resources.File) pubobj).getName();
			  absolutePath = ((org.eclipse.core.internal.resources.File) pubobj).getLocation().toString();
		  }
		    
		  if( MSLFileName != null && absolutePath != null){
			  URI resourceURI = URI.createFileURI(absolutePath);
			  ResourceSet rs = new ResourceSetImpl();
			  Resource mappingResource = MSLMappingModelHelper.INSTANCE.load(resourceURI, rs, null, true);
			  
			  elementsToPublish = new ArrayList();
			  // The first content object is cast to MSLMappingRootSpecification; any other type
			  // throws, which the catch below handles.
			  MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot((MSLMappingRootSpecification) mappingResource.getContents().get(0));
			  // Adding the derived root puts it in the loaded resource alongside the
			  // specification.
			  mappingResource.getContents().add(mapRoot);	
			  elementsToPublish.add(mapRoot);
		  }
	  }catch (Exception e) {
		 	DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_MSL_ERROR_SETUPMAPPINGROOT, 4, e);
	        PublishRuntimeException.throwWrappedException(e);
	  }

  }
  
  /**
   * Holds the current selection list, or the mapping-root list that replaces it.
   */
  private List elementsToPublish = null;
  private static String MSLFileName = null;
  /**
   * Rebuilt on every run and passed on to the dialog and to doPublish.
   */
  private IPublisherContext context;
}
