/*
 * Shows a table one page at a time, with back and next buttons and a range label above it.
 * showPage turns the page number into a row range. loadContent fetches those rows from the
 * ScopeInputProvider in a non-cancelable background job. fillTable then fills the table on the UI
 * thread. The start, end and total fields are shared by showPage and fillTable, and the
 * constructor only builds widgets, so a caller must call showPage to show anything.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class PageTable {

	private int page = 1;
	private Label numberLabel;
	private Button backButton;
	private Button nextButton;
	private int countPerPage = 50;
	private TableViewer tableViewer;
	private String jobName;
	private ScopeInputProvider inputProvider;
	private WCCEditor editor;

	/**
	 * getInput receives the range computed by showPage, e.g. 50 and 100 for page 2 at 50 rows;
	 * getSize gives the total used to clamp it.
	 */
	public interface ScopeInputProvider {
		public List getInput(int start, int end);

		public int getSize();
	}

	public PageTable(Composite parent, int style, int countPerPage, ScopeInputProvider inputProvider, WCCEditor editor) {
		this.countPerPage = countPerPage;
		this.inputProvider = inputProvider;
		this.jobName = "";
		this.editor = editor;
		Composite line = GUIUtil.createLineComposite(parent, 3);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		line.setLayoutData(data);
		// use grid layout
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;

		line.setLayout(layout);

		backButton = GUIUtil.createButton(line, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_BACK);
		backButton.setEnabled(false);

		backButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// go to the previous page.
				page -= 1;
				// Both buttons stay disabled until fillTable re-enables them, so clicks cannot
				// change the page while a load is running.
				backButton.setEnabled(false);
				nextButton.setEnabled(false);
				showPage();
			}
		});

		String initText = GUIUtil.getOSCMessage("99010316", new String[] { "000", "000", "000" });
		numberLabel = GUIUtil.createLabel(line, initText, SWT.NONE);

		nextButton = GUIUtil.createButton(line, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_NEXT);
		nextButton.setEnabled(false);

		nextButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// go to the next page.
				page += 1;
				backButton.setEnabled(false);
				nextButton.setEnabled(false);
				showPage();
			}
		});

		// The table goes on parent, not on the button line, so it sits below the buttons.
		tableViewer = new TableViewer(parent, style);
		tableViewer.setContentProvider(new ArrayContentProvider());

	}

	private int start = 0;
	private int end = 0;
	private int total = 0;

	/**
	 * Example: 50 per page, total 120, page 3 gives start 100 and end 150, clamped to 120.
	 */
	void showPage() {
		total = inputProvider.getSize();
		start = (page - 1) * countPerPage;
		// A start past the data falls back to the first page. For example, total 30 with page 2
		// gives page 1, start 0 and end 30.
		if (start < 0 || start >= total) {
			start = 0;
			page = 1;
		}

		// The end < 0 test catches an int overflow of page * countPerPage.
		end = page * countPerPage;
		if (end > total || end < 0) {
			end = total;
		}
		loadContent(start, end);
	}

	private void loadContent(final int start, final int end) {
		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				// getInput runs on the job's thread, so the widget update is passed to the display
				// thread through asyncExec.
				final List input = inputProvider.getInput(start, end);

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						fillTable(input);
					}
				});

				getCaller().notify(new Notification());
			}
		};

		OSCJobHandler job = new OSCJobHandler(editor, jobName, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();

	}

	public void fillTable(List input) {
		tableViewer.setInput(input);
		// s is the 1-based first row. Page 3 of 120 shows 101 to 120, 20 rows; an empty total
		// gives 0, 0, 0.
		int s = (end == 0 ? start : start + 1);
		int no = ((s == 0 && end == 0) ? 0 : end - s + 1);
		numberLabel.setText(GUIUtil.getOSCMessage("99010316", new String[] { String.valueOf(s), String.valueOf(end), String.valueOf(no) }));

		backButton.setEnabled(page > 1);
		// fillTable reads the fields from the latest showPage, so next is enabled only while rows
		// remain after end.
		nextButton.setEnabled(end < total);

	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

}
