/*
 * Shows the export settings chosen on earlier pages as a two-column setting/value table. The table
 * is built once in createControl, but its rows are rebuilt every time the page becomes visible,
 * reading the routine names from the wizard's selectionPage and the file name, path, drop and zip
 * choices from its targetPage. A resize listener keeps the column widths in proportion to the
 * table width.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.db2.routines.export.ExportPluginMessages;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class ExportWizardSummaryPage extends WizardPage {

	protected Table tblSummary;
	protected TableItem tblObjects, tblFileName, tblPath, tblDrop, tblZip;

	public ExportWizardSummaryPage() {
		super("Summary Page");
		this.setTitle(ExportPluginMessages.EXPORT_SUMMARY_PAGE_TITLE);
		this.setDescription(ExportPluginMessages.EXPORT_SUMMARY_PAGE_DESC);
	}

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		comp.setLayout(layout);

		tblSummary = new Table(comp, SWT.FULL_SELECTION | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		tblSummary.setLinesVisible(true);
		tblSummary.setHeaderVisible(true);

		GridData gdTable = new GridData();
		// Hints of 1 keep the table's preferred size minimal, so its real size comes from the fill
		// and grab settings rather than its contents.
		gdTable.widthHint = 1;
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);

		// setting column
		TableLayout tblLayout = new TableLayout();
		tblLayout.addColumnData(new ColumnWeightData(1, true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText(ExportPluginMessages.EXPORT_SUMMARY_SETTING);

		// value column
		tblLayout.addColumnData(new ColumnWeightData(3, true));
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
		colValue.setText(ExportPluginMessages.EXPORT_SUMMARY_VALUE);
		tblSummary.setLayout(layout);

		tblSummary.addListener(SWT.Resize, new Listener() {
			// Splits the current table width between the columns by weights 1 and 4. Example: a
			// 500-pixel table gives 500*1/5 = 100 and 500*4/5 = 400; integer division can leave a
			// few pixels unassigned.
			public void handleEvent(Event e) {
				int[] weights = { 1, 4 };
				int weightsum = 0;
				for (int i = 0; i < weights.length; i++) {
					weightsum += weights[i];
				}
				TableColumn[] cols = tblSummary.getColumns();
				// Guards against a table with fewer columns than weights.
				int count = Math.min(weights.length, cols.length);
				int tablewidth = tblSummary.getSize().x;
				for (int i = 0; i < count; i++)
					cols[i].setWidth(tablewidth * weights[i] / weightsum);
			}
		});

		

	PlatformUI
	.getWorkbench()
	.getHelpSystem()
	.setHelp(comp,
			"com.ibm.datatools.db2.routines.export.infopop.export_wiz_summary");

		this.setControl(comp);
	}

	/**
	 * Refreshing on each show means that going back, changing a choice and returning displays the
	 * new values; the wizard and both pages it reads must exist by then.
	 */
	public void setVisible(boolean x) {
		if (x) {
			setContent(tblSummary);
		}
		super.setVisible(x);
	}

	private void setContent(Table tbl) {
		// Clearing first prevents duplicate rows after repeated visits.
		tblSummary.removeAll();
		createTableItem(tblSummary).setText(
				new String[] {
						ExportPluginMessages.EXPORT_SUMMARY_OBJECTS,
				((ExportRoutineWizard) this.getWizard()).selectionPage.getNames() });
		createTableItem(tblSummary).setText(
				new String[] {
						ExportPluginMessages.EXPORT_SUMMARY_FILENAME,
				((ExportRoutineWizard) this.getWizard()).targetPage.getFilename() });
		createTableItem(tblSummary)
				.setText(new String[] {
						ExportPluginMessages.EXPORT_SUMMARY_PATH,
						((ExportRoutineWizard) this.getWizard()).targetPage
								.getPath() });
		// The drop and zip rows are added in both cases, showing yes or no from the target page's
		// flags.
		if (((ExportRoutineWizard) this.getWizard()).targetPage.isIncludeDrop())
			createTableItem(tblSummary).setText(
					new String[] {
							ExportPluginMessages.EXPORT_SUMMARY_DROP,
							ExportPluginMessages.EXPORT_YES });
		else
			createTableItem(tblSummary).setText(
					new String[] {
							ExportPluginMessages.EXPORT_SUMMARY_DROP,
							ExportPluginMessages.EXPORT_NO });
		if (((ExportRoutineWizard) this.getWizard()).targetPage.isZip())
			createTableItem(tblSummary).setText(
					new String[] {
							ExportPluginMessages.EXPORT_SUMMARY_ZIP,
							ExportPluginMessages.EXPORT_YES });
		else
			createTableItem(tblSummary).setText(
					new String[] {
							ExportPluginMessages.EXPORT_SUMMARY_ZIP,
							ExportPluginMessages.EXPORT_NO });
	}

	private TableItem createTableItem(Table parent) {
		return new TableItem(parent, SWT.NONE);
	}

}
