// Stand-in for MITI.bridges.mimb.MIRModelBridgeInterface, the entry of another company's metadata bridge engine
// (not served by any registry and not on this machine): every XML request gets the engine's error reply.
package MITI.bridges.mimb;

import java.io.IOException;

public class MIRModelBridgeInterface {

	private static String homeDirectory;

	/** The directory the engine and its bridges are installed in. */
	public static void setHomeDirectory(String directory) {
		homeDirectory = directory;
	}

	/**
	 * Answers an XML request (GetBridgeListRequest, GetBridgeInformationRequest, RunMimbRequest)
	 * in the language given: here always a MimbErrorResponse, as no bridge engine is installed.
	 */
	public static String execute(String request, String language, Object log, Object progress) throws IOException {
		if (request == null)
			throw new IOException("No request"); //$NON-NLS-1$
		return "<?xml version='1.0' encoding='UTF-8'?><MimbErrorResponse><Log><Message type='ERROR'>" //$NON-NLS-1$
				+ "No metadata bridge engine is installed" //$NON-NLS-1$
				+ (homeDirectory == null ? "" : " in " + escape(homeDirectory)) //$NON-NLS-1$ //$NON-NLS-2$
				+ ".</Message></Log></MimbErrorResponse>"; //$NON-NLS-1$
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
