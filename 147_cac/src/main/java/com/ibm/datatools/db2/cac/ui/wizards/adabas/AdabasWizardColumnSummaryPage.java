/*
 * Acts as the final page of the table-only flow, showing the Adabas columns from the column update
 * page in a seven-column table. At finish it composes add commands for those columns and for the
 * selection page's indexes. Its viewer input is the update page's own column vector, refreshed
 * each time the page is shown. performFinish relies on the wizard and tableViewer fields set in
 * createControl. AdabasWizard.createModelElements calls performFinish in both flows, so those
 * fields must be set before finish in either flow.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.providers.AdabasTableContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.AdabasTableLabelProvider;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AdabasWizardColumnSummaryPage extends WizardPage
{

	private TableViewer tableViewer = null;
	private Table table = null;
	/**
	 * Set in createControl; performFinish dereferences it, so the controls must be created before
	 * finish.
	 */
	private AdabasWizard wizard = null;

	public AdabasWizardColumnSummaryPage(String pageName)
	{
		super(pageName);
		this.setDescription(Messages.AdabasWizardColumnSummaryPage_0); 
		// The page needs no input and is marked complete at once. AdabasWizard.canFinish does not
		// consult it in any case.
		setPageComplete(true);
	}

	/**
	 * Constructor for AdabasWizardColumnSummaryPage.
	 * 
	 * @param pageName
	 */
	public AdabasWizardColumnSummaryPage(String pageName, String title,
			ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	/**
	 * Creation of SWT controls.
	 * 
	 * @param parent Composite
	 */
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);

		this.wizard = (AdabasWizard) this.getWizard();

		// Table
		table = new Table(container, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setBackground(parent.getDisplay().getSystemColor(35));

		GridData objGridData = new GridData(GridData.FILL_BOTH);
		objGridData.heightHint = 45;
		table.setLayoutData(objGridData);

		// Column 1
		TableColumn objTableColumn = new TableColumn(table, SWT.NONE);
		// Headings come from ClassicConstants.ADABAS_HEADINGS indexes 0 to 6. The label provider
		// fills the columns by the same positions.
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[0]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(130);

		// Column 2
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[1]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(100);

		// Column 3
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[2]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(70);

		// Column 4
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[3]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(80);

		// Column 5
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[4]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(70);

		// Column 6
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[5]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(40);

		// Column 7
		objTableColumn = new TableColumn(table, SWT.NONE);
		objTableColumn.setText(ClassicConstants.ADABAS_HEADINGS[6]);
		objTableColumn.setAlignment(SWT.LEFT);
		objTableColumn.setResizable(true);
		objTableColumn.setWidth(40);

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new AdabasTableContentProvider());
		// The local variable shadows the wizard field but holds the same object returned by
		// getWizard.
		AdabasWizard wizard = (AdabasWizard) this.getWizard();
		tableViewer.setLabelProvider(new AdabasTableLabelProvider(wizard));
		tableViewer.setUseHashlookup(true);

		// The input is the vector from the update page. performFinish reads it back with getInput,
		// so the columns added are exactly the ones the viewer holds.
		tableViewer.setInput(wizard.getAdabasWizardColumnUpdatePage()
				.getAdabasColumns());

		setControl(container);
	}

	/*
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible)
	{
		if(visible)
		{
			try
			{
				// Refresh the viewer so the data being displayed is current.
				tableViewer.refresh();

				// The title is set on each show. Any failure from refresh is shown as the page
				// error and logged.
				setTitle(Messages.TableCopybookSummaryPage_7);
			}
			catch (Exception e)
			{
				updateError(e.toString());
				LogUtils.getInstance().writeTrace( e.getMessage(), e );
			}
		}

		super.setVisible(visible);
	}
	
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, CACSchema schema, CACTable newTable, IProgressMonitor monitor)
	{
		try
		{
			CACAdabasColumn cacColumn = null;
			CACIndex cacIndex = null;

			// When the selection page reports a B-tree selection update, the update page rebuilds
			// its view first, so the columns read below reflect that selection.
			if(wizard.getAdabasWizardColumnSelectionPage().isBTreeSelectionUpdate())
			{
				wizard.getAdabasWizardColumnUpdatePage().refreshTableView();
			}

			Vector vIndexes = wizard.getAdabasWizardColumnSelectionPage().getIndexes();
			Vector vColumns = (Vector) tableViewer.getInput();
			// Each column gets its own AddCommand on newTable, labelled with its position and
			// reported as 100 progress units.
			for(int i = 0; i < vColumns.size(); i++)
			{
				cacColumn = (CACAdabasColumn) vColumns.get(i);
				cmd.compose(new AddCommand("Add Col" + i, newTable, //$NON-NLS-1$
						SQLTablesPackage.eINSTANCE.getTable_Columns(),
						cacColumn));
				monitor.worked(100);
			}
			
			// Index names use the table name, cut to 12 characters when its trimmed length exceeds
			// 12, plus "_IDX". For example, CUSTOMERMASTER01 becomes CUSTOMERMAST_IDX, and with
			// two indexes CUSTOMERMAST_IDX1 and CUSTOMERMAST_IDX2; a single index keeps no number.
			if (vIndexes.size() > 0) {
				String indexName = newTable.getName();
				if (indexName.trim().length() > 12)
					indexName = indexName.substring(0, 12);
				indexName = indexName + "_IDX"; //$NON-NLS-1$
				for (int i=0; i<vIndexes.size(); i++) {
				    cacIndex = (CACIndex)vIndexes.get(i);
				    if (vIndexes.size() > 1)
				    	cacIndex.setName(indexName + (new Integer(i+1).toString()));
					else
						cacIndex.setName(indexName);
				    // Each index is composed twice, once into the table's index list and once into
				    // the schema's indices, at 10 progress units per index.
				    cmd.compose(
				    		new AddCommand("add index 2 table", //$NON-NLS-1$
				    				newTable,
				    				SQLTablesPackage.eINSTANCE.getTable_Index(), cacIndex));
				    cmd.compose(new AddCommand("add index 2 schema", //$NON-NLS-1$
				    		schema,
				    		SQLSchemaPackage.eINSTANCE.getSchema_Indices(), cacIndex));
					monitor.worked(10);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception is shown on the page and logged, and null is returned. The wizard then
			// skips the view and executes nothing.
			updateError(e.toString());
			LogUtils.getInstance().writeTrace( e.getMessage(), e );
			cmd = null;
		}
		return cmd;
	}
	/**
	 * Reusable method to display a wizard error message.
	 * 
	 * @param message String
	 */
	private void updateError(String message)
	{
		// Showing an error clears any normal message so that only the error is displayed.
		setErrorMessage(message);
		setMessage(null);
	}

	/**
	 * Reusable method to display a wizard message.
	 * 
	 * @param message String
	 */
	private void updateMessage(String message)
	{
		setMessage(message);
		setErrorMessage(null);
	}

	/**
	 * Gets the current state.
	 * 
	 * @return boolean
	 */
	protected boolean isCurrentPage()
	{
		return super.isCurrentPage();
	}

}
