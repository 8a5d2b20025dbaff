package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * Describes whether an object is rooted to a package and, if so, how to reach that package and its
 * path.
 */
abstract class AbstractObjectRootedState
{
	/**
	 * Signal whether the object is rooted to a package.
	 * 
	 * @return true if the object is rooted and false otherwise.
	 */
	abstract boolean isRooted();
	
	/**
	 * Retrieve the model qualifiable path of the containing package.
	 * 
	 * @return the path of the containing package.
	 */
	abstract String getOwningPackagePath();

	/**
	 * Retrieve the containing package.
	 * 
	 * @return the containing <code>IPackage</code> instance.
	 */
	abstract IPackage getOwningPackage();
}
