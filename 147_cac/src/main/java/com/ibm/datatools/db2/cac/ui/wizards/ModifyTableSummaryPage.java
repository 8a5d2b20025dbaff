/*
 * Builds a wizard page that previews a CAC table's columns merged with columns generated from a
 * chosen copybook, and on finish applies that merge to the model. Each time the page is shown,
 * setVisible picks a path by the table's DBMS type value and rebuilds two shared vectors:
 * vNewColumns, the CACColumn objects made by recursively walking the checked copybook tree, and
 * vElements, the text rows the table viewer shows for existing and new columns. hColumns records
 * names already in use, so duplicates get numbered suffixes. performFinish turns vNewColumns into
 * add, remove and set commands inside one composite transactional command, so setVisible(true)
 * must have run before it.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.pl1.parser.PLIClassicElement;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.providers.ModifyTableLabelProvider;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The owning wizard must be a ModifyTableFromCopybookWizard; every init and finish method casts
 * getWizard() to it and reads its first page and copybook page for the user's choices.
 */
public class ModifyTableSummaryPage extends WizardPage 
{
    /**
     * Selectors passed to initTableSelectedElements and initNewColumns to choose which CACColumn
     * subclass is created and which extra cells a row gets; they are separate from the DBMS type
     * values tested in the switch statements.
     */
    private static final int IDMS_COLUMN = 0; 
    private static final int IMS_COLUMN = 1; 
    private static final int CLASSIC_COLUMN = 2; 
    private TableViewer tableViewer = null;
    private Table table = null;

    private CACTable cacTable = null;
    /**
     * Display rows, one inner Vector per table row; cell 0 holds ClassicConstants.NEW_ICON for a
     * generated column or null for an existing one, then text cells whose order depends on the
     * layout. This same Vector instance is the viewer input, so it is cleared and refilled in
     * place rather than replaced.
     */
    private Vector vElements = new Vector/*<Vector<String>>*/();
    /**
     * Columns generated from the checked copybook elements, in traversal order; created anew on
     * each setVisible(true) and later inserted into the table by the performFinish methods, so the
     * page must have been shown before finishing.
     */
    private Vector/*<CACColumn>*/ vNewColumns = null;
    /**
     * Base offset added to the copybook offset of top-level new columns; it is 0 unless existing
     * columns are kept, and then it is either the end of the last relevant existing column or the
     * offset typed on the first page.
     */
    private int iStartingOffset;
    
    //check if the column name already exist
    Hashtable/*<String, CACColumn>*/ hColumns = new Hashtable();

    /**
     * constructor with paremeters.
     */    
    public ModifyTableSummaryPage(CACTable table){
        //call the super constructor with page name only.
        super("ModifyTableSummaryPage");
        
        //set the Title and Description from Resource Bundles.
        setTitle(NLS.bind
               (Messages.ModifyTableFirstPage_1, new Object[] {
                    table.getSchema().getName() + "." + table.getName(), 
                        table.getDbmsType().getName()}));
        setDescription(Messages.ModifyTableSummaryPage_1);        
  
        // The table is kept for every later dispatch; its DBMS type value selects the layout, the
        // row-building path and the finish path.
        this.cacTable = table;       

        // Marked complete up front, so Finish is available as soon as the page exists; nothing on
        // this page gates it.
        setPageComplete(true);
    }
    
