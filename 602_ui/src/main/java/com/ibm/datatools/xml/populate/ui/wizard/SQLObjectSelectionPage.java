/*
 * Abstract wizard page with a read-only text field above a tree of database objects; subclasses
 * decide what the tree holds, the field's label and how a tree selection is handled. createControl
 * builds the widgets once, and each time the page becomes visible, setVisible calls onEnterPage.
 * That method resolves the Database, either from the originally selected column or through the
 * associated project's connection profile, and stores it in the database field. It then asks the
 * subclass for a provider and a selection listener, which may read that field. The page starts
 * incomplete and goes back to incomplete whenever no database can be obtained.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public abstract class SQLObjectSelectionPage extends WizardPage {

	/**
	 * Filled by onEnterPage before getAvailableTablesTreeProvider is called, so subclasses can
	 * read it there; it stays null until the page is first shown.
	 */
	protected Database database;
	private Tree availableTablesTree;
	protected Text selectedObjectText;
	private TreeViewer availableTablesTreeViewer;
	/**
	 * The listener currently attached to the viewer, kept so the next entry to the page can detach
	 * it.
	 */
	private ISelectionChangedListener availableTablesSelectionListener;
	
	public SQLObjectSelectionPage(String pageName) {
		super(pageName);
		
		// Runs inside the constructor, before any subclass field initializers, so overrides must
		// use only inherited state.
		setPageTitleAndDescription();
		setPageComplete(false);
	}
	
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		
		GridLayout layout = new GridLayout();
		container.setLayout(layout);	
		layout.verticalSpacing = 9;
		
		Label label = new Label(container, SWT.NULL);
		label.setText(getSelectedObjectLabel());
		
		selectedObjectText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        selectedObjectText.setLayoutData(gd);
        // Display only; the subclass selection listeners set its text.
        selectedObjectText.setEditable(false);
        
        availableTablesTree = new Tree(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        
        GridData treeGridData = new GridData(GridData.FILL_BOTH);
        treeGridData.widthHint = 50;
        treeGridData.heightHint = 100;
        availableTablesTree.setLayoutData(treeGridData);
        
		// Schemas and tables always show an expand arrow without asking the content provider
		// whether they have children, and every other node shows none; the tree has no SWT.MULTI,
		// so only one node can be selected.
		availableTablesTreeViewer = new TreeViewer(availableTablesTree) {
			public boolean isExpandable(Object node) {
				boolean isExpandable = false;

				if (node instanceof Schema) {
					isExpandable = true;
				} else if (node instanceof Table) {
					isExpandable = true;
				}

				return isExpandable;
			}
		};

        setControl(container);
	}
	
	/**
	 * Resolves the database for the launch context and fills the tree.
	 * Returns false when no database or connection is available.
	 */
	protected boolean onEnterPage() {
		InsertXMLFilesWizard wizard = (InsertXMLFilesWizard) getWizard();
		InsertXMLFilesWizardState wizardState = wizard.getWizardState();
		
		// When launched from an XML column, the database is reached through column, table and
		// schema, with no connection step; the first selected element must be a Column.
		if (wizardState.getLaunchContext().equals(InsertXMLFilesWizardState.LaunchContext.xmlColumn)) {
			Column col = (Column) wizardState.getOriginalSelection().getFirstElement();
			database = col.getTable().getSchema().getDatabase();
		} else {
			IProject proj = ((InsertXMLFilesWizard)getWizard())
									.getWizardState().getAssociatedProject();
			
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
			
			// If the connection cannot be re-established, the page is marked incomplete and the
			// tree keeps whatever content it had before.
			if (!ConnectionProfileUIUtility.reestablishConnection(profile, false, true)) {
				setPageComplete(false);
				return false;
			}
			
			database = ProjectHelper.getDatabase(proj);
		}

		// Either branch can end with no database, for example a project whose model cannot be
		// loaded.
		if (database == null) {
			setPageComplete(false);
			return false;
		}

		AvailableTablesTreeProvider provider = getAvailableTablesTreeProvider();
  	
		availableTablesTreeViewer.setContentProvider(provider);
		availableTablesTreeViewer.setLabelProvider(provider);
		// The provider is also the input, so it supplies its own root elements.
		availableTablesTreeViewer.setInput(provider);
		
		// This runs on every entry to the page, so the listener added on the previous visit is
		// removed before the new one is added.
		if (availableTablesSelectionListener != null) {
			availableTablesTreeViewer.removeSelectionChangedListener(availableTablesSelectionListener);
		}
		availableTablesSelectionListener = getAvailableTablesTreeProviderSelectionListener();
		availableTablesTreeViewer.addSelectionChangedListener(
				availableTablesSelectionListener);
		
		return true;
	}
	
	protected abstract AvailableTablesTreeProvider getAvailableTablesTreeProvider();
	
	protected abstract ISelectionChangedListener getAvailableTablesTreeProviderSelectionListener();
	
	protected abstract String getSelectedObjectLabel();
	
	protected abstract void setPageTitleAndDescription();
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	
		if (visible) {
			// The result is ignored; a failed entry shows only as an incomplete page. Hiding the
			// page does nothing extra.
			onEnterPage();
		}
	}

}
