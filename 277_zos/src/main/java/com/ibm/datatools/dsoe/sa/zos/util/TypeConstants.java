/*
 * Converts strings back into the SA and explain enum constants for index extension types, column
 * types, correlation, point-skew and range-skew reasons, conflict types and conflict reasons, and
 * converts a TableType into a short string code. Each string-to-enum method trims its input once
 * per comparison and tests it with equals against each candidate constant's toString() in a fixed
 * order, returning the first match or null when nothing matches. All methods are static, keep no
 * shared state and do not depend on one another, so they can be called in any order.
 */
package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;

/**
 * Conversions between strings and the enum constants used by SA.
 */
public final class TypeConstants {
    /**
     * get IndexExtensionType from the string.
     */
    public static final IndexExtensionType getIndexExtensionType(String type) {
        // Comparison is exact and case-sensitive after trimming, so only leading and trailing
        // whitespace is forgiven; a null argument throws NullPointerException at the first trim
        // call rather than returning null.
        if(type.trim().equals(IndexExtensionType.SIMPLE_INDEX.toString()))
            return IndexExtensionType.SIMPLE_INDEX;
        else if(type.trim().equals(IndexExtensionType.IDX_ON_EXPRESSION.toString()))
            return IndexExtensionType.IDX_ON_EXPRESSION;
        else if(type.trim().equals(IndexExtensionType.XML_INDEX.toString()))
            return IndexExtensionType.XML_INDEX;
        else if(type.trim().equals(IndexExtensionType.XML_NODEID_INDEX.toString()))
            return IndexExtensionType.XML_NODEID_INDEX;
        // Reached when none of the four constants' toString() equals the trimmed input, so callers
        // must handle a null result rather than assume a constant.
        return null;
    }
    
    /**
     * get ColumnType from the string.
     */
    public static final ColumnType getColumType(String ctype) {
        // Tests 23 column types in the order written; if two constants ever shared the same
        // toString() text, the one listed earlier would win. A null ctype throws
        // NullPointerException here.
        if(ctype.trim().equals(ColumnType.BLOB.toString()))
            return ColumnType.BLOB;
        else if(ctype.trim().equals(ColumnType.CHAR.toString()))
            return ColumnType.CHAR; 
        else if(ctype.trim().equals(ColumnType.CLOB.toString()))
            return ColumnType.CLOB; 
        else if(ctype.trim().equals(ColumnType.DATE.toString()))
            return ColumnType.DATE;
        else if(ctype.trim().equals(ColumnType.DBCLOB.toString()))
            return ColumnType.DBCLOB; 
        else if(ctype.trim().equals(ColumnType.DECIMAL.toString()))
            return ColumnType.DECIMAL; 
        else if(ctype.trim().equals(ColumnType.DISTINCT.toString()))
            return ColumnType.DISTINCT;
        else if(ctype.trim().equals(ColumnType.FLOAT.toString()))
            return ColumnType.FLOAT;
        else if(ctype.trim().equals(ColumnType.GRAPHIC.toString()))
            return ColumnType.GRAPHIC;
        else if(ctype.trim().equals(ColumnType.INTEGER.toString()))
            return ColumnType.INTEGER;
        else if(ctype.trim().equals(ColumnType.LONGVAR.toString()))
            return ColumnType.LONGVAR;
        else if(ctype.trim().equals(ColumnType.LONGVARG.toString()))
            return ColumnType.LONGVARG; 
        else if(ctype.trim().equals(ColumnType.ROWID.toString()))
            return ColumnType.ROWID; 
        else if(ctype.trim().equals(ColumnType.SMALLINT.toString()))
            return ColumnType.SMALLINT;
        else if(ctype.trim().equals(ColumnType.TIME.toString()))
            return ColumnType.TIME;
        else if(ctype.trim().equals(ColumnType.TIMESTMP.toString()))
            return ColumnType.TIMESTMP;
        else if(ctype.trim().equals(ColumnType.VARCHAR.toString()))
            return ColumnType.VARCHAR;
        else if(ctype.trim().equals(ColumnType.VARG.toString()))
            return ColumnType.VARG;
        else if(ctype.trim().equals(ColumnType.BIGINT.toString()))
            return ColumnType.BIGINT; 
        else if(ctype.trim().equals(ColumnType.BINARY.toString()))
            return ColumnType.BINARY; 
        else if(ctype.trim().equals(ColumnType.VARBINARY.toString()))
            return ColumnType.VARBINARY; 
        else if(ctype.trim().equals(ColumnType.DECFLOAT.toString()))
            return ColumnType.DECFLOAT; 
        else if(ctype.trim().equals(ColumnType.XML.toString()))
            return ColumnType.XML; 
        // Any ColumnType not among the 23 checked above, and any unmatched text, yields null.
        return null;
    }
    
