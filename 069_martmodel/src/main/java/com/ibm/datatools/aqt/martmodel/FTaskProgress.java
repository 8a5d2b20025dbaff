package com.ibm.datatools.aqt.martmodel;

import java.math.BigDecimal;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FTaskProgress</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getFTaskProgress()
 * @model
 * @generated
 */
public interface FTaskProgress extends EObject {

	String getId();

	void setId(String value);

	BigDecimal getProgress();

	void setProgress(BigDecimal value);

	String getProgressMessage();

	void setProgressMessage(String value);

	String getType();

	void setType(String value);

} // FTaskProgress
