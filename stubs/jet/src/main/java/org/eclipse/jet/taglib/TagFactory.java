// Stands in for JET's runtime tag factory (org.eclipse.jet): makes the tag a compiled template names.
package org.eclipse.jet.taglib;

public interface TagFactory {

	/** The tag of the library namespace by name; a JET2TagException when the library has none by that name. */
	RuntimeTagElement createRuntimeTag(String namespace, String name, String qualifiedName, TagInfo tagInfo);
}
