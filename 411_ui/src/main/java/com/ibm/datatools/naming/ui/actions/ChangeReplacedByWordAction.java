package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.UiPlugin;
import com.ibm.datatools.naming.ui.dialogs.ModelTreeSelectionDialog;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.util.ModelContentProvider;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.ModelSorter;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Asks the user to pick the Word that replaces the input Word; it only records the choice in
 * result and changes no model itself.
 */
public class ChangeReplacedByWordAction extends AbstractAction {

	private static final String DIALOG_MESSAGE = NamingUIResources.DIALOG_CHANGE_REPLACED_BY_WORD_MESSAGE;
	private static final String EMPTY_LIST_MESSAGE = NamingUIResources.DIALOG_ADD_WORDS_EMPTY_LIST_MESSAGE;
	
	private Word result = null;
	
	public ChangeReplacedByWordAction(Shell shell, SQLObject object){
		super(shell, object);
	}
	
	public void run() {
		// Cleared first so a cancelled or rejected pick is not mistaken for the previous run's
		// choice when getResult() is read afterwards.
		result = null;
		if (getShell() == null)
			return;
		
		if (getInputObject() == null)
			return;
		

		ModelTreeSelectionDialog dialog = createDialog();
		if (dialog == null)
			return;

		 if (dialog.open() == Window.OK){
		 	Object selection = dialog.getFirstResult();
		 	if (!(selection instanceof Word))
		 		return;
		 	if (!(getInputObject() instanceof Word))
		 		return;
		 	result = (Word)selection;
		 }
		 else
			 result = null;

	}

	private ModelTreeSelectionDialog createDialog() {

		SQLObject inputObject = getInputObject();
		if (inputObject == null)
			return null;
		
		

		ILabelProvider labelProvider = new ModelLabelProvider(new IColumn[] { new ColumnName() });
		ITreeContentProvider contentProvider = new ModelContentProvider();
		ModelTreeSelectionDialog dialog = new ModelTreeSelectionDialog(getShell(), labelProvider, contentProvider);
		dialog.setInput(ModelHelper.getModelResource(inputObject));
		dialog.setSorter(new ModelSorter(new IColumn[] { new ColumnName() }));
		// The filter gets the same content provider as the dialog so its descendant search sees
		// exactly the children the tree shows.
		dialog.addFilter(new NotReplacementWordFilter(inputObject, contentProvider));
		String objectName = ((SQLObject)inputObject).getName();
		dialog.setTitle(NLS.bind(NamingUIResources.DIALOG_CHANGE_REPLACED_BY_WORD_TITLE, new String[] { objectName }));
		dialog.setMessage(DIALOG_MESSAGE);
		dialog.setEmptyListMessage(EMPTY_LIST_MESSAGE);
		dialog.setAllowMultiple(false);
		dialog.setDoubleClickSelects(true);
		dialog.setExpansionDepth(3);
		dialog.setValidator(new SelectionValidator());
		
		return dialog;
		
	}
	
	public boolean isEnabled() {

		if (getInputObject() == null)
			return false;

		if (getInputObject() instanceof Word == false)
			return false;

		if (getShell() == null)
			return false;

		return true;
	}
	
	/**
	 * Null unless the last run() ended with OK on a Word while the input was a Word.
	 */
	public Word getResult() {
		return result;
	}

	/**
	 * Only rejects non-Word picks for a Word input; it does not reject the input itself or the
	 * current replacement, which the filter already hides.
	 */
	class SelectionValidator implements ISelectionStatusValidator {

		public IStatus validate(Object[] selection) {
			if (selection == null || selection.length == 0)
				return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null);

			Object selectedElement = selection[0];

			SQLObject inputElement = getInputObject();
			if (inputElement != null && inputElement instanceof Word)
				if (!(selectedElement instanceof Word))
					return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null);

			return new Status(IStatus.OK, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null);

		}

	}
	
	/* filter to apply to each item in the tree
	 * 
	 * input
	 *  Word
	 * 
	 * Not showing the node that is equal to input
	 * 
	 * Not showing the node that is equal to replacedBy
	 * 
	 * Showing only words
	 * Showing only nodes that are not words but have word descendants
	 * 
	*/
	class NotReplacementWordFilter extends ViewerFilter {

		private Word input = null;
		private ITreeContentProvider contentProvider;
		private Word replacementWord;
		
		/**
		 * The current replacement is read once here, so changes to replacedBy while the dialog is
		 * open are not reflected in the filter.
		 */
		public NotReplacementWordFilter(Object input, ITreeContentProvider contentProvider) {
			if (input instanceof Word){
				this.input = (Word)input;
				replacementWord = this.input.getReplacedBy();
				}
			this.contentProvider = contentProvider;
		}
		
		/**
		 * Non-Word nodes stay visible only when hasChildren finds a selectable Word below them, so
		 * dead branches disappear from the tree.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (input == null)
				return false;
			
			//not showing the node that is equal to input
			if (element.equals(input))
				return false;

			//only showing words
			if (element instanceof Word && replacementWord == null)
				return true;
			
			//not showing the node that is equal to replacedBy
			if (element instanceof Word)
				return !replacementWord.equals(element);
			
			//not showing node that is not word and has no word descendants
			else return hasChildren(element);
			}
		
		//true if there is a child that is a word that is not replacedBy
		//false if there are no children
		//or the children and descendants are not words or are words but equals to replacedBy
		private boolean hasChildren(Object element) {
			// Recurses over the whole subtree and returns at the first selectable Word; the
			// provider's getChildren is asked twice per node.
			if (contentProvider.getChildren(element).length == 0)
				return false;
			else {
				Object[] children = contentProvider.getChildren(element);
				for (int i = 0; i < children.length; i++) {
					Object child = children[i];
//					if there is a word who is not replacedBy
					if (child instanceof Word && replacementWord == null)
						if (!child.equals(input))
							return true;
					if (child instanceof Word && replacementWord != null)
						if (!replacementWord.equals(child) && !child.equals(input))
							return true;
					if (hasChildren(child))
						return true;
				}
				return false;
			}
		}
	}

}
