package com.ibm.datatools.common.ui.profile.support;

/**
 * Opens the sources of the SQL outline's nodes of a kind of project another product contributes (extension point
 * com.ibm.datatools.common.ui.profileEditorContributor, element profileEditorContributorElement, chosen by its
 * editorContributorProjectTypeAttribute).
 */
public interface IProfileViewEditorContributor {
}
