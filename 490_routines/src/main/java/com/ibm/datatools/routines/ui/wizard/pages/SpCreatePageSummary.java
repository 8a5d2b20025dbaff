/*
 * Builds the summary page of the stored-procedure creation wizard, which holds a label/value table
 * of the user's choices, a parameter table and a button that shows the generated SQL. createKeys
 * fills the label-to-code map and drops the rows that do not apply to the routine's language and
 * platform. getUpdatedValue then turns a label into its current value, read from the wizard's
 * assist and options page. The parameter GUI is built on the first getParamTable call and reused
 * after that, and setVisible expects it to exist already.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.dialogs.DialogShowSQLStatement;
import com.ibm.db.models.db2.DB2Source;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

public class SpCreatePageSummary extends CreatePageSummary {

  /**
   * Maps each summary label to its Integer code from summaryMap. It is filled by createKeys and
   * read by getUpdatedValue, so a lookup before createKeys runs finds nothing and yields null.
   */
  protected HashMap map = new HashMap(15);
  protected AParameterGUI paramGUI;

  protected int db = -1;
  protected Composite control;

  protected Button btnShowSQL;
  /**
   * Codes that getUpdatedValue switches on, each paired with a display label in summaryMap.
   */
  protected static final int
    NAME = 0,
    LANGUAGE = 1,
    TEMPLATE = 2,

    TEMPLATE_OPTIONS_KEY_STATEMENT = 3,
    TEMPLATE_OPTIONS_KEY_OUTPUT = 4,
    TEMPLATE_OPTIONS_KEY_ERRORS = 5,

    DEPLOY = 6,
    DEBUG = 7,
    DATAACCESS = 8,
    VERBOSEBUILD = 9,
    DSNTJSPP = 11;

  /**
   * Each row is a label and its code. Row order sets the order of keys that createKeys returns, so
   * VERBOSEBUILD is listed before DATAACCESS even though its code is higher.
   */
  protected static Object[][] summaryMap =
  {
    { RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, new Integer(NAME) },
    { RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE, new Integer(LANGUAGE) },
    { RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE, new Integer(TEMPLATE) },

    { RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM, new Integer(TEMPLATE_OPTIONS_KEY_STATEMENT) },
    { RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT, new Integer(TEMPLATE_OPTIONS_KEY_OUTPUT) },
    { RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERRORS, new Integer(TEMPLATE_OPTIONS_KEY_ERRORS) },

    { RoutinesMessages.SP_CREATE_SUMMARY_TABLE_DEPLOY, new Integer(DEPLOY)},
    { RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG, new Integer(DEBUG)},
    { RoutinesMessages.SP_PROP_VERBOSEBUILD, new Integer(VERBOSEBUILD)},
    { RoutinesMessages.SP_CREATE_SUMMARY_DATAACCESS, new Integer(DATAACCESS)},
    {RoutinesMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP, new Integer(DSNTJSPP)}
  };

  public SpCreatePageSummary( String name, ISpCreateWizard wizard )
  {
    super( name );
    setTitle( RoutinesMessages.SP_CREATE_SUMMARY_TITLE );
    setDescription( RoutinesMessages.SP_SUMMARYPAGE_DESCRIPTION );
    initSummaryOptions( wizard );
  }

  public void initSummaryOptions( ISpCreateWizard wizard )
  {
    SpCreateWizardAssist guide = wizard.getAssist();
    if( guide != null )
    {
      String detail = (String)guide.getDetail( "sLanguage" );
    }
    // validatePage always returns true, so the page is marked complete as soon as it is built.
    setPageComplete( validatePage() );
  }

  public ISpCreateWizard getSpCreateWizard(){ return (ISpCreateWizard)getWizard(); }

  /**
   * Returns the labels to show, in summaryMap order, minus the rows that do not apply. For
   * example, an SQL routine on UNO loses DATAACCESS, VERBOSEBUILD and DSNTJSPP and keeps DEBUG,
   * giving 8 of the 11 rows. A Java routine on 390 loses only DEBUG, giving 10.
   */
  public Vector createKeys()
  {
    Vector keys = new Vector();
    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();

    for( int i = 0; i < summaryMap.length; i++ )
    {
      // All 11 labels go into map, including ones that are removed from keys below.
      map.put(summaryMap[i][0], summaryMap[i][1]);
      keys.add(summaryMap[i][0]);
    }

    // Vector.remove(Object) matches by equals, so it works on the same message strings that were
    // added above.
    if(!guide.isJava()){
      keys.remove(RoutinesMessages.SP_CREATE_SUMMARY_DATAACCESS);
    }

    if(!(guide.is390() && guide.isJava())){
      keys.remove(RoutinesMessages.SP_PROP_VERBOSEBUILD);
    }

    if(!(guide.is390() && guide.isJava())){
      keys.remove(RoutinesMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP);
    }

    if(!(guide.isUNO() && !guide.isJava())){
      keys.remove(RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG);
    }

    return new Vector(keys);
  }

  /**
   * Returns the display text for one summary label. It returns null when the label is not in map,
   * or when a count or flag matches no branch.
   */
  protected Object getUpdatedValue( Object testKey )
  {
    Object value = null;
    Object obj = map.get( testKey );

    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();
    SpCreatePageOptions schm = wizard.getOptionsPage();

    // This runs for every key, not only NAME, so the assist must already hold a procedure ID.
    ProcedureID procID =(ProcedureID) guide.getProcedureID();
    String sName   = procID.getAsQualified();

    if( obj instanceof Integer )
    {
      int key = ((Integer)obj).intValue();
      switch( key )
      {
        case NAME:
          // if the schema name is not implicitly used then use the qualified name.
          if(!schm.isImplicit() )
            value = sName;  //If explicit, get the entire name.
          else
            value = procID.getAsSQL();
          break;

        case LANGUAGE:
          // set the language
          if( guide.isJava() )
            value = "Java";
          else
            value = "SQL";
          break;

        case DEPLOY:
          // should we automatically deploy
          if( ((Boolean)guide.getDetail("bBuild")).booleanValue() )
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
          else
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
          break;
        case TEMPLATE:
          value = RoutinesMessages.SP_CREATE_PATTERN_DEFAULT;
          break;

        // nQuery 0, 1 and 2 map to no, single and multiple queries. Any other count leaves value
        // null.
        case TEMPLATE_OPTIONS_KEY_STATEMENT:
          int number = ((Integer)guide.getDetail("nQuery")).intValue();
          if ( number == 1 )
            value = RoutinesMessages.SP_CREATE_SQL_SINGLEQUERY;
          else if ( number == 2 )
          {
            value = RoutinesMessages.SP_CREATE_SQL_MULTIQUERY;
          }
          else if ( number == 0 )
          {
            value = RoutinesMessages.SP_CREATE_SQL_NOQUERY;
          }
          break;

        case TEMPLATE_OPTIONS_KEY_ERRORS:
          // Each enabled flag appends its message and a space, so the text keeps a trailing space.
          // For example, SQLSTATE and SQLCODE on gives "state-text code-text ". With no flag set
          // the result is the empty string.
          StringBuffer errors = new StringBuffer();
          if( ((Boolean)guide.getDetail("bThrowSQLException")).booleanValue() )
            errors = errors.append( RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION + " " );

          if( ((Boolean)guide.getDetail("bReturnSQLState")).booleanValue() )
            errors = errors.append( RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE + " " );

          if( ((Boolean)guide.getDetail("bReturnSQLCode")).booleanValue() )
            errors = errors.append( RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE + " " );

          if( ((Boolean)guide.getDetail("bReturnSQLMessage")).booleanValue() )
            errors = errors.append( RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG + " " );

          value = errors.toString();
          break;

        case TEMPLATE_OPTIONS_KEY_OUTPUT:
          // Reuses the number variable declared in the statement case, because both cases share
          // the switch block's scope.
          number = ((Integer)guide.getDetail("nResultSet")).intValue();
          if ( number == 1 )
            value = RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_ONE;
          else if ( number == 2 )
          {
            value = RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_MULTIPLE;
          }
          else if ( number == 0 )
          {
            value = RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_NONE;
          }
          break;
        case DEBUG:

          //should we debug the routines
          if((Boolean) guide.getDetail ("bDebug"))
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
          }
          else
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
          }
          break;
        case DATAACCESS:
          //should we do static or dynamic
          if(guide.isJava())
          {
            if( ((Boolean)guide.getDetail( "bStatic")).booleanValue() )
              value = RoutinesMessages.SP_CREATE_OPTIONS_STATIC;
            else
              value = RoutinesMessages.SP_CREATE_OPTIONS_DYNAMIC;
          }
          break;

        case VERBOSEBUILD:
          // The verbose flag comes from the options page's advanced options, not from the assist
          // details.
          if(((Boolean)getSpCreateWizard().getOptionsPage().getAdvOption("ADVOPTS_VERBOSE")).booleanValue())
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
          }
          else
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
          }
          break;

        case DSNTJSPP:
          if(getSpCreateWizard().getOptionsPage().isDSNTJSPP())
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
          }
          else
          {
            value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
          }
          break;
      }
    }
    return value;
  }


  /**
   * Does nothing until getParamTable has created paramGUI.
   */
  public void updateParameterGUI(RoutineParameterUtil parameters) 
  {
    if( paramGUI != null )
    {
      ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
      SpCreateWizardAssist guide = wizard.getAssist();
      String lang = (String)guide.getDetail( "sLanguage" );
      paramGUI.updateParms( guide.getNewSP(), guide.getOS(), lang, parameters );
    }
  }

  /**
   * The first call creates the parameter GUI and its table inside cmp. Later calls ignore cmp,
   * push the wizard's current parameters into the existing GUI and return the same table.
   */
  public Table getParamTable( Composite cmp )
  {
    RoutineParameterUtil params = null;
    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();
    params = wizard.getParameters();

    String lang = (String)guide.getDetail( "sLanguage" );
    Table table;
    if( paramGUI != null )
    {
      updateParameterGUI( params );
      table = paramGUI.getTable().getTable();
    }
    else
    {
      paramGUI = ParameterGUIFactory.getInstance().createParameterGUI( cmp, 0, guide.getNewSP(), guide.getOS(), lang, 0, params, getSpCreateWizard().getAssist().getConnectionProfile() );
      // Set the parameters into the wizard, in case they changed (case of params)
      wizard.setParameters(paramGUI.getParameters());
      paramGUI.createTable( cmp );
      table = paramGUI.getTable().getTable();
      // Recomputes the column widths whenever the table is resized, so the columns keep filling
      // the available width.
      table.addListener(SWT.Resize, new Listener() {
        public void handleEvent(Event e) {
          paramGUI.resetColumnWidths();
        }
      });
    }
    // Refreshes on both paths so the table shows the latest parameter data.
    paramGUI.getTable().refresh();
    return table;
  }

  /**
   * The Show SQL button is created only while btnShowSQL is null. A second call returns an empty
   * composite.
   */
  protected Composite createButtom( Composite parent )
  {
    Composite cmp = new Composite( parent, SWT.NULL );
    GridLayout glCmp = new GridLayout();
    cmp.setLayout( glCmp );
    GridData gdBtnSQL = new GridData();
    gdBtnSQL.horizontalAlignment = GridData.END;

    if( btnShowSQL == null )
    {
      btnShowSQL = new Button( cmp, SWT.PUSH );
      btnShowSQL.setText( RoutinesMessages.SUMMARYPAGE_SHOWSQL );
      btnShowSQL.setToolTipText( RoutinesMessages.TT_SP_SUMMARYPAGE_SHOWSQL );
      btnShowSQL.setLayoutData( gdBtnSQL );
      btnShowSQL.addSelectionListener( new SelectionAdapter()
      {
        public void widgetSelected( SelectionEvent e )
        {
          ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
          SpCreateWizardAssist guide = wizard.getAssist();
          // Rebuilds the routine's parameters and the code manager first, so the text reflects the
          // current wizard choices.
          wizard.getParameters().createParameters( guide.getNewSP() );
          guide.initCodeMgr();

          String ddlString = null;
          // For SQL routines, done() builds the routine and its source body is shown. A null
          // source gives an empty string, and any exception shows the create-error message
          // instead. Java routines use getDDL.
          if( !guide.isJava())
          {
            StringBuffer sb = new StringBuffer();
            try
            {
              guide.done();
              DB2Source rlS = (DB2Source) guide.getNewSP().getSource();
              if( rlS != null )
              {
                sb.append( rlS.getBody() );
              }
              ddlString = sb.toString();
            }
            catch( Exception e1 )
            {
              sb.append( RoutinesMessages.FRAGMENTSPAGE_CREATE_ERROR );
              ddlString = sb.toString();
            }
          }
          else
          {
            ddlString = guide.getDDL();
          }

          // Show the generated statement in a dialog.
          DialogShowSQLStatement ddlDialog = new DialogShowSQLStatement( getShell(), ddlString );
          ddlDialog.open();
        }
      } );

    }
    return cmp;
  }

  public void createControl(Composite parent)
  {
    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();
    super.createControl(parent);
    // Binds this page's context help to the summary-page help ID.
    PlatformUI.getWorkbench().getHelpSystem()
    .setHelp(getControl(), "com.ibm.datatools.routines.infopop.spcreatewiz_summary");
  }

  public void setVisible( boolean x )
  {
    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();

    super.setVisible( x );
    // Calls paramGUI directly, so getParamTable must have run before the page is shown.
    paramGUI.getTable().refresh();
  }

  public boolean validatePage(){ return true; }

  /**
   * Reads the parameter list straight from the assist's new stored-procedure model.
   */
  protected EList getRoutineParameters(){
    ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
    SpCreateWizardAssist guide = wizard.getAssist();
    return guide.getNewSP().getParameters();
  }

}
