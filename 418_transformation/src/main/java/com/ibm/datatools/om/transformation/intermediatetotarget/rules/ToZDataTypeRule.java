package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Contains custom mapping rules for the inter to target transformations into
 * DB2Z database
 * 
 */
public class ToZDataTypeRule extends DataTypesInterModelRule {

    private static ToZDataTypeRule _INSTANCE = null;

    /**
     * Private constructor. Use singleton method
     */
    private ToZDataTypeRule() {
    }

    /**
     * @return The single instance of the custom rules for this target database
     */
    public static ToZDataTypeRule getSharedInstance() {
        // Created on the first call. Every later call returns the same instance.
        if (_INSTANCE == null) {
            _INSTANCE = new ToZDataTypeRule();
        }
        return _INSTANCE;
    }

    /**
     * Custom logic to handle graphic data type support in the Z target
     * 
     * Graphic, Vargraphic, and DBClob must be on a unicode table. In case we
     * copy from a non-unicode table, the encoding of the table is changed to
     * unicode.
     * 
     * @param context
     *            Transformations context object
     * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.DataTypesInterModelRule#handleGraphic(com.ibm.xtools.transform.core.ITransformContext)
     */
    @Override
    protected void handleGraphic(ITransformContext context) {
        // Set the encoding of the table to be unicode
        handleNonUnicodeTable(context);
    }

    /**
     * Custom logic to handle vargraphic data type support in the Z target
     * 
     * Graphic, Vargraphic, and DBClob must be on a unicode table. In case we
     * copy from a non-unicode table, the encoding of the table is changed to
     * unicode.
     * 
     * @param context
     *            Transformations context object
     * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.DataTypesInterModelRule#handleVarGraphic(com.ibm.xtools.transform.core.ITransformContext)
     */
    @Override
    protected void handleVarGraphic(ITransformContext context) {
        // Set the encoding of the table to be unicode
        handleNonUnicodeTable(context);
    }

    /**
     * Set the CCSID scheme to unicode 
     * @param context
     */
    private void handleNonUnicodeTable(ITransformContext context) {
            // The context's target container must be the column being converted, and its table
            // must be a ZSeriesTable. Otherwise the casts throw ClassCastException.
            Column trgtColumn = (Column) context.getTargetContainer();
            ZSeriesTable table = (ZSeriesTable) trgtColumn.getTable();
            // This replaces an ASCII or EBCDIC encoding. ToZTableRule.setEncodingScheme sets the
            // encoding unconditionally, so if it runs after this method, the Unicode setting is
            // lost. Several graphic columns on one table leave it unchanged after the first.
            if (CCSIDType.UNICODE_LITERAL != table.getEncoding()) {
                table.setEncoding(CCSIDType.UNICODE_LITERAL);
            }
    }
    
    /**
     * @return The singleton
     */
    public static DataTypesInterModelRule getInstance() {
        return getSharedInstance();
    }

}
