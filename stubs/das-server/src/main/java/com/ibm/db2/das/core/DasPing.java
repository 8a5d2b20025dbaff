// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// asks the administration server of a host whether it answers, and on which operating system it runs.
package com.ibm.db2.das.core;

import java.io.IOException;
import java.util.Locale;

import stub.das.server.AdministrationServerStub;

public class DasPing {

	private final String hostName;

	private boolean answered;

	/**
	 * @param option the request options; the stand-in server knows none but 0
	 */
	public DasPing(String hostName, byte option) throws DasIllegalArgumentException {
		if (hostName == null) {
			throw new DasIllegalArgumentException("No host name"); //$NON-NLS-1$
		}
		this.hostName = hostName;
	}

	/**
	 * @throws DasIllegalStateException when no administration server answers on the host
	 */
	public void run() throws DasIllegalStateException {
		try {
			AdministrationServerStub.attach(hostName, null, null);
		} catch (IOException e) {
			throw new DasIllegalStateException(e.getMessage(), e);
		}
		answered = true;
	}

	/**
	 * The platform code (SQLZ_PLATFORM_...) of the server's operating system; the stand-in server runs on this
	 * machine, so it is this machine's.
	 *
	 * @throws DasIllegalStateException when the server has not answered a ping
	 */
	public short getDasOSType() throws DasIllegalStateException {
		if (!answered) {
			throw new DasIllegalStateException("The administration server of " + hostName + " has not answered"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT); //$NON-NLS-1$ //$NON-NLS-2$
		String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT); //$NON-NLS-1$ //$NON-NLS-2$
		boolean wide = arch.contains("64"); //$NON-NLS-1$
		if (os.startsWith("windows")) { //$NON-NLS-1$
			return (short) (wide ? 23 : 5);
		}
		if (os.startsWith("linux")) { //$NON-NLS-1$
			if (arch.equals("amd64") || arch.equals("x86_64")) { //$NON-NLS-1$ //$NON-NLS-2$
				return 30;
			}
			if (arch.startsWith("ppc")) { //$NON-NLS-1$
				return (short) (wide ? 28 : 27);
			}
			if (arch.equals("s390x")) { //$NON-NLS-1$
				return 25;
			}
			if (arch.equals("s390")) { //$NON-NLS-1$
				return 24;
			}
			if (arch.equals("ia64")) { //$NON-NLS-1$
				return 26;
			}
			return 18;
		}
		if (os.startsWith("aix")) { //$NON-NLS-1$
			return (short) (wide ? 20 : 4);
		}
		if (os.startsWith("sunos") || os.startsWith("solaris")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (arch.contains("86")) { //$NON-NLS-1$
				return (short) (wide ? 34 : 33);
			}
			return (short) (wide ? 21 : 7);
		}
		if (os.startsWith("hp-ux")) { //$NON-NLS-1$
			if (arch.startsWith("ia64")) { //$NON-NLS-1$
				return (short) (wide ? 32 : 31);
			}
			return (short) (wide ? 22 : 6);
		}
		if (os.startsWith("mac")) { //$NON-NLS-1$
			return 14;
		}
		return 0;
	}
}
