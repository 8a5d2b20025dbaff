// Stands in for JET's TagInfo (org.eclipse.jet.taglib): a tag of a template as written, with its attributes.
package org.eclipse.jet.taglib;

public class TagInfo {

	private final String tagName;
	private final int line;
	private final int column;
	private final String[] attrNames;
	private final String[] attrValues;

	public TagInfo(String tagName, int line, int column, String[] attrNames, String[] attrValues) {
		this.tagName = tagName;
		this.line = line;
		this.column = column;
		this.attrNames = attrNames;
		this.attrValues = attrValues;
	}

	/** The attribute's value as written, or null when the tag has no such attribute. */
	public String getAttribute(String name) {
		for (int i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equals(name))
				return attrValues[i];
		}
		return null;
	}

	public String toString() {
		return tagName + " (" + line + "," + column + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
