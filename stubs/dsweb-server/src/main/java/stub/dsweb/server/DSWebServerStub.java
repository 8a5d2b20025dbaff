// Stands in for the web console server that com.ibm.datatools.dsweb.client (329_client) calls: form log-in with a
// session cookie, log-out, the shared database list and groups, database profile updates, privilege grant/revoke and
// the privilege lists; the console's pages that the workbench's web console editor (331_ui) shows, as plain pages; the
// data the OSLC client (725_core) publishes under /oslc/ with Basic authorization, kept and read back. It answers from
// its own in-memory state (users, databases, groups, grants, published data), served by Jetty and bound to 127.0.0.1 only.
package stub.dsweb.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;

/**
 * State file (a properties file): {@code user.NAME=PASSWORD}, {@code db.PROFILE.KEY=VALUE} (profile properties such
 * as host, port, databaseName, dataServerType, user), {@code group.NAME=PROFILE1,PROFILE2}.
 */
public class DSWebServerStub {

	public static final String SESSION_COOKIE = "DSWEBSESSIONID";

	protected final Map<String, String> users = new ConcurrentHashMap<>();
	protected final Map<String, Map<String, String>> databases = new TreeMap<>();
	protected final Map<String, List<String>> groups = new TreeMap<>();
	/** each grant: privilege, resourceID (a profile name or "*"), ID type, ID */
	protected final List<String[]> grants = new ArrayList<>();
	protected final Set<String> sessions = ConcurrentHashMap.newKeySet();
	/** the user each session signed in as */
	protected final Map<String, String> sessionUsers = new ConcurrentHashMap<>();
	/** what the OSLC client published, by its path under /oslc/ */
	protected final Map<String, String> published = new ConcurrentHashMap<>();

	protected Server server;

	protected ServerConnector connector;

	public DSWebServerStub(Properties state) {
		for (String key : state.stringPropertyNames()) {
			String value = state.getProperty(key);
			if (key.startsWith("user.")) {
				users.put(key.substring(5), value);
			} else if (key.startsWith("db.") && key.indexOf('.', 3) > 3) {
				String profile = key.substring(3, key.indexOf('.', 3));
				databases.computeIfAbsent(profile, p -> newProfile(p)).put(key.substring(key.indexOf('.', 3) + 1), value);
			} else if (key.startsWith("group.")) {
				List<String> members = new ArrayList<>();
				for (String member : value.split(",")) {
					if (!member.trim().isEmpty()) {
						members.add(member.trim());
					}
				}
				groups.put(key.substring(6), members);
			}
		}
	}

	private static Map<String, String> newProfile(String name) {
		Map<String, String> profile = new LinkedHashMap<>();
		profile.put("name", name);
		return profile;
	}

	/** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the port. */
	public int start(int port) throws Exception {
		server = new Server();
		connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		server.setHandler(new AbstractHandler() {
			@Override
			public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
					throws IOException {
				baseRequest.setHandled(true);
				DSWebServerStub.this.handle(request, response);
			}
		});
		server.start();
		return connector.getLocalPort();
	}

