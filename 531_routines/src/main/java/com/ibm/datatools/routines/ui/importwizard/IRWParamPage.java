package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.DataTypeInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfo;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.imports.IWMethodInfo;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/*
 *
 * Provides access to GUI page that allows user input of routine parameter
 * information. The parameters are taken from the selected Java method or from
 * the SQL routine, depending on the source language.
 *
 */
public class IRWParamPage extends WizardPage
{

    // -- instance variables --
    AParameterGUI paramGUI;

    protected Composite control;
    protected Composite cmpParamGUI;
    protected Label lblHeader;
    private ImportWizardAssist iwa;
    private ImportRoutineWizard iw; // the owning wizard
    protected Vector parameters;
    protected RoutineParameterUtil params;
    private boolean isFirstRun;

    // -- constructors --
    public IRWParamPage(String name)
    {
        super(name);
        setTitle(RoutinesMessages.PARAMPAGE_TITLE);
        setDescription(RoutinesMessages.PARAMPAGE_DESC);
        parameters = new Vector();
        params = new RoutineParameterUtil();
        isFirstRun = true; // so we update the parameter list only the first
                            // time the page is shown.
    }

    public boolean isCurrent()
    {
        return this.isCurrentPage();
    }

    /*
     * Stores the owning wizard and sets up the valid parameter types for the
     * connection's database definition.
     */
    public void initialize(ImportWizardAssist iwa)
    {
        this.iwa = iwa;
        // getWizard returns the owner only after the page has been added to a wizard, so
        // initialize must run after that.
        this.iw = (ImportRoutineWizard) this.getWizard(); // store the wizard
                                                            // for later use
        DatabaseDefinition dbDefinition = iwa.getConnectionInfo().getDatabaseDefinition();
        // The parameter types offered come from the connection's database definition and are
        // rebuilt on each initialize.
        params.createValidParamTypes(dbDefinition);
        isFirstRun = true;
    }

