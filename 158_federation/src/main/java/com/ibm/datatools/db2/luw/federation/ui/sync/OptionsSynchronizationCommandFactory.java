/*
 * Builds one composite command that makes the target server's whole option list match the
 * source's. A first pass walks the source options and either sets the value on the same-named
 * target option or adds a new copy to the target. A second pass collects target options whose
 * names appear nowhere on the source and composes one remove command for them. The lists are read
 * when the command is built, so the child commands reflect the state at that moment.
 */
package com.ibm.datatools.db2.luw.federation.ui.sync;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.compare.AddCommandExt;
import com.ibm.datatools.core.internal.ui.command.compare.RemoveCommandExt;
import com.ibm.datatools.core.internal.ui.command.compare.SetCommandExt;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class OptionsSynchronizationCommandFactory implements
    ISynchronizationCommandFactory
{
  static final String name = "Synchronize";

  public OptionsSynchronizationCommandFactory() {}

  public ICommand createSynchronizationCommand(CompareItem item,
      boolean leftToRight)
  {
    // The child commands are composed into this one so they execute and undo as a unit under the
    // shared label.
    CompositeCommand cmd = new CompositeCommand(name);
    // The options feature comes from the right server's class and is reused to read both lists.
    EStructuralFeature feature =
        ((LUWServer) item.getRight()).eClass().getEStructuralFeature(
            "options");
    EList<LUWOption> optionsOnRightSide =
        (EList<LUWOption>) item.getRight().eGet(feature);
    EList<LUWOption> optionsOnLeftSide =
        (EList<LUWOption>) item.getLeft().eGet(feature);
    // Filled by the second pass of whichever branch runs and handed to a single remove command at
    // the end.
    List<LUWOption> optionsNeedRemoved = new ArrayList<LUWOption>();

    if (leftToRight)
    {
      // Sync to right
      for (int i = 0; i < optionsOnLeftSide.size(); ++i)
      {
        LUWOption opt = (LUWOption) optionsOnLeftSide.get(i);
        String nm = opt.getName();
        String leftVal = opt.getValue();

        // Set when the target holds an option with the same name; only the first such match is
        // used.
        boolean found = false;
        for (int j = 0; j < optionsOnRightSide.size(); ++j)
        {
          LUWOption optionOnRightSide = (LUWOption) optionsOnRightSide.get(j);
          if (optionOnRightSide.getName().equals(nm))
          {
            found = true;
            String rightVal = optionOnRightSide.getValue();
            // A set is composed when the values differ, and also whenever the target value is
            // null, even if the source is null too. Example: left TIMEOUT=30 and right TIMEOUT=10
            // gives one set to 30; right TIMEOUT=30 gives none.
            if (rightVal == null
                || (rightVal != null && !rightVal.equals(leftVal)))
            {
              cmd.compose(new SetCommandExt(item, name, optionOnRightSide,
                  LUWPackage.eINSTANCE.getLUWOption_Value(), leftVal));
            }
            break;
          }
        }
        if (!found)
        {
          // No same-named target option, so a new option carrying the source name and value is
          // added to the right server rather than moving the left instance.
          LUWOption newOption = LUWFactory.eINSTANCE.createLUWOption();
          newOption.setName(nm);
          newOption.setValue(leftVal);
          cmd.compose(new AddCommandExt(item, name, item.getRight(),
              LUWPackage.eINSTANCE.getLUWServer_Options(), newOption));
        }
      }

      // Second pass: each target option with no same-named source option is queued for removal.
      for (int i = 0; i < optionsOnRightSide.size(); ++i)
      {
        LUWOption opt = (LUWOption) optionsOnRightSide.get(i);
        String nm = opt.getName();
        boolean found = false;
        for (int j = 0; j < optionsOnLeftSide.size(); ++j)
        {
          LUWOption optionOnLeftSide = (LUWOption) optionsOnLeftSide.get(j);
          if (optionOnLeftSide.getName().equals(nm))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          optionsNeedRemoved.add(opt);
        }
      }

      // Composed even when the removal list is empty.
      cmd.compose(new RemoveCommandExt(item, name, item.getRight(),
          LUWPackage.eINSTANCE.getLUWServer_Options(), optionsNeedRemoved));
    }
    else
    {
      // Sync to left
      for (int i = 0; i < optionsOnRightSide.size(); ++i)
      {
        // Same two passes with the right server as source and the left as target.
        LUWOption opt = (LUWOption) optionsOnRightSide.get(i);
        String nm = opt.getName();
        String rightVal = opt.getValue();
        boolean found = false;

        for (int j = 0; j < optionsOnLeftSide.size(); ++j)
        {
          LUWOption optionOnLeftSide = (LUWOption) optionsOnLeftSide.get(j);
          if (optionOnLeftSide.getName().equals(nm))
          {
            found = true;
            String leftVal = optionOnLeftSide.getValue();
            // Same difference test as the left-to-right branch, with the left value as the target
            // value.
            if (leftVal == null
                || (leftVal != null && !leftVal.equals(rightVal)))
            {
              cmd.compose(new SetCommandExt(item, name, optionOnLeftSide,
                  LUWPackage.eINSTANCE.getLUWOption_Value(), rightVal));
            }
            break;
          }
        }
        if (!found)
        {
          LUWOption newOption = LUWFactory.eINSTANCE.createLUWOption();
          newOption.setName(nm);
          newOption.setValue(rightVal);
          cmd.compose(new AddCommandExt(item, name, item.getLeft(),
              LUWPackage.eINSTANCE.getLUWServer_Options(), newOption));
        }
      }

      // Left options with no same-named right option are queued for removal from the left server.
      for (int i = 0; i < optionsOnLeftSide.size(); ++i)
      {
        LUWOption opt = (LUWOption) optionsOnLeftSide.get(i);
        String nm = opt.getName();
        boolean found = false;
        for (int j = 0; j < optionsOnRightSide.size(); ++j)
        {
          LUWOption optionOnRightSide = (LUWOption) optionsOnRightSide.get(j);
          if (optionOnRightSide.getName().equals(nm))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          optionsNeedRemoved.add(opt);
        }
      }

      cmd.compose(new RemoveCommandExt(item, name, item.getLeft(),
          LUWPackage.eINSTANCE.getLUWServer_Options(), optionsNeedRemoved));
    }

    // Never null; it holds at least the remove command.
    return cmd;
  }
}
