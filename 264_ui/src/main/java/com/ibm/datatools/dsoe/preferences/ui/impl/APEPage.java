/*
 * Builds a workbench preference page with two tabs that edit plan-graph display settings and keep
 * them in the plugin's preference store. The ZOS tab holds one highlight colour. The LUW tab holds
 * inflow and outflow colours, a list of highlighted operators and a per-operator table of pod
 * states. Operators and their pods come from the classpath XML APEConf.xml, read by
 * APEConfigurationManager, and stored values are overlaid on top of them. Each panel loads from
 * the store when it is built and writes back only from its apply(), which performOk and Restore
 * Defaults both call. restoreGlobal and saveAsGlobal export and import the LUW keys as Properties.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * APE Preference Page
 * 
 * 
 */
public class APEPage extends PreferencePage implements IWorkbenchPreferencePage,
		IPreferenceGlobalPage, IPreferenceProjectPage {

	/**
	 * This inner class is to show a box to select or unselect operators highlighting
	 * 
	 */
	private class OperatorTypeSelectionDialog extends BaseDialog {

		// user cancel action
		private boolean isCanceled = true;

		/**
		 * Display strings offered as tree items, one per operator, in the order the caller passes
		 * them.
		 */
		private List<String> availableItems = null;
		private Tree itemList = null;

		private Button okButton = null;

		/**
		 * Private copy of the caller's selection, so the caller's list stays unchanged until it
		 * reads getResult after OK; collectUserInput replaces its contents with the checked items.
		 */
		private List<String> selectedItems = null;

		public OperatorTypeSelectionDialog(Shell shell, List<String> availableItems,
				List<String> selectedItems) {
			super(shell, PrefResource
					.getText("PAE_PAGE_LUW_OPERATOR_SELECTION_DIALOG_TITLE"));

			this.availableItems = availableItems;

			this.selectedItems = new ArrayList<String>();
			this.selectedItems.addAll(selectedItems);

		}

		/**
		 * Starts true and becomes false only in the OK button's widgetSelected handler, so closing
		 * the dialog any other way reads as a cancel.
		 */
		public boolean isCanceled() {
			return this.isCanceled;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			if (shell != null) {
				shell.setSize(550, 500);
			}
		}

		/**
		 * Lays out a separator over a check-box tree in a two-column grid and adds one top-level
		 * item per available string. An item starts checked when its exact text is in the
		 * selection copy, so the strings must match the ones the caller builds for its own list.
		 */
		protected Control createDialogArea(Composite parent) {

			Composite container = (Composite) super.createDialogArea(parent);

			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			container.setLayout(layout);

			// separator
			Label sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gd = new GridData();
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			sep.setLayoutData(gd);

			this.itemList = new Tree(container, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION
					| SWT.V_SCROLL | SWT.H_SCROLL);

			GridData listGridData = new GridData();
			listGridData.horizontalSpan = 2;
			listGridData.grabExcessHorizontalSpace = true;
			listGridData.horizontalAlignment = GridData.FILL;
			listGridData.grabExcessVerticalSpace = true;
			listGridData.verticalAlignment = GridData.FILL;

			this.itemList.setLayoutData(listGridData);

			// A null or empty available list leaves the tree empty; OK then returns an empty
			// selection.
			if (this.availableItems != null && this.availableItems.size() > 0) {
				for (String index : this.availableItems) {

					TreeItem item = new TreeItem(this.itemList, SWT.NONE);
					item.setText(index);

					// set selected items as checked
					if (this.selectedItems.contains(index)) {
						item.setChecked(true);
					}
				}
			}

			this.itemList.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					fireUserInputChange();
				}

				public void widgetSelected(SelectionEvent e) {
					fireUserInputChange();
				}
			});

			Dialog.applyDialogFont(container);

			return container;
		}

		private void checkStatus() {

		}

		/**
		 * Rebuilds the result from the tree's checked items, in tree order, discarding the
		 * starting selection. Only top-level items are read, which is all createDialogArea
		 * creates.
		 */
		private void collectUserInput() {

			this.selectedItems.clear();

			TreeItem[] items = this.itemList.getItems();
			for (TreeItem item : items) {
				if (item.getChecked()) {
					this.selectedItems.add(item.getText());
				}
			}
		}

		public List<String> getResult() {
			return this.selectedItems;
		}

		public void fireUserInputChange() {
			checkStatus();
		}

		/**
		 * OK sets isCanceled to false, collects the checked items and closes; Cancel sets
		 * isCanceled to true and closes without touching the result.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			
			// OK button
			this.okButton = createButton(parent, 10001, PrefResource
					.getText("PAE_PAGE_LUW_OPERATOR_SELECTION_DIALOG_OK_LABEL"), true);
			this.okButton.addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					isCanceled = false;
					collectUserInput();
					close();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
					collectUserInput();
					close();
				}
			});

			// cancel
			Button cancealButton = createButton(parent, 10002, PrefResource
					.getText("PAE_PAGE_LUW_OPERATOR_SELECTION_DIALOG_CANCEL_LABEL"),
					true);
			cancealButton.addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					isCanceled = true;
					close();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
					isCanceled = true;
					close();
				}
			});
		}
	}

	/**
	 * Class name passed to the trace and logging calls.
	 */
	private static final String CLASS_NAME = APEPage.class.getName();

	/**
	 * The three panels are created only when createContents runs; until then they are null, which
	 * is why performOk and performDefaults check each one first.
	 */
	private PodLayoutCustomizationPanel luwPodLayoutPanel = null;
	private LUWHighlightColorPanel luwHighlightPanel = null;
	private ZOSHighlightColorPanel zosHighlightPanel = null;

	/**
	 * Page-wide manager whose getOperators caches the operator list, so the pod-layout panel edits
	 * the objects this manager holds.
	 */
	private APEConfigurationManager manager = null;

	public APEPage() {
		super();

		// Uses the plugin's store as this page's store; the inner panels call getPreferenceStore
		// and so read and write this same store.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);

		this.manager = new APEConfigurationManager();
	}

	/**
	 * Adds the ZOS tab before the LUW tab, so selecting index 0 opens on the ZOS tab.
	 */
	protected Control createContents(Composite parent) {

		TabFolder qaTabFolder = new TabFolder(parent, SWT.TOP);
		GridData data = new GridData(GridData.FILL_BOTH);
		qaTabFolder.setLayoutData(data);

		createZOSTab(qaTabFolder);
		createLUWTab(qaTabFolder);

		qaTabFolder.setSelection(0);

		Dialog.applyDialogFont(parent);

		return qaTabFolder;
	}

	/**
	 * Creates the ZOS tab: a composite set as the tab's control, holding a group with the
	 * single-colour panel filling its width. The composite is sized to its computed preferred size
	 * at the end.
	 */
	private void createZOSTab(TabFolder QaTabFolder) {
		TabItem generalTab = new TabItem(QaTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
		generalTab.setText(PrefResource.getText("GENERAL_DB2_ZOS"));

		Composite top = new Composite(QaTabFolder, SWT.NONE);
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gd);
		generalTab.setControl(top);

		Group area = new Group(top, SWT.NONE);
		area.setText(PrefResource.getText("APE_HIGHLIGHT_OPTIONS_GROUP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		area.setLayoutData(gd);
		layout = new GridLayout();
		area.setLayout(layout);

		this.zosHighlightPanel = new ZOSHighlightColorPanel(area, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.zosHighlightPanel.setLayoutData(gd);

		Dialog.applyDialogFont(top);

		top.setSize(top.computeSize(-1, -1));
	}

	/**
	 * Creates the LUW tab with two stacked groups: the inflow/outflow colour panel with its
	 * operator list, and below it the pod-layout panel. Both panels read their starting values
	 * from the store in their constructors.
	 */
	private void createLUWTab(TabFolder QaTabFolder) {
		TabItem generalTab = new TabItem(QaTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
		generalTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));

		Composite top = new Composite(QaTabFolder, SWT.NONE);
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gd);
		generalTab.setControl(top);

		Group area = new Group(top, SWT.NONE);
		area.setText(PrefResource.getText("APE_HIGHLIGHT_OPTIONS_GROUP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		area.setLayoutData(gd);
		layout = new GridLayout();
		area.setLayout(layout);

		this.luwHighlightPanel = new LUWHighlightColorPanel(area, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.luwHighlightPanel.setLayoutData(gd);

		Group podLayoutArea = new Group(top, SWT.NONE);
		podLayoutArea.setText(PrefResource.getText("APE_POD_LAYOUT_OPTIONS_GROUP"));
		GridData areaGridData = new GridData();
		areaGridData.grabExcessHorizontalSpace = true;
		areaGridData.horizontalAlignment = GridData.FILL;
		podLayoutArea.setLayoutData(areaGridData);
		GridLayout podLayout = new GridLayout();
		podLayoutArea.setLayout(podLayout);

		this.luwPodLayoutPanel = new PodLayoutCustomizationPanel(podLayoutArea, SWT.FLAT);
		areaGridData = new GridData();
		areaGridData.grabExcessHorizontalSpace = true;
		areaGridData.horizontalAlignment = GridData.FILL;
		this.luwPodLayoutPanel.setLayoutData(areaGridData);

		Dialog.applyDialogFont(top);

		top.setSize(top.computeSize(-1, -1));
	}

	public void init(IWorkbench workbench) {

	}

	/**
	 * The global-page apply simply runs the same write-back as the OK button.
	 */
	@Override
	public boolean apply() {

		return performOk();
	}

	/**
	 * Writes every panel that exists to the store and always reports success; before
	 * createContents has run nothing is written.
	 */
	@Override
	public boolean performOk() {

		if (this.luwHighlightPanel != null) {
			this.luwHighlightPanel.apply();
		}
		if (this.luwPodLayoutPanel != null) {
			this.luwPodLayoutPanel.apply();
		}
		if (this.zosHighlightPanel != null) {
			this.zosHighlightPanel.apply();
		}
		return true;
	}

	@Override
	public void load() {
		init(PlatformUI.getWorkbench());
	}

	/**
	 * Each panel's performDefaults calls its own apply, so restoring defaults writes the store at
	 * once rather than waiting for OK.
	 */
	protected void performDefaults() {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "loadDefault()",
					"Restore Formatter preference with default value");

		if (this.luwHighlightPanel != null)
			this.luwHighlightPanel.performDefaults();
		if (this.luwPodLayoutPanel != null)
			this.luwPodLayoutPanel.performDefaults();
		if (this.zosHighlightPanel != null)
			this.zosHighlightPanel.performDefaults();
	}

	public void loadDefault() {
		performDefaults();
	}

	/**
	 * Copies into Properties the LUW inflow colour, outflow colour and highlighted-operator keys,
	 * plus one key per configured operator, taking only keys the store contains. The ZOS colour
	 * key is not among them.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		String key = null;

		key = "com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color";
		if (store.contains(key)) {
			props.put(key, store.getString(key));
		}
		key = "com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color";
		if (store.contains(key)) {
			props.put(key, store.getString(key));
		}

		key = "com.ibm.datatools.dsoe.ape.luw.highlighted_operators";
		if (store.contains(key)) {
			props.put(key, store.getString(key));
		}

		// Operator keys are the shared prefix followed by each operator's type from the XML, the
		// same form validateKey and the pod panel build.
		List<APEOperator> operators = APEConfigurationManager
				.getOperatorsFromConfiguration();
		for (APEOperator op : operators) {

			key = new StringBuilder().append("com.ibm.datatools.dsoe.ape.luw.")
					.append(op.getKey()).toString();

			if (store.contains(key)) {
				props.put(key, store.getString(key));
			}
		}

		return props;
	}

	/**
	 * Accepts exactly the keys restoreGlobal can produce; any other key, or null, is rejected so
	 * saveAsGlobal ignores it.
	 */
	private boolean validateKey(String key) {
		if (key == null)
			return false;

		if ("com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color".equals(key))
			return true;
		if ("com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color".equals(key))
			return true;
		if ("com.ibm.datatools.dsoe.ape.luw.highlighted_operators".equals(key))
			return true;

		// Reparses the configuration XML on each call, so each operator-key check costs one load.
		List<APEOperator> operators = APEConfigurationManager
				.getOperatorsFromConfiguration();
		for (APEOperator op : operators) {
			String operatorKey = new StringBuilder()
					.append("com.ibm.datatools.dsoe.ape.luw.").append(op.getKey())
					.toString();
			if (operatorKey.equals(key))
				return true;
		}

		return false;
	}

	/**
	 * Imports Properties into the store, keeping only keys validateKey accepts, then saves the
	 * plugin preferences. A null or empty argument returns false without writing; otherwise it
	 * returns true even if every key was skipped.
	 */
	public boolean saveAsGlobal(Properties props) {
		if (props == null || props.size() <= 0)
			return false;

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// Raw iterator over the key set; each key is cast to String, so a non-String key would
		// throw here.
		Iterator keys = props.keySet().iterator();
		String key = null;
		while (keys.hasNext()) {
			key = (String) keys.next();

			if (validateKey(key)) {
				store.setValue(key, props.getProperty(key));
			}
		}

		PrefUIPlugin.getDefault().savePluginPreferences();

		return true;
	}

	/**
	 * One colour editor for the ZOS highlight colour; its value is loaded from the store in the
	 * constructor and written back only by apply.
	 */
	private class ZOSHighlightColorPanel extends Composite {

		private ColorFieldEditor highlightColor = null;

		public ZOSHighlightColorPanel(Composite parent, int style) {
			super(parent, style);

			init();
			populate();
		}

		/**
		 * Starts from the built-in default string and replaces it with the stored ZOS value when
		 * the store holds that key, then converts it to RGB for the selector.
		 */
		private void populate() {
			String color = "ADF0F7";
			IPreferenceStore store = getPreferenceStore();
			if (store != null
					&& store
							.contains("com.ibm.datatools.dsoe.ape.zos.highlight_color")) {
				color = store.getString("com.ibm.datatools.dsoe.ape.zos.highlight_color");
			}
			RGB rgb = PrefUIUtil.getRGBColor(color);

			this.highlightColor.getColorSelector().setColorValue(rgb);
		}

		/**
		 * Resets the selector to the built-in default and writes it to the store straight away.
		 */
		public void performDefaults() {
			String color = "ADF0F7";
			RGB rgb = PrefUIUtil.getRGBColor(color);
			this.highlightColor.getColorSelector().setColorValue(rgb);

			apply();
		}

		/**
		 * Converts the selector's RGB back to a string with PrefUIUtil and stores it under the ZOS
		 * key; nothing is written when the page has no store.
		 */
		public void apply() {
			IPreferenceStore store = getPreferenceStore();
			if (store != null) {
				RGB rgb = this.highlightColor.getColorSelector().getColorValue();
				store.setValue("com.ibm.datatools.dsoe.ape.zos.highlight_color",
						PrefUIUtil.getColorString(rgb));
			}
		}

		/**
		 * GridLayout(2, true) is immediately changed to one column, so the colour editor sits in a
		 * single-column bar with no margins.
		 */
		private void init() {

			GridLayout layout = new GridLayout(2, true);
			layout.numColumns = 1;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = 6;
			this.setLayout(layout);

			GridData gd = null;

			Composite bar = new Composite(this, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 1;
			bar.setLayoutData(gd);
			GridLayout barLayout = new GridLayout(2, true);
			barLayout.numColumns = 1;
			barLayout.marginWidth = 0;
			barLayout.marginHeight = 0;
			barLayout.horizontalSpacing = 6;
			bar.setLayout(barLayout);

			// The editor is used only for its colour selector; this panel reads and writes the
			// store itself in populate and apply.
			this.highlightColor = new ColorFieldEditor(
					"com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color",
					PrefResource.getText("PAE_PAGE_ZOS_HIGHLIGHT_COLOR"), bar);

		}
	}

	/**
	 * Edits the LUW inflow and outflow colours and the set of highlighted operators. The list
	 * widget shows highlightedOperators, which holds display strings rather than operator keys;
	 * apply converts them back to keys.
	 */
	private class LUWHighlightColorPanel extends Composite {

		private ColorFieldEditor inflowHighlightColor = null;
		private ColorFieldEditor outflowHighlightColor = null;

		/**
		 * Multi-select list mirroring highlightedOperators; every change refills it from that
		 * list.
		 */
		private org.eclipse.swt.widgets.List operatorTypeList = null;

		/**
		 * Display strings formatted with PAE_PAGE_LUW_OPERATOR_NAME from the upper-cased key and
		 * the name; they must match the strings add() and apply() build, or an entry is lost on
		 * save.
		 */
		private List<String> highlightedOperators = null;

		/**
		 * Fresh copy of the configured operators, kept apart from the manager's cache, used only
		 * to map between keys and display strings.
		 */
		private List<APEOperator> operators = null;

		public LUWHighlightColorPanel(Composite parent, int style) {
			super(parent, style);

			this.highlightedOperators = new ArrayList<String>();
			this.operators = APEConfigurationManager.getOperatorsFromConfiguration();

			init();
			populate();
		}

		/**
		 * Restores both colour defaults, empties the highlighted set and list widget, then writes
		 * the result to the store through apply.
		 */
		public void performDefaults() {
			String color = "ADF0F7";
			RGB rgb = PrefUIUtil.getRGBColor(color);
			this.inflowHighlightColor.getColorSelector().setColorValue(rgb);

			String outflowColor = "F6D2FA";
			RGB outflowRgb = PrefUIUtil.getRGBColor(outflowColor);
			this.outflowHighlightColor.getColorSelector().setColorValue(outflowRgb);

			this.highlightedOperators.clear();

			this.operatorTypeList.removeAll();

			for (String s : highlightedOperators) {
				this.operatorTypeList.add(s);
			}

			this.operatorTypeList.redraw();

			apply();
		}

		/**
		 * Writes both colours, then joins the keys of highlighted operators with ';' in
		 * configuration order. Example: if operators with keys A and B are both highlighted, the
		 * stored value is "A;B".
		 */
		public void apply() {
			IPreferenceStore store = getPreferenceStore();
			if (store != null) {
				RGB inflowRgb = this.inflowHighlightColor.getColorSelector()
						.getColorValue();
				RGB outflowRgb = this.outflowHighlightColor.getColorSelector()
						.getColorValue();

				store.setValue("com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color",
						PrefUIUtil.getColorString(inflowRgb));
				store.setValue("com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color",
						PrefUIUtil.getColorString(outflowRgb));

				// first marks whether a separator is needed before the next key.
				StringBuffer buf = new StringBuffer();
				boolean first = true;
				// traverse each operator and collect the selected ones
				for (APEOperator op : operators) {
					// Rebuilds the same display string populate and add() use, so membership can
					// be checked against highlightedOperators.
					String key = PrefResource.getMessage("PAE_PAGE_LUW_OPERATOR_NAME",
							new String[] { op.getKey().toUpperCase(), op.getName() });
					// if in selected operator set
					if (highlightedOperators.contains(key)) {
						if (first) {
							first = false;
							buf.append(op.getKey());
						} else {
							buf.append(";" + op.getKey());
						}
					}

					// The joined value is stored inside the loop; each later pass overwrites it
					// with the longer string, so the last pass leaves the full list.
					store.setValue(
							"com.ibm.datatools.dsoe.ape.luw.highlighted_operators", buf
									.toString());
				}
			}
		}

		/**
		 * Loads both colours, using the built-in default strings when a key is missing, then
		 * rebuilds the highlighted set from the stored key list and shows it in the widget.
		 */
		private void populate() {
			String color = "ADF0F7";
			IPreferenceStore store = getPreferenceStore();
			if (store != null
					&& store
							.contains("com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color")) {
				color = store.getString("com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color");
			}
			RGB rgb = PrefUIUtil.getRGBColor(color);

			this.inflowHighlightColor.getColorSelector().setColorValue(rgb);

			String outflowColor = "F6D2FA";
			IPreferenceStore outflowStore = getPreferenceStore();
			if (outflowStore != null
					&& outflowStore
							.contains("com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color")) {
				outflowColor = outflowStore
						.getString("com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color");
			}
			RGB outflowRgb = PrefUIUtil.getRGBColor(outflowColor);

			this.outflowHighlightColor.getColorSelector().setColorValue(outflowRgb);

			// Replaces the list created in the constructor, so any earlier contents are dropped.
			this.highlightedOperators = new ArrayList<String>();

			IPreferenceStore highlightStore = getPreferenceStore();
			if (highlightStore != null
					&& highlightStore
							.contains("com.ibm.datatools.dsoe.ape.luw.highlighted_operators")) {
				String values = highlightStore
						.getString("com.ibm.datatools.dsoe.ape.luw.highlighted_operators");
				if (values != null && values.trim().length() > 0) {
					// Splits the stored value on ';' and skips blank tokens. Example: "A;;B"
					// yields A and B; a token matching no configured operator key adds nothing.
					StringTokenizer token = new StringTokenizer(values, ";");

					while (token.hasMoreElements()) {
						String item = (String) token.nextElement();

						if (item == null || item.trim().length() == 0)
							continue;

						// get matched operator
						for (APEOperator op : operators) {
							// Keys are compared exactly, case included; a match adds that
							// operator's display string.
							if (item.equals(op.getKey())) {
								this.highlightedOperators
										.add(PrefResource
												.getMessage(
														"PAE_PAGE_LUW_OPERATOR_NAME",
														new String[] {
																op.getKey().toUpperCase(),
																op.getName() }));
							}
						}
					}
				}
			}

			// add to highlighted operators box
			this.operatorTypeList.removeAll();

			for (String s : highlightedOperators) {
				this.operatorTypeList.add(s);
			}

			this.operatorTypeList.redraw();
		}

		/**
		 * Lays out the two colour editors in one column, then a two-column bar with a label, the
		 * highlighted list spanning two rows, and Add and Remove buttons stacked to its right.
		 */
		private void init() {

			GridLayout layout = new GridLayout(2, true);
			layout.numColumns = 1;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = 6;
			this.setLayout(layout);

			GridData gd = null;

			Composite bar = new Composite(this, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 1;
			bar.setLayoutData(gd);
			GridLayout barLayout = new GridLayout(2, true);
			barLayout.numColumns = 1;
			barLayout.marginWidth = 0;
			barLayout.marginHeight = 0;
			barLayout.horizontalSpacing = 6;
			bar.setLayout(barLayout);

			this.inflowHighlightColor = new ColorFieldEditor(
					"com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color",
					PrefResource.getText("PAE_PAGE_LUW_INFLOW_COLOR"), bar);

			this.outflowHighlightColor = new ColorFieldEditor(
					"com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color",
					PrefResource.getText("PAE_PAGE_LUW_OUTFLOW_COLOR"), bar);

			// operator
			Composite operatorBar = new Composite(this, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 1;
			operatorBar.setLayoutData(gd);
			// Two unequal columns: the list grabs the spare width and the buttons keep their own
			// width.
			GridLayout operatorBarLayout = new GridLayout(2, false);
			operatorBarLayout.numColumns = 2;
			operatorBarLayout.marginWidth = 0;
			operatorBarLayout.marginHeight = 0;
			operatorBarLayout.horizontalSpacing = 6;
			operatorBar.setLayout(operatorBarLayout);

			Label label = new Label(operatorBar, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 2;
			label.setLayoutData(gd);
			label.setText(PrefResource
					.getText("PAE_PAGE_LUW_HIGHLIGHTED_OPERATOR_LABEL"));

			// Height hint of 160 and a vertical span of 2 let the list run beside both buttons.
			this.operatorTypeList = new org.eclipse.swt.widgets.List(operatorBar,
					SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.heightHint = 160;
			gd.verticalSpan = 2;
			
			this.operatorTypeList.setLayoutData(gd);

			Button addButton = new Button(operatorBar, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = GridData.END;
			gd.verticalAlignment = GridData.BEGINNING;
			gd.minimumWidth = 80;
			addButton.setText(PrefResource
					.getText("PAE_PAGE_LUW_HIGHLIGHTED_OPERATOR_ADD_BUTTON"));
			addButton.setLayoutData(gd);
			addButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {

					add();
				}

				public void widgetSelected(SelectionEvent e) {

					add();
				}
			});

			Button removeButton = new Button(operatorBar, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = GridData.END;
			gd.verticalAlignment = GridData.BEGINNING;
			gd.minimumWidth = 80;
			removeButton.setText(PrefResource
					.getText("PAE_PAGE_LUW_HIGHLIGHTED_OPERATOR_REMOVE_BUTTON"));
			removeButton.setLayoutData(gd);
			removeButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					remove();
				}

				public void widgetSelected(SelectionEvent e) {
					remove();
				}
			});
		}

		/**
		 * Builds a display string for every configured operator and opens the selection dialog
		 * with the current highlighted set pre-checked.
		 */
		private void add() {

			List<String> allOperators = new ArrayList<String>();
			for (APEOperator op : operators) {
				String key = PrefResource.getMessage("PAE_PAGE_LUW_OPERATOR_NAME",
						new String[] { op.getKey().toUpperCase(), op.getName() });
				allOperators.add(key);
			}

			OperatorTypeSelectionDialog dialog = new OperatorTypeSelectionDialog(
					getShell(), allOperators, this.highlightedOperators);

			dialog.open();
			// After open returns, a cancelled dialog leaves the set and the list unchanged.
			if (dialog.isCanceled())
				return;
			else {
				// The dialog's result replaces the whole set, in the dialog's tree order, and the
				// list is refilled from it.
				List<String> result = dialog.getResult();
				this.highlightedOperators.clear();
				this.highlightedOperators.addAll(result);

				// add to highlighted operators box
				this.operatorTypeList.removeAll();
				for (String s : this.highlightedOperators) {
					this.operatorTypeList.add(s);
				}

				this.operatorTypeList.redraw();
			}
		}

		/**
		 * Removes the display strings selected in the list from the set, then refills the list;
		 * with nothing selected the list is simply redrawn as it was.
		 */
		private void remove() {

			String[] selections = this.operatorTypeList.getSelection();

			if (selections != null) {
				List<String> itemsToDelete = new ArrayList<String>();
				for (String s : selections) {
					itemsToDelete.add(s);
				}

				// removeAll drops every matching entry, duplicates included.
				this.highlightedOperators.removeAll(itemsToDelete);
			}

			// remove from highlighted operators box
			this.operatorTypeList.removeAll();

			for (String s : highlightedOperators) {
				this.operatorTypeList.add(s);
			}

			this.operatorTypeList.redraw();
		}
	}

	/**
	 * Shows configured operators by name on the left and, for the selected one, a table of its
	 * pods with an editable state column. Edits change the APEPod objects directly; apply
	 * serializes every operator back to the store.
	 */
	private class PodLayoutCustomizationPanel extends Composite {
		private org.eclipse.swt.widgets.List operatorTypeList = null;

		private Table podLayoutSettingTable = null;

		private List<APEOperator> operators = null;

		/**
		 * Widgets are created first because populate fills them; the operators come from the
		 * manager's cache, overlaid with stored states, and are sorted by name in place.
		 */
		public PodLayoutCustomizationPanel(Composite parent, int style) {
			super(parent, style);

			init();

			// The returned list is the manager's cached list itself, so sorting and later state
			// edits change that cache.
			this.operators = manager.getOperators(getPreferenceStore());
			// Sorting by display name keeps list indices aligned with this.operators, which
			// operatorSelected relies on.
			Collections.sort(this.operators, new Comparator<APEOperator>() {
				public int compare(APEOperator object1, APEOperator object2) {
					return object1.getName().compareTo(object2.getName());
				}
			});

			populate();
		}

		/**
		 * Replaces the operators with a fresh load from the XML, dropping stored states, so each
		 * pod falls back to the state its expanded attribute gives; refills the widgets and writes
		 * the result.
		 */
		public void performDefaults() {

			this.operators = APEConfigurationManager.getOperatorsFromConfiguration();
			Collections.sort(this.operators, new Comparator<APEOperator>() {
				public int compare(APEOperator object1, APEOperator object2) {
					return object1.getName().compareTo(object2.getName());
				}
			});

			populate();

			apply();
		}

		/**
		 * Stores each operator's pod states under the prefix plus the operator key, using the
		 * format toPreferenceValue produces; no store means no write.
		 */
		public void apply() {
			IPreferenceStore store = getPreferenceStore();
			if (store != null) {
				for (APEOperator op : this.operators) {
					String key = new StringBuilder().append(
							"com.ibm.datatools.dsoe.ape.luw.").append(op.getKey())
							.toString();
					String value = op.toPreferenceValue();
					store.setValue(key, value);
				}
			}
		}

		/**
		 * Refills the operator list in this.operators order and, when there is at least one
		 * operator, selects the first and shows its pods.
		 */
		private void populate() {

			this.operatorTypeList.removeAll();

			for (APEOperator o : this.operators) {
				this.operatorTypeList.add(o.getName());
			}

			if (this.operators.size() > 0) {
				this.operatorTypeList.select(0);
				operatorSelected();
			}
		}

		/**
		 * Applies a chosen state to one pod and updates the state column. Choosing MAXIMIZED also
		 * sets every other pod in the table to MINIMIZED, so at most one pod per operator ends up
		 * maximized through this path.
		 */
		private void setPodState(APEPod model, PodState state) {
			if (model == null || state == null)
				return;

			TableItem[] items = this.podLayoutSettingTable.getItems();

			// Example: with pods P, Q and R, maximizing Q leaves P and R minimized and Q
			// maximized.
			if (state == PodState.MAXIMIZED) {
				for (TableItem item : items) {
					APEPod m = (APEPod) item.getData();
					if (model == m) {
						m.setState(state);
						item.setText(1, m.getState().getName());
					} else {
						m.setState(PodState.MINIMIZED);
						item.setText(1, m.getState().getName());
					}
				}

				this.podLayoutSettingTable.redraw();
			} else {
				for (TableItem item : items) {
					APEPod m = (APEPod) item.getData();
					if (model == m) {
						m.setState(state);
						item.setText(1, m.getState().getName());

						this.podLayoutSettingTable.redraw();
						break;
					}
				}
			}
		}

		/**
		 * Two equal columns: a two-column label pair on top, then the single-select operator list
		 * beside the pod table, both with a height hint of 180.
		 */
		private void init() {

			GridLayout layout = new GridLayout(2, true);
			layout.numColumns = 2;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = 6;
			this.setLayout(layout);

			GridData gd = null;

			Label label = new Label(this, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 2;
			label.setLayoutData(gd);
			label.setText(PrefResource.getText("PAE_PAGE_POD_LAYOUT_PANEL_LABEL"));

			Label operatorLabel = new Label(this, SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.horizontalSpan = 2;
			operatorLabel.setLayoutData(gd);
			operatorLabel.setText(PrefResource
					.getText("PAE_PAGE_POD_LAYOUT_OPERATOR_LABEL"));

			this.operatorTypeList = new org.eclipse.swt.widgets.List(this, SWT.SINGLE
					| SWT.BORDER | SWT.V_SCROLL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			gd.grabExcessVerticalSpace = true;
			gd.heightHint = 180;
			this.operatorTypeList.setLayoutData(gd);
			this.operatorTypeList.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					operatorSelected();
				}

				public void widgetSelected(SelectionEvent e) {
					operatorSelected();
				}
			});

			this.podLayoutSettingTable = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			gd.grabExcessVerticalSpace = true;
			gd.heightHint = 180;
			this.podLayoutSettingTable.setLayoutData(gd);

			this.podLayoutSettingTable.setHeaderVisible(true);
			this.podLayoutSettingTable.setLinesVisible(false);

			TableColumn nameColumn = new TableColumn(this.podLayoutSettingTable, 0);
			nameColumn.setWidth(150);
			nameColumn.setText(PrefResource
					.getText("PAE_PAGE_POD_LAYOUT_PANEL_POD_NAME_COLUMN"));

			TableColumn stateColumn = new TableColumn(this.podLayoutSettingTable, 0);
			stateColumn.setWidth(120);
			stateColumn.setText(PrefResource
					.getText("PAE_PAGE_POD_LAYOUT_PANEL_POD_STATUS_COLUMN"));

			// One shared editor places a combo over the clicked state cell; grabHorizontal makes
			// the combo fill the cell width.
			final TableEditor editor = new TableEditor(this.podLayoutSettingTable);
			editor.horizontalAlignment = SWT.LEFT;
			editor.grabHorizontal = true;

			// Finds the clicked cell by testing the click point against each cell's bounds,
			// starting from the first visible row.
			this.podLayoutSettingTable.addListener(SWT.MouseDown, new Listener() {
				public void handleEvent(Event event) {
					Rectangle clientArea = podLayoutSettingTable.getClientArea();

					Point pt = new Point(event.x, event.y);
					// The scan stops when a row has no cell inside the client area, since rows
					// below it are off screen too.
					int index = podLayoutSettingTable.getTopIndex();

					while (index < podLayoutSettingTable.getItemCount()) {

						boolean visible = false;
						final TableItem item = podLayoutSettingTable.getItem(index);

						final APEPod pod = (APEPod) item.getData();

						for (int i = 0; i < podLayoutSettingTable.getColumnCount(); i++) {
							Rectangle rect = item.getBounds(i);
							if (rect.contains(pt)) {
								final int column = i;

								// only the state column is editable
								if (column == 1) {
									// Read-only combo filled in ALL_STATES order, so its selection
									// index maps directly to an entry of ALL_STATES.
									final Combo combo = new Combo(
											podLayoutSettingTable, SWT.FLAT | SWT.READ_ONLY);
									for (PodState s : PodState.ALL_STATES) {
										combo.add(s.name);
									}

									// Focus loss commits the chosen state and disposes the combo.
									// Return commits and disposes, Escape disposes without
									// committing, and other traversal keys keep the editor open.
									Listener textListener = new Listener() {
										public void handleEvent(final Event e) {

											switch (e.type) {
											case SWT.FocusOut:
												setPodState(pod,
														PodState.ALL_STATES[combo
																.getSelectionIndex()]);

												combo.dispose();
												break;

											case SWT.Traverse:

												switch (e.detail) {
												case SWT.TRAVERSE_ESCAPE:
													break;
												case SWT.TRAVERSE_RETURN:
													setPodState(pod,
															PodState.ALL_STATES[combo
																	.getSelectionIndex()]);
													break;

												default:
													return;
												}

												combo.dispose();

												// Stops the traversal key from also acting on the
												// table once the combo has closed.
												e.doit = false;
												break;

											}
										}
									};

									combo.addListener(SWT.FocusOut, textListener);
									combo.addListener(SWT.Traverse, textListener);

									editor.setEditor(combo, item, i);
									combo.setText(item.getText(i));
									combo.setFocus();

									return;
								}
							}
							// Records whether this row reaches into the visible area at all.
							if (!visible && rect.intersects(clientArea)) {
								visible = true;
							}
						}
						if (!visible)
							return;
						index++;
					}
				}
			});
		}

		/**
		 * With no selection the pod table is disabled. Otherwise it is refilled with the pods of
		 * the operator at the same index; each row keeps its APEPod as item data so setPodState
		 * and the cell editor can reach it.
		 */
		private void operatorSelected() {
			int index = this.operatorTypeList.getSelectionIndex();
			if (index == -1) {
				this.podLayoutSettingTable.setEnabled(false);
				return;
			}

			this.podLayoutSettingTable.setEnabled(true);

			// Valid only while the list order equals this.operators order, which populate keeps.
			APEOperator op = this.operators.get(index);
			List<APEPod> pods = op.getPods();

			this.podLayoutSettingTable.removeAll();

			for (APEPod p : pods) {
				TableItem item = new TableItem(this.podLayoutSettingTable, 0);
				item.setText(0, p.getName());
				item.setText(1, p.getState().getName());
				item.setData(p);
			}

			this.podLayoutSettingTable.redraw();
		}
	}

	/**
	 * Reads operator and pod definitions from the bundled XML and overlays stored pod states on
	 * them.
	 */
	public static class APEConfigurationManager {

		/**
		 * Cache filled on the first getOperators call and reused after it; the static method never
		 * touches it.
		 */
		private List<APEOperator> operators = null;

		/**
		 * Returns a newly parsed list on each call, so callers may sort or change it without
		 * affecting the cache.
		 */
		public static List<APEOperator> getOperatorsFromConfiguration() {
			return load();
		}

		/**
		 * On the first call loads the XML; on every call overlays the store's value for each
		 * operator key, skipping blank values, and returns the cached list itself.
		 */
		public List<APEOperator> getOperators(IPreferenceStore store) {
			if (this.operators == null) {
				this.operators = load();
			}

			for (APEOperator op : this.operators) {
				String key = new StringBuilder().append("com.ibm.datatools.dsoe.ape.luw.")
						.append(op.getKey()).toString();

				// A null store leaves the XML states as loaded.
				if (store != null) {
					String conf = store.getString(key);
					if (conf != null && conf.trim().length() > 0) {
						op.setPreferenceValue(conf);
					}
				}
			}

			return this.operators;
		}

		/**
		 * Turns a pod title attribute into display text. Blank gives an empty string; a plain
		 * title is returned trimmed; a title starting with '%' is looked up as a resource key
		 * without the '%'.
		 */
		private static String getPodTitle(String titleKey) {
			if (titleKey == null || titleKey.trim().length() == 0)
				return "";

			String key = titleKey.trim();

			String str = key;

			// a leading '%' marks a resource key
			if (key.startsWith("%")) {
				String textKey = key.substring(1, key.length());

				try {
					str = PrefResource.getText(textKey);
				} catch (Throwable e) {
					// If the lookup throws, the text after the last '.' is used, so "%pod.title"
					// becomes "title"; with no dot the title is returned with its '%'.
					if (key.indexOf(".") > -1)
						str = key.substring(key.lastIndexOf(".") + 1, key.length());
					else {
						str = key;
					}
				}
			}

			return str;
		}

		/**
		 * Parses APEConf.xml from the classpath. A missing resource or any error yields an empty
		 * list, so callers never get null.
		 */
		private static List<APEOperator> load() {
			String METHODNAME = "load()";
			try {
				List<APEOperator> operators = new ArrayList<APEOperator>();

				InputStream in = APEPage.class
						.getResourceAsStream("/com/ibm/datatools/dsoe/preferences/ui/impl/APEConf.xml");
				// A missing resource is logged only when tracing is enabled.
				if (in == null) {
					if (PrefUIUtil.isTraceEnabled())
						PrefUIUtil.warningLogTrace(CLASS_NAME, METHODNAME,
								"Failed to load UI conf.");

					return new ArrayList<APEOperator>();
				}

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = factory.newDocumentBuilder();

				Document doc = docBuilder.parse(in);
				Element root = doc.getDocumentElement();

				// Only the first Operators element is read; getElementsByTagName then collects
				// Operator elements at any depth beneath it.
				NodeList nodes = root.getElementsByTagName("Operators");
				if (nodes != null && nodes.getLength() > 0) {

					Element operatorsEle = (Element) nodes.item(0);
					// Each Operator becomes an APEOperator keyed by its type attribute, named from
					// the resource keyed by the prefix plus the upper-cased type.
					nodes = operatorsEle.getElementsByTagName("Operator");
					if (nodes != null) {
						int count = nodes.getLength();

						for (int i = 0; i < count; i++) {
							Element element = (Element) nodes.item(i);

							String type = element.getAttribute("type");

							APEOperator operator = new APEOperator();
							operator.setKey(type);
							operator.setName(PrefResource
									.getText(new StringBuilder().append(
											"com.ibm.datatools.dsoe.ape.luw.").append(
											type.toUpperCase()).toString()));

							NodeList podnodes = element.getElementsByTagName("Pod");
							if (podnodes != null && podnodes.getLength() > 0) {
								int num = podnodes.getLength();
								for (int j = 0; j < num; j++) {
									Element podElement = (Element) podnodes.item(j);

									String ptype = podElement.getAttribute("type");
									String ptitle = podElement.getAttribute("title");
									// Boolean.parseBoolean is true only for "true", ignoring case;
									// a missing or other value gives a pod that starts MINIMIZED.
									boolean expanded = Boolean
											.parseBoolean(podElement
													.getAttribute("expanded"));

									APEPod pod = new APEPod();
									pod.setKey(ptype);
									pod.setName(getPodTitle(ptitle));
									if (expanded)
										pod.setState(PodState.EXPANDED);
									else
										pod.setState(PodState.MINIMIZED);

									operator.getPods().add(pod);
								}
							}

							operators.add(operator);
						}
					}
				}

				in.close();

				return operators;
			} catch (Throwable e) {
				// Every error, parse failures included, is logged only when tracing is enabled,
				// and the page continues with no operators.
				if (PrefUIUtil.isTraceEnabled())
					PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, CLASS_NAME, new StringBuilder().append(e.getMessage()).toString());

				return new ArrayList<APEOperator>();
			}
		}
	}

	/**
	 * One operator type with its display name and its pods in XML order.
	 */
	public static class APEOperator {
		private String key = "";
		private String name = "";

		/**
		 * Always non-null; load appends pods to this list through getPods.
		 */
		private List<APEPod> pods = null;

		public APEOperator() {

			this.pods = new ArrayList<APEPod>();
		}

		public String getKey() {
			return this.key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<APEPod> getPods() {
			return this.pods;
		}

		/**
		 * Parses the "type&state;type&state" format written by toPreferenceValue and updates each
		 * pod whose key equals the type. Example: "P&MAXIMIZED;Q&EXPANDED" sets P to MAXIMIZED and
		 * Q to EXPANDED.
		 */
		public void setPreferenceValue(String preferenceValue) {
			if (preferenceValue == null || preferenceValue.trim().length() == 0)
				return;

			String value = preferenceValue.trim();

			StringTokenizer token = new StringTokenizer(value, ";");

			while (token.hasMoreElements()) {
				String item = (String) token.nextElement();

				if (item == null || item.trim().length() == 0)
					continue;

				// get type and state
				int index = item.indexOf("&");
				// index > 0 skips tokens with no '&' or an empty type; the state is everything
				// after the first '&'.
				if (index > 0) {
					String podType = item.substring(0, index);
					String stateValue = item.substring(index + 1, item.length());

					// An unknown state string gives null, and the token is skipped.
					PodState state = PodState.toState(stateValue);

					if (state != null && podType != null
							&& podType.trim().length() > 0) {
						// update state
						for (APEPod pod : this.pods) {
							// Pods absent from the string keep their current state.
							if (podType.equals(pod.getKey())) {
								pod.setState(state);
							}
						}
					}
				}
			}
		}

		/**
		 * Joins each pod as key&state with ';' between pods, in pod order; an operator with no
		 * pods gives an empty string. It reads each pod's state, so every pod needs one set.
		 */
		public String toPreferenceValue() {

			// type1&state1;type2&state2...

			StringBuffer buf = new StringBuffer();

			boolean first = true;

			for (APEPod pod : this.pods) {
				if (first) {
					buf.append(pod.getKey());
					buf.append("&");
					buf.append(pod.getState().getState());
					first = false;
				} else {
					buf.append(";");
					buf.append(pod.getKey());
					buf.append("&");
					buf.append(pod.getState().getState());
				}
			}

			return buf.toString();
		}
	}

	/**
	 * Fixed set of pod states, each pairing a stored code with display text from the resources.
	 */
	public static class PodState {
		private String state = "";
		private String name = "";

		private PodState(String state, String name) {
			this.state = state;
			this.name = name;
		}

		public String getState() {
			return this.state;
		}

		public String getName() {
			return this.name;
		}

		/**
		 * The first string is the code written to and read from the store; the second is what the
		 * table shows.
		 */
		public static PodState MINIMIZED = new PodState("MINIMIZED",
				PrefResource.getText("PAE_PAGE_POD_MINIMIZED_STATE"));
		public static PodState MAXIMIZED = new PodState("MAXIMIZED",
				PrefResource.getText("PAE_PAGE_POD_MAXIMIZED_STATE"));
		public static PodState EXPANDED = new PodState("EXPANDED",
				PrefResource.getText("PAE_PAGE_POD_EXPANDED_STATE"));

		/**
		 * Order of the state combo's entries; the cell editor maps a selection index back through
		 * this array.
		 */
		public static PodState[] ALL_STATES = { EXPANDED, MINIMIZED, MAXIMIZED };

		/**
		 * Matches a stored code exactly, case included; anything else, null included, gives null.
		 */
		public static PodState toState(String state) {
			for (PodState s : ALL_STATES) {
				if (s.getState().equals(state))
					return s;
			}

			return null;
		}
	}

	/**
	 * One pod of an operator: its type key, title text and current state, which starts null until
	 * load or an edit sets it.
	 */
	public static class APEPod {
		private String key = "";
		private String name = "";
		private PodState state = null;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public PodState getState() {
			return state;
		}

		public void setState(PodState state) {
			this.state = state;
		}
	}
}
