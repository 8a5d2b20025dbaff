/*
 * Builds a DROP NICKNAME statement for a federated nickname, named by its qualified name, from
 * either the nickname itself or a Change holding it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;

public class LuwDropNicknameCommand extends LUWSQLDropCommand {

	private final LUWNickname nickname;
	private static final String DROP_NICKNAME = "DROP NICKNAME";
	
	/**
	 * This form keeps the nickname argument as the object to drop.
	 */
	public LuwDropNicknameCommand(LUWNickname nickname) {
		super(nickname);
		this.nickname = nickname;
	}
	
	public LuwDropNicknameCommand(Change change) {
		super(change);
		// The cast of the stored changeObject requires the Change to hold an LUWNickname.
		this.nickname = (LUWNickname) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// The statement is the keyword followed by the qualified name.
		appendWithSpace(DROP_NICKNAME, getQualifiedName(nickname));
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
