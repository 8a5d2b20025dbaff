package com.ibm.datatools.visualexplain.common.viewer.popup;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

/**
 * This is implemented by editors that can start Visual Explain on their SQL content.
 */
public interface ILaunchVisualExplainFromEditor {
	
	/**
	 * Retrieve the SQL editor.
	 * 
	 * @return the SQL editor.
	 */
	public SQLXEditor getSQLXEditor();

}
