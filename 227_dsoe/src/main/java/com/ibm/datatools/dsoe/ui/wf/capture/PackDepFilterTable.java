/*
 * Builds an SWT group holding a single-selection table of object-dependency filters (qualifier,
 * name, type) with Add and Remove buttons, and converts those rows to and from Condition lists.
 * The kind field picks the condition scheme: kinds 0 and 1 use a fixed prefix with one
 * name/qualifier/type triple per row, while kind 2 suffixes each left-hand side with the row
 * index. The viewer's input List is the shared state: addObjectFilter appends a row from a modal
 * dialog, removeObjectFilter deletes the selected row, update rebuilds the list from conditions,
 * and getConditions reads it back. After each add or remove the owning page's check is called, and
 * updateStatus ties the Remove button to the selection and the editable flag.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class PackDepFilterTable {
	
	private Composite parent;
	public TableViewer tableViewer;
	public Table filterTable;
	/**
	 * Column order here is the index order used by the label provider (0 qualifier, 1 name, 2
	 * type) and by the dialog's labels and tooltips.
	 */
	private static final String[] COLUMN_NAMES = new String[]
	{
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER,  
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME,
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE
	};
	
	private static final String[] COLUMN_NAMES_TOOLTIP = new String[]
	{
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER_TOOLTIP,  
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME_TOOLTIP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE_TOOLTIP
	};
	
	/**
	 * Left-hand side prefixes for kind 0 and kind 1; update only reads conditions whose left-hand
	 * side starts with the prefix for the current kind.
	 */
	public  final static String PACKAGE_DEP_PREFIX = "SYSIBM.SYSPACKDEP.";
	public  final static String PLAN_DEP_PREFIX = "SYSIBM.SYSPLANDEP.";
	
	/**
	 * Marker conditions that getConditions puts first: the package one for kind 0, the plan one
	 * for kind 1.
	 */
	public  final static String MEETPACKDEPALL = "MEETPACKDEPALL";
	public  final static String MEETPLANDEPALL = "MEETPLANDEPALL";
	public  final static String MEETALLANDDEP = "MEETALLANDDEP";
	
	/**
	 * Kind 2 prefix; each left-hand side built with it also ends in an underscore and the row
	 * position, such as BNAME_0.
	 */
	public  final static String OBJECT_DEP_LUW_PREFIX = "SYSCAT.PACKAGEDEP.";
 
	
	/**
	 * Codes parallel to BTYPESTRING by position (11 each): okPressed turns a combo index into a
	 * code and the label provider turns a code back into text, so both arrays must keep the same
	 * order and length.
	 */
	private static final String[] BTYPE = new String[]
			{"A", "F", "I", "M", "O", "P", "Q", "R", "S", "T", "V"};
	
	private static final String[] BTYPESTRING = new String[]
			{OSCUIMessages.PACKDEP_FILTER_TABLE_ALIAS,
			OSCUIMessages.PACKDEP_FILTER_TABLE_UDF,
			OSCUIMessages.PACKDEP_FILTER_TABLE_INDEX,
			OSCUIMessages.PACKDEP_FILTER_TABLE_MQT,
			OSCUIMessages.PACKDEP_FILTER_TABLE_SP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_PTS,
			OSCUIMessages.PACKDEP_FILTER_TABLE_SEQ,
			OSCUIMessages.PACKDEP_FILTER_TABLE_TS,
			OSCUIMessages.PACKDEP_FILTER_TABLE_SYN,
			OSCUIMessages.PACKDEP_FILTER_TABLE_TABLE,
			OSCUIMessages.PACKDEP_FILTER_TABLE_VIEW,
			};
	
	/**
	 * Kind 2 codes, parallel by position to BTYPESTRING_LUW (17 each); the same ordering rule as
	 * BTYPE applies.
	 */
	private static final String[] BTYPE_LUW = new String[]
			{"A", "B", "D", "F", "I", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "Z"};
	
	private static final String[] BTYPESTRING_LUW = new String[]
			{OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_ALIAS,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_TRIGGER,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_SERVERDEF,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_ROUTINEINS,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_INDEX,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_FUNCTIONMAP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_NICK,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_PRIDEP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_PAGESIZE,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_SEQOBJ,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_STRCTYPE,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_MATQUERYTYPE,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_TABLE,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_TYPEDTAB,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_VIEWUNTYPED,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_TYPEDVIEW,
			OSCUIMessages.PACKDEP_FILTER_TABLE_LUW_XSROBJ,
			};
	 
	
	/**
	 * 0 - package, 1 - plan, 2 - LUW
	 */
	private int kind;
	/**
	 * editable gates the Remove button inside updateStatus, so a later selection change cannot
	 * re-enable it while the table is read-only.
	 */
	private Button addObject, removeObject;
	private boolean editable = true;

	/**
	 * check() is called on this page after every add or remove.
	 */
	OSCWizardPage page;
	
	/**
	 * kind must be assigned before createContent runs, because the group texts depend on it.
	 */
	public PackDepFilterTable(Composite parent, int kind, OSCWizardPage page) {
		this.parent = parent;
		this.kind = kind;
		this.page = page;
		createContent();
	}
	
	/**
	 * Each call adds a new group, table and buttons under parent; the constructor already calls it
	 * once.
	 */
	public void createContent() {
		GUIUtil.createSpacer(parent);
		Group filterByObject = new Group(parent, SWT.NONE);
		
		String labelText = OSCUIMessages.PACKDEP_FILTER_TABLE_GROUP_TEXT;
		// Only kind 1 gets plan wording; kinds 0 and 2 share the package text.
		if( kind == 1)
		{
			labelText = OSCUIMessages.PACKDEP_FILTER_TABLE_PLAN_GROUP_TEXT;
		}
		
		filterByObject.setText(labelText);
		filterByObject.setLayout(new GridLayout());
		
		//filter by object
		labelText = OSCUIMessages.PACKDEP_FILTER_TABLE_GROUP_DESC;
		if( kind == 1)
		{
			labelText = OSCUIMessages.PACKDEP_FILTER_TABLE_PLAN_GROUP_DESC;
		}
		
		Label label = new Label(filterByObject, SWT.LEFT);
		label.setText(labelText);
		
		tableViewer = new TableViewer(filterByObject, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		filterTable = tableViewer.getTable();
		filterTable.setToolTipText("");
		filterTable.setLinesVisible(true);
		filterTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Six rows tall, except a fixed 250 pixels when os.name is exactly "Linux".
		data.heightHint = filterTable.getItemHeight() * 6 ;
	
		if ("Linux".equals(System.getProperty("os.name")))
		{
			data.heightHint = 250;
		}
		
		data.widthHint = 600;
		
		filterTable.setLayoutData(data);
		
		TableColumn[] columns = new TableColumn[COLUMN_NAMES.length];
		
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			columns[i] = new TableColumn(filterTable, SWT.NONE);
			columns[i].setText(COLUMN_NAMES[i]);
		}
		
		tableViewer.setContentProvider(new PackDepFilterContentProvider());
		
		tableViewer.setLabelProvider(new PackDepFilterLabelProvider());
		
		// Any change of table selection re-evaluates whether Remove may be enabled.
		filterTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected (SelectionEvent e) {
				updateStatus();				
			}
		});
		// The table is still empty here, so packing sizes each column to its header text.
		columns = filterTable.getColumns();
		columns[0].pack();
		columns[1].pack();
		columns[2].pack();
			
		GUIUtil.createSpacer(filterByObject);
		Composite buttons = new Composite(filterByObject, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		// Three columns: a leading spacer, then Add, then Remove.
		layout.numColumns = 3;
		buttons.setLayout(layout);
		GUIUtil.createSpacer(buttons);
		addObject = new Button(buttons, SWT.NONE);
		addObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON);
		addObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON_TOOLTIP);
		removeObject = new Button(buttons, SWT.NONE);
		removeObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON);
		removeObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON_TOOLTIP);
		
		addObject.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {				
				addObjectFilter();
			}
			
		} );
		
		removeObject.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {				
				removeObjectFilter();
			}
			
		} );
		
		GUIUtil.createSpacer(parent);
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		
		// Nothing is selected yet, so this starts with Remove disabled.
		updateStatus();
	}

	/**
	 * Remove is enabled only while a row is selected, so the selection index passed to getItem is
	 * a valid row. The row's data is the PackDepFilter object the viewer displays, and that same
	 * object is removed from the input list.
	 */
	protected void removeObjectFilter() {
		List input = (List)tableViewer.getInput();
		
		if (input != null)
		{
			Object selected = filterTable.getItem(
					filterTable.getSelectionIndex())
					.getData();
			input.remove(selected);
			tableViewer.refresh();
			// the removed row was the selection, so the remove button must follow
			updateStatus();
			page.check();
		}
	}

	/**
	 * Cancel leaves the table untouched. On OK, a viewer without input gets a new list installed
	 * through setInput; an existing list is changed in place and then refreshed.
	 */
	protected void addObjectFilter(){		
		ObjectFilterDialog dialog = new ObjectFilterDialog(parent);
		
		int result = dialog.open();
		
		if( result == Window.OK )
		{
			PackDepFilter pdf = new PackDepFilter();
			pdf.name = dialog.name;
			pdf.qualifier = dialog.qualifier;
			pdf.type = dialog.type;
		
			List input = (List)tableViewer.getInput();
			
			if(input == null)
			{
				input = new ArrayList();
			}
			
			input.add(pdf);
			tableViewer.setInput(input);
			tableViewer.refresh();
			page.check();
		}
	}
	
	/**
	 * Modal dialog that asks for a qualifier, a name and a type; its results are read only after
	 * open returns OK.
	 */
	private class ObjectFilterDialog extends Dialog {

		private Text nameText, qualifierText;

		/**
		 * Set only in okPressed, so they stay null when the dialog is cancelled.
		 */
		String qualifier, name, type;

		private Composite parent;
		private Combo typeCombo;
		private Button ok;

		/**
		 * Shared by both text fields, so every keystroke re-evaluates whether OK may be pressed.
		 */
		private ModifyListener listener = new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				checkOKStatus();
			}
		};
		
		/**
		 * parent is kept so configureShell can position the dialog next to it.
		 */
		protected ObjectFilterDialog( Composite parent) {
			super(parent.getShell());
			this.parent = parent;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 30;
			layout.marginHeight = 30;
			layout.numColumns = 2;

			top.setLayout(layout);
			top.setLayoutData(GUIUtil.createGrabBoth());
			
			Label  label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[0]);
			
			qualifierText = new Text(top, SWT.BORDER);
			qualifierText.setToolTipText( COLUMN_NAMES_TOOLTIP[0]);
			qualifierText.setLayoutData(GUIUtil.createGrabHorizon());
			qualifierText.addModifyListener(listener);
			
			label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[1]);
			
			nameText = new Text(top, SWT.BORDER);
			nameText.setToolTipText( COLUMN_NAMES_TOOLTIP[1]);
			nameText.setLayoutData(GUIUtil.createGrabHorizon());
			nameText.addModifyListener(listener);
			
			label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[2]);
			typeCombo = new Combo(top, SWT.READ_ONLY | SWT.BORDER);
			typeCombo.setToolTipText( COLUMN_NAMES_TOOLTIP[2]);
			if( kind == 2)
			{
				typeCombo.setItems(BTYPESTRING_LUW);
				// Index 12 is the table entry, whose code BTYPE_LUW[12] is "T".
				typeCombo.select(12);
			}
			else
			{
				typeCombo.setItems(BTYPESTRING);
				// Index 9 is the table entry, whose code BTYPE[9] is "T"; a read-only combo with a
				// default selection always has a valid index in okPressed.
				typeCombo.select(9);
			}
			typeCombo.setLayoutData(GUIUtil.createGrabHorizon());
			
			applyDialogFont(top);
			
			return top;
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// JFace builds the dialog area before the button bar, so both text fields already
			// exist here; with both fields empty, OK starts disabled.
			ok = createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
			checkOKStatus();
		}
		
		private void checkOKStatus() {
			// Both trimmed texts must be non-empty; a field holding only spaces counts as empty.
			if( !"".equals(nameText.getText().trim()) && !"".equals(qualifierText.getText().trim()))
			{
				ok.setEnabled(true);
			}
			else
			{
				ok.setEnabled(false);
			}
			
		}
		
		@Override
		protected void okPressed() {
			// The trimmed values are stored, and the combo index maps to a code by position, for
			// example LUW index 12 gives "T".
			name = nameText.getText().trim();
			qualifier = qualifierText.getText().trim();
			if( kind == 2)
			{
				type = BTYPE_LUW[typeCombo.getSelectionIndex()];
			}
			else
			{
				type = BTYPE[typeCombo.getSelectionIndex()];
			}
			
			// The base class sets the OK return code and closes the dialog; addObjectFilter then
			// reads the fields set above.
			super.okPressed();
		}
		
		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_DIALOG_TITLE);
			GUIUtil.positionShell(shell, parent);
		}
	}
	
	private void updateStatus() {
		// Remove is enabled only when the table is editable and a row is selected;
		// getSelectionIndex returns -1 when nothing is selected.
		removeObject.setEnabled(editable && filterTable.getSelectionIndex() != -1);
	}
	
	
	/**
	 * Replaces all rows with those parsed from cs. For kinds 0 and 1, a matching condition starts
	 * a window of itself and the next two, each of which is classified by substring; a row is
	 * added only if all three parts are found. For example, [MEETPACKDEPALL, ...BNAME,
	 * ...BQUALIFIER, ...BTYPE] gives one row at i=1, and scanning resumes at index 4. An
	 * incomplete window adds nothing, and scanning continues at the next index. Triples therefore
	 * have to be consecutive, as getConditions writes them.
	 */
	public void update(Condition[] cs)
	{
		String prefix = PACKAGE_DEP_PREFIX;
		if( kind == 1)
		{
			prefix = PLAN_DEP_PREFIX;
		}
		else if( kind == 2 )
		{
			prefix = OBJECT_DEP_LUW_PREFIX;
		}
		
		ArrayList input = new ArrayList();
	
		HashMap pdfs = new HashMap();
		
		String name, lhs;
		
		for( int i = 0; i < cs.length; i++ )
		{	
			name = cs[i].getLhs();
			
			if( name.startsWith(prefix) )
			{		
				if( kind != 2 )
				{
					String bname = null;
					String bcreator = null;
					String btype = null;
					// The bound on i+j keeps a triple cut off at the end of the array from reading
					// past it.
					for(int j = 0; j < 3 && (i+j) < cs.length; j++)
					{
						lhs = cs[i+j].getLhs();
						if( lhs.indexOf("BNAME") != -1)
						{
							bname = cs[i+j].getRhs();
						}
						else if( (lhs.indexOf("BQUALIFIER") != -1) || (lhs.indexOf("BCREATOR") != -1) )
						{
							bcreator = cs[i+j].getRhs();
						}
						else if(lhs.indexOf("BTYPE") != -1 )
						{
							btype = cs[i+j].getRhs();
						}
					
					}
				
					if( bname != null && bcreator != null && btype != null )
					{
						PackDepFilter pdf = new PackDepFilter();
						pdf.name = bname;
						pdf.qualifier = bcreator;
						pdf.type = btype;
						
						
						input.add(pdf);
						// Together with the loop increment, this skips the two conditions just
						// consumed.
						i+= 2;
					}
				}
				else
				{
					// The text after the first underscore must parse as an int, or parseInt throws
					// NumberFormatException; for example "BNAME_3" gives key 3 and part BNAME.
					// Parts with the same key fill one row, and a missing part keeps its empty
					// default.
					String str = name.substring(prefix.length());
					
					int pos = str.indexOf("_");
					if( pos != -1)
					{	
						int key = Integer.parseInt(str.substring(pos+1));
						
						str = str.substring(0,pos);
						
						PackDepFilter pdf = (PackDepFilter)pdfs.get(key);
						if( pdf == null)
						{
							pdf = new PackDepFilter();
							pdfs.put(key, pdf);
						}
						
						if( "BSCHEMA".equalsIgnoreCase(str) )
						{
							pdf.qualifier = cs[i].getRhs();
						}
						else if("BNAME".equalsIgnoreCase(str) )
						{
							pdf.name = cs[i].getRhs();
						}
						else if( "BTYPE".equalsIgnoreCase(str) )
						{
							pdf.type = cs[i].getRhs();
						}
					}
				}
			}//the prefix check
		}
		
		if( kind == 2 )
		{
			// Rows are appended in the HashMap's iteration order, which is not guaranteed to
			// follow the numeric suffixes.
			Iterator<Integer> iter = pdfs.keySet().iterator();
			while(iter.hasNext())
			{
				input.add(pdfs.get(iter.next()));
			}
		}
		
		// A fresh list replaces any earlier input, so previously added rows are dropped.
		tableViewer.setInput(input);
		
		updateStatus();
	}
	
	/**
	 * Both buttons are set directly, then updateStatus narrows Remove to the case where a row is
	 * selected.
	 */
	public void setEditable( boolean b ) {
		editable = b;
		addObject.setEnabled(b);
		removeObject.setEnabled(b);
		updateStatus();
	}
	
	/**
	 * Builds a new list whose first entry is always a marker condition with "***" operands:
	 * LUWPKGAND for kind 2, MEETPACKDEPALL for kind 0, and MEETPLANDEPALL for any other kind. Then
	 * it appends the conditions for each row in table order.
	 */
	public List getConditions() {
		List conditions = new ArrayList();
		String lhs;
		if ( kind == 2 ) //LUW
		{
			conditions.add(new Condition("LUWPKGAND", "***", "***"));
			
			List input = (List)tableViewer.getInput();
			String prefix = OBJECT_DEP_LUW_PREFIX;
			
			String op ;
			if (input != null) {
				for (int i = 0; i < input.size(); i++) {
					PackDepFilter pdf = (PackDepFilter) input.get(i);
					// Each part is written only when non-empty, and the type only when the
					// qualifier or the name is present. The suffix is the row's current position,
					// so indexes are renumbered from 0 on every call.
					if( !pdf.qualifier.isEmpty())
					{
						lhs = prefix + "BSCHEMA" + "_" + i;
						op="=";
						// A value containing % or _ uses LIKE, otherwise =; for example "EMP%"
						// gives LIKE, "EMP" gives =, and "MY_TAB" also gives LIKE.
						if (pdf.qualifier.indexOf("%") != -1
								|| pdf.qualifier.indexOf("_") != -1)
							op = "LIKE";
						conditions.add(new Condition(lhs,op, pdf.qualifier));					
					}
					
					if( !pdf.name.isEmpty())
					{
						op="=";
						if (pdf.name.indexOf("%") != -1
								|| pdf.name.indexOf("_") != -1)
							op = "LIKE";
						conditions.add(new Condition(prefix + "BNAME" + "_" + i, op, pdf.name));	
					}
					
					if( !pdf.qualifier.isEmpty() || !pdf.name.isEmpty() )
					{
						conditions.add(new Condition(prefix + "BTYPE" + "_" + i, "=", pdf.type));
					}					
				}			
			}
		}
		else
		{
			// This branch handles every kind except 2 and always writes all three conditions per
			// row, even when a value is empty.
			if (kind == 0)
				conditions.add(new Condition(MEETPACKDEPALL, "***", "***"));
			else
				conditions.add(new Condition(MEETPLANDEPALL, "***", "***"));
			String op;
			List input = (List)tableViewer.getInput();
			String prefix = PACKAGE_DEP_PREFIX;
			if (kind == 1)
				prefix = PLAN_DEP_PREFIX;
			if (input != null) {
				for (int i = 0; i < input.size(); i++) {
					PackDepFilter pdf = (PackDepFilter) input.get(i);
					op="=";
					if (pdf.name.indexOf("%") != -1
							|| pdf.name.indexOf("_") != -1)
						op = "LIKE";
					conditions.add(new Condition(prefix + "BNAME", op, pdf.name));
					// Kind 0 uses BQUALIFIER and other kinds use BCREATOR; update accepts either
					// name.
					lhs = "";
					if (kind == 0)
					    lhs = prefix + "BQUALIFIER";
					else
						lhs = prefix + "BCREATOR";
					op = "=";
					if (pdf.qualifier.indexOf("%") != -1
							|| pdf.qualifier.indexOf("_") != -1)
						op = "LIKE";
					conditions.add(new Condition(lhs, op, pdf.qualifier));
					conditions.add(new Condition(prefix + "BTYPE", "=", pdf.type));
				}
			}
		}
		
		return conditions;
	}
	
	
	
	/**
	 * The fields start as empty strings, so a kind 2 row rebuilt without some part still holds a
	 * non-null value for the isEmpty and indexOf checks.
	 */
	class PackDepFilter
	{
		String qualifier = "";
		String name = "";
		String type = "";
	}
	
	private class PackDepFilterContentProvider implements IStructuredContentProvider{
		
		/**
		 * Only a List input produces rows, returned as a PackDepFilter array; null or any other
		 * input shows an empty table.
		 */
		public Object[] getElements(Object element) {
		
			if (element instanceof List) {
				List list = (List)element;
				return list.toArray(new PackDepFilter[list.size()]);
			}
			return new Object[0];
		}

		public void dispose() {
			
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}
	}
	
	private class PackDepFilterLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Columns 0 and 1 show the stored text. Column 2 looks up the stored code in the code
		 * array for the current kind and shows the display string at that position, or an empty
		 * string when the index found is outside the display array.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof PackDepFilter) {
				PackDepFilter condition = (PackDepFilter) element;
				if (columnIndex == 0) {
					return condition.qualifier;
				} 
				else if (columnIndex == 1) {
					return condition.name;
				}
				else if ( columnIndex == 2)
				{
					if( kind == 2)
					{
						int index = ArraysUtil.find(BTYPE_LUW, condition.type);
						 
						if( index >= 0 && index < BTYPESTRING_LUW.length)
						{
							return BTYPESTRING_LUW[index];
						}					
						return "";
					}
					else
					{
						int index = ArraysUtil.find(BTYPE, condition.type);
						 
						if( index >= 0 && index < BTYPESTRING.length)
						{
							return BTYPESTRING[index];
						}					
						return "";
					}
				}
			}
			return "";
		}
	}
	

}
