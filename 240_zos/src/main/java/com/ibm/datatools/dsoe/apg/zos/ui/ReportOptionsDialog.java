/*
 * Builds a dialog where the user picks report formats (HTML and text), the query blocks to
 * include, a tree of report detail options, an attribute view and an output directory, then hands
 * the choices back as a Properties map. createDialogArea and createButtonsForButtonBar build the
 * widgets; initDialog then fills the view combo and query-block table from the document and
 * applies saved defaults from the callback. Every check change in the option tree goes through
 * stateChanged, which pushes the new state down to descendants and recomputes checked and grayed
 * states up through the ancestors. checkStatus keeps the generate button enabled only while at
 * least one format and one query block are chosen. collectSelection turns the widgets into YES/NO
 * entries keyed by option id, and restore, save-as-default and generate all share that format.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGReportGenerationUtility;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DocumentImpl;
import com.ibm.datatools.dsoe.apg.zos.report.ReportOptionInfo;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;
import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class ReportOptionsDialog extends APGBaseDialog
{
	Shell dialogShell;

	APGProperties properties;

	CCombo attributeViewCombo;

	DirectoryFieldEditor path;

	Table queryBlockTable;

	Button generateHtmlReport;

	Button generateTextReport;

	Button selectAllButton;

	Button clearAllButton;

	Button cancelButton;

	Button restoreButton;

	Button save_asButton;

	private Button selectAll;

	private Button clearAll;

	private Group apgGroup;

	/**
	 * Source of the attribute view types and query blocks read by initData; when null, the combo
	 * and the query-block table stay empty.
	 */
	APGDocument document;

	private ReportOptionInfo reportOptionInfo;

	Text reportFileName;

	/**
	 * Becomes true only when the generate button collects a valid selection and closes the dialog;
	 * cancel and an invalid path leave it false.
	 */
	private boolean isToGenerateReport = false;

	/**
	 * Full selection, including QUERYBLOCKS, taken by the generate button after the callback got
	 * its trimmed copy; stays null until a generate succeeds.
	 */
	private Properties reportProperties = null;

	/**
	 * Text of the attribute view combo, captured only when generate is pressed; null before that.
	 */
	private String viewType = null;

	/**
	 * Optional; when null, the restore and save-as-default buttons are disabled, no defaults are
	 * loaded, and generate skips the apply step.
	 */
	private ICallback callback = null;

	private Tree tree;

	private CheckboxTreeViewer tv;

	/**
	 * Shared by the tree viewer and the check-propagation helpers, which walk parents and children
	 * through it.
	 */
	private ReportOptionContentProvider fTreeContentProvider;

	/**
	 * Every Option made by createOption, headers and leaves alike, in creation order. Bulk loops
	 * skip entries with a null id, which are the group headers; the attribute explanation root is
	 * the one root that has an id.
	 */
	private List reportOptions = new ArrayList();

	public ReportOptionsDialog(APGProperties properties, APGDocument document,
			ICallback callback)
	{
		super(properties.getSTStrings().getString("REPORT_OPTIONS_DIALOG_TILE"));

		this.properties = properties;
		this.document = document;
		this.callback = callback;
		// Window.setDefaultImage is static, so the image applies to JFace windows opened after
		// this point, not only to this dialog.
		Window.setDefaultImage(ImageManager.createImage("dvnpaste.gif"));
	}

	/**
	 * Lays out a five-column grid: the intro spans all five; the format label takes two columns
	 * and each checkbox three; the option group takes the first three columns of its row and the
	 * view and query-block panel the last two; the path row and the separator span all five.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite mainPanel = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.numColumns = 5;
		layout.makeColumnsEqualWidth = false;

		layout.marginHeight = 10;
		mainPanel.setLayout(layout);

		Label label = new Label(mainPanel, SWT.LEFT);
		label.setText(this.getMessage("REPORT_OPTIONS_DIALOG_INTRO"));

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 5;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);

		label = new Label(mainPanel, SWT.LEFT);
		label.setText(this.getMessage("REPORT_OPTIONS_DIALOG_REPORT_FORMAT")
				+ ": ");
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);

		generateHtmlReport = new Button(mainPanel, SWT.CHECK);
		generateHtmlReport
				.setText(this
						.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_HTML_REPORT_CHECKBOX"));
		generateHtmlReport
				.setToolTipText(this
						.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_HTML_REPORT_CHECKBOX_TOOLTIP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 3;
		gd.verticalSpan = 1;
		generateHtmlReport.setLayoutData(gd);
		// Toggling a format re-runs checkStatus so the generate button follows the format choice
		// at once.
		generateHtmlReport.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				checkStatus();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});

		
		// Empty two-column label that fills the label cell of the second row, so the text-report
		// checkbox lines up under the HTML checkbox.
		label = new Label(mainPanel, SWT.LEFT);
		label.setText("");
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);
		generateTextReport = new Button(mainPanel, SWT.CHECK);
		generateTextReport
				.setText(this
						.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_TEXT_REPORT_CHECKBOX"));
		generateTextReport.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_TEXT_REPORT_CHECKBOX_TOOLTIP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 3;
		gd.verticalSpan = 1;
		generateTextReport.setLayoutData(gd);
		generateTextReport.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				checkStatus();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});

		// APG Group
		apgGroup = new Group(mainPanel, SWT.NONE);
		apgGroup.setText(this
				.getMessage("REPORT_OPTIONS_DIALOG_REPORT_OPTIONS_GROUP_TITLE"));
		apgGroup.setLayout(new GridLayout());

		apgGroup.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_REPORT_OPTIONS_GROUP_TOOLTIP"));

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 3;
		apgGroup.setLayoutData(gd);

		createCheckboxTreeViewer(apgGroup);

		createLeftPanel(mainPanel);

		// Path
		Composite pathComposite = new Composite(mainPanel, SWT.NONE);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 5;
		gd.verticalSpan = 1;
		pathComposite.setLayoutData(gd);

		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 3;
		pathComposite.setLayout(layout);

		// The default directory starts from the install path; a null value is treated as an empty
		// string before trimming.
		String initialPath = DSOEConstants.INSTALL_PATH;
		String temp = initialPath;

		// remove all trailing slashes
		temp = (temp == null) ? "" : temp;
		// Strips every trailing backslash or slash, for example "C:\tools\\" becomes "C:\tools"; a
		// value made only of slashes ends up empty.
		while (temp.length() > 0
				&& (temp.substring(temp.length() - 1).equals("\\") || temp
						.substring(temp.length() - 1).equals("/")))
		{

			temp = temp.substring(0, temp.length() - 1);
		}

		path = new DirectoryFieldEditor("InitialPath", this
				.getMessage("REPORT_OPTIONS_DIALOG_SELECT_REPORT_FILE_PATH"),
				pathComposite);
		// An empty directory is disallowed, and collectSelection refuses to build a selection
		// unless path.isValid() holds.
		path.setEmptyStringAllowed(false);
		path.setStringValue(temp);
		path.getTextControl(pathComposite).setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_SELECT_REPORT_FILE_PATH_TOOLTIP"));

		Label separator = new Label(mainPanel, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 5;
		gd.verticalSpan = 1;
		separator.setLayoutData(gd);

		return mainPanel;
	}

	/**
	 * Puts the option tree into a four-column grid, the tree spanning three equal columns and the
	 * select/clear buttons the fourth. Eight roots are built: seven group headers with a null id
	 * whose leaf children carry the ids used as property keys, and one attribute-explanation root
	 * that has its own id and no children.
	 */
	private void createCheckboxTreeViewer(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);

		tree = new Tree(composite, SWT.CHECK | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalSpan = 3;
		tree.setLayoutData(data);
		tv = new CheckboxTreeViewer(tree);
		// Hash lookup lets the viewer find tree items directly from the Option objects passed to
		// setChecked and setGrayed.
		tv.setUseHashlookup(true);
		fTreeContentProvider = new ReportOptionContentProvider();
		tv.setContentProvider(fTreeContentProvider);

		tv.setLabelProvider(new ReportOptionLabelProvider());
		// Every user click goes through stateChanged, so children follow a clicked header and
		// ancestors are rechecked or grayed.
		tv.addCheckStateListener(new ICheckStateListener()
		{
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				stateChanged(event.getElement(), event.getChecked());
			}
		});

		// A null parent makes a root, and a null id marks it as a header whose state is derived
		// and never written to the properties.
		Option table = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_TITLE"),
				null);
		createOption(
				table,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_COLUMNS_CHECKBOX"),
				"Columns");
		createOption(
				table,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_INDEXES_CHECKBOX"),
				"Indexes");
		createOption(
				table,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_TABLE_SPACE_CHECKBOX"),
				"Tablespace");
		createOption(
				table,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_TABLE_PARTITIONS_CHECKBOX"),
				"Table_Partitions");
		createOption(
				table,
				this.getMessage("REPORT_OPTIONS_DIALOG_TABLEGROUP_COL_GROUP_CHECKBOX"),
				"ColGroup");

		Option index = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_INDEXGROUP_TITLE"),
				null);
		createOption(
				index,
				this.getMessage("REPORT_OPTIONS_DIALOG_INDEXGROUP_INDEX_KEYS_CHECKBOX"),
				"Indexkeys");
		createOption(
				index,
				this.getMessage("REPORT_OPTIONS_DIALOG_INDEXGROUP_TABLE_CHECKBOX"),
				"Table");

		Option column = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_COLUMNGROUP_TITLE"),
				null);
		createOption(
				column,
				this.getMessage("REPORT_OPTIONS_DIALOG_COLUMNGROUP_COLUMN_DISTRIBUTION_CHECKBOX"),
				"Coldist");

		Option operator = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_TITLE"),
				null);
		createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_STAGE1_PREDICATES_CHECKBOX"),
				"Stage1_Predicates");
		createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_STAGE2_PREDICATES_CHECKBOX"),
				"Stage2_Predicates");
		createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_MACHING_PREDICATES_CHECKBOX"),
				"Matching_Predicates");
		createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_SCREENING_PREDICATES_CHECKBOX"),
				"Screening_Predicates");
		createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_JOIN_PREDICATES_CHECKBOX"),
				"Join_Predicates");
        createOption(
				operator,
				this.getMessage("REPORT_OPTIONS_DIALOG_OPERATORGROUP_AFTERJOIN_PREDICATES_CHECKBOX"),
				"Afterjoin_Predicates");

		Option sort = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_SORTGROUP_TITLE"), null);
		createOption(
				sort,
				this.getMessage("REPORT_OPTIONS_DIALOG_SORTGROUP_SORTKEYS_CHECKBOX"),
				"Sortkeys");

		Option para = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_PARALLELPARTITIONGROUP_TITLE"),
				null);
		createOption(
				para,
				this.getMessage("REPORT_OPTIONS_DIALOG_PARALLELPARTITIONGROUP_TASKS_CHECKBOX"),
				"Parallel_Tasks");

		Option paraTask = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_PARALLELTASKSGROUP_TITLE"),
				null);
		createOption(
				paraTask,
				this.getMessage("REPORT_OPTIONS_DIALOG_PARALLELTASKSGROUP_MULTIKEYS_CHECKBOX"),
				"Parallel_Task_Multikeys");
		
		Option attr = createOption(
				null,
				this.getMessage("REPORT_OPTIONS_DIALOG_INCLUDE_EXPLAINATION_OF_ATTRIBUTE_CHECKBOX"),
				"SHOWATTREXPLAIN");
		

		// The array order fixes the order of the roots, since getElements returns the input array
		// unchanged.
		tv.setInput(new Option[] { table, index, column, operator, sort, para,paraTask,attr});

		this.createReportOptionsPanelButtons(composite);
	}

	
	/**
	 * These in-panel buttons change only the option tree; the button-bar select/clear versions
	 * also set the format checkboxes and query-block rows and call checkStatus.
	 */
	private void createReportOptionsPanelButtons(Composite parent)
	{
		Composite buttons = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = false;
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		buttons.setLayout(layout);
		selectAll = createButton(
				buttons,
				this.getMessage("REPORT_OPTIONS_DIALOG_SELECT_ALL_BUTTON"));

		selectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Only options with ids are set; each stateChanged call then recomputes the header
				// above it, so headers end fully checked or cleared.
				for (int i = 0; i < reportOptions.size(); i++)
				{
					Option option = (Option) reportOptions.get(i);
					if (option.getId() != null)
					{
						tv.setChecked(option, true);
						stateChanged(option, true);
					}
				}

			}
		});
		selectAll.setToolTipText(this.getMessage("REPORT_OPTIONS_DIALOG_SELECT_ALL_BUTTON_TOOLTIP"));
		
		clearAll = createButton(
				buttons,
				this.getMessage("REPORT_OPTIONS_DIALOG_CLEAR_ALL_BUTTON"));
		clearAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				for (int i = 0; i < reportOptions.size(); i++)
				{
					Option option = (Option) reportOptions.get(i);
					if (option.getId() != null)
					{
						tv.setChecked(option, false);
						stateChanged(option, false);
					}
				}

			}
		});
		clearAll.setToolTipText(this.getMessage("REPORT_OPTIONS_DIALOG_CLEAR_ALL_BUTTON_TOOLTIP"));
		
	}

	/**
	 * Push buttons share the same width rule as the three-argument overload.
	 */
	private static Button createButton(Composite parent, String label)
	{
		return createButton(parent, label, SWT.PUSH);
	}

	private static Button createButton(Composite parent, String label, int style)
	{
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = getButtonWidthHint(button);
		button.setLayoutData(data);
		return button;
	}

	/**
	 * Width is the larger of 61 dialog units in the dialog font and the button's own preferred
	 * width, so long labels are never clipped and short ones keep a common minimum.
	 */
	private static int getButtonWidthHint(Button button)
	{
		// The dialog font is set before measuring so the width is computed in the font the button
		// will show, replacing the parent font set in createButton.
		button.setFont(JFaceResources.getDialogFont());
		int widthHint = Dialog.convertHorizontalDLUsToPixels(
				getFontMetrics(button), 61);
		return Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT,
				true).x);
	}

	private static FontMetrics getFontMetrics(Control control)
	{
		// A GC holds a native resource, so it is disposed as soon as the metrics are read.
		GC gc = new GC(control);
		gc.setFont(control.getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
		return fontMetrics;
	}

	/**
	 * Registers the option in reportOptions so the bulk loops, restore and collectSelection see
	 * it; the Option constructor links it to its parent.
	 */
	private Option createOption(Option parent, String name, String id)
	{
		Option option = new Option(parent, name, id);
		reportOptions.add(option);
		return option;
	}

	/**
	 * Applies a change in two passes: setTreeChecked sets the element and its whole subtree, then
	 * updateHierarchy recomputes each ancestor from its children. Example: checking Columns under
	 * the table group leaves the other four table leaves unchecked, so the table header becomes
	 * checked and grayed.
	 */
	private void stateChanged(Object element, boolean checked)
	{
		setTreeChecked(element, checked);
		updateHierarchy(fTreeContentProvider.getParent(element));
	}

	private void setTreeChecked(Object treeElement, boolean state)
	{
		tv.setChecked(treeElement, state);
		// A subtree set to one state is uniform, so any gray left over from an earlier partial
		// state is cleared.
		tv.setGrayed(treeElement, false);

		Object[] children = fTreeContentProvider.getChildren(treeElement);
		for (int i = 0; i < children.length; i++)
		{
			setTreeChecked(children[i], state);
		}
	}

	/**
	 * True when the element or any descendant is checked, meaning the parent should show at least
	 * a partial check.
	 */
	private boolean isTreeGrayChecked(Object root)
	{
		// checked?
		if (tv.getChecked(root))
			return true;

		// check down
		Object[] children = fTreeContentProvider.getChildren(root);
		for (int i = 0; i < children.length; i++)
		{
			if (isTreeGrayChecked(children[i]))
				return true;
		}
		return false;
	}

	/**
	 * True only when the element and every descendant are checked; a checked leaf with no children
	 * counts as fully checked.
	 */
	private boolean isTreeWhiteChecked(Object root)
	{
		// not checked?
		if (!tv.getChecked(root))
			return false;

		// check down
		Object[] children = fTreeContentProvider.getChildren(root);
		for (int i = 0; i < children.length; i++)
		{
			if (!isTreeWhiteChecked(children[i]))
				return false;
		}
		return true;
	}

	/**
	 * Walks from the given node up to a root; a null parent ends the walk. A node is checked when
	 * any child subtree has a check, and grayed unless every child subtree is fully checked.
	 * Example with five children: two checked gives checked and grayed, all five gives checked and
	 * not grayed, none gives unchecked and not grayed. Only parents reach here, so the children
	 * array is never empty.
	 */
	private void updateHierarchy(Object treeElement)
	{
		if (treeElement == null)
			return;

		Object[] children = fTreeContentProvider.getChildren(treeElement);
		boolean whiteChecked = true;
		for (int i = 0; i < children.length; i++)
		{
			if (!isTreeWhiteChecked(children[i]))
			{
				whiteChecked = false;
				break;
			}
		}
		boolean grayChecked = false;
		for (int i = 0; i < children.length; i++)
		{
			if (isTreeGrayChecked(children[i]))
			{
				grayChecked = true;
				break;
			}
		}

		tv.setChecked(treeElement, whiteChecked || grayChecked);

		if (whiteChecked)
		{
			tv.setGrayed(treeElement, false);
		}
		else
		{
			tv.setGrayed(treeElement, grayChecked);
		}

		updateHierarchy(fTreeContentProvider.getParent(treeElement));
	}

	/**
	 * Fills the combo with the document's attribute view types, selecting the first one, and adds
	 * one query-block table row per non-null diagram in list order. With no document, both stay
	 * empty.
	 */
	private void initData()
	{
		if (document != null)
		{
			String[] attriViewTypes = document.getAttrViewTypes();
			if (attriViewTypes != null)
			{
				for (int i = 0; i < attriViewTypes.length; i++)
				{
					attributeViewCombo.add(attriViewTypes[i]);
				}

				if (attriViewTypes.length > 0)
				{
					attributeViewCombo.select(0);// select the first default
				}
			}

			// The document is cast to DocumentImpl, so the utility receives the concrete model
			// type.
			List blocks = APGReportGenerationUtility
					.getAllQueryBlocksForReport((DocumentImpl) document);

			for (int i = 0; blocks != null && i < blocks.size(); i++)
			{
				DiagramImpl diagram = (DiagramImpl) blocks.get(i);
				if (diagram != null)
				{
					String blockName = diagram.getDiagramName();
					TableItem queryBlockItem = new TableItem(queryBlockTable,
							0);
					// String concatenation turns a null block name into the text "null" instead of
					// passing null to setText.
					queryBlockItem.setText(0, "" + blockName);
				}
			}

		}

	}

	/**
	 * Checks both formats, every query-block row and every option with an id. checkStatus is
	 * called directly because setting selection or check state from code does not fire the
	 * listeners that normally call it.
	 */
	private void selectAll()
	{
		generateHtmlReport.setSelection(true);
		generateTextReport.setSelection(true);
		TableItem items[] = queryBlockTable.getItems();
		for (int i = 0; items != null && i < items.length; i++)
		{
			TableItem item = items[i];
			item.setChecked(true);
		}
		for (int i = 0; i < reportOptions.size(); i++)
		{
			Option option = (Option) reportOptions.get(i);
			if (option.getId() != null)
			{
				tv.setChecked(option, true);
				stateChanged(option, true);
			}
		}

		checkStatus();
	}

	/**
	 * Mirror of selectAll that unchecks everything, which always leaves the generate button
	 * disabled.
	 */
	private void clearAll()
	{
		generateHtmlReport.setSelection(false);
		generateTextReport.setSelection(false);
		TableItem items[] = queryBlockTable.getItems();
		for (int i = 0; items != null && i < items.length; i++)
		{
			TableItem item = items[i];
			item.setChecked(false);
		}
		for (int i = 0; i < reportOptions.size(); i++)
		{
			Option option = (Option) reportOptions.get(i);
			if (option.getId() != null)
			{
				tv.setChecked(option, false);
				stateChanged(option, false);
			}
		}
		checkStatus();

	}

	/**
	 * Two-column panel: the view label and its read-only combo on the first row, then a group
	 * spanning both columns that holds the checkable query-block table.
	 */
	private void createLeftPanel(Composite mainPanel)
	{
		Composite panel = new Composite(mainPanel, SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = 2;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		panel.setLayoutData(gd);

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		layout.horizontalSpacing = 6;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		panel.setLayout(layout);

		Label label = new Label(panel, SWT.NONE);
		label.setText(this.getMessage("REPORT_OPTIONS_DIALOG_SELECT_REPORT_VIEW"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		attributeViewCombo = new CCombo(panel, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);
		attributeViewCombo.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_SELECT_REPORT_VIEW_TOOPTIP"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		attributeViewCombo.setLayoutData(gd);

		Group queryBlockGroup = new Group(panel, SWT.FLAT);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		queryBlockGroup.setLayoutData(gd);
		queryBlockGroup
				.setText(this
						.getMessage("REPORT_OPTIONS_DIALOG_SELECT_QUERY_BLOCK_GROUP_TITLE"));

		GridLayout queryBlockLayout = new GridLayout();
		queryBlockLayout.numColumns = 1;
		queryBlockLayout.makeColumnsEqualWidth = true;
		queryBlockLayout.horizontalSpacing = 0;
		queryBlockLayout.marginWidth = 10;
		queryBlockLayout.marginHeight = 10;
		queryBlockGroup.setLayout(queryBlockLayout);

		queryBlockTable = new Table(queryBlockGroup, SWT.CHECK | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FLAT);
		queryBlockTable
				.setToolTipText(this
						.getMessage("REPORT_OPTIONS_DIALOG_SELECT_QUERY_BLOCK_GROUP_TITLE_TOOLTIP"));
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		queryBlockTable.setLayoutData(gd);

		// Matches the label background so the table blends into the panel.
		queryBlockTable.setBackground(label.getBackground());
		// On a check-style table a Selection event also fires when a row's checkbox is toggled, so
		// checkStatus re-evaluates on every row check change.
		queryBlockTable.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				checkStatus();
			}
		});
	}

	/**
	 * A missing key gives an empty string, because SWT setText and setToolTipText callers here
	 * must never receive null.
	 */
	private String getMessage(String key)
	{
		String message = this.properties.getSTStrings().getString(key);
		return message == null ? "" : message;
	}

	/**
	 * Restores saved settings: each format and each option with an id is checked only when its
	 * value equals YES, ignoring case; any other value or a missing key unchecks it. Options go
	 * through stateChanged so headers follow. The path is replaced only when REPORTFILEPATH is
	 * present; query blocks and the view are not restored. A null map changes nothing.
	 */
	private void initGUIFromRestoredProperties(Properties properties)
	{
		if (properties == null)
		{
			return;
		}

		String propValue = null;
		propValue = (String) properties.get("GETACCESSPATHHTMLREPORT");
		if (propValue != null && propValue.equalsIgnoreCase("YES"))
		{
			generateHtmlReport.setSelection(true);
		}
		else
		{
			generateHtmlReport.setSelection(false);
		}

		propValue = (String) properties.get("GETACCESSPATHTEXTREPORT");
		if (propValue != null && propValue.equalsIgnoreCase("YES"))
		{
			generateTextReport.setSelection(true);
		}
		else
		{
			generateTextReport.setSelection(false);
		}

		for (int i = 0; i < reportOptions.size(); i++)
		{
			Option option = (Option) reportOptions.get(i);
			if (option.getId() != null)
			{
				propValue = (String) properties.get(option.getId());
				boolean checked = false;
				if (propValue != null && propValue.equalsIgnoreCase("YES"))
					checked = true;
				else
					checked = false;
				tv.setChecked(option, checked);
				stateChanged(option, checked);
			}
		}

		propValue = null;
		propValue = (String) properties.get("REPORTFILEPATH");
		if (propValue != null)
		{
			String initialPath = propValue;
			String temp = initialPath;

			// remove all trailing slashes
			while (temp.length() > 0
					&& (temp.substring(temp.length() - 1).equals("\\") || temp
							.substring(temp.length() - 1).equals("/")))
			{

				// Same trailing-slash trimming as the initial path, so a saved "D:/out/" shows as
				// "D:/out".
				temp = temp.substring(0, temp.length() - 1);
			}
			path.setStringValue(temp);
		}
		checkStatus();
	}

	/**
	 * Returns null after showing an error dialog when the directory is not valid. Otherwise it
	 * returns REPORTFILEPATH, the two format flags, QUERYBLOCKS and a YES/NO entry for every
	 * option id, the last read straight from the tree's check state.
	 */
	public Properties collectSelection()
	{

		Properties descriptorSelectionList = new Properties();
		if (path.isValid())
		{
			descriptorSelectionList.put("REPORTFILEPATH", path.getStringValue());

			if (generateHtmlReport.getSelection())
				descriptorSelectionList.put("GETACCESSPATHHTMLREPORT", "YES");
			else
				descriptorSelectionList.put("GETACCESSPATHHTMLREPORT", "NO");

			if (generateTextReport.getSelection())
				descriptorSelectionList.put("GETACCESSPATHTEXTREPORT", "YES");
			else
				descriptorSelectionList.put("GETACCESSPATHTEXTREPORT", "NO");

			TableItem queryBlockItems[] = queryBlockTable.getItems();

			// Checked rows are listed by 1-based position, joined with colons: rows 0 and 2
			// checked give "1:3", and no checked row gives an empty string.
			String queryblockSelectionStr = "";
			for (int i = 0; queryBlockItems != null && i < queryBlockItems.length; i++)
			{
				TableItem queryBlockItem = queryBlockItems[i];

				if (queryBlockItem.getChecked())
				{
					if (queryblockSelectionStr.equals(""))
					{
						// The right side i + 1 is added as a number before concatenation, so row 0
						// becomes "1".
						queryblockSelectionStr += i + 1;
					}
					else
					{
						queryblockSelectionStr += ":" + (i + 1);
					}
				}
			}
			descriptorSelectionList.put("QUERYBLOCKS", queryblockSelectionStr);

			for (int i = 0; i < reportOptions.size(); i++)
			{
				Option option = (Option) reportOptions.get(i);
				if (option.getId() != null)
				{
					// Only leaves and the attribute root have ids, so the value is the user's own
					// check and never a derived header state.
					boolean isChecked = tv.getChecked(option);
					String value = "NO";
					if (isChecked)
					{
						value = "YES";
					}
					descriptorSelectionList.put(option.getId(), value);
				}
			}

			String viewType = attributeViewCombo.getText();
			if (viewType == null)
			{
				viewType = "";
			}

			return descriptorSelectionList;
		}
		else
		{

			GraphPrintDialog
					.showErrorMessageDialog(
							this.getParentShell(),
							this.getMessage("REPORT_OPTIONS_DIALOG_INVALID_REPORT_FILE_PATH_ERROR_MESSAGEBOX_TITLE"),
							this.getMessage("REPORT_OPTIONS_DIALOG_INVALID_REPORT_FILE_PATH_ERROR_MESSAGE"));
		}
		return null;

	}

	public String getViewType()
	{
		return viewType;
	}

	public ReportOptionInfo getReportOptionInfo()
	{
		return reportOptionInfo;
	}

	protected void buttonPressed(int buttonId)
	{
		super.buttonPressed(buttonId);

	}

	/**
	 * Adds, after the base buttons, restore defaults, save as default, select all, clear all,
	 * generate (kept in the inherited okButton) and cancel.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		restoreButton = this.createButton(parent, 10004,
				this.getMessage("RESTORE_DEFAULTS"), true);
		restoreButton.setToolTipText(this
				.getMessage("RESTORE_DEFAULTS_TOOLTIP"));
		restoreButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{

				try
				{

					if (callback != null)
					{
						// Replaces the current choices with the callback's restored defaults; any
						// failure is printed and the dialog stays open unchanged.
						Properties properties = callback.restore();
						initGUIFromRestoredProperties(properties);
					}

				}
				catch (Throwable er)
				{
					er.printStackTrace();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});
		save_asButton = this.createButton(parent, 10004,
				this.getMessage("SAVE_AS_DEFAULT"), true);
		save_asButton.setToolTipText(this
				.getMessage("SAVE_AS_DEFAULT_TOOLTIP"));
		save_asButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				try
				{

					if (callback != null)
					{
						// Query-block picks and the view type are removed before saving, since
						// both depend on the current document and are not restored by
						// initGUIFromRestoredProperties.
						Properties properties = collectSelection();
						properties.remove("QUERYBLOCKS");
						properties.remove("REPORTVIEWTYPE");
						callback.saveAsDefault(properties);
					}
				}
				catch (Throwable er)
				{
					er.printStackTrace();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		selectAllButton = this.createButton(parent, 10000,
				this.getMessage("REPORT_OPTIONS_DIALOG_SELECT_ALL_BUTTON1"),
				true);
		selectAllButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				selectAll();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
		selectAllButton.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_SELECT_ALL_BUTTON_TOOLTIP"));

		clearAllButton = this.createButton(parent, 10001,
				this.getMessage("REPORT_OPTIONS_DIALOG_CLEAR_ALL_BUTTON1"),
				true);
		clearAllButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				clearAll();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
		clearAllButton.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_CLEAR_ALL_BUTTON_TOOLTIP"));

		okButton = this.createButton(parent, 10002,
				this.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_REPORT_BUTTON"),
				true);
		okButton.setToolTipText(this
				.getMessage("REPORT_OPTIONS_DIALOG_GENERATE_REPORT_BUTTON_TOOLTIP"));
		
		okButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// The flag is set early and reset on every failure path. The callback first
				// receives a trimmed copy without query blocks or view type; a null selection
				// means the path was invalid and the error was already shown, so the dialog stays
				// open.
				try
				{
					isToGenerateReport = true;
					if (callback != null)
					{
						Properties properties = collectSelection();
						if (properties == null)
						{
							isToGenerateReport = false;
							return;
						}
						properties.remove("QUERYBLOCKS");
						properties.remove("REPORTVIEWTYPE");
						callback.apply(properties);
					}
					viewType = attributeViewCombo.getText();
					if (viewType == null)
						viewType = "all";
					// A second, fresh collection is needed because the earlier copy lost
					// QUERYBLOCKS; only a non-null result closes the dialog with the flag set.
					reportProperties = collectSelection();
					if (reportProperties == null)
					{
						isToGenerateReport = false;
					}
					else
					{
						isToGenerateReport = true;
						close();
					}

				}
				catch (Throwable er)
				{
					er.printStackTrace();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
		cancelButton = createButton(parent, 10003,
				this.getMessage("CANCEL"), false);
		cancelButton.setToolTipText(this
				.getMessage("CANCEL"));
		cancelButton.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					// Cancel clears the flag before closing, so callers can tell a cancel from a
					// generate.
					isToGenerateReport = false;
					close();
				}
				catch (Throwable er)
				{
					er.printStackTrace();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
	}

	/**
	 * Runs in a fixed order: set the button states, fill the combo and table from the document,
	 * apply the callback's saved defaults, then evaluate the generate button. Loading defaults
	 * before initData would leave no table rows for checkStatus to read.
	 */
	protected boolean initDialog()
	{
		// if caller does not provide ICallback interface, we disable both
		// "save as default" and "restore" buttons
		if (callback == null)
		{
			restoreButton.setEnabled(false);
			save_asButton.setEnabled(false);
		}
		else
		{
			restoreButton.setEnabled(true);
			restoreButton.setEnabled(true);
		}

		initData();

		if (callback != null)
		{
			// Saved defaults set the formats, options and path, while all query-block rows start
			// unchecked, so generate stays disabled until a row is checked.
			Properties properties = callback.load();
			initGUIFromRestoredProperties(properties);
		}

		checkStatus();
		return true;
	}

	public boolean isToGenerateReport()
	{
		return this.isToGenerateReport;
	}

	public Properties getReportProperties()
	{
		return reportProperties;
	}

	/**
	 * Adapts the Option tree to the viewer: roots come from the Option array input, children and
	 * parent come from each Option's links, and non-Option elements get no children and no parent.
	 */
	private class ReportOptionContentProvider implements ITreeContentProvider
	{
		public Object[] getChildren(Object parentElement)
		{
			if (parentElement instanceof Option)
			{
				List children = ((Option) parentElement).getChildren();
				// Copies the child list into a typed array, so the viewer cannot change the
				// Option's own list.
				return children.toArray(new Option[children.size()]);
			}
			return null;
		}

		public Object getParent(Object element)
		{
			if (element instanceof Option)
			{
				return ((Option) element).getParent();
			}
			return null;
		}

		public boolean hasChildren(Object element)
		{
			if (element instanceof Option)
			{
				if (((Option) element).getChildren().size() > 0)
				{
					return true;
				}
				else
					return false;
			}
			return false;
		}

		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof Option[])
			{
				return (Option[]) inputElement;
			}
			return new Option[0];
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Shows each Option by its display name with no image; listener and property methods do
	 * nothing because labels never change after creation.
	 */
	private class ReportOptionLabelProvider implements ILabelProvider
	{
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			if (element instanceof Option)
			{
				return ((Option) element).getName();
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	/**
	 * Node of the option tree: a parent link, an ordered child list, the display name and the id
	 * used as the property key. A null id marks a header.
	 */
	private class Option
	{
		private Option parent;
		private List children;
		private String name;
		private String id;

		/**
		 * Appends itself to the parent's children, so creation order is also display order within
		 * a group.
		 */
		public Option(Option parent, String name, String id)
		{
			this.parent = parent;
			this.name = name;
			this.id = id;
			children = new ArrayList();
			if (parent != null)
			{
				parent.addChild(this);
			}
		}

		public void addChild(Option option)
		{
			children.add(option);
		}

		public List getChildren()
		{
			return children;
		}

		public String getName()
		{
			return name;
		}

		public Option getParent()
		{
			return parent;
		}

		public String getId()
		{
			return id;
		}
	}

	/**
	 * Enables generate only when at least one format is selected and at least one query-block row
	 * is checked. Example: HTML checked with no rows checked leaves it disabled; checking any row
	 * then enables it.
	 */
	private void checkStatus()
	{
		if (generateHtmlReport.getSelection() || generateTextReport.getSelection())
		{
			boolean isQblockSelected = false;
			TableItem[] items = queryBlockTable.getItems();
			for (int i = 0; items != null && i < items.length; i++)
			{
		        TableItem item = items[i];
				if (item != null && item.getChecked())
				{
					isQblockSelected = true; 
					break;
				}
			}
			if(isQblockSelected)
				okButton.setEnabled(true);
			else
				okButton.setEnabled(false);
		}
		else
		   okButton.setEnabled(false);
	}
}
