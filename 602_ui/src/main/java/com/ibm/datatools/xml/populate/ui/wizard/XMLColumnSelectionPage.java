/*
 * Page for picking the XML column that receives the files: the tree is built from the database's
 * schemas, and only a Column counts as a valid choice. Choosing a column stores it in the wizard
 * state, shows its name, clears the error and completes the page. Any other selection undoes all
 * of that, so the page stays incomplete and shows the error until a column is chosen.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.xml.populate.ui.Messages;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class XMLColumnSelectionPage extends SQLObjectSelectionPage {

	public XMLColumnSelectionPage(String pageName) {
		super(pageName);
		
		// The super constructor has already marked the page incomplete, so the page opens showing
		// this message until a column is picked.
		setErrorMessage(Messages.XMLColumnSelectionPage_pageErrorMessage);
	}

	protected AvailableTablesTreeProvider getAvailableTablesTreeProvider() {
		// Not null here, because onEnterPage returns before building the provider when no database
		// was found.
		return new AvailableTablesTreeProvider(database.getSchemas(), database, false);
	}
	
	protected ISelectionChangedListener getAvailableTablesTreeProviderSelectionListener() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				
				// The tree is single-select, so the first element is the whole selection.
				Object treeSel = selection.getFirstElement();
				
				if (treeSel instanceof Column) {
					((InsertXMLFilesWizard)getWizard()).getWizardState()
						.setSelectedColumn((Column)treeSel);
					selectedObjectText.setText(((Column)treeSel).getName());
					
					setErrorMessage(null);
					setPageComplete(true);
				} else {
					((InsertXMLFilesWizard)getWizard()).getWizardState()
						.setSelectedColumn(null);
					// Selecting a schema, a table or nothing also drops any earlier column from
					// the wizard state, so the state never holds a column that is not shown.
					selectedObjectText.setText("");
					
					setErrorMessage(Messages.XMLColumnSelectionPage_pageErrorMessage);
					setPageComplete(false);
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
					"com.ibm.datatools.xml.populate.ui.xml_column_selection");
	}
	
	protected String getSelectedObjectLabel() {
		return Messages.XMLColumnSelectionPage_selectedColumnLabel;
	}
	
	protected void setPageTitleAndDescription() {
		setTitle(Messages.XMLColumnSelectionPage_title);
	 	setDescription(Messages.XMLColumnSelectionPage_description);
	}
}