    /**
     * get the CorrelationReason from the string.
     */
    public static final CorrelationReason getCorrelationReason(String reason) {
        // For a string equal to CorrelationReason.HIGH_COLCARD_LOCAL.toString() followed by two
        // spaces, trim drops the spaces, the MULTI_TABLE_JOIN test fails, the HIGH_COLCARD_LOCAL
        // test succeeds and that constant is returned; the remaining tests are skipped.
        if(reason.trim().equals(CorrelationReason.MULTI_TABLE_JOIN.toString()))
            return CorrelationReason.MULTI_TABLE_JOIN;
        else if(reason.trim().equals(CorrelationReason.HIGH_COLCARD_LOCAL.toString()))
            return CorrelationReason.HIGH_COLCARD_LOCAL;
        else if(reason.trim().equals(CorrelationReason.LOCAL_FILTERING_FOR_JOIN.toString()))
            return CorrelationReason.LOCAL_FILTERING_FOR_JOIN;
        else if(reason.trim().equals(CorrelationReason.LOCAL_FILTERING_BY_INDEX.toString()))
            return CorrelationReason.LOCAL_FILTERING_BY_INDEX;
        // Null signals an unrecognised reason string; a null argument never gets this far because
        // trim throws first.
        return null;
    }
    
    /**
     * get the PointSkewReason from the string.
     */
    public static final PointSkewReason getPointSkewReason(String reason) {
        // Five point-skew reasons are checked in sequence against the trimmed text with
        // case-sensitive equals; the first match is returned immediately.
        if(reason.trim().equals(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD.toString()))
            return PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD;
        else if(reason.trim().equals(PointSkewReason.COL_IS_NULL.toString()))
            return PointSkewReason.COL_IS_NULL;
        else if(reason.trim().equals(PointSkewReason.COL_OP_DEFAULT_VALUE.toString())) 
            return PointSkewReason.COL_OP_DEFAULT_VALUE;
        else if(reason.trim().equals(PointSkewReason.COL_OP_BLANKS.toString()))
            return PointSkewReason.COL_OP_BLANKS;
        else if(reason.trim().equals(PointSkewReason.FREQ_STATS.toString()))
            return PointSkewReason.FREQ_STATS;
        // Returned for any text matching none of the five point-skew reasons.
        return null;
    }
    
    /**
     * get the RangeSkewReason from the string.
     */
    public static final RangeSkewReason getRangeSkewReason(String reason) {
        // Only two range-skew reasons are recognised; whitespace around the input is ignored, but
        // differences in case or inner spacing cause a miss.
        if(reason.trim().equals(RangeSkewReason.LIKE_PREDICATE.toString()))
            return RangeSkewReason.LIKE_PREDICATE;
        else if(reason.trim().equals(RangeSkewReason.RANGE_PREDICATE.toString())) 
            return RangeSkewReason.RANGE_PREDICATE;
        // Null result when neither range-skew reason matches.
        return null;
    }
    
    /**
     * get the ConflictType from the string.
     */
    public static final ConflictType getConflictType(String type) {
        // Recognises four conflict kinds (table, index, column group and key-target group) by
        // comparing the trimmed input to each constant's toString().
        if(type.trim().equals(ConflictType.TABLECONFLICT.toString()))
            return ConflictType.TABLECONFLICT;
        else if(type.trim().equals(ConflictType.INDEXCONFLICT.toString()))
            return ConflictType.INDEXCONFLICT;
        else if(type.trim().equals(ConflictType.COLGROUPCONFLICT.toString()))
            return ConflictType.COLGROUPCONFLICT;
        else if(type.trim().equals(ConflictType.KEYTARGETGROUPCONFLICT.toString()))
            return ConflictType.KEYTARGETGROUPCONFLICT;
        // Unmatched input gives null, consistent with the other lookup methods.
        return null;
    }
    
