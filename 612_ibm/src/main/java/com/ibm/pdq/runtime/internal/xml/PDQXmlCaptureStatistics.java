/*
 * Holds a statement's execution count and last-used time, and renders them as a captureStatistics
 * XML element. The time is kept as an XMLGregorianCalendar built by the shared datatype factory,
 * and is converted back to a GregorianCalendar when read.
 */
package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.internal.db.XmlFileHelper;

import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A statistics object that provides the ability to capture execution statistics
 * of statements within PDQ XML.
 */
public class PDQXmlCaptureStatistics implements XmlExporter
{

    public String getXml(int indentSpace)
    {
        XmlBuf buf = new XmlBuf(indentSpace);
        buf.startElement ("captureStatistics");
        buf.addElement ("executionCount", String.valueOf(executionCount_));
        // An unset time is filled with the current clock on the first export and stored, so later
        // exports and getLastExecutionTime return that same moment.
        if (lastExecutionTime_ == null) {
            lastExecutionTime_ = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar (new GregorianCalendar());
        }
        buf.addElement ("lastUsedTimestamp", lastExecutionTime_.toXMLFormat());
        buf.endElement();
        return buf.toString();
    }
    
    private int executionCount_;
    private XMLGregorianCalendar lastExecutionTime_;
    
    public int getExecutionCount()
    {
        return executionCount_;
    }
    
    public void setExecutionCount(int executionCount)
    {
        executionCount_ = executionCount;
    }
    
    /**
     * Before any setter call or export the field is null, so this throws NullPointerException.
     */
    public GregorianCalendar getLastExecutionTime()
    {
        return lastExecutionTime_.toGregorianCalendar();
    }
    
    public void setLastExecutionTime(GregorianCalendar lastExecutionTime)
    {
        lastExecutionTime_ = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(lastExecutionTime);
    }
}
