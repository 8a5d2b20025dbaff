package com.ibm.datatools.routines.ui.editors;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * The editor of one part of a PL/SQL package, its specification or its body, fixed when it is made: registered
 * as com.ibm.datatools.routines.ui.editors.PLSQLPkgEditor, made by the routine form editor (the body page)
 * and the package form editors by its (boolean) constructor; its document is that part of the package's
 * source.
 */
public class PLSQLPackageEditor extends RoutineEditor {

	/** The parts of a package's source (RoutinePersistenceHelper.getMultiRoutineSource). */
	public static final int SPECIFICATION = 0;
	public static final int BODY = 1;

	public PLSQLPackageEditor() {
		this(false);
	}

	/**
	 * @param isSpecification true for the package's specification, false for its body
	 */
	public PLSQLPackageEditor(boolean isSpecification) {
		super(true);
		((RoutineDocumentProvider) getDocumentProvider()).setSourceIndex(isSpecification ? SPECIFICATION : BODY);
	}

	/**
	 * Inits the editor with its input, the syntax error markers shown or not, and the parser's syntax
	 * validation on or off.
	 */
	public void init(IEditorSite site, IEditorInput input, boolean showSourceErrors, boolean validateSyntax) throws PartInitException {
		super.init(site, input);
		setShowSourceErrorMarkers(showSourceErrors);
		setValidateStatementSyntax(validateSyntax);
	}
}
