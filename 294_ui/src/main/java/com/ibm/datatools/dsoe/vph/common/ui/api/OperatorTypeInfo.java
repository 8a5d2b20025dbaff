package com.ibm.datatools.dsoe.vph.common.ui.api;

/**
 * A join operator a vendor's plan hint graph offers (IVPHUIAdaptor.getSupportedOperatorNodeType):
 * the name shown in the popup menu, the operator value set on the node, its tooltip.
 */
public class OperatorTypeInfo {

	private String name;
	private String value;
	private String tooltip;

	public OperatorTypeInfo(String name, String value, String tooltip) {
		this.name = name;
		this.value = value;
		this.tooltip = tooltip;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getTooltip() {
		return tooltip;
	}
}
