/*
 * Builds the collapsible "files" section of the deploy page and hands its content to a
 * FilesContentUI panel, which this class then serves as a thin adapter for. The constructor builds
 * the widgets at once, so contentUI is set before the managed form can ask for dirty state, save
 * or refresh. Saving copies the panel's data into the routine the editor holds, which must be a
 * DB2Procedure.
 */
package com.ibm.datatools.routines.java.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.forms.AbstractFormPage;
import com.ibm.datatools.routines.editors.forms.AbstractSectionPart;
import com.ibm.datatools.routines.editors.forms.IFilesSection;
import com.ibm.datatools.routines.java.editors.FilesContentUI;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public class FilesSection extends AbstractSectionPart implements IFilesSection {

	/**
	 * Set during construction by createFilesEntry; isDirty, doSave and refreshSection all delegate
	 * to it.
	 */
	private FilesContentUI contentUI;
	/**
	 * Help context id applied to the section and its client composite in createClient.
	 */
	private String infopop;

	/**
	 *	Create the widgets inside the section client.
	 */
	private void createFilesEntry(Composite parent, FormToolkit toolkit,
			IActionBars actionBars) {
		// The panel is bound to the owning editor and placed in the section's client composite.
		contentUI = new FilesContentUI(getPage().getEditor(), parent);
	}

	/**
	 * 	Create files section
	 */
	public FilesSection(AbstractFormPage page, Composite body, String infopop) {
		super(page, body, Section.TITLE_BAR | Section.TWISTIE, true);

		// Must be stored before createClient runs, because createClient registers this id with the
		// help system.
		this.infopop = infopop;

		createClient(getSection(), page.getManagedForm().getToolkit());
		// The section starts collapsed; the user expands it through the twistie.
		getSection().setExpanded(false);
		addHelpIcon(""); //$NON-NLS-1$
	}

	/**
	 * 
	 *  Initialization of the section and widgets inside 
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
		FormText descriptionText = toolkit.createFormText(section, true);
		descriptionText.setText(RoutinesMessages.EDITOR_FILES_DESCRIPTION_UI_,
				true, true);
		section.setDescriptionControl(descriptionText);
		Composite client = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		// No margin when the toolkit draws its own borders, otherwise a 2-pixel margin.
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		client.setLayout(layout);
		client.setLayoutData(new GridData(GridData.FILL_BOTH));
		IActionBars actionBars = getPage().getEditor().getEditorSite()
				.getActionBars();

		createFilesEntry(client, toolkit, actionBars);

		toolkit.paintBordersFor(client);

		section.setClient(client);
		section.setText(RoutinesMessages.EDITOR_FILES_STR_UI_);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The same help id goes on both the section and its client, so help resolves from either
		// control.
		WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
		WorkbenchHelpSystem.getInstance().setHelp(client, infopop);
	}

	/**
	 * Indicate if the data in the section is dirty
	 */
	public boolean isDirty() {
		return contentUI.isPanelDirty();
	}

	/**
	 * Copy the panel data into the edited routine.
	 */
	public void doSave() {
		// Throws ClassCastException if the editor's routine is not a DB2Procedure.
		contentUI.copyFilesPanelDataTo((DB2Procedure) getPage().getEditor()
				.getRoutine());
	}

	/**
	 * Refresh all the data in the section.
	 */
	public void refreshSection(boolean bForce) {
		contentUI.refreshSection(bForce);
	}

}
