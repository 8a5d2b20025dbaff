package com.ibm.datatools.xml.validate;

import com.ibm.datatools.validate.ui.nls.UIMessages;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.wst.rdb.data.internal.core.DataCorePlugin;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;

public class OutputDisplay {

	
	public static void displayToOutputView(Table tab, Exception e) {
		String titleID = DataCorePlugin.getQualifiedTableName(tab);
		
		// Reuses the output entry keyed by the qualified table name, so repeated failures on one
		// table replace the earlier message instead of adding entries.
		OutputItem tab_item = OutputViewAPI.getInstance().findOutputItem(titleID, 31, true);
		if(tab_item == null) {
			tab_item = new OutputItem(3, 31, tab.getName(), titleID);
			OutputViewAPI.getInstance().addOutputItem(tab_item, true);	
		} else {
			// An existing entry is cleared and its status changed before the new message is shown,
			// so only the latest error remains.
			OutputViewAPI.getInstance().resetOutputItem(tab_item,true);
			OutputViewAPI.getInstance().updateStatus(tab_item, 3, true);
		}
		// Exceptions with no message show a null text.
		OutputViewAPI.getInstance().showMessage(tab_item, e.getMessage(), true);
		
	}



	/**
	 * A new output entry is created on each call, so each validation run gets its own entry in the
	 * view.
	 */
	public static void displayValidateAction(ResultSet result, String tab_name) {		
		OutputItem tab_item = new OutputItem(1, 45, tab_name);	
		
		try {
			OutputViewAPI.getInstance().showOutputContent(tab_item, result, true /* isFocus */);
			OutputViewAPI.getInstance().updateStatus(tab_item, 2);
			OutputViewAPI.getInstance().replaceMessage(tab_item, UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_SUC, true /* isFocus */);
		} catch (SQLException e) {
			// The failure status is set before the message is built so the entry is marked failed
			// even if showing the text fails.
			OutputViewAPI.getInstance().updateStatus(tab_item, 4);
			String endOfline = System.getProperty("line.separator");
			// Two line separators leave a blank line between the fixed failure text and the
			// driver's message.
			String msg= UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL + endOfline + endOfline + e.getMessage();
			
			OutputViewAPI.getInstance().showMessage(tab_item, msg, true);
		}	
		
	}
	
	
	
	public static void displayExceptionFail(Exception e, String title){
		OutputItem tab_item = new OutputItem(4, 45,  title,
				 UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL);		
		OutputViewAPI.getInstance().showMessage(tab_item, e.getMessage(), true);
		
	}
	
	

}
