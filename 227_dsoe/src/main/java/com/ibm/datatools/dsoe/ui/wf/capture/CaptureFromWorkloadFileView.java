/*
 * Builds an Eclipse Forms view where the user browses for an exported XML workload file, runs a
 * capture, and sees the captured statements in a table. createControl stacks three parts in one
 * grid column: a top message, an optional DB2 z/OS toolbar, a source section with the file path
 * and buttons, and a statements section that stays hidden. selectFile fills the read-only path
 * field. run loads that file inside a progress dialog and reports failures in an error dialog.
 * output reveals the hidden section and fills the table. The view also holds the workflow context
 * and an SQL for environment capture, which callers reach through the two provider interfaces.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Serves as the provider for both the workflow context and the SQL whose environment is captured,
 * handing out the fields held below.
 */
public class CaptureFromWorkloadFileView extends AbstractTuningFunctionView implements
		IContextProvider, ICaptureSQLEnvProvider
{
	public static String CLASS_NAME = CaptureFromWorkloadFileView.class.getName();

	private Text pathField = null;

	private CaptureOutputTable outputTable;

	/**
	 * Matches columnNames by index: entry i here is the ID of the column titled by columnNames[i],
	 * so both arrays must keep eight entries in the same order.
	 */
	private String[] columnIDs = new String[] { "INSTID", "STMT_TEXT", "STAT_EXEC", "SOURCE",
			"STAT_CPU", "STAT_ELAP", "AVG_CPU", "AVG_ELAP" };

	private String[] columnNames = new String[] {
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_EXEC_COUNT,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OUTPUT_TABLE_COLUMN_SOURCE,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_CPU_TILE,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_ACCU_ELAP_TIME,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CPU_TIME,
			OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_AVG_CLAP_TILE };

	private IContext context = null;

	private FormToolkit toolkit;

	private Section outputSection;

	private CaptureSQLEnvToolbar captureQueryEnvToolBar;

	private Label separatorLine = null;

	/**
	 * Stays null until setCaptureEnvSQL is called; getCaptureEnvSQL returns whatever was stored
	 * last.
	 */
	private SQL sql2CaptureEnv;

	/**
	 * Set in createControl before createTop runs, and decides whether createTop builds the
	 * environment toolbar.
	 */
	private boolean isDB2ZOS = false;

	/**
	 * Stays null unless the DB2 z/OS toolbar is built, so every use is guarded by a null check.
	 */
	private ConnectionStatusWidget connWidget;

	public Control createControl(Composite parent, int style)
	{
		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		Composite c = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
		// isDB2ZOS must be known before createTop reads it; with no runtime context it stays false
		// and no toolbar is built.
		if (getRuntimeContext() != null)
		{
			isDB2ZOS = GUIUtil.isDB2z(getRuntimeContext());
		}
		// The one-column grid places the parts top to bottom in this call order.
		createTop(c);
		createSourceSection(c);
		createStatementsSection(c);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_tex_exp_title");
		
		// Registers the parent under the JFace dialog font key so font changes reach these
		// widgets.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		return container;
	}

	private void createTop(Composite c)
	{

		Label label = toolkit.createLabel(c,
				OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gd);

		if (isDB2ZOS)
		{
			// connWidget is still null when passed here; the toolbar's own widget is read back
			// right after and kept in the field.
			captureQueryEnvToolBar = new CaptureSQLEnvToolbar(this, c, toolkit, connWidget);
			connWidget = captureQueryEnvToolBar.getConnWidget();
		}
		

		if (connWidget != null)
		{
			// Only runs when the toolbar supplied a connection widget, so on other databases no
			// help ID is set.
			connWidget.setHelpContextID(getContextHelpId());
		}
		
	}

	private void createStatementsSection(Composite parent)
	{
		outputSection = toolkit.createSection(parent, Section.TWISTIE | Section.TREE_NODE
				| Section.TITLE_BAR);
		outputSection
				.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);

		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		// create the table that displays the information
		outputTable = new CaptureOutputTable(this, container, toolkit);
		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());

		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// Stays hidden until output has results to show, and selectFile hides it again when a
		// different file is picked.
		outputSection.setVisible(false);
	}

	private void createSourceSection(Composite parent)
	{
		Section section = toolkit.createSection(parent, Section.TWISTIE | Section.TREE_NODE
				| Section.TITLE_BAR);
		section.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_SOURCE);

		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 5;
		container.setLayout(layout);

		Label step1 = toolkit.createLabel(container, OSCUIMessages.CAPTURE_SQL_FILE_LABEL_STEP1);
		GridData step1Data = new GridData();
		step1Data.horizontalAlignment = SWT.FILL;
		step1Data.horizontalSpan = 3;
		step1.setLayoutData(step1Data);

		Label label = toolkit.createLabel(container,
				OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_FILE_PATH);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);

		// Starts with a message rather than a path and is disabled, so the user cannot type into
		// it and it changes only through selectFile.
		pathField = toolkit.createText(container,
				OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_AND_SELECT_FILE, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 400;
		gd.verticalAlignment = GridData.CENTER;
		pathField.setLayoutData(gd);
		pathField.setEnabled(false);

		Button browerBtn = toolkit.createButton(container,
				OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_BROWSE_BUTTON, SWT.PUSH);
		browerBtn.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				selectFile();
			}

		});

		Label step2 = toolkit.createLabel(container, OSCUIMessages.CAPTURE_SQL_FILE_LABEL_STEP2);
		// Uses layout data like step1's so this label also spans all three columns.
		GridData step2Data = new GridData();
		step2Data.horizontalAlignment = SWT.FILL;
		step2Data.horizontalSpan = 3;
		step2.setLayoutData(step2Data);

		Button captureBtn = toolkit.createButton(container,
				OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_RUN_BUTTON, SWT.PUSH);
		gd = new GridData();
		gd.horizontalIndent = 10;
		captureBtn.setLayoutData(gd);
		captureBtn.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				run();
			}

		});

		section.setClient(container);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		section.setLayoutData(gd);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(container, "com.ibm.datatools.dsoe.ui.cap_tex_exp_source");

		HelpAction.addHelpIcon(section,
				"com.ibm.datatools.dsoe.ui.cap_tex_exp_source");

		section.setExpanded(true);
	}

	protected void run()
	{
		// Returns without any message when the text does not name an existing file.
		File file = new File(pathField.getText());
		if (!file.exists()) return;
		LoadQueriesFromXMLFileProgress progress = new LoadQueriesFromXMLFileProgress(this,
				pathField.getText());
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());
		try
		{
			if (Tracer.isEnabled())
			{
				GUIUtil.traceOnly(CLASS_NAME, "protected void run()",
						"Begin to capture SQL from exported XML file " + file.getAbsolutePath());
			}

			// The first true runs the load in a separate thread; the second enables the dialog's
			// cancel button.
			dialog.run(true, true, progress);
		}
		catch (InvocationTargetException e1)
		{
			if (Tracer.isEnabled())
			{
				GUIUtil.traceOnly(CLASS_NAME, "protected void run()",
						"Failed to capture SQL from exported XML file " + file.getAbsolutePath()
								+ ": " + String.valueOf(e1.getTargetException()));
			}
			MessageDialog.openError(GUIUtil.getShell(),
					OSCUIMessages.CAPTURE_SQL_ERROR,
					String.valueOf(e1.getTargetException()));
		}
		catch (InterruptedException e1)
		{
		}
	}

	/**
	 * Open file dialog, let user select exported xml file
	 */
	private void selectFile()
	{
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		FileDialog fd = new FileDialog(shell, SWT.OPEN);
		fd.setText(OSCUIMessages.CAPTURE_SQL_EXPORTED_WORKLOAD_VIEW_OPEN_WORKLOAD_FILE);
		// One filter entry with two semicolon-separated patterns, so lowercase and uppercase
		// extensions are both listed.
		String[] filterExt =
		{ "*.xml;*.XML" };
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();

		// fd.open returns null on cancel. The check trims and lowercases, so "Load.XML " is
		// accepted while "load.txt" returns and leaves the field unchanged.
		if (selected == null || !selected.trim().toLowerCase().endsWith(".xml")) return;

		// Choosing a different file hides the results of the previous one. Choosing the same file
		// again keeps them visible.
		if (!selected.equals(pathField.getText()))
		{
			outputSection.setVisible(false);
		}
		pathField.setText(selected);
	}

	public void destroy()
	{
		// Clears the context and disposes the toolkit made in createControl, so it must follow
		// createControl, when toolkit is no longer null.
		context = null;
		toolkit.dispose();
	}

	public void initialize(IContext context)
	{
		this.context = context;
		// Only updates the connection widget when both it and the context exist. Demo contexts
		// pass the database type name and true, and others pass the real connection info.
		if(context != null 
				&& connWidget != null)
		{
			if(!context.isDemo())
			{
				connWidget.update(context.getConnectionInfo());
			}
			else
			{
				connWidget.update(context.getDatabaseType().toString(), true);
			}
		}
	}

	public void update(IContext context)
	{
		// Replaces the context that getContext returns.
		this.context = context;
		if (isDB2ZOS && captureQueryEnvToolBar != null && separatorLine != null)
		{
			captureQueryEnvToolBar.setIconVisable(true);
			separatorLine.setVisible(true);
		}

	}

	public void output(List<SQL> result)
	{
		// Shows the section, then fills the table with a TableColumns built from the two parallel
		// arrays and a null third argument.
		outputSection.setVisible(true);
		outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
	}

	@Override
	public IContext getContext()
	{
		return this.context;
	}

	public String getXMLFile()
	{
		// Returns the raw field text, which is still the initial message if no file has been
		// chosen.
		return pathField.getText();
	}

	@Override
	public String getOutputTableHelpID()
	{
		// The same ID is attached to the output section's help icon in createStatementsSection.
		return "com.ibm.datatools.dsoe.ui.cap_tex_exp_capout";
	}

	@Override
	public SQL getCaptureEnvSQL()
	{
		return sql2CaptureEnv;
	}

	@Override
	public void setCaptureEnvSQL(SQL sql)
	{
		this.sql2CaptureEnv = sql;
	}

}
