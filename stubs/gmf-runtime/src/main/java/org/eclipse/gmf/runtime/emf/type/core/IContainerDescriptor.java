// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IContainerDescriptor of the graphical modelling
// runtime (not served): the containers elements of a type go in; the element types here name none (null).
package org.eclipse.gmf.runtime.emf.type.core;


public interface IContainerDescriptor {

}
