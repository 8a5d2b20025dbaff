package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used to create a next and back button composite for the scroll
 * / virtual table.
 */
public class PagePart {

	// number of statements shown on each page
	private final int COUNT = 50;

	// the composite created by other objects, in order to make sure
	// two parts's relationship in one composite
	private Composite parent;

	// buttons
	private Composite buttons;
	/**
	 * Back and next are enabled only when there is a page to move to; reset disables both.
	 */
	private Button back;
	private Button next;
	private Label numberLabel;

	// the table viewer to received the SQLText data.
	private TableViewer viewer;

	// the SQLCollection need to be load.
	private SQLCollection sc;

	// the result is the SQLText in all.
	private List result;

	// the current page number.
	private int page = 1;

	// the Iterator in the SQLCollection.
	SQLIterator itr;

	// comparator in the management of the sort action
	private SQLViewerComparator comparator;

	// as the sql text table need to determine it's own initial size
	// this object is based on the widget
	private IRefreshListener refreshListener;

	/**
	 * should create the part first before initial the data.
	 * 
	 * @param parent
	 *            A parent composite, which is created by other object.
	 * @param refreshListener
	 *            the listener used to refresh the ui when the virtual table
	 *            need to be init.
	 */
	public PagePart(Composite parent, IRefreshListener refreshListener) {
		// The constructor builds the buttons at once, so the part must exist before initData or
		// hookTable is called.
		this.parent = parent;
		// initial the comparator.
		this.comparator = new SQLViewerComparator();
		this.refreshListener = refreshListener;
		createContent();
	}

	/**
	 * hookTable must be called before initData, because showPage writes to the viewer with no null
	 * check.
	 */
	public void hookTable(TableViewer viewer) {
		this.viewer = viewer;
		viewer.setContentProvider(new ArrayContentProvider());
	}

	/**
	 * clear all existed data.
	 */
	public void reset() {
		this.numberLabel.setText("");
		if (sc != null) {
			try {
				// A failure while closing is ignored so that the reset still clears the state.
				sc.close();
				sc = null;
			} catch (OSCSQLException e) {
			}
		}
		itr = null;
		if (result != null) {
			result.clear();
			result = null;
		}
		page = 1;
		back.setEnabled(false);
		next.setEnabled(false);
	}

	/**
	 * create the next button and back button with a label on the parent
	 * composite.
	 */
	private void createContent() {

		// create back button
		buttons = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		buttons.setLayoutData(data);
		// use grid layout
		GridLayout layout = new GridLayout();
		// Three columns hold back, label and next in a single row.
		layout.numColumns = 3;
		layout.marginWidth = 0;
		buttons.setLayout(layout);

		back = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_BACK);
		back.setEnabled(false);

		back.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// go to the previous page.
				page -= 1;
				showPage();
			}
		});

		// create Label
		String initText = GUIUtil.getOSCMessage("99010316", new String[] { "000", "000", "000" });
		numberLabel = GUIUtil.createLabel(buttons, initText, SWT.NONE);

		// to make sure the label's length is enough.
		data = new GridData();
		// The minimum width keeps the label from being cut off when real counts replace the
		// placeholder text.
		data.minimumWidth = 180;
		numberLabel.setLayoutData(data);

		// create next button
		next = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_NEXT);
		next.setEnabled(false);

		next.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// go to the next page.
				page += 1;
				showPage();
			}
		});
	}

	/**
	 * This method will hook a SQLCollection into the view, and display it by
	 * page by page.
	 * 
	 * @param sqls
	 *            a SQLCollection.
	 */
	public void initData(SQLCollection sqls) {
		// Starts from an empty list, so every row comes from the collection's iterator.
		initData(sqls, new ArrayList());
	}

	/**
	 * This method will hook a SQLCollection into the view, and display it by
	 * page by page. also we take the pre-sorted list to initial the data.
	 * 
	 * @param sc
	 *            a SQLCollection.
	 * @param result
	 *            a pre-sorted list.
	 */
	public void initData(SQLCollection sc, List result) {
		this.sc = sc;
		// The list passed in is kept and grown in place by later paging; it is not copied.
		this.result = result;
		if (this.sc != null) {
			itr = this.sc.iterator();
		}
		this.page = 1;
		// Always opens on page 1, even if the list already holds more than one page.
		showPage();
	}

	/**
	 * use the page and Count to display the data onto the TableViewer.
	 */
	private void showPage() {

		// update the result first.
		getMoreStatements();

		// compute the page parts's parameter.
		int total = result.size();
		int start = (page - 1) * COUNT;
		// A page past the loaded rows falls back to index 0 rather than showing an empty slice.
		if (start < 0 || start >= total) {
			start = 0;
		}

		int end = page * COUNT;
		// end is clamped to total. For example, with 120 rows, page 3 gives start 100 and end 120.
		if (end > total || end < 0) {
			end = total;
		}

		List input = result.subList(start, end);
		// Sorting the subList view reorders that part of result in place, so rows are only sorted
		// within their page.
		Collections.sort(input, comparator);

		viewer.setInput(input.toArray());
		viewer.refresh();

		// Values for the label: start 100 and end 120 give s=101 and no=20. No rows gives s=0 and
		// no=0.
		int s = (end == 0 ? start : start + 1);
		int no = ((s == 0 && end == 0) ? 0 : end - s + 1);
		numberLabel.setText(GUIUtil.getOSCMessage("99010316", new String[] { String.valueOf(s), String.valueOf(end), String.valueOf(no) }));
		// update the layout of the parent composite.
		buttons.layout();

		// check if the button can be enable or disable.
		back.setEnabled(page > 1);
		// Next stays enabled while the iterator still has rows, even when every loaded row has
		// already been shown.
		next.setEnabled(itr != null ? itr.hasNext() || end < total : end < total);

		if (refreshListener != null)
			refreshListener.refresh();

	}

	/**
	 * this method help to take out more data from iterator based on the page
	 * number and page size.
	 */
	private void getMoreStatements() {
		// Rows are fetched only up to the end of the current page, for example 150 on page 3.
		// Going back fetches nothing because need is then zero or less.
		int need = page * COUNT - result.size();
		if (this.itr != null) {
			for (int i = 0; i < need && itr.hasNext(); i++) {
				this.result.add(itr.next());
			}
		}
	}

}
