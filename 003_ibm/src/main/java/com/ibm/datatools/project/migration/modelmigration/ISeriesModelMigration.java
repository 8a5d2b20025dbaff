/*
 * Adapts the DB2 migration to iSeries: character sets are created as iSeries character sets,
 * character string types carry their CCSID over into that character set, and routine reparsing
 * uses the iSeries SQL parser. Only these hooks change; the rest of the DB2 conversion is
 * inherited as is.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.parsers.sql.routines.db2.iseries.util.RoutineSourceEditUtilISeries;
import com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject;
import com.ibm.etools.rdbschema.DB2AS400CharacterStringType;
import com.ibm.etools.rdbschema.DB2AS400NationalCharacterStringType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLVendorType;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ISeriesModelMigration extends DB2ModelMigration {

	public ISeriesModelMigration()
	{
		super();
	}

	public CharacterSet createCharacterSet() {
		return ISeriesFactory.eINSTANCE.createISeriesCharacterSet();

	}
	
	protected String convertTypeName(final SQLDataType type,
			final String typeName, final SQLVendorType sqlVendorType) {
		int sqlStyle = sqlVendorType.getValue();

		return super.convertTypeName(type, typeName, sqlVendorType);
	}

	public SQLDataType convert (RDBPredefinedType rdbPredefined){

		// Non-character types skip the CCSID step and go straight to the superclass.
		if (rdbPredefined instanceof SQLCharacterStringType) {
			SQLDataType mdlSQLDataType = super.convert (rdbPredefined);
			if (mdlSQLDataType instanceof CharacterStringDataType){

				CharacterStringDataType mdlCharacterStringDataType = (CharacterStringDataType)mdlSQLDataType;
				// The cast assumes the superclass built the character set through
				// createCharacterSet above.
				final ISeriesCharacterSet iSeriesCS = (ISeriesCharacterSet)mdlCharacterStringDataType.getCharacterSet();

				// Copy the CCSID of the source type to the character set
				if (rdbPredefined instanceof DB2AS400CharacterStringType && ((DB2AS400CharacterStringType)rdbPredefined).hasCcsid()){
					DB2AS400CharacterStringType rdbtype = (DB2AS400CharacterStringType)rdbPredefined;
					iSeriesCS.setCcsid(rdbtype.getCcsid());
				}else if ( rdbPredefined instanceof DB2AS400CharacterLargeObject && ((DB2AS400CharacterLargeObject)rdbPredefined).hasCcsid()) {
					DB2AS400CharacterLargeObject db2as400clob = (DB2AS400CharacterLargeObject)rdbPredefined;
					iSeriesCS.setCcsid(db2as400clob.getCcsid());
				} else if ( rdbPredefined instanceof DB2AS400NationalCharacterStringType && ((DB2AS400NationalCharacterStringType)rdbPredefined).hasCcsid()) {
					DB2AS400NationalCharacterStringType db2as400nchartype = (DB2AS400NationalCharacterStringType)rdbPredefined;
					iSeriesCS.setCcsid((db2as400nchartype).getCcsid());
				}
			}
			return mdlSQLDataType;
		}
		
		return super.convert (rdbPredefined);
	}
	
    /**
     * Parses the iSeries routine source read from the given file.
     * @param fileName
     * @return the parsed routine, or null if the source could not be read or parsed
     */
    protected Routine reparseRoutine(final String fileName) {

            // The list is handed to the parser and is not read afterwards.
            final ArrayList datatypes = new ArrayList();
            try {
            	String body = readSourceFile(fileName);
            	// Any read or parse exception is swallowed, so callers get null instead.
            	return RoutineSourceEditUtilISeries.parseISeries(body, datatypes);
            }
            catch (final Exception e) {
            }
            return null;
    }

	
	
	
}
