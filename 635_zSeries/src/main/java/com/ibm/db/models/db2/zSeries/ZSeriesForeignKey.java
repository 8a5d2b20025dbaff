package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

/**
 * A representation of the model object '<em><b>ZSeriesForeignKey</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesForeignKey extends ForeignKey {
} // ZSeriesForeignKey
