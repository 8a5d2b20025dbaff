/*
 * XPath function that describes the data type of a single column node. It returns, for example,
 * "MyDomain [INTEGER]" when the column is tied to a logical domain, and just the formatted type
 * name otherwise. evaluate validates the argument. runQuery then finds the domain through a
 * ColumnDomain annotation and gets the type name from the column's database definition. The class
 * keeps its own copy of the one-node argument check instead of extending AbstractFunction.
 */
package com.ibm.datatools.publish.core.functions;

import com.ibm.ccl.oda.emf.internal.l10n.Messages;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathFunction;
import org.eclipse.jet.xpath.XPathRuntimeException;

public class GetDataTypeDetails implements XPathFunction{
	private String info_type;
	
    public Object evaluate(List arguments) {		
		NodeSet set = validateFirstArgument(arguments);				
		Object answer = runQuery(set);
		return answer;
	}
	
	private String runQuery(NodeSet set) {
		String answer = "";
		Object domain = null;		
		Column column = null;
		try {
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof org.eclipse.datatools.modelbase.sql.tables.Column) {
					column = (Column) obj;
					domain = getValue(column);
					if (domain != null) {
						// The trailing space separates the domain name from the bracketed type
						// that may follow, so "MyDomain " becomes "MyDomain [INTEGER]".
						answer = ((Domain) domain).getName() + " ";
					}				
					
					DataType dataType = column.getDataType();
					if (dataType instanceof PredefinedDataType) {
						// The definition is found by walking from column to table to schema to
						// database; a column with no schema fails here and falls through to the
						// catch below.
						DatabaseDefinition dbDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().
							getDefinition(column.getTable().getSchema().getDatabase());
						// An empty answer means no domain was found, so the type name stands
						// alone; either way the loop stops at the first column with a predefined
						// type.
						if (answer.equals("")){
							answer = dbDefinition.getPredefinedDataTypeFormattedName((PredefinedDataType)dataType);
							break;
						} else {
							answer += "[" + dbDefinition.getPredefinedDataTypeFormattedName((PredefinedDataType)dataType) + "]";
							break;
						}							
					}					
				}  
			}

		} catch (Exception e) {
			// Any failure is printed, and whatever answer was built so far, possibly only the
			// domain name and a space, is returned.
			e.printStackTrace();
		}
		
		return answer;
	}
	

	
	private NodeSet validateFirstArgument(List arguments) {
		NodeSet nodes = null;
		Object arg = arguments.get(0);
		if (arg instanceof NodeSet) {
			nodes = (NodeSet) arg;
			int i = 0;
			i = nodes.size();
			if (i == 0 || i > 1){
				throw new XPathRuntimeException(Messages.context_invalid);
			}
			arg = arguments.get(0);
			if (arg instanceof String) {
				info_type = (String)arg;
			}
		} else {
            throw new XPathRuntimeException(Messages.context_invalid);
        }
		return nodes;
	 }
	
	/**
	 * The element must be a Column, or the cast throws. The name stored under the DomainName
	 * detail is resolved through LogicalUIPlugin, and null comes back when the column has no
	 * ColumnDomain annotation.
	 */
	public Object getValue(Object element) {
		EAnnotation domainAnnotation = getDomainAnnotation((Column)element);
		if (domainAnnotation != null) {
			String domainURI = (String) domainAnnotation.getDetails().get("DomainName"); //$NON-NLS-1$
			LogicalUIPlugin ui = com.ibm.datatools.logical.ui.LogicalUIPlugin.getDefault();			
			return ui.getDomain(domainURI);
		}
		return null;
	}
	
	/**
	 * Returns the first annotation, in list order, whose source is exactly "ColumnDomain".
	 */
	private EAnnotation getDomainAnnotation(Column column) {

		Iterator annotationListIterator = column.getEAnnotations().iterator();
		while (annotationListIterator.hasNext()) {
			EAnnotation annotation = (EAnnotation) annotationListIterator.next();
			if (annotation.getSource().equals("ColumnDomain")){
				return annotation;
			} 
		} 
		return null;
	}

}
