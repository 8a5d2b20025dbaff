// Stand-in for com.ibm.xtools.transform.core.ITransformationDescriptor of the transformation framework (another
// product, not served): a transformation registered at the transformationProviders extension point.
package com.ibm.xtools.transform.core;

public interface ITransformationDescriptor {

	String getId();

	String getName();

	/** A property of the transformation's declaration (its attributes and property elements). */
	Object getProperty(String name);
}
