// Stand-in for com.ibm.xtools.transform.core.utilities.ITransformUtilityDescriptor of the transformation framework
// (another product, not served): the declaration of a utility that runs after a transformation.
package com.ibm.xtools.transform.core.utilities;

public interface ITransformUtilityDescriptor {

	String getId();

	String getName();
}
