/*
 * Lets the user pick words from the input word's model resource in a checked tree dialog and adds
 * them as related words of that input Word. createDialog sets up the tree with name labels and
 * sorting. Its filter hides the input word itself and the words already related to it, and it
 * prunes containers with nothing selectable beneath them. A validator keeps OK unavailable until
 * something is checked. On OK, computeSelection keeps only Word objects from the result, and the
 * factory's add-related-words command is executed with them.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.UiPlugin;
import com.ibm.datatools.naming.ui.dialogs.ModelCheckedTreeSelectionDialog;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.util.ModelContentProvider;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.ModelSorter;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * An action which when executed will add related word.
 */
public class AddRelatedWordsAction extends AbstractAction {

	private static final String DIALOG_MESSAGE = NamingUIResources.DIALOG_ADD_WORDS_MESSAGE;
	private static final String EMPTY_LIST_MESSAGE = NamingUIResources.DIALOG_ADD_WORDS_EMPTY_LIST_MESSAGE;

	/**
	 * Constructor.
	 * 
	 * @param shell
	 *            The shell to parent the action's dialog to
	 * @param input
	 *            The input for the action
	 */
	public AddRelatedWordsAction(Shell shell, SQLObject input) {
		super(shell, input);
	}

	/**
	 * 
	 * @see Action#run()
	 */
	public void run() {
		// Only a Word input can take related words, and a shell is needed to parent the dialog.
		if (getShell() == null || ! (getInputObject() instanceof Word))
			return;

		CheckedTreeSelectionDialog dialog = createDialog();
		if (dialog == null)
			return;

		if (dialog.open() == Dialog.OK) {
			// Container mode can put non-word nodes into the result, so they are dropped before
			// the command is built.
			Word[] selectedWords = computeSelection(dialog.getResult());
			IDataToolsCommand command = getCommandFactory().createAddRelatedWordsCommand((Word) getInputObject(), selectedWords);
			if (command == null)
				return;
			execute(command);
		}
	}

	/**
	 * This keeps the Word entries in selection order and discards the rest. For example, a
	 * selection of a container and word C gives the array [C].
	 */
	protected Word[] computeSelection(Object[] selection) {
		ArrayList words = new ArrayList();
		for (int i = 0; i < selection.length; i++)
			if (selection[i] instanceof Word)
				words.add(selection[i]);

		Word[] result = new Word[words.size()];
		for (int i = 0; i < words.size(); i++) 
			result[i] = (Word) words.get(i);
		return result;

	}

	protected CheckedTreeSelectionDialog createDialog() {

		SQLObject inputObject = getInputObject();
		if (inputObject == null)
			return null;

		ILabelProvider labelProvider = new ModelLabelProvider(new IColumn[] { new ColumnName() });
		ModelContentProvider contentProvider = new ModelContentProvider();
		ModelCheckedTreeSelectionDialog dialog = new ModelCheckedTreeSelectionDialog(getShell(), labelProvider, contentProvider);
		// The candidate words come from the entire model resource holding the input word.
		dialog.setInput(ModelHelper.getModelResource(inputObject));
		String objectName = inputObject.getName();
		dialog.setTitle(NLS.bind(NamingUIResources.DIALOG_ADD_REL_WORDS_TITLE, new String[] { objectName }));		
		dialog.setMessage(DIALOG_MESSAGE);
		dialog.setEmptyListMessage(EMPTY_LIST_MESSAGE);
		// Checking a container checks the words under it, and the tree opens three levels deep.
		dialog.setContainerMode(true);
		dialog.setExpansionDepth(3);

		dialog.setSorter(new ModelSorter(new IColumn[] { new ColumnName() }));

		// The filter shares the tree's content provider so that pruning matches the children the
		// dialog shows.
		dialog.addFilter(new NotRelatedWordsFilter(inputObject, contentProvider));

		dialog.setValidator(new ISelectionStatusValidator() {
			public IStatus validate(Object[] selection) {
				// An ERROR status disables OK, so the user must check at least one item. The empty
				// message leaves only the button state as feedback.
				if (selection != null && selection.length > 0)
					return new Status(IStatus.OK, UiPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
				return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
			}
		});

		dialog.setStatusLineAboveButtons(true);

		return dialog;

	}

	/**
	 * 
	 * @see Action#isEnabled()
	 */
	public boolean isEnabled() {
		if (getInputObject() != null && getInputObject() instanceof Word && getShell() != null )
			return true;
		else
			return false;
	}

	/**
	 * This hides the input word and its already related words, and keeps a container only if some
	 * other word below it remains selectable.
	 */
	class NotRelatedWordsFilter extends ViewerFilter {

		private Word input;

		private ITreeContentProvider contentProvider;

		private List relatedWords;

		public NotRelatedWordsFilter(Object input, ITreeContentProvider contentProvider) {
			if (input instanceof Word) {
				this.input = (Word) input;
				// The related list is captured once when the dialog is built and is reused for
				// every select and hasChildren call.
				this.relatedWords = this.input.getRelatedWords();
			}
			this.contentProvider = contentProvider;
		}

		/**
		 * 
		 * @see ViewerFilter#select(Viewer, Object, Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			if (input == null)
				return false;
			// A word can't be related to itself, so the input word is hidden even though it is not
			// in its own related list.
			if (element.equals(input))
				return false;
			if (element instanceof Word && relatedWords == null)
				return true;
			if (element instanceof Word)
				return !relatedWords.contains(element);
			// A non-word node is shown only when the recursive search finds an acceptable word
			// under it.
			return hasChildren(element);
		}

		/**
		 * This is a depth-first search that returns true at the first child word that is neither
		 * the input nor already related, or at any child whose own subtree has one. An element
		 * with no children gives false.
		 */
		private boolean hasChildren(Object element) {
			if (contentProvider.getChildren(element).length == 0)
				return false;
			Object[] children = contentProvider.getChildren(element);
			for (int i = 0; i < children.length; i++) {
				Object child = children[i];
				if (child instanceof Word && relatedWords == null && !child.equals(input))
					return true;
				if (child instanceof Word && !relatedWords.contains(child) && !child.equals(input))
					return true;
				if (hasChildren(child))
					return true;
			}
			return false;
		}
	}

}
