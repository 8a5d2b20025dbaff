package com.ibm.datatools.logical.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.NamespacedElement;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Qualified names of logical model elements, such as "Pkg/Sub/Domain" or "Pkg/Group/Attr": an
 * element's namespace, when it has one, else the qualified name of its owner (the parent package
 * of a package, the package of a package content, the group of a group attribute, the entity of an
 * attribute), then "/" and its name. A root package's qualified name is its name.
 */
public class NamespaceHelper {

	private static final String SEPARATOR = "/"; //$NON-NLS-1$

	/** The element's qualified name. */
	public static String getQualifiedName(EObject element) {
		String parent = getParentNamespace(element);
		String name = name(element);
		return parent == null ? name : parent + name;
	}

	/**
	 * The qualified name the element would have under another name, as the elements it names
	 * take it when it is renamed.
	 */
	public static String getModifiedQualifiedName(EObject element, String modifiedName) {
		String parent = getParentNamespace(element);
		return parent == null ? modifiedName : parent + modifiedName;
	}

	/** What comes before the element's name in its qualified name, ending with "/"; null for a root element. */
	public static String getParentNamespace(EObject element) {
		if (element instanceof NamespacedElement) {
			String namespace = ((NamespacedElement) element).getNamespace();
			if (namespace != null && namespace.length() > 0) {
				return namespace.endsWith(SEPARATOR) ? namespace : namespace + SEPARATOR;
			}
		}
		EObject owner = owner(element);
		return owner == null ? null : getQualifiedName(owner) + SEPARATOR;
	}

	/** The last segment of a namespace: "Sub" of "Pkg/Sub". */
	public static String getLocalName(String namespace) {
		if (namespace == null) {
			return null;
		}
		String trimmed = namespace.endsWith(SEPARATOR) ? namespace.substring(0, namespace.length() - 1) : namespace;
		return trimmed.substring(trimmed.lastIndexOf(SEPARATOR) + 1);
	}

	private static EObject owner(EObject element) {
		if (element instanceof Package) {
			return ((Package) element).getParent();
		}
		if (element instanceof PackageContent && ((PackageContent) element).getPackage() != null) {
			return ((PackageContent) element).getPackage();
		}
		if (element instanceof GroupAttribute) {
			return ((GroupAttribute) element).getAttributeGroup();
		}
		if (element instanceof Attribute) {
			return ((Attribute) element).getEntity();
		}
		return element == null ? null : element.eContainer();
	}

	private static String name(EObject element) {
		return element instanceof ENamedElement ? ((ENamedElement) element).getName() : null;
	}
}
