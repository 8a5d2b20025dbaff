/*
 * Emits a SQL comment line, not an executable statement, that names a routine a change may affect.
 * It writes "--", then each string getObjectInfo returns for the routine, then the fixed suffix
 * text.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LuwRoutineSuggestionCommand extends LUWSQLChangeCommand {

	private final SQLObject routineObject;
	
	public LuwRoutineSuggestionCommand(SQLObject routineObject) {
		super(routineObject);
		this.routineObject = routineObject;
	}
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	@Override
	protected void getDDL_internal() {
		getCommentOutSuggestion();
	}
	
	private void getCommentOutSuggestion() {
		String[] objectInfos = getObjectInfo(this.routineObject);
		// The leading "--" turns the whole line into a comment, so running the script does nothing
		// with it.
		append("--");
		for (String info : objectInfos) {
			appendWithSpace(info);
		}
		appendWithSpace(SUGGETION_SUFFIX);
	}
	
	private static String SUGGETION_SUFFIX = "may be impacted for the change";
}
