package com.ibm.datatools.aqt.dbsupport.trace;

import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ZipUtilities;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Collects GUI shadow traces in a ZIP archive once they add up to at least one megabyte
 * and deletes trace files which are older than one week.
 */
public class GuiShadowTraceZipper implements Runnable {

  private static final String COPYRIGHT =
      "*************************************************************\n" + //$NON-NLS-1$
      "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
      "5697-DAB\n" + //$NON-NLS-1$
      "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
      "Contract with Example Corporation\n" + //$NON-NLS-1$
      "*************************************************************"; //$NON-NLS-1$

  /**
   * One lock guards the singleton, its queue, its thread reference and its shutdown flag, for both
   * the static methods and the worker.
   */
  private static final Lock cLock = new ReentrantLock();
  private static final Condition cNotEmptyCondition = cLock.newCondition();
  private static GuiShadowTraceZipper cSingleton;

  private Thread mThread;
  private final Queue<File> mFileQueue;
  private boolean mShutdown;
  private final OlderThanFileNameFilter mOlderThanFilter;
  private final DateFormat mFileNameFormat;
  private final File mWorkDir;

  
  /** Shuts down the singleton instance if existing. */
  public static void shutDown() {
    cLock.lock();
    if (cSingleton != null) {
      cSingleton.mShutdown = true;
      cNotEmptyCondition.signalAll();
    }
    cLock.unlock();
  }

  /**
   * Signal new data to the singleton instance and ensure that the singleton instance
   * is actually running and has its own thread.
   */
  public static void wakeUp(File file) {
    cLock.lock();
    // The instance is created on the first wake-up, which needs the plug-in already started
    // because the constructor asks it for the state location.
    if (cSingleton == null)
      cSingleton = new GuiShadowTraceZipper();
    // A thread that has ended after an earlier shutdown is replaced, so a later wake-up starts the
    // worker again.
    cSingleton.mShutdown = false;
    if (cSingleton.mThread == null
        || Thread.State.TERMINATED == cSingleton.mThread.getState()) {
      cSingleton.mThread = new Thread(cSingleton, "GuiShadowTraceZipper"); //$NON-NLS-1$
      cSingleton.mThread.start();
    }
    cSingleton.mFileQueue.offer(file);
    cNotEmptyCondition.signalAll();
    cLock.unlock();
  }
  
  /** Creates a new instance working in the state location of the plug-in. */
  public GuiShadowTraceZipper() {
    mShutdown = false;
    mFileQueue = new LinkedList<File>();
    mOlderThanFilter = new OlderThanFileNameFilter();
    mFileNameFormat = new SimpleDateFormat(GuiShadowTraceFilenameFilter.GUI_SHADOW_TRACE_PATTERN);
    // The work directory is fixed at construction; all listing, deleting and zipping happens
    // inside it.
    mWorkDir = Activator.getDefault().getStateLocation().toFile();
  }
  
