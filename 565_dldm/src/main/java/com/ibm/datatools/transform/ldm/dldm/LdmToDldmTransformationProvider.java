package com.ibm.datatools.transform.ldm.dldm;

import com.ibm.datatools.transform.ldm.dldm.l10n.LdmToDldmTransformMessages;
import com.ibm.datatools.transform.ldm.dldm.transforms.LdmToDldmRootTransform;
import com.ibm.datatools.transform.ldm.dldm.utils.StatusUtility;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;

/**
 * Transformation provider for a dimensional model from an entity relationship model 
 * 
 */
public class LdmToDldmTransformationProvider extends AbstractTransformationProvider {

    /**
     *  Create a transform for the given transformation descriptor.
     *  
     *  @param ITransformationDescriptor configuration element
     *  @return AbstractTransform for the specified descriptor, otherwise null 
     *  if descriptor is not found
     *  @see com.ibm.xtools.transform.core.AbstractTransformationProvider#createTransformation(com.ibm.xtools.transform.core.ITransformationDescriptor)
     */
    public AbstractTransform createTransformation(ITransformationDescriptor descriptor) {
        // Stays null for any descriptor id other than the root transform's, so unknown descriptors
        // yield no transform.
        AbstractTransform transform = null;
        // The literal is compared against the descriptor, so a null id simply fails the match
        // rather than throwing.
        if("com.ibm.datatools.transform.ldm.dldm.root".equals(descriptor.getId())) {
            transform = new LdmToDldmRootTransform(descriptor);
        }
        return transform;
    }
    
    /**
     *  Validates the transform specified by descriptor
     * 
     * Checks to see that the source is valid.
     * Does not validate properties provided by the user.
     * Valid target containers are IProject or Package
     *   
     * @param ITransformationDescriptor
     * @param ITransformContext a transform and user selections on input and output
     * @return IStatus 
     * 
     * @see com.ibm.xtools.transform.core.AbstractTransformationProvider#
     *          validateContext(ITransformationDescriptor descriptor, ITransformContext context)
     */
 	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {
 		// Check to see if the selected source can be transformed 
		// based upon the transform rule's acceptance condition.	
		AbstractTransform transform = context.getTransform();	
		// Delegates the source check to the transform's own acceptance condition; this assumes the
		// context already carries a transform.
		boolean sourceOk = transform.canAccept(context);
		
		// Check to see if the target container selected is valid
 		Object target = context.getTargetContainer();
		// Only a project or a logical model package counts as a target; anything else, including
		// null, fails.
		boolean targetOk = (target instanceof IProject) || (target instanceof com.ibm.db.models.logical.Package);

		// Check Properties - none to validate 
		boolean propertiesOk = true;

		// The plugin id tags the returned status so its origin can be traced.
		String pluginId = LdmToDldmPlugin.getPluginId();
		// Each failed check is paired with its own message; properties always pass here since none
		// are validated.
		return StatusUtility.createTransformContextValidationStatus(
				pluginId, 
				sourceOk, 
				LdmToDldmTransformMessages.LdmToDldmTransform_InvalidSourceMessage, 
	        	targetOk,
	        	LdmToDldmTransformMessages.LdmToDldmTransform_InvalidTargetMessage, 
	        	propertiesOk); 
	}	
}
