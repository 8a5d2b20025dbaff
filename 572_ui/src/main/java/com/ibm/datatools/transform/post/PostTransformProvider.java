package com.ibm.datatools.transform.post;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Work done after a model transform by another plug-in (registered under
 * com.ibm.datatools.transform.ui.postTransformService): it gets the source objects transformed,
 * the root of the target model and the map of each source object to its target.
 */
public interface PostTransformProvider {

	void postTransform(List sourceObjects, EObject targetRoot, HashMap sourceToTargetMap);
}
