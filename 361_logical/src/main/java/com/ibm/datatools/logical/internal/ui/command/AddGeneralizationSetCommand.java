/*
 * Adds a generalization set to a supertype entity as one undoable command, and may first change
 * the physical option of the supertype's existing sets whose option value is 2. Execution checks
 * that the set's resource is editable. It then has add build a composite of those set commands
 * followed by the add command, run it once, and record it in commands. Undo replays the recorded
 * commands newest first and redo replays them oldest first. When prompting is on and such a set
 * exists, a nested modal dialog lets the user choose separate table or roll-up as the new option.
 * An execution failure is kept in addFailure and reported as an error result.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * The Class AddGeneralizationSetCommand.
 */
public class AddGeneralizationSetCommand extends DataToolsCommand {
	private GeneralizationSet generalizationSet;
	private Entity superType;
	private boolean promptDialog;
	private Resource resource;
	/**
	 * Stored by doExecuteWithResult so that add can pass the same monitor to the composite's
	 * execute.
	 */
	private IProgressMonitor monitor;
	/**
	 * Set by add when the composite throws; doExecuteWithResult checks it straight after add
	 * returns.
	 */
	private ExecutionException addFailure;
	/**
	 * Holds each composite that add executed successfully. It stays empty when the set was already
	 * present or the composite could not execute, so undo and redo then run nothing.
	 */
	private List commands = new LinkedList();

