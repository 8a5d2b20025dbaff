/*
 * Collects the settings for MQ-backed table UDFs over a series of wizard pages, builds the DB2
 * objects, then records each built function in the project's model. getNextPage picks a read-only,
 * receive-only or combined variant of the name and options pages from the type selection page, and
 * getMQUDFInfo copies every page's values into one MQUDFBuildInfo. performFinish first restores
 * the project connection, hands that info to MQUDFMgr.runBuild, and only on a zero result saves a
 * read and/or receive UDF through addSQLUDF. The project name comes from a constructor, the
 * workbench selection or the project page, and it decides the connection that every later step
 * uses.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.RoutineCreateWizard;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Wizard for creating UDFs that read or receive messages from an MQSeries
 * queue. The wizard is composed of several pages that collect information from
 * the user about the new UDF that's being created. Finally, the wizard executes
 * DDL that has been built from the collected information and commits the UDF
 * object to the model.
 *  
 */
public class MQUDFWizard extends RoutineCreateWizard implements INewWizard {

  /** ** member variables ** */
  private MQUDFProjectNamePage projectPage;
  private MQUDFTypeSelectionPage udfSelectPage;
  /**
   * Each function name page comes in three variants, and getNamePage picks one from the read and
   * receive choices on the type selection page. The propagate methods keep the variants' shared
   * values in step.
   */
  private MQUDFNamePage namePageRead;
  private MQUDFNamePage namePageReceive;
  private MQUDFNamePage namePageBoth;
  private MQUDFSourcePage sourcePage;
  private MQUDFMessageFormatPage messagePage;
  private MQUDFColumnDefinitionPage columnPage;
  /**
   * The options pages come in the same three variants as the name pages, and getOptionsPage picks
   * one by the same rule.
   */
  private MQUDFOptionsPage optionsPageRead;
  private MQUDFOptionsPage optionsPageReceive;
  private MQUDFOptionsPage optionsPageBoth;
  private MQUDFSummaryPage summaryPage;

  /**
   * Built when the wizard is created and passed this wizard. performFinish runs the build through
   * it and asks it for the display DDL of each function.
   */
  private MQUDFMgr udfManager = new MQUDFMgr(this);

  private DB2UserDefinedFunction aUDF;

  /**
   * Stays null unless the second constructor, the workbench init or the setter gives a name. While
   * it is null, getProjectName reads the project page.
   */
  private String projectName;

  /**
   * The "udf_wiz" image set here is replaced straight away, because init() sets the "mqseries_wiz"
   * image.
   */
  public MQUDFWizard() {
    super(0, 0);

    setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor(
        "udf_wiz"));

    setWindowTitle(RoutinesMessages.MQ_TITLE);

