package com.ibm.datatools.transform.ldm.uml2.extensions;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * post transform provider over model
 * 
 * 
 */

public interface IPostLdm2UmlTransformProvider {

	/**
	 * execute the post transform provider and takes users extra post transform
	 * requirement. For example: user might change the design in order to
	 * satisfy his/her needs. After the default transform( from Logical data
	 * model to UML.), user can refine( filter) the result model based on
	 * his/her desire.
	 * 
	 * @param source
	 *            , model as source of default transformation
	 * @param target
	 *            , default transformed target model
	 * @param project
	 *            , underlying workspace that holds to two models.
	 * @param gennerated
	 *            , list of generated object during default transformation.
	 */
	public void postTransform(EObject source, EObject target, IProject project,
			List<EObject> gennerated);

}
