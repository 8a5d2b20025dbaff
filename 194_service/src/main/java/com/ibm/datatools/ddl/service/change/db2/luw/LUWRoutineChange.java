/*
 * Holds the decision logic shared by procedure and function changes, classifying the difference
 * between two routine models as drop-and-create, in-place alter or nothing; subclasses build the
 * commands. mustDropCreate() looks for differences in name, schema, parameters, body, language and
 * specific name. mustAlter() collects the alterable differences as bits, stores them with
 * setFlags, and the subclass later passes them to the alter command. String comparisons here treat
 * null and empty as equal.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterRoutineCommand;
import com.ibm.db.models.db2.DB2Routine;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The base of the changes of procedures and functions. A routine's external name, fenced and
 * thread safe options are altered in place; any other change of its definition (name, parameters,
 * body, language ...) means dropping and creating it, as does the drop or re-creation of its schema.
 */
public abstract class LUWRoutineChange extends LUWChange {
	protected final Routine beforeRoutine;
	protected final Routine afterRoutine;
	/** Set when a change of a table the routine uses calls for advice to the user. */
	protected boolean needSuggestionCommand = false;

	public LUWRoutineChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		// Either object may be null for a pure create or drop; an object that is not a Routine
		// fails the cast.
		beforeRoutine = (Routine) getBeforeObject();
		afterRoutine = (Routine) getAfterObject();
	}

	public LUWRoutineChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);
		beforeRoutine = (Routine) getBeforeObject();
		afterRoutine = (Routine) getAfterObject();
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		// A dropped schema drops the routine; no other cause is considered here.
		return causeChange instanceof LUWSchemaChange && causeChange.getState() == State.DROP;
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// A re-created schema re-creates the routine.
		return causeChange instanceof LUWSchemaChange && causeChange.getState() == State.DROPCREATE;
	}

	@Override
	protected boolean mustDropCreate() {
		// With only one side present this is a plain create or drop, not a re-creation.
		if (beforeRoutine == null || afterRoutine == null) {
			return false;
		}
		// Any single difference is enough; the attributes that can be altered in place are checked
		// separately in mustAlter().
		return isRename() || isSchemaChanged() || isSignatureChanged() || isBodyChanged()
				|| !equal(beforeRoutine.getLanguage(), afterRoutine.getLanguage())
				|| !equal(beforeRoutine.getSpecificName(), afterRoutine.getSpecificName());
	}

	@Override
	protected boolean mustAlter() {
		if (beforeRoutine == null || afterRoutine == null) {
			return false;
		}
		// Bits accumulate with OR; for example, a changed external name and a changed fenced
		// option give EXTERNAL_NAME_CHANGED | FENCED_CHANGED in one alter.
		int flags = 0;
		if (!equal(beforeRoutine.getExternalName(), afterRoutine.getExternalName())) {
			flags |= LuwAlterRoutineCommand.EXTERNAL_NAME_CHANGED;
		}
		// Fenced and thread-safe options exist only on DB2Routine, so they are compared only when
		// both sides have that type.
		if (beforeRoutine instanceof DB2Routine && afterRoutine instanceof DB2Routine) {
			DB2Routine b = (DB2Routine) beforeRoutine;
			DB2Routine a = (DB2Routine) afterRoutine;
			if (!equal(b.getFenced(), a.getFenced())) {
				flags |= LuwAlterRoutineCommand.FENCED_CHANGED;
			}
			if (!equal(b.getThreadsafe(), a.getThreadsafe())) {
				flags |= LuwAlterRoutineCommand.THREADSAFE_CHANGED;
			}
		}
		// Flags are stored only when there is something to alter; the subclass reads them back
		// through getFlags().
		if (flags != 0) {
			setFlags(flags);
			return true;
		}
		return false;
	}

	private boolean isSchemaChanged() {
		Schema b = beforeRoutine.getSchema();
		Schema a = afterRoutine.getSchema();
		// Schemas are compared by name, and only when both are known; a missing schema on either
		// side counts as unchanged.
		return b != null && a != null && !b.getName().equals(a.getName());
	}

	/** The parameters' names, modes and types, in order. */
	protected boolean isSignatureChanged() {
		List<?> b = beforeRoutine.getParameters();
		List<?> a = afterRoutine.getParameters();
		// A different count is a change at once; otherwise parameters are compared pairwise by
		// position, so swapping two parameters counts as a change.
		if (b.size() != a.size()) {
			return true;
		}
		for (int i = 0; i < b.size(); i++) {
			Parameter pb = (Parameter) b.get(i);
			Parameter pa = (Parameter) a.get(i);
			if (!equal(pb.getName(), pa.getName()) || pb.getMode() != pa.getMode()
					|| !equal(typeName(pb), typeName(pa))) {
				return true;
			}
		}
		return false;
	}

	private static String typeName(Parameter p) {
		// Only the data type's name is compared; a parameter without a type yields null.
		return p.getDataType() == null ? null : p.getDataType().getName();
	}

	protected boolean isBodyChanged() {
		return !equal(body(beforeRoutine.getSource()), body(afterRoutine.getSource()));
	}

	private static String body(Source source) {
		// Trimming means that whitespace before or after the body does not force a re-creation; a
		// missing source or body yields null.
		return source == null || source.getBody() == null ? null : source.getBody().trim();
	}

	protected static boolean equal(String a, String b) {
		return areStringsEqual_nullEqualsEmpty(a, b);
	}
}