    /**
     * get the ConflictReason from the string.
     */
    public static final ConflictReason getConflictReason(String reason) {
        // Unlike the other lookups, the result is collected in res and returned once at the end;
        // since each branch assigns at most once and the chain stops at the first match, the
        // outcome is the same as returning early.
        ConflictReason res = null;
        // Thirty conflict reasons are tested top to bottom; res keeps null if none matches, and a
        // null reason throws NullPointerException on this first trim.
        if (reason.trim().equals(ConflictReason.TABCARD_LESS_THAN_COLCARD.toString()))
            res = ConflictReason.TABCARD_LESS_THAN_COLCARD;
        else if (reason.trim().equals(ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD.toString()))
            res = ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD.toString())) 
            res = ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD;
        else if (reason.trim().equals(ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD.toString()))
            res = ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD;
        else if (reason.trim().equals(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD.toString()))
            res = ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD;
        else if (reason.trim().equals(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD.toString()))
            res = ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD;
        else if (reason.trim().equals(ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD.toString()))
            res = ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD;
        else if (reason.trim().equals(ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD.toString()))
            res = ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE.toString()))
            res = ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE;
        else if (reason.trim().equals(ConflictReason.FREQUENCY_OUT_OF_RANGE.toString()))
            res = ConflictReason.FREQUENCY_OUT_OF_RANGE;
        else if (reason.trim().equals(ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD.toString()))
            res = ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD.toString()))
            res = ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD.toString()))
            res = ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES.toString()))
            res = ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES;
        else if (reason.trim().equals(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX.toString()))
            res = ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX;
        else if (reason.trim().equals(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX.toString()))
            res = ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX;
        else if (reason.trim().equals(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES.toString()))
            res = ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES;
        else if (reason.trim().equals(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD.toString()))
            res = ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD;
        else if (reason.trim().equals(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD.toString()))
            res = ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD.toString()))
            res = ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD;
        else if (reason.trim().equals(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD.toString()))
            res = ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD;
        else if (reason.trim().equals(ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE.toString()))
            res = ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE;
        else if (reason.trim().equals(ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE.toString()))
            res = ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE;
        else if (reason.trim().equals(ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER.toString()))
            res = ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER;
        else if (reason.trim().equals(ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE.toString()))
            res = ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE;
        else if (reason.trim().equals(ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE.toString()))
            res = ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE;
        else if (reason.trim().equals(ConflictReason.INCONSISTENT_DRF.toString()))
            res = ConflictReason.INCONSISTENT_DRF;
        else if (reason.trim().equals(ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX.toString()))
            res = ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX;
        else if (reason.trim().equals(ConflictReason.DRF_LESS_THAN_NPAGES.toString()))
            res = ConflictReason.DRF_LESS_THAN_NPAGES;
        else if (reason.trim().equals(ConflictReason.DRF_GREATER_THAN_TABCARD.toString()))
            res = ConflictReason.DRF_GREATER_THAN_TABCARD;
        // Holds the first matching constant or null when the trimmed text equals none of the
        // thirty reasons' toString() values.
        return res;
    }
    
    /**
     * convert tableType to String.
     */
    public static final String tableTypeToString(TableType type) {
        // Maps in the opposite direction from the other methods: an enum in, a string code out,
        // with null as the starting value for unmatched types.
        String res = null;
        // Uses reference equality, which is reliable for enum constants and also means a null type
        // matches no branch and returns null instead of throwing. Most types map to a single
        // letter, but DEC_GLOBAL_TEMP maps to a full word, so callers should not assume the code
        // is always one character long.
        if (TableType.ALIAS == type)
            res = "A";
        else if (TableType.GLOBAL_TEMP == type)
            res = "G";
        else if (TableType.MQT == type)
            res = "M";
        else if (TableType.TABLE == type)
            res = "T";
        else if (TableType.VIEW == type)
            res = "V";
        else if (TableType.AUXILIARY == type)
            res = "X";
        else if (TableType.DEC_GLOBAL_TEMP == type)
            res = "DEC_GLOBAL_TEMP";
        else if (TableType.CLONE == type)
            res = "C";
        else if (TableType.XML == type)
            res = "P";
        // For example, TableType.CLONE gives "C" and TableType.XML gives "P", while a null type or
        // any type not among the nine listed gives null.
        return res;
    }
}
