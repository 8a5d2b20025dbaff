/*
 * A plain mutable holder for an AQT's schema, name and definition text, with a readable dump in
 * toString.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

public class VirtualAQT {
	
	private String schema;

	private String name;
	
	private String aqtDefinition;

	public String getSchema() {
		return this.schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAqtDefinition() {
		return this.aqtDefinition;
	}

	public void setAqtDefinition(String aqtDefinition) {
		this.aqtDefinition = aqtDefinition;
	}
	
	@Override
	public String toString(){
		StringBuffer sf = new StringBuffer();
		sf.append("Name:" + this.schema + "." + this.name + "\n");
		sf.append("Definition:" + this.aqtDefinition + "\n");
		return sf.toString();
	}
}
