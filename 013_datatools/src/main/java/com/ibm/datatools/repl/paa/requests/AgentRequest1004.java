/*
 * Builds the body of message 1004 from the handler's metadata. The password is XOR-encoded with
 * MUTATION_KEY1, one generator is seeded from that key and another from the agent port,
 * MUTATION_KEY2 has its bits rotated by an agent-generator draw, and a client-generator draw is
 * sent as the rotation value. The encoded password and the rotated key each follow a short that
 * gives their byte length.
 */
package com.ibm.datatools.repl.paa.requests;

import com.ibm.datatools.cac.repl.paa.handlers.AgentRequestHandler;
import com.ibm.datatools.cac.repl.paa.util.ByteArray;
import com.ibm.datatools.cac.repl.paa.util.Constants;
import com.ibm.datatools.cac.repl.paa.util.DTSEncode;
import com.ibm.datatools.cac.repl.paa.util.DTSRandom;
import com.ibm.datatools.cac.utils.LogUtils;

public class AgentRequest1004 extends AgentRequest {
	
	private final int MESSAGE_TYPE = 1004;
	private final String MUTATION_KEY1 = ""; //$NON-NLS-1$
	private final String MUTATION_KEY2 = ""; //$NON-NLS-1$
	private final String DTS_KEY = ""; //$NON-NLS-1$

	
	public AgentRequest1004(AgentRequestHandler arh) {
		super(1004);

		RequestMessageMetadata metadata = arh.getMetadata();
		String encodedPassword = null;
		String mutationKey3 = null;
		
		int seed4Client = 0;
		int seed4Agent = metadata.getAgentPort();
		encodedPassword = encode(metadata.getPassword());
		
		// The client seed is the sum of the key's character codes, so a key "AB" would give 65+66
		// = 131.
		for ( int i = 0; i < MUTATION_KEY1.length(); ++i) {
			seed4Client += MUTATION_KEY1.charAt(i);
		}
		
		DTSRandom rClient = new DTSRandom(seed4Client);
		DTSRandom rAgent = new DTSRandom(seed4Agent);
		
		long l = rClient.random() % (MUTATION_KEY1.length() * 8);
		// Taking each draw modulo the key's bit count keeps the rotations within 0 to 8n-1 for an
		// n-character key.
		int srn2 = (int) (rClient.random() % (MUTATION_KEY1.length() * 8));
		int srn3 = (int) (rAgent.random() % (MUTATION_KEY1.length() * 8));

		DTSEncode e = new DTSEncode();
		mutationKey3 = e.mutate(MUTATION_KEY2, srn3);

		try {
			// DTS_KEY serves here as the charset name for getBytes, and it is also sent as a
			// string element below.
			byte[] encPasswd = encodedPassword.getBytes(DTS_KEY);
			byte[] key = mutationKey3.getBytes(DTS_KEY);
			int rotValue = srn2;
		
			// Elements are appended in a fixed order; a failure partway leaves the elements
			// already added in the body, and the exception is only traced.
			addBodyElement(new AgentRequestBodyElement("", metadata.getUserName())); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", new Short((short) encPasswd.length))); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", new ByteArray(encPasswd))); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", DTS_KEY)); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", new Byte((byte)0))); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", new Short((short) key.length))); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement("", new ByteArray(key))); //$NON-NLS-1$
			addBodyElement(new AgentRequestBodyElement(Constants.INT, new Integer(rotValue)));
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.toString(), ex);
		}
	}

	/**
	 * Simple encoder method that xors the given string with a key.
	 */
	private String encode(String s2encode) {
		char[] encoded = new char[s2encode.length()];
		for (int i = 0; i < s2encode.length(); i++) {
			// Key characters repeat cyclically, and applying XOR with the same key restores the
			// text.
			int j = i % MUTATION_KEY1.length();
			encoded[i] = (char) (s2encode.charAt(i) ^ MUTATION_KEY1.charAt(j));
		}
		return new String(encoded);
	}	
}
