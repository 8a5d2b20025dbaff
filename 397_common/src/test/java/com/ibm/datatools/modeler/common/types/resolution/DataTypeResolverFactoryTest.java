package com.ibm.datatools.modeler.common.types.resolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQL92DataTypeResolver;

import org.junit.jupiter.api.Test;

class DataTypeResolverFactoryTest {

    @Test
    void eachDatabaseCategoryParsesAndRendersItsNativeTypesAndUnknownOnesFallBackToSql92() {
        IDatabaseDataTypeResolver zos = DataTypeResolverFactory.createDatabaseDataTypeResolver(DataTypeResolverFactory.DatabaseCategory.DB2mvs);
        INativeDataType decimal = zos.parseRenderedNativeDataType("DECIMAL(9, 2)");
        assertEquals(9, zos.getPrecision(decimal));
        assertEquals(2, zos.getScale(decimal));
        assertEquals("DECIMAL(9, 2)", zos.renderNativeDataType(decimal));
        INativeDataType varchar = zos.parseRenderedNativeDataType("VARCHAR(40)");
        assertEquals(40, zos.getSize(varchar));

        assertInstanceOf(SQL92DataTypeResolver.class, DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 99));
    }

    @Test
    void sqlServerCurrencyTypesResolveBackToThemselves() {
        IDatabaseDataTypeResolver sqlServer = DataTypeResolverFactory.createDatabaseDataTypeResolver(DataTypeResolverFactory.DatabaseCategory.SQL_SERVER);
        for (String money : new String[] {"MONEY", "SMALLMONEY"}) {
            INativeDataType nativeType = sqlServer.parseRenderedNativeDataType(money);
            assertEquals(money, sqlServer.renderNativeDataType(nativeType.resolve().resolve(sqlServer)));
        }
    }
}
