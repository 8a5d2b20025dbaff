package com.ibm.datatools.cac.cobol.parser;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Shell;

public class ParseCopybook {

  private final static String LEVEL01ID = "IGYDS1176-E"; //$NON-NLS-1$
  private final static String ELEMENT32BYTES = "IGYDS0204-E"; //$NON-NLS-1$
  private CobolImportHelper importer = null;
  private Resource importerResource = null;
  private boolean bAdd01Level = true;
  private Hashtable hNewKeyTable = null;

  public ParseCopybook() {

  }

  /**
   * This routine is the entry point to parse the copybook and create the
   * copybook element tree.
   * 
   * @param file
   *          - copybook file that will be used to get the copybook element
   *          information
   * @param shell
   *          - shell used to show the wizard page. This parameter is passed to
   *          the recursive call
   * @param monitor
   *          - progress monitor, may be null
   * @param isIDMSchema
   *          - flag indicating whether over-long element names may be replaced
   * @return parsed copybook element tree
   */
  public CopybookElement getCopybookTree(IFile file, Shell shell, IProgressMonitor monitor,
      boolean isIDMSchema) {
    Resource r = null;
    try {
      if (monitor != null) {
        monitor.worked(200);
      }
      importer = CobolImportHelper.getInstance();
      HashMap options = new HashMap();
      if (monitor != null) {
        monitor.worked(600);
      }
      r = importer.importCobol(file, options, this);
      importerResource = r;
      if (monitor != null) {
        monitor.worked(1000);
      }
      // A null resource or an empty one both count as a failed parse. Either way, the
      // marker-driven repair path is tried.
      if (r == null || r.getContents().isEmpty()) {
        /*
         * Try to resolve the parsing problems and parse again
         */
        return processParsingErrors(file, shell, monitor, isIDMSchema);
      } else {
        return importer.getCobolCopybookModel(monitor);
      }
    } catch (Exception e) {
      // An IO-wrapped exception means the file could not be read, so no repair is attempted.
      if (e instanceof Resource.IOWrappedException) {
        LogUtils.getInstance().writeTrace(e.getMessage(), e);
        return null;
      } else {
        /*
         * So the parsing problems can be resolved 
         * 1) add "01 eyecatcher" before parsing
         * 2) if still parsing errors and the element that contains is too long, then check every element's name, 
         *    if any element name is > 30 chars, create a generic short name, and remember the mapping in a hash table (one to one).
         */
        return processParsingErrors(file, shell, monitor, isIDMSchema);
      }
    }

  }

  private CopybookElement processParsingErrors(IFile file, Shell shell,
      IProgressMonitor monitor, boolean isIDMSchema) {
    String message = null;
    IMarker marker = null;
    IMarker[] markers = null;
    try {
      markers = file.findMarkers(null, true, IResource.DEPTH_INFINITE);
      for (int idx = 0; idx < markers.length; idx++) {
        marker = markers[idx];
        message = (String) marker.getAttribute("message"); //$NON-NLS-1$
        if (message != null && message.length() > 0) {
          // Only the first marker that matches a known error code is handled. After the file is
          // rewritten, parsing starts over. bAdd01Level makes sure the 01-level insert can happen
          // only once, so this branch cannot recurse forever.
          if (message.indexOf(LEVEL01ID) > -1 && bAdd01Level) {
            process01Level(file);
            return getCopybookTree(file, shell, monitor, isIDMSchema);
          } else if (message.indexOf(ELEMENT32BYTES) > -1) {
            // The long-name rewrite has no such one-time guard. It loops only if renamed tokens
            // still trigger the same error.
            if (isIDMSchema) { // Only schemas from IDM are processed
              hNewKeyTable = process32BytesElements(file, monitor);
              return getCopybookTree(file, shell, monitor, isIDMSchema);
            } else {
              // We have to return null when cannot process other than IDM
              // schemas
              return null;
            }
          }
        }
      }
    } catch (Exception e) {
      LogUtils.getInstance().writeTrace(e.getMessage(), e);
    }

    return null;
  }

  public CopybookElement getCopybookTree() {
    return importer.getCobolCopybookModel(null);
  }

