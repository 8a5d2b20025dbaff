/*
 * Creates a replication subscription end to end by sending a fixed sequence of numbered agent
 * requests, first to the source server and then to the target server, and collecting user messages
 * along the way. IDs from each reply are written back onto the TempSub_I2I and its TempRORM_I2I
 * entries, and later requests read those stored IDs, so the steps must run in the order shown.
 * Entries that fail a step are taken out of the entry list, so later steps send only the entries
 * that remain. The progress monitor advances in fixed units that add up to 100 when every step
 * runs, and an empty returned list means success.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2902;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2905;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2907;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;

public class PAARequest_AddSubscription extends PAARequest {

	/**
	 * Must be non-null. executeRequest_I2I calls it without a check once both servers are present.
	 */
	private IProgressMonitor monitor = null;

	/**
	 * Constructor
	 * 
	 * @param progMon
	 *            Progress monitor
	 */

	public PAARequest_AddSubscription(IProgressMonitor progMon) {
		// Set before any request is built, because every step below reads its reply status
		// immediately after sendRequest returns.
		waitForReply = true;
		monitor = progMon;
	}

	/**
	 * Only TempSub_I2I objects are handled. Any other object, or null, yields an empty list, which
	 * the caller cannot tell apart from success.
	 */
	public List<String> executeRequest(CACObject obj, OperServer source,
			OperServer target) {
		if (obj instanceof TempSub_I2I)
			return executeRequest_I2I((TempSub_I2I) obj, source, target);
		return new ArrayList<String>();
	}

	/**
	 * Sends the source and target requests needed to create a subscription
	 * together with its replication objects.
	 * 
	 * @param sub
	 *            Subscription to create
	 * @param sourceServer
	 *            Source server
	 * @param targetServer
	 *            Target server
	 * @return ArrayList containing user messages resulting from the request.
	 *         Empty if the request completed successfully.
	 */
	public List<String> executeRequest_I2I(TempSub_I2I sub,
			OperServer sourceServer, OperServer targetServer) {
		TempRORM_I2I rmro = null;
		EList<TempRORM_I2I> rmroList = sub.getTempRORMs();
		Iterator<TempRORM_I2I> rmroIterator = null;
		AgentRequest ar;
		ReplyStatusMsg replyStatusMsg;
		ArrayList<ReplyMsgObject> rmoList;
		// Entries chosen for request 2955 by the capture-point rules further down.
		List rmList = new ArrayList();
		List<String> returnMsgs = new ArrayList<String>();
		// Entries that fail a step, taken out of rmroList after that step's loop so each reply
		// stays paired with its entry.
		List<TempRORM_I2I> failed = new ArrayList<TempRORM_I2I>();
		// Target RO ID to target RM ID, filled from the 3919 reply.
		Map<Integer, Integer> TROIDtoTRMID;
		// DBD name to target RO ID, filled from the 3917 reply.
		Map<String, Integer> DBDNAMEtoTROID;
		TROIDtoTRMID = null;
		DBDNAMEtoTROID = null;
		ar = null;
		replyStatusMsg = null;

		// Both servers are checked before the monitor is used or any request is built.
		if (sourceServer == null) {
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_0);
			return returnMsgs;
		}
		if (targetServer == null) {
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_1);
			return returnMsgs;
		}

		monitor.setTaskName(Messages.PAARequest_AddSubscription_0);
		// A null result means initialization succeeded; any other value is a user message and ends
		// the request before anything is sent. Later sends use the inherited sourceARH/sourceARD
		// and targetARH/targetARD pairs.
		String reply = doSourceTargetInit(sourceServer, targetServer);
		if (reply != null) {
			returnMsgs.add(reply);
			return returnMsgs;
		}
		// Progress units are 26 here, then 13 five times and 9 at the end, so a full run reports
		// 26 + 65 + 9 = 100. Early returns report less.
		monitor.worked(26);

		/**
		 * AddSubscriptionRequest
		 */
		monitor.setTaskName(Messages.PAARequest_AddSubscription_1);
		// Request 2902 on the source takes four strings, then persistency and capture cache as
		// INT, then two SHORT thresholds. The elements are positional, so their order must be
		// kept.
		ar = new AgentRequest(2902);
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getName()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub
				.getSSrcSysID()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub
				.getSDescription()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub
				.getSTargetURL()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub
				.getSPersistency().getValue()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub
				.getSCaptureCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
				.getCaptureCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
				.getCaptureCacheProblem()));
		replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);

		// Only status 0 goes on. Any other status skips every remaining step and falls to the
		// final return with the status text.
		if (replyStatusMsg.getStatus() == 0) {
			ReplyMsg2902 rmo = (ReplyMsg2902) replyStatusMsg.getReplyMsgObjects().get(0);
			// This source subscription ID is sent again by requests 2907, 2955 and 2924.
			sub.setSID(rmo.getSubID());
			monitor.worked(13);

			if (rmroList.size() > 0) {
				/**
				 * AddRepObjRequest
				 */
				monitor.setTaskName(Messages.PAARequest_AddSubscription_2);
				// Request 2905 adds one replication object per entry. The body is a count, then
				// for each entry a 0, the value 2 (non-SYSPLEX per the table below), the
				// description and the name.
				ar = new AgentRequest(2905);
				ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList
						.size()));
				rmroIterator = rmroList.iterator();
				while (rmroIterator.hasNext()) {
					rmro = (TempRORM_I2I) rmroIterator.next();
					ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
					// ////////////////////////////////////////
					// 0 - SYSPLEX Server
					// 1 - SYSPLEX Distributor
					// 2 - Non-SYSPLEX
					// ////////////////////////////////////////
					ar.addBodyElement(new AgentRequestBodyElement("INT", 2));
					// A null description is sent as an empty string, so every entry keeps exactly
					// four body elements.
					if (rmro.getDescription() != null) {
						ar.addBodyElement(new AgentRequestBodyElement("STRING",
								rmro.getDescription()));
					} else {
						ar.addBodyElement(new AgentRequestBodyElement("STRING",
								""));
					}
					ar.addBodyElement(new AgentRequestBodyElement("STRING",
							rmro.getName()));
				}
				replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);

				rmoList = replyStatusMsg.getReplyMsgObjects();
				// Replies are paired with entries by index, so a non-empty reply list of a
				// different length aborts. An empty reply list is left to the status checks below.
				if ((!sameSize(rmroList, rmoList)) && rmoList.size() > 0) {
					returnMsgs.add(Messages.PAARequest_AddRO_Error);
					return returnMsgs;
				}

				if (replyStatusMsg.getStatus() != 0) {
					{
						// With a failing status and no per-entry replies there is nothing to pair,
						// so the status text is the only message.
						if (rmoList.size() == 0) {
							returnMsgs.add(replyStatusMsg.getStatusInfo());
							return returnMsgs;
						} else {
							for (int i = 0; i < rmroList.size(); i++) {
								// An empty reason, or one starting with CECN0017, counts as
								// success and the source RO ID is kept. Any other reason is
								// returned as a message and the entry is marked failed.
								if (((ReplyMsg2905) rmoList.get(i))
										.getReasonFailed().equals("")
										|| ((ReplyMsg2905) rmoList.get(i))
												.getReasonFailed().substring(0,
														8).equals("CECN0017"))
									rmroList.get(i).setSROID(
											((ReplyMsg2905) rmoList.get(i))
													.getROID());
								else {
									returnMsgs
											.add(((ReplyMsg2905) rmoList.get(i))
													.getReasonFailed());
									failed.add(rmroList.get(i));
								}
							}
							// Removal happens only after the loop, because removing inside it
							// would shift the indices that pair rmroList with rmoList.
							rmroList.removeAll(failed);
						}
					}
				} else {
					for (int i = 0; i < rmroList.size(); i++) {
						rmroList.get(i).setSROID(
								((ReplyMsg2905) rmoList.get(i)).getROID());
					}
				}
				
				if (rmroList.size() > 0) {
					/**
					 * AddDataObjectRequest
					 */
					ar = new AgentRequest(2907);

					ar.addBodyElement(new AgentRequestBodyElement("INT", sub
							.getSID()));
					// Request 2907 covers only entries that received a source RO ID. Each entry is
					// sent as RO ID, 0 and before-image value.
					ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList
							.size()));
					rmroIterator = rmroList.iterator();
					while (rmroIterator.hasNext()) {
						rmro = (TempRORM_I2I) rmroIterator.next();
						ar.addBodyElement(new AgentRequestBodyElement("INT", rmro
								.getSROID()));
						ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
						ar.addBodyElement(new AgentRequestBodyElement("INT", rmro
								.getSRMbeforeImage().getValue()));
					}
					replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);

					rmoList = replyStatusMsg.getReplyMsgObjects();
					if ((!sameSize(rmroList, rmoList)) && rmoList.size() > 0) {
						returnMsgs.add(Messages.PAARequest_AddRM_Error);
						return returnMsgs;
					}

					// On full success every entry gets its source RM ID by index.
					if (replyStatusMsg.getStatus() == 0) {
						for (int i = 0; i < rmroList.size(); i++) {
							rmroList.get(i).setSRMID(
									((ReplyMsg2907) rmoList.get(i)).getRMID());
						}

					} else {
						if (rmoList.size() != 0) {
							for (int i = 0; i < rmroList.size(); i++) {
								// A null reason marks a per-entry success. A failed entry is
								// reported with its DBD name and dropped.
								if (((ReplyMsg2907) rmoList.get(i))
										.getReasonFailed() == null) {
									rmroList.get(i).setSRMID(
											((ReplyMsg2907) rmoList.get(i))
													.getRMID());
								} else {
									returnMsgs.add((rmroList.get(i)).getDbdName()
											+ " - "
											+ ((ReplyMsg2907) rmoList.get(i))
													.getReasonFailed());
									failed.add(rmroList.get(i));
								}
							}
							rmroList.removeAll(failed);
						} else {
							// complete error
							returnMsgs.add(replyStatusMsg.getStatusInfo());
							// With no per-entry replies the whole step failed, so every entry is
							// dropped and all later RO and RM requests are skipped. Requests 2924,
							// 3921 and 3904 are still sent.
							rmroList.clear();
						}

					}
				}

				/**
				 * UpdateSelectedColumnRequest
				 */
				if (rmroList.size() > 0) {
					rmroIterator = rmroList.iterator();
					while (rmroIterator.hasNext()) {
						rmro = (TempRORM_I2I) rmroIterator.next();
						// A non-empty capture point not starting with '-' is sent as is. One
						// starting with '-' is sent empty; for example, "-X" becomes "". A null or
						// empty value leaves the entry out of request 2955.
						if (!(rmro.getSRMcapturePoint() == null || rmro
								.getSRMcapturePoint().equals(""))
								&& rmro.getSRMcapturePoint().charAt(0) != '-') {
							rmList.add(rmro);
						} else if (rmro.getSRMcapturePoint() != null
								&& rmro.getSRMcapturePoint().length() > 0
								&& rmro.getSRMcapturePoint().charAt(0) == '-') {
							rmro.setSRMcapturePoint("");
							rmList.add(rmro);
						}
					}

					if (rmList.size() > 0) {
						// Request 2955 sets one selected column per chosen entry. Each entry is
						// sent as RO ID, RM ID, update method as a BYTE, column count 1, capture
						// point, key flag 0 and before-image value.
						ar = new AgentRequest(2955);
						ar.addBodyElement(new AgentRequestBodyElement("INT", sub
								.getSID()));
						ar.addBodyElement(new AgentRequestBodyElement("INT", rmList
								.size()));
						rmroIterator = rmList.iterator();
						while (rmroIterator.hasNext()) {
							rmro = (TempRORM_I2I) rmroIterator.next();

							if (rmro.getSRMcapturePoint() != null) {
								ar.addBodyElement(new AgentRequestBodyElement("INT",
										rmro.getSROID()));
								ar.addBodyElement(new AgentRequestBodyElement("INT",
										rmro.getSRMID()));
								ar.addBodyElement(new AgentRequestBodyElement("BYTE",
										(byte) rmro.getSRMupdMethod()));

								// Add column
								ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
								ar.addBodyElement(new AgentRequestBodyElement("STRING",
										rmro.getSRMcapturePoint()));

								// KEY
								ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
								// BEFORE IMAGE
								ar.addBodyElement(new AgentRequestBodyElement("INT", rmro
										.getSRMbeforeImage().getValue()));

							}
						}
						replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);

						rmoList = replyStatusMsg.getReplyMsgObjects();
						if ((!sameSize(rmList, rmoList)) && rmoList.size() > 0) {
							returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
							return returnMsgs;
						}

						if (replyStatusMsg.getStatus() != 0) {

							// Status 1 means every update failed, so only the status text is
							// reported. Other non-zero statuses are reported per entry by DBD
							// name, and no entries are dropped at this step.
							if (replyStatusMsg.getStatus() != 1) // not complete
																	// error
								for (int i = 0; i < rmList.size(); i++) {
									if (!((ReplyMsg2955) rmoList.get(i))
											.isSuccessful()) {
										returnMsgs.add(((TempRORM_I2I) rmList.get(i)).getDbdName()
												+ " - "
												+ ((ReplyMsg2955) rmoList.get(i))
														.getReasonFailed());
									}
								}
							else
								// ALL FAILED
								// 1 is ALL Fail
								returnMsgs.add(replyStatusMsg.getStatusInfo());
						}
					}
				}
			}

			monitor.worked(13);

			/**
			 * UpdateSubscriptionRequest
			 */
			monitor.setTaskName(Messages.PAARequest_AddSubscription_14);
			ar = new AgentRequest(2924);
			ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
			// Request 2924 updates the source subscription by its ID. A failure ends the whole
			// request before any target request is sent.
			replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);

			if (replyStatusMsg.getStatus() != 0) {
				returnMsgs.add(replyStatusMsg.getStatusInfo());
				return returnMsgs;
			}
			monitor.worked(13);

			/**
			 * AddSubscriptionRequest
			 */
			ar = new AgentRequest(3921);
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar
					.addBodyElement(new AgentRequestBodyElement("STRING", sub
							.getSSrcSysID()));
			// Request 3921 creates the target subscription from a 0 and the source system ID. It
			// needs status 0 and at least one reply object; otherwise control falls to the
			// status-text return after this block.
			replyStatusMsg = sendRequest(ar, targetARH, targetARD);

			if (replyStatusMsg.getStatus() == 0
					&& replyStatusMsg.getReplyMsgObjects().size() > 0) {
				// target subscription ID used by the following target requests
				ReplyMsg3921 subReply = (ReplyMsg3921) replyStatusMsg.getReplyMsgObjects().get(0);
				sub.setTID(subReply.getSubID());
				monitor.worked(13);

				if (rmroList.size() > 0) {
					monitor.setTaskName(Messages.PAARequest_AddSubscription_15);
					/**
					 * AddTargetDB2Info
					 */
					ar = new AgentRequest(3919);
					// Request 3919 returns RO/RM ID pairs for the target subscription, which are
					// collected into TROIDtoTRMID.
					ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
					ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
					replyStatusMsg = sendRequest(ar, targetARH, targetARD);

					if (replyStatusMsg.getStatus() == 0) {
						TROIDtoTRMID = new HashMap<Integer, Integer>();
						for (int i = 0; i < replyStatusMsg.getReplyMsgObjects()
								.size(); i++) {
							ReplyMsg3919 roRmReply = (ReplyMsg3919) replyStatusMsg.getReplyMsgObjects().get(i);
							TROIDtoTRMID.put(roRmReply.getROID(), roRmReply.getRMID());
						}
					} else {
						// Status 1 is a complete failure and drops every entry. Other non-zero
						// statuses still keep the returned pairs and add the status text.
						if (replyStatusMsg.getStatus() != 1) {
							TROIDtoTRMID = new HashMap<Integer, Integer>();
							for (int i = 0; i < replyStatusMsg.getReplyMsgObjects()
									.size(); i++) {
								ReplyMsg3919 roRmReply = (ReplyMsg3919) replyStatusMsg
										.getReplyMsgObjects().get(i);
								TROIDtoTRMID.put(roRmReply.getROID(), roRmReply.getRMID());
							}
							returnMsgs.add(replyStatusMsg.getStatusInfo());
						} else {
							returnMsgs.add(replyStatusMsg.getStatusInfo());
							rmroList.clear();
						}
					}

					if (rmroList.size() > 0) {
						/**
						 * AddObjToDB2InfoRequest
						 */
						ar = new AgentRequest(3917);
						// Request 3917 sends the map's target RO IDs. HashMap order is not fixed,
						// but the replies are read into a name-keyed map rather than by index, so
						// the order does not matter.
						ar.addBodyElement(new AgentRequestBodyElement("INT", TROIDtoTRMID
								.size()));
						Iterator<Map.Entry<Integer, Integer>> itr = TROIDtoTRMID
								.entrySet().iterator();
						while (itr.hasNext()) {
							Map.Entry<Integer, Integer> kvPairs = itr.next();
							ar.addBodyElement(new AgentRequestBodyElement("INT",
									kvPairs.getKey()));
						}
						replyStatusMsg = sendRequest(ar, targetARH, targetARD);

						if (replyStatusMsg.getStatus() != 1) {
							DBDNAMEtoTROID = new HashMap<String, Integer>();
							rmoList = replyStatusMsg.getReplyMsgObjects();
							for (int i = 0; i < replyStatusMsg.getReplyMsgObjects()
									.size(); i++) {
								ReplyMsg3917 dbdReply = (ReplyMsg3917) replyStatusMsg
										.getReplyMsgObjects().get(i);
								DBDNAMEtoTROID.put(dbdReply.getDbdName(), dbdReply.getROID());
							}
							// Each entry is matched by its name to a target RO ID, then to that
							// ID's RM ID. An entry missing either one is reported with
							// PAARequest_AddSubscription_16 and dropped.
							for (int i = 0; i < rmroList.size(); i++) {
								String dbdName = rmroList.get(i).getName();
								if (DBDNAMEtoTROID.containsKey(dbdName)) {
									int tROID = DBDNAMEtoTROID.get(
											(rmroList.get(i).getName()))
											.intValue();
									rmroList.get(i).setTROID(tROID);
									if (TROIDtoTRMID.containsKey(tROID))
										rmroList.get(i).setTRMID(
												TROIDtoTRMID.get(tROID)
														.intValue());
									else {
										returnMsgs.add((rmroList.get(i)).getName()
												+ Messages.PAARequest_AddSubscription_16);
										// An entry with no target RO or RM is dropped with a
										// message.
										failed.add(rmroList.get(i));
									}
								} else {
									returnMsgs
											.add((rmroList.get(i)).getName()
													+ Messages.PAARequest_AddSubscription_16);
									failed.add(rmroList.get(i));
								}
							}
							rmroList.removeAll(failed);

							if (replyStatusMsg.getStatus() != 0) {
								returnMsgs.add(replyStatusMsg.getStatusInfo());
							}
						} else {
							returnMsgs.add(replyStatusMsg.getStatusInfo());
							rmroList.clear();
						}
					}
				}

				monitor.worked(13);
				monitor.setTaskName(Messages.PAARequest_AddSubscription_18);
				/**
				 * UpdateTargetSubRequest
				 */
				ar = new AgentRequest(3904);
				// Request 3904 updates the target subscription with apply delay mode 2, the PSB
				// name, parallel apply, apply cache and four SHORT thresholds. A failure adds a
				// message, but the next step still runs.
				ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
				// applyDelayMode = 2
				ar.addBodyElement(new AgentRequestBodyElement("INT", 2));
				ar.addBodyElement(new AgentRequestBodyElement("STRING", sub
						.getTPsbName()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", sub
						.getTParallelApply()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", sub
						.getTApplyCache()));
				ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
						.getApplyCacheWarning()));
				ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
						.getApplyCacheProblem()));
				ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
						.getLatencyWarning()));
				ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
						.getLatencyProblem()));
				replyStatusMsg = sendRequest(ar, targetARH, targetARD);

				if (replyStatusMsg.getStatus() != 0)
					returnMsgs.add(replyStatusMsg.getStatusInfo());

				/**
				 * UpdateTargetRORMRequest
				 */
				if (rmroList.size() > 0) {
					// Request 3955 sends, for each remaining entry, its target RO and RM IDs, a 0,
					// and an apply flag that is 0 for standard apply and 1 otherwise.
					ar = new AgentRequest(3955);
					ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
					ar.addBodyElement(new AgentRequestBodyElement("INT", rmroList
							.size()));
					rmroIterator = rmroList.iterator();
					while (rmroIterator.hasNext()) {
						rmro = (TempRORM_I2I) rmroIterator.next();
						ar.addBodyElement(new AgentRequestBodyElement("INT", rmro
								.getTROID()));
						ar.addBodyElement(new AgentRequestBodyElement("INT", rmro
								.getTRMID()));
						ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
						if (rmro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL)
							ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
						else
							ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
					}
					replyStatusMsg = sendRequest(ar, targetARH, targetARD);
					// A non-zero success value in a reply marks that entry as failed. Replies are
					// paired with rmroList by index.
					if (replyStatusMsg.getStatus() != 0) {
						int numROs = replyStatusMsg.getReplyMsgObjects().size();

						for (int i = 0; i < numROs; i++) {
							if (((ReplyMsg3955) replyStatusMsg.getReplyMsgObjects()
									.get(i)).getSuccess() != 0) {
								returnMsgs.add((rmroList.get(i)).getDbdName()
										+ " -  "
										+ ((ReplyMsg3955) replyStatusMsg
												.getReplyMsgObjects().get(i))
												.getReasonFailed());
							}
						}
					}

				}

				monitor.worked(9);
				monitor.setTaskName(Messages.PAARequest_AddSubscription_20);
				// Reached once the target subscription exists, whether or not the later steps
				// added messages.
				return returnMsgs;
			}
			// Target subscription creation failed. The source subscription and the objects created
			// above are not removed here.
			returnMsgs.add(replyStatusMsg.getStatusInfo());
			return returnMsgs;
		}
		returnMsgs.add(replyStatusMsg.getStatusInfo());
		return returnMsgs;
	}
	
}
