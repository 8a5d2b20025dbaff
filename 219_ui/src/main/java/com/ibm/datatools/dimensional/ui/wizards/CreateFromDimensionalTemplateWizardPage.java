/*
 * Adapts the core template-selection wizard page to dimensional physical models by relabeling what
 * the superclass produces. Both overrides call the superclass first and then patch its output, so
 * they rely on the superclass having already filled the template table and the description
 * control.
 */
package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.CreateFromTemplateWizardPage;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Template selection page for creating Dimensional models.
 */
public class CreateFromDimensionalTemplateWizardPage extends CreateFromTemplateWizardPage {


	/**
	 * Constructor
	 * 
	 * @param pageName
	 * @param selection
	 */
	public CreateFromDimensionalTemplateWizardPage(String pageName, ISelection selection) {
		super(pageName, selection);
	}


	protected void updateTemplates(TreeItem rootTItem, Table templateTable ) {
		super.updateTemplates(rootTItem, templateTable);
		//Replace EmptyModelName with a dimensional corollary
		if (templateTable.getItemCount() > 0) {
			TableItem first = templateTable.getItem(0);
			first.setText(ResourceLoader.EMPTY_DIMENSIONAL_PHYSICAL_MODEL);
		}
	}

	protected void updateDescription() {
		super.updateDescription();
		// Only the core default description is kept as is; any other text, such as a selected
		// template's own description, is replaced by the single dimensional description.
		if (!this.descriptionControl.getText().equals(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.NewPhysicalModelWizard_TemplatePage_defaultDesciptionText)) {
			this.descriptionControl.setText(ResourceLoader.DIMENSIONAL_PHYSICAL_MODEL_DESC);
		}		
	}
}
