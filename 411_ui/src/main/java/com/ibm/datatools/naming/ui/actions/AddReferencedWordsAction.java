/*
 * Lets the user pick words from the input's model resource in a checked tree dialog and adds them
 * as referenced words of the input Glossary. createDialog sets up the tree with name labels and
 * sorting. Its filter hides words the glossary already references, along with containers that have
 * no such word beneath them. A validator keeps OK unavailable until something is checked. On OK,
 * computeSelection keeps only the Word objects from the checked items, and the factory's
 * add-referenced-words command is executed with them.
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
import com.ibm.db.models.naming.Glossary;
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
 * An action which when executed will add referenced word.
 */
public class AddReferencedWordsAction extends AbstractAction {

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
	public AddReferencedWordsAction(Shell shell, SQLObject input) {
		super(shell, input);
	}

	/**
	 * 
	 * @see Action#run()
	 */
	public void run() {
		// A shell is needed to parent the dialog, and only a Glossary input can take referenced
		// words.
		if (getShell() == null || ! (getInputObject() instanceof Glossary))
			return;

		CheckedTreeSelectionDialog dialog = createDialog();
		if (dialog == null)
			return;

		if (dialog.open() == Dialog.OK) {
			// In container mode the result can include checked folders or other non-word nodes, so
			// the result is narrowed to words before the command is built.
			Word[] selectedWords = computeSelection(dialog.getResult());
			IDataToolsCommand command = getCommandFactory().createAddReferencedWordsCommand((Glossary) getInputObject(), selectedWords);
			if (command == null)
				return;
			execute(command);
		}
	}

	/**
	 * This copies the Word entries into a typed array in their original order, dropping every
	 * other object. For example, a selection of a container, word A and word B gives the array [A,
	 * B].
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
		// The tree shows the whole model resource that holds the input, not just the glossary, so
		// words from anywhere in that model can be chosen.
		dialog.setInput(ModelHelper.getModelResource(inputObject));
		String objectName = inputObject.getName();
		dialog.setTitle(NLS.bind(NamingUIResources.DIALOG_ADD_REF_WORDS_TITLE, new String[] { objectName }));
		dialog.setMessage(DIALOG_MESSAGE);
		dialog.setEmptyListMessage(EMPTY_LIST_MESSAGE);
		// In container mode, checking a container checks its children, and a container's state
		// follows its leaves.
		dialog.setContainerMode(true);
		// The tree opens with three levels already expanded.
		dialog.setExpansionDepth(3);

		dialog.setSorter(new ModelSorter(new IColumn[] { new ColumnName() }));

		// The filter gets the same content provider as the tree so that its descendant search sees
		// the same children the dialog shows.
		dialog.addFilter(new NotReferencedWordsFilter(inputObject, contentProvider));

		dialog.setValidator(new ISelectionStatusValidator() {
			// An ERROR status disables OK in the selection dialog, so at least one checked item is
			// needed before OK can be pressed. The message is empty, so only the button state
			// changes.
			public IStatus validate(Object[] selection) {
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
		if (getInputObject() != null && getInputObject() instanceof Glossary && getShell() != null)
			return true;
		else
			return false;
	}

	/**
	 * This hides words the glossary already references and prunes branches that would be left with
	 * nothing to pick.
	 */
	class NotReferencedWordsFilter extends ViewerFilter {

		private Glossary input;

		private ITreeContentProvider contentProvider;

		private List referencedWords;

		public NotReferencedWordsFilter(Object input, ITreeContentProvider contentProvider) {
			if (input instanceof Glossary) {
				this.input = (Glossary) input;
				// The referenced-words list is read once here and reused on every select call, so
				// it reflects the glossary as it stood when the dialog was built.
				referencedWords = this.input.getReferencedWords();
			}
			this.contentProvider = contentProvider;
		}

		/**
		 * 
		 * @see ViewerFilter#select(Viewer, Object, Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			// With a non-Glossary input the field stays null and every element is hidden.
			if (input == null)
				return false;
			if (element instanceof Word && referencedWords == null)
				return true;
			if (element instanceof Word)
				return !referencedWords.contains(element);
			// A non-word node stays visible only if some word beneath it, at any depth, is still
			// unreferenced.
			return hasChildren(element);
		}

		/**
		 * This is a depth-first search that stops at the first child word the filter would accept.
		 * A child that is not a word is searched recursively, and a leaf with no children counts
		 * as false.
		 */
		private boolean hasChildren(Object element) {

			if (contentProvider.getChildren(element).length == 0)
				return false;
			
			Object[] children = contentProvider.getChildren(element);
			for (int i = 0; i < children.length; i++) {
				Object child = children[i];
				if (child instanceof Word && referencedWords == null)
					return true;
				if (child instanceof Word && !referencedWords.contains(child))
					return true;
				if (hasChildren(child))
					return true;
			}
			return false;
		}
	}
}
