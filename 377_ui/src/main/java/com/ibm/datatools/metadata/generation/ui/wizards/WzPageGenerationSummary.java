/*
 * Builds the last wizard page, which shows the generated script in a read-only text box and lists
 * the objects to be generated in a three-column table (schema, name, type). createControl only
 * lays out the widgets. Columns get their widths from resizeTable, which runs once at creation and
 * again on every parent resize and splits the width 2:2:1. Content is loaded only in getNextPage,
 * which clears the table and reads the generated query, nickname rows and view rows from the
 * wizard's GenerationHelperImpl.
 */
package com.ibm.datatools.metadata.generation.ui.wizards;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.generation.ui.IHelpContextIds;
import com.ibm.datatools.metadata.generation.ui.RemoteTableObject;
import com.ibm.datatools.metadata.generation.ui.ViewObject;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page: Generation Summary 
 */

public class WzPageGenerationSummary extends WizardPage {

	
	/**
	 * Column widths are shares of the usable width, 2+2+1 = 5 partitions in total; for example 500
	 * px usable gives a partition of 100, so schema 200-9=191, name 191 and type 100-9=91.
	 */
	private static final int SCHEMA_COLUMN_PARTITIONS = 2;
	private static final int NAME_COLUMN_PARTITIONS = 2;
	private static final int TYPE_COLUMN_PARTITIONS = 1;
	
	private static final int TABLE_PARTITIONS = 
		SCHEMA_COLUMN_PARTITIONS +
		NAME_COLUMN_PARTITIONS +
		TYPE_COLUMN_PARTITIONS;
	
	/**
	 * This amount is taken off every column, so the three columns together stay 27 px narrower
	 * than the computed width.
	 */
	private static final int REDUCED_COL_WIDTH = 9;	//leave a little space for default 
	

	private static final String COLUMN_HEADER_SCHEMA = 
		GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_SCHEMA;
	
	private static final String COLUMN_HEADER_NAME = 
		GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_NAME;
	
	private static final String COLUMN_HEADER_TYPE = 
		GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_TYPE;
	
	/**
	 * The order must match the column creation order in createSummaryTable and the three-element
	 * text arrays built in getNextPage.
	 */
	protected static String[] _headers = {
					COLUMN_HEADER_SCHEMA, 
							COLUMN_HEADER_NAME, 
							COLUMN_HEADER_TYPE}; 

	TableColumn _tableColumnSchema;
	TableColumn _tableColumnName;
	TableColumn _tableColumnType;
	
	Table _table = null; 
	private TableEditCursor _tableEditCursor = null;
	/**
	 * A value of -1 marks that resizeTable has not run yet, so its first call measures the table's
	 * preferred width instead of the parent's client area.
	 */
	int _nAutoResizeTableWidth = -1;

	private Text _txtGeneratedScript = null;
	
