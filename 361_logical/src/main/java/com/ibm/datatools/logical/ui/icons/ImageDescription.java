/*
 * Hands out JFace ImageDescriptors for the icons of the logical data model UI. Each public static
 * getter passes one icon file name constant to the private getDescriptor helper. That helper
 * appends the name to a fixed plug-in icon folder URL and wraps the result with
 * ImageDescriptor.createFromURL. The class keeps no cache or other mutable state, so every call
 * goes through createFromURL again, and callers that want to reuse an image must hold on to it
 * themselves.
 */
package com.ibm.datatools.logical.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	
	/**
	 * Base of every icon URL. It ends in a slash because getDescriptor appends the file name with
	 * no separator, so a name such as entity.gif points to a file directly inside that plug-in's
	 * icons folder.
	 */
	private static final String LOGICAL_UI_URL = "platform:/plugin/com.ibm.datatools.logical.ui/icons/";
	/**
	 * Icon file names, relative to the base folder. Renaming a file on disk without changing its
	 * constant here leaves the getter building a URL to a path that does not exist.
	 */
	private static final String ENTITY = "entity.gif";
	private static final String TEMPORAL_ENTITY = "temporalentity.gif";
	private static final String PACKAGE = "logicalPackage.gif";
	private static final String ENTITY_CONSTRAINT = "entity_constraint.gif";
	
	private static final String ATOMIC_DOMAIN = "atomic_domain.gif";
	private static final String LIST_DOMAIN = "list_domain.gif";
	private static final String UNION_DOMAIN = "union_domain.gif";
	private static final String TEXT_ENUM = "enumeration_constraint.gif";
	private static final String TEXT_PATTERN = "pattern_constraint.gif";
	private static final String TEXT_LENGTH = "length_constraint.gif";
	private static final String TEXT_MAX_LEN = "maximum_length_constraint.gif";
	private static final String TEXT_MIN_LEN = "minimum_length_constraint.gif";
	private static final String TEXT_FRACT = "fraction_digit_constraint.gif";
	private static final String TEXT_TOTAL = "total_digits_constraint.gif";
	private static final String TEXT_MAX_INCL = "maximum_inclusive_constraint.gif";
	private static final String TEXT_MIN_INCL = "minimum_inclusive_constraint.gif";
	private static final String TEXT_MAX_EXCL = "maximum_exclusive_constraint.gif";
	private static final String TEXT_MIN_EXCL = "minimum_exclusive_constraint.gif";
	private static final String CONSTRAINT_VALUE = "constraintvalue.gif";
	
	private static final String ALTERNATE_KEY = "alternate_key.gif";
	private static final String INVERSION_ENTRY = "inversion_entry.gif";
	
	private static final String ATTRIBUTE = "attribute.gif";
	private static final String ATTRIBUTE_GROUP = "attrib_group.gif";
	private static final String GROUP_ATTRIBUTE = "group_attrib.gif";
	
	private static final String GENERALIZATION_SET = "generalizationSet.gif";
	
	
	/**
	 * Builds the full URL by plain concatenation. If the combined string cannot be parsed as a
	 * URL, the stack trace is printed and null is returned, and each public getter passes that
	 * null straight to its caller. Nothing here checks that the file exists.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		ImageDescriptor desc = null;
		try {
			URL url = new URL (LOGICAL_UI_URL + urlPath);
			desc = ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return desc;
	}
	
	/**
	 * The getters below differ only in the constant they pass, so adding an icon means adding one
	 * constant and one getter of the same shape.
	 */
	public static ImageDescriptor getListDomainDescriptor() {
		return getDescriptor( LIST_DOMAIN );
	}
	
	public static ImageDescriptor getUnionDomainDescriptor() {
		return getDescriptor( UNION_DOMAIN );
	}
	
	public static ImageDescriptor getEntityDescriptor() {
		return getDescriptor( ENTITY );
	}
	
	public static ImageDescriptor getTemporalEntityDescriptor() {
		return getDescriptor( TEMPORAL_ENTITY );
	}
	
	public static ImageDescriptor getPackageDescriptor() {
		return getDescriptor(PACKAGE);
	}
	
	public static ImageDescriptor getEntityConstraintDescriptor() {
		return getDescriptor(ENTITY_CONSTRAINT);
	}
	
	public static ImageDescriptor getAtomicDomainDescriptor() {
		return getDescriptor(ATOMIC_DOMAIN);
	}
	
	public static ImageDescriptor getEnumDescriptor() {
		return getDescriptor(TEXT_ENUM);

	}
	
	public static ImageDescriptor getPatternDescriptor() {
		return getDescriptor(TEXT_PATTERN);	
	}
	
	public static ImageDescriptor getLengthDescriptor() {
		return getDescriptor(TEXT_LENGTH);
	}
	
	public static ImageDescriptor getMaxLengthDescriptor() {
		return getDescriptor(TEXT_MAX_LEN);
	}
	
	public static ImageDescriptor getMinLengthDescriptor() {
		return getDescriptor(TEXT_MIN_LEN);
	}
	
	public static ImageDescriptor getFractDescriptor() {
		return getDescriptor(TEXT_FRACT) ;
	}
	
	public static ImageDescriptor getTotalDescriptor() {
		return getDescriptor(TEXT_TOTAL);
	}
	
	public static ImageDescriptor getMaxInclDescriptor() {
		return getDescriptor(TEXT_MAX_INCL);
	}
	
	public static ImageDescriptor getMinInclDescriptor() {
		return getDescriptor(TEXT_MIN_INCL);
	}
	
	public static ImageDescriptor getMaxExclDescriptor() {
		return getDescriptor(TEXT_MAX_EXCL);
	}
	
	public static ImageDescriptor getMinExclDescriptor() {
		return getDescriptor(TEXT_MIN_EXCL);
	}
	
	public static ImageDescriptor getAlternateKeyDescriptor() {
		return getDescriptor(ALTERNATE_KEY);
	}
	
	public static ImageDescriptor getAttributeDescriptor() {
		return getDescriptor( ATTRIBUTE );
	}
	
	public static ImageDescriptor getConstraintValueDescriptor() {
		return getDescriptor(CONSTRAINT_VALUE);
	}
	
	public static ImageDescriptor getInversionEntryDescriptor() {
		return getDescriptor(INVERSION_ENTRY);
	}
	
	public static ImageDescriptor getAttributeGroupDescriptor() {
		return getDescriptor(ATTRIBUTE_GROUP);
	}
	
	public static ImageDescriptor getGroupAttributeDescriptor() {
		return getDescriptor(GROUP_ATTRIBUTE);
	}
	
	public static ImageDescriptor getGeneralizationSetDescriptor() {
		return getDescriptor(GENERALIZATION_SET);
	}
	
	
	
}
