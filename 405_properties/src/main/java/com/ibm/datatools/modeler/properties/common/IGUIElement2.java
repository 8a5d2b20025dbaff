package com.ibm.datatools.modeler.properties.common;

/**
 * A GUI element that holds resources of its own (listeners, adapters, images) beyond its attached
 * control; the section disposes of it before disposing of the control.
 */
public interface IGUIElement2 extends IGUIElement {
	public void dispose();
}
