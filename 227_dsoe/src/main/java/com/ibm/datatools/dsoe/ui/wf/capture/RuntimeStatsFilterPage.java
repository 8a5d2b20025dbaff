/*
 * Builds a wizard page of runtime-statistics filters. CPU, elapsed time, getpage and synchronous
 * I/O rows each pair an accumulated/average radio choice with a comparison operator and a value,
 * and a last row covers execution count. createFilterTable lays out the widgets and then calls
 * update to load the view's existing conditions; update clears everything with reset before
 * applying them. One shared modify listener validates every value field and blocks page completion
 * while any field is invalid. getConditions turns the non-empty fields back into Condition
 * objects, and isV10NFM decides both the accepted integer range and the report type for execution
 * count and accumulated getpage.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RuntimeStatsFilterPage extends FilterPage {

	private Combo execCombo;
	private Text execText;
	private Button accuCpu;
	private Button aveCpu;
	private Combo cpuCombo;
	private Text cpuText;
	private Button accuElapsed;
	private Button aveElapsed;
	private Combo elpasedCombo;
	private Text elpasedText;
	private Button accuGetpage;
	private Button aveGetpage;
	private Combo getpageCombo;
	private Text getpageText;
	private Button accuSynio;
	private Button aveSynio;
	private Combo synioCombo;
	private Text synioText;
	private boolean isV10NFM = false;
	/**
	 * Holds each value field whose current text fails validation, keyed by the Text widget with
	 * the bad text as value; the page is complete only while this map is empty.
	 */
	private Map map = new HashMap();
	private FilterTableValidator validator;

	/**
	 * Read by the shared listener on each edit and by getConditions on each call, so a change
	 * affects the next keystroke or collection; text already in the fields is not revalidated by
	 * this call.
	 */
	public void setV10NFM(boolean isV10NFM) {
		this.isV10NFM = isV10NFM;
	}

	/**
	 * Operator choices shared by every combo; index 0, ">", is the default that reset restores,
	 * and update maps a condition's operator back to its position in this array.
	 */
	private static final String[] OPS = new String[] { ">", ">=", "<", "<=" };

	public RuntimeStatsFilterPage(View view) {
		super(view, false);

		TrayDialog.setDialogHelpAvailable(true);

		this.validator = new FilterTableValidator(this);

		setDescription(OSCUIMessages.FILTER_PAGE_REFINE_RUNTIME_DESC);
		// Combined in createFilterTable with the plug-in prefix to form the context-help id
		// attached to the parent composite.
		this.HELP_ID = "refwrkldwiz_rntmstatfilters";
	}

	protected void createFilterTable(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout());

		//CPU
		Group group = new Group(area, SWT.NONE);
		group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_CPU);
		GridLayout layout = new GridLayout();
		// Five columns hold the two radio buttons, the operator combo, a seconds label and the
		// value text; the getpage and synio groups have no label and so use four.
		layout.numColumns = 5;
		layout.horizontalSpacing = 20;
		group.setLayout(layout);

		this.accuCpu = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE,
				SWT.RADIO);
		GridData data = new GridData();
		accuCpu.setLayoutData(data);
		this.aveCpu = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
				SWT.RADIO);
		// Accumulated is the starting choice for every row, the same state reset restores.
		this.accuCpu.setSelection(true);
		this.aveCpu.setSelection(false);
		data = new GridData();
		aveCpu.setLayoutData(data);
		this.cpuCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
		this.cpuCombo.setItems(OPS);
		this.cpuCombo.select(0);
		data = new GridData();
		cpuCombo.setLayoutData(data);
		(new Label(group, SWT.LEFT)).setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_SECOND);
		this.cpuText = new Text(group, SWT.BORDER);
		// One listener instance is shared by all five value fields, so the error it shows reflects
		// the whole page, not just the field being edited.
		ModifyListener modifyLis = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				boolean valid = false;
				Text t = (Text) (e.getSource());
				String text = t.getText();

				// An empty field means no filter on that statistic and is always accepted.
				if ("".equals(text)) {
					valid = true;
				} else if (isV10NFM && (t == getpageText || t == execText)) {
					valid = GUIUtil.isValidDBBigInt(text);
				} else {
					valid = GUIUtil.isValidDBInteger(text);
				}

				if (!valid) {
					map.put(t, text);
				} else {
					map.remove(t);
				}
				if (map.size() > 0) {
					String token, msg = "";
					// The field just edited is reported first; otherwise the message names
					// whichever other invalid entry the HashMap iterator yields first. Example:
					// cpu holds "abc" and elapsed holds "x"; clearing elapsed removes its entry,
					// so the message names "abc" and the page stays incomplete.
					if (map.containsKey(t)) {
						token = text;
					} else {
						token = (map.get(map.keySet().iterator().next()).toString());
					}
					OSCMessage message = new OSCMessage("99010108", new String[] { token });
					try {
						msg = ResourceReader.getResource(message);
					} catch (ResourceReaderException e3) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.exceptionLogTrace(e3, this.getClass().getName(),
									"ModifyListener", "Failed to load message for 99010108");
					}
					setErrorMessage(msg);
					setPageComplete(false);
				} else {
					setErrorMessage(null);
					setPageComplete(true);
				}
			}
		};
		cpuText.addModifyListener(modifyLis);
		data = new GridData();
		cpuText.setLayoutData(data);

		//Elapsed Time
		group = new Group(area, SWT.NONE);
		group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_ELAPSED);
		layout = new GridLayout();
		layout.numColumns = 5;
		layout.horizontalSpacing = 20;
		group.setLayout(layout);

		Dialog.applyDialogFont(parent);
		this.accuElapsed = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE,
				SWT.RADIO);
		data = new GridData();
		accuElapsed.setLayoutData(data);
		this.aveElapsed = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
				SWT.RADIO);
		this.accuElapsed.setSelection(true);
		this.aveElapsed.setSelection(false);
		data = new GridData();
		aveElapsed.setLayoutData(data);
		this.elpasedCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
		this.elpasedCombo.setItems(OPS);
		this.elpasedCombo.select(0);
		data = new GridData();
		elpasedCombo.setLayoutData(data);
		(new Label(group, SWT.LEFT)).setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_SECOND);
		this.elpasedText = new Text(group, SWT.BORDER);
		this.elpasedText.addModifyListener(modifyLis);
		data = new GridData();
		elpasedText.setLayoutData(data);

		//Getpage
		group = new Group(area, SWT.NONE);
		group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_GETPAGE);
		layout = new GridLayout();
		layout.numColumns = 4;
		layout.horizontalSpacing = 20;
		group.setLayout(layout);

		Dialog.applyDialogFont(parent);
		this.accuGetpage = GUIUtil.createButton(group,
				OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE, SWT.RADIO);
		data = new GridData();
		accuGetpage.setLayoutData(data);
		this.aveGetpage = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
				SWT.RADIO);
		this.accuGetpage.setSelection(true);
		this.aveGetpage.setSelection(false);
		data = new GridData();
		aveGetpage.setLayoutData(data);
		this.getpageCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
		this.getpageCombo.setItems(OPS);
		this.getpageCombo.select(0);
		data = new GridData();
		getpageCombo.setLayoutData(data);
		this.getpageText = new Text(group, SWT.BORDER);
		this.getpageText.addModifyListener(modifyLis);
		data = new GridData();
		getpageText.setLayoutData(data);

		//Synio
		group = new Group(area, SWT.NONE);
		group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_SYNIO);
		layout = new GridLayout();
		layout.numColumns = 4;
		layout.horizontalSpacing = 20;
		group.setLayout(layout);

		Dialog.applyDialogFont(parent);
		this.accuSynio = GUIUtil
				.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE, SWT.RADIO);
		data = new GridData();
		accuSynio.setLayoutData(data);
		this.aveSynio = GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
				SWT.RADIO);
		this.accuSynio.setSelection(true);
		this.aveSynio.setSelection(false);
		data = new GridData();
		aveSynio.setLayoutData(data);
		this.synioCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
		this.synioCombo.setItems(OPS);
		this.synioCombo.select(0);
		data = new GridData();
		synioCombo.setLayoutData(data);
		this.synioText = new Text(group, SWT.BORDER);
		this.synioText.addModifyListener(modifyLis);
		data = new GridData();
		synioText.setLayoutData(data);

		// Three-column line holding the label, operator combo and value text for execution count.
		Composite line = GUIUtil.createLineComposite(area, 3);

		Label label = new Label(line, SWT.LEFT);
		label.setText(OSCUIMessages.RUNTIME_STATS_PAGE_EXEC);
		data = new GridData();
		label.setLayoutData(data);

		this.execCombo = new Combo(line, SWT.READ_ONLY | SWT.BORDER);
		this.execCombo.setItems(OPS);
		this.execCombo.select(0);
		data = new GridData();
		execCombo.setLayoutData(data);
		this.execText = new Text(line, SWT.BORDER);
		this.execText.addModifyListener(modifyLis);
		data = new GridData();
		execText.setLayoutData(data);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

		// Must run after every widget exists, because reset and update touch all of them; setting
		// the text here also fires the modify listener, so the loaded values are validated.
		this.update(view.conditions);
	}

	/**
	 * Each condition's left side must parse as an integer key; non-numeric keys and keys outside
	 * 21 to 31 are skipped. Keys 22 to 25 fill a row with the accumulated radio, 26 to 29 fill the
	 * same rows with the average radio, 30 fills the accumulated getpage row, and 21 or 31 fill
	 * the execution row. A later condition for the same row overwrites an earlier one. Example:
	 * lhs "26", op "<=", rhs "5" selects average CPU, operator index 3 and text "5".
	 */
	public void update(Condition[] conditions) {
		reset();
		for (int i = 0; i < conditions.length; i++) {
			Condition cond = conditions[i];
			String lhs = cond.getLhs();
			int key = 0;
			try {
				key = Integer.parseInt(lhs);
			} catch (NumberFormatException e) {
				continue;
			}
			String op = cond.getOp();
			String rhs = cond.getRhs();
			int index = ArraysUtil.find(OPS, op);

			switch (key) {
			case 21:
				this.execCombo.select(index);
				this.execText.setText(rhs);

				break;
			case 22:
				// Both radios are set explicitly because selecting one SWT radio button
				// programmatically does not clear its partner.
				this.accuCpu.setSelection(true);
				this.aveCpu.setSelection(false);
				this.cpuCombo.select(index);
				this.cpuText.setText(rhs);

				break;
			case 23:
				this.accuElapsed.setSelection(true);
				this.aveElapsed.setSelection(false);
				this.elpasedCombo.select(index);
				this.elpasedText.setText(rhs);

				break;
			case 24:
				this.accuGetpage.setSelection(true);
				this.aveGetpage.setSelection(false);
				this.getpageCombo.select(index);
				this.getpageText.setText(rhs);

				break;
			case 25:
				this.accuSynio.setSelection(true);
				this.aveSynio.setSelection(false);
				this.synioCombo.select(index);
				this.synioText.setText(rhs);

				break;
			case 26:
				this.accuCpu.setSelection(false);
				this.aveCpu.setSelection(true);
				this.cpuCombo.select(index);
				this.cpuText.setText(rhs);

				break;
			case 27:
				this.accuElapsed.setSelection(false);
				this.aveElapsed.setSelection(true);
				this.elpasedCombo.select(index);
				this.elpasedText.setText(rhs);

				break;
			case 28:
				this.accuGetpage.setSelection(false);
				this.aveGetpage.setSelection(true);
				this.getpageCombo.select(index);
				this.getpageText.setText(rhs);

				break;
			case 29:
				this.accuSynio.setSelection(false);
				this.aveSynio.setSelection(true);
				this.synioCombo.select(index);
				this.synioText.setText(rhs);
				break;

			case 30:
				this.accuGetpage.setSelection(true);
				this.aveGetpage.setSelection(false);
				this.getpageCombo.select(index);
				this.getpageText.setText(rhs);

				break;
			case 31:
				this.execCombo.select(index);
				this.execText.setText(rhs);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Restores the state built in createFilterTable: accumulated radios, operator ">" and empty
	 * values. Clearing a non-empty field fires the listener, which drops that field's entry from
	 * the invalid map.
	 */
	private void reset() {
		this.accuCpu.setSelection(true);
		this.cpuCombo.select(0);
		this.aveCpu.setSelection(false);
		this.cpuText.setText("");

		this.accuElapsed.setSelection(true);
		this.aveElapsed.setSelection(false);
		this.elpasedCombo.select(0);
		this.elpasedText.setText("");

		this.accuGetpage.setSelection(true);
		this.aveGetpage.setSelection(false);
		this.getpageCombo.select(0);
		this.getpageText.setText("");

		this.accuSynio.setSelection(true);
		this.aveSynio.setSelection(false);
		this.synioCombo.select(0);
		this.synioText.setText("");

		this.execCombo.select(0);
		this.execText.setText("");
	}

	public void setEditable(boolean editable) {
	}

	/**
	 * Emits at most one Condition per value field, in the order execution, CPU, elapsed, getpage,
	 * synio, and skips fields that are blank after trimming. Each left side is the chosen
	 * ReportType's integer as a string, the operator is the combo text and the right side is the
	 * trimmed value. Example: average CPU with "<" and " 10 " gives a condition of STMT_AVG_CPU's
	 * number, "<", "10".
	 */
	public ArrayList<Condition> getConditions() {
		ArrayList<Condition> list = new ArrayList<Condition>();
		String value = this.execText.getText().trim();
		if (!"".equalsIgnoreCase(value)) {
			ReportType type;
			// isV10NFM picks STMT_STAT_EXECB instead of STMT_ACCUM_EXEC, matching the BIGINT range
			// the listener accepts for this field.
			if (isV10NFM)
				type = ReportType.STMT_STAT_EXECB;
			else
				type = ReportType.STMT_ACCUM_EXEC;
			Condition cond = new Condition(String.valueOf(type.toInt()), this.execCombo.getText(),
					value);
			list.add(cond);
		}

		value = this.cpuText.getText().trim();
		if (!"".equalsIgnoreCase(value)) {
			// The radio choice decides between the accumulated and the average report type; the
			// operator and value are the same either way.
			if (this.accuCpu.getSelection()) {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_ACCUM_CPU.toInt()),
						this.cpuCombo.getText(), value);
				list.add(cond);
			} else {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_AVG_CPU.toInt()),
						this.cpuCombo.getText(), value);
				list.add(cond);
			}
		}
		value = this.elpasedText.getText().trim();
		if (!"".equalsIgnoreCase(value)) {
			if (this.accuElapsed.getSelection()) {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_ACCUM_ELAPSE
						.toInt()), this.elpasedCombo.getText(), value);
				list.add(cond);
			} else {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_AVG_ELAPSE.toInt()),
						this.elpasedCombo.getText(), value);
				list.add(cond);
			}
		}
		value = this.getpageText.getText().trim();
		if (!"".equalsIgnoreCase(value)) {
			if (this.accuGetpage.getSelection()) {
				ReportType type;
				// Only the accumulated getpage type depends on isV10NFM; average getpage always
				// uses STMT_AVG_GETPAGE.
				if (isV10NFM)
					type = ReportType.STMT_STAT_GPAGB;
				else
					type = ReportType.STMT_ACCUM_GETPAGE;
				Condition cond = new Condition(String.valueOf(type.toInt()),
						this.getpageCombo.getText(), value);
				list.add(cond);
			} else {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_AVG_GETPAGE.toInt()),
						this.getpageCombo.getText(), value);
				list.add(cond);
			}
		}
		value = this.synioText.getText().trim();
		if (!"".equalsIgnoreCase(value)) {
			if (this.accuSynio.getSelection()) {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_ACCUM_SYNIO.toInt()),
						this.synioCombo.getText(), value);
				list.add(cond);
			} else {
				Condition cond = new Condition(String.valueOf(ReportType.STMT_AVG_SYNIO.toInt()),
						this.synioCombo.getText(), value);
				list.add(cond);
			}
		}
		return list;
	}
}
