/*
 * Lets the user replace matches listed on a search results page one at a time or all at once, with
 * skipping in a chosen direction and undo of single replacements. The search pattern and case flag
 * come from the page's query, and the replacement text comes from an editable combo.
 * createReplacementString turns the wildcard pattern into a regular expression and builds the new
 * value. replace and replaceAll wrap set commands in a composite that refreshes the results viewer
 * and run it through the plugin's command manager. skipstep, skipstepList and undoLevel let
 * undoPrevious move back to the match that was replaced, and closing the dialog saves the
 * replacement text to the dialog settings history.
 */
package com.ibm.datatools.project.ui.search;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.SetPropertyCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog to perform "replace as you go".
 */
public class DatatoolsReplaceDialog extends Dialog {

	/**
	 * Supplies the result elements, the current match, next and previous navigation, and the
	 * viewer that composite commands refresh.
	 */
	private DatatoolsSearchResultPage fResultsPage;
	/**
	 * The wildcard pattern and case flag are read once at construction, so later edits to the
	 * query do not reach this dialog.
	 */
	private DatatoolsQuery query;
	private String pattern;
	private boolean caseSenitive = false;

	/**
	 * These ids are only passed to createButton, and the Dialog base class does nothing for
	 * unknown ids, so the selection listeners in createButtonBar carry all button behaviour.
	 */
	private static final int REPLACE = IDialogConstants.CLIENT_ID + 1; // 1025
	private static final int REPLACE_ALL = IDialogConstants.CLIENT_ID + 2; // 1026
	private static final int SKIP = IDialogConstants.CLIENT_ID + 3; // 1027
	private static final int UNDO_PREVIOUS = IDialogConstants.CLIENT_ID + 4;// 1028

	private Composite fContents;
	private Combo fTextField;
	private Combo fDirectionField;

	private Button fReplaceButton;
	private Button fReplaceAllButton;
	private Button fSkipButton;
	private Button fUndoPreviousButton;

	private Text fPatternLabel;
	/**
	 * Net number of matches moved since the last replace: each forward skip adds one and each
	 * backward skip subtracts one.
	 */
	private int skipstep = 0;
	/**
	 * For each earlier replace still undoable, the skip distance that followed it; back() consumes
	 * the last entry.
	 */
	private List<Integer> skipstepList = new ArrayList<Integer>();
	/**
	 * Count of replacements not yet undone; the Undo button is enabled only while it is above
	 * zero.
	 */
	private int undoLevel = 0;
	/**
	 * Static, so it is fetched from the plugin when the class loads; it backs the
	 * SetPropertyCommand used for matches without a feature.
	 */
	private static final TransactionalEditingDomain editingDomain = DataToolsPlugin.getDefault().getEditingDomain();

	/**
	 * Notation property id that is set when a match has no structural feature, which is how Node
	 * descriptions get rewritten.
	 */
	private static final String DESCRIPTION = "notation.DescriptionStyle.description"; //$NON-NLS-1$
	private static final String STAR = "*"; //$NON-NLS-1$

	/**
	 * If the pattern contains an escaped wildcard, the matching wildcard is not converted, so the
	 * pattern is used as regular-expression text.
	 */
	private static final String SOLIDUS_STAR = "\\*"; //$NON-NLS-1$

	private static final String QUESTION = "?"; //$NON-NLS-1$
	private static final String SOLIDUS_QUESTION = "\\?"; //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	private static final String DOT = "."; //$NON-NLS-1$

	private static final String DOT_STAR = ".*"; //$NON-NLS-1$
	private static final String REPLACE_DIALOG = "ReplaceDialog"; //$NON-NLS-1$
	private static final String REPLACE_WITH_STRINGS = "ReplaceWithStrings"; //$NON-NLS-1$

	public DatatoolsReplaceDialog(Shell parentShell, DatatoolsSearchResultPage fResultsPage) {
		super(parentShell);
		this.fResultsPage = fResultsPage;
		this.query = (DatatoolsQuery) fResultsPage.getInput().getQuery();
		this.pattern = query.getPattern();
		this.caseSenitive = query.isCaseSenitive();
		this.setShellStyle(super.getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Only fSettings reaches the fields; the match index is reassigned locally and the trailing
	 * page argument is not read.
	 */
	public DatatoolsReplaceDialog(Shell parentShell, DatatoolsSearchResultPage fSettings, int fCurrentMatch,
			DatatoolsSearchResultPage fResultsPage) {
		super(parentShell);
		fCurrentMatch = -1;
		this.fResultsPage = fSettings;
		this.query = (DatatoolsQuery) fSettings.getInput().getQuery();
		this.pattern = query.getPattern();
		this.caseSenitive = query.isCaseSenitive();
		this.setShellStyle(super.getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Reads fTextField, so it depends on the Dialog base creating the dialog area before the
	 * button bar.
	 */
	protected Control createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout(3, true);
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);

		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Each single-step action recomputes button states afterwards, because the current match
		// and undoLevel have changed.
		fReplaceButton = createButton(composite, REPLACE, ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL, false);
		fReplaceButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				replace();
				enableButtons();
			}
		});

