/*
 * Shows a bordered group holding a table of object filters, each a qualifier, name and type, and
 * converts between those rows and Condition triples. The constructor turns the allowed type codes
 * into display labels and then builds the widgets. update(Condition[]) loads the rows, Add opens a
 * dialog and appends one row, and getConditions turns each row back into three conditions. The
 * viewer's input list is the only store of rows, and page.check() runs after each add or remove.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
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

public class ObjectRefFilter {

	/**
	 * Used as the class name in trace output.
	 */
	static final String className = ObjectRefFilter.class.getName();

	private Composite parent;
	/**
	 * Its input is a List of ObjDepFilter rows. It stays null until update or the first add sets
	 * it, so readers must check for null.
	 */
	public TableViewer tableViewer;
	public Table filterTable;

	private Button addObject;
	private Button removeObject;

	/**
	 * Combined with the current selection in updateStatus to decide whether Remove is enabled.
	 */
	private boolean editable = true;
	OSCWizardPage page;

	/**
	 * The column order, qualifier then name then type, is also used for the dialog labels (indices
	 * 0 to 2) and for the label provider's column indices.
	 */
	private final static String[] COLUMN_NAMES = new String[] {

	OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER, OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME,
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE };

	/**
	 * Tooltips for the dialog fields, in the same order as COLUMN_NAMES.
	 */
	private final static String[] COLUMN_NAMES_TOOLTIP = new String[] {
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER_TOOLTIP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME_TOOLTIP,
			OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE_TOOLTIP };

	/**
	 * Put in front of each column suffix to build condition left-hand sides. update also uses it
	 * to spot where a condition group starts.
	 */
	private String objCondPrefix = "";
	private String objQualifierCol = "";
	private String objNameCol = "";
	private String objTypeCol = "";
	private String objDepFilterTitle = "";
	/**
	 * OBJTYPE and OBJTYPESTRING are parallel arrays: a type code and its label share the same
	 * index. That index is how a combo selection turns back into a code.
	 */
	private String[] OBJTYPE;
	private String[] OBJTYPESTRING;

	/**
	 * Maps each one-letter type code to its localized label. It is public, static and mutable, so
	 * the same map is shared by every instance.
	 */
	public static HashMap<String, String> OBJTYPEMAP = new HashMap<String, String>();
	static {
		OBJTYPEMAP.put("A", OSCUIMessages.PACKDEP_FILTER_TABLE_ALIAS);
		OBJTYPEMAP.put("I", OSCUIMessages.PACKDEP_FILTER_TABLE_INDEX);
		OBJTYPEMAP.put("M", OSCUIMessages.PACKDEP_FILTER_TABLE_MQT);
		OBJTYPEMAP.put("S", OSCUIMessages.PACKDEP_FILTER_TABLE_SYN);
		OBJTYPEMAP.put("T", OSCUIMessages.PACKDEP_FILTER_TABLE_TABLE);
		OBJTYPEMAP.put("V", OSCUIMessages.PACKDEP_FILTER_TABLE_VIEW);
		OBJTYPEMAP.put("R", OSCUIMessages.PACKDEP_FILTER_TABLE_TS);
		OBJTYPEMAP.put("D", OSCUIMessages.PACKDEP_FILTER_TABLE_DB);

	}

	/**
	 * objtype must not be null, because its length is read at once. createContent runs at the end,
	 * so parent must already be ready to take children.
	 */
	public ObjectRefFilter(Composite parent, OSCWizardPage page, String objDepFilterTitle, String objCondPrefix,
			String[] objtype, String objQualifierCol, String objNameCol, String objTypeCol) {

		this.parent = parent;
		this.objDepFilterTitle = objDepFilterTitle;
		this.objCondPrefix = objCondPrefix;
		OBJTYPE = new String[objtype.length];
		OBJTYPESTRING = new String[objtype.length];

		String tmpObj = "";
		for (int i = 0; i < objtype.length; i++) {
			OBJTYPE[i] = objtype[i];
			tmpObj = OBJTYPEMAP.get(objtype[i]);
			// A code that is not in OBJTYPEMAP leaves its OBJTYPESTRING slot null while OBJTYPE
			// still holds the code.
			if ((tmpObj == null) || (tmpObj.equals(""))) {
				continue;
			}
			OBJTYPESTRING[i] = OBJTYPEMAP.get(objtype[i]);
		}
		this.objQualifierCol = objQualifierCol;
		this.objNameCol = objNameCol;
		this.objTypeCol = objTypeCol;
		this.page = page;
		createContent();
	}

	/**
	 * Builds the group, the table with its three columns, and the Add/Remove button row under
	 * parent.
	 */
	public void createContent() {

		GUIUtil.createSpacer(parent);

		Group filterByObject = new Group(parent, SWT.NONE);
		filterByObject.setText(this.objDepFilterTitle);
		filterByObject.setLayout(new GridLayout());
		filterByObject.setLayoutData(GUIUtil.createGrabHorizon());

		GUIUtil.createLabel(filterByObject, OSCUIMessages.FILTER_BY_OBJECT_GROUP_TEXT);
		tableViewer = new TableViewer(filterByObject,
				SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		filterTable = tableViewer.getTable();
		filterTable.setToolTipText("");
		filterTable.setLinesVisible(true);
		filterTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Sizes the table to about six rows high, whatever the number of rows.
		data.heightHint = filterTable.getItemHeight() * 6;
		data.widthHint = 600;
		filterTable.setLayoutData(data);
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(filterTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
		}

		tableViewer.setContentProvider(new ObjDepFilterContentProvider());
		tableViewer.setLabelProvider(new ObjDepFilterLabelProvider());

		// Re-evaluates the Remove button whenever the table selection changes.
		filterTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateStatus();
			}
		});

		// These fixed widths assume exactly the three columns created from COLUMN_NAMES.
		TableColumn[] columns = filterTable.getColumns();
		columns[0].setWidth(200);
		columns[1].setWidth(250);
		columns[2].setWidth(150);

		GUIUtil.createSpacer(filterByObject);

		Composite buttons = new Composite(filterByObject, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		// Three cells: a spacer first, then Add, then Remove.
		layout.numColumns = 3;
		buttons.setLayout(layout);
		GUIUtil.createSpacer(buttons);
		addObject = new Button(buttons, SWT.NONE);
		addObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON);
		addObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON_TOOLTIP);

		removeObject = new Button(buttons, SWT.NONE);
		removeObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON);
		removeObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON_TOOLTIP);
		addObject.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addObjectFilter();
			}
		});
		removeObject.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeObjectFilter();
			}
		});
		GUIUtil.createSpacer(parent);
		// No row is selected yet, so this disables Remove at startup.
		updateStatus();

	}

	/**
	 * Deletes the selected row's data object from the input list, then refreshes and re-validates
	 * the page. ObjDepFilter does not override equals, so List.remove matches this exact object.
	 */
	protected void removeObjectFilter() {
		List input = (List) tableViewer.getInput();
		if (input != null && filterTable != null && filterTable.getSelectionIndex() != -1) {

			input.remove(filterTable.getItem(filterTable.getSelectionIndex()).getData());
			tableViewer.refresh();
			page.check();
		}

	}

	/**
	 * Appends a row only when the dialog returns OK. Cancel leaves the table and the page
	 * untouched.
	 */
	protected void addObjectFilter() {
		ObjectFilterDialog dialog = new ObjectFilterDialog(parent);
		int result = dialog.open();
		if (result == Dialog.OK) {

			ObjDepFilter odf = new ObjDepFilter();
			odf.name = dialog.name;
			odf.qualifier = dialog.qualifier;
			odf.type = dialog.type;

			List<ObjDepFilter> input = (List<ObjDepFilter>) tableViewer.getInput();

			// The first add happens before any update call, so a new list is created here and
			// handed to setInput below.
			if (input == null) {
				input = new ArrayList<ObjDepFilter>();
			}

			// Ignores blank values. A database entry with qualifier "-" still passes, because "-"
			// is not blank.
			if (odf.qualifier != null && odf.name != null && odf.type != null && !odf.qualifier.trim().equals("")
					&& !odf.name.trim().equals("") && !odf.type.trim().equals("")) {
				input.add(odf);
			}
			tableViewer.setInput(input);
			tableViewer.refresh();
			page.check();
		}
	}

	private void updateStatus() {

		removeObject.setEnabled(editable && (filterTable.getSelectionIndex() != -1));

	}

	/**
	 * Rebuilds the input from scratch. When a left-hand side starts with objCondPrefix, this
	 * condition and the next two are taken as one group and matched by column suffix. For example,
	 * [P.NAME=X, P.QUAL=Y, P.TYPE=T] gives one row. cs must not be null.
	 */
	public void update(Condition cs[]) {

		ArrayList<ObjDepFilter> input = new ArrayList<ObjDepFilter>();
		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();
			// here we load the name, qualifer and type at the same time
			if ((name != null) && (name.startsWith(this.objCondPrefix))) {

				String bname = null;
				String bcreator = null; // Qualifier
				String btype = null;

				for (int j = 0; j < 3; j++) {

					if ((i + j) < cs.length && cs[i + j].getLhs() != null) {

						String lhs = cs[i + j].getLhs();
						// The checks run name, then qualifier, then type. If one column string is
						// contained in another left-hand side, the earlier check wins.
						if (lhs.indexOf(this.objNameCol) != -1) {
							bname = cs[i + j].getRhs();

						} else if (lhs.indexOf(this.objQualifierCol) != -1) {
							bcreator = cs[i + j].getRhs();

						} else if (lhs.indexOf(this.objTypeCol) != -1) {
							btype = cs[i + j].getRhs();

						}
					}

				}
				// A group with any part missing is dropped, and scanning goes on with the next
				// condition.
				if ((bname != null) && (bcreator != null) && (btype != null)) {
					ObjDepFilter odf = new ObjDepFilter();
					odf.name = bname;
					odf.qualifier = bcreator;
					odf.type = btype;
					input.add(odf);

					// Together with the loop's own i++, this skips the two partner conditions
					// already used. In the example above, i goes from 0 to 3.
					i = i + 2;

				}
			} else if (name == null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "update( Condition[] )", "null condition name detected");
			}

		}
		tableViewer.setInput(input);
		// The new input has no selection, so this disables Remove.
		updateStatus();
	}

	/**
	 * Sets both buttons directly. updateStatus then narrows Remove to cases where a row is
	 * selected.
	 */
	public void setEditable(boolean b) {

		this.editable = b;
		addObject.setEnabled(b);
		removeObject.setEnabled(b);
		this.updateStatus();

	}

	/**
	 * Returns an empty list when there is no input. Otherwise each row becomes three conditions in
	 * the order name, qualifier, type, and that order is what update reads back.
	 */
	public List<Condition> getConditions() {

		List<Condition> conditions = new ArrayList<Condition>();
		@SuppressWarnings("unchecked")
		List<ObjDepFilter> input = (List<ObjDepFilter>) tableViewer.getInput();

		if (input == null) {
			return conditions;
		}

		for (int i = 0; i < input.size(); i++) {
			ObjDepFilter odf = input.get(i);
			String op = "=";

			// A % or _ switches to LIKE. For example, name "EMP%" gives LIKE while "EMP" gives =.
			if ((odf.name.indexOf("%") != -1) || (odf.name.indexOf("_") != -1)) {
				op = "LIKE";
			}
			conditions.add(new Condition(objCondPrefix + objNameCol, op, odf.name));

			String lhs = objCondPrefix + objQualifierCol;
			op = "=";
			if ((odf.qualifier.indexOf("%") != -1) || (odf.qualifier.indexOf("_") != -1)) {
				op = "LIKE";
			}
			conditions.add(new Condition(lhs, op, odf.qualifier));
			// The type is a code from OBJTYPE and is always compared with =.
			conditions.add(new Condition(objCondPrefix + objTypeCol, "=", odf.type));

		}
		return conditions;
	}

	/**
	 * For adding object filter
	 */
	private class ObjectFilterDialog extends Dialog {
		private Text nameText, qualifierText;

		/**
		 * Filled by checkOKBtnStatus and okPressed. addObjectFilter reads them after open()
		 * returns OK.
		 */
		String qualifier, name, type;

		private Composite parent;

		private Combo typeCombo;
		private Button okBtn;

		/**
		 * Remembers the owner composite so configureShell can place the dialog relative to it.
		 */
		protected ObjectFilterDialog(Composite parent) {

			super(parent.getShell());

			this.parent = parent;

		}

		/**
		 * Builds a two-column grid of label and input for qualifier, name and type. Each edit
		 * re-runs the OK check.
		 */
		protected Control createDialogArea(Composite parent) {
			Composite top = new Composite(parent, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 30;
			layout.marginHeight = 30;

			layout.numColumns = 2;
			top.setLayout(layout);
			top.setLayoutData(GUIUtil.createGrabBoth());

			Label label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[0]);
			qualifierText = new Text(top, SWT.BORDER);
			qualifierText.setToolTipText(COLUMN_NAMES_TOOLTIP[0]);
			qualifierText.setLayoutData(GUIUtil.createGrabHorizon());

			qualifierText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {

					checkOKBtnStatus();

				}
			});

			label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[1]);
			nameText = new Text(top, SWT.BORDER);
			nameText.setToolTipText(COLUMN_NAMES_TOOLTIP[1]);
			nameText.setLayoutData(GUIUtil.createGrabHorizon());

			nameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {

					checkOKBtnStatus();

				}
			});

			label = new Label(top, SWT.LEFT);
			label.setText(COLUMN_NAMES[2]);

			typeCombo = new Combo(top, SWT.BORDER | SWT.READ_ONLY);
			typeCombo.setToolTipText(COLUMN_NAMES_TOOLTIP[2]);
			// The combo shows labels, and its selection index maps back to a code through OBJTYPE.
			// The first type starts selected.
			typeCombo.setItems(OBJTYPESTRING);
			typeCombo.select(0);
			typeCombo.setLayoutData(GUIUtil.createGrabHorizon());
			typeCombo.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Picking the database label disables the qualifier and fills it with "-".
					// Setting that text also fires the modify listener, so the non-empty qualifier
					// rule passes. Picking another type enables the field again but keeps its
					// text.
					if (!typeCombo.getText().equals(OSCUIMessages.PACKDEP_FILTER_TABLE_DB)) {
						qualifierText.setEnabled(true);
					} else {
						qualifierText.setEnabled(false);
						qualifierText.setText("-");
					}
					checkOKBtnStatus();

				}
			});

			applyDialogFont(top);
			return top;
		}

		/**
		 * OK starts disabled, and only checkOKBtnStatus enables it. JFace builds the button bar
		 * after the dialog area, so okBtn is still null while createDialogArea runs.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			okBtn.setEnabled(false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}

		/**
		 * Copies the trimmed values before super.okPressed closes the dialog, so addObjectFilter
		 * can read them once the widgets are gone.
		 */
		protected void okPressed() {
			if (nameText != null && nameText.getText() != null) {
				name = nameText.getText().trim();
			} else {
				name = "";
			}
			if (qualifierText != null && qualifierText.getText() != null) {
				qualifier = qualifierText.getText().trim();
			} else {
				qualifier = "";
			}
			if (typeCombo != null && typeCombo.getSelectionIndex() >= 0) {
				type = OBJTYPE[typeCombo.getSelectionIndex()];
			} else {
				type = "";
			}
			super.okPressed();
		}

		/**
		 * Sets the title and places the shell relative to the owner composite.
		 */
		protected void configureShell(Shell shell) {

			super.configureShell(shell);
			shell.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_DIALOG_TITLE);

			GUIUtil.positionShell(shell, parent);

		}

		/**
		 * Refreshes the values from the widgets and enables OK only when name, qualifier and type
		 * are all non-empty after trimming. The okBtn null check covers calls made before the
		 * button bar exists.
		 */
		private void checkOKBtnStatus() {
			if (nameText != null && nameText.getText() != null) {
				name = nameText.getText().trim();
			} else {
				name = "";
			}
			if (qualifierText != null && qualifierText.getText() != null) {
				qualifier = qualifierText.getText().trim();
			} else {
				qualifier = "";
			}
			if (typeCombo != null && typeCombo.getSelectionIndex() >= 0) {
				type = OBJTYPE[typeCombo.getSelectionIndex()];
			} else {
				type = "";
			}
			if (okBtn != null) {
				boolean isEnabled = ((name != null) && (name.length() > 0))
						&& ((qualifier != null) && (qualifier.length() > 0)) && ((type != null) && (type.length() > 0));
				okBtn.setEnabled(isEnabled);
			}
		}

	}

	///////////////////////////////////////////////////////////////////////////////////////
	// support class and UI supports
	///////////////////////////////////////////////////////////////////////////////////////

	class ObjDepFilter {

		/**
		 * A table row. The fields default to empty strings, but the add and update paths always
		 * set all three.
		 */
		String qualifier = "";
		String name = "";
		String type = "";
	}

	// ///////////////////////////////////////////////////////////////////////////////////
	// < Provider support table > //
	// ///////////////////////////////////////////////////////////////////////////////////

	private class ObjDepFilterContentProvider implements IStructuredContentProvider {

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/**
		 * Shows the elements of a List input as an array. Any other input gives no rows.
		 */
		public Object[] getElements(Object element) {

			if (element instanceof List) {
				List list = (List) element;
				return (ObjDepFilter[]) list.toArray(new ObjDepFilter[list.size()]);
			}
			return new Object[0];
		}
	}

	private class ObjDepFilterLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * The table shows text only.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows the qualifier and column 1 the name. Column 2 looks up the row's code in
		 * OBJTYPE and shows the label at the same index.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof ObjDepFilter) {
				ObjDepFilter condition = (ObjDepFilter) element;

				if (columnIndex == 0)
					return condition.qualifier;
				else if (columnIndex == 1)
					return condition.name;
				else if (columnIndex == 2) {
					int index = ArraysUtil.find(OBJTYPE, condition.type);
					// A negative or out-of-range index shows an empty cell instead of throwing.
					if (index < 0 || index >= OBJTYPESTRING.length)
						return "";

					return OBJTYPESTRING[index];
				}
			}
			return "";
		}

	}

}
