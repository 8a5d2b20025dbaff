/*
 * Declares an edit helper advice with no overrides, so all its behaviour is inherited.
 */
package com.ibm.datatools.diagram.internal.er.providers.editing;

import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;

public class EREditingHelperAdvice extends AbstractEditHelperAdvice {
}
