/*
 * Exports the SQL string literal under the caret of a Java editor. The analyzer locates the
 * literal and the helper joins its full text. The action's menu text then decides whether the
 * statement goes to the export routine or to an SQL editor on conProfile. A caret outside a
 * literal, or a literal whose text cannot be assembled, shows an error instead.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.actions.AbstractD0AssistAction;
import com.ibm.datatools.javatool.ui.actions.SQLAnalyzer;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;

public class ExportSQLFromJavaEditorAction extends AbstractD0AssistAction {

	public void run(IAction action) {
		try {
			SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart);
			
			if(analyzer.isInStringLiteral())
			{
				String sqlStmt = StringLiteralHelper.getCompleteString(analyzer.getStringLiteral());
				
				List<String> lstStrSQLs = new ArrayList<String>();
				
				if(sqlStmt != null) {
					// The menu label, compared against resource strings, selects the target, so
					// one action serves both menu entries. Any other label does nothing.
					if(action.getText().equals(PlusResourceLoader.Profiler_ExportSQL)) {
						lstStrSQLs.add(sqlStmt);
						
						ExportSQLAction.exportSQL(lstStrSQLs);
					} else if(action.getText().equals(PlusResourceLoader.Profiler_Menu_ShowSQLEditor)) {
						lstStrSQLs.add(sqlStmt);
						
						ExportSQLEditorAction.exportToSQLEditor(conProfile, lstStrSQLs);
					}
				}
				else {
					Utils.displayErrorMsg(fTargetPart.getSite().getShell(), 
							ResourceLoader.RunSQLAction_NotAllStringLiterals);
				}
			}
			else
			{
				Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.RunSQLAction_NotStringLiteral);
			}
		}
		catch(CoreException e) {
			PlusUIPlugin.writeLog(e);
		}
	}

}
