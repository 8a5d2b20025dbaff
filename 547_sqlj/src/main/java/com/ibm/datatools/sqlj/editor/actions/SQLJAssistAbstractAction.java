package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.SQLJEditor;
import com.ibm.datatools.sqlj.utils.SQLJUtilities;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Base class for the SQLJ assist actions. Determines whether the current
 * selection lies inside a method and opens the matching wizard.
 * 
 */
public abstract class SQLJAssistAbstractAction extends Action {

	/** The Java editor */
	protected SQLJEditor fEditor;

	protected ICompilationUnit fCUnit;

	protected boolean inMethod;

	protected boolean inClass;

	/**
	 * Constructor for SQLJAssistAbstractAction.
	 * 
	 * @param editor
	 *            the java editor
	 * @param actionLabel
	 *            label of this action
	 */
	public SQLJAssistAbstractAction(CompilationUnitEditor editor, String actionLabel) {
		super(actionLabel);
		// The editor must be an SQLJEditor; any other CompilationUnitEditor fails here with
		// ClassCastException.
		fEditor = (SQLJEditor) editor;
	}

	/**
	 * Runs the action and opens the wizard if the selection position fits the
	 * wizard. Otherwise, display an error message.
	 */
	public void run(SQLJAssistAbstractWizard wizard) {
		try {
			determineInsertPosition();
			// Only the execution wizard runs inside a method; every other wizard requires the
			// selection to be outside one.
			if (((wizard instanceof SQLJExecutionWizard) && inMethod)
					|| (!(wizard instanceof SQLJExecutionWizard) && !inMethod)) {
				wizard.setInClass(inClass);
				WizardDialog wizdialog = new WizardDialog(getShell(), wizard);
				// Minimum page size is 500 by 250 pixels.
				wizdialog.setMinimumPageSize(500, 250);
				wizdialog.open();
			} else
			{
				displayErrorMsg();
			}
		} catch (CoreException e) {
			// A CoreException is only logged; neither the wizard nor an error message is shown.
			SQLJPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					"###Error..com.ibm.datatoolss.sqlj.editor.actions.SQLAssistAbstractAction.run", e); //$NON-NLS-1$
		}
	}

	/**
	 * Return the parent shell.
	 * 
	 * @return Shell
	 */
	protected Shell getShell() {
		return fEditor.getSite().getShell();
	}

	public void determineInsertPosition() throws CoreException {

		CompilationUnit fRootNode;
		SQLJAnalyzer fAnalyzer;
		// The SQLJ file is parsed as Java with bindings resolved before locating the selection.
		fRootNode = parseCompilationUnit(getCompilationUnit(), true);
		fAnalyzer = new SQLJAnalyzer(createSelection(getSelection()), false);
		fRootNode.accept(fAnalyzer);
		// Copied into fields because run reads them after this returns.
		inMethod = fAnalyzer.isInMethod();
		inClass = fAnalyzer.isInClass();
	}

	private final ICompilationUnit getCompilationUnit() {
		// Requires the editor input to be a FileEditorInput.
		IFile sqljFile = ((FileEditorInput) fEditor.getEditorInput()).getFile();
		return SQLJUtilities.createSQLJCompilationUnit(sqljFile);
	}

	public ITextSelection getSelection() {
		if (getSelectionProvider() != null)
			return (ITextSelection) getSelectionProvider().getSelection();
		return null;
	}

	public ISelectionProvider getSelectionProvider() {
		return fEditor.getSite().getSelectionProvider();
	}

	/**
	 * The selection must be non-null; its offset and length define the analyzed range.
	 */
	protected Selection createSelection(ITextSelection selection) {
		return Selection.createFromStartLength(selection.getOffset(), selection.getLength());
	}

	/**
	 * Returns the message shown when the selection position does not fit
	 * this action.
	 * 
	 * @return the error message
	 */
	public abstract String getErrorMessage();

	protected void displayErrorMsg() {
		MessageDialog dialog = new MessageDialog(getShell(), ResourceHandler.SQLJAssistAction_title, null,
				getErrorMessage(), MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL }, 0);
		dialog.open();
	}

	public CompilationUnit parseCompilationUnit(ICompilationUnit unit, boolean resolveBindings) {
		try {
			// An IllegalStateException from the parser surfaces as an IllegalArgumentException
			// without the cause.
			ASTParser parser = ASTParser.newParser(AST.JLS3);
			parser.setSource(unit);
			parser.setResolveBindings(resolveBindings);
			ASTNode result = parser.createAST(null);
			return (CompilationUnit) result;
		} catch (IllegalStateException e) {
			throw new IllegalArgumentException();
		}
	}

}
