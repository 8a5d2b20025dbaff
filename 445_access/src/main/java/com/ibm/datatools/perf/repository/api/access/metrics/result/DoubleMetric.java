/*
 * Holds a Double as a numeric single metric. A null value marks it NOT_POPULATED; otherwise it is
 * VALID, with an optional time range. The same number serves as the generic value, the string
 * form, the BigDecimal form and the ordering key. equals returns false for any non-DoubleMetric,
 * and compareTo throws for one.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

public class DoubleMetric extends SingleMetric
{
  private static final long serialVersionUID = -8637325506596996776L;
  private static final String COPYRIGHT = new String (
        "Licensed Materials - Property of Northwind Labs\n" +
        "5724-Y94\n"                             +
        " Copyright Northwind Labs Inc. 2011 All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Northwind Labs Inc.");

  Double value;

  /**
   * The inherited start and end times are set only when a value is present; a null value leaves
   * them untouched.
   */
  public DoubleMetric (Double value, Calendar startTime, Calendar endTime)
  {
    if ( value == null )
    {
      setMetricType(MetricType.NOT_POPULATED);
    }
    else
    {
      this.value = value;
      this.startTime = startTime;
      this.endTime = endTime;
      setMetricType(MetricType.VALID);
    }
  }

  public DoubleMetric (Double value)
  {
    if ( value == null )
    {
      setMetricType(MetricType.NOT_POPULATED);
    }
    else
    {
      this.value = value;
      setMetricType(MetricType.VALID);
    }
  }

  public String getStringRepresentation (Locale locale)
  {
    if ( !isValid() )
    {
      return super.getStringRepresentation(locale);
    }

    // Double.toString switches to exponent notation for large or small magnitudes, e.g. 1.0E7 for
    // ten million.
    return value.toString();
  }

  public Number getNumberValue()
  {
    return value;
  }

  public Object getValue()
  {
    return getNumberValue();
  }

  public boolean isSeries()
  {
    return false;
  }

  /**
   * @return <code>true</code> if the internal value is equal to {@code obj.value}, <code>false</code> else
   */
  public boolean equals(Object obj)
  {
    if ((obj instanceof DoubleMetric) == false)
      return false;
      
    if (obj == this)
      return true;
    
    DoubleMetric other = (DoubleMetric)obj;
    // If this metric is unpopulated, value is null and it equals only another unpopulated metric.
    // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0.
    return value == null ? other.value == null : value.equals(other.value);
  }
  
  @Override
  public BigDecimal getValueAsBigDecimal()
  {
    // The BigDecimal(double) constructor keeps the exact binary expansion, so 0.1 becomes
    // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
    return new BigDecimal(getNumberValue().doubleValue());
  }
  
  @Override
  public int compareTo(SingleMetric metric)
  {
    // Metrics of any other type, null included, fail instanceof and are rejected with
    // UnsupportedOperationException.
    if (metric instanceof DoubleMetric)
    {
      // Double.compareTo gives a total order: NaN sorts above positive infinity and -0.0 below
      // 0.0, consistent with equals.
      final Double v1 = this.getNumberValue().doubleValue();
      final Double v2 = ((DoubleMetric)metric).getNumberValue().doubleValue();

      return v1.compareTo(v2);      
    }
    else
      throw new UnsupportedOperationException();
  }
  
  @Override
  public DataType getDataType()
  {
    return DataType.Double;
  }
}
