/*
 * Builds a two-column form of twelve label-and-text rows labelled with CURRENT settings, and turns
 * every edit in any of the text fields into a change notification. getTabContents creates one
 * composite with a two-column GridLayout, and each create method adds a label and then a text, so
 * together they fill one row. Every text registers this tab as its ModifyListener, and modifyText
 * passes the edited widget on to the inherited fireNotifyChange.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.zseries.v9;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.GenericFrameworkEditorOptionsTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Zv9ApplicationSettingsTab extends GenericFrameworkEditorOptionsTab implements ModifyListener {

	@Override
	public Composite getTabContents(FormToolkit toolkit, Composite parent) {

		Composite zv9ControlParent = toolkit.createComposite(parent, SWT.NONE);
		// Two columns of unequal width: in each row the label takes its preferred width, and the
		// text, through FILL_HORIZONTAL, stretches over the rest.
		GridLayout layout = new GridLayout(2, false);
		zv9ControlParent.setLayout(layout);
		// GridData only takes effect when the parent composite itself uses a GridLayout; here it
		// lets the form fill the parent's width.
		GridData zv9ControlParentGD = new GridData(GridData.FILL_HORIZONTAL);
		zv9ControlParent.setLayoutData(zv9ControlParentGD);

		// Twelve calls add twenty-four controls, which the two-column grid lays out as twelve
		// rows; the order of these calls is the order of the rows from top to bottom.
		createSchemaControls(toolkit, zv9ControlParent);
		createPathControls(toolkit, zv9ControlParent);
		createDecfloatRoundingModeControls(toolkit, zv9ControlParent);
		createDegreeControls(toolkit, zv9ControlParent);
		createLocaleLC_CTYPEControls(toolkit, zv9ControlParent);
		createMaintainedTableTypesForOptimizationControls(toolkit, zv9ControlParent);
		createOptimizationHintControls(toolkit, zv9ControlParent);
		createPrecisionControls(toolkit, zv9ControlParent);
		createRefreshAgeControls(toolkit, zv9ControlParent);
		createRoutineVersionControls(toolkit, zv9ControlParent);
		createRulesControls(toolkit, zv9ControlParent);
		createSQLIDControls(toolkit, zv9ControlParent);
		
		return zv9ControlParent;
	}

	@Override
	public void updateServerProfileModelObject(IServerProfile profile) {
	}

	/**
	 * The label must be created before the text, because GridLayout fills cells left to right;
	 * reversed, the text would land in the left column. The Text is not kept in a field, so once
	 * this returns it can be reached only through its parent or as the source of its ModifyEvent.
	 */
	protected void createPathControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT PATH");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createSchemaControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT SCHEMA");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createSQLIDControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT SQLID");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createRulesControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT RULES");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createRoutineVersionControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT ROUTINE VERSION");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createRefreshAgeControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT REFRESH AGE");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createPrecisionControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT PRECISION");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createOptimizationHintControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT OPTIMIZATION HINT");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	/**
	 * This is the longest label, and GridLayout sizes a column to its widest cell, so this label
	 * sets the width of the left column for all twelve rows.
	 */
	protected void createMaintainedTableTypesForOptimizationControls(FormToolkit toolkit,
			Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createLocaleLC_CTYPEControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT LOCALE LC_CTYPE");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createDegreeControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT DEGREE");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	protected void createDecfloatRoundingModeControls(FormToolkit toolkit, Composite tabContentParent) {
		toolkit.createLabel(tabContentParent, "CURRENT DECFLOAT ROUNDING MODE");
		Text text = toolkit.createText(tabContentParent, "");
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
	}

	/**
	 * SWT sends a ModifyEvent for each change to the text, whether typed or set through setText,
	 * so every keystroke produces one call here, with the changed Text as the event source.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		fireNotifyChange(e.getSource());
	}
}
