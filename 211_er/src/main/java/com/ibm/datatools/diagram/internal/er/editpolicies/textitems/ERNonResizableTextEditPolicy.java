package com.ibm.datatools.diagram.internal.er.editpolicies.textitems;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * The selection and drag policy of an item of a list compartment (a column, key, index or
 * trigger): it is selected and moved within its list, never resized.
 */
public class ERNonResizableTextEditPolicy extends NonResizableEditPolicy {
}
