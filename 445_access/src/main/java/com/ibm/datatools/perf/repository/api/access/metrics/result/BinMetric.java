package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * Metric which represents a bin- or between-metric.
 */
public class BinMetric extends SingleMetric
{
  private static final long serialVersionUID = 7704672571808654512L;
  private static final String COPYRIGHT =
         "Licensed Materials - Property of Northwind Labs\n"
       + "5724-Y94\n"
       + " Copyright Northwind Labs Inc. 2009 All Rights Reserved.\n"
       + "US Government Users Restricted Rights - Use, duplication or\n"
       + "disclosure restricted by GSA ADP Schedule Contract with\n"
       + "Northwind Labs Inc.";

  /**Upper bin boundary*/
  final SingleMetric upperBinBoundary;
  /**Lower bin boundary*/
  final SingleMetric lowerBinBoundary;

  /**
   * Both boundaries are required and must report the same data type, so getDataType can read
   * either one; a mismatch is rejected here instead of surfacing later in comparisons.
   */
  public BinMetric(SingleMetric lowerBinBoundary, SingleMetric upperBinBoundary)
  {
    if(lowerBinBoundary == null || upperBinBoundary == null)
      throw new IllegalArgumentException("One of the given bin boundaries was null." +
        " Please provide both an lower and upper boundary.");
    if(lowerBinBoundary.getDataType() != upperBinBoundary.getDataType())
      throw new IllegalArgumentException("The data type of the lower and upper bin must be equal.");

    this.lowerBinBoundary = lowerBinBoundary;
    this.upperBinBoundary = upperBinBoundary;
  }

  /**
   * Retrieves the value of this metric. For BinMetrics, it is not clear to the outside how the bins
   * are structured, e.g. between or bin mode. Therefore, the upper bin boundary is returned.
   *
   * @return  The upper bin boundary
   *
   * @see #getLowerBinBoundary()
   * @see #getUpperBinBoundary()
   */
  public Object getValue()
  {
    return upperBinBoundary.getValue();
  }

  public SingleMetric getUpperBinBoundary()
  {
    return upperBinBoundary;
  }

  public SingleMetric getLowerBinBoundary()
  {
    return lowerBinBoundary;
  }

  /**
   * Returns a string representation of this object for output in SQL output.
   *
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getStringRepresentation(java.util.Locale)
   *
   */
  public String getStringRepresentation(Locale locale)
  {
    // The text opens with "(" and closes with "]", so it reads as a half-open range that excludes
    // the lower boundary and includes the upper one, e.g. "Bin(10, 20]".
    StringBuilder builder = new StringBuilder("Bin(");
    builder.append(lowerBinBoundary);
    builder.append(", ");
    builder.append(upperBinBoundary);
    builder.append("]");
    return builder.toString();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getDataType()
   */
  @Override
  public DataType getDataType()
  {
    // The constructor already enforced matching types; this assertion only re-checks that while
    // assertions are enabled.
    assert lowerBinBoundary.getDataType() == upperBinBoundary.getDataType();

    return lowerBinBoundary.getDataType();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getNumberValue()
   */
  public Number getNumberValue()
  {
    // The typed value accessors below read from the lower boundary, while getValue, equals and
    // compareTo use the upper one.
    return lowerBinBoundary.getNumberValue();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getSqlTypeValue()
   */
  public Object getSqlTypeValue()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getStringValue()
   */
  public String getStringValue()
  {
    return lowerBinBoundary.getStringValue();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getCalendarValue()
   */
  public Calendar getCalendarValue()
  {
    return lowerBinBoundary.getCalendarValue();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#getValueAsBigDecimal()
   */
  public BigDecimal getValueAsBigDecimal()
  {
    return lowerBinBoundary.getValueAsBigDecimal();
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#isValid()
   */
  public boolean isValid()
  {
    // A bin is valid only when both of its boundaries are valid.
    if(!lowerBinBoundary.isValid() || !upperBinBoundary.isValid())
      return false;

    return true;
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    // Equality looks at the upper boundary alone, so two bins with different lower boundaries but
    // the same upper boundary are equal.
    if ((obj instanceof BinMetric) == false)
      return false;
    else if(obj == this)
      return true;
    else
    {
      BinMetric other = (BinMetric)obj;
      return other.getUpperBinBoundary().equals(this.getUpperBinBoundary());
    }
  }

  /**
   * @see com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric#compareTo(SingleMetric)
   */
  @Override
  public int compareTo(SingleMetric obj)
  {
        // A metric that is not a BinMetric throws ClassCastException. Ordering is by upper
        // boundary only, which makes it consistent with equals.
        final BinMetric binMetric = (BinMetric)obj;

        return this.getUpperBinBoundary().compareTo(binMetric.getUpperBinBoundary());
  }
}
