/*
 * Drives DeleteWorkloadServlet.doPost with a request and a response made as dynamic proxies, and
 * parses what the servlet writes as one JSON object. The request proxy serves the body through a
 * servlet input stream, one fixed header value and a non-secure flag, and gives null for every
 * other call. The test posts a JSON body with an unknown key and no connection, then a body that
 * is not JSON, and checks return code 8 and the error text of each.
 */
package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * A tuning service request: its JSON body read, its parameters checked and its answer written as a
 * JSON object (return code and error), here of the delete workload service.
 */
class TuningServletTest {

	/**
	 * Sends one body to a new servlet and gives the parsed answer; each call builds its own stream
	 * and writer, so calls do not share state.
	 */
	private static JSONObject post(String body) throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
		ServletInputStream stream = new ServletInputStream() {
			public int read() {
				return in.read();
			}

			public boolean isFinished() {
				// Reports finished once every byte of the body has been read.
				return in.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener listener) {
			}
		};
		// Any request method not named below answers null, so the servlet sees no other
		// parameters, attributes or session.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(TuningServletTest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getInputStream":
						return stream;
					case "getHeader":
						// The same value answers every header name.
						return "localhost:8080";
					case "isSecure":
						return Boolean.FALSE;
					default:
						return null;
					}
				});
		StringWriter out = new StringWriter();
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(TuningServletTest.class.getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> "getWriter".equals(m.getName()) ? new PrintWriter(out) : null);
		new DeleteWorkloadServlet().doPost(request, response);
		// Trimming drops a trailing line break; parsing throws if the servlet wrote anything but
		// one JSON object.
		return new JSONObject(out.toString().trim());
	}

	@Test
	void answersMissingConnectionAndUnknownParameters() throws Exception {
		// The unknown key colour and the missing connection are both reported in one error, the
		// key error first and the missing connection last.
		JSONObject answer = post("{\"workloadName\":\"W1\",\"colour\":\"red\"}");
		assertEquals(8, answer.getInt("code"));
		String error = answer.getString("error");
		assertTrue(error.startsWith(ServMessages.getString("PARAM_KEY_ERROR", new Object[] { "colour" })), error);
		assertTrue(error.endsWith(ServMessages.getString("INPUT_COMM_MISSING")), error);

		// A form-style body fails JSON parsing, and the answer carries only the invalid JSON
		// message.
		answer = post("workloadName=W1");
		assertEquals(8, answer.getInt("code"));
		assertEquals(ServMessages.getString("INPUT_INVALID_JSON"), answer.getString("error"));
	}
}
