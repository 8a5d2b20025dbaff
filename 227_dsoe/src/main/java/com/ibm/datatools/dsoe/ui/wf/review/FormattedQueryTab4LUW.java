/*
 * Shows an annotated SQL statement as a virtual SWT tree and exports it as text. update fetches
 * the LUWAnnotateInfo, turns its lines into an AnnotationNode tree through AnnotationInfoAnalyser,
 * measures column widths into max, oddTokenMaxLen and LENS, and sets the root item count; SWT
 * SetData events then fill each row lazily in setData, adding a combo of statistic annotations
 * where a line has any. Selecting a row recolors the rows listed as relevant to it.
 * getStringContent walks the same node tree to build the text for print, save and clipboard.
 * createPartControl must run before update, and update before anything that reads context,
 * ANNOTATIONS or LENS.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.annotation.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.preference.PreferenceHelper;
import com.ibm.datatools.dsoe.ui.preference.PreferenceValueProvider;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractAnnotationTab;
import com.ibm.datatools.dsoe.preferences.ui.util.AnnotationTooltipMessages;
import com.ibm.datatools.dsoe.ui.tunesql.luw.AnnotationAction4LUW;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.PrintParams;
import com.ibm.datatools.dsoe.ui.util.SortFactorPart;
import com.ibm.datatools.dsoe.ui.util.ToolTipHandler;
import com.ibm.datatools.dsoe.ui.wf.capture.CustomizeColumnPart;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FormattedQueryTab4LUW extends AbstractAnnotationTab {

	/**
	 * Keys treated as table-level statistics: getType classifies a line whose tokens contain any
	 * of them as type 1, and the customize dialog offers them in its table list.
	 */
	public static final String[] TABLE_ANNOTATIONS = { "CARD", // cardinality
			"NPAGES", // number of pages
			"ORGANIZATION", // table organization
	};

	/**
	 * Keys offered in the customize dialog's predicate list; any key not in TABLE_ANNOTATIONS
	 * counts as type 2 in getType(String).
	 */
	public static final String[] PREDICATE_ANNOTATIONS = { "COLCARD", // number of distinct values
			"MAX_FREQ", // maximum frequency that a single value occupies in the column
			"LOW2KEY", // second lowest value in the column
			"HIGH2KEY", // second highest value in the column
	};

	/**
	 * Table keys followed by predicate keys, in the same order as the two lists above.
	 */
	public static final String[] FULL_ANNOTATIONS = { "CARD", // cardinality
			"NPAGES", // number of pages
			"ORGANIZATION", // table organization
			"COLCARD", // number of distinct values
			"MAX_FREQ", // maximum frequency that a single value occupies in the column
			"LOW2KEY", // second lowest value in the column
			"HIGH2KEY", // second highest value in the column
	};

	/**
	 * FULL_ANNOTATIONS without ORGANIZATION; isCatalogStatistics tests membership here.
	 */
	public static final String[] CATALOG_STATISTICS = { "CARD", // cardinality
			"NPAGES", // number of pages
			"COLCARD", // number of distinct values
			"MAX_FREQ", // maximum frequency that a single value occupies in the column
			"LOW2KEY", // second lowest value in the column
			"HIGH2KEY", // second highest value in the column
	};

	/**
	 * Minimum gap between the longest query text and the "--" annotation marker in text output.
	 * With max 40 and a 30-character line, 4 + 10 = 14 spaces are written.
	 */
	private static final int SPACE = 4;

	private static final String MONOSPACE_FONTS[] = { "Courier New", //$NON-NLS-1$
			"Lucida Console", //$NON-NLS-1$
			"MingLiU", //$NON-NLS-1$
			"MS Gothic", //$NON-NLS-1$
			"MS Mincho", //$NON-NLS-1$
			"GulimChe", //$NON-NLS-1$
			"DotumChe", //$NON-NLS-1$
			"BatangChe", //$NON-NLS-1$
			"GungsuhChe", //$NON-NLS-1$
			"Lucida Sans Typewriter" }; //$NON-NLS-1$
	
	/**
	 * Single space used for padding, as the separator between key and value in combo items, and as
	 * the tokenizer delimiter in getTooltip.
	 */
	private static String SPACE_TEXT = " ";

	private Tree tree;

	/**
	 * Annotated statement on display. In original-query mode it is fixed by the constructor;
	 * otherwise update replaces it and compares it by identity to skip rebuilds.
	 */
	LUWAnnotateInfo info;

	/**
	 * One TreeEditor per row that has annotations, created in setData; each is disposed with its
	 * combo on every rebuild in update.
	 */
	List<TreeEditor> editors = new ArrayList<TreeEditor>();

	/**
	 * Maps a line number to its tree item. Items enter only as SetData materializes them, so
	 * highlight and reset can reach only rows already shown.
	 */
	HashMap<Integer, TreeItem> itemsMap = new HashMap<Integer, TreeItem>();

	/**
	 * Length of the longest query line after block indentation is cut off, as set by
	 * computeMaxLength; text output pads every annotated line to this width.
	 */
	int max = 0;

	/**
	 * Longest "KEY=value" found at an odd position (first, third, ...) on any line; in text output
	 * it pads the first token of each pair so the second lines up.
	 */
	int oddTokenMaxLen = 0;
	int count = 10;

	private IContext runtimeContext;
	/**
	 * Project-level context, built from runtimeContext in update; loadAnnotationConfiguration and
	 * CustomizeDialog dereference it, so update must have run first.
	 */
	private com.ibm.datatools.dsoe.ui.project.IContext context;
	
	private String[] TABLE_VIEW_ANNOTATIONS;
	private String[] PREDICATE_VIEW_ANNOTATIONS;
	/**
	 * Table keys followed by predicate keys chosen in the preferences; every annotation loop
	 * iterates in this order.
	 */
	private String[] ANNOTATIONS;
	/**
	 * Parallel to ANNOTATIONS: LENS[j] is the widest "ANNOTATIONS[j]=value" over all lines, used
	 * to align the combo summaries.
	 */
	private int[] LENS;

	/**
	 * Line numbers (Integer) highlighted for the current selection. reset sets it to null, which
	 * stops setData from re-highlighting newly shown rows.
	 */
	private List relevances = new ArrayList();

	/**
	 * Background of the first row filled, captured once and used to undo highlighting.
	 */
	private Color ORIGINAL;

	private Color HIGHLIGHT;

	private Color WHITE;

    /**
     * Foreground of the first row filled, restored together with ORIGINAL.
     */
    private Color ORIGINAL_FOREGROUND;

	private ToolTipHandler tooltip;
	/**
	 * Top-level nodes; position i matches top-level tree item i, which is how setData finds a node
	 * for a virtual item.
	 */
	private List<AnnotationNode> root = new ArrayList<AnnotationNode>();
	private Composite parent;
	private FormToolkit toolkit;

	private Composite top;

	private boolean showFlyoutPanelAndToolbar = false;

	private Composite warningSection;

	private CLabel warningMsg;

	private ConnectionWrapper connWrapper;

	private Action resetAction = new ResetAction();
	private Action customizeAction = new CustomizeAction();
	private Action expandAction = new ExpandAction(false);
	private Action collapseAction = new ExpandAction(true);
	/**
	 * True selects a comment column instead of statistics, disables highlighting and keeps the
	 * constructor's info across updates.
	 */
	private boolean originaFormattedQuery = false;

	/**
	 * Statistics mode; info stays null until update supplies one.
	 */
	public FormattedQueryTab4LUW(IContext context) {
		this.runtimeContext = context;
	}

	/**
	 * Original-query mode when the flag is true; the given info is what update displays.
	 */
	public FormattedQueryTab4LUW(IContext context, boolean originaFormattedQuery, LUWAnnotateInfo info) {
		this.runtimeContext = context;
		this.originaFormattedQuery = originaFormattedQuery;
		this.info = info;
	}

	/**
	 * Must run on the UI thread, since it reads Display.getCurrent(). Colors are fetched before
	 * createFrame because the warning section and tree are painted with WHITE.
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		this.parent = parent;
		this.toolkit = toolkit;

		HIGHLIGHT = Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION);
		WHITE = ImageEntry.getWhiteBackground();

		top = toolkit.createComposite(parent, SWT.NONE);
		top.setBackground(parent.getBackground());
		GridLayout gd = new GridLayout();
		top.setLayout(gd);
		top.setLayout(gd);
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createFrame(top);

		createListener();

		tooltip = new ToolTipHandler(top.getShell());
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);
		return top;
	}

	/**
	 * Collects three preference layers (runtime version, project, GUI defaults), read from two
	 * keys, and splits them into key lists. Example: table "CARD;NPAGES" and predicate "COLCARD"
	 * give ANNOTATIONS [CARD, NPAGES, COLCARD]. Needs context set by update.
	 */
	private void loadAnnotationConfiguration() {
		PreferenceHelper phelper = new PreferenceHelper();
		Properties pref = new Properties();
		
		// runtime pref
		pref = this.runtimeContext.getVersion().getProperties("qa_options");
		
		phelper.add(new PreferenceValueProvider(pref));

		// project pref
		pref = this.context.getPreferenceByKey("qa_options", 0);
		phelper.add(new PreferenceValueProvider(pref));

		// default pref
		pref = PrefConfiguration.getAnnotatorConfiguration4GUI();
		phelper.add(new PreferenceValueProvider(pref));

		String value = phelper.getValue("QA_TABLE_ANNOTATIONS_LUW");
		TABLE_VIEW_ANNOTATIONS = getAnnotations(value);

		value = phelper.getValue("QA_PREDICATE_ANNOTATIONS_LUW");
		PREDICATE_VIEW_ANNOTATIONS = getAnnotations(value);

		// Table keys first, then predicate keys, so the layout of ANNOTATIONS decides column order
		// in combos, summaries and text output.
		ANNOTATIONS = new String[TABLE_VIEW_ANNOTATIONS.length + PREDICATE_VIEW_ANNOTATIONS.length];
		for (int i = 0; i < TABLE_VIEW_ANNOTATIONS.length; i++) {
			ANNOTATIONS[i] = TABLE_VIEW_ANNOTATIONS[i];
		}
		for (int i = 0; i < PREDICATE_VIEW_ANNOTATIONS.length; i++) {
			ANNOTATIONS[i + TABLE_VIEW_ANNOTATIONS.length] = PREDICATE_VIEW_ANNOTATIONS[i];
		}
	}

	/**
	 * Splits on ';' and skips empty pieces, so "CARD;;NPAGES" gives [CARD, NPAGES] and "" gives an
	 * empty array.
	 */
	private String[] getAnnotations(String string) {
		StringTokenizer st = new StringTokenizer(string, ";");
		String[] tokens = new String[st.countTokens()];
		int index = 0;
		while (st.hasMoreTokens()) {
			tokens[index++] = st.nextToken();
		}
		return tokens;
	}

	/**
	 * Inverse of getAnnotations: [CARD, NPAGES] becomes "CARD;NPAGES", and an empty array becomes
	 * "".
	 */
	public static String getPreferenceValue(String[] tokens) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < tokens.length; i++) {
			if (i > 0) {
				buffer.append(";");
			}
			buffer.append(tokens[i]);
		}
		return buffer.toString();
	}

	/**
	 * The warning area sits above the tree; the context menu is attached only after
	 * createTableArea has created the tree.
	 */
	private void createFrame(Composite parent) {
		createWarningSection(parent);
		createTableArea(parent);
		this.addTableContextMenu(tree, originaFormattedQuery);
	}

	private void createWarningSection(Composite parent) {
		warningSection = toolkit.createComposite(parent, SWT.NONE);
		warningSection.setBackground(WHITE);
		warningSection.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		warningSection.setLayout(new GridLayout());
		
		warningMsg = new CLabel(warningSection, SWT.WRAP);
		warningMsg.setBackground(warningSection.getBackground());
	}

	private void createToolBar(Composite parent) {
	}

	/**
	 * SWT.VIRTUAL leaves items empty until a SetData event, which setData answers. Column 0 holds
	 * query text; column 1 holds comments or the statistics combo; column 2 holds the data skew
	 * message.
	 */
	private void createTableArea(Composite parent) {
		Composite composite = toolkit.createComposite(parent);
		composite.setBackground(parent.getBackground());
		composite.setLayoutData(GUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout());
		tree = toolkit.createTree(composite, SWT.VIRTUAL | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		tree.setBackground(WHITE);
		tree.setLayoutData(GUIUtil.createGrabBoth());

		TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.ANNOTATION_TAB_QUERYLINE_COLUMN);
		setColumnWidth(column);
		// Original-query mode gets two columns in all, the second holding the line's comment.
		if (originaFormattedQuery) {
			column = new TreeColumn(tree, SWT.LEFT);
			column.setText(OSCUIMessages.ANNOTATION_TAB_COMMENT_COLUMN);
			setColumnWidth(column);
		}
		if (!originaFormattedQuery) {
			column = new TreeColumn(tree, SWT.LEFT);
			column.setText(OSCUIMessages.ANNOTATION_TAB_STATISTICS_COLUMN);
			column.setWidth(200);
			column = new TreeColumn(tree, SWT.LEFT);
			column.setText(OSCUIMessages.ANNOTATION_TAB_ADDITIONAL_INFO);
			column.setWidth(300);
		}

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
	}

	/**
	 * Tree listeners. Width is recomputed in asyncExec so it runs after the tree has processed the
	 * expand or collapse.
	 */
	private void createListener() {
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				highlight();
			}
		});

		tree.addTreeListener(new TreeAdapter() {
			public void treeCollapsed(TreeEvent e) {
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						computeColumnWidth(tree);
					}
				});
				
				// A block node (no line, but a first child) shows its first child's text as a
				// summary while collapsed and a blank label while expanded, so the text is not
				// shown twice.
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					// only process the block line
					if (node.firstChild != null && node.line == null) {
						item.setText(0, node.firstChild.getText().trim());
					}
				}
			}

			public void treeExpanded(TreeEvent e) {
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						computeColumnWidth(tree);
					}
				});
				
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					// only process the block line
					if (node.firstChild != null && node.line == null) {
						item.setText(0, "");
					}
				}
			}
		});
		// Fired once per virtual item when it is first needed; all row content comes from setData.
		tree.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event event) {
				setData(event);
			}
		});
	}

	/**
	 * Fills one virtual row. A top-level item maps to root by index; a nested item maps to a child
	 * of the AnnotationNode its parent stored in its own setData call. It then sets text, the
	 * tooltip, skew icons, the annotation combo and highlighting, and creates the child count.
	 */
	protected void setData(Event event) {
		TreeItem item = (TreeItem) event.item;
		TreeItem parentItem = item.getParentItem();
		AnnotationNode node = null;
		if (parentItem == null) {
			int index = tree.indexOf(item);
			node = root.get(index);
		} else {
			int index = parentItem.indexOf(item);
			AnnotationNode parentNode = (AnnotationNode) parentItem.getData();
			node = parentNode.children.get(index);
		}

		// Accumulates the tooltip text stored under "TIP_TEXT": the line text, plus the skew
		// message when there is one.
		String message = "";
		if (!isBlankItem(node)) {
			item.setText(0, node.line.getText());
			if (originaFormattedQuery) {
					if (node.line.getComments()!=null && !node.line.getComments().trim().equals("")){
										item.setText(1, node.line.getComments());
								}

			}
			message = node.line.getText();
			// Registered so highlight and reset can later recolor this row by line number.
			itemsMap.put(new Integer(node.line.getLineNo()), item);
			String tooltip = item.getText().trim();

			// Skewed lines get one of two icons and messages, depending on whether default values
			// are involved; the message goes into column 2 and is appended to the tooltip.
			if (node.line.isDataSkewed() && node.line.isDefaultValue()) {
				item.setImage(0, ImageEntry.createImage("dataSkewDefaultValue.gif"));
				message = GUIUtil.getOSCMessage("99010419",new String[] { getDataSkewColumnName(node.line.getDefaultValueColumns()) });
				// set annotation column value
				item.setText(2, message);
				message = tooltip + "\n" + message;
			}

			if (node.line.isDataSkewed() && !node.line.isDefaultValue()) {
				item.setImage(0, ImageEntry.createImage("dataSkew.gif"));
				message = GUIUtil.getOSCMessage("99010417",new String[] { getDataSkewColumnName(node.line.getDataSkewedColumns()) });
				item.setText(2, message);
				message = tooltip + "\n" + message;
			}
		} else if (node.comment != null) {
			item.setText(0, node.comment);
			message = node.comment;
		} else {
			item.setText(0, "");
		}
		item.setData("TIP_TEXT", message.trim());

		// Captured from the first row filled, before any highlight color is set on it.
		if (ORIGINAL == null) {
			ORIGINAL = item.getBackground(0);
		}
		
		if (ORIGINAL_FOREGROUND == null) {
			ORIGINAL_FOREGROUND = item.getForeground(0);
		}

		// A combo is created only when the line's annotation text is non-blank. Its data holds the
		// node's tokens, and each key is also stored against its item index, e.g. items "CARD
		// 1000" then "NPAGES 12" store CARD→0 and NPAGES→1.
		String annotations = "";
		if (!isBlankItem(node)) {
			annotations = node.line.getAnnotations();
		}
		if (!"".equals(annotations.trim())) {
			TreeEditor editor = new TreeEditor(tree);
			CCombo comboBox = new CCombo(tree, SWT.READ_ONLY);
			comboBox.setBackground(ImageEntry.getWhiteBackground());
			comboBox.setFont(tree.getFont());
			comboBox.setData(node.tokens);
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String value = node.tokens.getProperty(ANNOTATIONS[j]);
				if (value != null) {
					comboBox.setData(ANNOTATIONS[j], new Integer(comboBox.getItemCount()));
					comboBox.add(ANNOTATIONS[j] + SPACE_TEXT + value);
				}
			}
			if (comboBox.getItemCount() > 0) {
				comboBox.select(0);
			}
			editors.add(editor);
			CellEditor.LayoutData layoutData = new CellEditor.LayoutData();
			editor.grabHorizontal = true;
			editor.horizontalAlignment = layoutData.horizontalAlignment;
			// The combo covers column 1 of this row; showAnnotation then replaces its text with
			// the aligned summary, and the tooltip is built from that text.
			editor.setEditor(comboBox, item, 1);

			item.setData("EDITOR", editor);
			showAnnotation(editor);
			setAnnotationTooltip(editor);
		}

		// Rows materialized after a selection would miss highlight's recoloring, so a row being
		// filled is checked against the current relevant lines here.
		if (relevances != null ) {
			if(!isBlankItem(node)){
				int no = node.line.getLineNo();
				for (int i = 0; i < relevances.size(); i++) {
					if (((Integer) relevances.get(i)).intValue() == no) {
						item.setBackground(0, HIGHLIGHT);
						item.setForeground(0, WHITE);
						break;
					}
				}
			}
		}

		// Creates the child items virtually; top-level rows start expanded and nested rows start
		// collapsed.
		item.setItemCount(node.children.size());
		item.setData(node);
		if (parentItem == null) {
			item.setExpanded(true);
		} else {
			item.setExpanded(false);
		}

		// calculate the width dynamically
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				computeColumnWidth(tree);
				showAnnotation();
			}
		});
	}

	/**
	 * Joins the column names with no separator, so [A, B] gives "AB".
	 */
	private String getDataSkewColumnName(List colunmList) {
		StringBuilder sb = new StringBuilder();
		Iterator ite = colunmList.iterator();
		while (ite.hasNext()) {
			String col = (String) ite.next();
			sb.append(col);
		}
		return sb.toString();
	}

	/**
	 * Restores original colors on every highlighted row that has been shown, then sets relevances
	 * to null so later setData calls highlight nothing.
	 */
	@Override
	protected void reset() {
		tree.deselectAll();
		if (relevances != null) {
			for (int i = 0; i < relevances.size(); i++) {
				TreeItem ti = itemsMap.get(relevances.get(i));
				if (ti != null) {
					if (ORIGINAL != null) {
						ti.setBackground(0, ORIGINAL);
					}
	                if(ORIGINAL_FOREGROUND!=null){
	                	ti.setForeground(0, ORIGINAL_FOREGROUND);
	                }
				}
			}
			relevances.clear();
			relevances = null;
		}
	}

	/**
	 * In statistics mode, first restores the previous relevant rows (except the newly selected
	 * one), then takes the selected line's relevant rows (an empty list for a line-less node) and
	 * paints those already in itemsMap. An empty selection falls back to reset.
	 */
	protected void highlight() {
		if (originaFormattedQuery) {
			return;
		}

		if (tree.getSelectionCount() >= 1) {
			TreeItem item = tree.getSelection()[0];
			if (relevances != null) {
				for (int i = 0; i < relevances.size(); i++) {
					TreeItem ti = (TreeItem) itemsMap.get(relevances.get(i));
					if (ti != null && ti != item) {
						if (ORIGINAL != null) {
							ti.setBackground(0, ORIGINAL);
						}
						if(ORIGINAL_FOREGROUND!=null){
		                	ti.setForeground(0, ORIGINAL_FOREGROUND);
		                }
					}
				}
			}

			AnnotationNode node = (AnnotationNode) item.getData();

			if (!isBlankItem(node)) {
				relevances = node.line.getRelevantRows();
			}else{
				relevances = new ArrayList();
			}
			for (int i = 0; i < relevances.size(); i++) {
				TreeItem ti = (TreeItem) itemsMap.get(relevances.get(i));
				if (ti != null) {
					ti.setBackground(0, HIGHLIGHT);
					ti.setForeground(0, WHITE);
				}
			}
		} else {
			this.reset();
		}
	}

	/**
	 * 0 for no tokens, 1 if any table key is present, otherwise 2 (predicate). showAnnotation
	 * compares it with getType(String) to pad only the columns of the line's own category.
	 */
	private int getType(Properties tokens) {
		if (tokens.isEmpty()) {
			return 0;
		}
		for (int i = 0; i < TABLE_ANNOTATIONS.length; i++) {
			if (tokens.containsKey(TABLE_ANNOTATIONS[i])) {
				return 1;
			}
		}
		return 2;
	}

	private boolean isCatalogStatistics(String name) {
	    return ArraysUtil.contains(CATALOG_STATISTICS, name);
	}

	private int getType(String name) {
		if (ArraysUtil.contains(TABLE_ANNOTATIONS, name)) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * Builds a fixed-width summary: each present key is written as "KEY=value" padded to
	 * LENS[j]+1, each absent key of the line's category becomes LENS[j]+1 spaces, and absent keys
	 * of the other category are skipped. Example: LENS [9, 8] for [CARD, NPAGES] and a table line
	 * with only NPAGES=5 gives 10 spaces, then "NPAGES=5".
	 */
	protected void showAnnotation(TreeEditor editor) {
		CCombo control = (CCombo) editor.getEditor();
		Properties tokens = (Properties) control.getData();
		StringBuffer buffer = new StringBuffer();
		for (int j = 0; j < ANNOTATIONS.length; j++) {
			String token = tokens.getProperty(ANNOTATIONS[j]);
			if (token != null) {
				String value = ANNOTATIONS[j] + "=" + token;
				buffer.append(value);
				for (int k = 0; k < LENS[j] - value.length() + 1; k++) {
					buffer.append(SPACE_TEXT);
				}
			} else {
				if (getType(tokens) == getType(ANNOTATIONS[j])) {
					for (int k = 0; k < LENS[j] + 1; k++) {
						buffer.append(SPACE_TEXT);
					}
				}
			}
		}
		// Drops the single trailing separator space left after the last column.
		if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == ' ') {
			buffer.deleteCharAt(buffer.length() - 1);
		}
		control.setText(buffer.toString());
	}

	/**
	 * Realigns every existing combo; must follow any change to ANNOTATIONS or LENS.
	 */
	protected void showAnnotation() {
		for (int i = 0; i < editors.size(); i++) {
			showAnnotation(editors.get(i));
		}
	}

	/**
	 * A monospaced font, when one is found, is disposed once printing has been started with it;
	 * the tree's own font is used otherwise and is left alone.
	 */
	protected void print(boolean query) {
		Font font = this.getMonospaceFont();
		if(font!=null) {
			new PrintParams(top.getShell(), getStringContent(query)).startAdvanced(font);
			font.dispose();
		}
		else {
			new PrintParams(top.getShell(), getStringContent(query)).startAdvanced(tree.getFont());
		}
		
	}
	
	/**
	 * Writes the content as UTF-8, adding ".sql" when the chosen name lacks it and asking before
	 * overwriting. A cancelled dialog returns null and writes nothing; I/O failures are only
	 * logged.
	 */
	protected void save(boolean query) {
		FileDialog dialog = new FileDialog(top.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { OSCUIMessages.FILE_EXTENSION_TXT });
		dialog.setFilterNames(new String[] { OSCUIMessages.ANNOTATION_TAB_SQL_FILE + "(*.sql)" });
		dialog.setFilterExtensions(new String[] { "*.sql" });
		String name = dialog.open();
		if (name != null) {
			if (!name.toLowerCase().endsWith(".sql")) {
				name = name + ".sql";
			}
			if (GUIUtil.overwriteExistConfirm(new File(name))) {
				try {
					FileOutputStream fos = new FileOutputStream(name);
					try {
						fos.write(this.getStringContent(query).getBytes("UTF-8"));
					} finally {
						fos.close();
					}
				} catch (FileNotFoundException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, FormattedQueryTab4LUW.class.getName(), "save", "");
					}
				} catch (IOException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, FormattedQueryTab4LUW.class.getName(), "save", "");
					}
				}

			}
		}
	}

	private void setLinkStatus(boolean enable) {
	}

	/**
	 * Flattens the node tree into text with \r\n line ends. Lines inside a multi-line view or MQT
	 * block go to a separate buffer, headed by "--name" and cut by the block's indentation; those
	 * buffers are appended after the main text in the order the blocks closed, so an inner block
	 * comes before its enclosing one.
	 */
	protected String getStringContent(boolean queryOnly) {
		if (root == null) {
			return "";
		}
		StringBuffer main = new StringBuffer();
		ArrayList subBlockList = new ArrayList();
		Stack bufferStack = new Stack();
		Stack truncateSpaceLengthStack = new Stack();
		Stack blockEndlineNoStack = new Stack();
		for (int i = 0; i < root.size(); i++) {
			getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack, blockEndlineNoStack, root.get(i), queryOnly);
		}

		for (int i = 0; i < subBlockList.size(); i++) {
			StringBuffer buffer = (StringBuffer) subBlockList.get(i);
			main.append(buffer.toString());
		}

		return main.toString();
	}

	/**
	 * Recursive worker. The three stacks stay in step: each open block has one buffer, one
	 * indentation width and one end-line number, pushed together and popped together.
	 */
	private void getStringContent(StringBuffer main, ArrayList subBlockList, Stack bufferStack, Stack truncateSpaceLengthStack, Stack blockEndlineNoStack,
			AnnotationNode node, boolean queryOnly) {

		// a blank node carries no line of its own, only its children do
		if (this.isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack, blockEndlineNoStack, node.children.get(i), queryOnly);
			}

			return;
		}

		// Nodes with neither a line nor children hold only a comment and are left out of the text.
		if (this.isCommentNode(node)) {
			return;
		}

		AnnotateLineValue line = node.line;
		String text = "";
		StringBuffer buffer = null;

		// Outside any block the line goes to main unchanged; inside one it goes to the innermost
		// block's buffer, cut by that block's indentation.
		if (bufferStack.isEmpty()) {
			buffer = main;
			text = line.getText();
			if (originaFormattedQuery) {
				if (line.getComments()!=null && !line.getComments().trim().equals("")){
					
					text = text + FormatConst.SPACE_STRING + line.getComments();
				}

			}
		} else {
			buffer = (StringBuffer) bufferStack.peek();
			int truncate = ((Integer) truncateSpaceLengthStack.peek()).intValue();
			text = line.getText().substring(truncate);
			if (originaFormattedQuery) {
				if (line.getComments()!=null && !line.getComments().trim().equals("")){
					
					text = text + FormatConst.SPACE_STRING + line.getComments();
				}

			}

			// The buffer for this line was taken before the pop, so the closing line is still
			// written into its block.
			int no = ((Integer) blockEndlineNoStack.peek()).intValue();
			if (line.getLineNo() == no) {
				//this is the end of the block
				subBlockList.add(bufferStack.pop());
				truncateSpaceLengthStack.pop();
				blockEndlineNoStack.pop();
			}
		}

		buffer.append(text);

		// Pads to column max + SPACE, writes "--", then writes tokens two per row; each 3rd, 5th,
		// ... token starts a new row indented by max + SPACE. Example with oddTokenMaxLen 9:
		// CARD=100, NPAGES=5, COLCARD=7 gives "--CARD=100  NPAGES=5", then a row "--COLCARD=7".
		if (!queryOnly && node.tokens != null && !node.tokens.isEmpty()) {

			//firstly, append spaces
			for (int j = 0; j < SPACE + (max - text.length()); j++) {
				buffer.append(SPACE_TEXT);
			}
			// append '--'
			buffer.append("--");

			//secondly, append tokens, two per row
			Properties tokens = node.tokens;
			StringBuffer  sboneRow = new StringBuffer();
			int notNullTokenCount = 0;
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String token = tokens.getProperty(ANNOTATIONS[j]);
				if (token != null) {
					if (++notNullTokenCount > 1 && isOdd(notNullTokenCount)) {
						sboneRow.append("\r\n");
						fill(sboneRow, max + SPACE, ' ');
						sboneRow.append("--");
					}
					String value = ANNOTATIONS[j] + "=" + token;
					sboneRow.append(value);
					if (isOdd(notNullTokenCount)) {
						for (int k = 0; k < oddTokenMaxLen - value.length() + 1; k++) {
							sboneRow.append(SPACE_TEXT);
						}
					}

				}
			}
			if (sboneRow.length() > 0 && sboneRow.charAt(sboneRow.length() - 1) == ' ') {
				sboneRow.deleteCharAt(sboneRow.length() - 1);
			}
			buffer.append(sboneRow.toString().trim());
		}
		// append \r\n
		buffer.append("\r\n");

		// A VIEW or MQT line that spans several lines opens a block. It is pushed after the
		// current line is written, so the opening line stays in the outer buffer and only its
		// descendants move.
		String type = line.getType();
		if (line.getEndLine() != line.getLineNo()
				&& (AnnotateConst.LINE_TYPE_4_VIEW.equalsIgnoreCase(type) || AnnotateConst.LINE_TYPE_4_MQT.equalsIgnoreCase(type))) {
			// create sub block buffer
			buffer = new StringBuffer();
			// append the comments for start of a view or mqt block
			buffer.append("\r\n");
			buffer.append("--");
			buffer.append(line.getName());
			buffer.append("\r\n");
			// push the buffer and end line number to stack
			bufferStack.push(buffer);
			blockEndlineNoStack.push(new Integer(line.getEndLine()));
			// push the truncate space length to stack
			int truncateSpaceLength = getTruncateSpaceLength(node);
			truncateSpaceLengthStack.push(new Integer(truncateSpaceLength));
		}

		for (int i = 0; i < node.children.size(); i++) {
			getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack, blockEndlineNoStack, node.children.get(i), queryOnly);
		}
	}

	/**
	 * Number of leading spaces in the block's first child, e.g. "    SELECT" gives 4; 0 when there
	 * are no children or the first child has no line.
	 */
	private int getTruncateSpaceLength(AnnotationNode node) {
		int truncate = 0;
		// to find the real start node for a block
		if (!node.children.isEmpty()) {
			AnnotationNode first = node.children.get(0);
			if (!isBlankItem(first)) {
				String text = first.line.getText();
				while (truncate < text.length()) {
					char c = text.charAt(truncate);
					if (c == ' ') {
						truncate++;
					} else {
						break;
					}
				}
			}
		}
		return truncate;
	}

	/**
	 * Reads the sort keys before the dialog opens. On OK (return 0) it reloads the key lists,
	 * recomputes LENS and rebuilds the combos; if the sort keys changed, ignoring case,
	 * AnnotationAction4LUW is rerun with the new options and this tab.
	 */
	protected void customizeAnnotations() {
		// save the old sort keys
		
		String oldSortKeys = this.runtimeContext.getVersion().getProperties("qa_options").getProperty("SORTFACTORS_LUW");

		CustomizeDialog dialog = new CustomizeDialog(tree);

		if (dialog.open() == 0) {
			loadAnnotationConfiguration();
			computeLength();
			refreshAnnotations();
			
			String newSortKeys = this.runtimeContext.getVersion().getProperties("qa_options").getProperty("SORTFACTORS_LUW");
			
			if (!oldSortKeys.equalsIgnoreCase(newSortKeys)) { 
				Properties props = this.runtimeContext.getVersion().getProperties("qa_options"); 
				AnnotationAction4LUW action = new AnnotationAction4LUW(context, props);
				action.setFormattedQueryTab(this);
				action.run(); 
			}   
		}
	}

	/**
	 * Applies the state to every materialized item, then recomputes widths and relays out.
	 */
	public void expandAll(boolean expandable) {
		TreeItem[] items = tree.getItems();
		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], expandable);
		}
		this.computeColumnWidth(tree);
		tree.layout();
	}

	/**
	 * A combo stays visible only when every ancestor row is expanded. TreeEditor controls are
	 * separate widgets, so their visibility is set here explicitly.
	 */
	private void updateEditor(TreeItem item) {
		TreeEditor editor = (TreeEditor) item.getData("EDITOR");
		if(editor != null) {
    		boolean b = true;
    		for (TreeItem ti = item.getParentItem(); ti != null; ti = ti.getParentItem()) {
    			if (!ti.getExpanded()) {
    				b = false;
    				break;
    			}
    		}
    		editor.getEditor().setVisible(b);
    		editor.layout();
		}
	}

	/**
	 * Only items with children change expansion, and block rows swap their summary label the same
	 * way the tree listeners do; every item's editor visibility is refreshed.
	 */
	private void expandAll(TreeItem item, boolean expandable) {
		TreeItem[] items = item.getItems();
		if (items.length > 0) {
			item.setExpanded(expandable);

			AnnotationNode node = (AnnotationNode) item.getData();
			// only process the block line
			if (node.firstChild != null && node.line == null) {
				if (expandable) {
					item.setText(0, "");
				} else {
					item.setText(0, node.firstChild.getText().trim());
				}
			}
		}
		updateEditor(item);
		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], expandable);
		}
	}

	/**
	 * Follows the same traversal and block-indentation cutting as getStringContent, so max
	 * measures exactly the text that will be written; the two must change together.
	 */
	private void computeMaxLength(AnnotationNode node, Stack lineNo, Stack truncated) {

		if (this.isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				computeMaxLength(node.children.get(i), lineNo, truncated);
			}
			return;
		}

		if (this.isCommentNode(node)) {
			return;
		}

		String text = node.line.getText();
		if (!truncated.isEmpty()) {
			int truncate = ((Integer) truncated.peek()).intValue();
			text = text.substring(truncate);

			int no = ((Integer) lineNo.peek()).intValue();
			if (no == node.line.getLineNo()) {
				// this is the end of the block
				lineNo.pop();
				truncated.pop();
			}
		}

		int length = text.length();
		if (length > max) {
			max = length;
		}

		String type = node.line.getType();
		if (node.line.getEndLine() != node.line.getLineNo()
				&& (AnnotateConst.LINE_TYPE_4_VIEW.equalsIgnoreCase(type) || AnnotateConst.LINE_TYPE_4_MQT.equalsIgnoreCase(type))) {
			// push the end line number to stack
			lineNo.push(new Integer(node.line.getEndLine()));

			// push the truncate space length to stack
			int truncate = getTruncateSpaceLength(node);
			truncated.push(new Integer(truncate));
		}

		for (int i = 0; i < node.children.size(); i++) {
			computeMaxLength(node.children.get(i), lineNo, truncated);
		}
	}

	/**
	 * True for nodes with neither a line nor children, which carry only a comment.
	 */
	private boolean isCommentNode(AnnotationNode node) {
		if (node.line == null && null == node.firstChild) {
			return true;
		}

		return false;
	}

	/**
	 * Resets max and starts each root with fresh stacks, since a block cannot span two roots.
	 */
	private void computeMaxLength() {
		// recursive to compute the max length of the text of all lines
		max = 0;
		if (root == null) {
			return;
		}
		for (int i = 0; i < root.size(); i++) {
			computeMaxLength(root.get(i), new Stack(), new Stack());
		}
	}

	/**
	 * Also reallocates LENS; computeLength reallocates it again right after in update.
	 */
	private void computeOddTokenLength() {
		oddTokenMaxLen = 0;
		LENS = new int[ANNOTATIONS.length];
		for (int i = 0; i < LENS.length; i++) {
			LENS[i] = 0;
		}
		for (int i = 0; i < root.size(); i++) {
			computeOddTokenLength(root.get(i));
		}
	}

	private void computeOddTokenLength(AnnotationNode node) {
		if (isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				computeOddTokenLength(node.children.get(i));
			}
			return;
		}

		if (this.isCommentNode(node)) {
			return;
		}

		Properties tokens = node.tokens;
		if (tokens != null) {
			int notNullTokenCount = 0;
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				// only tokens at odd positions are padded, so track their maximum length
				String token = tokens.getProperty(ANNOTATIONS[j]);
				if (token != null) {
					notNullTokenCount++;
					if (this.isOdd(notNullTokenCount)) {
						String value = ANNOTATIONS[j] + "=" + token;
						int len = value.length();
						if (len > oddTokenMaxLen) {
							oddTokenMaxLen = len;
						}

					}
				}
			}
		}

		for (int i = 0; i < node.children.size(); i++) {
			computeOddTokenLength(node.children.get(i));
		}
	}

	/**
	 * True for block rows: no line of their own, but a first child.
	 */
	private boolean isBlankNode(AnnotationNode node) {
		if (node.line == null && node.firstChild != null) {
			return true;
		}
		return false;
	}

	/**
	 * Only positive counts are passed; a negative odd number would give -1 and return false.
	 */
	private boolean isOdd(int num) {
		if (num % 2 == 1) {
			return true;
		}
		return false;
	}

	private void fill(StringBuffer sb, int count, char c) {
		if (sb == null) {
			return;
		}

		for (int i = 0; i < count; i++) {
			sb.append(c);
		}
	}

	/**
	 * Unlike the other walks, this one visits every node, blank and comment nodes included; nodes
	 * with null tokens contribute nothing.
	 */
	private void computeLength(AnnotationNode node) {
		Properties tokens = node.tokens;
		if (tokens != null) {
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String token = tokens.getProperty(ANNOTATIONS[j]);
				if (token != null) {
					String value = ANNOTATIONS[j] + "=" + token;
					int len = value.length();
					if (len > LENS[j]) {
						LENS[j] = len;
					}
				}
			}
		}
		for (int i = 0; i < node.children.size(); i++) {
			computeLength(node.children.get(i));
		}
	}

	private void computeLength() {
		LENS = new int[ANNOTATIONS.length];
		for (int i = 0; i < LENS.length; i++) {
			LENS[i] = 0;
		}
		for (int i = 0; i < root.size(); i++) {
			computeLength(root.get(i));
		}
	}

	/**
	 * True for any node without a line, covering both block and comment nodes.
	 */
	private boolean isBlankItem(AnnotationNode parent) {
		if (parent.line == null) {
			return true;
		}

		return false;
	}

	public boolean isEmpty() {
		return info == null ? true : false;
	}

	public void setShowFlyoutPanelAndToolbar(boolean expand) {
		this.showFlyoutPanelAndToolbar = expand;
		updateToolbar();
	}

	private void updateToolbar() {
		if (showFlyoutPanelAndToolbar) {
			//toolbar flex
			GridData toolbarLData = new GridData();
			toolbarLData.grabExcessHorizontalSpace = true;
			toolbarLData.horizontalAlignment = GridData.FILL;
			toolbarLData.horizontalSpan = 1;
		} else {
			//toolbar 0px
			GridData toolbarLData = new GridData();
			toolbarLData.grabExcessHorizontalSpace = true;
			toolbarLData.horizontalAlignment = GridData.FILL;
			toolbarLData.horizontalSpan = 1;
			toolbarLData.heightHint = 0;
		}
	}

	/**
	 * Rebuilds the project context and its connection wrapper, using connection info for a
	 * non-demo project that has one and the project model otherwise. In statistics mode it reloads
	 * preferences and takes the annotation info of the current SQL. It then clears or rebuilds the
	 * warnings, editors and tree.
	 */
	public void update(IContext context) {
		this.runtimeContext = context;
		this.context = new Context(context);
		
		if (this.context != null && this.context.getProjectModel() != null && !this.context.getProjectModel().isDemo() && this.context.getConnectionInfo() != null) {
			connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
		} else {
			connWrapper = new ConnectionWrapper(this.context.getProjectModel());
		}

		this.context.setConnectionWrapper(connWrapper);
		this.context.init(context);
		LUWAnnotateInfo info = null;
		
		if (!this.originaFormattedQuery) {
			loadAnnotationConfiguration();
			SQL sql = this.context.getVSQL();	

			if (sql != null) {
				info = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
				
			}
		}

		// With nothing to show, actions are disabled and all editors and items are disposed before
		// the tree is cleared.
		if ((!this.originaFormattedQuery && info == null) || (this.originaFormattedQuery && this.info == null)) { // Dispose conditions.
			setLinkStatus(false);
			this.disableActions();
			this.setShowFlyoutPanelAndToolbar(false);
			for (int i = 0; i < editors.size(); i++) {
				editors.get(i).getEditor().dispose();
				editors.get(i).dispose();
			}
			TreeItem[] items = tree.getItems();
			for (int i = 0; i < items.length; i++) {
				items[i].dispose();
			}
			//refresh tree
			tree.clearAll(true);

			editors.clear();
			itemsMap.clear();
		}
		// In statistics mode an unchanged info object ends here. In original mode the local
		// variable is still null, so whenever this.info is set the rebuild always continues.
		if (info == this.info) { // nothing changed since the last update
			return;
		}

		if (!this.originaFormattedQuery) {
			this.info = info;
		} else {
			info = this.info;
		}
		if (info == null) {
			return;
		}
		
		// Several warnings are numbered, e.g. "1.first\n2.second"; a message that fails to load is
		// skipped and traced, and the final newline is removed.
		if (info.getWarnings() != null && info.getWarnings().size() > 0) {
			List<OSCMessage> msgs = info.getWarnings();
			StringBuilder sb = new StringBuilder();
			boolean addNo = msgs.size() > 1;
			for (int i = 0; i < msgs.size(); i++) {
				if (addNo) {
					sb.append(i + 1).append(".");
				}
				try {
					sb.append(msgs.get(i).getString()).append("\n");
				} catch (ResourceReaderException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, FormattedQueryTab4LUW.class.getName(), "update()", "failed to load warning message");
					}
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			warningMsg.setText(sb.toString());
			warningMsg.setImage(ImageEntry.createImage("med_problem.gif"));
		} else {
			warningMsg.setText("");
			warningMsg.setImage(null);
			// With no warnings, the label and section get zero size hints so they collapse, but
			// only when the label has GridData.
			GridData data = (GridData) warningMsg.getLayoutData();
			if (data != null) {
				data.widthHint = 0;
				data.heightHint = 0;
				data = (GridData) warningSection.getLayoutData();
				data.widthHint = 0;
				data.heightHint = 0;
			}
		}
		
		// Old editors belong to items about to be removed, so they are disposed before the tree is
		// rebuilt.
		top.layout();
		for (int i = 0; i < editors.size(); i++) {
			editors.get(i).getEditor().dispose();
			editors.get(i).dispose();
		}
		editors.clear();
		itemsMap.clear();

		if (info != null) {
			List<AnnotateLineValue> input = info.getSQLWithAnnotation();
			AnnotationInfoAnalyser annotationInfoAnalyser = new AnnotationInfoAnalyser(input);
			root = annotationInfoAnalyser.load();

			// Widths are computed before setItemCount, because the SetData events it triggers
			// already need max, LENS and oddTokenMaxLen.
			computeMaxLength();
			if (!originaFormattedQuery) {
				computeOddTokenLength();
				computeLength();
			}

			tree.removeAll();
			tree.setItemCount(root.size());
			if (!originaFormattedQuery) {
				showAnnotation();
			}
			this.updateToolbar();
		}

	}

	private void disableActions() {

		resetAction.setEnabled(false);
		customizeAction.setEnabled(false);
		collapseAction.setEnabled(false);
		expandAction.setEnabled(false);
	}

	/**
	 * The tooltip follows the combo text and is rebuilt on every selection.
	 */
	private void setAnnotationTooltip(TreeEditor editor) {
		final CCombo control = (CCombo) editor.getEditor();
		control.setToolTipText(getTooltip(control.getText()));
		control.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				control.setToolTipText(getTooltip(control.getText()));
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
	}

	/**
	 * Text containing "=" is the aligned summary: each space-separated token yields "KEY:
	 * description" on its own line, so "CARD=100  NPAGES=5" gives two lines. Otherwise it is a
	 * combo item such as "CARD 100", and only its first word is described. Empty text gives "".
	 */
	protected String getTooltip(String text) {
		StringBuilder sb = new StringBuilder();
		if (!"".equals(text)) {
			if (text.indexOf("=") != -1) {
				StringTokenizer st = new StringTokenizer(text, SPACE_TEXT);
				while (st.hasMoreTokens()) {
					String s = st.nextToken();
					s = s.split("=")[0];
					sb.append(s);
					sb.append(":");
					sb.append(SPACE_TEXT);
					sb.append(AnnotationTooltipMessages.getTooltip(s));
					sb.append("\n");
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				return sb.toString();
			} else {
				StringTokenizer st = new StringTokenizer(text, SPACE_TEXT);
				if (st.hasMoreTokens()) {
					String s = st.nextToken();
					sb.append(s);
					sb.append(":");
					sb.append(SPACE_TEXT);
					sb.append(AnnotationTooltipMessages.getTooltip(s));
				}
				return sb.toString();

			}
		}
		return "";
	}

	private void setAnnotationTooltip() {
		for (int i = 0; i < editors.size(); i++) {
			setAnnotationTooltip(editors.get(i));
		}
	}

	/**
	 * Rebuilds every combo's items from its stored tokens using the current ANNOTATIONS, selects
	 * the first item, and realigns all summaries.
	 */
	private void refreshAnnotations() {
		for (int i = 0; i < editors.size(); i++) {
			TreeEditor editor = editors.get(i);
			CCombo combo = (CCombo) editor.getEditor();
			combo.removeAll();
			Properties tokens = (Properties) combo.getData();
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String value = tokens.getProperty(ANNOTATIONS[j]);
				if (value != null) {
					combo.setData(ANNOTATIONS[j], new Integer(combo.getItemCount()));
					combo.add(ANNOTATIONS[j] + SPACE_TEXT + value);
				}
			}
			if (combo.getItemCount() > 0) {
				combo.select(0);
			}
		}

		showAnnotation();
	}

	public void refresh() {

	}

	/**
	 * The flag passed to the constructor is handed to expandAll; true gives the expand label and
	 * expands everything.
	 */
	public class ExpandAction extends Action {
		boolean expandable;

		public ExpandAction(boolean expandable) {
			this.expandable = expandable;
			if (expandable) {
				setText(OSCUIMessages.ANNOTATION_ACTION_EXPAND_ALL);
				setImageDescriptor(ImageEntry.createImageDescriptor("expand_all.gif"));
				setId("Expand");
			} else {
				setText(OSCUIMessages.ANNOTATION_ACTION_COLLAPSE_ALL);
				setImageDescriptor(ImageEntry.createImageDescriptor("collapse_all.gif"));
				setId("Collapse");
			}
		}

		public void run() {
			FormattedQueryTab4LUW.this.expandAll(expandable);
		}
	}

	/**
	 * Clears the highlighting through reset; no text or image is set here.
	 */
	public class ResetAction extends Action {

		public void run() {
			FormattedQueryTab4LUW.this.reset();
		}
	}

	public class CustomizeAction extends Action {

		public CustomizeAction() {
			setText(OSCUIMessages.ANNOTATION_ACTION_CUSTOMIZE);
			setImageDescriptor(ImageEntry.createImageDescriptor("customize_annot_sort_keys.gif"));
			setId("Customize");
		}

		public void run() {
			FormattedQueryTab4LUW.this.customizeAnnotations();
		}
	}

	public Action getResetAction() {
		return this.resetAction;
	}

	public Action getCustomizeAction() {
		return this.customizeAction;
	}

	public Action getExpandAction() {
		return this.expandAction;
	}

	public Action getCollapseAction() {
		return this.collapseAction;
	}

	/**
	 * Edits the table keys, predicate keys and sort factors held in the project version's
	 * "qa_options". OK saves them to both the project and runtime versions; Restore loads the GUI
	 * defaults and saves them at once; Save also stores them as global preferences.
	 */
	class CustomizeDialog extends Dialog {
		private Control parent;
		private CustomizeColumnPart tablePart;
		private CustomizeColumnPart predicatePart;
		private Properties qaProperties;
		private Button restoreButton;
		private Button saveDefaultButton;
		private SortFactorPart sortPart;

		protected CustomizeDialog(Control parent) {
			super(parent.getShell());
			setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL | getDefaultOrientation());
			this.parent = parent;

			qaProperties = FormattedQueryTab4LUW.this.context.getVersion().getProperties("qa_options");
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			return createComposite(container);
		}

		/**
		 * Lists all known keys as available and the stored selection as displayed; must run after
		 * both parts are created.
		 */
		private void init() {
			tablePart.init(TABLE_ANNOTATIONS, getAnnotations(qaProperties.getProperty("QA_TABLE_ANNOTATIONS_LUW")));
			predicatePart.init(PREDICATE_ANNOTATIONS, getAnnotations(qaProperties.getProperty("QA_PREDICATE_ANNOTATIONS_LUW")));
		}

		private Composite createComposite(Composite top) {
			Group tablePartComposite = new Group(top, SWT.NONE);
			tablePartComposite.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE);
			tablePartComposite.setLayoutData(GUIUtil.createGrabHorizon());
			tablePartComposite.setLayout(new GridLayout());
			tablePart = new CustomizeColumnPart(tablePartComposite, OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
			tablePart.createCustomizeColumnPart();

			Group predicatePartComposite = new Group(top, SWT.NONE);
			predicatePartComposite.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE);
			predicatePartComposite.setLayoutData(GUIUtil.createGrabHorizon());
			predicatePartComposite.setLayout(new GridLayout());
			predicatePart = new CustomizeColumnPart(predicatePartComposite, OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
			predicatePart.createCustomizeColumnPart();
			init();

			sortPart = new SortFactorPart(top, qaProperties.getProperty("SORTFACTORS_LUW"), DatabaseType.DB2LUW); 
			sortPart.createPartControl(); 

			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent.getShell(), "com.ibm.datatools.dsoe.ui.customize_annotation");

			return top;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TITLE);
			GUIUtil.positionShell(shell, parent);
		}

		/**
		 * Custom buttons are not made through Dialog.createButton, which adds a layout column for
		 * OK and Cancel, so a column is added for each one here.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			((GridLayout) parent.getLayout()).numColumns++;
			restoreButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_RESTORE);
			restoreButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					qaProperties = PrefConfiguration.getAnnotatorConfiguration4GUI();
					init();
					sortPart.init(qaProperties.getProperty("SORTFACTORS_LUW"));
					FormattedQueryTab4LUW.this.context.getVersion().saveProperties("qa_options", qaProperties);
					runtimeContext.getVersion().saveProperties("qa_options", qaProperties);
				}
			});
			((GridLayout) parent.getLayout()).numColumns++;
			saveDefaultButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_SAVE);
			saveDefaultButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					saveOptionsToProject();
					
					PrefConfiguration.setQueryAnnotationConfiguration(qaProperties);
				}
			});

			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}

		/**
		 * Writes the current selections back into qaProperties, joined with ';', and saves them to
		 * both versions.
		 */
		protected void saveOptionsToProject() {
			qaProperties.put("QA_TABLE_ANNOTATIONS_LUW", getPreferenceValue(tablePart.customizeList.getItems()));
			qaProperties.put("QA_PREDICATE_ANNOTATIONS_LUW", getPreferenceValue(predicatePart.customizeList.getItems()));
			qaProperties.put("SORTFACTORS_LUW", sortPart.getValue());
			FormattedQueryTab4LUW.this.context.getVersion().saveProperties("qa_options", qaProperties);
			FormattedQueryTab4LUW.this.runtimeContext.getVersion().saveProperties("qa_options", qaProperties);
		}

		/**
		 * Saves before closing, so customizeAnnotations sees the new values once open returns 0.
		 */
		protected void okPressed() {
			saveOptionsToProject();
			super.okPressed();
		}
	}

	/**
	 * The license check decides whether the dialog offers the query-with-annotations choice; on OK
	 * the choice is inverted into print's queryOnly flag.
	 */
	protected void handlePrint() {
		boolean generateAnnotation = false;
		if (this.checkLicense(this.context)) {
			generateAnnotation = true;
		} else {
			generateAnnotation = false;
		}

		AskContentDialog dia = new AskContentDialog(tree, OSCUIMessages.ANNOTATION_TAB_PRINT_LABEL, generateAnnotation);
		if (dia.open() == 0) {
			this.print(!dia.withAnnotation);
		}
	}

	/**
	 * Same flow as handlePrint, ending in save.
	 */
	protected void handleSave() {
		boolean generateAnnotation = false;
		if (this.checkLicense(this.context)) {
			generateAnnotation = true;
		} else {
			generateAnnotation = false;
		}

		AskContentDialog dia = new AskContentDialog(tree, OSCUIMessages.ANNOTATION_TAB_SAVE_LABEL, generateAnnotation);
		if (dia.open() == 0) {
			this.save(!dia.withAnnotation);
		}
	}
	
	/**
	 * Copies the query text alone, without annotations, and disposes the clipboard once its
	 * contents are set.
	 */
	public void handleCopyQuery() {
        Clipboard cb = new Clipboard(parent.getDisplay());
        String formattedQuery=this.getStringContent(true);
        TextTransfer textTransfer = TextTransfer.getInstance();
        cb.setContents(new Object[]{formattedQuery}, new Transfer[]{textTransfer});
        cb.dispose();
	}

	/**
	 * Asks whether output should include annotations. withAnnotation is changed only by clicking a
	 * radio button; otherwise it keeps its initial true.
	 */
	class AskContentDialog extends Dialog {
		private String title;
		public boolean withAnnotation = true;
		public boolean generateAnnotation = true;
		private Button radioQueryOnly;
		private Button radioQueryAnnotation;
		private Control parent;

		public AskContentDialog(Control parent, String title, boolean generateAnnotation) {
			super(parent.getShell());
			setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL | getDefaultOrientation());
			this.parent = parent;
			this.title = title;
			this.generateAnnotation = generateAnnotation;
		}

		protected void configureShell(Shell shell) {
			shell.setText(title);
			super.configureShell(shell);
			GUIUtil.positionShell(shell, parent);
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

		protected void okPressed() {
			super.okPressed();
		}

		protected void cancelPressed() {
			super.cancelPressed();
		}

		/**
		 * With annotations allowed, two radio buttons are shown, with annotations selected;
		 * otherwise only the query-only button is shown, already selected.
		 */
		protected Control createComposite(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;

			top.setLayout(layout);
			if (generateAnnotation) {
				radioQueryAnnotation = new Button(top, SWT.RADIO);
				radioQueryAnnotation.setText(OSCUIMessages.QUERY_ANNOTATION_OUTPUT_QUERY_WITH_ANNOTATION);
				radioQueryAnnotation.setSelection(true);
				radioQueryAnnotation.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						withAnnotation = true;
					}
				});

				radioQueryOnly = new Button(top, SWT.RADIO);
				radioQueryOnly.setText(OSCUIMessages.QUERY_ANNOTATION_OUTPUT_QUERY_ONLY);
				radioQueryOnly.setSelection(false);
				radioQueryOnly.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						withAnnotation = false;
					}
				});
			} else {
				radioQueryOnly = new Button(top, SWT.RADIO);
				radioQueryOnly.setText(OSCUIMessages.QUERY_ANNOTATION_OUTPUT_QUERY_ONLY);
				radioQueryOnly.setSelection(true);
				radioQueryOnly.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						withAnnotation = false;
					}
				});

			}

			return top;
		}
	}

}
