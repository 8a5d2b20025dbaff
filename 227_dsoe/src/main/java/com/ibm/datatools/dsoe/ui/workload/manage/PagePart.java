/*
 * Pages a list of SQL statements for a table. Statements are pulled lazily from an SQLCollection
 * iterator into the shared result list, and showPage shows a slice of that list chosen by the
 * current page number and the page size COUNT. The Back and Next buttons and the per-page combo
 * change page or COUNT, call getMoreStatements to top up result where needed, and then call
 * showPage. showPage sorts the slice, updates the range label and the button states, and notifies
 * the refresh and input-change listeners. The page size is read from, and saved back to, the
 * plugin preference store.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PagePart {
	/**
	 * Statements per page, read from the preference store; the combo listener overwrites it and
	 * saves it back.
	 */
	private int COUNT = PrefUIPlugin.getDefault().getPreferenceStore().getInt("WCC_STMT_COUNT_PER_PAGE");
	private Composite parent;

	private Label numberLabel;
	private TableViewer viewer;
	
	private Button back;

	private Button next;

	private Label stmtPerPageLabel;
	private Combo stmtPerPageCombo;
	
	private SQLCollection sc;
	/**
	 * Statements fetched so far, in fetch order; getMoreStatements grows it, refreshData shrinks
	 * it, and each page is a slice of it.
	 */
	private List result;

	private int page = 1;
	
	/**
	 * Cursor into sc; it stays null when initData gets a null collection, and then result is the
	 * only source of statements.
	 */
	SQLIterator itr;

	private SQLViewerComparator comparator;

	private IRefreshListener refreshListener;
	
	private IInputChangeListener inputChangeListener;
	
	private Composite buttons;
	private FormToolkit toolkit;
	private Workload currentWorkload;
	private LazyWorkloadInfoGetter lazyInfoGetter;
	/**
	 * Total count set by updateUI and shown in the label when positive; 0 makes the label fall
	 * back to result.size().
	 */
	private int numStmts = 0;

	public PagePart(Composite parent, FormToolkit toolkit, IRefreshListener refreshListener) {
		this.parent = parent;
		this.comparator = new SQLViewerComparator();
		this.refreshListener = refreshListener;
		this.toolkit = toolkit;
		lazyInfoGetter = new LazyWorkloadInfoGetter();
		createContent();
	}

	/**
	 * Attaches an ArrayContentProvider so the viewer accepts a List or array as input.
	 */
	public void hookTable(TableViewer viewer) {
		this.viewer = viewer;
		viewer.setContentProvider(new ArrayContentProvider());
	}

	/**
	 * Only rewinds to the first page; nothing is fetched or redrawn until showPage next runs.
	 */
	public void reset() {
		this.page = 1;
	}

	private void createContent() {
		buttons = toolkit.createComposite(parent, SWT.NONE);
		GridData data = new GridData(SWT.FILL);
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 6;
		layout.marginWidth = 0;
		buttons.setLayout(layout);
		
		back = toolkit.createButton(buttons, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_BACK, SWT.PUSH);
		back.setEnabled(false);
		back.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Earlier pages are already held in result, so going back needs no fetch.
				page--;
				showPage();
			}
		});

		String initText = GUIUtil.getOSCMessage("99010316", new String[]{"000", "000", "000"});
		numberLabel = toolkit.createLabel(buttons, initText, SWT.NONE);
		data = new GridData();
		data.minimumWidth = 180;
		numberLabel.setLayoutData(data);
		
		next = toolkit.createButton(buttons, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_NEXT, SWT.PUSH);
		next.setEnabled(false);
		next.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The page advances first so getMoreStatements computes need from the new page;
				// e.g. page 2 with COUNT 50 and 50 statements held fetches up to 50 more.
				page++;
				getMoreStatements();
				showPage();
			}
		});
		
		toolkit.createLabel(buttons, "   ", SWT.NONE);
		
		stmtPerPageLabel = toolkit.createLabel(buttons, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STMTPERPAGE, SWT.NONE);
		stmtPerPageCombo = new Combo(buttons, SWT.READ_ONLY);
		stmtPerPageCombo.add("50");
		stmtPerPageCombo.add("100");
		stmtPerPageCombo.add("200");
		stmtPerPageCombo.add("500");
		
		// A stored value outside the four choices leaves the combo with no selection, while paging
		// still uses that value.
		if(COUNT == 50){
			stmtPerPageCombo.select(0);
		}
		else if(COUNT == 100){
			stmtPerPageCombo.select(1);
		}
		else if(COUNT == 200){
			stmtPerPageCombo.select(2);
		}
		else if(COUNT == 500){
			stmtPerPageCombo.select(3);
		}
		
		stmtPerPageCombo.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				// A new page size jumps back to page 1 and tops up result only when it holds fewer
				// than one full page, then persists the choice.
				page = 1;
				COUNT = Integer.valueOf(stmtPerPageCombo.getText());
				if(result.size() < COUNT){
					getMoreStatements();
				}
				showPage();
				PrefUIPlugin.getDefault().getPreferenceStore().setValue("WCC_STMT_COUNT_PER_PAGE", String.valueOf(COUNT));
				PrefUIPlugin.getDefault().savePluginPreferences();
			}
			
		});
		
	}

	public void initData(SQLCollection sqls) {
		initData(sqls, new ArrayList());
	}

	/**
	 * Replaces the source and the result list, restarts on page 1, fetches the first page and
	 * renders it.
	 */
	public void initData(SQLCollection sqlCol, List result) {
		this.sc = sqlCol;
		this.result = result;
		if (sc != null)
			itr = sc.iterator();
		this.page = 1;
		getMoreStatements();
		showPage();
	}
	
	/**
	 * Unlike the two-argument form, this neither resets page nor renders; the loaded statements
	 * appear when showPage next runs, for example through updateUI.
	 */
	public void initData(SQLCollection sqlCol, List result, Workload wrkld) {
		this.sc = sqlCol;
		this.result = result;
		this.currentWorkload = wrkld;
		if (sc != null)
			this.itr = sc.iterator();
		getMoreStatements();
	}

	/**
	 * For each id, removes the first statement in result whose INSTID attribute matches, then
	 * returns to page 1 and refills it from the iterator without redrawing. An INSTID that is not
	 * an integer makes parseInt throw NumberFormatException.
	 */
	public void refreshData(int[] queryInstanceIds) {
		for (int i=0; i<queryInstanceIds.length; i++){
			if (result != null) {
				Iterator iterator = result.iterator();
				while (iterator.hasNext() ) {
					SQL sql = (SQL) iterator.next();
					if (sql != null) {
						int instanceId = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID"));
						if (instanceId == queryInstanceIds[i]) {
							iterator.remove();
							break;  //We assume there are at most one statement with this same instance id
						}
					}
				}
			}
		}
		this.page = 1;
		getMoreStatements();
	}
	
	/**
	 * Records the overall statement count for the label and redraws the current page; does nothing
	 * once the label has been disposed.
	 */
	public void updateUI(int numStmts) {
		if (numberLabel.isDisposed())
			return;
		numberLabel.setText("");
		this.numStmts = numStmts;
		showPage();
	}

	private void showPage() {
		int total = result.size();

		// The slice is clamped to the list: e.g. page 3, COUNT 50 and 120 statements give start
		// 100 and end 150, which is cut to 120, so rows 101 to 120 show. A start past the end, as
		// with an empty list, falls back to 0.
		int start = (page - 1) * COUNT;
		if(start < 0 || start >= total) {
			start = 0;
		}

		int end = page * COUNT;
		if (end > total || end < 0){
			end = total;
		}

		List input = result.subList(start, end);

		// input is a subList view, so sorting reorders that segment of result itself.
		Collections.sort(input, comparator);

		// The slice is copied so listeners get a list that is separate from the subList view of
		// result.
		List inputForLoadRuntimeInfo = new ArrayList();
		for (Iterator iterator = input.iterator(); iterator.hasNext();) {
			Object sql = iterator.next();
			inputForLoadRuntimeInfo.add(sql);			
		}
		
		// The label counts from 1; an empty slice shows 0 to 0 instead of 1 to 0.
		int s = end == 0 ? start : start + 1;
		
		if(numStmts > 0){
			numberLabel.setText(new MessageFormat(OSCUIMessages.WORKLOAD_STATEMENT_DISPLAYED).format(new Object[] { String.valueOf(s), String.valueOf(end), String.valueOf(numStmts)}));
		} else {
			numberLabel.setText(new MessageFormat(OSCUIMessages.WORKLOAD_STATEMENT_DISPLAYED).format(new Object[] { String.valueOf(s), String.valueOf(end), String.valueOf(total)}));
		}
		buttons.layout();
		parent.layout();

		back.setEnabled(page > 1);
		// Next stays enabled while the iterator has more statements or result holds rows past this
		// page.
		next.setEnabled(itr == null ? end < total : itr.hasNext() || end < total);

		if (this.refreshListener != null)
			this.refreshListener.refresh();
		
		if(this.inputChangeListener != null){
			inputChangeListener.handleInputChanged(inputForLoadRuntimeInfo);
		}
		
	}

	private void getMoreStatements() {
		// Fetches just enough to fill through the current page: need is page times COUNT minus
		// what is held, and a zero or negative need fetches nothing. Fetching stops early once the
		// iterator runs out.
		int need = (page * this.COUNT) - result.size();

		if (itr != null) {
			for (int i = 0; i < need; i++) {
				if (itr.hasNext()) {
					SQL obj = itr.next();
					if (obj != null) {
						result.add(obj);
					}
				} else
					break;
			}
		}
	}

	public int getStmtsNum(){
		return numStmts;
	}
	
	public void setInputChangeListener(IInputChangeListener inputChangeListener){
		this.inputChangeListener = inputChangeListener;
	}
	
	/**
	 * Receives the statements of the page just shown, each time showPage runs.
	 */
	public interface IInputChangeListener{
		public void handleInputChanged(List<SQL> inputList);
	}
	
}
