package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.MarkerListener;
import com.ibm.db.models.logical.Package;

import java.text.MessageFormat;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IActionFilter;

/**
 * This class represent an Package imported into the current model. This may or may not be loaded
 * (brought into the current model).
 */
public class LogicalImport extends VirtualNode implements IVirtualNode, IActionFilter
{
    private static final LogicalImportHelper helper                               = new LogicalImportHelper();
    private static final IEditorService       editor                              = IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm"); //$NON-NLS-1$ 
    private static final String               BLANK                               = ""; //$NON-NLS-1$
    private static final String               PACKAGE_NAME                        = "{0} ({1})";   // translate nls //$NON-NLS-1$
    private EAnnotation eAnnotation;
    private LogicalImportAdapter importAdapter;
    
    /**
     * @param theEAnnotation
     */
    public LogicalImport(EAnnotation theEAnnotation)
    {
        // The annotation's container becomes this node's parent. removeChild in delete relies on
        // this.
        super(null, null, theEAnnotation.eContainer());
        this.eAnnotation = theEAnnotation;
        // The adapter's constructor also registers a workspace resource listener and starts
        // listening at once if the import is loaded.
        importAdapter = new LogicalImportAdapter(this);
    }
    
    /**
     * Prints every SET notification on the first referenced object to standard output. It assumes
     * the annotation has at least one reference.
     */
    public void addDebugListener ()
    {
    	((EObject)eAnnotation.getReferences().get(0)).eAdapters().add( new AdapterImpl() 
    			{
    				public void notifyChanged (Notification msg)
    				{
    	    			int type = msg.getEventType();
    	    			if ( type == Notification.SET )
    	    			{
    	    				System.out.println(msg.getNewValue());
    	    			}    					

    				}
    			});
    }

    /**
     * Method to check if the import has been loaded or not.
     * @return  true if the underlying package has been loaded into the current model.
     */

    
    public boolean isLoaded()
    {
        return helper.isImportLoaded(eAnnotation);

    }

    /**
     * Method to verify is the imported has been broken from the the original location.
     * @return true if broken.
     */
    public boolean isBroken()
    {
        // Only a loaded import can be broken. The loaded check runs first, so helper.isBroken is
        // never asked about an unloaded annotation.
        boolean value = isLoaded() && helper.isBroken(eAnnotation);
        if ( value )
        {
            // Querying a broken import also triggers cleanup, so this method has side effects on
            // every call.
            EMFUtilities.cleanUp(null, null, true);
        }
        return value;
    }
    

    public void unload()
    {
        // The resource is captured before unloading so the editor for that file can still be
        // closed afterwards. It assumes reference 0 is a Package.
        if (isLoaded())
        {
            // Get the resource of the imported package
            Resource resource = ((Package)eAnnotation.getReferences().get(0)).eResource();
            helper.unloadImport(eAnnotation);
           // close the file.
            editor.closeFile(resource, true); 
        }
    }

    /**
     * The adapter is attached only after loadImport, because startListening does nothing until the
     * import is loaded and not broken.
     */
    public void load()
    {
        // Adjust the adapter so that when the package loads the explorer can be refreshed 
        // automatically.
        // Load the model into the extent.
        if (!isLoaded())
        {
            helper.loadImport(eAnnotation);
            importAdapter.startListening();
        }
    }

    public Package getPackage()
    {
        // Returns null for an unloaded or broken import instead of a package that may be stale.
        if (isLoaded() && !isBroken())
        {
            return helper.getPackage(eAnnotation);
        }
        return null;
    }

    /**
     * Re-attaches listeners after the import has been resolved again. If the import is still
     * unloaded or broken, this has no effect.
     */
    public void resolve()
    {
        importAdapter.startListening();
        EMFUtilities.cleanUp(null, null, true);
    }

    /**
     * Listeners are detached first, while the package is still reachable, because stopListening
     * checks the loaded state. If the delete command fails, listening resumes and the tree node is
     * kept.
     */
    public void delete()
    {
        importAdapter.stopListening();
        final Resource resource = eAnnotation.eResource();
        if(eAnnotation.eAdapters().contains(MarkerListener.INSTANCE))
        	eAnnotation.eAdapters().remove(MarkerListener.INSTANCE);
        try {
         DeletionService.INSTANCE.createDeleteCommand(BLANK, eAnnotation).execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
         importAdapter.startListening();
         return;
        }
        editor.setAsDirty(resource); // Set the model as dirty
        EMFUtilities.cleanUp(null, null, true);
        // then removing the node from the tree.
        adapter.removeChild(getParent() instanceof EAnnotation ? ((EAnnotation)getParent()).eContainer() : null, this);
    }


    /* (non-Javadoc)
     * @see org.eclipse.ui.IActionFilter#testAttribute(java.lang.Object, java.lang.String, java.lang.String)
     */
    public boolean testAttribute(Object target, String name, String value)
    {
        // All the contributions to this node are based on the status of the model.
        LogicalImport mi = (LogicalImport)target;
        // The value is read as a boolean, so anything other than "true" (case-insensitive) counts
        // as false. For true, the node must be loaded and not broken. For false, it must be
        // unloaded.
        boolean isLoaded = new Boolean(value).booleanValue();
        return isLoaded ? mi.isLoaded() && !mi.isBroken() : !mi.isLoaded();
    }

    /**
     * This method will get the import name in it's original format / location
     * @return String
     */
    public String getImportedModelLocation()
    {
        return helper.getOwnedImportName(eAnnotation);
    }
    
    /**
     * This method will get the information about the model that is imported irrespective 
     * of the underlying status of the model with the sole purpose of providing information
     * to the user irrespective of the model state.
     * @return String
     */
    public String getImportedModelName()
    {

        String location = helper.getOwnedImportName(eAnnotation);
               
        return location;

    }
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode#getName()
     */
    public String getName()
    {
        // Unloaded or broken imports show only the location. Loaded ones show something like "Pkg
        // (proj/model.ldm)".
        String importName = getImportedModelLocation();      // Irrespective of the model state.
        if ( !isLoaded() || isBroken())
        {
          return importName;
        }
        Package pkg = helper.getPackage(eAnnotation);
        if(pkg != null)
            return MessageFormat.format(
                    PACKAGE_NAME,
                    new Object[] { pkg.getName(), importName });
        
        return importName;
    }

	/**
	 * @return the display name of this node
	 */
	public String getDisplayName() {
		return getName();
	}

	
	public String getGroupID()
	{
		return "core.logical.LinkedPackage";
	}

	/**
	 * @return Returns the eAnnotation.
	 */
	public EAnnotation getEAnnotation() {
		return eAnnotation;
	}
}
