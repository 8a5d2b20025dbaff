/*
 * Maps intermediate column properties onto a z/OS DB2 column as a lazily created singleton.
 * setGenerateOption turns identity or row-change-timestamp settings into the column's generation
 * settings, or logs an unsupported generated expression. setDefaultValue filters the source
 * default by data type before storing it on the column.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.osgi.util.NLS;

public class ToZColumnRule extends ColumnInterModelRule {

  /**
   * Created on the first getSharedInstance call and reused afterwards; the private constructor
   * leaves that method as the only way to obtain it.
   */
  private static ToZColumnRule _INSTANCE = null;

  /**
   * @return The singleton column rule for the Z target
   */
  public static ToZColumnRule getSharedInstance() {
    if (_INSTANCE == null) {
      _INSTANCE = new ToZColumnRule();
    }
    return _INSTANCE;
  }

  private ToZColumnRule() {
  }

  /**
   * Set a value for the generate column option
   * 
   * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.ColumnInterModelRule#setGenerateOption(java.lang.String,
   *      com.ibm.datatools.om.transformation.intermodel.ColumnProperties,
   *      org.eclipse.datatools.modelbase.sql.tables.Column)
   * @param value
   *          property value from element
   * @param intermodel
   *          Intermediate column
   * @param column
   *          Target column
   */
  @Override
  public void setGenerateOption(String value, ColumnProperties intermodel, Column column) {
    // Cast to DB2 Column
    ZSeriesColumn db2Column = (ZSeriesColumn)column;
    AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
    final boolean isRowchangeTimestamp = intermodel.getGenRowChangeTimestamp();
    IdentityProperties identity = (IdentityProperties)intermodel.getGenerateIdentity();

    // An expression-generated column is accepted only as a row-change timestamp; otherwise a
    // severity-2 problem entry is logged and the column gets no generation settings.
    if (intermodel.getGenExprSQL() != null && !isRowchangeTimestamp) {
      String errorMsg = NLS.bind(OMMessages.Transformation_UNSUPPORTED_GENERATED_EXPR, intermodel.getGenExprSQL(), intermodel.getName());
      MessageLogger.writeToProblemsView("Transformation Provider", errorMsg, 2);
    } else {
      // Identity takes precedence, so a column that has both identity and row-change timestamp
      // receives only the identity specifier.
      if (identity != null) {
        DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier)trgtFactory.createSequenceIdentityModel();
        // Each bound is cast to BigInteger, so the intermediate identity must hold BigInteger
        // values or null here, or a ClassCastException is thrown.
        identitySpecifier.setMaximum((BigInteger)identity.getMaximum());
        identitySpecifier.setMinimum((BigInteger)identity.getMinimum());
        identitySpecifier.setIncrement((BigInteger)identity.getIncrement());
        identitySpecifier.setStartValue((BigInteger)identity.getStartValue());
        identitySpecifier.setCycleOption(identity.getCycleOption());
        identitySpecifier.setRestartValue((BigInteger)identity.getRestartValue());
        identitySpecifier.setGenerationType((GenerateType)identity.getGenerationType());
        identitySpecifier.setSystemGenerated(identity.getSystemGenerated());
        db2Column.setIdentitySpecifier(identitySpecifier);
        // The column's generation type comes from the intermediate column, not from the identity's
        // generation type copied just above.
        db2Column.setGenerationType(com.ibm.db.models.db2.GenerateType.get(intermodel.getGenerateType()));
      } else if (isRowchangeTimestamp) {
        db2Column.setGenerationType(com.ibm.db.models.db2.GenerateType.get(intermodel.getGenerateType()));
        db2Column.setRowChangeTimestamp(isRowchangeTimestamp);
      }
    }
  }
  
  @Override
  public void setDefaultValue(String value, Column column, String dataType){
    
    // Stays null unless a branch assigns it, so an unrecognised LOB or datetime default clears the
    // column default.
    String defaultValue = null;
    if (value != null){
      if("BLOB".equals(dataType)){
        if (value.contains("BLOB")){
          defaultValue = "SYSTEM_DEFAULT";
        }
      } else if("CLOB".equals(dataType) || "DBCLOB".equals(dataType)){
        // Example: CLOB with value "''" becomes SYSTEM_DEFAULT, while CLOB with "'abc'" ends up
        // null.
        if(value.contains("CLOB") || value.contains("''") || value.contains("'G'''''")){
          defaultValue = "SYSTEM_DEFAULT";
        }
      } else if("TIMESTAMP".equals(dataType) || "TIME".equals(dataType) || "DATE".equals(dataType)){
        // Example: TIMESTAMP with "CURRENT TIMESTAMP" gives SYSTEM_DEFAULT; "CURRENT TIME" also
        // matches inside it.
        if(value.contains("CURRENT TIMESTAMP") || value.contains("CURRENT TIME") || value.contains("CURRENT DATE")) {
          defaultValue = "SYSTEM_DEFAULT";
        }
      } else {
          defaultValue = value;
      }
    }
    // Runs even when defaultValue is null, overwriting any earlier default on the target column.
    column.setDefaultValue(defaultValue);
  }

  /**
   * Returns the same singleton typed as the base column rule.
   */
  public static ColumnInterModelRule getInstance() {
    return getSharedInstance();
  }
}
