/*
 * A one-check-box property page that controls whether generated SQL omits the schema, backed by
 * the project's generate-schema setting. The box is shown checked when the project does not
 * generate the schema, and performOk stores the inverse of the box.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class DatabaseDevelopmentSQLQueryPage extends PropertyPage {

	private Button generateSchemaButton;
	
	public DatabaseDevelopmentSQLQueryPage() {
	}
	
	/*
	 * Creates the content that is displayed in this property page.
	 */
	protected Control createContents(Composite parent){
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());
		addSchemaField(composite);

		return composite;
	}
	
	private void addSchemaField(Composite parent) {
		// A checked box means "omit schema", so its state is always the inverse of the project's
		// generate-schema flag.
		generateSchemaButton = new Button(parent, SWT.NONE | SWT.CHECK
				| SWT.LEFT);
		generateSchemaButton
				.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_OMIT_SCHEMA);

		IProject proj = getProject();
		// When the element is neither kind of project, the box starts unchecked.
		if (proj != null) {
			generateSchemaButton
					.setSelection(!ProjectHelper.isGenerateSchema(proj));
		}
	}
	
	public IProject getProject() {
		IProject proj = null;
		if (getElement() instanceof IProject) {
			proj = (IProject) getElement();
		} else if (getElement() instanceof IDatabaseDevelopmentProject) {
			IDatabaseDevelopmentProject ddProj = (IDatabaseDevelopmentProject) getElement();
			proj = ddProj.getProject();
		}
		return proj;
	}

	public boolean performOk() {
		IProject proj = this.getProject();
		ProjectHelper.setGenerateSchema(proj, !generateSchemaButton
				.getSelection());
		return true;
	}
	
    protected void performDefaults() {
        super.performDefaults();
        // Unchecked means the schema is generated; this changes only the widget and is saved only
        // on OK.
        generateSchemaButton.setSelection(false);
    }

}
