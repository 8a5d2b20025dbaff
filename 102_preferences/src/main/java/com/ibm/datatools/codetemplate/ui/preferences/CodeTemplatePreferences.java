/*
 * Builds an Eclipse preference page for code templates. A two-level check tree has CREATE and DROP
 * roots, each with context children, and two text editors show the prolog and postlog of the
 * selected child. Tree state comes from the instance-scope node "com.ibm.datatools.core.ui", or
 * from DEFAULT_APPLY_CONTEXT when nothing is stored. Stored snippets are loaded into patternMap,
 * and every edit in either editor is written back into that map for the selected leaf. On OK or
 * Apply, persistPreferences serialises the tree's check marks and the map back to the same node.
 */
package com.ibm.datatools.codetemplate.ui.preferences;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.osgi.service.prefs.Preferences;

public class CodeTemplatePreferences extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * These separators build the string in getContextStringFromTree: ';' goes between statement
	 * types, ',' before each context, and '?' after a context whose box is checked.
	 */
	public static String STATEMENT_TYPE_SEPARATOR = ";";

	public static String CONTEXT_SEPARATOR = ",";

	public static String CONTEXT_APPLY_FLAG = "?";

	public static String SPACE = " ";

	private static String CREATE_STATEMENT = "CREATE";

	private static String DROP_STATEMENT = "DROP";

	/**
	 * Used when no apply-context is stored, and by performDefaults; here Table is the only context
	 * carrying the '?' applied flag.
	 */
	private static String DEFAULT_APPLY_CONTEXT = "CREATE:Table?,View,Routine,Constraint;DROP:Table,View,Routine,Constraint";

	/**
	 * Each stored segment is this prefix, then the context, "::", one of the four field codes
	 * below, "::" and the snippet text.
	 */
	public static String PATTERN_KEY = "codetemplate" + "::";

	public static String CREATE_PROLOG = "C_PRO";

	public static String CREATE_POSTLOG = "C_POST";

	public static String DROP_PROLOG = "D_PRO";

	public static String DROP_POSTLOG = "D_POST";

	public static String CONTEXT_TABLE = "Table";

	public static String CONTEXT_ROUTINE = "Routine";

	public static String CONTEXT_VIEW = "View";

	public static String CONTEXT_CONSTRAINT = "Constraint";

	// patterns
	private static final String SCHEMA = "{schema}";

	/**
	 * These placeholder keys are what getBindings offers in the insert dialog, and the exact text
	 * inserted into an editor.
	 */
	private static final String TABLE = "{table}";

	private static final String VIEW = "{view}";

	private static final String ROUTINE = "{routine}";

	private static final String CONSTRAINT = "{constraint}";

	private static final String TERMINATOR = "{terminator}";

	private Tree selectionTree;

	private Text prologText;

	private Text postlogText;

	private Button prologVariableButton;

	private Button postlogVariableButton;

	/**
	 * Maps a context name to its CodeTemplatePattern; CREATE and DROP children with the same name
	 * share one entry and use different fields of it.
	 */
	private Map patternMap = new HashMap();

	protected Control createContents(Composite parent) {
		Composite cmp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		cmp.setLayout(gl);
		Label label = new Label(cmp, SWT.None);
		label.setText(CodeTemplateUIMessages.CODETEMPLATE_LABEL);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		selectionTree = new Tree(cmp, 8391456);
		selectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Runs on every selection event in the tree, including check-box toggles, and keeps check
		// state, editor state and shown text in step with the clicked item.
		selectionTree.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				Object source = e.item;

				// An item with children is a statement-type root, so its check state is pushed
				// down to its children and the editors are made read-only.
				if (source instanceof TreeItem
						&& ((TreeItem) source).getItems().length != 0) {
					selectionTree
							.setSelection(new TreeItem[] { (TreeItem) source });
					setRecursiveCheck((TreeItem) source);
					updateCodePattern((TreeItem) source);

				} else if (source instanceof TreeItem) {
					selectionTree
							.setSelection(new TreeItem[] { (TreeItem) source });
					// Checking a leaf checks and grays its root to show a partial choice;
					// unchecking a leaf leaves the root as it is.
					boolean isChecked = ((TreeItem) source).getChecked();
					if (isChecked) {
						((TreeItem) source).getParentItem()
								.setChecked(isChecked);
						((TreeItem) source).getParentItem().setGrayed(true);
					}
					updateCodePattern((TreeItem) source);
				}
			}

		});
		Group prologGroup = new Group(cmp, SWT.NONE);
		GridData gd1 = new GridData(GridData.FILL_BOTH);
		gd1.horizontalSpan = 2;
		prologGroup.setLayoutData(gd1);
		GridLayout preLayout = new GridLayout();
		preLayout.numColumns = 2;
		prologGroup.setLayout(preLayout);
		prologGroup.setText(CodeTemplateUIMessages.PROLOG_GROUP);
		fillprologGroup(prologGroup);

		Group postlogGroup = new Group(cmp, SWT.NONE);
		GridData gd2 = new GridData(GridData.FILL_BOTH);
		gd2.horizontalSpan = 2;
		postlogGroup.setLayoutData(gd2);
		GridLayout postLayout = new GridLayout();
		postLayout.numColumns = 2;
		postlogGroup.setLayout(postLayout);
		postlogGroup.setText(CodeTemplateUIMessages.POSTLOG_GROUP);
		fillPostLogGroup(postlogGroup);

		// The tree is filled only after both groups exist, because filling it and later selections
		// use the editors and buttons; iniPattern then fills patternMap.
		displayTreeNode();
		iniPattern();
		return cmp;
	}

	/**
	 * The editor starts read-only and its button disabled until updateCodePattern sees a leaf
	 * selected. Both Modify and DefaultSelection call onLeaveprologText, so every keystroke is
	 * stored in patternMap at once, not only when focus leaves.
	 */
	private void fillprologGroup(Composite cmp) {
		prologText = new Text(cmp, 8391234);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 50;
		gd.heightHint = 50;
		prologText.setLayoutData(gd);

		Listener prologTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveprologText(event);
			}
		};

		prologText.addListener(SWT.Modify, prologTextListener);
		prologText.addListener(SWT.DefaultSelection, prologTextListener);
		prologText.setEditable(false);

		prologVariableButton = new Button(cmp, SWT.PUSH);
		prologVariableButton
				.setText(CodeTemplateUIMessages.INSET_PROLOG_VARIABLE_BUTTON);
		prologVariableButton.setLayoutData(new GridData());
		prologVariableButton
				.addSelectionListener(new insertVaraibleDialogListener(
						prologText));
		prologVariableButton.setEnabled(false);
	}

	/**
	 * Mirrors fillprologGroup for the postlog editor, which routes its edits to
	 * onLeavePostlogText.
	 */
	private void fillPostLogGroup(Composite cmp) {
		postlogText = new Text(cmp, 8391234);

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 50;
		gd.heightHint = 50;
		postlogText.setLayoutData(gd);

		Listener postLogTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeavePostlogText(event);
			}
		};

		postlogText.addListener(SWT.Modify, postLogTextListener);
		postlogText.addListener(SWT.DefaultSelection, postLogTextListener);
		postlogText.setEditable(false);

		postlogVariableButton = new Button(cmp, SWT.PUSH);
		postlogVariableButton
				.setText(CodeTemplateUIMessages.INSET_POSTLOG_VARIABLE_BUTTON);
		postlogVariableButton.setLayoutData(new GridData());
		postlogVariableButton
				.addSelectionListener(new insertVaraibleDialogListener(
						postlogText));
		postlogVariableButton.setEnabled(false);

	}

	/**
	 * Writes the preferences before delegating, so the stored values are up to date when the page
	 * closes.
	 */
	@Override
	public boolean performOk() {
		persistPreferences();
		return super.performOk();
	}

	@Override
	protected void performApply() {
		persistPreferences();
		super.performApply();
	}

	/**
	 * Resets each root's children against DEFAULT_APPLY_CONTEXT, resets the patterns and clears
	 * both editors; nothing is stored until OK or Apply.
	 */
	protected void performDefaults() {
		TreeItem[] items = selectionTree.getItems();
		for (int i = 0; i < items.length; i++) {
			CodeTemplatePreferencesUtil.resetApplyContext(
					DEFAULT_APPLY_CONTEXT, (TreeItem) items[i]);
		}
		CodeTemplatePreferencesUtil.resetPattern(patternMap);
		prologText.setText("");
		postlogText.setText("");

	}

	public void init(IWorkbench workbench) {
	}

	public void modifyText(ModifyEvent event) {

	}

	/**
	 * CREATE is added before DROP, and this order carries into the string built by
	 * getContextStringFromTree.
	 */
	private void displayTreeNode() {
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				displayCreateNode();
				displayDropNode();
			}
		});

	}

	/**
	 * Adds one unchecked child per CREATE context; an applied child checks and grays the root. The
	 * final setRecursiveCheck then only clears the gray if any child was applied, or else unchecks
	 * every child.
	 */
	private void displayCreateNode() {
		TreeItem rootCreate = new TreeItem(selectionTree, 0);
		rootCreate.setText(CREATE_STATEMENT);
		rootCreate.setData(CREATE_STATEMENT);
		Iterator iter = getDisplayContext(CREATE_STATEMENT).iterator();
		while (iter.hasNext()) {
			CodeTemplateContext context = (CodeTemplateContext) iter.next();
			TreeItem item = new TreeItem(rootCreate, 0);
			item.setData(context.getName());
			item.setText(context.getName());
			if (context.isApplied()) {
				item.setChecked(true);
				item.getParentItem().setChecked(true);
				item.getParentItem().setGrayed(true);
			}
		}
		selectionTree.showItem(rootCreate);
		setRecursiveCheck(rootCreate);
	}

	/**
	 * Same as displayCreateNode for the DROP root and its contexts.
	 */
	private void displayDropNode() {
		TreeItem rootDrop = new TreeItem(selectionTree, 0);
		rootDrop.setText(DROP_STATEMENT);
		rootDrop.setData(DROP_STATEMENT);
		Iterator iter = getDisplayContext(DROP_STATEMENT).iterator();
		while (iter.hasNext()) {
			CodeTemplateContext context = (CodeTemplateContext) iter.next();
			TreeItem item = new TreeItem(rootDrop, 0);
			item.setData(context.getName());
			item.setText(context.getName());
			if (context.isApplied()) {
				item.setChecked(true);
				item.getParentItem().setChecked(true);
				item.getParentItem().setGrayed(true);
			}
		}
		selectionTree.showItem(rootDrop);
		setRecursiveCheck(rootDrop);
	}

	/**
	 * A missing or empty "codetemplate_apply_context" value falls back to DEFAULT_APPLY_CONTEXT;
	 * either string is split by statement type in the util class.
	 */
	private List getDisplayContext(String statementType) {
		IScopeContext scopeContext = new InstanceScope();
		Preferences instanceNode = scopeContext
				.getNode("com.ibm.datatools.core.ui");
		String text = "";
		text = instanceNode.get("codetemplate_apply_context", text);
		if (text.equals("")) {
			return CodeTemplatePreferencesUtil.getContext(statementType,
					DEFAULT_APPLY_CONTEXT);
		} else
			return CodeTemplatePreferencesUtil
					.getContext(statementType, text);
	}

	/**
	 * For example, CREATE with Table checked and View unchecked, then DROP with Table unchecked,
	 * gives "CREATE,Table?,View;DROP,Table".
	 */
	private String getContextStringFromTree() {
		String text = "";
		TreeItem[] items = selectionTree.getItems();
		for (int i = 0, n = items.length; i < n; i++) {
			TreeItem item = (TreeItem) items[i];
			text += (i == 0 ? item.getText() : STATEMENT_TYPE_SEPARATOR
					+ item.getText());
			TreeItem[] children = item.getItems();
			for (int j = 0, m = children.length; j < m; j++) {
				TreeItem child = (TreeItem) children[j];
				text += CONTEXT_SEPARATOR + child.getText();
				if (child.getChecked()) {
					text += CONTEXT_APPLY_FLAG;
				}
			}
		}
		return text;
	}

	/**
	 * Copies the prolog editor into the pattern of each selected leaf. A selected root stops the
	 * loop at once, because roots own no snippet.
	 */
	private void onLeaveprologText(Event e) {
		TreeItem[] items = selectionTree.getSelection();
		for (int i = 0; i < items.length; i++) {
			TreeItem item = (TreeItem) items[i];
			TreeItem parent = item.getParentItem();
			if (parent == null) {
				// do nothing
				return;
			}
			String contextName = item.getText();
			CodeTemplatePattern pattern = null;
			// The map is keyed by context name only, so a missing entry is created on first edit
			// and reused for both statement types.
			if (patternMap.containsKey(contextName)) {
				pattern = (CodeTemplatePattern) patternMap
						.get(((TreeItem) item).getText());

			} else {
				pattern = new CodeTemplatePattern(contextName);
				patternMap.put(contextName, pattern);

			}
			// The root's text decides which half of the pattern gets the text; any other root text
			// stores nothing.
			if (parent.getText().equals(CREATE_STATEMENT)) {
				pattern.setCreateProlog(this.prologText.getText());
			} else if (parent.getText().equals(DROP_STATEMENT)) {
				pattern.setDropProlog(this.prologText.getText());
			}
		}
	}

	/**
	 * Same as onLeaveprologText, but writes the postlog editor into the create or drop postlog
	 * field.
	 */
	private void onLeavePostlogText(Event e) {
		TreeItem[] items = selectionTree.getSelection();
		for (int i = 0; i < items.length; i++) {
			TreeItem item = (TreeItem) items[i];
			TreeItem parent = item.getParentItem();
			if (parent == null) {
				// do nothing
				return;
			}
			String contextName = item.getText();
			CodeTemplatePattern pattern = null;
			if (patternMap.containsKey(contextName)) {
				pattern = (CodeTemplatePattern) patternMap
						.get(((TreeItem) item).getText());

			} else {
				pattern = new CodeTemplatePattern(contextName);
				patternMap.put(contextName, pattern);

			}
			if (parent.getText().equals(CREATE_STATEMENT)) {
				pattern.setCreatePostlog(this.postlogText.getText());
			} else if (parent.getText().equals(DROP_STATEMENT)) {
				pattern.setDropPostlog(this.postlogText.getText());
			}
		}
	}

	/**
	 * Makes the editors and buttons live only for a leaf, then shows that leaf's stored snippets
	 * for the statement type of its root.
	 */
	private void updateCodePattern(TreeItem treeItem) {
		TreeItem item = (TreeItem) treeItem;
		TreeItem parent = item.getParentItem();
		if (parent == null) {
			prologText.setEditable(false);
			postlogText.setEditable(false);
			prologVariableButton.setEnabled(false);
			postlogVariableButton.setEnabled(false);
		} else {
			prologText.setEditable(true);
			postlogText.setEditable(true);
			prologVariableButton.setEnabled(true);
			postlogVariableButton.setEnabled(true);
		}
		// Walks up to the top item; when the loop ends, parent holds the root whose text is CREATE
		// or DROP.
		while (item != null) {
			parent = item;
			item = item.getParentItem();
		}
		// The lookup uses the clicked item's own text, so a root such as "CREATE" finds no pattern
		// and both editors are cleared.
		CodeTemplatePattern pattern = (CodeTemplatePattern) patternMap
				.get(((TreeItem) treeItem).getText());
		if (pattern == null) {
			prologText.setText("");
			postlogText.setText("");
			return;
		}
		String prolog = "";
		String postlog = "";
		if (parent.getText().equals(CREATE_STATEMENT)) {
			prolog = pattern.getCreateProlog();
			postlog = pattern.getCreatePostlog();
		} else if (parent.getText().equals(DROP_STATEMENT)) {
			prolog = pattern.getDropProlog();
			postlog = pattern.getDropPostlog();
		}
		// Unset snippets are null in the pattern and are shown as empty text.
		prologText.setText(prolog == null ? "" : prolog);
		postlogText.setText(postlog == null ? "" : postlog);
	}

	/**
	 * A grayed item is only ungrayed here, and its children keep their own marks. Otherwise the
	 * item's check state is copied to each descendant, depth first.
	 */
	private void setRecursiveCheck(TreeItem rootItem) {
		if (((TreeItem) rootItem).getGrayed()) {
			(rootItem).setGrayed(false);
			return;
		}
		(rootItem).setGrayed(false);
		boolean isChecked = (rootItem).getChecked();

		TreeItem[] children = (rootItem).getItems();
		for (int i = 0, n = children.length; i < n; i++) {
			children[i].setChecked(isChecked);
			setRecursiveCheck((TreeItem) children[i]);
		}
	}

	/**
	 * Stores the tree's apply-context string, then builds one string per context from its
	 * non-empty snippets. Contexts absent from patternMap keep whatever value is already stored.
	 */
	private void persistPreferences() {
		IScopeContext scopeContext = new InstanceScope();
		Preferences instanceNode = scopeContext
				.getNode("com.ibm.datatools.core.ui");
		String text = getContextStringFromTree();
		instanceNode.put("codetemplate_apply_context", text);
		String preStr = "";

		Iterator iter = patternMap.keySet().iterator();
		while (iter.hasNext()) {
			String context = (String) iter.next();
			CodeTemplatePattern pattern = (CodeTemplatePattern) patternMap
					.get(context);
			// For example, Table with create prolog "A" and drop postlog "B" gives
			// "codetemplate::Table::C_PROAcodetemplate::Table::D_POST::B"; wait, the prolog part
			// is "codetemplate::Table::C_PRO::A", so the full string is
			// "codetemplate::Table::C_PRO::Acodetemplate::Table::D_POST::B".
			preStr = "";
			String log = pattern.getCreateProlog();
			if (!(log == null || "".equals(log))) {
				preStr += PATTERN_KEY + context + "::" + CREATE_PROLOG
						+ "::" + log;
			}
			log = pattern.getCreatePostlog();
			if (!(log == null || "".equals(log))) {
				preStr += PATTERN_KEY + context + "::" + CREATE_POSTLOG
						+ "::" + log;
			}
			log = pattern.getDropProlog();
			if (!(log == null || "".equals(log))) {
				preStr += PATTERN_KEY + context + "::" + DROP_PROLOG
						+ "::" + log;
			}
			log = pattern.getDropPostlog();
			if (!(log == null || "".equals(log))) {
				preStr += PATTERN_KEY + context + "::" + DROP_POSTLOG
						+ "::" + log;
			}

			// Only the four known context names have a storage key; an empty string removes the
			// key instead of storing "", and other names are skipped.
			if (context.equals(CONTEXT_TABLE)) {
				if (preStr.equals("")) {
					instanceNode.remove("codetemplate_table_pattern");
				} else {
					instanceNode.put("codetemplate_table_pattern", preStr);
				}
			} else if (context.equals(CONTEXT_VIEW)) {
				if (preStr.equals("")) {
					instanceNode.remove("codetemplate_view_pattern");
				} else {
					instanceNode.put("codetemplate_view_pattern", preStr);
				}
			} else if (context.equals(CONTEXT_ROUTINE)) {
				if (preStr.equals("")) {
					instanceNode.remove("codetemplate_routine_pattern");
				} else {
					instanceNode.put("codetemplate_routine_pattern", preStr);
				}
			} else if (context.equals(CONTEXT_CONSTRAINT)) {
				if (preStr.equals("")) {
					instanceNode.remove("codetemplate_constraint_pattern");
				} else {
					instanceNode.put("codetemplate_constraint_pattern",
							preStr);
				}
			}
		}
	}

	/**
	 * Each of the four stored strings, or "" when missing, is parsed into patternMap under its
	 * context name.
	 */
	private void iniPattern() {
		IScopeContext scopeContext = new InstanceScope();
		Preferences instanceNode = scopeContext
				.getNode("com.ibm.datatools.core.ui");
		String pattern = instanceNode.get("codetemplate_table_pattern", "");
		CodeTemplatePreferencesUtil.loadPattern(patternMap, pattern,
				CONTEXT_TABLE);

		pattern = instanceNode.get("codetemplate_routine_pattern", "");
		CodeTemplatePreferencesUtil.loadPattern(patternMap, pattern,
				CONTEXT_ROUTINE);

		pattern = instanceNode.get("codetemplate_view_pattern", "");
		CodeTemplatePreferencesUtil.loadPattern(patternMap, pattern,
				CONTEXT_VIEW);

		pattern = instanceNode.get("codetemplate_constraint_pattern", "");
		CodeTemplatePreferencesUtil.loadPattern(patternMap, pattern,
				CONTEXT_CONSTRAINT);
	}

	/**
	 * Builds placeholder-to-description pairs for the selected items; a Constraint also gets
	 * {table}. Keys repeated across several selections are kept once, and HashMap order sets the
	 * dialog order.
	 */
	private Map getBindings() {
		Map binding = new HashMap();
		TreeItem[] items = selectionTree.getSelection();
		for (int i = 0; i < items.length; i++) {
			String name = items[i].getText();
			if (name.equals(CONTEXT_TABLE)) {
				binding.put(SCHEMA, CodeTemplateUIMessages.SCHEMA_DESCRIPTION);
				binding.put(TABLE, CodeTemplateUIMessages.TABLE_DESCRIPTION);
				binding.put(TERMINATOR,
						CodeTemplateUIMessages.TERMINATOR_DESCRIPTION);
			} else if (name.equals(CONTEXT_VIEW)) {
				binding.put(SCHEMA, CodeTemplateUIMessages.SCHEMA_DESCRIPTION);
				binding.put(VIEW, CodeTemplateUIMessages.VIEW_DESCRIPTION);
				binding.put(TERMINATOR,
						CodeTemplateUIMessages.TERMINATOR_DESCRIPTION);
			} else if (name.equals(CONTEXT_ROUTINE)) {
				binding.put(SCHEMA, CodeTemplateUIMessages.SCHEMA_DESCRIPTION);
				binding.put(ROUTINE, CodeTemplateUIMessages.ROUTINE_DESCRIPTION);
				binding.put(TERMINATOR,
						CodeTemplateUIMessages.TERMINATOR_DESCRIPTION);
			} else if (name.equals(CONTEXT_CONSTRAINT)) {
				binding.put(SCHEMA, CodeTemplateUIMessages.SCHEMA_DESCRIPTION);
				binding.put(TABLE, CodeTemplateUIMessages.TABLE_DESCRIPTION);
				binding.put(CONSTRAINT,
						CodeTemplateUIMessages.CONSTRAINT_DESCRIPTION);
				binding.put(TERMINATOR,
						CodeTemplateUIMessages.TERMINATOR_DESCRIPTION);
			}
		}
		return binding;
	}

	/**
	 * Opens a dialog of the variables valid for the current selection and inserts the chosen keys
	 * into the editor given at construction.
	 */
	private class insertVaraibleDialogListener implements SelectionListener {

		private Text text;

		public insertVaraibleDialogListener(Text text) {
			this.text = text;
		}

		public void widgetDefaultSelected(SelectionEvent e) {

		}

		public void widgetSelected(SelectionEvent e) {
			ILabelProvider labelProvider = new LabelProvider() {
				@Override
				public String getText(Object element) {
					// Each dialog row shows as "key - description".
					return ((Map.Entry) element).getKey() + " - "
							+ ((Map.Entry) element).getValue();
				}
			};

			IStructuredContentProvider contentsProvider = new IStructuredContentProvider() {

				public Object[] getElements(Object inputElement) {
					return ((Collection) inputElement).toArray();
				}

				public void dispose() {

				}

				public void inputChanged(Viewer viewer, Object oldInput,
						Object newInput) {

				}

			};

			// The dialog's input is the entry set of getBindings, so its elements are Map.Entry
			// objects, as both providers expect.
			ListSelectionDialog dlg = new ListSelectionDialog(getShell(),
					getBindings().entrySet(), contentsProvider, labelProvider,
					CodeTemplateUIMessages.INSET_VARIBALE_MESSAGE);
			dlg.setTitle(CodeTemplateUIMessages.INSET_VARIBALE_TITLE);
			if (dlg.open() == Window.OK) {
				Object[] result = dlg.getResult();
				// The keys of the checked entries go in one after another at the editor's caret,
				// replacing any selected text.
				for (int i = 0; i < result.length; i++) {
					text.insert((String) (((Map.Entry) result[i]).getKey()));
				}
			}

		}

	}

}
