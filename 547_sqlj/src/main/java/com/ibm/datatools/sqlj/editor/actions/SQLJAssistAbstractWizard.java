package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.editor.SQLJEditor;

import org.eclipse.jface.wizard.Wizard;

/**
 * This class is the base class for wizards in SQLJ Assist.
 * 
 */
public abstract class SQLJAssistAbstractWizard extends Wizard
{
	protected SQLJEditor				fEditor;

	/**
	 * Read by SQLJContextPage while it builds its modifier buttons, so set this before the
	 * wizard's page controls are created.
	 */
	protected boolean					fInClass;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the associated editor
	 */
	public SQLJAssistAbstractWizard(SQLJEditor editor)
	{
		fEditor = editor;
	}

	/**
	 * Returns the SQLJEditor.
	 * 
	 * @return SQLJEditor the associated SQLJEditor
	 */
	public SQLJEditor getEditor()
	{
		return fEditor;
	}

	/**
	 * Sets the SQLJEditor.
	 * 
	 * @param editor
	 *            the associated SQLJEditor
	 */
	public void setEditor(SQLJEditor editor)
	{
		fEditor = editor;
	}

	/**
	 * Returns the in-class flag.
	 * 
	 * @return boolean value of the flag.
	 */
	public boolean isInClass()
	{
		return fInClass;
	}

	/**
	 * Sets the in-class flag
	 * 
	 * @param fInClass
	 *            - in-class flag
	 */
	public void setInClass(boolean fInClass)
	{
		this.fInClass = fInClass;
	}

}
