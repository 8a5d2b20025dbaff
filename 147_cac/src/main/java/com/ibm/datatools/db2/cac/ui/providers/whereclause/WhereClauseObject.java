/*
 * Holds one condition of a WHERE clause: a column name, an operator, a value and an AND/OR
 * connector joining it to the next row. setColName resolves the column through the owning page and
 * records whether it is character or binary data. setValue then formats the typed text by the
 * current operator: BETWEEN ranges, parenthesized IN lists, quoted strings or filtered numbers.
 * Because of this, setColName and then setOperator must be called before setValue. isEmptyObject
 * and isValidRow report whether the parts are filled in.
 */
package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * An object to hold searchable data for a table column.
 */
public class WhereClauseObject
{
  /**
   * SQL text exactly as it appears in the clause; the operators and and_orArray lists are built
   * from these constants.
   */
  static final String EMPTY_STRING = ""; //$NON-NLS-1$
  static final String EQUAL = "="; //$NON-NLS-1$
  static final String LESS = "<"; //$NON-NLS-1$
  static final String LESS_EQUAL = "<="; //$NON-NLS-1$
  static final String GREATER = ">"; //$NON-NLS-1$
  static final String GREATER_EQUAL = ">="; //$NON-NLS-1$
  static final String NOT_EQUAL = "<>"; //$NON-NLS-1$
  static final String BETWEEN = "BETWEEN"; //$NON-NLS-1$
  static final String NOT_BETWEEN = "NOT BETWEEN"; //$NON-NLS-1$
  static final String IS_NULL = "IS NULL"; //$NON-NLS-1$
  static final String IS_NOT_NULL = "IS NOT NULL"; //$NON-NLS-1$
  static final String LIKE = "LIKE"; //$NON-NLS-1$
  static final String NOT_LIKE = "NOT LIKE"; //$NON-NLS-1$
  static final String IN = "IN"; //$NON-NLS-1$
  static final String NOT_IN = "NOT IN"; //$NON-NLS-1$
  static final String AND = "AND"; //$NON-NLS-1$
  static final String OR = "OR"; //$NON-NLS-1$
  static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
  static final String COMMA = ","; //$NON-NLS-1$
  
  /**
   * Resolved by setColName. setValue reads it, so calling setValue before any column is set fails.
   */
  private CACColumn column;
  private String colName;
  private String operator;
  private String value;
  private String and_or;
  private WhereClauseSelectionPage parent;
  /**
   * True for character and binary string columns. In formatString it decides between quoting and
   * number filtering.
   */
  private boolean charCol = false;
  /**
   * Set only while formatting a BETWEEN value.
   */
  private String errorMsg = null;

  public static final String[] operators =
  {
    EQUAL, LESS, LESS_EQUAL, GREATER, GREATER_EQUAL, NOT_EQUAL, BETWEEN, NOT_BETWEEN,
    IS_NULL, IS_NOT_NULL, LIKE, NOT_LIKE, IN,NOT_IN
  };

  /**
   * The empty first entry lets a row leave its connector unset, which isValidRow allows for the
   * last row.
   */
  public static final String[] and_orArray =
  {
    "", AND, OR //$NON-NLS-1$
  };

  /**
   * All four parts start as empty strings, so a new row counts as empty. column and charCol stay
   * unset until setColName is called.
   */
  public WhereClauseObject(WhereClauseSelectionPage page)
  {
    colName = EMPTY_STRING;
    operator = EMPTY_STRING;
    value = EMPTY_STRING;
    and_or = EMPTY_STRING;
    parent = page;
  }

  public boolean isEmptyObject()
  {
    if (getColName().equals(EMPTY_STRING) && operator.equals(EMPTY_STRING) && 
        value.equals(EMPTY_STRING) && 
        and_or.equals(EMPTY_STRING))
    {
      return true;
    }
    return false;
  }
  
