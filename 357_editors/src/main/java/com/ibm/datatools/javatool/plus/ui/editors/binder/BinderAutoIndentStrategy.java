package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;

/**
 * The indent of options file lines: a new line takes the indent of the line before (an artifact's
 * options have no blocks to indent further).
 */
public class BinderAutoIndentStrategy extends DefaultIndentLineAutoEditStrategy {
}
