/*
 * Holds localized UI strings for the physical data model extensions: the static initializer has
 * Eclipse NLS fill each public static String field from the properties bundle named by
 * BUNDLE_NAME, matching each field name to a key of the same name.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.util;

import org.eclipse.osgi.util.NLS;

public class ERResourceLoader extends NLS {

    /**
     * Base name of the properties file; NLS picks the locale-specific variant.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.project.ui.pdm.extensions.l10n.DatatoolspdmERUIExtensions";//$NON-NLS-1$

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_FIRSTCOPY;

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_NTHCOPY;

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_DROP_DIAGRAM;

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_COPY_DIAGRAM;

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_ADD_DATABASE_DIAGRAM_EANNOTATION;

    public static String DATATOOLS_PHYSICAL_UI_COMMANDS_REMOVE_DATABASE_DIAGRAM_EANNOTATION;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TABLE;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_VIEW;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_COLUMN;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_INDEX;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TRIGGER;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_PK_COLUMNS;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_COLUMNS;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_INDEXES;

	public static String DATATOOLS_PROJECT_UI_PDM_EXTENSIONS_TRIGGERS;

    /**
     * Private so the class is used only through its static fields.
     */
    private ERResourceLoader() {
        //do nothing
    }

    static {
        // Runs once when the class is first loaded, so the fields are set before any caller reads
        // them; a field with no matching key gets a placeholder message from NLS rather than
        // staying null.
        NLS.initializeMessages(BUNDLE_NAME, ERResourceLoader.class);
    }

}
