package com.ibm.datatools.mdsi.modeltransform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class handles the options passed
 * to the application when attempting to
 * convert a Naming Model to a Logical Data
 * Model.
 *
 */

public class NDMtoLDMOptions extends TransformerOptions
{
  static final int DOMAIN_OPTION = 2;

  // No initialiser: it would run after super(args) and undo the -domain flag.
  private boolean _generateDomains;
  private boolean _generateRelationships = false;
  private boolean _ignoreCase = false;
  private List _defaultDataTypes = null;
  private String _packageName = null;

  public NDMtoLDMOptions()
  {
    super();
  } // NDMtoLDMOptions

  public NDMtoLDMOptions(String[] args)
  {
    super(args);
  } // NDMtoLDMOptions

  public String toString()
  {
    // The input file list is not added; only the output file name is appended.
    StringBuilder result = new StringBuilder("Input files: , output files: "); //$NON-NLS-1$
    result.append(getOutputFileName());
    return result.toString();
  } // toString

  protected int getOptionCode(String optionString)
  {
    int optionCode = 0;

    /*
     * Check for -domain.
     */
    if (optionString.startsWith("-domain")) //$NON-NLS-1$
    {
      optionCode = DOMAIN_OPTION;
      /*
       * Set an indicator that domains are required in the
       * output.
       */
      setGenerateDomains(true);
    } // if

    /*
     * Otherwise, let TransformerOptions deal with it.
     */
    else
    {
      optionCode = super.getOptionCode(optionString);
    } // else

    return optionCode;
  } // getOptionCode

  protected void processOption(String optionString, int optionCode)
  {
    switch (optionCode)
    {
    /*
     * The domain option (-domain) was found;
     * it is already handled.
     */
    case DOMAIN_OPTION:
      break;

      /*
       * Let the parent class deal with TransformerOptions.
       */
    default:
      super.processOption(optionString, optionCode);
      break;
    } // switch
  } // processOption

  public boolean isGenerateDomains()
  {
    return _generateDomains;
  }

  public void setGenerateDomains(boolean generateDomains)
  {
    this._generateDomains = generateDomains;
  } // setGenerateDomains


  public boolean isGenerateRelationships()
  {
    return _generateRelationships;
  }

  public void setGenerateRelationships(boolean generateRelationships)
  {
    this._generateRelationships = generateRelationships;
  }

  public boolean isIgnoreCase()
  {
    return _ignoreCase;
  }

  public void setIgnoreCase(boolean ignoreCase)
  {
    this._ignoreCase = ignoreCase;
  } // setIgnoreCase

  public List getDefaultDataTypes()
  {
    if (_defaultDataTypes == null)
      _defaultDataTypes = new ArrayList();
    return _defaultDataTypes;
  } // getDefaultDataTypes

  /**
   * This method is a convenience
   * for adding a default value given
   * a typename, length, precision, and
   * scale.
   *
   * @param patternString
   * @param type
   * @param length
   * @param precision
   * @param scale
   */
  public void addDefaultDataType(String patternString, String type,
      String length, String precision, String scale)
  {
    String qualifiedType = type;
    // Length takes priority; precision and scale are used only when no length is given. For
    // example, type DECIMAL, precision 10, scale 2 gives "DECIMAL(10,2)".
    if (length != null && ! length.equals("")) //$NON-NLS-1$
    {
      qualifiedType += "(" + length + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    } // if
    else
      if (precision != null && ! precision.equals("")) //$NON-NLS-1$
      {
        qualifiedType += "(" + precision; //$NON-NLS-1$
        if (scale != null && ! scale.equals("")) //$NON-NLS-1$
        {
          qualifiedType += "," + scale; //$NON-NLS-1$
        } // if
        qualifiedType += ")"; //$NON-NLS-1$
      } // if
    addDefaultDataType(patternString, qualifiedType);
  } // addDefaultDataType

  public void addDefaultDataType(String patternString, String type)
  {
    // The case setting is read when the rule is added, so setIgnoreCase must be called before
    // rules are added for them to match case-blind.
    DataTypeRule rule = new DataTypeRule(
        isIgnoreCase() ? patternString.toUpperCase() : patternString, type);
    getDefaultDataTypes().add(rule);
  } // addDefaultDataType

  /**
   * This class holds a default data
   * type rule.
   *
   */
  private static class DataTypeRule
  {
    /**
     * Contains the pattern used to
     * match names.
     */
    Pattern pattern;
    /**
     * Contains the data type specification
     * for the pattern.
     */
    String type;

    public Pattern getExpression()
    {
      return pattern;
    }

    public String getType()
    {
      return type;
    }

    public DataTypeRule(String patternString, String type)
    {
      // Turns SQL LIKE wildcards into regex: "%" becomes ".*" and "_" becomes ".", so "ID_%"
      // becomes "ID..*". Other regex metacharacters in the pattern are escaped and taken literally.
      String sqlPattern = patternString.replaceAll("[\\\\.\\[\\]{}()*+?^$|]", "\\\\$0"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlPattern = sqlPattern.replaceAll("%", ".*"); //$NON-NLS-1$ //$NON-NLS-2$
      sqlPattern = sqlPattern.replaceAll("_", "."); //$NON-NLS-1$ //$NON-NLS-2$
      pattern = Pattern.compile(sqlPattern);
      this.type = type;
    } // DataTypeRule

  } // DataTypeRule

  /**
   * This method returns the
   * default data type to be used
   * when mapping.  We loop through all of
   * our pattern rules and return the type of
   * the first match.  If no specific
   * mapping is found, a null will
   * be returned.
   *
   * @param probe
   * @return
   */
  public String lookupDefaultDataType(String probe)
  {

    // Rules are tried in the order they were added, and the first full match wins.
    for (Iterator t = getDefaultDataTypes().iterator(); t.hasNext();)
    {
      DataTypeRule rule = (DataTypeRule)t.next();
      // Uses matches(), so the pattern must cover the whole name, not just part of it.
      Matcher matcher = rule.getExpression().matcher(isIgnoreCase() ? probe.toUpperCase() : probe);
      if (matcher.matches())
      {
        return rule.getType();
      } // if
    } // for
    return null;
  } // lookupDefaultDataType

  public String getPackageName()
  {
    return _packageName;
  }

  public void setPackageName(String packageName)
  {
    this._packageName = packageName;
  } // setPackageName

} // NDMtoLDMOptions
