/*
 * Contract returning an ICommand, labelled with proposedName, that reacts to a typed element
 * receiving a new data type.
 */
package com.ibm.datatools.core.ui.command;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public interface TypeChangeHandler {

    ICommand typeChanged(String proposedName, TypedElement typedElement, DataType newType);
}
