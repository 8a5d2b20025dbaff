/*
 * Renders a function's returned table or returned scalar as text for the compare report, choosing
 * the path by feature name. Both paths use the passed value when it is non-null and otherwise read
 * the function's own feature. They then look up the database definition from the root of the
 * function's containment tree. Type text comes from the DDL builder of a CoreDdlGenerator when one
 * exists, otherwise from the definition's formatted name for a predefined type, or from the name
 * of a non-predefined type. Other features, or values that cannot be rendered, give null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FunctionFeatureRenderer implements IFeatureRenderer {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	@Override
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		if("returnTable".equals(feature.getName()))
			return getReturnTable(data, feature, value);
		else if("returnScalar".equals(feature.getName()))
			return getReturnScalar(data, feature, value);
		// Any feature other than returnTable or returnScalar yields null.
		return null;
	}

	/**
	 * Comma separated list of the result table columns with their types.
	 */
	private String getReturnTable(EObject data, EStructuralFeature feature,
			Object value) {
		Function function = (Function)data;
		RoutineResultTable rt = null;
		if ( value != null ) {
			rt = (RoutineResultTable)value;
		}
		else {
			rt = function.getReturnTable();
		}
		StringBuffer buf = new StringBuffer(80);
		// The definition is found only when the root is a Database; otherwise def stays null, and
		// getType can still name user-defined types but returns null for predefined ones.
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(function);
		DatabaseDefinition def = null;
		if (root instanceof Database) {
			def = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(((Database)root));
		}
		if (rt != null) {
			EList columns = rt.getColumns();
			Iterator iter = columns.iterator();
			while (iter.hasNext()) {
				Object col = iter.next();
				// Entries that are not TypedElements are skipped and contribute no text.
				if (col instanceof TypedElement) {
					// Each column renders as its name, a space, then its type; for example,
					// columns ID and NAME give "ID <type>, NAME <type>". When the type is null,
					// the name keeps its trailing space.
					buf.append(((TypedElement)col).getName()).append(" ");
                    String t = getType((TypedElement)col, def);
                    if (t != null)
                    	buf.append(t);
                    if (iter.hasNext())
                    	buf.append(", ");
				}
			}
			return buf.toString();
		}
        
		// A null result table gives null, while a table with no columns gives an empty string.
		return null;
	}

	private String getReturnScalar(EObject data, EStructuralFeature feature,
			Object value) {
		Function function = (Function)data;
		Parameter returnScalar = function.getReturnScalar();
		if ( value != null ) {
			returnScalar = (Parameter)value;
		}
		else {
			returnScalar = function.getReturnScalar();
		}
        
        StringBuffer buf = new StringBuffer(80);
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(function);
        DatabaseDefinition def = null;
        if (root instanceof Database) {
            def = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(((Database)root));
        }
        if (returnScalar != null) {
        	DataType type = returnScalar.getDataType();
        	// A predefined type needs the database definition; without one the method falls
        	// through to null.
        	if (type instanceof PredefinedDataType) {
                if (def != null) {
                    DDLGenerator ddlGenerator = def.getDDLGenerator();
                    // The DDL builder is passed the parameter itself rather than just its type,
                    // and its string is returned as soon as a builder exists; only otherwise is
                    // the definition's formatted predefined type name used.
                    if(ddlGenerator instanceof CoreDdlGenerator){
                    	DdlBuilder ddlBuilder =((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
                    	if(ddlBuilder != null){
                    		buf.append(ddlBuilder.getObjectDataTypeString(returnScalar));
                    		return buf.toString();
                    	}
                    }
                    buf.append(def.getPredefinedDataTypeFormattedName((PredefinedDataType)type));
                    return buf.toString();
                }
            }
            else if (type != null) {
            	// A type that is not predefined renders by its name alone.
            	return type.getName();
            }
        }
		return null;
	}

    /**
     * Resolves a typed element's type text. A contained predefined type goes through the DDL
     * builder or the definition, in the same order as getReturnScalar. When there is no contained
     * type, the referenced user-defined type's name is used. A contained type that is not
     * predefined, or a predefined one with no definition, yields null.
     */
    private String getType(TypedElement data, DatabaseDefinition def) {
        SQLDataType containedType = data.getContainedType();
        if (containedType != null) {
            if (containedType instanceof PredefinedDataType) {
                if (def != null) {
                    DDLGenerator ddlGenerator = def.getDDLGenerator();
                    if(ddlGenerator instanceof CoreDdlGenerator){
                    	DdlBuilder ddlBuilder =((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
                    	if(ddlBuilder != null){
                    		return ddlBuilder.getObjectDataTypeString(data);
                    	}
                    }
                    return def.getPredefinedDataTypeFormattedName((PredefinedDataType)containedType);
                }
            }
        }
        else {
            UserDefinedType referencedType = data.getReferencedType();
            if(referencedType != null ) {
                return referencedType.getName();
            }
        }
        return null;
    }

}
