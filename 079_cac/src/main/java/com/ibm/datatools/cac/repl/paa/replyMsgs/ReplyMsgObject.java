package com.ibm.datatools.cac.repl.paa.replyMsgs;

/**
 * An object read from the body of a replication agent's reply (a subscription, replication mapping,
 * event, metric ...); a ReplyStatusMsg holds the ones its reply carries.
 */
public abstract class ReplyMsgObject {
}
