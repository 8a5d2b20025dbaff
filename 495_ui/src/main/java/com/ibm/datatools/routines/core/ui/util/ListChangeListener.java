package com.ibm.datatools.routines.core.ui.util;

import javax.swing.event.ListDataEvent;

/**
 * Told when a list of a routine widget changes (entries added, removed or changed), as the Java
 * path chooser tells its jar list's listeners.
 */
public interface ListChangeListener {

	void listChanged(ListDataEvent event);
}
