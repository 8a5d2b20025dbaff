package com.ibm.datatools.adm.db2.luw.ui.internal.quiesce;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

/**
 * The Task Assistant Editor Input class for the Quiesce Database task assistant.
 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput
 */
public class QuiesceDatabaseTAInput extends TaskAssistantInput {

	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}

	
	/**
	 * Instantiates this Task Assistant Input Object with the passed in selection
	 * and contributor ID. 
	 * @param selectedObj the initially selected object.
	 * @param contrib_id the contributor ID.
	 */
	public QuiesceDatabaseTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		// The task name comes from the message bundle, so the editor label follows the user's
		// locale.
		taName = IAManager.QuiesceTAName;
	}
	
	/**
	 * Builds a String array of command statements.  In this case, it's just one:
	 * QUIESCE DATABASE IMMEDIATE
	 */
	public String[] generateCommands() {
		// Always one fixed statement; no option on this input changes the generated command.
		String[] commands = new String[1];
		commands[0] = "QUIESCE DATABASE IMMEDIATE";
		return commands;
	}

}
