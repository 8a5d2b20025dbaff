/*
 * Each action reads the selected row of the subclass's table and converts its data into an SQL
 * object, either directly or through the workload. It tags that object with source "wcc" and
 * passes it, with the subsystem, workload and parent view, to a new TuneQuery4Workload that runs
 * one operation. createToolsMenu builds the menu and records each non-separator item in menuItems,
 * tagging some with a key. updateQueryToolStatus later enables the items by those keys, so it
 * changes nothing until createToolsMenu has run. The subsystem and workload fields must be set
 * before any action runs, because they are handed to every TuneQuery4Workload and the workload is
 * also used for the conversion.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;

abstract class WorkloadViewTabHandler4Query extends WorkloadViewTabHandler {
	/**
	 * Passed to each TuneQuery4Workload. This is separate from the sub argument that
	 * updateQueryToolStatus uses to gate the service-SQL and QIA items.
	 */
	Subsystem subsystem;
	Workload workload;
	/**
	 * Appended to in creation order by each createToolsMenu call and never cleared, so a second
	 * call adds the items again.
	 */
	List menuItems = new ArrayList();

	/**
	 * Every action reads its selection from the table returned here.
	 */
	abstract Table getCurrentTable();

	/**
	 * Row data must be an SQL or a WQAStatement2SQL. Anything else, including null, throws a
	 * RuntimeException with no message.
	 */
	private SQL getSelectionSQL(Object data) {
		SQL sql;
		if (data instanceof SQL) {
			sql = (SQL) data;
		} else if (data instanceof TabHandler4WQA.WQAStatement2SQL) {
			sql = ((TabHandler4WQA.WQAStatement2SQL) data).getSql(workload);
		} else
			throw new RuntimeException();
		return sql;
	}

	protected void tuneQuery() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		// getSelectionIndex gives -1 when nothing is selected, and then the action does nothing.
		if (index != -1) {

			SQL q = getSelectionSQL(tt.getItem(index).getData());
			// When the row holds an SQL directly, the cast does not copy it, so the attribute is
			// set on the row's own data object.
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).tuneQuery();

		}
	}

	/**
	 * This follows the same selection-to-SQL path as tuneQuery and ends in runAllAdvisors.
	 */
	protected void runAll() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {

			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runAllAdvisors();
		}
	}

	/**
	 * This uses the same selection path, ending in runReport. The runService and runAnnotation
	 * actions below differ only in the operation they call.
	 */
	protected void runReport() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {

			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runReport();
		}

	}

	protected void runService() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {

			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runService();
		}
	}

	protected void annotateQuery() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runAnnotation();
		}
	}

	/**
	 * This uses the same selection path. This method and the VPH, QA, APA, IA and SA actions below
	 * differ only in the TuneQuery4Workload method called.
	 */
	protected void runAPG() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runAPG();
		}
	}

	protected void runVPH() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runVPH();
		}
	}

	protected void runQA() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runQA();
		}
	}

	protected void runAPA() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runAPA();
		}
	}

	protected void runIA() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runIA();
		}
	}

	protected void runSA() {
		Table tt = getCurrentTable();
		int index = tt.getSelectionIndex();
		if (index != -1) {
			SQL q = getSelectionSQL(tt.getItem(index).getData());
			q.setAttr("source", "wcc");
			new TuneQuery4Workload(subsystem, workload, q, parentTabView).runSA();
		}
	}

	/**
	 * Items are added in this order: tune, separator, run all, SA, then QA, APA and IA when isOSC
	 * is false, then separator, annotation, APG, VPH, report, separator, service SQL.
	 */
	void createToolsMenu(Menu toolMenu) {
		//-----------------------------------------Tune SQL--------------------------------------------
		MenuItem tuneMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		tuneMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLS_TUNE);
		tuneMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tuneQuery();
			}
		});
		tuneMenuItem.setImage(ImageEntry.createImage("NewQueryPoject.gif"));
		menuItems.add(tuneMenuItem);

		// Separators are not added to menuItems, so updateQueryToolStatus never touches them.
		MenuItem separator1 = new MenuItem(toolMenu, SWT.SEPARATOR);

		//-----------------------------------------Run All Advisors----------------------------------
		MenuItem queryAllAdvisorsMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		queryAllAdvisorsMenuItem.setText(OSCUIMessages.MENU_RUNALL);
		queryAllAdvisorsMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runAll();
			}
		});
		queryAllAdvisorsMenuItem.setImage(ImageEntry.createImage("run_all_advisors.gif"));
		menuItems.add(queryAllAdvisorsMenuItem);

		//-----------------------------------------Run SA -----------------------------------------
		MenuItem querysaMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		querysaMenuItem.setText(OSCUIMessages.MENU_RUNSA);
		querysaMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runSA();
			}
		});
		querysaMenuItem.setImage(ImageEntry.createImage("stats_advisor.gif"));
		menuItems.add(querysaMenuItem);

		// When isOSC is true, these three items are not created, and the "QA" and "QIA" keys never
		// reach menuItems.
		if (!OSCUtil.isOSC()) {
			//---------------------------------------Run QA--------------------------------------------
			MenuItem queryqaMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			queryqaMenuItem.setText(OSCUIMessages.MENU_RUNQA);
			queryqaMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					runQA();
				}
			});
			queryqaMenuItem.setImage(ImageEntry.createImage("query_advisor.gif"));
			// updateQueryToolStatus looks for this key and requires the current subsystem to have
			// "QA" enabled.
			queryqaMenuItem.setData("QA");
			menuItems.add(queryqaMenuItem);

			//-----------------------------------------Run APA-------------------------------------------
			MenuItem queryapaMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			queryapaMenuItem.setText(OSCUIMessages.MENU_RUNAPA);
			queryapaMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					runAPA();
				}
			});
			queryapaMenuItem.setImage(ImageEntry.createImage("apa.gif"));
			// APA has no key, so it falls to the default branch and is enabled exactly when active
			// is true.
			menuItems.add(queryapaMenuItem);

			//-----------------------------------------Run IA --------------------------------------------
			MenuItem iaMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			iaMenuItem.setText(OSCUIMessages.MENU_RUNIA);
			iaMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					runIA();
				}
			});
			iaMenuItem.setImage(ImageEntry.createImage("index_advisor.gif"));
			// The "QIA" key is gated on the sub argument, which must be non-null and report "QIA"
			// enabled.
			iaMenuItem.setData("QIA");
			menuItems.add(iaMenuItem);

		}

		MenuItem separator2 = new MenuItem(toolMenu, SWT.SEPARATOR);
		//--------------------------------------- Run Annotation ----------------------------------
		MenuItem annotationMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		annotationMenuItem.setText(OSCUIMessages.MENU_RUNANNOTATE);
		annotationMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				annotateQuery();
			}
		});
		annotationMenuItem.setImage(ImageEntry.createImage("annot_query.gif"));
		// "QF" is checked against parentTabView's current subsystem, not the sub argument.
		annotationMenuItem.setData("QF");
		menuItems.add(annotationMenuItem);

		//----------------------------------------Run APG -----------------------------------------
		MenuItem apgMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		apgMenuItem.setText(OSCUIMessages.MENU_APG);
		apgMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runAPG();
			}
		});
		apgMenuItem.setImage(ImageEntry.createImage("apg.gif"));
		menuItems.add(apgMenuItem);

		//-----------------------------------------Run VPH ---------------------------------------
		MenuItem vphMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		vphMenuItem.setText(OSCUIMessages.MENU_VPH);
		vphMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runVPH();
			}
		});
		vphMenuItem.setImage(ImageEntry.createImage("vph.gif"));
		// The "VPH" branch gives the same result as the default branch: enabled when active is
		// true.
		vphMenuItem.setData("VPH");
		menuItems.add(vphMenuItem);

		//-----------------------------------------Run Report ----------------------------------------
		MenuItem reportMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		reportMenuItem.setText(OSCUIMessages.MENU_REPORT);
		reportMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runReport();
			}
		});
		reportMenuItem.setImage(ImageEntry.createImage("report.gif"));
		menuItems.add(reportMenuItem);

		MenuItem separator3 = new MenuItem(toolMenu, SWT.SEPARATOR);
		//----------------------------------------Run Generate Service SQL Report ----------------------
		MenuItem servicesqlMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		servicesqlMenuItem.setText(OSCUIMessages.MENU_SERVICESQL);
		servicesqlMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runService();
			}
		});
		servicesqlMenuItem.setImage(ImageEntry.createImage("service_sql1.gif"));
		// The "SS" key is enabled only when active is true and the sub argument is non-null.
		servicesqlMenuItem.setData("SS");
		menuItems.add(servicesqlMenuItem);
	}

	/**
	 * Each key picks its rule. Because && short-circuits, parentTabView.getCurrentSubsystem() is
	 * called only when active is true. For example, with active true and sub null, SS and QIA are
	 * disabled, QA and QF depend on the current subsystem, and the untagged items are enabled.
	 */
	void updateQueryToolStatus(boolean active, Subsystem sub) {
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem item = (MenuItem) menuItems.get(i);
			Object data = item.getData();

			if ("QA".equals(data)) {
				boolean enabled = active && parentTabView.getCurrentSubsystem().isEnabled("QA");
				item.setEnabled(enabled);
			} else if ("QF".equals(data)) {
				boolean enabled = active && parentTabView.getCurrentSubsystem().isEnabled("QF");
				item.setEnabled(enabled);
			} else if ("VPH".equals(data)) {
				item.setEnabled(active);
			} else if ("SS".equals(data)) {
				item.setEnabled(active && sub != null);
			} else if ("QIA".equals(data)) {
				item.setEnabled(active && (sub != null && sub.isEnabled("QIA")));
			} else if ("EDIT_RUNTIME".equals(data))
				item.setEnabled(active && (sub != null && !sub.isTutorial()));
			else
				item.setEnabled(active);
		}
	}
}
