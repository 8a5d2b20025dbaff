package com.ibm.datatools.dsoe.wcc.util;

/**
 * This class records zParm data
 *
 */

public class ZPARM {

    /** zPARM's field name */
    private String internal_field_name;

    /** Macro name */
    private String macro_name;

    /** zParm parameter name */
    private String parameter_name;

    /** The install panel that this parameter belongs to */
    private String install_panel_name;

    /** The field number in the install panel */
    private String install_panel_field_number;

    /** The field name of this parameter in the install panel */
    private String install_panel_field_name;

    /** zPARM's value */
    private String value;

    /**
     * param needs at least seven entries, in DSNWZP field order. Entries past index 6 are ignored,
     * and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    ZPARM(String[] param) {
        internal_field_name = param[0];
        macro_name = param[1];
        parameter_name = param[2];
        install_panel_name = param[3];
        install_panel_field_number = param[4];
        install_panel_field_name = param[5];
        value = param[6];
    }

    String getFieldName() {
        return internal_field_name;
    }

    String getMacroName() {
        return macro_name;
    }

    /**
     * This value is the key under which ZPARMViewer stores the entry.
     */
    String getParamName() {
        return parameter_name;
    }

    String getPanelName() {
        return install_panel_name;
    }

    String getPanelFieldNum() {
        return install_panel_field_number;
    }

    String getPanelFieldName() {
        return install_panel_field_name;
    }

    public String getValue() {
        return value;
    }
}
