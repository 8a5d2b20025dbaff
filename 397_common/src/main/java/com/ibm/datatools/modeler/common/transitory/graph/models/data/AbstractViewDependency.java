/*
 * Shared base for view dependency elements, whose constructors pass a name and owning model
 * straight to AbstractDataModelElement, together with either an SQL object and client and supplier
 * elements, an array of view constraints, or nothing further. Implicitness is derived as the
 * opposite of isExplicitViewDependency, transferState copies state onto another dependency, and
 * visitor acceptance visits just this element.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class AbstractViewDependency extends AbstractDataModelElement
        implements IViewDependency
{
    AbstractViewDependency(String dependencyName,
            SQLObject sqlObject,
            DataModel owningDataModel,
            AbstractDataModelElement clientDataModelElement,
            AbstractDataModelElement supplierDataModelElement)
    {
        super(dependencyName,
              sqlObject,
              owningDataModel,
              clientDataModelElement,
              supplierDataModelElement);
    }
    
    AbstractViewDependency(String dependencyName,
            DataModel owningDataModel,
            ViewConstraint[] viewConstrains)
    {
        super(dependencyName, owningDataModel, viewConstrains);
    }

    AbstractViewDependency(String dependencyName,
            DataModel owningDataModel)
    {
        super(dependencyName, owningDataModel);
    }

    public boolean isImplicitViewDependency() { return !isExplicitViewDependency(); }

    /**
     * Only the comment is carried over; any other state of the target dependency is left as it
     * was.
     */
    public void transferState(IViewDependency dependency)
    {
        dependency.setComment(getComment());
    }

    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
    {
        dataModelVisitor.visit(this);
    }
}