    public void createControl(Composite parent)
    {
        // set up what we have now.
        control = new Composite(parent,SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        control.setLayout(gridLayout);

        // context help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.importwiz_params");

        // be sure to call at the end!
        setControl(control);
    }

    public void setVisible(boolean isVisible)
    {
        if(isVisible){
            // Folder type 4 is treated as stored procedures and anything else as a UDF. The object
            // model is refreshed each time the page is shown, before the first updatePage.
            if (iwa.getFolderType() == 4) // stored procedures folder
                iw.getSPObject(); // update the object model
            else
                iw.getUDFObject(); // update the object model
        }

        // updatePage runs only on the first setVisible call, whether it shows or hides the page.
        // Clearing the flag afterwards keeps later showings from discarding the user's parameter
        // edits.
        if (isFirstRun) updatePage();
        isFirstRun = false; // always set this to false at the end!
        super.setVisible(isVisible);
    }

    /**
     * Disposes the previous header and parameter widgets before recreating them, so repeated calls
     * do not stack duplicate controls in the page.
     */
    private void initializeControls(Composite parent)
    {
        // dispose the previous controls if they are still alive
        if (lblHeader != null && !lblHeader.isDisposed())
            lblHeader.dispose();

        
        if (paramGUI != null)
        {
            if(paramGUI.getParamGUI() != null &&  !paramGUI.getParamGUI().isDisposed())
                paramGUI.getParamGUI().dispose();
            
            if(paramGUI.getCmpButtons() != null &&  !paramGUI.getCmpButtons().isDisposed())
                paramGUI.getCmpButtons().dispose();
        }

        // set up a label to use as the header
        lblHeader = new Label(parent,SWT.LEFT);

        lblHeader.setText(RoutinesMessages.PARAMPAGE_HEADER);
        GridData gdLblHeader = new GridData();
        lblHeader.setLayoutData(gdLblHeader);

        // Create the parameter GUI
        paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(
                parent, SWT.NONE, iwa.getRoutine(), iwa.getOS(),
                iwa.getSrcLanguage(), 4, params);

        // this will be the parameter info box
        paramGUI.createGUI();
        // Indexes 0 to 4 are the add, change, remove, move up and move down buttons. Button 1
        // (change) is enabled or hidden in updatePage.
        paramGUI.setInfoPop(0, "com.ibm.etools.subuilder.sp_parampage_add");
        paramGUI.setInfoPop(1, "com.ibm.etools.subuilder.sp_parampage_change");
        paramGUI.setInfoPop(2, "com.ibm.etools.subuilder.sp_parampage_remove");
        paramGUI.setInfoPop(3, "com.ibm.etools.subuilder.sp_parampage_moveup");
        paramGUI.setInfoPop(4,"com.ibm.etools.subuilder.sp_parampage_movedown");
        paramGUI.setToolTip(0,RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
        paramGUI.setToolTip(1,RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
        paramGUI.setToolTip(2,RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
        paramGUI.setToolTip(3,RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
        paramGUI.setToolTip(4,RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);

        GridData gdParamGUI = new GridData();
        gdParamGUI.horizontalAlignment = GridData.FILL;
        gdParamGUI.verticalAlignment = GridData.FILL;
        // The small size hints keep the table's preferred size from enlarging the wizard. Fill and
        // grab then let it take whatever space is free.
        gdParamGUI.widthHint = 100;
        gdParamGUI.heightHint = 100;
        gdParamGUI.grabExcessHorizontalSpace = true;
        gdParamGUI.grabExcessVerticalSpace = true;
        cmpParamGUI = paramGUI.getParamGUI();
        cmpParamGUI.setLayoutData(gdParamGUI);

        Table tbl = paramGUI.getTable().getTable(); // get to the graphic table
        // Column widths are recomputed on every resize so the columns track the table's width.
        tbl.addListener(SWT.Resize, new Listener()
        {

            public void handleEvent(Event e)
            {
                paramGUI.resetColumnWidths();
            }

        });
        
        paramGUI.getTable().refresh();

        // Forces a layout so the newly created children are positioned.
        control.layout(true);
    }

    /*
     * Update the page contents
     */
    public void updatePage()
    {

        if (isFirstRun)
        {
            initializeControls(control);

            // Both lists are emptied before refilling, so a rerun cannot duplicate parameters.
            this.parameters.removeAllElements();
            this.params.removeAllElements();
            String language = iwa.getSrcLanguage();
            // if source is java, then lookup parms for given mathod if any and
            // parse
            if (language.equalsIgnoreCase("Java"))
            {
                paramGUI.getButton(1).setEnabled(true);
                paramGUI.getButton(1).setVisible(true);
                // get parameter info from source and convert to routines parm
                IWMethodInfo methodInfo = (IWMethodInfo) iw.entryPage.getSelectedMethodInfo();
                // With no selected method the table stays empty and the result set count is not
                // stored in the new procedure.
                if ( methodInfo == null)
                    return;
                Vector parms = methodInfo.getParameters();
                if (parms.size() != 0)
                {
                    for (int i =0; i < parms.size(); i++)
                    {
                        ParameterInfo parm = (ParameterInfo) parms.elementAt(i);
                        DataTypeInfo dataType = parm.getType();
                        String javaType = dataType.getTypeName();
                        String jType = dataType.getJavaParameterTypeName();
                        // count result sets for stored procedures
                        if (iwa.getFolderType() == 4 &&
                                jType.equalsIgnoreCase("ResultSet"))
                        {
                            iwa.setResultSetsCount(iwa.getResultSetsCount() + 1);
                        }
                        else
                        {
                            // create and fill in new routine parm
                            javaType = jType;
                            Parameter rlParm = ModelFactory.getInstance().createParameter(iwa.getRoutine());
                            rlParm.setMode(parm.getMode());
                            rlParm.setName(parm.getName());
                            // map byte to byte[]
                            if ("byte".equals(javaType))
                                javaType = "byte[]";
                            // for each java type name, get all possible parameter type
                            // names from the database
                            Vector paramTypesVec =
                                ParameterUtil.getParameterTypesForJavaName(iwa.getConnectionInfo().getDatabaseDefinition(), javaType);
                            // choose the first data type
                            if ( paramTypesVec.isEmpty() == false )
                            {
                                ParameterType parameterType = (ParameterType)paramTypesVec.elementAt(0);
                                DataType pdType = parameterType.getType();
                                rlParm.setDataType(ModelUtil.getCopy(pdType));
                                // Here the connection is resolved from the routine rather than
                                // taken from the assist.
                                ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(iwa.getRoutine());
                                DatabaseDefinition databaseDefinition = connectionInfo.getDatabaseDefinition();
                                RoutineParameter rParm = new RoutineParameter(rlParm,databaseDefinition);
                                params.add(rParm);
                            }
                        } // else if not a result set
                    }// end for all parms
                    paramGUI.updateParms(iwa.getNewSP(),iwa.getOS(),iwa.getSrcLanguage(),params);
                } // if any parms were found
                else
                    // java method with no parms
                    paramGUI.getButton(1).setEnabled(false);

                // if stored procedure, store the result set count in the new SP
                if (iwa.getFolderType() == 4)
                {
                    // The maximum result sets equals the number of ResultSet parameters counted in
                    // the loop plus any earlier count.
                    iwa.getNewSP().setMaxResultSets(iwa.getResultSetsCount());
                }

            } // java language
            else if (language.equalsIgnoreCase("SQL"))
            {
                paramGUI.getButton(1).setEnabled(false);
                paramGUI.getButton(1).setVisible(false);
                // For SQL sources the parameters come straight from the routine model, and the
                // change button is hidden.
                params.clear();
                EList parms = iwa.getRoutine().getParameters();
                Iterator iter = parms.iterator();
                while (iter.hasNext())
                {
                    Parameter aParam = (Parameter) iter.next();
                    DatabaseDefinition databaseDefinition = iwa.getConnectionInfo().getDatabaseDefinition();
                    RoutineParameter rp = new RoutineParameter(aParam, databaseDefinition);
                    params.add(rp);
                }

                paramGUI.getTable().refresh();
                return;
            }// sql language
   
        }
    }// updatePage()

    /**
     * Java sources continue to the name page. Other languages skip it, matching
     * IRWNamePage.showNamePage.
     */
    public IWizardPage getNextPage()
    {
        if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
            return iw.namePage;
        else
            return iw.optionsPage;
    }

    public boolean isFirstRun()
    {
        return this.isFirstRun;
    }

}
