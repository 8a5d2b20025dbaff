/*
 * Capture-wizard filter page that selects statements by category. It has a qualifier field, a
 * read-only combo of category names from CategoryManager, a table of the chosen category's
 * statements and a read-only text showing the selected statement's SQL. Choosing a category loads
 * its statements and rechecks completion, and choosing a row shows its text. update pushes saved
 * CATEGORY and QUALIFIER conditions into the widgets, and getConditions turns the widgets back
 * into conditions. All of these use widgets that createFilterPart creates, so it must run first.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * To specify the filter condition of capturing. Filter type here is "Category".
 */
public class CategoryFilterPage extends FilterPage {
	private Text catQualifier;
	private Combo catCombo;
	private TableViewer catTableViewer;
	private Table catTable;
	/**
	 * Holds the full text of the selected row, since the table column can only show part of it.
	 */
	private Text catSqlText;

	public CategoryFilterPage(View mainView) {
		super(mainView, false);
		this.setTitle(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_CATEGORY);
		this.setDescription(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_CATEGORY);
	}

	protected void createFilterPart(Composite parent) {
		createCategoryFrame(parent);
	}

	private Composite createCategoryFrame(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayoutData(GUIUtil.createGrabBoth());

		top.setLayout(new GridLayout());

		// A two-column grid places each label beside its input.
		Composite topCat = new Composite(top, SWT.NONE);
		topCat.setLayoutData(GUIUtil.createGrabHorizon());

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		topCat.setLayout(layout);

		Label label = new Label(topCat, SWT.LEFT);
		label.setText(OSCUIMessages.WCC_FILTER_PAGE_QUALIFIER);
		this.catQualifier = new Text(topCat, SWT.BORDER);
		this.catQualifier.setLayoutData(GUIUtil.createGrabHorizon());

		label = new Label(topCat, SWT.LEFT);
		label.setText(OSCUIMessages.WCC_FILTER_PAGE_CATEGORY_NAME);

		this.catCombo = new Combo(topCat, SWT.READ_ONLY | SWT.BORDER);
		this.catCombo.setLayoutData(GUIUtil.createGrabHorizon());
		this.catCombo.setBackground(ImageEntry.getWhiteBackground());

		// SWT.SINGLE allows at most one selected row, which matches categoryTableChanged reading a
		// single selection index.
		this.catTableViewer = new TableViewer(top, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		this.catTableViewer.setContentProvider(new CategoryContentProvider());
		this.catTableViewer.setLabelProvider(new CategoryLabelProvider());
		this.catTable = this.catTableViewer.getTable();
		this.catTable.setToolTipText("");
		this.catTable.setLinesVisible(true);
		this.catTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 200;
		catTable.setLayoutData(data);
		// Three columns, indexed 0 to 2 to match CategoryLabelProvider: name, statement text and
		// comments.
		for (int i = 0; i <= 2; i++) {
			TableColumn c = new TableColumn(this.catTable, SWT.BORDER);
			if (i == 0) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_NAME);
				c.setWidth(150);
			} else if (i == 1) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_SQLSTMT);
				c.setWidth(150);
			} else if (i == 2) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_COMMENT);
				c.setWidth(250);
			}
		}

		this.catSqlText = new Text(top, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		this.catSqlText.setBackground(ImageEntry.getWhiteBackground());
		this.catSqlText.setLayoutData(GUIUtil.createGrabBoth());

		catCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				categoryChanged();
			}
		});

		catTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				categoryTableChanged();
			}
		});

		try {
			String[] cats = CategoryManager.listCategories();
			if (cats != null) {
				this.catCombo.setItems(cats);
			}
			// Combo.select does not send a selection event, so the first category's statements and
			// the SQL text are loaded by calling the handlers directly.
			if (this.catCombo.getItemCount() > 0) {
				this.catCombo.select(0);
				categoryChanged();
				categoryTableChanged();
			}
		} catch (CategoryDirectoryMissingException exp) {
			// no category directory: leave the category list empty
		}

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.selectcat");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return top;
	}

	private void categoryChanged() {

		// -1 means no category is selected. That case clears the table and SQL text, and so does a
		// category that fails to load, so stale rows are not shown. check then runs in every case.
		int idx = this.catCombo.getSelectionIndex();
		if (idx == -1) {
			this.catTable.removeAll();
			this.catSqlText.setText("");
		} else {
			try {
				List ces = CategoryManager.loadCategory(this.catCombo.getItem(idx)).listStatements();
				// The input must be a CategoryElement array because the content provider shows
				// nothing for any other input.
				this.catTableViewer.setInput(ces.toArray(new CategoryElement[ces.size()]));
			} catch (DSOEException e) {
				catTable.removeAll();
				catSqlText.setText("");
			}
		}
		this.check();
	}

	private void categoryTableChanged() {

		int idx = this.catTable.getSelectionIndex();
		if (idx == -1) {
			this.catSqlText.setText("");
		} else {
			// The viewer stores each row's element as the item data, so the cast holds.
			CategoryElement ce = (CategoryElement) this.catTable.getItem(idx).getData();
			this.catSqlText.setText(ce.getStatementText());
		}
	}

	private class CategoryLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Index 0 is the statement name, 1 its text and 2 its comments. Other indexes and
		 * non-CategoryElement elements get an empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof CategoryElement) {
				CategoryElement ce = (CategoryElement) element;
				if (columnIndex == 0) {
					return ce.getStatementName();
				} else if (columnIndex == 1) {
					return ce.getStatementText();
				} else if (columnIndex == 2) {
					return ce.getComments();
				}
			}
			return "";
		}
	}

	private class CategoryContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof CategoryElement[]) {
				return (CategoryElement[]) inputElement;
			}
			return new Object[0];
		}

		public void dispose() {
			
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	public void check() {
		this.setErrorMessage(null);
		// Any earlier error is cleared, and the page counts as complete whenever a category name
		// is shown; the qualifier is optional.
		this.setPageComplete(!this.catCombo.getText().trim().equals(""));
	}

	public void setEditable(boolean editable) {
		// The qualifier background is set white so it looks the same whether or not it is
		// editable. The combo is disabled instead because it is already read-only.
		this.catQualifier.setBackground(ImageEntry.getWhiteBackground());
		this.catQualifier.setEditable(editable);

		this.catCombo.setEnabled(editable);

	}

	public void update(Condition[] conditions) {
		String q = "";
		String name = "";
		boolean find = false;
		// All conditions are scanned and nulls are skipped. With several CATEGORY or QUALIFIER
		// entries the last one wins, and a null array throws.
		for (int i = 0; i < conditions.length; i++) {
			if (conditions[i] != null && "CATEGORY".equals(conditions[i].getLhs())) {
				name = conditions[i].getRhs();
				find = true;
			} else if (conditions[i] != null && "QUALIFIER".equals(conditions[i].getLhs())) {
				q = conditions[i].getRhs();
			}
		}

		// The qualifier is always overwritten, with an empty string when no QUALIFIER condition
		// was found.
		this.catQualifier.setText(q);
		if (find) {
			// A name that is not in the combo leaves the current selection unchanged.
			int index = catCombo.indexOf(name);
			if (index != -1) {
				catCombo.select(index);
			}
		}
		// Reloads the statements of whatever category is selected and refreshes the SQL text to
		// match the table's selection.
		this.categoryChanged();
		this.categoryTableChanged();
	}

	public List getConditions() {
		List conditionList = new ArrayList();
		// The qualifier is trimmed and upper-cased and only added when non-empty, so " sys " gives
		// QUALIFIER = SYS ahead of the CATEGORY condition. CATEGORY is always added, even when the
		// combo text is empty.
		String q = this.catQualifier.getText().trim().toUpperCase();
		if (!"".equals(q)) {
			conditionList.add(new Condition("QUALIFIER", "=", q));
		}
		conditionList.add(new Condition("CATEGORY", "=", this.catCombo.getText().trim()));
		return conditionList;
	}

}
