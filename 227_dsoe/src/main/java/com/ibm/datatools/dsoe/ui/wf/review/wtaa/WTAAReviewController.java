/*
 * Handles the two commands of the WTAA review panel, each by a method of the same name that takes
 * an Event. filterTablesData reads a filter index from the event source's context. It then
 * rebuilds the table list from the WTAAInfo held by the business model that arrives as the event
 * data. setTablesData stores the list, updates the status and fires a property change.
 * testCandidateAccleration refuses to run for demo projects. Otherwise it puts the model's domain
 * object into the project session and switches the navigation menu. getShell supplies the parent
 * shell for the demo message.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractController;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/** The implementation of IController interface of the WTAA panel. */
public class WTAAReviewController extends AbstractController
{
	/**
	 * Command ID when init the WTAA panel
	 */
	public static final String INIT_TABLE_DATA = "initTableData";
	
	/**
	 * Command ID when init the WTAA panel
	 */
	public static final String INIT_STMT_DATA = "initStmtData";

	/**
	 * WTAAReviewController constructor
	 * 
	 * @param context
	 */
	public WTAAReviewController(Context context)
	{
		super(context);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.datatools.dsoe.common.ui.impl.AbstractController#registerCommands()
	 */
	public void registerCommands()
	{
		// Each command name is identical to a public method in this class that takes an Event.
		registerCommand("filterTablesData", "filterTablesData");
		registerCommand("testCandidateAccleration", "testCandidateAccleration");
	}

	/**
	 * @return Shell
	 */
	private Shell getShell()
	{
		// A Shell stored in the context is used first; otherwise the shell is found through the
		// parent composite of the current view.
		Shell shell = (Shell) getContext().get(Shell.class.getName());
		if (shell != null)
		{
			return shell;
		}

		View view = UIContextHelper.getView(getContext());
		return ((Composite) view.getParent()).getShell();
	}

	public void filterTablesData(Event event)
	{
		Context context = (Context) event.getSource();
		// The "filterSelection" entry has to be present and numeric: a missing value throws
		// NullPointerException, and a non-numeric one throws NumberFormatException.
		int filterSelection = Integer.parseInt(context.get("filterSelection").toString());
		WTAABusinessModel model = (WTAABusinessModel) event.getData();
		
		//Get table list and stmt list from WTAA info
		Collection<WTAATableImpl> tableList = ((WTAAInfo) model.getDomainObj()).getWTAATables().values();
		Collection<WTAAStatementImpl> stmtList = ((WTAAInfo) model.getDomainObj()).getWTAAStatements().values();
		// Hash sets keep a table that several statements reference from appearing more than once.
		Collection<WTAATableImpl> recommendedTables = new HashSet<WTAATableImpl>();
		
		switch(filterSelection)
		{
			case 0: //all
				model.setTablesData(tableList);
				break;
			case 1: //recommended
				recommendedTables.clear();
				for(WTAAStatement stmt : stmtList){
					// A table is recommended if at least one eligible statement references it.
					if(stmt.isEligible()){
						recommendedTables.addAll(stmt.getReferencedTableListExcludeDummies());						
					}
				}
				model.setTablesData(recommendedTables);
				break;
			// Example: eligible S1 references T1 and T2, and ineligible S2 references T2 and T3.
			// The recommended set is then {T1, T2}, and the non-recommended result is {T3},
			// because T2 is excluded once any eligible statement uses it.
			case 2: //non recommended
				recommendedTables.clear();
				Collection<WTAATableImpl> nonRecommendedTables = new HashSet<WTAATableImpl>();
				for(WTAAStatement stmt : stmtList){
					if(stmt.isEligible()){
						recommendedTables.addAll(stmt.getReferencedTableListExcludeDummies());
					}
				}
				for(WTAAStatement stmt : stmtList){
					if(!stmt.isEligible()){
						for(WTAATable tab: stmt.getReferencedTableListExcludeDummies()){
							// Null table entries are skipped, and every other entry is cast to
							// WTAATableImpl before it is added.
							if(tab != null && !recommendedTables.contains(tab))
								nonRecommendedTables.add((WTAATableImpl)tab);
						}					
					}
				}
				model.setTablesData(nonRecommendedTables);
				break;
			case 3: //decelerated
				Collection<WTAATableImpl> decelerationTables = new HashSet<WTAATableImpl>();
				for(WTAATableImpl tab: tableList){
					// Keeps tables whose current state is accelerated but which are not
					// recommended for acceleration.
					if(tab.isAcceleratedCurrent() && !tab.isAcceleratedRecommeded()){
						decelerationTables.add(tab);
					}
				}
				model.setTablesData(decelerationTables);
				break;
			case 4: //extraneous
				Collection<WTAATableImpl> extraneousTables = new HashSet<WTAATableImpl>();
				for(WTAATableImpl tab: tableList){
					if(tab.isNotReferenced()){
						extraneousTables.add(tab);
					}
				}
				model.setTablesData(extraneousTables);
				break;
			// Any index other than 0 to 4 shows all tables, the same as index 0.
			default:
				model.setTablesData(tableList);
				break;
		}
	}
	
	public void testCandidateAccleration(Event event)
	{
		WTAABusinessModel model = (WTAABusinessModel) event.getData();
		// The project context is read from the controller context and is used below without a null
		// check.
		IContext context = this.getProjectContext();

		// For a demo project, the method shows an information message and returns before touching
		// the session or the menu.
		if (context.getProjectModel() != null && context.getProjectModel().isDemo())
		{
			MessageDialog.openInformation(this.getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
					OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			return ;
		}

		// The domain object is stored in the session before the menu selection below.
		context.getSession().setAttribute("WTAA_INFO_FOR_TEST_CANDIDATE", model.getDomainObj());

		//go to TAB04.CATEGORY02.MENUITEM10
		context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", true);
		// One category is expanded and the other collapsed before the menu item inside the
		// expanded category is selected.
		context.getService().setCategoryMenuExpanded("TAB04.CATEGORY01", false);
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM10");
	}
	
	private IContext getProjectContext()
	{
		return (IContext) this.getContext().get(IContext.class.getName());
	}
}
