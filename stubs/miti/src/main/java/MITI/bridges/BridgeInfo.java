// Stand-in for MITI.bridges.BridgeInfo of another company's metadata bridge library (not served by any registry):
// the facts of one bridge, as its callers hold them.
package MITI.bridges;

public class BridgeInfo {

	private final String identifier;
	private final String displayName;

	public BridgeInfo(String identifier, String displayName) {
		this.identifier = identifier;
		this.displayName = displayName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getDisplayName() {
		return displayName;
	}
}
