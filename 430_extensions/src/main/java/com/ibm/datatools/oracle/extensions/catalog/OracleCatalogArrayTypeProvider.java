/*
 * Loads one Oracle VARRAY type from the data dictionary and builds it as a model array type.
 * loadCollectionType picks the DBA, ALL or USER collection view from the database's catalog type
 * and runs a parameterised query for one type name. It passes each VARYING ARRAY row to
 * constructArrayDataType. constructArrayDataType resolves the element type either as a predefined
 * type with length, precision and scale, or as a user-defined type. A user-defined element type
 * found by name in its owning schema is reused; otherwise a new one is created with that name and
 * schema.
 */
package com.ibm.datatools.oracle.extensions.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.catalog.OracleCatalogStructuredUserDefinedType;
import com.ibm.datatools.oracle.catalog.OracleTypeProvider;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleArrayDataType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * @see org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType
 *
 */
public class OracleCatalogArrayTypeProvider implements OracleTypeProvider {

    public DataType loadCollectionType(String typeName, Schema schema, String filterStr, Connection connection) throws SQLException {

        OracleCatalogArrayDataType type = null;
        String query = " SELECT COLL_TYPE, UPPER_BOUND, ELEM_TYPE_OWNER, ELEM_TYPE_NAME, LENGTH, PRECISION, SCALE";
        // owner is bound only for the DBA and ALL catalog views
        String owner = null;

        Database db = ModelHelper.getDatabase(schema);
        // Catalog type 2 reads DBA_COLL_TYPES and 1 reads ALL_COLL_TYPES, and both also filter by
        // owner. Any other value reads USER_COLL_TYPES, which has no owner condition.
        switch (((OracleCatalogDatabase)db).getCatalogType()) {
        case 2:
            query += " FROM DBA_COLL_TYPES WHERE OWNER=?";
            query += " AND TYPE_NAME=?";
            owner = OracleUtil.getIdentifier(schema.getName());
            break;
        case 1:
            query += " FROM ALL_COLL_TYPES WHERE OWNER=?";
            query += " AND TYPE_NAME=?";
            owner = OracleUtil.getIdentifier(schema.getName());
            break;

        default:
            // WHERE 1=1 lets the USER branch share the same "AND TYPE_NAME=?" tail as the other
            // branches.
            query += " FROM USER_COLL_TYPES WHERE 1=1";
            query += " AND TYPE_NAME=?";
            break;
        }
        
        // The filter is appended verbatim after the TYPE_NAME condition, so it must bring its own
        // connector such as AND; null or empty adds nothing.
        if(filterStr != null && !"".equals(filterStr)) query += filterStr;
        
        PreparedStatement statement = connection.prepareStatement(query);
        try {
        // Parameter positions shift with the branch: DBA or ALL bind owner at 1 and the type name
        // at 2, while USER binds the type name at 1.
        int index = 1;
        if (owner != null) statement.setString(index++, owner);
        statement.setString(index, typeName);
        ResultSet resultSet = statement.executeQuery();
        try {
        // Rows whose COLL_TYPE is anything other than VARYING ARRAY are skipped, so the method
        // returns null when no varray row matches. Each matching row replaces type, so the last
        // such row wins.
        while ( resultSet.next() ) {
            String collType = resultSet.getString("COLL_TYPE");
            if("VARYING ARRAY".equals(collType)){
                // JDBC getInt returns 0 for SQL NULL, so a null bound, length, precision or scale
                // arrives as 0.
                int upperBound = resultSet.getInt("UPPER_BOUND");
                String elemTypeOwner = resultSet.getString("ELEM_TYPE_OWNER");
                String elemTypeName = resultSet.getString("ELEM_TYPE_NAME");
                int elemLen = resultSet.getInt("LENGTH");
                int elemPrec = resultSet.getInt("PRECISION");
                int elemScale = resultSet.getInt("SCALE");
                // The cast holds because constructArrayDataType always instantiates
                // OracleCatalogArrayDataType.
                type = (OracleCatalogArrayDataType) constructArrayDataType(schema, elemTypeName, elemLen, elemPrec, elemScale, elemTypeOwner,upperBound);
            }
        }
        } finally {
        // These closes run on normal completion and when an SQLException is thrown above.
        resultSet.close();
        }
        } finally {
        statement.close();
        }
        
        return type;
    }

    private OracleArrayDataType constructArrayDataType(Schema schema, String baseTypeName, int length, int precision, int scale, String baseTypeOwner, int cardinality) {
        OracleArrayDataType arrayType = new OracleCatalogArrayDataType();
        // The database definition supplies both the element factory and the predefined type lookup
        // used below.
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        ElementType elmentType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());

        //set SQL Predefined Data Type
        PredefinedDataTypeDefinition sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(baseTypeName);
        // A name the definition does not recognise as predefined is treated as a user-defined type
        // owned by ELEM_TYPE_OWNER.
        if(sourceTypeDefinition != null){
            PredefinedDataType sourceType = databaseDefinition.getPredefinedDataType(sourceTypeDefinition);
            // Length takes precedence: a type that supports length gets LENGTH and the PRECISION
            // column is ignored. Scale is applied on its own, so a type with precision and scale
            // but no length gets both.
            if (sourceTypeDefinition.isLengthSupported()) {
                EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("length");
                // eSet sets the feature reflectively by name on the model object.
                sourceType.eSet(feature, new Integer(length));
            } else if (sourceTypeDefinition.isPrecisionSupported()) {
                EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("precision");
                sourceType.eSet(feature, new Integer(precision));
            }
            if (sourceTypeDefinition.isScaleSupported()) {
                EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("scale");
                sourceType.eSet(feature, new Integer(scale));
            }
            elmentType.setDataType(sourceType);
        }else{
            //UDT Type
            DataType sourceType = getUserDefinedType(schema,baseTypeOwner, baseTypeName);
            elmentType.setDataType(sourceType);
        }

        arrayType.setElementType(elmentType);
        // UPPER_BOUND becomes the array's maximum cardinality, so a bound of 10 gives
        // maxCardinality 10.
        arrayType.setMaxCardinality(cardinality);

        return arrayType;
    }

    /**
     * Finds or creates a UserDefinedType with the specified name.
     * @param currentSchema - the schema used to resolve the owning schema
     * @param schemaName - the name of the schema owning the UDT
     * @param userDefinedTypeName - the name of the UDT to find or create
     * @return a UDT with the specified name, either pre-existing or newly created
     */
    private static UserDefinedType getUserDefinedType(final Schema currentSchema, String schemaName, final String userDefinedTypeName) {
        // The owning schema is resolved from the current schema and the owner name.
        final Schema schema = OracleCatalogSchema.getSchema(currentSchema, schemaName);
        Iterator it = schema.getUserDefinedTypes().iterator();
        while (it.hasNext()) {
            UserDefinedType userDefinedType = (UserDefinedType) it.next();            
            // Names are compared exactly and case-sensitively, and the first match is returned.
            if (userDefinedType.getName().equals(userDefinedTypeName)) {
                return userDefinedType;
            }
        }

        // Only the name and schema are set on the new type; none of its attributes are loaded
        // here.
        UserDefinedType newUserDefinedType = new OracleCatalogStructuredUserDefinedType();
        newUserDefinedType.setName(userDefinedTypeName);
        newUserDefinedType.setSchema(schema);
        return newUserDefinedType;
    }
}
