package com.ibm.datatools.routines.editors;

/**
 * The source page of the routine editors that run and debug their routine: the routine editor
 * (its ruler holds the line breakpoint action of the debugger). The routine, PL/SQL and new
 * routine editors build on it.
 */
public class DebugRoutineEditor extends RoutineEditor
{
	public DebugRoutineEditor()
	{
		this(true);
	}

	/**
	 * @param bAddResourceListener whether the editor reloads the routine when its file changes in
	 *           the workspace
	 */
	public DebugRoutineEditor(boolean bAddResourceListener)
	{
		super(bAddResourceListener);
	}
}