	public void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
	}

	protected void handle(HttpServletRequest request, HttpServletResponse response) throws IOException {
		try {
			Map<String, String> params = new LinkedHashMap<>();
			for (Map.Entry<String, String[]> param : request.getParameterMap().entrySet()) {
				params.put(param.getKey(), param.getValue()[0]);
			}
			String path = request.getRequestURI();
			if (path.equals("/services/loginService")) {
				login(response, params);
				return;
			}
			if (path.startsWith("/oslc/")) {
				oslc(request, response, path);
				return;
			}
			String session = sessionOf(request);
			if (session == null) {
				reply(response, 401, "application/json", failure("Not logged in."));
				return;
			}
			// a console page (the pass-through URL names the session, the browser keeps it as its cookie)
			if (path.endsWith(".jsp")) {
				response.addHeader("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
				reply(response, 200, "text/html", "<html><head><title>Web Console</title></head><body><h1>Web Console</h1><p>Signed in as "
						+ sessionUsers.get(session) + ".</p><p>" + path + "</p></body></html>");
				return;
			}
			if (path.equals("/console/dsproxyredir")) {
				String target = params.get("genPassThruURL");
				String base = "http://127.0.0.1:" + connector.getLocalPort();
				reply(response, 200, "text/plain", base + target + (target.contains("?") ? "&" : "?") + SESSION_COOKIE + "=" + session);
				return;
			}
			// the client may call its services with or without the /services prefix
			if (path.startsWith("/services/")) {
				path = path.substring("/services".length());
			}
			String body;
			synchronized (this) {
				body = service(path, params, session);
			}
			if (body == null) {
				reply(response, 404, "application/json", failure("No such service " + path));
			} else {
				reply(response, 200, "application/json", body);
			}
		} catch (RuntimeException e) {
			reply(response, 500, "application/json", failure(String.valueOf(e)));
		}
	}

	protected void login(HttpServletResponse response, Map<String, String> params) throws IOException {
		String user = params.get("j_username");
		String password = params.get("j_password");
		if (user != null && password != null && password.equals(users.get(user))) {
			String session = UUID.randomUUID().toString();
			sessions.add(session);
			sessionUsers.put(session, user);
			response.addHeader("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
			reply(response, 200, "text/xml", "<response><resultcode>success</resultcode></response>");
		} else {
			reply(response, 401, "text/xml",
					"<response><resultcode>failure</resultcode><message>Invalid user ID or password.</message></response>");
		}
	}

	/** Answers one service call from the state; null for an unknown service. */
	protected String service(String path, Map<String, String> params, String session) {
		String cmd = params.get("cmd");
		switch (path) {
		case "/dswebconfig":
			return "{\"host\":\"127.0.0.1\",\"port\":\"" + connector.getLocalPort() + "\"}";
		case "/dsconsolelib/shared/login/logout.jsp":
			sessions.remove(session);
			return success();
		case "/shareddatabases":
			if (!"getSharedDBInfo".equals(cmd)) {
				return failure("Unknown command " + cmd);
			}
			List<String> dbs = new ArrayList<>();
			for (Map<String, String> profile : databases.values()) {
				Map<String, String> shown = new LinkedHashMap<>(profile);
				shown.remove("password");
				dbs.add(toJSON(shown));
			}
			return "{\"databases\":[" + String.join(",", dbs) + "]}";
		case "/shareddatabasegrouping":
			if (!"getALLGroupsAndDBs".equals(cmd)) {
				return failure("Unknown command " + cmd);
			}
			List<String> grps = new ArrayList<>();
			for (Map.Entry<String, List<String>> group : groups.entrySet()) {
				List<String> members = new ArrayList<>();
				for (String member : group.getValue()) {
					members.add(q(member));
				}
				grps.add("{\"name\":" + q(group.getKey()) + ",\"databases\":[" + String.join(",", members) + "]}");
			}
			return "{\"groups\":[" + String.join(",", grps) + "]}";
		case "/dbmgt/dbmgr.do":
			return updateProfile(cmd, params);
		case "/userCred/authReq.do":
			return authRequest(cmd, params);
		case "/healthsnapshot/HealthViewsResultSetDataProvider.form":
			return listPrivileges(cmd, params);
		default:
			return null;
		}
	}

	protected String updateProfile(String cmd, Map<String, String> params) {
		if (!"updProfileInJson".equals(cmd)) {
			return failure("Unknown command " + cmd);
		}
		String name = params.get("profileName");
		String json = params.get("profileJSON");
		if (name == null || json == null) {
			return failure("profileName and profileJSON are required.");
		}
		Map<String, String> profile = databases.computeIfAbsent(name, DSWebServerStub::newProfile);
		profile.putAll(parseFlatJSON(json));
		profile.put("name", name);
		return success();
	}

	protected String authRequest(String cmd, Map<String, String> params) {
		String resource = params.get("resourceID");
		String privilege = params.get("forAction");
		if (resource == null || !("*".equals(resource) || databases.containsKey(resource))) {
			return failure("Unknown database profile " + resource);
		}
		if (privilege == null || privilege.isEmpty()) {
			return failure("No privilege given.");
		}
		String ids;
		if ("grantAuth".equals(cmd)) {
			ids = params.get("grantTo");
		} else if ("revokeAuth".equals(cmd)) {
			ids = params.get("revokeFrom");
		} else {
			return failure("Unknown command " + cmd);
		}
		if (ids == null) {
			return failure("No ID given.");
		}
		// IDs come as "TYPE,ID:" entries
		for (String entry : ids.split(":")) {
			int comma = entry.indexOf(',');
			if (comma < 1 || comma == entry.length() - 1) {
				if (!entry.trim().isEmpty()) {
					return failure("Malformed ID " + entry);
				}
				continue;
			}
			String idType = entry.substring(0, comma).trim();
			String id = entry.substring(comma + 1).trim();
			removeGrant(privilege, resource, idType, id);
			if ("grantAuth".equals(cmd)) {
				grants.add(new String[] { privilege, resource, idType, id });
			}
		}
		return success();
	}

	private void removeGrant(String privilege, String resource, String idType, String id) {
		for (Iterator<String[]> it = grants.iterator(); it.hasNext();) {
			String[] g = it.next();
			if (g[0].equals(privilege) && g[1].equals(resource) && g[2].equalsIgnoreCase(idType) && g[3].equals(id)) {
				it.remove();
			}
		}
	}

	/** The grants on one profile as a result set; privileges on the console's own store carry the canDoSuffix. */
	protected String listPrivileges(String cmd, Map<String, String> params) {
		if (!"OUTDATA".equals(cmd)) {
			return failure("Unknown command " + cmd);
		}
		String sqlPropID = params.get("sqlPropID");
		String profile;
		String suffix;
		if ("listCanDoAuth".equals(sqlPropID)) {
			profile = params.get("managedDBProfileName");
			suffix = params.getOrDefault("canDoSuffix", "");
		} else if ("listCanDoManagedAuth".equals(sqlPropID)) {
			profile = params.get("dbProfileName");
			suffix = "";
		} else {
			return failure("Unknown query " + sqlPropID);
		}
		if (!databases.containsKey(profile)) {
			return failure("Unknown database profile " + profile);
		}
		List<String> rows = new ArrayList<>();
		for (String[] g : grants) {
			if (g[1].equals(profile) || g[1].equals("*")) {
				rows.add("[" + q(g[0] + suffix) + "," + q(g[2]) + "," + q(g[3]) + "]");
			}
		}
		return "{\"columns\":[\"PRIVILEGE\",\"IDTYPE\",\"ID\"],\"rows\":[" + String.join(",", rows) + "]}";
	}

	/** PUT keeps the body sent under its path, GET gives it back; for the console's users, signed in by Basic authorization. */
	protected void oslc(HttpServletRequest request, HttpServletResponse response, String path) throws IOException {
		String auth = request.getHeader("Authorization");
		String credentials = auth != null && auth.startsWith("Basic ")
				? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8) : "";
		int colon = credentials.indexOf(':');
		if (colon < 1 || !credentials.substring(colon + 1).equals(users.get(credentials.substring(0, colon)))) {
			response.addHeader("WWW-Authenticate", "Basic realm=\"console\"");
			reply(response, 401, "text/plain", "Invalid user ID or password.");
		} else if ("PUT".equals(request.getMethod())) {
			String old = published.put(path, new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
			reply(response, old == null ? 201 : 200, "text/plain", path);
		} else if ("GET".equals(request.getMethod()) && published.containsKey(path)) {
			reply(response, 200, "application/rdf+xml", published.get(path));
		} else {
			reply(response, 404, "text/plain", "Nothing published at " + path);
		}
	}

	protected String sessionOf(HttpServletRequest request) {
		String named = request.getParameter(SESSION_COOKIE);
		if (named != null && sessions.contains(named)) {
			return named;
		}
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(SESSION_COOKIE) && sessions.contains(cookie.getValue())) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	protected static void reply(HttpServletResponse response, int code, String type, String body) throws IOException {
		response.setStatus(code);
		response.setContentType(type + "; charset=UTF-8");
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		response.setContentLength(bytes.length);
		response.getOutputStream().write(bytes);
	}

	static String success() {
		return "{\"resultCode\":\"success\"}";
	}

	static String failure(String message) {
		return "{\"resultCode\":\"failure\",\"message\":" + q(message) + "}";
	}

	static String q(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static String toJSON(Map<String, String> map) {
		List<String> pairs = new ArrayList<>();
		for (Map.Entry<String, String> e : map.entrySet()) {
			pairs.add(q(e.getKey()) + ":" + q(e.getValue()));
		}
		return "{" + String.join(",", pairs) + "}";
	}

	/** Reads a flat JSON object of string (or bare) values. */
	static Map<String, String> parseFlatJSON(String json) {
		Map<String, String> map = new LinkedHashMap<>();
		int i = json.indexOf('{') + 1;
		while (i > 0 && i < json.length()) {
			int keyStart = json.indexOf('"', i);
			if (keyStart < 0) {
				break;
			}
			StringBuilder key = new StringBuilder();
			i = readString(json, keyStart + 1, key);
			i = json.indexOf(':', i) + 1;
			while (Character.isWhitespace(json.charAt(i))) {
				i++;
			}
			StringBuilder value = new StringBuilder();
			if (json.charAt(i) == '"') {
				i = readString(json, i + 1, value);
			} else {
				while (i < json.length() && ",}".indexOf(json.charAt(i)) < 0) {
					value.append(json.charAt(i++));
				}
			}
			map.put(key.toString(), value.toString().trim());
			i = json.indexOf(',', i) + 1;
		}
		return map;
	}

	private static int readString(String json, int i, StringBuilder out) {
		while (json.charAt(i) != '"') {
			if (json.charAt(i) == '\\') {
				i++;
			}
			out.append(json.charAt(i++));
		}
		return i + 1;
	}

	/** args: PORT (0 takes a free one) [STATE_FILE] */
	public static void main(String[] args) throws Exception {
		Properties state = new Properties();
		if (args.length > 1) {
			try (FileInputStream in = new FileInputStream(args[1])) {
				state.load(in);
			}
		}
		DSWebServerStub stub = new DSWebServerStub(state);
		int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("DSWeb server stand-in listening on http://127.0.0.1:" + port);
	}
}
