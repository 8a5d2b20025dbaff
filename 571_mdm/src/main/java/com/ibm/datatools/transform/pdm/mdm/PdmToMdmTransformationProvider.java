/*
 * Plugs the PDM-to-multidimensional transformation into the transform framework: it builds the
 * root transform for one descriptor ID and validates a run context before execution. Validation
 * combines three checks (source, target container, properties) into a single status through
 * StatusUtility, with localized messages for the failing source or target case.
 */
package com.ibm.datatools.transform.pdm.mdm;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datatools.transform.pdm.mdm.l10n.PdmToMdmTransformMessages;
import com.ibm.datatools.transform.pdm.mdm.transforms.PdmToMdmRootTransform;
import com.ibm.datatools.transform.pdm.mdm.utils.StatusUtility;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;

public class PdmToMdmTransformationProvider extends
		AbstractTransformationProvider {

	/**
	 * Only the descriptor ID "com.ibm.datatools.transform.pdm.mdm.root" yields a transform; any
	 * other ID returns null.
	 */
	public AbstractTransform createTransformation(
			ITransformationDescriptor descriptor) {
		AbstractTransform transform = null;
		if ("com.ibm.datatools.transform.pdm.mdm.root".equals(descriptor.getId())) { //$NON-NLS-1$
			transform = new PdmToMdmRootTransform(descriptor);
		}
		
		return transform;
	}

	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {

		// Checks that the source can be accepted by the transform and that the target
		// container is either a project or a multidimensional model.
		AbstractTransform transform = context.getTransform();
		boolean sourceOk = transform.canAccept(context);
		
		Object targetObject = context.getTargetContainer();
		// A project means a new model file is written, while an existing Model means the results
		// are merged into it.
		boolean targetOk = (targetObject instanceof IProject) || (targetObject instanceof Model);
		// No transform properties are checked, so this part of validation always passes.
		boolean propertiesOk = true;
		
		String pluginId = PdmToMdmPlugin.getPluginId();
		IStatus status = StatusUtility.createTransformContextValidationStatus(pluginId, sourceOk,
				PdmToMdmTransformMessages.PdmToMdmTransform_InvalidSourceMessage,
				targetOk, PdmToMdmTransformMessages.PdmToMdmTransform_InvalidTargetMessage,
				propertiesOk);
		
		return status;
	}

}
