/*
 * Checks the resolvers that DataTypeResolverFactory builds for each database category. A resolver
 * parses a rendered native type string, reports its precision, scale or size, renders it back, and
 * maps it to and from generic data types. A category byte the factory does not know, such as 99,
 * gets the SQL-92 resolver. Each test builds its own resolvers, so the tests share no state and
 * may run in any order.
 */
package com.ibm.datatools.modeler.common.types.resolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQL92DataTypeResolver;

import org.junit.jupiter.api.Test;

class DataTypeResolverFactoryTest {

    @Test
    void eachDatabaseCategoryParsesAndRendersItsNativeTypesAndUnknownOnesFallBackToSql92() {
        IDatabaseDataTypeResolver zos = DataTypeResolverFactory.createDatabaseDataTypeResolver(DataTypeResolverFactory.DatabaseCategory.DB2mvs);
        // "DECIMAL(9, 2)" parses to precision 9 and scale 2. Rendering gives back the same string,
        // including the space after the comma.
        INativeDataType decimal = zos.parseRenderedNativeDataType("DECIMAL(9, 2)");
        assertEquals(9, zos.getPrecision(decimal));
        assertEquals(2, zos.getScale(decimal));
        assertEquals("DECIMAL(9, 2)", zos.renderNativeDataType(decimal));
        INativeDataType varchar = zos.parseRenderedNativeDataType("VARCHAR(40)");
        assertEquals(40, zos.getSize(varchar));

        assertInstanceOf(SQL92DataTypeResolver.class, DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 99));
    }

    @Test
    void smallMoneyResolvesToGenericCurrencyAndBackToSmallMoney() {
        for (byte category : new byte[] {DataTypeResolverFactory.DatabaseCategory.SQL_SERVER, DataTypeResolverFactory.DatabaseCategory.SQL_SERVER_2000, DataTypeResolverFactory.DatabaseCategory.SYBASE}) {
            IDatabaseDataTypeResolver resolver = DataTypeResolverFactory.createDatabaseDataTypeResolver(category);
            // Round trip: the type is parsed, resolved to a generic type, and that generic type is
            // resolved back with the same resolver. For all three categories the rendering must
            // still be SMALLMONEY.
            INativeDataType smallMoney = resolver.resolve(resolver.parseRenderedNativeDataType("SMALLMONEY")).resolve(resolver);
            assertEquals("SMALLMONEY", resolver.renderNativeDataType(smallMoney));
        }
    }

    @Test
    void oracleConstantSizeStringsBeyondVarchar2BecomeSizedLobs() {
        IDatabaseDataTypeResolver oracle = DataTypeResolverFactory.createDatabaseDataTypeResolver(DataTypeResolverFactory.DatabaseCategory.ORACLE);
        // A constant-size string of 5000 comes out as a CLOB of that size. With the second
        // argument true, a size of 3000 comes out as an NCLOB.
        assertEquals("CLOB(5000)", oracle.renderNativeDataType(GenericDataTypeFactory.createGenericConstantSizeStringDataType(5000).resolve(oracle)));
        assertEquals("NCLOB(3000)", oracle.renderNativeDataType(GenericDataTypeFactory.createGenericConstantSizeStringDataType(3000, true).resolve(oracle)));
    }

    @Test
    void db2LongVargraphicResolvesToItsOwnMaximumLength() {
        IDatabaseDataTypeResolver db2 = DataTypeResolverFactory.createDatabaseDataTypeResolver(DataTypeResolverFactory.DatabaseCategory.DB2);
        // LONG VARGRAPHIC carries no length in its text, so the generic string's representation
        // size of 16350 is set by the resolver itself.
        assertEquals(16350, ((IGenericStringDataType) db2.resolve(db2.parseRenderedNativeDataType("LONG VARGRAPHIC"))).getRepresentationSize());
    }
}
