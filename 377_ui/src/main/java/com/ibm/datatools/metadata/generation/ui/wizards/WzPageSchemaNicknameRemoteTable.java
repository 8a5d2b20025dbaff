/*
 * Shows one row per remote table with the nickname schema and nickname name that will be generated
 * for it, and lets the user edit the last two columns through a TableEditCursor. getNextPage
 * drives both directions: on the first visit (empty table) it loads rows from the helper's
 * RemoteTableObject list, and later it writes the edited texts back into those objects by row
 * index. The table rows and the list must therefore keep the same order and length. A resize
 * listener divides the width 3:2:2 among the columns.
 */
package com.ibm.datatools.metadata.generation.ui.wizards;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.generation.ui.IHelpContextIds;
import com.ibm.datatools.metadata.generation.ui.RemoteTableObject;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page: Schema, Nickname and Remote Table name
 *
 */
public class WzPageSchemaNicknameRemoteTable extends WizardPage {

    /**
     * 3+2+2 = 7 partitions; for example 700 px usable gives 100 each, so remote table 300, schema
     * 200 and nickname 200-10=190.
     */
    private static final int REMOTE_TABLE_COLUMN_PARTITIONS = 3;
	private static final int SCHEMA_COLUMN_PARTITIONS = 2;
	private static final int NICKNAME_COLUMN_PARTITIONS = 2;

	private static final int TABLE_PARTITIONS = 
		REMOTE_TABLE_COLUMN_PARTITIONS +
		SCHEMA_COLUMN_PARTITIONS +
		NICKNAME_COLUMN_PARTITIONS;

	/**
	 * Unlike the summary page, only the nickname column is reduced by this amount.
	 */
	private static final int REDUCED_COL_WIDTH = 10;	//leave a little space for default 
	
    private static final String COLUMN_HEADER_REMOTETABLE = 
    	GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_REMOTETABLE;
    private static final String COLUMN_HEADER_SCHEMA = 
    	GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_SCHEMA;
    private static final String COLUMN_HEADER_NICKNAME = 
    	GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_NICKNAME;
    
    /**
     * Column indices matter: 0 is the read-only remote table, while 1 (schema) and 2 (nickname)
     * are the texts read back in getRemoteTableObjectData.
     */
    protected static String[] _headers = {
    				COLUMN_HEADER_REMOTETABLE, 
    			    COLUMN_HEADER_SCHEMA, 
    			    COLUMN_HEADER_NICKNAME};

    TableColumn _tableColumnRemoteTable;
    TableColumn _tableColumnSchema;
    TableColumn _tableColumnNickname;
    Table _table = null;
    private TableEditCursor _tableEditCursor = null;
    /**
     * A value of -1 means no resize event has been handled yet; the first one uses the table's
     * preferred width.
     */
    int _nAutoResizeTableWidth = -1;