    /**
     * constructor with paremeters page name, title and description.
     */    
    public ModifyTableSummaryPage(String pageName, String title,
            ImageDescriptor titleImage) {
        // Only the superclass is set up; this constructor leaves cacTable unset.
        super(pageName, title, titleImage);
    }
    
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NULL);
        
        //GridLayout : Single column layout.
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        container.setLayout(layout);
                       
        // The table widget exists before the layout is chosen; each create*Control method adds its
        // own columns and wraps it in the viewer, and a DBMS type value outside the listed cases
        // leaves it without columns and the page without a control.
        table = new Table(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION |
                SWT.V_SCROLL | SWT.H_SCROLL );
        table.setLinesVisible(true);
        table.setHeaderVisible(true);         
        table.setBackground(container.getDisplay().getSystemColor(SWT.COLOR_GRAY));              
        
        // dispatch on the DBMS type value of the table
        switch(cacTable.getDbmsType().getValue()) {
            // Value 3 is handled with IDMS columns and value 4 with IMS columns, the same split
            // used in setVisible and performFinish; values 1, 5, 6 and 7 share the plain layout.
            case 3 : 
                createIDMSControl(container);
                break;
            case 4 : 
                createIMSControl(container);
                break;          
            case 1:  
            case 5: 
            case 6:   
            case 7:
                createCommonControl(container);
                break;           
        }
    }
    
    private void createCommonControl(Composite container)
    {     	
    	// Seven headings, one for each cell of a plain row: icon cell, name, data type, picture,
    	// offset, length and array flag.
    	String[] STD_HEADINGS = new String [] {
    			"",Messages.ModifyTableSummaryPage_3,Messages.ModifyTableSummaryPage_4,
    			Messages.ModifyTableSummaryPage_5,Messages.ModifyTableSummaryPage_6,Messages.ModifyTableSummaryPage_7,Messages.ModifyTableSummaryPage_8 }; //$NON-NLS-20$ 
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
        // The height hint keeps the table short in the grid while the fill flags let it grow with
        // the container.
        gd.heightHint = 45; 
        table.setLayoutData(gd);
                
        // Unlabelled narrow column that shows cell 0, the marker set only on rows for generated
        // columns.
        TableColumn tc0 = new TableColumn(table, SWT.NONE);             
        tc0.setText(STD_HEADINGS[0]);
        tc0.setAlignment(SWT.LEFT);
        tc0.setResizable(true);
        tc0.setWidth(22);
        
        TableColumn tc1 = new TableColumn(table, SWT.NONE);             
        tc1.setText(STD_HEADINGS[1]);
        tc1.setAlignment(SWT.LEFT); 
        tc1.setResizable(true);
        tc1.setWidth(130);
        
        TableColumn tc2 = new TableColumn(table, SWT.NONE);             
        tc2.setText(STD_HEADINGS[2]); 
        tc2.setAlignment(SWT.LEFT); 
        tc2.setResizable(true);
        tc2.setWidth(140);
        
        TableColumn tc3 = new TableColumn(table, SWT.NONE);             
        tc3.setText(STD_HEADINGS[3]); 
        tc3.setAlignment(SWT.LEFT); 
        tc3.setResizable(true);
        tc3.setWidth(90);
        
        TableColumn tc4 = new TableColumn(table, SWT.NONE);             
        tc4.setText(STD_HEADINGS[4]); 
        // Offset and length cells are right-aligned as numbers.
        tc4.setAlignment(SWT.RIGHT); 
        tc4.setResizable(true);
        tc4.setWidth(60);        
        
        TableColumn tc5 = new TableColumn(table, SWT.NONE);             
        tc5.setText(STD_HEADINGS[5]); 
        tc5.setAlignment(SWT.RIGHT); 
        tc5.setResizable(true);
        tc5.setWidth(60);     
        
        TableColumn tc6 = new TableColumn(table, SWT.NONE);             
        tc6.setText(STD_HEADINGS[6]); 
        tc6.setAlignment(SWT.LEFT); 
        tc6.setResizable(true);
        tc6.setWidth(40);
        
        tableViewer = new TableViewer(table);                
        tableViewer.setContentProvider(new SegmentContentProvider());
        tableViewer.setLabelProvider(new ModifyTableLabelProvider(6));
        tableViewer.setUseHashlookup(true);
        // The viewer reads vElements directly; setVisible refills that vector and calls refresh,
        // so the input is set only once here.
        tableViewer.setInput(vElements);
        
        setControl(container);           
        
    }
    
    private void createIDMSControl(Composite container)
    {     	
    	// Eight headings for IDMS rows: icon cell, set, record, alias, name, data type, picture
    	// and array flag; IDMS rows carry no offset or length cells.
    	String[] STD_HEADINGS = new String [] {
    			"",Messages.ModifyTableSummaryPage_10,Messages.ModifyTableSummaryPage_11,
    			Messages.ModifyTableSummaryPage_12,Messages.ModifyTableSummaryPage_13,Messages.ModifyTableSummaryPage_14,Messages.ModifyTableSummaryPage_15,Messages.ModifyTableSummaryPage_16 }; //$NON-NLS-20$ 
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
        // Taller than the other two layouts.
        gd.heightHint = 80; 
        table.setLayoutData(gd);
                
        TableColumn tc0 = new TableColumn(table, SWT.NONE);             
        tc0.setText(STD_HEADINGS[0]); 
        tc0.setAlignment(SWT.LEFT);
        tc0.setResizable(true);
        tc0.setWidth(22);
        
        TableColumn tc1 = new TableColumn(table, SWT.NONE);             
        tc1.setText(STD_HEADINGS[1]);  
        tc1.setAlignment(SWT.LEFT);
        tc1.setResizable(true);
        tc1.setWidth(100);
        
        TableColumn tc2 = new TableColumn(table, SWT.NONE);             
        tc2.setText(STD_HEADINGS[2]);  
        tc2.setAlignment(SWT.LEFT);
        tc2.setResizable(true);
        tc2.setWidth(100);
        
        TableColumn tc3 = new TableColumn(table, SWT.NONE);             
        tc3.setText(STD_HEADINGS[3]); 
        tc3.setAlignment(SWT.LEFT);
        tc3.setResizable(true);
        tc3.setWidth(100);
        
        TableColumn tc4 = new TableColumn(table, SWT.NONE);             
        tc4.setText(STD_HEADINGS[4]);
        tc4.setAlignment(SWT.LEFT);
        tc4.setResizable(true);
        tc4.setWidth(100);        
        
        TableColumn tc5 = new TableColumn(table, SWT.NONE);             
        tc5.setText(STD_HEADINGS[5]);
        tc5.setAlignment(SWT.LEFT);
        tc5.setResizable(true);
        tc5.setWidth(90);
        
        TableColumn tc6 = new TableColumn(table, SWT.NONE);             
        tc6.setText(STD_HEADINGS[6]); 
        tc6.setAlignment(SWT.LEFT);
        tc6.setResizable(true);
        tc6.setWidth(90);
        
        TableColumn tc7 = new TableColumn(table, SWT.NONE);             
        tc7.setText(STD_HEADINGS[7]); 
        tc7.setAlignment(SWT.LEFT);
        tc7.setResizable(true);
        tc7.setWidth(40);

        tableViewer = new TableViewer(table);                
        tableViewer.setContentProvider(new SegmentContentProvider());
        tableViewer.setLabelProvider(new ModifyTableLabelProvider(3));
        tableViewer.setUseHashlookup(true);
        tableViewer.setInput(vElements);
        
        setControl(container);           
        
    }
    
    private void createIMSControl(Composite container)
    {     	
    	// Eight headings for IMS rows: icon cell, segment, name, data type, picture, offset,
    	// length and array flag.
    	String[] STD_HEADINGS = new String [] {
    			"",Messages.ModifyTableSummaryPage_18,Messages.ModifyTableSummaryPage_19,
    			Messages.ModifyTableSummaryPage_20,Messages.ModifyTableSummaryPage_21,Messages.ModifyTableSummaryPage_22,Messages.ModifyTableSummaryPage_23,Messages.ModifyTableSummaryPage_24 }; 
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
        gd.heightHint = 45; 
        table.setLayoutData(gd);
                
        TableColumn tc0 = new TableColumn(table, SWT.NONE);             
        tc0.setText(STD_HEADINGS[0]);
        tc0.setAlignment(SWT.LEFT);
        tc0.setResizable(true);
        tc0.setWidth(22);
        
        TableColumn tc1 = new TableColumn(table, SWT.NONE);             
        tc1.setText(STD_HEADINGS[1]); 
        tc1.setAlignment(SWT.LEFT);
        tc1.setResizable(true);
        tc1.setWidth(90);
        
        TableColumn tc2 = new TableColumn(table, SWT.NONE);             
        tc2.setText(STD_HEADINGS[2]);  
        tc2.setAlignment(SWT.LEFT);
        tc2.setResizable(true);
        tc2.setWidth(130);
        
        TableColumn tc3 = new TableColumn(table, SWT.NONE);             
        tc3.setText(STD_HEADINGS[3]); 
        tc3.setAlignment(SWT.LEFT);
        tc3.setResizable(true);
        tc3.setWidth(90);
        
        TableColumn tc4 = new TableColumn(table, SWT.NONE);             
        tc4.setText(STD_HEADINGS[4]);
        tc4.setAlignment(SWT.LEFT);
        tc4.setResizable(true);
        tc4.setWidth(90);        
        
        TableColumn tc5 = new TableColumn(table, SWT.NONE);             
        tc5.setText(STD_HEADINGS[5]);
        // Offset and length cells are right-aligned as numbers.
        tc5.setAlignment(SWT.RIGHT);
        tc5.setResizable(true);
        tc5.setWidth(50);
        
        TableColumn tc6 = new TableColumn(table, SWT.NONE);             
        tc6.setText(STD_HEADINGS[6]);  
        tc6.setAlignment(SWT.RIGHT);
        tc6.setResizable(true);
        tc6.setWidth(50);
        
        TableColumn tc7 = new TableColumn(table, SWT.NONE);             
        tc7.setText(STD_HEADINGS[7]); 
        tc7.setAlignment(SWT.LEFT);
        tc7.setResizable(true);
        tc7.setWidth(40);

        tableViewer = new TableViewer(table);                
        tableViewer.setContentProvider(new SegmentContentProvider());
        tableViewer.setLabelProvider(new ModifyTableLabelProvider(4));
        tableViewer.setUseHashlookup(true);
        tableViewer.setInput(vElements);
        
        setControl(container);           
        
    }     
    
    @Override
    public void setVisible(boolean visible) {
        // Rebuilding happens on every show, so going back, changing choices on earlier pages and
        // returning yields fresh columns and rows; hiding the page rebuilds nothing.
        if( visible ){
            //initialize copybook wizard vectors at first time.
            vNewColumns = new Vector/*<CACColumn>*/();
            // Cleared so names registered on an earlier visit don't force suffixes now; each init
            // path registers existing and new names again, in order.
            hColumns.clear();
            switch(cacTable.getDbmsType().getValue()) {
                case 3 : 
                    initIdmsTableViewerInput();
                    break;
                case 4 : 
                    initImsTableViewerInput();
                    break;
                case 1:  
                case 5: 
                case 6:   
                case 7:
                    initCommonTableViewerInput();
                    break;                    
            }  
            //try to refresh the table viewer.
            try {
                // Any exception from refresh is swallowed, so showing the page goes on even if the
                // viewer cannot redraw.
                tableViewer.refresh();
            }catch(Exception e) {
                ;
            }
        }
        //call the super
        super.setVisible(visible);
    }
    
    /**
     * return this page's table widget.
     */   
    protected Table getTable(){
        return table;
    }
        
    protected TableViewer getTableViewer(){
        return tableViewer;
    }
        
    public void initCommonTableViewerInput() {
        // With the append option on, rows for every existing column come first and the generated
        // ones follow; without it only generated rows are shown and iStartingOffset stays 0.
        ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();     
        //clear the vector of elements.
        vElements.clear();
        Vector/*<String>*/ vElement = null;
        int offset = 0;
        int length =0;
        iStartingOffset = 0;         
        
        //add the existing elements.
        if( wizard.getFirstPage().getAppendButton().getSelection()) {
            // offset and length keep the values of the last column iterated, which feeds the
            // starting offset below.
            Iterator iter = cacTable.getColumns().iterator();
            while (iter.hasNext()) {

                Object element = iter.next();
                if (element instanceof CACColumn) {                 
                    CACColumn curElement = (CACColumn) element;  
                    // Existing names are registered before any generated column, so on a clash it
                    // is the generated column that gets a suffix.
                    validateColumnName(curElement);
                    vElement = new Vector(); 
                    // Null in the icon cell marks a column already in the table.
                    vElement.add(null);
                    vElement.add(curElement.getName());             
                    vElement.add(getDataType(curElement));
                    String s = curElement.getPictureClause();
                    if (s == null) s = "";
                    vElement.add(s);
                    offset = curElement.getFieldOffset();
                    length = curElement.getFieldLength();
                    vElement.add(Integer.toString(offset));
                    vElement.add(Integer.toString(length));                        
                    // The flag is Y only when the column's first array has a positive maxOccurs;
                    // no arrays, or a maxOccurs of 0, gives N.
                    if( curElement.getArrays().size() != 0 && ((CACArray)curElement.getArrays().get(0)).getMaxOccurs()>0)
                        vElement.add("Y");  //$NON-NLS-$1 
                    else
                        vElement.add("N");  //$NON-NLS-$1 
                    vElements.add(vElement);                        
                }
            }
            // With the starting-offset option, new columns begin right after the last existing
            // one, e.g. last column at offset 20 with length 8 gives 28; otherwise the first
            // page's offset is used.
            if( wizard.getFirstPage().getStartingOffsetButton().getSelection()) {
                iStartingOffset = offset + length;
            } else 
                iStartingOffset = wizard.getFirstPage().getUseOffset();                
        }
        
        CheckboxTreeViewer treeViewer = wizard.getCopybookPage().getTreeViewer();        
        // The tree's input is the copybook root; its children are walked recursively and each
        // checked element becomes a column.
        CopybookElement copybookElement = (CopybookElement) treeViewer.getInput();
        
        //add the elements.
        initTableSelectedElements(CLASSIC_COLUMN, wizard, treeViewer, copybookElement,
                1, false, null, "", null);
        // Rows for generated columns are built only after the traversal fills vNewColumns;
        // building them also validates their names against those already registered.
        initNewColumns(CLASSIC_COLUMN, null);
    }  
        
    /**
     * Rebuilds IMS rows so generated columns appear right after the columns of the segment named
     * on the first page. Unless replace-all is chosen, existing columns are listed in model order,
     * and on reaching the first column of another segment after that one, the copybook traversal
     * runs and generated rows are inserted before it. If no such column follows, or replace-all is
     * chosen, generated rows go last.
     */
    private void initImsTableViewerInput() {
        //clear the vector of elements.
        vElements.clear();
        Vector/*<String>*/ vElement = null;
        int offset = 0;
        int length =0;
        boolean bSegment = false;  
        boolean bInitNew = false;          
        String segment = null;
        iStartingOffset = 0;         
        
        ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();    
        
        CheckboxTreeViewer treeViewer = wizard.getCopybookPage().getTreeViewer();        
        CopybookElement copybookElement = (CopybookElement) treeViewer.getInput();
        
        //add the existing elements.
        if( !wizard.getFirstPage().getReplaceAllButton().getSelection()) {
            // The insertion point is the first column of a different segment seen after a column
            // of the chosen segment; bSegment is true while inside the chosen segment.
            Iterator iter = cacTable.getColumns().iterator();
            while (iter.hasNext()) {
                Object element = iter.next();
                if (element instanceof CACIMSColumn) {                 
                    CACIMSColumn curElement = (CACIMSColumn) element;  
                    // With replace-group on, columns of the chosen segment are not registered,
                    // leaving their names free for the replacement columns.
                    if( !(wizard.getFirstPage().getReplaceGroupButton().getSelection() &&
                          curElement.getSegment().getName().equals(wizard.getFirstPage().getSegment().getText())) )
                        validateColumnName(curElement);
                    vElement = new Vector();                    
                    vElement.add(null);
                    segment = curElement.getSegment().getName();  
                    // Inside the chosen segment, and only when not replacing it, each column moves
                    // the starting offset, so after the loop it reflects the segment's last
                    // column: its end with the starting-offset option, else the first page's
                    // offset.
                    if( segment.equals(wizard.getFirstPage().getSegment().getText())) {
                        bSegment = true;                      
                        if( !wizard.getFirstPage().getReplaceGroupButton().getSelection()) {                                   
                            offset = curElement.getFieldOffset();
                            length = curElement.getFieldLength();  
                            if( wizard.getFirstPage().getStartingOffsetButton().getSelection()) {
                                iStartingOffset = offset + length;
                            }
                            else
                                iStartingOffset = wizard.getFirstPage().getUseOffset();
                        }
                    } else if( bSegment ) {
                        // Generated rows are inserted here, ahead of the current row; existing
                        // columns validated after this point are checked against the generated
                        // names, so they may be the ones that get suffixes.
                        initTableSelectedElements(IMS_COLUMN, wizard, treeViewer, copybookElement, 1, false, null, "", null);
                        bSegment = false; 
                        bInitNew = true;
                        initNewColumns(IMS_COLUMN, null);
                    }
                    vElement.add(segment);
                    vElement.add(curElement.getName());             
                    vElement.add(getDataType(curElement));
                    String s = curElement.getPictureClause();
                    if (s == null) s = "";
                    vElement.add(s);
                    vElement.add(Integer.toString(curElement.getFieldOffset()));
                    vElement.add(Integer.toString(curElement.getFieldLength()));                        
                    if( curElement.getArrays().size() != 0 && ((CACArray)curElement.getArrays().get(0)).getMaxOccurs()>0)
                        vElement.add("Y");  //$NON-NLS-$1 
                    else
                        vElement.add("N");  //$NON-NLS-$1 
                    // Under replace-group the chosen segment's existing rows are left out of the
                    // preview, since those columns are removed on finish; bSegment is true only
                    // for them.
                    if( wizard.getFirstPage().getReplaceGroupButton().getSelection()) { 
                        if( !bSegment )
                            vElements.add(vElement);
                    }
                    else
                        vElements.add(vElement);  
                    
                }
            }
        }
        
        // bInitNew stays false when no column of another segment followed the chosen one, or
        // replace-all skipped the loop; generated rows then go after everything else.
        if( !bInitNew ) {
            //add the elements.
            initTableSelectedElements(IMS_COLUMN, wizard, treeViewer, copybookElement, 1, false, null, "", null);
            initNewColumns(IMS_COLUMN, null);
        }
    }  
    
    /**
     * Same scheme as the IMS path, with the group identified by the record name and alias of the
     * first page's CACIDMSPath instead of a segment name.
     */
    private void initIdmsTableViewerInput() {
        //clear the vector of elements.
        vElements.clear();
        Vector/*<String>*/ vElement = null;
        int offset = 0;
        int length =0;
        boolean bRecord = false;        
        boolean bInitNew = false;        
        String set = null;
        String record = null;
        String alias = null;
        iStartingOffset = 0;         
        
        ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();    
        
        CheckboxTreeViewer treeViewer = wizard.getCopybookPage().getTreeViewer();        
        CopybookElement copybookElement = (CopybookElement) treeViewer.getInput();       
        
        // The path gives the record name and alias that mark the group, and the set, record and
        // alias cells of every generated row.
        CACIDMSPath path = wizard.getFirstPage().getCACIDMSPath();
        
        //add the existing elements.
        if( !wizard.getFirstPage().getReplaceAllButton().getSelection()) {
            Iterator iter = cacTable.getColumns().iterator();
            while (iter.hasNext()) {
                Object element = iter.next();
                if (element instanceof CACIDMSColumn) {                 
                    CACIDMSColumn curElement = (CACIDMSColumn) element;  
                    vElement = new Vector();     
                    vElement.add(null);                   
                    // Null set, record and alias values become empty strings, so rows hold text
                    // and the equals calls below have a receiver.
                    set = curElement.getRecord().getSetName();
                    if( set == null ) set = ""; //$NON-NLS-$1 
                    vElement.add(set);
                    record = curElement.getRecord().getRecordName();
                    if( record == null ) record = ""; //$NON-NLS-$1 
                    vElement.add(record);                                        
                    alias = curElement.getRecord().getAlias();
                    if( alias == null ) alias = ""; //$NON-NLS-$1 
                    // As in the IMS path, columns of the group being replaced are not registered,
                    // leaving their names for the generated columns.
                    if( !(wizard.getFirstPage().getReplaceGroupButton().getSelection() &&
                          record.equals(path.getRecordName()) && alias.equals(path.getAlias())) )
                        validateColumnName(curElement);
                    vElement.add(alias);                    
                    // offset and length are tracked here only to compute iStartingOffset; IDMS
                    // rows show no offset cells.
                    if( record.equals(path.getRecordName()) &&
                         alias.equals(path.getAlias())) {
                        bRecord = true;
                        if( !wizard.getFirstPage().getReplaceGroupButton().getSelection()) {                                  
                            offset = curElement.getFieldOffset();
                            length = curElement.getFieldLength();  
                            if( wizard.getFirstPage().getStartingOffsetButton().getSelection()) {
                                iStartingOffset = offset + length;
                            }
                            else
                                iStartingOffset = wizard.getFirstPage().getUseOffset();
                        } 
                    } else if( bRecord ) {
                        // Generated rows go in just before the first column of another record
                        // after the matched group.
                        initTableSelectedElements(IDMS_COLUMN, wizard, treeViewer, copybookElement, 1, false, null, "", null);
                        bRecord = false;
                        bInitNew = true;
                        initNewColumns(IDMS_COLUMN, wizard.getFirstPage().getCACIDMSPath());
                    }                    
                    vElement.add(curElement.getName());             
                    vElement.add(getDataType(curElement));
                    String s = curElement.getPictureClause();
                    if (s == null) s = "";
                    vElement.add(s);
                    // No offset or length cells for IDMS rows; the array flag follows the picture,
                    // matching the eight IDMS headings.
                    if( curElement.getArrays().size() != 0 && ((CACArray)curElement.getArrays().get(0)).getMaxOccurs()>0)
                        vElement.add("Y");  //$NON-NLS-$1 
                    else
                        vElement.add("N");  //$NON-NLS-$1 
                    // Replace-group hides the matched record's existing rows, as those columns are
                    // removed on finish.
                    if( wizard.getFirstPage().getReplaceGroupButton().getSelection())  {
                        if( !bRecord )
                            vElements.add(vElement);
                    } else
                        vElements.add(vElement);                        
                }
            }
        }
        
        // When no other record followed the group, or replace-all skipped the loop, generated rows
        // are appended last.
        if( !bInitNew ) {
            initTableSelectedElements(IDMS_COLUMN, wizard, treeViewer, copybookElement, 1, false, null, "", null);
            initNewColumns(IDMS_COLUMN, wizard.getFirstPage().getCACIDMSPath());
        }
    }
    
    /**
     * Returns display text for a column's type: the database definition's formatted name for
     * predefined types, the plain type name for other types, and an empty string when the column
     * has no type.
     */
    private String getDataType(CACColumn curColumn) {
        DatabaseDefinition dbDef = ((ModifyTableFromCopybookWizard) getWizard()).getDatabaseDefinition();
        String completeStr;
        DataType dt = curColumn.getDataType();
        if (dt != null) {
             if (dt instanceof PredefinedDataType) {
            	 completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
             }
             else {
                 completeStr = dt.getName();
             }
             return completeStr;
        }
        return "";
    }
    
    /**
     * 
     * @param columnType current selected column type. 0 - IDMS, 1 - IMS.....
     * @param wizard current wizard
     * @param cbTreeViewer   copybook tree viewer
     * @param copybookElement  copybook element whose children are processed
     * @param iGLevel  = original table's level + copybookElement's level
     * @param isParentCreateArray   true / false
     * @param parentArrayList   copybookElement's parent array list
     * @param parentArrayElementName    copybookElement's parent array element name; concatenated by ("," + copybookElement.getProcessingOccur + 1)
     * @param parentColumn  copybookElement's parent column.
     */
    
    private void initTableSelectedElements(int columnType,
            ModifyTableFromCopybookWizard wizard,
            CheckboxTreeViewer cbTreeViewer,
            CopybookElement copybookElement, int iGLevel, boolean isParentCreateArray, ArrayList parentArrayList, String parentArrayElementName, CACColumn parentColumn) 
    {
        // Per-call state: iLLevel is the extra nesting level for a child created as an array,
        // colArrayList the arrays its children inherit, and iLastOffset the running offset for
        // children laid out inside an array parent.
        boolean isCreateArray = false;
	    CACColumn column = null;
	    CACArray colArray = null;
	    ArrayList colArrayList = null;
        int iGroupLength = 0;
        int iLLevel = 0;
        int iLastOffset = 0;
        String currentArrayElementName = "";
        
        Iterator selectionElements = copybookElement.getCopybookObjects().iterator();
        
        // Children of an array column start from the parent column's offset, which is 0 when that
        // column was created as an array.
        if( parentColumn != null )
            iLastOffset = parentColumn.getFieldOffset();
        
        while (selectionElements.hasNext()) {
            // Reset for each child so one sibling's array level or array list doesn't carry over
            // to the next.
            iLLevel = 0;
            colArrayList = null;
            Object element = selectionElements.next();
            if (element instanceof CopybookElement) {
                int curNumOccurs = 1;                          
                
                CopybookElement curElement = (CopybookElement) element;
                isCreateArray = false;
                
                // Decide how many occurrences to map, or whether to create an array
                if( curElement.isArray() ) {
                    // A per-element mapping choice wins over the copybook page's global option:
                    // map-one-only gives 1, a specified count gives getMapNumOccurs, map-as-array
                    // makes a single array column; globally, map-all uses getMaxOccurs, first-only
                    // gives 1 and create-array makes one array column. With nothing selected the
                    // count stays 1.
                    if( curElement.isMapOneOnly() ) {
                        curNumOccurs = 1;
                    } else if( curElement.isMapSpecified() ) {
                        if( curElement.isMapAsArray() ) {
                            isCreateArray = true;
                            iLLevel++;
                        } else 
                            curNumOccurs = curElement.getMapNumOccurs();
                    }
                    else if( wizard.getCopybookPage().getMapAllButton().getSelection() ) {
                        curNumOccurs = curElement.getMaxOccurs();
                    } else if( wizard.getCopybookPage().getFirstOnlyButton().getSelection() ) {
                        curNumOccurs = 1;
                    } else if( wizard.getCopybookPage().getCreateArrayButton().getSelection() ) {
                        isCreateArray = true;
                        iLLevel++;
                    }         
                } else if( isParentCreateArray ) {           
                    // A non-array element under an array-mode parent joins that array: it is
                    // flagged as array content and reuses the parent's array list.
                    isCreateArray = isParentCreateArray;
                    colArrayList = parentArrayList;
                }  

                // Include if appropriate each occurrence of the current element
                for (int i = 0; i < curNumOccurs; i++) {                                       
                    // The processing occurrence is read back by getArraySuffix; children are
                    // walked once per occurrence inside this loop, so names below this element get
                    // that occurrence's index.
                    curElement.setProcessingOccur(i);
                    // If the element is checked and is not the 01 level
                    if (cbTreeViewer.getChecked(curElement) && !curElement.getLevel().equals("01") && (!curElement.isUnMappable() || curElement.isUnMappable() && curElement.isArray())) {                        

                        // Create the column object for the copybook element
	                    if( columnType == IMS_COLUMN ) {
    		                // Columns are created through the wizard's factory; IMS columns are
    		                // bound to the first page's segment and IDMS columns to its path,
    		                // which the row builders read back.
    		                column = (CACIMSColumn) wizard.getFactory().create(CACModelPackage.eINSTANCE.getCACIMSColumn()); 
    		                ((CACIMSColumn) column).setSegment(wizard.getFirstPage().getCACIMSSegment());
	                    } else if( columnType == IDMS_COLUMN ) {
    	                    column = (CACIDMSColumn) wizard.getFactory().create(CACModelPackage.eINSTANCE.getCACIDMSColumn());  
    	                    ((CACIDMSColumn)column).setElementName(curElement.getElementName());
    	                    ((CACIDMSColumn) column).setRecord(wizard.getFirstPage().getCACIDMSPath());
	                    } else 
    	                         column = (CACColumn) wizard.getFactory().create(CACModelPackage.eINSTANCE.getCACColumn());
                                                
                        // Data type, usage, length, level and picture come straight from the
                        // copybook element; the array and nesting cases below adjust length, name
                        // and offset.
                        column.setClassicDatatype(curElement.getClassicDataType());
                        column.setOrigClassicDatatype(curElement.getClassicDataType());                        
                        column.setOrigClassicUsage(curElement.getClassicUsage());
                        column.setFieldLength(curElement.getLength());
                        column.setLevel(iGLevel);                        
                        column.setPictureClause(curElement.getPicture());
                        
                        if( columnType == IDMS_COLUMN ) {
                            // For IDMS the element name is replaced by one with an index list, and
                            // the returned list is handed to children so nested occurrences
                            // accumulate, e.g. outer occurrence 1 then inner 2 gives (1,2).
                            currentArrayElementName = processArrayElementName( column, curElement, i+1, parentArrayElementName);
                        }
                        // Describe the column with the copybook element name and picture
                        if (curElement instanceof PLIClassicElement) {
                            column.setDescription
                               (Messages.TableCopybookColumnPage_25 + " " +                             
                                curElement.getElementName() + " " +
                                curElement.getPicture());
                        } else {
                            column.setDescription
                                (Messages.TableCopybookColumnPage_24 + " " +                            
                                 curElement.getElementName() + " " +
                                 curElement.getPicture());
                        }

                        // Set the column's SQL data type from the copybook element
                        ClassicConstants.setColumnSqlDataType(wizard.getDatabaseDefinition(), column, curElement);

                        // Create an array if it is an array within a group.
                        if (curElement.isArray()) {
                            // Each occurrence's length is the whole array length divided by
                            // maxOccurs, e.g. 40 bytes over 4 occurrences gives 10; this becomes
                            // both the array entry length and the column length.
                            iGroupLength = curElement.getLength();
                            int maxOccurs = curElement.getMaxOccurs();
                            iGroupLength = iGroupLength / maxOccurs;
                            
                            // In array mode one column stands for all occurrences: its own offset
                            // is 0 and the CACArray holds the real offset, occurrence count and
                            // entry length.
                            if( isCreateArray ) {
                               column.setName(curElement.getName());                            
                               column.setFieldOffset(0);
                               
                               colArray = (CACArray) wizard.getFactory().create
                               (CACModelPackage.eINSTANCE.getCACArray());
	                           colArray.setMaxOccurs(curElement.getMaxOccurs());
	                           colArray.setOffset(curElement.getOffset());
	                           colArray.setLength(iGroupLength);
	                           colArray.setLevel(iGLevel);                             
    	                       EList colArrays = column.getArrays();
        	                   colArrayList = new ArrayList();
            	               colArrays.add(colArray);       
                	           colArrayList.add(colArray); 
	                           // Enclosing arrays are added after the column's own array, so
	                           // getArrays() lists the innermost first; the same list goes to the
	                           // children, which inherit all of them.
	                           if( parentArrayList != null && parentArrayList.size() > 0 ) {                               
    	                           Iterator itr = parentArrayList.iterator();
        	                       while( itr.hasNext() ) {
            	                       CACArray curArray = (CACArray)itr.next();
                	                   colArrays.add(curArray);
                	                   colArrayList.add(curArray);
                    	           }
                        	   }
                        	   
                               // The depends-on column is looked up by name among columns already
                               // generated, so it must come earlier in the copybook walk; if none
                               // is found the array gets null.
                               if( curElement.getDependsOn() != null ) {
                                  CACColumn depColumn = 
                                    getOccursDependingOnColumn(curElement.getDependsOn().getName());                            
                                  colArray.setOccursDependingOn(depColumn); 
                               }
                               
                               // Advances the running offset by the whole array length, for
                               // siblings laid out after it inside an array parent.
                               iLastOffset += curElement.getLength();
                            } else {
                            	// Several occurrences mapped as separate columns each get a unique
                            	// indexed name; a single occurrence keeps the plain name.
                            	if( curNumOccurs > 1 ) {
                                    processElementName(column, curElement);
                            	} else
                                    column.setName(curElement.getName());                       
                                // The offset comes from ClassicConstants.getOffset rather than
                                // from iStartingOffset plus the element offset.
                                column.setFieldOffset(ClassicConstants.getOffset(curElement));
                            }          
                            
                            // Overrides the full length set earlier with the per-occurrence
                            // length.
                            column.setFieldLength(iGroupLength);
                            
                        } else if (isParentsArray(curElement) && !isParentCreateArray) {                   
                            // An element inside an array mapped as separate occurrences gets an
                            // indexed name such as NAME_2, so each occurrence's columns stay
                            // distinct.
                            processElementName( column, curElement);
                            column.setFieldOffset(ClassicConstants.getOffset(curElement));
                        } else if( isParentCreateArray ) {
                            // Children of an array-mode parent keep the plain name and a relative
                            // offset.
                            column.setName(curElement.getName());      
                            // When the parent element is itself the array, the offset is measured
                            // from it, e.g. parent at 100 and child at 104 gives 4; otherwise the
                            // running offset is used, e.g. start 0 and a 4-byte sibling before
                            // gives 4.
                            if( copybookElement.isArray() )
                                column.setFieldOffset(curElement.getOffset() - copybookElement.getOffset());
                            else
                                column.setFieldOffset(iLastOffset);
                            iLastOffset += curElement.getLength();
                            
                            EList colArrays = column.getArrays();
                            // The child carries every enclosing array so its occurrences are
                            // addressed through them.
                            if( parentArrayList != null && parentArrayList.size() > 0 ) {                               
                                Iterator itr = parentArrayList.iterator();
                                while( itr.hasNext() ) {
                                    colArrays.add((CACArray)itr.next());
                                }
                            }                                
                        } else {                        
                            // Set the field name with the name from the element
                            column.setName(curElement.getName());                        
                                                      
                            // Plain top-level case: the copybook offset shifted by
                            // iStartingOffset, e.g. element offset 12 with starting offset 28
                            // gives 40.
                            column.setFieldOffset(iStartingOffset + curElement.getOffset());                                
                        }                         

                        // A column is kept only if the element is mappable, is either not grayed
                        // or grayed because it contains an array while not being one, and is a
                        // leaf or a group marked to map as a group. A column not kept is still
                        // passed to the recursion as parentColumn, which reads its offset.
                        if( (!curElement.isUnMappable()) && 
                             (
                                  (!cbTreeViewer.getGrayed(curElement)) 
                                  || 
                                  (cbTreeViewer.getGrayed(curElement) && curElement.getHasArray() !=null && !curElement.isArray()) 
                             ) &&
                             (
                                  (curElement.getCopybookObjects().isEmpty()) 
                                  || 
                                  (!curElement.getCopybookObjects().isEmpty() && curElement.isMapGroup())
                             )
                           )
                           vNewColumns.addElement(column); 
                      }
			// Try to setup any sub-elements of these copybook elements.
                    initTableSelectedElements(columnType, wizard, cbTreeViewer, curElement, iGLevel + iLLevel, isCreateArray, colArrayList, currentArrayElementName, column);                      
              
                }
            }
        }
    }  
    
    /**
     * Walks from the direct parent upward; the element itself is not tested, and the first
     * ancestor that is an array gives true.
     */
    private boolean isParentsArray(CopybookElement curElement) {
        CopybookElement parent = curElement.getParent();
        do {
            if( parent.isArray() )
                return true;
            parent = parent.getParent();
        } while( parent != null );
        
        return false;
    }
    
    /**
     * Builds the IDMS element name suffix: an array element appends its 1-based occurrence to the
     * inherited list, e.g. inherited 1 and occurrence 2 give FIELD(1,2); a non-array element keeps
     * the inherited list, and an empty list adds no suffix. The list is returned for the children.
     */
    private String processArrayElementName( CACColumn column, CopybookElement curElement, 
                                               int iNumOccurs, String arrayElement) {    
        String sArraySuffix = "";
        
        if( curElement.isArray() ) {
            if( arrayElement.length() == 0 ) {
                arrayElement = new Integer(iNumOccurs).toString();
            } else {
                arrayElement = arrayElement + "," + new Integer(iNumOccurs).toString(); //$NON-NLS-$1 
            }
        }
        
        if( arrayElement.length() > 0 )
            sArraySuffix = "(" + arrayElement + ")"; //$NON-NLS-$1 
        ((CACIDMSColumn)column).setElementName(curElement.getElementName()+sArraySuffix);  
        return arrayElement;
    }
    
    /**
     * Picks a name unique among vNewColumns: the element name plus getArraySuffix, with a number
     * inserted before the suffix on a clash, e.g. with AMT_2 taken it tries AMT1_2, then AMT2_2.
     */
    private void processElementName(CACColumn column, CopybookElement element) {
        int i =0;
        
        boolean columnExist = false;
        String colName ="";
        String suf = "";
        // Only columns generated so far are compared here; clashes with existing table columns are
        // handled later by validateColumnName.
        do {             
            columnExist = false;
            colName = element.getName() + suf + getArraySuffix(element);            
            Iterator selectionElements = vNewColumns.iterator();
            while (selectionElements.hasNext()) {
                Object curElement = selectionElements.next();                        
                if( (curElement instanceof CACColumn) &&
                    ((CACColumn)curElement).getName().equals(colName) )   {
                    columnExist = true;                            
                }
            }
            i++;
            suf = Integer.toString(i);
        } while( columnExist );
        if( !columnExist ) {
            column.setName(colName);            
        }
    }    
    
    /**
     * Builds the suffix from the element outward, prepending each array level's index so the
     * outermost array comes first: inner occurrence 1 under an outer array at occurrence 0 gives
     * _1_2. Non-array levels add nothing.
     */
    private String getArraySuffix(CopybookElement curElement) {
        String suf = "";
        CopybookElement parent = curElement;
        int lBound = 0;
        do {   
			// If the parent element is an array element
			if (parent.isArray()) {
			    if (parent instanceof PLIClassicElement) {
			        lBound = ((PLIClassicElement) parent).getLowerBound();
			        // For a PLIClassicElement the index is the lower bound plus the processing
			        // occurrence, not 1-based, e.g. lower bound 0 at occurrence 2 gives _2.
			        lBound = lBound + parent.getProcessingOccur();
		        
			        // If this is a negative number then change the number to
			        // positive and prefix a _N to indicate a negative 
			        // array suffix
			        if (lBound < 0) {
			            // A minus sign can't go into the name, so a negative index becomes an N
			            // prefix, e.g. -2 gives _N2.
			            lBound = -lBound;
			            suf = "_N" + Integer.toString(lBound) + suf; //$NON-NLS-$1 
			        } 
			        else {
			            suf = "_" + Integer.toString(lBound) + suf; //$NON-NLS-$1 
			        }
			    } else {
			        // Other elements use the 1-based occurrence, e.g. occurrence 0 gives _1.
			        suf = "_" + Integer.toString(parent.getProcessingOccur()+1) + suf; //$NON-NLS-$1 
			    }
			}
			
            parent = parent.getParent();
        } while( parent != null ); 
        return suf;
    }
    
    /**
     * Linear search of vNewColumns by exact name; returns the first match, or null once the
     * iterator runs out.
     */
    private CACColumn getOccursDependingOnColumn(String dependingOnColumnName) {
        Iterator/*<CACColumn>*/ i = vNewColumns.iterator();
        CACColumn element;
        do {
        	if( !i.hasNext() )
        		return null;
        	element = (CACColumn)i.next();
        	if( element.getName().equals(dependingOnColumnName))
        		return element;
        } while (true);        
    }    
    
    /**
     * Appends one row per generated column, in vNewColumns order, after the rows already in
     * vElements. IMS rows add the column's segment name and IDMS rows the set, record and alias of
     * path, which must be non-null for IDMS; offset and length cells go only into plain and IMS
     * rows.
     */
    private void initNewColumns(int columnType, CACIDMSPath path){       
    	 CACColumn column = null;
         Vector/*<String>*/ vElement = null;        
         for(int i=0; i< vNewColumns.size(); i++) {
             column = (CACColumn)vNewColumns.get(i);                 
             vElement = new Vector();
             vElement.add(ClassicConstants.NEW_ICON);     
             if( columnType == IMS_COLUMN ) {
                 vElement.add(((CACIMSColumn)column).getSegment().getName()); //$NON-NLS-$1 
             } else if( columnType == IDMS_COLUMN ) {
                 vElement.add(path.getSetName());
                 vElement.add(path.getRecordName());
                 vElement.add(path.getAlias());
             }
             // Validation can rename the column with a _1, _2 suffix; it runs before the name is
             // read, so the row shows the final name.
             validateColumnName(column);
             vElement.add(column.getName());             
             column.getContainedType();
             vElement.add(getDataType(column));
             String s = column.getPictureClause();
             if (s == null) s = "";
             vElement.add(s);
             if( columnType == CLASSIC_COLUMN || columnType == IMS_COLUMN ) { 
	             vElement.add(Integer.toString(column.getFieldOffset()));
	             vElement.add(Integer.toString(column.getFieldLength()));
             }

             // Same array flag rule as for existing rows.
             if( column.getArrays().size() != 0 && ((CACArray)column.getArrays().get(0)).getMaxOccurs()>0)
            	 vElement.add("Y");  //$NON-NLS-$1 
             else
            	 vElement.add("N");  //$NON-NLS-$1 
             
             vElements.add(vElement);
         }
    }
    
    /**
     * Returns false when the DBMS type value matches no case or the chosen finish path fails.
     */
    public boolean performFinish(IProgressMonitor monitor) {
        boolean finished = false;
       
        switch(cacTable.getDbmsType().getValue()) {
            case 3 : 
                finished = performFinishIdmsTable();
                break;
            case 4 : 
                finished = performFinishImsTable();
                break;
            case 1:  
            case 5: 
            case 6:   
            case 7:
                finished = performFinishCommonTable();
                break;                   
        }
        return finished;
    }
    
    /**
     * Builds one composite command: removals of every existing column when append is off,
     * otherwise a count of them as the first insert position, then inserts of each generated
     * column at consecutive positions, then the file reference from the first page. Everything is
     * executed together through the command manager.
     */
    public boolean performFinishCommonTable() { 
	    CACColumn cacColumn = null;
        int position = 0;
        
        try {             
            DataToolsCompositeTransactionalCommand cmd = 
                new DataToolsCompositeTransactionalCommand(Messages.ModifyTableSummaryPage_0);
            
            ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();
            
            //append new column in new position
            if( wizard.getFirstPage().getAppendButton().getSelection() ) {
                //get column number of source columns.
                Iterator iter = cacTable.getColumns().iterator();
                while (iter.hasNext()) {
                    Object curElement = iter.next();
                    if (curElement instanceof CACColumn) {
                        // position ends as the number of existing columns, so generated columns
                        // land at the end in vNewColumns order.
                        position++;  
                    }
                }
            } else { //remove all columns from source table
                Iterator/*<CACColumn>*/ i = cacTable.getColumns().iterator();
                while( i.hasNext()) {
                    CACColumn col = (CACColumn)i.next();
                    // Removals are only composed here; the column list is unchanged until the
                    // command executes, so iterating it meanwhile is fine.
                    cmd.compose(new RemoveCommand("",cacTable, 
                            SQLTablesPackage.eINSTANCE.getTable_Columns(), col));
                }               
            }
                        
	        for(int i=0; i< vNewColumns.size(); i++) {
                cacColumn = (CACColumn)vNewColumns.get(i);
                cmd.compose(new AddCommand("", cacTable, 
                        SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn, position++));   
	        }
                    
            // The table's file reference is set from the first page in the same command.
            cmd.compose(CommandFactory.INSTANCE.createSetCommand("",cacTable,
                CACModelPackage.eINSTANCE.getCACTable_FileReference(), 
                ((ModifyTableFromCopybookWizard)getWizard()).getFirstPage().getFileReference()));
    
           DataToolsPlugin.getDefault().getCommandManager().execute(cmd);  
             
        }catch (Exception e) {
            // Any exception while building or executing the command gives false; nothing is
            // reported.
            return false;
        }
       return true;
    }
    
    /**
     * Mirrors initImsTableViewerInput so the saved order matches the preview: position counts IMS
     * columns up to the first column of another segment after the chosen one, generated columns
     * are inserted there, and under replace-group the chosen segment's columns are collected for
     * removal.
     */
    public boolean performFinishImsTable() {
        CACIMSColumn cacColumn = null;
        int position = 0;
        boolean bSegment = false;
        boolean bInitNew = false;
        String segment = null;
        Vector/*<CACIMSColumn>*/ vRemovedElement = new Vector();
        
        try {             
            DataToolsCompositeTransactionalCommand cmd = 
                new DataToolsCompositeTransactionalCommand(Messages.ModifyTableSummaryPage_0);
            
            ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();
            
            //append new column in new position
            if( !wizard.getFirstPage().getReplaceAllButton().getSelection() ) {
                //get column number of source columns.
                Iterator iter = cacTable.getColumns().iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    if (element instanceof CACIMSColumn) {
                        CACIMSColumn curElement = (CACIMSColumn)element;
                        segment = curElement.getSegment().getName();  
                        if( segment.equals(wizard.getFirstPage().getSegment().getText())) {
                            bSegment = true;
                            // Replaced columns are only collected; they still count toward
                            // position because they remain in the list while the inserts are
                            // composed.
                            if( wizard.getFirstPage().getReplaceGroupButton().getSelection()) {                                    
                                vRemovedElement.add(curElement);   
                            } 
                        } else if( bSegment ) {
                            bSegment = false; 
                            bInitNew = true;
                            // Inserts at consecutive positions from the end of the matched
                            // segment, e.g. with 5 columns counted before the next segment, new
                            // columns take 5, 6, 7; the break ends the scan since later columns
                            // need no counting.
                            for(int i=0; i< vNewColumns.size(); i++) {
                                cacColumn = (CACIMSColumn)vNewColumns.get(i);
                                cmd.compose(new AddCommand("", cacTable, 
                                    SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn, position++));                                
                            }
                            break;
                        }         
                        position++;
                    }
                }
            } else { //remove all columns from source table
                // Replace-all removes every column and leaves position at 0, so generated columns
                // start at the front.
                Iterator/*<CACColumn>*/ i = cacTable.getColumns().iterator();
                while( i.hasNext()) {
                    CACColumn col = (CACColumn)i.next();
                    cmd.compose(new RemoveCommand("",cacTable, 
                            SQLTablesPackage.eINSTANCE.getTable_Columns(), col));
                }               
            }
            
            // No other segment followed the chosen one, or replace-all was chosen: generated
            // columns go at position, after the counted columns or at 0.
            if( !bInitNew ) {
                for(int i=0; i< vNewColumns.size(); i++) {
                    cacColumn = (CACIMSColumn)vNewColumns.get(i);
                    cmd.compose(new AddCommand("", cacTable, 
                        SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn, position++));                 
                }
            }
            
            // Removals are composed after the inserts, so each insert position was counted against
            // a list that still holds the replaced columns.
            if( vRemovedElement.size() > 0 )
                cmd = removeColumns(cmd, vRemovedElement);
            
            // The IMS finish also sets the file reference, here with a SetCommand built directly.
            cmd.compose(new SetCommand("",cacTable,
                CACModelPackage.eINSTANCE.getCACTable_FileReference(), 
                ((ModifyTableFromCopybookWizard)getWizard()).getFirstPage().getFileReference()));
            
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
        }catch (Exception e) {
            return false;
        }
       return true;      
    }
    
    /**
     * Composes one removal per collected column into the given command and returns that same
     * command.
     */
    private DataToolsCompositeTransactionalCommand removeColumns(
    	DataToolsCompositeTransactionalCommand cmd, Vector/*<CACIMSColumn>*/ removedElement) {
        
        for( int i=0; i<removedElement.size(); i++ ) {
            cmd.compose(new RemoveCommand("",cacTable, 
                    SQLTablesPackage.eINSTANCE.getTable_Columns(), removedElement.get(i)));
        }
        return cmd;
    }
    
    /**
     * Same flow as the IMS finish, with the group identified by the path's record name and alias;
     * no file reference command is composed here.
     */
    public boolean performFinishIdmsTable() {
        CACIDMSColumn cacColumn = null;
        int position = 0;
        boolean bRecord = false;
        boolean bInitNew = false;
        String record = null;
        String alias = null;
        Vector/*<CACIDMSColumn>*/ vRemovedElement = new Vector();
        
        try {             
            DataToolsCompositeTransactionalCommand cmd = 
                new DataToolsCompositeTransactionalCommand(Messages.ModifyTableSummaryPage_0);
            
            ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard)getWizard();
            CACIDMSPath path = wizard.getFirstPage().getCACIDMSPath();
            
            //append new column in new position
            if( !wizard.getFirstPage().getReplaceAllButton().getSelection() ) {
                //get column number of source columns.
                Iterator iter = cacTable.getColumns().iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    if (element instanceof CACIDMSColumn) {
                        CACIDMSColumn curElement = (CACIDMSColumn)element;
                        record = curElement.getRecord().getRecordName();
                        // Null record name and alias become empty strings before comparing with
                        // the path, matching the preview's handling.
                        if( record == null ) record = ""; //$NON-NLS-$1 
                        alias = curElement.getRecord().getAlias();
                        if( alias == null ) alias = ""; //$NON-NLS-$1 
                        if( record.equals(path.getRecordName()) &&
                             alias.equals(path.getAlias()) ) {
                            bRecord = true;
                            if( wizard.getFirstPage().getReplaceGroupButton().getSelection()) {                                   
                                vRemovedElement.add(curElement);   
                            } 
                        } else if( bRecord ) {
                            bRecord = false; 
                            bInitNew = true;
                            // Inserts start where the group ends, e.g. with 4 columns counted
                            // before the next record, generated columns take positions 4, 5 and so
                            // on.
                            for(int i=0; i< vNewColumns.size(); i++) {
                                cacColumn = (CACIDMSColumn)vNewColumns.get(i);
                                cmd.compose(new AddCommand("", cacTable, 
                                    SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn, position++));                                
                            }
                            break;
                        }         
                        position++;
                    }
                }
            } else { //remove all columns from source table
                Iterator/*<CACColumn>*/ i = cacTable.getColumns().iterator();
                while( i.hasNext()) {
                    CACColumn col = (CACColumn)i.next();
                    cmd.compose(new RemoveCommand("",cacTable, 
                            SQLTablesPackage.eINSTANCE.getTable_Columns(), col));
                }               
            }
            
            if( !bInitNew ) {
                for(int i=0; i< vNewColumns.size(); i++) {
                    cacColumn = (CACIDMSColumn)vNewColumns.get(i);
                    cmd.compose(new AddCommand("", cacTable, 
                        SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn, position++));                 
                }
            }
            
            // Removing after inserting keeps the positions computed above valid, as in the IMS
            // finish.
            if( vRemovedElement.size() > 0 )
                cmd = removeColumns(cmd, vRemovedElement);
            
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
        }catch (Exception e) {
            return false;
        }
       return true;      
    }

    /**
     * check if there is duplicate column names, update column name with appendix suffix.
     * @param column
     */    
    private void validateColumnName(CACColumn column){
        // Registers the column's name in hColumns, first making it unique: if the name is taken,
        // _1, _2 and so on are appended to the original name until a free one is found, e.g. AMT
        // with AMT and AMT_1 taken becomes AMT_2.
        int i = 0;
        String origName;
        String colName = column.getName();
        origName = colName;
        boolean columnExist = false;
        do {
            
            columnExist = false;
            if( hColumns.get(colName) == null ) //$NON-NLS-$1
                columnExist = false;
            else {
                columnExist = true;                        
                // Each retry starts again from the column's unchanged name, so suffixes don't pile
                // up as AMT_1_2.
                colName = column.getName(); //$NON-NLS-$1
                colName = colName + "_" + ++i ; //$NON-NLS-$1
            }
            
        } while( columnExist );
        
        // colName is reassigned only when a suffix is added, so this reference check detects a
        // rename.
        if( origName != colName ) {
            EStructuralFeature feature = column.eClass().getEStructuralFeature("name"); //$NON-NLS-$1
            // The rename runs at once through the command manager as its own command, separate
            // from the finish command; for an existing column it changes the model as soon as the
            // page is shown.
            IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", column, feature, colName); //$NON-NLS-$1
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);   
        }  
        // Registered under the final name, so a later column with that name gets a suffix.
        hColumns.put(colName, column);
    }
}
