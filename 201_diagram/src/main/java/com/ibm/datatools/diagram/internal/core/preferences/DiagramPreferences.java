package com.ibm.datatools.diagram.internal.core.preferences;

/**
 * Names of the data diagram preferences kept by {@link DiagramPreferencesUtil}.
 */
public class DiagramPreferences {

	/** The notations a new physical diagram can be drawn in. */
	public static enum Notation {
		IE, UML
	}

	/** The key of the notation new physical diagrams are drawn in. */
	public static final String PHYSICAL_DIAGRAM_DEFAULT_NOTATION = "physical_diagram_default_notation"; //$NON-NLS-1$
}
