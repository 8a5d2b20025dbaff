package com.ibm.datatools.routines.ui.editors;

/**
 * The editor of a PL/SQL package's body in the routine form editor (its second page; the specification is on
 * the DDL page): registered as com.ibm.datatools.routines.ui.editors.PLSQLPkgEditor, made by the form editor
 * by its (boolean) constructor; its document is the body part of the package's source.
 */
public class PLSQLPackageEditor extends RoutineEditor {

	/** The part of a package's source that is its body (RoutinePersistenceHelper.getMultiRoutineSource). */
	public static final int BODY = 1;

	public PLSQLPackageEditor() {
		this(true);
	}

	public PLSQLPackageEditor(boolean bAddResourceListener) {
		super(bAddResourceListener);
		((RoutineDocumentProvider) getDocumentProvider()).setSourceIndex(BODY);
	}
}
