/*
 * Builds CREATE NICKNAME from a nickname model. The FOR target joins the server name and the
 * REMOTE_SCHEMA and REMOTE_TABLE option values, each delimited, with dots. Every option not in the
 * reserved name list is then written inside one OPTIONS ( ADD ... ) clause, in the model's option
 * order.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CREATE NICKNAME ... FOR server.remote_schema.remote_table with its other options.
 */
public class LuwCreateNicknameCommand extends LUWSQLCreateCommand {
	/**
	 * Option names that are never written in the OPTIONS clause; SERVER, REMOTE_SCHEMA and
	 * REMOTE_TABLE values feed the FOR target instead.
	 */
	private static final List<String> NAME_OPTIONS = Arrays.asList("SERVER", "REMOTE_SCHEMA", "REMOTE_TABLE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"REMOTE_INVAL_TIME", "REMOTE_STATS_TIME", "REMOTE_TYPE", "TRANSPARENT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private final LUWNickname nickname;

	public LuwCreateNicknameCommand(LUWNickname nickname, Flags flags) {
		super(nickname, flags);
		this.nickname = nickname;
	}

	public LuwCreateNicknameCommand(LUWNickname nickname) {
		this(nickname, null);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("CREATE NICKNAME"); //$NON-NLS-1$
		appendQualifiedName(nickname);
		// Example: server S, schema SC and table T give the delimited form of S.SC.T; each part is
		// added only when present.
		StringBuilder source = new StringBuilder();
		if (nickname.getServer() != null) {
			source.append(ModelPrimitives.delimitedIdentifier(nickname.getServer().getName()));
		}
		String schema = option("REMOTE_SCHEMA"); //$NON-NLS-1$
		if (schema != null) {
			source.append('.').append(ModelPrimitives.delimitedIdentifier(schema));
		}
		String table = option("REMOTE_TABLE"); //$NON-NLS-1$
		if (table != null) {
			source.append('.').append(ModelPrimitives.delimitedIdentifier(table));
		}
		appendWithSpace("FOR", source.toString()); //$NON-NLS-1$
		// Collects the options left for the OPTIONS clause, keeping their order; with none, no
		// OPTIONS clause is written at all.
		List<LUWOption> others = new ArrayList<LUWOption>();
		for (Object o : nickname.getOptions()) {
			LUWOption opt = (LUWOption) o;
			if (!NAME_OPTIONS.contains(opt.getName())) {
				others.add(opt);
			}
		}
		if (!others.isEmpty()) {
			appendWithSpace("OPTIONS", "("); //$NON-NLS-1$ //$NON-NLS-2$
			boolean first = true;
			for (LUWOption opt : others) {
				// A comma goes before every option but the first, so two options give ADD a 'x',
				// ADD b 'y'.
				if (!first) {
					append(","); //$NON-NLS-1$
				}
				first = false;
				appendWithSpace("ADD", opt.getName(), makeCharacterConstant(opt.getValue())); //$NON-NLS-1$
			}
			appendWithSpace(")"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the value of the first option whose name equals the argument exactly, or null when
	 * none does.
	 */
	private String option(String name) {
		for (Object o : nickname.getOptions()) {
			LUWOption opt = (LUWOption) o;
			if (name.equals(opt.getName())) {
				return opt.getValue();
			}
		}
		return null;
	}
}
