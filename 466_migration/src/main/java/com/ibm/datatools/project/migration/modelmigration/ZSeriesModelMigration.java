/*
 * Adapts the DB2 migration to zSeries targets, and ModelMigration picks it when the mapped product
 * is "DB2 UDB zSeries". Its factory overrides return zSeries tables, synonyms, character sets and
 * routine extended options. Conversions are layered on the superclass: old synonym tables become a
 * fresh zSeries synonym, character string types get their old encoding scheme carried over, and
 * 390 routine options are copied field by field onto the options the superclass builds.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.etools.rdbschema.DB2OS390CharacterLargeObject;
import com.ibm.etools.rdbschema.DB2OS390CharacterStringType;
import com.ibm.etools.rdbschema.DB2OS390NationalCharacterStringType;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rlogic.RLExtOpt390;
import com.ibm.etools.rlogic.RLExtendedOptions;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZSeriesModelMigration extends DB2ModelMigration {

	public ZSeriesModelMigration() {
		super();
	}

	// ==================================================================
	// interface methods into instance specific classes

	public PersistentTable createPersistentTable() {
		// Goes through createZSeriesTable, so both entry points yield the same zSeries table type.
		return createZSeriesTable();
	}

	public PersistentTable createZSeriesTable() {
		return ZSeriesFactory.eINSTANCE.createZSeriesTable();
	}

	public ZSeriesSynonym createSynonym() {
		return ZSeriesFactory.eINSTANCE.createZSeriesSynonym();
	}

	public CharacterSet createCharacterSet() {
		return ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
	}

	/*
	 * Translate instance specific aspects of the old table to the new table.
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable,
			Schema newContainingSchema) {

		// A synonym skips the superclass translation entirely and comes back as a newly created
		// zSeries synonym; every other table is handed to the superclass.
		if (oldTable.isASynonym()) {
			// create new synonym
			ZSeriesSynonym synonym = createSynonym();
			return synonym;
		}

		else
			return super.translateInstanceSpecificTableInfo(oldTable, newContainingSchema);
	}
	protected ZSeriesCharacterSetEncodingScheme translateEncodingScheme(String oldEncodingScheme){
		ZSeriesCharacterSetEncodingScheme encodingScheme = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
		// Matching is exact and case-sensitive, so "ascii" or any unlisted value falls back to
		// DEFAULT_LITERAL.
		if (oldEncodingScheme.equals("ASCII"))
			encodingScheme = ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL;
		else if (oldEncodingScheme.equals("EBCDIC"))
			encodingScheme = ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL;
		else if (oldEncodingScheme.equals("UNICODE"))
			encodingScheme = ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL;

		return encodingScheme;
	}
	/**
	 * Convert RL Extended Options to 390 specific data model RoutineExtenedOpts
	 * 
	 * @param oldExtOptions -
	 *            an instance of RLExtendedOps
	 * @return an instance of RoutineExtenedOpts
	 */
	public DB2ExtendedOptions convertRLExtendedOptions(
			RLExtendedOptions oldExtOptions) {
		DB2ExtendedOptions newExtOptions = super
				.convertRLExtendedOptions(oldExtOptions);

		// Both checks must pass: the superclass result must be a zSeries options object and the
		// old options must be 390-specific, otherwise the superclass result is returned without
		// additions.
		if (newExtOptions instanceof ZSeriesRoutineExtOptions
				&& oldExtOptions instanceof RLExtOpt390) {
			ZSeriesRoutineExtOptions newOpts = (ZSeriesRoutineExtOptions) newExtOptions;
			RLExtOpt390 oldOpts = (RLExtOpt390) oldExtOptions;

			// The string settings are copied first, then the flags, then the time limit; each is a
			// direct getter-to-setter copy with no translation.
			newOpts.setBuildName(oldOpts.getBuildName());
			newOpts.setBuildOwner(oldOpts.getBuildOwner());
			newOpts.setBuildSchema(oldOpts.getBuildSchema());
			newOpts.setExternalSecurity(oldOpts.getExternalSecurity());
			newOpts.setLoadModule(oldOpts.getLoadModule());
			newOpts.setLUName(oldOpts.getLUName());
			newOpts.setPackageOwner(oldOpts.getPackageOwner());
			newOpts.setPrelinkOpts(oldOpts.getPrelinkOpts());
			newOpts.setRunTimeOpts(oldOpts.getRunTimeOpts());
			newOpts.setWlm(oldOpts.getWlm());

			newOpts.setCommitOnReturn(oldOpts.isCommitOnReturn());
			newOpts.setStayResident(oldOpts.isStayResident());
			newOpts.setVerbose(oldOpts.isVerbose());

			newOpts.setAsuTimeLimit(oldOpts.getAsuTimeLimit());
		}

		return newExtOptions;
	}
    public SQLDataType convert(RDBPredefinedType oldType) {
        
        if (oldType instanceof SQLCharacterStringType){
        	// handle Encoding scheme
        	SQLDataType newType = super.convert(oldType);
			// The casts assume the superclass returns a character string type whose set is a
			// zSeries set, which createCharacterSet supplies; if it returned another type, a
			// ClassCastException would follow.
			ZSeriesCharacterSet charSet = (ZSeriesCharacterSet)((CharacterStringDataType) newType).getCharacterSet();
			// Only the first matching 390 type that reports an encoding scheme updates the set;
			// for example, a 390 string type holding "EBCDIC" gets EBCDIC_LITERAL, while a type
			// without a scheme leaves the set as the superclass made it.
			if (oldType instanceof DB2OS390CharacterStringType && ((DB2OS390CharacterStringType) oldType).hasEncodingScheme()){
				String oldEncodingScheme = ((DB2OS390CharacterStringType) oldType).getEncodingScheme();	
				charSet.setEncodingScheme(translateEncodingScheme(oldEncodingScheme));			
			}else if (oldType instanceof DB2OS390CharacterLargeObject && ((DB2OS390CharacterLargeObject) oldType).hasEncodingScheme()){
				String oldEncodingScheme = ((DB2OS390CharacterLargeObject) oldType).getEncodingScheme();	
				charSet.setEncodingScheme(translateEncodingScheme(oldEncodingScheme));				
			}else if (oldType instanceof DB2OS390NationalCharacterStringType && ((DB2OS390NationalCharacterStringType) oldType).hasEncodingScheme()){
				String oldEncodingScheme = ((DB2OS390NationalCharacterStringType) oldType).getEncodingScheme();	
				charSet.setEncodingScheme(translateEncodingScheme(oldEncodingScheme));					
			}
        	return newType;
        }
        // Types that are not character strings need no encoding handling and convert exactly as in
        // the superclass.
        return super.convert(oldType);
    }

    /**
     * Supplies the zSeries options object that the instanceof check in convertRLExtendedOptions
     * looks for.
     */
    public DB2ExtendedOptions createExtendedOptions() {
        return ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
    }
}
