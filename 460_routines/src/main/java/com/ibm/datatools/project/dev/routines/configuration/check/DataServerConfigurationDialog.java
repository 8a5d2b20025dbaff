/*
 * Dialog that shows a table of configuration components for a connection profile beside an
 * embedded browser with details. The profile must be set through setConnectionProfile before open.
 * createViewer schedules a job that later, on the UI thread, passes the profile to
 * DataServerConfigurationFeeder and loads the table from
 * DataServerConfigurationModelProvider.INSTANCE. Each row shows an IDataServerConfiguration's
 * name, its status as text with an icon, and its category. Selecting a row writes HTML into the
 * browser, built from that configuration's details and recommendation according to its status.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Configuration Dialog, for invocation via action. Two panes are displayed side by side:
 * Left: list of necessary components from the selected data management tool, with the
 * status of their availability. Right: Description of the detailed information on the
 * tooling components, simple instructions on how to better configure the system.
 **/
public class DataServerConfigurationDialog extends TitleAreaDialog {

	/**
	 * May be null when the action's first selected element was not a development project; it is
	 * passed to the feeder as is.
	 */
	private IConnectionProfile profile;

	/**
	 * Created in createViewer. Both the row selection listener and the load runnable read it, so
	 * it must exist before createDialogArea attaches the listener.
	 */
	private TableViewer viewer;

	/**
	 * Its whole content is replaced on each row selection.
	 */
	private Browser browser;

	public DataServerConfigurationDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(RoutineResourceLoader.Configuration_Dialog_Title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(RoutineResourceLoader.Configuration_Dialog_Title);
		setMessage(RoutineResourceLoader.Configuration_Dialog_Description);
		Composite composite_top = (Composite) super.createDialogArea(parent);
		Composite area = composite_top;
		area.setLayout(new GridLayout(2, false));
		Label lblSeparator = new Label(area, SWT.NONE);

		Composite container = new Composite(area, SWT.BORDER);
		GridData gd_container = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Fixed size hints in pixels; the container does not grow with the dialog.
		gd_container.widthHint = 425;
		gd_container.heightHint = 400;
		container.setLayoutData(gd_container);
		container.setLayout(new GridLayout(1, false));

		Group grpComponents = new Group(container, SWT.NONE);
		grpComponents.setText(RoutineResourceLoader.Configuration_Dialog_InfoLabel);
		grpComponents.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		grpComponents.setLayout(new GridLayout());
		// createViewer also schedules the data load, which is why the profile has to be set before
		// the dialog opens.
		createViewer(grpComponents);

		Composite container2 = new Composite(area, SWT.BORDER);
		GridData gd_container2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_container2.widthHint = 570;
		gd_container2.heightHint = 400;
		container2.setLayoutData(gd_container2);
		container2.setLayout(new GridLayout(1, false));

		Group grpDetails = new Group(container2, SWT.NONE);
		grpDetails.setText(RoutineResourceLoader.Configuration_Dialog_ActionLabel);
		grpDetails.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		grpDetails.setLayout(new GridLayout());

		browser = new Browser(grpDetails, SWT.NONE);
		GridData gd_browser = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_browser.widthHint = 584;
		gd_browser.heightHint = 392;
		browser.setLayoutData(gd_browser);
		// The listener is attached after the browser exists because the handler writes into it.
		viewer.getTable().addSelectionListener(getRowSelectionAdapter());
		return area;
	}

