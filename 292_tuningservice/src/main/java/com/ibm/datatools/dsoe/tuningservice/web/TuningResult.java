package com.ibm.datatools.dsoe.tuningservice.web;

import org.json.JSONObject;

/**
 * The answer of a tuning service request, sent as a JSON object: its return code (0 done, 4 done
 * with a warning, 8 failed), a message (the command's output, such as a formatted query or a count),
 * an error or warning text, a link to the output the command left (a report, a graph) and a state.
 */
public class TuningResult {

	private int code;

	private String message;

	private String error;

	private String link;

	private String state;

	public TuningResult(int code) {
		this.code = code;
	}

	public TuningResult(int code, String error) {
		this.code = code;
		this.error = error;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setState(String state) {
		this.state = state;
	}

	/** the result as a JSON object; values not set are left out */
	public String toJsonString() {
		JSONObject json = new JSONObject();
		json.put("code", code); //$NON-NLS-1$
		json.putOpt("message", message); //$NON-NLS-1$
		json.putOpt("error", error); //$NON-NLS-1$
		json.putOpt("link", link); //$NON-NLS-1$
		json.putOpt("state", state); //$NON-NLS-1$
		return json.toString();
	}
}
