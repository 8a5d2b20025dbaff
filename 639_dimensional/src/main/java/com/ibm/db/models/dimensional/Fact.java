package com.ibm.db.models.dimensional;

import com.ibm.db.models.dimensional.util.DimensionalHelper;
import java.util.List;

/**
 * A representation of the model object '<em><b>Fact</b></em>'.
 * @model
 * @generated
 */
public interface Fact extends Classification {
	/**
	 * @model
	 * @generated NOT
	 */
	List<Measure> getMeasures();
} // Fact
