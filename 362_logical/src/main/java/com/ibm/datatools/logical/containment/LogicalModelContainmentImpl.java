package com.ibm.datatools.logical.containment;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;

/**
 * Implementation of Logical Data Model containment to obtain a recursive
 * list of contents contained by a model or package
 */

public class LogicalModelContainmentImpl implements
		LogicalModelContainment {

	// Returns the elements contained by the model or package,
	// as reported by the containment service
	public List getContentsRecursively(Package packge) {
		// Copies the service result so callers can change the list without touching the service's
		// collection.
		Vector packageContents = new Vector();

		ContainmentService containmentService = DataToolsPlugin.getDefault()
				.getContainmentService();

		// Returns one level only; recursion into sub-packages is left to the typed lookups below.
		packageContents.addAll(containmentService.getContainedElements(packge));

		return packageContents;
	}

	// Returns all the elements of type Entity that are contained either directly or in a sub-package
	// This method will traverse to the lowest level of hierarchy and collect all the entities contained in the package.
	public List getEntitiesRecursively(Package packge) {
		Vector entityVector = new Vector();

		Entity currentEntity;
		Package currentPackage;
		for (Iterator packageContentIterator = getContentsRecursively(packge)
				.iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof Entity) {
				currentEntity = (Entity) packageContent;
				// Duplicates are dropped, so an entity reachable by more than one path appears
				// once, in first-found order.
				if (!entityVector.contains(currentEntity))
					entityVector.add(currentEntity);
				continue;
			} else if (packageContent instanceof Package) {
				currentPackage = (Package) packageContent;
				// Nested packages are searched depth-first through the shared instance; a package
				// cycle would recurse without end.
				for (Iterator entityIterator = eINSTANCE.getEntitiesRecursively(
						currentPackage).iterator(); entityIterator.hasNext();) {
					currentEntity = (Entity) entityIterator.next();
					if (!entityVector.contains(currentEntity))
					    entityVector.add(currentEntity);
				}// for
			}// else if
		}// for

		return entityVector;
	}

	// Returns all the elements of type Domain that are contained either directly or in a sub-package
	// This method will traverse to the lowest level of hierarchy and collect all the Domains contained in the package.
	public List getDomainsRecursively(Package packge) {
		Vector domainVector = new Vector();

		Domain currentDomain;
		Package currentPackage;
		for (Iterator packageContentIterator = getContentsRecursively(packge)
				.iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof Domain) {
				currentDomain = (Domain) packageContent;
				// Same duplicate rule as for entities.
				if (!domainVector.contains(currentDomain))
				    domainVector.add(currentDomain);
				continue;
			} else if (packageContent instanceof Package) {
				currentPackage = (Package) packageContent;
				// Descends into sub-packages the same way as the entity lookup.
				for (Iterator domainIterator = eINSTANCE
						.getDomainsRecursively(currentPackage).iterator(); domainIterator
						.hasNext();) {
					currentDomain = (Domain) domainIterator.next();
					if (!domainVector.contains(currentDomain))
						domainVector.add(currentDomain);
				}// for
			}// else if
		}// for

		return domainVector;
	}

	// Returns all the elements of type AttributeGroup that are contained either directly or in a sub-package
	// This method will traverse to the lowest level of hierarchy and collect all the AttributeGroups contained in the package.
	public List getAttributeGroupsRecursively(Package packge) {
		// Same traversal and duplicate rule as the entity and domain lookups.
		ArrayList attributeGroupList = new ArrayList();

		AttributeGroup currentAttributeGroup;
		Package currentPackage;
		for (Iterator packageContentIterator = getContentsRecursively(packge)
				.iterator(); packageContentIterator.hasNext();) {
			Object packageContent = packageContentIterator.next();
			if (packageContent instanceof AttributeGroup) {
				currentAttributeGroup = (AttributeGroup) packageContent;
				if (!attributeGroupList.contains(currentAttributeGroup))
					attributeGroupList.add(currentAttributeGroup);
				continue;
			} else if (packageContent instanceof Package) {
				currentPackage = (Package) packageContent;
				for (Iterator attributeGroupIterator = eINSTANCE
						.getAttributeGroupsRecursively(currentPackage).iterator(); attributeGroupIterator
						.hasNext();) {
					currentAttributeGroup = (AttributeGroup) attributeGroupIterator.next();
					if (!attributeGroupList.contains(currentAttributeGroup))
						attributeGroupList.add(currentAttributeGroup);
				}// for
			}// else if
		}// for

		return attributeGroupList;
	}


}
