package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

/**
 * A page of a task assistant whose object may be other than a model object (a connection profile,
 * an instance, a database not yet created): the page is also told of such an object.
 */
public abstract class AbstractTAGUIElement extends AbstractGUIElement {

	/** The task's object changed (any object); the page shows it again. */
	public abstract void update(Object obj, boolean readOnly);
}
