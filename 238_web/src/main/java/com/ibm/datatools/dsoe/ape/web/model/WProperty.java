package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): a node or explain option property as the browser shows it, its
 * localized name and value, alignment, place, group and tooltip (util.Utility.convert makes one from an
 * adaptor's AtomicProperty).
 */
public class WProperty implements IJSONable, Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField
	private String name = "";
	@JSONField
	private String value = "";
	@JSONField
	private String alignment = "";
	@JSONField
	private int index = 0;
	@JSONField
	private String group = "";
	@JSONField
	private String tooltip = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getTooltip() {
		return tooltip;
	}

	/** The attribute's explanation shown over its name (handlers.AttributeTooltipMessages). */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
}
