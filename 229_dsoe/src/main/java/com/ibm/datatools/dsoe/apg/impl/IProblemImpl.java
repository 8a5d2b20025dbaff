/*
 * Represents one problem found while generating an access plan graph, made of a numeric message
 * code, optional message tokens and a problem type, and converts it to and from a Problem XML
 * element. toXMLString writes the code, the tokens joined by '#' and the type's string form as
 * attributes. loadFromXML reads those attributes back and splits the tokens on '#'.
 */
package com.ibm.datatools.dsoe.apg.impl;

import com.ibm.datatools.dsoe.apg.IProblem;
import com.ibm.datatools.dsoe.apg.InputConst;
import com.ibm.datatools.dsoe.apg.PROBLEMTYPE;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IProblemImpl implements IProblem {
	private static String className = IProblemImpl.class.getName();
	/**
	 * Null until set; toXMLString then writes an empty MessageTokens attribute.
	 */
	private String[] token;//for resource-based message
	private String detailMessage = "";
	private int errorCode = 0; // Code of the problem message.
	private PROBLEMTYPE problemType = null; // Type of the problem.

	@Override
	public int getCode() {

		return errorCode;
	}

	@Override
	public PROBLEMTYPE getType() {
		return problemType;
	}

	@Override
	public String[] getToken() {
		return token;
	}

	@Override
	public void setType(PROBLEMTYPE problemType) {
		this.problemType = problemType;
	}

	public void setMessage(String message) {
		this.detailMessage = message;
	}

	@Override
	public void setCode(int code) {
		this.errorCode = code;
	}

	@Override
	public void setToken(String[] token) {
		this.token = token;
	}

	public Element toXMLString(Document xmldoc) {

		String methodName = "toXMLString()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Starts to save Problems as XML string");
		}
		Element problemEle = xmldoc.createElement("Problem");
		problemEle.setAttribute("MessageCode", getCode() + "");
	
		String tokens[] = getToken();
		String tokenString = "";
		if (tokens != null) {
			// Tokens are joined with #, e.g. {"A","B"} gives A#B. A token that itself contains #
			// comes back as extra tokens when loaded.
			for (int i = 0; i < tokens.length; i++) {
				tokenString += tokens[i];
				if (i < tokens.length - 1) {
					tokenString += "#";
				}
			}
		}
		problemEle.setAttribute("MessageTokens", tokenString + "");
		// The type must be set before this call, since its toString is used.
		problemEle.setAttribute("ProblemType", getType().toString()
				+ "");

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Finish saving Problems as XML string");
		}

		return problemEle;
	}

	public boolean loadFromXML(Element problemElement, String xmlFileName)
			throws DSOEException {
		String methodName = "loadFromXML(Element,String)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Starts to load Probelm from a node <"
							+ problemElement.getNodeName() + "> in XML file "
							+ xmlFileName);
		}

		//1. Set message code
		String msgCode = problemElement.getAttribute("MessageCode");
		// A missing MessageCode throws DSOEException. A non-numeric one throws
		// NumberFormatException from Integer.parseInt.
		if (msgCode.length() == 0) {
			String[] tokens = { xmlFileName, "MessageCode",msgCode };
			new OSCMessage("INVALID_ATTR_IN_OFFLINE_FILE", tokens);
			if (InputConst.isTraceEnabled()) {
				InputConst.errorTrace(className, methodName,
						"wrong MessageCode " + msgCode + " in XML file "
								+ xmlFileName);
			}
			throw new DSOEException(null);
		} else {
			this.setCode(Integer.parseInt(msgCode));
		}

		//2. Set message tokens
		String strTokens = problemElement.getAttribute("MessageTokens");
		if (strTokens.length() > 0) {
			// String.split drops trailing empty strings, so A#B# loads as two tokens and a lone #
			// as none. An empty attribute leaves token as it was.
			String[] msgTokens = strTokens.split("#");
			this.setToken(msgTokens);
			setMessage(new OSCMessage(msgCode,msgTokens));
		} else {
			setMessage(new OSCMessage(msgCode,new String[0]));
		}

		//3. Set problem type
		String problemType = problemElement.getAttribute("ProblemType");
		// Only an empty type is rejected; any other string is wrapped in a new PROBLEMTYPE as
		// given.
		if (problemType.length() == 0) {
			String[] tokens = { xmlFileName, "ProblemType",problemType };
			new OSCMessage("INVALID_ATTR_IN_OFFLINE_FILE", tokens);
			if (InputConst.isTraceEnabled()) {
				InputConst.errorTrace(className, methodName,
						"wrong ProblemType " + problemType + " in XML file "
								+ xmlFileName);
			}
			throw new DSOEException(null);
		} else
			this.setType(new PROBLEMTYPE(problemType));


		return true;
	}

	// Only traces the resource ID of the given message.
	public void setMessage(OSCMessage msg) {

		String methodName = "setMessage(OSCMessage)";
		if (msg != null && InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"The problem message is set to " + msg.getResourceID());
		}
	}

}
