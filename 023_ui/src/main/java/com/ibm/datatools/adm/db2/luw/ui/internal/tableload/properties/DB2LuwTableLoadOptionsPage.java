/*
 * Builds the options form of a table load task and copies each edit the user makes into the shared
 * TableLoadTAInput. The constructor lays out six groups of labelled text fields, check boxes and
 * browse buttons, and registers the page itself as the modify listener of every text and the
 * selection listener of every button. It ends by calling update, which sets which controls are
 * enabled. modifyText and widgetSelected find the control that fired by comparing it with the
 * stored fields, then push trimmed text or check state into the input object. The browse buttons
 * write a chosen path back into a text field, so that path reaches the input through modifyText.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwTableLoadOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener
{
	/**
	 * Set only when the selected object is a Table; otherwise it stays null, and the first update
	 * call skips the superclass refresh.
	 */
	Table m_table;
	/**
	 * Shared task input that every listener writes into; the constructor casts p_input to it, so
	 * any other TaskAssistantInput type fails there with a ClassCastException.
	 */
	TableLoadTAInput m_input;
	private Text m_warningCount;
	private Text m_cpu_parallelism;
	private Text m_disk_parallelism;
	private Text m_databuffer;
	private Text m_tempfilepath;
	private Text m_forexception;
	private Text m_dumpfile;
	private Button m_nouniqueexc;
	private Button m_norangeexc;
	private Button m_norowwarnings;
	private Button m_tempfilepathButton;
	private Button m_dumpfileButton;
	private Group m_RecoveryGroup;
	private Group m_PerformanceGroup;
	private Group m_OutputGroup;
	private Group m_ExceptionsGroup;
	private Group m_DiagnosticsGroup;
	private Group m_SetIntegrityGroup;
	private Button m_SetIntegrity;
	/**
	 * Label9 and Label10 are kept as fields, not locals, because update enables and disables them
	 * together with the dump file and row warning controls.
	 */
	private Label Label9;
	private Label Label10;

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}  
	
	/**
	 * Widgets must all exist before the closing update call, because update dereferences Label9,
	 * Label10, m_norowwarnings and the dump file controls without null checks.
	 */
	public DB2LuwTableLoadOptionsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input)
	{
		if (p_sel instanceof Table)
			m_table = (Table) p_sel;
		m_input = (TableLoadTAInput) p_input;
		int spacing = 5;
		// offset1 is the pixel position where the input column starts in every group. Text boxes
		// with a browse button start at offset1 - textBoxWidth, which is 525 - 200 = 325, so a 200
		// pixel box ends at 525 and its button begins 5 pixels further right.
		int offset1 = 525;
		int textBoxHeight = 16;
		int textBoxWidth = 200;

		// FORM INIT
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		// A single column GridLayout stacks the groups vertically in the order they are created
		// below.
		m_form.getBody().setLayout(new GridLayout());
		m_form.setText(IAManager.DB2LuwTableLoadOptionsPage_Label1);
		m_toolkit.decorateFormHeading(m_form);

		m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadOptionsPage_Label2, SWT.WRAP);

		// RECOVERY GROUP
		// RECOVERY OPTIONS ROW 1
		m_RecoveryGroup = new Group(m_form.getBody(), 36);
		m_RecoveryGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_RECOVERY);
		m_RecoveryGroup.setLayout(new FormLayout());
		Label Label3 = m_toolkit.createLabel(m_RecoveryGroup, IAManager.DB2LuwTableLoadOptionsPage_Label3 + " (" + IAManager.DB2LuwTableLoadOptionsPage_WARNINGCOUNT + "): ",
				SWT.WRAP);
		FormData Label3FormData = new FormData();
		Label3FormData.top = new FormAttachment(0, spacing);
		Label3FormData.left = new FormAttachment(0, spacing);
		Label3.setLayoutData(Label3FormData);
		m_warningCount = m_toolkit.createText(m_RecoveryGroup, "", SWT.BORDER);
		FormData m_warningCountFormData = new FormData();
		m_warningCountFormData.top = new FormAttachment(0, spacing);
		m_warningCountFormData.left = new FormAttachment(0, offset1);
		// This field is attached to both the right and the bottom edge, so it stretches to the
		// group width and fixes the height of this single row group.
		m_warningCountFormData.right = new FormAttachment(100, -spacing);
		m_warningCountFormData.bottom = new FormAttachment(100, -spacing);
		m_warningCount.setLayoutData(m_warningCountFormData);
		m_warningCount.addModifyListener(this);
		createEmptyLabel(m_toolkit, m_RecoveryGroup);
		// adapt is called after the group's children exist and gives the plain SWT Group the
		// toolkit's form colours.
		m_toolkit.adapt(m_RecoveryGroup);

		// PERFORMANCE GROUP
		// PERFORMANCE OPTIONS ROW 1
		m_PerformanceGroup = new Group(m_form.getBody(), 36);
		m_PerformanceGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_PERFORMANCE);
		m_PerformanceGroup.setLayout(new FormLayout());
		Label Label4 = m_toolkit.createLabel(m_PerformanceGroup, IAManager.DB2LuwTableLoadOptionsPage_Label4 + " (" + IAManager.DB2LuwTableLoadOptionsPage_CPU_PARALLELISM
				+ "): ", SWT.WRAP);
		FormData Label4FormData = new FormData();
		Label4FormData.top = new FormAttachment(0, spacing);
		Label4FormData.left = new FormAttachment(0, spacing);
		Label4.setLayoutData(Label4FormData);
		m_cpu_parallelism = m_toolkit.createText(m_PerformanceGroup, "", SWT.BORDER);
		FormData m_cpu_parallelismFormData = new FormData();
		m_cpu_parallelismFormData.top = new FormAttachment(0, spacing);
		m_cpu_parallelismFormData.left = new FormAttachment(0, offset1);
		m_cpu_parallelismFormData.right = new FormAttachment(100, -spacing);
		m_cpu_parallelism.setLayoutData(m_cpu_parallelismFormData);
		m_cpu_parallelism.addModifyListener(this);
		// PERFORMANCE OPTIONS ROW 2
		Label Label5 = m_toolkit.createLabel(m_PerformanceGroup, IAManager.DB2LuwTableLoadOptionsPage_Label5 + " (" + IAManager.DB2LuwTableLoadOptionsPage_DISK_PARALLELISM
				+ "): ", SWT.WRAP);
		FormData Label5FormData = new FormData();
		// Each later row is attached to the bottom of the text field above it, 5 pixels down.
		// Label and field share that anchor, so they stay on one line, and reordering rows means
		// changing these attachments.
		Label5FormData.top = new FormAttachment(m_cpu_parallelism, spacing, SWT.BOTTOM);
		Label5FormData.left = new FormAttachment(0, spacing);
		Label5.setLayoutData(Label5FormData);
		m_disk_parallelism = m_toolkit.createText(m_PerformanceGroup, "", SWT.BORDER);
		FormData m_disk_parallelismFormData = new FormData();
		m_disk_parallelismFormData.top = new FormAttachment(m_cpu_parallelism, spacing, SWT.BOTTOM);
		m_disk_parallelismFormData.left = new FormAttachment(0, offset1);
		m_disk_parallelism.setLayoutData(m_disk_parallelismFormData);
		m_disk_parallelism.addModifyListener(this);
		// PERFORMANCE OPTIONS ROW 3
		Label Label6 = m_toolkit.createLabel(m_PerformanceGroup, IAManager.DB2LuwTableLoadOptionsPage_Label6 + " (" + IAManager.DB2LuwTableLoadOptionsPage_DATABUFFER + "): ", SWT.WRAP);
		FormData Label6FormData = new FormData();
		Label6FormData.top = new FormAttachment(m_disk_parallelism, spacing, SWT.BOTTOM);
		Label6FormData.left = new FormAttachment(0, spacing);
		Label6.setLayoutData(Label6FormData);
		m_databuffer = m_toolkit.createText(m_PerformanceGroup, "", SWT.BORDER);
		FormData m_databufferFormData = new FormData();
		m_databufferFormData.top = new FormAttachment(m_disk_parallelism, spacing, SWT.BOTTOM);
		m_databufferFormData.left = new FormAttachment(0, offset1);
		// Only the last row is attached to the group's bottom edge; that attachment closes the
		// group's height.
		m_databufferFormData.bottom = new FormAttachment(100, -spacing);
		m_databuffer.setLayoutData(m_databufferFormData);
		m_databuffer.addModifyListener(this);
		m_toolkit.adapt(m_PerformanceGroup);

		// DIAGNOSTICS GROUP
		// DIAGNOSTICS OPTIONS ROW 1
		m_DiagnosticsGroup = new Group(m_form.getBody(), 36);
		m_DiagnosticsGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_DIAGNOSTICS);
		m_DiagnosticsGroup.setLayout(new FormLayout());
		Label10 = m_toolkit.createLabel(m_DiagnosticsGroup, IAManager.DB2LuwTableLoadOptionsPage_Label10 + " (" + IAManager.DB2LuwTableLoadOptionsPage_NOROWWARNINGS + "): ",
				SWT.WRAP);
		FormData Label10FormData = new FormData();
		Label10FormData.top = new FormAttachment(0, spacing);
		Label10FormData.left = new FormAttachment(0, spacing);
		Label10.setLayoutData(Label10FormData);
		m_norowwarnings = m_toolkit.createButton(m_DiagnosticsGroup, "", SWT.CHECK);
		FormData m_norowwarningsFormData = new FormData();
		m_norowwarningsFormData.top = new FormAttachment(0, spacing);
		m_norowwarningsFormData.left = new FormAttachment(0, offset1);
		// The right edge sits 5 * 14 = 70 pixels in from the group's right side, so the check box
		// spans from offset1 to that point instead of the full width.
		m_norowwarningsFormData.right = new FormAttachment(100, (-spacing * 14));
		m_norowwarningsFormData.bottom = new FormAttachment(100, -spacing);
		m_norowwarnings.setLayoutData(m_norowwarningsFormData);
		m_norowwarnings.addSelectionListener(this);
		createEmptyLabel(m_toolkit, m_DiagnosticsGroup);
		m_toolkit.adapt(m_DiagnosticsGroup);

		// SET INTEGRITY PENDING GROUP
		// RUN SET INTEGRITY ROW 1
		m_SetIntegrityGroup = new Group(m_form.getBody(), 36);
		m_SetIntegrityGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_IntegrityViolations);
		m_SetIntegrityGroup.setLayout(new FormLayout());
		Label Label11 = m_toolkit.createLabel(m_SetIntegrityGroup, IAManager.DB2LuwTableLoadOptionsPage_RUNSETINTEGRITY, SWT.WRAP);
		FormData Label11FormData = new FormData();
		Label11FormData.top = new FormAttachment(0, spacing);
		Label11FormData.left = new FormAttachment(0, spacing);
		Label11.setLayoutData(Label11FormData);
		m_SetIntegrity = m_toolkit.createButton(m_SetIntegrityGroup, "", SWT.CHECK);
		m_SetIntegrity.setToolTipText(IAManager.DB2LuwTableLoadOptionsPage_RUNSETINTEGRITYTOOLTIP);
		FormData m_SetIntegrityFormData = new FormData();
		m_SetIntegrityFormData.top = new FormAttachment(0, spacing);
		m_SetIntegrityFormData.left = new FormAttachment(0, offset1);
		m_SetIntegrityFormData.right = new FormAttachment(100, (-spacing * 14));
		m_SetIntegrityFormData.bottom = new FormAttachment(100, -spacing);
		m_SetIntegrity.setLayoutData(m_SetIntegrityFormData);
		m_SetIntegrity.addSelectionListener(this);
		createEmptyLabel(m_toolkit, m_SetIntegrityGroup);
		m_toolkit.adapt(m_SetIntegrityGroup);

		// OUTPUT GROUP
		// TEMP FILES PATH ROW 1
		m_OutputGroup = new Group(m_form.getBody(), 36);
		m_OutputGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_OUTPUT);
		m_OutputGroup.setLayout(new FormLayout());
		Label Label7 = m_toolkit.createLabel(m_OutputGroup, IAManager.DB2LuwTableLoadOptionsPage_Label7 + " (" + IAManager.DB2LuwTableLoadOptionsPage_TEMPFILESPATH + "): ");
		FormData Label7FormData = new FormData();
		Label7FormData.top = new FormAttachment(0, spacing);
		Label7FormData.left = new FormAttachment(0, spacing);
		Label7.setLayoutData(Label7FormData);
		m_tempfilepath = m_toolkit.createText(m_OutputGroup, "", SWT.BORDER);
		FormData m_tempfilepathFormData = new FormData();
		m_tempfilepathFormData.top = new FormAttachment(0, spacing);
		// Fixed width and height, unlike the performance fields, leave room to the right for the
		// browse button, which fills the remaining width.
		m_tempfilepathFormData.left = new FormAttachment(0, offset1 - textBoxWidth);
		m_tempfilepathFormData.height = textBoxHeight;
		m_tempfilepathFormData.width = textBoxWidth;
		m_tempfilepath.setLayoutData(m_tempfilepathFormData);
		m_tempfilepath.addModifyListener(this);
		m_tempfilepathButton = m_toolkit.createButton(m_OutputGroup, IAManager.DB2LuwTableLoadOptionsPage_Ellipsis, SWT.PUSH);
		FormData m_tempfilepathButtonFormData = new FormData();
		m_tempfilepathButtonFormData.top = new FormAttachment(0, spacing);
		m_tempfilepathButtonFormData.left = new FormAttachment(m_tempfilepath, spacing, SWT.RIGHT);
		m_tempfilepathButtonFormData.right = new FormAttachment(100, -spacing);
		m_tempfilepathButtonFormData.bottom = new FormAttachment(100, -spacing);
		m_tempfilepathButton.setLayoutData(m_tempfilepathButtonFormData);
		m_tempfilepathButton.setToolTipText(IAManager.DB2LuwTableLoadOptionsPage_BrowseFile);
		m_tempfilepathButton.addSelectionListener(this);
		m_toolkit.adapt(m_OutputGroup);

		// EXCEPTION GROUP
		// FOR EXCEPTION TABLE ROW 1
		m_ExceptionsGroup = new Group(m_form.getBody(), 36);
		m_ExceptionsGroup.setText(IAManager.DB2LuwTableLoadOptionsPage_EXCEPTIONS);
		m_ExceptionsGroup.setLayout(new FormLayout());
		Label ForExceptionLabel = m_toolkit.createLabel(m_ExceptionsGroup, IAManager.DB2LuwTableLoadOptionsPage_ExceptionTable + " (" + IAManager.DB2LuwTableLoadOptionsPage_FOREXCEPTION + "): ");
		FormData ForExceptionLabelFormData = new FormData();
		// The label top is spacing * 2 = 10 pixels, against 5 for the text box, so the label text
		// sits lower to line up with the bordered field.
		ForExceptionLabelFormData.top = new FormAttachment(0, spacing * 2);
		ForExceptionLabelFormData.left = new FormAttachment(0, spacing);
		ForExceptionLabel.setLayoutData(ForExceptionLabelFormData);
		m_forexception = m_toolkit.createText(m_ExceptionsGroup, "", SWT.BORDER);
		m_forexception.setToolTipText(IAManager.DB2LuwTableLoadOptionsPage_ForExceptionToolTip);
		FormData m_forexceptionFormData = new FormData();
		m_forexceptionFormData.top = new FormAttachment(0, spacing);
		m_forexceptionFormData.left = new FormAttachment(0, offset1 - textBoxWidth);
		m_forexceptionFormData.height = textBoxHeight;
		m_forexceptionFormData.width = textBoxWidth;
		m_forexception.setLayoutData(m_forexceptionFormData);
		m_forexception.addModifyListener(this);
		// NO UNIQUE EXCEPTIONS ROW 2
		String label8 = IAManager.DB2LuwTableLoadOptionsPage_Label8 + " (" + IAManager.DB2LuwTableLoadOptionsPage_NONUNIQUEEXC + ")";
		m_nouniqueexc = m_toolkit.createButton(m_ExceptionsGroup, label8, SWT.CHECK);
		FormData m_nouniqueexcFormData = new FormData();
		m_nouniqueexcFormData.top = new FormAttachment(m_forexception, spacing, SWT.BOTTOM);
		// The two check boxes are indented spacing * 4 = 20 pixels to show they depend on the
		// exception table field above them.
		m_nouniqueexcFormData.left = new FormAttachment(0, spacing * 4);
		m_nouniqueexc.setLayoutData(m_nouniqueexcFormData);
		m_nouniqueexc.addSelectionListener(this);
		// This starts disabled, and only modifyText enables it once the exception table text is
		// non-empty.
		m_nouniqueexc.setEnabled(false);
		// NO RANGE EXCEPTIONS ROW 3
		m_norangeexc = m_toolkit.createButton(m_ExceptionsGroup, IAManager.DB2LuwTableLoadOptionsPage_Label8a, SWT.CHECK);
		FormData l_norangeexcFormData = new FormData();
		l_norangeexcFormData.top = new FormAttachment(m_nouniqueexc, spacing, SWT.BOTTOM);
		l_norangeexcFormData.left = new FormAttachment(0, spacing * 4);
		m_norangeexc.setLayoutData(l_norangeexcFormData);
		m_norangeexc.addSelectionListener(this);
		m_norangeexc.setEnabled(false);
		// DUMP FILE FOR EXCEPTIONS ROW 4
		Label9 = m_toolkit.createLabel(m_ExceptionsGroup, IAManager.DB2LuwTableLoadOptionsPage_Label9 + " (" + IAManager.DB2LuwTableLoadOptionsPage_DUMPFILE + "): ");
		FormData Label9FormData = new FormData();
		// The dump file row leaves spacing * 3 = 15 pixels below the range check box to separate
		// it from the exception table options.
		Label9FormData.top = new FormAttachment(m_norangeexc, spacing * 3, SWT.BOTTOM);
		Label9FormData.left = new FormAttachment(0, spacing);
		Label9.setLayoutData(Label9FormData);
		m_dumpfile = m_toolkit.createText(m_ExceptionsGroup, "", SWT.BORDER);
		FormData m_dumpfileFormData = new FormData();
		m_dumpfileFormData.top = new FormAttachment(m_norangeexc, spacing * 3, SWT.BOTTOM);
		m_dumpfileFormData.left = new FormAttachment(0, offset1 - textBoxWidth);
		m_dumpfileFormData.height = textBoxHeight;
		m_dumpfileFormData.width = textBoxWidth;
		m_dumpfile.setLayoutData(m_dumpfileFormData);
		m_dumpfile.addModifyListener(this);
		m_dumpfileButton = m_toolkit.createButton(m_ExceptionsGroup, IAManager.DB2LuwTableLoadOptionsPage_Ellipsis, SWT.PUSH);
		FormData m_dumpfileButtonFormData = new FormData();
		m_dumpfileButtonFormData.top = new FormAttachment(m_norangeexc, spacing * 3, SWT.BOTTOM);
		m_dumpfileButtonFormData.left = new FormAttachment(m_dumpfile, spacing, SWT.RIGHT);
		m_dumpfileButtonFormData.right = new FormAttachment(100, -spacing);
		m_dumpfileButtonFormData.bottom = new FormAttachment(100, -spacing);
		m_dumpfileButton.setLayoutData(m_dumpfileButtonFormData);
		m_dumpfileButton.setToolTipText(IAManager.DB2LuwTableLoadOptionsPage_BrowseFile);
		m_dumpfileButton.addSelectionListener(this);
		m_toolkit.adapt(m_ExceptionsGroup);

		// INIT VALUES
		this.update(m_table, false);
	}

	private void createEmptyLabel(FormToolkit p_toolkit, Group p_group)
	{
		p_toolkit.createLabel(p_group, "");
	}

	/**
	 * flag is false only for the CURSOR input format. In that case the row warnings check box, the
	 * dump file text and its button, and their labels are disabled, but any values already stored
	 * in m_input for them are left as they are. The superclass refresh happens only for a Table
	 * and always receives readOnly true, whatever value the caller passes.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		// Row warnings and dump file options do not apply to cursor input
		boolean flag = (m_input.getFormat() != TableLoadTAInput.inputFormats.CURSOR) ? true : false;
		Label10.setEnabled(flag);
		m_norowwarnings.setEnabled(flag);
		Label9.setEnabled(flag);
		m_dumpfile.setEnabled(flag);
		m_dumpfileButton.setEnabled(flag);
		if (obj != null && obj instanceof Table)
			super.update(obj, true);
	}

	/**
	 * The ifs are independent rather than else-if, but the event widget can equal at most one
	 * field, so at most one setter runs. Text is trimmed before storing: "  10 " is stored as
	 * "10", and a cleared field is stored as an empty string.
	 */
	public void modifyText(ModifyEvent e)
	{
		
		Text t = null;
		// Casting to Control assumes only controls call this listener, which is the case since it
		// is registered only on Text widgets in the constructor.
		Control c = (Control) e.widget;
		if (c instanceof Text)
			t = (Text) e.widget;
		if (t != null)
		{
			String newVal = t.getText().trim();
			if (t.equals(m_warningCount))
				m_input.setWarningCount(newVal);
			if (t.equals(m_cpu_parallelism))
				m_input.setCpuParallelism(newVal);
			if (t.equals(m_disk_parallelism))
				m_input.setDiskParallelism(newVal);
			if (t.equals(m_databuffer))
				m_input.setDataBuffer(newVal);
			if (t.equals(m_tempfilepath))
				m_input.setTempFilePath(newVal);
			if (t.equals(m_forexception))
			{
				m_input.setForException(newVal);
				// A non-empty exception table name enables the no-unique check box; the no-range
				// check box is enabled as well only when m_input reports a partitioned table.
				// Clearing the name disables both boxes but does not clear their check state or
				// the flags already set in m_input.
				if (!newVal.trim().isEmpty())
				{
					m_nouniqueexc.setEnabled(true);
					if (m_input.isPartitioned())
						m_norangeexc.setEnabled(true);
				}
				else
				{
					m_nouniqueexc.setEnabled(false);
					m_norangeexc.setEnabled(false);
				}
			}
			if (t.equals(m_dumpfile))
				m_input.setDumpFile(newVal);
		}
	}

	/**
	 * Default selection, such as pressing Enter on a button, is not handled.
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{}

	/**
	 * Check boxes copy their current selection straight into m_input. Browse buttons only set the
	 * matching text, and modifyText then stores it, so the path is trimmed the same way as a typed
	 * value.
	 */
	public void widgetSelected(SelectionEvent e)
	{
		Button b = null;
		Control c = (Control) e.widget;
		if (c instanceof Button)
			b = (Button) c;
		if (b != null)
		{
			if (b.equals(m_tempfilepathButton))
			{
				try
				{
					// The dialog is parented to the group's shell and receives m_input.getCp(). A
					// null result leaves the temp path text unchanged.
					FileDialog dlg = new FileDialog(m_OutputGroup.getShell(), m_input.getCp());
					String value = dlg.open();
					if (value != null)
						m_tempfilepath.setText(value);
				}
				catch (Exception ex)
				{
					// Any failure while creating or opening the dialog is written to the plug-in
					// log and not shown to the user. The text field keeps its previous value.
					Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
				}
			}
			if (b.equals(m_nouniqueexc))
				m_input.setNoUniqueExc(m_nouniqueexc.getSelection());
			if (b.equals(m_norangeexc))
			{
				m_input.setNoRangeExc(m_norangeexc.getSelection());
			}
			if (b.equals(m_dumpfileButton))
			{
				try
				{
					// Same browse flow as the temp path button, but the dialog is parented to the
					// exceptions group's shell and fills the dump file text.
					FileDialog dlg = new FileDialog(m_ExceptionsGroup.getShell(), m_input.getCp());
					String value = dlg.open();
					if (value != null)
						m_dumpfile.setText(value);
				}
				catch (Exception ex)
				{
					Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
				}
			}
			if (b.equals(m_norowwarnings))
			{
				// Clicks can only arrive while the box is enabled, that is for non-CURSOR formats
				// as set by update, but a value stored earlier is not reset when the format later
				// changes to CURSOR.
				m_input.setNoRowWarnings(m_norowwarnings.getSelection());
			}
			if (b.equals(m_SetIntegrity))
			{
				// The Set Integrity box is never disabled by update or modifyText, so this flag
				// can be set for every input format.
				m_input.setSetIntegrity(m_SetIntegrity.getSelection());
			}

		}
	}
}
