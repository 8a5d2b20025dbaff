// Stand-in for MITI.util.text.BridgeSpecificationLiteral of another company's metadata bridge library (not served by
// any registry): the specification of one bridge, known by its constant name (its ID, parent bridge, display name,
// direction, tool name, flags and descriptive texts are taken as given; nothing here reads them).
package MITI.util.text;

public class BridgeSpecificationLiteral {

	private final String name;

	public BridgeSpecificationLiteral(String id, String name, String description, BridgeSpecificationLiteral parent,
			String displayName, String direction, String toolName, boolean flag1, boolean flag2, boolean flag3,
			boolean flag4, boolean flag5, boolean flag6, boolean flag7, String... details) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
