package com.ibm.datatools.transform.ldm.xsd.ui;

import com.ibm.xtools.transform.ui.AbstractTransformGUI;

/**
 *Configure the GUI 
 * 
 */
public class LdmToXsdTransformGUI extends AbstractTransformGUI {
}
