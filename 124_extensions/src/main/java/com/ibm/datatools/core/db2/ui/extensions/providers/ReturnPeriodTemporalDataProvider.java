package com.ibm.datatools.core.db2.ui.extensions.providers;

import com.ibm.datatools.core.db2.ui.extensions.actions.ReturnPeriodTemporalDataAction;
import com.ibm.datatools.core.db2.ui.extensions.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Fills the temporal data submenu with one query action for each period the selected DB2 table
 * offers.
 */
public class ReturnPeriodTemporalDataProvider extends CommonActionProvider{

  /**
   * Actions are kept across menu openings and reused by position, so each fill only reinitializes
   * them.
   */
  private List actionList = new ArrayList();
  /**
   * These values must match the cases in ReturnPeriodTemporalDataAction.getTemplate.
   */
  private static int TYPE_SYSTEM_AS_OF = 0;
  private static int TYPE_SYSTEM_FROM_TO = 1;
  private static int TYPE_SYSTEM_BETWEEN_AND = 2;
  private static int TYPE_BUSINESS_AS_OF = 3;
  private static int TYPE_BUSINESS_FROM_TO = 4;
  private static int TYPE_BUSINESS_BETWEEN_AND = 5;

  
  public ReturnPeriodTemporalDataProvider() 
  {
    super();
  }
   
  /**
   * This method allow the adding of CommonActions to the context menu.
   * @param menu the context menu
   */
  public void fillContextMenu(IMenuManager menu)
  {
    
    if(getContext() != null){
      // get input selection from associated CommonViewer 
      ISelection sel = getContext().getSelection();
      
      // only handle structured selections
      if(sel instanceof IStructuredSelection) {
      
        // get selected objects
        Object obj = ((IStructuredSelection) sel).getFirstElement();
        
        // return if this is not a table
        if(!(obj instanceof DB2Table))
        {
          return;
        }
  
        DB2Table table = (DB2Table)obj;
        // A business period marks application time; a history table marks system time.
        EList periods = table.getPeriods();
        boolean hasBusinessPeriod = false;
        for (int i=0; i < periods.size(); i++ ) {
          DB2Period period = (DB2Period) periods.get(i);
          if (period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL) {
            hasBusinessPeriod = true;
            break;
          }
        }

        // check for temporal table...
        if (table.getHistoryTable() != null) {
          // if hasBusinessPeriod is also true...
          // then this is a bitemporal table
          if (hasBusinessPeriod) {
            // A table with both has six entries: business ones before slot1, system ones after.
            initBiTemporal(menu, sel, table);
          }
          else { // not biTemporal...pure systemPeriodTemporal
            initSysPeriodTemporal(menu, sel, table);
          }
        }
        // if period is set, then treat as application temporal table
        else if (hasBusinessPeriod) {
          // No history table but a business period gives only the business time entries.
          initAppPeriodTemporal(menu, sel, table);
        }
      }
    }   
  }
 
  private void initBiTemporal(IMenuManager menu, ISelection sel, DB2Table table)
  {
    // get list of labels and types to display
    String [] labelList = {ResourceLoader.BUS_TIME_AS_OF,
                           ResourceLoader.BUS_TIME_FROM_TO,
                           ResourceLoader.BUS_TIME_BETWEEN_AND,
                           ResourceLoader.SYS_TIME_BETWEEN_AND,
                           ResourceLoader.SYS_TIME_FROM_TO,
                           ResourceLoader.SYS_TIME_AS_OF
                          };
    int [] typeList ={ TYPE_BUSINESS_AS_OF,
                       TYPE_BUSINESS_FROM_TO,
                       TYPE_BUSINESS_BETWEEN_AND,
                       TYPE_SYSTEM_BETWEEN_AND,
                       TYPE_SYSTEM_FROM_TO,
                       TYPE_SYSTEM_AS_OF
                     };

    // find the temporal data submenu
    IMenuManager subMenu1 = (IMenuManager) menu.find("org.eclipse.datatools.connectivity.sqm.server.ui.data");
    // Without the data menu or the temporal submenu, which ReturnTemporalDataProvider adds,
    // nothing is added.
    if (subMenu1 == null) return;
    
    IMenuManager subMenu2 = (IMenuManager) subMenu1.find(ReturnTemporalDataProvider.RETURN_TEMPORAL_DATA_MENU_ID);
    if (subMenu2 == null) return;
    
    // add the items to the context menu
    for (int count = 0; count < labelList.length; count++) {
      // initialize the action
      ReturnPeriodTemporalDataAction action = this.getActionAt(count);
      // Re-initialize each reused action so its label and type fit this table.
      action.initialize(labelList[count], typeList[count]);
      action.selectionChanged(sel);
      // The first three go before the slot1 separator and the rest after it. Each insertAfter puts
      // its item right after slot1, which reverses the last three, so system as of ends up first
      // after the separator.
      if (count < 3) {
    	  subMenu2.insertBefore("slot1", action);
      } else {
          subMenu2.insertAfter("slot1", action);          	  
      }

    }
  }