	/** The resource loader. */
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Instantiates a new adds the generalization set command.
	 * 
	 * @param label
	 *            the label
	 * @param superType
	 *            the super type
	 * @param generalizationSet
	 *            the generalization set
	 * @param promptDialog
	 *            the prompt dialog
	 */
	public AddGeneralizationSetCommand(String label, Entity superType,
			GeneralizationSet generalizationSet, boolean promptDialog) {
		super(label);
		this.superType = superType;
		this.generalizationSet = generalizationSet;
		this.promptDialog = promptDialog;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#
	 * doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {
		this.monitor = monitor;
		// Also read by undo and redo for validateEdit, so those depend on execute having run
		// first.
		resource = generalizationSet.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		add(superType, generalizationSet, promptDialog);
		if (addFailure != null) {
			return CommandResult.newErrorCommandResult(addFailure);
		}
		// Also reached when add did nothing because the set was already in the supertype's list.
		addAffectedObject(generalizationSet);
		return CommandResult.newOKCommandResult();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Starts past the last element so that the newest command is undone before the earlier
		// ones it built on.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			((ICommand) it.previous()).undo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult
	 * (org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}

		// Redo runs forward, in the order of the original execution.
		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			((ICommand) it.next()).redo(monitor, adaptable);
		}

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Add.
	 * 
	 * @param superType
	 *            the super type
	 * @param generalizationSet
	 *            the generalization set
	 * @param promptDialog
	 *            the prompt dialog
	 */
	private void add(Entity superType, GeneralizationSet generalizationSet,
			boolean promptDialog) {
		// Every change is collected here so that it executes, undoes and redoes as one unit.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
		// A set that is already present is a duplicate: nothing is composed or executed, and
		// commands stays empty.
		if (superType.getGeneralizationSets().contains(generalizationSet)) {
			return;
		}
		// Option changes are only considered when the supertype already owns at least one set.
		if (superType.getGeneralizationSets().size() >= 1) {
			boolean rollDown = false;

			// physical option value 2 marks a roll-down set
			Iterator i = superType.getGeneralizationSets().iterator();
			while (i.hasNext()) {
				GeneralizationSet set = (GeneralizationSet) i.next();
				if (set.getPhysicalOption().getValue() == 2)
					rollDown = true;
			}
			// The first listed set is handed to the dialog.
			GeneralizationSet existingSet = (GeneralizationSet) superType
					.getGeneralizationSets().get(0);

			// This default applies when no prompt is shown and when the dialog is cancelled. After
			// OK, the value is whatever the dialog's selection handler last chose.
			GeneralizationPhysicalOption physicalOption = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;

			if (this.promptDialog && rollDown) {
				AddGeneralizationSetDialog dialog = new AddGeneralizationSetDialog(
						superType, existingSet);
				if (dialog.open() == Dialog.OK)
					physicalOption = dialog.getPhysicalOption();

			}
			if (physicalOption != null) {
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
						.getGeneralizationSet_PhysicalOption();
				// Second pass composes one set command for each set whose option value is 2. For
				// example, with sets A (value 2) and B (another value), only A gets a command.
				// With none, nothing is composed here.
				i = superType.getGeneralizationSets().iterator();
				while (i.hasNext()) {
					GeneralizationSet set = (GeneralizationSet) i.next();
					if (set.getPhysicalOption().getValue() == 2)
						cmd.compose(LogicalCommandFactory.INSTANCE
								.createSetCommand(
										resourceLoader
												.queryString("PHYSICAL_OPTION_CHANGE"),
										set, feature, physicalOption));
				}
			}
		}

		// The add command is composed after the option changes, so it runs last within the
		// composite.
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
				.getEntity_GeneralizationSets();
		cmd.compose(LogicalCommandFactory.INSTANCE.createAddCommand(
				resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"),
				superType, feature, generalizationSet));

		// When the composite cannot execute, nothing runs or is recorded and addFailure stays
		// null, so execution still reports OK.
		if (cmd.canExecute()) {
			try {
				cmd.execute(monitor, null);
				// Recorded only after execute returns normally, so undo never replays a failed
				// composite.
				commands.add(cmd);
			} catch (ExecutionException e) {
				// Kept so that execution reports an error result
				addFailure = e;
			}
		}

	}

	/**
	 * The Class AddGeneralizationSetDialog.
	 */
	private class AddGeneralizationSetDialog extends TitleAreaDialog {

		private Combo generalizationOptionCombo;
		private Label generalizationOptionLabel = null;
		private Listener generalizationOptionListener = null;
		private String title;
		private String SEPARATE_TABLE_OPTION_TEXT = ResourceLoader
				.getResourceLoader().queryString("SEPARATE_TABLE_OPTION_TEXT");
		private String ROLL_UP_OPTION_TEXT = ResourceLoader.getResourceLoader()
				.queryString("ROLL_UP_OPTION_TEXT");
		private Entity superType;
		private GeneralizationSet existingSet;
		/**
		 * Starts as separate table to match combo item 0, which createDialogArea selects. Pressing
		 * OK without touching the combo therefore yields separate table.
		 */
		private GeneralizationPhysicalOption physicalOption = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;

		/**
		 * Instantiates a new adds the generalization set dialog.
		 * @param superType 
		 * @param existingSet 
		 */
		public AddGeneralizationSetDialog(Entity superType,
				GeneralizationSet existingSet) {
			// The dialog is parented to the active workbench window's shell.
			super(DMPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell());
			setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());
			this.superType = superType;
			this.existingSet = existingSet;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.window.Window#create()
		 */
		public void create() {
			super.create();
			getShell()
					.setText(
							resourceLoader
									.queryString("ADD_GENERALIZATION_SET_TRANSFORM_OPTION_DIALOG_TITLE"));
			setMessage(
					resourceLoader
							.queryString("ADD_GENERALIZATION_SET_TRANSFORM_OPTION_DIALOG_MESSAGE"),
					IMessageProvider.ERROR);

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.window.Window#getInitialSize()
		 */
		public Point getInitialSize() {
			// Fixed initial size of 700 by 200 pixels.
			return new Point(700, 200);
		}

		/**
		 * Creates the dialog's contents
		 * 
		 * @param parent
		 *            the parent composite
		 * @return Control
		 */
		protected Control createDialogArea(final Composite parent) {

			Composite composite = new Composite(parent, SWT.NONE);

			GridLayout grid = new GridLayout();
			// Two columns put the label and the combo on one row.
			grid.numColumns = 2;
			composite.setLayout(grid);
			composite.setToolTipText(this.title);
			composite.setLayoutData(new GridData(SWT.HORIZONTAL
					| GridData.FILL_BOTH | SWT.VERTICAL));
			// Add the transform option entry.
			generalizationOptionLabel = new Label(composite, SWT.NONE);
			generalizationOptionLabel.setText(ResourceLoader
					.getResourceLoader().queryString("TRANSFORM_AS_TEXT"));
			generalizationOptionCombo = new Combo(composite, SWT.DROP_DOWN
					| SWT.READ_ONLY | SWT.FLAT);
			generalizationOptionListener = new Listener() {
				public void handleEvent(Event e) {
					onSelection(e);

				}
			};
			generalizationOptionCombo.addListener(SWT.Selection,
					generalizationOptionListener);
			generalizationOptionCombo.addListener(SWT.DefaultSelection,
					generalizationOptionListener);
			// Item order matters: index 0 must be the separate-table text, to match the field
			// default and select(0).
			generalizationOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
			generalizationOptionCombo.add(ROLL_UP_OPTION_TEXT);

			// select the separate table option as default selection from dropdown
			generalizationOptionCombo.select(0);

			// Vetoes Escape traversal events delivered to the composite.
			composite.addListener(SWT.Traverse, new Listener() {
				public void handleEvent(Event e) {
					if (e.detail == SWT.TRAVERSE_ESCAPE)
						e.doit = false;
				}
			});
			return composite;
		}

		/**
		 * Event handler that listens to selection changes in the transform
		 * option combo and updates the chosen physical option.
		 * 
		 * @param e
		 */
		private void onSelection(Event e) {

			try {
				String selectedOption = null;

				// combo selection
				int i = generalizationOptionCombo.getSelectionIndex();
				if (0 <= i) {
					selectedOption = generalizationOptionCombo.getItem(i);
				}

				// Compares case-insensitively with the same resource texts the combo was filled
				// with. Any other text leaves physicalOption unchanged.
				if (selectedOption.equalsIgnoreCase(SEPARATE_TABLE_OPTION_TEXT)) {
					physicalOption = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;
				} else if (selectedOption
						.equalsIgnoreCase(ROLL_UP_OPTION_TEXT)) {
					physicalOption = GeneralizationPhysicalOption.ROLL_UP_LITERAL;
				}

			} catch (InvalidOperationException invalidOperation) {
				MessageBox
						.show(Display.getCurrent().getActiveShell(),
								invalidOperation.getLocalizedMessage(),
								resourceLoader.queryString("MESSAGE_TITLE"));
				// After showing the message, the combo is moved back to its first item.
				generalizationOptionCombo.select(0);
			}

		}

		public GeneralizationPhysicalOption getPhysicalOption() {
			return physicalOption;
		}

		/**
		 * Only an OK button is created, replacing the default button bar.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			// Create the OK button
			createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);
		}

	}

}
