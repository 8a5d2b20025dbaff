package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;

/**
 * A representation of the model object '<em><b>ZSeriesArrayIndexElementType</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesArrayIndexElementType extends ElementType {
} // ZSeriesArrayIndexElementType
