// Stand-in for com.ibm.xtools.transform.core.utilities.ITransformUtilityDescriptor of the transformation framework
// (another product, not served): the declaration of a utility that runs after a transformation (its members are
// read by nothing here).
package com.ibm.xtools.transform.core.utilities;

public interface ITransformUtilityDescriptor {
}
