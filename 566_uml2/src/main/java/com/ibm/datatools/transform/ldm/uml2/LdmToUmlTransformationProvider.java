/*
 * Plugs the logical-data-model-to-UML transformation into the transform framework: it builds the
 * root transform for its single descriptor id and checks a context's source and target before the
 * transform runs.
 */
package com.ibm.datatools.transform.ldm.uml2;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;
import com.ibm.datatools.transform.ldm.uml2.transforms.LdmToUmlRootTransform;
import com.ibm.datatools.transform.ldm.uml2.utils.StatusUtility;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.uml2.uml.Model;

public class LdmToUmlTransformationProvider extends AbstractTransformationProvider
{

	/**
	 * The Construction for creating the Transform for creating UML class model from the logical model
	 */
	public LdmToUmlTransformationProvider()
	{
		super();
	}

	public AbstractTransform createTransformation(ITransformationDescriptor descriptor)
	{
		AbstractTransform transform = null;

		// Any other descriptor id yields null, so this provider only ever creates the root
		// transform.
		if ("com.ibm.datatools.transform.ldm.uml2.root".equals(descriptor.getId()))
		{
			transform = new LdmToUmlRootTransform(descriptor);
		}

		return transform;
	}

	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context)
	{
		AbstractTransform transform = context.getTransform();

		boolean validSrc = transform.canAccept(context);

		Object tgt = context.getTargetContainer();
		// The target container must be a workspace project or an existing UML model; anything
		// else, including null, fails validation.
		boolean validTgt = tgt instanceof IProject || tgt instanceof Model;

		// Transform properties are not checked and are always reported as valid.
		boolean validProps = true;

		String pluginId = LdmToUmlPlugin.getPluginId();
		return StatusUtility.createTransformContextValidationStatus(pluginId, validSrc,
				LdmToUmlTransformMessages.LdmToUmlTransform_InvalidSourceMessage, validTgt,
				LdmToUmlTransformMessages.LdmToUmlTransform_InvalidTargetMessage, validProps);
	}

}