    init();
  }

  /**
   * Used by NewMQUserDefinedFunctionAction with the project of the selected node, so
   * getProjectName returns this name rather than the project page's value.
   */
  public MQUDFWizard(String projectName) {
    super(0, 0);
    setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor(
        "udf_wiz"));

    this.projectName = projectName;

    setWindowTitle(RoutinesMessages.MQ_TITLE);

    init();
  }

  /*****************************************************************************
   * init
   ****************************************************************************/
  public void init() {
    // Runs after the constructor's own image call, so this image is the one that ends up as the
    // default.
    setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor(
        "mqseries_wiz"));
    // Only creates the page objects. addPages registers them, and the order used there sets the
    // default page sequence.
    projectPage = new MQUDFProjectNamePage("projectStartPage",
        RoutinesMessages.PROJECT_WIZ_TITLE, RoutinesMessages.PROJECT_WIZ_DESC);

    udfSelectPage = new MQUDFTypeSelectionPage("udfSelectPage");

    namePageRead = new MQUDFNamePage("namePageRead", false, true);
    namePageReceive = new MQUDFNamePage("namePageReceive", true, false);
    namePageBoth = new MQUDFNamePage("namePageBoth", true, true);

    sourcePage = new MQUDFSourcePage("sourcePage");

    messagePage = new MQUDFMessageFormatPage("messagePage");

    columnPage = new MQUDFColumnDefinitionPage("columnPage");

    optionsPageRead = new MQUDFOptionsPage("optionsPageRead", false, true);
    optionsPageReceive = new MQUDFOptionsPage("optionsPageReceive", true, false);
    optionsPageBoth = new MQUDFOptionsPage("optionsPageBoth", true, true);

    summaryPage = new MQUDFSummaryPage("summaryPage");

  }

  /*****************************************************************************
   * createUDFObject method 
   ****************************************************************************/
  public DB2UserDefinedFunction createUDFObject() {
    // A new model object is made on each call, so the read and receive functions built in one
    // finish never share a UDF instance.
    DB2UserDefinedFunction udf = null;

    udf = ModelFactory.getInstance()
        .createUDF(getProjectName(), getLanguageName());
    // The UDF is given an explicit schema, which addSQLUDF later sets from the name page.
    udf.setImplicitSchema(false);

    return udf;
  }

  /*****************************************************************************
   * getBannerImageDescriptor. Returns the title bitmap.
   ****************************************************************************/
  protected ImageDescriptor getBannerImageDescriptor() {
    return RoutinesPlugin.getDefault().getImageDescriptor("mqseries_wiz");
  }

  /*****************************************************************************
   * Performs the processing for finishing the wizard. 
   *  
   * Returns true if finish processing was successful. 
   ****************************************************************************/
  @Override
  public boolean performFinish() {
    // Holds the return value. It becomes false if the connection cannot be restored, if the build
    // returns non-zero, or if either model save fails.
    boolean accepted = true;
    ModelFactory mf = null;

    // ---------------------------------------------------------
    // Need to get new DataConnection (if any)
    // ---------------------------------------------------------
    IProject proj = ProjectHelper.getProjectNode(getProjectName()).getProject();
    // Must come before getMQUDFInfo, because that method takes the shared connection that the
    // build then uses to run the DDL. In JFace, a false result from performFinish keeps the wizard
    // open.
    accepted = Utility.reestablishConnection(proj, false, true);
    /*
     * If unable to reestablish connection, then return..routine will not be
     * created in data db
     */
    if (!accepted) {
      return accepted;
    }

    // Reads all pages now, so the selected name and options variants are the ones that match the
    // current type selection.
    MQUDFBuildInfo mqInfo = this.getMQUDFInfo();
    mqInfo.getConInfo();

    // Only 0 leads on to model updates. Any other code, -1 included, makes the finish fail without
    // saving anything.
    int rc = this.getUdfManager().runBuild(mqInfo);

    if (rc == 0) {
      mf = ModelFactory.getInstance();

      RoutineResultTable table;
      // The read and receive branches run separately, so choosing both saves two UDFs. If the
      // first save fails, the second is still tried, and accepted stays false.
      if (mqInfo.isBuildReadUDF()) {
        DB2UserDefinedFunction readUDF = createUDFObject();
        table = mf.createRoutineResultTable(readUDF);
        readUDF.setReturnTable(table);
        mqInfo.getReturnTable();

        // Arguments in order: deterministic false, external action true, reads SQL true, contains
        // SQL false, called on null input false, built true. addSQLUDF therefore sets
        // READS_SQL_DATA and marks the built flag.
        if (this
            .addSQLUDF(readUDF, mqInfo.getReadUdfName(), mqInfo.getSchemaName(),
                mqInfo.getReadUdfSpecificName(), udfManager
                    .getReadUdfddlForDisplay(mqInfo), false, true, true, false,
                false, true, mqInfo.getReadUdfCmt()) != 0) {
          accepted = false;
        }

      }

      // Same steps as the read branch, but with the receive name, specific name, DDL and comment.
      if (mqInfo.isBuildReceiveUDF()) {
        DB2UserDefinedFunction receiveUDF = createUDFObject();
        table = mf.createRoutineResultTable(receiveUDF);
        receiveUDF.setReturnTable(table);
        mqInfo.getReturnTable();

        if (this.addSQLUDF(receiveUDF, mqInfo.getReceiveUdfName(), mqInfo
            .getSchemaName(), mqInfo.getReceiveUdfSpecificName(), udfManager
            .getReceiveUdfddlForDisplay(mqInfo), false, true, true, false,
            false, true, mqInfo.getReceiveUdfCmt()) != 0) {
          accepted = false;
        }

      }

      // The summary is traced only when the build succeeded and every requested UDF was saved.
      if (accepted) {
        summaryPage.traceSummaryInfo();
      }
    } else if (rc == -1) {
      // The -1 case and the final else both give false, so the branches differ in nothing but
      // their condition.
      accepted = false;
    } else {
      accepted = false;
    }

    return accepted;
  }

  /*****************************************************************************
   * Returns whether the dialog has sufficient information to support the finish
   * operation.
   ****************************************************************************/
  @Override
  public boolean canFinish() {
    // If All the required inputs have been provided then
    // return true else return false
    if (getColumnPage().isPageComplete())
      return true;

    // Only the column page's completeness gates Finish, so Finish can be enabled before the
    // options and summary pages are shown, and their current values are used as they stand.
    return false;
  }

  /** implementation method for IWizard interface */
  @Override
  public boolean performCancel() {
    // Cancel is never refused, so the dialog always closes.
    return true;
  }

  /**
   * Uses the banner image only when the plugin finds it; otherwise the image set in init() stays.
   */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
    ImageDescriptor id = getBannerImageDescriptor();
    if (id != null) {
      setDefaultPageImageDescriptor(id);
    }

    IProject project = null;
    // Only UDF folders in the selection are considered. When two folders belong to different
    // projects, projectName is reset to null and getProjectName() then falls back to the project
    // page.
    for (Iterator iter = selection.iterator(); iter.hasNext();) {
      Object obj = iter.next(); // get the selected node/element

      if (obj instanceof UDFFolder) {
        IResource resource = null;
        // Goes up the node tree until it reaches an object that is adaptable or is a resource, or
        // that is no longer a node. A chain with none of these leaves resource null, and the
        // folder is then skipped.
        while (obj instanceof INode && (!(obj instanceof IAdaptable))
            && (!(obj instanceof IResource))) {
          obj = ((INode) obj).getParent();
        }
        if (obj instanceof IResource) {
          resource = (IResource) obj;
        } else if (obj instanceof IAdaptable) {
          IAdaptable adaptable = (IAdaptable) obj;
          resource = (IResource) adaptable.getAdapter(IResource.class);
        }

        if (resource != null) {
          // Example: two folders in project P give projectName "P". A folder in P and then a
          // folder in Q sets it to null and stops the loop.
          if (project == null)
            project = resource.getProject();
          else //check if resource is in same project
          if (!project.equals(resource.getProject())) {
            projectName = null;
            break;
          }
          // This is reached for the first folder, or for a folder in the same project.
          projectName = resource.getProject().getName();
        }
      }
    }
  }

  /*****************************************************************************
   * addPages. Adds the pages to the wizard.
   ****************************************************************************/
  @Override
  public void addPages() {
    // This order fixes the default sequence of super.getNextPage. No override handles projectPage,
    // so it moves on to udfSelectPage by this order, and summaryPage, which is last, gets no next
    // page.
    addPage(projectPage);
    addPage(udfSelectPage);
    addPage(namePageRead);
    addPage(namePageReceive);
    addPage(namePageBoth);
    addPage(sourcePage);
    addPage(messagePage);
    addPage(columnPage);
    addPage(optionsPageRead);
    addPage(optionsPageReceive);
    addPage(optionsPageBoth);
    addPage(summaryPage);

    //	update the container size if it is extended page container
    IWizardContainer container = getContainer();
    // Only extended containers can resize to fit the pages just added, and the base
    // IWizardContainer has no such call.
    if (container instanceof IWizardContainer2) {
      ((IWizardContainer2) container).updateSize();
    }
  }

  /*****************************************************************************
   * getNextPage
   ****************************************************************************/
  @Override
  public IWizardPage getNextPage(IWizardPage currentPage) {
    // The default sequence would step through all three name and options variants. The checks
    // below take over from every page after the type selection.
    IWizardPage nextPage = super.getNextPage(currentPage);

    // getNamePage and getOptionsPage are evaluated now, so the path follows the current choice.
    // Example: with read chosen and receive not, the path is udfSelectPage, namePageRead,
    // sourcePage, messagePage, columnPage, optionsPageRead, summaryPage.
    if (currentPage == this.getUdfSelectPage())
      nextPage = this.getNamePage();

    if (currentPage == this.getNamePage())
      nextPage = this.getSourcePage();

    if (currentPage == this.getSourcePage())
      nextPage = this.getMessagePage();

    if (currentPage == this.getMessagePage())
      nextPage = this.getColumnPage();

    if (currentPage == this.getColumnPage())
      nextPage = this.getOptionsPage();

    if (currentPage == this.getOptionsPage())
      nextPage = this.getSummaryPage();

    return nextPage;
  }

  /*****************************************************************************
   * getMQUDFInfo
   ****************************************************************************/
  protected MQUDFBuildInfo getMQUDFInfo() {
    // A new info object is built on every call from what the pages hold at that moment. No state
    // is cached in the wizard.
    MQUDFBuildInfo mqInfo = new MQUDFBuildInfo();

    IProject proj = ProjectHelper.getProjectNode(getProjectName()).getProject();
    mqInfo.setProject(proj);

    // There cannot be any connect/reconnect after this point,
    // since the same connection is being used to execute
    // DDL.
    ConnectionInfo conInfo = this.getConnectionInfo();
    mqInfo.setConInfo(conInfo);
    // The build runs its DDL on this shared connection, so the connection must already have been
    // restored by performFinish.
    mqInfo.setConnection(conInfo.getSharedConnection());

    // Name information
    if (getUdfSelectPage().isReceive()) {
      // The receive and read flags are set separately. Selecting both fills both sets of names
      // from namePageBoth, since getNamePage returns that page in that case.
      mqInfo.setBuildReceiveUDF(true);
      mqInfo.setReceiveUdfName(SQLIdentifier.toCatalogFormat(this.getNamePage()
          .getUdfReceiveName(), conInfo));
      mqInfo.setReceiveUdfCmt(this.getNamePage().getUdfReceiveComment());
    }
    if (getUdfSelectPage().isRead()) {
      mqInfo.setBuildReadUDF(true);
      mqInfo.setReadUdfName(SQLIdentifier.toCatalogFormat(this.getNamePage()
          .getUdfReadName(), conInfo));
      mqInfo.setReadUdfCmt(this.getNamePage().getUdfReadComment());
    }

    // The schema and function names are converted with the connection's catalog rules before they
    // reach the build. The schema is set whatever the type choice.
    mqInfo.setSchemaName(SQLIdentifier.toCatalogFormat(this.getNamePage()
        .getSchemaName(), conInfo));

    // Passed to the build as the flag for deleting previous objects, taken from the name page's
    // replace-existing setting.
    mqInfo.setDeletePrevious(this.getNamePage().isReplaceExisting());

    // MQ Source information
    if (getSourcePage().isDefault()) {
      // use default
      mqInfo.setDefaultMQSource(true);
    } else {
      mqInfo.setServicePtName(getSourcePage().getServicePointName());
      mqInfo.setPolicyName(getSourcePage().getPolicyName());
    }

    // Message Format information: column description 0 = delimited, 1 = fixed length
    if (!this.getMessagePage().isSpecifyColumnDataFormat()) {
      // Both outer branches lead to the same result. Delimited gives column description 0 plus the
      // delimiter character, and fixed length gives 1 with no delimiter.
      if (!this.getMessagePage().isFixedLength()) {
        mqInfo.setColumnDesc(0);
        mqInfo.setDelimiterChar(getMessagePage().getDelimitCharacter());
      } else {
        mqInfo.setColumnDesc(1);
      }
    } else {
      // Example: with a column data format specified and fixed length off, the description is 0
      // and the delimiter comes from the message page, the same as when no format is specified.
      if (!this.getMessagePage().isFixedLength()) {
        mqInfo.setColumnDesc(0);
        mqInfo.setDelimiterChar(getMessagePage().getDelimitCharacter());
      } else if (getMessagePage().isFixedLength()) {
        mqInfo.setColumnDesc(1);
      }
    }

    // Column Definitions
    mqInfo.setReturnTable(getColumnPage().getTableElements());

    // Additional Options
    if (this.getOptionsPage().isCreateTableView()) {
      // View names are set only for the function types chosen, and view comments are copied as
      // given, without catalog conversion.
      mqInfo.setBuildView(true);
      if (getUdfSelectPage().isReceive()) {
        mqInfo.setReceiveViewName(SQLIdentifier.toCatalogFormat(
            getOptionsPage().getUdfReceiveNameView(), conInfo));
        mqInfo.setReceiveViewComment(getOptionsPage()
            .getUdfReceiveCommentView());
      }
      if (getUdfSelectPage().isRead()) {
        mqInfo.setReadViewName(SQLIdentifier.toCatalogFormat(
            getOptionsPage().getUdfReadNameView(), conInfo));
        mqInfo.setReadViewComment(getOptionsPage().getUdfReadCommentView());
      }
    }

    // The filename is copied only when saving column definitions is on; otherwise the info keeps
    // its default values for both.
    if (this.getOptionsPage().isSaveColumnDefinition()) {
      mqInfo.setSaveColDefinitions(true);
      mqInfo.setColFormatFilename(this.getOptionsPage().getFilename());
    }

    // The maximum row count is passed on only when the row limit is turned on.
    if (this.getOptionsPage().isLimitNumberOfRows()) {
      mqInfo.setLimitNumrowsReturned(true);
      mqInfo.setNumRowsReturn(this.getOptionsPage().getMaxRows());
    }

    return mqInfo;
  }

  public MQUDFTypeSelectionPage getUdfSelectPage() {
    return this.udfSelectPage;
  }

  protected MQUDFNamePage getNamePage() {
    // Read alone gives the read page and receive alone gives the receive page. Both, or neither,
    // falls through to namePageBoth.
    if (this.getUdfSelectPage().isRead()
        && !this.getUdfSelectPage().isReceive()) {
      return this.namePageRead;
    } else if (!this.getUdfSelectPage().isRead()
        && this.getUdfSelectPage().isReceive()) {
      return this.namePageReceive;
    } else {
      return this.namePageBoth;
    }
  }

  protected MQUDFSourcePage getSourcePage() {
    return this.sourcePage;
  }

  protected MQUDFMessageFormatPage getMessagePage() {
    return this.messagePage;
  }

  protected MQUDFColumnDefinitionPage getColumnPage() {
    return this.columnPage;
  }

  protected MQUDFOptionsPage getOptionsPage() {
    // Uses the same rule as getNamePage, so the name and options variants always match.
    if (this.getUdfSelectPage().isRead()
        && !this.getUdfSelectPage().isReceive()) {
      return this.optionsPageRead;
    } else if (!this.getUdfSelectPage().isRead()
        && this.getUdfSelectPage().isReceive()) {
      return this.optionsPageReceive;
    } else {
      return this.optionsPageBoth;
    }
  }

  protected MQUDFSummaryPage getSummaryPage() {
    return this.summaryPage;
  }

  /**
   * @return Returns the udfManager.
   */
  protected MQUDFMgr getUdfManager() {
    return udfManager;
  }

  public DB2UserDefinedFunction getObject() {
    return this.aUDF;
  }

  //----------------------------------------------------------
  // Return the ConnectionInfo for the project
  //----------------------------------------------------------
  public ConnectionInfo getConnectionInfo() {
    // Looked up from the current project name, so the result changes if that name or the project
    // page's value changes. It can be null, as getConnectionProfile allows for.
    ConnectionInfo info = null;
    info = ProjectHelper.getConnectionInfo(getProjectName());
    return info;
  }

  /**
   * The connection profile of the project's connection (null without one).
   */
  public org.eclipse.datatools.connectivity.IConnectionProfile getConnectionProfile() {
    ConnectionInfo info = getConnectionInfo();
    return info == null ? null : info.getConnectionProfile();
  }

  //----------------------------------------------------------
  // Return the name of the Project
  //----------------------------------------------------------
  public String getProjectName() {
    // A null field means no project came from a constructor, the workbench selection or the
    // setter, so the user's choice on the project page is used.
    if (projectName == null) {
      return projectPage.getProjectName();
    }
    return projectName;
  }

  //----------------------------------------------------------
  // Return the Schema name
  //----------------------------------------------------------
  public String getSchemaName() {
    return getNamePage().getSchemaName();
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  //----------------------------------------------------------
  // Adds a SQL UDF to the Virtual Database (xmi file)
  //----------------------------------------------------------
  static public int addSQLUDF(DB2UserDefinedFunction udf, String udfName,
      String schemaName, String specificName, String source,
      boolean deterministic, boolean externalAction, boolean readsSQL,
      boolean containsSQL, boolean calledNullInput, boolean isBuilt,
      String comment) {

    // Stays 0 unless commit fails, in which case -1 comes back to performFinish.
    int rc = 0;
    Source udfSource;
    ModelFactory mf = ModelFactory.getInstance();

    //set Function Type attribute of UDF as 'Table'->'T'
    udf.setFunctionType("T");

    //udf name
    udf.setName(udfName);

    //set UDF's schema name
    if (schemaName != null) {
      // A new schema object carrying only the name is attached. When schemaName is null, the UDF
      // keeps whatever schema it had.
      Schema s = DB2ModelFactory.eINSTANCE.createDB2Schema();
      s.setName(schemaName);
      udf.setSchema(s);
    }

    //set build lock to true
    if (isBuilt) {
      // Only the first extended option is marked built. With an empty or null list, nothing is
      // marked.
      EList extOptList = udf.getExtendedOptions();
      if (extOptList != null && extOptList.size() > 0) {
        DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);
        extOpts.setBuilt(true);
      }
    }

    udf.setDeterministic(deterministic);
    udf.setExternalAction(externalAction);
    udf.setNullCall(calledNullInput);
    udf.setSpecificName(specificName);
    udf.setDescription(comment);

    // Reads SQL wins over contains SQL. If both are false, the data access value set by the model
    // factory is left unchanged.
    if (readsSQL) {
      udf.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
    } else if (containsSQL) {
      udf.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
    }

    // The source object is created for this UDF, then given the display DDL as its body.
    udfSource = mf.createSource(udf);
    udfSource.setBody(source);

    // The old file is removed before the save, so a routine found with the same identity is
    // replaced rather than left beside the new one.
    deleteExistingIfNeeded(udf);
    rc = commit(udf, isBuilt);

    return rc;
  }

  /**
   * The built flag is not used inside this method. The only outcome is 0 when the save succeeds
   * and -1 when it throws.
   */
  private static int commit(DB2UserDefinedFunction udf, boolean built) {
    try {
      // Save failures are logged and passed back, so addSQLUDF then returns -1.
      RoutinePersistence.save(udf, ProjectHelper.getProject(udf));
    } catch (Exception e) {
      RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(),
          e);
      return -1;
    }
    return 0;
  }

  /**
   * Deletes the file of an existing routine matching the given UDF.
   */
  protected static void deleteExistingIfNeeded(DB2UserDefinedFunction udf) {
    // findRoutine returns a pair, with the file resource at index 0 and the matching routine at
    // index 1.
    Object[] result = RoutineProjectHelper.findRoutine(ProjectHelper
        .getProject(udf), udf);
    IResource fileRes = (IResource) result[0];
    Routine routine = (Routine) result[1];
    // The file is deleted only when a routine was matched. The FORCE flag deletes it even if it is
    // out of sync with the file system, and a CoreException from the delete leaves the save to go
    // ahead.
    if (routine != null) {
      try {
        fileRes.delete(IResource.FORCE, null);
      } catch (CoreException e) {
      }
    }
  }

  /*****************************************************************************
   * initiate the schema name for each name page
   * 
   ****************************************************************************/

  protected void propagateSchemaToNamePages(String schemaName) {
    // All three variants get the schema, so switching the type selection keeps the schema already
    // entered.
    namePageRead.setSchemaName(schemaName);
    namePageReceive.setSchemaName(schemaName);
    namePageBoth.setSchemaName(schemaName);
  }

  /*****************************************************************************
   * initiate the read UDF name for each name page
   * 
   ****************************************************************************/

  protected void propagateReadUDFToNamePages(String readUDF) {
    // The receive-only page has no read name, so only the read and combined pages are updated.
    namePageRead.setUdfReadName(readUDF);
    namePageBoth.setUdfReadName(readUDF);

  }

  /*****************************************************************************
   * initiate the read UDF comment for each name page
   * 
   ****************************************************************************/
  protected void propagateReadUDFCommentToNamePages(String comment) {
    namePageRead.setUdfReadComment(comment);
    namePageBoth.setUdfReadComment(comment);
  }

  /*****************************************************************************
   * initiate the receive UDF name for each name page
   * 
   ****************************************************************************/
  protected void propagateReceiveUDFToNamePages(String receiveUDF) {
    // Mirrors the read case: only the receive and combined pages hold a receive name.
    namePageReceive.setUdfReceiveName(receiveUDF);
    namePageBoth.setUdfReceiveName(receiveUDF);
  }

  /*****************************************************************************
   * initiate the receive UDF comment for each name page
   * 
   ****************************************************************************/
  protected void propagateReceiveUDFCommentToNamePages(String comment) {
    namePageReceive.setUdfReceiveComment(comment);
    namePageBoth.setUdfReceiveComment(comment);
  }

  /*****************************************************************************
   * toUpperFormat
   ****************************************************************************/
  public static String toUpperFormat(String name) {
    // Unquoted names are upper-cased, for example myUdf becomes MYUDF. A name that starts with a
    // double quote keeps its case, and null is returned unchanged.
    if ((name != null) && !name.startsWith("\"")) {
      return name.toUpperCase();
    }
    return name;
  }

}
