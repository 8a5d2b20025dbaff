// Stand-in for MITI.util.text.BridgeSpecificationLiteral of another company's metadata bridge library (not served by
// any registry): the specification of one bridge (its ID, constant name, parent bridge, display name, direction,
// tool name, flags and the descriptive texts that follow).
package MITI.util.text;

public class BridgeSpecificationLiteral {

	private final String id;
	private final String name;
	private final BridgeSpecificationLiteral parent;
	private final String displayName;
	private final String direction;
	private final String toolName;
	private final String[] details;

	public BridgeSpecificationLiteral(String id, String name, String description, BridgeSpecificationLiteral parent,
			String displayName, String direction, String toolName, boolean flag1, boolean flag2, boolean flag3,
			boolean flag4, boolean flag5, boolean flag6, boolean flag7, String... details) {
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.displayName = displayName;
		this.direction = direction;
		this.toolName = toolName;
		this.details = details;
	}

	public String toString() {
		return name;
	}
}
