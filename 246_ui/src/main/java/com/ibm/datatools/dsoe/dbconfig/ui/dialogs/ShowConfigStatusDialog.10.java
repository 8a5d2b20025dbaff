package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import java.util.ArrayList;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Label;

/**
 * Dialog showing which tuning functions are configured on a z/OS subsystem. Each function row is a
 * pair of labels: index 0 shows the status image, index 1 shows the description text.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog
{


	/**
	 * Ordinals index advancedGroupDesc, so the constant order here must match the order of the
	 * procedure names in that array.
	 */
	private enum advancedGroup{
		WCC_SP_RUNSQL,
		WCC_SP_EXEC_TASK,
		SCA_SP_STAT_ADVICE
	}

	/**
	 * define group of basic subsystem functions
	 * 
	 */
	enum basicFunctions
	{
		SA,
		QFMT,
		APG,
		RPT
	};

	/** This enum defines groups for QT functions **/
	enum qtFunctions
	{
		QIA,
		QA,
		APA,
		QF,
		APC,
		VPH,
		EO
	};

	/** This enum defines groups for QWT functions **/
	enum qwtFunctions
	{
		/**
		 * Rows are indexed by ordinal, so reordering the constants moves the status text onto
		 * different rows.
		 */
		WCC,
		WSA,
		WIA,
		WAPC,
		WQA,
		WAPA,
		WTAA,
		SCA_SP

	};

	private String className = ShowConfigStatusDialog.class.getName();
    private Subsystem database; 
	/**
	 * Both accelerator statuses start as UnknownError. The WTAA text check below reads them and
	 * does not set them.
	 */
	private IDAAEnablementStatus.AllZparmStatus ACCELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;
	private IDAAEnablementStatus.AllZparmStatus ACCELMODELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError;

	/**
	 * This is a Boolean, not a boolean. The comparison in refreshEnabledComponentListZOS unboxes
	 * it, so it must be assigned before the refresh runs.
	 */
	private static Boolean isZOS;
	private String[] advancedGroupDesc = {
		"SYSPROC.OPT_RUNSQL",
		"SYSPROC.OPT_EXECUTE_TASK",
		"SYSPROC.OPT_STAT_ADVICE"

	};
	boolean isDB2V8CM = false;
	/**
	 * Each of these arrays has one row per enum constant and two labels per row. The labels must
	 * be created before any refresh, because the refresh dereferences them without a null check.
	 */
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];
	int wlfnctSize = qwtFcnList.length;

	Label wccSpRunSQLLabel = null;
	Label wccSpRunSQLImage = null;

	Label wccSpExecTaskLabel = null;
	Label wccSpExecTaskImage = null;

	Label scaSpStatAdviseLabel = null;
	Label scaSpStatAdviseImage = null;

	Image enabledImg = ImageEntry.createImage("connected.gif");
	Image disabledImg = ImageEntry.createImage("disconnected.gif");
	Image partialImg = ImageEntry.createImage("partial.gif");


	/**
	 * Refresh the currently enabled component list
	 * z/os
	 */
	public void refreshEnabledComponentListZOS(Subsystem subsystem)
	{
		// Also throws NullPointerException if isZOS was never assigned. This happens before the
		// try block, so it is not caught.
		if (isZOS == false)
			return;
		if (subsystem == null)
			return;
		
		try
		{
			/*
			 * Update basic functionality status
			 */

			subsystem.getAuthIDs();
			Boolean isBasicPckgOK = subsystem.isPkgBound("BASIC");
			boolean isSAPkgBound = subsystem.isPkgBound("SA");
			// Throws NullPointerException if the profile table status is null. The catch blocks
			// below turn that into a trace only.
			boolean isSATableCreated = subsystem.getStatsProfileTableStatus().equals(StatusType.YES)?true:false;
			boolean isQFPkgBound = subsystem.isPkgBound("QF");

			/*
			 * description label for each basic function
			 */
			for (int j = 0; j < basicFunctions.values().length; j++)
				basicFcnList[j][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(basicFunctions.values()[j].name()).toString()));

			/*
			 * image label for each basic function
			 */
			for (int i = 0; i < basicFcnList.length; i++)
			{
				// special process for SA
				if (basicFunctions.SA.ordinal() == i)
				{
					// SA needs both the basic package and the SA package. When both are bound but
					// the profile table is missing, SA shows as partial. For example: packages
					// bound and no table gives partialImg; the SA package unbound gives
					// disabledImg.
					basicFcnList[i][0].setImage(isBasicPckgOK && isSAPkgBound ? isSATableCreated ? enabledImg : partialImg : disabledImg);
					if (basicFcnList[i][0].getImage() == disabledImg)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(isSATableCreated ? "" : DBCResource.getText("STATUS_MISSING_TABLE")).append(isSAPkgBound ? "" : (isSATableCreated ? "" : ", ") + DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
					else if (basicFcnList[i][0].getImage() == partialImg)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_TABLE")).append(")").toString());
				}
				// special process for QFMT
				else if (basicFunctions.QFMT.ordinal() == i)
				{
					basicFcnList[i][0].setImage(isBasicPckgOK && isQFPkgBound ? enabledImg : disabledImg);
					if (!isBasicPckgOK || !isQFPkgBound)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else
				{
					basicFcnList[i][0].setImage(isBasicPckgOK ? enabledImg : disabledImg);
					if (!isBasicPckgOK)
						basicFcnList[i][1].setText(new StringBuilder(basicFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
			}

			/*
			 * update QT functionality status
			 */
			int qtFncListSize = ConnectionFactory.isV11NFMAbove(database.getConnection()) ? qtFcnList.length : qtFcnList.length - 1;
			/*
			 * description label for each function
			 */
			if (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
			{
				// Resets every counted row to disabled with a fresh description. The later
				// branches only switch rows to enabled or append a reason, so this reset must come
				// first.
				for (int i = 0; i < qtFncListSize; i++)
				{
					qtFcnList[i][0].setImage(disabledImg);
					qtFcnList[i][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(qtFunctions.values()[i].name()).toString()));
				}
				/*
				 * description label for each function
				 */
				for (int i = 0; i < wlfnctSize; i++)
				{
					qwtFcnList[i][0].setImage(disabledImg);
					qwtFcnList[i][1].setText(DBCResource.getText(new StringBuilder("STATUS_COMP_").append(qwtFunctions.values()[i].name()).toString()));
				}
				wccSpExecTaskImage.setImage(disabledImg);
				wccSpRunSQLImage.setImage(disabledImg);
				try{
					if (ConnectionFactory.isV11NFMAbove(database.getConnection()))
					{
						scaSpStatAdviseImage.setImage(disabledImg);
					}
				}  catch (OSCSQLException e) {

				}
			}


			/*
			 * enable enabled functions for QT
			 */
			String[] enabledGroups = subsystem.getQTComponentsList();
			// The list holds each component name as returned; duplicates do not matter, since only
			// contains() is used.
			ArrayList<String> enabledComponents = new ArrayList<String>();
			for (int j = 0; j < enabledGroups.length; j++)
				enabledComponents.add(enabledGroups[j]);

			// Only QWT and TRIAL licenses get the detailed QT, QWT and advanced status below.
			if (!Subsystem.getDblicense().equals(ProductType.QWT.name()) && !Subsystem.getDblicense().equals(ProductType.TRIAL.name()))
				return;

			for (int i = 0; i < qtFncListSize; i++)
			{
				qtFunctions aQTGroup = qtFunctions.values()[i];
				if (aQTGroup == qtFunctions.QIA)
				{
					boolean qiaPkgBound = subsystem.isPkgBound("QIA");
					boolean wiaPkgBound = subsystem.isPkgBound("WIA");
					boolean wiaTblCreated = StatusType.YES.equals(subsystem.isTableCreated("WIA"));
					// QIA counts as enabled only when the component is listed, the QIA and WIA
					// packages are bound, and the WIA table exists.
					if (enabledComponents.contains("QIA") && wiaPkgBound && wiaTblCreated && qiaPkgBound)
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(
								new StringBuilder(qtFcnList[i][1].getText())
								.append(" (")
								.append(wiaTblCreated ? "" : DBCResource.getText("STATUS_MISSING_TABLE"))
								.append(qiaPkgBound && wiaPkgBound && isBasicPckgOK ? "" : (wiaTblCreated ? "" : ", ") + DBCResource.getText("STATUS_MISSING_PACKAGE"))
								.append(")")
								.toString());
					// Skips the common branch chain, because QIA text has already been set here.
					continue;
				}
				if (aQTGroup == qtFunctions.QA)
				{
					if (enabledComponents.contains("QF") && enabledComponents.contains("QA"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK && subsystem.isPkgBound(aQTGroup.name()) ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());

				}
				else if (aQTGroup == qtFunctions.APC)
				{
					if (enabledComponents.contains("APC"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.QF)
				{
					if (enabledComponents.contains("QF"))
						qtFcnList[i][0].setImage(enabledImg);
					else
					{
						boolean missingTable = subsystem.isTableCreated(aQTGroup.name()) != null && !subsystem.isTableCreated(aQTGroup.name()).equals(StatusType.YES)?true:false;
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(missingTable ? DBCResource.getText("STATUS_MISSING_TABLE") : "").append(subsystem.isPkgBound(aQTGroup.name()) && subsystem.isPkgBound(qtFunctions.QA.name()) ? "" : (missingTable ? ", " : "") + DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
					}
				}
				else if (aQTGroup == qtFunctions.APA)
				{
					// APA depends on QF being enabled, not on an APA entry in the list.
					if (enabledComponents.contains("QF"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(isBasicPckgOK ? "" : DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.EO)
				{
					boolean eoPkgBound = subsystem.isPkgBound("EO");
					if (enabledComponents.contains("EO"))
						qtFcnList[i][0].setImage(enabledImg);
					else if (isBasicPckgOK && eoPkgBound && enabledComponents.contains("QF"))
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PROCEDURE")).append(")").toString());
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}
				else if (aQTGroup == qtFunctions.VPH)
				{
					if (enabledComponents.contains("VPH"))
						qtFcnList[i][0].setImage(enabledImg);
					else
						qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PROCEDURE")).append(")").toString());
				}
				else
				{
					qtFcnList[i][0].setImage(disabledImg);
					qtFcnList[i][1].setText(new StringBuilder(qtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_TYPE_UNKNOWN")).append(")").toString());
				}
			}
			/*
			 * enable enabled functions for QWT
			 */
			for (int i = 0; i < wlfnctSize; i++)
			{
				qwtFunctions aQWTGroup = qwtFunctions.values()[i];

				// SCA_SP is handled before the basic package check, so it is reported even when
				// the basic package is missing. For this reason the later SCA_SP branch inside the
				// else block is never reached.
				if (aQWTGroup == qwtFunctions.SCA_SP)
				{
					if (enabledComponents.contains("SCA_SP"))
						qwtFcnList[i][0].setImage(enabledImg);
					else
					{
						qwtFcnList[i][0].setImage(disabledImg);
						boolean missingTable = subsystem.isTableCreated(aQWTGroup.name()) != null && !subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)?true:false;
						boolean missingPackage = !subsystem.isPkgBound(aQWTGroup.name());
						qwtFcnList[i][1].setText(new StringBuilder(qwtFcnList[i][1].getText()).append(" (").append(missingPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "").append(missingTable ? ((missingPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "").append(")").toString());
					}
				}

				else if (!isBasicPckgOK)
				{
					qwtFcnList[i][0].setImage(disabledImg);
					qwtFcnList[i][1].setText(new StringBuilder(qwtFcnList[i][1].getText()).append(" (").append(DBCResource.getText("STATUS_MISSING_PACKAGE")).append(")").toString());
				}

				else                // (isBasicPckgOK)
				{
					// Each branch here only sets enabled. Rows that are not enabled keep the
					// disabled image from the reset, which is what selects them for the reason
					// text below.
					if (aQWTGroup == qwtFunctions.WCC)
					{
						if (enabledComponents.contains("WCC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WIA)
					{
						if (enabledComponents.contains("WIA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WQA)
					{
						if (enabledComponents.contains("WQA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WSA)
					{
						if (enabledComponents.contains("WSA"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WAPA)
					{
						// WAPA is enabled by the WCC component, not by its own name.
						if (enabledComponents.contains("WCC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.WAPC)
					{
						if (enabledComponents.contains("WAPC"))
						{
							qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else if (aQWTGroup == qwtFunctions.SCA_SP)
					{
						if (enabledComponents.contains("SCA_SP"))
							qwtFcnList[i][0].setImage(enabledImg);
					}
					else if (aQWTGroup == qwtFunctions.WTAA)
					{	
						// On V10 CM8 and V9 CM the WTAA row is hidden instead of reported.
						if(ConnectionFactory.isV10CM8(database.getConnection()) || ConnectionFactory.isV9CM(database.getConnection())){
							qwtFcnList[i][0].setVisible(false);
							qwtFcnList[i][1].setVisible(false);
						}else{
							if (enabledComponents.contains("WTAA"))
								qwtFcnList[i][0].setImage(enabledImg);
						}
					}
					else
					{
						qwtFcnList[i][0].setImage(disabledImg);
					}
					// Only rows still showing disabledImg get a reason appended; enabled or
					// hidden-state rows skip it.
					if ((qwtFcnList[i][0]) == null || (qwtFcnList[i][0]).getImage() == null || (qwtFcnList[i][0]).getImage() != disabledImg)
						continue;
					else
					{
						boolean missingTable = subsystem.isTableCreated(aQWTGroup.name()) != null && !subsystem.isTableCreated(aQWTGroup.name()).equals(StatusType.YES)?true:false;
						boolean missingPackage = !subsystem.isPkgBound(aQWTGroup.name());
						boolean missingWCCPackage = !subsystem.isPkgBound("WCC");
						// A null table status is counted as missing here, unlike missingTable
						// above, which counts null as present.
						boolean missingWCCTable = subsystem.isTableCreated("WCC") == null || subsystem.isTableCreated("WCC") != null && !subsystem.isTableCreated("WCC").equals(StatusType.YES)?true:false;
						if (aQWTGroup == qwtFunctions.WAPC)
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append(missingWCCPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append((missingWCCTable || missingTable) ? ((missingWCCPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						else if (aQWTGroup == qwtFunctions.WTAA)
						{	if(ConnectionFactory.isV10CM8(database.getConnection()) || ConnectionFactory.isV9CM(database.getConnection())){
							qwtFcnList[i][0].setVisible(false);
							qwtFcnList[i][1].setVisible(false);
						}else{	
							// With neither accelerator nor accelerator-model zparm enabled, WTAA
							// keeps its plain description with no reason.
							if (!IDAAEnablementStatus.isACCELEnabled(ACCELzParmStatus) && (ACCELMODELzParmStatus !=  IDAAEnablementStatus.AllZparmStatus.ACCELMODEL_YES))
								qwtFcnList[i][1].setText(qwtFcnList[i][1].getText());
							else if (!missingWCCPackage && !missingPackage)
							{
								// Both WCC and WTAA packages are bound on this path, so the first
								// condition can only add the table reason.
								if (missingWCCTable && missingWCCPackage)
									qwtFcnList[i][1].setText(
											new StringBuilder(qwtFcnList[i][1].getText())
											.append(" (")
											.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
											.append(", ").
											append(DBCResource.getText("STATUS_MISSING_TABLE"))
											.append(")")
											.toString());
								else if (missingWCCTable)
									qwtFcnList[i][1].setText(
											new StringBuilder(qwtFcnList[i][1].getText())
											.append(" (")
											.append(DBCResource.getText("STATUS_MISSING_TABLE"))
											.append(")")
											.toString());
							}
							else
								qwtFcnList[i][1].setText(
										new StringBuilder(qwtFcnList[i][1].getText())
										.append(" (")
										.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
										.append(")")
										.toString());  	

						}}
						else if (aQWTGroup == qwtFunctions.WAPA || aQWTGroup == qwtFunctions.WQA)
						{
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append(missingWCCPackage ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append(missingWCCTable ? ((missingWCCPackage ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						}
						else
							qwtFcnList[i][1].setText(
									new StringBuilder(qwtFcnList[i][1].getText())
									.append(" (")
									.append((missingWCCPackage || missingPackage) ? DBCResource.getText("STATUS_MISSING_PACKAGE") : "")
									.append((missingTable || missingWCCTable) ? (((missingWCCPackage || missingPackage) ? ", " : "") + DBCResource.getText("STATUS_MISSING_TABLE")) : "")
									.append(")")
									.toString());
						continue;
					}
				}
			}

			/*
			 * enable enabled functions for Advanced Tools
			 */
			if (subsystem.isWccSpPackageExist())
			{
				// The image is set from procedure existence once the WCC stored-procedure package
				// exists. The branches below repeat this and set the label text.
				wccSpExecTaskImage.setImage(subsystem.isWccSpExist() ? enabledImg : disabledImg);
				wccSpRunSQLImage.setImage(subsystem.isWccSp2Exist() ? enabledImg : disabledImg);

				/*
				 * If enabled functions list contains function group name
				 */
				if (subsystem.isWccSpExist())
				{
					wccSpExecTaskImage.setImage(enabledImg);
					wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
				}
				else
				{
					wccSpExecTaskLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
				if (subsystem.isWccSp2Exist())
				{
					wccSpRunSQLImage.setImage(enabledImg);
					wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
				}
				else
				{
					wccSpRunSQLLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
			}
			else
			{
				wccSpExecTaskLabel.setText(
						new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()])
						.append(" (")
						.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
						.append(subsystem.isWccSpExist() ? "" : (", " + DBCResource.getText("STATUS_MISSING_PROCEDURE")))
						.append(")")
						.toString());
				wccSpRunSQLLabel.setText(
						new StringBuilder(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()])
						.append(" (")
						.append(DBCResource.getText("STATUS_MISSING_PACKAGE"))
						.append(subsystem.isWccSp2Exist() ? "" : (", " + DBCResource.getText("STATUS_MISSING_PROCEDURE")))
						.append(")")
						.toString());
			}

			// isDB2V8CM only ever has its default value in this class, so this hides the RUNSQL
			// row only if it is set elsewhere.
			if(isDB2V8CM){
				wccSpRunSQLImage.setVisible(false);
				wccSpRunSQLLabel.setVisible(false);
			}

			// A failed version check is ignored, so the SCA advice row keeps its previous state.
			try{
			if (ConnectionFactory.isV11NFMAbove(subsystem.getConnection()))
			{
				if (subsystem.isSCASPExist())
				{
					scaSpStatAdviseImage.setImage(enabledImg);
					scaSpStatAdviseLabel.setText(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE.ordinal()]);
				}
				else
				{
					scaSpStatAdviseImage.setImage(disabledImg);
					scaSpStatAdviseLabel.setText(
							new StringBuilder(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE.ordinal()])
							.append(" (")
							.append(DBCResource.getText("STATUS_MISSING_PROCEDURE"))
							.append(")")
							.toString());
				}
			}
			} catch (OSCSQLException e) {

			}
			return;
		}
		catch (OSCSQLException e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "refreshEnabledComponentList()", e);
		}
	}

}
