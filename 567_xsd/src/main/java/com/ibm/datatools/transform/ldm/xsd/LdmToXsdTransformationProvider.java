package com.ibm.datatools.transform.ldm.xsd;

import com.ibm.datatools.transform.ldm.xsd.l10n.LdmToXsdTransformMessages;
import com.ibm.datatools.transform.ldm.xsd.transforms.LdmToXsdRootTransform;
import com.ibm.datatools.transform.ldm.xsd.utils.StatusUtility;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;

/**
 * Makes the logical data model to XML schema transformation and checks its context: a logical
 * package or diagram as source, a project as target container.
 */
public class LdmToXsdTransformationProvider extends AbstractTransformationProvider {

	public AbstractTransform createTransformation(ITransformationDescriptor descriptor) {
		AbstractTransform transform = null;
		if (LdmToXsdRootTransform.ID.equals(descriptor.getId())) {
			transform = new LdmToXsdRootTransform(descriptor);
		}
		return transform;
	}

	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {
		boolean sourceOk = context.getTransform().canAccept(context);
		// ExportXsdRule writes the schema files into the project
		boolean targetOk = context.getTargetContainer() instanceof IProject;
		return StatusUtility.createTransformContextValidationStatus(LdmToXsdPlugin.getPluginId(), sourceOk,
				LdmToXsdTransformMessages.LdmToXsdTransform_InvalidSourceMessage, targetOk,
				LdmToXsdTransformMessages.LdmToXsdTransform_InvalidTargetMessage, true);
	}
}
