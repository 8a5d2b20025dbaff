package com.ibm.datatools.transform.ldm.dldm.ui;

import com.ibm.xtools.transform.ui.AbstractTransformGUI;

/**
 * 
 * The user interface presented for the LDM to DLDM transform.
 */
public class LdmToDldmTransformGUI extends AbstractTransformGUI
{
}
