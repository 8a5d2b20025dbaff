/*
 * Builds one command that brings a single named server option on the target side into line with
 * the source side of a compare item. It finds the option by name in each server's options list,
 * then picks a remove, add or value-set command depending on which sides hold it. The item must be
 * an OptionDetailsCompareItem, whose name selects the option.
 */
package com.ibm.datatools.db2.luw.federation.ui.sync;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.compare.AddCommandExt;
import com.ibm.datatools.core.internal.ui.command.compare.RemoveCommandExt;
import com.ibm.datatools.core.internal.ui.command.compare.SetCommandExt;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.db2.luw.federation.ui.compare.OptionDetailsCompareItem;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OptionDetailsSynchronizationCommandFactory implements
    ISynchronizationCommandFactory
{
  static final String name = "Synchronize";
  
  public OptionDetailsSynchronizationCommandFactory() {}

  public ICommand createSynchronizationCommand(CompareItem item,
      boolean leftToRight)
  {
    ICommand cmd = null;
    // The feature is looked up on the right server's class and reused to read both lists, so the
    // left object must expose the same options feature.
    EStructuralFeature feature =
        ((LUWServer) item.getRight()).eClass().getEStructuralFeature(
            "options");
    EList<LUWOption> optionsOnRightSide =
        (EList<LUWOption>) item.getRight().eGet(feature);
    EList<LUWOption> optionsOnLeftSide =
        (EList<LUWOption>) item.getLeft().eGet(feature);
    // Names are compared with equals on each stored option, so an option with a null name on
    // either side throws NullPointerException.
    String optionName = ((OptionDetailsCompareItem) item).getName();
    LUWOption leftOption = null;
    LUWOption rightOption = null;

    // Only the first match on each side is kept; later options with the same name are ignored.
    for (int i = 0; i < optionsOnLeftSide.size(); i++)
    {
      if (((LUWOption) optionsOnLeftSide.get(i)).getName().equals(optionName))
      {
        leftOption = (LUWOption) optionsOnLeftSide.get(i);
        break;
      }
    }

    for (int i = 0; i < optionsOnRightSide.size(); i++)
    {
      if (((LUWOption) optionsOnRightSide.get(i)).getName().equals(optionName))
      {
        rightOption = (LUWOption) optionsOnRightSide.get(i);
        break;
      }
    }

    if (leftToRight)
    {
      // The source lacks the option, so the target copy is removed; RemoveCommandExt takes a list,
      // hence the one-element list.
      if (leftOption == null && rightOption != null)
      {
        List<LUWOption> optionsNeedRemoved = new ArrayList<LUWOption>();
        optionsNeedRemoved.add(rightOption);

        cmd =
            new RemoveCommandExt(item, name, item.getRight(),
                LUWPackage.eINSTANCE.getLUWServer_Options(),
                optionsNeedRemoved);
      }
      else if (leftOption != null && rightOption == null)
      {
        // A new option copying the source name and value is added to the target, leaving the left
        // instance on the left server.
        LUWOption newOption = LUWFactory.eINSTANCE.createLUWOption();
        newOption.setName(optionName);
        newOption.setValue(leftOption.getValue());
        cmd =
            new AddCommandExt(item, name, item.getRight(),
                LUWPackage.eINSTANCE.getLUWServer_Options(), newOption);
      }
      else if (leftOption != null && rightOption != null)
      {
        // Both sides hold the option, so only the target value is overwritten; the command is made
        // even when the values already match.
        cmd =
            new SetCommandExt(item, name, rightOption,
                LUWPackage.eINSTANCE.getLUWOption_Value(),
                leftOption.getValue());
      }
    }
    else
    {
      // Mirror of the branch above with the right side as source and the left server as target.
      if (rightOption == null && leftOption != null)
      {
        List<LUWOption> optionsNeedRemoved = new ArrayList<LUWOption>();
        optionsNeedRemoved.add(leftOption);
        cmd =
            new RemoveCommandExt(item, name, item.getLeft(),
                LUWPackage.eINSTANCE.getLUWServer_Options(),
                optionsNeedRemoved);
      }
      else if (rightOption != null && leftOption == null)
      {
        LUWOption newOption = LUWFactory.eINSTANCE.createLUWOption();
        newOption.setName(optionName);
        newOption.setValue(rightOption.getValue());
        cmd =
            new AddCommandExt(item, name, item.getLeft(),
                LUWPackage.eINSTANCE.getLUWServer_Options(), newOption);
      }
      else if (leftOption != null && rightOption != null)
      {
        cmd =
            new SetCommandExt(item, name, leftOption,
                LUWPackage.eINSTANCE.getLUWOption_Value(),
                rightOption.getValue());
      }
    }

    // Null when neither server holds the named option.
    return cmd;
  }
}
