/*
 * Builds a wizard page that holds two alternative filter panels in one StackLayout. One panel is
 * for normal monitoring, with a single total-statement limit. The other is for exception
 * monitoring: absolute and relative CPU thresholds switched on by checkboxes, plus statement and
 * total counts. createContentPart builds both frames inside a scrolled composite, then init copies
 * any saved MonitorSettings into the widgets of the mode chosen by wizard.normal. refresh puts the
 * matching frame on top and reruns that frame's validation. Each frame has its own
 * ValidationManager whose listener drives setPageComplete; the exception frame also needs at least
 * one checked exception type.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MonitorFilterPage extends MonitorWizardPage
{
	/**
	 * Checkbox list of the two exception types; whether rows 0 and 1 are checked decides whether
	 * absCpuTime and relCpuTime are enabled.
	 */
	private CheckboxTableViewer viewer;
	/**
	 * The viewer's table; row 0 is the absolute CPU type and row 1 the relative one, an order that
	 * init, updateStatus and DESCS all rely on.
	 */
	Table table;
	Text desc;
	Text relCpuTime;
	Text absCpuTime;
	Text stmt;
	Text total;
	/**
	 * Indexed by the table's selection index, so its order must match the viewer input order given
	 * in createExceptionalStack.
	 */
	private final String[] DESCS = { OSCUIMessages.MONITOR_FILTER_PAGE_ABSOLUTE_CPU_DESC,
			OSCUIMessages.MONITOR_FILTER_PAGE_SPIKE_DESC };
	/**
	 * The two StackLayout children; refresh makes one of them topControl.
	 */
	private Composite exceptionalFrame;
	private Composite normalFrame;
	private Text normalDesc;
	private List normalList;
	Text normalTotal;
	/**
	 * Validates the four exception-frame text fields; its listener also requires a checked
	 * exception type before the page is complete.
	 */
	private ValidationManager exceptionVM;
	/**
	 * Validates only normalTotal; its result alone sets page completion in normal mode.
	 */
	private ValidationManager normalVM;
	private Composite stack;
	/**
	 * Radio pair for runtime-info granularity in normal mode; init keeps exactly one selected by
	 * setting min to the inverse of max.
	 */
	Button normalRuntimeMin;
	Button normalRuntimeMax;

	Button exceptionRuntimeMin;
	Button exceptionRuntimeMax;

	Button normalEXPLAIN;
	Button exceptionEXPLAIN;

	protected MonitorFilterPage()
	{
		// The same title string serves as both page name and page title.
		super(OSCUIMessages.MONITOR_FILTER_PAGE_TITLE, OSCUIMessages.MONITOR_FILTER_PAGE_TITLE, ImageEntry
				.createImageDescriptor("monitor_wizard.gif"));
		setDescription(OSCUIMessages.MONITOR_FILTER_PAGE_DESC);

	}

	/**
	 * The ScrolledComposite does not size its content here, so the content gets a fixed size that
	 * is larger under high contrast, and the scrollbars cover any overflow.
	 */
	protected void createContentPart(Composite top)
	{
		ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			scrolledComposite.setMinSize(300, 300);
		}
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

		Composite content = new Composite(scrolledComposite, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		content.setLayout(layout);

		stack = new Composite(content, SWT.NULL);
		stack.setLayoutData(GUIUtil.createGrabBoth());
		stack.setLayout(new StackLayout());

		// Both frames are built up front, whatever the mode, and neither is made topControl here;
		// refresh picks one.
		exceptionalFrame = createExceptionalStack(stack);
		normalFrame = createNormalStack(stack);

		// Must run after both frames exist, because it writes into their widgets and overrides the
		// defaults set there (5000, 200, 1, both rows checked).
		init();

		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			content.setSize(1400, 1000);
		}
		else
		{
			content.setSize(700, 600);
		}
		content.layout();
		scrolledComposite.setContent(content);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.ui.create_monitor_filter");
	}

	/**
	 * When the wizard has no MonitorSettings, the widget defaults are kept. A null string field
	 * becomes empty text, which the validators accept because allowEmpty is set.
	 */
	private void init()
	{
		MonitorWizard wizard = (MonitorWizard) getWizard();
		MonitorSettings ms = wizard.ms;
		if (ms != null)
		{
			if (wizard.normal)
			{
				if (ms.normalTotal != null)
				{
					normalTotal.setText(ms.normalTotal);
				}
				else
				{
					normalTotal.setText(""); //$NON-NLS-1$
				}

				// Any granularity other than MAXIMUM maps to the minimum radio button.
				normalRuntimeMax.setSelection(ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM);
				normalRuntimeMin.setSelection(!normalRuntimeMax.getSelection());

			}
			else
			{

				if (ms.absCpu != null)
				{
					absCpuTime.setText(ms.absCpu);
					// A stored absolute CPU value also acts as the on-flag for that exception
					// type: null unchecks row 0. Setting the check in code fires no check-state
					// event, so the enabled state of the text fields is synced later by
					// updateStatus.
					table.getItem(0).setChecked(true);
				}
				else
				{
					absCpuTime.setText(""); //$NON-NLS-1$
					table.getItem(0).setChecked(false);
				}

				// Same rule for the relative CPU type on row 1.
				if (ms.relCpu != null)
				{
					relCpuTime.setText(ms.relCpu);
					table.getItem(1).setChecked(true);
				}
				else
				{
					relCpuTime.setText(""); //$NON-NLS-1$
					table.getItem(1).setChecked(false);
				}

				exceptionRuntimeMax.setSelection(ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM);
				exceptionRuntimeMin.setSelection(!exceptionRuntimeMax.getSelection());

				if (ms.total != null)
				{
					total.setText(ms.total);
				}
				else
				{
					total.setText(""); //$NON-NLS-1$
				}

				if (ms.stmt != null)
				{
					stmt.setText(ms.stmt);
				}
				else
				{
					stmt.setText(""); //$NON-NLS-1$
				}
			}

		}
	}

	/**
	 * Builds the normal-mode frame: a fixed one-item type list with its description, then a
	 * general-settings group with EXPLAIN, granularity and total-statement controls.
	 */
	private Composite createNormalStack(Composite parent)
	{
		//layout

		Composite content = new Composite(parent, SWT.NULL);

		content.setLayout(new GridLayout());

		Composite composite = new Composite(content, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);

		//list

		Label listTitle = new Label(composite, SWT.LEFT);
		listTitle.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_TYPE_LABEL);

		Label listDescTitle = new Label(composite, SWT.LEFT);
		listDescTitle.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_DESC_LABEL);

		// Holds only one entry, selected at the end of this method, so normalDesc never changes
		// after that.
		normalList = new List(composite, SWT.SINGLE | SWT.TOP | SWT.V_SCROLL | SWT.BORDER);
		normalList.setItems(new String[]
		{ OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_EXECUTION_LABEL });

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;

		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			data.widthHint = 250;
		}
		else
		{
			data.widthHint = 150;
		}

		data.heightHint = 75;
		normalList.setLayoutData(data);

		//desc		
		normalDesc = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.widthHint = 400;
		normalDesc.setLayoutData(data);

		Group group = new Group(content, SWT.NULL);
		group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_GENERAL_SETTING_GROUP);
		group.setLayoutData(GUIUtil.createGrabHorizon());

		GridLayout ilayout = new GridLayout();
		group.setLayout(ilayout);

		
		// EXPLAIN info 
		normalEXPLAIN = GUIUtil.createButton(group,
				OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO, SWT.CHECK);
		normalEXPLAIN.setSelection(true);
		GUIUtil.createSpacer(group);

		
		// runtime info
		GUIUtil.createLabel(group, OSCUIMessages.MONITOR_FILTER_PAGE_GRANULARITY_LABEL);

		composite = new Composite(group, SWT.NULL);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		composite.setLayout(new GridLayout());

		normalRuntimeMin = GUIUtil.createButton(composite,
				OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO, SWT.RADIO);
		// The cast assumes GUIUtil.createButton has already given the button GridData as its
		// layout data.
		data = (GridData) normalRuntimeMin.getLayoutData();
		data.grabExcessHorizontalSpace = true;
		// Minimum granularity is the default until init applies saved settings.
		normalRuntimeMin.setSelection(true);
		Label gralab1 = new Label(composite, SWT.LEFT);
		gralab1.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2); //$NON-NLS-1$

		normalRuntimeMax = GUIUtil.createButton(composite,
				OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO, SWT.RADIO);
		data = (GridData) normalRuntimeMax.getLayoutData();
		data.grabExcessHorizontalSpace = true;
		Label gralab2 = new Label(composite, SWT.LEFT);
		gralab2.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2); //$NON-NLS-1$

		GUIUtil.createSpacer(group);
		
		
		// Total statement number last x hours

		composite = new Composite(group, SWT.NULL);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label totalLab = new Label(composite, SWT.LEFT);
		totalLab.setText(OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_TOTAL);

		normalTotal = new Text(composite, SWT.BORDER);
		normalTotal.setLayoutData(GUIUtil.createGrabHorizon());
		// Default limit; init replaces it with the saved value, or with empty text, when settings
		// exist.
		normalTotal.setText("5000"); //$NON-NLS-1$

		normalVM = new ValidationManager();

		// Accepts 1 through Integer.MAX_VALUE, and also empty text; 0 or a negative value makes
		// the page incomplete.
		IntegerValidator iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		normalVM.addValidator(normalTotal, iv);

		normalVM.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				// In normal mode, page completion follows the validation result with no further
				// condition.
				setPageComplete(vd.valid);
			}

		});

		//init
		normalList.select(0);
		normalDesc.setText(OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_EXECUTION_DESC);

		return content;
	}

	/**
	 * Builds the exception-mode frame. Its checkbox table selects which CPU thresholds apply, its
	 * threshold group holds the two CPU fields, and its general group holds EXPLAIN, granularity,
	 * statement and total controls; validation and listeners are wired at the end.
	 */
	private Composite createExceptionalStack(Composite parent)
	{
		//layout

		Composite content = new Composite(parent, SWT.NULL);

		content.setLayout(new GridLayout());
		content.setLayoutData(GUIUtil.createGrabBoth());

		//list
		Composite composite = new Composite(content, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		//left
		Label listTitle = new Label(composite, SWT.LEFT);
		listTitle.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_TYPE_LABEL);

		//right
		Label listDescTitle = new Label(composite, SWT.LEFT);
		listDescTitle.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_DESC_LABEL);

		viewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.TOP | SWT.V_SCROLL | SWT.BORDER);

		table = viewer.getTable();
		table.setToolTipText(""); //$NON-NLS-1$
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.widthHint = 150;
		data.heightHint = 75;
		table.setLayoutData(data);

		viewer.setLabelProvider(new LabelProvider()
		{
			public String getText(Object element)
			{
				// Safe only because the input set below is a String array.
				return (String) element;
			}
		});
		viewer.setContentProvider(new IStructuredContentProvider()
		{

			public void dispose()
			{

			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{

			}

			// Returns an empty array for any input that is not a String array, so the table then
			// shows no rows.
			public Object[] getElements(Object inputElement)
			{
				if (inputElement instanceof String[])
				{
					return (String[]) inputElement;
				}

				return new String[] {};
			}
		});

		//input
		viewer.setInput(new String[]
		{ OSCUIMessages.MONITOR_FILTER_PAGE_ABSOLUTE_CPU_TIME_EXCEPTION,
				OSCUIMessages.MONITOR_FILTER_PAGE_RELATTIVE_CPU_TIME_EXCEPTION });

		// Both exception types start checked, which matches the CPU fields starting enabled.
		table.getItem(0).setChecked(true);
		table.getItem(1).setChecked(true);

		//desc		
		desc = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.widthHint = 350;
		desc.setLayoutData(data);

		Group group = new Group(content, SWT.NULL);
		group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_SETTING_GROUP);
		group.setLayoutData(GUIUtil.createGrabHorizon());
		
		GridLayout ilayout = new GridLayout();
		group.setLayout(ilayout);
		
		GUIUtil.createLabel(group, OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_SETTING_DESC);
		
		composite = new Composite(group, SWT.NULL);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.verticalSpacing = 15;
		layout.marginTop = 15;
		layout.numColumns = 3;
		composite.setLayout(layout);

		Label cpuLab = new Label(composite, SWT.LEFT);
		cpuLab.setText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD);

		absCpuTime = new Text(composite, SWT.BORDER);
		absCpuTime.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD_TOOLTIP);
		absCpuTime.setLayoutData(GUIUtil.createGrabHorizon());

		Label cpuLab1 = new Label(composite, SWT.LEFT);
		cpuLab1.setText(OSCUIMessages.MONITOR_FILTER_PAGE_SECONDS_LABEL);

		Label relCpuLab = new Label(composite, SWT.LEFT);
		relCpuLab.setText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD);

		relCpuTime = new Text(composite, SWT.BORDER);
		relCpuTime.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD_TOOLTIP);
		relCpuTime.setLayoutData(GUIUtil.createGrabHorizon());

		Label cpuLab2 = new Label(composite, SWT.LEFT);
		cpuLab2.setText(OSCUIMessages.MONITOR_FILTER_PAGE_PERCENT_LABEL);
		
		group = new Group(content, SWT.NULL);
		group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_GENERAL_SETTING_GROUP);
		group.setLayoutData(GUIUtil.createGrabHorizon());
		
		ilayout = new GridLayout();
		group.setLayout(ilayout);

		
		// EXPLAIN info 
		exceptionEXPLAIN = GUIUtil.createButton(group,
				OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO,
				OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO_TOOLTIP, SWT.CHECK);
		exceptionEXPLAIN.setSelection(true);
		GUIUtil.createSpacer(group);

		
		// runtime info
		GUIUtil.createLabel(group, OSCUIMessages.MONITOR_FILTER_PAGE_GRANULARITY_LABEL);

		composite = new Composite(group, SWT.NULL);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		composite.setLayout(new GridLayout());

		exceptionRuntimeMin = GUIUtil.createButton(composite,
				OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO,
				OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO_TOOLTIP, SWT.RADIO);
		data = (GridData) exceptionRuntimeMin.getLayoutData();
		data.grabExcessHorizontalSpace = true;
		exceptionRuntimeMin.setSelection(true);
		Label gralab1 = new Label(composite, SWT.LEFT);
		gralab1.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2); //$NON-NLS-1$

		exceptionRuntimeMax = GUIUtil.createButton(composite,
				OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO,
				OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_TOOLTIP, SWT.RADIO);
		data = (GridData) exceptionRuntimeMax.getLayoutData();
		data.grabExcessHorizontalSpace = true;
		Label gralab2 = new Label(composite, SWT.LEFT);
		gralab2.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2); //$NON-NLS-1$

		GUIUtil.createSpacer(group);
		
		
		// Total statement number last x hours

		composite = new Composite(group, SWT.NULL);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label stmtLab = new Label(composite, SWT.LEFT);
		stmtLab.setText(OSCUIMessages.MONITOR_FILTER_PAGE_STMT);

		stmt = new Text(composite, SWT.BORDER);
		stmt.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_STMT_TOOLTIP);
		stmt.setLayoutData(GUIUtil.createGrabHorizon());
		stmt.setText("1"); //$NON-NLS-1$

		Label totalLab = new Label(composite, SWT.LEFT);
		totalLab.setText(OSCUIMessages.MONITOR_FILTER_PAGE_TOTAL);

		total = new Text(composite, SWT.BORDER);
		total.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_TOTAL_TOOLTIP);
		total.setLayoutData(GUIUtil.createGrabHorizon());
		total.setText("200"); //$NON-NLS-1$

		// stmt and total must both be >= 1

		exceptionVM = new ValidationManager();
		// The CPU thresholds are checked as doubles; the statement and total counts below are
		// checked as integers.
		exceptionVM.addValidator(absCpuTime, new DoubleValidator());
		exceptionVM.addValidator(relCpuTime, new DoubleValidator());

		IntegerValidator iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		exceptionVM.addValidator(stmt, iv);

		iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		exceptionVM.addValidator(total, iv);

		exceptionVM.addValidationListner(new ValidationListner()
		{
			public void validateOccured(ValidationEvent vd)
			{
				// For example, if every field is valid but both rows are unchecked, the checked
				// count is 0 and the page stays incomplete.
				setPageComplete(vd.valid && viewer.getCheckedElements().length > 0);
			}

		});

		// Checking or unchecking a row goes through updateStatus, which toggles the matching text
		// field and revalidates.
		viewer.addCheckStateListener(new ICheckStateListener()
		{
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				updateStatus();
			}
		});

		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The selection index is -1 when no row is selected, and the description is then
				// cleared. Selecting row 1 shows DESCS[1], the spike description.
				if (table.getSelectionIndex() == -1)
				{
					desc.setText(""); //$NON-NLS-1$
				}
				else
				{
					desc.setText(DESCS[table.getSelectionIndex()]);
				}
			}
		});

		return content;
	}
	
	/**
	 * Syncs each CPU field's enabled state with its row. It runs the validator, whose listener
	 * sets completion, only when at least one row is checked; otherwise it marks the page
	 * incomplete directly.
	 */
	private void updateStatus()
	{
		absCpuTime.setEnabled(table.getItem(0).getChecked());
		relCpuTime.setEnabled(table.getItem(1).getChecked());

		if (viewer.getCheckedElements().length > 0)
		{
			exceptionVM.validate();
		}
		else
		{
			setPageComplete(false);
		}

	}

	/**
	 * Shows the frame for the current mode and recomputes page completion for it, so a mode switch
	 * in the wizard takes effect here.
	 */
	protected void refresh()
	{
		super.refresh();
		MonitorWizard wizard = (MonitorWizard) getWizard();
		StackLayout layout = (StackLayout) stack.getLayout();
		if (wizard.normal)
		{
			layout.topControl = normalFrame;
			normalVM.validate();
		}
		else
		{
			layout.topControl = exceptionalFrame;
			updateStatus();
		}
		// Needed so that StackLayout actually shows the new topControl.
		stack.layout();
	}

}
