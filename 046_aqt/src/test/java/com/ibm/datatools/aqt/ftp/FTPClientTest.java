/*
 * Runs the FTP client against a small server on the loopback interface, in a thread of its own.
 * The server answers one client's commands from a fixed script, records each command line and
 * keeps the bytes of one STOR. The first test logs in, sets binary and passive mode, changes
 * folder, uploads a file and quits. It then joins the thread and checks the stored bytes and
 * recorded commands. The second test checks that a refused password comes back as an FTPException
 * carrying reply code 530.
 */
package com.ibm.datatools.aqt.ftp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPClientTest {

	/** An FTP server on this machine that takes one client and keeps the file stored. */
	private static class OneFileServer extends Thread {
		/**
		 * Port 0 lets the system choose a free port, which the test reads back from the socket. A
		 * backlog of 1 suits the single client.
		 */
		final ServerSocket control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final List<String> commands = new ArrayList<String>();
		volatile byte[] stored;

		/**
		 * Declared to throw because the field initialiser creating the ServerSocket can throw a
		 * checked exception, and Java requires each constructor to declare it.
		 */
		OneFileServer() throws Exception {
		}

		@Override
		public void run() {
			// The data socket is opened once per session, before any PASV, so its port is known
			// when PASV is answered and one STOR can use it.
			try (Socket s = control.accept(); ServerSocket data = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
				PrintWriter out = new PrintWriter(s.getOutputStream(), true);
				// A two-line greeting, so the client must read a multi-line reply up to the "220 "
				// line. PrintWriter's auto-flush covers only println, printf and format, not
				// print, so each reply is flushed by hand.
				out.print("220-welcome\r\n220 ready\r\n"); //$NON-NLS-1$
				out.flush();
				for (String line; (line = in.readLine()) != null;) {
					commands.add(line);
					String verb = line.split(" ")[0]; //$NON-NLS-1$
					if (verb.equals("USER")) { //$NON-NLS-1$
						out.print("331 password\r\n"); //$NON-NLS-1$
					} else if (verb.equals("PASS")) { //$NON-NLS-1$
						// Only the exact password "secret" is accepted; any other gets 530, the
						// code the second test expects.
						out.print(line.equals("PASS secret") ? "230 in\r\n" : "530 no\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					} else if (verb.equals("PASV")) { //$NON-NLS-1$
						int p = data.getLocalPort();
						// The port goes out as two bytes, high and low. For example, port 50000 is
						// sent as 195,80, since 195 × 256 + 80 = 50000.
						out.print("227 Entering Passive Mode (127,0,0,1," + p / 256 + "," + p % 256 + ")\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					} else if (verb.equals("STOR")) { //$NON-NLS-1$
						out.print("150 go\r\n"); //$NON-NLS-1$
						// The 150 reply is flushed before the server blocks on accept, so a client
						// that waits for it before sending data is not left stalled.
						out.flush();
						try (Socket d = data.accept(); InputStream din = d.getInputStream()) {
							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							// Reads until the client closes the data connection. That close marks
							// the end of the file.
							din.transferTo(bytes);
							stored = bytes.toByteArray();
						}
						out.print("226 done\r\n"); //$NON-NLS-1$
					} else if (verb.equals("QUIT")) { //$NON-NLS-1$
						out.print("221 bye\r\n"); //$NON-NLS-1$
						out.flush();
						// Returning closes both sockets through try-with-resources and ends the
						// thread, which lets join return.
						return;
					} else {
						out.print("200 ok\r\n"); //$NON-NLS-1$
					}
					out.flush();
				}
			} catch (Exception e) {
				// the test reads what was stored
			}
		}
	}

	@Test
	void storesATraceFileOnTheServer(@TempDir File dir) throws Exception {
		File trace = new File(dir, "trace.zip"); //$NON-NLS-1$
		Files.write(trace.toPath(), "trace data".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		OneFileServer server = new OneFileServer();
		server.start();
		FTPClient client = new FTPClient("127.0.0.1", server.control.getLocalPort()); //$NON-NLS-1$
		client.login("anonymous", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
		client.setType(FTPTransferType.BINARY);
		client.setConnectMode(FTPConnectMode.PASV);
		client.chdir("toibm/im"); //$NON-NLS-1$
		client.put(trace.getPath(), "12345.999.000.trace.zip", false); //$NON-NLS-1$
		client.quit();
		// The join waits at most five seconds. If the thread is still running, stored and commands
		// may not yet hold the upload.
		server.join(5000);
		// stored is null if the server failed, since exceptions in run are swallowed.
		assertEquals("trace data", new String(server.stored, StandardCharsets.UTF_8)); //$NON-NLS-1$
		assertTrue(server.commands.contains("TYPE I")); //$NON-NLS-1$
		assertTrue(server.commands.contains("CWD toibm/im")); //$NON-NLS-1$
		assertTrue(server.commands.contains("STOR 12345.999.000.trace.zip")); //$NON-NLS-1$
	}

	@Test
	void aRefusedLoginRaisesTheServersReplyCode() throws Exception {
		OneFileServer server = new OneFileServer();
		server.start();
		FTPClient client = new FTPClient("127.0.0.1", server.control.getLocalPort()); //$NON-NLS-1$
		FTPException e = assertThrows(FTPException.class, () -> client.login("anonymous", "wrong")); //$NON-NLS-1$ //$NON-NLS-2$
		// After the refusal the server keeps reading commands, so quit still gets its 221 and the
		// thread ends.
		assertEquals(530, e.getReplyCode());
		client.quit();
	}
}
