/*
 * Start page for the dimensional logical model wizard, which reuses the inherited page and swaps
 * in dimensional titles and texts. After the base page fills the template table, the first row is
 * relabeled. When a template is selected, the description shows the dimensional text instead of
 * the base one.
 */
package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.wizards.NewLogicalModelWizardPage;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;

public class NewDimensionalLogicalModelWizardPage extends
		NewLogicalModelWizardPage {

	public NewDimensionalLogicalModelWizardPage(ISelection selection) {
		super(selection);
		
		setTitle(ResourceLoader.NEW_DIMENSIONAL_LOGICAL_MODEL);
		setDescription(ResourceLoader.DIMENSIONAL_LOGICAL_MODEL_DESC);
	}
	
	protected void updateTemplates(TreeItem item, Table templateTable) {
		super.updateTemplates(item, templateTable);
		
		// Only the first template row is renamed, and an empty table is left as it is.
		if (templateTable.getItemCount() > 0) {
			TableItem templItem = templateTable.getItem(0);
			templItem.setText(ResourceLoader.EMPTY_DIMENSIONAL_LOGICAL_MODEL);
		}
	}
	
	protected void updateDescription() {
		super.updateDescription();
		TableItem[] items = templateControl.getSelection();
		if (items.length > 0) {
			if (getSelectedTemplate() != null) {
				descriptionControl.setText(ResourceLoader.DIMENSIONAL_LOGICAL_MODEL_DESC);
			}
		}
	}
}
