// Stand-in for MITI.bridges.mimb.MIRModelBridgeInterface, the entry of another company's metadata bridge engine
// (not served by any registry and not on this machine): it gives its bridge list and each bridge's options, and
// refuses every bridge run with the engine's error reply.
package MITI.bridges.mimb;

import java.io.IOException;

public class MIRModelBridgeInterface {

	private static final String HEAD = "<?xml version='1.0' encoding='UTF-8'?>"; //$NON-NLS-1$

	/** The bridges listed for import and export: identifier, display name, model file extension. */
	private static final String[][] BRIDGES = { { "OmgCwmXmi", "OMG CWM 1.x XMI 1.x", "xmi" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "W3cXmlXsd", "W3C XML Schema 1.0 (XSD)", "xsd" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** The target databases the bridge of the wizards' own models offers for its exports. */
	private static final String[] TARGETS = { "IBM DB2 UDB V9.7", "IBM DB2 UDB zSeries V9 (New-Function Mode)" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static String homeDirectory;

	/** The directory the engine and its bridges are installed in. */
	public static void setHomeDirectory(String directory) {
		homeDirectory = directory;
	}

	/**
	 * Answers an XML request in the language given: GetBridgeListRequest with the bridges, GetBridgeInformationRequest
	 * with the bridge's description and parameters (File first), any other request (RunMimbRequest) with a
	 * MimbErrorResponse, as no bridge engine is installed to run it.
	 */
	public static String execute(String request, String language, Object log, Object progress) throws IOException {
		if (request == null)
			throw new IOException("No request"); //$NON-NLS-1$
		StringBuilder reply = new StringBuilder(HEAD);
		if (request.contains("<GetBridgeListRequest")) { //$NON-NLS-1$
			reply.append("<GetBridgeListResponse>"); //$NON-NLS-1$
			for (String[] bridge : BRIDGES)
				reply.append("<Bridge bridgeIdentifier='").append(bridge[0]).append("'><DisplayName bridgeDisplayName='") //$NON-NLS-1$ //$NON-NLS-2$
						.append(escape(bridge[1])).append("'/></Bridge>"); //$NON-NLS-1$
			return reply.append("</GetBridgeListResponse>").toString(); //$NON-NLS-1$
		}
		if (request.contains("<GetBridgeInformationRequest")) { //$NON-NLS-1$
			String id = attribute(request, "bridgeIdentifier"); //$NON-NLS-1$
			String[] bridge = { id, null, null };
			for (String[] listed : BRIDGES)
				if (listed[0].equals(id))
					bridge = listed;
			reply.append("<GetBridgeInformationResponse bridgeIdentifier='").append(escape(id)).append("' description='") //$NON-NLS-1$ //$NON-NLS-2$
					.append(escape(bridge[1] == null ? "The bridge of this workbench's data models." //$NON-NLS-1$
							: bridge[1] + ": models in ." + bridge[2] + " files.")) //$NON-NLS-1$ //$NON-NLS-2$
					.append("'><BridgeParameter bridgeParameterIdentifier='File' displayName='File' type='FILENAME'>"); //$NON-NLS-1$
			for (String extension : bridge[2] == null ? new String[] { "dbm", "ldm" } : new String[] { bridge[2] }) //$NON-NLS-1$ //$NON-NLS-2$
				reply.append("<FileExtension>").append(extension).append("</FileExtension>"); //$NON-NLS-1$ //$NON-NLS-2$
			reply.append("</BridgeParameter>"); //$NON-NLS-1$
			if (bridge[2] != null)
				reply.append("<BridgeParameter bridgeParameterIdentifier='Encoding' displayName='Encoding' type='STRING'" //$NON-NLS-1$
						+ " description='The character encoding of the model file.'><DefaultValue>UTF-8</DefaultValue></BridgeParameter>"); //$NON-NLS-1$
			else {
				reply.append("<BridgeParameter bridgeParameterIdentifier='Target database' displayName='Target database'" //$NON-NLS-1$
						+ " type='ENUMERATED' description='The database the model is for.'><DefaultValue>0</DefaultValue>"); //$NON-NLS-1$
				for (int i = 0; i < TARGETS.length; i++)
					reply.append("<PossibleValue identifier='").append(i).append("'>").append(TARGETS[i]).append("</PossibleValue>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				reply.append("</BridgeParameter>"); //$NON-NLS-1$
			}
			return reply.append("</GetBridgeInformationResponse>").toString(); //$NON-NLS-1$
		}
		return reply.append("<MimbErrorResponse><Log><Message type='ERROR'>") //$NON-NLS-1$
				+ "The bridge run is refused: no metadata bridge engine is installed" //$NON-NLS-1$
				+ (homeDirectory == null ? "" : " in " + escape(homeDirectory)) //$NON-NLS-1$ //$NON-NLS-2$
				+ ".</Message></Log></MimbErrorResponse>"; //$NON-NLS-1$
	}

	/** The value of the request's attribute (quoted with ' as the wizards write them), or "". */
	private static String attribute(String request, String name) {
		int start = request.indexOf(name + "='"); //$NON-NLS-1$
		return start < 0 ? "" : request.substring(start + name.length() + 2, request.indexOf('\'', start + name.length() + 2)); //$NON-NLS-1$
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}
}
