/*
 * Shows an SQL statement line by line in a virtual SWT tree, with each line's statistics
 * annotations in a combo box and any data-skew note beside it, and lets the user expand blocks,
 * highlight related lines, choose which annotations show, and save or print the text. update()
 * takes the annotate info from the current SQL, AnnotationInfoAnalyser turns its flat line list
 * into a tree of AnnotationNode objects, the compute passes measure widths, and SetData events
 * build each row lazily from that tree. root, ANNOTATIONS, LENS, max and oddTokenMaxLen are shared
 * by display, save and print, so they must be recomputed together whenever root or ANNOTATIONS
 * change.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.preference.PreferenceHelper;
import com.ibm.datatools.dsoe.ui.preference.PreferenceValueProvider;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractAnnotationTab;
import com.ibm.datatools.dsoe.preferences.ui.util.AnnotationTooltipMessages;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.PrintParams;
import com.ibm.datatools.dsoe.ui.util.SortFactorPart;
import com.ibm.datatools.dsoe.ui.util.ToolTipHandler;
import com.ibm.datatools.dsoe.ui.wf.capture.CustomizeColumnPart;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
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
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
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
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class AnnotationTab4LUW extends AbstractAnnotationTab {

	/**
	 * Table-level annotation names; getType uses them to tell a table line (1) from a predicate
	 * line (2), and the customize dialog offers them as the table choices.
	 */
	public static final String[] TABLE_ANNOTATIONS = { "CARD", "NPAGES" };
	/**
	 * Predicate-level annotation names offered as the predicate choices in the customize dialog.
	 */
	public static final String[] PREDICATE_ANNOTATIONS = { "COLCARD", "MAX_FREQ",
			"LOW2KEY", "HIGH2KEY" };
	
	public static final String[] FULL_ANNOTATIONS = { "CARD", "NPAGES", "COLCARD",
	"MAX_FREQ", "LOW2KEY", "HIGH2KEY" };

	/**
	 * Membership list checked by isCatalogStatistics; it holds the same six names as
	 * FULL_ANNOTATIONS.
	 */
	public static final String[] CATALOG_STATISTICS = { "CARD", "NPAGES", "COLCARD",
	"MAX_FREQ", "LOW2KEY", "HIGH2KEY" };
	
	/**
	 * Minimum number of spaces between the longest query line and the "--" that starts an
	 * annotation comment in saved or printed text.
	 */
	private static final int SPACE = 4;

	private static final String[] MONOSPACE_FONTS = { "Courier New", "Lucida Console",
			"MingLiU", "MS Gothic", "MS Mincho", "GulimChe", "DotumChe", "BatangChe",
			"GungsuhChe", "Lucida Sans Typewriter" };

	/**
	 * Table annotation names chosen in the preferences, in display order, split from
	 * QA_TABLE_ANNOTATIONS_LUW.
	 */
	private String[] TABLE_VIEW_ANNOTATIONS;

	private String[] PREDICATE_VIEW_ANNOTATIONS;

	/**
	 * Table names followed by predicate names; this order decides combo item order and column
	 * order everywhere, and its indexes match those of LENS.
	 */
	private String[] ANNOTATIONS;

	/**
	 * Widest "NAME=value" text per ANNOTATIONS entry over the whole tree, used to pad combo text
	 * into aligned columns; it stays null until computeLength runs.
	 */
	private int[] LENS;

	/**
	 * Single-space separator used for padding and for splitting combo text in getTooltip.
	 */
	private static String SPACE_TEXT = " ";

	/**
	 * Background of an unhighlighted cell, taken from the first row filled in so that reset and
	 * highlight can restore it.
	 */
	private Color ORIGINAL;

	private Color HIGHLIGHT;

	private Color WHITE;

	private Color ORIGINAL_FOREGROUND;

	private ToolTipHandler tooltip;

	/**
	 * Annotate info whose lines the tree currently shows; update compares against it by reference
	 * to decide whether to rebuild.
	 */
	LUWAnnotateInfo info;

	/**
	 * Top-level nodes of the tree; entry i backs the i-th top-level TreeItem in setData.
	 */
	private List<AnnotationNode> root = new ArrayList<AnnotationNode>();

	/**
	 * Turns the flat, ordered list of annotated lines into a forest of AnnotationNode objects
	 * using a stack of open parents, and parses each line's annotation text into Properties.
	 */
	class AnnotationInfoAnalyser {

		/**
		 * The analyser's own result list, kept apart from the outer root until update assigns it.
		 */
		private List<AnnotationNode> root = new ArrayList<AnnotationNode>();

		private List<AnnotateLineValue> input;

		AnnotationInfoAnalyser(List<AnnotateLineValue> input) {
			this.input = input;
		}

		/*
		 * Builds the node tree from the line list.
		 * 
		 * A sub-tree starts when
		 * (1) line.endLine != line.lineNo or line.clauseEndLine != line.lineNo
		 * (2) the next line has type 'Q' and next.endLine != next.lineNo;
		 *     the next line is then remembered as the first child
		 *         
		 * A sub-tree ends when
		 * (1) line.lineNo = first child line.endLine
		 * (2) line.lineNo = end line of the parent node
		 */
		public List<AnnotationNode> load() {
			// Open sub-trees; the top is the parent of the next node, and an empty stack means top
			// level.
			Stack<AnnotationNode> stack = new Stack<AnnotationNode>();

			for (int i = 0; i < input.size(); i++) {
				AnnotateLineValue line = input.get(i);

				if (needCreateBlankItem(line) && !isOnlyOneBlock(line)) {
					AnnotationNode node = createBlankItem(line);
					addToTree(stack, node);
					stack.push(node);
				}

				//create item for current line
				AnnotationNode node = new AnnotationNode();
				node.line = line;
				addToTree(stack, node);

				//analysis annotations and save it
				String annotations = line.getAnnotations();
				analysisAnnotations(node, annotations);

				if (needSubTreeByThisLine(line)) {
					stack.push(node);
				} else if (hasNextLine(input.size(), i)) {
					//check the next line
					AnnotateLineValue next = input.get(i + 1);

					// Otherwise a following multi-line 'Q' line makes this line its parent;
					// storing it as firstChild lets the sub-tree close when that Q block's end
					// line is reached.
					if (needSubTreeByNextLine(next)) {
						node.firstChild = next;
						stack.push(node);
					}
				}

				//End subtree may cascade
				boolean haveEndSubTree = true;
				// Closing is checked after the current line is placed, so a block's end line still
				// lands inside the block; one line can close several nested levels, each popped in
				// turn while a check matches.
				while (!stack.isEmpty() && haveEndSubTree) {

					AnnotationNode parent = stack.peek();
					if (needEndSubTreeByFirstChildLine(line, parent)) {
						stack.pop();
						haveEndSubTree = true;
						continue;
					}

					// Blank wrappers close only through their firstChild's end line, as they have
					// no line of their own to compare.
					if (!isBlankItem(parent) && needEndSubTreeByParentLine(line, parent)) {
						stack.pop();
						haveEndSubTree = true;
						continue;
					}
					
					haveEndSubTree = false;
				}
			}
			return root;
		}

		//A fake item is needed for a multi-line 'O' block; its first line is shown when collapsed
		private boolean needCreateBlankItem(AnnotateLineValue line) {
			if ("O".equalsIgnoreCase(line.getType())
					&& line.getEndLine() != line.getLineNo())
				return true;
			return false;
		}

		private boolean isOnlyOneBlock(AnnotateLineValue line) {			
			if (line.getLineNo() == 0 && line.getEndLine() == input.size() - 1)
				return true;
			
			return false;
		}
		
		//(1)line.lineNo = parentNode.endLine
		private boolean needEndSubTreeByParentLine(AnnotateLineValue line,
				AnnotationNode parent) {
			
			int theLine = 0;
			// V and M parents end at their endLine; every other type ends at its clauseEndLine.
			if (!"V".equalsIgnoreCase(parent.line.getType())
					&& !"M".equalsIgnoreCase(parent.line.getType())) {
				theLine = parent.line.getClauseEndLine();
			} else {
				theLine = parent.line.getEndLine();
			}
			
			boolean needEndSubTreeByParentLine = line.getLineNo() == theLine;

			return needEndSubTreeByParentLine;
		}

		//(1)line.lineNo = first children line.endLine
		private boolean needEndSubTreeByFirstChildLine(AnnotateLineValue line, AnnotationNode parent) {
			if (parent.firstChild != null && parent.firstChild.getEndLine() == line.getLineNo()) {
				return true;
			}
			return false;
		}

		private boolean needSubTreeByNextLine(AnnotateLineValue next) {
			if ("Q".equalsIgnoreCase(next.getType())
					&& next.getEndLine() != next.getLineNo())
				return true;
			return false;
		}

		private boolean needSubTreeByThisLine(AnnotateLineValue line) {
			// End values of zero or below are ignored, so a line without end information never
			// opens a sub-tree this way.
			if (line.getEndLine() > 0 && line.getEndLine() != line.getLineNo())
				return true;
			if (line.getClauseEndLine() > 0 && line.getClauseEndLine() != line.getLineNo())
				return true;

			return false;
		}

		private boolean hasNextLine(int total, int i) {
			if (i + 1 < total)
				return true;
			return false;
		}

		/**
		 * Wrapper node with no line; firstChild holds the 'O' line so the tree can show its text
		 * while collapsed and its end line closes the wrapper.
		 */
		private AnnotationNode createBlankItem(AnnotateLineValue line) {
			AnnotationNode node = new AnnotationNode();
			node.comment = "";
			node.line = null;
			node.firstChild = line;
			return node;
		}

		private boolean isBlankItem(AnnotationNode parent) {
			if (parent.line == null)
				return true;
			return false;
		}

		/**
		 * Attaches the node to the current open parent, or to the analyser's root list when none
		 * is open.
		 */
		private void addToTree(Stack<AnnotationNode> stack, AnnotationNode node) {
			if (stack.isEmpty())
				root.add(node);
			else {
				AnnotationNode parent = stack.peek();

				parent.children.add(node);
			}
		}

		/**
		 * Parses the annotations into a properties object, keyed by annotation name,
		 * and stores it on the node.
		 * 
		 * @param node the node to store the result on
		 * @param annotations the annotation text, separated by ';'
		 */
		private void analysisAnnotations(AnnotationNode node, String annotations) {
			// Blank annotation text leaves node.tokens null, which the width and text passes treat
			// as having no annotations.
			if (!"".equals(annotations.trim())) {
				StringTokenizer st = new StringTokenizer(annotations, ";");
				Properties tokens = new Properties();

				while (st.hasMoreTokens()) {
					// Each "NAME=value" token is split at its first '='; for example "CARD =
					// 1200.5" gives the name CARD and the value "1200.5".
					String token = st.nextToken().trim();
					int pos = token.indexOf("=");
					String name = token.substring(0, pos).trim();
					String value = token.substring(pos + 1).trim();
					// With a decimal format set up, numeric values are rewritten, e.g. 3.14159
					// becomes "3.14" with the pattern "#.##"; values that do not parse as numbers
					// keep their text because the exception is ignored.
					if(df!=null) {
						try {
							double f = Double.parseDouble(value);						
							value = df.format(f);
						}
						catch(Exception e) {}
					}
					if (name != null) {
						tokens.setProperty(name, value);
					}
				}
				node.tokens = tokens;
			}
		}
	}

	/**
	 * One tree row: a query line with its parsed tokens, a blank wrapper (line null, firstChild
	 * set), or a comment-only node (line and firstChild both null).
	 */
	class AnnotationNode {
		public AnnotateLineValue line;

		public String comment;

		public ArrayList<AnnotationNode> children = new ArrayList<AnnotationNode>();

		public Properties tokens;

		/**
		 * For a normal node, the next 'Q' line whose end line closes this sub-tree; for a blank
		 * wrapper, the 'O' line it wraps.
		 */
		AnnotateLineValue firstChild = null;
	}

	/**
	 * Length of the longest query line once view-block indentation is stripped, set by
	 * computeMaxLength; saved annotation comments start at this plus SPACE.
	 */
	int max = 0;

	/**
	 * Widest "NAME=value" among the 1st, 3rd, 5th and later odd-numbered present tokens of any
	 * line, used to align the second annotation on each saved row.
	 */
	int oddTokenMaxLen = 0;

	/**
	 * One combo editor per annotated row created so far; update disposes them all before
	 * rebuilding.
	 */
	List<TreeEditor> editors = new ArrayList<TreeEditor>();

	/**
	 * Maps a line number to the TreeItem showing it; filled lazily in setData, so only rows
	 * already created can be recolored by highlight and reset.
	 */
	HashMap<Integer, TreeItem> itemsMap = new HashMap<Integer, TreeItem>();

	/**
	 * Line numbers (Integer) currently highlighted; null after reset until the next selection.
	 */
	private List relevances = new ArrayList();

	int count = 10;

	private Composite parent;

	private TabHandler4Advisors ta;

	private FormToolkit toolkit;

	private Composite top;

	/**
	 * Whether the toolbar row is shown at full height; updateToolbar applies it.
	 */
	private boolean showFlyoutPanelAndToolbar = false;

	/**
	 * Toolbar visibility saved when the info disappears and restored when info returns.
	 */
	private boolean toolbarShownBeforeNoInfo = false;

	private ImageHyperlink linkReset;

	private ImageHyperlink linkExpandAll;

	private ImageHyperlink linkCollapseAll;

	private ImageHyperlink linkCustomize;

	private ImageHyperlink linkSave;

	private ImageHyperlink linkPrint;

	private Composite toolbar;

	private Composite warningSection;

	private CLabel warningMsg;

	/**
	 * Stays null when the decimal preference is zero or below, which leaves annotation values
	 * unformatted.
	 */
	private DecimalFormat df;
	
	public AnnotationTab4LUW(TabHandler4Advisors ta) {
		this.ta = ta;
		
		//support x.yyy format
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The preference value is the count of '#' after the point, so 2 builds the pattern
		// "#.##".
		int decimal = store.getInt("6");
		StringBuilder sb = new StringBuilder();
		sb.append("#.");
		if(decimal>0) {
			for(int i=0;i<decimal;i++)
				sb.append("#");
			df = new DecimalFormat(sb.toString());
		}
	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		this.parent = parent;
		this.toolkit = toolkit;

		HIGHLIGHT = Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION);
		WHITE = ImageEntry.getWhiteBackground();

		// Has to run before the frame and any SetData event, since setData and showAnnotation
		// index ANNOTATIONS.
		loadAnnotationConfiguration();

		top = toolkit.createComposite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		createFrame(top);

		// Listeners attach to the links and the tree, so this must follow createFrame.
		createListener();

		tooltip = new ToolTipHandler(top.getShell());

		return top;
	}

	private void loadAnnotationConfiguration() {
		PreferenceHelper phelper = new PreferenceHelper();

		Properties pref = null;

		// Three property sources are added in this order: the version's qa_options, the
		// processor's qa_options, then the GUI annotator configuration; PreferenceHelper resolves
		// each key from them.
		pref = ta.getVersion().getProperties("qa_options");
		phelper.add(new PreferenceValueProvider(pref));

		pref = ta.context.getProcessorProperties("qa_options");
		phelper.add(new PreferenceValueProvider(pref));

		pref = PrefConfiguration.getAnnotatorConfiguration4GUI();
		phelper.add(new PreferenceValueProvider(pref));

		String value = phelper.getValue("QA_TABLE_ANNOTATIONS_LUW");
		TABLE_VIEW_ANNOTATIONS = getAnnotations(value);

		value = phelper.getValue("QA_PREDICATE_ANNOTATIONS_LUW");
		PREDICATE_VIEW_ANNOTATIONS = getAnnotations(value);

		// Table names come first, then predicate names; "CARD;NPAGES" and "COLCARD" give
		// ANNOTATIONS = {CARD, NPAGES, COLCARD}.
		ANNOTATIONS = new String[TABLE_VIEW_ANNOTATIONS.length
				+ PREDICATE_VIEW_ANNOTATIONS.length];
		for (int i = 0; i < TABLE_VIEW_ANNOTATIONS.length; i++) {
			ANNOTATIONS[i] = TABLE_VIEW_ANNOTATIONS[i];
		}

		for (int i = 0; i < PREDICATE_VIEW_ANNOTATIONS.length; i++) {
			ANNOTATIONS[i + TABLE_VIEW_ANNOTATIONS.length] = PREDICATE_VIEW_ANNOTATIONS[i];
		}
	}

	/**
	 * Splits a ';'-separated list; StringTokenizer skips empty pieces, so "CARD;;NPAGES;" yields
	 * two names.
	 */
	private String[] getAnnotations(String annotations) {

		StringTokenizer st = new StringTokenizer(annotations, ";");

		String[] tokens = new String[st.countTokens()];

		int index = 0;
		while (st.hasMoreTokens()) {
			tokens[index++] = st.nextToken();

		}

		return tokens;

	}

	/**
	 * Inverse of getAnnotations: {"CARD","NPAGES"} becomes "CARD;NPAGES", and an empty array
	 * becomes "".
	 */
	public static String getPreferenceValue(String[] tokens) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < tokens.length; i++) {
			if (i > 0)
				buffer.append(";");
			buffer.append(tokens[i]);
		}
		return buffer.toString();
	}

	private void createFrame(Composite parent) {
		createWarningSection(parent);

		createToolBar(parent);

		createTableArea(parent);

		// The context menu is attached to the tree, which exists only after createTableArea.
		addTableContextMenu(tree, false);
	}

	private void createWarningSection(Composite parent) {
		warningSection = toolkit.createComposite(parent, SWT.NONE);
		warningSection.setLayoutData(new GridData());
		warningSection.setLayout(new GridLayout());
		warningMsg = new CLabel(warningSection, SWT.WRAP);
		warningMsg.setLayoutData(new GridData());

	}

	private void createToolBar(Composite parent) {

		toolbar = toolkit.createComposite(parent, SWT.NONE);
		toolbar.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout thisLayout = new GridLayout();
		thisLayout.makeColumnsEqualWidth = false;
		thisLayout.horizontalSpacing = 3;
		// Six columns so the six links sit in a single row.
		thisLayout.numColumns = 6;
		toolbar.setLayout(thisLayout);

		linkExpandAll = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_EXPANDALL_LABEL,
				OSCUIMessages.ANNOTATION_TAB_EXPANDALL_TOOLTIP, ImageEntry
						.createImage("expand_all.gif"));

		linkCollapseAll = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_COLLAPSEALL_LABEL,
				OSCUIMessages.ANNOTATION_TAB_COLLAPSEALL_TOOLTIP, ImageEntry
						.createImage("collapse_all.gif"));

		linkCustomize = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_LABEL,
				OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_TOOLTIP, ImageEntry
						.createImage("customize_annot_sort_keys.gif"));

		linkSave = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_SAVE_LABEL,
				OSCUIMessages.ANNOTATION_TAB_SAVE_TOOLTIP, ImageEntry
						.createImage("save.gif"));

		linkPrint = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_PRINT_LABEL,
				OSCUIMessages.ANNOTATION_TAB_PRINT_TOOLTIP, ImageEntry
						.createImage("print.gif"));

		linkReset = GUIUtil.createImageHyperlink(toolkit, toolbar,
				OSCUIMessages.ANNOTATION_TAB_RESET_LABEL,
				OSCUIMessages.ANNOTATION_TAB_RESET_TOOLTIP, ImageEntry
						.createImage("reset_text.gif"));

	}

	private void createTableArea(Composite parent) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout());
		// SWT.VIRTUAL means rows are created empty and filled through SWT.SetData events handled
		// by setData.
		tree = toolkit.createTree(composite, SWT.VIRTUAL | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setLayoutData(GUIUtil.createGrabBoth());
		Font font = getMonospaceFont();
		if (font != null) {
			tree.setFont(font);
		}

		// Column 0 holds the query text, column 1 a combo of annotations, column 2 the data-skew
		// note.
		TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.ANNOTATION_TAB_QUERYLINE_COLUMN);
		column.setWidth(200);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.ANNOTATION_TAB_STATISTICS_COLUMN);
		column.setWidth(200);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.ANNOTATION_TAB_ADDITIONAL_INFO);
		column.setWidth(300);
		
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

	}

	private void createListener() {

		linkExpandAll.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				expandAll(true);
			}
		});

		linkCollapseAll.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				expandAll(false);
			}
		});

		linkCustomize.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				customizeAnnotations();
			}
		});

		linkSave.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				handleSave();
			}
		});

		linkPrint.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				handlePrint();
			}
		});

		linkReset.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				reset();
			}
		});
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				highlight();
			}
		});

		tree.addTreeListener(new TreeAdapter() {

			@Override
			public void treeCollapsed(TreeEvent e) {
				// Widths are recomputed after SWT has finished the collapse, hence asyncExec.
				Display.getCurrent().asyncExec(new Runnable() {

					@Override
					public void run() {
						computeColumnWidth();
					}
				});
				// A collapsed blank wrapper shows its 'O' line's trimmed text in place of the
				// hidden children.
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					if (node.firstChild != null && node.line == null) {
						item.setText(0, node.firstChild.getText().trim());
					}
				}

			}

			@Override
			public void treeExpanded(TreeEvent e) {
				Display.getCurrent().asyncExec(new Runnable() {

					@Override
					public void run() {
						computeColumnWidth();
					}
				});
				// On expand the wrapper goes back to empty text, since the 'O' line is then
				// visible as its first child.
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					if (node.firstChild != null && node.line == null) {
						item.setText(0, "");
					}
				}
			}
		});

		// the tree is virtual: items are filled in only when they become visible
		tree.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event event) {
				setData(event);
			}
		});

	}

	/**
	 * Builds one row on demand: finds its node by position, writes text, skew note, tooltip text
	 * and colors, adds an annotation combo, and sets the child count so SWT asks for children
	 * lazily. A child can be built only after its parent item's data has been set by that parent's
	 * own call.
	 */
	protected void setData(Event event) {
		TreeItem item = (TreeItem) event.item;
		TreeItem parentItem = item.getParentItem();

		AnnotationNode node = null;

		if (parentItem == null) {
			int index = tree.indexOf(item);
			// A top-level item takes its node from root at the item's index.
			node = root.get(index);
		} else {
			int index = parentItem.indexOf(item);
			AnnotationNode parentNode = (AnnotationNode) parentItem.getData();
			// A child takes its node from the parent node stored in the parent item's data.
			node = parentNode.children.get(index);
		}

		String message = "";
		if (!isBlankItem(node)) {
			item.setText(0, node.line.getText());
			message = node.line.getText();
			// Registered so that highlight and reset can find this row by line number.
			itemsMap.put(new Integer(node.line.getLineNo()), item);

			//data skew 
			String tooltip = item.getText().trim();
			// The two skew cases exclude each other through isDefaultValue; each sets its own icon
			// and a column-2 message listing the columns, e.g. columns A and B joined as "A, B".
			if (node.line.isDataSkewed() && node.line.isDefaultValue()) {
				item.setImage(0, ImageEntry.createImage("dataSkewDefaultValue.gif"));
				message = GUIUtil.getOSCMessage("99010419",
						new String[] { getDataSkewColumnName(node.line.getDefaultValueColumns()) });
				item.setText(2, message);
				message = tooltip + "\n" + message;
			}

			if (node.line.isDataSkewed() && !node.line.isDefaultValue()) {
				item.setImage(0, ImageEntry.createImage("dataSkew.gif"));
				message = GUIUtil.getOSCMessage("99010417",
						new String[] { getDataSkewColumnName(node.line.getDataSkewedColumns()) });
				item.setText(2, message);
				message = tooltip + "\n" + message;
			}

		} else {
			if (node.comment != null) {
				item.setText(0, node.comment);
				message = node.comment;
			} else {
				item.setText(0, "");
			}
		}
		// Tooltip text is the line text, plus the skew message on a new line when one applies.
		item.setData("TIP_TEXT", message.trim());

		// The first row filled in supplies the default colors used later to undo highlighting.
		if (ORIGINAL == null)
			ORIGINAL = item.getBackground(0);
		if (ORIGINAL_FOREGROUND == null)
			ORIGINAL_FOREGROUND = item.getForeground(0);

		String annotations = "";
		if (!isBlankItem(node)) {
			annotations = node.line.getAnnotations();
		}
		// Only lines with annotation text get a combo; node.tokens is then set by the analyser.
		if (!"".equals(annotations.trim())) {
			TreeEditor editor = new TreeEditor(tree);
			CCombo comboBox = new CCombo(tree, SWT.READ_ONLY);
			comboBox.setBackground(ImageEntry.getWhiteBackground());
			comboBox.setFont(tree.getFont());
			comboBox.setData(node.tokens);

			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String value = node.tokens.getProperty(ANNOTATIONS[j]);
				if (value != null) {
					// The combo's data maps each annotation name to its item index, and items read
					// "NAME value" in ANNOTATIONS order.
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
			editor.setEditor(comboBox, item, 1);
			item.setData("EDITOR", editor);
			// showAnnotation overwrites the combo text with the aligned "NAME=value" summary, and
			// the tooltip is built from that text.
			showAnnotation(editor);
			setAnnotationTooltip(editor);
		}

		// A row created while a selection's related rows are highlighted is colored here, since
		// highlight could not reach it before it existed.
		if (relevances != null && !isBlankItem(node)) {
			int no = node.line.getLineNo();
			for (int i = 0; i < relevances.size(); i++) {
				if (((Integer) relevances.get(i)).intValue() == no) {
					item.setBackground(0, HIGHLIGHT);
					item.setForeground(0, WHITE);
					break;
				}
			}
		}

		// Children are created lazily too; the count makes SWT show an expander.
		item.setItemCount(node.children.size());

		item.setData(node);

		// Top-level rows open expanded and deeper rows closed.
		if (parentItem == null) {
			item.setExpanded(true);
		} else {
			item.setExpanded(false);
		}

		// Widths and combo text are refreshed after the event, so the layout includes the row just
		// built.
		Display.getCurrent().asyncExec(new Runnable() {

			@Override
			public void run() {
				computeColumnWidth();

				showAnnotation();
			}
		});

	}

	
	/**
	 * Joins column names with ", "; an empty list gives "".
	 */
	private String getDataSkewColumnName(List colunmList) {
		StringBuilder stringBuilder = new StringBuilder();
		Iterator iterator = colunmList.iterator();
		while (iterator.hasNext()) {
			String name = (String) iterator.next();
			if (stringBuilder.length() > 0)
				stringBuilder.append(", ");
			stringBuilder.append(name);
		}

		return stringBuilder.toString();
	}

	@Override
	protected void reset() {
		// Puts the saved colors back on each highlighted row that has been created, then drops the
		// list; a null list means nothing is highlighted.
		tree.deselectAll();
		if (relevances != null) {

			for (int i = 0; i < relevances.size(); i++) {
				TreeItem ti = (TreeItem) itemsMap.get(relevances.get(i));
				if (ti != null) {
					if (ORIGINAL != null) {
						ti.setBackground(0, ORIGINAL);
					}
					if (ORIGINAL_FOREGROUND != null) {
						ti.setForeground(0, ORIGINAL_FOREGROUND);
					}
				}
			}
			relevances.clear();
			relevances = null;
		}
	}

	/**
	 * Restores the rows highlighted for the previous selection, except the newly selected row,
	 * then highlights the rows that getRelevantRows lists for the new one; a blank wrapper has
	 * none. With no selection it falls back to reset.
	 */
	protected void highlight() {
		if (tree.getSelectionCount() >= 1) {
			TreeItem item = tree.getSelection()[0];

			if (relevances != null) {
				for (int i = 0; i < relevances.size(); i++) {
					TreeItem ti = (TreeItem) itemsMap.get(relevances.get(i));
					if (ti != null && ti != item) {
						if (ORIGINAL != null)
							ti.setBackground(0, ORIGINAL);
						if (ORIGINAL_FOREGROUND != null)
							ti.setForeground(0, ORIGINAL_FOREGROUND);
					}
				}

			}

			AnnotationNode node = (AnnotationNode) item.getData();
			if (!isBlankItem(node))
				relevances = node.line.getRelevantRows();
			else
				relevances = new ArrayList();
			for (int i = 0; i < relevances.size(); i++) {
				TreeItem ti = (TreeItem) itemsMap.get(relevances.get(i));
				if (ti != null) {
					ti.setBackground(0, HIGHLIGHT);
					ti.setForeground(0, WHITE);
				}
			}
		} else {
			reset();
		}
	}

	/**
	 * Classifies a line's tokens: 0 for none, 1 if any table annotation is present, 2 for
	 * predicate-only.
	 */
	private int getType(Properties tokens) {

		if (tokens.isEmpty())
			return 0;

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
	
	/**
	 * 1 for a table annotation name and 2 for any other, matching getType(Properties).
	 */
	private int getType(String name) {

		if (ArraysUtil.contains(TABLE_ANNOTATIONS, name)) {
			return 1;
		}

		return 2;
	}

	/**
	 * Builds the combo's summary text: each present annotation as "NAME=value" padded to LENS[j]+1
	 * characters, and an absent one of the same kind as the line as LENS[j]+1 spaces, so columns
	 * line up across rows; with LENS 10 for CARD, "CARD=42" is followed by 4 spaces. One trailing
	 * space is dropped.
	 */
	protected void showAnnotation(TreeEditor editor) {
		CCombo control = (CCombo) editor.getEditor();
		Properties tokens = ((Properties) control.getData());

		StringBuffer buffer = new StringBuffer();
		for (int j = 0; j < ANNOTATIONS.length; j++) {
			String token = tokens.getProperty(ANNOTATIONS[j]);
			if (token != null) {
				String value = ANNOTATIONS[j] + "=" + token;
				buffer.append(value);
				for (int k = 0; k < LENS[j] - value.length() + 1; k++) {
					buffer.append(SPACE_TEXT);
				}
			} else if (getType(tokens) == getType(ANNOTATIONS[j])) {
				for (int k = 0; k < LENS[j] + 1; k++) {
					buffer.append(SPACE_TEXT);
				}
			}
		}

		if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == ' ')
			buffer.deleteCharAt(buffer.length() - 1);
		control.setText(buffer.toString());
	}

	/**
	 * Reapplies the aligned text to every combo, e.g. after LENS has changed.
	 */
	protected void showAnnotation() {
		for (int i = 0; i < editors.size(); i++) {
			showAnnotation(editors.get(i));
		}

	}

	/**
	 * Prints the saved-form text, query only when query is true; a monospace font is used when one
	 * is returned and disposed after printing, while the tree's own font is left in place.
	 */
	protected void print(boolean query) {
		Font font = getMonospaceFont();
		if (font != null) {
			PrintParams params = new PrintParams(top.getShell(), getStringContent(query));
			params.startAdvanced(font);
			font.dispose();
		} else {
			PrintParams params = new PrintParams(top.getShell(), getStringContent(query));
			params.startAdvanced(tree.getFont());
		}
	}

	/**
	 * Saves getStringContent(query) as UTF-8; a name not ending in ".sql" (checked
	 * case-insensitively) gets it appended, and the user must confirm before an existing file is
	 * overwritten. Errors are logged when logging or tracing is on and shown in a dialog.
	 */
	protected void save(boolean query) {
		FileDialog dialog = new FileDialog(top.getShell(), SWT.SAVE);
		
		String[] FILTER_NAMES = { OSCUIMessages.FILE_EXTENSION_TXT };
		FILTER_NAMES = new String[] { OSCUIMessages.ANNOTATION_TAB_SQL_FILE +"(*.sql)" };
		String[] FILTER_EXTS = { "*.sql" };
		dialog.setFilterNames(FILTER_NAMES);
		dialog.setFilterExtensions(FILTER_EXTS);
		
		String name = dialog.open();
		if (name != null) {
			if (!name.toLowerCase().endsWith(".sql"))
			name=name+".sql";
			if (!GUIUtil.overwriteExistConfirm(new File(name)))
				return;

			try {
				FileOutputStream fos = new FileOutputStream(name);

				try {
					// finally closes the stream even when the write throws.
					fos.write((getStringContent(query)).getBytes("UTF-8"));
				} finally {
					fos.close();
				}
			} catch (FileNotFoundException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, AnnotationTab4LUW.class.getName(),
							"save", "");
				OSCMessageDialog.showErrorDialog(e);
			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, AnnotationTab4LUW.class.getName(),
							"save", "");
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Set status of all hyperlink. This method is called when info is null.
	 * 
	 * @param enable
	 * */
	private void setLinkStatus(boolean enable) {
		linkReset.setEnabled(enable);
		linkExpandAll.setEnabled(enable);
		linkCollapseAll.setEnabled(enable);
		linkCustomize.setEnabled(enable);
		linkSave.setEnabled(enable);
		// Print stays disabled whenever isPrintable is false, whatever enable is.
		linkPrint.setEnabled(enable && isPrintable);
	}

	/**
	 * Copies the formatted query, without its annotations, to the clipboard.
	 */
	protected void handleCopyQuery() {
		GUIUtil.getClipboard().setContents(new Object[] { getStringContent(true) },
				new org.eclipse.swt.dnd.Transfer[] { org.eclipse.swt.dnd.TextTransfer.getInstance() });
	}

	/**
	 * Renders the tree as text: lines go to main in tree order, except that each multi-line V or M
	 * block's lines go into their own buffer headed by "--name" with the block's indentation
	 * removed; those buffers are appended after main in the order their blocks close. query true
	 * leaves out annotation comments.
	 */
	protected String getStringContent(boolean query) {
		if (root == null)
			return "";

		StringBuffer main = new StringBuffer();
		ArrayList subBlockList = new ArrayList();
		Stack bufferStack = new Stack();
		Stack truncateSpaceLengthStack = new Stack();
		Stack blockEndlineNoStack = new Stack();

		for (int i = 0; i < root.size(); i++) {
			getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack,
					blockEndlineNoStack, root.get(i), query);
		}

		for (int i = 0; i < subBlockList.size(); i++) {
			main.append(((StringBuffer) subBlockList.get(i)).toString());
		}

		return main.toString();
	}

	private void getStringContent(StringBuffer main, ArrayList subBlockList,
			Stack bufferStack, Stack truncateSpaceLengthStack, Stack blockEndlineNoStack,
			AnnotationNode node, boolean queryOnly) {

		// Blank wrappers write nothing of their own; only their children are written.
		if (isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack,
						blockEndlineNoStack, node.children.get(i), queryOnly);
			}
			return;
		}

		if (isCommentNode(node)) {
			return;
		}

		AnnotateLineValue line = node.line;

		String text = "";
		StringBuffer buffer = null;
		if (bufferStack.isEmpty()) {
			buffer = main;
			text = line.getText();
		} else {
			buffer = (StringBuffer) bufferStack.peek();

			// Inside a block, the leading spaces counted from the block's first child are cut from
			// each line.
			int truncate = ((Integer) truncateSpaceLengthStack.peek()).intValue();
			text = line.getText().substring(truncate);

			int no = ((Integer) blockEndlineNoStack.peek()).intValue();

			// The block's end line is still written into its buffer, already taken by peek, before
			// that buffer is closed and queued.
			if (line.getLineNo() == no) {
				subBlockList.add(bufferStack.pop());

				truncateSpaceLengthStack.pop();
				blockEndlineNoStack.pop();
			}
		}
		buffer.append(text);

		if (!queryOnly && node.tokens != null && !node.tokens.isEmpty()) {
			// Annotations start at column max + SPACE; max 30 and a 20-character line give 14
			// spaces, then "--".
			for (int j = 0; j < SPACE + (max - text.length()); j++)
				buffer.append(SPACE_TEXT);

			buffer.append("--");
			Properties tokens = node.tokens;
			StringBuffer sboneRow = new StringBuffer();
			
			int notNullTokenCount = 0;
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String token = tokens.getProperty(ANNOTATIONS[j]);
				if (token != null) {
					notNullTokenCount++;
					// Two annotations per row: before the 3rd, 5th and later present tokens a new
					// row starts, indented by max + SPACE with its own "--"; odd tokens are padded
					// to oddTokenMaxLen + 1 so the second one on each row lines up. CARD=100,
					// NPAGES=5, COLCARD=7 give "--CARD=100 NPAGES=5" and a second row
					// "--COLCARD=7".
					if (notNullTokenCount > 1 && isOdd(notNullTokenCount)) {
						sboneRow.append("\r\n");
						fill(sboneRow, max + SPACE, ' ');
						sboneRow.append("--");
					}
					String value = ANNOTATIONS[j] + "=" + token;
					sboneRow.append(value);
					if (isOdd(notNullTokenCount)) {
						for (int i = 0; i < oddTokenMaxLen - value.length() + 1; i++) {
							sboneRow.append(SPACE_TEXT);
						}
					}

				}
			}
			
			if (sboneRow.length() > 0 && sboneRow.charAt(sboneRow.length() - 1) == ' ')
				sboneRow.deleteCharAt(sboneRow.length() - 1);
			buffer.append(sboneRow.toString().trim());
		}

		buffer.append("\r\n");

		//check whether reach block end line 
		String type = line.getType();
		///only for view block and materialized view block
		if (line.getEndLine() != line.getLineNo()
				&&("V".equalsIgnoreCase(type)|| "M".equalsIgnoreCase(type))) {
			buffer = new StringBuffer();
			buffer.append("\r\n");
			buffer.append("--");
			buffer.append(line.getName());
			buffer.append("\r\n");

			bufferStack.push(buffer);
			blockEndlineNoStack.push(new Integer(line.getEndLine()));

			int truncateSpaceLength = getTruncateSpaceLength(node);
			truncateSpaceLengthStack.push(new Integer(truncateSpaceLength));
		}

		for (int i = 0; i < node.children.size(); i++) {
			getStringContent(main, subBlockList, bufferStack, truncateSpaceLengthStack,
					blockEndlineNoStack, node.children.get(i), queryOnly);
		}
	}

	/**
	 * Counts the leading spaces of the node's first child line, e.g. 4 for "    SELECT"; 0 when
	 * there are no children or the first child is a blank wrapper.
	 */
	private int getTruncateSpaceLength(AnnotationNode node) {
		int truncate = 0;
		if (!node.children.isEmpty()) {
			AnnotationNode first = node.children.get(0);
			if (!isBlankItem(first)) {
				String text = first.line.getText();
				while (truncate < text.length() && text.charAt(truncate) == ' ') {
					truncate++;
				}
			}
		}
		return truncate;
	}

	@Override
	protected void customizeAnnotations() {

		// Read before the dialog saves, so a change of sort factors can be detected afterwards.
		String oldSortKeys = ta.version.getProperties("qa_options").getProperty(
				"SORTFACTORS_LUW");

		CustomizeDialog dialog = new CustomizeDialog(tree);
		// After OK the dialog has saved the new choices into the version's qa_options; names,
		// widths and combos are then rebuilt, and when SORTFACTORS_LUW changed (compared
		// case-insensitively) the annotation action runs again with those properties.
		if (dialog.open() == Dialog.OK) {
			loadAnnotationConfiguration();
			computeLength();
			refreshAnnotations();
			String newSortKeys = ta.version.getProperties("qa_options")
					.getProperty("SORTFACTORS_LUW");
			if (!oldSortKeys.equalsIgnoreCase(newSortKeys)) {

				Properties props = ta.version.getProperties("qa_options");

				ta.context.setVSQL(ta.sql);
				ta.context.setVersionName(ta.version.getName());
				AnnotationAction4LUW action = new AnnotationAction4LUW(ta.context, props);
				action.run();

			}
		}

	}

	/**
	 * Modal dialog to choose which table and predicate annotations show and the sort factors; it
	 * edits qaProperties and writes it to the version on OK or Save.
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
			setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL
					| getDefaultOrientation());
			this.parent = parent;

			// Starts from the version's qa_options; Restore replaces this with the GUI defaults.
			this.qaProperties = ta.version.getProperties("qa_options");
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);

			return createComposite(container);
		}

		/**
		 * Fills both column parts with all available names and the names currently chosen in
		 * qaProperties.
		 */
		private void init() {
			tablePart.init(AnnotationTab4LUW.TABLE_ANNOTATIONS, AnnotationTab4LUW
					.this.getAnnotations(qaProperties
							.getProperty("QA_TABLE_ANNOTATIONS_LUW")));

			predicatePart.init(AnnotationTab4LUW.PREDICATE_ANNOTATIONS,
					AnnotationTab4LUW.this.getAnnotations(qaProperties
							.getProperty("QA_PREDICATE_ANNOTATIONS_LUW")));

		}

		private Composite createComposite(Composite top) {

			Group tablePartComposite = new Group(top, SWT.NONE);
			tablePartComposite.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE);
			tablePartComposite.setLayoutData(GUIUtil.createGrabHorizon());
			tablePartComposite.setLayout(new GridLayout());

			tablePart = new CustomizeColumnPart(tablePartComposite,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
			tablePart.createCustomizeColumnPart();

			Group predicatePartComposite = new Group(top, SWT.NONE);
			predicatePartComposite
					.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE);
			predicatePartComposite.setLayoutData(GUIUtil.createGrabHorizon());
			predicatePartComposite.setLayout(new GridLayout());
			predicatePart = new CustomizeColumnPart(predicatePartComposite,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE,
					OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY);
			predicatePart.createCustomizeColumnPart();
			// init needs both parts created first.
			init();

			sortPart = new SortFactorPart(top, qaProperties
					.getProperty("SORTFACTORS_LUW"),
					DatabaseType.DB2LUW);

			sortPart.createPartControl();

			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent.getShell(),
					"com.ibm.datatools.dsoe.ui.customize_annotation");

			return top;
		}

		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_DIALOG_TITLE);

			GUIUtil.positionShell(shell, parent);
		}

		/**
		 * Adds Restore and Save before OK and Cancel; the button bar's GridLayout gets one more
		 * column for each of these by hand, while JFace's createButton does that for OK and
		 * Cancel.
		 */
		protected void createButtonsForButtonBar(Composite parent) {

			((GridLayout) parent.getLayout()).numColumns++;
			restoreButton = GUIUtil.createButton(parent,
					OSCUIMessages.PARAMETER_DLG_RESTORE);
			restoreButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Restore reloads the GUI default configuration and refills the parts; nothing
					// is stored until OK or Save.
					qaProperties = PrefConfiguration.getAnnotatorConfiguration4GUI();
					init();
					sortPart.init(qaProperties
							.getProperty("SORTFACTORS_LUW"));
				}

			});
			((GridLayout) parent.getLayout()).numColumns++;
			saveDefaultButton = GUIUtil.createButton(parent,
					OSCUIMessages.PARAMETER_DLG_SAVE);
			saveDefaultButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Save writes the choices to the version and also stores them as the query
					// annotation configuration in the preferences.
					saveOptionsToProject();
					PrefConfiguration.setQueryAnnotationConfiguration(qaProperties);
				}
			});
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
					false);
		}

		/**
		 * Joins the chosen lists back into ';'-separated values and stores them, with the sort
		 * factors, in the version's qa_options.
		 */
		protected void saveOptionsToProject() {
			qaProperties.put("QA_TABLE_ANNOTATIONS_LUW", getPreferenceValue(tablePart.customizeList
					.getItems()));
			qaProperties.put("QA_PREDICATE_ANNOTATIONS_LUW", getPreferenceValue(predicatePart.customizeList
					.getItems()));

			qaProperties.put("SORTFACTORS_LUW", sortPart
					.getValue());

			ta.version.saveProperties("qa_options", qaProperties);
		}

		@Override
		protected void okPressed() {
			// Saving before closing lets customizeAnnotations read the new values once open
			// returns OK.
			saveOptionsToProject();
			super.okPressed();
		}
	}

	@Override
	protected void expandAll(boolean expand) {
		// Walks every top-level item recursively, then recomputes widths and lays the tree out
		// again.
		TreeItem[] items = tree.getItems();
		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], expand);
		}
		computeColumnWidth();

		tree.layout();
	}

	//tree editor should be hidden when collapsing all
	private void updateEditor(TreeItem item) {
		TreeEditor editor = (TreeEditor) item.getData("EDITOR");
		if (editor != null) {
			// A combo is a separate control, so it is hidden when any ancestor row is collapsed
			// and shown only when all are expanded.
			boolean visible = true;
			TreeItem ti = item.getParentItem();
			while (ti != null) {
				if (!ti.getExpanded()) {
					visible = false;
					break;
				}
				ti = ti.getParentItem();
			}
			editor.getEditor().setVisible(visible);
			editor.layout();
		}
	}

	/**
	 * Only items with children change state; a blank wrapper's text is swapped as the tree
	 * listener does, empty when open and its 'O' line when closed.
	 */
	private void expandAll(TreeItem item, boolean expand) {
		TreeItem[] items = item.getItems();
		if (items.length > 0) {
			item.setExpanded(expand);

			AnnotationNode node = (AnnotationNode) item.getData();
			if (node.firstChild != null && node.line == null) {
				if (expand) {
					item.setText(0, "");
				} else {
					item.setText(0, node.firstChild.getText().trim());
				}
			}
		}

		updateEditor(item);

		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], expand);
		}
	}

	/**
	 * Finds the widest line as getStringContent will write it: inside V and M blocks the first
	 * child's indentation is cut, tracked with the same pair of stacks, so max matches the saved
	 * layout.
	 */
	private void computeMaxLength(AnnotationNode node, Stack lineNo, Stack truncated) {
		if (isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				computeMaxLength(node.children.get(i), lineNo, truncated);
			}
			return;
		}

		if (isCommentNode(node)) {
			return;
		}

		String text = node.line.getText();
		if (!truncated.isEmpty()) {
			int truncate = ((Integer) truncated.peek()).intValue();

			text = text.substring(truncate);

			int no = (Integer) lineNo.peek();

			if (no == node.line.getLineNo()) {
				lineNo.pop();
				truncated.pop();
			}
		}

		int length = text.length();
		
		if (length > max)
			max = length;

		String type = node.line.getType();
		///only for view block and materialized view block
		if (node.line.getEndLine() != node.line.getLineNo()
				&&("V".equalsIgnoreCase(type)|| "M".equalsIgnoreCase(type))) {

			lineNo.push(new Integer(node.line.getEndLine()));
			int truncate = getTruncateSpaceLength(node);
			truncated.push(new Integer(truncate));
		}

		for (int i = 0; i < node.children.size(); i++) {
			computeMaxLength(node.children.get(i), lineNo, truncated);
		}
	}

	/**
	 * A node with neither a line nor a firstChild; such nodes add nothing to the text or the
	 * widths.
	 */
	private boolean isCommentNode(AnnotationNode node) {
		if (node.line == null && node.firstChild == null) {
			return true;
		}
		return false;
	}

	private void computeMaxLength() {
		if (root == null)
			return;
		// Reset first so a shorter statement can shrink the width.
		max = 0;
		for (int i = 0; i < root.size(); i++) {
			computeMaxLength(root.get(i), new Stack(), new Stack());
		}
	}

	private void computeOddTokenLength() {
		// LENS is also reset by computeLength. oddTokenMaxLen is reset here for each update.
		oddTokenMaxLen = 0;
		LENS = new int[ANNOTATIONS.length];
		for (int i = 0; i < LENS.length; i++)
			LENS[i] = 0;

		for (int i = 0; i < root.size(); i++) {
			computeOddTokenLength(root.get(i));
		}
	}

	/**
	 * Only the 1st, 3rd, 5th and later odd-numbered present tokens of each line count, matching
	 * the row layout in getStringContent.
	 */
	private void computeOddTokenLength(AnnotationNode node) {
		if (isBlankNode(node)) {
			for (int i = 0; i < node.children.size(); i++) {
				computeOddTokenLength(node.children.get(i));
			}
			return;
		}

		if (isCommentNode(node)) {
			return;
		}

		Properties tokens = node.tokens;
		if (tokens != null) {

			int notNullTokenCount = 0;
			for (int j = 0; j < ANNOTATIONS.length; j++) {
				String token = tokens.getProperty(ANNOTATIONS[j]);
				if (token != null) {
					notNullTokenCount++;
					if (isOdd(notNullTokenCount)) {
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
	 * Check whether the node is a blank node
	 * 
	 * @param node
	 * 
	 * @return True if the node is a blank node
	 * 
	 */
	private boolean isBlankNode(AnnotationNode node) {
		// Unlike isBlankItem, which only checks for a missing line, this also requires firstChild,
		// so comment-only nodes do not count as wrappers.
		if (node.line == null && node.firstChild != null) {
			return true;
		}
		return false;
	}

	private boolean isOdd(int num) {
		if (num % 2 == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Appends count copies of c; a null buffer is ignored.
	 */
	private void fill(StringBuffer sb, int count, char c) {
		if (sb == null)
			return;
		for (int i = 0; i < count; i++) {
			sb.append(c);
		}
	}

	/**
	 * Walks every node, including wrappers whose tokens are null, keeping per column the widest
	 * "NAME=value"; CARD=5 and CARD=1200 give a LENS entry of 9 for CARD.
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

	/**
	 * Must follow any change to ANNOTATIONS, since LENS is indexed the same way.
	 */
	private void computeLength() {
		LENS = new int[ANNOTATIONS.length];
		for (int i = 0; i < LENS.length; i++)
			LENS[i] = 0;

		for (int i = 0; i < root.size(); i++) {
			computeLength(root.get(i));
		}
	}

	/**
	 * Check whether the node has no line
	 * 
	 * @param parent
	 * 
	 * @return True if the node has no line
	 * 
	 */
	private boolean isBlankItem(AnnotationNode parent) {
		if (parent.line == null)
			return true;
		return false;
	}

	/**
	 * True until update has found annotate info on the SQL.
	 */
	public boolean isEmpty() {
		if (info == null)
			return true;
		return false;
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar) {
		this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
		updateToolbar();
	}

	/**
	 * Visibility is set through layout: heightHint 0 collapses the toolbar row, and the rest lets
	 * it fill the width.
	 */
	private void updateToolbar() {
		if (showFlyoutPanelAndToolbar) {
			GridData toolbarLData = new GridData();
			toolbarLData.grabExcessHorizontalSpace = true;
			toolbarLData.horizontalAlignment = GridData.FILL;
			toolbarLData.horizontalSpan = 1;
			toolbar.setLayoutData(toolbarLData);
			toolbar.getParent().layout();
		} else {
			GridData toolbarLData = new GridData();
			toolbarLData.grabExcessHorizontalSpace = true;
			toolbarLData.horizontalAlignment = GridData.FILL;
			toolbarLData.horizontalSpan = 1;
			toolbarLData.heightHint = 0;
			toolbar.setLayoutData(toolbarLData);
			toolbar.getParent().layout();
		}

	}

	/**
	 * Picks up the SQL's annotate info, enables or disables links and actions to match, and
	 * rebuilds the tree only when the info object differs from the one shown.
	 */
	public void update() {

		SQL sql = ta.sql;// get refresh sql from the tab handler
		LUWAnnotateInfo info = null;

		if (sql != null) {
			info = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
		}

		if (info == null) {
			// Visibility is saved only on the change from enabled to no info, so repeated calls
			// without info keep the first saved value.
			if (linkReset.getEnabled())
				toolbarShownBeforeNoInfo = showFlyoutPanelAndToolbar;
			setLinkStatus(false);
			disableActions();
			setShowFlyoutPanelAndToolbar(false);
		} else if (!linkReset.getEnabled()) {
			setLinkStatus(true);
			// Actions and links are re-enabled only when coming back from the no-info state,
			// detected by the reset link being disabled.
			resetAction.setEnabled(true);
			customizeAction.setEnabled(true);
			collapseAction.setEnabled(true);
			expandAction.setEnabled(true);
			setShowFlyoutPanelAndToolbar(toolbarShownBeforeNoInfo);
		}

		// Compared by reference, so the same info object leaves the tree, highlights and combos
		// untouched.
		if (info != this.info) {
			this.info = info;

			if (info != null && info.getWarnings() != null && info.getWarnings().size() > 0) {
				List<OSCMessage> msgs = info.getWarnings();
				StringBuilder sb = new StringBuilder();
				// Warnings are numbered only when there are several, e.g. "1.first\n2.second"; the
				// last newline is removed, and a warning whose text cannot be read is left out.
				boolean addNo = msgs.size() > 1;
				for (int i = 0; i < msgs.size(); i++) {
					if (addNo)
						sb.append(i + 1).append(".");
					try {
						sb.append(msgs.get(i).getString()).append("\n");
					} catch (ResourceReaderException e) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, AnnotationTab4LUW.class
									.getName(), "update()",
									"failed to load warning message");
					}
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}

				warningMsg.setText(sb.toString());
				warningMsg.setImage(ImageEntry.createImage("med_problem.gif"));
			} else {
				// Without warnings the warning area is collapsed to zero size.
				GridData data = (GridData) warningMsg.getLayoutData();
				data.widthHint = 0;
				data.heightHint = 0;
				data = (GridData) warningSection.getLayoutData();
				data.widthHint = 0;
				data.heightHint = 0;
			}

			top.layout();

			// Old combos belong to rows about to be removed, so they and their editors are
			// disposed and the line map is emptied.
			for (int i = 0; i < editors.size(); i++) {
				editors.get(i).getEditor().dispose();
				editors.get(i).dispose();
			}
			editors.clear();
			itemsMap.clear();

			if (info != null) {
				List<AnnotateLineValue> input = info.getSQLWithAnnotation();
				AnnotationInfoAnalyser annotationInfoAnalyser = new AnnotationInfoAnalyser(
						input);
				root = annotationInfoAnalyser.load();

				// display the tree structure after the root is filled 
				// calculate the column width and location of the annotation text editor
				computeMaxLength();
				computeOddTokenLength();
				computeLength();
				tree.removeAll();
				// Creates empty top-level rows that setData fills as they become visible.
				tree.setItemCount(root.size());
				showAnnotation();
				updateToolbar();
			}

		}

	}

	private void disableActions() {
		resetAction.setEnabled(false);
		customizeAction.setEnabled(false);
		collapseAction.setEnabled(false);
		expandAction.setEnabled(false);
	}

	/**
	 * Does nothing; rebuilding happens in update.
	 */
	public void refresh() {

	}

	public Action getResetAction() {
		return resetAction;
	}

	public Action getCustomizeAction() {
		return customizeAction;
	}

	public Action getExpandAction() {
		return expandAction;
	}

	public Action getCollapseAction() {
		return collapseAction;
	}

	/**
	 * Actions matching the toolbar links, enabled and disabled by update and disableActions.
	 */
	private Action resetAction = new ResetAction();

	private Action customizeAction = new CustomizeAction();

	/**
	 * expandAction is built as ExpandAction(true), which labels it Expand, and collapseAction as
	 * ExpandAction(false), which labels it Collapse.
	 */
	private Action expandAction = new ExpandAction(true);

	private Action collapseAction = new ExpandAction(false);

	public class ResetAction extends Action {

		public ResetAction() {
			setText(OSCUIMessages.ANNOTATION_ACTION_CLEAR_HIGHLIGHTS);
			setImageDescriptor(ImageEntry.createImageDescriptor("reset_text.gif"));
			setId("Reset");

		}

		@Override
		public void run() {
			reset();
		}

	}

	public class CustomizeAction extends Action {

		public CustomizeAction() {
			setText(OSCUIMessages.ANNOTATION_ACTION_CUSTOMIZE);
			setImageDescriptor(ImageEntry
					.createImageDescriptor("customize_annot_sort_keys.gif"));
			setId("Customize");
		}

		@Override
		public void run() {
			customizeAnnotations();
		}

	}

	/**
	 * One class for both directions; the flag picks label, icon, id and what run does.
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
				setImageDescriptor(ImageEntry
						.createImageDescriptor("collapse_all.gif"));
				setId("Collapse");
			}

		}

		@Override
		public void run() {
			expandAll(expandable);
		}

	}

	/**
	 * Sets the combo's tooltip from its current text and refreshes it whenever an item is picked.
	 */
	private void setAnnotationTooltip(TreeEditor editor) {
		final CCombo control = (CCombo) editor.getEditor();

		control.setToolTipText(getTooltip(control.getText()));

		control.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				control.setToolTipText(getTooltip(control.getText()));
			}
		});
	}

	/**
	 * For aligned text containing '=', each space-separated "NAME=value" yields a line "NAME:
	 * description", so "CARD=42 NPAGES=3" gives two lines; for a picked item "NAME value" only the
	 * first word is described. Empty text gives "".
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
		} else {
			return "";
		}

	}

	/**
	 * Applies setAnnotationTooltip to every current editor.
	 */
	private void setAnnotationTooltip() {
		for (int i = 0; i < editors.size(); i++) {
			setAnnotationTooltip(editors.get(i));
		}
	}

	/**
	 * Refresh annotations in comboBox
	 */
	private void refreshAnnotations() {
		// Rebuilds each combo's items in the new ANNOTATIONS order; the Properties kept as combo
		// data supply the values, so nothing is parsed again.
		for (int i = 0; i < editors.size(); i++) {
			final TreeEditor editor = editors.get(i);
			final CCombo combo = (CCombo) editor.getEditor();
			combo.removeAll();
			final Properties tokens = ((Properties) combo.getData());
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

	/**
	 * Asks whether to include annotations; a return of 0 saves, passing query-only as the inverse
	 * of the answer.
	 */
	@Override
	protected void handleSave() {
		AskContentDialog dia = new AskContentDialog(OSCUIMessages.ANNOTATION_TAB_SAVE_LABEL);
		if (dia.open() == 0)
			save(!dia.withAnnotation);
	}

	/**
	 * Same choice as for saving; a return of 0 prints, with query-only as the inverse of
	 * withAnnotation.
	 */
	@Override
	protected void handlePrint() {
		AskContentDialog dia = new AskContentDialog(OSCUIMessages.ANNOTATION_TAB_PRINT_LABEL);
		if (dia.open() == 0)
			print(!dia.withAnnotation);
	}
}
