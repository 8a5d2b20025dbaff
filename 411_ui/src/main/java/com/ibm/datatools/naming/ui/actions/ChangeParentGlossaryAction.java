/*
 * Lets the user move a Word or Glossary under a different parent by picking it from a tree of the
 * model that holds the object. createDialog builds a ModelTreeSelectionDialog whose content is cut
 * down by GlossaryFilter, whose first selection is the current parent, and whose choice is checked
 * by SelectionValidator. When the dialog returns OK, run drops choices that are not a Glossary or
 * NamingStandard, or that equal the current parent. It then asks the command factory for a
 * change-parent command that fits the pair of types and executes it. The shell, the input object
 * and the workbench page are held from construction and read by every step.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.UiPlugin;
import com.ibm.datatools.naming.ui.dialogs.ModelTreeSelectionDialog;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.util.ModelContentProvider;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.ModelSorter;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

public class ChangeParentGlossaryAction extends AbstractAction {

	/**
	 * Message texts for the dialog; EMPTY_LIST_MESSAGE is what the dialog shows when the filter
	 * leaves nothing to pick.
	 */
	private static final String DIALOG_MESSAGE = NamingUIResources.DIALOG_CHANGE_PARENT_MESSAGE;
	private static final String EMPTY_LIST_MESSAGE = NamingUIResources.DIALOG_CHANGE_PARENT_EMPTY_LIST_MESSAGE;
	/**
	 * Messages used by SelectionValidator: an error when the selection cannot be a parent, and
	 * information when it already is the parent.
	 */
	static final String VALIDATOR_ERROR_NO_GLOSSARY = NamingUIResources.DIALOG_CHANGE_PARENT_ERROR_NO_GLOSSARY;
	static final String VALIDATOR_INFO_CURRENT_PARENT = NamingUIResources.DIALOG_CHANGE_PARENT_INFO_CURRENT_PARENT;
	
	/**
	 * Passed to every change-parent command that run creates.
	 */
	private IWorkbenchPage page;
	
	public ChangeParentGlossaryAction(Shell shell, SQLObject object, IWorkbenchPage page){
		super(shell, object);
		this.page =page;
	}
	
	/**
	 * Returns at once, with no dialog, when the shell or input object is missing, matching the
	 * checks in isEnabled.
	 */
	public void run() {
		if (getShell() == null)
			return;
		
		if (getInputObject() == null)
			return;
		
		// Null only when there is no input object, which the check above has already ruled out.
		ModelTreeSelectionDialog dialog = createDialog();
		if (dialog == null)
			return;

		 // A cancelled dialog leaves the model unchanged; only OK leads on to building and
		 // executing a command.
		 if (dialog.open() == Window.OK){
		 	
		 	// Only one node can be chosen because createDialog turns off multiple selection.
		 	Object result = dialog.getFirstResult();
		 	
		 	//retornar se foi selecionado node que não gloss ou naming std.
		 	if (!(result instanceof Glossary) && !(result instanceof NamingStandard))
		 		return;
		 	
		 	//retornar se é a mesma glossary do word selecionado.
		 	if (getInputObject() instanceof Word)
			 	if (result.equals((ModelHelper.getParent((Word)getInputObject()))))
			 		return;
		 	
		 	//retornar se é a mesma glossary do glossary selecionado.
		 	if (getInputObject() instanceof Glossary)
			 	if (result.equals((ModelHelper.getParent((Glossary)getInputObject()))))
			 		return;

		 	//cria command
		 	IDataToolsCommand command = null;

		 	//cria command para mudar glossary de um word
		 	if (getInputObject() instanceof Word && result instanceof Glossary)
		 		command = getCommandFactory().createChangeParentCommand((Word)getInputObject(), (Glossary)result, page);
		 	
		 	//cria command para mudar subGossario a partir de um glossario
		 	else if (getInputObject() instanceof Glossary && result instanceof Glossary)
		 		command = getCommandFactory().createChangeParentCommand((Glossary)getInputObject(), (Glossary)result, page);
		 	
		 	//cria command para mudar glossario a partir de naming standard
		 	else if (getInputObject() instanceof Glossary && result instanceof NamingStandard)
		 		command = getCommandFactory().createChangeParentCommand((Glossary)getInputObject(), page);
		 	
		 	//sai sem executar command nulo
		 	if (command == null)	
		 		return;
		 	
		 	//execute command "change parent"
		 	execute(command);
	}

	}

	/**
	 * Builds the picker: the input is the whole model resource of the object, sorted by the name
	 * column and filtered to candidate parents.
	 */
	private ModelTreeSelectionDialog createDialog() {

		SQLObject inputObject = getInputObject();
		if (inputObject == null)
			return null;

		ILabelProvider labelProvider = new ModelLabelProvider(new IColumn[] { new ColumnName() });
		ITreeContentProvider contentProvider = new ModelContentProvider();
		ModelTreeSelectionDialog dialog = new ModelTreeSelectionDialog(getShell(), labelProvider, contentProvider);
		// Uses the model resource rather than the object itself, so the tree shows every glossary
		// and naming standard in that model.
		dialog.setInput(ModelHelper.getModelResource(inputObject));
		dialog.setSorter(new ModelSorter(new IColumn[] { new ColumnName() }));
		dialog.addFilter(new GlossaryFilter(inputObject));
		
		String objectName = ((SQLObject)inputObject).getName();
		dialog.setTitle(NLS.bind(NamingUIResources.DIALOG_CHANGE_PARENT_TITLE, new String[] { objectName }));
		dialog.setMessage(DIALOG_MESSAGE);
		dialog.setEmptyListMessage(EMPTY_LIST_MESSAGE);
		dialog.setAllowMultiple(false);
		dialog.setDoubleClickSelects(true);
		// Opens three levels deep, so nested glossaries are visible without manual expanding.
		dialog.setExpansionDepth(3);
		
		// Stays null when ModelHelper finds no parent; then nothing is preselected, and the
		// validator's equals check never matches, since equals(null) is false.
		Object currentParent = null;
		
		if (inputObject instanceof Glossary)
			currentParent = ModelHelper.getParent(((Glossary)inputObject));
		
		if (inputObject instanceof Word)
			currentParent = ModelHelper.getParent(((Word)inputObject));
		
		if (currentParent != null)
			dialog.setInitialSelection(currentParent);
			
		// The validator gets the same parent that was preselected, so the preselected node is
		// reported as the current parent rather than as a new choice.
		dialog.setValidator(new SelectionValidator(currentParent));
		
		return dialog;
		
	}
	
	/**
	 * Enabled only for a Glossary or Word input with a shell, so other kinds of object never reach
	 * run.
	 */
	public boolean isEnabled() {

		if (getInputObject() == null)
			return false;

		if (!(getInputObject() instanceof Glossary) && !(getInputObject() instanceof Word))
			return false;

		if (getShell() == null)
			return false;

		return true;
	}
	
	/**
	 * Checks the single selected node each time the dialog's selection changes.
	 */
	class SelectionValidator implements ISelectionStatusValidator {

		private Object currentParent;
		
		public SelectionValidator(Object currentParent) {
			this.currentParent = currentParent;
		}
		
		
		public IStatus validate(Object[] selection) {
			// No selection gives an ERROR with an empty message.
			if (selection == null || selection.length == 0)
				return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null);

			// Only the first element is read; createDialog allows at most one.
			Object selectedElement = selection[0];

			SQLObject inputElement = getInputObject();
			// A Word may only move under a Glossary, so a NamingStandard is rejected here for
			// Words only.
			if (inputElement != null && inputElement instanceof Word)
				if (!(selectedElement instanceof Glossary))
					return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, VALIDATOR_ERROR_NO_GLOSSARY, null);

			// For a Glossary input, both a Glossary and a NamingStandard are valid parents.
			if (!(selectedElement instanceof Glossary) && !(selectedElement instanceof NamingStandard))
				return new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, VALIDATOR_ERROR_NO_GLOSSARY, null);

			// Choosing the current parent yields INFO, not ERROR; run still returns without a
			// command for that choice.
			if (selectedElement.equals(currentParent))
				return new Status(IStatus.INFO, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, VALIDATOR_INFO_CURRENT_PARENT, null);

			return new Status(IStatus.OK, UiPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null);

		}

	}
	
	/* filter to apply to each item in the tree
	 * 
	 * input
	 *  Word/Glossary
	 * 
	 * Not showing the node that is equal to "input"
	 * Not showing children of input
	 * 
	 * Showing only Glossary and NamingStandard nodes
	*/
	class GlossaryFilter extends ViewerFilter {

		/**
		 * Stays null when the constructor gets anything other than a Word or Glossary; select then
		 * hides every node.
		 */
		private SQLObject input = null;
		
		public GlossaryFilter(Object input) {
			if (input instanceof Word || input instanceof Glossary)
				this.input = (SQLObject)input;
		}
		
		/**
		 * Hides the input node itself and every node that is neither a NamingStandard nor a
		 * Glossary.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (input == null)
				return false;
			
			//not showing the node that is equal to input
			if (element.equals(input))
				return false;
			
			//showing only Glossary and NamingStandard nodes
			if (!(element instanceof NamingStandard) && !(element instanceof Glossary))
				return false;
			// A Glossary or NamingStandard that differs from the input is shown.
			return true;
			}
		}
	
}