  /**
   * Tasks to do in the background: wait for given files, delete files older than one week
   * and add the traces to a ZIP archive once they are large enough.
   */
  @Override
  public void run() {
    while (true) {
      File[] files;
      // wait for new signal or shutdown
      cLock.lock();
      // The loop re-checks the condition after each wake-up, so spurious or interrupted wake-ups
      // go back to waiting.
      while (!mShutdown && mFileQueue.isEmpty())
        try {
          cNotEmptyCondition.await();
        }
        catch (InterruptedException e) {
          // ignore
        }
      // Shutdown wins over pending files; queued files are then left unprocessed.
      if (mShutdown) {
        cLock.unlock();
        break;
      }
      // The queue is drained under the lock and the work below runs without it, so wakeUp callers
      // never wait for file operations.
      files = mFileQueue.toArray(new File[mFileQueue.size()]);
      mFileQueue.clear();
      cLock.unlock();

      // the newest received file name marks the upper limit of the traces to zip
      File startFile = files[0];
      // File names embed the timestamp pattern, so the lexicographically greatest name is also the
      // newest trace.
      for (int i = 1; i < files.length; i++)
        if (files[i].getName().compareTo(startFile.getName()) > 0)
          startFile = files[i];
      // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int; with one more factor of
      // 1000 the product would overflow.
      long time = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000; // a week in millis ago
      Date oneWeekEarlier = new Date(time);
      
      // Formatting the cutoff with the file name pattern gives a name that compares against real
      // names; everything at or before it is deleted, ZIP archives included, since the suffix is
      // empty.
      mOlderThanFilter.setBaseName(mFileNameFormat.format(oneWeekEarlier));
      mOlderThanFilter.setSuffix(""); //$NON-NLS-1$
      File[] oldFiles = mWorkDir.listFiles(mOlderThanFilter);
      for (File f : oldFiles)
        if (!f.delete())
          f.deleteOnExit();


      mOlderThanFilter.setBaseName(startFile.getName());
      mOlderThanFilter.setSuffix(GuiShadowTraceFilenameFilter.GUI_SHADOW_TRACE_SUFFIX);
      // Only trace files up to and including the newest received one are counted, so traces
      // written later are left for a later pass.
      files = mWorkDir.listFiles(mOlderThanFilter);
      long sum = 0;
      for (File traceFile : files) {
        sum += traceFile.length();
        // 1024 * 1024 = 1,048,576 bytes; once the running total reaches it, all listed files are
        // zipped, not only those counted so far.
        if (sum < 1024 * 1024) // less than one megabyte so far
          continue;
        // the traces add up to at least one megabyte: zip all of them
        File zipFile;
        Date now;
        long timeNow;
        // find a time stamp for which no ZIP archive exists yet
        timeNow = System.currentTimeMillis();
        now = new Date(timeNow);
        while (true) {
          zipFile = new File(mWorkDir, mFileNameFormat.format(now)
              + GuiShadowTraceFilenameFilter.GUI_SHADOW_ZIP_SUFFIX);
          if (!zipFile.exists())
            break;
          // The time is moved forward one millisecond at a time until a free archive name turns
          // up, so an existing archive is never overwritten.
          now.setTime(++timeNow);
        }
        try {
          ZipUtilities.createZipFile(zipFile, files, true);
        }
        catch (IOException e) {
          ErrorHandler.logInfo("Error when creating ZIP archive for GUI traces:", e); //$NON-NLS-1$
        }
        // At most one archive is created per pass.
        break;
      }
      // wait for ten seconds before looking if old files have to be deleted
      // or small files have to be zipped
      try {
        // The pause caps the pass rate at about once every ten seconds; files queued meanwhile are
        // handled together in the next pass.
        Thread.sleep(10000);
      }
      catch (InterruptedException ie) {
      }
    }
  }
  
  /**
   * Filter file names lexicographically. Do not filter for portions of file names,
   * only for the whole name. Only filter for names older or equal to the base name.
   */
  class OlderThanFileNameFilter extends GuiShadowTraceFilenameFilter {
    // must not be null
    private String mBaseName;
    
    //create with "empty" suffix. Caller can change suffix as needed.
    public OlderThanFileNameFilter() {
      super(""); //$NON-NLS-1$
    }

    /**
     * Checks if the name is earlier or equal to base name.
     * @param name a file name. Prefix and suffix are checked by the super class.
     * @return true if the name is "earlier" or "equal" to the base name.
     * @see #setBaseName(String)
     */
    @Override
    public boolean accept(File dir, String name) {
      // The prefix and suffix check comes first, so the comparison only runs on trace-named files.
      if (!super.accept(dir, name))
        return false;
      // a name which is lexicographically smaller than or equal to the base name
      return (name.compareTo(mBaseName) <= 0);
    }
    /**
     * Set the given name as base name for comparison of names in the file system.
     * @param name a file name or time stamp indicating
     * the upper limit of traces to consider.
     */
    void setBaseName(String name) {
      mBaseName = name;
    }
  }
}
