/*
 * Holds the static publish routine that DataModelPublishActionDelegate and
 * DataModelLegacyIntegratingClient both call. doPublish wraps the work in a runnable that puts the
 * monitor into the context. If the element list is empty, the runnable fills it from the context's
 * "model_element_uri", loading a mapping root for MSL files or an EObject otherwise. It then runs
 * DataModelStartPublisher. With no monitor, the runnable is forked under a ProgressMonitorDialog
 * on the active window's shell. With a monitor, it runs on the caller's thread. dump prints the
 * context's properties.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.publish.core.DataModelPublishPlugin;
import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DataModelPublishUIDelegate
{
  /**
   * Compared with the end of the model URI string to pick the mapping-model path.
   */
  public static final String MAPPING_MODEL_FILE_EXTENSION = ".msl";
  /**
   * Publish the specified model elements
   * @param mode Publish mode
   * @param elemToPublish Model elements to publish
   * @param context Context for publishing
   * @param monitor If non-null, progress monitor to work under
   */
  public static void doPublish(final PublishMode mode, final List elemToPublish,
      final IPublisherContext context, IProgressMonitor monitor)
  {
    // These are programming errors, not user errors. Thus, we do asserts,
    // NOT publish runtime exceptions.
    Assert.isNotNull(elemToPublish);
    // Eclipse Assert throws at once on null, before any work is scheduled.
    Assert.isNotNull(context);

    // The same runnable serves both the progress-dialog path and the caller-monitor path.
    IRunnableWithProgress oper = new IRunnableWithProgress() {	
	    public void run(IProgressMonitor monitor) throws InvocationTargetException,
		InterruptedException {
	    	try{
	    		// Makes the runner's monitor available through the context under PROGRESS_MONITOR.
	    		context.setPropertyValue("PROGRESS_MONITOR", monitor);
	    		// UNKNOWN gives an indeterminate task with no fixed amount of work.
	    		monitor.beginTask( PublishResourceManager.START_PUBLISHING, IProgressMonitor.UNKNOWN );
	    	
	    		try {
	    			//mapping support
	    			if(elemToPublish.isEmpty()){
	    				
	    				// The legacy client passes an empty list and sets this key from its model
	    				// location; if the key is missing or not a String, nothing is added and
	    				// nothing is published.
	    				Object modelURI = context.getPropertyValue("model_element_uri");
	    				if(modelURI instanceof String) {
	    					URI uri = URI.createURI((String) modelURI); 
	    					// For example "/proj/map.msl" takes the mapping path; the check is
	    					// case-sensitive and looks at the whole URI string.
	    					if(((String)modelURI).endsWith(MAPPING_MODEL_FILE_EXTENSION)){
	    						setupMappingRoot(uri, elemToPublish);
	    					}else{
	    						if( uri != null) {
	    							// With loadOnDemand true, the shared DataTools resource set
	    							// loads the resource if needed and resolves the URI fragment
	    							// to an object.
	    							EObject eObject = ((DataToolsPlugin.getDefault()).getResourceSet()).getEObject(uri, true);
	    							
	    							// The element is added to the caller's own list, so that list
	    							// must be modifiable.
	    							if( eObject != null )
	    								elemToPublish.add(eObject);
	    						}
	    					}
	    				}
	    			}
	    			
	    			// An empty list at this point ends the run without any message.
	    			if( !elemToPublish.isEmpty()){
	    				DataModelStartPublisher publisher =null;
						try {
							// Checked exceptions from the constructor go to the outer catch, which
							// logs them.
							publisher = new DataModelStartPublisher(mode);
						} catch (ParserConfigurationException e) {
							// If the constructor fails, the error is passed on to the outer catch,
							// which logs it.
							throw e;
						} catch (IOException e) {
							throw e;
						}
	    				publisher.publish(mode, elemToPublish, context);
	    			}
	    		}
	    		catch (Exception e){
	    			// Every exception here, including wrapped ones from setupMappingRoot, is only
	    			// logged, so the caller is not told that publishing failed.
	    			DataModelPublishPlugin.getDefault().log(e.getMessage(), 5, e);
	    		}
	    	}finally{
	    		// In finally so the monitor is closed even after a failure.
	    		monitor.done();
	    	}
	    }
    };
 
    // The action delegate passes null here, which selects the UI path.
    if (monitor == null) {
    	// The progress dialog is parented on the active workbench window's shell.
    	Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    	Display display = shell.getDisplay();
    	// The display is put in the context because the forked runnable does not run on the UI
    	// thread.
    	if(display != null)
    	    context.setPropertyValue("DISPLAY", display);
    	
    	// Sets the same "content/" folder that both callers set.
    	context.setPropertyValue("contentDir", "content/");
		try {
			// fork true runs the work on a separate thread, and cancelable true enables the
			// dialog's cancel button.
			new ProgressMonitorDialog(shell).run(
					true /*fork*/, true /*cancelable*/, oper);
		}catch (InvocationTargetException e) {
			// Failures from the dialog run are rethrown as PublishRuntimeException, which
			// DataModelPublishActionDelegate.run catches and traces.
			PublishRuntimeException.throwWrappedException(e);
		}catch (InterruptedException e) {
			PublishRuntimeException.throwWrappedException(e);
		}
    }else{
    	try {
			// Runs on the caller's thread under its monitor, as the legacy client does.
			oper.run(monitor);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
  }
  /**
   * Loads the MSL file at the given URI into a new ResourceSet and gets its mapping root. It then
   * gives the resource a platform resource URI built from the file's path and adds the root to the
   * list. A null URI does nothing, and any failure is logged and rethrown wrapped.
   */
  private static void setupMappingRoot(URI resourceFileURI, List elemToPublish){
	  
	  try {
		 
		  if(resourceFileURI != null) {
			  ResourceSet rs = new ResourceSetImpl();
			  Resource mappingResource = MSLMappingModelHelper.INSTANCE.load(resourceFileURI, rs, null, true);
			  
			  MSLMappingRoot mapRoot = MSLMappingModelHelper.getMSLMappingRoot((MSLMappingRootSpecification) mappingResource.getContents().get(0));
			  mappingResource.getContents().add(mapRoot);	
			  //encode
			  String fullpath = resourceFileURI.path().toString();
			  // Example: "/proj/My Map.msl" encodes to "%2Fproj%2FMy+Map.msl", which the two
			  // replacements turn into "/proj/My%20Map.msl".
			  try {
				// The path is URL-encoded segment by segment, separators kept, before it becomes a
				// platform resource URI.
				fullpath = URLEncoder.encode(fullpath, "UTF-8").replace("%2F", "/").replace("+", "%20");
			  } catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_MSL_ERROR_CANNOT_ENCODEPATH, 4, e1);
			    PublishRuntimeException.throwWrappedException(e1);
			  }
			
			// encode is false because the path is already encoded; the first segment is read as
			// the project, giving "platform:/resource/proj/My%20Map.msl".
			URI resourcePlatformURI = URI.createPlatformResourceURI(fullpath, false);
			
			// From here on, the loaded resource is named by the platform resource URI instead of
			// the URI it was loaded from.
			mappingResource.setURI(resourcePlatformURI);
			elemToPublish.add(mapRoot);
		  }
	  }catch (Exception e) {
	        DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_MSL_ERROR_SETUPMAPPINGROOT, 4, e);
	        PublishRuntimeException.throwWrappedException(e);
	  }
  }
  /**
   * Prints one line per context property to standard output, joining the name and the value's
   * toString.
   */
  public static void dump(IPublisherContext context){
      Iterator nameItor =  context.getPropertyNames().iterator();
      while(nameItor.hasNext()){
    	  String name = (String) nameItor.next();
    	  String val = context.getPropertyValue(name).toString();
    	  System.out.println("name: " + name + "value: " + val);
      }
  }
}
