package com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor;

/**
 * The mapping editor's preferences (line colours and width, expression validation), kept in the editor
 * plug-in's preference store under the "mappingeditorpreferences." keys of its preference page.
 */
public interface IMappingEditorPreferences {
}
