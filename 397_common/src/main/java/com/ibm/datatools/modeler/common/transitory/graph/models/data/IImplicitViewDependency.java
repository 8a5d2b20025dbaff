/*
 * Marks a view dependency as implicit and adds no members.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IImplicitViewDependency extends IViewDependency {
}
