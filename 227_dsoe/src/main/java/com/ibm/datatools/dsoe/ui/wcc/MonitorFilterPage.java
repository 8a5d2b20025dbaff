/*
 * Builds the filter page of the monitor wizard, where the user sets thresholds and limits for
 * either exceptional-statement or normal-execution monitoring, plus EXPLAIN output and
 * runtime-info granularity. createContentPart builds both frames in one stack inside a scrolled
 * composite. init then copies any saved MonitorSettings from the wizard into the widgets of the
 * mode chosen by the wizard's normal flag. refresh brings that mode's frame to the top and
 * revalidates it. Each frame has its own ValidationManager whose listener sets page completeness,
 * and the exceptional frame also needs at least one checked table row.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DoubleValidator;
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
	 * Check-list viewer over the two exception kinds, set up in createExceptionalStack; its
	 * checked elements decide whether the exceptional frame can complete.
	 */
	private CheckboxTableViewer viewer;

	/**
	 * Backing table of viewer: row 0 is the absolute CPU time exception and row 1 the relative
	 * one, the order given by the viewer input; init, updateStatus and the DESCS lookup all index
	 * rows this way.
	 */
	Table table;

	/**
	 * Read-only description for the selected exception row; it stays empty until a row is
	 * selected.
	 */
	Text desc;

	/**
	 * Relative CPU time threshold in percent, enabled only while table row 1 is checked and
	 * validated as a double by exceptionVM.
	 */
	Text relCpuTime;

	/**
	 * Absolute CPU time threshold in seconds, enabled only while table row 0 is checked and
	 * validated as a double by exceptionVM.
	 */
	Text absCpuTime;

	/**
	 * Statement limit for exceptional monitoring, default "1", accepted when empty or an integer
	 * from 1 to Integer.MAX_VALUE.
	 */
	Text stmt;

	/**
	 * Total limit for exceptional monitoring, default "200", with the same
	 * empty-or-positive-integer rule as stmt.
	 */
	Text total;

	/**
	 * Descriptions indexed by table selection index, so their order must match the table rows:
	 * entry 0 describes absolute CPU time and entry 1 the spike (relative) case.
	 */
	private final String[] DESCS = new String[] {
			OSCUIMessages.MONITOR_FILTER_PAGE_ABSOLUTE_CPU_DESC,
			OSCUIMessages.MONITOR_FILTER_PAGE_SPIKE_DESC };

	/**
	 * Stack child holding the exceptional-monitoring widgets; refresh makes it the top control
	 * when the wizard is not in normal mode.
	 */
	private Composite exceptionalFrame;

	/**
	 * Stack child holding the normal-execution widgets; refresh makes it the top control when the
	 * wizard is in normal mode.
	 */
	private Composite normalFrame;

	private Text normalDesc;

	private List normalList;

	/**
	 * Normal-mode total limit, default "5000"; normalVM accepts it when empty or an integer from 1
	 * to Integer.MAX_VALUE, so "0" or "abc" mark the page incomplete.
	 */
	Text normalTotal;

	/**
	 * Validates the exceptional frame's four text fields; its listener completes the page only if
	 * all are valid and a row is checked.
	 */
	private ValidationManager exceptionVM;

	/**
	 * Validates normalTotal; its listener sets page completeness straight from the result.
	 */
	private ValidationManager normalVM;

	/**
	 * Composite with a StackLayout that shows only the frame refresh assigns as its top control.
	 */
	private Composite stack;

	/**
	 * The min/max radio pairs in each frame: init selects max only when the saved granularity is
	 * MAXIMUM and selects min in every other case, null included.
	 */
	Button normalRuntimeMin;

	Button normalRuntimeMax;

	Button exceptionRuntimeMin;

	Button exceptionRuntimeMax;

	Button normalEXPLAIN;

	Button exceptionEXPLAIN;

	protected MonitorFilterPage()
	{
		super(OSCUIMessages.MONITOR_FILTER_PAGE_TITLE,
				OSCUIMessages.MONITOR_FILTER_PAGE_TITLE,
				ImageEntry.createImageDescriptor("monitor_wizard.gif"));
		this.setDescription(OSCUIMessages.MONITOR_FILTER_PAGE_DESC);
	}

	@Override
	protected void createContentPart(Composite top)
	{
		ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.H_SCROLL
				| SWT.V_SCROLL);
		// Only in high-contrast display mode is a 150-pixel minimum height requested for the
		// scrolled area.
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
			scrolledComposite.setMinHeight(150);

		Composite content = new Composite(scrolledComposite, SWT.NONE);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.verticalAlignment = GridData.FILL;
			data.grabExcessVerticalSpace = true;
			content.setLayoutData(data);
		}
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		content.setLayout(layout);

		// Both frames share this parent; StackLayout shows only its topControl, which refresh
		// assigns, and stack.layout() in refresh applies the change.
		stack = new Composite(content, SWT.NONE);
		stack.setLayoutData(GUIUtil.createGrabBoth());
		stack.setLayout(new StackLayout());

		exceptionalFrame = createExceptionalStack(stack);
		normalFrame = createNormalStack(stack);

		// Must run after both frames are built, because it writes into widget fields that the
		// create methods assign.
		init();

		content.layout();
		// The content is sized to its preferred size because ScrolledComposite scrolls over its
		// content's own size rather than sizing it.
		content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		scrolledComposite.setContent(content);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.create_monitor_filter");
	}

	public void setHelp()
	{
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.create_monitor_filter");
	}

	private void init()
	{
		// Reads saved settings from the wizard; when ms is null every widget keeps the default its
		// create method gave it.
		MonitorWizard wizard = (MonitorWizard) getWizard();
		MonitorSettings ms = wizard.ms;
		if (ms != null)
		{
			// Only the widgets of the active mode are filled; the EXPLAIN checkboxes are never
			// touched here and keep their checked default.
			if (wizard.normal)
			{
				if (ms.normalTotal != null)
					normalTotal.setText(ms.normalTotal);
				else
					normalTotal.setText("");
				normalRuntimeMax.setSelection(ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM);
				normalRuntimeMin.setSelection(!normalRuntimeMax.getSelection());
			}
			else
			{
				// A saved threshold also decides its row's check mark: for example absCpu "2.5"
				// with relCpu null checks row 0 with "2.5" and unchecks row 1 with an empty field.
				// refresh's call to updateStatus then enables only absCpuTime.
				if (ms.absCpu != null)
				{
					absCpuTime.setText(ms.absCpu);
					table.getItem(0).setChecked(true);
				}
				else
				{
					absCpuTime.setText("");
					table.getItem(0).setChecked(false);
				}
				if (ms.relCpu != null)
				{
					relCpuTime.setText(ms.relCpu);
					table.getItem(1).setChecked(true);
				}
				else
				{
					relCpuTime.setText("");
					table.getItem(1).setChecked(false);
				}

				exceptionRuntimeMax.setSelection(ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM);
				exceptionRuntimeMin.setSelection(!exceptionRuntimeMax.getSelection());
				if (ms.total != null)
					total.setText(ms.total);
				else
					total.setText("");
				if (ms.stmt != null)
					stmt.setText(ms.stmt);
				else
					stmt.setText("");
			}
		}

	}

	private Composite createNormalStack(Composite parent)
	{
		// No layout data is set here, unlike the exceptional frame, which grabs both directions.
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayout(new GridLayout());

		{
			Composite composite = new Composite(content, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.numColumns = 2;
			layout.marginWidth = 0;
			composite.setLayout(layout);
			// monitor options label
			GridData data;
			new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_TYPE_LABEL);
			// monitor desc label
			new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_DESC_LABEL);

			// A single fixed entry, selected at the end of this method, so normal mode offers one
			// monitor type.
			normalList = new List(composite, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER | SWT.UP);
			normalList.setItems(new String[] { OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_EXECUTION_LABEL });
			data = new GridData();
			data.verticalAlignment = SWT.FILL;
			data.widthHint = 150;
			data.heightHint = 75;
			normalList.setLayoutData(data);

			normalDesc = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER
					| SWT.WRAP | SWT.V_SCROLL);
			data = new GridData();
			data.verticalAlignment = SWT.FILL;
			data.widthHint = 350;
			normalDesc.setLayoutData(data);

		}

		Group group = new Group(content, SWT.NONE);
		group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_GENERAL_SETTING_GROUP);
		group.setLayoutData(GUIUtil.createGrabHorizon());
		group.setLayout(new GridLayout());
		{
			// Checked by default; init does not restore its state from MonitorSettings.
			normalEXPLAIN = GUIUtil.createButton(group,
					OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO, SWT.CHECK);
			normalEXPLAIN.setSelection(true);
		}
		{

			GUIUtil.createSpacer(group);
		}
		{
			GUIUtil.createLabel(group,
					OSCUIMessages.MONITOR_FILTER_PAGE_GRANULARITY_LABEL);
			Composite c = new Composite(group, SWT.NONE);
			c.setLayoutData(GUIUtil.createGrabHorizon());
			c.setLayout(new GridLayout());
			normalRuntimeMin = GUIUtil.createButton(c,
					OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO, SWT.RADIO);
			GridData d = (GridData) normalRuntimeMin.getLayoutData();
			d.grabExcessHorizontalSpace = true;
			// Minimum granularity is the default; both radios share composite c, so SWT keeps them
			// mutually exclusive.
			normalRuntimeMin.setSelection(true);
			new Label(c, SWT.LEFT).setText("  "
					+ OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);

			normalRuntimeMax = GUIUtil.createButton(c,
					OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO, SWT.RADIO);
			d = (GridData) normalRuntimeMax.getLayoutData();
			d.grabExcessHorizontalSpace = true;
			new Label(c, SWT.LEFT).setText("  "
					+ OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
		}
		{

			GUIUtil.createSpacer(group);
		}
		//max total

		{
			Composite c = new Composite(group, SWT.NONE);
			c.setLayoutData(GUIUtil.createGrabHorizon());
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 2;
			c.setLayout(layout);
			{
				new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_TOTAL);
				normalTotal = new Text(c, SWT.BORDER);
				normalTotal.setLayoutData(GUIUtil.createGrabHorizon());
				normalTotal.setText("5000");
				// normalVM is created here, so refresh can call normalVM.validate() only after
				// this method has run.
				normalVM = new ValidationManager();
				IntegerValidator iv = new IntegerValidator(1, Integer.MAX_VALUE);
				iv.allowEmpty = true;
				normalVM.addValidator(normalTotal, iv);
				normalVM.addValidationListner(new ValidationListner()
				{
					public void validateOccured(ValidationEvent vd)
					{
						// Normal-mode completeness depends only on normalTotal being valid.
						setPageComplete(vd.valid);
					}
				});
			}

		}

		// Selecting the only item and filling normalDesc here means the normal frame opens with
		// its description already shown.
		normalList.select(0);
		normalDesc.setText(OSCUIMessages.MONITOR_FILTER_PAGE_NORMAL_EXECUTION_DESC);
		return content;
	}

	private Composite createExceptionalStack(Composite parent)
	{

		Composite content = new Composite(parent, SWT.NONE);
		content.setLayout(new GridLayout());
		content.setLayoutData(GUIUtil.createGrabBoth());

		{
			Composite composite = new Composite(content, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.numColumns = 2;
			layout.marginWidth = 0;
			composite.setLayout(layout);
			composite.setLayoutData(GUIUtil.createGrabBoth());
			// monitor options label
			GridData data;
			new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_TYPE_LABEL);
			// monitor desc label
			new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_DESC_LABEL);

			// check viewer

			viewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.V_SCROLL
					| SWT.BORDER | SWT.UP);
			table = viewer.getTable();
			table.setToolTipText("");
			data = new GridData();
			data.verticalAlignment = SWT.FILL;
			data.widthHint = 150;
			data.heightHint = 75;
			table.setLayoutData(data);
			// The viewer's elements are the input strings themselves, so the label is the element
			// cast to String.
			viewer.setLabelProvider(new LabelProvider()
			{
				@Override
				public String getText(Object element)
				{
					return (String) element;
				}
			});
			viewer.setContentProvider(new IStructuredContentProvider()
			{
				public void dispose()
				{
				}

				public void inputChanged(Viewer viewer, Object oldInput,
						Object newInput)
				{
				}

				// Only a String[] input yields rows; any other input gives an empty table.
				public Object[] getElements(Object inputElement)
				{
					if (inputElement instanceof String[])
					{
						return (String[]) inputElement;
					}
					return new String[0];
				}

			});

			viewer.setInput(new String[] {
					OSCUIMessages.MONITOR_FILTER_PAGE_ABSOLUTE_CPU_TIME_EXCEPTION,
					OSCUIMessages.MONITOR_FILTER_PAGE_RELATTIVE_CPU_TIME_EXCEPTION });
			// Both exception kinds start checked, so a fresh page begins with both threshold
			// fields enabled.
			table.getItem(0).setChecked(true);
			table.getItem(1).setChecked(true);

			desc = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.WRAP
					| SWT.V_SCROLL);
			data = new GridData();
			data.verticalAlignment = SWT.FILL;
			data.widthHint = 350;
			desc.setLayoutData(data);

		}

		Group group = new Group(content, SWT.NONE);
		group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_SETTING_GROUP);
		group.setLayoutData(GUIUtil.createGrabHorizon());
		group.setLayout(new GridLayout());
		GUIUtil.createLabel(group,
				OSCUIMessages.MONITOR_FILTER_PAGE_MONITOR_SETTING_DESC);

		{
			Composite c = new Composite(group, SWT.NONE);
			c.setLayoutData(GUIUtil.createGrabHorizon());
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 15;
			layout.marginTop = 15;
			layout.numColumns = 3;
			c.setLayout(layout);
			{
				new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD);
				absCpuTime = new Text(c, SWT.BORDER);
				absCpuTime.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD_TOOLTIP);
				absCpuTime.setLayoutData(GUIUtil.createGrabHorizon());
			}
			new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_SECONDS_LABEL);
			{
				new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD);
				relCpuTime = new Text(c, SWT.BORDER);
				relCpuTime.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD_TOOLTIP);
				relCpuTime.setLayoutData(GUIUtil.createGrabHorizon());
			}
			new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_PERCENT_LABEL);
		}

		//-----general options group----------

		{
			group = new Group(content, SWT.NONE);
			group.setText(OSCUIMessages.MONITOR_FILTER_PAGE_GENERAL_SETTING_GROUP);
			group.setLayoutData(GUIUtil.createGrabHorizon());
			group.setLayout(new GridLayout());
			{
				exceptionEXPLAIN = GUIUtil.createButton(
						group,
						OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO,
						OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO_TOOLTIP,
						SWT.CHECK);
				exceptionEXPLAIN.setSelection(true);
			}
			{

				GUIUtil.createSpacer(group);
			}
			{

				GUIUtil.createLabel(group,
						OSCUIMessages.MONITOR_FILTER_PAGE_GRANULARITY_LABEL);
				Composite c = new Composite(group, SWT.NONE);
				c.setLayoutData(GUIUtil.createGrabHorizon());
				c.setLayout(new GridLayout());
				exceptionRuntimeMin = GUIUtil.createButton(
						c,
						OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO,
						OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO_TOOLTIP,
						SWT.RADIO);
				GridData d = (GridData) exceptionRuntimeMin.getLayoutData();
				d.grabExcessHorizontalSpace = true;

				// Minimum granularity is the default for exceptional monitoring too; init
				// overrides it from saved settings.
				exceptionRuntimeMin.setSelection(true);
				new Label(c, SWT.LEFT).setText("  "
						+ OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);

				exceptionRuntimeMax = GUIUtil.createButton(
						c,
						OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO,
						OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_TOOLTIP,
						SWT.RADIO);
				d = (GridData) exceptionRuntimeMax.getLayoutData();
				d.grabExcessHorizontalSpace = true;
				new Label(c, SWT.LEFT).setText("  "
						+ OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
			}
			{

				GUIUtil.createSpacer(group);
			}
			{
				Composite c = new Composite(group, SWT.NONE);
				c.setLayoutData(GUIUtil.createGrabHorizon());
				GridLayout layout = new GridLayout();
				layout.marginWidth = 0;
				layout.numColumns = 2;
				c.setLayout(layout);
				{
					new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_STMT);
					stmt = new Text(c, SWT.BORDER);
					stmt.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_STMT_TOOLTIP);
					stmt.setLayoutData(GUIUtil.createGrabHorizon());
					stmt.setText("1");
				}
				{
					new Label(c, SWT.LEFT).setText(OSCUIMessages.MONITOR_FILTER_PAGE_TOTAL);
					total = new Text(c, SWT.BORDER);
					total.setToolTipText(OSCUIMessages.MONITOR_FILTER_PAGE_TOTAL_TOOLTIP);
					total.setLayoutData(GUIUtil.createGrabHorizon());
					total.setText("200");
				}
			}
		}

		exceptionVM = new ValidationManager();
		// No allowEmpty flag is set on these DoubleValidators, unlike the integer validators
		// below.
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
				// Validity alone is not enough: with no exception row checked the page stays
				// incomplete even if every field passes.
				setPageComplete(vd.valid && viewer.getCheckedElements().length > 0);
			}
		});
		viewer.addCheckStateListener(new ICheckStateListener()
		{

			public void checkStateChanged(CheckStateChangedEvent event)
			{
				// Any check change re-derives field enablement and page completeness.
				updateStatus();

			}
		});

		table.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// An index of -1 means nothing is selected, which would be out of range for DESCS,
				// so the description is cleared instead.
				if (table.getSelectionIndex() == -1)
				{
					desc.setText("");
				}
				else
				{
					desc.setText(DESCS[table.getSelectionIndex()]);
				}
			}
		});

		return content;

	}

	private void updateStatus()
	{
		// Each threshold field follows its row's check mark: row 0 drives absCpuTime and row 1
		// drives relCpuTime.
		absCpuTime.setEnabled(table.getItem(0).getChecked());
		relCpuTime.setEnabled(table.getItem(1).getChecked());

		// With rows checked the validation listener decides completeness; with none the page is
		// marked incomplete directly.
		if (viewer.getCheckedElements().length > 0)
		{
			exceptionVM.validate();
		}
		else
		{
			this.setPageComplete(false);
		}
	}

	@Override
	protected void refresh()
	{
		// The superclass refresh runs before the frame is switched and revalidated.
		super.refresh();
		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		StackLayout layout = (StackLayout) stack.getLayout();
		if (wizard.normal)
		{
			// In normal mode only normalVM runs, so the exceptional frame's hidden fields do not
			// affect completeness.
			layout.topControl = normalFrame;
			normalVM.validate();
		}
		else
		{
			layout.topControl = exceptionalFrame;
			// updateStatus() may already mark the page incomplete when no rows are checked. The
			// exceptionVM.validate() call that follows keeps it incomplete in that case.
			updateStatus();
			exceptionVM.validate();
		}

		// Lays out the stack again so that the new topControl becomes the only visible frame.
		stack.layout();
	}
}