	protected WzPageGenerationSummary(String pageName) {
		super(pageName,
				GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_TITLE,
				GeneratorsUIPlugin.getDefault().getImageDescriptor("generation_wiz")); //$NON-NLS-1$
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(final Composite parent) {
		
		// A single-column grid stacks the label, script text, spacer, label and table from top to
		// bottom.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));		
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		initializeDialogUnits(composite);
		
		Label lblGeneratedScript = new Label(composite, SWT.NONE);
		lblGeneratedScript.setText(
		        GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_GENERATED_SCRIPT_TITLE);
		createGeneratedScriptTextControl(composite);
		// This empty label only adds vertical space between the script box and the objects table.
		new Label(composite, SWT.NONE);		
		
		Label lblGeneratedObjects = new Label(composite, SWT.NONE);
		lblGeneratedObjects.setText(
		        GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_GENERATED_OBJECTS_TITLE);
		_table = createSummaryTable(composite);
		
		// The page has nothing to validate, so it is complete as soon as it is built.
		setPageComplete(true);

		setMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_MESSAGE);		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
		                composite, 
		                IHelpContextIds.HELP_GENERATE_WIZARD_PAGE_GEN_SUMMARY);
		setControl(composite);
	}				

	/**
	 * @param composite
	 */
	private void createGeneratedScriptTextControl(Composite composite) {

		_txtGeneratedScript = new Text(composite, SWT.BORDER 
                | SWT.MULTI | SWT.V_SCROLL
                | SWT.H_SCROLL);
		_txtGeneratedScript.setEditable(false);
		// This placeholder stays until getNextPage finds a non-null generated query.
		_txtGeneratedScript.setText(" "); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.FILL_BOTH);
		// The text box asks for a height of 50 px and then grows with the fill layout.
		gridData.heightHint = 50;
		_txtGeneratedScript.setLayoutData(gridData);
		
	}
	

	private Table createSummaryTable(final Composite parent) {
		_table = new Table(parent, SWT.SINGLE | SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER| SWT.FULL_SELECTION);
		
		_table.setFont(parent.getFont());
		_table.setLinesVisible(true);
		_table.setHeaderVisible(true);
		_table.setLayoutData(GenWizardUtils.createFill(2));
		_table.getBounds();
		_table.getClientArea();
		_table.setForeground(_table.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));

		// The columns start at width 0, and resizeTable below assigns their real widths.
		_tableColumnSchema = GenWizardUtils.createTableColumn(_table, _headers[0], 0);
		_tableColumnName  = GenWizardUtils.createTableColumn(_table, _headers[1], 0);
		_tableColumnType  = GenWizardUtils.createTableColumn(_table, _headers[2], 0);

		// getNextPage calls selectCell on this cursor after the rows are refilled.
		_tableEditCursor = new TableEditCursor(_table, 0, false, 2, 15);
		_tableEditCursor.registerListners();

		//table size will be set by the respective resize Listeners.
		resizeTable(parent);
    		
		//add ControlListener to Parent container. Whenever Wizard's dialog is resized, this control will be 
		//informed to re-draw its table widget
		parent.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
			    resizeTable(parent);
			}
		});
		return _table;
	}

	/**
	 * Works out the usable width (border and, if needed, the vertical scrollbar removed), divides
	 * it into TABLE_PARTITIONS and sets each column to its share minus REDUCED_COL_WIDTH; integer
	 * division drops the remainder, e.g. 581/5 = 116 with 1 px lost.
	 */
	public void resizeTable(Composite parent) {
		Point preferredSize = _table.computeSize(-1, -1);
		Rectangle clientAreaComposite = parent.getClientArea();
		// After the first call the width follows the parent, e.g. a client width of 600 and a
		// border of 1 give 600-2 = 598.
		if (_nAutoResizeTableWidth == -1){//table is for the first time. 
			_nAutoResizeTableWidth = preferredSize.x - 2 * _table.getBorderWidth();
		}else{
			_nAutoResizeTableWidth = clientAreaComposite.width - 2 * _table.getBorderWidth();
		}
		// Rows taller than the visible area mean a scrollbar will show, so its width is removed,
		// e.g. 598-17 = 581.
		if (preferredSize.y > clientAreaComposite.height + _table.getHeaderHeight()) {
			//table should have vertical scrollbar
			Point vBarSize = _table.getVerticalBar().getSize();
			_nAutoResizeTableWidth -= vBarSize.x;
		}
		Point oldSize = _table.getSize();
		int nPartitionWidth = _nAutoResizeTableWidth/TABLE_PARTITIONS;		    		
		// The order depends on direction: when shrinking, columns narrow before the table, and
		// when growing, the table widens first, so columns never exceed the table during the
		// change.
		if (oldSize.x > clientAreaComposite.width) {
			//table is getting smaller so make the columns smaller first and then the table
			_tableColumnSchema.setWidth(nPartitionWidth * SCHEMA_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
			_tableColumnName.setWidth(nPartitionWidth * NAME_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
			_tableColumnType.setWidth(nPartitionWidth * TYPE_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);			
			_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
		} else {			
			//table is getting bigger so make the table bigger first and then the columns
			_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
			_tableColumnSchema.setWidth(nPartitionWidth * SCHEMA_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
			_tableColumnName.setWidth(nPartitionWidth * NAME_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
			_tableColumnType.setWidth(nPartitionWidth * TYPE_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
		}
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		return super.isPageComplete();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		return super.canFlipToNextPage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {
		return super.getPreviousPage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// Rows are rebuilt on every call, so returning to this page and pressing Next again does
		// not duplicate entries.
		_table.removeAll();				
		GenerationHelperImpl genHelper = ((GenerationWizard)getWizard()).getGenHelper();

		// Generated Query
		String sGeneratedQuery = genHelper.getGeneratedQuery();
		// A null query leaves the previous text, or the single-space placeholder, in place.
		if (sGeneratedQuery != null) _txtGeneratedScript.setText(sGeneratedQuery);

		// Fill in Nickname info in the table
		String sTypeNickname = GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_FIELD_TYPE_NICKNAME;
		// Nickname rows appear only for a federated deployment platform; unlike the nickname page,
		// this list is used without a null check.
		if (genHelper.getDeploymentPlatform().isFederated()){						
			List remoteTables = genHelper.getRemoteTableObjects();		        
	        int nRows = remoteTables.size();
	        for (int iX = 0; iX < nRows; iX++) {
	        	RemoteTableObject objRemoteTable = (RemoteTableObject) remoteTables.get(iX);	        	
	            String sSchemaName = objRemoteTable.getNicknameSchemaName();
	            String sNickName = objRemoteTable.getNicknameName();
	            TableItem item = new TableItem(_table, SWT.NONE);	            
	            item.setText(new String[] {sSchemaName, sNickName, sTypeNickname});
	        }		
		}    	

		// Fill in View info in the table
		String sTypeView = GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_FIELD_TYPE_VIEW;
		// View rows come after any nickname rows and are added only when view creation is turned
		// on.
		if (genHelper.isCreateView()){		    
			List viewObjects = genHelper.getViewObjects();
	        int nRows = viewObjects.size();
	        for (int iX = 0; iX < nRows; iX++) {
	        	ViewObject viewObject = (ViewObject) viewObjects.get(iX);	        	
	            String sSchemaName = viewObject.getViewSchema().getName();
	            String sView = viewObject.getView().getName();
	            TableItem item = new TableItem(_table, SWT.NONE);	            
	            item.setText(new String[] {sSchemaName, sView, sTypeView});
	        }			
		}    		
		
		// This puts the cursor on row 0, column 0 of the refilled table.
		_tableEditCursor.selectCell(0, 0);
		// The summary is built as a side effect of asking for the next page; the page returned is
		// the inherited one, unchanged.
		return super.getNextPage();
	}

}
