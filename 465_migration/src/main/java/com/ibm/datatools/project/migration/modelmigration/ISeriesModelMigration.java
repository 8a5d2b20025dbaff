/*
 * Specializes DB2ModelMigration for iSeries: its create methods return ISeriesFactory objects, and
 * the CCSID of an old character string type is carried onto the new type's character set.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject;
import com.ibm.etools.rdbschema.DB2AS400CharacterStringType;
import com.ibm.etools.rdbschema.DB2AS400NationalCharacterStringType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.SQLCharacterStringType;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class ISeriesModelMigration extends DB2ModelMigration {	
	public CharacterSet createCharacterSet() {
		return ISeriesFactory.eINSTANCE.createISeriesCharacterSet();
	}

	/**
	 * Character string types go through the base conversion first. If the result is a
	 * CharacterStringDataType, its character set is cast to ISeriesCharacterSet and takes the
	 * CCSID from the first matching old type that has one. Other old types, and results of other
	 * kinds, pass through unchanged.
	 */
	public SQLDataType convert( RDBPredefinedType oldType) {
		if( oldType instanceof SQLCharacterStringType ) {
			SQLDataType newType = super.convert( oldType );
			if( newType instanceof CharacterStringDataType) {
				ISeriesCharacterSet charSet = (ISeriesCharacterSet)((CharacterStringDataType)newType).getCharacterSet();
				// The three branches differ only in the old type they check; a type with no CCSID
				// set leaves the character set as the base conversion made it.
				if( oldType instanceof DB2AS400CharacterStringType && ((DB2AS400CharacterStringType)oldType).hasCcsid() ) {
					String ccsid = ((DB2AS400CharacterStringType)oldType).getCcsid();
					charSet.setCcsid(ccsid);
				}
				else if( oldType instanceof DB2AS400CharacterLargeObject && ((DB2AS400CharacterLargeObject)oldType).hasCcsid() ) {
					String ccsid = ((DB2AS400CharacterLargeObject)oldType).getCcsid();
					charSet.setCcsid(ccsid);
				}
				else if( oldType instanceof DB2AS400NationalCharacterStringType && ((DB2AS400NationalCharacterStringType)oldType).hasCcsid() ) {
					String ccsid = ((DB2AS400NationalCharacterStringType)oldType).getCcsid();
					charSet.setCcsid(ccsid);
				}				
			}
			return newType;
		}		
		return super.convert( oldType);
	}
	
	public Column createColumn() {
		return ISeriesFactory.eINSTANCE.createISeriesColumn();
	}

	/**
	 * Overriding createPersistentTable leaves createDB2Table alone, so callers of createDB2Table
	 * still get a plain DB2 table.
	 */
	public PersistentTable createPersistentTable() {
		return ISeriesFactory.eINSTANCE.createISeriesTable(); 
	}
	
	public DB2Alias createAlias() {
		return ISeriesFactory.eINSTANCE.createISeriesAlias();
	}
	
	public ViewTable createViewTable() {
		return ISeriesFactory.eINSTANCE.createISeriesView();
	}
}
