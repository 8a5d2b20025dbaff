// Stand-in for com.ibm.nex.model.oim.distributed.ReportOptions of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.TrueFalseChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ReportOptions</b></em>'.
 * @model
 * @generated
 */
public interface ReportOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>ReportErrors</b></em>' attribute.
	 * @generated
	 */
	TrueFalseChoice getReportErrors();

	/**
	 * Sets the value of the '{@link #getReportErrors() <em>ReportErrors</em>}' attribute.
	 * @generated
	 */
	void setReportErrors(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>MaximumErrorsPerExecution</b></em>' attribute.
	 * @generated
	 */
	int getMaximumErrorsPerExecution();

	/**
	 * Sets the value of the '{@link #getMaximumErrorsPerExecution() <em>MaximumErrorsPerExecution</em>}' attribute.
	 * @generated
	 */
	void setMaximumErrorsPerExecution(int value);

	/**
	 * Returns the value of the '<em><b>MaximumErrorsPerTable</b></em>' attribute.
	 * @generated
	 */
	int getMaximumErrorsPerTable();

	/**
	 * Sets the value of the '{@link #getMaximumErrorsPerTable() <em>MaximumErrorsPerTable</em>}' attribute.
	 * @generated
	 */
	void setMaximumErrorsPerTable(int value);

	/**
	 * Returns the value of the '<em><b>ReportAgingSummary</b></em>' attribute.
	 * @generated
	 */
	TrueFalseChoice getReportAgingSummary();

	/**
	 * Sets the value of the '{@link #getReportAgingSummary() <em>ReportAgingSummary</em>}' attribute.
	 * @generated
	 */
	void setReportAgingSummary(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>ReportInvalidDates</b></em>' attribute.
	 * @generated
	 */
	TrueFalseChoice getReportInvalidDates();

	/**
	 * Sets the value of the '{@link #getReportInvalidDates() <em>ReportInvalidDates</em>}' attribute.
	 * @generated
	 */
	void setReportInvalidDates(TrueFalseChoice value);

	/**
	 * Returns the value of the '<em><b>ReportSkippedDates</b></em>' attribute.
	 * @generated
	 */
	TrueFalseChoice getReportSkippedDates();

	/**
	 * Sets the value of the '{@link #getReportSkippedDates() <em>ReportSkippedDates</em>}' attribute.
	 * @generated
	 */
	void setReportSkippedDates(TrueFalseChoice value);
} // ReportOptions
