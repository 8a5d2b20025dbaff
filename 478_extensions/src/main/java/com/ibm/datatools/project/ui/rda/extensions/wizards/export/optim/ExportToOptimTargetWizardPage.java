/*
 * Builds the wizard's second page, which offers two radio choices for the target schema. "Same As
 * Source" has a schema field that is filled with the schema's name when the wizard's selection is
 * a Schema. "Select Target" has a schema field and a "..." button that calls onBrowseTargetSchema,
 * whose body is empty. The page stores none of its entries anywhere.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.export.optim;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ExportToOptimTargetWizardPage   extends WizardPage {
	private Text	schemaText;
	private Button	defaultTarget;
	private Button	selectTarget;

	public ExportToOptimTargetWizardPage() {
		super("Select Target");
		setTitle("Select Target");
		setDescription("Select target schema to export to");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {		
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		
		composite.setLayout(layout);
		
		// Three columns hold a label, a text field and a button; each radio button spans a whole
		// row.
		layout.numColumns = 3;
		
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL));
		
		//	default target option
		GridData gd = null;
		
		defaultTarget = new Button(composite, SWT.RADIO);
		defaultTarget.setText("Same As Source");
		// Both radio buttons share the same parent, so SWT treats them as one group: this one
		// starts selected, and choosing the other clears it.
		defaultTarget.setSelection(true);
		gd = new GridData();
		gd.horizontalSpan = 3;
		defaultTarget.setLayoutData(gd);
		
		Label label = new Label(composite,SWT.NONE);
		label.setText("Schema:");
		
		schemaText = new Text(composite, SWT.BORDER);
				
		// The cast assumes the owning wizard is an ExportToOptimWizard.
		EObject selobj = ((ExportToOptimWizard)getWizard()).getSelection();

		if (selobj != null ) {
			// Only a Schema selection fills the field in, so a Database selection leaves it empty.
			if (selobj instanceof Schema) {
				schemaText.setText(((Schema)selobj).getName());
			}
		}
			
		gd = new GridData(GridData.FILL_HORIZONTAL);
		
		// The field spans the two columns to the right of its label, since this row has no button.
		gd.horizontalSpan = 2;
		schemaText.setLayoutData(gd);
		
		//	select target option
		selectTarget = new Button(composite, SWT.RADIO);
		selectTarget.setText("Select Target");
		gd = new GridData();
		gd.horizontalSpan = 3;
		selectTarget.setLayoutData(gd);
		
		label = new Label(composite,SWT.NONE);
		label.setText("Schema:");
		schemaText = new Text(composite, SWT.BORDER);
		// This field takes one column, which leaves the third column for the browse button.
		gd = new GridData(GridData.FILL_HORIZONTAL);
		schemaText.setLayoutData(gd);
		
		Button browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText("...");
		browseButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
				onBrowseTargetSchema();				
			}
			
		});
		
		setControl(composite);
	}
	
	private void onBrowseTargetSchema() {
	}

}
