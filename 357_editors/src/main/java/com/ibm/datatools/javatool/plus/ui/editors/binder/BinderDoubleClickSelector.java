package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.DefaultTextDoubleClickStrategy;

/**
 * A double click in an options file selects the word under it, as the text framework's default
 * strategy reads words.
 */
public class BinderDoubleClickSelector extends DefaultTextDoubleClickStrategy {
}
