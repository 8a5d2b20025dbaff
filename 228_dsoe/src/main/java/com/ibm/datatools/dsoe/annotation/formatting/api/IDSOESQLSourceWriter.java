/*
 * Turns one SQLQueryObject into a list of AnnotateLineValue entries, reporting failure as an
 * AnnotationCoreException.
 */
package com.ibm.datatools.dsoe.annotation.formatting.api;

import com.ibm.datatools.dsoe.annotation.exception.AnnotationCoreException;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

public interface IDSOESQLSourceWriter {
    public List<AnnotateLineValue> getSQL(SQLQueryObject adsQueryObject) throws AnnotationCoreException;
}