  public boolean isValidRow(boolean lastRow)
  {
    // The last row may leave AND/OR empty because nothing follows it. Every other row needs all
    // four parts.
    if (lastRow)
    {
      if (!getColName().equals(EMPTY_STRING) &&
          !operator.equals(EMPTY_STRING) &&
          !value.equals(EMPTY_STRING))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    
    if (!getColName().equals(EMPTY_STRING) &&
        !operator.equals(EMPTY_STRING) && 
        !value.equals(EMPTY_STRING) && 
        !and_or.equals(EMPTY_STRING))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  public String getAnd_or()
  {
    return and_or;
  }

  public void setAnd_or(String and_or)
  {
    this.and_or = and_or;
  }

  public String getColName()
  {
    return colName;
  }

  public void setColName(String colName)
  {
    this.colName = colName;
    // The column's data type decides charCol. For example, a character or binary string type gives
    // true, and any numeric type gives false.
    column = parent.getColumn(colName);
    DataType type = column.getDataType();
    if(type instanceof CharacterStringDataType || type instanceof BinaryStringDataType){
      charCol = true;
    }
    else{
      charCol = false;
    }
  }

  public String getOperator()
  {
    return operator;
  }

  public void setOperator(String op)
  {
    this.operator = op;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    boolean charData = false;
    // Only character strings count here; binary string columns do not.
    charData = (column.getDataType() instanceof CharacterStringDataType);

    // The operator in effect at this moment decides the format. Changing the operator later does
    // not reformat a value already stored.
    if(operator.equals(BETWEEN) || operator.equals(NOT_BETWEEN) )
    {
      this.value = formatBetween(value);
    }
    else if(operator.equals(IN) || operator.equals(NOT_IN))
    {
      // Example on a character column: "a, b" becomes ('a', 'b').
      this.value = parenQuotedString(value, charData);
    }
    else
    {
      this.value = formatString(value);
    }
  }
  
  private String formatBetween(String value)
  {
    // The message is cleared at the start. It is set only when no connector is found, and the raw
    // value is then kept.
    errorMsg=null;
    StringBuffer sb = new StringBuffer();
    String expr = value;
    // Only " AND " or " and " with a space on each side is found. For example, " And " is not
    // found, and neither is "1AND2".
    int pos = expr.indexOf(" AND "); //$NON-NLS-1$
    if(pos == -1)
    {
      pos = expr.indexOf(" and "); //$NON-NLS-1$
    }
    
    if(pos == -1)
    {
      errorMsg = Messages.WhereClauseObject_0;
      return value;
    }
    else
    {
      while(expr.substring(pos,pos+1) == " ")
        ++pos;
      // The text on each side of the connector is formatted on its own, and the two sides are
      // joined again with an upper-case AND.
      sb.append(formatString(expr.substring(0,pos)));
      sb.append(" AND "); //$NON-NLS-1$
      sb.append(formatString(expr.substring(pos+5)));
    }
      
    return sb.toString();
  }
  
  public String formatString(String value)
  {
    int len = value.length();
    StringBuffer sb =new StringBuffer();
    if(charCol){
      // An empty value on a character column becomes two quotes, an empty string literal.
      if(len==0){
        return "''";
      }
      
      // A hex literal is kept as it is and only gets a closing quote if it lacks one. For example,
      // x'C1 becomes x'C1'.
      if( value.length()>1 && value.substring(0,2).equalsIgnoreCase("x'")){
        sb.append(value);
        if(!value.substring(len-1).equals(SINGLE_QUOTE)){
          sb.append(SINGLE_QUOTE);
        }
      }
      
      else if(!value.substring(0,1).equals(SINGLE_QUOTE)){
        sb.append(SINGLE_QUOTE);
        // A trailing quote is dropped and inner quotes are doubled. For example, O'Brien becomes
        // 'O''Brien', and abc' becomes 'abc'.
        int bodyEnd = value.substring(len-1).equals(SINGLE_QUOTE) ? len - 1 : len;
        sb.append(value.substring(0, bodyEnd).replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE));
        sb.append(SINGLE_QUOTE);
      }
      else{
        // A value that already starts with a quote is left exactly as typed.
        sb.append(value);
      }  
    }
    else{
       sb.append(formatNumber(value));
    }    
     return sb.toString();
}
  private String parenQuotedString(String value, boolean charData)
  {
    int len = value.length();
    StringBuffer sb = new StringBuffer();
    
    DataType dataType = column.getDataType();
    // For character columns each list item is quoted. Other columns only get the surrounding
    // parentheses.
    if (dataType instanceof CharacterStringDataType)
    {
      int start = 0;
      int end = len;
      
      if(value.startsWith("(")) //$NON-NLS-1$
      {
        start = 1;
      }
      if(value.endsWith(")")) //$NON-NLS-1$
      {
        end = len - 1;
      }
      sb.append("("); //$NON-NLS-1$
      sb.append(processInList(value.substring(start,end)));
      sb.append(")"); //$NON-NLS-1$
    }
    else
    {
      sb.append("("); //$NON-NLS-1$
      // Any existing outer parentheses are removed before new ones are added. For example, both
      // 1,2 and (1,2) give (1,2).
      sb.append(value.substring(value.startsWith("(") ? 1 : 0, value.endsWith(")") ? len - 1 : len)); //$NON-NLS-1$ //$NON-NLS-2$
      sb.append(")"); //$NON-NLS-1$
    }
    return sb.toString();
  }

public String formatNumber(String s){

  if(charCol){
    return s;
  }

  char ch = 0;  
  // A value of only whitespace gives an empty result.
  int len = s.trim().length();
  StringBuffer sb = new StringBuffer();
  if(len > 0){
    for(int i = 0; i < s.length(); i++){
       ch = s.charAt(i);
       // Only digits, '.', ',' and a minus sign at the very first position are kept. For example,
       // -1a2.5 becomes -12.5, and " -5" becomes 5 because its minus sign is not first.
       if(Character.isDigit(ch) || ch == '.' || ch == ',' || 
         (ch == '-' && i == 0)){
         sb.append(ch);
       }
    }
  }
  return sb.toString();
} 
  public boolean isValueNeeded() 
  {
    // IS NULL and IS NOT NULL take no value.
    if (operator.equals(IS_NULL) || operator.equals(IS_NOT_NULL))
    {
      return false;
    }
    return true;
  }

  public static String[] getOperators()
  {
    return operators;
  }

  public static String[] getAnd_orArray()
  {
    return and_orArray;
  }

  public boolean isValid()
  {
    return true;
  }
  
  public String getErrMsg()
  {
    return errorMsg;
  }
  
 public boolean isCharCol(){
   return charCol;
 }

  private String processInList(String value)
  {
    boolean firstInList = true;
    int pos = 0;
    StringBuffer sb = new StringBuffer();
    
    // Without a comma the whole text is formatted as one item.
    int i = value.indexOf(",");
    if(i == -1){
      sb.append(formatString(value));
    }   
    else
    {
      while(true)
      {
        if(i==-1)
        {
          if(! firstInList){
            sb.append(this.COMMA + " ");
          }  
          sb.append(formatString(value.substring(pos).trim()));
          break;
        }
        if(firstInList)
        {
          firstInList = false;
        }
        else
        {
          sb.append(this.COMMA + " ");
        }  
        // i is measured from pos, because each later search runs on value.substring(pos).
        sb.append(formatString(value.substring(pos,pos+i).trim()));
        pos = pos + i + 1;
      
        // Spaces after a comma are skipped. Each item is trimmed, and items are joined by ", ".
        // For example, a,  b becomes 'a', 'b' on a character column.
        while(pos < value.length() && value.charAt(pos) == ' '){
          ++pos;
        }
        
        i = value.substring(pos).indexOf(",");
      }
    }
    return sb.toString();
  }
}
