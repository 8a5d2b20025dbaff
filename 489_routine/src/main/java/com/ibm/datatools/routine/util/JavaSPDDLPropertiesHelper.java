/*
 * Shows, in a tabbed property sheet section, a two-column table of facts about the workspace file
 * that holds the selected stored procedure's model, found from the procedure's EMF resource URI.
 * createControls builds the table once. setInput runs on each new selection, resolves the project
 * file and keeps it in routSourceFile. refresh clears the table and refills it from that file and
 * from its local file store, so createControls must run first, then setInput, then refresh.
 */
package com.ibm.datatools.routine.util;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.db.models.db2.DB2Procedure;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class JavaSPDDLPropertiesHelper extends AbstractPropertySection {
	protected Table tblSummary;
	/**
	 * Set from the selected node in setInput; its resource URI is the source of the file path.
	 */
	private DB2Procedure routine = null;
	private IProject proj = null;
	/**
	 * Workspace file resolved in setInput and read by every refresh; it is null until setInput has
	 * run.
	 */
	private IFile routSourceFile = null;
	private SPNode node;

	/**
	 * Builds one table with a property column and a value column inside a grid-layout composite
	 * that fills the section in both directions.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		Composite comp = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		comp.setLayout(layout);

		tblSummary = new Table(comp, SWT.NONE);
		tblSummary.setLinesVisible(true);
		tblSummary.setHeaderVisible(true);

		GridData gdTable = new GridData();
		gdTable.horizontalAlignment = SWT.FILL;
		gdTable.verticalAlignment = SWT.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);

		TableLayout tblLayout = new TableLayout();

		tblLayout.addColumnData(new ColumnWeightData(1, true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText(RoutineMessages.PROPERTY_PAGE_PROPERTY);
		tblLayout.addColumnData(new ColumnWeightData(2, true));
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
		colValue.setText(DeployUIPluginMessages.DEPLOY_SUMMARY_VALUE);

		tblSummary.setLayout(layout);

		// On each resize the columns get 1 and 4 fifths of the table's current width, using
		// integer division. For example, a 500-pixel table gives 100 and 400, and a 503-pixel
		// table gives 100 and 402, so a few pixels can be left over.
		tblSummary.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				int[] widths = { 1, 4 };

				int widthsum = 0;
				for (int i = 0; i < widths.length; i++) {
					widthsum += widths[i];
				}

				TableColumn[] cols = tblSummary.getColumns();
				// Math.min keeps the loop inside both arrays if the table has fewer columns than
				// weights.
				int count = Math.min(widths.length, cols.length);
				int tablewidth = tblSummary.getSize().x;

				for (int i = 0; i < count; i++) {
					cols[i].setWidth((tablewidth * widths[i]) / widthsum);
				}
			}
		});

	}

	/**
	 * Precondition: the selection is structured and its first element is an SPNode whose routine
	 * is a DB2Procedure. Otherwise the assert or one of the casts throws.
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		Assert.isTrue(selection instanceof IStructuredSelection);
		Object input = ((IStructuredSelection) selection).getFirstElement();
		node = (SPNode) input;
		routine = (DB2Procedure) node.getRoutine();
		String routFileName = routine.eResource().getURI().path();
		String routFilePath = routFileName;
		// First cut the path down to its last segment, so '/P/sub/a.spxmi' becomes 'a.spxmi'. A
		// path that ends in '/' is kept whole.
		int fileNameSep = routFileName.lastIndexOf('/');
		if (fileNameSep > -1 && routFileName.length() > fileNameSep + 1) {
			routFileName = routFileName.substring(fileNameSep + 1);
		}
		this.proj = ProjectHelper.getProject(routine);
		// The part of the URI path after the project segment is resolved inside the project, so
		// files in subfolders are found; otherwise the bare name is resolved at the project root.
		String projSegment = "/" + this.proj.getName() + "/";
		// Example: with project 'P' and path '/P/sub/a.spxmi', projSegment '/P/' is found at index
		// 0, so the name becomes 'sub/a.spxmi'.
		int projIdx = routFilePath.indexOf(projSegment);
		if (projIdx > -1 && routFilePath.length() > projIdx + projSegment.length()) {
			routFileName = routFilePath.substring(projIdx + projSegment.length());
		}
		// getFile only builds a handle, so the file may not exist.
		this.routSourceFile = this.proj.getFile(routFileName);
	}

	/**
	 * Rows are rebuilt from scratch each time in a fixed order: derived, editable, last modified,
	 * linked, location, name, path and size.
	 */
	public void refresh() {
		tblSummary.removeAll();
		// nothing to show when the file has no location
		if (routSourceFile.getLocationURI() == null) {
			return;
		}
		// Modification time and length come from the local file store behind the file's location
		// URI, not from the workspace resource.
		IFileStore store = EFS.getLocalFileSystem().getStore(
				routSourceFile.getLocationURI());
		IFileInfo info = store.fetchInfo();

		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_DERIVED,
						Boolean.valueOf(routSourceFile.isDerived()).toString() });
		// Editable is shown as the negation of the read-only flag.
		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_EDITABLE,
						Boolean.valueOf(!routSourceFile.isReadOnly()).toString() });
		// The month is spelled out using the default locale, and the hour uses the 24-hour clock.
		createTableItem(tblSummary).setText(
				new String[] {
						RoutineMessages.PROPERTY_PAGE_LAST_MOD,
						new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss")
								.format(new Date(info.getLastModified())) });
		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_LINKED,
						Boolean.valueOf(routSourceFile.isLinked()).toString() });
		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_LOCATION,
						routSourceFile.getLocation().toOSString() });
		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_NAME,
						routSourceFile.getName() });
		createTableItem(tblSummary).setText(
				new String[] { RoutineMessages.PROPERTY_PAGE_PATH,
						routSourceFile.getProjectRelativePath().toOSString() });
		// Size is the byte length, a space, then the localized unit label.
		createTableItem(tblSummary).setText(
				new String[] {
						RoutineMessages.PROPERTY_PAGE_SIZE,
						new StringBuilder(String.valueOf(info.getLength()))
								.append(" ")
								.append(RoutineMessages.PROPERTY_PAGE_BYTES)
								.toString() });
	}

	private TableItem createTableItem(Table parent) {
		return new TableItem(parent, SWT.NONE);
	}
}
