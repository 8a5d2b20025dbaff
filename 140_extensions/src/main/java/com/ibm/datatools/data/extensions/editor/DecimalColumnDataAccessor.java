/*
 * Inherits all behaviour unchanged from DefaultColumnDataAccessor, adding nothing of its own.
 */
package com.ibm.datatools.data.extensions.editor;

import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;

public class DecimalColumnDataAccessor extends DefaultColumnDataAccessor {
}