		fSkipButton = createButton(composite, SKIP, ResourceLoader.DATATOOLS_PROJECT_UI_SKIP_LABEL, false);
		fSkipButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				skip();
				enableButtons();
			}
		});

		fUndoPreviousButton = createButton(composite, UNDO_PREVIOUS, ResourceLoader.DATATOOLS_PROJECT_UI_UNDO_LABEL,
				false);
		fUndoPreviousButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				undoPrevious();
				enableButtons();
			}
		});

		fReplaceAllButton = createButton(composite, REPLACE_ALL, ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_ALL_LABEL,
				false);
		// No enableButtons call is needed here because replaceAll closes the dialog.
		fReplaceAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				replaceAll();
			}
		});

		// Close uses the cancel id and is the default button, so Enter closes the dialog, and
		// close() then stores the history.
		createButton(composite, IDialogConstants.CANCEL_ID, ResourceLoader.DATATOOLS_PROJECT_UI_CLOSE_LABEL, true);

		// Dialog.createButton adds one column per button, so after five buttons the grid is reset
		// to three. The three fillers then complete a layout of Replace, Skip, Undo on the first
		// row and Replace All, Close below.
		layout.numColumns = 3;
		Label filler;
		filler = new Label(composite, SWT.NONE);
		filler.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		filler = new Label(composite, SWT.NONE);
		filler.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		filler = new Label(composite, SWT.NONE);
		filler.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Only the first result is tested here. Example: pattern "*" with empty text yields "",
		// and if that element is searched by name, Replace starts disabled.
		boolean canReplace = true;
		if (fResultsPage.getInput() != null && fResultsPage.getInput().getElements().length > 0) {
			EObjectInfo objectInfo = (EObjectInfo) fResultsPage.getInput().getElements()[0];
			String newName = createReplacementString(objectInfo.getMatchedField(), pattern, fTextField.getText());
			if (("".equals(newName)) && (objectInfo.getSearchFor().equalsIgnoreCase("name"))) {
				canReplace = false;
			}
		}
		// Replacing with text equal to the pattern is treated as a no-op, so Replace starts
		// disabled in that case too.
		fReplaceButton.setEnabled(!fTextField.getText().equals(pattern)
				&& fResultsPage.getInput().getElements().length > 0 && canReplace);

		boolean canReplaceAll = canReplaceAll();

		fReplaceAllButton.setEnabled(!fTextField.getText().equals(pattern)
				&& fResultsPage.getInput().getElements().length > 0 && canReplaceAll);
		// Skipping needs somewhere to move, so it requires at least two results.
		fSkipButton.setEnabled(fResultsPage.getInput().getElements().length > 1);
		fUndoPreviousButton.setEnabled(false);
		return composite;

	}

	/**
	 * Builds a two-column grid of label and control rows for the search pattern, the replacement
	 * text with its history, and the direction.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		initializeDialogUnits(composite);
		// pattern composite
		fContents = new Composite(composite, SWT.NONE);
		initializeDialogUnits(fContents);

		GridLayout layout = new GridLayout();
		fContents.setLayout(layout);
		layout.numColumns = 2;

		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// old pattern controls
		Label label = new Label(fContents, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL);

		// Read-only, because the dialog always replaces the pattern taken from the query.
		fPatternLabel = new Text(fContents, SWT.READ_ONLY);
		fPatternLabel.setText(pattern);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = convertWidthInCharsToPixels(50);
		fPatternLabel.setLayoutData(gd);

		// new pattern controls
		label = new Label(fContents, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_PROJECT_UI_WITH_LABEL);

		fTextField = new Combo(fContents, SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = convertWidthInCharsToPixels(50);
		fTextField.setLayoutData(gd);
		fTextField.setFocus();

		// storeReplaceWithHistory puts the last used text first, so selecting index 0 restores it.
		// When the section is missing it is created here so a later save has somewhere to write.
		IDialogSettings settings = ProjectUIPlugin.getDefault().getDialogSettings().getSection(REPLACE_DIALOG);
		if (settings != null) {
			String[] previousReplaceWith = settings.getArray(REPLACE_WITH_STRINGS);
			if (previousReplaceWith != null) {
				fTextField.setItems(previousReplaceWith);
				fTextField.select(0);
			}
		} else
			ProjectUIPlugin.getDefault().getDialogSettings().addNewSection(REPLACE_DIALOG);

		// Every edit of the replacement text re-evaluates which actions are allowed.
		fTextField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				enableButtons();
			}
		});

		// new direction controls
		Label directionLabel = new Label(fContents, SWT.NONE);
		directionLabel.setText(ResourceLoader.DATATOOLS_PROJECT_UI_DIRECTION_LABEL);

		fDirectionField = new Combo(fContents, SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = convertWidthInCharsToPixels(50);
		fDirectionField.setLayoutData(gd);

		// Index 0 means forward and index 1 backward; skip() relies on this order.
		String[] directions = { ResourceLoader.DATATOOLS_PROJECT_UI_DIRECTION_FORWARD_LABEL,
				ResourceLoader.DATATOOLS_PROJECT_UI_DIRECTION_BACKWARD_LABEL };

		fDirectionField.setItems(directions);
		fDirectionField.setLayoutData(gd);
		fDirectionField.select(0);

		return composite;
	}

	/**
	 * If the page has no current match, it advances once and asks again. The result can still be
	 * null, and enableButtons handles that case.
	 */
	protected Match getCurrentMatch() {
		Match currentMatch = fResultsPage.getCurrentMatch();
		if (currentMatch == null) {
			fResultsPage.gotoNextMatch();
			currentMatch = fResultsPage.getCurrentMatch();
		}
		return currentMatch;
	}

	/*
	 * @see Window#close()
	 */
	public boolean close() {
		// Every close path, including Replace All and the Close button, records the replacement
		// text.
		storeReplaceWithHistory();
		return super.close();
	}

	/**
	 * Stores the current replace with string as first element in the settings.
	 */
	protected void storeReplaceWithHistory() {
		// Moves the current text to the front and removes its earlier copy. Example: history [a,
		// b, c] with text "b" becomes [b, a, c]. The list is not capped, and nothing is stored if
		// the section is absent.
		IDialogSettings settings = ProjectUIPlugin.getDefault().getDialogSettings().getSection(REPLACE_DIALOG);

		if (settings != null) {
			String[] replaceWithHistory = settings.getArray(REPLACE_WITH_STRINGS);
			if (replaceWithHistory == null)
				replaceWithHistory = new String[0];

			ArrayList<String> historyList = new ArrayList<String>(replaceWithHistory.length);
			for (int i = 0; i < replaceWithHistory.length; i++) {
				historyList.add(replaceWithHistory[i]);
			}
			historyList.remove(fTextField.getText());
			historyList.add(0, fTextField.getText());
			replaceWithHistory = new String[historyList.size()];
			historyList.toArray(replaceWithHistory);
			settings.put(REPLACE_WITH_STRINGS, replaceWithHistory);
		} else
			return;
	}

	/*
	 * @see Window#create()
	 */
	public void create() {
		// The title can be set only after super.create() has built the shell.
		super.create();
		Shell shell = getShell();
		shell.setText(ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL);
	}

	/**
	 * Collects every element's update into one composite, so a single undo reverts the whole
	 * batch, then executes it and closes.
	 */
	private void replaceAll() {
		DataToolsCompositeCommand cmd = new RefreshDataToolsCompositeCommand(
				ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_ALL_LABEL, fResultsPage.getViewer());
		Object[] elements = fResultsPage.getInput().getElements();
		for (int i = 0; i < elements.length; i++) {
			EObjectInfo objectInfo = (EObjectInfo) elements[i];
			EObject element = objectInfo.getObject();
			// A notation Node is replaced by its semantic element when it has one. Otherwise the
			// Node is kept, which lets the description branch below apply.
			if (element instanceof Node) {
				element = ViewUtil.resolveSemanticElement((Node) element) == null ? element : ViewUtil
						.resolveSemanticElement((Node) element);
			}
			// Proxies are resolved against the plugin's resource set so the set command targets a
			// loaded object.
			if (element != null && (element.eIsProxy())) {
				element = EcoreUtil.resolve(element, DataToolsPlugin.getDefault().getResourceSet());
			}
			EStructuralFeature feature = objectInfo.getFeature();
			String oldValue = objectInfo.getMatchedField();
			String newValue = createReplacementString(oldValue, pattern, fTextField.getText());
			if (feature != null) {
				// Here the empty-name guard tests the feature's own name, while replace() tests
				// getSearchFor().
				if (!(("".equals(newValue)) && (feature.getName().equalsIgnoreCase("name")))) {
					ICommand updateCommand = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_ALL_LABEL, element, feature, newValue);

					// Commands that are null or cannot execute are left out without notice, so
					// other elements are still updated.
					if (updateCommand != null && updateCommand.canExecute())
						cmd.compose(updateCommand);
				}
			} else {
				if (element instanceof Node) {
					SetPropertyCommand descriptionUpdateCommand = new SetPropertyCommand(editingDomain,
							new EObjectAdapter((Node) element), DESCRIPTION, DESCRIPTION, newValue);
					if (descriptionUpdateCommand != null && descriptionUpdateCommand.canExecute()) {
						cmd.compose(descriptionUpdateCommand);
					}
				}
			}
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		close();
	}

	/**
	 * Builds a new value from oldName. Pattern "?" alone replaces the first character ("abc", "X"
	 * gives "Xbc"), and "*" alone replaces the whole value. Otherwise an unescaped "?" becomes "."
	 * or, failing that, "*" becomes ".*", and every regex match is replaced. Example: "a?c" on
	 * "xabcx" with "Y" gives "xYx". Because of the else-if, a pattern containing both wildcards
	 * converts only "?". replaceText goes to Matcher.replaceAll, so "$" and "\" in it are treated
	 * as replacement syntax.
	 */
	private String createReplacementString(String oldName, String replacePattern, String replaceText) {
		String newName = "";

		if (QUESTION.equals(replacePattern)) {
			newName = replaceText + oldName.substring(1);
			return newName;
		} else if (STAR.equals(replacePattern)) {
			newName = replaceText;
			return newName;
		} else if (replacePattern.contains(QUESTION) && !replacePattern.contains(SOLIDUS_QUESTION))
			replacePattern = replacePattern.replace(QUESTION, DOT);
		else if (replacePattern.contains(STAR) && !replacePattern.contains(SOLIDUS_STAR))
			replacePattern = replacePattern.replace(STAR, DOT_STAR);

		// Follows the query's case setting so that replacement agrees with how the search matched.
		if (this.caseSenitive) {
			newName = Pattern.compile(replacePattern).matcher(oldName).replaceAll(replaceText);
		} else {
			newName = Pattern.compile(replacePattern, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(replaceText);
		}

		return newName;
	}

	/**
	 * Updates skipstep in step with the navigation so that back() can later reverse exactly this
	 * movement.
	 */
	protected void skip() {
		if (fDirectionField.getSelectionIndex() == 0) {
			fResultsPage.gotoNextMatch();
			skipstep = skipstep + 1;
		} else {
			fResultsPage.gotoPreviousMatch();
			skipstep = skipstep - 1;
		}
	}

	/**
	 * Reverses the last recorded skip distance: a positive count steps backward and a negative
	 * count steps forward. Example: an entry of 2 calls gotoPreviousMatch twice. It needs a
	 * non-empty skipstepList, which undoPrevious ensures before calling it.
	 */
	protected void back() {
		int backstep = Integer.parseInt(skipstepList.get(skipstepList.size() - 1).toString());
		while (backstep < 0) {
			fResultsPage.gotoNextMatch();
			backstep = backstep + 1;
		}
		while (backstep > 0) {
			fResultsPage.gotoPreviousMatch();
			backstep = backstep - 1;
		}

		skipstepList.remove(skipstepList.size() - 1);

	}

	/**
	 * Builds and runs one composite command for the current match, updates the undo bookkeeping,
	 * then moves one match in the chosen direction.
	 */
	private void replace() {
		DataToolsCompositeCommand compositeCommand = new RefreshDataToolsCompositeCommand(
				ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL, fResultsPage.getViewer());
		Match currentMatch = getCurrentMatch();
		EObjectInfo objectInfo = currentMatch.getObject();
		EObject element = objectInfo.getObject();
		if (element instanceof Node)
			element = ViewUtil.resolveSemanticElement((Node) element) == null ? element : ViewUtil
					.resolveSemanticElement((Node) element);

		if (element != null && (element.eIsProxy())) {
			element = EcoreUtil.resolve(element, DataToolsPlugin.getDefault().getResourceSet());
		}

		EStructuralFeature feature = objectInfo.getFeature();
		String oldValue = objectInfo.getMatchedField();
		String newValue = createReplacementString(oldValue, pattern, fTextField.getText());
		if (feature != null) {
			// Blocks turning a name into an empty string; in that case no command runs for this
			// match.
			if (!(("".equals(newValue)) && (objectInfo.getSearchFor().equalsIgnoreCase("name")))) {

				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL, element, feature, newValue);
				if (cmd != null && cmd.canExecute())
					compositeCommand.compose(cmd);
				// Each replacement executes as its own command, so each one is a separate undo
				// step.
				DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
			}
		} else {
			if (element instanceof Node) {
				SetPropertyCommand descriptionUpdateCommand = new SetPropertyCommand(editingDomain,
						new EObjectAdapter((Node) element), DESCRIPTION, DESCRIPTION, newValue);
				if (descriptionUpdateCommand != null && descriptionUpdateCommand.canExecute())
					compositeCommand.compose(descriptionUpdateCommand);
				DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
			}
		}

		// The previous replace's skip distance is saved before skipstep is reset. The first
		// replace has no predecessor, so nothing is pushed.
		if (undoLevel > 0)
			skipstepList.add(skipstep);
		skipstep = 0;
		undoLevel = undoLevel + 1;
		// Moving on means the next Replace acts on a new match; skipstep then starts at 1 or -1.
		skip();
	}

	/**
	 * Undoes the latest operation in the command manager's undo context, refreshes the viewer,
	 * then walks back to the replaced match. Example: replace, then skip forward, so skipstep is
	 * 2; undo pushes 2, and back() steps back twice. If the undo throws, the stack trace is
	 * printed and the counters stay as they were.
	 */
	protected void undoPrevious() {
		try {
			IUndoContext context = DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
			OperationHistoryFactory.getOperationHistory().undo(context, new NullProgressMonitor(), null);
			undoLevel = undoLevel - 1;
			// The newest replace's skip distance is still held only in skipstep, so it is pushed
			// when the list has no entry for it.
			if (skipstepList.size() == undoLevel)
				skipstepList.add(skipstep);
			fResultsPage.getViewer().refresh();
			back();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes every button from the current match, the replacement text and the overall replace
	 * state.
	 */
	protected void enableButtons() {
		fUndoPreviousButton.setEnabled(undoLevel > 0);
		Match match = getCurrentMatch();

		// With no current match it falls back to the simpler checks used when the dialog opens.
		if (match == null) {
			fReplaceButton.setEnabled(!fTextField.getText().equals(pattern)
					&& fResultsPage.getInput().getElements().length > 0);
			fReplaceAllButton.setEnabled(!fTextField.getText().equals(pattern)
					&& fResultsPage.getInput().getElements().length > 0);
			fSkipButton.setEnabled(fResultsPage.getInput().getElements().length > 1);
			return;
		}

		// Wrapping the converted pattern in ".*" turns matches() into a "contains" test. Example:
		// "ab?" becomes ".*ab..*". beUpdated is true once the current value no longer contains the
		// pattern.
		String currentValue = match.getObject().getMatchedField();

		boolean beUpdated = false;
		String regPattern = "";

		if (pattern.contains(QUESTION) && !pattern.contains(SOLIDUS_QUESTION))
			regPattern = pattern.replace(QUESTION, DOT);
		else if (pattern.contains(STAR) && !pattern.contains(SOLIDUS_STAR))
			regPattern = pattern.replace(STAR, DOT_STAR);
		else
			regPattern = pattern;

		regPattern = DOT_STAR + regPattern + DOT_STAR;

		if (this.caseSenitive) {
			beUpdated = !Pattern.compile(regPattern).matcher(currentValue).matches();
		} else {
			beUpdated = !Pattern.compile(regPattern, Pattern.CASE_INSENSITIVE).matcher(currentValue).matches();
		}

		boolean updatedAll = updatedAll();
		// if the current text is "" and the current object is to update its name,
		// then the current object can't be replaced.
		boolean canReplace = true;
		// The blank-name check matters only when the replacement text is empty, because only then
		// can the new value be "".
		if (fTextField.getText().equals("")) {
			String newvalue = createReplacementString(currentValue, pattern, fTextField.getText());
			if (("".equals(newvalue)) && (match.getObject().getSearchFor().equalsIgnoreCase("name")))
				canReplace = false;
		}
		boolean canReplaceAll = canReplaceAll();

		// Replace requires a changed text, a current value that still contains the pattern, and no
		// blank name.
		fReplaceButton.setEnabled(!fTextField.getText().equals(pattern) && !beUpdated && canReplace);
		fReplaceAllButton.setEnabled(!fTextField.getText().equals(pattern) && !updatedAll && canReplaceAll);
		// Once nothing contains the pattern any more, skipping is pointless and is disabled.
		fSkipButton.setEnabled((fResultsPage.getInput().getElements().length > 1) && (!updatedAll));
	}

	/**
	 * Returns true only when no result still contains the pattern, stopping at the first one that
	 * does; an empty result list gives true. UNICODE_CASE has an effect only when combined with
	 * CASE_INSENSITIVE.
	 */
	private boolean updatedAll() {
		boolean updated = true;
		String regPattern = "";

		if (pattern.contains(QUESTION) && !pattern.contains(SOLIDUS_QUESTION))
			regPattern = pattern.replace(QUESTION, DOT);
		else if (pattern.contains(STAR) && !pattern.contains(SOLIDUS_STAR))
			regPattern = pattern.replace(STAR, DOT_STAR);
		else
			regPattern = pattern;

		regPattern = DOT_STAR + regPattern + DOT_STAR;

		Object[] elements = fResultsPage.getInput().getElements();

		for (int i = 0; i < elements.length; i++) {
			EObjectInfo objectInfo = (EObjectInfo) elements[i];
			if (this.caseSenitive) {
				updated = !Pattern.compile(regPattern, Pattern.UNICODE_CASE).matcher(objectInfo.getMatchedField()).matches();
			} else {
				updated = !Pattern.compile(regPattern, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE)
						.matcher(objectInfo.getMatchedField()).matches();
			}
			if (!updated)
				break;
		}

		return updated;
	}

	/**
	 * Non-empty text always allows Replace All. For empty text the result becomes true as soon as
	 * one element would not end up as an empty name. It stays false when every element would, or
	 * when there are no elements.
	 */
	private boolean canReplaceAll() {
		boolean canReplaceAll = true;
		// if the text is "", when replace all, the objects whose name will be updated
		// can't be replaced.
		if (fTextField.getText().equals("")) {
			canReplaceAll = false;
			Object[] elements = fResultsPage.getInput().getElements();
			for (int i = 0; i < elements.length; i++) {
				EObjectInfo objectInfo = (EObjectInfo) elements[i];
				String newValue = createReplacementString(objectInfo.getMatchedField(), pattern, fTextField.getText());
				if (("".equals(newValue)) && (objectInfo.getSearchFor().equalsIgnoreCase("name")))
					canReplaceAll = false;
				else
					canReplaceAll = true;
				if (canReplaceAll)
					break;
			}
		}
		return canReplaceAll;
	}

	/**
	 * A composite command that refreshes the results viewer after execute, redo and undo, so the
	 * listed values show the current model.
	 */
	class RefreshDataToolsCompositeCommand extends DataToolsCompositeCommand {
		private StructuredViewer viewer;

		public RefreshDataToolsCompositeCommand(String label, StructuredViewer refreshViewer) {
			super(label);
			this.viewer = refreshViewer;
		}

		protected org.eclipse.gmf.runtime.common.core.command.CommandResult doExecuteWithResult(
				org.eclipse.core.runtime.IProgressMonitor progressMonitor, org.eclipse.core.runtime.IAdaptable info)
				throws org.eclipse.core.commands.ExecutionException {
			// The refresh runs after super so the viewer reads the values the command has just
			// changed.
			CommandResult result = super.doExecuteWithResult(progressMonitor, info);
			if (viewer != null)
				viewer.refresh();
			return result;
		};

		protected org.eclipse.gmf.runtime.common.core.command.CommandResult doRedoWithResult(
				org.eclipse.core.runtime.IProgressMonitor progressMonitor, org.eclipse.core.runtime.IAdaptable info)
				throws org.eclipse.core.commands.ExecutionException {
			CommandResult result = super.doRedoWithResult(progressMonitor, info);
			if (viewer != null)
				viewer.refresh();
			return result;
		};

		protected org.eclipse.gmf.runtime.common.core.command.CommandResult doUndoWithResult(
				org.eclipse.core.runtime.IProgressMonitor progressMonitor, org.eclipse.core.runtime.IAdaptable info)
				throws org.eclipse.core.commands.ExecutionException {
			CommandResult result = super.doUndoWithResult(progressMonitor, info);
			if (viewer != null)
				viewer.refresh();
			return result;
		};

	}

}
