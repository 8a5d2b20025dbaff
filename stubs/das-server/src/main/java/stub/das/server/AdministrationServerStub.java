// Stands in for the database administration server (DAS), which can't be had here. The server of this machine runs a
// request's command line on this machine (through /bin/sh, or cmd.exe on Windows), as a DAS runs commands on its own
// host; a server on any other machine can't be reached and refuses.
package stub.das.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;

public class AdministrationServerStub {

	/** What a command line gave back. */
	public static class Reply {
		public final int returnCode;
		public final String output;

		Reply(int returnCode, String output) {
			this.returnCode = returnCode;
			this.output = output;
		}
	}

	private final String hostName;

	private AdministrationServerStub(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * The administration server of the host.
	 *
	 * @throws IOException when the host is not this machine: no administration server answers there
	 */
	public static AdministrationServerStub attach(String hostName, String userName, String password) throws IOException {
		InetAddress address = InetAddress.getByName(hostName == null || hostName.isEmpty() ? "localhost" : hostName); //$NON-NLS-1$
		if (!address.isLoopbackAddress() && NetworkInterface.getByInetAddress(address) == null) {
			throw new IOException("No database administration server answers on " + hostName); //$NON-NLS-1$
		}
		return new AdministrationServerStub(hostName);
	}

	/**
	 * Runs a command line on the server's machine and gives back its return code and output (standard output, then
	 * standard error).
	 */
	public Reply run(String commandLine) throws IOException {
		boolean windows = System.getProperty("os.name", "").toLowerCase().startsWith("win"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ProcessBuilder builder = windows ? new ProcessBuilder("cmd.exe", "/c", commandLine) : new ProcessBuilder("/bin/sh", "-c", commandLine); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		builder.redirectErrorStream(true);
		Process process = builder.start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			in.transferTo(output);
		}
		try {
			return new Reply(process.waitFor(), output.toString());
		} catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while running on " + hostName, e); //$NON-NLS-1$
		}
	}
}
