/*
 * Holds one parameter record as seven strings, set either one by one or from a positional array
 * and read back through package-level getters; compareTo orders records by parameter name and
 * print writes a partial dump to standard output.
 */
package com.ibm.datatools.dsoe.vph.zos;

class GFZParm {
	
	private String internal_field_name; 
	private String macro_name;  
	private String parameter_name;   
	private String install_panel_name;   
	private String install_panel_field_number;   
	private String install_panel_field_name;   
	private String value; 
	
	GFZParm(String internal_field_name, String macro_name, String parameter_name, String install_panel_name, String install_panel_field_number,
	String install_panel_field_name, String value){
		this.internal_field_name=internal_field_name; 
		this.macro_name=macro_name;  
		this.parameter_name=parameter_name;   
		this.install_panel_name=install_panel_name;   
		this.install_panel_field_number=install_panel_field_number;   
		this.install_panel_field_name=install_panel_field_name;   
		this.value=value;   
	}
	
	/**
	 * Expects at least seven entries in constructor order; a shorter array throws
	 * ArrayIndexOutOfBoundsException, and extra entries are ignored.
	 */
	GFZParm(String [] param){
		internal_field_name=param[0]; 
		macro_name=param[1];  
		parameter_name=param[2];   
		install_panel_name=param[3];   
		install_panel_field_number=param[4];   
		install_panel_field_name=param[5];   
		value=param[6];
	}
	
	public int compareTo(Object o){
		// Another type throws ClassCastException here, and a null parameter name on either record
		// throws NullPointerException.
		GFZParm e=(GFZParm)o;
		return parameter_name.compareTo(e.parameter_name);
	}
	
	String getFieldName(){
		return internal_field_name;
	}

	String getMacroName(){
		return macro_name;
	}

	String getParamName(){
		return parameter_name;
	}

	String getPanelName(){
		return install_panel_name;
	}
	
	String getPanelFieldNum(){
		return install_panel_field_number;
	}

	String getPanelFieldName(){
		return install_panel_field_name;
	}

	String getValue(){
		return value;
	}

	/**
	 * Only four of the seven fields are printed.
	 */
	void print(){
		System.out.println("**********************************************");
		System.out.println("getFieldName():"+getFieldName());
		System.out.println("getParamName():"+getParamName());
		System.out.println("getPanelFieldName():"+getPanelFieldName());
		System.out.println("getValue():"+getValue());
	}

}
