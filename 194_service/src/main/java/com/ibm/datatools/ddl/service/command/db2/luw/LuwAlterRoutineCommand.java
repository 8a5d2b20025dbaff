package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.DB2Routine;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * ALTER PROCEDURE / ALTER FUNCTION of the options that can change in place: external name, fenced
 * and thread safe (the flags of the routine's change).
 */
public class LuwAlterRoutineCommand extends LUWSQLAlterCommand {
	/** Flag of a changed external name. */
	public static final int EXTERNAL_NAME_CHANGED = 0x00000100;
	/** Flag of a changed fenced option. */
	public static final int FENCED_CHANGED = 0x00000200;
	/** Flag of a changed thread safe option. */
	public static final int THREADSAFE_CHANGED = 0x00000800;

	private final Routine routine;

	public LuwAlterRoutineCommand(Routine routine, Flags flags) {
		super(null, routine, flags);
		this.routine = routine;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(routine instanceof Procedure ? "ALTER PROCEDURE" : "ALTER FUNCTION", //$NON-NLS-1$ //$NON-NLS-2$
				LuwRoutineUtility.buildRoutineSignature(routine).trim());
		int length = commandString.length();
		if (flags.isAnySet(EXTERNAL_NAME_CHANGED) && routine.getExternalName() != null) {
			appendWithSpace("EXTERNAL NAME", makeCharacterConstant(routine.getExternalName())); //$NON-NLS-1$
		}
		if (routine instanceof DB2Routine) {
			DB2Routine db2Routine = (DB2Routine) routine;
			if (flags.isAnySet(FENCED_CHANGED) && db2Routine.getFenced() != null) {
				appendWithSpace(db2Routine.getFenced().trim());
			}
			if (flags.isAnySet(THREADSAFE_CHANGED) && db2Routine.getThreadsafe() != null) {
				appendWithSpace(db2Routine.getThreadsafe().trim());
			}
		}
		if (commandString.length() == length) {
			commandString.setLength(0);
		}
	}
}
