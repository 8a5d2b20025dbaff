/*
 * Describes a package's place in the containment tree: it is contained in its parent through the
 * Package children feature and is grouped under PACKAGE. It lists its child packages and then its
 * contents directly as its own children, with no intermediate node for either list.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation for Package containment. This implementation works on the
 * assumption that Separate Package and Contents nodes are NOT desired.
 */
public class PackageContainmentProvider extends AbstractContainmentProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainedElements(org.eclipse.emf.ecore.EObject)
     */
    public Collection getContainedElements(EObject obj) {
        Collection children = super.getContainedElements(obj);
        Package packge = (Package) obj;
        // Child packages are appended before contents, both after the base children.
        // LogicalModelContainmentImpl walks this list when collecting entities, domains and
        // attribute groups.
        children.addAll(packge.getChildren());
        children.addAll(packge.getContents());
        return children;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
     */
    public EObject getContainer(EObject obj) {
        Package packge = (Package) obj;
        return packge.getParent();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
     */
    public EStructuralFeature getContainmentFeature(EObject obj) {
        // The feature is children, not contents, because a package sits in its parent's children
        // list; the domain and entity providers use the contents feature instead.
        return LogicalDataModelPackage.eINSTANCE.getPackage_Children();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
     */
    public String getGroupId(EObject obj) {
        return LogicalGroupID.PACKAGE;
    }

}
