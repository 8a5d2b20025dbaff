/*
 * Holds the outcome of an access plan graph run: the names of a graph file and its HTML and text
 * reports, begin and end timestamps, a processing status, a health status and a recommendation
 * priority. Callers fill the fields through the setters and read them through the getters, while
 * save() writes the non-null values to a new properties file and load() reads such a file back
 * into the same fields. forceCancel() moves a STARTED status to CANCELING, which isCanceling()
 * then reports. save() refuses a null, STARTED or CANCELING status, so the status must reach
 * another value before the object can be saved. forceCancel(), save() and load() lock on the
 * instance, but the getters and setters do not.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Properties;

public class AccessPlanGraphInfoImpl implements AccessPlanGraphInfo
{
    /**
     * Passed as the source class to every InputConst entry, exit, info and exception trace call in
     * this class.
     */
    private static String className = AccessPlanGraphInfoImpl.class.getName();

    /**
     * These fields are package-private, so code in the same package can assign them without going
     * through the setters.
     */
    String accessPathGraphFileName;
    String reportHtmlFileName;
    String reportTextFileName;
    Timestamp beginTime;
    Timestamp endTime;

    /**
     * Volatile so that a value written by forceCancel() or setStatus() on one thread is seen by
     * isCanceling() on another without taking the lock; it is null until set or loaded, and save()
     * rejects null.
     */
    volatile SQLInfoStatus status = null;
    /**
     * Stays null until set or loaded, and save() only writes it when it is non-null.
     */
    HealthStatus healthStatus = null;
    RecommendationPriority priority;

    public AccessPlanGraphInfoImpl()
    {
    }

    @Override
    public String getAccessPathGraphFileName()
    {
        return accessPathGraphFileName;
    }

    @Override
    public String getReportHtmlFileName()
    {
        return reportHtmlFileName;
    }

    @Override
    public String getReportTextFileName()
    {
        return reportTextFileName;
    }

    public void setAccessPathGraphFileName(String accessPathGraphFileName)
    {
        this.accessPathGraphFileName = accessPathGraphFileName;
    }

    public void setReportHtmlFileName(String reportHtmlFileName)
    {
        this.reportHtmlFileName = reportHtmlFileName;
    }

    public void setReportTextFileName(String reportTextFileName)
    {
        this.reportTextFileName = reportTextFileName;
    }

    public Timestamp getBeginTime()
    {
        return this.beginTime;
    }

    public Timestamp getEndTime()
    {
        return this.endTime;
    }

    @Override
    public SQLInfoStatus getStatus()
    {
        return this.status;

    }

    public HealthStatus getHealthStatus()
    {
        return this.healthStatus;
    }

    public RecommendationPriority getPriority()
    {
        return this.priority;
    }

    /**
     * The check and the write run under the instance lock, so of two concurrent calls on a STARTED
     * object only the first succeeds and the second sees CANCELING and throws. Any status other
     * than STARTED, including null, logs and throws a RuntimeException and leaves the status
     * unchanged.
     */
    public synchronized void forceCancel()
    {
        String methodName = "public void forceCancel()";

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Began to force the processing to be canceled.");
        }

        if (SQLInfoStatus.STARTED == status)
        {

            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Forces the processing to be canceled successfully.");
            }

            // The status is written after the exit trace, and the method then returns without
            // throwing.
            this.status = SQLInfoStatus.CANCELING;
            return;
        }
        else
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "The status wasn't set to 'CANCELING', because the initial status isn't 'START'.");
            }
            throw new RuntimeException("The status wasn't set to 'CANCELING', because the initial status isn't 'START'.");
        }
    }

    /**
     * This read is not synchronized, but status is volatile, so another thread sees a
     * CANCELING set by forceCancel().
     */
    public boolean isCanceling()
    {
        if (this.status == SQLInfoStatus.CANCELING)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * The status checks run before anything touches the file system, so a rejected object creates
     * no directory and no file. Only IOExceptions, FileNotFoundException included, are wrapped in
     * DSOEException; the RuntimeExceptions thrown for a bad status or a failed mkdirs() reach the
     * caller unwrapped.
     */
    public synchronized String save(String path) throws DSOEException
    {
        String methodName = "public String save(String path)";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Begin to save the AccessPlanGraphInfo into the file.");
        }

        if (getStatus() == null)
        {
            throw new RuntimeException("The SQLInfo can't be saved because its status is null.");
        }
        if (getStatus() == SQLInfoStatus.CANCELING || getStatus() == SQLInfoStatus.STARTED)
        {
            throw new RuntimeException("The SQLInfo can't be saved because its status is " + getStatus() + ".");
        }

        try
        {
            // validate if the path is ok for saving the file
            String fileName = "APGInfo" + System.currentTimeMillis() + ".properties";
            // The name is built from the current time in milliseconds, so a clock value of 1234
            // gives APGInfo1234.properties.
            if (InputConst.isTraceEnabled())
            {
                InputConst.infoTraceOnly(className, methodName, "The file name to save the SQLInfo object is: " + fileName);
            }
            String filePath = null;
            File directory = new File(path);
            // If path names an existing plain file, exists() is true and mkdirs() is skipped; the
            // later FileOutputStream then fails with FileNotFoundException, which is wrapped in
            // DSOEException.
            if (!directory.exists())
            {
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The file path " + path + " didn't exist and created it.");
                }
                // mkdirs() also creates any missing parent directories and returns false if it
                // cannot create them. That failure is thrown as a RuntimeException outside the
                // catch clauses below.
                boolean success = directory.mkdirs();
                if (!success)
                {
                    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    {
                        InputConst.exitLogTrace(className, methodName, "Failed to create file directory " + path + ".");
                    }
                    throw new RuntimeException("Failed to create file directory " + path + ".");
                }

            }

            // Loops until it finds a name that is not on disk. A name taken in the same
            // millisecond is rebuilt from the same clock value, so the loop keeps checking until
            // the clock moves on and yields a new name.
            while (true)
            {
                // For a path of /out and the name APGInfo1234.properties, filePath becomes /out
                // plus File.separator plus the name; the return value at the end is built the same
                // way, so it equals this path.
                filePath = path + File.separator + fileName;
                File saveFile = new File(filePath);
                if (!saveFile.exists())
                {
                    break;
                }
                else
                {
                    if (InputConst.isTraceEnabled())
                    {
                        InputConst.infoTraceOnly(className, methodName, "File " + fileName + " has existed.");
                    }
                    fileName = "APGInfo" + System.currentTimeMillis() + ".properties";
                }
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.infoLogTrace(className, methodName, "The saved file name is:" + fileName);

            }

            // save the APGInfo into the properties
            Properties properties = new Properties();
            // Each key is written only when its field is non-null, so load() leaves the matching
            // field untouched when the key is absent. The three file names are the exception,
            // since load() assigns them unconditionally.
            if (status != null)
            {
                // Values are stored as their toString() text, and load() maps them back by
                // comparing against each constant's toString().
                properties.put("Status", status.toString());
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved status:" + status.toString());
                }
            }
            if (getHealthStatus() != null)
            {
                properties.put("HealthStatus", getHealthStatus().toString());
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved health status:" + healthStatus.toString());
                }
            }
            if (getPriority() != null)
            {
                properties.put("Priority", getPriority().toString());
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved Priority:" + priority.toString());
                }

            }

            if (beginTime != null)
            {
                // Timestamp.toString() writes the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff,
                // which Timestamp.valueOf() in load() parses back.
                properties.put("BeginTime", beginTime == null ? "" : beginTime.toString());
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved begin time:" + beginTime.toString());
                }

            }
            if (endTime != null)
            {
                properties.put("EndTime", endTime == null ? "" : endTime.toString());
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved end time:" + endTime.toString());
                }
            }

            if (accessPathGraphFileName != null)
            {
                properties.put("AccessPathGraphFileName", accessPathGraphFileName);
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved AccessPathGraphFileName:" + accessPathGraphFileName);
                }
            }
            if (reportHtmlFileName != null)
            {
                properties.put("ReportHtmlFileName", reportHtmlFileName);
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved ReportHtmlFileName:" + reportHtmlFileName);
                }
            }

            if (reportTextFileName != null)
            {
                properties.put("ReportTextFileName", reportTextFileName);
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "Saved ReportTextFileName:" + reportTextFileName);
                }
            }

            // The stream is closed whether or not store() throws, and an IOException is wrapped
            // in a DSOEException.
            FileOutputStream propertiesOutStream = new FileOutputStream(filePath);
            try
            {
                // Properties.store() escapes keys and values as needed, so file names containing
                // characters such as ':' or '=' read back unchanged through Properties.load().
                properties.store(propertiesOutStream, "");
            }
            finally
            {
                propertiesOutStream.close();
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Saves the AccessPlanGraphInfo into the file:" + fileName + " successfully.");
            }
            return path + File.separator + fileName;
        }
        catch (FileNotFoundException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Failed to save the AccessPlanGraphInfo into the file.");
            }

            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            }
            throw new DSOEException(er);

        }
        catch (IOException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Failed to save the AccessPlanGraphInfo into the file.");
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            }
            throw new DSOEException(er);
        }

    }

    /**
     * Reads a file written by save(). It returns true on success and wraps any open or read
     * failure in a DSOEException. The input stream is closed once it has been read.
     */
    public synchronized boolean load(String fileName) throws DSOEException
    {
        String methodName = "public boolean load(String fileName)";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Begin to load the AccessPlanGraphInfo from the file:" + fileName + ".");
        }

        try
        {
            // An open failure throws FileNotFoundException before any field changes. A read
            // failure is raised inside the inner try, so the finally still closes the stream
            // before the outer catch wraps the exception.
            FileInputStream propertiesStream = new FileInputStream(fileName);
            Properties properties = new Properties();
            try
            {
                properties.load(propertiesStream);
            }
            finally
            {
                propertiesStream.close();
            }
            // The stored text is compared with each of five status constants. A string that
            // matches none leaves status as it was, rather than null, so loading into a used
            // object can keep a stale value.
            if (properties.get("Status") != null)
            {
                String statusStr = (String) properties.get("Status");
                if (statusStr != null && statusStr.equals(SQLInfoStatus.STARTED.toString()))
                {
                    status = SQLInfoStatus.STARTED;
                }
                if (statusStr != null && statusStr.equals(SQLInfoStatus.FAILED.toString()))
                {
                    status = SQLInfoStatus.FAILED;
                }
                if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELING.toString()))
                {
                    status = SQLInfoStatus.CANCELING;
                }
                if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELLED.toString()))
                {
                    status = SQLInfoStatus.CANCELLED;
                }
                if (statusStr != null && statusStr.equals(SQLInfoStatus.COMPLETED.toString()))
                {
                    status = SQLInfoStatus.COMPLETED;
                }
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The status :" + (status == null ? "" : status.toString()));
                }
            }
            // This is checked against four health values and, as with status, an unmatched string
            // keeps the previous healthStatus.
            if (properties.get("HealthStatus") != null)
            {
                String healthStatusStr = (String) properties.get("HealthStatus");
                if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.BAD.toString()))
                {
                    healthStatus = HealthStatus.BAD;
                }
                if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.FAIR.toString()))
                {
                    healthStatus = HealthStatus.FAIR;
                }
                if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.GOOD.toString()))
                {
                    healthStatus = HealthStatus.GOOD;
                }
                if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.NA.toString()))
                {
                    healthStatus = HealthStatus.NA;
                }
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The health status :" + (healthStatus == null ? "" : healthStatus.toString()));
                }
            }

            if (properties.get("Priority") != null)
            {
                String priorityStr = (String) properties.get("Priority");
                // priorityStr is non-null here because get() returned non-null above; a value
                // other than HIGH, LOW or MEDIUM leaves priority unchanged.
                if (priorityStr.equals(RecommendationPriority.HIGH.toString()))
                {
                    priority = RecommendationPriority.HIGH;
                }
                else if (priorityStr.equals(RecommendationPriority.LOW.toString()))
                {
                    priority = RecommendationPriority.LOW;
                }
                else if (priorityStr.equals(RecommendationPriority.MEDIUM.toString()))
                {
                    priority = RecommendationPriority.MEDIUM;
                }
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The Priority :" + (priority == null ? "" : priority.toString()));
                }
            }

            if (properties.get("BeginTime") != null)
            {
                String beginTimeStr = (String) properties.get("BeginTime");
                if (beginTimeStr != null)
                {
                    // Timestamp.valueOf() throws IllegalArgumentException for text not in the
                    // timestamp escape format. That exception is not caught, so it leaves the
                    // object partly loaded, with status, health and priority already assigned.
                    beginTime = Timestamp.valueOf(beginTimeStr);
                }
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The begin time :" + (beginTime == null ? "" : beginTime.toString()));
                }

            }

            if (properties.get("EndTime") != null)
            {
                String endTimeStr = (String) properties.get("EndTime");
                if (endTimeStr != null)
                {
                    endTime = Timestamp.valueOf(endTimeStr);
                }
                if (InputConst.isTraceEnabled())
                {
                    InputConst.infoTraceOnly(className, methodName, "The end time :" + (endTime == null ? "" : endTime.toString()));
                }
            }

            // These three file names are assigned even when the key is absent, in which case get()
            // returns null and clears any earlier value.
            accessPathGraphFileName = (String) properties.get("AccessPathGraphFileName");
            if (InputConst.isTraceEnabled())
            {
                InputConst.infoTraceOnly(className, methodName, "The access path graph file name :" + accessPathGraphFileName);
            }
            reportHtmlFileName = (String) properties.get("ReportHtmlFileName");
            if (InputConst.isTraceEnabled())
            {
                InputConst.infoTraceOnly(className, methodName, "The access path graph html report file name :" + reportHtmlFileName);
            }
            reportTextFileName = (String) properties.get("ReportTextFileName");
            if (InputConst.isTraceEnabled())
            {
                InputConst.infoTraceOnly(className, methodName, "The access path graph text report file name :" + reportTextFileName);
            }
            // Only true is ever returned; every failure leaves the method by an exception.
            return true;
        }
        catch (FileNotFoundException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Failed to load the AccessPlanGraphInfo from the file:" + fileName);
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            }
            throw new DSOEException(er);

        }
        catch (IOException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exitLogTrace(className, methodName, "Failed to load the AccessPlanGraphInfo from the file.");
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            {
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            }
            throw new DSOEException(er);
        }
    }

    /**
     * Releases nothing and always returns true, so it may be called any number of times.
     */
    public boolean dispose() throws DSOEException
    {
        return true;
    }

    /**
     * Unlike forceCancel(), this takes no lock and accepts any value, including STARTED, which is
     * the only status forceCancel() accepts, and null, which save() rejects.
     */
    public void setStatus(SQLInfoStatus status)
    {
        this.status = status;
    }

    /**
     * The value is stored as given; save() writes it only when it is non-null.
     */
    public void setBeginTime(Timestamp beginTime)
    {
        this.beginTime = beginTime;
    }

    public void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;
    }

    public void setHealthStatus(HealthStatus healthStatus)
    {
        this.healthStatus = healthStatus;
    }

    public void setPriority(RecommendationPriority priority)
    {
        this.priority = priority;
    }

}
