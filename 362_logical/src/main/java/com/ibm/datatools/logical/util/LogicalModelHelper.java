/*
 * Links logical-model entities to reusable attribute groups by copying each group attribute into
 * the entity as a new attribute that carries an AttributeReference back to its source. The
 * reference holds a URI fragment when entity and group share a resource, the group attribute's
 * full URI when they are in different resources, and a slash-separated package path when either is
 * not in a resource. getReferencedAttributeGroups resolves these references back to groups, and
 * removeAttributeGroupFromEntity recomputes the same string to find copies to delete.
 * updateAttibuteReferenceURI turns package-path references into XML IDs once the entity's resource
 * exists.
 */
package com.ibm.datatools.logical.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class LogicalModelHelper {

	/**
	 * Read once when the class loads; if the bundle lacks the key, queryString supplies its
	 * NO_RESOURCE_FOUND marker instead, so every reference created here gets the same name.
	 */
	private static final String ATTRIBUTE_REFERENCE = ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_REFERENCE");

	private static LogicalModelHelper instance = null;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards; the
	 * class keeps no per-call state.
	 */
	public static LogicalModelHelper getInstance() {
		if (instance == null) {
			instance = new LogicalModelHelper();
		}
		return instance;
	}

	/**
	 * Returns each distinct attribute group that at least one of the entity's attributes points
	 * to, in order of first appearance; attributes without a reference are skipped, and an entity
	 * with no attributes gives an empty list.
	 */
	public List getReferencedAttributeGroups(Entity entity) {
		List attributeGroupReferenceList = new ArrayList();

		Iterator attrbIterator = entity.getAttributes().iterator();
		while (attrbIterator.hasNext()) {
			Attribute attrb = (Attribute) attrbIterator.next();
			AttributeReference attrbRef = attrb.getAttributeReference();
			if (attrbRef != null) {
				GroupAttribute groupAttrb = null;
				URI groupAttrbURI = URI.createURI(attrbRef.getReferenceURI());
				// Any exception thrown while resolving this reference, including a failed cast
				// when the object found is not a GroupAttribute, is caught below and skips only
				// this attribute.
				try {
					// An absolute URI names another resource: its part without the fragment is
					// looked up in the plugin's shared resource set without loading it, so a group
					// in an unloaded resource is not found, and the fragment selects the object.
					if (groupAttrbURI.hasAbsolutePath()) {
						Resource groupAttrbResource = DataToolsPlugin.getDefault().getResourceSet().getResource(groupAttrbURI.trimFragment(), false);
						if (groupAttrbResource != null) {
							groupAttrb = (GroupAttribute) groupAttrbResource.getEObject(groupAttrbURI.fragment());
						}
					} else {
						// A relative reference is the fragment form that addAttributeGroupToEntity
						// writes when both objects share a resource, so the whole string is
						// resolved as a fragment inside the attribute's own resource.
						Resource groupAttrbResource = attrb.eResource();
						if (groupAttrbResource != null) {
							groupAttrb = (GroupAttribute) groupAttrbResource.getEObject(groupAttrbURI.toString());
						}
					}

					if (groupAttrb != null) {
						AttributeGroup attrbGroup = groupAttrb.getAttributeGroup();
						// Duplicates are judged by name and URI rather than identity, so two
						// attributes copied from one group add that group once.
						if (attrbGroup != null && !containsAttributeGroup(attributeGroupReferenceList, attrbGroup)) {
							attributeGroupReferenceList.add(attrbGroup);
						}
					}
				} catch (Exception e) {
				}
			}
		}

		return attributeGroupReferenceList;
	}

	/**
	 * Appends one new attribute per group attribute, copying its descriptive and type properties;
	 * a null entity or group does nothing, and a second call adds a second set of copies.
	 */
	public void addAttributeGroupToEntity(Entity entity, AttributeGroup attributeGroup) {
		if (entity != null && attributeGroup != null) {
			Iterator groupAttrbIterator = attributeGroup.getAttributes().iterator();
			while (groupAttrbIterator.hasNext()) {
				GroupAttribute groupAttrb = (GroupAttribute) groupAttrbIterator.next();
				Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
				attribute.setName(groupAttrb.getName());
				attribute.setLabel(groupAttrb.getLabel());
				attribute.setDescription(groupAttrb.getDescription());
				attribute.setDataType(groupAttrb.getDataType());
				attribute.setDefaultValue(groupAttrb.getDefaultValue());
				attribute.setDerived(groupAttrb.isDerived());
				attribute.setDerivationExpression(groupAttrb.getDerivationExpression());

				// Create the attribute reference to the group
				// attribute
				AttributeReference attrbRef = LogicalDataModelFactory.eINSTANCE.createAttributeReference();
				attrbRef.setName(ATTRIBUTE_REFERENCE);
				attrbRef.setGroupName(attributeGroup.getName());
				attrbRef.setAttributeName(groupAttrb.getName());
				// Same three-way choice as getReferenceURI; removeAttributeGroupFromEntity relies
				// on both producing identical strings, so a change here must be mirrored there.
				if ((groupAttrb.eResource() != null) && (entity.eResource() != null)) {
					if (groupAttrb.eResource() == entity.eResource())
						attrbRef.setReferenceURI(entity.eResource().getURIFragment(groupAttrb).toString());
					else
						attrbRef.setReferenceURI(groupAttrb.getURI());
				} else {
					attrbRef.setReferenceURI(getPackagePath(attributeGroup));
				}
				attribute.setAttributeReference(attrbRef);
				entity.getAttributes().add(attribute);
			}
		}
	}

	/**
	 * Expects the resource to be an XMLResourceImpl, since each matched reference is set to that
	 * resource's XML ID for the group attribute. Each stored reference is read as a package path,
	 * the form addAttributeGroupToEntity writes when a resource was missing.
	 */
	public void updateAttibuteReferenceURI(Resource resource) {
		// get the attribute reference(s) from the containing entity
		Iterator contentIter = resource.getContents().iterator();
		while (contentIter.hasNext()) {
			Object obj = contentIter.next();
			if (obj instanceof Entity) {
				Iterator attrbIter = ((Entity) obj).getAttributes().iterator();
				while (attrbIter.hasNext()) {
					Attribute attrb = (Attribute) attrbIter.next();
					AttributeReference attrbRef = attrb.getAttributeReference();
					if (attrbRef != null) {
						// get the attribute group using the package path defined in the
						// attribute reference
						String packagePath = attrbRef.getReferenceURI();
						// Resolves the path from the entity's root package; a path that does not
						// lead to a group yields null and the reference is left unchanged.
						AttributeGroup attrbGroup = getAttributeGroup(((Entity) obj).getRootPackage(), packagePath);

						// get the corresponding attribute from the attribute group and reset the uri
						// attribute in the attribute reference
						if (attrbGroup != null) {
							String groupAttrbName = attrbRef.getAttributeName();

							Iterator groupAttrbIter = attrbGroup.getAttributes().iterator();
							while (groupAttrbIter.hasNext()) {
								GroupAttribute groupAttrb = (GroupAttribute) groupAttrbIter.next();
								// Names match ignoring case; if several group attributes match,
								// the last one's ID is kept.
								if (groupAttrb != null && groupAttrb.getName().equalsIgnoreCase(groupAttrbName)) {
									attrbRef.setReferenceURI(((XMLResourceImpl) resource).getID(groupAttrb));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * For each group attribute, every entity attribute whose reference equals the string
	 * getReferenceURI computes now is unlinked and queued; removal happens after all loops so the
	 * entity's attribute list is not changed while being iterated. If either object's resource
	 * placement changed since the copy was made, the strings differ and the attribute stays.
	 */
	public void removeAttributeGroupFromEntity(Entity entity, AttributeGroup attributeGroup) {
		List deleteAttributes = new ArrayList();

		Iterator groupAttrbIterator = attributeGroup.getAttributes().iterator();
		while (groupAttrbIterator.hasNext()) {
			GroupAttribute groupAttrb = (GroupAttribute) groupAttrbIterator.next();

			Iterator attrbIterator = entity.getAttributes().iterator();
			while (attrbIterator.hasNext()) {
				Attribute attribute = (Attribute) attrbIterator.next();
				AttributeReference attrbRef = attribute.getAttributeReference();
				String referenceURI = "";
				if (attrbRef != null) {
					referenceURI = attrbRef.getReferenceURI();
					// Matches the reference in the same form addAttributeGroupToEntity stored it.
					if (referenceURI != null && referenceURI.equals(getReferenceURI(entity, groupAttrb, attributeGroup))) {
						attribute.setAttributeReference(null);
						deleteAttributes.add(attribute);
					}
				}
			}
		}

		Iterator attrbIterator = deleteAttributes.iterator();
		while (attrbIterator.hasNext()) {
			Attribute attribute = (Attribute) attrbIterator.next();
			entity.getAttributes().remove(attribute);
		}
	}

	/**
	 * The reference an attribute made from the group attribute holds: the group attribute's URI,
	 * or, outside a resource, its group's package path (see {@link #updateAttibuteReferenceURI}).
	 */
	public String getGroupAttributeReference(GroupAttribute groupAttribute) {
		if (groupAttribute.eResource() != null) {
			return groupAttribute.getURI();
		}
		return getPackagePath(groupAttribute.getAttributeGroup());
	}

	/**
	 * Rebuilds the reference string addAttributeGroupToEntity would store for this pair under the
	 * current resource placement.
	 */
	private String getReferenceURI(Entity entity, GroupAttribute groupAttrb, AttributeGroup attributeGroup) {
		if ((groupAttrb.eResource() != null) && (entity.eResource() != null)) {
			if (groupAttrb.eResource() == entity.eResource())
				return entity.eResource().getURIFragment(groupAttrb).toString();
			return groupAttrb.getURI();
		}
		return getPackagePath(attributeGroup);
	}

	/**
	 * Walks parent links up to the root package, prefixing each name, then appends the group name;
	 * for example group Address in package Sales under root Model gives Model/Sales/Address. The
	 * group must belong to a package.
	 */
	private String getPackagePath(AttributeGroup attributeGroup) {
		Package pkg = attributeGroup.getPackage();
		String packagePath = pkg.getName();
		while (pkg.getParent() != null) {
			Package owningPackage = pkg.getParent();
			packagePath = owningPackage.getName() + "/" + packagePath;
			pkg = owningPackage;
		}
		packagePath = packagePath + "/" + attributeGroup.getName();
		return packagePath;
	}

	/**
	 * Reverses getPackagePath: empty segments are dropped, the path needs at least one segment,
	 * and the first must equal the root package name ignoring case.
	 */
	private AttributeGroup getAttributeGroup(Package rootPackage, String packagePath) {
		StringTokenizer packagePathTokenizer = new StringTokenizer(packagePath, "/");
		List tokenList = new ArrayList();
		while (packagePathTokenizer.hasMoreElements()) {
			String tokenName = packagePathTokenizer.nextToken();
			if (tokenName != null && tokenName.length() > 0) {
				tokenList.add(tokenName);
			}
		}
		String first = (String) tokenList.get(0);

		// iterate through the token list until we find the matching attribute group

		// process only if the first(root) token matches the root package
		if (rootPackage.getName().equalsIgnoreCase(first)) {
			// Tracing Model/Sales/Address: token Sales is a child package, so the search descends
			// into it; token Address is no child package, so the contents of Sales are scanned for
			// a group of that name. Package names compare case-sensitively, group names ignore
			// case.
			for (int i = 1; i <= tokenList.size() - 1; i++) {
				// if the current token is a package then continue from there in the next
				// iteration
				Package matchedPackage = containsPackage(rootPackage, (String) tokenList.get(i));
				if (matchedPackage == null) {
					// if the token is not a package it should be the attribute group
					Iterator contentsIter = rootPackage.getContents().iterator();
					while (contentsIter.hasNext()) {
						PackageContent currentContent = (PackageContent) contentsIter.next();
						if (currentContent instanceof AttributeGroup) {
							if (((AttributeGroup) currentContent).getName().equalsIgnoreCase((String) tokenList.get(i))) {
								return (AttributeGroup) currentContent;
							}
						}
					}
				} else {
					rootPackage = matchedPackage;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first direct child package whose name matches exactly, or null; deeper packages
	 * are not searched.
	 */
	private Package containsPackage(Package pkg, String packageName) {
		Iterator childrenIter = pkg.getChildren().iterator();
		while (childrenIter.hasNext()) {
			Package currentPackage = (Package) childrenIter.next();
			if (currentPackage.getName().equals(packageName)) {
				return currentPackage;
			}
		}
		return null;
	}

	private boolean containsAttributeGroup(List attributeGroupReferenceList, AttributeGroup attrbGroup) {
		Iterator attributeGroupIter = attributeGroupReferenceList.iterator();
		while (attributeGroupIter.hasNext()) {
			AttributeGroup currGroup = (AttributeGroup) attributeGroupIter.next();
			if (currGroup.getName().equals(attrbGroup.getName()) && currGroup.getURI().equals(attrbGroup.getURI())) {
				return true;
			}
		}
		return false;
	}
}