	private void createViewer(Composite parent) {
		viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		createColumns(parent, viewer);
		final Table table = viewer.getTable();
		// The same control gets new layout data further down, which takes the place of this one;
		// the header and line settings stay.
		GridData gd_table = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_table.heightHint = 133;
		gd_table.widthHint = 326;
		table.setLayoutData(gd_table);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		viewer.getControl().setLayoutData(gridData);
		viewer.setContentProvider(new ArrayContentProvider());

		// The job body only posts a runnable to the display thread, so reading the model and
		// setting the input both run there, after the dialog area has been built.
		Job job = new Job("Retrieving configuration data") { //$NON-NLS-1$

			protected IStatus run(IProgressMonitor monitor) {

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// The feeder call comes before INSTANCE is read, and the table input comes
						// from INSTANCE. ArrayContentProvider needs that input to be an array or a
						// collection.
						DataServerConfigurationFeeder.setModelProvider(profile);
						viewer.setInput(DataServerConfigurationModelProvider.INSTANCE.getDataServerConfigurations());
					}
				});
				return Status.OK_STATUS;
			}
		};

		// INTERACTIVE priority asks the job manager to start the load promptly, since the user is
		// waiting on the table.
		job.setPriority(Job.INTERACTIVE);
		job.schedule();
	}

	public TableViewer getViewer() {
		return this.viewer;
	}

	private void createColumns(final Composite parent, final TableViewer viewer) {
		String[] titles = { RoutineResourceLoader.Configuration_Dialog_Column_Component, RoutineResourceLoader.Configuration_Dialog_Column_Status, RoutineResourceLoader.Configuration_Dialog_Column_Usage };
		// Column widths in pixels, matched to titles by index.
		int[] bounds = { 200, 110, 90 };

		// First column is for the name of the component

		TableViewerColumn col = createTableViewerColumn(titles[0], bounds[0], 0);
		col.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				IDataServerConfiguration config = (IDataServerConfiguration) element;
				return config.getName();
			}
		});

		// Second column is for the availability status
		col = createTableViewerColumn(titles[1], bounds[1], 1);
		col.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				IDataServerConfiguration config = (IDataServerConfiguration) element;
				// AVAIL_NO and any status not listed both show the not-installed text.
				switch (config.getStatus()) {
					case AVAIL_YES :
						return RoutineResourceLoader.Configuration_Installed;
					case AVAIL_YES_PARTIAL :
						return RoutineResourceLoader.Configuration_Partial_Installed;
					case AVAIL_YES_INCOMPATIBLE :
						return RoutineResourceLoader.Configuration_Installed_Incompatible;
					case AVAIL_YES_COMPATIBLE :
						return RoutineResourceLoader.Configuration_Installed_Compatible;
					case AVAIL_NO_ERROR :
						return RoutineResourceLoader.Configuration_Process_Error;
					case AVAIL_NO :
					default :
						return RoutineResourceLoader.Configuration_Not_Installed;
				}

			}

			public Image getImage(Object element) {
				// A new buffer is built on each call, so each case appends exactly one file name
				// to the base folder.
				StringBuffer imagepath = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");
				String path;
				IDataServerConfiguration config = (IDataServerConfiguration) element;
				switch (config.getStatus()) {
					case AVAIL_YES :
						path = imagepath.append("compare_success.gif").toString();
						return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(path);
					case AVAIL_YES_PARTIAL :
						path = imagepath.append("compare_warnings.gif").toString();
						return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(path);
					// AVAIL_YES_COMPATIBLE shares the warning icon with partial availability.
					// Incompatible, error and unavailable statuses get the error icon.
					case AVAIL_YES_COMPATIBLE :
						path = imagepath.append("compare_warnings.gif").toString();
						return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(path);
					case AVAIL_YES_INCOMPATIBLE :
					case AVAIL_NO_ERROR :
					case AVAIL_NO :
					default :
						path = imagepath.append("compare_error.gif").toString();
						return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(path);
				}

			}
		});

		// Third column is for category of the component
		col = createTableViewerColumn(titles[2], bounds[2], 2);
		col.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				IDataServerConfiguration config = (IDataServerConfiguration) element;
				return config.getCategory();
			}

		});

	}

	private TableViewerColumn createTableViewerColumn(String title, int bound, final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		// Users may resize and reorder the columns; the label providers are bound to the columns,
		// not to positions.
		column.setMoveable(true);
		return viewerColumn;
	}

	private SelectionAdapter getRowSelectionAdapter() {
		SelectionAdapter selectionAdapter = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();
				IDataServerConfiguration conf = (IDataServerConfiguration) sel.getFirstElement();
				// A click that leaves no selected row does nothing, and the browser keeps its
				// previous text.
				if (conf == null) {
					return;
				}
				String html;
				// For AVAIL_YES only the details are shown. Partial and incompatible show the
				// details followed by the recommendation, and every other status shows only the
				// recommendation. Both strings are appended as is inside html tags, so the browser
				// renders any markup they contain.
				switch (conf.getStatus()) {
					case AVAIL_YES :
						html = new StringBuilder("<html>").append(conf.getDetails()).append("</html>").toString();
						break;
					case AVAIL_YES_PARTIAL :
					case AVAIL_YES_INCOMPATIBLE :
						html = new StringBuilder("<html>").append(conf.getDetails()).append(conf.getRecommendation()).append("</html>").toString();
						break;
					case AVAIL_YES_COMPATIBLE :
					case AVAIL_NO_ERROR :
					case AVAIL_NO :
					default :
						html = new StringBuilder("<html>").append(conf.getRecommendation()).append("</html>").toString();
						break;
				}
				browser.setText(html);
			}
		};
		return selectionAdapter;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 *            the parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button; neither button adds behaviour beyond closing the dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Returning a fixed point means the dialog opens at 1030 by 600 pixels instead of a size
		// computed from its contents.
		return new Point(1030, 600);
	}

	/**
	 * Must be called before open; the load runnable reads the field once when it runs.
	 */
	public void setConnectionProfile(IConnectionProfile profile) {
		this.profile = profile;
	}
}
