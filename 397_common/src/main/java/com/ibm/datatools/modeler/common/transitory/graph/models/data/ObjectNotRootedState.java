/*
 * State of an object placed in no package: it has no owner, an empty path, and is not rooted.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class ObjectNotRootedState extends AbstractObjectRootedState {

	
	
	IPackage getOwningPackage() {
		return null;
	}
	
	
	String getOwningPackagePath() {
		return "";
	}
	
	
	boolean isRooted() {
		return false;
	}

}
