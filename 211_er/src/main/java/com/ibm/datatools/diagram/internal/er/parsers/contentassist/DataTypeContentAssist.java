/*
 * Proposes predefined data type names for a column. The constructor finds the column's database
 * through its table and schema, then loads that database definition's predefined types into the
 * inherited dataTypes list. When assist runs, the base class finds the prefix before the cursor,
 * calls buildMatchingElements, sorts the matches with getComparator, and passes them to
 * buildCompletionProposals. Each proposal replaces the prefix with a type's first name.
 */
package com.ibm.datatools.diagram.internal.er.parsers.contentassist;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public class DataTypeContentAssist extends AbstractDataTypeContentAssist {

	/**
	 * Set once in initializeDataTypes and reused by getDataType, so lookups use the same
	 * definition the proposals came from.
	 */
	private Database database;
	
	protected Comparator getComparator() {
		return new Comparator() {
			public int compare(Object o1, Object o2) {
				// Order by the first name of each predefined data type
				PredefinedDataTypeDefinition e1 = (PredefinedDataTypeDefinition) o1;
				PredefinedDataTypeDefinition e2 = (PredefinedDataTypeDefinition) o2;
				
				// Only the first entry of each type's name list is used, here and for matching and
				// display.
				String name1 = (String) e1.getName().get(0);
				String name2 = (String) e2.getName().get(0);
				return name1.compareTo(name2);
			}
		};
	}
	
	protected void initializeDataTypes(Column column) {
		// Requires the column to belong to a table that has a schema.
		database = ModelHelper.getDatabase(column.getTable().getSchema());
		Iterator iter = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry()
			.getDefinition(database).getPredefinedDataTypes();
		while (iter.hasNext())
			dataTypes.add(iter.next());
	}
	
	public DataTypeContentAssist(Column column, String[] delimiters) {
		// The delimiters must be stored first, then the type list is filled.
		super(delimiters);
		initializeDataTypes(column);
	}

	/**
	 * Looks a type up by name in the same database definition that supplied the proposals.
	 */
	public DataType getDataType(String name) {
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry()
			.getDefinition(database).getPredefinedDataType(name);
	}
    
    /**
     * Collects the predefined data types whose first name starts with the prefix.
     * 
     * @param prefix current string before the cursor
     * @param matchingElements set filled with the matching PredefinedDataTypeDefinition objects
     */
	protected void buildMatchingElements(String prefix, Set matchingElements) {
		// An empty prefix, as when the cursor sits right after the activation character and
		// whitespace, matches every type.
		if (prefix.equals(BLANK)) {
			matchingElements.addAll(dataTypes);
		} else {
			Iterator iterator = dataTypes.iterator();
			while (iterator.hasNext()) {
				PredefinedDataTypeDefinition current = (PredefinedDataTypeDefinition) iterator.next();
				// The match is case-sensitive. For example, "VAR" matches "VARCHAR" but "var" does
				// not.
				if (((String)current.getName().get(0)).startsWith(prefix))
					matchingElements.add(current);
			}
		}	
	}

	protected ICompletionProposal[] buildCompletionProposals(
			String input, int offset, List matchingElements, String prefix) {
		ICompletionProposal[] result = 
			new ICompletionProposal[matchingElements.size()];
		int j = 0;
		Iterator i = matchingElements.iterator();
		while (i.hasNext()) {
			PredefinedDataTypeDefinition type = (PredefinedDataTypeDefinition) i.next();
			String displayString = (String)type.getName().get(0);
			String replacementString = displayString;
			// Replacement starts where the prefix starts. For example, with input "id : VARC" and
			// offset 9, the prefix "VARC" gives start 5. The length runs to the next delimiter,
			// excluding whitespace before it, or to the end of the input.
			int replacementLength = getReplacementLength(input, offset-prefix.length());
			
			StringBuffer boldReplacement = new StringBuffer(replacementString);
			boldReplacement.insert(0, "<b>"); //$NON-NLS-1$
			boldReplacement.append("</b>");  //$NON-NLS-1$

			// The cursor is placed just after the inserted type name.
			result[j++] = new CompletionProposal(
					replacementString, offset - prefix.length(),
					replacementLength,
					replacementString.length());
		}
		// One proposal per match; no matches gives an empty array.
		return result;
	}

}
