/*
 * Page for optionally picking a DB2 XML schema: the tree is built with the provider's flag set to
 * true, and only a DB2XMLSchema counts as a choice. Choosing one stores it in the wizard state and
 * shows its name. Any other selection clears both, but the page stays complete, so the wizard can
 * go on without a schema.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.xml.populate.ui.Messages;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class XMLSchemaSelectionPage extends SQLObjectSelectionPage {
	
	public XMLSchemaSelectionPage(String pageName) {
		super(pageName);
		
		// Overrides the incomplete state set by the super constructor, because a schema is not
		// required.
		setPageComplete(true);
	}

	protected AvailableTablesTreeProvider getAvailableTablesTreeProvider() {
		return new AvailableTablesTreeProvider(database.getSchemas(), database, true);
	}
	
	protected ISelectionChangedListener getAvailableTablesTreeProviderSelectionListener() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				 
				Object treeSel = selection.getFirstElement();
				
				if (treeSel instanceof DB2XMLSchema) {
					((InsertXMLFilesWizard)getWizard()).getWizardState()
						.setSelectedXMLSchema((DB2XMLSchema)treeSel);
					selectedObjectText.setText(((DB2XMLSchema)treeSel).getName());
					
					setPageComplete(true);
				} else {
					((InsertXMLFilesWizard)getWizard()).getWizardState()
						.setSelectedXMLSchema(null);
					// Completeness is left as it is, so clearing the schema never blocks the
					// wizard.
					selectedObjectText.setText("");  
				}
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.xml.populate.ui.wizard.SQLObjectSelectionPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
			
		PlatformUI.getWorkbench().getHelpSystem().
			setHelp(getControl(), 
				"com.ibm.datatools.xml.populate.ui.xml_schema_selection");
	}
	
	protected String getSelectedObjectLabel() {
		return Messages.XMLSchemaSelectionPage_selectedSchemaLabel;
	}
	
	protected void setPageTitleAndDescription() {
		setTitle(Messages.XMLSchemaSelectionPage_title);
		setDescription(Messages.XMLSchemaSelectionPage_description);
	}
}
