package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.formatter.FormatSQLHelper;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jface.action.IAction;

/**
 * This class defines an action for formatting one or more SQL statements embedded in a java source file. 
 */
public class FormatSQLAction extends AbstractD0AssistAction{

	protected ICompilationUnit cu;

	/**
	 * This method performs the process of formatting the selected SQL statement(s)
	 */
	public void run(IAction action) {
		try{
			cu = EditorHelper.getCompilationUnit(fTargetPart);
			//parse source code and create an AST DOM for this Java file
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);

			// The analyzer reports whether the caret is inside a string literal, which decides
			// between formatting one statement and formatting the whole file.
			SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart, astCu);

			ConnectionInfo conInfo =
				Utils.reestablishConnection(conProfile, false, false);
			// Without a connection nothing is formatted and no message is shown.
			if( conInfo != null ){
				FormatSQLHelper formatHelper = new FormatSQLHelper();

				if (analyzer.isInStringLiteral()){
					StringLiteral stringLiteral = analyzer.getStringLiteral();
					formatHelper.formatSQLStmt(cu, conInfo, stringLiteral, astCu);
				}else{
					formatHelper.formatSQLStmts(cu, null, astCu, conInfo);	
				}
			}
		}catch(CoreException e){
			DataUIPlugin.writeLog(e);
		}
	}
}
