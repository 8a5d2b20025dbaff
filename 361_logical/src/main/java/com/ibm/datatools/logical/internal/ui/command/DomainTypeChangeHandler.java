package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.ui.command.TypeChangeHandler;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Reacts to a data type change on a typed element by detaching it from its domain.
 */
public class DomainTypeChangeHandler implements TypeChangeHandler {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.TypeChangeHandler#typeChanged
	 * (java.lang.String, org.eclipse.datatools.modelbase.sql.schema.TypedElement, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	public ICommand typeChanged(String commandLabel, TypedElement typedElement,
			DataType dataType) {
		// The DATATYPE of the COLUMN has been changed. So if the COLUMN was 
		// aliased to us from a DOMAIN we retain our own DATATYPE(inside 
		// DOMAIN) and change the datatype of the  COLUMN. So in this case 
		// we just remove the alias from the column.
		EAnnotation domainAnnotation = typedElement.getEAnnotation("ColumnDomain");
		// A column carrying the ColumnDomain annotation is tied to a domain. Deleting the
		// annotation lets the column keep its new type while the domain keeps its own.
		if(domainAnnotation != null){
			//Return the command used to delete the ColumnDomain Annotation.
			return LogicalCommandFactory.INSTANCE.createDeleteCommand(commandLabel, domainAnnotation);
		}
		
		// Null means no extra command is needed.
		return null;
	}
	
}
