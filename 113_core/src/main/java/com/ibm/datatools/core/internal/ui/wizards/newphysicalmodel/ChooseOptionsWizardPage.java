/*
 * Builds a wizard page of model options: an overview-diagram checkbox, plus a group holding
 * implicit primary keys, implicit relationships and a comma-separated list of column names to
 * ignore. The label and text field for those names start disabled. A selection listener enables
 * them only while the implicit-relationships box is checked. Callers read the choices through the
 * getters, and the boolean getters return true before createControl has built their boxes.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ChooseOptionsWizardPage extends WizardPage {

	private Button overviewCheckbox;
	private Button implicitRelationshipsCheckbox;
	private Button implicitPKCheckbox;
	private Label columnsToIgnoreLabel;
	private Text columnsToIgnoreTextField;

	public ChooseOptionsWizardPage(String pageName) {
		
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_OptionsPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_OptionsPage_description);
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialog.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.core.ui.infopop.physical_wiz_options"); //$NON-NLS-1$

		Group group = new Group(composite, SWT.NULL);
		group.setLayout(new GridLayout());
		group.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_group);

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		group.setLayoutData(gd);
		
		overviewCheckbox = new Button(group, SWT.CHECK);
		overviewCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_overviewCheckbox);
		overviewCheckbox.setLayoutData(new GridData());
		
		Group relationshipGroup = new Group(composite, SWT.FLAT);
		relationshipGroup.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_implicitGroup);
		relationshipGroup.setLayout(new GridLayout(1, true));
		relationshipGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		implicitPKCheckbox = new Button(relationshipGroup, SWT.CHECK);
		implicitPKCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_implicitPKCheckbox);
		implicitPKCheckbox.setLayoutData(new GridData()); 
		
		implicitRelationshipsCheckbox = new Button(relationshipGroup, SWT.CHECK);
		implicitRelationshipsCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_implicitRelationshipsCheckbox);
		implicitRelationshipsCheckbox.setLayoutData(new GridData()); 

		// The columns-to-ignore field only applies when implicit relationships are chosen
		implicitRelationshipsCheckbox.addSelectionListener(new SelectionListener() {
			// Both selection callbacks end here, so either kind of selection event brings the
			// label and field in line with the checkbox.
			public void widgetDefaultSelected(SelectionEvent e) {
				boolean enableColumnsToIgnore = implicitRelationshipsCheckbox.getSelection();
				columnsToIgnoreLabel.setEnabled(enableColumnsToIgnore);
				columnsToIgnoreTextField.setEnabled(enableColumnsToIgnore);
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		
		// These widgets are created after the listener is registered; the listener reads the
		// fields only when it fires, and by then they are set.
		columnsToIgnoreLabel = new Label(relationshipGroup, SWT.NONE);
		columnsToIgnoreLabel.setText(ResourceLoader.NewPhysicalModelWizard_OptionsPage_columnsToIgnoreLabel);
		columnsToIgnoreLabel.setEnabled(false);
		
		columnsToIgnoreTextField = new Text(relationshipGroup, SWT.BORDER);
		columnsToIgnoreTextField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		columnsToIgnoreTextField.setEnabled(false);
		
		setControl(composite);
	}

	/**
	 * Return 'true' if overview diagram option is chosen.
	 */
	public boolean isOverviewDiagramIncluded() {
		
		// Returns true when createControl has not yet run.
		boolean isIncluded = true;
		if (overviewCheckbox != null)
			isIncluded = overviewCheckbox.getSelection();
		return isIncluded;
	}
	
	/**
	 * Return 'true' if implicit relationships should be applied.
	 */
	public boolean isImplicitRelationshipsIncluded() {
		
		// Uses the same default-to-true rule as isOverviewDiagramIncluded.
		boolean isIncluded = true;
		if (implicitRelationshipsCheckbox != null)
			isIncluded = implicitRelationshipsCheckbox.getSelection();
		return isIncluded;
	}
	
	/**
	 * If 'true' is returned then implicit primary keys are applied.
	 */
	public boolean isImplicitPKsIncluded(){
		// Uses the same default-to-true rule as the other boolean getters.
		boolean isIncluded = true;
		if (implicitPKCheckbox != null)
			isIncluded = implicitPKCheckbox.getSelection();
		return isIncluded;
	}
	
	/**
	 * Splits the field text on commas, trims each piece and drops empty ones. For example, " ID,
	 * ,CREATED_BY " yields [ID, CREATED_BY] and an empty field yields an empty list. The text is
	 * read whether or not the field is enabled, and createControl must have run because the field
	 * is used without a null check.
	 */
	public List<String> getColumnNamesToIgnore() {
		List<String> retVal = new ArrayList<String>();
		String columnNameString = columnsToIgnoreTextField.getText();
		if (columnNameString != null) {
			String[] columnNames = columnNameString.split(","); //$NON-NLS-1$
			for (int i = 0; i < columnNames.length; ++ i) {
				String columnName = columnNames[i].trim();
				if (columnName.length()  > 0) {
					retVal.add(columnName);
				}
			}
			return retVal;
		}
		else {
			return retVal;
		}
	}
	
}
