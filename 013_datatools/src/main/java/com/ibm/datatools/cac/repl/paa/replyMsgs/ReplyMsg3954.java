package com.ibm.datatools.cac.repl.paa.replyMsgs;

/**
 * Reply message carrying a PSB name.
 *
 */
public class ReplyMsg3954 extends ReplyMsgObject {
	private String psb = "";

	/**
	 * Unlike the other replies, this one is not parsed from a stream. The caller supplies the PSB
	 * name directly.
	 */
	public ReplyMsg3954 (String PSB) {
		psb = PSB;
	}

	/**
	 * Returns the PSB name
	 * @return
	 */
	public String getPSB() {
		return psb;
	}
	
}
