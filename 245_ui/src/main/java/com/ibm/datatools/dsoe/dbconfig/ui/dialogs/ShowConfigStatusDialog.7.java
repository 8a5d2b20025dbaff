package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.BrowseParamsThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import java.util.ArrayList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Status dialog for one subsystem. Each component row is a pair of labels: column 0 holds the
 * status image (enabled, partial or disabled) and column 1 holds the component name plus any
 * missing-object note.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog
{
	private enum advancedGroup
	{
		WCC_SP_RUNSQL, WCC_SP_EXEC_TASK
	}

	enum basicFunctions
	{
		SA, QFMT, APG, RPT
	};

	enum qtFunctions
	{
		QIA, QA, APA, QF, APC
	};

	enum qwtFunctions
	{
		WCC, WSA, WIA, WQA
	};
	
	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = "ShowDBStatusDialog";
	private Subsystem database;
	private Dialog page;
	private static Boolean isZOS;
	private static Boolean isLUW;
	public Composite parent;
	
	boolean enablecache = false;
	Button pkgButton;
	Button createTableButton;
	public ToolItem serverRefresh;
	public ToolItem userToolItem;

	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;
	String dbLicense = "";
	ToolItem enableExplainUser;

	/**
	 * Indexed by advancedGroup ordinal, so this array must stay in the same order as the
	 * advancedGroup constants.
	 */
	private String[] advancedGroupDesc = {
			"SYSPROC.OPT_RUN_SQL",  //$NON-NLS-1$
			"SYSPROC.OPT_EXECUTE_TASK" };  //$NON-NLS-1$
	boolean isDB2V8CM = false;

	/**
	 * Row order follows each enum's ordinal, so reordering an enum constant changes which row a
	 * status is written to. Each row is sized [n][2] for the image label and the text label.
	 */
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];	
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];	
	Label wccSpRunSQLLabel = null;
	Label wccSpRunSQLImage = null;
	Label wccSpExecTaskLabel = null;
	Label wccSpExecTaskImage = null;

	Image enabledImg = ImageEntry.createImage("connected.gif");  //$NON-NLS-1$
	Image disabledImg = ImageEntry.createImage("disconnected.gif");  //$NON-NLS-1$
	Image partialImg = ImageEntry.createImage("partial.gif");  //$NON-NLS-1$

	/**
	 * Rebuilds every z/OS row from the subsystem's current state. Any exception is traced and
	 * swallowed, so a failure part way leaves the rows written so far in place. Does nothing when
	 * subsystem is null, and nothing on LUW.
	 */
	public void refreshEnabledComponentListZOS(Subsystem subsystem)
	{
		// isZOS is a Boolean, so this unboxing throws NullPointerException if it was never
		// assigned.
		if (isZOS)
		{ //if select z/OS objects
			if (subsystem != null)
			{	
				try
				{
					subsystem.getAuthIDs();
					Boolean isBasicOK = subsystem.isPkgBound("BASIC"); //$NON-NLS-1$
					boolean isSAPkgBound = subsystem.isPkgBound("SA") && isBasicOK; //$NON-NLS-1$
					// equals is called on the returned status, so a null status throws here and
					// lands in the catch before any row is refreshed.
					boolean isSATableCreated = subsystem.getStatsProfileTableStatus().equals(StatusType.YES);

					//refresh the component names
					for (int j = 0; j < basicFunctions.values().length; j++)
					{	//make text can be translated
						basicFcnList[j][1].setText(DBCResource.getText("STATUS_COMP_"+basicFunctions.values()[j].name()));
					}

					int i = 0;
					for (i = 0; i < basicFcnList.length; i++)
					{
						if (basicFunctions.SA.ordinal() == i)
						{
							// SA needs both packages bound. If the stats profile table is also
							// missing, the image is partial rather than disabled.
							basicFcnList[i][0].setImage(isBasicOK && isSAPkgBound ? (isSATableCreated ? enabledImg : partialImg)
									: disabledImg);
							if (basicFcnList[i][0].getImage() == disabledImg)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText()
										+ " ("
										+ (!isSATableCreated?DBCResource.getText("STATUS_MISSING_TABLE") : "")+ (!isSAPkgBound?((!isSATableCreated?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
										+ ")");
							else if (basicFcnList[i][0].getImage() == partialImg)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText()
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_TABLE")
										+ ")");
						}
						else
						{
							basicFcnList[i][0].setImage(isBasicOK ? enabledImg : disabledImg);
							if (!isBasicOK)
								basicFcnList[i][1].setText(basicFcnList[i][1].getText() + " ("
										+ DBCResource.getText("STATUS_MISSING_PACKAGE") + ")");
						}
					}

					// QT rows are preset to disabled and renamed, so the per-component checks
					// further down only have to switch a row to enabled.
					if (Subsystem.getDblicense().equals(ProductType.QT.name())
							|| Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QT license
						for (i = 0; i < qtFcnList.length; i++)
						{
							qtFcnList[i][0].setImage(disabledImg);
						}
						//refresh the component names
						for (i = 0; i < qtFunctions.values().length; i++)
						{	//make text can be translated
							qtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qtFunctions.values()[i].name()));
						}
					}

					// The names are set twice here, once in each loop; the second loop leaves the
					// same text.
					if (Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QWT license
						for (i = 0; i < qwtFcnList.length; i++)
						{
							qwtFcnList[i][0].setImage(disabledImg);
							//refresh the component name
							qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qwtFunctions.values()[i].name()));
						}

						for (i = 0; i < qwtFunctions.values().length; i++)
						{	//make text can be translated
							qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"+qwtFunctions.values()[i].name()));
						}
						
						wccSpExecTaskImage.setImage(disabledImg);
						wccSpRunSQLImage.setImage(disabledImg);
					}

					String[] enabledGroups = subsystem.getEnabledComponentsList();
					ArrayList<String> enabledComponents = new ArrayList<String>();
					for (i = 0; i < enabledGroups.length; i++)
					{
						enabledComponents.add(enabledGroups[i]);
					}

					//enable QT components symbols
					if (Subsystem.getDblicense().equals(ProductType.QT.name())
							|| Subsystem.getDblicense().equals(ProductType.QWT.name())
							|| Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
					{ //if is QT license
						for (i = 0; i < qtFcnList.length; i++)
						{
							qtFunctions aQTGroup = qtFunctions.values()[i];
							if (isBasicOK)
							{

								if (aQTGroup == qtFunctions.QIA)
								{
									boolean qiaPkgBound = subsystem.isPkgBound("QIA"); //$NON-NLS-1$
									boolean wiaPkgBound = subsystem.isPkgBound("WIA"); //$NON-NLS-1$
									boolean wiaTblCreated = subsystem.isTableCreated("WIA").equals(StatusType.YES); //$NON-NLS-1$
									// QIA counts as enabled only when it is listed and the WIA
									// package and table are both present. The missing-package note
									// also checks the QIA package, even though the enable test
									// does not.
									if (enabledComponents.contains("QIA") && wiaPkgBound && wiaTblCreated) //$NON-NLS-1$
										qtFcnList[i][0].setImage(enabledImg);
									else
										qtFcnList[i][1].setText(qtFcnList[i][1].getText()
												+ " ("
												+ (!wiaTblCreated?DBCResource.getText("STATUS_MISSING_TABLE") : "")
												+ (qiaPkgBound && wiaPkgBound ?"":((!wiaTblCreated?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")))
												+ ")");
								}
								else if (aQTGroup == qtFunctions.QA) //if current group is QA
								{
									// QA needs QF enabled as well as QA.
									if (enabledComponents.contains("QF") && enabledComponents.contains("QA")) //$NON-NLS-1$
										qtFcnList[i][0].setImage(enabledImg);
								}
								else if (aQTGroup == qtFunctions.APC) //if current group is APC
								{
									if (enabledComponents.contains("APC"))
										qtFcnList[i][0].setImage(enabledImg);
								}

								else if (aQTGroup == qtFunctions.QF)
								{
									if (enabledComponents.contains("QF"))
										qtFcnList[i][0].setImage(enabledImg);
									else
									{
										boolean missingTable = false;
										// A null table status is treated as "not missing". The
										// same rule applies in the later table checks.
										if(subsystem.isTableCreated(aQTGroup.name()) != null && (!subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)))
											missingTable = true;
										qtFcnList[i][1].setText(qtFcnList[i][1].getText()
												+ " ("
												+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
												+ (subsystem.isPkgBound(aQTGroup.name()) && subsystem.isPkgBound(qtFunctions.QA.name()) ?"":((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")))
												+ ")");
									}
								}
								else if (aQTGroup == qtFunctions.APA)
								{
									if (enabledComponents.contains("QF"))
										qtFcnList[i][0].setImage(enabledImg);
								}
								else
								{
									qtFcnList[i][0].setImage(disabledImg);
								}
							}
							else
								qtFcnList[i][0].setImage(disabledImg);
							// QIA and QF already got their notes above, so they are excluded here
							// to avoid appending a second note.
							if (qtFcnList[i][0].getImage() == disabledImg && aQTGroup != qtFunctions.QIA
									&& aQTGroup != qtFunctions.QF)
							{
								boolean missingTable = false;
								if(aQTGroup == qtFunctions.APC ){
									// APC's table state comes from the plan comparison table
									// status, not from isTableCreated.
									if(subsystem.getPlanComparisonTableStatus() != null && (!subsystem.getPlanComparisonTableStatus().equals(StatusType.YES)))
										missingTable = true;
								}
								else{
									if(subsystem.isTableCreated(aQTGroup.name()) != null && (!subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)))
										missingTable = true;
								}
								qtFcnList[i][1].setText(qtFcnList[i][1].getText()
										+ " ("
										+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
										+ (!subsystem.isPkgBound(aQTGroup.name())?((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
										+ ")");
							}
						}
					}
					//enable QWT components symbols
					if (!(Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						return;

					for (i = 0; i < qwtFcnList.length; i++)
					{//check if QWT components are enabled
						qwtFunctions aQWTGroup = qwtFunctions.values()[i];
						if (isBasicOK)
						{
							if (aQWTGroup == qwtFunctions.WCC)
							{
								if (enabledComponents.contains("WCC")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WIA)
							{
								if (enabledComponents.contains("WIA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WQA)
							{
								if (enabledComponents.contains("WQA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else if (aQWTGroup == qwtFunctions.WSA)
							{
								if (enabledComponents.contains("WSA")) //$NON-NLS-1$
									qwtFcnList[i][0].setImage(enabledImg);
							}
							else
							{
								qwtFcnList[i][0].setImage(disabledImg);
							}
						}
						else
							qwtFcnList[i][0].setImage(disabledImg);

						if (qwtFcnList[i][0].getImage() == disabledImg)
						{
							boolean missingTable = false;
							if(subsystem.isTableCreated(aQWTGroup.name()) != null && (!subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)))
								missingTable = true;
							qwtFcnList[i][1].setText(qwtFcnList[i][1].getText()
									+ " ("
									+ (missingTable?DBCResource.getText("STATUS_MISSING_TABLE") : "")
									+ (!subsystem.isPkgBound(aQWTGroup.name())?((missingTable?", " : "")+DBCResource.getText("STATUS_MISSING_PACKAGE")):"")
									+ ")");
						}

						// This block sits inside the QWT loop, so it runs once per QWT row and
						// rewrites the same labels each time.
						if (subsystem.isWccSpPackageExist())
						{ 
							//show the status of the WCC stored procedures
							wccSpExecTaskImage.setImage( subsystem.isWccSpExist() ? enabledImg : disabledImg);
							wccSpRunSQLImage.setImage(subsystem.isWccSp2Exist() ? enabledImg : disabledImg);
							// Each label text is set whole from advancedGroupDesc, so repeated
							// passes of the loop do not append to it.
							if (subsystem.isWccSpExist())
							{
								wccSpExecTaskImage.setImage(enabledImg);
								wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
							}
							else
								wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_PROCEDURE")
										+ ")");
						
							if (subsystem.isWccSp2Exist())
							{
								wccSpRunSQLImage.setImage(enabledImg);
								wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
							}
							else
								wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]
										+ " ("
										+ DBCResource.getText("STATUS_MISSING_PROCEDURE")
										+ ")");
							
						}
						else
						{
							// When the package is missing, the procedure status is still appended
							// after the package note, joined by ", ".
							wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]
									+ " ("
									+ DBCResource.getText("STATUS_MISSING_PACKAGE")
									+ (subsystem.isWccSpExist() ? "" : (", "+DBCResource.getText("STATUS_MISSING_PROCEDURE")) )
									+ ")");
							wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]
									+ " ("
									+ DBCResource.getText("STATUS_MISSING_PACKAGE")
									+ (subsystem.isWccSp2Exist() ? "" : (", "+DBCResource.getText("STATUS_MISSING_PROCEDURE")) )
									+ ")");
						}
					}
					
					// In DB2 V8 CM mode the RUN_SQL procedure row is hidden.
					if(isDB2V8CM){
						wccSpRunSQLImage.setVisible(false);
						wccSpRunSQLLabel.setVisible(false);
					}
				}
				catch (Exception e)
				{
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "refreshEnabledComponentList()", e);
				}
			}
		}		
		else if (isLUW)
		{ //if select LUW objects
			
		}
	}

	/**
	 * LUW status is driven by the three flags passed in rather than by querying a subsystem. A
	 * null flag throws on unboxing and is caught and traced.
	 */
	public void refreshEnabledComponentListLUW(Boolean expStatus, Boolean adviseStatus, Boolean iaSPStatus)
	{
		try
		{
			
				//refresh LUW explain components status
			for (int i = 0; i < basicFcnList.length; i++)
			{
				// Every basic function follows the explain status alone.
				basicFcnList[i][0].setImage((expStatus) ? enabledImg : disabledImg);
			}
   			//enable QT components symbols
			if ((dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name())) && expStatus )
			{ //if is QT license
				for (int i = 0; i < qtFcnList.length; i++)
				{
					qtFcnList[i][0].setImage(disabledImg);
					// APC has no LUW equivalent, so both of its labels are hidden.
					if(i == qtFunctions.APC.ordinal()){
						qtFcnList[i][0].setVisible(false);
						qtFcnList[i][1].setVisible(false);
					}
				}
			}
			if (!(dbLicense.equals(ProductType.QT.name()) || dbLicense.equals(ProductType.TRIAL.name())))
				return;

			for (int i = 0; i < qtFcnList.length; i++)
			{
				if (expStatus)
				{
					qtFunctions aQTGroup = qtFunctions.values()[i];
					if (aQTGroup == qtFunctions.QIA)
					{
						// QIA also needs the advise status and the index-advisor procedure status.
						if (expStatus && adviseStatus && iaSPStatus)
							qtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQTGroup == qtFunctions.QA) //if current group is QA
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else if(i == qtFunctions.APC.ordinal()){ //if current group is APC
						qtFcnList[i][0].setVisible(false);
						qtFcnList[i][1].setVisible(false);
					}
					else if (aQTGroup == qtFunctions.QF)
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQTGroup == qtFunctions.APA)
					{
						qtFcnList[i][0].setImage(enabledImg);
					}
					else
					{
						qtFcnList[i][0].setImage(disabledImg);
					}
				}
				else
					qtFcnList[i][0].setImage(disabledImg);
			}
			
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
	}
	
	/**
	 * Fetches parameters on a background user job so the UI thread is not blocked. The job shows
	 * progress because it is marked as a user job.
	 */
	protected void browseParameters()
	{
		DBCFGUserThread thread = new BrowseParamsThread(page.getShell(), database);
		DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS, thread);
		job.setUser(true);
		job.schedule();
	}



	/**
	 * Wires the toolbar items and buttons. Every widget must already exist before this is called,
	 * or addSelectionListener throws on null.
	 */
	private void hookListener()
	{
		String METHOD_NAME = "hookListener()";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);
		}
		
		//bind package
		pkgButton.addSelectionListener(new SelectionAdapter()
		{		
			public void widgetSelected(SelectionEvent e)
			{					
				// The number passed selects which page of the subsystem wizard opens.
				showSubsystemWizard(1);
			}
		});
		
				
		//enable explain user
		enableExplainUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{				
				showSubsystemWizard(2);
			}
		});
				
		createAliasToolbarIcon.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(6);
			}
		});	
		
		manageExplainUserIcon.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(5);
			}
		});	
				
		//create wcc queries tables, or migrate them when their version is incorrect
		createTableButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Tables whose version is wrong are migrated in place; in every other state the
				// table-creation wizard opens instead.
				if(database.getTableStatus() == StatusType.INCORRECT_VERSION){
					SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database, parent);	
					// The cast assumes page is this dialog type, otherwise a ClassCastException is
					// thrown.
					subsystemInfoPart.migrateWCC((ShowConfigStatusDialog)page, database);
				}
				else
					showSubsystemWizard(3);
			}
		});
				
		//refresh the status without cache
		serverRefresh.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Clears the cache flag before refreshing so the status is read again from the
				// server.
				enablecache = false;
				refreshZOS(page);
			}
		});
		// manage authIds
		userToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showSubsystemWizard(4);
			}
		});
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
		}

	}

	
}
