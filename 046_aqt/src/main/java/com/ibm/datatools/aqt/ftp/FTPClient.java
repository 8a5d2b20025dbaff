package com.ibm.datatools.aqt.ftp;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

/**
 * A client of an FTP server (RFC 959): log in, set the transfer type and connection mode, change
 * the directory, store a local file, quit; through a SOCKS proxy where one is enabled. Replies
 * of the wrong class raise an FTPException with the server's reply code and text.
 */
public class FTPClient {

	private static final int TIMEOUT = 60000;

	private static final Pattern PASV_REPLY = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)"); //$NON-NLS-1$

	private final String mHost;

	private final int mPort;

	private Proxy mProxy = Proxy.NO_PROXY;

	private Socket mControl;

	private BufferedReader mIn;

	private Writer mOut;

	private FTPConnectMode mConnectMode = FTPConnectMode.PASV;

	public FTPClient(String host, int port) {
		mHost = host;
		mPort = port > 0 ? port : 21;
	}

	/**
	 * Makes the connections through the SOCKS proxy at host:port, signing on with the user and
	 * password where a user is given.
	 */
	public void enableSocksProxy(String host, String port, final String user, final String password) {
		mProxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, Integer.parseInt(port.trim())));
		if (user != null && user.length() > 0) {
			Authenticator.setDefault(new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
				}
			});
		}
	}

	public void login(String user, String password) throws IOException, FTPException {
		connect();
		String reply = command("USER " + user); //$NON-NLS-1$
		if (reply.startsWith("3")) { //$NON-NLS-1$
			check(command("PASS " + (password == null ? "" : password)), "2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			check(reply, "2"); //$NON-NLS-1$
		}
	}

	public void setType(FTPTransferType type) throws IOException, FTPException {
		check(command("TYPE " + type.mCode), "2"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void setConnectMode(FTPConnectMode mode) {
		mConnectMode = mode;
	}

	public void chdir(String directory) throws IOException, FTPException {
		if (directory != null && directory.length() > 0) {
			check(command("CWD " + directory), "2"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Stores the local file under the remote name (appended to it where append).
	 */
	public void put(String localPath, String remoteName, boolean append) throws IOException, FTPException {
		try (InputStream in = new FileInputStream(localPath)) {
			String verb = (append ? "APPE " : "STOR ") + remoteName; //$NON-NLS-1$ //$NON-NLS-2$
			if (mConnectMode == FTPConnectMode.PASV) {
				Matcher m = PASV_REPLY.matcher(check(command("PASV"), "2")); //$NON-NLS-1$ //$NON-NLS-2$
				if (!m.find()) {
					throw new FTPException(Messages.FTPControlSocket_FailedCreateSocket, "-1", null); //$NON-NLS-1$
				}
				int port = Integer.parseInt(m.group(5)) * 256 + Integer.parseInt(m.group(6));
				try (Socket data = openSocket(mHost, port)) {
					check(command(verb), "1"); //$NON-NLS-1$
					copy(in, data.getOutputStream());
				}
			} else {
				try (ServerSocket listener = new ServerSocket(0, 1, mControl.getLocalAddress())) {
					listener.setSoTimeout(TIMEOUT);
					InetAddress local = mControl.getLocalAddress();
					byte[] a = local.getAddress();
					int p = listener.getLocalPort();
					check(command(NLS.bind("PORT {0},{1},{2},{3},{4},{5}", new Object[] { a[0] & 0xff, a[1] & 0xff, //$NON-NLS-1$
							a[2] & 0xff, a[3] & 0xff, Integer.toString(p / 256), Integer.toString(p % 256) })), "2"); //$NON-NLS-1$
					check(command(verb), "1"); //$NON-NLS-1$
					try (Socket data = listener.accept()) {
						copy(in, data.getOutputStream());
					}
				}
			}
			check(readReply(), "2"); //$NON-NLS-1$
		}
	}

	public void quit() throws IOException, FTPException {
		if (mControl == null) {
			return;
		}
		try {
			if (!mControl.isClosed()) {
				check(command("QUIT"), "2"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} finally {
			mControl.close();
			mControl = null;
		}
	}

	private void connect() throws IOException, FTPException {
		if (mControl != null) {
			return;
		}
		try {
			mControl = openSocket(mHost, mPort);
		} catch (IOException e) {
			throw new FTPException(e, NLS.bind(Messages.FTPControlSocket_FailedCreateSocket, mHost));
		}
		mIn = new BufferedReader(new InputStreamReader(mControl.getInputStream(), StandardCharsets.ISO_8859_1));
		mOut = new OutputStreamWriter(mControl.getOutputStream(), StandardCharsets.ISO_8859_1);
		check(readReply(), "2"); //$NON-NLS-1$
	}

	private Socket openSocket(String host, int port) throws IOException {
		Socket socket = new Socket(mProxy);
		socket.connect(new InetSocketAddress(host, port), TIMEOUT);
		socket.setSoTimeout(TIMEOUT);
		return socket;
	}

	private String command(String line) throws IOException {
		mOut.write(line + "\r\n"); //$NON-NLS-1$
		mOut.flush();
		return readReply();
	}

	/**
	 * @return the reply (its last line, for a reply of several lines)
	 */
	private String readReply() throws IOException {
		String line = mIn.readLine();
		if (line == null) {
			throw new IOException(Messages.FTPControlSocket_FailedSetTimeout);
		}
		if (line.length() > 3 && line.charAt(3) == '-') {
			String end = line.substring(0, 3) + " "; //$NON-NLS-1$
			do {
				line = mIn.readLine();
			} while (line != null && !line.startsWith(end));
			if (line == null) {
				throw new IOException(Messages.FTPControlSocket_FailedSetTimeout);
			}
		}
		return line;
	}

	private static String check(String reply, String expectedClass) throws FTPException {
		if (!reply.startsWith(expectedClass)) {
			String code = reply.length() >= 3 ? reply.substring(0, 3) : "-1"; //$NON-NLS-1$
			throw new FTPException(reply, code, null);
		}
		return reply;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		out.flush();
	}
}
