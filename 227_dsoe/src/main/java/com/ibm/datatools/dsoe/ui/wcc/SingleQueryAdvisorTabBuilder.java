/*
 * Builds and refreshes an SWT tab with three collapsible sections: a table of query rewrite
 * warnings, the query text, and the message and explanation of the selected warning.
 * createPartControl must run first, because it creates the widgets and stores the analysis inputs,
 * then calls update and refresh. update rebuilds the table only while refreshByHideRules is set,
 * and it records the text offsets of each annotated line in start and end so that selectionChanged
 * and show can highlight the lines a warning refers to. Each row's Suppress button marks the
 * warning's rule as off in the preference store and in the project's parameters, adds the rule to
 * suppressRuleNameSet and rebuilds the table without it.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Section;

public class SingleQueryAdvisorTabBuilder {
	/**
	 * Class name passed to the log and trace calls.
	 */
	private static final String CLASS_NAME = SingleQueryAdvisorTabBuilder.class
			.getName();

	// ratio between the actual screen width and the designed width of 1024
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;

	/**
	 * The order sets the column indexes used by update: 0 number, 1 severity, 2 lines, 3 message,
	 * 4 the Suppress button.
	 */
	private static String[] COLUMNS = new String[] {
			OSCUIMessages.QATAB_NUMBER_COLUMN,
			OSCUIMessages.QATAB_SEVERITY_COLUMN,
			OSCUIMessages.QATAB_LINE_NUMBER_COLUMN,
			OSCUIMessages.QATAB_DESC_COLUMN,
			OSCUIMessages.QATAB_SUPPRESS_COLUMN };

	private ScrolledComposite sc;
	private Composite top;
	private Section listSection;
	private Composite listFrame;

	private Section selectedSection;
	private Composite selectedFrame;

	private Section querySection;

	private Table recommendationTable;
	private Text sqlText;

	private Text messageText;

	private Text explanationText;

	/**
	 * Analysis inputs stored by createPartControl and read again by every update.
	 */
	QueryRewriteZOSAnalysisInfo qrInfo;
	AnnotateInfo annotateInfo;
	String sql;
	boolean showLineNumber;
	/**
	 * Character offsets in sqlText where each annotated line begins and ends, indexed by the
	 * zero-based line number. They are left empty when there is no annotation.
	 */
	int[] start;
	int[] end;

	private Label description;

	/**
	 * One TableEditor and one Button per table row; clearOldControl disposes both lists before a
	 * rebuild.
	 */
	private List editorList = new ArrayList();

	private List buttonList = new ArrayList();

	/**
	 * Rule names whose warnings are hidden; this class only ever adds to the set.
	 */
	private Set suppressRuleNameSet = new HashSet();

	// blank image on the first row, kept so it can be disposed
	private Image rowImage;

	// true when the recommendation table has to be rebuilt on the next update
	private boolean refreshByHideRules;
	private ProjectModelWCC projectModel;

	public SingleQueryAdvisorTabBuilder(ProjectModelWCC projectModel) {
		super();
		this.projectModel = projectModel;
		// Starts set so that the first update builds the table.
		refreshByHideRules = true;
	}

	/**
	 * Builds the sections in display order, attaches the listeners, then fills the table with
	 * update and sizes the scroll area with refresh.
	 */
	public Composite createPartControl(Composite parent, String sql,
			QueryRewriteZOSAnalysisInfo info, AnnotateInfo annotateInfo) {
		this.sql = sql;
		this.qrInfo = info;
		this.annotateInfo = annotateInfo;
		// The scrolled area stretches to fill the space; refresh gives it a minimum size, below
		// which scrollbars appear.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		// create main frame
		top = new Composite(sc, SWT.NONE);
		top.setLayout(new GridLayout());
		sc.setContent(top);

		listSection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		listFrame = new Composite(listSection, SWT.NONE);
		// create recommendation list frame
		createListFrame(listFrame);
		GUIUtil.createSection(listSection,
				OSCUIMessages.QATAB_RECOMMENDATION_LIST_SECTION_TITLE,
				listFrame);

		querySection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		Composite queryFrame = new Composite(querySection, SWT.NONE);
		createQueryFrame(queryFrame);
		GUIUtil.createSection(querySection,
				OSCUIMessages.QATAB_SQLTEXT_SECTION_TITLE, queryFrame);

		// create selected recommendation frame
		selectedSection = new Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		selectedFrame = new Composite(selectedSection, SWT.NONE);
		createSelectedFrame(selectedFrame);
		GUIUtil.createSection(selectedSection,
				OSCUIMessages.QATAB_SELECTED_RECOMMENDATION_SECTION_TITLE,
				selectedFrame);

		// set up listeners
		createListener();

		update();

		refresh();
		return sc;
	}

	/**
	 * Create frame for recommendation list
	 * 
	 * @param parent
	 */
	private void createListFrame(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		Composite listComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		listComposite.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		listComposite.setLayout(layout);

		description = GUIUtil.createLabel(listComposite,
				OSCUIMessages.QATAB_LIST_INTRO);

		recommendationTable = new Table(listComposite, SWT.SINGLE
				| SWT.BORDER | SWT.FULL_SELECTION);
		recommendationTable.setToolTipText("");
		recommendationTable.setHeaderVisible(true);

		data = new GridData(GridData.FILL_BOTH);
		// Keeps room for about six rows before the table has to scroll.
		data.heightHint = 6 * recommendationTable.getItemHeight();
		recommendationTable.setLayoutData(data);

		// Initial widths for the five columns; update may widen column 4 to fit the Suppress
		// button.
		ColumnPixelData[] columnLayouts = new ColumnPixelData[] {
				new ColumnPixelData(50), new ColumnPixelData(150),
				new ColumnPixelData(150), new ColumnPixelData(300),
				new ColumnPixelData(130) };
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(recommendationTable, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(columnLayouts[i].width);
		}

		GUIUtil.createSpacer(parent);
		GUIUtil.createSpacer(parent);
	}

	/**
	 * Create frame for current workload query.
	 * 
	 * @param parent
	 */
	private void createQueryFrame(Composite parent) {
		GUIUtil.createCommonContent(parent, "");

		sqlText = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
				| SWT.READ_ONLY | SWT.MULTI);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		// Scales the designed height by the screen ratio; on a screen 1280 pixels wide, rate is
		// 1.25 and the height is 125.
		data.heightHint = (int) (100 * rate);
		sqlText.setLayoutData(data);
		sqlText.setBackground(ImageEntry.getWhiteBackground());
	}

	/**
	 * Create frame for selected recommendation.
	 * 
	 * @param parent
	 */
	private void createSelectedFrame(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		Composite selectedComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		selectedComposite.setLayoutData(data);
		layout = new GridLayout();
		// Two columns: the two labels on one row, a spacer spanning both, then the message and
		// explanation boxes side by side.
		layout.numColumns = 2;
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 5;
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		selectedComposite.setLayout(layout);

		Label label = new Label(selectedComposite, SWT.LEFT);
		label.setText(OSCUIMessages.QATAB_MESSAGE_LABEL);
		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		label.setLayoutData(data);

		label = new Label(selectedComposite, SWT.LEFT);
		label.setText(OSCUIMessages.QATAB_EXPLANATION_LABEL);
		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		label.setLayoutData(data);

		GUIUtil.createSpacer(selectedComposite, 2);

		messageText = new Text(selectedComposite, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = (int) (150 * rate);
		data.widthHint = (int) (250 * rate);
		messageText.setLayoutData(data);
		messageText.setBackground(ImageEntry.getWhiteBackground());

		explanationText = new Text(selectedComposite, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = (int) (150 * rate);
		data.widthHint = (int) (250 * rate);
		explanationText.setLayoutData(data);
		explanationText.setBackground(ImageEntry.getWhiteBackground());
	}

	/**
	 * Add listener
	 */
	private void createListener() {
		recommendationTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectionChanged();
			}
		});
		// The row-height image is not tied to the table, so it is disposed here when the table
		// goes away.
		recommendationTable.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (rowImage != null) {
					rowImage.dispose();
					rowImage = null;
				}
			}
		});
	}

	/**
	 * Shows the message and explanation of the selected recommendation and
	 * highlights the lines of the query it refers to.
	 */
	protected void selectionChanged() {
		// An index of -1 means no row is selected, which is always the case right after update
		// calls removeAll.
		int index = recommendationTable.getSelectionIndex();
		if (index != -1) {
			QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) recommendationTable
					.getItem(index).getData();
			String msg = "";
			try {
				// If the message cannot be loaded, the box shows an empty string and the error is
				// logged only when logging or tracing is on.
				msg = ResourceReader.getResource(warning.getMessage());
			} catch (ResourceReaderException ex) {
				if (GUIUtil.isLogEnabled()
						|| GUIUtil.isTraceEnabled())

				{
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME,
							"selectionChanged",
							"Failed to load message for "
									+ warning.getMessage()
											.getResourceID());
				}
			}
			messageText.setText(msg);
			explanationText.setText(GUIUtil.getExplanation(warning
					.getExplanation().toString()));
			
			// showLineNumber is true only when annotation exists and at least one row had line
			// numbers, so start and end hold real offsets.
			if (showLineNumber) {
				show(warning.getLineNumbers());
			} else {
				sqlText.setSelection(0, 0); 
			}
		} else {
			messageText.setText(""); //$NON-NLS-1$
			explanationText.setText(""); //$NON-NLS-1$
			sqlText.setSelection(0, 0);
		}
		// Scrolls the query text so that the highlighted range, or its start, is visible.
		sqlText.showSelection();
	}

	/**
	 * Highlights the first run of consecutive lines after sorting the array in place. The values
	 * index start and end directly. For example, {5,3,4,8} sorts to {3,4,5,8}; the loop breaks at
	 * i=3, i becomes 2, and the selection runs from start[3] to end[5].
	 */
	private void show(int[] lines) {
		if (lines == null || lines.length <= 0) {
			sqlText.setSelection(0, 0);
			return;
		}
		Arrays.sort(lines);
		
		int min = lines[0];
		// extend the selection over the first run of consecutive lines
		int i = 1;
		for (; i < lines.length; i++) {  
			if (lines[i] == lines[i - 1] + 1) {
				continue;
			} else {
				break;
			}
		}  
		// The loop stops one past the last consecutive line, or at the array length, so stepping
		// back lands on the run's end.
		i--;
		
		int max = lines[i]; 
		
		sqlText.setSelection(start[min], end[max]);
		
	}

	/**
	 * Update the view with the latest warnings.
	 */
	public void update() {
		if (qrInfo == null) {
			return;
		}

		// Only a first call or a Suppress click rebuilds the table; the flag is cleared before the
		// rebuild, so the next call returns here unless something sets it again.
		if (refreshByHideRules == false) {
			return;
		}
		refreshByHideRules = false;

		// Loads the rules already switched off in the project parameters into the hidden set.
		initSupressSet();

		recommendationTable.removeAll();

		// Clears the offsets so a query with no annotation never keeps highlight positions from an
		// earlier build.
		start = new int[0];
		end = new int[0];

		if (qrInfo != null) {
			List list = new ArrayList();
			if (qrInfo.getQueryRewriteWarnings() != null) {
				QueryRewriteZOSWarningIterator iter = qrInfo
						.getQueryRewriteWarnings().iterator();
				if (iter != null) {
					while (iter.hasNext()) {
						list.add(iter.next());
					}
				}
			}

			// The description and section expansion depend on the count before suppressed rules
			// are filtered out.
			if (list.size() < 1) {
				description
						.setText(OSCUIMessages.QATAB_LIST_NORECOMMENDATION);
				selectedSection.setExpanded(false);
				querySection.setExpanded(false);
			} else {
				description.setText(OSCUIMessages.QATAB_LIST_INTRO);
				selectedSection.setExpanded(true);
				querySection.setExpanded(true);
			}
			((Composite) listSection.getClient()).layout();

			// Raw List used with a typed array, so toArray returns the right element type for the
			// cast.
			QueryRewriteZOSWarning[] input = (QueryRewriteZOSWarning[]) list
					.toArray(new QueryRewriteZOSWarning[list.size()]);

			input = this.filterSuppressRules(input);

			// Sorts by severity only, with HIGH first; Arrays.sort on objects is stable, so
			// warnings of equal severity keep their order.
			Arrays.sort(input, new Comparator() {
				public int compare(Object a, Object b) {
					QueryRewriteZOSWarning w1 = (QueryRewriteZOSWarning) a;
					QueryRewriteZOSWarning w2 = (QueryRewriteZOSWarning) b;
					int result = SingleQueryAdvisorTabBuilder.this.compare(
							w1.getWarningSeverity(), w2.getWarningSeverity());
					return result;
				}
			});
			
			// Disposes the previous rows' editors and buttons before new ones are created for the
			// new rows.
			clearOldControl();
			boolean hasLineNumber = false;
			// set new input for recommendation table
			for (int i = 0; i < input.length; i++) {
				QueryRewriteZOSWarning warning = input[i];
				TableItem item = new TableItem(recommendationTable, SWT.NONE);
				item.setData(warning);
				// Numbers follow the sorted order and start at 1.
				item.setText(0, String.valueOf(i + 1));
				item.setText(1,
						getDisplayedSeverity(warning.getWarningSeverity()));
				String lineNumbers = getDisplayedLineNumber(warning
						.getLineNumbers());
				// A null or empty line array yields "", so hasLineNumber becomes true only if some
				// warning has at least one line.
				if (!"".equals(lineNumbers)) {
					hasLineNumber = true;
				}
				item.setText(2, lineNumbers);

				String msg = "";
				try {
					msg = ResourceReader.getResource(warning.getMessage());
				} catch (ResourceReaderException ex) {
					if (GUIUtil.isLogEnabled()
							|| GUIUtil.isTraceEnabled())

					{
						GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "update",
								"Failed to load message for "
										+ warning
												.getMessage()
												.getResourceID());
					}
				}
				item.setText(3, msg);

				// Each row gets its own editor that places a Suppress button in column 4, and the
				// column widens to the larger of its current width and the button's preferred
				// width.
				TableEditor editor = new TableEditor(recommendationTable);
				editorList.add(editor);
				Button button = GUIUtil.createButton(recommendationTable, "",
						SWT.NONE);
				buttonList.add(button);
				button.setText(OSCUIMessages.QATAB_SUPPRESS);
				editor.grabHorizontal = true;
				editor.grabVertical = true;
				int buttonWidth = GUIUtil.getButtonWidthHint(button);
				buttonWidth = Math
						.max(recommendationTable.getColumn(4).getWidth(),
								buttonWidth);
				recommendationTable.getColumn(4).setWidth(buttonWidth);
				editor.horizontalAlignment = SWT.LEFT;
				editor.setEditor(button, item, 4);

				// Shows the confirmation dialog, finds the index of the warning's rule among the
				// rule constants, turns off its click flag and sets the rule to "NO" in both the
				// preference store and the project parameters, hides the rule and rebuilds the
				// table.
				button.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						IPreferenceStore store = PrefUIPlugin.getDefault()
								.getPreferenceStore();
						Properties props = projectModel.getWqaParameter();
						// The dialog's return value is not used; the steps below run after it
						// closes.
						showWarningDialog(store);
						if (warning.getRuleName() != null) {
							for (int j = 0; j < PrefConstants.WORKLOAD_QUERY_REWRITE_RULES.length; j++) {
								String rule = PrefConstants.QUERY_REWRITE_RULES[j];
								if (rule.equals(warning.getRuleName())) {
									store.setValue(
											PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[j],
											"false");
									store.setValue(
											PrefConstants.QUERY_REWRITE_RULES[j],
											"NO");
									props.put(
											PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[j],
											"false");
									props.put(
											PrefConstants.QUERY_REWRITE_RULES[j],
											"NO");

									// hide this rule id
									suppressRuleNameSet
											.add(warning.getRuleName());

									refreshByHideRules = true;
									update();
									break;
								}
							}
							// Plugin preferences are saved whenever the rule name is non-null,
							// even if no constant matched it.
							DSOEPlugin.getDefault().savePluginPreferences();
							return;
						}
					}
				});
			}
			

			// Frees the previous row-height image before a new one is made, or when the table is
			// now empty.
			if (rowImage != null) {
				rowImage.dispose();
				rowImage = null;
			}
			if (input.length > 0) {
				// a blank image on the first row enlarges the row height to fit the buttons
				int rowHeight = (int) Math.floor(recommendationTable.getFont().getFontData()[0].getHeight() * 2) + 4;
			    rowImage = new Image(Display.getDefault(), 1, rowHeight); 
				recommendationTable.getItem(0).setImage(rowImage);
			}
			
			if (annotateInfo != null && hasLineNumber) {
				showLineNumber = true;
			} else {
				showLineNumber = false;
			}
			if (annotateInfo != null) {
				StringBuffer buffer = new StringBuffer();

				// Joins the annotated lines with Text.DELIMITER and notes each line's offsets.
				// With "SELECT *" and "FROM T" and a one-character delimiter, start and end are
				// [0,9] and [8,15].
				list = annotateInfo.getSQLWithAnnotation(QueryStage.PRETRANS);

				// remember the text offsets of each line for highlighting
				start = new int[list.size()];
				end = new int[list.size()];
				Iterator iterator = list.iterator();
				int i =0;
				while (iterator.hasNext()) {
					AnnotateLineValue lValue = (AnnotateLineValue) iterator.next();
					if (i > 0) {
						buffer.append(Text.DELIMITER);
					}
					start[i] = buffer.length();
					String str = lValue.getText();
					buffer.append(str);
					end[i] = buffer.length();
					i++;
					
				}
				this.sqlText.setText(buffer.toString());
			} else {
				// Without annotation the raw SQL is shown; start and end stay empty and
				// showLineNumber is false, so show is never reached.
				this.sqlText.setText(sql);
			}
		}
		
		// Lays the editors out again so that each button lines up with its newly created row.
		Iterator iterator = editorList.iterator();
		while (iterator.hasNext()) {
			TableEditor tableEditor = (TableEditor) iterator.next();
			tableEditor.layout();
		}
		
		// The table was just cleared, so this empties the message boxes and resets the query
		// selection.
		selectionChanged();
	}

	private void initSupressSet() {
		Properties props = this.projectModel.getWqaParameter();
		for (int i = 0; i < PrefConstants.QUERY_REWRITE_RULES.length; i++) {
			// The comparison ignores case, and a missing parameter gives null, which never matches
			// "NO".
			if ("NO".equalsIgnoreCase((String) props
					.get(PrefConstants.QUERY_REWRITE_RULES[i]))) {
				suppressRuleNameSet.add(PrefConstants.QUERY_REWRITE_RULES[i]);
			}
		}
	}

	/**
	 * Returns, in their original order, the warnings whose rule name is not hidden; a warning with
	 * a null rule name is kept, since the shown code never adds null to the set.
	 */
	public QueryRewriteZOSWarning[] filterSuppressRules(
			QueryRewriteZOSWarning[] input) {
		List queryRewriteWarningList = new ArrayList();
		for (int i = 0; i < input.length; i++) {
			if (!suppressRuleNameSet.contains(input[i].getRuleName())) {
				queryRewriteWarningList.add(input[i]);
			}
		}

		return (QueryRewriteZOSWarning[]) queryRewriteWarningList
				.toArray(new QueryRewriteZOSWarning[queryRewriteWarningList
						.size()]);

	}

	private void showWarningDialog(IPreferenceStore store) {
		// The dialog is skipped once the boolean preference "qa.not.show.again" is true; the same
		// key is handed to the dialog.
		if (!store.getBoolean("qa.not.show.again")) {
			DoNotShowMessageDialog dlg = new DoNotShowMessageDialog(top
					.getShell(), OSCUIMessages.DIALOG_COMFIRM,
					OSCUIMessages.QATAB_SUPPRESS_DIALOG_WARNING);
			dlg.setNotShowPreferenceKey("qa.not.show.again");
			dlg.open();
		}
	}

	/**
	 * Disposes all editors, then all buttons, and empties both lists so they hold only the rows
	 * built next.
	 */
	private void clearOldControl() {
		Iterator iterator = editorList.iterator();
		while (iterator.hasNext()) {
			TableEditor tableEditor = (TableEditor) iterator.next();
			tableEditor.dispose();
		}
		editorList.clear();

		Iterator buttonIterator = buttonList.iterator();
		while (buttonIterator.hasNext()) {
			Button button = (Button) buttonIterator.next();
			button.dispose();
		}
		buttonList.clear();
	}

	private int compare(QueryRewriteZOSWarningSeverity a,
			QueryRewriteZOSWarningSeverity b) {
		if (a == b)
			return 0;
		// HIGH sorts before anything else and LOW after anything else. For example, MEDIUM against
		// HIGH returns 1, so HIGH comes first, and MEDIUM against LOW returns -1.
		if (a == QueryRewriteZOSWarningSeverity.HIGH
				|| b == QueryRewriteZOSWarningSeverity.LOW)
			return -1;
		else
			return 1;
	}

	/**
	 * Get displayed severity
	 * 
	 * @param severity
	 * @return Localized severity
	 */
	private String getDisplayedSeverity(QueryRewriteZOSWarningSeverity severity) {
		if (severity == QueryRewriteZOSWarningSeverity.HIGH)
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_HIGH;
		if (severity == QueryRewriteZOSWarningSeverity.MEDIUM)
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_MEDIUM;
		if (severity == QueryRewriteZOSWarningSeverity.LOW)
			return OSCUIMessages.QUERY_ADVISOR_SEVERITY_LOW;
		// Any severity other than the three known ones shows as its toString text.
		return severity.toString();
	}

	/**
	 * Get displayed line numbers that are separated by ",".
	 * 
	 * @param lineNumbers
	 * @return line numbers
	 */
	private String getDisplayedLineNumber(int[] lineNumbers) {
		// line is starting from 1, not 0
		if (lineNumbers == null)
			return ""; //$NON-NLS-1$
		// Joins the zero-based indexes as one-based numbers, for example {0,2} becomes "1,3"; an
		// empty array gives "".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lineNumbers.length; i++) {
			if (i > 0)
				buffer.append(","); //$NON-NLS-1$
			buffer.append(String.valueOf(lineNumbers[i] + 1));
		}
		return buffer.toString();
	}

	public void refresh() {
		// Sets the minimum scroll size to 741 design pixels scaled by rate, and to the content's
		// preferred height, so scrollbars appear when the view is smaller than that.
		sc.setMinSize(new Point((int) (741 * rate), top.computeSize(-1, -1).y));
	}
}
