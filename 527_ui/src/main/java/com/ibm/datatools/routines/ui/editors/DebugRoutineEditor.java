package com.ibm.datatools.routines.ui.editors;

/**
 * The editor used while a routine is being debugged.
 */
public class DebugRoutineEditor extends AbstractRoutineEditor
{
	public DebugRoutineEditor()
	{
		this(true);
	}

	/**
	 * The flag is passed to the base editor; the no-argument form uses true.
	 */
	public DebugRoutineEditor(boolean bAddResourceListener)
	{
		super(bAddResourceListener);
	}

	/**
	 * Create/initialize and register all editor actions.
	 */
	protected void createActions()
	{
		super.createActions();
	}
	
}