    public WzPageSchemaNicknameRemoteTable(String sPageName) {
        super(sPageName,
                GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_TITLE,
						GeneratorsUIPlugin.getDefault().getImageDescriptor("generation_wiz")); //$NON-NLS-1$
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        initializeDialogUnits(composite);

		_table 	= createTable(composite);
		setPageComplete(true);
        setMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_MESSAGE);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, IHelpContextIds.HELP_GENERATE_WIZARD_PAGE_GEN_NICK);
        setControl(composite);
    }
	
	protected Table createTable(final Composite parent) {
		_table = new Table(parent, SWT.SINGLE | SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER| SWT.FULL_SELECTION);
		
		_table.setFont(parent.getFont());
		_table.setLinesVisible(true);
		_table.setHeaderVisible(true);
		_table.setLayoutData(GenWizardUtils.createFill(2));
		_table.getBounds();
		_table.getClientArea();

		// Each column starts at 150 px, and no initial resize call is made, so these widths hold
		// until the parent first reports a resize.
		_tableColumnRemoteTable = GenWizardUtils.createTableColumn(_table, _headers[0], 150);
		_tableColumnSchema  	= GenWizardUtils.createTableColumn(_table, _headers[1], 150);
		_tableColumnNickname 	= GenWizardUtils.createTableColumn(_table, _headers[2], 150);

		_tableEditCursor = new TableEditCursor(_table, 0, true, 2, 15);				
		_tableEditCursor.registerListners();

		// Column 0 is made non-editable, so only the schema and nickname cells can change, and
		// those are the only ones copied back to the model.
		_tableEditCursor.setEditableColumn(0, false);

		//table size will be set by the respective resize Listeners.
    		
		//add ControlListener to Parent container. Whenever Wizard's dialog is resized, this control will be 
		//informed to re-draw its table widget
		parent.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				Point preferredSize = _table.computeSize(-1, -1);
				Rectangle clientAreaComposite = parent.getClientArea();
				// After the first event the width follows the parent client area minus both table
				// borders.
				if (_nAutoResizeTableWidth == -1){//table is for the first time. 
					_nAutoResizeTableWidth = preferredSize.x - 2 * _table.getBorderWidth();
				}else{
					_nAutoResizeTableWidth = clientAreaComposite.width - 2 * _table.getBorderWidth();
				}
				// When the rows are taller than the visible area, the scrollbar width is
				// subtracted so the columns fit beside it.
				if (preferredSize.y > clientAreaComposite.height + _table.getHeaderHeight()) {
					//table should have vertical scrollbar
					Point vBarSize = _table.getVerticalBar().getSize();
					_nAutoResizeTableWidth -= vBarSize.x;
				}
				Point oldSize = _table.getSize();
				int nPartitionWidth = _nAutoResizeTableWidth/TABLE_PARTITIONS;		    		
				// When shrinking, the columns narrow before the table; when growing, the table
				// widens first.
				if (oldSize.x > clientAreaComposite.width) {
					//table is getting smaller so make the columns smaller first and then the table
					_tableColumnRemoteTable.setWidth(nPartitionWidth * REMOTE_TABLE_COLUMN_PARTITIONS);
					_tableColumnSchema.setWidth(nPartitionWidth * SCHEMA_COLUMN_PARTITIONS);
					_tableColumnNickname.setWidth(nPartitionWidth * NICKNAME_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
					_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
				} else {			
					//table is getting bigger so make the table bigger first and then the columns
					_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
					_tableColumnRemoteTable.setWidth(nPartitionWidth * REMOTE_TABLE_COLUMN_PARTITIONS);
					_tableColumnSchema.setWidth(nPartitionWidth * SCHEMA_COLUMN_PARTITIONS);
					_tableColumnNickname.setWidth(nPartitionWidth * NICKNAME_COLUMN_PARTITIONS - REDUCED_COL_WIDTH);
				}
			}
		});
		return _table;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// This is true from the start, because createControl marks the page complete.
		return isPageComplete();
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
        // Rows are loaded only once. On later visits the table keeps the user's edits, and they
        // are pushed into the model objects instead.
        if (_table.getItemCount() == 0) setRemoteTableObjectData();
        else getRemoteTableObjectData();
		// The cursor is placed on the first cell of the first row after the load or write-back.
		_tableEditCursor.selectCell(0, 0);
        return super.getNextPage();
    }

    /**
     * A null list returns with no rows, so the next getNextPage call finds an empty table and
     * tries loading again.
     */
    public void setRemoteTableObjectData() {  	
        GenerationHelperImpl genHelper = ((GenerationWizard)getWizard()).getGenHelper();
        List remoteTables = genHelper.getRemoteTableObjects();
        if (remoteTables == null) return;

        int nRows = remoteTables.size();
        for (int iX = 0; iX < nRows; iX++) {
        	RemoteTableObject objRemoteTable = (RemoteTableObject) remoteTables.get(iX);	        	
            String sRemoteTableName = objRemoteTable.getFullRemoteTableName();
            String sSchemaName = objRemoteTable.getNicknameSchemaName();
            String sNickName = objRemoteTable.getNicknameName();
            TableItem item = new TableItem(_table, SWT.NONE);
            // Only column 0 is drawn dark grey, which sets the read-only remote table name apart
            // from the editable cells.
            item.setForeground(0, Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
            item.setText(new String[] {sRemoteTableName, sSchemaName, sNickName});
        }
	}

    /**
     * Row iX is paired with list element iX, so the list must have no more entries than the table
     * has rows; SWT's getItem throws for an index out of range.
     */
    public void getRemoteTableObjectData() {  	
        GenerationHelperImpl genHelper = ((GenerationWizard)getWizard()).getGenHelper();
        List remoteTables = genHelper.getRemoteTableObjects();
        int nRows = remoteTables.size();
        for (int iX = 0; iX < nRows; iX++) {
        	TableItem tableItem = _table.getItem(iX);        	
        	RemoteTableObject objRemoteTable = (RemoteTableObject) remoteTables.get(iX);
        	Schema schema = objRemoteTable.getNicknameSchemaObj();
        	// Text index 1 holds the edited schema name, and index 2 holds the nickname.
        	schema.setName(tableItem.getText(1));
        	// The schema object is renamed in place and then set back on the same
        	// RemoteTableObject; the nickname is handled the same way below.
        	objRemoteTable.setNicknameSchemaObj(schema);
        	
        	LUWNickname nickname = objRemoteTable.getNicknameObj();
        	nickname.setName(tableItem.getText(2));
        	objRemoteTable.setNicknameObj(nickname);
        }
	}

}
