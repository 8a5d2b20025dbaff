/*
 * Shows the software versions of one accelerator in a table, with buttons to deploy a new version,
 * show a version's long description and activate a target version. setInput keeps the accelerator
 * from the first selected element. refresh hands that accelerator to the table viewer, whose
 * content and label providers turn it into rows. A table selection listener enables the buttons
 * according to the kind of version in the first selected row. createControls must run before
 * refresh, because refresh uses the buttons and the table that it creates.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareDeployAction;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareDetailsDialog;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareVersionContentProvider;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareVersionJob;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DWASoftwarePropertySection extends AbstractPropertySection {

	private TableViewer tableViewerVersions;
	/**
	 * The table's selection listener is the only code that turns the details and activate buttons
	 * on, and refresh turns them off again.
	 */
	private Button buttonDeployNew;
	private Button buttonShowDetails;
	private Button buttonActivate;
	private Table table;
	/**
	 * Set only by setInput and null until an Accelerator has been selected; refresh and the deploy
	 * and activate handlers read it.
	 */
	private Accelerator accelerator;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {

		super.createControls(parent, aTabbedPropertySheetPage);
		SoftwareVersionContentProvider contentProvider = new SoftwareVersionContentProvider();
		DWASoftwareLabelProvider labelProvider = new DWASoftwareLabelProvider();

		// Widget creation
		Composite composite = getWidgetFactory()
				.createFlatFormComposite(parent);
		Composite rowComposite = getWidgetFactory().createFlatFormComposite(
				composite);

		// Buttons:
		rowComposite.setLayout(new RowLayout());
		// A 12-pixel-wide empty label built from this RowData separates the deploy and activate
		// buttons from the show-details button.
		RowData rowData = new RowData();
		rowData.width = 12;
		this.buttonDeployNew = getWidgetFactory().createButton(rowComposite,
				DSEMessages.DWASOFTWAREPROPERTYSECTION_DEPLOY_NEW, SWT.PUSH);
		this.buttonActivate = getWidgetFactory().createButton(rowComposite,
				DSEMessages.DWASOFTWAREPROPERTYSECTION_ACTIVATE, SWT.PUSH);
		getWidgetFactory().createLabel(rowComposite, null).setLayoutData(
				rowData);
		this.buttonShowDetails = getWidgetFactory().createButton(rowComposite,
				DSEMessages.DWASOFTWAREPROPERTYSECTION_SHOW_DETAILS, SWT.PUSH);
		buttonDeployNew.setImage(ImageProvider.getImage("DeployVersion-16"));
		buttonShowDetails.setImage(ImageProvider.getImage("ShowDetails-16"));
		buttonActivate.setImage(ImageProvider.getImage("ActivateVersion-16"));
		// Both start disabled because no row is selected yet.
		buttonShowDetails.setEnabled(false);
		buttonActivate.setEnabled(false);
		buttonDeployNew.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// After the action's run returns, refresh reloads the table from the accelerator
				// so that it shows the versions now present and disables the buttons again.
				new SoftwareDeployAction(accelerator).run();
				DWASoftwarePropertySection.this.refresh();
			};
		});
		buttonShowDetails.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The table allows several selected rows, but only the first one is used.
				if (table.getSelectionCount() == 0) {
					return;
				}
				Object data = table.getSelection()[0].getData();
				// description stays null when the row holds neither version type, and the dialog
				// is then opened with null.
				String description = null;
				if (data instanceof CSourceVersion) {
					description = ((CSourceVersion) data).getDescription().getLong();
				}
				if (data instanceof CTargetVersion) {
					description = ((CTargetVersion) data).getDescription().getLong();
				}
				new SoftwareDetailsDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), description).open();
			};
		});
		buttonActivate.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				CTargetVersion softwareVersion = null;
				if (tableViewerVersions.getTable().getSelectionCount() == 0) {
					return;
				}
				// Only a CTargetVersion row starts a job; any other row does nothing. The job is
				// scheduled and this section is not refreshed here.
				if (tableViewerVersions.getTable().getSelection()[0].getData() instanceof CTargetVersion) {
					softwareVersion = (CTargetVersion) tableViewerVersions.getTable().getSelection()[0].getData();
					new SoftwareVersionJob(NLS.bind(DSEMessages.DWASOFTWAREPROPERTYSECTION_CHANGE_VERSION_ON_ACCELERATOR, accelerator.getName()), accelerator, softwareVersion).schedule();
				}
			}
		});

		// Each button is as wide as its preferred width, with a floor of 61 pixels: a button
		// preferring 48 pixels gets 61, and one preferring 90 keeps 90.
		rowData = new RowData();
		rowData.width = Math.max(buttonDeployNew.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonDeployNew.setLayoutData(rowData);

		rowData = new RowData();
		rowData.width = Math.max(buttonShowDetails.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonShowDetails.setLayoutData(rowData);

		rowData = new RowData();
		rowData.width = Math.max(buttonActivate.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonActivate.setLayoutData(rowData);

		rowData = new RowData();
		rowData.width = Math.max(buttonActivate.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonActivate.setLayoutData(rowData);

		// The table sits 4 pixels below the button row and fills the rest of the composite, with
		// 5-pixel side margins and a 4-pixel bottom margin.
		FormData layoutData = new FormData();
		layoutData.top = new FormAttachment(rowComposite, 4);
		layoutData.left = new FormAttachment(0, 5);
		layoutData.right = new FormAttachment(100, -5);
		layoutData.bottom = new FormAttachment(100, -4);

		tableViewerVersions = new TableViewer(composite, SWT.MULTI
				| SWT.BORDER | SWT.FULL_SELECTION);

		table = this.tableViewerVersions.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (table.getSelectionCount() == 0) {
					buttonShowDetails.setEnabled(false);
					buttonActivate.setEnabled(false);
					return;
				}
				// A source version enables only details, and a target version enables both
				// buttons; any other data leaves the buttons as they were.
				Object data = table.getSelection()[0].getData();
				if (data instanceof CSourceVersion) {
					buttonShowDetails.setEnabled(true);
					buttonActivate.setEnabled(false);
				}
				if (data instanceof CTargetVersion) {
					buttonShowDetails.setEnabled(true);
					buttonActivate.setEnabled(true);
				}
			}
		});
		table.setLayoutData(layoutData);

		String[] columnTitles = {
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_VERSION_HEADER,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_STATUS_HEADER,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_DESCRIPTION_HEADER,
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_REBOOT_HEADER,
				DSEMessages.DWASOFTWAREPROPERTYSECTION_IMPACT };

		// The variable exists only to hold each new column; constructing a column is enough to add
		// it to the table.
		@SuppressWarnings("unused")
		// Each column adds itself to the table on construction
		TableColumn tc;
		for (int i = 0; i < columnTitles.length; i++) {
			tc = new TableColumn(table, SWT.NONE);
		}
		// The table was just created and received exactly one column per title, so columns[i]
		// always pairs with columnTitles[i].
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = columns[i];
			column.setResizable(true);
			column.setText(columnTitles[i]);
		}
		// The content provider receives the Accelerator that refresh passes to setInput.
		tableViewerVersions.setContentProvider(contentProvider);
		tableViewerVersions.setLabelProvider(labelProvider);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(composite, "com.ibm.datatools.aqt.doc.t_dwa_change_version");

	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {

		// A selection whose first element is not an Accelerator leaves the earlier accelerator in
		// place.
		if (selection instanceof IStructuredSelection) {
			Object selectedObject = ((IStructuredSelection) selection)
					.getFirstElement();
			if (selectedObject instanceof Accelerator) {
				this.accelerator = (Accelerator) selectedObject;
			}
		}
	}

	@Override
	public boolean shouldUseExtraSpace() {

		// Returning true lets the section take the spare vertical space, so the table can grow.
		return true;
	}

	@Override
	public void refresh() {

		// The rows are about to be replaced, so both buttons go back to disabled until the user
		// selects a row.
		buttonShowDetails.setEnabled(false);
		buttonActivate.setEnabled(false);
		tableViewerVersions.setInput(accelerator);
		// The columns are packed after every reload so that their widths fit the new content.
		for (TableColumn column : table.getColumns()) {
			column.pack();
		}
	}


}
