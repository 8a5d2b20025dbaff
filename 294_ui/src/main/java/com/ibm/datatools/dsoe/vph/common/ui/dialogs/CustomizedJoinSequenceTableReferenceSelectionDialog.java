/*
 * Lets the user pick a table reference to add to a customized join sequence graph, and say whether
 * it goes on the left, on the right or at the root of the selected node. Candidates come from the
 * context's adaptor for the given query number, minus any table already in the parent diagram
 * model. The table is built in createDialogArea, filled by initDialog, and checkStatus sets which
 * radio buttons and OK are enabled. OK or a double-click stores the chosen reference and
 * alignment, which callers read after close, checking isCanceled first.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.TableReferenceIdentifierPropertyInfo;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog is used when need to add a new table to the customized models.
 * 
 *
 */
public class CustomizedJoinSequenceTableReferenceSelectionDialog extends
		BaseDialog {

	/**
	 * Taken from the parent model; supplies the UI adaptor for column definitions and the data
	 * adaptor and VPH info for loading table references.
	 */
	private HintCustomizationPanel.UIContext context = null;

	private Table table = null;

	private TableViewer viewer;

	private Button okButton = null;

	private Button leftRadioButton = null;

	private Button rightRadioButton = null;
													  
	private Button rootRadioButton = null;

	/**
	 * Starts true, so closing the window any way other than OK or a double-click reports a cancel.
	 */
	private boolean isCanceled = true;

	/**
	 * Passed to getAllTableReferences to choose which query's table references are offered.
	 */
	private String queryno = null;

	/**
	 * The graph node the new table is placed relative to; when null, checkStatus allows only the
	 * ROOT position.
	 */
	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode model = null;

	/**
	 * Must be non-null at construction, because the constructor reads its context; its real models
	 * are scanned to hide tables already used.
	 */
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = null;

	private List<TableReferenceIdentifierPropertyInfo> columnInfos = null;

	/**
	 * Holds the filtered candidates in the same order as the viewer rows, so a table selection
	 * index maps straight into this list.
	 */
	private List<ITableReferenceNodeInExistingAccessPlan> tables = null;

	private ITableReferenceNodeInExistingAccessPlan selectedTableReference = null;

	/**
	 * Stays null until a row is selected and submitted.
	 */
	private ALIGNMENT alignment = null;

	/**
	 * 
	 * alignment could be Left, Right or Root
	 *
	 */
	public static final class ALIGNMENT {
		private String alignment = "";

		/**
		 * The constructor is private, so LEFT, RIGHT and ROOT are the only instances and can be
		 * compared by identity.
		 */
		private ALIGNMENT(String alignment) {
			this.alignment = alignment;
		}

		public String toString() {
			return alignment;
		}

		public static final ALIGNMENT LEFT = new ALIGNMENT("LEFT");

		public static final ALIGNMENT RIGHT = new ALIGNMENT("RIGHT");
		
		public static final ALIGNMENT ROOT = new ALIGNMENT("ROOT");
	}

	public ALIGNMENT getAlignment() {
		return alignment;
	}

	public ITableReferenceNodeInExistingAccessPlan getSelectedTableReference() {
		return selectedTableReference;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	public CustomizedJoinSequenceTableReferenceSelectionDialog(
			AbstractCustomizaedJoinSequenceTreeStyleGraphNode model,
			CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel,
			String queryno) {
		super(
				Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_TITLE);
		this.model = model;

		this.parentModel = parentModel;

		this.context = this.parentModel.getContext();

		this.queryno = queryno;

	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIPluginImages
					.getImage("icons/select_table.gif"));
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Builds, top to bottom, the position label, three radio buttons, a header label and the
		// single-selection table, whose columns come from the UI adaptor.
		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		Label label = new Label(container, SWT.FLAT);
		label
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_POSITION_LABEL);

		
		leftRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);
		leftRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_LEFT_SIDE_POSITION_LABEL);
		leftRadioButton.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_LEFT_SIDE_POSITION_LABEL);


		rightRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);
		rightRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_RIGHT_SIDE_POSITION_LABEL);
		rightRadioButton.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_RIGHT_SIDE_POSITION_LABEL);


		rootRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);
		rootRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_ROOT_LABEL);
		rootRadioButton.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_ROOT_LABEL);

		label = new Label(container, SWT.FLAT);
		label
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_HEADER_LABEL);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gd);

		// SWT.SINGLE keeps at most one row selected, which collectUserInput relies on when it
		// reads getSelectionIndex.
		int style = SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER;

		table = new Table(container, style);
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 500;
		gd.heightHint = 400;
		table.setLayoutData(gd);
		table.setLinesVisible(false);
		table.setHeaderVisible(true);
		
		// A double-click submits the selected row just like OK, but only if canSubmit finds a
		// selection.
		table.addMouseListener(new MouseListener(){

			public void mouseDoubleClick(MouseEvent e) {
				selectTableReference();
			}

			public void mouseDown(MouseEvent e) {
				return;				
			}

			public void mouseUp(MouseEvent e) {
				return;				
			}
			
		});

		columnInfos = context.getUiAdaptor()
				.getTableReferenceIdentifierPropertyInfos();
		int count = columnInfos.size();
		// Splits a 500-pixel budget evenly across the columns and leaves 4 pixels for borders; for
		// example, 4 columns give 500 / 4 - 4 = 121 pixels each.
		int width = 500 / count - 4;
		for (int i = 0; i < count; i++) {
			TableReferenceIdentifierPropertyInfo info = (TableReferenceIdentifierPropertyInfo) columnInfos
					.get(i);

			// Column i is created at index i, so LabelProvider can use its column index to look up
			// the matching entry in columnInfos.
			TableColumn column = new TableColumn(table, SWT.NONE, i);
			column.setText(info.getDisplayName());
			column.setToolTipText(info.getTooltip());
			column.setWidth(width);
		}

		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new ContentProvider());
		viewer.setLabelProvider(new LabelProvider());

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.vph.common.ui.vph_tabref");		
		
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,container);
		return container;
	}

	/**
	 * Shows a missing property, a null value or the text NULL in any case with surrounding spaces
	 * as an empty cell; for example, " null " becomes "".
	 */
	private String getDisplayValue(IProperty property) {
		if (property == null)
			return "";
		String value = property.getValue();
		if (value == null || value.trim().equalsIgnoreCase("NULL"))
			return "";

		return value;
	}
	
	/**
	 * Returns true when any table reference node among the parent model's real models has an
	 * identifier that isSame reports equal to this one; other node types are skipped, and a null
	 * parent model means nothing is excluded.
	 */
	private boolean isTableReferenceExist(ITableReferenceNodeInExistingAccessPlan table){		if(parentModel == null)			return false;
		 List<INode> nodes  = this.parentModel.getRealModels();		 int count = nodes.size();		 for(int i = 0; i < count; i++){			 INode node = nodes.get(i);			 if(node instanceof ITableReferenceNode){				 ITableReferenceNode tableReferenceNode = (ITableReferenceNode)node;				if(table.getTableReferenceIdentifier().isSame(tableReferenceNode.getTableReferenceIdentifier())){					return true;				}			 }		 }		return false;	}

	/**
	 * Needs createDialogArea to have built the viewer and table first. Returns false, loading
	 * nothing, when the context has no data adaptor; otherwise it keeps only references not
	 * already in the diagram and preselects the first row.
	 */
	protected boolean initDialog() {
		if (context.getAdaptor() != null) {
			tables = new ArrayList<ITableReferenceNodeInExistingAccessPlan>();
			List<ITableReferenceNodeInExistingAccessPlan> allTables = context.getAdaptor().getAllTableReferences(context.getVphInfo(), queryno);;
			if(allTables != null){
				int count = allTables.size();
				for(int i = 0; i < count; i++){
					ITableReferenceNodeInExistingAccessPlan t = allTables.get(i);
					if(!isTableReferenceExist(t))
						tables.add(t);
				}
			}			
			
			// A null result from the adaptor still yields an empty list, so the viewer always gets
			// a List input.
			viewer.setInput(tables);
			if(tables != null && tables.size() > 0){
			table.setSelection(0);
			}
			// Runs after the preselection so that OK is enabled when there is at least one
			// candidate.
			checkStatus();
			return true;
		}
		checkStatus();
		return false;
	}

	/**
	 * Clears the selected reference when no row is selected; the alignment is only updated when a
	 * row is chosen.
	 */
	private void collectUserInput() {
		if (table.getSelectionCount() == 0) {
			selectedTableReference = null;
		} else {
			selectedTableReference = (ITableReferenceNodeInExistingAccessPlan) tables
					.get(table.getSelectionIndex());
			if(leftRadioButton.getSelection()){
				alignment = ALIGNMENT.LEFT;
			}else if(rightRadioButton.getSelection()){
				alignment = ALIGNMENT.RIGHT;
			}else{
				alignment = ALIGNMENT.ROOT;
			}
		}
	}

	/**
	 * Sets the position buttons from the node's children: no node, or both children present,
	 * leaves only ROOT; a missing left or right child enables and preselects that side; no
	 * children enables both sides with LEFT preselected. For example, with left empty and right
	 * filled, LEFT is checked, RIGHT is disabled and ROOT stays available.
	 */
	private void checkStatus() {		if(this.model == null){			rootRadioButton.setEnabled(true);			rootRadioButton.setSelection(true);			leftRadioButton.setEnabled(false);			rightRadioButton.setEnabled(false);		}else if(model.getRealModel().getLeft() != null && model.getRealModel().getRight() != null){			rootRadioButton.setEnabled(true);			rootRadioButton.setSelection(true);			leftRadioButton.setEnabled(false);			rightRadioButton.setEnabled(false);		}else if(model.getRealModel().getLeft() == null && model.getRealModel().getRight() != null){			leftRadioButton.setEnabled(true);			rightRadioButton.setEnabled(false);			leftRadioButton.setSelection(true);			rightRadioButton.setSelection(false);			rootRadioButton.setEnabled(true);			rootRadioButton.setSelection(false);		}else if(model.getRealModel().getLeft() != null && model.getRealModel().getRight() == null){			leftRadioButton.setEnabled(false);			rightRadioButton.setEnabled(true);			leftRadioButton.setSelection(false);			rightRadioButton.setSelection(true);			rootRadioButton.setEnabled(true);			rootRadioButton.setSelection(false);		}else if(model.getRealModel().getLeft() == null && model.getRealModel().getRight() == null){			leftRadioButton.setEnabled(true);			rightRadioButton.setEnabled(true);						leftRadioButton.setSelection(true);			rightRadioButton.setSelection(false);			rootRadioButton.setEnabled(true);			rootRadioButton.setSelection(false);					}		
		
		
		// The null and disposed checks let this run before the button bar exists or after it is
		// gone.
		if (table.getSelectionCount() > 0) {
			if (okButton != null && !okButton.isDisposed()){
				okButton.setEnabled(true);				
			}
		} else {
			if (okButton != null && !okButton.isDisposed()){
				okButton.setEnabled(false);				
			}
		}
		// With no candidates, both OK and the table are disabled, whatever the selection branch
		// above set.
		if(this.tables == null || this.tables.size() == 0){
			if (okButton != null && !okButton.isDisposed()){
				okButton.setEnabled(false);				
			}
			table.setEnabled(false);
		}
	}

	private boolean canSubmit() {
		if (table.getSelectionCount() > 0) {
			return true;
		} else {
			return false;
		}	
	}
	
	/**
	 * Sets isCanceled false and collects input before close, so the values are ready when the
	 * caller reads them.
	 */
	private void selectTableReference(){
		if (canSubmit()) {
			isCanceled = false;
			collectUserInput();
			close();
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// The true flag makes OK the default button; its listener, not the button id, drives the
		// outcome.
		okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);

		okButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = false;
				collectUserInput();
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});

		// Cancel only sets the flag and closes, leaving any earlier selection and alignment
		// unchanged.
		Button cancealButton = createButton(parent, 10002,
				Messages.CANCEL_LABEL, false);

		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
	}

	/**
	 * Fills each cell by looking up the property named by the column's key in the row's table
	 * reference identifier.
	 */
	private class LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element != null
					&& element instanceof ITableReferenceNodeInExistingAccessPlan) {
				ITableReferenceNodeInExistingAccessPlan tableReference = (ITableReferenceNodeInExistingAccessPlan) element;
				ITableReferenceIdentifier identifier = tableReference
						.getTableReferenceIdentifier();
				TableReferenceIdentifierPropertyInfo info = (TableReferenceIdentifierPropertyInfo) columnInfos
						.get(columnIndex);
				IProperty property = identifier
						.getTableIdentiferPropertyByName(info.getKey());
				return getDisplayValue(property);

			}
			return "";
		}

		public void addListener(ILabelProviderListener listener) {			
		}

		public void dispose() {			
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {			
		}

	}

	/**
	 * Turns a List input into the row array in list order; any other input gives no rows.
	 */
	private class ContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List tables = ((List) inputElement);
				return tables.toArray();
			}			
			return new Object[0];
		}

		public void dispose() {
			
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

}
