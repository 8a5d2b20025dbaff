/*
 * Writes one ALTER NICKNAME statement with a comma-separated ALTER COLUMN clause for each child
 * column change that reports it needs an alter statement. A clause carries a LOCAL TYPE when the
 * data type changed and the column has a contained type. It also carries an OPTIONS list when the
 * column change has option flags.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWNicknameColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import java.util.Map;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * ALTER NICKNAME ... ALTER COLUMN for each changed nickname column: its local type and its
 * column options.
 */
public class LuwAlterNicknameAlterColumnsCommand extends LUWSQLAlterCommand {
	private final LUWNickname nickname;

	public LuwAlterNicknameAlterColumnsCommand(Change nicknameChange) {
		super(nicknameChange);
		nickname = (LUWNickname) nicknameChange.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		// The header is written only on the first qualifying column, so a nickname change with
		// none leaves the command empty. With two qualifying columns a and b, the text reads ALTER
		// NICKNAME, the name, ALTER COLUMN a ..., ALTER COLUMN b ....
		boolean started = false;
		for (Change child : getChange().getChildChanges()) {
			if (!(child instanceof LUWNicknameColumnChange) || !child.needsAlterStatement()) {
				continue;
			}
			LUWNicknameColumnChange columnChange = (LUWNicknameColumnChange) child;
			Column column = (Column) columnChange.getAfterObject();
			if (started) {
				append(","); //$NON-NLS-1$
			} else {
				append("ALTER NICKNAME"); //$NON-NLS-1$
				appendQualifiedName(nickname);
				started = true;
			}
			appendWithSpace("ALTER COLUMN", makeDelimitedID(column.getName())); //$NON-NLS-1$
			if (columnChange.isDataTypeChanged() && column.getContainedType() != null) {
				appendWithSpace("LOCAL TYPE", ModelPrimitives.getDataTypeString(column.getContainedType())); //$NON-NLS-1$
			}
			Map<LUWOption, Flags> options = columnChange.getOptionFlagMap();
			if (options != null && !options.isEmpty()) {
				appendWithSpace("OPTIONS", "("); //$NON-NLS-1$ //$NON-NLS-2$
				boolean first = true;
				for (Map.Entry<LUWOption, Flags> e : options.entrySet()) {
					if (!first) {
						append(","); //$NON-NLS-1$
					}
					first = false;
					// The values 32 and 64 equal the drop and alter option flags of the federated
					// object base. A drop wins over an alter. An option with neither flag is
					// added, with its value as a character constant.
					if (e.getValue().isAnySet(32)) {
						appendWithSpace("DROP", e.getKey().getName()); //$NON-NLS-1$
					} else {
						appendWithSpace(e.getValue().isAnySet(64) ? "SET" : "ADD", e.getKey().getName(), makeCharacterConstant(e.getKey().getValue())); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				appendWithSpace(")"); //$NON-NLS-1$
			}
		}
	}
}
