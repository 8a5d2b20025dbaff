/*
 * Holds one query block number of a statement within a session. dispose clears the three fields
 * before passing the object to IADAFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

public class IADBQBlock extends IADBElement {
	private int session_id;
	private int stmt_id;
	private int qblockno;

	@Override
	void dispose() {
		this.session_id = 0;
		this.stmt_id = 0;
		qblockno = 0;
		IADAFactory.drop(this);
	}

	public int getQblockno() {
		return qblockno;
	}


	public void setQblockno(int qblockno) {
		this.qblockno = qblockno;
	}

	public int getSession_id() {
		return session_id;
	}

	public void setSession_id(int session_id) {
		this.session_id = session_id;
	}

	public int getStmt_id() {
		return stmt_id;
	}

	public void setStmt_id(int stmt_id) {
		this.stmt_id = stmt_id;
	}

}
