/*
 * State of an object placed in a package; it holds that package, reports itself rooted, and takes
 * the path from the package's getPath on each call.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class ObjectRootedState extends AbstractObjectRootedState {

	private IPackage owningPackage;


	ObjectRootedState(IPackage owningPackage) {
		this.owningPackage = owningPackage;
	}





	IPackage getOwningPackage() {
		return owningPackage;
	}

	String getOwningPackagePath() {
		return owningPackage.getPath().toString();
	}



	boolean isRooted() {
		return true;
	}

}
