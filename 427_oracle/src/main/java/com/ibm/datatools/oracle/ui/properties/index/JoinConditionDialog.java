/*
 * Shows a resizable dialog that adds join conditions to an Oracle index. It has two column trees
 * side by side, inner and outer, both fed from the index's database, and an Add button below them.
 * Each selection change in either tree decides again whether the button may be enabled. Pressing
 * the button reads both selections and passes the two columns to addJoinCondition. That method
 * skips the request when an existing condition already joins the same pair; otherwise it builds
 * two column extensions and a condition and applies them as one composite command through the
 * plugin's command manager. The dialog stays open after an add, so several conditions can be added
 * in one session.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog defines and implements the GUI and behavior
 * for the dialog that allows users to define new join conditions
 * for a given OracleIndex.
 */
public class JoinConditionDialog extends TitleAreaDialog 
	
{
	/**
	 * Index that new conditions are added to; each tree's content provider is also built from it.
	 */
	private OracleIndex m_index;
	private TreeViewer innerColumnViewer;
	private TreeViewer outerColumnViewer;
	private Composite joinColumnControl;
	private Button addButton;
	
	/**
	 * Database that owns the index, resolved once in the constructor; it is used to look up the
	 * database definition whose factory creates the new model objects.
	 */
	private OracleDatabase m_database;
	
	/**
	 * Size hints in pixels for each column tree, so each tree starts at 300 by 200.
	 */
	private static int COLUMN_SELECTION_WIDTH = 300;
	private static int COLUMN_SELECTION_HEIGHT = 200;
	
    /**
     * constructor
     * @param parentShell Shell  
     * @param index OracleIndex
     */
    public JoinConditionDialog(Shell parentShell, 
    		OracleIndex index) {
        super(parentShell);
        setShellStyle(getShellStyle()
                | SWT.RESIZE);
        m_index = index;
        m_database = (OracleDatabase) SQLObjectUtilities.getDatabase(m_index);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
     */
    public void create() {
        // super.create() builds the title area, so the message can only be set after it returns.
        super.create();
        super.setMessage(ResourceLoader.CREATE_JOIN_CONDITIONS_MSG);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(ResourceLoader.CREATE_JOIN_CONDITIONS_TITLE);
    }
    
    protected Control createDialogArea(Composite parent) {
    	GridLayout layout = new GridLayout();
    	layout.numColumns = 1;
    	GridData gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	
    	// createJoinColumnControl assigns joinColumnControl and both viewers, so it has to run
    	// before the layout data is set and before initializeViewers gives the viewers their
    	// input.
    	createJoinColumnControl(parent);
    	joinColumnControl.setLayoutData(gd);
    	initializeViewers();
    	return (parent);
    }
    
    private void initializeViewers() {
    	// Both trees get the same database as input; what each tree shows is decided by its
    	// content provider, which was created with m_index.
    	OracleDatabase database = (OracleDatabase) SQLObjectUtilities.getDatabase(m_index);
    	innerColumnViewer.setInput(database);
    	outerColumnViewer.setInput(database);
    }
    
    private void createJoinColumnControl(Composite parent) {
    	// Two-column grid: the inner panel sits on the left, the outer panel on the right, and the
    	// Add button spans both columns in the row below.
    	joinColumnControl = new Composite(parent,parent.getStyle());
    	GridLayout layout = new GridLayout();
    	layout.numColumns = 2;
    	joinColumnControl.setLayout(layout);
    	
    	Composite innerColumnControl = new Composite(joinColumnControl, joinColumnControl.getStyle());
    	layout = new GridLayout();
    	layout.numColumns = 1;
    	innerColumnControl.setLayout(layout);
    	GridData gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	Label innerColumnLabel = new Label(innerColumnControl,SWT.NONE);
    	innerColumnLabel.setText(ResourceLoader.INNER_COLUMN_LABEL_TEXT);
    	innerColumnLabel.setLayoutData(gd);
    	
    	gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	gd.verticalAlignment = GridData.FILL;
    	gd.widthHint = COLUMN_SELECTION_WIDTH;
	    gd.heightHint = COLUMN_SELECTION_HEIGHT;
	    
	    // VIRTUAL lets the tree create items on demand, and hash lookup speeds up finding the item
	    // for a model element; each tree gets its own content provider instance.
	    innerColumnViewer = new TreeViewer(innerColumnControl,SWT.VIRTUAL|SWT.BORDER);
    	innerColumnViewer.setUseHashlookup(true);
    	innerColumnViewer.getTree().setLayoutData(gd);
    	innerColumnViewer.setContentProvider(new JoinConditionColumnTreeContentProvider(m_index));
    	innerColumnViewer.setLabelProvider(new JoinConditionColumnTreeLabelProvider());
    	// Any selection change in either tree runs the enablement check in onTreeSelection again.
    	innerColumnViewer.addSelectionChangedListener(
    		new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					onTreeSelection();
				}
			
		});
    	
    	
    	Composite outerColumnControl = new Composite(joinColumnControl, joinColumnControl.getStyle());
    	layout = new GridLayout();
    	layout.numColumns = 1;
    	outerColumnControl.setLayout(layout);
    	gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	Label outerColumnLabel = new Label(outerColumnControl,SWT.NONE);
    	outerColumnLabel.setText(ResourceLoader.OUTER_COLUMN_LABEL_TEXT);
    	outerColumnLabel.setLayoutData(gd);
    	gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	gd.verticalAlignment = GridData.FILL;
    	gd.widthHint = COLUMN_SELECTION_WIDTH;
	    gd.heightHint = COLUMN_SELECTION_HEIGHT;
	    
