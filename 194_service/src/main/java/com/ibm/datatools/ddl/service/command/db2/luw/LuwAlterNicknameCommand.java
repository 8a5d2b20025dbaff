/*
 * Emits ALTER NICKNAME with the qualified nickname, followed by the option clauses that the
 * inherited appendOptions builds from the per-option flag map. The constructor passes null for the
 * command-level flags, so only option changes shape the statement.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.Map;

public class LuwAlterNicknameCommand extends LuwAlterFederatedObjectCommand {

	/**
	 * Initialized after the superclass constructor runs, so changeObject has already been set from
	 * the nicknames given to it.
	 */
	private final LUWNickname nickname = (LUWNickname) changeObject;

	private static final String ALTER_NICKNAME = "ALTER NICKNAME";

	public LuwAlterNicknameCommand(LUWNickname beforeNickname, LUWNickname afterNickname, Map<LUWOption, Flags> optionFlagMap) {
		super(beforeNickname, afterNickname, null, optionFlagMap);
	}
	
	@Override
	protected void getDDL_internal() {
		appendWithSpace(ALTER_NICKNAME, getQualifiedName(nickname));
		appendOptions();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
