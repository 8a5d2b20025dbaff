/*
 * Supplies the tree shown in the domain selection dialog. The roots are the logical Package at the
 * top of the input element's resource, followed by the top Package of each domain model referenced
 * by the element's project. getChildren asks the inherited service for an element's displayable
 * contents and returns sub-packages first, in their given order, then atomic domains sorted by
 * name. hasChildren reports every element that is neither a Domain nor an Entity as expandable,
 * without looking at its contents.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.TypeTreeContentProvider;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <code>ITreeContentProvider</code> implementation for the domain invocation
 * dialogue (domain tree config.)
 * 
 * 
 */
public class DomainTreeContentProvider extends TypeTreeContentProvider {

	/**
	 * Constructs and initializes this provider.
	 * 
	 * @param propertyObj
	 *            The property element backing the section that this provider
	 *            serves.
	 */
	public DomainTreeContentProvider(IPropertyElement propertyObj) {
		super(propertyObj);
	}

	public Object[] getChildren(Object parent) {
		// Packages and atomic domains are collected in separate lists so that packages come before
		// domains. Any other kind of child, including a domain that is not atomic, is dropped.
		List children = new ArrayList();
		List domainChildren = new ArrayList();
		final Iterator childrenItor = service.getContainedDisplayableElements((EObject) parent).iterator();
		while (childrenItor.hasNext()) {
			Object aChild = childrenItor.next();
			if (aChild instanceof AtomicDomain) {
				domainChildren.add((AtomicDomain) aChild);
			} else if (aChild instanceof com.ibm.db.models.logical.Package) {
				children.add(aChild);
			}
		}
		// Only the domain list is sorted: domains named Zip and Age come out as Age then Zip,
		// while packages keep their original order.
		Collections.sort(domainChildren, new DomainComparator());
		children.addAll(domainChildren);
		return children.toArray();
	}

	public boolean hasChildren(Object element) {
		if (!(element instanceof Domain) && !(element instanceof Entity))
			return true;
		else
			return false;
	}

	public Object[] getElements(Object inputElement) {
		List allTypes = new ArrayList();

		EObject inputEObj = (EObject) inputElement;
		// Only the first root object of each resource is considered, and only when it is a logical
		// Package.
		Object contentObj = inputEObj.eResource().getContents().get(0);

		if (contentObj instanceof com.ibm.db.models.logical.Package) {
			allTypes.add(contentObj);
		}

		// Referenced domain models are looked up only when the resource maps to a workspace file
		// in a project; otherwise the result holds just the input's own package.
		Resource resource = ((EObject) inputElement).eResource();
		if (resource != null) {

			final IFile file = EMFUtilities.getIFile(resource);
			if (file != null) {

				final IProject project = EMFUtilities.getIFile(resource).getProject();
				if (project != null) {
					final Resource[] refModels = LogicalUIPlugin.getDefault().getReferencedDomainModels(project);
					for (int i = 0; i < refModels.length; i++) {
						Resource rc = refModels[i];
						if (rc != null) {
							final List rcContents = rc.getContents();

							if (rcContents != null && !rcContents.isEmpty()) {
								contentObj = rcContents.get(0);
								if (contentObj != null) {

									if (contentObj instanceof com.ibm.db.models.logical.Package) {
										allTypes.add(contentObj);
									}
								}
							}
						}
					}
				}
			}
		}

		return allTypes.toArray();
	}

	/**
	 * Orders domains with String.compareTo on their names, which is case-sensitive, so a name
	 * starting with an uppercase letter sorts before one starting with a lowercase letter.
	 */
	private class DomainComparator implements Comparator {

		public int compare(Object domain, Object anotherDomain) {

			return ((Domain) domain).getName().compareTo(((Domain) anotherDomain).getName());

		}
	}
}
