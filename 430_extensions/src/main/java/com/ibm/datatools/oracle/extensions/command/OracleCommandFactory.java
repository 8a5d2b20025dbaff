/*
 * Builds the command that adds a new array data type to a schema. createAddArrayDataType creates
 * the array and element objects through the database definition's factory. It gives the element an
 * INTEGER type and names the array with the first free numbered name, then wraps it in an
 * AddCommand on the schema's user-defined types. createUniqueName finds the smallest positive
 * number not already used as a suffix of the base name.
 */
package com.ibm.datatools.oracle.extensions.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.ENamedElement;

public class OracleCommandFactory{

	/**
	 * One shared instance, used by OracleCommandFactoryProvider.
	 */
	public static final OracleCommandFactory INSTATNCE = new OracleCommandFactory();

	public IDataToolsCommand createAddArrayDataType(String label, Schema schema){
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();		
		ArrayDataType arrayType = (ArrayDataType) factory.create(SQLDataTypesPackage.eINSTANCE.getArrayDataType());
		ElementType eleType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());
		
        // set a default data type
        PredefinedDataType pDT = def.getPredefinedDataType("INTEGER");
        eleType.setDataType(pDT);
        arrayType.setElementType(eleType);
        
        // create a new unique name
        String name = createUniqueName(schema.getUserDefinedTypes(), ResourceLoader.UI_COMMAND_ARRAYTYPE);
		arrayType.setName(name);
		
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), arrayType);
	}
	
	public String createUniqueName(Collection existed, String baseName) {
        int i;
		int baseLength = baseName.length();
		int size = existed.size();
		// flags[k] records whether suffix k+1 is taken. size shrinks for each name that cannot
		// claim a slot, so the final scan only covers plausible suffixes.
		boolean[] flags = new boolean[size];

		String postfix;
		for (Iterator it = existed.iterator(); it.hasNext();)
		{
			ENamedElement object = (ENamedElement)it.next();
			String name = object.getName();
			// Make sure name is not null before using it
			if (name == null || !name.toUpperCase().startsWith(baseName.toUpperCase())){
                size--;
                continue;
            }

            postfix = name.substring(baseLength);
            try {
                int value = Integer.parseInt(postfix);
                // Suffixes of zero or less, or above the current size, are dropped and also shrink
                // size.
                if (value <= 0 || value > size) {
                    size--;
                    continue;
                }
                flags[value - 1] = true;
            }
            catch (NumberFormatException ex) {
                size--;
            }
        }

        // With base "T" and names T1, T3, X in that order: T1 sets flags[0], T3 sets flags[2], and
        // X drops size to 2. The scan stops at i=1, so the result is T2. If every slot is taken, i
        // ends at size and the result is size+1.
        for (i = 0; i < size; i++) {
			if (flags[i] != true) {
                break;
            }
        }
        return baseName + Integer.toString(i + 1);
    }
}
