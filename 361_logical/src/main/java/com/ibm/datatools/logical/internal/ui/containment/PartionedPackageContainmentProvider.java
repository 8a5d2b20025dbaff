/*
 * Extends package containment so that a package's children also include the packages the partition
 * helper reports as owned by it. A package with no container is hidden when the helper says it has
 * a container partition.
 */
package com.ibm.datatools.logical.internal.ui.containment;

import com.ibm.datatools.logical.containment.PackageContainmentProvider;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.db.models.logical.Package;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public class PartionedPackageContainmentProvider extends
		PackageContainmentProvider {

	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();



	public Collection getContainedElements(EObject obj) {
		Collection children = super.getContainedElements(obj);
		final Package packge = (Package) obj;

		// Adds to the collection the superclass returned, so the partition-owned packages come
		// after the normal children.
		children.addAll(helper.getOwnedPackages(packge));

		return children;
	}

	public boolean isDisplayableElement(EObject obj) {
		final Package parent = (Package)getContainer(obj);

		// A package that has a container is always displayable; only a root-level package is
		// checked against partitions.
		if(null == parent) {
			if(helper.hasContainerPartition((Package)obj))
				return false;
		}
		return true;
	}
}
