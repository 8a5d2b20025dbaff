/*
 * Checks proposed unique virtual indexes against the unique keys already defined on their tables
 * and asks the user to confirm those that no existing key covers. The constructor records the
 * column lists of each unique constraint and unique index, keyed by table full name.
 * checkUniqueIndexes keeps only the unique virtual indexes whose columns do not include all
 * columns of one of those keys. If any remain, it shows a confirm dialog on the UI thread and
 * returns the user's answer.
 */
package com.ibm.datatools.dsoe.ui.detail.helper;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class UniqueIndexValidator
{
  /**
   * Maps a table's full name to its unique column lists; a repeated table name in the input
   * replaces the earlier entry.
   */
  private HashMap<String, List<List<String>>> uniqueKey = new HashMap<String, List<List<String>>>();

  public UniqueIndexValidator(List<UITable> existTableList)
  {
    buildConstrainString(existTableList);
  }

  /**
   * handle uniqueness duplicate with confirm dialog
   * 
   * @param virtualIndexes
   * @return true: pass uniqueness check; false: uniqueness check failed
   */
  public boolean checkUniqueIndexes(final Collection<VirtualIndex> virtualIndexes)
  {
    return checkUniqueIndexes(virtualIndexes.toArray(new VirtualIndex[0]));
  }

  /**
   * handle uniqueness duplicate with confirm dialog
   * 
   * @param virtualIndexes
   * @return true: pass uniqueness check; false: uniqueness check failed
   */
  public boolean checkUniqueIndexes(VirtualIndex[] virtualIndexes)
  {
    // A one-element array lets the anonymous Runnable write the dialog result back, since it can
    // only capture final locals.
    final boolean[] ignoreUniqueWarn = new boolean[1];
    {
      List<VirtualIndex> unqualifiedUniqueVIs = new LinkedList<VirtualIndex>();

      for (VirtualIndex vi : virtualIndexes)
      {
        if (vi.isUnique())
        {
          unqualifiedUniqueVIs.add(vi);
        }
      }

      for (Iterator<VirtualIndex> it = unqualifiedUniqueVIs.iterator(); it.hasNext();)
      {
        VirtualIndex vi = it.next();
        // A unique virtual index whose columns cover an existing unique key is dropped, because
        // that key already makes its column combination unique; the rest need confirmation.
        if (isIndexUnique(vi))
        {
          it.remove();
        }
      }

      if (!unqualifiedUniqueVIs.isEmpty())
      {
        StringBuilder sb = new StringBuilder();
        for (VirtualIndex vi : unqualifiedUniqueVIs)
        {
          sb.append("  ");
          sb.append(vi.getName());
          sb.append("\n");
        }

        final String idxList = sb.toString();
        // syncExec runs the dialog on the UI thread and blocks until it closes, so the result is
        // set before the return below reads it.
        Display.getDefault().syncExec(new Runnable() {
          public void run()
          {
            String msgTitle = "", msg = "";
            OSCMessage oscMsgTitle = new OSCMessage("99010533");
            OSCMessage oscMsg = new OSCMessage("99010524",
                new String[] { idxList });
            // If a resource lookup fails, the empty title or message is kept and the dialog still
            // opens.
            try
            {
              msgTitle = ResourceReader.getResource(oscMsgTitle);
              msg = ResourceReader.getResource(oscMsg);
            }
            catch (ResourceReaderException e)
            {}

            ignoreUniqueWarn[0] = MessageDialog.openConfirm(GUIUtil.getShell(), msgTitle, msg);
          }
        });

        return ignoreUniqueWarn[0];
      }// vi uniqueness mapped to real uniqueness ends
    }
    return true;
  }

  private void buildConstrainString(List<UITable> existTableList)
  {
    if (existTableList == null)
    {
      return;
    }
    for (UITable tb : existTableList)
    {
      String key = tb.getFullName();
      LinkedList<List<String>> uniqueKeyList = new LinkedList<List<String>>();
      uniqueKey.put(key, uniqueKeyList);

      // Add both unique indexes and unique constraints
      uniqueKeyList.addAll(tb.getUniqueConstrainKey());

      for (UIIndex ix : tb.getIndexes())
      {
        if (!ix.isUnique())
        {
          continue;
        }
        uniqueKeyList.add(ix.getColNames());
      }
    }
  }

  /**
   * check if a same unique key exists in the table
   * 
   * @param ix
   * @return true: duplicated unique key; false: not duplicated
   */
  private boolean isIndexUnique(VirtualIndex ix)
  {
    // The key creator + "." + name must match the UITable full name used in buildConstrainString;
    // a table not in the map returns false, so its index is listed. For example, the existing key
    // [A, B] on S.T is covered by a virtual index with columns A, B, C but not by one with only A.
    List<List<String>> uniqueKeyList = uniqueKey.get(ix.getTableCreator() + "." + ix.getTableName());
    if (uniqueKeyList == null)
    {
      return false;
    }

    for (List<String> uniqueKey : uniqueKeyList)
    {
      // An empty key would match every index vacuously, so it is skipped.
      if (uniqueKey.isEmpty())
      {
        continue;
      }

      HashSet<String> ixKeySet = new HashSet<String>();
      for (VirtualIndexKey key : ix.getKeys())
      {
        ixKeySet.add(key.getColumnName());
      }
      boolean containAll = true;

      for (String key : uniqueKey)
      {
        if (!ixKeySet.contains(key))
        {
          containAll = false;
          break;
        }
      }
      if (containAll)
      {
        return true;
      }
    }

    return false;
  }

}
