package com.ibm.datatools.metadata.discovery.algorithms;

/**
 * This class represents an original composite metric measurement.
 * 
 */

public class CompositeMeasurement {
	/**
	 * Meaningful only when fIsComposite is false.
	 */
	public double fNumericMeasurement;

	/**
	 * Null for a leaf measurement; otherwise it holds the child measurements.
	 */
	public CompositeMeasurement[] fCompositeMeasurement;

	public boolean fIsComposite;

	/**
	 * Constructor for an original metric measurement
	 * 
	 * @param numericMeasurement
	 *            metric measurement for a inidvidual metric instance.
	 * 
	 * 
	 */
	public CompositeMeasurement(double numericMeasurement) {
		fIsComposite = false;
		fNumericMeasurement = numericMeasurement;
		fCompositeMeasurement = null;
	}

	/**
	 * Constructor for a composite metric measurement
	 * 
	 * @param compositeMeasurement
	 *            measurements array that hold the measurements for the metric
	 *            aggregation.
	 * 
	 * 
	 */
	public CompositeMeasurement(CompositeMeasurement[] compositeMeasurement) {
		fIsComposite = true;
		fCompositeMeasurement = compositeMeasurement;
		// -1 marks a composite, whose values are in the children.
		fNumericMeasurement = -1;
	}
}
