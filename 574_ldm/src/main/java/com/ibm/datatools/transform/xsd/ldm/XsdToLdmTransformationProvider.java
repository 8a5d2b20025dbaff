package com.ibm.datatools.transform.xsd.ldm;

import com.ibm.datatools.transform.xsd.ldm.l10n.XsdToLdmTransformMessages;
import com.ibm.datatools.transform.xsd.ldm.transforms.XsdToLdmRootTransform;
import com.ibm.datatools.transform.xsd.ldm.utils.StatusUtility;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;

/**
 * ProviderClass for XSD to LDM transform
 */
public class XsdToLdmTransformationProvider extends AbstractTransformationProvider
{
	/**
	 * Only the descriptor id for the root rule yields a transform; any other id returns null, so
	 * this provider builds nothing for it.
	 */
	public AbstractTransform createTransformation(ITransformationDescriptor descriptor)
    {
    	AbstractTransform transform = null;
    	
    	// Root rule
    	if ("com.ibm.xtools.transform.xsd.ldm.root".equals(descriptor.getId()))
    	{
    		transform = new XsdToLdmRootTransform(descriptor);
    	}
    	
    	return transform;
    }
    
	/**
     * Validates the context that this provider is providing a transformation for, determining 
     * whether the transform can be executed with the given context. 
     * 
     *@return Invokes the static utility method <code>StatusUtility.createTransformContextValidationStatus</code>
     *                  with various parameters based on the context
     */	
    public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context)
    {   	
        // Validation assumes the context already holds a transform; a null transform here fails on
        // the canAccept call.
        AbstractTransform transform = context.getTransform();
          	        		
		// Validate the source context, ie., transformation context.
		// This allows the transformation provider to validate the context of the transformation.
        boolean contextValid = transform.canAccept(context);
        
    	// The target must be a project or a top-level package
    	Object targetObject = context.getTargetContainer();
        
    	// A project is always an acceptable target; a Package is accepted only when it has no
    	// parent, i.e. it is a top-level package.
    	boolean targetValid =  targetObject instanceof IProject;
        if(!targetValid){
        	if(targetObject instanceof Package){
        		Package targetModel = (Package)targetObject;
        		targetValid = (targetModel.getParent() == null);		
        	}    	
        }
        // No context properties are checked, so this flag is always true.
        boolean contextPropertiesValid = true;

        // Get the status from the static utility method
        String pluginId = XsdToLdmPlugin.getPluginId();
    
        return StatusUtility.createTransformContextValidationStatus(pluginId
        		, contextValid
        		, XsdToLdmTransformMessages.XsdToLdmTransform_InvalidSourceMessage
        		, targetValid 
        		, XsdToLdmTransformMessages.XsdToLdmTransform_InvalidTargetMessage
        		, contextPropertiesValid);	
	}
}