  private void initAppPeriodTemporal(IMenuManager menu, ISelection sel, DB2Table table)
  {
    // get list of labels and types to display
    String [] labelList = {ResourceLoader.BUS_TIME_AS_OF,
                           ResourceLoader.BUS_TIME_FROM_TO,
                           ResourceLoader.BUS_TIME_BETWEEN_AND
                          };
    int [] typeList ={ TYPE_BUSINESS_AS_OF,
                       TYPE_BUSINESS_FROM_TO,
                       TYPE_BUSINESS_BETWEEN_AND
                     };

    // add the items to the context menu
    for (int count = 0; count < labelList.length; count++) {
      // initialize the action
      ReturnPeriodTemporalDataAction action = this.getActionAt(count);
      action.initialize(labelList[count], typeList[count]);
      action.selectionChanged(sel);
      // As in the bitemporal case, a missing data menu means nothing is added.
      IMenuManager subMenu1 = (IMenuManager) menu.find("org.eclipse.datatools.connectivity.sqm.server.ui.data");
      if (subMenu1 == null) continue;

      IMenuManager subMenu2 = (IMenuManager) subMenu1.find(ReturnTemporalDataProvider.RETURN_TEMPORAL_DATA_MENU_ID);
      // When the temporal submenu is missing, each action is skipped but still reinitialized.
      if (subMenu2 == null) continue;
      subMenu2.add(action);
    }
  }

  private void initSysPeriodTemporal(IMenuManager menu, ISelection sel, DB2Table table)
  {
    // get list of labels and types to display
    String [] labelList = {ResourceLoader.SYS_TIME_AS_OF,
                           ResourceLoader.SYS_TIME_FROM_TO,
                           ResourceLoader.SYS_TIME_BETWEEN_AND
                          };
    int [] typeList ={ TYPE_SYSTEM_AS_OF,
                       TYPE_SYSTEM_FROM_TO,
                       TYPE_SYSTEM_BETWEEN_AND
                     };

    // add the items to the context menu
    for (int count = 0; count < labelList.length; count++) {
      // initialize the action
      ReturnPeriodTemporalDataAction action = this.getActionAt(count);
      action.initialize(labelList[count], typeList[count]);
      action.selectionChanged(sel);
      // Like the application time case, a missing data menu means nothing is added.
      IMenuManager subMenu1 = (IMenuManager) menu.find("org.eclipse.datatools.connectivity.sqm.server.ui.data");
      if (subMenu1 == null) continue;
      IMenuManager subMenu2 = (IMenuManager) subMenu1.find(ReturnTemporalDataProvider.RETURN_TEMPORAL_DATA_MENU_ID);
      if (subMenu2 == null) continue;
      subMenu2.add(action);
    }
  }

  
  private ReturnPeriodTemporalDataAction getActionAt(int index) {
    // Returns the cached action at the index, or creates and caches one; indices are asked for in
    // order from 0, so the add lands at the end.
    if (index >= 0 && index < this.actionList.size()) {
      return (ReturnPeriodTemporalDataAction)this.actionList.get(index);
    } else {
      ReturnPeriodTemporalDataAction action = new ReturnPeriodTemporalDataAction();
      this.actionList.add(index, action);
      return action;
    }
  }
  
}