  /**
   * Process the problem on the level-01 elements: add a level 01 element named
   * after the file before the first non-comment line and write the file back.
   * Afterwards "bAdd01Level" is set to false so that the insert is not
   * attempted twice.
   */
  private void process01Level(IFile file) {

    FileReader fRdr = null;
    BufferedReader rdr = null;
    String oneRecLine = null;
    StringBuffer cobolLine = new StringBuffer();
    String sub = null;
    String SPACE_HOLDER = "       "; //$NON-NLS-1$
    FileWriter wrt = null;
    BufferedWriter wdr = null;

    try {
      fRdr = new FileReader(file.getLocation().toOSString());
      rdr = new BufferedReader(fRdr);
      int dotIndex = file.getName().indexOf('.');
      // The level name keeps the trailing '.' of the file name, since dotIndex + 1 is the end
      // index. "EMP.cpy" gives "EMP.", which ends the inserted 01 entry. If the name has no dot,
      // the index is -1 and this gives an empty name.
      String levelName = file.getName().substring(0, dotIndex + 1);
      String level01 = SPACE_HOLDER + "01  " + levelName; //$NON-NLS-1$ 

      // Parse the Cobol Copy Book source line by line
      boolean isNot01Processed = true;
      do {
        oneRecLine = rdr.readLine();
        if (oneRecLine != null) {

          // Column 7 (index 6) is the COBOL indicator area. The 01 line goes before the first line
          // longer than 7 characters that has no '*' there. Shorter lines are copied unchanged.
          if (isNot01Processed && oneRecLine.length() > 7) {
            sub = oneRecLine.substring(6, 7);
            if (!sub.equals("*")) //$NON-NLS-1$
            {
              // The seven-space prefix puts "01" in Area A, starting at column 8.
              cobolLine.append(level01 + "\r\n"); //$NON-NLS-1$
              isNot01Processed = false;
            }
          }
          cobolLine.append(oneRecLine + "\r\n"); //$NON-NLS-1$

        }// end of if stmt

      } while (oneRecLine != null);
      rdr.close();
      fRdr.close();
      fRdr = null;
      rdr = null;

      // Write back the data
      wrt = new FileWriter(file.getLocation().toOSString());
      wdr = new BufferedWriter(wrt);
      wdr.write(cobolLine.toString());
      // The output gains one extra line break at the end, after the last copied line.
      wdr.newLine();
      wdr.close();
      wrt.close();
      wdr = null;
      wrt = null;

    } catch (Exception e) {
      LogUtils.getInstance().writeTrace(e.getMessage(), e);
    } finally {
      // This flag is cleared whether or not the rewrite finished, so the insert is attempted
      // only once.
      bAdd01Level = false;
      try {
        if (rdr != null) rdr.close();
        if (fRdr != null) fRdr.close();
        if (wdr != null) wdr.close();
        if (wrt != null) wrt.close();
      } catch (Exception ex) {
        LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
      }
    }
  }

  // The purpose of this method is to find the elements that are longer than 30
  // characters, create a generic short name,
  // and remember the matching pair in a hashtable that is returned to the caller
  private Hashtable process32BytesElements(IFile file, IProgressMonitor monitor) {
    FileReader fRdr = null;
    BufferedReader rdr = null;
    String sToken = null;
    String sNewName = null;
    StringTokenizer tokens = null;
    StringBuffer buf = new StringBuffer();
    Hashtable hOrgKeyTable = new Hashtable();
    Hashtable hNewKeyTable = new Hashtable();
    int iCount = 0;
    try {
      fRdr = new FileReader(file.getLocation().toOSString());
      rdr = new BufferedReader(fRdr);
      String oneRecLine = null;
      do {
        oneRecLine = rdr.readLine();
        if (oneRecLine != null) {
          tokens = new StringTokenizer(oneRecLine);
          while (tokens.hasMoreTokens()) {
            sToken = tokens.nextToken();
            if (sToken.endsWith(".")) { //$NON-NLS-1$
              sToken = sToken.substring(0, sToken.length() - 1);
            }
            // Tokens are split on whitespace; a trailing period is removed above so it is kept in
            // the line. Anything longer than 30 characters is renamed.
            if (sToken.trim().length() > 30) {
              // The same long token always maps to the same generated name. The counter goes up
              // only for new tokens, giving ILLEGAL-32-BYTES-ELEMENT-1, -2, and so on.
              if (hOrgKeyTable.get(sToken) == null) {
                sNewName = "ILLEGAL-32-BYTES-ELEMENT-" + new Integer(++iCount).toString(); //$NON-NLS-1$
                // The reverse table (new name to original) is what is returned.
                // getOriginalElements exposes it so the original names can be recovered.
                hNewKeyTable.put(sNewName, sToken);
                hOrgKeyTable.put(sToken, sNewName);
              } else {
                sNewName = (String) hOrgKeyTable.get(sToken);
              }
              // The token is replaced as literal text. Every occurrence in the line is
              // replaced, not just this one.
              oneRecLine = oneRecLine.replace(sToken, sNewName);
            }
          }
          buf.append(oneRecLine + "\r\n"); //$NON-NLS-1$
        }
      } while (oneRecLine != null);
      // End of parsing

      // Save the data back
      if (file.exists()) {
        // The readers are closed before the workspace file is deleted and recreated from the
        // buffer. The finally block closes them a second time.
        rdr.close();
        fRdr.close();
        file.delete(true, monitor);
      }
      // getBytes uses the platform default charset when the file is written back.
      file.create(new ByteArrayInputStream(buf.toString().getBytes()), true, monitor);
    } catch (Exception e) {
      LogUtils.getInstance().writeTrace(e.getMessage(), e);
    } finally {
      try {
        rdr.close();
        fRdr.close();
        fRdr = null;
        rdr = null;
      } catch (Exception ex) {
        LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
      }
    }
    return hNewKeyTable;
  }

  public CobolImportHelper getImporter() {
    return importer;
  }

  public Resource getImporterResource() {
    return importerResource;
  }

  public Hashtable getOriginalElements() {
    return hNewKeyTable;
  }

}
