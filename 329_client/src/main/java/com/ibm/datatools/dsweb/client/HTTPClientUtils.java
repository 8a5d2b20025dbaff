package com.ibm.datatools.dsweb.client;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers shared by the DSWeb client classes: HTTP calls with session cookies, query strings and JSON,
 * message bundles, command line arguments and small file and console utilities.
 */
public class HTTPClientUtils {

	public static final boolean isWindows = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("windows");

	/**
	 * Calls serviceURL, sending the cookies (Set-Cookie values; only their name=value part is sent) and posting
	 * qryParams as a form when given.
	 */
	public static HttpURLConnection makeHTTPCall(List<String> cookies, String serviceURL, String qryParams) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(serviceURL).openConnection();
		if (cookies != null && !cookies.isEmpty()) {
			StringBuilder cookieHeader = new StringBuilder();
			for (String cookie : cookies) {
				if (cookieHeader.length() > 0) {
					cookieHeader.append("; ");
				}
				int semi = cookie.indexOf(';');
				cookieHeader.append(semi < 0 ? cookie : cookie.substring(0, semi));
			}
			conn.setRequestProperty("Cookie", cookieHeader.toString());
		}
		if (qryParams != null) {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(qryParams.getBytes(StandardCharsets.UTF_8));
			}
		}
		return conn;
	}

	public static String readHTTPBuffer(HttpURLConnection conn) throws IOException {
		return readHTTPBuffer(conn.getResponseCode(), conn);
	}

	/** Reads the response body, or the error body for a status of 400 or more. */
	public static String readHTTPBuffer(int code, HttpURLConnection conn) throws IOException {
		InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			in.transferTo(buf);
		} finally {
			in.close();
		}
		return buf.toString(StandardCharsets.UTF_8);
	}

	public static String mapToQryString(Map<String, String> parameters) throws IOException {
		StringBuilder qry = new StringBuilder();
		if (parameters != null) {
			for (Map.Entry<String, String> param : parameters.entrySet()) {
				if (param.getValue() == null) {
					continue;
				}
				if (qry.length() > 0) {
					qry.append('&');
				}
				qry.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
		}
		return qry.toString();
	}

	/**
	 * The request's parameters, first value each; dropProxyParams leaves out the ones meant for DSProxyServlet
	 * itself.
	 */
	public static Map<String, String> requestQryParamsToMap(HttpServletRequest request, boolean dropProxyParams) {
		Map<String, String> params = new HashMap<String, String>();
		for (Map.Entry<String, String[]> param : request.getParameterMap().entrySet()) {
			String name = param.getKey();
			if (dropProxyParams && (DSProxyServlet.TARGET_URL.equals(name) || DSProxyServlet.POST_PROCESS_RESPONSE.equals(name))) {
				continue;
			}
			String[] values = param.getValue();
			params.put(name, values != null && values.length > 0 ? values[0] : "");
		}
		return params;
	}

	/** A flat JSON object of the map's entries as strings. */
	public static String toJSON(Map map) {
		StringBuilder json = new StringBuilder("{");
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			if (json.length() > 1) {
				json.append(',');
			}
			json.append(jsonString(String.valueOf(entry.getKey()))).append(':').append(jsonString(String.valueOf(entry.getValue())));
		}
		return json.append('}').toString();
	}

	private static String jsonString(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/**
	 * True when the service answered {"resultCode":"success"}; otherwise the server's message (or the whole answer)
	 * goes to outMsg.
	 */
	public static boolean isSuccessful(String httpResponse, StringBuffer outMsg) {
		if (httpResponse == null) {
			outMsg.append("no response");
			return false;
		}
		Map<String, String> result = DSWebClient.simpleJSON2Map(httpResponse);
		if ("success".equalsIgnoreCase(result.get("resultCode"))) {
			return true;
		}
		String message = result.get("message");
		outMsg.append(message != null ? message : httpResponse);
		return false;
	}

	public static ResourceBundle nlLoadFromClassPath(String bundleName) {
		try {
			return ResourceBundle.getBundle(bundleName, Locale.getDefault(), HTTPClientUtils.class.getClassLoader());
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/** The bundle's text for key with params filled in; the key itself where the bundle lacks it. */
	public static String getNLMessage(ResourceBundle bundle, String key, String... params) {
		String text = key;
		if (bundle != null) {
			try {
				text = bundle.getString(key);
			} catch (MissingResourceException e) {
				return key;
			}
		}
		if (params != null && params.length > 0) {
			text = MessageFormat.format(text, (Object[]) params);
		}
		return text;
	}

	public static void doLog(String... args) {
		StringBuilder line = new StringBuilder();
		for (String arg : args) {
			line.append(arg);
		}
		System.out.println(line);
	}

	public static Locale getStandardLocale() {
		return Locale.getDefault();
	}

	/** The file's properties; empty when it can't be read. */
	public static Properties loadFromFile(String fileName) {
		Properties props = new Properties();
		File file = new File(fileName);
		if (file.canRead()) {
			try (FileInputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException e) {
				System.err.println(e + "");
			}
		}
		return props;
	}

	/**
	 * "-key value" pairs into a map. A key named in valueLessArgs takes the value given there; a key followed by
	 * another "-key" or by nothing takes "".
	 */
	public static Map<String, String> parseArgs(String[] args, Map<String, String> valueLessArgs) {
		Map<String, String> argMap = new HashMap<String, String>();
		for (int i = 0; i < args.length; i++) {
			if (!args[i].startsWith("-")) {
				continue;
			}
			String key = args[i].substring(1);
			if (valueLessArgs != null && valueLessArgs.containsKey(key)) {
				argMap.put(key, valueLessArgs.get(key));
			} else if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
				argMap.put(key, args[++i]);
			} else {
				argMap.put(key, "");
			}
		}
		return argMap;
	}

	public static BufferedReader openFileReader(String fileName) throws IOException {
		return new BufferedReader(new FileReader(fileName, StandardCharsets.UTF_8));
	}

	public static String readLine(BufferedReader reader) throws IOException {
		return reader.readLine();
	}

	public static void closeFileReader(BufferedReader reader) throws IOException {
		reader.close();
	}

	/** Splits at each occurrence of delimiter, keeping empty fields. */
	public static List<String> splitString(String str, String delimiter) {
		return new ArrayList<String>(Arrays.asList(str.split(Pattern.quote(delimiter), -1)));
	}

	/**
	 * Reads a secret without echo (from standard input when there is no console); with a reEnterPrompt the entry
	 * must be given twice alike.
	 */
	public static String promptWithNoEchoAndConfirm(String prompt, String reEnterPrompt) throws IOException {
		String entry = readNoEcho(prompt);
		if (reEnterPrompt != null && !entry.equals(readNoEcho(reEnterPrompt))) {
			throw new IOException("The entries do not match.");
		}
		return entry;
	}

	private static BufferedReader stdin;

	private static String readNoEcho(String prompt) throws IOException {
		Console console = System.console();
		if (console != null) {
			char[] entry = console.readPassword("%s: ", prompt);
			if (entry == null) {
				throw new IOException("No input.");
			}
			return new String(entry);
		}
		System.out.print(prompt + ": ");
		System.out.flush();
		if (stdin == null) {
			stdin = new BufferedReader(new InputStreamReader(System.in));
		}
		String line = stdin.readLine();
		if (line == null) {
			throw new IOException("No input.");
		}
		return line;
	}
}
