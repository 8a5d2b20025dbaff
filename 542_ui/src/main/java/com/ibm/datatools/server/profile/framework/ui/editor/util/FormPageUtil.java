/*
 * Builds the read-only database definition section shown on the server profile editor pages. The
 * section has a title bar and a description, and its client is a two-column grid holding a label
 * and text pair for each of the connection profile name, the product and the version.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.util;

import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Controls shared by the server profile editor's pages.
 */
public class FormPageUtil {

	/**
	 * A section showing the connection profile, database product and version of a server
	 * profile (read only), spanning the parent's columns.
	 */
	public static Section createDatabaseDefinitionControls(FormToolkit toolkit, ScrolledForm form, int indent,
			Composite parent, String connectionProfileName, String product, String version) {
		Section section = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		section.setText(FrameworkResourceLoader.FormPageUtil_dbDefSectionTitle);
		section.setDescription(FrameworkResourceLoader.FormPageUtil_dbDefSectionDesc);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// With a GridLayout parent the section spans every column, for example all 3 columns of a
		// three-column grid; under any other layout the span is 1.
		gd.horizontalSpan = parent.getLayout() instanceof GridLayout ? ((GridLayout) parent.getLayout()).numColumns : 1;
		gd.horizontalIndent = indent;
		section.setLayoutData(gd);

		Composite client = toolkit.createComposite(section);
		// Two columns place each label beside its text field, one pair per row.
		client.setLayout(new GridLayout(2, false));
		createReadOnlyField(toolkit, client, FrameworkResourceLoader.ConnectionProfile_conProfileNameLabel, connectionProfileName);
		createReadOnlyField(toolkit, client, FrameworkResourceLoader.ConnectionProfile_dbTypeLabel, product);
		createReadOnlyField(toolkit, client, FrameworkResourceLoader.ConnectionProfile_dbVersionLabel, version);
		section.setClient(client);
		// Reflowing makes the scrolled form lay itself out again to fit the new section; a null
		// form skips this step.
		if (form != null) {
			form.reflow(true);
		}
		return section;
	}

	private static Text createReadOnlyField(FormToolkit toolkit, Composite parent, String label, String value) {
		toolkit.createLabel(parent, label);
		// A null value shows as an empty field, and READ_ONLY stops the user from editing it.
		Text text = toolkit.createText(parent, value == null ? "" : value, SWT.READ_ONLY); //$NON-NLS-1$
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}
}