	    outerColumnViewer = new TreeViewer(outerColumnControl,SWT.VIRTUAL|SWT.BORDER);
	    outerColumnViewer.setUseHashlookup(true);
    	outerColumnViewer.getTree().setLayoutData(gd);
    	outerColumnViewer.setContentProvider(new JoinConditionColumnTreeContentProvider(m_index));
    	outerColumnViewer.setLabelProvider(new JoinConditionColumnTreeLabelProvider());
    	outerColumnViewer.addSelectionChangedListener(
        		new ISelectionChangedListener() {
    				public void selectionChanged(SelectionChangedEvent event) {
    					onTreeSelection();
    				}
    			
    		});
    	
	    
	    gd = new GridData();
	    gd.horizontalSpan = 2;
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.CENTER;
    	gd.verticalAlignment = GridData.FILL;
	    addButton = new Button(joinColumnControl,SWT.PUSH|SWT.CENTER);
	    addButton.setText(ResourceLoader.ADD_BUTTON_TEXT);
	    addButton.setLayoutData(gd);
	    addButton.addSelectionListener(
	    	new SelectionAdapter() {
	    		public void widgetSelected(SelectionEvent e) {
	    			onAddConditionButtonSelected();
	    		}
	    	});
	    // Starts disabled because no columns are selected yet; only onTreeSelection turns it on.
	    addButton.setEnabled(false);
    	
    }
    
    /**
     * Enables Add only when both trees have a Column node selected and the two columns belong to
     * different tables, compared by reference. For example, EMP.DEPTNO as inner with DEPT.DEPTNO
     * as outer enables it, while two columns of EMP, or a table node on either side, disable it.
     */
    protected void onTreeSelection() {
    	TreeNode innerNode = (TreeNode)((ITreeSelection)innerColumnViewer.getSelection()). getFirstElement();
    	TreeNode outerNode = (TreeNode)((ITreeSelection)outerColumnViewer.getSelection()). getFirstElement();
    	
    	
    	if ((innerNode != null) && (outerNode != null) &&
    		(innerNode.getValue() instanceof Column) &&
    		(outerNode.getValue() instanceof Column))
    	{
    		Table innerTable = ((Column)innerNode.getValue()).getTable();
    		Table outerTable = ((Column)outerNode.getValue()).getTable();
    		addButton.setEnabled(innerTable != outerTable);
    	} else {
    		addButton.setEnabled(false);
    	}
    }
    
    /**
     * Reads both selections again instead of keeping them from onTreeSelection. The button is
     * enabled only while a node is selected in each tree, so the first element is expected to be
     * present. A non-column on either side ends the handler with no change, and the dialog is not
     * closed after a successful add.
     */
    protected void onAddConditionButtonSelected() {
    	Column outerColumn;
    	Column innerColumn;
    	TreeNode node;
    	ITreeSelection innerSelection, outerSelection;
    	
    	innerSelection = (ITreeSelection)innerColumnViewer.getSelection();
    	node = (TreeNode)innerSelection.getFirstElement();
    	SQLObject obj = (SQLObject)node.getValue();
    	
    	if (!(obj instanceof Column)) 
    		return;
    	innerColumn = (Column)obj;
    	
    	outerSelection = (ITreeSelection)outerColumnViewer.getSelection();
    	node = (TreeNode)outerSelection.getFirstElement();
    	obj = (SQLObject)node.getValue();
    	if (!(obj instanceof Column)) {
    		return;
    	}
    	outerColumn = (Column)obj;
    	addJoinCondition(m_index,innerColumn,outerColumn);
    	return;
    }
    
    /**
     * The parameter shadows the field of the same name, and the dialog passes its own index. Null
     * columns, or the same column on both sides, are ignored.
     */
    private void addJoinCondition(OracleIndex m_index, 
    		Column inner, Column outer)
    {
    	if ((inner == null) || (outer == null) || 
    		(inner == outer)) return;
    	
    	// there cannot already be a join condition
    	// exactly based on these two columns
    	List<OracleIndexJoinCondition> joinConditions = m_index.getJoinConditions();
    	// Scans every existing condition and collects the columns behind its join column
    	// extensions; the request is dropped if one condition already holds both columns, in
    	// either order. For example, if a condition already joins EMP.DEPTNO and DEPT.DEPTNO,
    	// adding DEPT.DEPTNO as inner and EMP.DEPTNO as outer does nothing.
    	Iterator<OracleIndexJoinCondition> it = joinConditions.iterator();
    	ListIterator itor;
    	OracleIndexJoinCondition condition;
    	OracleColumnExtension ext;
    	
    	while (it.hasNext()) {
    		condition = it.next();
    		List<OracleColumnExtension> extensions = condition.getJoinColumns();
    		ArrayList<Column> columns = new ArrayList<Column>();
    		itor = extensions.listIterator();
    		while (itor.hasNext()) {
    			ext = (OracleColumnExtension)itor.next();
    			columns.add((Column)ext.getSQLObject());
    		}
    		if (columns.contains(inner) && columns.contains(outer))
    			return;
    	}
    	
    	// getting here composes the command to add the conditions
    	DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(m_database);
    	DataModelElementFactory factory = def.getDataModelElementFactory();
    	
    	OracleColumnExtension innerColumnExtension = (OracleColumnExtension)factory.create(
    			OracleModelPackage.eINSTANCE.getOracleColumnExtension());
    	OracleColumnExtension outerColumnExtension = (OracleColumnExtension)factory.create(
    			OracleModelPackage.eINSTANCE.getOracleColumnExtension());
    	
    	condition = (OracleIndexJoinCondition) factory.create(
    			OracleModelPackage.eINSTANCE.getOracleIndexJoinCondition());
    	
    	String label = ResourceLoader.ADD_JOIN_CONDITION_CHANGE;
    	// All five additions go into one composite transactional command and run together through
    	// the command manager. Each extension is attached to its column's extensions, both
    	// extensions are added to the condition's join columns with the inner one first, and the
    	// condition is added to the index. The inner-first order puts the inner column at position
    	// 0 and the outer at position 1, which is how JoinConditionsLabelProvider maps table
    	// columns.
    	ICommand cmd = new DataToolsCompositeTransactionalCommand(label);
    	EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
    	cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, inner, feature, innerColumnExtension));
    	cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, outer, feature, outerColumnExtension));
    	feature = OracleModelPackage.eINSTANCE.getOracleIndexJoinCondition_JoinColumns();
    	cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, condition, feature, innerColumnExtension));
    	cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, condition, feature, outerColumnExtension));
    	feature = OracleModelPackage.eINSTANCE.getOracleIndex_JoinConditions();
    	cmd.compose(CommandFactory.INSTANCE.createAddCommand("", m_index, feature, condition));
    	
    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
}
