/*
 * Runs a DSWebServerStub seeded from a Properties map of users, databases and groups, and gives
 * tests its port and base URL. close stops it, so an instance fits try-with-resources or per-test
 * set-up and tear-down. dshome writes a server home that points the client at this server. output
 * captures what a job prints by swapping System.out and System.err for the length of the call.
 */
package com.ibm.datatools.dsweb.client;

import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import stub.dsweb.server.DSWebServerStub;

/** Test fixture: the web console stand-in on 127.0.0.1 with one admin, two databases and a group. */
public class StandIn implements AutoCloseable {

	public static final String ADMIN = "admin";
	public static final String PASSWORD = "adminpw1";

	public final DSWebServerStub server;
	public final int port;
	public final String url;

	public StandIn() throws Exception {
		Properties state = new Properties();
		// Keys follow the stub's scheme: user.NAME holds a password, db.NAME.field a database
		// attribute, and group.NAME a comma list of database names. SALES therefore has no host or
		// port.
		state.setProperty("user." + ADMIN, PASSWORD);
		state.setProperty("db.SAMPLE.databaseName", "SAMPLE");
		state.setProperty("db.SAMPLE.host", "dbhost");
		state.setProperty("db.SAMPLE.port", "50000");
		state.setProperty("db.SALES.databaseName", "SALES");
		state.setProperty("group.Production", "SAMPLE,SALES");
		server = new DSWebServerStub(state);
		// Port 0 lets the stub bind any free port; start returns the bound port, which port and
		// url then carry.
		port = server.start(0);
		url = "http://127.0.0.1:" + port;
	}

	/** A server home whose Config/dswebserver.properties points at the stand-in with the admin's encrypted password. */
	public File dshome(File dir) throws Exception {
		File config = new File(dir, "Config");
		config.mkdirs();
		Properties props = new Properties();
		props.setProperty("host", "127.0.0.1");
		props.setProperty("port", String.valueOf(port));
		props.setProperty("admin.user", ADMIN);
		// Stored in CryptUtils' encrypted form. DSWebClientTest logs in with this home, so the
		// value must be readable by the client.
		props.setProperty("dsweb.customauth.password", CryptUtils.encryptString(PASSWORD));
		try (FileOutputStream out = new FileOutputStream(new File(config, "dswebserver.properties"))) {
			props.store(out, null);
		}
		return dir;
	}

	public interface Job {
		void run() throws Exception;
	}

	/** What job prints on System.out (index 0) and System.err (index 1). */
	public static String[] output(Job job) throws Exception {
		// The original streams are kept so they can be put back afterwards.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream outBuf = new ByteArrayOutputStream(), errBuf = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(outBuf, true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(errBuf, true, StandardCharsets.UTF_8));
		try {
			job.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Decoded with the same UTF-8 the PrintStreams encode with.
		return new String[] { outBuf.toString(StandardCharsets.UTF_8), errBuf.toString(StandardCharsets.UTF_8) };
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}
