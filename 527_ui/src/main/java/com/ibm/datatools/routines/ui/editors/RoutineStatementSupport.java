package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

/**
 * Statement support of a routine editor. A routine's source is one CREATE statement whose body holds statements
 * ending in semicolons, so its statements end in "@" (as the routine editor's parser reads them) unless the
 * editor's set-terminator action names another.
 */
public class RoutineStatementSupport extends SQLXStatementSupport {

	public RoutineStatementSupport(AbstractRoutineEditor editor) {
		super();
		setDefaultStatementTerminator("@"); //$NON-NLS-1$
	}
}
